/*
 * Clears the emoji image and sets its background back to the transparent color, undoing what
 * EmojiLoadListener set when the GIF became ready.
 */
package com.welritia.spades_offline;

import com.welritia.SpadesOffline.R;

class EmojiBackgroundResetRunnable implements Runnable {
    final EmojiLoadListener owner;

    EmojiBackgroundResetRunnable(EmojiLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.imageView.setImageBitmap(null);
        owner.backgroundView.setBackgroundColor(owner.activity.getResources().getColor(R.color.transparent));
    }
}
