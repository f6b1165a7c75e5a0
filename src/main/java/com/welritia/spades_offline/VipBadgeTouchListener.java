package com.welritia.spades_offline;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;

/**
 * Touch listener for one badge cell. Same tap rules, but a fixed 350 ms delay before the dialog.
 */
class VipBadgeTouchListener implements View.OnTouchListener {
    final VipStoreActivity.BadgeAdapter adapter;
     final boolean[] cancelled;
     final Rect[] bounds;
     final VipStoreActivity.BadgeAdapter.BadgeViewHolder holder;

    VipBadgeTouchListener(VipStoreActivity.BadgeAdapter adapter, boolean[] cancelled, Rect[] bounds, VipStoreActivity.BadgeAdapter.BadgeViewHolder viewHolder) {
        this.adapter = adapter;
        this.cancelled = cancelled;
        this.bounds = bounds;
        this.holder = viewHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        long currentTime = SystemClock.elapsedRealtime();
        // The one-second window is shared with every other store listener.
        if (currentTime - adapter.activity.lastTouchTime < 1000) {
            // Too soon - ignore this touch
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            DebugLog.logDebugTagged("Setting screen", "onTouch:......................... DOWN");
            // A touch that leaves the view has to cancel its action
            cancelled[0] = false;
            adapter.activity.shopController.animateClick(v);
            //Creating the boundry of pressed view to decide that user still be present while release the finger on the view or have moved the touch from that boundry
            bounds[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            DebugLog.logDebugTagged("Setting screen", "onTouch:......................... UP");
            adapter.activity.shopController.animateTouchCancel(v);
            //Play the button sound effect
            if (adapter.activity.clickFeedback != null) adapter.activity.clickFeedback.playButtonClick();

            // Recorded even for a cancelled touch, which starts a new one-second block.
            adapter.activity.lastTouchTime = SystemClock.elapsedRealtime();

            if (cancelled[0]) {
                DebugLog.logDebug("Cancelled.......!");
            } else {
                // Run the purchase action if the touch was not cancelled
                new Handler(Looper.getMainLooper()).postDelayed(new VipBadgePurchaseRunnable(this), 350);

            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            DebugLog.logDebugTagged("Setting screen", "onTouch:......................... MOVE");
            // Bounds are null until the first DOWN on this cell.
            if (!cancelled[0] && bounds[0] != null) {
                if (!bounds[0].contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    // Finger is outside the view while down: cancel
                    cancelled[0] = true;
                    DebugLog.logDebug("111 Outside the view........!");
                    adapter.activity.shopController.animateTouchCancel(v);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            DebugLog.logDebugTagged("Setting screen", "onTouch:......................... CANCEL");
            cancelled[0] = true;
            DebugLog.logDebug("111 Outside the view........!");
            adapter.activity.shopController.animateTouchCancel(v);
        }
        return false;
    }
}
