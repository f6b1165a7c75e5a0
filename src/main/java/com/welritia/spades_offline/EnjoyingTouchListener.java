/*
 * Handles the three buttons of the enjoying dialog. Every press plays the click sound and
 * dismisses the dialog, then the pressed view picks the follow-up.
 */
package com.welritia.spades_offline;

import android.view.View;
import android.widget.Button;

import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;

/** "Enjoying the game?" dialog: yes asks for a rating, no opens the feedback mail, close dismisses. */
class EnjoyingTouchListener extends DashboardTouchListener {
    final MagicTextView yesButton;
    final MagicTextView noButton;
    final Button closeButton;

    EnjoyingTouchListener(Dashboard dashboard, MagicTextView yesButton, MagicTextView noButton, Button closeButton) {
        super(dashboard);
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.closeButton = closeButton;
    }

    @Override
    void onClick(View v) {
        dashboard.mSoundManager.playButtonClick();
        // The dialog is dismissed first, so the rate-us dialog or feedback step opens with it
        // already gone. Close matches neither branch and only dismisses.
        PreferenceManager.dismissDialog(dashboard.enjoyingDialog);
        if (v == yesButton) {
            dashboard.myData.showRateUsDialog(dashboard, "Enjoying Game");
        } else if (v == noButton) {
            dashboard.sendFeedback();
        }
    }
}
