/*
 * Full-screen loading dialog that plays a 28-frame animation behind a message. onCreate runs on
 * the first show, inflates the layout and fills the frame table. showWithMessage then shows the
 * window, copies the host activity's system UI flags, sets the text and starts a timer that swaps
 * the image every 80 ms on the UI thread. The host context must be an Activity, because both the
 * frame posting and the flag copy cast to one.
 */
package com.welritia.spades_offline.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welritia.SpadesOffline.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoaderDialog extends Dialog {
    private Context context;
    private MagicTextView messageText;
    private ImageView preloaderImage;
    /**
     * Index of the next frame to show; it wraps back to 0 after the last entry of frameIds.
     */
    private int frameIndex = 0;
    private int[] frameIds;
    private Timer animationTimer;


    public LoaderDialog(Context context) {
        super(context, R.style.Base_Theme_Transparent);
        this.context = context;
    }

    private void startAnimation() {
        try {


            // Any earlier timer is cancelled first, so repeated shows never run two timers that
            // change the same frame index.
            if (animationTimer != null) {
                animationTimer.cancel();
                animationTimer = null;
            }

            animationTimer = new Timer();

            animationTimer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                             preloaderImage.setBackgroundResource(frameIds[frameIndex]);
                            frameIndex++;
                            if (frameIndex >= frameIds.length) {
                                frameIndex = 0;
                            }
                        }
                    });
                }

            }, 0, 80);
        } catch (Exception e) {
            DebugLog.logDebugTagged("GlobalLoader", "startProgress" + e);
        }
    }

    private void stopAnimation() {
        if (animationTimer != null) {
            animationTimer.cancel();
            animationTimer = null;
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
             // Cancelling the timer here stops it from posting frame changes to a dismissed view.
             stopAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * messageText is looked up in onCreate, so this works only after the dialog has been shown
     * once.
     */
    public void setMessage(String message) {
        messageText.setText(message);
    }

    public Context getHostContext() {
        return context;
    }

    public void showWithMessage(String message) {

        try {
            Window window = getWindow();

            // The window is shown without focus so the activity's system UI state, copied right
            // after, is in place before the dialog can take focus; the flag is then cleared so the
            // dialog can receive input.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            super.show();

            getWindow().getDecorView().setSystemUiVisibility(
                    ((Activity) getHostContext()).getWindow().getDecorView().getSystemUiVisibility());

            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
            // If the steps above fail before the window appears, the dialog is still shown the
            // plain way.
            if (!isShowing()) {
                super.show();
            }
        }


        setMessage(message);
        startAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);


        Window window = getWindow();
        if (window != null) {
            AppData.applyWindowFlags(window);
        }

        setContentView(R.layout.loader);

        messageText =  findViewById(R.id.reloading_text);




        preloaderImage =  findViewById(R.id.preloader);

        // Load frames from drawable
        frameIds = new int[]{
                R.drawable.preloader1,
                R.drawable.preloader2,
                R.drawable.preloader3,
                R.drawable.preloader4,
                R.drawable.preloader5,
                R.drawable.preloader6,
                R.drawable.preloader7,
                R.drawable.preloader8,
                R.drawable.preloader9,
                R.drawable.preloader10,
                R.drawable.preloader11,
                R.drawable.preloader12,
                R.drawable.preloader13,
                R.drawable.preloader14,
                R.drawable.preloader15,
                R.drawable.preloader16,
                R.drawable.preloader17,
                R.drawable.preloader18,
                R.drawable.preloader19,
                R.drawable.preloader20,
                R.drawable.preloader21,
                R.drawable.preloader22,
                R.drawable.preloader23,
                R.drawable.preloader24,
                R.drawable.preloader25,
                R.drawable.preloader26,
                R.drawable.preloader27,
                R.drawable.preloader28
        };

        frameIndex = 0;


    }

}
