/*
 * Runs the five-day daily bonus streak screen. onCreate loads the reward table and keeps or resets
 * the streak depending on whether the last collection was the day before. It then derives today's
 * slot and amount and marks past, current and next days. A debounced touch listener delays each
 * button action until the press animation ends. Collecting advances and saves the streak count,
 * sends ten chips flying along a curved path and notifies the Dashboard handler. The static
 * messageHandler receives the doubled video payout and the show/hide signals for the video button,
 * and the path listener uses it to close the screen after the last chip lands.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.DailyBonusBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;

import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONArray;

public class DailyBonusScreen extends BaseAdActivity {
    private ImageView[] checkViews;
    /**
     * Days already collected in the current streak, 0 to 4 after onCreate's clamp.
     */
    private int collectCount;
    AppData gameData;
    private SoundManager effects;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP by touchListener.
     */
    boolean pressed;
    /**
     * The pressed button's bounds in parent coordinates, captured on ACTION_DOWN; a move outside
     * them cancels the press.
     */
    Rect pressBounds;
    private TextView[] dayLabels, amountLabels;
    private ImageView[] iconViews;
    /**
     * Default per-day rewards, replaced from AppData.dailyBonusChips in onCreate when it has more than
     * four entries.
     */
    long[] bonusValues = {100, 250, 500, 1000, 1500};
    private long lastTouchTime = 0;
    /**
     * True once the current press left the button or was cancelled, which suppresses the click on
     * release.
     */
    boolean cancelled = false;
    DailyBonusBinding binding;
    @SuppressLint("StaticFieldLeak")
    public static Handler messageHandler;
    Handler uiHandler;
    /**
     * Ten chip views reused for each burst; startChipAnimation's loop of ten and the listeners'
     * last-index checks depend on this length.
     */
    ImageView[] chipImages = new ImageView[10];
    /**
     * Slot shown as today, set equal to collectCount in onCreate.
     */
    private int todayIndex;
    /**
     * Today's reward; the video path pays twice this.
     */
    private long bonusAmount;
    
    private UiStrings textValues = UiStrings.getInstance();


    private void bindTouchListeners() {
        binding.btnClose.setOnTouchListener(touchListener);
        binding.collectImg.setOnTouchListener(touchListener);
        binding.dbCollectImg.setOnTouchListener(touchListener);
    }

    /**
     * Walks slots 0 to collectCount: earlier slots are dimmed and checked as collected, the last
     * one is today, and the slot after it is labelled tomorrow. For example, collectCount 2 marks
     * slots 0 and 1 collected, slot 2 today and slot 3 tomorrow.
     */
    private void updateDayViews() {
        for (int i = 0; i <= collectCount; i++) {
            if (i == todayIndex) {
                dayLabels[i].setText(getString(R.string.today));
                textValues.setTodayAmount("" + bonusAmount);
                textValues.setDoubleAmount("" + (bonusAmount * 2));

                // At collectCount 4 there is no slot 5, so tomorrow wraps to slot 0 and the cycle
                // restarts.
                if (collectCount != 4) {
                    dayLabels[i + 1].setText(getString(R.string.tomorrow));
                    dayLabels[i + 1].setVisibility(View.VISIBLE);
                } else {
                    dayLabels[0].setText(getString(R.string.tomorrow));
                    dayLabels[0].setVisibility(View.VISIBLE);
                }

            } else {
                dayLabels[i].setText(getString(R.string.collected));
                dayLabels[i].setAlpha(0.5f);
                amountLabels[i].setAlpha(0.5f);
                checkViews[i].setVisibility(View.VISIBLE);
                iconViews[i].setAlpha(0.5f);
            }
        }
    }

    /**
     * Returns false for every event so the view's own touch handling still runs.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressWarnings("deprecation")
        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            // Ignore touches within a second of the last release
            if (SystemClock.elapsedRealtime() - lastTouchTime < 1000)
                return false;

            // A press starts the press animation and records the bounds that later moves are
            // tested against.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                cancelled = false;
                pressed = true;
                gameData.animateClick(v);
                pressBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                gameData.animateTouchCancel(v);
                if (effects != null)
                    effects.playButtonClick();

                pressed = false;
                // The release time drives the one-second debounce at the top of onTouch.
                lastTouchTime = SystemClock.elapsedRealtime();

                if (cancelled) {
                    DebugLog.logDebug("Cancelled.......!");
                } else {
                    // The click is delayed by animDuration on the main looper so the release
                    // animation plays before the action.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onButtonClick(v);
                        }
                    }, gameData.animDuration);
                }

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!cancelled) {
                    // Adding the view's left and top turns view-local event coordinates into
                    // parent space to match pressBounds; e.g. a button at left 100 with event x -5
                    // tests 95, outside a rect starting at 100.
                    if ((pressBounds != null) &&
                            (pressBounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY()) == false)) {
                        cancelled = true;
                        DebugLog.logDebug("111 Outside the view........!");
                        gameData.animateTouchCancel(v);
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A system cancel is treated like leaving the button.
                cancelled = true;
                DebugLog.logDebug("111 Outside the view........!");
                gameData.animateTouchCancel(v);
            }
            return false;
        }
    };

    /**
     * Dispatches on the view id: close finishes the screen, collect pays today's amount at once,
     * and the video button opens a rewarded ad only when online and an ad is loaded, otherwise it
     * shows a no-internet alert.
     */
    private void onButtonClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_close) {
            if (id != R.id.collect) {
                if (id == R.id.db_collect) {
                    Log.e("DAILY_BONUS", "       11111111111111111          " + (bonusAmount * 2));
                    if (PreferenceManager.isNetworkConnected()) {
                        gameData.logFirebaseEvent(AppData.dailyBonusLabel, "Day " + gameData.dbCollectCount + " Video Collect");
                        // With no loaded ad the tap does nothing; AppData.isDailyBonusVideo is set
                        // just before the ad is shown.
                        if (Dashboard.videoAdManager != null && Dashboard.videoAdManager.loaded) {
                            AppData.isDailyBonusVideo = true;
                            Dashboard.videoAdManager.showRewardedAd(this);
                        }
                    } else
                        gameData.showAlertDialog(this,
                                getResources().getString(R.string.No_internet_title),
                                getResources().getString(R.string.No_internet_msg),
                                "OK", "", "", true, false,
                                false, false, 0);
                }
            } else {
                // Disabled first so a second tap cannot collect twice while the chips fly.
                binding.collectImg.setEnabled(false);
                gameData.dbCollectCount++;
                // The event logs the incremented count before the wrap, so 4 becomes 5, is logged
                // as Day 5, then wraps to 0.
                gameData.logFirebaseEvent(AppData.dailyBonusLabel, "Day " + gameData.dbCollectCount + " Normal Collect");

                if (gameData.dbCollectCount > 4)
                    gameData.dbCollectCount = 0;

                PreferenceManager.setDbCount(gameData.dbCollectCount);
                startChipAnimation(binding.extraText2, false, (int) binding.magicChip.getX(), (int) binding.magicChip.getY(), (int) binding.videoIcon.getX(), (int) binding.videoIcon.getY(), bonusAmount);

                Log.e("DAILY_BONUS", "======DailyBonus===>>>>>>>" + gameData.currentDay);
                // currentDay is saved as the collect day that the next onCreate compares against
                // to keep or reset the streak.
                PreferenceManager.setDbCollectDay(gameData.currentDay);
                PreferenceManager.setSetDbCollected(true);
                PreferenceManager.setDbDate(Calendar.getInstance().get(Calendar.DATE));
                PreferenceManager.setPendingChips(0);

                DebugLog.logDebug(">>>>>>> HHHHHHHHH GetDBCollectCount >> " + PreferenceManager.getDbCount() + " >> GetDBCollectDay >> " + PreferenceManager.getDbCollectDay() + " >> myData.DbcollectCount >> " + gameData.dbCollectCount + " >> myData.currentDay >> " + gameData.currentDay);

                Log.e("DAILY_BONUS", "        collected          " + bonusAmount);
                AppData.chipsCollected = true;
                if (Dashboard.uiHandler != null) {
                    Log.e("DAILY_BONUS", "       set handler in collected          " + bonusAmount);
                    // The amount reaches the Dashboard as msg.obj, boxed as a Long.
                    Message msg = new Message();
                    msg.what = 10222;
                    msg.obj = bonusAmount;
                    Dashboard.uiHandler.sendMessage(msg);
                }
                if (PreferenceManager.isNetworkConnected())
                    ServerApi.syncDataToServer();

            }
        } else {
            finish();
        }
    }

    /**
     * Fills the five-slot arrays in day order, so index i refers to the same day across labels,
     * icons, amounts and check marks. onCreate must allocate all four arrays before this runs.
     */
    private void initViews() {
        dayLabels[0] = binding.day1Text;
        dayLabels[1] = binding.day2Text;
        dayLabels[2] = binding.day3Text;
        dayLabels[3] = binding.day4Text;
        dayLabels[4] = binding.day5Text;

        iconViews[0] = binding.day1Img;
        iconViews[1] = binding.day2Img;
        iconViews[2] = binding.day3Img;
        iconViews[3] = binding.day4Img;
        iconViews[4] = binding.day5Img;

        amountLabels[0] = binding.dayHeaderText;
        amountLabels[1] = binding.coinsText;
        amountLabels[2] = binding.gemsText;
        amountLabels[3] = binding.bonusText;
        amountLabels[4] = binding.titleText;

        checkViews[0] = binding.cliemed1Img;
        checkViews[1] = binding.cliemed2Img;
        checkViews[2] = binding.cliemed3Img;
        checkViews[3] = binding.cliemed4Img;
        checkViews[4] = binding.cliemed5Img;

        // Shows the stored chip total before any animation changes it.
        binding.extraText2.setText(String.valueOf(PreferenceManager.getChips()));
        // Chip views are added hidden and only become visible when ChipAnimationListener sees
        // their animator start.
        for (int i = 0; i < chipImages.length; i++) {
            chipImages[i] = new ImageView(this);
            chipImages[i].setBackgroundResource(R.drawable.freechips_icn);
            binding.rootLayout.addView(chipImages[i]);
            chipImages[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void finish() {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(null);
            uiHandler = null;
        }

        super.finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dailybonus_screen_1);
        gameData = AppData.getInstanceWithContext(this);
        uiHandler = new Handler();
        dayLabels = new TextView[5];
        iconViews = new ImageView[5];
        amountLabels = new TextView[5];
        checkViews = new ImageView[5];
        effects = SoundManager.getInstance(getApplicationContext());

        // Arrays must be allocated first; views are wired here before the touch listeners and
        // updateDayViews use them.
        initViews();
        initMessageHandler();
        bindTouchListeners();
        // Loops over the whole dailyBonusChips, so more than five entries overflow bonusValues; the
        // catch then leaves the rest at their defaults.
        if (AppData.dailyBonusChips != null && AppData.dailyBonusChips.length() > 4) {
            try {
                if (AppData.dailyBonusChips != null) {
                    int rM = AppData.dailyBonusChips.length();
                    for (int iM = 0; iM < rM; iM++) {
                        bonusValues[iM] = AppData.dailyBonusChips.getLong(iM);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The formatted reward labels are set only when the table was loaded in this block.
            textValues.setBonusValue1("" + PreferenceManager.formatNumber(bonusValues[0]));
            textValues.setBonusValue2("" + PreferenceManager.formatNumber(bonusValues[1]));
            textValues.setBonusValue3("" + PreferenceManager.formatNumber(bonusValues[2]));
            textValues.setBonusValue4("" + PreferenceManager.formatNumber(bonusValues[3]));
            textValues.setBonusValue5("" + PreferenceManager.formatNumber(bonusValues[4]));
        }
        // Day numbers are compared: e.g. currentDay 120 with a last day of 119 keeps the streak,
        // 117 resets it, and currentDay 1 after 365 or 366 keeps it. A stored 0 also keeps it.
        int lastChipCollectedDay = PreferenceManager.getDbCollectDay();
        DebugLog.logDebug("MMMMMMMMMMMMMM>>>> Last Collected Day:  " + lastChipCollectedDay);
        // Reset the streak unless the last collection was the previous day (including a year wrap)
        if (lastChipCollectedDay != 0 && gameData.currentDay - lastChipCollectedDay != 1
                && !((gameData.currentDay == 1 && lastChipCollectedDay == 365) || (gameData.currentDay == 1 && lastChipCollectedDay == 366))) {
            gameData.dbCollectCount = 0;
            PreferenceManager.setDbCount(0);
        } else {
            System.out.println("DAILY BONUSH >>>>>>>> 2211");
        }

        // Clamps the stored count: 5, a full cycle, restarts at 0, and anything above 5 is held at
        // 4, so a stored 7 shows the fifth day again.
        collectCount = PreferenceManager.getDbCount();
        if (collectCount == 5) {
            collectCount = 0;
            gameData.dbCollectCount = 0;
        }
        if (collectCount > 5) {
            collectCount = 4;
            gameData.dbCollectCount = 4;
        }
        // Today's slot is the number of days already collected in the streak.
        todayIndex = collectCount;

        try {
            if (AppData.dailyBonusChips != null) {
                // Reads today's reward straight from dailyBonusChips; if that fails (index out of range
                // or not a number) it falls back to 100. With a null dailyBonusChips the default table
                // value is used.
                bonusAmount = Long.valueOf((String.valueOf(AppData.dailyBonusChips.get(todayIndex))));
            } else {
                bonusAmount = bonusValues[todayIndex];
            }
        } catch (Exception e) {
            bonusAmount = 100;
            e.printStackTrace();
        }
        // Must run after todayIndex and bonusAmount are set, since it writes today's amount and
        // the doubled amount into textValues.
        updateDayViews();
        // Binds textValues to the layout only after all its values are filled.
        binding.setModel(textValues);
    }

    @Override
    protected void onDestroy() {
        // Clears the static handler and every pending message or delayed finish on it, so nothing
        // runs against this destroyed screen.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Reloads the stored chip total, which may have changed while the screen was paused.
        gameData.chips = PreferenceManager.getChips();
    }


    /**
     * Launches the ten-chip burst from (startX, startY) to (endX, endY); actultext and chips go to
     * every task, and the last chip's listeners use them to animate the count.
     */
    public void startChipAnimation(MagicTextView actultext, boolean flage, int startX, int startY, int endX, int endY, long chips) {
        DebugLog.logDebugTagged("magic", "animation w:" + binding.rootLayout.getWidth() + "h:" + binding.rootLayout.getHeight());
        Log.e("XandY", "   Boot Animation " + startX + "  , " + startY + "  ,  " + endX + "   ,  " + endY);
        Log.e("XandY", "   Boot Animation " + "myData.Height" + AppData.screenHeightPx + "  , " + AppData.screenWidthPx);


        // Both collect buttons are disabled so no second burst can start.
        binding.collectImg.setEnabled(false);
        binding.dbCollectImg.setEnabled(false);

        effects.playMagicCollect();

        // Control points: the start, the right edge at a third of the layout height, the left edge
        // at two thirds, then the end. For a 900 px tall layout that gives (width, 300) and (0,
        // 600), which swings the path across the screen.
        PointF[] pointArr22 = {new PointF(startX, startY),
                new PointF(binding.rootLayout.getWidth(), binding.rootLayout.getHeight() / 3),
                new PointF(0, (binding.rootLayout.getHeight() * 2) / 3),
                new PointF(endX, endY)};
        DebugLog.logDebugTagged("path", "magic animation ::" + Arrays.toString(pointArr22));

        // Each chip animates for 1200 ms with a 70 ms stagger, so the last starts at 630 ms and
        // lands at about 1830 ms. Each task runs on the UI thread through its chip view's queue.
        for (int aniIndex = 0; aniIndex < 10; aniIndex++) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1);
            animator.setDuration(1200);
            animator.setStartDelay(aniIndex * 70);
            final int finalAniIndex = aniIndex;
            chipImages[aniIndex].post(new ChipAnimationTask(DailyBonusScreen.this,
                    animator, finalAniIndex, actultext, chips, pointArr22));


        }
    }



    public void initMessageHandler() {

        // Created on the main looper; onCreate calls this early so the handler exists before other
        // classes post to it.
        messageHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                // Pays the video reward: the same steps as a normal collect, but the chips start
                // from dayFiveLabel and the payout is bonusAmount * 2, so a 500-chip day credits
                // 1000.
                if (msg.what == 10333) {
                    binding.collectImg.setEnabled(false);
                    gameData.dbCollectCount++;
                    // Wraps like a normal collect: 4 becomes 5 and is reset to 0.
                    if (gameData.dbCollectCount > 4)
                        gameData.dbCollectCount = 0;

                    effects.playMagicCollect();
                    PreferenceManager.setDbCount(gameData.dbCollectCount);
                    startChipAnimation(binding.extraText2, false, (int) binding.dayFiveLabel.getX(), (int) binding.dayFiveLabel.getY(), (int) binding.videoIcon.getX(), (int) binding.videoIcon.getY(), bonusAmount * 2);

                    PreferenceManager.setDbCollectDay(gameData.currentDay);
                    PreferenceManager.setSetDbCollected(true);
                    PreferenceManager.setDbDate(Calendar.getInstance().get(Calendar.DATE));
                    PreferenceManager.setPendingChips(0);
                    AppData.chipsCollected = true;
                    if (Dashboard.uiHandler != null) {
                        Log.e("CheckVIDO", "     222222222         ");

                        Message msg1 = new Message();
                        msg1.what = 10222;
                        msg1.obj = (bonusAmount * 2);
                        Dashboard.uiHandler.sendMessage(msg1);
                    }


                }


                if (msg.what == 10666) {
                    DebugLog.logDebug("Daily Bonus >>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 02323234242443444  " + binding.videoButton.getAnimation());
                    // Shows the five video-related views only when gameData.dailyBonusVideo is
                    // set, otherwise hides them.
                    gameData.setVisibility(gameData.dailyBonusVideo ? View.VISIBLE : View.GONE, binding.dbCollectImg, binding.videoButton,
                            binding.dayFiveLabel, binding.dbCollectText, binding.videoLabel);
                } else if (msg.what == 10777) {
                    DebugLog.logDebug("Daily Bonus >>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 0000  " + binding.videoButton.getAnimation());
                    // Hides the same five video views unconditionally.
                    gameData.setVisibility(View.GONE, binding.dbCollectImg, binding.videoButton, binding.dayFiveLabel, binding.dbCollectText, binding.videoLabel);
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
        // Syncs to the server once per handler setup, only when online.
        if (PreferenceManager.isNetworkConnected()) {
            ServerApi.syncDataToServer();
        }
    }


    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

}
