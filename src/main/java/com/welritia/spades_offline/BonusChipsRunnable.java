/*
 * Holds one chip's animator, index, reward amount, shared Bezier points and interstitial flag.
 * When it is posted to that chip's view, it wires both listeners to the animator and starts it.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.graphics.PointF;

class BonusChipsRunnable implements Runnable {
    final GameResultScreen screen;
    final ValueAnimator animator;
    final int index;
    final long amount;
    final PointF[] points;
    final boolean interstitial;

    BonusChipsRunnable(GameResultScreen screen, ValueAnimator animator, int index, long amount, PointF[] points, boolean interstitial) {
        this.screen = screen;
        this.animator = animator;
        this.index = index;
        this.amount = amount;
        this.points = points;
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        // Both listeners are attached before start() so no start or update callback is missed.
        animator.addListener(new BonusChipsAnimListener(this));
        animator.addUpdateListener(new BonusChipsUpdateListener(this));
        animator.start();
    }
}
