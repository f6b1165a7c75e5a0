/*
 * Puts its subclasses into sticky immersive fullscreen and tracks whether an ad should show when
 * the app comes back. enableImmersiveMode applies the flags on creation and applies them again
 * whenever the system clears fullscreen, and onWindowFocusChanged applies them on every focus
 * change. onUserLeaveHint sets showAdOnRestart after a 500 ms delay unless the foreground flag is
 * set, and onRestart clears it.
 */
package com.welritia.spades_offline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.welritia.spades_offline.util.PreferenceManager;

public class BaseAdActivity extends Activity {

    protected boolean showAdOnRestart = false;

    /**
     * Reads the shared foreground flag from PreferenceManager; a true value keeps onUserLeaveHint
     * from setting showAdOnRestart.
     */
    private boolean isAdsDisabled() {
        return PreferenceManager.appInForeground;
    }

    // Enable fullscreen / hide navigation bar
    private void enableImmersiveMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // Sticky immersive mode
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;

            getWindow().getDecorView().setSystemUiVisibility(uiOptions);

            // Listen for visibility change and reapply immersive mode
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                // Reapplies the flags only when the fullscreen bit was cleared, for example after
                // the user swipes the bars in, so the listener does not react to its own updates.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(uiOptions);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableImmersiveMode();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared on every restart, so it lasts only from one leave to the next
        // return.
        if (showAdOnRestart) {
            showAdOnRestart = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        final Handler handler = new Handler(Looper.getMainLooper());
        // The check runs 500 ms after the user leaves, so it reads the foreground flag as it
        // stands at that moment, not at the moment of leaving.
        handler.postDelayed(() -> {
            if (!isAdsDisabled()) {
                showAdOnRestart = true;
            }
        }, 500);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        View decorView = getWindow().getDecorView();
        // Runs on both gaining and losing focus and restores the same flags that
        // enableImmersiveMode sets.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // Sticky immersive mode
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
    }
}
