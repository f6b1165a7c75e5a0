/*
 * Loads the PoetsenOne font from the app's assets into the public typeface field when constructed,
 * using the application context's AssetManager; each instance loads its own copy.
 */
package com.welritia.spades_offline.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class FontProvider {
    public Typeface typeface;

    public FontProvider(Context context) {
        AssetManager am = context.getApplicationContext().getAssets();
        if (typeface == null) {
            typeface = Typeface.createFromAsset(am, "font/PoetsenOne-Regular.ttf");
        }
    }
}
