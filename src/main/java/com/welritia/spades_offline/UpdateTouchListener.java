/*
 * Handles the update dialog. Every press plays the click sound; the update button then opens the
 * store, and any other view dismisses Dashboard's updateDialog.
 */
package com.welritia.spades_offline;

import android.view.View;
import android.widget.TextView;

import com.welritia.spades_offline.util.PreferenceManager;

/** Update dialog: update opens the store page, cancel dismisses (a mandatory dialog has no cancel). */
class UpdateTouchListener extends DashboardTouchListener {
    final TextView updateButton;
    final TextView cancelButton;

    UpdateTouchListener(Dashboard dashboard, TextView updateButton, TextView cancelButton) {
        super(dashboard);
        this.updateButton = updateButton;
        this.cancelButton = cancelButton;
    }

    @Override
    void onClick(View v) {
        dashboard.mSoundManager.playButtonClick();
        if (v == updateButton) {
            // This branch does not dismiss the dialog, so it stays showing after the store is
            // opened.
            dashboard.openPlayStore();
        } else {
            PreferenceManager.dismissDialog(dashboard.updateDialog);
        }
    }
}
