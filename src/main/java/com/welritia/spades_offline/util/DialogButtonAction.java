/*
 * Runs a dialog button's action once its press animation has finished. It compares the pressed
 * view by identity with the views held by its DialogTouchListener. On a match it plays the click
 * sound and dismisses the shared alert dialog. For the primary view it may also leave the activity
 * or open Buy_Chips_new.
 */
package com.welritia.spades_offline.util;

import android.content.Intent;
import android.view.View;

import com.welritia.spades_offline.Buy_Chips_new;

/**
 * DialogTouchListener posts this with the view that received the completed press, and every
 * setting is read back from that listener.
 */
class DialogButtonAction implements Runnable {
    final View clickedView;
    final DialogTouchListener listener;

    DialogButtonAction(DialogTouchListener dialogTouchListener, View view) {
        this.listener = dialogTouchListener;
        this.clickedView = view;
    }

    @Override
    public void run() {
        // The checks run in this order, so a view registered under two roles takes the first one
        // that matches, and a view matching none does nothing.
        if (this.clickedView == listener.primaryView) {
            this.listener.soundManager.playButtonClick();
            this.listener.appData.alertDialog.dismiss();
            // actionType 1 finishes the activity, 2 opens Buy_Chips_new and keeps the activity, 3
            // opens it and then finishes, and any other value only dismisses.
            if (this.listener.actionType == 1) {
                this.listener.activity.finish();
                return;
            } else if (this.listener.actionType == 2) {
                Intent i = new Intent(listener.activity, Buy_Chips_new.class);
                this.listener.activity.startActivity(i);
                return;
            } else if (this.listener.actionType == 3) {
                Intent i = new Intent(listener.activity, Buy_Chips_new.class);
                this.listener.activity.startActivity(i);
                this.listener.activity.finish();
                return;
            } else {
                return;
            }
        } else if (this.clickedView == listener.secondaryView) {
            this.listener.soundManager.playButtonClick();
            this.listener.appData.alertDialog.dismiss();
            return;
        } else if (this.clickedView == listener.tertiaryView) {
            this.listener.soundManager.playButtonClick();
            this.listener.appData.alertDialog.dismiss();
            return;
        } else if (this.clickedView == listener.button) {
            this.listener.soundManager.playButtonClick();
            this.listener.appData.alertDialog.dismiss();
            return;
        } else {
            return;
        }
    }
}
