/*
 * Shows the end-of-game result for a spades match and routes the player onward. It shows a pager
 * of per-round scoreboards, then a win, loss or tie dialog, and posts message codes to the
 * MainActivity and Dashboard handlers. onCreate reads the isScoreScreen extra, loads reward
 * amounts, builds the bonus timer dialog and the static uiHandler, then creates a SoloPagerAdapter
 * or TeamPagerAdapter over AppData.tasks according to the mode extra. Each adapter judges the last
 * round, records counters and botValue, and gets its result dialog posted through uiHandler, so
 * the handler must exist before the adapter is built. Dialog and screen buttons end by calling
 * finish.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.AbstractWinResultBinding;
import com.welritia.spades_offline.binding.PlayerInfoBindingBase;
import com.welritia.spades_offline.binding.ScoreBoardBinding;
import com.welritia.spades_offline.binding.ScoreLayoutBinding;
import com.welritia.spades_offline.binding.TutorialBaseBinding;
import com.welritia.spades_offline.modelclass.WinnerInfo;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.DebugFlags;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONArray;

/**
 * The static fields closeButton and uiHandler can be reached without an instance; onDestroy sets
 * both back to null, and finish also drops uiHandler.
 */
public class WinnerScreen extends BaseAdActivity {

    /**
     * Static view reference assigned in bindViews and cleared in onDestroy; it is only valid while
     * an instance of this screen is alive.
     */
    public static ImageView closeButton;
    /**
     * Only its length is read, by settleBotAmount, to walk chipThresholds from the top down, so
     * the two arrays are paired by index and must keep the same length.
     */
    private static String[] rankNames = new String[]{"Rookie", "Talented", "Big Dog", "Expert", "Master", "Star",
            "Pro", "Whales"};
    /**
     * Ascending chip levels; settleBotAmount keeps the largest one the player's balance covers and
     * multiplies it by four to form the next stake.
     */
    private static long[] chipThresholds = new long[]{500L, 1000L, 2500L, 5000L, 10000L, 25000L, 50000L,
            100000L};
    /**
     * Main-looper handler built by setupHandler. It handles message 11100 and carries every
     * delayed dialog and konfetti post in this class. finish and onDestroy set it to null, after
     * which those posts are skipped by their null checks.
     */
    public static Handler uiHandler;
    PlayerInfoBindingBase soloBinding;
    ScoreBoardBinding normalBinding;
    AppData gameData;
    boolean touchActive;
    private SoundManager soundManager;
    /**
     * Same list object as AppData.tasks, not a copy, so clearing it on exit empties the shared
     * round history for every holder.
     */
    private ArrayList<PartnershipWinnerModel> roundModels;
    private String gameMode;
    private ConstraintLayout mainFrame;
    private ViewPager viewPager;
    private DotsIndicator dotsIndicator;
    private MagicTextView continueButton;
    private MagicTextView nextButton;
    private TextView settingText;
    /**
     * Team totals from the last round, filled by TeamPagerAdapter's constructor before
     * showTeamResult reads them for the point labels.
     */
    private int greenTotalPoint;
    private int redTotalPoint;
    private MagicTextView exitButton;
    private MagicTextView resultWaitText;
    private MagicTextView bonusTimerText;
    private CountDownTimer bonusCountDown;
    FrameLayout timerFrame;
    Dialog timerDialog;
    /**
     * Each result dialog field holds the current instance, so the show methods can dismiss an
     * older one before building another and finish can close whichever is up.
     */
    Dialog soloResultDialog;
    /**
     * Built and ranked by SoloPagerAdapter's constructor, then read row by row in showSoloResult;
     * entry order after ranking decides which dialog row each player lands in.
     */
    ArrayList<WinnerInfo> winInfos;
    Dialog teamResultDialog;
    TutorialBaseBinding screenBinding;
    MagicTextView titleText;
    ImageView coinTarget;
    ImageView collectButton;
    MagicTextView bonusText;
    ConstraintLayout rootLayout;
    /**
     * These three arrays match timerDurations by index and are filled from the frm_time_i,
     * tv_timer_i and collecti ids of the timer dialog.
     */
    ImageView[] timerFrames = new ImageView[4];
    TextView[] collectLabels = new TextView[4];
    TextView[] timerLabels = new TextView[4];
    /**
     * Milliseconds shown on the timer dialog; through formatTime 60000 reads 01:00 and 300000
     * reads 05:00.
     */
    long[] timerDurations = {
            60000L,
            120000L,
            180000L,
            300000L
    };
    /**
     * Bonus rewards parsed from AppData.rewardArray, or 250, 500, 750 and 1000 from initTimerViews
     * when that array is absent or empty. Message 11100 indexes it with the stored collect count,
     * which runs from 0 to 3, so it must hold at least four entries.
     */
    long[] rewardAmounts;
    /**
     * Passed as the binding model to every scoreboard page the adapters inflate.
     */
    UiStrings gameSettings = UiStrings.getInstance();
    /**
     * Set when a press leaves the button bounds or is cancelled by the system; the following
     * ACTION_UP then skips the click.
     */
    boolean cancelled = false;
    /**
     * Button rectangle in parent coordinates, captured on ACTION_DOWN and tested on each
     * ACTION_MOVE.
     */
    Rect pressBounds;
    /**
     * These arrays are sized 5, but showSoloResult fills only indices 0 to 3, one per player row
     * of the solo dialog.
     */
    ImageView[] rankTags = new ImageView[5];
    CircularImageView[] playerAvatars = new CircularImageView[5];
    MagicTextView[] playerNames = new MagicTextView[5];
    MagicTextView[] rankTexts = new MagicTextView[5];
    MagicTextView[] pointTexts = new MagicTextView[5];
    MagicTextView[] bidTexts = new MagicTextView[5];
    ImageView[] rankBadges = new ImageView[5];
    /**
     * Solo result from 0 to 4 as returned by getResultType, set by SoloPagerAdapter's constructor
     * and read by bindSoloRound. It is separate from the resultType parameters and locals used
     * elsewhere, which shadow it.
     */
    private int resultType = 0;
    /**
     * Threshold picked by settleBotAmount. It starts at 0 and is not reset between calls, so a
     * later call keeps the earlier value when no threshold matches.
     */
    private long botAmount = 0;
    /**
     * Copied from MainActivity.botBidAmount when a team or solo result is decided. Halves and
     * quarters of it are what the dialogs show and credit.
     */
    private long botValue = 0;
    /**
     * Exclusive score bounds copied from AppData in onCreate only on a result visit; a score
     * counts as inside when strictly between them. On a score screen they stay 0, and neither
     * judging method is called there.
     */
    private int upperThreshold = 0;
    private int lowerThreshold = 0;
    /**
     * True when launched with the isScoreScreen extra set; the adapters then only display rounds
     * and skip judging, counters, botValue and dialogs.
     */
    private boolean isScoreScreen = false;
    /**
     * animateCoins posts one animation per entry, indices 0 to 9, so all ten must be set before it
     * runs.
     */
    ImageView[] coinViews = new ImageView[10];
    /**
     * Filled by initTimerViews from the ids iv_line_0 to iv_line_4.
     */
    private ImageView[] lineViews = new ImageView[5];
    Dialog fallbackDialog = null;
    private boolean wasStopped = false;
    /**
     * Elapsed-realtime stamp of the last accepted release or konfetti step. touchListener ignores
     * any touch within 1000 ms of it, so buttons are also blocked while konfetti steps run.
     */
    private long lastTouchTime = 0;
    String logTag = "WinnerScreen";


    /**
     * Order matters here: bindViews must come before the mode handling because the adapter
     * constructors write to settingText, continueButton, nextButton and exitButton. setupHandler
     * must also come first because those constructors post through uiHandler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // DataBindingUtil.setContentView already installs this layout's root as the activity
        // content; the next line sets the same root again.
        screenBinding = DataBindingUtil.setContentView(this, R.layout.screenboard_1);
        setContentView(screenBinding.getRoot());

        soundManager = SoundManager.getInstance(this);
        // The last entry of this list is the final standing that both adapters judge.
        roundModels = AppData.tasks;
        gameData = AppData.getInstanceWithContext(this);

        bindViews();


        Intent intent = getIntent();
        if (intent != null) {
            // requireNonNull throws when the intent has no extras, so every caller must pass a
            // bundle, even one without isScoreScreen.
            if (Objects.requireNonNull(intent.getExtras()).containsKey("isScoreScreen")) {
                isScoreScreen = intent.getExtras().getBoolean("isScoreScreen");
            }
        }

        // A score-screen visit offers only the close button; a result visit shows Continue and
        // takes the inside-band bounds used by getResultType and getTeamResult.
        if (isScoreScreen) {
            exitButton.setVisibility(View.INVISIBLE);
            continueButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            upperThreshold = AppData.probabilityMax;
            lowerThreshold = AppData.probabilityMin;
            closeButton.setVisibility(View.INVISIBLE);
            continueButton.setVisibility(View.VISIBLE);
        }

        // Copies the JSON reward list into longs. A parse failure part way leaves a partly filled
        // array; an absent array leaves rewardAmounts null, and initTimerViews replaces a null or
        // empty array later.
        try {
            JSONArray rewardArray = AppData.rewardArray;
            if (rewardArray != null) {
                int length = rewardArray.length();
                rewardAmounts = new long[length];
                for (int i = 0; i < length; i++) {
                    rewardAmounts[i] = rewardArray.getLong(i);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // Builds the timer dialog without showing it; onResume builds it once more, so on first
        // start it is built twice.
        showBonusTimerDialog();
        setupHandler();

        if (intent != null) {
            gameMode = intent.getStringExtra("mode");
            // With no mode extra no adapter is set, nothing is judged and the pager stays empty.
            if (gameMode != null) {
                DebugLog.logDebugTagged(logTag, "winner Screen model.size(): " + roundModels.size());
                DebugLog.logDebugTagged(logTag, "winner Screen model : " + roundModels.toString());
                // SOLO, in any letter case, gets the four-player adapter; every other mode string,
                // including MIRROR, WHIZ and SUICIDE, gets the partnership adapter.
                if (gameMode.equalsIgnoreCase("SOLO")) {
                    SoloPagerAdapter adapter = new SoloPagerAdapter(roundModels, roundModels.size());
                    viewPager.setAdapter(adapter);
                    // Opens on the last round, the one both adapters judge.
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                    // Dots are attached only when there is more than one round to swipe between.
                    if (roundModels.size() > 1) {
                        dotsIndicator.setViewPager(viewPager);
                    }
                } else {
                    TeamPagerAdapter adapter = new TeamPagerAdapter(roundModels, roundModels.size());

                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                    if (roundModels.size() > 1) {
                        dotsIndicator.setViewPager(viewPager);
                    }
                }
            }
        }

        // Supplies default reward amounts when loading gave none, hides and sizes the timer frame,
        // and looks up the line images.
        initTimerViews();
        setupTouchListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Sync is attempted here, again in each adapter constructor and again for each bound page;
        // failures here are only printed.
        if (PreferenceManager.isNetworkConnected()) {
            try {
                ServerApi.syncDataToServer();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void bindViews() {
        mainFrame = findViewById(R.id.main_frame_winner_screen);
        viewPager = findViewById(R.id.viewpager);
        dotsIndicator = findViewById(R.id.dots_indicator);
        exitButton = findViewById(R.id.exit);
        continueButton = findViewById(R.id.continu);
        nextButton = findViewById(R.id.Next);
        settingText = findViewById(R.id.setting_text);
        closeButton = findViewById(R.id.btn_close);
        resultWaitText = findViewById(R.id.result_wait_txt);
    }

    /**
     * Truncates to whole seconds and formats as mm:ss: 125999 gives 125 seconds, which is 2
     * minutes and 5 seconds, so "02:05". Minutes are not capped, so 6000000 gives "100:00".
     */
    private String formatTime(long time) {
        long seconds = time / 1000L;
        long minutes = seconds / 60L;
        seconds %= 60L;
        return padTime(minutes) + ":" + padTime(seconds);
    }

    /**
     * Left-pads a single digit with a zero: 7 gives "07", 12 stays "12".
     */
    private String padTime(long t) {
        if (t < 10L) {
            return "0" + t;
        }
        return t + "";
    }

    /**
     * Message 11100 pays the reward at the stored collect count, doubled, and flies coins from
     * bonusText to coinTarget. Returning false from the callback lets Handler.handleMessage run as
     * well.
     */
    private void setupHandler() {
        uiHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 11100) {
                collectButton.setEnabled(false);
                // Example with the default amounts and a stored count of 2: 750 * 2 = 1500 coins.
                long reward = rewardAmounts[PreferenceManager.getPlayingBonusCollectCount()] * 2L;
                animateCoins(bonusText, reward, false, (int) bonusText.getX(),
                        (int) bonusText.getY(), (int) coinTarget.getX(), (int) coinTarget.getY());
                // The count advances 0, 1, 2, 3 and then wraps back to 0, so it only ever indexes
                // one of the first four rewards.
                if (PreferenceManager.getPlayingBonusCollectCount() < 3) {
                    PreferenceManager.setPlayingBonusCollectCount(
                            PreferenceManager.getPlayingBonusCollectCount() + 1);
                    DebugLog.logDebug("Rate Us popUP " + PreferenceManager.isRated());
                } else {
                    PreferenceManager.setPlayingBonusCollectCount(0);
                }
            }
            return false;
        });
    }

    /**
     * Runs three main-looper steps: after 800 ms it bounces the image in, 500 ms later it builds
     * eleven ribbon shapes, then on the image's own queue it bursts 500 particles from the image
     * centre. Each step refreshes lastTouchTime, so buttons stay blocked for about a second after
     * every step.
     */
    private void showRibbonKonfetti(ImageView imageView, KonfettiView konfettiView) {
        DebugLog.logDebugTagged("winner", "konfettiForRibbin");
        lastTouchTime = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                lastTouchTime = SystemClock.elapsedRealtime();
                gameData.showWithBounce(imageView);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastTouchTime = SystemClock.elapsedRealtime();
                        Shape[] shapes = new Shape[]{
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
                        // The image position is read inside this post, not when the shapes are
                        // built.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                DebugLog.logDebugTagged("winner", "konfettiForRibbin 1111111111111111 " +
                                        "after v.getX(): " +
                                        imageView.getX() + "  " +
                                        "v.getY():: " + imageView.getY());
                                ParticleSystem builder = konfettiView.build();
                                // A 0 to 359 degree spread fires particles in every direction;
                                // each lives 2000 ms and fades out.
                                builder.setDirection(0.0D, 359.0D);
                                builder.setSpeed(1.0F, 5.0F);
                                builder.setFadeOutEnabled(true);
                                builder.setTimeToLive(2000L);
                                builder.addShapes(shapes);
                                builder.addSizes(new Size(15, 5.0F), new Size(20, 1.0F));
                                // Centre of the image in the konfetti view's frame; only x is
                                // shifted by the konfetti view's left edge. Example: image x 100,
                                // width 80, konfetti left 20 gives x 100 + 40 - 20 = 120.
                                builder.setPosition(imageView.getX() + (imageView.getWidth() / 2) - konfettiView.getLeft(), imageView.getY() + (imageView.getHeight() / 2));
                                builder.burst(500);
                            }
                        });
                    }
                }, 500L);
            }
        }, 800L);
    }

    /**
     * Left empty without calling super, so the back key cannot leave this screen; the player must
     * use the on-screen buttons or the dialog buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Records the stop for onResume and asks cancelBonusTimer to stop any running countdown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
        cancelBonusTimer();
    }

    /**
     * Cancels only while AppData.bonusTimerActive is set. Otherwise the countdown object is kept.
     */
    public void cancelBonusTimer() {
        if (bonusCountDown != null && AppData.bonusTimerActive) {
            bonusCountDown.cancel();
            bonusCountDown = null;
        }
    }

    /**
     * Rebuilds the timer dialog on every resume, dismissing the previous instance first.
     */
    @Override
    protected void onResume() {
        super.onResume();

        showBonusTimerDialog();
        if (wasStopped) {
            wasStopped = false;
        }
    }

    /**
     * Returns 0 when all four scores lie strictly inside the band, and then no dialog follows.
     * Otherwise it returns the position, 1 to 4, of the highest score, and ties go to the later
     * argument. Example: 100, 100, 50, 50 fails point1 > point2, then point2 beats both others and
     * 2 is returned; four equal scores give 4. SoloPagerAdapter passes user, left, right, top in
     * that order.
     */
    private int getResultType(int point1, int point2, int point3, int point4) {
        int upperLimit = upperThreshold;

        if (point1 < upperLimit && point1 > lowerThreshold &&
                point2 < upperLimit && point2 > lowerThreshold &&
                point3 < upperLimit && point3 > lowerThreshold &&
                point4 < upperLimit && point4 > lowerThreshold) {
            return 0; // No winner - all within lower-upper bounds
        }
        if (point1 > point2 && point1 > point3 && point1 > point4) {
            return 1; // Point1 is highest
        } else if (point2 > point3 && point2 > point4) {
            return 2; // Point2 is highest
        } else if (point3 > point4) {
            return 3; // Point3 is highest
        } else {
            return 4; // Point4 is highest
        }
    }

    /**
     * Returns 5 when both totals are strictly inside the band, 3 for equal totals, 1 when the
     * first team leads and 2 otherwise. Example with bounds -200 and 500: 520 and 480 give 1, 450
     * and 300 give 5, 520 and 520 give 3. TeamPagerAdapter passes the green total first, and
     * showTeamResult seats the local player on green.
     */
    private int getTeamResult(int teamAPoint, int teamBPoint) {
        System.out.println("maxVAlueFromTwo == > one => " + teamAPoint + " two => " + teamBPoint);
        try {

            if (teamAPoint < upperThreshold && teamAPoint > lowerThreshold &&
                    teamBPoint < upperThreshold && teamBPoint > lowerThreshold) {
                return 5;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 5;
        }
        if (teamAPoint == teamBPoint) {
            return 3;
        }
        if (teamAPoint > teamBPoint) {
            return 1;
        }
        return 2;
    }

    /**
     * Clears both static references so they do not keep this finished activity reachable from
     * other classes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler = null;
        }
        closeButton = null;
    }

    /**
     * All four buttons share one listener; the visibility set in onCreate and in the adapters
     * decides which of them can actually be pressed.
     */
    private void setupTouchListeners() {
        closeButton.setOnTouchListener(touchListener);
        nextButton.setOnTouchListener(touchListener);
        continueButton.setOnTouchListener(touchListener);
        exitButton.setOnTouchListener(touchListener);
    }

    /**
     * Press and release with its own debounce. DOWN animates and records the bounds, and MOVE
     * outside them cancels. UP plays the click sound and, unless cancelled, runs onButtonClick
     * after gameData.animDuration, so the button's action comes after its release animation call.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            // Example: a touch 600 ms after the last accepted release returns at once, with no
            // animation and no click.
            if (SystemClock.elapsedRealtime() - lastTouchTime < 1000) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                cancelled = false;
                touchActive = true;
                gameData.animateClick(v);
                // Bounds are in parent coordinates; MOVE adds the view's left and top to the touch
                // point so both sides use the same frame.
                pressBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                gameData.animateTouchCancel(v);
                if (soundManager != null) {
                    soundManager.playButtonClick();
                }
                touchActive = false;
                // The stamp is taken at release, so the next press must wait a full second from
                // here.
                lastTouchTime = SystemClock.elapsedRealtime();
                if (cancelled) {
                    DebugLog.logDebug("Cancelled.......!");
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onButtonClick(v);
                        }
                    }, gameData.animDuration);
                }
                return false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!cancelled) {
                    if (pressBounds != null && !pressBounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        cancelled = true;
                        DebugLog.logDebug("111 Outside the view........!");
                        gameData.animateTouchCancel(v);
                    }
                }
                return false;
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                cancelled = true;
                DebugLog.logDebug("111 Outside the view........!");
                gameData.animateTouchCancel(v);
                return false;
            }

            return false;
        }
    };

    /**
     * Each branch messages other screens and then finishes; the codes are read by the MainActivity
     * and Dashboard handlers.
     */
    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.exit: {
                // Exit marks the game as left and turns DebugFlags off before sending 5555 to
                // MainActivity and 8888 to Dashboard.
                AppData.exitedFromGame = true;
                DebugFlags.enabled = false;
                DebugLog.logDebug("_MAINACTIVITY HANDLER : outer justok1");
                if (MainActivity.uiHandler != null) {
                    Message message = new Message();
                    message.what = 5555;
                    MainActivity.uiHandler.sendMessage(message);
                }
                // Since this is AppData.tasks itself, every holder of that list sees it empty from
                // here on.
                roundModels.clear();
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 8888;
                    Dashboard.uiHandler.sendMessage(message);
                }
                finish();
                break;
            }
            case R.id.btn_close: {
                if (MainActivity.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1115;
                    MainActivity.uiHandler.sendMessage(message);
                }
                finish();
                break;
            }
            case R.id.continu: {
                Log.e("afterCloseAdd", "buttonClick........");
                if (MainActivity.uiHandler != null) {
                    Message message = new Message();
                    message.what = 3333;
                    MainActivity.uiHandler.sendMessage(message);
                }
                finish();
                break;
            }
        }
    }

    /**
     * Picks the largest threshold not above the player's chips. Example: 3000 chips gives 2500,
     * and botBidAmount becomes 2500 * 4 = 10000. With fewer than 500 chips the player is told to
     * buy chips and the screen stays open.
     */
    private void settleBotAmount() {
        for (int i = rankNames.length - 1; i >= 0; i--) {
            long threshold = chipThresholds[i];
            if (threshold <= PreferenceManager.getChips()) {
                botAmount = threshold;
                break;
            }
        }
        if (botAmount == 0) {
            if (PreferenceManager.getChips() >= 500) {
                botAmount = 500;
            }
        }
        DebugLog.logDebug("bot amount  result 222 >> " + botAmount);
        // Below 500 chips MainActivity gets 5555 and the Next button is re-enabled before the
        // alert opens; finish is not called on this path.
        if (PreferenceManager.getChips() < 500) {
            if (MainActivity.uiHandler != null) {
                Message message = new Message();
                message.what = 5555;
                MainActivity.uiHandler.sendMessage(message);
            }
            nextButton.setClickable(true);
            nextButton.setEnabled(true);
            gameData.showAlertDialog(this,
                    "Out Of Chips",
                    "You Don't Have Enough Chips! Buy Now..!",
                    "Buy Chips",
                    "",
                    "",
                    true,
                    false,
                    false,
                    true,
                    3);
        } else {
            // The cast binds before the multiplication, so botAmount is narrowed to int first;
            // every threshold fits. Example: 100000 gives a stake of 400000.
            MainActivity.botBidAmount = (int) botAmount * 4;
            DebugLog.logDebug("bot amount  result 333 >> " + MainActivity.botBidAmount);
            if (MainActivity.uiHandler != null) {
                Message message = new Message();
                message.what = 4444;
                MainActivity.uiHandler.sendMessage(message);
            }
            finish();
        }
    }


    /**
     * Replaces a missing or empty reward list with the four built-in amounts. It then hides the
     * timer frame and sizes it to 150 by 150 scaled units with a 10-unit top margin, editing its
     * existing layout params in place.
     */
    private void initTimerViews() {

        if (rewardAmounts == null) {

            rewardAmounts = new long[]{
                    250L, 500L, 750L, 1000L
            };

        } else {

            if (rewardAmounts.length == 0) {
                rewardAmounts = new long[]{
                        250L, 500L, 750L, 1000L
                };
            }
        }

        timerFrame = findViewById(R.id.frm_timer);
        timerFrame.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) timerFrame.getLayoutParams();
        layoutParams.width = gameData.scaleWidth(150);
        layoutParams.height = gameData.scaleHeight(150);
        layoutParams.topMargin = gameData.scaleHeight(10);
        bonusTimerText = findViewById(R.id.tv_bonus_timer);
        // getIdentifier resolves ids by name at run time and yields 0 for a name that is not in
        // the resources.
        for (int i = 0; i < lineViews.length; i++) {
            lineViews[i] = findViewById(getResources().getIdentifier(
                    "iv_line_" + i,
                    "id",
                    getPackageName()));
        }
    }

    /**
     * Flies ten coins along a four-point path: the start, the right edge at one third of the root
     * height, the left edge at two thirds, then the target. Each coin gets its own 1200 ms
     * animator delayed 70 ms more than the last, so the final one starts at 630 ms and ends at
     * 1830 ms. rootLayout, collectButton and every coinViews entry must be set before calling.
     */
    public void animateCoins(TextView view, long amount,
                             boolean isCashCollect, int startX, int startY,
                             int targetX, int targetY) {
        DebugLog.logDebugTagged("magic", "animation w:" +
                rootLayout.getWidth() + "h:" + rootLayout.getHeight());

        Log.e("XandY", "   Boot Animation " + startX + "  , " + startY + "  ,  " + targetX + "   ,  " + targetY);
        Log.e("XandY", "   Boot Animation myData.Height" + AppData.screenHeightPx + "  , " + AppData.screenWidthPx);

        collectButton.setEnabled(false);
        soundManager.playMagicCollect();
        PointF[] points = new PointF[4];
        points[0] = new PointF(startX, startY);
        points[1] = new PointF(rootLayout.getWidth() - 0, rootLayout.getHeight() / 3);
        points[2] = new PointF(0, 2 * rootLayout.getHeight() / 3);
        points[3] = new PointF(targetX, targetY);

        DebugLog.logDebugTagged("path", "magic animation ::" + Arrays.toString(points));

        // Starting each animator from the coin view's post runs it on that view's queue;
        // BonusAnimationStarter receives the amount and isCashCollect along with the path.
        for (int i = 0; i < 10; i++) {
            ValueAnimator animation = ValueAnimator.ofFloat(0.0f, 1);
            animation.setDuration(1200);
            animation.setStartDelay(i * 70);
            coinViews[i].post(new BonusAnimationStarter(this, animation, i, amount, points, isCashCollect));
        }
    }

    /**
     * Fades the view from transparent to opaque over 1500 ms and back again, repeating without
     * end, after a 20 ms start offset.
     */
    public void blinkAnim(View v) {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1500);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        v.startAnimation(animation);
    }

    /**
     * Calls super first, then drops the static handler so later posts guarded by its null check
     * are skipped, closes whichever result dialog is showing and unbinds the main frame. Clearing
     * the field does not remove callbacks already queued on that handler.
     */
    @Override
    public void finish() {
        super.finish();
        DebugLog.logDebugTagged(logTag, "finish Winner screen........");
        if (uiHandler != null) {
            uiHandler = null;
        }
        if (teamResultDialog != null && teamResultDialog.isShowing()) {
            teamResultDialog.dismiss();
        }
        if (soloResultDialog != null && soloResultDialog.isShowing()) {
            soloResultDialog.dismiss();
        }
        AppData.unbindRoot(mainFrame);
    }

    /**
     * Replaces any existing timer dialog with a new one and fills its four time labels from
     * timerDurations; show is not called here. Any touch on the dialog's decor view dismisses it.
     */
    public void showBonusTimerDialog() {
        if (timerDialog != null) {
            if (timerDialog.isShowing()) {
                timerDialog.dismiss();
            }
            timerDialog = null;
        }
        timerDialog = new Dialog(this, R.style.Theme_Transparent);
        timerDialog.requestWindowFeature(1);
        timerDialog.setContentView(R.layout.magic_box_timer_new_final);
        if (timerDialog.getWindow() != null) {
            timerDialog.getWindow().getAttributes().windowAnimations = R.style.MagicBoxShow;
        }
        timerDialog.setCancelable(true);
        timerDialog.setCanceledOnTouchOutside(true);
        Window window = timerDialog.getWindow();
        window.setFlags(32, 32);
        // Returning false after dismissing lets the touch continue to the dialog's normal
        // handling.
        window.getDecorView().setOnTouchListener((v, event) -> {
            timerDialog.dismiss();
            return false;
        });
        for (int i = 0; i < timerFrames.length; i++) {
            timerFrames[i] = timerDialog.findViewById(getResources().getIdentifier("frm_time_" + i, "id", getPackageName()));
            timerLabels[i] = timerDialog.findViewById(getResources().getIdentifier("tv_timer_" + i, "id", getPackageName()));
            collectLabels[i] = timerDialog.findViewById(getResources().getIdentifier("collect" + i, "id", getPackageName()));
            long val = timerDurations[i];
            // Example: 120000 appears as 02:00.
            timerLabels[i].setText(String.format("%s", formatTime(val)));
        }
    }

    /**
     * Expects winInfos sorted by points, highest first, with every rank still 0. Each unranked
     * entry takes the next rank number and passes it to all later entries with equal points, so
     * scores 90, 90, 60, 40 become ranks 1, 1, 2, 3, with no gaps. The list is then sorted by rank
     * and chips are set by rank.
     */
    public void assignRanks(ArrayList<WinnerInfo> winInfos) {
        int i, j;

        try {
            DebugLog.logDebugTagged(logTag, "winInfosetSoloUserRank rank ::" + winInfos.toString());
            int rank = 0;
            if (winInfos != null && winInfos.size() > 0) {
                for (i = 0; i < winInfos.size(); i++) {
                    DebugLog.logDebugTagged(logTag, "winInfo rank i::" + i);
                    if (winInfos.get(i).getRank() == 0) {
                        rank++;
                        winInfos.get(i).setRank(rank);
                    }
                    if ((i + 1) < winInfos.size()) {
                        for (j = i + 1; j < winInfos.size(); j++) {
                            DebugLog.logDebugTagged(logTag, "winInfo rank j::" + j);
                            // Equal points copy the earlier entry's rank, which is why the input
                            // must already be ordered by points.
                            if (winInfos.get(i).getPoint() == winInfos.get(j).getPoint()) {
                                winInfos.get(j).setRank(winInfos.get(i).getRank());
                            }
                        }
                    }
                    if (winInfos.get(i).getRank() == 1) {
                        winInfos.get(i).getIndex();
                    }
                }
            }
            DebugLog.logDebugTagged(logTag, "winInfosetSoloUserRank 111 rank ::" + winInfos.toString());
            ArrayList<WinnerInfo> tempList;
            tempList = new ArrayList<>();
            // Collections.sort is stable, so entries sharing a rank keep their point order.
            Collections.sort(winInfos, (p1, p2) -> (p1.getRank() - p2.getRank()));
            DebugLog.logDebugTagged(logTag, "winInfosetSoloUserRank 2222 rank ::" + winInfos.toString());
            DebugLog.logDebugTagged(logTag, "winInfosetSoloUserRank MainActivity.botamount ::" + MainActivity.botBidAmount);
            DebugLog.logDebugTagged(logTag, "winInfosetSoloUserRank MainActivity.botvalue ::" + botValue);
            // Payout from the four-player pot: rank 1 gets 3/4 and rank 2 gets 1/4; ranks 3 and 4
            // get 0. Example: botBidAmount 2000 gives 1500 and 500. Shared rank 1 means each
            // tied player is assigned 1500.
            if (winInfos != null && winInfos.size() > 0) {
                for (i = 0; i < winInfos.size(); i++) {
                    if (winInfos.get(i).getRank() == 1) {
                        // Integer division drops remainders: botBidAmount 2002 gives 2002 / 4 =
                        // 500, so 1500 for rank 1 and 500 for rank 2.
                        winInfos.get(i).setChips((MainActivity.botBidAmount / 4) * 3);
                    } else if (winInfos.get(i).getRank() == 2) {
                        winInfos.get(i).setChips(MainActivity.botBidAmount / 4);
                    } else if (winInfos.get(i).getRank() == 3 || winInfos.get(i).getRank() == 4) {
                        winInfos.get(i).setChips(0);
                    }
                }
            }
            DebugLog.logDebugTagged(logTag, "winInfosetSoloUserRank 5555 rank ::" + winInfos.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the four-row solo dialog from winInfos, which assignRanks must already have ranked
     * and sorted; row i shows winInfos.get(i). For the local player, index 1, first place starts
     * the glow, star blinks and ribbon konfetti, and second place adds its chips to the stored
     * balance as the dialog is built. The dialog appears 3000 ms later through uiHandler.
     */
    public void showSoloResult(int resultType, final PartnershipWinnerModel temp) {
        if (soloResultDialog != null) {
            if (soloResultDialog.isShowing()) {
                soloResultDialog.dismiss();
            }
            soloResultDialog = null;
        }
        soloResultDialog = new Dialog(this, R.style.Theme_TransparentBid);
        ScoreLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.solomode_win_loss_dialog, null, false);

        soloResultDialog.requestWindowFeature(1);
        soloResultDialog.setContentView(binding.getRoot());

        // These locals shadow the activity's exitButton and continueButton fields and refer to the
        // dialog's own buttons.
        final TextView exitButton = soloResultDialog.findViewById(R.id.btnExit);
        final MagicTextView continueButton = soloResultDialog.findViewById(R.id.btnContinue);
        KonfettiView ribbonKonfetti = soloResultDialog.findViewById(R.id.viewKonfettiRibbin);
        ImageView winGlow = soloResultDialog.findViewById(R.id.ivWinGlow);
        ImageView titleGlow = soloResultDialog.findViewById(R.id.ivTitleglow);
        ImageView titleGlow1 = soloResultDialog.findViewById(R.id.ivTitleglow1);
        ImageView winCap = soloResultDialog.findViewById(R.id.ivWinCap);
        final ImageView star1 = soloResultDialog.findViewById(R.id.ivstart1);
        final ImageView star2 = soloResultDialog.findViewById(R.id.ivstart2);
        final ImageView star3 = soloResultDialog.findViewById(R.id.ivstart3);
        final ImageView star4 = soloResultDialog.findViewById(R.id.ivstart4);
        final ImageView star5 = soloResultDialog.findViewById(R.id.ivstart5);
        final ImageView star6 = soloResultDialog.findViewById(R.id.ivstart6);

        // Rows 0 to 3 use ids built from the row number, such as wintag0, tvRank0, player0_img and
        // player0_txt_bid.
        for (int i = 0; i < 4; i = i + 1) {
            rankTags[i] = soloResultDialog.findViewById(getResources().getIdentifier("wintag" + i, "id", getPackageName()));
            rankTexts[i] = soloResultDialog.findViewById(getResources().getIdentifier("tvRank" + i, "id", getPackageName()));
            playerAvatars[i] = soloResultDialog.findViewById(getResources().getIdentifier("player" + i + "_img", "id", getPackageName()));
            playerNames[i] = soloResultDialog.findViewById(getResources().getIdentifier("player" + i + "_txt", "id", getPackageName()));
            rankBadges[i] = soloResultDialog.findViewById(getResources().getIdentifier("ivTag" + i, "id", getPackageName()));
            pointTexts[i] = soloResultDialog.findViewById(getResources().getIdentifier("tvscorePoint" + i, "id", getPackageName()));
            bidTexts[i] = soloResultDialog.findViewById(getResources().getIdentifier("player" + i + "_txt_bid", "id", getPackageName()));
        }

        soloResultDialog.setCancelable(false);
        soloResultDialog.setCanceledOnTouchOutside(false);
        Window window = soloResultDialog.getWindow();
        window.setFlags(32, 32);

        Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.rotate_animation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);

        DebugLog.logDebugTagged(logTag, "PreferenceManager.GetChips()  11 :::" + PreferenceManager.getChips());
        // winInfos holds exactly the four players SoloPagerAdapter creates, so i stays within the
        // four filled rows.
        if (winInfos != null && winInfos.size() > 0) {
            for (int i = 0; i < winInfos.size(); i = i + 1) {
                try {
                    rankTexts[i].setText(String.valueOf(winInfos.get(i).getRank()));
                    if (winInfos.get(i).getIndex() == 1) {
                        // The local player's row
                        rankBadges[i].setVisibility(View.VISIBLE);
                        if (winInfos.get(i).getRank() == 1) {
                            winGlow.startAnimation(animation);

                            blinkAnim(star1);
                            blinkAnim(star2);
                            blinkAnim(star3);
                            blinkAnim(star4);
                            blinkAnim(star5);
                            blinkAnim(star6);
                            if (WinnerScreen.uiHandler != null) {
                                WinnerScreen.uiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DebugLog.logDebugTagged(logTag, "solo win konfetti  111 handler::");
                                        showRibbonKonfetti(winCap, ribbonKonfetti);
                                    }
                                }, 200);
                            }
                        } else {
                            if (winInfos.get(i).getRank() == 2) {
                                DebugLog.logDebugTagged(logTag, "PreferenceManager.GetChips()  22 :::" + PreferenceManager.getChips());
                                // Adds the rank-2 share, botBidAmount / 4, to the saved balance
                                // immediately, before the dialog is shown.
                                PreferenceManager.setChips(PreferenceManager.getChips() + winInfos.get(i).getChips());
                                DebugLog.logDebugTagged(logTag, "PreferenceManager.GetChips()  66 :::" + PreferenceManager.getChips());
                            }
                        }
                        gameData.loadProfileImage(playerAvatars[i]);
                        playerNames[i].setText(winInfos.get(i).getName());
                        bidTexts[i].setText(PreferenceManager.formatChips(winInfos.get(i).getChips()));
                        pointTexts[i].setText(String.valueOf(winInfos.get(i).getPoint()));
                    } else {
                        rankBadges[i].setVisibility(View.GONE);
                        // Bot rows show the winner tag only at rank 1, and take their border
                        // colour from WinnerInfo.
                        rankTags[i].setVisibility(winInfos.get(i).getRank() == 1 ? View.VISIBLE : View.GONE);
                        playerNames[i].setText(winInfos.get(i).getName());
                        playerAvatars[i].setBorderColor(winInfos.get(i).getBordercolor());
                        bidTexts[i].setText(PreferenceManager.formatChips(winInfos.get(i).getChips()));
                        pointTexts[i].setText(String.valueOf(winInfos.get(i).getPoint()));
                        DebugLog.logDebugTagged(logTag, "myData.vip_topAvatarUrl :::" + gameData.vipTopAvatarUrl);
                        DebugLog.logDebugTagged(logTag, "myData.vip_leftAvatarUrl :::" + gameData.vipLeftAvatarUrl);
                        DebugLog.logDebugTagged(logTag, "myData.vip_rightAvatarUrl :::" + gameData.vipRightAvatarUrl);
                        // Index 3 is the top bot, 2 the left and 4 the right, matching the
                        // WinnerInfo entries built by SoloPagerAdapter.
                        if (winInfos.get(i).getIndex() == 3) {
                            if (TextUtils.isEmpty(gameData.vipTopAvatarUrl) || gameData.vipTopAvatarUrl == null || gameData.vipTopAvatarUrl.equals("") || winInfos.get(i).getIndex() != 3) {
                                playerAvatars[i].setImageResource(MainActivity.topAvatarResId);
                            } else {
                                gameData.loadAvatar(playerAvatars[i], gameData.vipTopAvatarUrl);
                            }
                        } else if (winInfos.get(i).getIndex() == 2) {
                            if (TextUtils.isEmpty(gameData.vipLeftAvatarUrl) || gameData.vipLeftAvatarUrl == null || gameData.vipLeftAvatarUrl.equals("")) {
                                playerAvatars[i].setImageResource(MainActivity.leftAvatarResId);
                            } else {
                                gameData.loadAvatar(playerAvatars[i], gameData.vipLeftAvatarUrl);
                            }
                        } else if (winInfos.get(i).getIndex() == 4) {
                            if (TextUtils.isEmpty(gameData.vipRightAvatarUrl) || gameData.vipRightAvatarUrl == null || gameData.vipRightAvatarUrl.equals("")) {
                                playerAvatars[i].setImageResource(MainActivity.rightAvatarResId);
                            } else {
                                gameData.loadAvatar(playerAvatars[i], gameData.vipRightAvatarUrl);
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        ImageView imageView = soloResultDialog.findViewById(R.id.ivTitle);

        // Mirrors the screen's Exit branch, sending 5555 and 8888 and clearing the round list,
        // then dismisses the dialog before finishing.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundManager.playButtonClick();
                AppData.exitedFromGame = true;
                DebugFlags.enabled = false;
                DebugLog.logDebug("_MAINACTIVITY HANDLER : outer justok1");
                if (MainActivity.uiHandler != null) {
                    Message message = new Message();
                    message.what = 5555;
                    MainActivity.uiHandler.sendMessage(message);
                }
                roundModels.clear();
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 8888;
                    Dashboard.uiHandler.sendMessage(message);
                }
                soloResultDialog.dismiss();
                finish();
            }
        });
        // Disables itself first so a second tap cannot send twice. If the balance cannot cover a
        // quarter of botValue, settleBotAmount picks a new stake or shows the buy-chips alert;
        // otherwise MainActivity gets 4444 and the screen closes. Example: botValue 4000 needs at
        // least 1000 chips.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundManager.playButtonClick();
                continueButton.setEnabled(false);
                continueButton.setClickable(false);
                if (PreferenceManager.getChips() - (botValue / 4) < 0) {
                    DebugLog.logDebug("bot amount  result 111 >> " + botValue);
                    settleBotAmount();
                } else {
                    if (MainActivity.uiHandler != null) {
                        DebugLog.logDebug("bot amount  result 111 ************>> " + botValue);
                        Message message = new Message();
                        DebugLog.logDebug("bot amount  result winner PreferenceManager.GetChips()>> " + PreferenceManager.getChips());
                        message.what = 4444;
                        MainActivity.uiHandler.sendMessage(message);
                    }
                    soloResultDialog.dismiss();
                    finish();
                }
            }
        });
        // Only resultType 1 gets the won title and title glows; 2, 3 and 4 share the lost title
        // and each plays the lose sound.
        if (resultType == 1) {
            try {

                imageView.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.ic_you_won_solo));
                titleGlow.setVisibility(View.VISIBLE);
                titleGlow1.setVisibility(View.VISIBLE);

            } catch (Exception e0) {
                e0.printStackTrace();
            }
        } else {
            imageView.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.ic_you_lost_solo));
            titleGlow.setVisibility(View.INVISIBLE);
            titleGlow1.setVisibility(View.INVISIBLE);
            if (resultType == 2) {
                try {
                    soundManager.playLose();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else if (resultType == 3) {
                try {
                    soundManager.playLose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultType == 4) {
                try {
                    soundManager.playLose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The dialog is shown 3000 ms later if the activity is not finishing and the handler still
        // exists. A streak counter of exactly 2 is reset to 0 there, and if the player has neither
        // rated nor pressed the get button, the rate prompt follows 4000 ms after that.
        if (!this.isFinishing()) {
            DebugLog.logDebugTagged("Winner", "showDialog magic_Box in playing 66666666666666====================================================");
            if (WinnerScreen.uiHandler != null) {

                WinnerScreen.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PreferenceManager.showDialog(soloResultDialog, WinnerScreen.this);
                        if (PreferenceManager.getContinueWin() == 2) {
                            PreferenceManager.setContinueWin(0);
                            if (!PreferenceManager.isRated() && !PreferenceManager.isGetBtnClicked()) {
                                if (uiHandler != null) {
                                    uiHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            gameData.showRateUsDialog(WinnerScreen.this, "Winner screen");
                                        }
                                    }, 4000);
                                }
                            }
                        }
                    }
                }, 3000);
            }
        }
    }

    /**
     * Builds the partnership dialog for resultType 1 (green ahead), 2 (green behind) or 3 (tie).
     * Win and tie put the local player in slot 1 with the top bot as partner. A loss seats the
     * local pair in slots 3 and 4, moves the left and right bots to 1 and 2, and swaps the point
     * labels. It appears after 3000 ms, with the win sound for 1, the lose sound for 2 and no
     * sound for a tie.
     */
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void showTeamResult(int resultType) {
        DebugLog.logDebugTagged(logTag, "team mode winner screen");
        if (teamResultDialog != null) {
            if (teamResultDialog.isShowing()) {
                teamResultDialog.dismiss();
            }
            teamResultDialog = null;
        }
        teamResultDialog = new Dialog(this, R.style.Theme_TransparentBid);
        AbstractWinResultBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.teammode_win_loss_dialog, null, false);
        teamResultDialog.requestWindowFeature(1);
        teamResultDialog.setContentView(binding.getRoot());

        ImageView iv_title = teamResultDialog.findViewById(R.id.ivTitle);
        ImageView iv_target_glow = teamResultDialog.findViewById(R.id.ivTitleglow);
        ImageView iv_target_glow1 = teamResultDialog.findViewById(R.id.ivTitleglow1);
        ImageView iv_win_backgroung = teamResultDialog.findViewById(R.id.ivwinglow);
        ImageView iv_star_1 = teamResultDialog.findViewById(R.id.ivStar1);
        ImageView iv_star_3 = teamResultDialog.findViewById(R.id.ivStar2);
        ImageView iv_star_5 = teamResultDialog.findViewById(R.id.ivStar3);
        ImageView iv_star_7 = teamResultDialog.findViewById(R.id.ivStar4);
        KonfettiView iv_magic_object_scarf = teamResultDialog.findViewById(R.id.viewKonfettiRibbin);
        ImageView tag = teamResultDialog.findViewById(R.id.ivTag);
        ImageView htag = teamResultDialog.findViewById(R.id.ivTag3);
        ImageView iv_win_trophy = teamResultDialog.findViewById(R.id.ivwincup);
        final CircularImageView player1_img = teamResultDialog.findViewById(R.id.player1_img);
        final CircularImageView player2_img = teamResultDialog.findViewById(R.id.player2_img);
        final CircularImageView player3_img = teamResultDialog.findViewById(R.id.player3_img);
        final CircularImageView player4_img = teamResultDialog.findViewById(R.id.player4_img);
        final TextView player1_txt = teamResultDialog.findViewById(R.id.player1_txt);
        final TextView player2_txt = teamResultDialog.findViewById(R.id.player2_txt);
        final TextView player3_txt = teamResultDialog.findViewById(R.id.player3_txt);
        final TextView player4_txt = teamResultDialog.findViewById(R.id.player4_txt);
        final TextView player1_txt_bid = teamResultDialog.findViewById(R.id.player1_txt_bid);
        final TextView player2_txt_bid = teamResultDialog.findViewById(R.id.player2_txt_bid);
        final TextView player3_txt_bid = teamResultDialog.findViewById(R.id.player3_txt_bid);
        final TextView player4_txt_bid = teamResultDialog.findViewById(R.id.player4_txt_bid);
        TextView gt = teamResultDialog.findViewById(R.id.tvteam1Poin);
        TextView rt = teamResultDialog.findViewById(R.id.tvteam2Poin);
        TextView grth = teamResultDialog.findViewById(R.id.tvteam1PointTIE);
        TextView rtht = teamResultDialog.findViewById(R.id.tvteam2PointTIE);
        Group group1 = teamResultDialog.findViewById(R.id.grpteam);
        Group group2 = teamResultDialog.findViewById(R.id.grptie);
        TextView exitButton = teamResultDialog.findViewById(R.id.btnExit);
        MagicTextView continueButton = teamResultDialog.findViewById(R.id.btnContinue);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundManager.playButtonClick();
                AppData.exitedFromGame = true;
                DebugFlags.enabled = false;
                DebugLog.logDebug("_MAINACTIVITY HANDLER : outer justok1");
                if (MainActivity.uiHandler != null) {
                    Message message = new Message();
                    message.what = 5555;
                    MainActivity.uiHandler.sendMessage(message);
                }
                roundModels.clear();
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 8888;
                    Dashboard.uiHandler.sendMessage(message);
                }
                teamResultDialog.dismiss();
                finish();
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundManager.playButtonClick();
                continueButton.setEnabled(false);
                continueButton.setClickable(false);
                // Same chip check as the solo dialog: the balance must cover botValue / 4, or
                // settleBotAmount takes over and the screen may stay open.
                if (PreferenceManager.getChips() - (botValue / 4) < 0) {
                    DebugLog.logDebug("bot amount  result 111 >> " + botValue);
                    settleBotAmount();
                } else {
                    if (MainActivity.uiHandler != null) {
                        DebugLog.logDebug("bot amount  result 111 ************>> " + botValue);
                        Message message = new Message();
                        message.what = 4444;
                        MainActivity.uiHandler.sendMessage(message);
                    }
                    teamResultDialog.dismiss();
                    finish();
                }
            }
        });
        Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.rotate_animation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        teamResultDialog.setCancelable(false);
        teamResultDialog.setCanceledOnTouchOutside(false);
        Window window = teamResultDialog.getWindow();
        window.setFlags(32, 32);
        // A win shows half of botValue for each green player and adds no chips in this method. A
        // tie shows a quarter for all four players and credits that quarter to the balance
        // immediately. Example: botValue 4000 shows 2000 on a win and 1000 on a tie.
        if (resultType == 1 || resultType == 3) {
            try {
                DebugLog.logDebugTagged(logTag, "win  TIE mode botvalue ::" + botValue);
                long uiApplyValue;
                if (resultType == 3) {
                    group1.setVisibility(View.INVISIBLE);
                    group2.setVisibility(View.VISIBLE);
                    iv_target_glow.setVisibility(View.INVISIBLE);
                    iv_target_glow1.setVisibility(View.INVISIBLE);

                    // The tie share is added here, before the dialog is shown and whether or not
                    // the player continues.
                    uiApplyValue = botValue / 4;
                    PreferenceManager.setChips(PreferenceManager.getChips() + uiApplyValue);
                    iv_title.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.ic_txt_tie));


                    player3_txt_bid.setText("" + PreferenceManager.formatChips(uiApplyValue));
                    player4_txt_bid.setText("" + PreferenceManager.formatChips(uiApplyValue));
                    grth.setText("" + greenTotalPoint);
                    rtht.setText("" + redTotalPoint);
                } else {
                    group1.setVisibility(View.VISIBLE);
                    group2.setVisibility(View.INVISIBLE);
                    iv_target_glow.setVisibility(View.VISIBLE);
                    iv_target_glow1.setVisibility(View.VISIBLE);
                    uiApplyValue = botValue / 2;
                    iv_win_backgroung.startAnimation(animation);
                    blinkAnim(iv_star_1);
                    blinkAnim(iv_star_3);
                    blinkAnim(iv_star_5);
                    blinkAnim(iv_star_7);

                    iv_title.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.ic_you_won_solo));
                    gt.setText("" + greenTotalPoint);
                    rt.setText("" + redTotalPoint);
                    // The ribbon konfetti starts 300 ms after the dialog is built and then needs a
                    // further 800 ms and 500 ms before the burst.
                    if (WinnerScreen.uiHandler != null) {
                        WinnerScreen.uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DebugLog.logDebugTagged(logTag, "konfetti ...show");
                                showRibbonKonfetti(iv_win_trophy, iv_magic_object_scarf);
                            }
                        }, 300);
                    }
                }
                tag.setVisibility(View.VISIBLE);
                htag.setVisibility(View.INVISIBLE);

                DebugLog.logDebugTagged(logTag, "win botvalue ::" + uiApplyValue);
                player1_txt_bid.setText("" + PreferenceManager.formatChips(uiApplyValue));
                player2_txt_bid.setText("" + PreferenceManager.formatChips(uiApplyValue));

                gameData.loadProfileImage(player1_img);
                player1_img.setBorderColor(getResources().getColor(R.color.teamgreen));
                if (gameData.vipTopAvatarUrl == null || gameData.vipTopAvatarUrl.equals("")) {
                    player2_img.setImageResource(MainActivity.topAvatarResId);
                } else {
                    gameData.loadAvatar(player2_img, gameData.vipTopAvatarUrl);
                }
                if (gameData.vipLeftAvatarUrl == null || gameData.vipLeftAvatarUrl.equals("")) {
                    player3_img.setImageResource(MainActivity.leftAvatarResId);
                } else {
                    gameData.loadAvatar(player3_img, gameData.vipLeftAvatarUrl);
                }
                if (gameData.vipRightAvatarUrl == null || gameData.vipRightAvatarUrl.equals("")) {
                    player4_img.setImageResource(MainActivity.rightAvatarResId);
                } else {
                    gameData.loadAvatar(player4_img, gameData.vipRightAvatarUrl);
                }

                player2_img.setBorderColor(getResources().getColor(R.color.teamgreen));
                player3_img.setBorderColor(getResources().getColor(R.color.teamred));
                player4_img.setBorderColor(getResources().getColor(R.color.teamred));
                player1_txt.setText(PreferenceManager.getUserName());
                player2_txt.setText(AppData.getNameFromResource(MainActivity.topBotName));
                player3_txt.setText(AppData.getNameFromResource(MainActivity.leftBotName));
                player4_txt.setText(AppData.getNameFromResource(MainActivity.rightBotName));
            } catch (Exception e) {

                e.printStackTrace();
            }
            DebugLog.logDebugTagged(logTag, "konfetti ...show ::handler" + uiHandler);
        } else if (resultType == 2) {
            group1.setVisibility(View.VISIBLE);
            group2.setVisibility(View.INVISIBLE);
            tag.setVisibility(View.INVISIBLE);
            htag.setVisibility(View.VISIBLE);
            iv_target_glow.setVisibility(View.INVISIBLE);
            iv_target_glow1.setVisibility(View.INVISIBLE);
            iv_title.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.ic_you_lost_solo));
            // The labels swap on a loss: the rt view shows green's total and the gt view shows
            // red's.
            rt.setText("" + greenTotalPoint);
            gt.setText("" + redTotalPoint);
            player1_txt_bid.setText("" + PreferenceManager.formatChips(botValue / 2));
            player2_txt_bid.setText("" + PreferenceManager.formatChips(botValue / 2));
            try {
                gameData.loadProfileImage(player3_img);
                player3_img.setBorderColor(getResources().getColor(R.color.teamgreen));
                if (gameData.vipTopAvatarUrl == null || gameData.vipTopAvatarUrl.equals("")) {
                    player4_img.setImageResource(MainActivity.topAvatarResId);
                } else {
                    gameData.loadAvatar(player4_img, gameData.vipTopAvatarUrl);
                }
                if (gameData.vipLeftAvatarUrl == null || gameData.vipLeftAvatarUrl.equals("")) {
                    player1_img.setImageResource(MainActivity.leftAvatarResId);
                } else {
                    gameData.loadAvatar(player1_img, gameData.vipLeftAvatarUrl);
                }
                if (gameData.vipRightAvatarUrl == null || gameData.vipRightAvatarUrl.equals("")) {
                    player2_img.setImageResource(MainActivity.rightAvatarResId);
                } else {
                    gameData.loadAvatar(player2_img, gameData.vipRightAvatarUrl);
                }

                player4_img.setBorderColor(getResources().getColor(R.color.teamgreen));
                player1_img.setBorderColor(getResources().getColor(R.color.teamred));
                player2_img.setBorderColor(getResources().getColor(R.color.teamred));

                player3_txt.setText(PreferenceManager.getUserName());
                player4_txt.setText(AppData.getNameFromResource(MainActivity.topBotName));
                player1_txt.setText(AppData.getNameFromResource(MainActivity.leftBotName));
                player2_txt.setText(AppData.getNameFromResource(MainActivity.rightBotName));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        if (!this.isFinishing()) {
            DebugLog.logDebugTagged("Winner", "showDialog magic_Box in playing 66666666666666====================================================");
            if (WinnerScreen.uiHandler != null) {

                WinnerScreen.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // resultType here is the method parameter captured by the Runnable, not
                        // the activity field.
                        if (resultType == 2) {
                            soundManager.playLose();
                        } else if (resultType == 1) {
                            soundManager.playWin();
                        }
                        PreferenceManager.showDialog(teamResultDialog, WinnerScreen.this);

                        if (PreferenceManager.getContinueWin() == 2) {
                            PreferenceManager.setContinueWin(0);
                            if (!PreferenceManager.isRated() && !PreferenceManager.isGetBtnClicked()) {
                                if (uiHandler != null) {
                                    uiHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            gameData.showRateUsDialog(WinnerScreen.this, "Winner screen");
                                        }
                                    }, 4000);
                                }
                            }
                        }
                    }
                }, 3000);
            }
        }

    }

    /**
     * Shows one partnership scoreboard per round. Its constructor also judges the match from the
     * last round. On a result it updates the streak and counters, records botValue, hides the
     * screen buttons and posts showTeamResult 200 ms later. A score-screen visit, an empty list or
     * a result of 5 leaves only the display.
     */
    class TeamPagerAdapter extends PagerAdapter {

        private int roundCount;
        ArrayList<PartnershipWinnerModel> rounds;

        TeamPagerAdapter(ArrayList<PartnershipWinnerModel> models, int count) {
            roundCount = count;
            rounds = models;
            int resultType = 0;
            DebugLog.logDebug("Getcount Crash : " + getCount());
            DebugLog.logDebug("Printing Model  : " + models.toString());
            try {

                // Judging reads the last round's green and red totals; on a score screen or with
                // no rounds the local resultType stays 0.
                if (!isScoreScreen) {
                    if (getCount() != 0) {
                        resultType = getTeamResult(
                                models.get(getCount() - 1).getTeamGTPoint(),
                                models.get(getCount() - 1).getTeamRTPoint());
                        greenTotalPoint = models.get(getCount() - 1).getTeamGTPoint();
                        redTotalPoint = models.get(getCount() - 1).getTeamRTPoint();
                        DebugLog.logDebug("WINNER USER PROFILE   " + "GreenTotalPoint: " + greenTotalPoint);
                        DebugLog.logDebug("WINNER USER PROFILE   " + "RedTotlaPoint: " + redTotalPoint);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            DebugLog.logDebug("WINNER USER PROFILE   " + ": " + resultType);
            if (PreferenceManager.isNetworkConnected()) {
                ServerApi.syncDataToServer();
            }

            // Win and tie are counted alike: the streak rises and the mode's won and won-today
            // counters rise. MIRROR, WHIZ and SUICIDE each have their own pair, and every other
            // team mode counts as partnership.
            if (resultType == 1 || resultType == 3) {
                settingText.setText(getResources().getString(R.string.game_result));
                int continWin = PreferenceManager.getContinueWin();
                continWin++;
                PreferenceManager.setContinueWin(continWin);
                botValue = MainActivity.botBidAmount;
                continueButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
                exitButton.setVisibility(View.INVISIBLE);
                // gameMode cannot be null here, because onCreate only builds this adapter after
                // checking it.
                if (gameMode.equalsIgnoreCase("MIRROR")) {
                    PreferenceManager.setMirrorWon(PreferenceManager.getMirrorWon() + 1);
                    PreferenceManager.setMirrorWonToday(PreferenceManager.getMirrorWonToday() + 1);
                } else if (gameMode.equalsIgnoreCase("WHIZ")) {
                    PreferenceManager.setWhizWon(PreferenceManager.getWhizWon() + 1);
                    PreferenceManager.setWhizWonToday(PreferenceManager.getWhizWonToday() + 1);
                } else if (gameMode.equalsIgnoreCase("SUICIDE")) {
                    PreferenceManager.setSuicideWon(PreferenceManager.getSuicideWon() + 1);
                    PreferenceManager.setSuicideWonToday(PreferenceManager.getSuicideWonToday() + 1);
                } else {
                    PreferenceManager.setPartnershipWon(PreferenceManager.getPartnershipWon() + 1);
                    PreferenceManager.setPartnershipWonToday(PreferenceManager.getPartnershipWonToday() + 1);
                }

                gameData.updateStats(0, 1, 0, 0, 0, 0);

                if (WinnerScreen.uiHandler != null) {
                    // Copied into a final local so the posted Runnable can capture it.
                    final int finalResultType = resultType;
                    WinnerScreen.uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTeamResult(finalResultType);
                        }
                    }, 200);
                }
            } else if (resultType == 2) {
                settingText.setText(getResources().getString(R.string.game_result));
                PreferenceManager.setContinueWin(0);
                botValue = MainActivity.botBidAmount;
                continueButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
                exitButton.setVisibility(View.INVISIBLE);

                DebugLog.logDebugTagged("winner", "konfettiForRibbin B");
                if (WinnerScreen.uiHandler != null) {
                    WinnerScreen.uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTeamResult(2);
                        }
                    }, 200);
                }
            }
        }

        /**
         * Inflates a fresh page each time and stores its binding in the shared normalBinding
         * field, which bindTeamRound writes through, so the field always holds the most recently
         * built page. The title reads ROUND, a line break, then for example 3/5 for position 2 of
         * five rounds.
         */
        @Override
        @SuppressLint({"SetTextI18n", "ResourceType"})
        public Object instantiateItem(ViewGroup container, int position) {

            normalBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.normal_scoreboard, container, false);

            normalBinding.setModel(gameSettings);

            normalBinding.bidTitle.setText("ROUND\n" + (position + 1) + "/" + rounds.size());

            // If the list has shrunk since the count was fixed, for example after Exit cleared it,
            // the page keeps only its title.
            if (rounds.size() > position)
                bindTeamRound(rounds.get(position));

            container.addView(normalBinding.getRoot());

            return normalBinding.getRoot();
        }

        /**
         * Fills the page last inflated: four avatars and names, each seat's Hath over its Bid, and
         * for the green and red teams made over bid, bags, bonus, round points, penalty, total
         * bags and total points.
         */
        @SuppressLint("SetTextI18n")
        void bindTeamRound(PartnershipWinnerModel model) {

            try {
                gameData.loadProfileImage(normalBinding.player1Img);
            } catch (Exception e) {

                e.printStackTrace();
            }
            DebugLog.logDebugTagged(logTag, "team round  data:: " + model.toString());
            // An empty or missing VIP URL falls back to the bot's built-in avatar resource; the
            // same rule applies to the left and right seats.
            if (gameData.vipTopAvatarUrl != null && !gameData.vipTopAvatarUrl.equals("")) {
                gameData.loadAvatar(normalBinding.player2Img, gameData.vipTopAvatarUrl);
            } else {
                normalBinding.player2Img.setImageResource(MainActivity.topAvatarResId);
            }
            if (gameData.vipLeftAvatarUrl == null || gameData.vipLeftAvatarUrl.equals("")) {
                normalBinding.player3Img.setImageResource(MainActivity.leftAvatarResId);
            } else {
                gameData.loadAvatar(normalBinding.player3Img, gameData.vipLeftAvatarUrl);
            }
            if (gameData.vipRightAvatarUrl == null || gameData.vipRightAvatarUrl.equals("")) {
                normalBinding.player4Img.setImageResource(MainActivity.rightAvatarResId);
            } else {
                gameData.loadAvatar(normalBinding.player4Img, gameData.vipRightAvatarUrl);
            }
            normalBinding.player1NameText.setText(PreferenceManager.getUserName());
            normalBinding.player2NameText.setText(AppData.getNameFromResource(MainActivity.topBotName));
            normalBinding.player3NameText.setText(AppData.getNameFromResource(MainActivity.leftBotName));
            normalBinding.player4NameText.setText(AppData.getNameFromResource(MainActivity.rightBotName));
            normalBinding.player1ScoreText.setText(model.getBottomHath() + "/" + model.getBottomBid());
            normalBinding.player2ScoreText.setText(model.getTopHath() + "/" + model.getTopBid());
            normalBinding.player3ScoreText.setText(model.getLeftHath() + "/" + model.getLeftBid());
            normalBinding.player4ScoreText.setText(model.getRightHath() + "/" + model.getRightBid());
            normalBinding.label14.setText(model.getTeamGMade() + "/" + model.getTeamGTBid());
            normalBinding.label17.setText(model.getTeamRMade() + "/" + model.getTeamRTBid());
            normalBinding.label13.setText(model.getTeamGRBag() + " ");
            normalBinding.label16.setText(model.getTeamRBag() + " ");
            normalBinding.label12.setText(model.getTeamGBonous() + "");
            normalBinding.label15.setText(model.getTeamRBonous() + "");
            normalBinding.label3.setText(model.getTeamGRPoint() + " ");
            normalBinding.label7.setText(model.getTeamRRPoint() + " ");
            normalBinding.label6.setText(model.getTeamRPanalty() + "");
            normalBinding.label2.setText(model.getTeamGPanalty() + "");
            normalBinding.label4.setText(model.getTeamGTBag() + " ");
            normalBinding.label5.setText(model.getTeamGTPoint() + " ");
            normalBinding.label8.setText(model.getTeamRTBag() + " ");
            normalBinding.label9.setText(model.getTeamRTPoint() + " ");
            DebugLog.logDebug("CommanDBinding lost this point " + (model.getBottomBonous() + model.getTeamGTPoint() / 2));
            // Every page bound while online triggers another sync, including pages rebuilt while
            // swiping.
            if (PreferenceManager.isNetworkConnected()) {
                ServerApi.syncDataToServer();
            }


        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires each page root to be a ConstraintLayout.
            container.removeView((ConstraintLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their root view, which is the object instantiateItem returns.
            return view == object;
        }

        /**
         * Fixed at construction from the list size then; later changes to the list do not alter
         * the page count.
         */
        @Override
        public int getCount() {
            return roundCount;
        }
    }

    /**
     * Shows one four-player scoreboard per round. The constructor ranks the last round's players
     * into winInfos and stores the outer resultType; the dialog itself is opened by bindSoloRound
     * on the first page it binds.
     */
    class SoloPagerAdapter extends PagerAdapter {

        private boolean firstBind = true;
        private int roundCount;
        ArrayList<PartnershipWinnerModel> rounds;

        @SuppressLint("SetTextI18n")
        SoloPagerAdapter(ArrayList<PartnershipWinnerModel> models, int count) {
            roundCount = count;
            rounds = models;
            int resultType = 0;
            try {

                if (!isScoreScreen) {
                    if (getCount() != 0) {
                        resultType = getResultType(
                                models.get(getCount() - 1).getUserTPoint(),
                                models.get(getCount() - 1).getLeftTPoint(),
                                models.get(getCount() - 1).getRightTPoint(),
                                models.get(getCount() - 1).getTopTPoint());
                    }
                    if (getCount() != 0) {

                        // Index 1 is the local player, 2 the left bot, 3 the top bot and 4 the
                        // right bot; bot avatars are passed as their resource ids turned into
                        // strings.
                        winInfos = new ArrayList<>();
                        DebugLog.logDebugTagged(logTag, "winInfo 33333:: " + winInfos);
                        winInfos.add(new WinnerInfo(1, PreferenceManager.getUserProfile(),
                                models.get(getCount() - 1).getUserTPoint(), PreferenceManager.getUserName(), getApplicationContext().getResources().getColor(R.color.teamgreen)));
                        String topAvatarStr = String.valueOf(MainActivity.topAvatarResId);
                        String leftAvtar = String.valueOf(MainActivity.leftAvatarResId);
                        String rightAvtar = String.valueOf(MainActivity.rightAvatarResId);
                        winInfos.add(new WinnerInfo(2, leftAvtar, models.get(getCount() - 1).getLeftTPoint(), AppData.getNameFromResource(MainActivity.leftBotName), getApplicationContext().getResources().getColor(R.color.teampurple)));
                        winInfos.add(new WinnerInfo(3, topAvatarStr, models.get(getCount() - 1).getTopTPoint(), AppData.getNameFromResource(MainActivity.topBotName), getApplicationContext().getResources().getColor(R.color.teamred)));
                        winInfos.add(new WinnerInfo(4, rightAvtar, models.get(getCount() - 1).getRightTPoint(), AppData.getNameFromResource(MainActivity.rightBotName), getApplicationContext().getResources().getColor(R.color.teamblue)));
                        if (winInfos != null && winInfos.size() > 0) {
                            DebugLog.logDebugTagged(logTag, "winInfo:: " + winInfos.toString());
                            // Sorts by points, highest first, which assignRanks needs before it
                            // can hand out ranks.
                            Collections.sort(winInfos, (p1, p2) -> (p2.getPoint() - p1.getPoint()));
                            DebugLog.logDebugTagged(logTag, "winInfo 1111:: " + winInfos.toString());
                            assignRanks(winInfos);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while judging or ranking makes the match count as a win for the
                // local player.
                resultType = 1;
            }
            if (PreferenceManager.isNetworkConnected()) {
                ServerApi.syncDataToServer();
            }
            // botValue is taken from MainActivity only when there is a result; a 0 keeps the
            // earlier value.
            if (resultType != 0) {
                botValue = MainActivity.botBidAmount;
            }
            if (resultType == 1) {
                settingText.setText(getResources().getString(R.string.game_result));
                continueButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
                exitButton.setVisibility(View.INVISIBLE);
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                // Each result gives the pager a 30-pixel top margin through its existing layout
                // params.
                mp.topMargin = 30;
                WinnerScreen.this.resultType = 1;
                PreferenceManager.setSoloWon(PreferenceManager.getSoloWon() + 1);
                PreferenceManager.setSoloWonToday(PreferenceManager.getSoloWonToday() + 1);
                // Only resultType 1 updates the solo won counters and stats; 2 to 4 just store the
                // type on the activity.
                gameData.updateStats(0, 1, 0, 0);

            } else if (resultType == 2) {
                settingText.setText(getResources().getString(R.string.game_result));
                continueButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
                exitButton.setVisibility(View.INVISIBLE);
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                mp.topMargin = 30;
                WinnerScreen.this.resultType = 2;
            } else if (resultType == 3) {
                settingText.setText(getResources().getString(R.string.game_result));
                continueButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
                exitButton.setVisibility(View.INVISIBLE);
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                mp.topMargin = 30;
                WinnerScreen.this.resultType = 3;
            } else if (resultType == 4) {
                settingText.setText(getResources().getString(R.string.game_result));
                continueButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
                exitButton.setVisibility(View.INVISIBLE);
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                mp.topMargin = 30;
                WinnerScreen.this.resultType = 4;
            }

        }

        @Override
        @SuppressLint("SetTextI18n")
        public Object instantiateItem(ViewGroup container, int position) {

            // As in the team adapter, the shared soloBinding field always holds the most recently
            // built page, and bindSoloRound writes through it.
            soloBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.solo_scoreboard, container, false);

            soloBinding.setViewModel(gameSettings);


            soloBinding.hudImage5.setBackgroundResource(R.drawable.bkg_solo_new);


            if (rounds.size() > position)
                bindSoloRound(rounds.get(position));

            // Example: position 2 of five rounds reads ROUND 3/5.
            soloBinding.hudText3.setText("ROUND " + (position + 1) + "/" + getCount());
            container.addView(soloBinding.getRoot());

            return soloBinding.getRoot();
        }

        /**
         * resultType here is the outer field set by the constructor. firstBind limits the streak
         * update and the dialog to one per adapter.
         */
        @SuppressLint("SetTextI18n")
        void bindSoloRound(PartnershipWinnerModel model) {
            // resultType 3 (right bot highest) opens the dialog as 4 and 4 (top bot highest) as 3;
            // every value but 1 shows the loss layout.
            if (resultType == 1) {
                if (firstBind) {
                    int continWin = PreferenceManager.getContinueWin();
                    continWin++;
                    PreferenceManager.setContinueWin(continWin);
                    showSoloResult(1, model);
                    firstBind = false;
                }
            } else if (resultType == 2) {
                // Every loss path resets the streak on each page bound, not only the first; only
                // the dialog and sound are limited by firstBind.
                PreferenceManager.setContinueWin(0);
                if (firstBind) {
                    soundManager.playLose();
                    showSoloResult(2, model);
                    firstBind = false;
                }
            } else if (resultType == 4) {
                PreferenceManager.setContinueWin(0);
                if (firstBind) {
                    showSoloResult(3, model);
                    firstBind = false;
                }
            } else if (resultType == 3) {
                PreferenceManager.setContinueWin(0);
                if (firstBind) {
                    showSoloResult(4, model);
                    firstBind = false;
                }
            }
            try {
                gameData.loadProfileImage(soloBinding.hudAvatar1);
            } catch (Exception e) {

                e.printStackTrace();
            }
            if (TextUtils.isEmpty(gameData.vipTopAvatarUrl) || gameData.vipTopAvatarUrl == null || gameData.vipTopAvatarUrl.equals("")) {
                soloBinding.hudAvatar3.setImageResource(MainActivity.topAvatarResId);
            } else {
                gameData.loadAvatar(soloBinding.hudAvatar3, gameData.vipTopAvatarUrl);
            }
            if (TextUtils.isEmpty(gameData.vipLeftAvatarUrl) || gameData.vipLeftAvatarUrl == null || gameData.vipLeftAvatarUrl.equals("")) {
                soloBinding.hudAvatar2.setImageResource(MainActivity.leftAvatarResId);
            } else {
                gameData.loadAvatar(soloBinding.hudAvatar2, gameData.vipLeftAvatarUrl);
            }
            if (TextUtils.isEmpty(gameData.vipRightAvatarUrl) || gameData.vipRightAvatarUrl == null || gameData.vipRightAvatarUrl.equals("")) {
                soloBinding.hudAvatar4.setImageResource(MainActivity.rightAvatarResId);
            } else {
                gameData.loadAvatar(soloBinding.hudAvatar4, gameData.vipRightAvatarUrl);
            }
            soloBinding.hudText14.setText(PreferenceManager.getUserName());
            soloBinding.hudText23.setText(AppData.getNameFromResource(MainActivity.leftBotName));
            soloBinding.hudText32.setText(AppData.getNameFromResource(MainActivity.topBotName));
            soloBinding.hudText41.setText(AppData.getNameFromResource(MainActivity.rightBotName));
            // Bottom is the local player; left, top and right are the bots, in the same column
            // order as the names set above.
            soloBinding.hudText6.setText(model.getBottomHath() + "/" + model.getBottomBid());
            soloBinding.hudText15.setText(model.getLeftHath() + "/" + model.getLeftBid());
            soloBinding.hudText24.setText(model.getTopHath() + "/" + model.getTopBid());
            soloBinding.hudText33.setText(model.getRightHath() + "/" + model.getRightBid());
            soloBinding.hudText10.setText(model.getBottomRBag() + " ");
            soloBinding.hudText19.setText(model.getLeftRBag() + " ");
            soloBinding.hudText28.setText(model.getTopRBag() + " ");
            soloBinding.hudText37.setText(model.getRightRBag() + " ");
            soloBinding.hudText7.setText(model.getBottomBonous() + " ");
            soloBinding.hudText16.setText(model.getLeftBonous() + " ");
            soloBinding.hudText25.setText(model.getTopBonous() + " ");
            soloBinding.hudText34.setText(model.getRightBonous() + " ");
            soloBinding.hudText11.setText(model.getPlayerOneRPoint() + " ");
            soloBinding.hudText20.setText(model.getPlayerTwoRPoint() + " ");
            soloBinding.hudText29.setText(model.getPlayerThreeRPoint() + " ");
            soloBinding.hudText38.setText(model.getPlayerFourRPoint() + " ");
            soloBinding.hudText9.setText("" + model.getUserPanalty() + "");
            soloBinding.hudText18.setText("" + model.getLeftUserPanalty() + "");
            soloBinding.hudText27.setText("" + model.getTopUserPanalty() + "");
            soloBinding.hudText36.setText("" + model.getRightUserPanalty() + "");
            soloBinding.hudText12.setText("" + model.getUserTBag() + "");
            soloBinding.hudText21.setText("" + model.getLeftTBag() + "");
            soloBinding.hudText30.setText("" + model.getTopTBag() + "");
            soloBinding.hudText39.setText("" + model.getRightTBag() + "");
            soloBinding.hudText13.setText("" + model.getUserTPoint() + "");
            soloBinding.hudText22.setText("" + model.getLeftTPoint() + "");
            soloBinding.hudText31.setText("" + model.getTopTPoint() + "");
            soloBinding.hudText40.setText("" + model.getRightTPoint() + "");
            // Each bound page syncs again when online; failures are only printed.
            try {
                if (PreferenceManager.isNetworkConnected()) {
                    ServerApi.syncDataToServer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ConstraintLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return roundCount;
        }


    }

}
