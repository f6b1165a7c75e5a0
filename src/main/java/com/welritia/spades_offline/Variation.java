/*
 * Mode selection screen. Five icons share one touch listener that animates the press, cancels it
 * if the finger leaves the icon, ignores touches for a second after the last release, and on a
 * clean release calls onButtonClick once the click animation ends. Each mode button first runs
 * checkChipsAndSetBet, which sets the static selectedBet from the chip balance or shows an
 * out-of-chips dialog, then starts MainActivity with mode, point and bet extras and closes this
 * screen; the close button only finishes.
 */
package com.welritia.spades_offline;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.ImageRowBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.SoundManager;

public class Variation extends BaseAdActivity {
    ImageRowBinding binding;
    /**
     * Parallel to levelThresholds: the loop indexes levelThresholds by levelNames.length, so both
     * arrays must have the same length; only that length is read here.
     */
    private static String[] levelNames = {"Rookie", "Talented", "Big Dog", "Expert", "Master", "Star", "Pro", "Whales"};
    /**
     * Ascending order matters: the downward scan stops at the first fit, which is then the largest
     * threshold the chips allow.
     */
    private static long[] levelThresholds = {500, 1000, 2500, 5000, 10000, 25000, 50000, 100000};
    AppData feedback = AppData.getInstance();
    private SoundManager sessionHelper;

    /**
     * Static, so the value outlives this activity instance; it is reset to 0 only after a mode
     * launches.
     */
    private static long selectedBet = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionHelper = SoundManager.getInstance(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_variation);

        setupTouchListeners();

        sessionHelper.playScreenOpen();
    }

    /**
     * Returns true when at least 500 chips are held, leaving selectedBet set. Example with 12000
     * chips: 100000 down to 2500 all exceed 12000 when multiplied by 5, while 1000 needs only
     * 5000, so selectedBet becomes 1000.
     */
    private boolean checkChipsAndSetBet() {
        DebugLog.logDebug("decide chips value "+PreferenceManager.getChips()+" "+selectedBet);
        // pick the highest bet whose value is at most a fifth of the chips
        for (int i = levelNames.length - 1; i >= 0; i--) {
            long threshold = levelThresholds[i];
            if (5 * threshold <= PreferenceManager.getChips()) {
                selectedBet = threshold;
                DebugLog.logDebug("decide : condition "+selectedBet);
                break;
            }
        }

        // Balances from 500 to 2499 fit no level, since the lowest needs 2500, so they get the 500
        // floor.
        if(selectedBet == 0 && PreferenceManager.getChips() >= 500){
            selectedBet = 500;
        }

        // Below 500 chips no bet applies; the dialog offers to buy chips and false keeps the
        // caller from starting a game.
        if (PreferenceManager.getChips() < 500) {
            feedback.showAlertDialog(this, "Out Of Chips", "You Don't Have Enough Chips! Buy Now..!", "Buy Chips",
                    "", "", true, false, false, true,3);
            return false;
        }
        return true;
    }

    /**
     * Set on each release, not on press, so the one-second lockout counts from the last lift of a
     * finger.
     */
    private long lastTouchTime = 0;

    private void setupTouchListeners() {
        binding.topLeftIcon.setOnTouchListener(touchListener);
        binding.bottomLeftIcon.setOnTouchListener(touchListener);
        binding.topRightIcon.setOnTouchListener(touchListener);
        binding.bottomMiddleIcon.setOnTouchListener(touchListener);
        binding.bottomRightIcon.setOnTouchListener(touchListener);
    }
    /**
     * Press state shared by all five icons, since they use one listener instance.
     */
    boolean cancelled = false;
    boolean pressed;
    Rect touchBounds;
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // During the lockout every event, DOWN included, is dropped without animation or
            // sound.
            if (SystemClock.elapsedRealtime() - lastTouchTime < 1000) {
                // ignore touches within a second of the last tap
                return false;
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                cancelled = false;
                pressed = true;
                feedback.animateClick(v);

                // getLeft, getTop, getRight and getBottom are relative to the parent, so the
                // bounds are in parent coordinates.
                touchBounds = new Rect(
                        v.getLeft(),
                        v.getTop(),
                        v.getRight(),
                        v.getBottom()
                );
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The release animation and click sound run on every release, cancelled or not.
                feedback.animateTouchCancel(v);

                if (sessionHelper != null) sessionHelper.playButtonClick();
                pressed = false;
                lastTouchTime = SystemClock.elapsedRealtime();
                if (cancelled) {
                    DebugLog.logDebug("Cancelled.......!");
                } else {
                    // onButtonClick is delayed by the click animation's duration so the press
                    // animation finishes before the screen changes.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onButtonClick(v);
                        }
                    }, feedback.animDuration);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!cancelled && touchBounds != null) {

                    // Event coordinates are view-local, so adding left and top converts them to
                    // parent coordinates. Example: a view at left 100 and width 50 gives bounds
                    // 100 to 150; a move at x 60 maps to 160 and cancels the press.
                    int moveX = v.getLeft() + (int) event.getX();
                    int moveY = v.getTop() + (int) event.getY();

                    if (!touchBounds.contains(moveX, moveY)) {
                        cancelled = true;
                        DebugLog.logDebug("111 Outside the view........!");
                        feedback.animateTouchCancel(v);
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // The system took over the gesture; marking it cancelled blocks any click until
                // the next DOWN resets the flag.
                cancelled = true;
                DebugLog.logDebug("111 Outside the view........!");
                feedback.animateTouchCancel(v);
            }
            // Returning false lets the view's own touch handling run; later MOVE and UP events
            // arrive here only if that handling consumes the DOWN.
            return false;
        }
    };

    /**
     * Dispatches on view id; an id matching no case does nothing. The four mode cases differ only
     * in the modetype extra and log text.
     */
    public void onButtonClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.solo_frm:
                Log.e("solo_frm", "11111111111111");
                if (checkChipsAndSetBet()) {
                    Log.e("solo_frm", "22222222222222");
                    DebugLog.logDebug("_MAINACT : db 1517");
                    AppData.tasks.clear();
                    intent = new Intent(getApplication(), MainActivity.class);
                    intent.putExtra("modetype", "SOLO");
                    intent.putExtra("point", "-150/100");
                    // botvalue carries the bet as decimal text, for example 1000 becomes "1000",
                    // not as a long.
                    intent.putExtra("botvalue", "" + selectedBet);
                    startActivity(intent);
                    // Reset after the launch so the next chip check starts from 0.
                    selectedBet = 0;
                    finish();
                }
                break;
            case R.id.whize_frm:
                // Same flow as the solo case, with modetype WHIZ.
                if (checkChipsAndSetBet()) {
                    AppData.tasks.clear();
                    DebugLog.logDebug("_MAINACT : db 1490");
                    intent = new Intent(getApplication(), MainActivity.class);
                    intent.putExtra("modetype", "WHIZ");
                    intent.putExtra("point", "-150/100");
                    intent.putExtra("botvalue", "" + selectedBet);
                    startActivity(intent);
                    selectedBet = 0;
                    finish();
                }
                break;
            case R.id.suiside_frm:
                if (checkChipsAndSetBet()) {
                    AppData.tasks.clear();
                    DebugLog.logDebug("_MAINACT : db 1474");
                    intent = new Intent(getApplication(), MainActivity.class);
                    intent.putExtra("modetype", "SUICIDE");
                    intent.putExtra("point", "-150/100");
                    intent.putExtra("botvalue", "" + selectedBet);
                    startActivity(intent);
                    selectedBet = 0;
                    finish();
                }
                break;
            case R.id.mirror_frm:
                if (checkChipsAndSetBet()) {
                    AppData.tasks.clear();
                    DebugLog.logDebug("_MAINACT : db 1504");
                    intent = new Intent(getApplication(), MainActivity.class);
                    intent.putExtra("modetype", "MIRROR");
                    intent.putExtra("point", "-150/100");
                    intent.putExtra("botvalue", "" + selectedBet);
                    startActivity(intent);
                    selectedBet = 0;
                    finish();
                }
                break;
            // Closing skips the chip check and launches nothing.
            case R.id.btn_close:
                Log.e("VariationTest", " Close Clicked");
                finish();
                break;
        }
    }
}
