/*
 * Bundles what one chip's bonus flight needs: the animator, the chip slot, the reward amount, the
 * curve points and the ad flag. When run, it attaches a start/end listener and a per-frame
 * listener to the animator, then starts it. Both listeners read these fields back through a
 * reference to this object.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.graphics.PointF;

class BonusAnimationRunnable implements Runnable {
    final MainActivity activity;
    final ValueAnimator animator;
    final int index;
    final long chipAmount;
    /**
     * The update listener reads indices 0 to 3 for both axes, so the array needs at least four
     * points.
     */
    final PointF[] points;
    final boolean showAd;

    BonusAnimationRunnable(MainActivity activity, ValueAnimator animator, int index,
                           long chipAmount, PointF[] points, boolean showAd) {
        this.activity = activity;
        this.animator = animator;
        this.index = index;
        this.chipAmount = chipAmount;
        this.points = points;
        this.showAd = showAd;
    }

    @Override
    public void run() {

        // Listeners are attached before start() so the first onAnimationStart and the first update
        // frame are not missed.
        animator.addListener(new BonusAnimationListener(this));
        animator.addUpdateListener(new BonusAnimationUpdateListener(this));
        animator.start();
    }
}
