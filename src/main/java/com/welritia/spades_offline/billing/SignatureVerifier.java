/*
 * Checks that a text was signed with the private half of a given RSA key. verifyPurchase rejects
 * empty input, decodes the Base64 X.509 public key and hands it to verifySignature, which decodes
 * the Base64 signature and verifies it with SHA1withRSA. A bad key spec surfaces as IOException, a
 * bad or malformed signature as false, and a missing algorithm as RuntimeException.
 */
package com.welritia.spades_offline.billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {
    public static PublicKey decodePublicKey(String encodedKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedKey, Base64.DEFAULT);
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding; anything else
            // becomes IOException below.
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }
    }

    public static boolean verifySignature(
            PublicKey key, String signedData, String signature) {
        byte[] signatureBytes;

        try {
            // Malformed Base64 in the signature counts as a failed check rather than an error.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(key);
            // The bytes hashed are the string in the platform default charset, which on Android is
            // UTF-8.
            signatureAlgorithm.update(signedData.getBytes());
            if (!signatureAlgorithm.verify(signatureBytes)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            return false;
        } catch (SignatureException e) {
            return false;
        }
    }

    public static boolean verifyPurchase(
            String base64PublicKey, String signedData, String signature) throws IOException {
        // TextUtils.isEmpty is true for null as well as empty, so any missing argument fails
        // before the key is decoded.
        if (TextUtils.isEmpty(signedData)
                || TextUtils.isEmpty(base64PublicKey)
                || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key = decodePublicKey(base64PublicKey);
        return verifySignature(key, signedData, signature);
    }
}
