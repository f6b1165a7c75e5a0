package com.welritia.spades_offline;

import com.welritia.spades_offline.modelclass.VipStore;

/**
 * Opens the buy dialog for the tapped card (or table, on the tables tab) unless its row shows
 * "Purchased".
 */
class VipCardPurchaseRunnable implements Runnable {

    final VipCardTouchListener mTouchListener;

    VipCardPurchaseRunnable(VipCardTouchListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }

    public void run() {
        if (mTouchListener.holder.getAdapterPosition() < 0) return;
        if (!mTouchListener.holder.binding.cardTitle.getText().equals("Purchased")) {
            VipStore.Card card = mTouchListener.adapter.items.get(mTouchListener.holder.getAdapterPosition());
            // Slot 0 (card.png) or 1 (table.png) is not -1, so the purchase downloads the asset
            // before charging.
            mTouchListener.adapter.activity.showPurchaseDialog(mTouchListener.adapter.isTable ? "Table" : "Card", card.getPrice(), card.getImg(), mTouchListener.adapter.isTable ? 1 : 0,
                    new VipCardPurchaseListener(this,card));
        }
    }
}
