package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.view.View;

import com.welritia.spades_offline.util.PreferenceManager;

/**
 * Moves one chip along the cubic Bezier for each animator frame, and on the last chip's final
 * frame settles the dialog.
 */
class ChipPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BezierChipAnimator chipAnimator;

     ChipPathUpdateListener(BezierChipAnimator chipAnimator) {
        this.chipAnimator = chipAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = (float) animation.getAnimatedValue();

        // Calculate new X and Y positions
        float x = chipAnimator.screen.appData.computeBezier(chipAnimator.points[0].x, chipAnimator.points[1].x,
                chipAnimator.points[2].x, chipAnimator.points[3].x, t);
        float y = chipAnimator.screen.appData.computeBezier(chipAnimator.points[0].y, chipAnimator.points[1].y,
                chipAnimator.points[2].y, chipAnimator.points[3].y, t);

        // Translation is added to the view's layout position, so the path is offset from where the
        // chip was placed in the root.
        chipAnimator.screen.chipIcons[chipAnimator.index].setTranslationX(x);
        chipAnimator.screen.chipIcons[chipAnimator.index].setTranslationY(y);

        // A ValueAnimator ends on exactly 1f, so the final-step work runs once, and only for the
        // last chip.
        if (t == 1f && chipAnimator.index == (chipAnimator.screen.chipIcons.length - 1)) {
            // Final animation update
            chipAnimator.screen.userChipsText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));

            if (PreferenceManager.isShowAd() && chipAnimator.showLoader)
                chipAnimator.screen.appData.loader(chipAnimator.screen);

            // The dialog closes 1500 ms after the last chip lands, if it is still showing.
            if(GameResultSoloScreen.resultHandler!=null)
                GameResultSoloScreen.resultHandler.postDelayed(() -> {
                    if (chipAnimator.screen.magicDialog != null && chipAnimator.screen.magicDialog.isShowing()) {
                        PreferenceManager.dismissDialog(chipAnimator.screen.magicDialog);
                    }
                }, 1500);

        }

        if (t == 1f) {
            chipAnimator.screen.chipIcons[chipAnimator.index].setVisibility(View.INVISIBLE);
        }
    }
}
