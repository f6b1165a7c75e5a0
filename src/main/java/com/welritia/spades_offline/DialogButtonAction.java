/*
 * Runs the action for the photo dialog button that was released, once DialogTouchListener has
 * waited for the click animation to finish. The touched view is matched by identity against the
 * listener's four buttons. Gallery and camera close the dialog and start a picker or capture
 * activity with request code 1 or 2. Avatar switches to the avatar grid, and close only dismisses
 * the dialog.
 */
package com.welritia.spades_offline;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.welritia.spades_offline.util.PreferenceManager;

class DialogButtonAction implements Runnable {

    final DialogTouchListener listener;
    final View touchedView;

    DialogButtonAction(DialogTouchListener listener, View v) {
        this.listener = listener;
        this.touchedView = v;
    }

    @Override
    public void run() {
        if (touchedView == listener.galleryButton) {

            PreferenceManager.dismissDialog(listener.profile.editDialog);

            Intent intent;
            try {
                listener.profile.showAdOnRestart = false;
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");

                listener.profile.startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (touchedView == listener.cameraButton) {
            PreferenceManager.dismissDialog(listener.profile.editDialog);
            Intent intent;
            try {
                listener.profile.showAdOnRestart = false;
                intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                // Request code 2 sends the result to the camera branch of
                // UserProfile.onActivityResult, which reads a thumbnail bitmap from the data
                // extra.
                listener.profile.startActivityForResult(intent, 2);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        } else if (touchedView == listener.avatarButton) {
            listener.profile.editDialog.dismiss();
            listener.profile.showAvatarDialog();

        } else if (touchedView == listener.closeButton) {
            PreferenceManager.dismissDialog(listener.profile.editDialog);
        }
    }
}
