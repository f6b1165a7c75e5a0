/*
 * Toggles a coin's visibility around its flight, shown on start and hidden on end. When the last
 * coin in coinViews starts, it also shakes coinTarget sideways and starts the chip count animation
 * on titleText for the bonus amount.
 */
package com.welritia.spades_offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;

class BonusAnimatorListener extends AnimatorListenerAdapter {
    final BonusAnimationStarter starter;

    BonusAnimatorListener(BonusAnimationStarter starter) {
        this.starter = starter;
    }

    /**
     * Only this two-argument form is overridden; the platform calls it from API 26, while older
     * versions call only onAnimationEnd(Animator).
     */
    @Override
    public void onAnimationEnd(Animator end, boolean isReverse) {
        starter.screen.coinViews[starter.index].setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator start) {
        super.onAnimationStart(start);
        starter.screen.coinViews[starter.index].setVisibility(View.VISIBLE);

        DebugLog.logDebugTagged("", "bezier point daily bonus ------ animation onAnimationStart " + starter.index);

        if (starter.index == starter.screen.coinViews.length - 1) {
            // Keyframes are horizontal offsets in pixels played over 1000 ms and ending at 0, so
            // the target settles back where it started.
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(starter.screen.coinTarget, "translationX", 0, 15, -15, 10, -10, 15, -15, 15, 10, -10, 10, -10, -15, 15, -15, 10, -10, 15, -15, 10, -5, 0);
            objectAnimatorX.setDuration(1000);
            objectAnimatorX.start();

            starter.screen.gameData.animateChipsIncrease(starter.screen.titleText, starter.amount);
        }
    }
}
