/*
 * Turns a press on one of the buy dialog's three buttons into a delayed VipPurchaseDialogRunnable,
 * but only when the finger is lifted inside the button it went down on. The press state lives in
 * the activity's touchCancelled and touchBounds, which the tab listener shares. The debounce reads
 * and updates the activity's lastTouchTime, which the row listeners also set, so a row release
 * blocks dialog presses for the next 500 ms.
 */
package com.welritia.spades_offline;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welritia.spades_offline.binding.AbstractCardTableBinding;
import com.welritia.spades_offline.util.DebugLog;

class VipPurchaseDialogTouchListener implements View.OnTouchListener {
    final VipStoreActivity activity;
    final AbstractCardTableBinding dialogBinding;
    /**
     * The full price, as listed on the row and in the dialog.
     */
    final long chipPrice;
    /**
     * -1 means charge without a download; any other value is passed to purchaseItem.
     */
    final int slot;
    final String image;
    final VipStoreActivity.PurchaseListener listener;
    /**
     * Price of the discounted option, computed by showPurchaseDialog.
     */
    final long discountPrice;

    VipPurchaseDialogTouchListener(VipStoreActivity activity, AbstractCardTableBinding dialogBinding, long price, int slot, String image, VipStoreActivity.PurchaseListener listener, long discountPrice) {
        this.activity = activity;
        this.dialogBinding = dialogBinding;
        this.chipPrice = price;
        this.slot = slot;
        this.image = image;
        this.listener = listener;
        this.discountPrice = discountPrice;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        long currentTime = SystemClock.elapsedRealtime();
        // Example: a row released at t=10000 ms and a dialog press at t=10300 ms, so the press is
        // ignored. A DOWN in this window is also marked cancelled, so its UP runs nothing even if
        // it arrives after 500 ms.
        if (currentTime - activity.lastTouchTime < 500) {
            // Too soon - ignore this touch, and mark a press started now as cancelled
            if (event.getAction() == MotionEvent.ACTION_DOWN) activity.touchCancelled[0] = true;
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A fresh press clears any cancel left over from an earlier press.
            activity.touchCancelled[0] = false;
            activity.shopController.animateClick(v);
            // Bounds of the pressed view, to check on release that the finger is still on it
            activity.touchBounds[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            activity.shopController.animateTouchCancel(v);
            //Play the button sound effect
            if (activity.clickFeedback != null) activity.clickFeedback.playButtonClick();

            // Starts the debounce window for the next press.
            activity.lastTouchTime = SystemClock.elapsedRealtime();

            if (activity.touchCancelled[0]) {
                DebugLog.logDebug("Cancelled.......!");
            } else {
                // Delayed by the click animation's duration so the action follows the release
                // animation.
                new Handler(Looper.getMainLooper()).postDelayed(new VipPurchaseDialogRunnable(this, v), activity.shopController.animDuration);

            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!activity.touchCancelled[0] && activity.touchBounds != null) {
                // Touch x and y are relative to the view; adding its left and top gives parent
                // coordinates to compare with the stored frame. Example: a frame from 100 to 300
                // and x=250 gives 350, which is outside, so the press is cancelled.
                if (!activity.touchBounds[0].contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    // Finger is outside the view while down: cancel
                    activity.touchCancelled[0] = true;
                    DebugLog.logDebug("111 Outside the view........!");
                    activity.shopController.animateTouchCancel(v);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The system took over the gesture, so the release must not act.
            activity.touchCancelled[0] = true;
            DebugLog.logDebug("111 Outside the view........!");
            activity.shopController.animateTouchCancel(v);
        }
        // Returns false so the view's own touch handling still runs.
        return false;
    }
}
