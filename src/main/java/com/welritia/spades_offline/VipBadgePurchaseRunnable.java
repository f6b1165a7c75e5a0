/*
 * Runs after the row's release animation and opens the buy dialog for the tapped badge with slot
 * -1. It does nothing if the holder has lost its position or its title already reads "Purchased".
 */
package com.welritia.spades_offline;

import com.welritia.spades_offline.modelclass.VipStore;

class VipBadgePurchaseRunnable implements Runnable {
    final VipBadgeTouchListener mTouchListener;

    VipBadgePurchaseRunnable(VipBadgeTouchListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }

    public void run() {
        // A negative position (NO_POSITION) means the row is gone or was recycled since the touch.
        if (mTouchListener.holder.getAdapterPosition() < 0) return;
        // The title label doubles as the purchased state; onBindViewHolder sets it to "Purchased"
        // for the stored badge.
        if (!mTouchListener.holder.binding.titleText.getText().equals("Purchased")) {
            VipStore.Badge badge = mTouchListener.adapter.items.get(mTouchListener.holder.getAdapterPosition());
            mTouchListener.adapter.activity.showPurchaseDialog("Badge", badge.getPrice(), badge.getImg(), -1,
                    new VipBadgePurchaseListener(this, badge));
        }
    }
}
