/*
 * Lets the player set up a table by choosing a mode in group1, a point value in group2 and a bet
 * on a seek bar, then starts MainActivity with those choices. onCreate derives the seek bar's
 * maximum and progressStep from the chip count, and each progress change writes progress ×
 * progressStep as the bot value into the UiStrings object given to the binding. On create_table,
 * the text in botValueText has its commas removed, is parsed and sent as the "botvalue" extra, but
 * only when the player has at least 500 chips; otherwise an out-of-chips alert is shown. Both
 * buttons use touchListener, which animates presses, ignores touches within a second of the last
 * release, cancels a press that slides off the button and runs the click after the animation
 * delay.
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
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.SettingsBinding3;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;

public class PlayOnTableScreen extends BaseAdActivity {
    SettingsBinding3 binding;
    boolean isPressing;
    /**
     * Chips per seek bar unit, 500 unless onCreate picks a larger step; the bot value is progress
     * × progressStep.
     */
    long progressStep = 500;
    /**
     * Set when the current press leaves the button or is cancelled, so the release does not
     * trigger a click.
     */
    boolean cancelled = false;
    TableConfig tableConfig;
    private SoundManager adHelper;
    /**
     * Time of the last release, from elapsedRealtime, used to drop touches that come within 1000
     * ms.
     */
    private long lastTouchTime;
    private UiStrings prefs = UiStrings.getInstance();
    /**
     * Indexed by the position of the checked radio button in group1, so the button order must
     * match this array.
     */
    private String[] modeNames = {"NORMAL", "SOLO", "SUICIDE", "WHIZ", "MIRROR"};
    /**
     * Indexed by the position of the checked radio button in group2, in the same order as its
     * buttons.
     */
    private String[] pointValues = {"-150/100", "-200/150", "-200/200", "-250/250", "-250/300"};
    private int selectedMode = 0;
    private long halfChips=0;
    AppData settings;
    Rect touchRect;
    private int botValue = 500;

    /**
     * Handles the clicks on the buttons of this screen.
     *
     * @param view The view that was clicked.
     */

    private void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.create_table:

                // A zero bot value stops table creation before anything is read.
                if(botValue == 0){
                    return;
                }

                int buttonId = binding.group1.getCheckedRadioButtonId();
                View radioButton = binding.group1.findViewById(buttonId);
                // The child index of the checked button, not its id, selects the mode name.
                selectedMode = binding.group1.indexOfChild(radioButton);
                String selectedModeValue = modeNames[selectedMode];

                int buttonId2 = binding.group2.getCheckedRadioButtonId();
                View radioButton2 = binding.group2.findViewById(buttonId2);
                // selectedMode is reused here to hold the group2 index that picks the point value.
                selectedMode = binding.group2.indexOfChild(radioButton2);
                String selectedPointValue = pointValues[selectedMode];

                // Creating a table needs at least 500 chips, the smallest bet step.
                if (PreferenceManager.getChips() >= 500) {
                    AppData.tasks.clear();
                    // The shown value may carry thousands separators, e.g. "12,500" becomes 12500
                    // before parsing.
                    if(binding.botValueText.getText().toString().contains(",")){
                        botValue = Integer.parseInt(binding.botValueText.getText().toString().replace(",",""));
                        Log.e("PlayTableTest"," 1 Create Table Clicked  Final Value : "+botValue);
                    }else {
                        botValue = Integer.parseInt(""+binding.botValueText.getText().toString());
                        Log.e("PlayTableTest"," 2 Create Table Clicked  Final Value : "+botValue);
                    }
                    Log.e("PlayTableTest","  Create Table Clicked  Final Value : "+botValue);
                    // All three extras are sent as strings, including the bot value.
                    Intent gameIntent = new Intent(getApplication(), MainActivity.class);
                    gameIntent.putExtra("modetype", selectedModeValue);
                    gameIntent.putExtra("point", selectedPointValue);
                    gameIntent.putExtra("botvalue", ""+botValue);
                    startActivity(gameIntent);
                    finish();
                } else {
                    settings.showAlertDialog(this, "Out Of Chips","You Don't Have Enough Chips! Buy Now..!", "Buy Chips", "","", true, false, false, true, 3);
                }
                break;

            case R.id.btn_close:
                finish();
                break;
        }
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(final View view, MotionEvent motionEvent) {
            // Any event within one second of the previous release, including a new press, is
            // dropped and the touch is not consumed.
            if (SystemClock.elapsedRealtime() - lastTouchTime < 1000) {
                return false;
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                cancelled = false;

                isPressing = true;
                settings.animateClick(view);
                // The button's bounds in its parent's coordinates, which later moves are tested
                // against.
                touchRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                settings.animateTouchCancel(view);

                if (adHelper != null) {
                    adHelper.playButtonClick();
                }
                isPressing = false;
                lastTouchTime = SystemClock.elapsedRealtime();

                if (cancelled) {
                    DebugLog.logDebug("Cancelled.......!");
                } else {
                    // The click is posted on the main looper so it runs on the UI thread after the
                    // delay.
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Click handling waits settings.animDuration so the release animation can play
                    // first; a slide off the view sets cancelled and no click fires.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onButtonClick(view);
                        }
                    }, settings.animDuration);
                }

            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (!cancelled) {
                    if (touchRect != null) {
                        // The touch point is moved from the view's own coordinates into the
                        // parent's by adding left and top; e.g. left 100 and x 250 give 350, which
                        // cancels the press when the right edge is 300.
                        if (!touchRect.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                            cancelled = true;
                            DebugLog.logDebug("111 Outside the view........!");
                            settings.animateTouchCancel(view);
                        }
                    }
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                cancelled = true;
                DebugLog.logDebug("111 Outside the view........!");
                settings.animateTouchCancel(view);
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    };
    private void bindTouchListeners() {
        findViewById(R.id.btn_close).setOnTouchListener(touchListener);
        findViewById(R.id.create_table).setOnTouchListener(touchListener);
    }

    /**
     * Empty object handed to the binding as its tableConfig variable.
     */
    public class TableConfig {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.play_on_table);
        settings = AppData.getInstanceWithContext(this);
        tableConfig = new TableConfig();
        binding.setTableConfig(tableConfig);
        adHelper = SoundManager.getInstance(this);
        long progress_max = 0L;
        // The bet range is from one step up to about half the chips. For example, 20,000 chips
        // gives half = 10,000 and diff = 1,000, so the step is 1,000 and max = (10,000 - 10,000) /
        // 1,000 + 10 = 10.
        if(PreferenceManager.getChips() >= 1000){
            halfChips = PreferenceManager.getChips() / 2;
            if(halfChips>1000000){
                // When half the chips exceed 1,000,000, the bar has 10 steps of 100,000, so the
                // top bet is 1,000,000.
                progress_max = 10;
                progressStep = 100000;
            }else {
                long diff = halfChips / 10;
                if (diff < 500) {
                    // For 1,000 to 9,999 chips the step stays 500; e.g. 3,000 chips gives half
                    // 1,500, half / 10 = 150, so max = 1,500 / 500 = 3 and the top bet is 1,500.
                    diff = halfChips / 500;
                    progressStep = 500;
                    progress_max = diff;
                }else{
                    // The step is a tenth of half the chips rounded down to a multiple of 500;
                    // e.g. 33,000 chips gives half 16,500, step 1,500 and max = (16,500 - 15,000)
                    // / 1,500 + 10 = 11, so the top bet is 16,500.
                    progressStep = (diff / 500) * 500;
                    long mT = progressStep * 10;
                    progress_max = ((halfChips - mT) / progressStep) + 10;
                }
            }
            DebugLog.logDebug("progress_max "+progress_max);
        }else if(PreferenceManager.getChips()>=500 && PreferenceManager.getChips()<1000) {
            // From 500 to 999 chips there is one 500-chip step.
            progress_max = 1;
            progressStep = 500;
        }else {
            // Below 500 chips progress_max stays 0 and the alert is shown instead.
            settings.showAlertDialog(this, getString(R.string.out_of_chips), getString(R.string.buy_chips_msg), getString(R.string.buy_chips), "", "", true, false, false, true, 3);
        }
        bindTouchListeners();
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A zero progress is raised to 1, so the bet is never below one step; setProgress
                // calls this listener again with 1.
                if(progress==0){
                    binding.seekBar.setProgress(1);
                    progress = 1;
                }
                // progress is widened to long by the multiplication; e.g. progress 3 with step 500
                // gives 1500.
                long progressVal = progress*progressStep;
                DebugLog.logDebug("Progress "+progress);
                prefs.setBotValue(String.valueOf(progressVal));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging the bar with fewer than 500 chips brings up the out-of-chips alert.
                if(PreferenceManager.getChips()<500) {
                    settings.showAlertDialog(PlayOnTableScreen.this, "Out Of Chips", "You Don't Have Enough Chips! Buy Now..!", "Buy Chips", "", "", true, false, false, true, 3);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        adHelper.playScreenOpen();
        // With exactly 500 chips or fewer the bar is fixed at max 1 and progress 1, which is one
        // step of the default 500.
        if (PreferenceManager.getChips() > 500) {
            if (binding.seekBar != null) {
                // progress_max is cast to int for setMax; the largest value the code sets is 10
                // for the big-stack case.
                binding.seekBar.setMax((int) progress_max);
                binding.seekBar.setProgress(1);
            }
        }else{
            if (binding.seekBar != null) {
                binding.seekBar.setMax(1);
                binding.seekBar.setProgress(1);
            }
        }
        // The binding receives the UiStrings object that the seek bar listener updates.
        binding.setUiStrings(prefs);
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
