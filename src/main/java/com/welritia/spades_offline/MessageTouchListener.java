/*
 * Handles a message dialog's buttons. The dialog is passed in rather than read from the Dashboard,
 * so this class serves whichever dialog it is built with. Every press plays the click sound and
 * dismisses that dialog, whichever view was pressed.
 */
package com.welritia.spades_offline;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;

/** Message dialog: OK and close both dismiss it (its dismiss listener chains the next dialog). */
class MessageTouchListener extends DashboardTouchListener {
    final MagicTextView okButton;
    final Dialog dialog;
    final Button closeButton;

    MessageTouchListener(Dashboard dashboard, MagicTextView okButton, Dialog dialog, Button closeButton) {
        super(dashboard);
        this.okButton = okButton;
        this.dialog = dialog;
        this.closeButton = closeButton;
    }

    @Override
    void onClick(View v) {
        dashboard.mSoundManager.playButtonClick();
        PreferenceManager.dismissDialog(dialog);
    }
}
