/*
 * Buys and shows one emoji after its tap. It looks up the item at the holder's current adapter
 * position. If the player has more chips than the price, it logs an event, deducts the price,
 * displays the emoji and closes the picker. Otherwise it shows an out-of-chips alert.
 */
package com.welritia.spades_offline;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.util.PreferenceManager;

class EmojiPurchaseRunnable implements Runnable {
    final EmojiTouchListener listener;

    EmojiPurchaseRunnable(EmojiTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Skips a negative adapter position and any position past the end of the item list, since
        // the list may have changed during the animation delay.
        if (listener.holder.getAdapterPosition() >= 0
                && listener.owner.items.size() > listener.holder.getAdapterPosition()) {
            VipStore.Gs item = listener.owner.items.get(listener.holder.getAdapterPosition());
            // Strictly greater: with 100 chips and price 100 the alert is shown, so 101 chips are
            // needed.
            if (PreferenceManager.getChips() > item.getPrice()) {
                listener.owner.activity.alertHelper.logFirebaseEvent(
                        "emoji_used_" + item.get_id(), "Emoji on Playing");
                // The label and the stored value both come from a read taken before the deduction,
                // so they match. Example: 500 chips, price 30, both become 470.
                MainActivity.chipsText.setText(String.valueOf(PreferenceManager.getChips() - item.getPrice()));
                PreferenceManager.setChips(PreferenceManager.getChips() - item.getPrice());
                listener.owner.activity.showEmojiImage(item.getImg());
                PreferenceManager.dismissDialog(listener.owner.activity.emojiDialog);
            } else {
                listener.owner.activity.alertHelper.showAlertDialog(listener.owner.activity, listener.owner.activity.getApplicationContext().getResources().getString(R.string.out_of_chips),
                        listener.owner.activity.getApplicationContext().getResources().getString(R.string.buy_chips_msg),
                        listener.owner.activity.getApplicationContext().getResources().getString(R.string.buy_chips),
                        listener.owner.activity.getApplicationContext().getResources().getString(R.string.cancel), "", true, true,
                        false, false, 2);
            }
        }
    }
}
