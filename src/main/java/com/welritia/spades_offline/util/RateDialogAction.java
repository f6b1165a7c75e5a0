/*
 * Runs the chosen rate-dialog action after the press animation by matching the pressed view, by
 * identity, against the listener's three views.
 */
package com.welritia.spades_offline.util;

import android.view.View;

class RateDialogAction implements Runnable {
    final View clickedView;
    final RateDialogTouchListener listener;

    RateDialogAction(RateDialogTouchListener rateDialogTouchListener, View view) {
        this.listener = rateDialogTouchListener;
        this.clickedView = view;
    }

    @Override
    public void run() {
        if (this.clickedView == this.listener.rateNowView) {
            // Rate Now logs an event named with the listener's label, opens the rating page,
            // stores the clicked flag and dismisses.
            this.listener.appData.logFirebaseEvent(AppData.rateUsTitle, this.listener.label + " Rate Now");
            this.listener.appData.openRatePage(this.listener.activity);
            PreferenceManager.setIsClicked(true);
            PreferenceManager.dismissDialog(this.listener.appData.rateUsDialog);
        } else if (this.clickedView == this.listener.neverView) {
            // Never logs its own event, sets the button-clicked and rated flags, then dismisses.
            this.listener.appData.logFirebaseEvent(AppData.rateUsTitle, this.listener.label + " Rate Never");
            PreferenceManager.setGetBtnClicked(true);
            PreferenceManager.setIsRated(true);
            PreferenceManager.dismissDialog(this.listener.appData.rateUsDialog);
        } else if (this.clickedView == this.listener.laterView) {
            // Later only dismisses, with no event and no stored flag.
            PreferenceManager.dismissDialog(this.listener.appData.rateUsDialog);
        }
    }
}
