/*
 * Decrypts a whole buffer in one call with AES in CBC mode and PKCS5 padding, using the IV and raw
 * key bytes the caller passes in; the key length (16, 24 or 32 bytes) selects the AES key size.
 */
package com.welritia.spades_offline.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    public static byte[] decrypt(byte[] iv, byte[] encKey, byte[] fileContent)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        SecretKeySpec secretKeySpec = new SecretKeySpec(encKey, "AES");

        // A new Cipher is built on every call, so the method shares no state. init rejects an IV
        // that is not 16 bytes. doFinal throws BadPaddingException when the key, IV or data do not
        // match, and IllegalBlockSizeException when the input length is not a multiple of 16.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

        return cipher.doFinal(fileContent);
    }

}
