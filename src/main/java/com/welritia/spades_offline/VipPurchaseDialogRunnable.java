/*
 * Carries out the buy-dialog button that was pressed, once the press animation has run: full
 * price, discount, or the close icon. Prices, slot, image and listener are read from the dialog's
 * touch listener. A slot other than -1 goes through purchaseItem, which downloads first and
 * charges after. Slot -1 charges here at once and calls the listener. The close icon dismisses the
 * dialog and reports a cancel.
 */
package com.welritia.spades_offline;

import android.view.View;

import com.welritia.spades_offline.util.PreferenceManager;

class VipPurchaseDialogRunnable implements Runnable {

    final View mView;
    final VipPurchaseDialogTouchListener mDialogClickListener;

    VipPurchaseDialogRunnable(VipPurchaseDialogTouchListener mDialogClickListener, View mView) {
        this.mView = mView;
        this.mDialogClickListener = mDialogClickListener;
    }

    public void run() {
        // Views are matched by identity against the dialog's binding.
        if (mView == mDialogClickListener.dialogBinding.titleText) {
            // The test is strictly greater: with 500 chips and a price of 500, the out-of-chips
            // dialog is shown.
            if (PreferenceManager.getChips() > mDialogClickListener.chipPrice) {
                if (mDialogClickListener.slot != -1) {
                    mDialogClickListener.activity.purchaseItem(false, mDialogClickListener.slot, mDialogClickListener.chipPrice, mDialogClickListener.image, mDialogClickListener.listener);
                } else {
                    // Dismissed before the listener runs, so the listener's row updates happen
                    // with the dialog closed.
                    PreferenceManager.dismissDialog(mDialogClickListener.activity.purchaseDialog);
                    if (mDialogClickListener.listener != null) {
                        mDialogClickListener.listener.onPurchased(false, "", mDialogClickListener.image);
                    }
                    // The header shows the balance after deduction; the stored balance is then
                    // lowered by the same amount.
                    mDialogClickListener.activity.binding.titleText.setText(PreferenceManager.formatChips(PreferenceManager.getChips() - mDialogClickListener.chipPrice));
                    PreferenceManager.setChips(PreferenceManager.getChips() - mDialogClickListener.chipPrice);
                }
            } else {
                mDialogClickListener.activity.showOutOfChipsDialog();
            }
        } else if (mView == mDialogClickListener.dialogBinding.subtitleText) {
            // The discounted option costs discountPrice, which showPurchaseDialog works out from
            // ten times the listed price.
            if (PreferenceManager.getChips() > mDialogClickListener.discountPrice) {
                if (mDialogClickListener.slot != -1) {
                    mDialogClickListener.activity.purchaseItem(true, mDialogClickListener.slot, mDialogClickListener.discountPrice, mDialogClickListener.image, mDialogClickListener.listener);
                } else {
                    PreferenceManager.dismissDialog(mDialogClickListener.activity.purchaseDialog);
                    // Here chips are deducted before the listener runs, the reverse of the
                    // full-price branch.
                    mDialogClickListener.activity.binding.titleText.setText(PreferenceManager.formatChips(PreferenceManager.getChips() - mDialogClickListener.discountPrice));
                    PreferenceManager.setChips(PreferenceManager.getChips() - mDialogClickListener.discountPrice);
                    if (mDialogClickListener.listener != null) {
                        mDialogClickListener.listener.onPurchased(true, "", mDialogClickListener.image);
                    }
                }
            } else {
                mDialogClickListener.activity.showOutOfChipsDialog();
            }

        } else if (mView == mDialogClickListener.dialogBinding.leftIcon) {
            // Closing reports onPurchaseCancelled, and the chip balance is not changed.
            PreferenceManager.dismissDialog(mDialogClickListener.activity.purchaseDialog);
            if (mDialogClickListener.listener != null) {
                mDialogClickListener.listener.onPurchaseCancelled(mDialogClickListener.image);
            }
        }
    }
}
