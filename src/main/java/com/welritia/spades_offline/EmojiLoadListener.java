/*
 * Glide listener for an emoji GIF. When the drawable is ready, it plays a pop animation on the
 * image, puts a rounded background behind it, and posts EmojiBackgroundResetRunnable to clear both
 * after 3000 ms. A failed load changes nothing.
 */
package com.welritia.spades_offline;

import android.view.View;
import android.widget.ImageView;

import com.welritia.SpadesOffline.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class EmojiLoadListener implements RequestListener<GifDrawable> {
    final MainActivity activity;
    final ImageView imageView;
    final View backgroundView;

    EmojiLoadListener(MainActivity a, ImageView iv, View bg) {
        this.activity = a;
        this.imageView = iv;
        this.backgroundView = bg;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.animateEmojiPop(imageView);
        backgroundView.setBackground(activity.getResources().getDrawable(R.drawable.round_emoji));
        // The 3000 ms timer starts when loading completes, not when the GIF finishes playing. It
        // is posted on the image view, so it runs on the UI thread.
        imageView.postDelayed(new EmojiBackgroundResetRunnable(this), 3000);
        // Returning false lets Glide set the drawable on the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide and the target; no background is set,
        // so there is nothing to reset.
        return false;
    }
}
