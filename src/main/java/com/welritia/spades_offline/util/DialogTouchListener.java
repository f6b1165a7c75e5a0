/*
 * Turns raw touches on dialog buttons into delayed button actions. A down starts the press
 * animation and records the button's bounds. A move outside those bounds, or a system cancel,
 * marks the press cancelled. An up that was not cancelled posts a DialogButtonAction to the main
 * thread after the animation length. The press flag, the bounds and the last click time live in
 * the shared AppData, so one press is tracked at a time.
 */
package com.welritia.spades_offline.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Holds the views and settings that DialogButtonAction reads back when a press completes;
 * actionType is passed through unchanged.
 */
class DialogTouchListener implements View.OnTouchListener {
    final AppData appData;
    final MagicTextView primaryView;
    final SoundManager soundManager;
    final int actionType;
    final Activity activity;
    final MagicTextView secondaryView;
    final MagicTextView tertiaryView;
    final Button button;

    DialogTouchListener(AppData appData, MagicTextView primaryView, SoundManager soundManager, int actionType, Activity activity, MagicTextView secondaryView, MagicTextView tertiaryView, Button button) {
        this.appData = appData;
        this.primaryView = primaryView;
        this.soundManager = soundManager;
        this.actionType = actionType;
        this.activity = activity;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.button = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every event is ignored for 1000 ms after the last up, cancelled or not, so a quick
        // second tap does nothing.
        if (SystemClock.elapsedRealtime() - this.appData.lastClickTime < 1000) {
            return false;
        }
        // Action values 0, 1, 2 and 3 are MotionEvent.ACTION_DOWN, ACTION_UP, ACTION_MOVE and
        // ACTION_CANCEL.
        if (motionEvent.getAction() == 0) {
            // dialogPressCancelled marks the current press as cancelled. It is cleared on each down.
            this.appData.dialogPressCancelled = false;
            this.appData.animateClick(view);
            // The bounds are in the parent's coordinates, as getLeft and getTop are.
            this.appData.bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        } else if (motionEvent.getAction() == 1) {
            this.appData.animateTouchCancel(view);
            this.appData.lastClickTime = SystemClock.elapsedRealtime();
            if (this.appData.dialogPressCancelled) {
                DebugLog.logDebug("Cancelled.......!");
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new DialogButtonAction(this, view), (long) this.appData.animDuration);
            }
        } else if (motionEvent.getAction() == 2) {
            if (!(this.appData.dialogPressCancelled || this.appData.bounds == null)) {
                // Event coordinates are relative to the view, so adding its left and top maps them
                // into the space of bounds; a view at left 100 touched at x 30 tests x 130.
                if (!this.appData.bounds.contains(view.getLeft() + ((int) motionEvent.getX()), view.getTop() + ((int) motionEvent.getY()))) {
                    this.appData.dialogPressCancelled = true;
                    DebugLog.logDebug("111 Outside the view........!");
                    this.appData.animateTouchCancel(view);
                }
            }
        } else if (motionEvent.getAction() == 3) {
            this.appData.dialogPressCancelled = true;
            DebugLog.logDebug("111 Outside the view........!");
            this.appData.animateTouchCancel(view);
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
