/*
 * Runs after the row's release animation and opens the buy dialog for the tapped avatar. It does
 * nothing if the holder is no longer bound or its label already reads "Purchased"; slot -1 means
 * chips are charged without a download.
 */
package com.welritia.spades_offline;

import com.welritia.spades_offline.modelclass.VipStore;

class VipAvatarPurchaseRunnable implements Runnable {
    final VipAvatarTouchListener mTouchListener;

    VipAvatarPurchaseRunnable(VipAvatarTouchListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }

    public void run() {
        // NO_POSITION (-1) when the row was removed or recycled before this delayed run.
        if (mTouchListener.holder.getAdapterPosition() < 0) return;
        if (!mTouchListener.holder.binding.nameText.getText().equals("Purchased")) {
            VipStore.Avatar item = mTouchListener.adapter.items.get(mTouchListener.holder.getAdapterPosition());
            mTouchListener.adapter.activity.showPurchaseDialog("Avatar", item.getPrice(), item.getImg(), -1,
                    new VipAvatarPurchaseListener(this));
        }
    }
}
