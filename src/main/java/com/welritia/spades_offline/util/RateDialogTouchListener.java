/*
 * Handles touches on the rate dialog's three text buttons with the same press tracking as
 * DialogTouchListener. That means shared AppData state, a 1000 ms lock after each up, cancellation
 * when the finger leaves the button's bounds, and a RateDialogAction posted after the animation
 * for an uncancelled up. Unlike DialogTouchListener, it plays the click sound itself on every up,
 * including cancelled ones.
 */
package com.welritia.spades_offline.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class RateDialogTouchListener implements View.OnTouchListener {
    final AppData appData;
    final TextView rateNowView;
    final SoundManager soundManager;
    final String label;
    final Activity activity;
    final TextView neverView;
    final TextView laterView;

    /**
     * The arguments arrive in a different order from the fields, with the sound manager before the
     * rate-now view.
     */
    RateDialogTouchListener(AppData appData, SoundManager soundManager, TextView rateNowView, String str, Activity activity, TextView neverView, TextView laterView) {
        this.appData = appData;
        this.soundManager = soundManager;
        this.rateNowView = rateNowView;
        this.label = str;
        this.activity = activity;
        this.neverView = neverView;
        this.laterView = laterView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (SystemClock.elapsedRealtime() - this.appData.lastClickTime < 1000) {
            return false;
        }
        // Codes 0 to 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL; a down clears
        // any earlier cancellation.
        if (motionEvent.getAction() == 0) {
            this.appData.dialogPressCancelled = false;
            this.appData.animateClick(view);
            this.appData.bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        } else if (motionEvent.getAction() == 1) {
            appData.animateTouchCancel(view);
            // The sound manager may be null, in which case the up is silent.
            if (this.soundManager != null) {
                this.soundManager.playButtonClick();
            }
            // This is set before the cancelled check, so the 1000 ms lock follows a cancelled
            // press too.
            this.appData.lastClickTime = SystemClock.elapsedRealtime();
            if (this.appData.dialogPressCancelled) {
                DebugLog.logDebug("Cancelled.......!");
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new RateDialogAction(this, view), (long) this.appData.animDuration);
            }
        } else if (motionEvent.getAction() == 2) {
            if (!(this.appData.dialogPressCancelled || this.appData.bounds == null)) {
                // View-relative touch coordinates are shifted by the view's left and top into the
                // parent space of bounds before the test.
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
        return false;
    }
}
