/*
 * Runs the end-of-game result screen. It reads the winning team, stake and scores from the
 * launching intent, settles chips and win statistics, and fills the four seats through data
 * binding. It also runs a four-stage timed chip bonus: a CountDownTimer makes a collect dialog
 * available when it finishes, and its remaining time and running flag sit in static AppData
 * fields, so they survive onStop and later instances. Collecting sends ten chip views along a
 * Bezier path through BonusChipsRunnable and its two listeners, which read this activity's chip
 * views, dialog views and gameState. A static Handler lets other code post numbered messages that
 * grant or toggle video rewards. The continue and exit handlers message MainActivity or Dashboard
 * before finishing.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.GameResultBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugFlags;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;

import java.util.Arrays;
import java.util.Objects;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class GameResultScreen extends BaseAdActivity {

    /**
     * These are parallel arrays: tierThresholds[i] is the lowest balance for tierNames[i], in
     * ascending order. checkChipsAndExit walks them from the top down using the length of
     * tierNames, so both arrays must stay the same length.
     */
    private static String[] tierNames = {"Rookie", "Talented", "Big Dog", "Expert", "Master", "Star", "Pro", "Whales"};
    private static long[] tierThresholds = {500, 1000, 2500, 5000, 10000, 25000, 50000, 100000};
    GameResultBinding binding;
    /**
     * The field is static so other classes can post to the live result screen. setupHandler
     * assigns it and onDestroy clears it.
     */
    public static Handler resultHandler;
    MagicTextView userChipsText;
    AppData gameState;

    /**
     * Bonus reward per stage, indexed by the stored collect count 0..3. initViews installs 250,
     * 500, 750 and 1000, and onCreate may then overwrite them from AppData.rewardArray.
     */
    long[] rewardAmounts;

    Group watchVideoGroup;
    ImageView magicChipIcon;
    MagicTextView videoChipsText;
    MagicTextView collectText;
    MagicTextView collectVideoButton;
    ConstraintLayout dialogRoot;
    ResultListener clickHandler;
    UiStrings resultStats = UiStrings.getInstance();

    FrameLayout timerFrame;
    Dialog timerDialog;
    private SoundManager feedbackHelper;
    /**
     * showTimerDialog fills these three arrays from views whose names end in 0..3, one entry per
     * bonus stage.
     */
    ImageView[] timerFrames = new ImageView[4];
    TextView[] collectLabels = new TextView[4];
    TextView[] timerTexts = new TextView[4];
    private ImageButton videoButton;

    /**
     * Countdown length per bonus stage in ms (1, 2, 3 and 5 minutes), indexed the same way as
     * rewardAmounts.
     */
    long[] timerDurations = new long[]{60000, 120000, 180000, 300000};
    private MagicTextView chipsText;
    private ImageView coinIcon;
    /**
     * Stake read from the intent's botvalue extra. The win, tie and continue rules all work on
     * quarters or halves of it.
     */
    private long botValue = 0;
    private long botAmount = 0;
    private AnimationDrawable chipsAnimation;

    /**
     * Picks the highest tier threshold the stored balance reaches, then either sends MainActivity
     * the new bet or shows the out-of-chips alert. For example, 3000 chips gives botAmount 2500,
     * so botBidAmount becomes 10000 and code 4444 is sent before the screen finishes. With 300
     * chips no threshold matches, so code 5555 is sent and the buy-chips alert is shown.
     */
    private void checkChipsAndExit() {
        for (int i = tierNames.length - 1; i >= 0; i--) {
            if (tierThresholds[i] <= PreferenceManager.getChips()) {
                this.botAmount = tierThresholds[i];
                break;
            }
        }


        if (botAmount == 0 && PreferenceManager.getChips() >= 500) {
            this.botAmount = 500;
        }

        DebugLog.logDebug("bot amount  result 222 >> " + botAmount);
        if (PreferenceManager.getChips() < 500) {

            if (MainActivity.uiHandler != null) {
                Message msg = new Message();
                msg.what = 5555;
                MainActivity.uiHandler.sendMessage(msg);
            }
            // The continue click disabled the title text; this path keeps the screen open, so the
            // text is enabled again here.
            binding.titleText.setClickable(true);
            binding.titleText.setEnabled(true);

            gameState.showAlertDialog(this, "Out Of Chips", "You Don't Have Enough Chips! Buy Now..!", "Buy Chips", "", "", true, false, false, true, 3);
        } else {
            // The cast applies to botAmount before the multiplication, so the product is computed
            // as an int.
            MainActivity.botBidAmount = (int) this.botAmount * 4;
            DebugLog.logDebug("bot amount  result 333 >> " + MainActivity.botBidAmount);
            if (MainActivity.uiHandler != null) {
                Message msg = new Message();
                msg.what = 4444;
                MainActivity.uiHandler.sendMessage(msg);
            }
            finish();

        }
    }

    /**
     * Binds the video-reward button, its chip count and its coin icon, and shows them only while a
     * rewarded ad is loaded and resultWatchVideo is set. A click checks both conditions again
     * before setting AppData.isWinnerVideo and showing the ad.
     */
    private void setupVideoButton() {
        videoButton = findViewById(R.id.video_icn);
        chipsText = findViewById(R.id.txt_magic_chips);
        coinIcon = findViewById(R.id.ic_coin);

        // Show video ad button if ad is loaded
        if (com.welritia.spades_offline.Dashboard.videoAdManager != null && com.welritia.spades_offline.Dashboard.videoAdManager.loaded
                && gameState.resultWatchVideo) {
            chipsText.setText(String.valueOf(AppData.maxRewardCount));
            gameState.setVisibility(View.VISIBLE, videoButton, chipsText, coinIcon);
        }

        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackHelper.playButtonClick();
                gameState.logFirebaseEvent(AppData.watchVideoLabel, "Result Screen Video");
                if (com.welritia.spades_offline.Dashboard.videoAdManager != null && com.welritia.spades_offline.Dashboard.videoAdManager.loaded
                        && gameState.resultWatchVideo) {
                    AppData.isWinnerVideo = true;
                    com.welritia.spades_offline.Dashboard.videoAdManager.showRewardedAd(GameResultScreen.this);
                }
            }
        });
    }

    /**
     * Formats milliseconds as mm:ss using truncating division. For example, 125000 gives 125 s,
     * which is 2 min and 5 s, so the result is 02:05; 60000 gives 01:00. Minutes have no cap, so
     * 100 minutes or more prints three digits.
     */
    private String formatTime(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;

        return twoDigits(minutes) + ":" + twoDigits(seconds);
    }

    /**
     * Pads values below 10 with a single leading zero.
     */
    private String twoDigits(long value) {
        return value < 10 ? "0" + value : "" + value;
    }

    /**
     * Creates the static handler on the creating thread's looper, and each message code picks one
     * branch below. Returning false leaves the message unconsumed, which here only means the
     * handler's own empty handleMessage also runs.
     */
    private void setupHandler() {
        resultHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                int status = msg.what;

                // Pays the doubled stage amount: the current stage's chips times two fly from the
                // video amount to the chip box, with no interstitial. The stage then advances and
                // the next countdown starts. For example, with default rewards at stage 1, 500 * 2
                // = 1000 chips fly, the stage becomes 2 and the countdown is 180000 ms.
                if (status == 11100) {
                    closeButton.setEnabled(false);
                    long amount = rewardAmounts[PreferenceManager.getPlayingBonusCollectCount()] * 2L;
                    if (collectDialog != null) {
                        animateChipsFlight(videoChipsText, amount, false, (int) videoChipsText.getX(), (int) videoChipsText.getY(), (int) magicChipIcon.getX(), (int) magicChipIcon.getY());
                    }
                    // Stages run from 0 to 3 and wrap, so after stage 3 the count returns to 0.
                    // Every array indexed by the count (rewardAmounts, timerDurations and the
                    // timer dialog views) therefore needs four entries.
                    if (PreferenceManager.getPlayingBonusCollectCount() < 3) {

                        PreferenceManager.setPlayingBonusCollectCount(PreferenceManager.getPlayingBonusCollectCount() + 1);

                        DebugLog.logDebug("Rate Us popUP " + PreferenceManager.isRated());

                    } else {
                        PreferenceManager.setPlayingBonusCollectCount(0);
                    }
                    // The count is read after it was advanced, so the new countdown belongs to the
                    // next stage.
                    startCountdown(timerDurations[PreferenceManager.getPlayingBonusCollectCount()]);

                } else if (status == 10666) {
                    // Code 10666 shows the video button with AppData.maxRewardCount again, but
                    // only while resultWatchVideo is set.
                    if (gameState.resultWatchVideo) {
                        chipsText.setText(String.valueOf(AppData.maxRewardCount));
                        gameState.setVisibility(View.VISIBLE, chipsText, videoButton, coinIcon);
                    }

                } else if (status == 1120) {
                    // Code 1120 adds AppData.maxRewardCount to the stored balance, hides the video
                    // button and shows a notice with the same amount.
                    PreferenceManager.setChips(PreferenceManager.getChips() + AppData.maxRewardCount);
                    gameState.setVisibility(View.GONE, chipsText, videoButton, coinIcon);
                    gameState.showAlertDialog(GameResultScreen.this, getApplicationContext().getResources().getString(R.string.video_rewards), "You have collected " + AppData.maxRewardCount + " chips. \n Watch video & get more reward!", getApplicationContext().getResources().getString(R.string.ok), "", "", true, false, false, false, 0);
                } else if (status == 10777) {
                    // Code 10777 only hides the video button, its count and its icon.
                    gameState.setVisibility(View.GONE, chipsText, videoButton, coinIcon);
                }
                return false;
            }
        });
        ownResultHandler = resultHandler;
    }

    private Handler ownResultHandler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending posts such as the delayed collect-dialog dismissal. The static field is
        // nulled only if no newer instance has replaced it with its own handler.
        if (ownResultHandler != null) {
            ownResultHandler.removeCallbacksAndMessages(null);
        }
        if (resultHandler == ownResultHandler) {
            resultHandler = null;
        }
    }


    @Override
    public void finish() {
        super.finish();

    }

    /**
     * The order of setup matters: the binding and gameState come first, setupVideoButton binds the
     * views that the handler branches use, and initViews installs the default rewards before the
     * server copy overwrites them. A NumberFormatException, such as one from a missing or
     * non-numeric botvalue extra, jumps to the catch and skips the rest of onCreate, including
     * settlement.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            binding = DataBindingUtil.setContentView(this, R.layout.game_result_1);
            gameState = AppData.getInstanceWithContext(this);

            clickHandler = new ResultListener();

            binding.setResultListener(clickHandler);
            feedbackHelper = SoundManager.getInstance(this);
            Intent intent = getIntent();
            setupVideoButton();

            setupHandler();


            initViews();

            try {
                // Overwrites the defaults one element at a time, so initViews must run first to
                // allocate rewardAmounts. Any exception from the JSON read is caught and logged,
                // and entries not yet reached keep their values.
                if (AppData.rewardArray != null) {
                    int length = AppData.rewardArray.length();
                    for (int i = 0; i < length; i++) {
                        rewardAmounts[i] = AppData.rewardArray.getLong(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (intent != null) {

                String winnerTeam = intent.getStringExtra("team");

                // Integer.parseInt throws NumberFormatException for a null or non-numeric extra;
                // the outer catch handles it.
                botValue = Integer.parseInt(intent.getStringExtra("botvalue"));

                String gameType = intent.getStringExtra("modetype");

                AppData.tasks.clear();

                // A tie is found by comparing the two score strings without regard to case, for
                // example when both read "TOTAL : 250". The rocking animation on iconNine starts
                // only when the scores differ.
                String WinnerTeamPoint = "TOTAL : " + intent.getStringExtra("WinnerTeamPoint");
                String LossTeamPoint = "TOTAL : " + intent.getStringExtra("LossTeamPoint");
                if (WinnerTeamPoint.equalsIgnoreCase(LossTeamPoint)) {
                    winnerTeam = "both";
                } else {
                    startRotation(binding.iconNine);

                }
                DebugLog.logDebug("WINNER USER PROFILE  : " + winnerTeam + " " + botValue + " " + gameType + " " + WinnerTeamPoint + " " + LossTeamPoint);

                applyPlayerResult(winnerTeam, botValue, gameType, WinnerTeamPoint, LossTeamPoint);
            }

            DebugLog.logDebug(">>>> continue rateus popup before resultscreen " + AppData.recentResults);

            for (int i = 0; i < AppData.recentResults.size(); i++) {
                if (!AppData.recentResults.get(i).equalsIgnoreCase("W")) {
                    break;
                }
            }
            // continueWin counts consecutive wins: applyPlayerResult adds one on a win and resets
            // it on a loss or tie. At exactly three it goes back to 0 and offers the rate dialog,
            // unless isRated or isGetBtnClicked is set.
            if (PreferenceManager.getContinueWin() == 3) {
                PreferenceManager.setContinueWin(0);
                if (!PreferenceManager.isRated() && !PreferenceManager.isGetBtnClicked()) {

                    gameState.showRateUsDialog(this, "Result screen");

                }
            }

            // Hands the UiStrings that applyPlayerResult filled to the layout for names, scores
            // and chip values.
            binding.setProfileInfo(resultStats);

            if (PreferenceManager.isNetworkConnected()) {
                ServerApi.syncDataToServer();
            }
            // The timer dialog must exist before the countdown ticks, because onTick writes into
            // its timerTexts. onResume builds it again before resuming the timer.
            showTimerDialog();
            // Deferred with post so the frame animation is built after onCreate returns.
            videoButton.post(() -> startChipsAnimation());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds the timer dialog again on every resume, so any dialog from before is dismissed and
     * replaced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showTimerDialog();
        // Resume the bonus countdown on the first onResume and when returning from onStop.
        if (stoppedFlag) {
            stoppedFlag = false;
            resumeBonusTimer();
        }
    }


    /**
     * Stops the countdown while the screen is hidden. AppData.bonusTimeLeft keeps the value from
     * the last tick, and resumeBonusTimer restarts from it. The flag tells the next onResume to
     * restart the timer.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stoppedFlag = true;
        cancelTimer();
    }

    /**
     * Cancels only while AppData.bonusTimerActive is set. When the flag is clear, as it is after
     * showBonusReady, the timer is left alone and the reference is kept.
     */
    public void cancelTimer() {
        if (bonusTimer != null) {
            if (AppData.bonusTimerActive) {
                bonusTimer.cancel();
                bonusTimer = null;
            }
        }
    }

    /**
     * Back presses are swallowed, so the screen is left through the continue or exit handlers.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Discards any earlier timer dialog and builds a new one, binding the per-stage views again
     * and showing each stage's full duration. Within this class the dialog is shown only from the
     * timer frame's click.
     */
    public void showTimerDialog() {
        if (timerDialog != null) {
            if (timerDialog.isShowing()) {
                timerDialog.dismiss();
            }
            timerDialog = null;
        }
        timerDialog = new Dialog(this, R.style.Theme_Transparent);
        timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timerDialog.setContentView(R.layout.magic_box_timer_new_down);
        if (timerDialog.getWindow() != null) {
            timerDialog.getWindow().getAttributes().windowAnimations = R.style.MagicBoxShow;
        }
        timerDialog.setCancelable(true);
        timerDialog.setCanceledOnTouchOutside(true);

        Window window = timerDialog.getWindow();
        // Not touch-modal, so touches outside the dialog reach the activity behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        // any touch on the dialog window dismisses it
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch is not consumed after the dismissal.
                timerDialog.dismiss();
                return false;
            }
        });

        // Views are found by generated names frm_time_i, tv_timer_i and collecti for i from 0 to
        // 3, so the layout must define all twelve ids.
        for (int i = 0; i < timerFrames.length; i++) {
            timerFrames[i] = timerDialog.findViewById(getResources().getIdentifier("frm_time_" + i, "id", getPackageName()));
            timerTexts[i] = timerDialog.findViewById(getResources().getIdentifier("tv_timer_" + i, "id", getPackageName()));
            collectLabels[i] = timerDialog.findViewById(getResources().getIdentifier("collect" + i, "id", getPackageName()));
            timerTexts[i].setText(String.format("%s", formatTime(timerDurations[i])));
        }
    }

    private long lastClickTime;

    /**
     * Waits 800 ms and bounces the given icon. 500 ms later it bursts 500 confetti pieces from the
     * icon's centre, each living up to 2 s. The x position is shifted by the confetti view's left
     * edge so the burst lines up with the icon in the confetti view's own coordinates.
     */
    private void launchConfetti(final ImageView iconSeven) {
        long currentTime = SystemClock.elapsedRealtime();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                lastClickTime = SystemClock.elapsedRealtime();
                gameState.showWithBounce(iconSeven);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastClickTime = SystemClock.elapsedRealtime();

                        Shape[] listConfetti = new Shape[]{
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_1, null), false),
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_2, null), false),
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_3, null), false),
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_4, null), false),
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_5, null), false),
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_6, null), false),
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_7, null), false),
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_8, null), false),
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_9, null), false),
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_10, null), false),
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_11, null), false)};

                        binding.confettiView.build()
                                .setDirection(0.0, 359.0)
                                .setSpeed(1f, 5f)
                                .setFadeOutEnabled(true)
                                .setTimeToLive(2000L)
                                .addShapes(listConfetti)
                                .addSizes(new Size(15, 5f), new Size(20, 1f))
                                .setPosition(iconSeven.getX() + iconSeven.getWidth() / 2 - binding.confettiView.getLeft(),
                                        iconSeven.getY() + iconSeven.getHeight() / 2)
                                .burst(500);
                    }
                }, 500);
            }
        }, 800);
    }

    /**
     * Builds the collect dialog from scratch and binds again the fields the chip-flight classes
     * read: magicChipIcon, userChipsText, dialogRoot, closeButton and the ten chipViews. Both
     * collect buttons start enabled. The normal button flies the stage amount and may show an
     * interstitial. The video button asks for a rewarded ad only while one is loaded,
     * magicBoxVideo is set and getVideoWatchCount is 0.
     */
    private void showCollectDialog() {

        if (collectDialog != null) {
            if (collectDialog.isShowing()) {
                PreferenceManager.dismissDialog(collectDialog);
            }
            collectDialog = null;
        }
        collectDialog = new Dialog(this, R.style.AppTheme);
        collectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        collectDialog.setContentView(R.layout.magic_collet_dialoge);
        collectDialog.setCancelable(true);
        Objects.requireNonNull(collectDialog.getWindow()).getAttributes().windowAnimations = R.style.MagicBoxShow;
        magicChipIcon = collectDialog.findViewById(R.id.magic_chip);
        userChipsText = collectDialog.findViewById(R.id.userchips);
        collectText = collectDialog.findViewById(R.id.collect_text);
        Typeface typeface = ResourcesCompat.getFont(GameResultScreen.this, R.font.komikax);
        collectText.setTypeface(typeface);
        collectVideoButton = collectDialog.findViewById(R.id.btn_collectVideo);
        videoChipsText = collectDialog.findViewById(R.id.video_chips);
        closeButton = collectDialog.findViewById(R.id.btn_close_magic);
        closeButton.setEnabled(true);

        watchVideoGroup = collectDialog.findViewById(R.id.watch_video_grp);
        watchVideoGroup.setVisibility(com.welritia.spades_offline.Dashboard.videoAdManager != null && com.welritia.spades_offline.Dashboard.videoAdManager.loaded && gameState.magicBoxVideo ? View.VISIBLE : View.GONE);

        closeButton.setOnClickListener(view -> PreferenceManager.dismissDialog(collectDialog));
        userChipsText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));
        // The normal button shows the stage amount and the video option shows it doubled; for
        // example, stage 2 with default rewards shows 750 and 1500.
        long amount = rewardAmounts[PreferenceManager.getPlayingBonusCollectCount()];

        String collectAmount = Long.toString(amount);
        collectText.setText(getResources().getString(R.string.Collect) + " " + collectAmount);
        videoChipsText.setText(String.valueOf(amount * 2L));

        collectText.setEnabled(true);
        collectVideoButton.setEnabled(true);
        dialogRoot = collectDialog.findViewById(R.id.clRoot);
        // Each build creates ten new chip views inside the dialog root. They stay GONE until their
        // animator's start listener shows them.
        for (int i = 0; i < chipViews.length; i++) {
            chipViews[i] = new ImageView(this);
            chipViews[i].setBackgroundResource(R.drawable.freechips_icn);
            dialogRoot.addView(chipViews[i]);
            chipViews[i].setVisibility(View.GONE);
        }

        collectText.setOnClickListener(view -> {
            feedbackHelper.playButtonClick();
            // Both buttons are disabled before the flight so a stage cannot be collected twice.
            // They stay disabled until showCollectDialog builds the dialog again.
            collectText.setEnabled(false);
            collectVideoButton.setEnabled(false);
            Log.e("CHECK_FIREBASE", " MainACtivity EVENT " + rewardAmounts[PreferenceManager.getPlayingBonusCollectCount()] + " (" + formatTime(timerDurations[PreferenceManager.getPlayingBonusCollectCount()]) + ")");

            gameState.logFirebaseEvent(AppData.magicBoxLabel, "Magic Normal Collect");
            // Passes the current stage's amount before the count advances below, so the reward and
            // the next countdown belong to different stages.
            animateChipsFlight(collectText, rewardAmounts[PreferenceManager.getPlayingBonusCollectCount()], true, (int) collectText.getX(), (int) collectText.getY(), (int) magicChipIcon.getX(), (int) magicChipIcon.getY());
            if (PreferenceManager.getPlayingBonusCollectCount() < 3) {

                PreferenceManager.setPlayingBonusCollectCount(PreferenceManager.getPlayingBonusCollectCount() + 1);
                DebugLog.logDebug("Rate Us popUP " + PreferenceManager.isRated());

            } else {
                PreferenceManager.setPlayingBonusCollectCount(0);
            }

            startCountdown(timerDurations[PreferenceManager.getPlayingBonusCollectCount()]);


        });


        collectVideoButton.setOnClickListener(view -> {
            Log.e("collectMagicVideo", "magicCollect:1111111 ");
            feedbackHelper.playButtonClick();

            collectText.setEnabled(false);
            collectVideoButton.setEnabled(false);
            gameState.logFirebaseEvent(AppData.magicBoxLabel, "Magic Video Collect");

            if (com.welritia.spades_offline.Dashboard.videoAdManager != null && com.welritia.spades_offline.Dashboard.videoAdManager.loaded && gameState.magicBoxVideo) {
                AppData.isMagicResultVideo = true;
                if (gameState.getVideoWatchCount() == 0)
                    com.welritia.spades_offline.Dashboard.videoAdManager.showRewardedAd(GameResultScreen.this);
            }
        });

        if (!isFinishing()) {
            PreferenceManager.showDialog(collectDialog, this);
        }

        if (PreferenceManager.isNetworkConnected()) {
            ServerApi.syncDataToServer();
        }
    }

    /**
     * Settles one game: "both" is a tie, "RED" (in any case) is a loss, and anything else is a
     * win. Each branch updates recentResults, continueWin and the chip balance, then sets seat
     * avatars, borders, names and colours. The final block fills the displayed scores and chip
     * values. For example, with botvalue 1000 a tie adds 250 chips, a win adds 500 and a loss adds
     * none here.
     */
    private void applyPlayerResult(String winnerTeam, long botvalue, String gameType, String WinnerTeamPoint, String LossTeamPoint) {
        DebugLog.logDebug("setDataOfPLayer : WinnerTeam " + winnerTeam + " botvalue " + botvalue + " GameType " + gameType + " WinnerPoint " + WinnerTeamPoint + " LossPoint " + LossTeamPoint);

        if (winnerTeam.equalsIgnoreCase("both")) {
            binding.iconNine.setVisibility(View.GONE);
            PreferenceManager.setContinueWin(0);
            gameState.logFirebaseEvent(gameType, "Tie");
            Log.e("GAME RESULT", "GameType:::"+ gameType + "   Tie");
            // A tie is recorded as "L" in recentResults, the same as a loss.
            AppData.recentResults.add("L");
            DebugFlags.enabled = false;
            // A tie refunds a quarter of the stake. Integer division truncates, so botvalue 1002
            // gives 250.
            PreferenceManager.setChips(PreferenceManager.getChips() + (botvalue / 4));
            binding.iconSeven.setBackgroundResource(R.drawable.profile_bkg_green);
            binding.iconEight.setBackgroundResource(R.drawable.profile_bkg_green);
            binding.avatarTwo.setImageResource(MainActivity.leftAvatarResId);
            binding.avatarTwo.setBorderColor(getResources().getColor(R.color.teamgreen));
            binding.avatarThree.setImageResource(MainActivity.topAvatarResId);
            binding.avatarThree.setBorderColor(getResources().getColor(R.color.teamgreen));
            binding.avatarFour.setImageResource(MainActivity.rightAvatarResId);
            binding.avatarFour.setBorderColor(getResources().getColor(R.color.teamgreen));
            try {

                gameState.animateWinPulse(binding.avatarOne);
            } catch (Exception e) {
                e.printStackTrace();
            }
            resultStats.setNameOne(PreferenceManager.getUserName());
            resultStats.setNameThree(AppData.getNameFromResource(MainActivity.leftBotName));
            resultStats.setNameTwo(AppData.getNameFromResource(MainActivity.rightBotName));
            resultStats.setNameFour(AppData.getNameFromResource(MainActivity.topBotName));
            binding.nameOne.setTextColor(getResources().getColor(R.color.white));
            binding.nameTwo.setTextColor(getResources().getColor(R.color.white));
            binding.nameThree.setTextColor(getResources().getColor(R.color.white));
            binding.nameFour.setTextColor(getResources().getColor(R.color.white));
        } else if (winnerTeam.equalsIgnoreCase("RED")) {
            DebugLog.logDebug("USER PROFILE   2 : ");
            AppData.recentResults.add("L");

            PreferenceManager.setContinueWin(0);

            DebugFlags.enabled = false;
            // A loss adds no chips here and reports the broken streak through
            // updateWinStreak(false).
            feedbackHelper.playLose();
            gameState.updateWinStreak(false);
            gameState.logFirebaseEvent(gameType, "lose");
            Log.e("GAME RESULT", "GameType:::"+ gameType + "  lose");
            binding.iconSeven.setBackgroundResource(R.drawable.profile_bkg_green);
            binding.iconEight.setBackgroundResource(R.drawable.profile_bkg_red);
            binding.avatarOne.setImageResource(MainActivity.topAvatarResId);
            binding.avatarOne.setBorderColor(getResources().getColor(R.color.teamred));
            binding.avatarTwo.setImageResource(MainActivity.rightAvatarResId);
            binding.avatarTwo.setBorderColor(getResources().getColor(R.color.teamred));
            binding.avatarFour.setImageResource(MainActivity.leftAvatarResId);
            binding.avatarFour.setBorderColor(getResources().getColor(R.color.teamgreen));
            binding.avatarThree.setBorderColor(getResources().getColor(R.color.teamgreen));
            try {
                gameState.animateWinPulse(binding.avatarThree);
                launchConfetti(binding.iconEight);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // On a loss the user's name goes to seat two and the bot names fill the other three
            // seats.
            resultStats.setNameTwo(PreferenceManager.getUserName());
            resultStats.setNameFour(AppData.getNameFromResource(MainActivity.leftBotName));
            resultStats.setNameOne(AppData.getNameFromResource(MainActivity.rightBotName));
            resultStats.setNameThree(AppData.getNameFromResource(MainActivity.topBotName));
            binding.nameOne.setTextColor(getResources().getColor(R.color.white));
            binding.nameTwo.setTextColor(getResources().getColor(R.color.white));
            binding.nameThree.setTextColor(getResources().getColor(R.color.teamred));
            binding.nameFour.setTextColor(getResources().getColor(R.color.teamred));

        } else {
            AppData.recentResults.add("W");

            PreferenceManager.setContinueWin(PreferenceManager.getContinueWin() + 1);

            gameState.logFirebaseEvent(gameType, "won");
            Log.e("GAME RESULT", "GameType:::"+ gameType + "   WON");
            long singleTeamPoints = botvalue / 4;

            gameState.updateWinStreak(true);
            // Mode names are compared without regard to case. Any other mode, including an unknown
            // one, counts as a partnership win in both the total and today's tally.
            if (gameType.equalsIgnoreCase("MIRROR")) {
                PreferenceManager.setMirrorWon(PreferenceManager.getMirrorWon() + 1);
                PreferenceManager.setMirrorWonToday(PreferenceManager.getMirrorWonToday() + 1);
            } else if (gameType.equalsIgnoreCase("WHIZ")) {
                PreferenceManager.setWhizWon(PreferenceManager.getWhizWon() + 1);
                PreferenceManager.setWhizWonToday(PreferenceManager.getWhizWonToday() + 1);
            } else if (gameType.equalsIgnoreCase("SUICIDE")) {
                PreferenceManager.setSuicideWon(PreferenceManager.getSuicideWon() + 1);
                PreferenceManager.setSuicideWonToday(PreferenceManager.getSuicideWonToday() + 1);
            } else {
                PreferenceManager.setPartnershipWon(PreferenceManager.getPartnershipWon() + 1);
                PreferenceManager.setPartnershipWonToday(PreferenceManager.getPartnershipWonToday() + 1);
            }


            DebugFlags.enabled = true;
            // A win pays half the stake; for example, botvalue 1000 adds 500 chips.
            PreferenceManager.setChips(PreferenceManager.getChips() + (botvalue / 2));
            DebugLog.logDebug("WINNER USER PROFILE  ::: USER WIN 4  ");
            gameState.updateStats(0, 1, 0, 0, 0, 0);
            binding.iconSeven.setBackgroundResource(R.drawable.profile_bkg_green);
            binding.iconEight.setBackgroundResource(R.drawable.profile_bkg_red);
            binding.avatarOne.setBorderColor(getResources().getColor(R.color.teamgreen));
            binding.avatarTwo.setImageResource(MainActivity.leftAvatarResId);
            binding.avatarTwo.setBorderColor(getResources().getColor(R.color.teamgreen));
            binding.avatarThree.setImageResource(MainActivity.topAvatarResId);
            binding.avatarThree.setBorderColor(getResources().getColor(R.color.teamred));
            binding.avatarFour.setImageResource(MainActivity.rightAvatarResId);
            binding.avatarFour.setBorderColor(getResources().getColor(R.color.teamred));
            try {
                feedbackHelper.playWin();
                gameState.animateWinPulse(binding.avatarOne);
                launchConfetti(binding.iconSeven);
            } catch (Exception e) {
                e.printStackTrace();
            }
            resultStats.setNameOne(PreferenceManager.getUserName());
            resultStats.setNameThree(AppData.getNameFromResource(MainActivity.leftBotName));
            resultStats.setNameTwo(AppData.getNameFromResource(MainActivity.rightBotName));
            resultStats.setNameFour(AppData.getNameFromResource(MainActivity.topBotName));
            binding.nameOne.setTextColor(getResources().getColor(R.color.white));
            binding.nameTwo.setTextColor(getResources().getColor(R.color.white));
            binding.nameThree.setTextColor(getResources().getColor(R.color.teamred));
            binding.nameFour.setTextColor(getResources().getColor(R.color.teamred));
        }

        resultStats.setWinnerScore(WinnerTeamPoint);
        resultStats.setLoserScore(LossTeamPoint);

        // Display only. A tie shows the quarter-stake refund at every seat; otherwise winners show
        // +1/2 and losers show -1/4 of botvalue.
        if (winnerTeam.equalsIgnoreCase("both")) {
            resultStats.setValueOne(PreferenceManager.formatChips(botvalue / 4));
            resultStats.setValueTwo(PreferenceManager.formatChips(botvalue / 4));
            resultStats.setValueThree(PreferenceManager.formatChips(botvalue / 4));
            resultStats.setValueFour(PreferenceManager.formatChips(botvalue / 4));
        } else {
            resultStats.setValueOne(PreferenceManager.formatChips(botvalue / 2));
            resultStats.setValueTwo(PreferenceManager.formatChips(botvalue / 2));
            resultStats.setValueThree("-" + PreferenceManager.formatChips(botvalue / 4));
            resultStats.setValueFour("-" + PreferenceManager.formatChips(botvalue / 4));

        }
    }

    /**
     * chipViews.length sets how many animators animateChipsFlight creates and which index counts
     * as the last chip.
     */
    ImageView[] chipViews = new ImageView[10];
    private ImageView[] lineViews = new ImageView[5];
    Dialog collectDialog = null;

    /**
     * Flies every chip view along one cubic Bezier curve from (viewX, viewY) to (boxX, boxY). The
     * two middle control points sit at the dialog root's right edge a third of the way down and at
     * its left edge two thirds down. For example, a 900 by 1500 root gives (900, 500) and (0,
     * 1000). The collect dialog must be built first, because dialogRoot, closeButton and chipViews
     * come from it.
     */
    public void animateChipsFlight(TextView collectText, long collectAmount, boolean showAd, int viewX, int viewY, int boxX, int boxY) {

        DebugLog.logDebugTagged("magic", "animation w:" + dialogRoot.getWidth() + "h:" + dialogRoot.getHeight());
        Log.e("XandY", "   Boot Animation " + viewX + "  , " + viewY + "  ,  " + boxX + "   ,  " + boxY);
        Log.e("XandY", "   Boot Animation myData.Height" + AppData.screenHeightPx + "  , " + AppData.screenWidthPx);
        // The close button stays disabled until showCollectDialog builds the dialog again.
        closeButton.setEnabled(false);

        feedbackHelper.playMagicCollect();
        PointF p0 = new PointF(viewX, viewY); // begin at "collect" position
        PointF p1 = new PointF(dialogRoot.getWidth(), dialogRoot.getHeight() / 3);
        PointF p2 = new PointF(0, dialogRoot.getHeight() * 2 / 3);
        PointF p3 = new PointF(boxX, boxY); // end at chips box
        PointF[] points = new PointF[]{p0, p1, p2, p3};
        DebugLog.logDebugTagged("path", "magic animation ::" + Arrays.toString(points));
        for (int i = 0; i < chipViews.length; i++) {


            // Each chip takes 1200 ms and starts 70 ms after the one before it, so the ten chips
            // start between 0 and 630 ms and the last one lands at 1830 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1200);
            animator.setStartDelay(i * 70);
            final int finalI = i;
            // View.post runs the setup on the UI thread once the chip view can handle it. All
            // chips share the same points array.
            chipViews[i].post(new BonusChipsRunnable(this, animator, finalI, collectAmount, points, showAd));
        }
    }

    ImageView closeButton;

    /**
     * Sets default stage rewards when none exist, scales the timer frame and wires its click. When
     * the bonus is ready the click opens the collect dialog; otherwise it refreshes and shows the
     * timer dialog, or builds it if it is missing.
     */
    private void initViews() {
        if (rewardAmounts == null) {
            rewardAmounts = new long[]{250, 500, 750, 1000};
        } else if (rewardAmounts.length == 0) {
            rewardAmounts = new long[]{250, 500, 750, 1000};
        }
        timerFrame = findViewById(R.id.frm_timer);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) timerFrame.getLayoutParams();
        params.width = gameState.scaleWidth(150);
        params.height = gameState.scaleHeight(150);
        params.topMargin = gameState.scaleHeight(10);
        timerFrame.setOnClickListener(view -> {
            feedbackHelper.playButtonClick();
            DebugLog.logDebug("magicout");
            if (bonusReady) {
                Log.e("magic", "in");
                showCollectDialog();
            } else {

                if (timerDialog != null) {
                    for (int i = 0; i < collectLabels.length; i++) {
                        // Stages below the current count read as collected, and the current stage
                        // gets the highlighted frame. For example, a count of 2 marks stages 0 and
                        // 1 as collected, labels stage 2 "750 Chips" with default rewards, and
                        // highlights stage 2.
                        if (i < PreferenceManager.getPlayingBonusCollectCount()) {
                            collectLabels[i].setText(R.string.collected);
                        } else {
                            collectLabels[i].setText(rewardAmounts[i] + " Chips");
                        }

                        if (i == PreferenceManager.getPlayingBonusCollectCount()) {
                            timerFrames[i].setImageResource(R.drawable.bgtimer1);
                        } else {
                            timerFrames[i].setImageResource(R.drawable.bgtimer);
                        }
                    }

                    DebugLog.logDebugTagged("GAMERESULT", "showDialog magic_Box in " +
                            "playing 888888888888====================================================");


                    PreferenceManager.showDialog(timerDialog, this);
                } else {
                    // When no dialog exists it is only built here; a later tap shows it.
                    showTimerDialog();
                }
            }
        });
        bonusTimerText = findViewById(R.id.tv_bonus_timer);
        for (int i = 0; i < lineViews.length; i++) {
            this.lineViews[i] = findViewById(getResources().getIdentifier("iv_line_" + i, "id", getPackageName()));
        }

    }

    /**
     * Runs when a countdown finishes or when resuming with no active timer. It clears the static
     * running flag, marks the countdown done, switches the frame to the glowing collect state and
     * resets every stage label to its full duration.
     */
    public void showBonusReady() {

        AppData.bonusTimerActive = false;
        AppData.bonusCountdownDone = true;
        bonusTimerText.setText(getString(R.string.collect));

        timerFrame.setBackgroundResource(R.drawable.bkg_time_glow);
        timerFrame.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.freechipanim));
        timerFrame.setVisibility(View.VISIBLE);
        bonusReady = true;
        for (int i = 0; i < timerFrames.length; i++) {

            timerTexts[i].setText(String.format("%s", formatTime(timerDurations[i])));

        }

    }

    /**
     * Rocks the view between 0 and -20 degrees around its centre. After a 1 s offset, each 1 s
     * swing reverses the one before, forever.
     */
    private void startRotation(ImageView view) {

        RotateAnimation rotate = new RotateAnimation(0, -20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setStartOffset(1000);
        rotate.setDuration(1000);
        rotate.setFillAfter(false);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.REVERSE);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(rotate);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);
    }


    /**
     * bonusReady is true only from showBonusReady until the next startCountdown. The timer frame's
     * click uses it to choose between the collect dialog and the timer dialog.
     */
    private MagicTextView bonusTimerText;
    private boolean bonusReady;
    private CountDownTimer bonusTimer;
    private boolean stoppedFlag = true;

    /**
     * Continues from AppData.bonusTimeLeft if a countdown was running when onStop or an earlier
     * screen stopped it. Otherwise the bonus is already due and is shown as ready.
     */
    private void resumeBonusTimer() {

        if (AppData.bonusTimerActive) {
            DebugLog.logDebug(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  " + AppData.bonusTimeLeft);
            startCountdown(AppData.bonusTimeLeft);
        } else {
            showBonusReady();
        }
    }

    /**
     * Restarts the bonus countdown from startingDuration. It clears any ready glow, sets the
     * static running flag and cancels an existing timer so only one ticks. Each second it records
     * the remaining time in AppData.bonusTimeLeft, so the countdown can resume after onStop or in
     * a later result screen.
     */
    private void startCountdown(long startingDuration) {
        if (timerFrame.getAnimation() != null) {
            timerFrame.clearAnimation();
            timerFrame.setBackgroundResource(R.drawable.bkg_time);
        }
        AppData.bonusTimerActive = true;
        bonusReady = false;
        if (bonusTimer != null) {
            bonusTimer.cancel();
        }
        AppData.bonusTimeLeft = startingDuration;
        bonusTimer = new CountDownTimer(startingDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppData.bonusTimeLeft = millisUntilFinished;
                bonusTimerText.setText(String.format("%s", formatTime(millisUntilFinished)));
                // Also updates the current stage's label in the timer dialog, so timerTexts must
                // already hold views from showTimerDialog.
                timerTexts[PreferenceManager.getPlayingBonusCollectCount()].setText(String.format("%s", formatTime(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                showBonusReady();
            }
        }.start();
    }

    /**
     * Builds a looping frame animation from drawables chips_1 to chips_6, 300 ms each (a 1.8 s
     * cycle), and sets it as the video button's background. The start is deferred with post until
     * after this call returns.
     */
    private void startChipsAnimation() {
        chipsAnimation = new AnimationDrawable();
        for (int i = 1; i <= 6; i++) {
            int resId = getResources().getIdentifier("chips_" + i, "drawable", getPackageName());
            chipsAnimation.addFrame(getResources().getDrawable(resId), 300);
        }
        chipsAnimation.setOneShot(false);
        videoButton.setBackground(chipsAnimation);
        videoButton.post(() -> chipsAnimation.start());
    }

    public class ResultListener {
        /**
         * Disables the title text against repeat taps, then checks whether the stored balance
         * covers a quarter of the stake. For example, 200 chips with botValue 1000 gives 200 - 250
         * < 0, so checkChipsAndExit either picks a smaller tier or shows the out-of-chips alert.
         * Otherwise code 4444 goes to MainActivity and the screen finishes.
         */
        public void onContinueClick(View view) {
            binding.titleText.setEnabled(false);
            binding.titleText.setClickable(false);
            if (PreferenceManager.getChips() - (botValue / 4) < 0) {
                DebugLog.logDebug("bot amount  result 111 >> " + botValue);

                checkChipsAndExit();
            } else {
                if (MainActivity.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 4444;
                    MainActivity.uiHandler.sendMessage(msg);
                }
                finish();
            }
        }

        /**
         * Clears AppData.exitedFromGame, sends 8888 to Dashboard and 5555 to MainActivity when
         * their handlers exist, then finishes.
         */
        public void onExitClick(View view) {
            AppData.exitedFromGame = false;
            if (com.welritia.spades_offline.Dashboard.uiHandler != null) {
                Message msg = new Message();
                msg.what = 8888;
                com.welritia.spades_offline.Dashboard.uiHandler.sendMessage(msg);
            }
            if (MainActivity.uiHandler != null) {
                Message msg = new Message();
                msg.what = 5555;
                MainActivity.uiHandler.sendMessage(msg);
            }
            finish();
        }
    }

}
