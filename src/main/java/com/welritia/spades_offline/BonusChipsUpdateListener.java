/*
 * Moves one chip along a cubic Bezier curve on each animation frame. It computes x and y
 * separately from the four shared control points, using the animated fraction t in 0..1, and
 * applies them as translations. On the final frame the chip is hidden, and the last chip also
 * refreshes the dialog balance, may show an interstitial and schedules the collect dialog to
 * close.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.view.View;

import com.welritia.spades_offline.util.PreferenceManager;

class BonusChipsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BonusChipsRunnable runnable;

    BonusChipsUpdateListener(BonusChipsRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = (float) animation.getAnimatedValue();
        float x = runnable.screen.gameState.bezier(
                runnable.points[0].x,
                runnable.points[1].x,
                runnable.points[2].x,
                runnable.points[3].x,
                t
        );
        float y = runnable.screen.gameState.bezier(
                runnable.points[0].y,
                runnable.points[1].y,
                runnable.points[2].y,
                runnable.points[3].y,
                t
        );
        runnable.screen.chipViews[runnable.index].setTranslationX(x);
        runnable.screen.chipViews[runnable.index].setTranslationY(y);
        if (t == 1f) {
            if (runnable.index == runnable.screen.chipViews.length - 1) {
                runnable.screen.userChipsText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));
                if (PreferenceManager.isShowAd() && runnable.interstitial) {
                    runnable.screen.gameState.showInterstitial(runnable.screen);
                }
                // The dialog closes 1000 ms after the last chip lands, and only if it is still
                // showing. Nothing is scheduled when the static handler is null, as it is after
                // onDestroy.
                if (GameResultScreen.resultHandler != null) {
                    GameResultScreen.resultHandler.postDelayed(() -> {
                        if (runnable.screen.collectDialog != null && runnable.screen.collectDialog.isShowing()) {
                            PreferenceManager.dismissDialog(runnable.screen.collectDialog);
                        }
                    }, 1000);
                }
            }
            runnable.screen.chipViews[runnable.index].setVisibility(View.INVISIBLE);
        }
    }
}
