/*
 * Applies a finished background purchase. It logs the event, sets the 24 or 240 hour theme timer,
 * marks the row "Purchased", and saves the theme's img, the downloaded file path and the purchase
 * time. Theme dialogs use slot 2, so this runs from purchaseItem's download callback, and chips
 * are deducted after it returns. Cancelling only logs an event.
 */
package com.welritia.spades_offline;

import android.view.View;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.util.PreferenceManager;

import java.util.Calendar;

class VipThemePurchaseListener implements VipStoreActivity.PurchaseListener {
    final VipThemePurchaseRunnable mThemePurcchaseRunnable;
    /**
     * The row's theme; its img, not its preview image, is stored and matched when the rows rebind.
     */
    final VipStore.Theme theme;

    VipThemePurchaseListener(VipThemePurchaseRunnable mThemePurcchaseRunnable, VipStore.Theme theme) {
        this.mThemePurcchaseRunnable = mThemePurcchaseRunnable;
        this.theme = theme;
    }

    @Override
    public void onPurchased(boolean isDiscountApp, String outputFileName, String image) {
        mThemePurcchaseRunnable.mTouchListener.adapter.activity.shopController.logFirebaseEvent("VipThemeAdapter", "background_pur_id_" +
                mThemePurcchaseRunnable.mTouchListener.adapter.activity.getFileNameWithoutExtension(image) + (isDiscountApp ? "_D10" : ""));

        // 240 hours for the discounted option, 24 for the full price.
        mThemePurcchaseRunnable.mTouchListener.adapter.activity.themeTimeLeft = isDiscountApp ? 240 : 24;
        PreferenceManager.setThemeHour(mThemePurcchaseRunnable.mTouchListener.adapter.activity.themeTimeLeft);
        mThemePurcchaseRunnable.mTouchListener.holder.binding.footerText.setVisibility(View.VISIBLE);
        mThemePurcchaseRunnable.mTouchListener.holder.binding.footerText.setText(String.valueOf(mThemePurcchaseRunnable.mTouchListener.adapter.activity.themeTimeLeft));
        mThemePurcchaseRunnable.mTouchListener.holder.binding.iconImage.setBackgroundResource(R.drawable.ic_purchased_vip_store);
        mThemePurcchaseRunnable.mTouchListener.holder.binding.titleText.setText("Purchased");
        PreferenceManager.setVipStoreTheme(theme.getImg());
        // refreshTimers clears this path together with the theme when the timer runs out.
        PreferenceManager.setVipStoreThemeLoadUrl(outputFileName);
        PreferenceManager.setVipStoreThemeDate(Calendar.getInstance().getTimeInMillis());
        // Rebinds every row so a theme bought earlier shows its price again.
        mThemePurcchaseRunnable.mTouchListener.adapter.notifyDataSetChanged();
    }
    @Override
    public void onPurchaseCancelled(String image) {
        mThemePurcchaseRunnable.mTouchListener.adapter.activity.shopController.logFirebaseEvent("VipThemeAdapter", "background_pur_cancel_id_" +
                mThemePurcchaseRunnable.mTouchListener.adapter.activity.getFileNameWithoutExtension(image));

    }
}
