/*
 * Shows a non-cancelable dialog with a spinning image and a message over the given activity. Each
 * show first hides any current dialog and then builds a fresh one, so one instance keeps at most
 * one dialog on screen. hide stops the spin and dismisses the dialog.
 */
package com.welritia.spades_offline.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.welritia.SpadesOffline.R;

public class ProgressIndicator {
    private ImageView spinnerImage;
    private Dialog dialog;
    private Context context;
    private Activity activity;

    public ProgressIndicator(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }


    public void hide() {
        try {
            if (dialog != null) {
                // Does nothing when show was never called or the dialog is already gone.
                if (dialog.isShowing()) {
                    if (spinnerImage.getAnimation() != null)
                        spinnerImage.clearAnimation();
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("InflateParams")
    public void show(String msg) {
        // Closes any dialog from an earlier show before the field is replaced.
        hide();
        dialog = new Dialog(context, R.style.Theme_Transparent);
        View layout = activity.getLayoutInflater().inflate(R.layout.progress_layout, null, false);
        spinnerImage = (ImageView) layout.findViewById(R.id.progessimg);
        MagicTextView loadingText = layout.findViewById(R.id.tvLodingText);
        loadingText.setText(msg);
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.progress);
        // A linear interpolator keeps the rotation speed steady, with no easing at each turn.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        spinnerImage.startAnimation(rotateAnimation);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        try {
            // Skipped while the activity is finishing, since its window can no longer host a
            // dialog.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
