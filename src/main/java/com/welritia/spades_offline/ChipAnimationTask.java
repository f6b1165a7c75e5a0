/*
 * Attaches one chip's prepared ValueAnimator to the start/end listener and the per-frame path
 * listener, then starts it. DailyBonusScreen posts it to the chip's own view, so it runs on the UI
 * thread. Both listeners read screen, index, view, amount and pathPoints from this task.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.welritia.spades_offline.util.MagicTextView;

class ChipAnimationTask implements Runnable {
    final DailyBonusScreen screen;
    final ValueAnimator animator;
    final int index;
    final MagicTextView view;
    final long amount;
    final PointF[] pathPoints;

    ChipAnimationTask(DailyBonusScreen screen, ValueAnimator animator, int index, MagicTextView view, long amount, PointF[] pathPoints) {
        this.screen = screen;
        this.animator = animator;
        this.index = index;
        this.view = view;
        this.amount = amount;
        this.pathPoints = pathPoints;
    }

    @Override
    public void run() {
        // Listeners are added before start() so the start callback, which makes the chip visible,
        // is not missed.
        animator.addListener(new ChipAnimationListener(this));

        animator.addUpdateListener(new ChipPathUpdateListener(this));


        animator.start();
    }
}
