/*
 * Holds what one coin's flight needs and, when run, wires both listeners to the animator and
 * starts it; the listeners read the screen, index, amount, points and ad flag back from these
 * fields.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.graphics.PointF;

class BonusAnimationStarter implements Runnable {
    final ValueAnimator animator;
    final int index;
    final long amount;
    final PointF[] points;
    final boolean showAd;
    final WinnerScreen screen;

    BonusAnimationStarter(WinnerScreen screen, ValueAnimator animator, int index, long amount, PointF[] points, boolean showAd) {
        this.screen = screen;
        this.animator = animator;
        this.index = index;
        this.amount = amount;
        this.points = points;
        this.showAd = showAd;
    }

    @Override
    public void run() {
        // Listeners are attached before start() so they get the start callback and first frame;
        // each call to run adds another pair.
        animator.addListener(new BonusAnimatorListener(this));
        animator.addUpdateListener(new BezierUpdateListener(this));
        animator.start();
    }
}
