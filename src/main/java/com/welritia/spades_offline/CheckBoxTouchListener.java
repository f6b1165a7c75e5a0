package com.welritia.spades_offline;

import android.view.View;
import android.widget.CheckBox;

import com.welritia.spades_offline.util.PreferenceManager;

/**
 * Daily spin dialog buttons: watch plays a rewarded video whose reward spins the wheel, close
 * closes the dialog, and OK (enabled only while the "don't show again" box is checked) saves the
 * choice and closes.
 */
class CheckBoxTouchListener extends DashboardTouchListener {
    final CheckBox checkBox;

    CheckBoxTouchListener(Dashboard dashboard, CheckBox checkBox) {
        super(dashboard);
        this.checkBox = checkBox;
    }

    @Override
    void onClick(View v) {
        if (dashboard.wheelSpinning) {
            return;
        }
        dashboard.mSoundManager.playButtonClick();
        if (v == dashboard.watchVideo) {
            if (Dashboard.videoAdManager != null && Dashboard.videoAdManager.loaded) {
                dashboard.pendingSpin = true;
                Dashboard.videoAdManager.showRewardedAd(dashboard);
            } else {
                dashboard.checkInternet();
                if (Dashboard.videoAdManager != null) {
                    Dashboard.videoAdManager.loadRewardedAd();
                }
            }
        } else if (v == dashboard.btnClose) {
            dashboard.closeSpinDialog();
        } else if (v == dashboard.okButton) {
            PreferenceManager.setMagicSpinShow(checkBox.isChecked());
            dashboard.closeSpinDialog();
        }
    }
}
