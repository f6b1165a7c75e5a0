// Stand-in for Android-Image-Cropper's CropImageActivity (not the real library): with no screen of its own, it cuts the centre square of the picked image, scales it to the asked size, saves it in the app's files and answers its uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    static final String EXTRA_FORMAT = "crop_format";
    static final String EXTRA_WIDTH = "crop_width";
    static final String EXTRA_HEIGHT = "crop_height";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(request.getData())) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IllegalArgumentException("Not an image: " + request.getData());
            }
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            int width = request.getIntExtra(EXTRA_WIDTH, 0);
            int height = request.getIntExtra(EXTRA_HEIGHT, 0);
            Bitmap cropped = width > 0 && height > 0 ? Bitmap.createScaledBitmap(square, width, height, true) : square;

            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(request.getStringExtra(EXTRA_FORMAT));
            String suffix = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
            // A new name each time, so an image cache keyed by uri never shows the previous crop.
            File[] earlier = getFilesDir().listFiles((dir, name) -> name.startsWith("cropped_"));
            if (earlier != null) {
                for (File file : earlier) {
                    file.delete();
                }
            }
            File out = new File(getFilesDir(), "cropped_" + System.currentTimeMillis() + suffix);
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(format, 90, stream);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        } catch (Exception e) {
            Log.e("CropImageActivity", "crop failed", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
