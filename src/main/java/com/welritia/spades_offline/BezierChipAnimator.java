/*
 * Starts one chip's flight: animateChipsToTarget posts one instance per chip view, carrying a
 * prepared ValueAnimator, the chip index, reward, four path points and its collect-type flag.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.graphics.PointF;

class BezierChipAnimator implements Runnable {
    final GameResultSoloScreen screen;
    final ValueAnimator animator;
    final int index;
    final long rewardAmount;
    final PointF[] points;
    final boolean showInterstitial;

     BezierChipAnimator(GameResultSoloScreen screen, ValueAnimator animator, int index, long rewardAmount, PointF[] points, boolean showInterstitial) {
        this.screen = screen;
        this.animator = animator;
        this.index = index;
        this.rewardAmount = rewardAmount;
        this.points = points;
        this.showInterstitial = showInterstitial;
    }

    @Override
    public void run() {
        // Listeners go on before start() so they see the first update and the end event.
        animator.addListener(new ChipAnimationListener(this));
        animator.addUpdateListener(new ChipPathUpdateListener(this));
        animator.start();
    }
}
