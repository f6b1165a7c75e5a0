/*
 * Moves one chip along a curve on every animation frame and runs the wrap-up once the chip
 * arrives. Each frame passes the animated value t, from 0 to 1, to the screen's bezier helper with
 * the four control points, once for x and once for y, and applies the results as the chip's
 * translation. At t == 1 the chip is hidden, and the chip with the last index also refreshes the
 * shown chip total and either schedules the screen's closing or, on the solo screen, an optional
 * interstitial and the dialog's dismissal.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Handler;
import android.view.View;

import com.welritia.spades_offline.util.PreferenceManager;

class ChipPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ChipAnimationTask task;
    final BezierChipAnimator chipAnimator;

    ChipPathUpdateListener(ChipAnimationTask task) {
        this.task = task;
        this.chipAnimator = null;
    }

     ChipPathUpdateListener(BezierChipAnimator chipAnimator) {
        this.chipAnimator = chipAnimator;
        this.task = null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (chipAnimator != null) {
            onSoloAnimationUpdate(animation);
            return;
        }
        // ValueAnimator.ofFloat(0, 1) reports a boxed Float, so the cast yields the curve
        // parameter directly.
        float t = (float) animation.getAnimatedValue();
        float x = task.screen.gameData.bezier(task.pathPoints[0].x, task.pathPoints[1].x, task.pathPoints[2].x, task.pathPoints[3].x, t);
        float y = task.screen.gameData.bezier(task.pathPoints[0].y, task.pathPoints[1].y, task.pathPoints[2].y, task.pathPoints[3].y, t);

        task.screen.chipImages[task.index].setTranslationX(x);
        task.screen.chipImages[task.index].setTranslationY(y);
        // The final frame of the ofFloat(0, 1) animator reports exactly 1, which this equality
        // test relies on.
        if (t == 1) {

            if (task.index == task.screen.chipImages.length - 1) {
                task.screen.binding.extraText2.setText(String.valueOf(PreferenceManager.getChips()));
                // Read from the static field each time: onDestroy clears it, so a screen already
                // destroyed is not finished again. The 800 ms delay lets the updated total be seen
                // first.
                Handler handler = DailyBonusScreen.messageHandler;
                if (handler != null) {
                    handler.postDelayed(() -> task.screen.finish(), 800);
                }
            }

            task.screen.chipImages[task.index].setVisibility(View.INVISIBLE);
        }
    }

    private void onSoloAnimationUpdate(ValueAnimator animation) {
        float t = (float) animation.getAnimatedValue();

        // Calculate new X and Y positions
        float x = chipAnimator.screen.appData.bezier(chipAnimator.points[0].x, chipAnimator.points[1].x,
                chipAnimator.points[2].x, chipAnimator.points[3].x, t);
        float y = chipAnimator.screen.appData.bezier(chipAnimator.points[0].y, chipAnimator.points[1].y,
                chipAnimator.points[2].y, chipAnimator.points[3].y, t);

        chipAnimator.screen.chipIcons[chipAnimator.index].setTranslationX(x);
        chipAnimator.screen.chipIcons[chipAnimator.index].setTranslationY(y);

        // True only on the last chip's final frame, so it runs once per burst; other chips only
        // reach the hide step below.
        if (t == 1f && chipAnimator.index == (chipAnimator.screen.chipIcons.length - 1)) {
            // Final animation update
            chipAnimator.screen.userChipsText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));

            if (PreferenceManager.isShowAd() && chipAnimator.showInterstitial)
                chipAnimator.screen.appData.showInterstitial(chipAnimator.screen);

            // The dialog is dismissed 1.5 s later only if the solo result handler exists and the
            // dialog is still showing then.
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
