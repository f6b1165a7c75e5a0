/*
 * Handles the free-chips reward dialog, which is dismissed before either branch runs.
 */
package com.welritia.spades_offline;

import android.view.View;
import android.widget.ImageView;

import com.welritia.spades_offline.util.PreferenceManager;

/** Free-chips reward dialog: close dismisses it, watch again runs the free-chips video once more. */
class FreeChipsTouchListener extends DashboardTouchListener {
    final ImageView watchAgainButton;
    final ImageView closeButton;

    FreeChipsTouchListener(Dashboard dashboard, ImageView watchAgainButton, ImageView closeButton) {
        super(dashboard);
        this.watchAgainButton = watchAgainButton;
        this.closeButton = closeButton;
    }

    @Override
    void onClick(View v) {
        PreferenceManager.dismissDialog(dashboard.freeChipsDialog);
        if (v == watchAgainButton) {
            // Re-enters Dashboard's own click handling as if the overlay image had been tapped, so
            // the free-chips video path runs again. The click sound is played only on the other
            // branch.
            dashboard.onButtonClick(dashboard.layoutBinding.overlayImage);
        } else {
            dashboard.mSoundManager.playButtonClick();
        }
    }
}
