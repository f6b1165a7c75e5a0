/*
 * Converts touches on an emoji item into debounced purchases. Down animates the press and records
 * the bounds, leaving the bounds or a cancel event aborts, and up posts an EmojiPurchaseRunnable
 * after the press animation duration. The debounce time, cancel flag and bounds are MainActivity
 * fields shared with the activity's other touch listeners.
 */
package com.welritia.spades_offline;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;

class EmojiTouchListener implements View.OnTouchListener {
    final MainActivity.VipItemAdapter owner;
    final MainActivity.VipItemAdapter.EmojiHolder holder;

    EmojiTouchListener(MainActivity.VipItemAdapter owner, MainActivity.VipItemAdapter.EmojiHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The lockout here is 500 ms, half that of the dialog listeners. Example: release at 2000
        // ms, touch at 2400 is ignored, touch at 2500 is handled.
        if (SystemClock.elapsedRealtime() - owner.activity.lastClickTime < 500) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.activity.isCancelled = false;
            owner.activity.alertHelper.animateClick(v);
            // The bounds are in parent coordinates, which for an item are relative to its list.
            owner.activity.touchBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.activity.alertHelper.animateTouchCancel(v);
            // Stamped on every release, so even a cancelled press starts the 500 ms lockout.
            owner.activity.lastClickTime = SystemClock.elapsedRealtime();

            if (owner.activity.isCancelled) {
                DebugLog.logDebug("Cancelled.......!");
            } else {
                // The runnable reads the holder's position when it runs, after the delay, not at
                // release.
                new Handler(Looper.getMainLooper()).postDelayed(new EmojiPurchaseRunnable(this), owner.activity.alertHelper.animDuration);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!owner.activity.isCancelled && owner.activity.touchBounds != null) {
                // The view-relative touch point plus the view's left and top gives parent
                // coordinates. Example: left 0, right 120, x 130 gives 130, which is outside, so
                // the press is cancelled.
                if (!owner.activity.touchBounds.contains((v.getLeft() + (int) event.getX()), (v.getTop() + (int) event.getY()))) {
                    owner.activity.isCancelled = true;
                    // User moved outside bounds
                    DebugLog.logDebug("111 Outside the view........!");
                    owner.activity.alertHelper.animateTouchCancel(v);
                }
            }

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture, as when a scrolling list takes it over, aborts the purchase.
            owner.activity.isCancelled = true;
            DebugLog.logDebug("111 Outside the view........!");
            owner.activity.alertHelper.animateTouchCancel(v);
        }
        // Returns false so the item view's own touch handling still runs.
        return false;
    }
}
