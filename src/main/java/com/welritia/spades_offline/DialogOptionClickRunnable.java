/*
 * Performs the chosen pause-dialog option after its press animation. The clicked view is matched
 * by identity against the four views held by DialogOptionTouchListener. Exit closes the dialog and
 * asks for confirmation, help opens the help screen, cancel closes the dialog, and the action view
 * opens table info.
 */
package com.welritia.spades_offline;

import android.content.Intent;
import android.view.View;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.PreferenceManager;

class DialogOptionClickRunnable implements Runnable {
    final DialogOptionTouchListener owner;
    final View clickedView;

    DialogOptionClickRunnable(DialogOptionTouchListener owner, View clickedView) {
        this.owner = owner;
        this.clickedView = clickedView;
    }

    @Override
    public void run() {
        if (clickedView == owner.exitView) {
            PreferenceManager.dismissDialog(owner.activity.pauseDialog);
            // emojiBusy only selects which message the exit confirmation shows; both paths show a
            // confirmation.
            if (owner.activity.emojiBusy) {
                DebugLog.logDebug(">>>>>>>>>>> HHHHHHHHHHHH >>>>>>>>> leave table exit collect boot");
                owner.activity.showExitConfirm(owner.activity.getString(R.string.exit_msg));
            } else {
                DebugLog.logDebug(">>>>>>>>>>> HHHHHHHHHHHH >>>>>>>>> leave table exit ");
                owner.activity.showExitConfirm(owner.activity.getString(R.string.confirmation_msg));
            }
        } else if (clickedView == owner.helpView) {
            PreferenceManager.dismissDialog(owner.activity.pauseDialog);
            // The intent is built from the application context but started from the activity.
            Intent i = new Intent(owner.activity.getApplication(),
                    Activity_Help.class);
            owner.activity.startActivity(i);
            PreferenceManager.dismissDialog(owner.activity.pauseDialog);
        } else if (clickedView == owner.cancelView) {
            // Dismissed directly instead of through PreferenceManager, so pauseDialog must not be
            // null here.
            owner.activity.pauseDialog.dismiss();
        } else if (clickedView == owner.actionView) {
            // Table info is opened before the pause dialog is closed.
            owner.activity.showTableInfoDialog();
            PreferenceManager.dismissDialog(owner.activity.pauseDialog);
        }
    }
}
