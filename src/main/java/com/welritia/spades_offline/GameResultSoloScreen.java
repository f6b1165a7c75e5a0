/*
 * Shows the outcome of a solo game and runs a timed free-chips bonus. onCreate reads the winner,
 * stake and four point totals from the Intent, settles the balance and fills the shared UiStrings
 * that the data-bound layout shows. The bonus cycles through four steps, indexed by the playing
 * bonus collect count, that pair collectAmounts with timerDurations; countdown state sits in
 * AppData statics, so onStop cancels it and onResume restarts it from the time left. Once it ends,
 * tapping the timer frame opens a collect dialog that flies chips to the balance, at the doubled
 * amount when message 11100 reaches the static resultHandler.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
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
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.GameResultSoloBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugFlags;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONArray;

public class GameResultSoloScreen extends BaseAdActivity {
    /**
     * True once the countdown has ended; it decides whether a tap on the timer frame opens the
     * collect dialog or the bonus-progress dialog. startCountdown sets it back to false.
     */
    private boolean timerFinished;
    /**
     * Current countdown; cancelTimer cancels and clears it only while AppData.bonusTimerActive is
     * true.
     */
    private CountDownTimer countDownTimer;
    /**
     * Timer text on the main layout: MM:SS on each tick, the collect string once the countdown has
     * finished.
     */
    private MagicTextView bonusTimerText;
    /**
     * Wait before each bonus step, indexed by the collect count 0..3: 1, 2, 3 and 5 minutes.
     * Collecting at step 1 moves the count to 2, so the next wait is 180000 ms, shown as 03:00.
     */
    long[] timerDurations = {60000, 120000, 180000, 300000};
    FrameLayout timerFrame;
    /**
     * Static so other classes can post to this screen; set in setupResultHandler and cleared in
     * onDestroy only while it still refers to this instance's handler.
     */
    public static Handler resultHandler;
    /**
     * This instance's own handler, kept so onDestroy can tell whether a newer screen has already
     * replaced the static one.
     */
    private Handler ownResultHandler;
    private MagicTextView exitText;
    private MagicTextView continueText;
    /**
     * True at start and after onStop, so onResume restarts the timer once per return to the
     * foreground rather than on every resume.
     */
    private boolean resumeMagic = true;

    /**
     * Must run after setContentView in onCreate, because the ids are looked up in that layout.
     */
    private void bindViews() {
        exitText = findViewById(R.id.exit);
        continueText = findViewById(R.id.continu);
    }

    // ← formats milliseconds to "MM:SS"
    private String formatTime(long ms) {
        // Partial seconds are truncated and minutes are not capped: 59999 ms gives 00:59, 300000
        // ms gives 05:00 and 3600000 ms gives 60:00.
        long totalSeconds = ms / 1_000;
        long minutes      = totalSeconds / 60;
        long seconds      = totalSeconds % 60;

        return pad2(minutes) + ":" + pad2(seconds);
    }

    /**
     * Adds a leading zero only below 10: 7 becomes "07", while 42 stays "42".
     */
    private String pad2(long num) {
        return num < 10 ? "0" + num : "" + num;
    }


    /**
     * Called once from onCreate; messages other than 11100 pass through untouched.
     */
    private void setupResultHandler() {
        // Initialize the static resultHandler using a callback on the main thread
        resultHandler = ownResultHandler = new Handler(Looper.getMainLooper(), msg -> {
            // Pays the doubled amount shown in videoChipsText, passing isMagicNormalCollect as
            // false. It reads views that exist only after showMagicCollectDialog has built the
            // collect dialog.
            if (msg.what == 11100) {
                magicCloseButton.setEnabled(false);

                // Calculate reward and chip text positions
                long chips = collectAmounts[PreferenceManager.getPlayingBonusCollectCount()] * 2;
                // getX and getY are relative to each view's parent; they become the first and last
                // points of the chip path.
                int startX = (int) videoChipsText.getX();
                int startY = (int) videoChipsText.getY();
                int endX = (int) userChipsText.getX();
                int endY = (int) userChipsText.getY();

                // Animate chips to target
                animateChipsToTarget(videoChipsText, chips, false,
                        startX, startY, endX, endY);

                // Handle PlayingBonusCollectCount logic
                if (PreferenceManager.getPlayingBonusCollectCount() < 3) {
                    // The count cycles 0, 1, 2, 3, 0 and must advance before startCountdown so the
                    // next wait belongs to the next step: collecting at step 3 resets it to 0, and
                    // the next wait is 60000 ms.
                    PreferenceManager.setPlayingBonusCollectCount(PreferenceManager.getPlayingBonusCollectCount() + 1);
                    DebugLog.logDebug("Rate Us popUP " + PreferenceManager.isRated());
                } else {
                    PreferenceManager.setPlayingBonusCollectCount(0);
                }

                // Start the countdown timer with the selected duration
                startCountdown(timerDurations[PreferenceManager.getPlayingBonusCollectCount()]);
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing for a
            // plain Handler.
            return false;
        });
    }

    /**
     * Stake passed in the "botvalue" extra. A user win adds all of it, a tie that includes the
     * user adds half, and the displayed losses are a quarter.
     */
    private int botValue = 0;
    /**
     * Highest rank threshold covered by the balance, set by checkChipsAndExit.
     */
    private long selectedReward = 0;

    /**
     * Reached from onPrimaryClick when the balance can't cover a quarter of the stake. It picks
     * the highest rank threshold not above the balance. With at least 500 chips it asks
     * MainActivity (4444) for a new game at four times that threshold and closes; otherwise it
     * sends 5555 and opens the buy-chips alert. Example: 7200 chips match 5000, so botBidAmount
     * becomes 20000.
     */
    private void checkChipsAndExit() {
        // Walks from the top threshold down and stops at the first one the balance reaches, so it
        // finds the largest match.
        for (int i = rankNames.length - 1; i >= 0; i--) {
            if (rankThresholds[i] <= PreferenceManager.getChips()) {
                selectedReward = rankThresholds[i];
                break;
            }
        }
        if (selectedReward == 0 && PreferenceManager.getChips() >= 500) {
            selectedReward = 500;
        }

        if (PreferenceManager.getChips() < 500) {
            if (MainActivity.uiHandler != null) {
                Message messaged = new Message();
                messaged.what = 5555;
                MainActivity.uiHandler.sendMessage(messaged);
            }
            appData.showAlertDialog(GameResultSoloScreen.this, "Out Of Chips", "You Don't Have Enough Chips! Buy Now..!",
                    "Buy Chips", "", "", true, false, false, true, 3);
        } else {
            // The cast applies to selectedReward before the multiplication, so the product uses
            // int arithmetic; 100000 * 4 still fits.
            MainActivity.botBidAmount = (int) selectedReward * 4;
            if (MainActivity.uiHandler != null) {
                Message messaged = new Message();
                messaged.what = 4444;
                MainActivity.uiHandler.sendMessage(messaged);
            }

            finish();
        }
    }


    /**
     * Two nested delays of 800 ms and then 500 ms: first the bounce animation on the view,
     * then a confetti burst centred on it.
     */
    private void showKonfetti(final ImageView chipView) {
        long konfettiClickedTime = SystemClock.elapsedRealtime();
        DebugLog.logDebugTagged("GameresuitScreen", "konfettiForRibbin");

        // After an 800 ms delay the view bounces, then a nested 500 ms delay fires the burst, 1300
        // ms after the call.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                konfettiStartTime = SystemClock.elapsedRealtime();

                // This method will be called after 800 ms
                appData.showWithBounce(chipView);

                // Then, inside the callback for the first delay, add another delay for the konfetti
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        konfettiStartTime = SystemClock.elapsedRealtime();

                        // Eleven drawable shapes are built fresh for each burst, and the particles
                        // are drawn from these.
                        Shape[] shapes = {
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
                                new Shape.DrawableShape(ResourcesCompat.getDrawable(getResources(), R.drawable.tm_r_11, null), false)
                        };

                        ParticleSystem konfettiBuilder = binding.konfettiView.build();

                        // A 0–359° direction range sends particles every way. They move at speeds
                        // from 1 to 5, fade out, live 2000 ms and come in two sizes, 15 and 20.
                        konfettiBuilder.setDirection(0.0, 359.0)
                                .setSpeed(1.0f, 5.0f)
                                .setFadeOutEnabled(true)
                                .setTimeToLive(2000)
                                .addShapes(shapes)
                                .addSizes(new Size(15, 5.0f), new Size(20, 1.0f));
                        // Centre of chipView, shifted by the konfetti view's left edge on x only:
                        // x 300, width 100 and left 20 give 330. The y value is the view's centre,
                        // unchanged.
                        konfettiBuilder.setPosition(chipView.getX() + chipView.getWidth() / 2 - binding.konfettiView.getLeft(),
                                chipView.getY() + chipView.getHeight() / 2);
                        // Emits 500 particles at once rather than as a stream.
                        konfettiBuilder.burst(500);
                    }
                }, 500);
            }
        }, 800);
    }

    /**
     * At most one collect dialog exists: showMagicCollectDialog dismisses and drops the previous
     * one before building another.
     */
    Dialog magicDialog = null;

    /**
     * Builds a new collect dialog on each call and rebinds the fields below to its views, so
     * animateChipsToTarget and message 11100 act on the latest dialog. It also fills chipIcons
     * with ten hidden chip views added to the new dialog's root.
     */
    private void showMagicCollectDialog() {
        if (magicDialog != null) {
            if (magicDialog.isShowing()) PreferenceManager.dismissDialog(magicDialog);
            magicDialog = null;
        }
        magicDialog = new Dialog(GameResultSoloScreen.this, R.style.AppTheme);
        magicDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        magicDialog.setContentView(R.layout.magic_collet_dialoge);
        magicDialog.setCancelable(true);
        // requireNonNull throws if the dialog has no window to set the animation on.
        Objects.requireNonNull(magicDialog.getWindow()).getAttributes().windowAnimations = R.style.MagicBoxShow;

        magicChipIcon = magicDialog.findViewById(R.id.magic_chip);
        userChipsText = magicDialog.findViewById(R.id.userchips);
        collectText = magicDialog.findViewById(R.id.collect_text);
        Typeface zekton = ResourcesCompat.getFont(this, R.font.komikax);
        collectText.setTypeface(zekton);
        collectVideoButton = magicDialog.findViewById(R.id.btn_collectVideo);
        videoChipsText = magicDialog.findViewById(R.id.video_chips);
        magicCloseButton = magicDialog.findViewById(R.id.btn_close_magic);
        magicCloseButton.setEnabled(true);
        watchVideoGroup = magicDialog.findViewById(R.id.watch_video_grp);
        // The video option appears only when the rewarded-ad manager exists, has an ad loaded and
        // the magic-box video setting is on; the video button repeats this test before showing an
        // ad.
        watchVideoGroup.setVisibility(Dashboard.videoAdManager != null
                && Dashboard.videoAdManager.loaded && appData.magicBoxVideo
                ? View.VISIBLE : View.GONE);

        magicCloseButton.setOnClickListener(view -> {
            PreferenceManager.dismissDialog(magicDialog);
        });
        userChipsText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));
        // Amount for the current step; with the default amounts, step 2 offers 750 directly and
        // 1500 through the video.
        long collectAmount = collectAmounts[PreferenceManager.getPlayingBonusCollectCount()];
        String reward = Long.toString(collectAmount);
        collectText.setText(getResources().getString(R.string.Collect) + " " + reward);
        videoChipsText.setText(String.valueOf(collectAmount * 2));
        collectText.setEnabled(true);
        collectVideoButton.setEnabled(true);

        dialogRoot = magicDialog.findViewById(R.id.clRoot);

        // Ten views per dialog, matching the ten animators that animateChipsToTarget starts; a
        // later call replaces the array entries with views in the new root.
        for (int i = 0; i < chipIcons.length; i++) {
            chipIcons[i] = new ImageView(this);
            chipIcons[i].setBackgroundResource(R.drawable.freechips_icn);
            dialogRoot.addView(chipIcons[i]);
            chipIcons[i].setVisibility(View.GONE); // Initially hide all chip icons
        }

        collectText.setOnClickListener(view -> {
            soundManager.playButtonClick();

            // Both buttons are disabled first so a second tap can't collect twice.
            collectText.setEnabled(false);
            collectVideoButton.setEnabled(false);
            // Logged before the count advances, so it names the step being collected.
            Log.e("CHECK_FIREBASE", " MainACtivity EVENT " + (collectAmounts[PreferenceManager.getPlayingBonusCollectCount()])
                    + " (" + formatTime(timerDurations[PreferenceManager.getPlayingBonusCollectCount()]) + ")");
            appData.logFirebaseEvent(AppData.magicBoxLabel, "Magic Normal Collect");

            // Direct collection pays the undoubled amount and passes isMagicNormalCollect as true.
            long chips = collectAmounts[PreferenceManager.getPlayingBonusCollectCount()];
            int startX = (int) collectText.getX();
            int startY = (int) collectText.getY();
            int endX = (int) userChipsText.getX();
            int endY = (int) userChipsText.getY();
            animateChipsToTarget(collectText, chips, true,
                    startX, startY, endX, endY);

            if (PreferenceManager.getPlayingBonusCollectCount() < 3) {
                PreferenceManager.setPlayingBonusCollectCount((PreferenceManager.getPlayingBonusCollectCount() + 1));
                DebugLog.logDebug("Rate Us popUP " + PreferenceManager.isRated());
            } else {
                PreferenceManager.setPlayingBonusCollectCount(0);
            }
            startCountdown(timerDurations[PreferenceManager.getPlayingBonusCollectCount()]);
        });

        collectVideoButton.setOnClickListener(view -> {
            Log.e("collectMagicVideo", "magicCollect:1111111 ");
            soundManager.playButtonClick();

            collectText.setEnabled(false);
            collectVideoButton.setEnabled(false);
            appData.logFirebaseEvent(AppData.magicBoxLabel, "Magic Video Collect");
            // No chips are paid here; the doubled amount is paid when message 11100 arrives. The
            // ad is shown only when the watch count is 0.
            if (Dashboard.videoAdManager != null && Dashboard.videoAdManager.loaded && appData.magicBoxVideo) {
                AppData.isMagicSoloVideo = true;
                if (appData.getVideoWatchCount() == 0) {
                    Dashboard.videoAdManager.showRewardedAd(GameResultSoloScreen.this);
                }
            }
        });
        // Showing a dialog on a finishing Activity can fail for lack of a valid window, so it is
        // skipped then.
        if (!isFinishing())
            PreferenceManager.showDialog(magicDialog, this);
        if (PreferenceManager.isNetworkConnected()) ServerApi.syncDataToServer();
    }

    MagicTextView collectText;

    ImageView magicChipIcon;
    MagicTextView userChipsText;
    ImageView magicCloseButton;
    MagicTextView collectVideoButton;
    MagicTextView videoChipsText;
    Group watchVideoGroup;

    /**
     * Maps 1–4 to the four rank texts; other values change nothing, and every call here passes 1.
     */
    private void highlightRank(int whichRank) {
        if (whichRank == 4) {
            binding.rankFourText.setTextColor(Color.WHITE);
        } else if (whichRank == 3) {
            binding.rankThreeText.setTextColor(Color.WHITE);
        } else if (whichRank == 2) {
            binding.rankTwoText.setTextColor(Color.WHITE);
        } else if (whichRank == 1) {
            binding.rankOneText.setTextColor(Color.WHITE);
        }
    }

    /**
     * Pulses the badge with a 2 s scale up to 120% and a -20° tilt that begins after 1 s. Both
     * pivot on the view's centre and are set to reverse and repeat indefinitely.
     */
    private void startWinPulse(ImageView winPopImageView) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f,
                1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        RotateAnimation rotateAnimation = new RotateAnimation(0, -20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setStartOffset(1000);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);

        AnimationSet s = new AnimationSet(true);
        s.addAnimation(scaleAnimation);
        s.addAnimation(rotateAnimation);

        winPopImageView.startAnimation(s);
    }


    /**
     * Parallel to rankThresholds: checkChipsAndExit walks rankNames.length over rankThresholds, so
     * both need the same length, and the thresholds must stay ascending.
     */
    private static String[] rankNames = {
            "Rookie", "Talented", "Big Dog", "Expert",
            "Master", "Star", "Pro", "Whales"
    };
    private static long[] rankThresholds = {500, 1000, 2500, 5000, 10000, 25000, 50000, 100000};

    /**
     * Detects a tie for the top score by testing pairs in a fixed order and stopping at the first
     * pair equal to max, so a three-way tie matches only its first pair. Only the three pairs that
     * include player one play the win sound, extend the streak and add smallStake to the balance.
     * Example: botValue 1000 with points 250, 250, 180, 90 shows +500 twice and -250 twice, and
     * adds 500.
     */
    private boolean applyWinRules(int p1, int p2, int p3, int p4, int max) {

        // Integer division truncates: botValue 1001 gives 500 and 250.
        long smallStake = botValue / 2;
        long valueStake = botValue / 4;

        // --- First two highest ---
        if ((p1 == p2) && (p1 == max)) {
            soundManager.playWin();
            appData.updateWinStreak(true);
            binding.winnerBadge.setVisibility(View.VISIBLE);
            binding.badgeOne.setVisibility(View.VISIBLE);

            uiStrings.setFirstChips(PreferenceManager.formatChips(smallStake));
            uiStrings.setSecondChips(PreferenceManager.formatChips(smallStake));
            uiStrings.setThirdChips("-" + PreferenceManager.formatChips(valueStake));
            uiStrings.setFourthChips("-" + PreferenceManager.formatChips(valueStake));

            PreferenceManager.setChips(PreferenceManager.getChips() + smallStake);

            return true;
        }

        // --- First & Third highest ---
        if ((p1 == p3) && (p1 == max)) {
            soundManager.playWin();
            appData.updateWinStreak(true);
            binding.winnerBadge.setVisibility(View.VISIBLE);
            binding.badgeTwo.setVisibility(View.VISIBLE);

            uiStrings.setFirstChips("-" + PreferenceManager.formatChips(valueStake));
            uiStrings.setSecondChips(PreferenceManager.formatChips(smallStake));
            uiStrings.setThirdChips(PreferenceManager.formatChips(smallStake));
            uiStrings.setFourthChips("-" + PreferenceManager.formatChips(valueStake));

            PreferenceManager.setChips(PreferenceManager.getChips() + smallStake);

            return true;
        }

        // --- First & Fourth highest ---
        if ((p1 == p4) && (p1 == max)) {
            soundManager.playWin();
            appData.updateWinStreak(true);
            binding.winnerBadge.setVisibility(View.VISIBLE);
            binding.badgeThree.setVisibility(View.VISIBLE);

            uiStrings.setFirstChips("-" + PreferenceManager.formatChips(valueStake));
            uiStrings.setSecondChips(PreferenceManager.formatChips(smallStake));
            uiStrings.setThirdChips("-" + PreferenceManager.formatChips(valueStake));
            uiStrings.setFourthChips(PreferenceManager.formatChips(smallStake));

            PreferenceManager.setChips(PreferenceManager.getChips() + smallStake);

            return true;
        }

        // --- Second & Third highest ---
        if ((p2 == p3) && (p2 == max)) {
            // Ties between bots only change the display; the balance is left alone.
            binding.badgeOne.setVisibility(View.VISIBLE);
            binding.badgeTwo.setVisibility(View.VISIBLE);

            uiStrings.setFirstChips(PreferenceManager.formatChips(smallStake));
            uiStrings.setThirdChips(PreferenceManager.formatChips(smallStake));
            uiStrings.setSecondChips("-" + PreferenceManager.formatChips(valueStake));
            uiStrings.setFourthChips("-" + PreferenceManager.formatChips(valueStake));

            return true;
        }

        // --- Second & Fourth highest ---
        if ((p2 == p4) && (p2 == max)) {
            binding.badgeOne.setVisibility(View.VISIBLE);
            binding.badgeThree.setVisibility(View.VISIBLE);

            uiStrings.setFirstChips(PreferenceManager.formatChips(smallStake));
            uiStrings.setSecondChips("-" + PreferenceManager.formatChips(valueStake));
            uiStrings.setThirdChips("-" + PreferenceManager.formatChips(valueStake));
            uiStrings.setFourthChips(PreferenceManager.formatChips(smallStake));

            return true;
        }

        // --- Third & Fourth highest ---
        if ((p3 == p4) && (p3 == max)) {
            binding.badgeTwo.setVisibility(View.VISIBLE);
            binding.badgeThree.setVisibility(View.VISIBLE);

            uiStrings.setFirstChips("-" + PreferenceManager.formatChips(valueStake));
            uiStrings.setSecondChips("-" + PreferenceManager.formatChips(valueStake));
            uiStrings.setThirdChips(PreferenceManager.formatChips(smallStake));
            uiStrings.setFourthChips(PreferenceManager.formatChips(smallStake));

            return true;
        }

        return false;
    }

    /**
     * Root of the current collect dialog. animateChipsToTarget reads its size, so the dialog must
     * be laid out before chips fly.
     */
    ConstraintLayout dialogRoot;
    /**
     * Filled by showMagicCollectDialog. animateChipsToTarget posts to every entry, so the collect
     * dialog must be built first.
     */
    ImageView[] chipIcons = new ImageView[10];
    /**
     * Written by showKonfetti at each of its two stages.
     */
    private long konfettiStartTime;

    /**
     * Sends ten chips along the same four points: the source position, the right edge a third of
     * the way down, the left edge two thirds down, and the target. Each animator runs from 0 to 1
     * over 1200 ms, and they start 70 ms apart, so the last chip starts at 630 ms and ends at 1830
     * ms. For a 900 × 1500 root, the middle points are (900, 500) and (0, 1000).
     */
    public void animateChipsToTarget(TextView sourceView, long reward,
                                     boolean isMagicNormalCollect, int startX, int startY, int endX, int endY) {

        DebugLog.logDebugTagged("magic", "animation w:" + dialogRoot.getWidth() + "h:" + dialogRoot.getHeight());
        Log.e("XandY", "   Boot Animation " + startX + "  , " + startY + "  ,  " + endX + "   ,  " + endY);
        Log.e("XandY", "   Boot Animation myData.Height" + AppData.screenHeightPx + "  , " +
                "" + AppData.screenWidthPx);

        // The close button is disabled while chips are in flight.
        magicCloseButton.setEnabled(false);
        soundManager.playMagicCollect();

        PointF[] points = new PointF[]{
                new PointF(startX, startY),                           // Starting point
                new PointF(dialogRoot.getWidth(), dialogRoot.getHeight() / 3),            // Right side, upper third
                new PointF(0, dialogRoot.getHeight() * 2 / 3),        // Left side, lower
                new PointF(endX, endY)                                // Ending point
        };

        DebugLog.logDebugTagged("path", "magic animation ::" + Arrays.toString(points));
        // Staggered chip animations
        for (int i = 0; i < 10; i++) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1200);
            animator.setStartDelay(i * 70);

            final int index = i;
            // View.post defers the start until the chip view's queue runs it, after the view has
            // been added to the dialog.
            chipIcons[i].post(new BezierChipAnimator(this, animator, index, reward, points, isMagicNormalCollect));
        }
    }

    /**
     * Singleton bound to the layout through binding.setData; the result names, totals and chip
     * amounts are written into it.
     */
    UiStrings uiStrings = UiStrings.getInstance();
    private SoundManager soundManager;
    GameResultSoloBinding binding;
    AppData appData;

    ResultClickHandler clickHandler;

    @Override
    public void finish() {
        // The parent finish runs before the binding's root is released.
        super.finish();
        AppData.unbindRoot(binding.rootLayout);
    }

    /**
     * Order matters: the layout is bound before bindViews looks up its ids, appData must exist
     * before initViews scales the timer frame, and initViews sets the default collect amounts
     * before rewardArray overwrites them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Requires a "winner" extra; the branches below recognize user, left, top and right.
            if (intent.getStringExtra("winner").equals("user")) {
                uiStrings.setUserWon(true);
            } else {
                uiStrings.setUserWon(false);
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.game_result_solo_1);
        appData = AppData.getInstanceWithContext(this);
        clickHandler = new ResultClickHandler();
        binding.setListener(clickHandler);
        soundManager = SoundManager.getInstance(this);
        bindViews();
        initViews();
        binding.setData(uiStrings);
        try {
            // Copies server amounts over the defaults index by index. More than four entries throw
            // ArrayIndexOutOfBoundsException after the first four are copied, and the catch logs
            // it; fewer entries leave the remaining defaults in place.
            JSONArray arrayAmount = AppData.rewardArray;
            if (arrayAmount != null) {
                int len = arrayAmount.length();
                for (int i = 0; i < len; i++) {
                    collectAmounts[i] = arrayAmount.getLong(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (intent != null) {
            // With no saved picture, the avatar resource goes in the winner's slot: bottom if the
            // user won, left otherwise. A saved picture is loaded there as a URI instead.
            if (PreferenceManager.getUserPicture().equals("")) {
                Log.e("GAME_result_SOLO", "    1111111111111   ");
                if (intent.getStringExtra("winner").equals("user")) {
                    Log.e("GAME_result_SOLO", "    222222222   ");
                    binding.bottomAvatar.setImageResource(PreferenceManager.getAvatarImage());
                } else {
                    Log.e("GAME_result_SOLO", "    333333333333   ");
                    binding.leftAvatar.setImageResource(PreferenceManager.getAvatarImage());
                }
            } else {
                try {
                    if (intent.getStringExtra("winner").equals("user")) {
                        Log.e("GAME_result_SOLO", "    44444444444   ");
                        binding.bottomAvatar.setImageURI(Uri.parse(PreferenceManager.getUserPicture()));
                    } else {
                        Log.e("GAME_result_SOLO", "    55555555555   ");
                        binding.leftAvatar.setImageURI(Uri.parse(PreferenceManager.getUserPicture()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        setupResultHandler();


        if (intent != null) {
            Log.e("GAME_result_SOLO", "    1111111111111   ");
            if (intent.getStringExtra("winner").equals("user")) {
                Log.e("GAME_result_SOLO", "    222222222   ");
                appData.loadProfileImage(binding.bottomAvatar);
            } else {
                Log.e("GAME_result_SOLO", "    333333333333   ");
                appData.loadProfileImage(binding.leftAvatar);
            }
        }

        if (intent != null) {
            DebugLog.logDebug(">>>>>>>>>>>> HHHHHHHHH previous game 5 >> SOLO data >> ");
            // AppData.tasks is cleared before the result is processed.
            AppData.tasks.clear();
            // Each of these extras must be present and numeric, or parseInt throws and onCreate
            // fails.
            botValue = Integer.parseInt(intent.getStringExtra("botvalue"));
            int playeronepoint = Integer.parseInt(intent.getStringExtra("playeronepoint"));
            int playertwopoint = Integer.parseInt(intent.getStringExtra("playertwopoint"));
            int playerthreepoint = Integer.parseInt(intent.getStringExtra("playerthreepoint"));
            int playerfourpoint = Integer.parseInt(intent.getStringExtra("playerfourpoint"));
            DebugLog.logDebug("point of all player " + playeronepoint + " " + playertwopoint + " " + playerthreepoint + " " + playerfourpoint + " " + rankThresholds);
            // A sorted copy whose last element is the top score: 120, 250, 250, 90 sorts to 90,
            // 120, 250, 250, giving 250, which matches the second-and-third pair.
            List<Integer> integerList = new ArrayList<>(Arrays.asList(playeronepoint, playertwopoint, playerthreepoint, playerfourpoint));
            Collections.sort(integerList);


            // Ties are checked first; the winner extra picks a branch only when no pair shares the
            // top score.
            if (applyWinRules(playeronepoint, playertwopoint, playerthreepoint, playerfourpoint, integerList.get(integerList.size() - 1))) {
                DebugLog.logDebug("so sad match gone tie");
                appData.logFirebaseEvent("SOLO", "Tie");
                Log.e("GAME RESULT", "GameType::: SOLO Result TIE");

                binding.leftAvatar.setImageResource(MainActivity.leftAvatarResId);
                binding.topAvatar.setImageResource(MainActivity.topAvatarResId);
                binding.rightAvatar.setImageResource(MainActivity.rightAvatarResId);
                uiStrings.setFirstName(PreferenceManager.getUserName().toUpperCase());
                uiStrings.setSecondName(appData.getNameFromResource(MainActivity.leftBotName, false));
                uiStrings.setThirdName(appData.getNameFromResource(MainActivity.topBotName, false));
                uiStrings.setFourthName(appData.getNameFromResource(MainActivity.rightBotName, false));
                uiStrings.setFirstTotal("TOTAL : " + playeronepoint);
                uiStrings.setSecondTotal("TOTAL : " + playertwopoint);
                uiStrings.setThirdTotal("TOTAL : " + playerthreepoint);
                uiStrings.setFourthTotal("TOTAL : " + playerfourpoint);

            } else if (intent.getStringExtra("winner").equals("user")) {
                // A user win adds the full stake to the balance, records W, raises the
                // consecutive-win counter and updates stats.
                soundManager.playWin();
                appData.updateWinStreak(true);
                AppData.recentResults.add("W");
                PreferenceManager.setContinueWin(PreferenceManager.getContinueWin() + 1);
                appData.logFirebaseEvent("SOLO", "won");
                Log.e("GAME RESULT", "GameType::: SOLO Result WON USER");
                PreferenceManager.setSoloWon(PreferenceManager.getSoloWon() + 1);
                PreferenceManager.setSoloWonToday(PreferenceManager.getSoloWonToday() + 1);
                DebugFlags.enabled = true;

                binding.winnerBadge.setVisibility(View.VISIBLE);
                startWinPulse(binding.winnerBadge);
                try {
                    appData.loadProfileImage(binding.bottomAvatar);
                    showKonfetti(binding.bottomAvatar);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.leftAvatar.setImageResource(MainActivity.leftAvatarResId);
                binding.topAvatar.setImageResource(MainActivity.topAvatarResId);
                binding.rightAvatar.setImageResource(MainActivity.rightAvatarResId);
                uiStrings.setFirstName(PreferenceManager.getUserName().toUpperCase());
                uiStrings.setSecondName(appData.getNameFromResource(MainActivity.leftBotName, false));
                uiStrings.setThirdName(appData.getNameFromResource(MainActivity.topBotName, false));
                uiStrings.setFourthName(appData.getNameFromResource(MainActivity.rightBotName, false));
                uiStrings.setFirstTotal("TOTAL : " + playeronepoint);
                uiStrings.setSecondTotal("TOTAL : " + playertwopoint);
                uiStrings.setThirdTotal("TOTAL : " + playerthreepoint);
                uiStrings.setFourthTotal("TOTAL : " + playerfourpoint);
                uiStrings.setSecondChips(PreferenceManager.formatChips(botValue));
                uiStrings.setFirstChips("-" + PreferenceManager.formatChips(botValue / 4));
                uiStrings.setThirdChips("-" + PreferenceManager.formatChips(botValue / 4));
                uiStrings.setFourthChips("-" + PreferenceManager.formatChips(botValue / 4));
                highlightRank(1);
                PreferenceManager.setChips(PreferenceManager.getChips() + botValue);
                appData.updateStats(0, 1, 0, 0);

            } else if (intent.getStringExtra("winner").equals("left")) {
                // A bot win moves that bot into the first row and the user into the second. The
                // loss branches record L, reset the consecutive-win counter and leave the balance
                // unchanged.
                AppData.recentResults.add("L");
                PreferenceManager.setContinueWin(0);
                appData.logFirebaseEvent("SOLO", "LOSE");
                Log.e("GAME RESULT", "GameType::: SOLO Result LOSE LEFT");
                DebugFlags.enabled = false;

                binding.winnerBadge.setVisibility(View.VISIBLE);
                startWinPulse(binding.winnerBadge);
                try {
                    appData.loadProfileImage(binding.leftAvatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.bottomAvatar.setImageResource(MainActivity.leftAvatarResId);
                binding.topAvatar.setImageResource(MainActivity.topAvatarResId);
                binding.rightAvatar.setImageResource(MainActivity.rightAvatarResId);
                uiStrings.setSecondName(PreferenceManager.getUserName().toUpperCase());
                uiStrings.setFirstName(appData.getNameFromResource(MainActivity.leftBotName, false));
                uiStrings.setThirdName(appData.getNameFromResource(MainActivity.topBotName, false));
                uiStrings.setFourthName(appData.getNameFromResource(MainActivity.rightBotName, false));
                uiStrings.setFirstTotal("TOTAL : " + playertwopoint);
                uiStrings.setSecondTotal("TOTAL : " + playeronepoint);
                uiStrings.setThirdTotal("TOTAL : " + playerthreepoint);
                uiStrings.setFourthTotal("TOTAL : " + playerfourpoint);
                uiStrings.setFirstChips("-" + PreferenceManager.formatChips(botValue / 4));
                uiStrings.setSecondChips(PreferenceManager.formatChips(botValue));
                uiStrings.setThirdChips("-" + PreferenceManager.formatChips(botValue / 4));
                uiStrings.setFourthChips("-" + PreferenceManager.formatChips(botValue / 4));
                highlightRank(1);

            } else if (intent.getStringExtra("winner").equals("top")) {
                // Same as the left case, with the top bot in the first row.
                AppData.recentResults.add("L");
                PreferenceManager.setContinueWin(0);
                appData.logFirebaseEvent("SOLO", "LOSE");
                Log.e("GAME RESULT", "GameType::: SOLO Result LOSE TOP");
                DebugFlags.enabled = false;

                binding.winnerBadge.setVisibility(View.VISIBLE);
                startWinPulse(binding.winnerBadge);

                binding.topAvatar.setImageResource(MainActivity.leftAvatarResId);
                binding.bottomAvatar.setImageResource(MainActivity.topAvatarResId);
                binding.rightAvatar.setImageResource(MainActivity.rightAvatarResId);

                uiStrings.setSecondName(PreferenceManager.getUserName().toUpperCase());
                uiStrings.setThirdName(appData.getNameFromResource(MainActivity.leftBotName, false));
                uiStrings.setFirstName(appData.getNameFromResource(MainActivity.topBotName, false));
                uiStrings.setFourthName(appData.getNameFromResource(MainActivity.rightBotName, false));
                uiStrings.setFirstTotal("TOTAL : " + playerthreepoint);
                uiStrings.setSecondTotal("TOTAL : " + playeronepoint);
                uiStrings.setThirdTotal("TOTAL : " + playertwopoint);
                uiStrings.setFourthTotal("TOTAL : " + playerfourpoint);

                uiStrings.setThirdChips("-" + PreferenceManager.formatChips(botValue / 4));
                uiStrings.setFirstChips("-" + PreferenceManager.formatChips(botValue / 4));
                uiStrings.setSecondChips(PreferenceManager.formatChips(botValue));
                uiStrings.setFourthChips("-" + PreferenceManager.formatChips(botValue / 4));
                highlightRank(1);

            } else if (intent.getStringExtra("winner").equals("right")) {
                // Same as the left case, with the right bot in the first row.
                AppData.recentResults.add("L");
                PreferenceManager.setContinueWin(0);
                appData.logFirebaseEvent("SOLO", "LOSE");
                Log.e("GAME RESULT", "GameType::: SOLO Result LOSE RIGHT");
                DebugFlags.enabled = false;

                binding.winnerBadge.setVisibility(View.VISIBLE);
                startWinPulse(binding.winnerBadge);

                binding.topAvatar.setImageResource(MainActivity.leftAvatarResId);
                binding.rightAvatar.setImageResource(MainActivity.topAvatarResId);
                binding.bottomAvatar.setImageResource(MainActivity.rightAvatarResId);

                uiStrings.setSecondName(PreferenceManager.getUserName().toUpperCase());
                uiStrings.setThirdName(appData.getNameFromResource(MainActivity.leftBotName, false));
                uiStrings.setFourthName(appData.getNameFromResource(MainActivity.topBotName, false));
                uiStrings.setFirstName(appData.getNameFromResource(MainActivity.rightBotName, false));
                uiStrings.setFirstTotal("TOTAL : " + playerfourpoint);
                uiStrings.setSecondTotal("TOTAL : " + playeronepoint);
                uiStrings.setThirdTotal("TOTAL : " + playertwopoint);
                uiStrings.setFourthTotal("TOTAL : " + playerthreepoint);

                uiStrings.setFourthChips("-" + PreferenceManager.formatChips(botValue / 4));
                uiStrings.setFirstChips("-" + PreferenceManager.formatChips(botValue / 4));
                uiStrings.setThirdChips("-" + PreferenceManager.formatChips(botValue / 4));
                uiStrings.setSecondChips(PreferenceManager.formatChips(botValue));
                highlightRank(1);

            }

        }
        DebugLog.logDebug(">>>> continue rateus popup before soloscreen " + AppData.recentResults);
        // Walks the shared history from the newest result backwards; the loop counts the
        // current run of wins and leaves the history in chronological order.
        int count = 0;
        for (int i = AppData.recentResults.size() - 1; i >= 0; i--) {
            if (AppData.recentResults.get(i).equalsIgnoreCase("W")) {
                count++;
            } else
                break;
        }
        // The rate dialog is considered when the counter reaches exactly 3, and the counter resets
        // then whether or not the dialog is shown. Losses reset the counter, and ties leave it as
        // it is.
        if (PreferenceManager.getContinueWin() == 3) {
            PreferenceManager.setContinueWin(0);
            if (!PreferenceManager.isRated()) {
                if (!PreferenceManager.isGetBtnClicked()) appData.showRateUsDialog(this, "Result screen");
            }
        }

        // Builds the bonus dialog without showing it; a tap on the timer frame shows it.
        showBonusDialog();
        if (PreferenceManager.isNetworkConnected()) ServerApi.syncDataToServer();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bonus dialog is rebuilt on every resume, replacing the timerTexts and collectLabels
        // that onTick and the timer frame tap use.
        showBonusDialog();
        if (resumeMagic) {
            resumeMagic = false;
            // On the first resume and after onStop: the countdown restarts from the saved
            // AppData.bonusTimeLeft, or finishes at once if no timer was running.
            resumeTimer();
        }
    }

    /**
     * Time spent away is not subtracted: onStop cancels the countdown, and AppData.bonusTimeLeft
     * holds the value from its last tick.
     */
    private void resumeTimer() {
        if (AppData.bonusTimerActive) {
            DebugLog.logDebug(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  " + AppData.bonusTimeLeft);
            startCountdown(AppData.bonusTimeLeft);
        } else {
            onTimerFinished();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the next onResume to restart the timer.
        resumeMagic = true;
        cancelTimer();
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages, then clears the static only if it still points here, so a newer
        // screen's handler is kept.
        if (ownResultHandler != null) ownResultHandler.removeCallbacksAndMessages(null);
        if (resultHandler == ownResultHandler) resultHandler = null;
        super.onDestroy();
    }

    /**
     * Leaves AppData.bonusTimerActive true, so resumeTimer restarts from the saved time rather
     * than finishing.
     */
    public void cancelTimer() {
        if (countDownTimer != null && AppData.bonusTimerActive) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Clears the glow animation left by onTimerFinished and restores the plain background, then
     * marks the timer active and ticks once per second.
     */
    private void startCountdown(long duration) {
        if (timerFrame.getAnimation() != null) {
            timerFrame.clearAnimation();
            timerFrame.setBackgroundResource(R.drawable.bkg_time);
        }
        AppData.bonusTimerActive = true;
        timerFinished = false;
        countDownTimer = new CountDownTimer(duration, 1_000) {

            @Override
            public void onTick(long millisUntilFinished) {
                AppData.bonusTimeLeft = millisUntilFinished; // save it here!
                bonusTimerText.setText(String.format("%s",
                        formatTime(millisUntilFinished)));

                // update the bonus dialog timer
                timerTexts[PreferenceManager.getPlayingBonusCollectCount()]
                        .setText(String.format("%s", formatTime(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // Time is up, and the frame switches to its collect state.
                onTimerFinished();
            }
        }.start();
    }

    /**
     * Sets the default amounts, sizes the timer frame through appData scaling (150 × 150 with a
     * top margin of 10) and wires its tap. It needs appData, so it runs after appData is created.
     */
    private void initViews() {
        // The field starts null; these defaults stand until onCreate copies AppData.rewardArray
        // over them.
        if (collectAmounts == null)
            collectAmounts = new long[]{250, 500, 750, 1000};
        else if (collectAmounts.length == 0)
            collectAmounts = new long[]{250, 500, 750, 1000};
        timerFrame = findViewById(R.id.frm_timer);
        // The cast requires the timer frame's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) timerFrame.getLayoutParams();
        frameParams.width = appData.scaleWidth(150);
        frameParams.height = appData.scaleHeight(150);
        frameParams.topMargin = appData.scaleHeight(10);
        timerFrame.setOnClickListener(view -> {
            soundManager.playButtonClick();
            DebugLog.logDebug("magicout");
            if (timerFinished) {
                Log.e("magic", "in");
                showMagicCollectDialog();
            } else {
                if (bonusDialog != null) {
                    // Refreshes the bonus dialog: steps below the count read "collected", the rest
                    // show their amount, and the current step gets the highlighted frame. With
                    // count 2 and the default amounts, steps 0 and 1 read collected, and step 2
                    // reads 750 Chips and is highlighted.
                    for (int i = 0; i < collectLabels.length; i++) {
                        if (i < PreferenceManager.getPlayingBonusCollectCount()) {
                            collectLabels[i].setText(R.string.collected);
                        } else {
                            collectLabels[i].setText(collectAmounts[i] + " Chips");
                        }
                        if (i == PreferenceManager.getPlayingBonusCollectCount()) {
                            timerFrames[i].setImageResource(R.drawable.bgtimer1);
                        } else {
                            timerFrames[i].setImageResource(R.drawable.bgtimer);
                        }
                    }
                    PreferenceManager.showDialog(bonusDialog, this);
                } else {
                    showBonusDialog();
                }
            }
        });
        bonusTimerText = findViewById(R.id.tv_bonus_timer);
        for (int i = 0; i < timerLines.length; i++) {
            // Looks up ids by name, iv_line_0 to iv_line_4, so the layout must define all five.
            timerLines[i] = findViewById(getResources().getIdentifier("iv_line_" + i, "id", getPackageName()));
        }
    }

    private ImageView[] timerLines = new ImageView[5];
    Dialog bonusDialog;
    /**
     * These three arrays hold one view per bonus step, and showBonusDialog refills them each time
     * it builds a dialog.
     */
    ImageView[] timerFrames = new ImageView[4];
    TextView[] collectLabels = new TextView[4];
    TextView[] timerTexts = new TextView[4];
    long[] collectAmounts;

    /**
     * Marks the bonus done in the AppData statics and switches the frame to the collect text with
     * a glowing, animated background. It also resets every step's dialog text to its full
     * duration.
     */
    public void onTimerFinished() {
        //When timer is finished
        AppData.bonusTimerActive = false;
        AppData.bonusCountdownDone = true;
        bonusTimerText.setText(getString(R.string.collect)); //setting the text
        timerFrame.setBackgroundResource(R.drawable.bkg_time_glow);
        timerFrame.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.freechipanim));
        timerFrame.setVisibility(View.VISIBLE);

        timerFinished = true;
        // timerFrames supplies only the count; timerTexts has the same four entries.
        for (int i = 0; i < timerFrames.length; i++) {
            timerTexts[i].setText(String.format("%s", formatTime(timerDurations[i])));
        }

    }

    /**
     * Replaces any existing bonus dialog and looks up its four frames, timer texts and labels by
     * the names frm_time_i, tv_timer_i and collecti.
     */
    public void showBonusDialog() {

        if (bonusDialog != null) {
            if (bonusDialog.isShowing()) {
                bonusDialog.dismiss();
            }
            bonusDialog = null;
        }
        bonusDialog = new Dialog(GameResultSoloScreen.this, R.style.Theme_Transparent);
        bonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bonusDialog.setContentView(R.layout.magic_box_timer_new_down);
        if (bonusDialog.getWindow() != null)
            bonusDialog.getWindow().getAttributes().windowAnimations = R.style.MagicBoxShow;
        bonusDialog.setCancelable(true);
        bonusDialog.setCanceledOnTouchOutside(true);
        Window window = bonusDialog.getWindow();
        // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog go to the screen behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        View mainView = window.getDecorView();
        // Any touch on the dialog's decor view dismisses it; returning false leaves the event to
        // normal handling.
        mainView.setOnTouchListener((View view, MotionEvent event) -> {
            bonusDialog.dismiss();
            return false;
        });
        for (int i = 0; i < timerFrames.length; i++) {
            timerFrames[i] = bonusDialog.findViewById(getResources().getIdentifier("frm_time_" + i, "id", getPackageName()));
            timerTexts[i] = bonusDialog.findViewById(getResources().getIdentifier("tv_timer_" + i, "id", getPackageName()));
            collectLabels[i] = bonusDialog.findViewById(getResources().getIdentifier("collect" + i, "id", getPackageName()));
            timerTexts[i].setText(String.format("%s", formatTime(timerDurations[i])));
        }
    }

    /**
     * Target of the layout's click bindings, set in onCreate.
     */
    public class ResultClickHandler {

        public void onPrimaryClick(View view) {

            // Example: 200 chips and a 1000 stake give 200 - 250 < 0, so checkChipsAndExit runs
            // and, with fewer than 500 chips, opens the buy-chips alert.
            if (PreferenceManager.getChips() - (botValue / 4) < 0) {
                checkChipsAndExit();
            } else {
                // Otherwise MainActivity gets 4444 and this screen closes.
                if (MainActivity.uiHandler != null) {
                    Message messaged = new Message();
                    messaged.what = 4444;
                    MainActivity.uiHandler.sendMessage(messaged);
                }

                finish();
            }
        }

        public void onSecondaryClick(View view) {
            // Clears the exited-from-game flag, then sends 8888 to Dashboard and 5555 to
            // MainActivity before closing; each message is skipped when its handler is null.
            AppData.exitedFromGame = false;

            DebugLog.logDebugTagged("ContentValues", "exitClick on GameResult solo");
            if (Dashboard.uiHandler != null) {
                Message messaged = new Message();
                messaged.what = 8888;
                Dashboard.uiHandler.sendMessage(messaged);
            }

            if (MainActivity.uiHandler != null) {
                Message messaged = new Message();
                messaged.what = 5555;
                MainActivity.uiHandler.sendMessage(messaged);
            }
            finish();
        }

    }

    /**
     * Back does nothing here; the screen closes through ResultClickHandler.
     */
    @Override
    public void onBackPressed() {
    }

}
