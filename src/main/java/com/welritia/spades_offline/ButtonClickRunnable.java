/*
 * Carries out a button's action in the exit dialog after its press animation. The action is chosen
 * by comparing the clicked view, by identity, with the three views held by ButtonTouchListener.
 * The exit view may show an interstitial, closes the dialog, marks the game as exited, messages
 * Dashboard's handler and finishes the activity. The option and cancel views only close the
 * dialog.
 */
package com.welritia.spades_offline;

import android.os.Message;
import android.view.View;

import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.PreferenceManager;

class ButtonClickRunnable implements Runnable {
    final ButtonTouchListener owner;
    final View clickedView;

    ButtonClickRunnable(ButtonTouchListener owner, View clickedView) {
        this.owner = owner;
        this.clickedView = clickedView;
    }

    @Override
    public void run() {
        // Handle the click actions here
        if (clickedView == owner.exitView) {
            DebugLog.logDebug(">>>>>>>>>>>>>>>>>>>>>   111000" + PreferenceManager.isShowAd());
            // Requires ads enabled and an interstitial that exists and has loaded. A null
            // interstitialAds is skipped, not dereferenced.
            if (PreferenceManager.isShowAd() && AppData.interstitialAds != null && AppData.interstitialAds.isLoaded()) {
                DebugLog.logDebug(">>>>>>>>>>>>>>>>>>>>>   showIntresitialAd");
                owner.activity.alertHelper.showInterstitial(owner.activity);
            }
            PreferenceManager.dismissDialog(owner.activity.exitDialog2);
            // Set before finish() so code that reads AppData after this activity closes sees the
            // exit.
            AppData.exitedFromGame = true;
            // Dashboard's handler may be null, for example if that screen has not set it. In that
            // case no message is sent.
            if (Dashboard.uiHandler != null) {
                Message msgObj = new Message();
                msgObj.what = 10888;
                Dashboard.uiHandler.sendMessage(msgObj);
            }

            // Finishing comes last, so the dialog dismissal and the Dashboard message happen while
            // the activity is still alive.
            owner.activity.finish();
        } else if (clickedView == owner.optionView) {
            PreferenceManager.dismissDialog(owner.activity.exitDialog2);
            // When the game has not started, this only logs; nothing else depends on isGameStarted
            // here.
            if (!owner.activity.isGameStarted) {
                DebugLog.logDebug("check GameIs Started Array ");
            }
        } else if (clickedView == owner.cancelButton) {
            PreferenceManager.dismissDialog(owner.activity.exitDialog2);
            if (!owner.activity.isGameStarted) {
                DebugLog.logDebug("check GameIs Started Array ");
            }
        }
    }
}
