/*
 * Turns raw touches on the exit dialog's buttons into debounced clicks. A down plays the press
 * animation, leaving the view or a cancel event aborts the click, and a release posts a
 * ButtonClickRunnable after the press animation duration. The debounce time, cancel flag and press
 * bounds are fields of MainActivity shared with its other touch listeners, so only one press is
 * tracked at a time.
 */
package com.welritia.spades_offline;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;

class ButtonTouchListener implements View.OnTouchListener {
    final MainActivity activity;
    final MagicTextView exitView;
    final MagicTextView optionView;
    final Button cancelButton;

    ButtonTouchListener(MainActivity activity, MagicTextView exitView, MagicTextView optionView, Button cancelButton) {
        this.activity = activity;
        this.exitView = exitView;
        this.optionView = optionView;
        this.cancelButton = cancelButton;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event within 1000 ms of the last release is ignored, including a new down.
        // Example: release at 5000 ms, touch at 5600 is ignored, touch at 6000 is handled.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.isCancelled = false;
            activity.alertHelper.animateClick(v);
            // The bounds are the view's layout edges, in its parent's coordinates.
            activity.touchBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.alertHelper.animateTouchCancel(v);
            // The debounce time is stamped on every release, whether or not the press was
            // cancelled.
            activity.lastClickTime = SystemClock.elapsedRealtime();

            if (activity.isCancelled) {
                DebugLog.logDebug("Cancelled.......!");
            } else {
                // The delay lets the press animation finish before the action runs. Posting to the
                // main looper keeps the action on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new ButtonClickRunnable(this, v), activity.alertHelper.animDuration);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Once a press is cancelled, later moves are skipped, so the cancel animation plays
            // only once.
            if (!activity.isCancelled && activity.touchBounds != null) {
                // Event coordinates are relative to the view; adding its left and top puts them in
                // touchBounds' coordinates. Example: a view spanning 100 to 150 with touch x 60
                // gives 160, which is outside, so the press is cancelled.
                if (!activity.touchBounds.contains((v.getLeft() + (int) event.getX()), (v.getTop() + (int) event.getY()))) {
                    activity.isCancelled = true;
                    // User moved outside bounds
                    DebugLog.logDebug("111 Outside the view........!");
                    activity.alertHelper.animateTouchCancel(v);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.isCancelled = true;
            DebugLog.logDebug("111 Outside the view........!");
            activity.alertHelper.animateTouchCancel(v);
        }
        // Returns false so the view's own onTouchEvent still receives every event.
        return false;
    }
}
