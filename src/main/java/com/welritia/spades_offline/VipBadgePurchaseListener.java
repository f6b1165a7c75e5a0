/*
 * Applies a finished badge purchase the way the avatar one does: an event log, a 24 or 240 hour
 * timer, the row set to "Purchased", and the image and time saved. It then calls the adapter's
 * listener with the badge so the section adapter rebinds every badge group. Badge dialogs use slot
 * -1, so no asset is downloaded and the output name is unused. Cancelling only logs an event.
 */
package com.welritia.spades_offline;

import android.view.View;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.util.PreferenceManager;

import java.util.Calendar;

class VipBadgePurchaseListener implements VipStoreActivity.PurchaseListener {
    final VipBadgePurchaseRunnable mBadgePurchaseRunnable;
    /**
     * The badge bought, handed to the adapter listener after saving.
     */
    final VipStore.Badge badge;
    VipBadgePurchaseListener(VipBadgePurchaseRunnable mBadgePurchaseRunnable, VipStore.Badge badge) {
        this.mBadgePurchaseRunnable = mBadgePurchaseRunnable;
        this.badge = badge;
    }

    @Override
    public void onPurchased(boolean isDiscountApp, String outputFileName, String image) {
        mBadgePurchaseRunnable.mTouchListener.adapter.activity.shopController.logFirebaseEvent("VipStoreBadgesAdapter", "badge_pur_id_" +
                mBadgePurchaseRunnable.mTouchListener.adapter.activity.getFileNameWithoutExtension(image) + (isDiscountApp ? "_D10" : ""));

        // 240 hours for the discounted option, 24 for the full price.
        mBadgePurchaseRunnable.mTouchListener.adapter.activity.badgeTimeLeft = isDiscountApp ? 240 : 24;
        PreferenceManager.setBadgeHour(mBadgePurchaseRunnable.mTouchListener.adapter.activity.badgeTimeLeft);
        mBadgePurchaseRunnable.mTouchListener.holder.binding.valueText.setVisibility(View.VISIBLE);
        mBadgePurchaseRunnable.mTouchListener.holder.binding.valueText.setText(String.valueOf(mBadgePurchaseRunnable.mTouchListener.adapter.activity.badgeTimeLeft));
        // Selected frame on top and purchased mark at the bottom, matching what onBindViewHolder
        // shows for a bought badge.
        mBadgePurchaseRunnable.mTouchListener.holder.binding.topIcon.setBackgroundResource(R.drawable.bg_badges_select);
        mBadgePurchaseRunnable.mTouchListener.holder.binding.bottomIcon.setBackgroundResource(R.drawable.ic_purchased_vip_store);
        mBadgePurchaseRunnable.mTouchListener.holder.binding.titleText.setText("Purchased");
        PreferenceManager.setVipStoreBadge(image);
        PreferenceManager.setVipStoreBadgeDate(Calendar.getInstance().getTimeInMillis());
        // This rebinds only the badge's own group; the listener call below refreshes the other
        // groups, where a badge bought earlier may still show "Purchased".
        mBadgePurchaseRunnable.mTouchListener.adapter.notifyDataSetChanged();
        if (mBadgePurchaseRunnable.mTouchListener.adapter.listener != null)
            mBadgePurchaseRunnable.mTouchListener.adapter.listener.onVipStoreBadgeClick(badge);
    }
    @Override
    public void onPurchaseCancelled(String image) {
        mBadgePurchaseRunnable.mTouchListener.adapter.activity.shopController.logFirebaseEvent("VipStoreBadgesAdapter", "badge_pur_cancel_id_" +
                mBadgePurchaseRunnable.mTouchListener.adapter.activity.getFileNameWithoutExtension(image));

    }
}
