/*
 * Opens the "Background" buy dialog for the tapped theme after the release animation, unless the
 * holder has lost its position or its title reads "Purchased". Slot 2 sends a confirmed purchase
 * through purchaseItem's download before any chips are taken.
 */
package com.welritia.spades_offline;

import com.welritia.spades_offline.modelclass.VipStore;

class VipThemePurchaseRunnable implements Runnable {
    final VipThemeTouchListener mTouchListener;

    VipThemePurchaseRunnable(VipThemeTouchListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }

    public void run() {
        // NO_POSITION is negative when the row was removed or recycled before this delayed run.
        if (mTouchListener.holder.getAdapterPosition() < 0) return;
        if (!mTouchListener.holder.binding.titleText.getText().equals("Purchased")) {
            VipStoreActivity.ThemeAdapter adapter = mTouchListener.adapter;
            VipStore.Theme item = adapter.items.get(mTouchListener.holder.getAdapterPosition());
            adapter.activity.showPurchaseDialog("Background", item.getPrice(), item.getImg(), 2,
                    new VipThemePurchaseListener(this, item));
        }
    }
}
