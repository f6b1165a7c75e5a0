/*
 * Handles the buttons of the expert-question dialog. Each press dismisses it, and only no logs a
 * tutorial analytics event and starts Activity_Help over the Dashboard. Yes and close only
 * dismiss, leaving the Dashboard as it is.
 */
package com.welritia.spades_offline;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;

/** First-launch expert question: yes goes straight to the lobby, no opens the tutorial. */
class ExpertTouchListener extends DashboardTouchListener {
    final MagicTextView yesButton;
    final MagicTextView noButton;
    final Button closeButton;

    ExpertTouchListener(Dashboard dashboard, MagicTextView yesButton, MagicTextView noButton, Button closeButton) {
        super(dashboard);
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.closeButton = closeButton;
    }

    @Override
    void onClick(View v) {
        dashboard.mSoundManager.playButtonClick();
        PreferenceManager.dismissDialog(dashboard.expertDialog);
        if (v == noButton) {
            // The event is logged before the activity starts, under the "Tutorial" category with
            // the "Tutorial start" action.
            dashboard.myData.logFirebaseEvent("Tutorial", "Tutorial start");
            dashboard.startActivity(new Intent(dashboard, Activity_Help.class));
        }
    }
}
