/*
 * Applies a finished avatar purchase. onPurchased logs an analytics event, starts the 24 or 240
 * hour timer on the activity and in preferences, marks the tapped row as bought, and replaces any
 * regular avatar choice with the store avatar. Avatar dialogs are opened with slot -1, so this
 * listener is called straight from the dialog runnable and receives no downloaded file name; it
 * does not use one. onPurchaseCancelled only logs an event.
 */
package com.welritia.spades_offline;

import android.view.View;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.PreferenceManager;

import java.util.Calendar;

class VipAvatarPurchaseListener implements VipStoreActivity.PurchaseListener {
    final VipAvatarPurchaseRunnable mBadgePurchaseRunnable;

    VipAvatarPurchaseListener(VipAvatarPurchaseRunnable mBadgePurchaseRunnable) {
        this.mBadgePurchaseRunnable = mBadgePurchaseRunnable;
    }

    @Override
    public void onPurchased(boolean isDiscountApp, String outputFileName, String image) {
        // The event id is the image's file stem, with "_D10" appended when the discounted option
        // was chosen.
        mBadgePurchaseRunnable.mTouchListener.adapter.activity.shopController.logFirebaseEvent("VipAvatarAdapter", "avatar_pur_id_" +
                mBadgePurchaseRunnable.mTouchListener.adapter.activity.getFileNameWithoutExtension(image) + (isDiscountApp ? "_D10" : ""));

        // 240 hours for the discounted option, 24 for the full price.
        mBadgePurchaseRunnable.mTouchListener.adapter.activity.avatarTimeLeft = isDiscountApp ? 240 : 24;
        PreferenceManager.setAvatarHour(mBadgePurchaseRunnable.mTouchListener.adapter.activity.avatarTimeLeft);
        mBadgePurchaseRunnable.mTouchListener.holder.binding.timerText.setVisibility(View.VISIBLE);
        mBadgePurchaseRunnable.mTouchListener.holder.binding.timerText.setText(String.valueOf(mBadgePurchaseRunnable.mTouchListener.adapter.activity.avatarTimeLeft));
        mBadgePurchaseRunnable.mTouchListener.holder.binding.coinImage.setBackgroundResource(R.drawable.ic_purchased_vip_store);
        mBadgePurchaseRunnable.mTouchListener.holder.binding.nameText.setText("Purchased");
        // Clears the regular avatar selection so the store avatar is the one in effect.
        PreferenceManager.setAvatarImage(0);
        PreferenceManager.setAvatarIndex(-1);
        PreferenceManager.setUserProfile("");
        // onBindViewHolder compares each row's img with this stored image to decide which row
        // shows "Purchased".
        PreferenceManager.setVipStoreAvatar(image);
        PreferenceManager.setVipStoreAvatarDate(Calendar.getInstance().getTimeInMillis());
        // Rebinding every row sends any row that showed "Purchased" before this purchase back to
        // its price.
        mBadgePurchaseRunnable.mTouchListener.adapter.notifyDataSetChanged();
    }
    @Override
    public void onPurchaseCancelled(String image) {
        mBadgePurchaseRunnable.mTouchListener.adapter.activity.shopController.logFirebaseEvent("VipAvatarAdapter", "avatar_pur_cancel_id_" +
                mBadgePurchaseRunnable.mTouchListener.adapter.activity.getFileNameWithoutExtension(image));
    }
}
