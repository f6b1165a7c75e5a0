/*
 * Handles the exit dialog's buttons. Each press dismisses the dialog, and only yes goes on to
 * finish the Dashboard activity.
 */
package com.welritia.spades_offline;

import android.view.View;

import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;

/** Exit dialog: yes closes the game, no keeps playing. */
class ExitTouchListener extends DashboardTouchListener {
    final MagicTextView yesButton;
    final MagicTextView noButton;

    ExitTouchListener(Dashboard dashboard, MagicTextView yesButton, MagicTextView noButton) {
        super(dashboard);
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    @Override
    void onClick(View v) {
        dashboard.mSoundManager.playButtonClick();
        PreferenceManager.dismissDialog(dashboard.exitDialog);
        if (v == yesButton) {
            // Any other view, including no, stops after the dismiss and leaves the Dashboard open.
            dashboard.finish();
        }
    }
}
