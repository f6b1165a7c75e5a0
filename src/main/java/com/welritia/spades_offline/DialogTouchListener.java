/*
 * Handles touches on the photo dialog's buttons and keeps its press state in fields of the
 * UserProfile it holds, so it shares lastTouchTime, touchBounds and touchCancelled with the
 * activity's own listener. DOWN animates the press and records the view's bounds. A MOVE outside
 * those bounds, or a CANCEL, marks the press as cancelled. UP plays a click and stamps the time,
 * then, unless the press was cancelled, posts a DialogButtonAction to the main thread after the
 * animation duration.
 */
package com.welritia.spades_offline;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;

class DialogTouchListener implements View.OnTouchListener {

    final UserProfile profile;
    final MagicTextView galleryButton;
    final MagicTextView cameraButton;
    final MagicTextView avatarButton;
    final Button closeButton;

    DialogTouchListener(UserProfile profile, MagicTextView button1, MagicTextView button2, MagicTextView button3, Button close) {
        this.profile = profile;
        this.galleryButton = button1;
        this.cameraButton = button2;
        this.avatarButton = button3;
        this.closeButton = close;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        // Any event within one second of the last release is ignored, so a quick second tap fires
        // nothing; returning false leaves the event to the view.
        if (SystemClock.elapsedRealtime() - profile.lastTouchTime < 1000L) {

            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            profile.touchCancelled = false;
            profile.uiHelper.animateClick(v);
            profile.touchBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            profile.uiHelper.animateTouchCancel(v);
            if (profile.utils != null) {
                profile.utils.playButtonClick();
            }
            // The time is stamped on every release, cancelled or not, which starts the one-second
            // block.
            profile.lastTouchTime = SystemClock.elapsedRealtime();
            if (profile.touchCancelled)
                DebugLog.logDebug("Cancelled.......!");
            else
                new Handler(Looper.getMainLooper()).postDelayed(new DialogButtonAction(this, v), profile.uiHelper.animDuration);

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!profile.touchCancelled && profile.touchBounds != null) {
                // getX and getY are relative to the view, so adding its left and top moves the
                // point into the parent coordinates the bounds were saved in; for example, left
                // 100 plus x 150 gives 250, which lies outside bounds ending at 200.
                if (!profile.touchBounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    profile.touchCancelled = true;
                    DebugLog.logDebug("111 Outside the view........!");
                    profile.uiHelper.animateTouchCancel(v);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            profile.touchCancelled = true;
            DebugLog.logDebug("111 Outside the view........!");
            profile.uiHelper.animateTouchCancel(v);

        }
        return false;
    }
}
