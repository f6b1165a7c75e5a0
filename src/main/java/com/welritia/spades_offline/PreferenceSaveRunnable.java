/*
 * Runnable that, when run, passes the activity's emojiDialog and the activity itself to
 * PreferenceManager.showDialog. emojiDialog is read when run executes, not when the runnable is
 * built.
 */
package com.welritia.spades_offline;

import com.welritia.spades_offline.util.PreferenceManager;

class PreferenceSaveRunnable implements Runnable {
    final MainActivity activity;

    PreferenceSaveRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PreferenceManager.showDialog(activity.emojiDialog, activity);
    }
}
