/*
 * Holds what one card's move needs: the animator, two parallel view arrays, a slot index, and one
 * set of four curve points per array. When run, it attaches CardMoveListener for visibility and
 * CardMoveUpdateListener for position, then starts the animator.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.widget.ImageView;

class CardMoveRunnable implements Runnable {
    final MainActivity activity;
    final ValueAnimator animator;
    /**
     * views and otherViews are indexed with the same index, so both need an entry there even in
     * SOLO mode, because both are hidden at the end.
     */
    final ImageView[] views;
    final int index;
    final ImageView[] otherViews;
    final PointF[] points;
    /**
     * Only read outside SOLO mode, where the update listener moves the partner card.
     */
    final PointF[] otherPoints;

    CardMoveRunnable(MainActivity activity, ValueAnimator animator, ImageView[] views,
                     int index, ImageView[] otherViews, PointF[] points, PointF[] otherPoints) {
        this.activity = activity;
        this.animator = animator;
        this.views = views;
        this.index = index;
        this.otherViews = otherViews;
        this.points = points;
        this.otherPoints = otherPoints;
    }

    @Override
    public void run() {

        animator.addListener(new CardMoveListener(this));
        animator.addUpdateListener(new CardMoveUpdateListener(this));
        animator.start();
    }
}
