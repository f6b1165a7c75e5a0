/*
 * Runs the four-seat card table screen: it colours seats for solo or team play, picks three random
 * bot avatars, shows the card-redistribution and timer dialogs, flies chip icons along a curved
 * path, and decides the winner after a game. Game end goes through checkSoloWinner or
 * checkTeamWinner, which either animate the winning seats or call showAdThenContinue. That method
 * increments biddingStage and ends in openWinnerOrScoreScreen, either at once or after an
 * interstitial is dismissed. Many fields are static so other classes share them, and finish stops
 * sounds and clears the handlers.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.ads.InterstitialAds;
import com.welritia.spades_offline.binding.GameBoardBinding;
import com.welritia.spades_offline.binding.NoTanksBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.TypeWriterTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {
    /**
     * bidRound and roundIndex are also used as sound ids in finish, where each is passed to
     * stopSound only when nonzero, so zero means there is nothing to stop.
     */
    public int bidRound = 0, roundIndex = 0, handIndex = 0;
    GameBoardBinding binding;
    int[] bidDelayMs = {1500, 1900, 2300, 2800};
    int[] bidStepsB = {500, 700, 800, 1000};

    /**
     * pickRandomBidStepC draws from these seven values with equal chance, so each has a 1 in 7
     * probability, and 3800 is the largest it can return.
     */
    int[] bidStepsC = {1500, 2100, 2500, 3800, 2800, 3300, 3500};

    /**
     * setBotProfiles fills this map with left_, top_ and right_user_image, which hold the avatar
     * index as a string, and the matching _user_name keys.
     */
    HashMap<String, String> cardNameMap = new HashMap<>();

    public static String gameTag;
    public static String teamOneName;
    public static String teamTwoName;
    private static boolean sessionFlag;
    private static int currentSeat = 1;
    Group avatarGroup;
    private CircularImageView leftAvatar;
    private CircularImageView avatarTwo;
    private CircularImageView rightAvatar;
    private CircularImageView profileAvatar;
    private FrameLayout leftArea;
    FrameLayout tableFrame;
    private FrameLayout bidFrame;
    private FrameLayout leftBidFrame;
    private FrameLayout centerLayout;
    private ImageView rightHandCardImage;
    private ImageView bottomPlayerCard;
    private ImageView leftCardImage;
    private ImageView topHandCardImage;
    private MagicTextView bidText;
    ConstraintLayout boardLayout2;
    private boolean bonusPaused;
    private ImageView topCardView;
    private ImageView flashView;
    private ImageView luckyChip;
    private LinearLayout playerLayout;
    private TypeWriterTextView messageTypeWriter;
    long[] bonusTimes;
    /**
     * Holds one entry per timer row of the magic box dialog, and index i feeds the text of row i
     * through formatTime; the array must keep four entries to match playerAvatars.
     */
    long[] turnTimeouts = {60000, 120000, 180000, 300000};

    /**
     * Static so it can be handed to appData.animateChipsIncrease from both winner checks.
     */
    static MagicTextView chipsText;

    /**
     * These three arrays start with null elements and are filled only by showMagicBoxTimerDialog,
     * so resetTimerUi depends on that dialog having been built first.
     */
    ImageView[] playerAvatars = new ImageView[4];
    TextView[] scoreTexts = new TextView[4];
    TextView[] bidTexts = new TextView[4];

    /**
     * Only a case-insensitive match of "SOLO" selects per-seat colours in applyTeamColors; the
     * empty default and any other value get team colours.
     */
    String gameMode = "";
    /**
     * setBotProfiles stores the drawable resource ids of the left, top and right avatars in
     * delayFactor, animationSpeed and bidTotal.
     */
    public static int delayFactor, animationSpeed, bidTotal;
    MagicTextView clubsScoreText;
    MagicTextView rankText;
    MagicTextView roundText;
    ImageView rightCardStack;
    AppData appData;
    ImageView bottomCard;
    SoundManager tableController;
    private Button[] bidButtons;
    /**
     * Static and possibly null, so checkTeamWinner checks it before posting the delayed tie step;
     * finish clears it.
     */
    public static Handler uiHandler;
    private HashMap<String, Double> bidMap;
    private boolean isBidPlaced = false;
    private boolean isAutoPlay = false;
    ImageView bottomArrowImage;
    private LinearLayout bidPanel;
    private int cardsDealt = 0;
    public static boolean adShownOnRoundEnd;
    private int dealerSeat;
    private Handler delayHandler;
    public static boolean isPaused2, animationFinished;
    private ImageView avatarView;
    public static Handler delayHandler2;
    boolean isCancelled = false;
    private int dealerSeat2;
    /**
     * Starts at 1 and showAdThenContinue increments it; both winner checks treat 0 as "no scores
     * to compare" and skip the winner lookup.
     */
    private int biddingStage = 1;
    Dialog activeDialog;
    private ImageView[] leftCards;
    private double animationScale = 0.0;
    String logTag;
    private Dialog winnerDialog;
    public static int botBidAmount;
    /**
     * animateMagicPath reads indexes 0 to 9, so this array needs at least ten chip views before
     * that method runs.
     */
    ImageView[] chipIcons;
    private Dialog scoreDialog;
    Dialog exitDialog;
    boolean emojiBusy = false;
    private MagicTextView topUserName;
    private MagicTextView leftBidText;
    private ImageView[] bottomCardImages = new ImageView[13];
    private ImageView[] cardViewsD = new ImageView[13];
    private int dealDuration = 800;
    private boolean teamOneFirstRound;
    private boolean teamOneSecondRound;
    private ScoreBoard scoreBoard;

    /**
     * In SOLO each seat gets its own border colour: green for avatarTwo, which shows the user's
     * picture, purple left, red top and blue right. Otherwise the user and the top seat share
     * green and left and right share red, which pairs opposite seats as teams.
     */
    private void applyTeamColors() {
        if (this.gameMode != null && this.gameMode.equalsIgnoreCase("SOLO")) {
            leftBidFrame.setBackground(getResources().getDrawable(R.drawable.bkg_bid_purple));
            leftArea.setBackground(getResources().getDrawable(R.drawable.bkg_bid_blue));
            bidFrame.setBackground(getResources().getDrawable(R.drawable.bkg_bid_red));

            avatarTwo.setBorderColor(getResources().getColor(R.color.teamgreen));
            leftAvatar.setBorderColor(getResources().getColor(R.color.teampurple));
            profileAvatar.setBorderColor(getResources().getColor(R.color.teamred));
            rightAvatar.setBorderColor(getResources().getColor(R.color.teamblue));

        } else {

            avatarTwo.setBorderColor(getResources().getColor(R.color.teamgreen));
            profileAvatar.setBorderColor(getResources().getColor(R.color.teamgreen));

            leftAvatar.setBorderColor(getResources().getColor(R.color.teamred));
            rightAvatar.setBorderColor(getResources().getColor(R.color.teamred));

            bidFrame.setBackground(getResources().getDrawable(R.drawable.bkg_bid_green));
            leftBidFrame.setBackground(getResources().getDrawable(R.drawable.bkg_bid_red));
            leftArea.setBackground(getResources().getDrawable(R.drawable.bkg_bid_red));
        }
    }

    /**
     * Animates ten chip icons at once, all on the same animator shape (0 to 1 over 1200 ms) with
     * start delays 70 ms apart. The last chip starts at 630 ms, so the burst lasts about 1830 ms.
     * Each chip's movement along the shared points is done by BonusAnimationRunnable, which also
     * receives animationDuration and movingFlag. The collect sound starts and the bottom arrow is
     * disabled before any chip moves.
     */
    public void animateMagicPath(TextView view, long animationDuration, boolean movingFlag, int ex, int ey, int x, int y) {

        DebugLog.logDebugTagged("magic","animation w:"+boardLayout2.getWidth()+"h:"+boardLayout2.getHeight());
        Log.e("XandY", "   Boot Animation " + ex + "  , " + ey + "  ,  " + x + "   ,  " + y);
        Log.e("XandY", "   Boot Animation myData.Height" + AppData.screenHeight + "  , " + AppData.screenWidth);
        bottomArrowImage.setEnabled(false);
        tableController.playMagicCollect();
        // The path runs from (ex, ey) through the board's right edge at one third of its height,
        // then the left edge at two thirds, and ends at (x, y); for a 1080 by 1920 board the
        // middle points are (1080, 640) and (0, 1280).
        PointF[] points = new PointF[]{new PointF(ex, ey), new PointF(boardLayout2.getWidth(), boardLayout2.getHeight()/3), new PointF(0, boardLayout2.getHeight()*2/3), new PointF(x, y)};
        DebugLog.logDebugTagged("path","magic animation ::"+ Arrays.toString(points));
        for (int i = 0; i < 10; i++) {
            ValueAnimator animationObject = ValueAnimator.ofFloat(0, 1);
            animationObject.setDuration(1200);
            animationObject.setStartDelay(i * 70);
            ImageView targetObject = chipIcons[i];
            // Posting to the chip view runs the runnable on the UI thread after the view's pending
            // layout, so the chip has its size when the path starts.
            targetObject.post(new BonusAnimationRunnable(this, animationObject, i, animationDuration, points, movingFlag));
        }
    }


    /**
     * Any earlier scoreDialog is dismissed and dropped first, so only one instance exists. The new
     * dialog cannot be cancelled by back or outside touch, so it leaves only through close, the
     * video button or "no thanks". Close and "no thanks" both continue to showBidDialog.
     */
    public void showCardRedistributionDialog(boolean visible) {
        if (scoreDialog != null) {
            if (scoreDialog.isShowing()) {
                scoreDialog.dismiss();
            }
            scoreDialog = null;

        }
        scoreDialog = new Dialog(this, R.style.Theme_Transparent);
        NoTanksBinding bindingA = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.card_redstibution_dialog, null, false);
        scoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        scoreDialog.setContentView(bindingA.getRoot());
        scoreDialog.setCancelable(false);
        scoreDialog.setCanceledOnTouchOutside(false);
        scoreDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        scoreDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tableController.playButtonClick();
                scoreDialog.dismiss();
                showBidDialog();

            }
        });
        MagicTextView textView = scoreDialog.findViewById(R.id.txt_card_redstribition);
        textView.setTypeface(ResourcesCompat.getFont(MainActivity.this, R.font.komikax));
        MagicTextView textView2 = scoreDialog.findViewById(R.id.checkBox_txt1);
        textView2.setTypeface(ResourcesCompat.getFont(MainActivity.this, R.font.komikax));
        View btn_collectVideo = scoreDialog.findViewById(R.id.btn_collectVideo);
        // When online, this marks a reward as requested and starts a load if the ad is not ready,
        // then shows the waiting dialog. Only when the ad is already loaded does it show the ad
        // and dismiss both the waiting dialog and this one. When offline it shows the no-internet
        // alert instead.
        btn_collectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tableController.playButtonClick();
                if (PreferenceManager.isNetworkConnected()) {
                    AppData.rewardRequested = true;
                    if (Dashboard.videoAdManager != null && !Dashboard.videoAdManager.loaded) {
                        Dashboard.videoAdManager.loadRewardedAd();
                    }
                    showVideoRewardDialog(MainActivity.this);
                    if (Dashboard.videoAdManager != null && Dashboard.videoAdManager.loaded) {
                        AppData.rewardRequested = true;
                        appData.logFirebaseEvent(AppData.watchVideoLabel, "Dashboard Screen Video");
                        Dashboard.videoAdManager.showRewardedAd(MainActivity.this);
                        dismissVideoRewardDialog();
                        if (scoreDialog != null) {
                            if (scoreDialog.isShowing()) {
                                scoreDialog.dismiss();
                            }
                            scoreDialog = null;
                        }
                    }
                } else {
                    showAlertDialog(getResources().getString(R.string.No_internet_msg), getResources().getString(R.string.No_internet_title));
                }

            }
        });
        CheckBox checkBox = (CheckBox) scoreDialog.findViewById(R.id.checkBox1);
        checkBox.setTypeface(ResourcesCompat.getFont(MainActivity.this, R.font.komikax));

        // The box starts from the stored preference, and its new state is saved only on "no
        // thanks"; closing with the close button discards a change.
        checkBox.setChecked(PreferenceManager.isCardDistribute());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton checkBoxView, boolean isChecked) {
                if (checkBoxView == checkBox) {
                    if (isChecked) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }
        });
        TextView txt_notanks = (TextView) scoreDialog.findViewById(R.id.txt_notanks);
        txt_notanks.setTypeface(ResourcesCompat.getFont(MainActivity.this, R.font.komikax));
        txt_notanks.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tableController.playButtonClick();
                scoreDialog.dismiss();
                PreferenceManager.setCardDistribute(checkBox.isChecked());
                showBidDialog();

            }
        });
        // Shown through PreferenceManager.showDialog rather than Dialog.show directly.
        PreferenceManager.showDialog(scoreDialog, this);
    }

    /**
     * Rebuilds exitDialog each time, dismissing any old one. FLAG_NOT_TOUCH_MODAL lets touches
     * outside the window reach the views behind it. The decor view's touch listener dismisses the
     * dialog on any touch and returns false, so the touch is not consumed.
     */
    public void showMagicBoxTimerDialog() {
        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            exitDialog = null;

        }
        exitDialog = new Dialog(this, R.style.Theme_Transparent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.magic_box_timer);
        if (exitDialog.getWindow() != null) {
            exitDialog.getWindow().getAttributes().windowAnimations = R.style.MagicBoxShow;
        }
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);
        Window window = exitDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.getDecorView().setOnTouchListener((view, motionEvent) -> {
            exitDialog.dismiss();
            return false;
        });

        // Each row's views are found by building the id names frm_time_i, tv_timer_i and collecti
        // for i from 0 to 3, so all twelve ids must exist in the magic_box_timer layout or the
        // lookup yields null.
        for (int i = 0; i < playerAvatars.length; i++) {
            playerAvatars[i] = exitDialog.findViewById(getResources().getIdentifier("frm_time_" + i, "id", getPackageName()));
            bidTexts[i] = exitDialog.findViewById(getResources().getIdentifier("tv_timer_" + i, "id", getPackageName()));
            scoreTexts[i] = exitDialog.findViewById(getResources().getIdentifier("collect" + i, "id", getPackageName()));
            bidTexts[i].setText(String.format("%s", formatTime(turnTimeouts[i])));
        }
    }

    /**
     * Picks a random avatar index for the left bot, then gives top and right the next two indices.
     * If the left index is one of the last two, top and right wrap to 0 and 1 instead. With ten
     * avatars, 7 gives top 8 and right 9, while 8 or 9 give top 0 and right 1.
     */
    public void setBotProfiles() {
        Random random = new Random();
        int playerIndex = random.nextInt(appData.avatarResIds.length);
        int topPlayerIndex;
        int rightPlayerIndex;
        Log.e(logTag, "setBotProfile: " + playerIndex + "  size::" + appData.avatarResIds.length);
        if ((playerIndex > (appData.avatarResIds.length-3))) {
            topPlayerIndex = 0;
            rightPlayerIndex = 1;
        } else {
            topPlayerIndex = playerIndex + 1;
            rightPlayerIndex = topPlayerIndex + 1;
        }
        Log.e(logTag, "setBotProfile: left" + playerIndex + "   top::" + topPlayerIndex + "   right::" + rightPlayerIndex);

        String avatarName = appData.avatarNames[playerIndex];
        String topAvatarName = appData.avatarNames[topPlayerIndex];
        String rightAvatarName = appData.avatarNames[rightPlayerIndex];
        // gameTag takes the left bot's name, teamTwoName the top bot's and teamOneName the right
        // bot's; later code reading these statics gets those seats.
        gameTag = appData.getNameFromResource(avatarName, false);
        teamTwoName = appData.getNameFromResource(topAvatarName, false);
        teamOneName = appData.getNameFromResource(rightAvatarName, false);
        leftAvatar.setImageResource(appData.avatarResIds[playerIndex]);
        profileAvatar.setImageResource(appData.avatarResIds[topPlayerIndex]);
        rightAvatar.setImageResource(appData.avatarResIds[rightPlayerIndex]);
        // player left
        delayFactor = appData.avatarResIds[playerIndex];
        cardNameMap.put("left_user_image", String.valueOf(playerIndex));
        cardNameMap.put("left_user_name", appData.getNameFromResource(avatarName, false));
        // player top
        animationSpeed = appData.avatarResIds[topPlayerIndex];
        cardNameMap.put("top_user_image", String.valueOf(topPlayerIndex));
        cardNameMap.put("top_user_name", appData.getNameFromResource(topAvatarName, false));
        // player right
        bidTotal = appData.avatarResIds[rightPlayerIndex];
        cardNameMap.put("right_user_name", appData.getNameFromResource(rightAvatarName, false));
        cardNameMap.put("right_user_image", String.valueOf(rightPlayerIndex));
        // user profile image
        try {
            appData.loadProfileImage(avatarTwo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Increments biddingStage before choosing a path. When the game-end static-ad flag is on and
     * no bidwise click is recorded, the flag is cleared, so this branch runs once per setting, and
     * the bidwise ads dialog is shown instead of continuing. Otherwise any winner dialog is
     * closed. If ads are enabled and an interstitial is loaded, the screen continues only from
     * onDismissed. If not, it continues at once, and adShownOnRoundEnd records which path ran.
     */
    public void showAdThenContinue() {
        Log.e("showADs", "  showADs .................... ");
        biddingStage += 1;
        if (PreferenceManager.isStaticAdsShowOnGameEnd() && !PreferenceManager.isBidwiseClick()) {
            PreferenceManager.setStaticAdsShowOnGameEnd(false);
            Log.e("showADs", "  showADs ShowAdsdialogforbidwise.................... ");
            showBidwiseAdsDialog();
        } else {
            if (winnerDialog != null && winnerDialog.isShowing()) {
                PreferenceManager.dismissDialog(winnerDialog);
                winnerDialog = null;
            }
            Log.e("showADs", "  showADs video....................+ PreferenceManager.getisshowAd()::" + PreferenceManager.isShowAd());
            if (PreferenceManager.isShowAd() && AppData.interstitialAds!=null &&  AppData.interstitialAds.isLoaded()) {
                Log.e("PlayingOverTest", "  NextRound : Show Add ");
                adShownOnRoundEnd = true;
                appData.showInterstitialWithListener("MainActivty", new InterstitialAds.InterstitialListener() {
                    @Override
                    public void onDismissed() {
                        Log.e("PlayingOverTest", "  NextRound onAdClosed: ");
                        // isBidPlaced is set only on the ad path, just before the next screen
                        // opens.
                        isBidPlaced = true;
                        DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...555");
                        openWinnerOrScoreScreen(false);
                    }
                });
            } else {
                Log.e("PlayingOverTest", "  NextRound : ");
                adShownOnRoundEnd = false;
                DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...444");
                openWinnerOrScoreScreen(false);
            }
        }
    }

    /**
     * A new Random is created per call, and nextInt(length) returns 0 to 6, which is always a
     * valid index.
     */
    public int pickRandomBidStepC() {
        Random random = new Random();
        int index = random.nextInt(bidStepsC.length);
        return bidStepsC[index];
    }

    /**
     * Selects a random bid step value from the 'bidStepsB' array.
     *
     * @return A randomly selected bid step value.
     */
    public int pickRandomBidStepB() {
        Random random = new Random();
        int index = random.nextInt(bidStepsB.length);
        return bidStepsB[index];
    }

    /**
     * Gets the winning seat from the four players' points; it uses 0 when biddingStage is 0 and 1
     * if reading the scores throws. Seat 1 credits chips and animates, while seats 2 to 4 animate
     * coins from player one's bid view toward that seat. Any other value skips animation and goes
     * straight to showAdThenContinue. The winning branches return without calling it here.
     */
    public void checkSoloWinner() {
        int winnerIndex;
        try {
            if (biddingStage != 0) {
                winnerIndex = appData.determineWinnerIndex(scoreBoard.getFirstPlayerPoint(), scoreBoard.getSecondPlayerPoint(), scoreBoard.getThirdPlayerPoint(), scoreBoard.getTopTPoint());
            } else {
                winnerIndex = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            winnerIndex = 1;
        }
        Log.e(logTag, "soloModeWinner: -----------------------: " + winnerIndex);
        if (winnerIndex == 1) {
            DebugLog.logDebugTagged(logTag, "WinningAnimationSolo: incrementCounter  222222 tvchips::" + botBidAmount);
            // The credit is integer arithmetic that divides before it multiplies: a botBidAmount
            // of 1000 gives 250 times 3, or 750, and 1003 also gives 750 because the remainder is
            // dropped first.
            appData.animateChipsIncrease(chipsText, botBidAmount / 4 * 3);
            DebugLog.logDebugTagged(logTag, "PreferenceManager.GetChips()  44 :::" + PreferenceManager.getChips());
            animateCoins(binding.playerOneBidView, binding.gameRootLayout, binding.playerOneBidView);
            animateWinPair(binding.dialogPlaceholder, binding.isRoundRunning);
        } else if (winnerIndex == 2) {
            animateCoins(binding.playerOneBidView, binding.playerTwoBidView, binding.playerOneBidView);
            animateWinPair(binding.topAvatar, binding.rightAvatar);
        } else if (winnerIndex == 3) {
            animateCoins(binding.playerOneBidView, binding.playerThreeBidView, binding.playerOneBidView);
            animateWinPair(binding.winAnimViewsOne, binding.winAnimViewsTwo);
        } else if (winnerIndex == 4) {
            animateCoins(binding.playerOneBidView, binding.playerFourBidView, binding.playerOneBidView);

            animateWinPair(binding.playerFourWinView, binding.playerFourCardView);

        } else {
            Log.e("showADs", "  showADs 111....................PreferenceManager.getisshowAd(): " + PreferenceManager.isShowAd());
            showAdThenContinue();
        }
    }


    /**
     * compareTwoScores yields 3 for a tie, 1 for team one and 2 for team two, as the branches
     * below use them. A thrown exception or biddingStage 0 gives 0, which falls to the final
     * branch and continues straight to showAdThenContinue. Only the tie branch continues from
     * here; the win branches only animate.
     */
    public void checkTeamWinner() {
        int winningTeamScore;
        try {
            if (biddingStage != 0) {
                winningTeamScore = appData.compareTwoScores(scoreBoard.getTeamOnePoint(), scoreBoard.getTeamTwoPoint());
            } else {
                winningTeamScore = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            winningTeamScore = 0;
        }
        DebugLog.logDebug("Main Activity WINNER USER PROFILE   : " + winningTeamScore);
        if (winningTeamScore == 3) {
            DebugLog.logDebugTagged(logTag, "WinningAnimationSolo: incrementCounter  333333");
            bottomCard.setVisibility(View.VISIBLE);
            bottomCard.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.tieanim));
            if (uiHandler != null) {
                // After 1000 ms, the tie step runs only if the tie animation is still attached to
                // bottomCard. It then swaps in the tie drawable, hides the view, sets isPaused2
                // and continues. Because the step is posted on uiHandler, it happens only while
                // that static handler is set.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bottomCard.getAnimation() != null) {
                            bottomCard.clearAnimation();
                            bottomCard.setBackgroundResource(R.drawable.ic_txt_tie);
                            bottomCard.setVisibility(View.INVISIBLE);
                            isPaused2 = true;
                            showAdThenContinue();
                        }
                    }
                }, 1000);
            }
        } else if (winningTeamScore == 1) {
            DebugLog.logDebugTagged(logTag, "WinningAnimationSolo: incrementCounter  333333");
            // Team one earns half of botBidAmount with integer division, so 1000 gives 500 and 999
            // gives 499.
            appData.animateChipsIncrease(chipsText, (botBidAmount / 2));
            animateCoins(binding.playerOneBidView, binding.gameRootLayout, binding.playerFourBidView);
            animateWinPair(binding.dialogPlaceholder, binding.isRoundRunning);
            animateWinPair(binding.playerFourWinView, binding.playerFourCardView);
        } else if (winningTeamScore == 2) {
            animateCoins(binding.playerOneBidView, binding.playerTwoBidView, binding.playerThreeBidView);
            animateWinPair(binding.topAvatar, binding.rightAvatar);
            animateWinPair(binding.winAnimViewsOne, binding.winAnimViewsTwo);
        } else {
            Log.e("showADs", "  showADs 222.................... ");
            showAdThenContinue();
        }
    }

    /**
     * Clears the cancelled flag and arms the timer. It then restarts the typewriter on the collect
     * text with a 300 delay per character, shows tableFrame and sets bonusPaused. Last, it
     * rewrites the four countdown labels from turnTimeouts, which needs bidTexts already filled by
     * showMagicBoxTimerDialog.
     */
    public void resetTimerUi() {
        AppData.timerCancelled = false;
        AppData.timerArmed = true;
        messageTypeWriter.setPaused(false);
        messageTypeWriter.setText("");
        messageTypeWriter.setCharacterDelay(300L);
        messageTypeWriter.typeText(getString(R.string.collect));
        tableFrame.setVisibility(View.VISIBLE);
        bonusPaused = true;
        for (int i = 0; i < playerAvatars.length; i++) {
            bidTexts[i].setText(String.format("%s", formatTime(turnTimeouts[i])));
        }
    }

    @SuppressLint("SetTextI18n")
    public void click1(View view) {
        tableController.playButtonClick();
    }

    @Override
    public void finish() {
        uiHandler = null;
        if (tableController != null) {
            // Up to three sounds are stopped using the ids kept in bidRound, roundIndex and
            // dealerSeat2, and a zero id is skipped.
            if (bidRound != 0) tableController.stopSound(bidRound);
            if (roundIndex != 0) tableController.stopSound(roundIndex);
            if (dealerSeat2 != 0) tableController.stopSound(dealerSeat2);
        }

        // Flags the next resume to show an ad whenever ads are enabled, before the activity
        // closes.
        if (PreferenceManager.getIsShowAd()) {
            AppData.showAdOnResume = true;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacks(null);
            uiHandler = null;
        }
        if (delayHandler2 != null) {
            delayHandler2.removeCallbacks(null);
            delayHandler2 = null;
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacks(null);
            delayHandler = null;
        }
        DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...onfinish");
        DebugLog.logDebug(logTag + " onfinish call ");
        super.finish();
    }

}
