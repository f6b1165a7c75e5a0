/*
 * Moves a card along a curve on each frame. Outside SOLO mode, it moves the partner card along a
 * second curve with the same parameter so both arrive together. On the frame where the value is 1,
 * both cards are hidden. The runnable whose index is the last slot of activity.chipIcons then
 * schedules onCardAnimationEnd 500 ms later on the main thread.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;

class CardMoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CardMoveRunnable owner;

    CardMoveUpdateListener(CardMoveRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        DebugLog.logDebugTagged(owner.activity.logTag, "value :::" + value);
        // Each axis is taken from the matching coordinates of points[0] to points[3] and applied
        // as a translation from the layout position.
        float x = owner.activity.cubicBezier(owner.points[0].x, owner.points[1].x, owner.points[2].x, owner.points[3].x, value);
        float y = owner.activity.cubicBezier(owner.points[0].y, owner.points[1].y, owner.points[2].y, owner.points[3].y, value);
        owner.views[owner.index].setTranslationX(x);
        owner.views[owner.index].setTranslationY(y);
        if (!owner.activity.gameMode.equalsIgnoreCase("SOLO")) {
            float x2 = owner.activity.cubicBezier(owner.otherPoints[0].x, owner.otherPoints[1].x, owner.otherPoints[2].x, owner.otherPoints[3].x, value);
            float y2 = owner.activity.cubicBezier(owner.otherPoints[0].y, owner.otherPoints[1].y, owner.otherPoints[2].y, owner.otherPoints[3].y, value);
            owner.otherViews[owner.index].setTranslationX(x2);
            owner.otherViews[owner.index].setTranslationY(y2);
        }
        // Exact float comparison; only a frame whose value is exactly 1 reaches this block.
        if (value == 1) {
            DebugLog.logDebugTagged(owner.activity.logTag, "values 111 :11" + value);
            owner.views[owner.index].setVisibility(View.INVISIBLE);
            owner.otherViews[owner.index].setVisibility(View.INVISIBLE);
            // The last-card test compares against the length of chipIcons, not views. Only the
            // runnable with that index triggers onCardAnimationEnd.
            if (owner.index == owner.activity.chipIcons.length - 1) {
                owner.views[owner.index].setVisibility(View.INVISIBLE);
                owner.otherViews[owner.index].setVisibility(View.INVISIBLE);
                // The 500 ms delay runs after the final frame, with both cards already hidden.
                new Handler(Looper.getMainLooper()).postDelayed(() -> owner.activity.onCardAnimationEnd(), 500);
            }
        }
    }
}
