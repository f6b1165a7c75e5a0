/*
 * Converts touches on the pause dialog's options into debounced clicks. Down plays the press
 * animation and records the view's bounds. Moving outside those bounds, or a cancel event, aborts
 * the click. Up schedules a DialogOptionClickRunnable after the press animation duration. It
 * shares lastClickTime, isCancelled and touchBounds on MainActivity with that activity's other
 * touch listeners.
 */
package com.welritia.spades_offline;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;

class DialogOptionTouchListener implements View.OnTouchListener {
    final MainActivity activity;
    final MagicTextView exitView;
    final MagicTextView helpView;
    final ImageView cancelView;
    final MagicTextView actionView;

    DialogOptionTouchListener(MainActivity activity, MagicTextView exit, MagicTextView help, ImageView cancel, MagicTextView action) {
        this.activity = activity;
        this.exitView = exit;
        this.helpView = help;
        this.cancelView = cancel;
        this.actionView = action;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any event within one second of the last release ends the chain here, so a down in that
        // window never records bounds or resets the cancel flag.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.isCancelled = false;
            activity.alertHelper.animateClick(v);
            // Bounds are the view's layout edges in parent coordinates, checked later against
            // moves.
            activity.touchBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.alertHelper.animateTouchCancel(v);
            // Stamped on every release, cancelled or not, which starts the next one-second
            // lockout.
            activity.lastClickTime = SystemClock.elapsedRealtime();

            if (activity.isCancelled) {
                DebugLog.logDebug("Cancelled.......!");
            } else {
                // Delayed by the press animation duration so the action follows the visual
                // feedback, and runs on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DialogOptionClickRunnable(this, v), activity.alertHelper.animDuration);
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!activity.isCancelled && activity.touchBounds != null) {
                // Adds the view's left and top to the view-relative touch point to compare it in
                // parent coordinates. Example: top 300, bottom 360, y 70 gives 370, which is
                // outside.
                if (!activity.touchBounds.contains((v.getLeft() + (int) event.getX()), (v.getTop() + (int) event.getY()))) {
                    activity.isCancelled = true;
                    // User moved outside bounds
                    DebugLog.logDebug("111 Outside the view........!");
                    activity.alertHelper.animateTouchCancel(v);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancel event, for example the parent taking the gesture, aborts the press the same
            // way as leaving the bounds.
            activity.isCancelled = true;
            DebugLog.logDebug("111 Outside the view........!");
            activity.alertHelper.animateTouchCancel(v);
        }
        // Never consumes the event, so the view's default touch handling still runs.
        return false;
    }
}
