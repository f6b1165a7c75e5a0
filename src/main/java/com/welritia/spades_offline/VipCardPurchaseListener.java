/*
 * Handles card and table purchases in one class; the adapter's isTable flag picks the analytics
 * names, the activity hours field and the preference keys. Dialogs for these rows pass slot 0 or
 * 1, so onPurchased runs only from purchaseItem's download callback, with outputFileName set to
 * what the download reported. purchaseItem deducts chips after this returns, not here. Cancelling
 * only logs an event under the table or card name.
 */
package com.welritia.spades_offline;

import android.view.View;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.util.PreferenceManager;

import java.util.Calendar;

/**
 * Saves the bought card (or table, on the tables tab), its downloaded file path and purchase time,
 * and starts the 24 or 240 hour timer.
 */
class VipCardPurchaseListener implements VipStoreActivity.PurchaseListener {
    /**
     * Gives access to the touch listener and, through it, to the adapter and the row holder.
     */
    final VipCardPurchaseRunnable mCardPurchaseRunnable;
    /**
     * The row's item; its img is stored as the purchased card or table.
     */
    final VipStore.Card card;
    VipCardPurchaseListener(VipCardPurchaseRunnable cardPurchaseRunnable, VipStore.Card card) {
        this.mCardPurchaseRunnable = cardPurchaseRunnable;
        this.card = card;
    }

    @Override
    public void onPurchased(boolean isDiscountApp, String outputFileName, String image) {
        // Read from the adapter at purchase time, so the tab the adapter was built for decides.
        boolean isTable = mCardPurchaseRunnable.mTouchListener.adapter.isTable;
        mCardPurchaseRunnable.mTouchListener.adapter.activity.shopController.logFirebaseEvent(isTable ? "VipTableAdapter" : "VipCardsAdapter", (isTable ? "table_pur_id_" : "cards_pur_id_") +
                mCardPurchaseRunnable.mTouchListener.adapter.activity.getFileNameWithoutExtension(image) + (isDiscountApp ? "_D10" : ""));

        // 240 hours for the discounted option, 24 otherwise; this one value feeds the field, the
        // preference and the label.
        int hours = isDiscountApp ? 240 : 24;
        if (isTable) {
            mCardPurchaseRunnable.mTouchListener.adapter.activity.tableTimeLeft = hours;
            PreferenceManager.setTableHour(hours);
        } else {
            mCardPurchaseRunnable.mTouchListener.adapter.activity.cardTimeLeft = hours;
            PreferenceManager.setCardHour(hours);
        }
        // Updates the visible row at once, before the rebind below.
        mCardPurchaseRunnable.mTouchListener.holder.binding.cardPrice.setVisibility(View.VISIBLE);
        mCardPurchaseRunnable.mTouchListener.holder.binding.cardPrice.setText(String.valueOf(hours));
        mCardPurchaseRunnable.mTouchListener.holder.binding.cardCoin.setBackgroundResource(R.drawable.ic_purchased_vip_store);
        mCardPurchaseRunnable.mTouchListener.holder.binding.cardTitle.setText("Purchased");
        // The downloaded file path is kept so the card or table can be loaded later;
        // refreshTimers clears it on expiry.
        if (isTable) {
            // card.getImg() is the same string the runnable passed to the dialog as the file name,
            // so it matches the comparison in onBindViewHolder.
            PreferenceManager.setVipStoreTable(card.getImg());
            PreferenceManager.setVipStoreTableLoadUrl(outputFileName);
            PreferenceManager.setVipStoreTableDate(Calendar.getInstance().getTimeInMillis());
        } else {
            PreferenceManager.setVipStoreCards(card.getImg());
            PreferenceManager.setVipStoreCardsLoadUrl(outputFileName);
            PreferenceManager.setVipStoreCardsDate(Calendar.getInstance().getTimeInMillis());
        }
        // Rebinds every row so a card or table bought earlier shows its price again.
        mCardPurchaseRunnable.mTouchListener.adapter.notifyDataSetChanged();
    }
    @Override
    public void onPurchaseCancelled(String image) {
        boolean isTable = mCardPurchaseRunnable.mTouchListener.adapter.isTable;
        mCardPurchaseRunnable.mTouchListener.adapter.activity.shopController.logFirebaseEvent(isTable ? "VipTableAdapter" : "VipCardsAdapter", (isTable ? "table_pur_cancel_id_" : "cards_pur_cancel_id_") +
                mCardPurchaseRunnable.mTouchListener.adapter.activity.getFileNameWithoutExtension(image));

    }
}
