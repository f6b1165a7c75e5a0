/*
 * Shows one flying bonus chip, picked by runnable.index, while its ValueAnimator runs and hides it
 * when the animator ends. When the last chip starts, it also shakes the chip box icon and starts
 * the balance count-up in the collect dialog.
 */
package com.welritia.spades_offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;

class BonusChipsAnimListener extends AnimatorListenerAdapter {
    final BonusChipsRunnable runnable;

    BonusChipsAnimListener(BonusChipsRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        runnable.screen.chipViews[runnable.index].setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        runnable.screen.chipViews[runnable.index].setVisibility(View.VISIBLE);
        DebugLog.logDebugTagged("", "bezier point daily bonus ------ animation onAnimationStart " + runnable.index);
        // Only the chip with the highest index triggers the 800 ms shake and the count-up of
        // runnable.amount; with the staggered start delays, that chip starts last.
        if (runnable.index == runnable.screen.chipViews.length - 1) {
            ObjectAnimator.ofFloat(runnable.screen.magicChipIcon, "translationX", 0, 15, -15, 10, -10, 15, -15, 15, 10, -10, 10, -10, -15, 15, -15, 10, -10, 15, -15, 10, -5, 0)
                    .setDuration(800).start();
            runnable.screen.gameState.animateChipsIncrease(runnable.screen.userChipsText, runnable.amount);
        }
    }
}
