/*
 * Feeds the chips-added dialog's OK press through the shared press handling, then closes the
 * dialog and refreshes the Dashboard's chip display.
 */
package com.welritia.spades_offline;

import android.view.View;

import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;

/** "Chips added" dialog: OK dismisses it and shows the new balance. */
class ChipsAddedTouchListener extends DashboardTouchListener {
    final MagicTextView okButton;

    ChipsAddedTouchListener(Dashboard dashboard, MagicTextView okButton) {
        super(dashboard);
        this.okButton = okButton;
    }

    @Override
    void onClick(View v) {
        dashboard.mSoundManager.playButtonClick();
        PreferenceManager.dismissDialog(dashboard.chipsAddedDialog);
        // Runs after the dismiss, so the balance text is refreshed once the dialog is gone.
        dashboard.updateChipsText();
    }
}
