/*
 * Runs the playing table of a four-seat card game. onCreate binds the layout, resets the shared
 * static flags and reads mode, point range and bot value from the launching Intent. It then starts
 * either a bonus countdown or the default setup, and begins a round unless the table was restored.
 * The human hand lives in bottomHand2, index-aligned with the bottomCards views. onClick selects a
 * card on the first tap and throws it on the second, adding it to trickCards. After an animation
 * delay it either resolves a full trick through onTrickWon or passes the turn to leftPlayerThrow.
 * Lifecycle callbacks pause and resume the bonus timer around backgrounding, and VipItemAdapter
 * lists VIP store items fetched after the first layout.
 */
package com.welritia.spades_offline;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.spades_offline.binding.GameBoardBinding;
import com.welritia.spades_offline.binding.SmallLayoutBinding;
import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.robot.CardPicker;
import com.welritia.spades_offline.robot.RobotPlayer;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.FontProvider;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {
    String logTag;
    private FrameLayout gameRoot;
    private FrameLayout tableFrame;
    private FrameLayout boardLayout;
    private FrameLayout bottomLayout;
    FrameLayout bottomFrame;
    private FrameLayout bidLayout2;
    private ImageView rightAvatar, bottomAvatarFrame, bottomDealer, eastBadge, bottomCardOverlay, playerTwoImage, leftDealer,bottomAvatar;
    /**
     * Index into bottomHand2 of the card picked by the first tap; -1 means nothing is selected,
     * and it goes back to -1 once a card is thrown.
     */
    private int selectedCardIndex = -1;
    /**
     * Gates onClick: a tap on a card view does nothing unless this is true.
     */
    private boolean canPlayCard =false;
    Group cardGroup;

    private CircularImageView avatarTwo;
    private MagicTextView bottomUserName;
    MagicTextView statusText;
    private ImageView avatarView, leftCardView, topFirstCard,bottomCardView2;
    /**
     * Views for the human hand, index-aligned with bottomHand2; onClick matches the tapped view by
     * identity against these entries.
     */
    private ImageView[] bottomCards;
    private ImageView[] handCardViews;
    ImageView centerCard, collectCard;
    private LinearLayout leftCardsLayout, playerTwoLayout;
    private Button[] bidButtons;

    private ImageView[] handCardViews2;
    private ImageView [] leftCards;
    /**
     * Cards on the table for the current trick, in throw order; a size of 4 means the trick is
     * complete and is resolved.
     */
    public ArrayList<String> trickCards;

    private ArrayList<String> leftHand,bottomHand,bottomHand2,playerHand;
    /**
     * Static, so it is shared by every instance of this activity; onCreate replaces it with a
     * fresh list.
     */
    public static ArrayList<String> playedCards;
    private ArrayList<Integer> bidHistory = new ArrayList<>();
    private ArrayList<Integer> bidHistory2;
    private HashMap<String, Double> bidMap;

    private FontProvider gameSettings;
    private int trickIndex =0;
    GameBoardBinding binding;
    private boolean isAutoPlay = false;
    private static int currentSeat  =  1;
    private ArrayList<String> bidList = new ArrayList<>();

    private int dealerSeat2;
    private static String gameType = "";
    /**
     * "N" means no lead suit has been set for the current trick; the first card thrown replaces it
     * through getCardSuit.
     */
    public static String currentSuit = "N";
    /**
     * Static flags that outlive a single activity instance; onCreate and resetGameState both set
     * all of them back to false.
     */
    public static boolean bidMade, hasBlindBid, blindBidMade, bonus100Flag,isNewGame,greenBonus100Flag, isPaused,cardsCollected;
    public static int currentTurn2;
    public static int gameCounter;
    private Dialog scoreDialog, bidDialog;
    Dialog infoDialog, optionsDialog;
    private GameModel gameModel;
    /**
     * Built during field initialisation, before onCreate runs, with this activity passed in.
     */
    private RobotPlayer bidCalculator = new RobotPlayer(this);

    private ScaleAnimation pulseAnimation;
    public static  int bidRound2=0;

    private static MagicTextView modeText, roundLabel, pointLeftLabel, pointRightLabel;
    private MagicTextView bidCountText,northScoreLabel,heartsScoreText,bidText,bidStatusText,eastTricksLabel,diamondsScoreText,clubsScoreText,bagCountText;


    public int bidRound=0,roundIndex=0, bidCount=0,leftTricks =0, handIndex = 0,activePlayer=0;
    private int currentTurn, lastPlayerIndex;
    private int cardsDealt = 0,biddingStage = 1,animDuration;
    private long animationDuration = 500;
    private double pointsA = 0,bidScore=0, animationScale = 0,partnerBid = 0;

    public static int botBidAmount = 0;
    private String botValueText = "";
    String gameMode = "";
    Dialog pauseDialog;
    private Dialog videoRewardDialog;
    AppData alertHelper;
    /**
     * Static handler that runs every delayed game step; onDestroy clears it and sets it to null,
     * so every post is guarded by a null check.
     */
    public static Handler uiHandler;
    private boolean bonusPending;


    private boolean bonusPaused;
    private int cardWidth = 0, cardHeight=0;
    int [] bidDelayMs = {1500, 1900, 2300, 2800};


    int [] bidStepsB ={500, 700, 800, 1000};
    int [] bidStepsC = {1500, 2100, 2500, 3800, 2800, 3300, 3500};

    private ImageView[] rankIcons = new ImageView[5];

    HashMap<String,String> cardNameMap = new HashMap<>();


    private long holdTime;

    SoundManager tableController;

    private boolean  isRestored;
    UiStrings appSession =  UiStrings.getInstance();
    ImageView[] playerAvatars = new ImageView[4];

    boolean isDealerAlive = false;


    private ImageView[] bottomCardImages = new ImageView[13];
      /**
       * Filled from AppData.rewardArray in onCreate; it stays null when that array is null, and a
       * failed read leaves the remaining entries at 0.
       */
      long[] bonusTimes;

    boolean isCancelled = false;

    private boolean isBidPlaced =false;

    /**
     * Time of the last recorded click, taken from the elapsedRealtime clock at the end of onClick.
     */
    long lastClickTime2;


    /**
     * Two-tap play. A tap on a different card only moves the selection and redraws the hand, while
     * a second tap on the selected card throws it. For example, with card 5 selected, tapping card
     * 3 selects 3; tapping 3 again throws it.
     */
    @Override
    public void onClick(View view) {
        if (view instanceof ImageView && canPlayCard) {
            for (int i = 0; i < bottomHand2.size(); i++) {
                // Stops the scan if the hand list is longer than the 13 view slots, so bottomCards
                // is never indexed out of range.
                if (i >= bottomCards.length) break;
                if (view != bottomCards[i]) continue;

                // First tap → select
                if (selectedCardIndex != i) {
                    selectedCardIndex = i;
                    DebugLog.logDebug("_CARD THRO PROBLEM IN  in click 1 time : "+selectedCardIndex);
                    redrawPlayerCards("bottom", bottomHand2);
                    break;
                }

                // Second tap → play
                disableViews(bottomCards);

                tableController.playThrowCard();

                // The card and the seat name "bottom" are appended together, so trickCards and
                // bidList pair each card with its thrower by position.
                trickCards.add(bottomHand2.get(i));
                bidList.add("bottom");
                DebugLog.logDebug( "123454332424 user " + trickCards + " " + trickCards.get(trickCards.size() - 1) + " " + CardPicker.trumpState);

                // Only a card containing "k" that arrives while trumpState is 0 raises it to 1 and
                // plays the deal animation; later such cards leave the state unchanged.
                if (trickCards.get(trickCards.size() - 1).contains("k")) {
                    if (CardPicker.trumpState == 0) {
                        CardPicker.trumpState++;
                        playDealAnimation();
                        DebugLog.logDebug( "??????????????????>>>>>>  user " + CardPicker.trumpState);
                    }
                }

                // Only the first card of a trick sets the lead suit, because currentSuit stays "N"
                // until then.
                if (currentSuit.equals("N"))
                    currentSuit = getCardSuit(bottomHand2.get(i));

                // Animation
                AnimationSet at = new AnimationSet(true);
                // Spins from -180 degrees minus the card's current tilt back to upright around its
                // centre. For example, a card fanned at 10 degrees starts at -190 and ends at 0.
                RotateAnimation ra = new RotateAnimation(
                        -180f - bottomCards[i].getRotation(), 0,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                ra.setDuration(animDuration);
                ra.setFillAfter(false);
                at.addAnimation(ra);

                // Starts the overlay at the tapped card's on-screen offset from the overlay and
                // ends at offset 0. For example, a card at left 300 with the overlay at left 500
                // gives fromX -200, so the overlay appears to fly from the hand to its own spot.
                TranslateAnimation trl = new TranslateAnimation(
                        getAbsoluteLeft(bottomCards[i]) - getAbsoluteLeft(bottomCardOverlay), 0,
                        getAbsoluteTop(bottomCards[i]) - getAbsoluteTop(bottomCardOverlay), 0
                );
                trl.setDuration(animDuration);
                trl.setFillAfter(false);
                at.addAnimation(trl);

                at.setFillAfter(false);
                // The card is removed from bottomHand2 before the animation runs, so the redraw at
                // animation end already shows the shorter hand; its drawable id is then given to
                // the overlay.
                int cardRes = getCardDrawableId(bottomHand2.remove(i));
                selectedCardIndex = -1;

                // Index 1 is the translate animation, since the rotation was added first; its end
                // event triggers the hand redraw.
                Animation secondAnim = at.getAnimations().get(1); // the second animation (index 1)
                secondAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        selectedCardIndex = -1;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        redrawPlayerCards("bottom", bottomHand2);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });


                // Hide the tapped card and show the overlay copy that flies to the table
                bottomCards[i].setVisibility(View.GONE);
                // Raised above its sibling views so the flying card draws on top of the table.
                bottomCardOverlay.bringToFront();
                bottomCardOverlay.setBackgroundResource(cardRes);
                bottomCardOverlay.setVisibility(View.VISIBLE);

                // Play card animation
                bottomCardOverlay.startAnimation(at);

                // Delay before the next game step, so that step waits for the throw animation.
                int millis = getAnimationDelay();

                // The fourth card completes the trick, so the winner logic runs instead of the
                // next seat's throw.
                if (trickCards.size() == 4) {
                    // Case: Card completes the trick (call winner function)
                    try {
                        DebugLog.logDebugTagged(logTag,"collect card animation time 77 timedelay::" + animationDuration);
                        // After onDestroy the handler is null and nothing is scheduled, so no game
                        // step runs on a destroyed screen.
                        if (uiHandler != null) {
                            uiHandler.postDelayed(() -> {

                                onTrickWon(trickCards);
                                bottomAvatarFrame.clearAnimation();
                                bottomAvatarFrame.setVisibility(View.GONE);

                            }, millis);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Case: Normal flow (next player's throw after animation)
                    if (uiHandler != null) {
                        uiHandler.postDelayed(() -> {
                            leftPlayerThrow();
                            bottomAvatarFrame.clearAnimation();
                            bottomAvatarFrame.setVisibility(View.GONE);
                        }, millis);
                    }

                }

                // Only one card is handled per tap.
                break;

            }
        }

        // A click within 1000 ms of the recorded time returns without updating it, so the window
        // counts from the first click of a burst. With clicks at 0, 600 and 1200 ms, the times
        // recorded are 0 and then 1200.
        if (SystemClock.elapsedRealtime() - lastClickTime2 < 1000) {
            return;
        }
        lastClickTime2 = SystemClock.elapsedRealtime();
    }

    /**
     * Setup order matters: the content view and helpers come first, then static state resets, view
     * binding and Intent values, then the bonus or default setup, a new round, and finally the
     * one-time layout work.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DebugLog.logDebug(logTag + " Oncreate call ");
        super.onCreate(savedInstanceState);

        // Inflated through data binding; the binding is used later for the presenter and the
        // gameRoot layout listener.
        binding = DataBindingUtil.setContentView(this, com.welritia.SpadesOffline.R.layout.playing_screen);
        alertHelper = AppData.getInstanceWithContext(this);
        tableController = SoundManager.getInstance(this);
        gameSettings = new FontProvider(this);
        try {
            // Each reward entry is read as a long; any exception is caught, and the remaining
            // entries keep the default 0.
            JSONArray set = AppData.rewardArray;
            if (set != null) {
                int ssd = set.length();
                bonusTimes = new long[ssd];
                for (int i = 0; i < ssd; i++) {
                    bonusTimes[i] = set.getLong(i);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        alertHelper.computeScreenSize(this);

        // variable initialize
        bonus100Flag = isPaused = isNewGame = greenBonus100Flag = blindBidMade = bidMade = hasBlindBid = cardsCollected  = isAutoPlay = false;
        // Bidding stage starts at 1 and is shown as "ROUND - 1" in the round label.
        biddingStage = 1;
        currentSuit = "N";
        // The trump state held in CardPicker is static, so it is reset here for the new table.
        CardPicker.trumpState = 0;
        bidRound2 = 0;
        bidMap = new HashMap<>();
        DebugLog.logDebug("oncreate call current color "+currentSuit);
        bottomHand = new ArrayList<>();
        leftHand = new ArrayList<>();
        playerHand = new ArrayList<>();
        bottomHand2 = new ArrayList<>();
        playedCards = new ArrayList<>();
        trickCards = new ArrayList<>();
        bidHistory2     = new ArrayList<>();
        handCardViews = new ImageView[13];
        leftCards = new ImageView[13];
        handCardViews2 = new ImageView[13];
        bottomCards = new ImageView[13];

        // Game model initialize
        gameModel  = new GameModel();


        // Views are bound before anything sets text on them, since the Intent handling below
        // writes to modeText and the point labels.
        bindViews();
        restoreCardDeck();
        initGameFields();
        initLayout();
        showPreviousCardDialog();
        applyLayoutSizes();
        Intent intent = getIntent();
        // Intent extras are applied only for a fresh table; a restored table keeps its own values.
        if (intent != null && !isRestored) {
            try {
                gameMode = intent.getStringExtra("modetype");
                modeText.setText(gameMode);
                roundLabel.setText(String.format("ROUND - %d", biddingStage));

                gameType = intent.getStringExtra("point");
                // The "point" extra is split on "/". For example, "250/500" shows 250 and 500 and
                // sets probabilityMin 250 and probabilityMax 500. A null extra or a non-number
                // throws, and the catch below then skips reading botvalue.
                if (gameType.contains("/")) {
                    String[] points = gameType.split("/");
                    pointLeftLabel.setText(points[0]);
                    pointRightLabel.setText(points[1]);

                    AppData.probabilityMax = Integer.parseInt(pointRightLabel.getText().toString());
                    AppData.probabilityMin = Integer.parseInt(pointLeftLabel.getText().toString());

                    DebugLog.logDebug("point plus and point minus " + AppData.probabilityMax + " " + AppData.probabilityMin);
                }
                botValueText = intent.getStringExtra("botvalue");
                // botvalue must be an integer string; otherwise parseInt throws and botBidAmount
                // keeps its previous static value.
                botBidAmount = Integer.parseInt(botValueText);
                Log.e("PlayTableTest", "  MainActivity  Final Value : " + botValueText + "  BotAmount : " + botBidAmount);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        setupViews();

        Log.e("maginnnnnnc",AppData.bonusCountdownMs+"       rrrrrrrr");
        Log.e("maginnnnnnc",PreferenceManager.getPlayingBonusCollectCount()+"       aaaaaaaa");

        // With an active bonus, the countdown resumes from the stored remaining milliseconds;
        // otherwise the default setup runs.
        if (AppData.bonusActive) {

            startBonusCountdown(AppData.bonusCountdownMs);

        }else {
            startDefaultSetup();
        }

        // Pulse scales to 1.2 times around the view centre for 1000 ms, then reverses, repeating
        // without end.
        pulseAnimation = new ScaleAnimation(
                1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        pulseAnimation.setDuration(500 * 2);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setFillAfter(false);

        // A new round starts only for a fresh table, never for a restored one.
        if (!isRestored) {
            initRound();
            Log.e("joyeeeeeeee", "  ketli ave 6e  " +botBidAmount);
            startNewRound(true);
        }

        initAnimations();


        // Data binding
        binding.setPresenter(appSession);
        loadEmojiImages();

        // The listener removes itself first, so its body runs once, after the first layout pass.
        binding.gameRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        binding.gameRoot.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        // The VIP store is fetched only when none is cached. The response's "data"
                        // object is mapped to VipStore with Gson, then the S3 base URL is saved
                        // and avatars are loaded. On a JSONException the cache stays null.
                        if (alertHelper.logFirebaseEvent == null) {
                            ServerApi.fetchVipStore(response -> {
                                try {
                                    JSONObject joss = new JSONObject(response);
                                    alertHelper.logFirebaseEvent = new com.google.gson.Gson().fromJson(joss.getJSONObject("data").toString(), VipStore.class);
                                    if (alertHelper.logFirebaseEvent != null) {
                                        alertHelper.avatarBaseUrl = alertHelper.logFirebaseEvent.getS3BASEURL(); // ✅ Save S3 URL
                                        alertHelper.loadAvatarsFromVip();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });

                        }
                        // Runs right after the fetch is started, without waiting for its response.
                        showEmojiDialog();
                    }
                });

    }

    /**
     * Clears pending handler work, stops playing sounds and dismisses open dialogs
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.logDebugTagged(logTag,"openWinnerOrScorescreen...555 ...................");
        // Removing all callbacks cancels pending throws and trick resolution. Setting the static
        // handler to null makes the guarded posts in onClick schedule nothing.
        if(uiHandler != null){
            DebugLog.logDebugTagged(logTag,"openWinnerOrScorescreen...555 onDestroy");
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (tableController != null) {
            // Each of these values is passed to stopSound, and a value of 0 is skipped.
            if (bidRound != 0) tableController.stopSound(bidRound);
            if (roundIndex != 0) tableController.stopSound(roundIndex);
            if (dealerSeat2 != 0) tableController.stopSound(dealerSeat2);
        }
        if (scoreDialog != null) {
            if (scoreDialog.isShowing()) scoreDialog.dismiss();
        }
        if (bidDialog != null) {
            if (bidDialog.isShowing()) bidDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugLog.logDebug(logTag + " Onpused call ");
        // The pause dialog is dismissed whenever the activity leaves the foreground.
        PreferenceManager.dismissDialog(pauseDialog);
    }

    /**
     *  Once game shift from background to top called
     */
    @Override
    protected void onResume() {
        DebugLog.logDebug(logTag+" Onresume call");
        super.onResume();
        // Layout setup is re-run on every resume, not only in onCreate.
        initLayout();

        try {
            // Cancels all notifications posted by this app when the table returns to the
            // foreground.
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        DebugLog.logDebug("Bonus : onResum call " + bonusPending);
        DebugLog.logDebug("Bonus : onResum isOpenWinner " + isBidPlaced);

        // bonusPending is set only by onStop when the timer was running. It is cleared here after
        // the winner screen is restored, if a bid was placed, and the timer restarts unless
        // bonusPaused is set.
        if (bonusPending){
           if (isBidPlaced){
                DebugLog.logDebugTagged(logTag,"openWinnerOrScorescreen...on resume ..................isGameinBackGround");
                resumeWinnerScreen(false);
            }
            bonusPending = false;

            if(!bonusPaused){
                resumeBonusTimer();
            }

        }


    }

    /**
     * Pauses the bonus timer while the game goes to the background
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Only a running timer marks the bonus as pending, so onResume does nothing bonus-related
        // otherwise.
        if (isBonusTimerRunning()) {
            DebugLog.logDebug(">>>>>> Bonus >>>> onPause Called >>>>> BackGraound");
            bonusPending = true;
            pauseBonusTimer();
        }
    }




    /**
     * Returns counters, hands, bid data, static flags and score labels to zero for a fresh hand
     * without recreating the activity.
     */
    public void resetGameState() {
        pointsA = 0;
        bidScore = 0;
        animationScale = 0;
        partnerBid = 0;
        cardsDealt = 0;
        trickIndex = 0;

        // Clear boards and hands
        bidMap.clear();

        bottomHand.clear();
        leftHand.clear();
        playerHand.clear();
        bottomHand2.clear();

        // New arrays drop the old card views; bottomCards must be filled again before onClick can
        // match a tap.
        handCardViews = new ImageView[13];
        leftCards = new ImageView[13];
        handCardViews2 = new ImageView[13];
        bottomCards = new ImageView[13];
        gameModel = new GameModel();

        // Clear bid lists
        bidList.clear();
        trickCards.clear();

        // Reset piles and states
        currentSuit = "N";
        currentTurn2 = 0;
        // Same static flags that onCreate resets; since they are shared, this affects any code
        // reading them through the class.
        bonus100Flag = isPaused = isNewGame = greenBonus100Flag = blindBidMade = bidMade = hasBlindBid = cardsCollected = false;

        bidHistory.clear();
        bidHistory2.clear();
        activePlayer = 0;
        leftTricks = 0;
        handIndex = 0;
        bidCount = 0;

        animationScale = 0;
        partnerBid = 0;
        pointsA = 0;

        // Reset UI
        bidText.setText("0");
        northScoreLabel.setText("0");
        heartsScoreText.setText("0");

        bidStatusText.setText("0");
        eastTricksLabel.setText("0");
        diamondsScoreText.setText("0");
        clubsScoreText.setText("0");
        bagCountText.setText("0");

        rightAvatar.setVisibility(View.GONE);
        eastBadge.setVisibility(View.GONE);
        playerTwoImage.setVisibility(View.GONE);
        bottomDealer.setVisibility(View.GONE);

        CardPicker.trumpState = 0;

        // Makes the bid layout clickable again for the new hand.
        bidLayout2.setClickable(true);

    }



    /**
     *  show Video reward load dialog for user
     * @param activity
     */

    public void showVideoRewardDialog(Activity activity) {
        // Any earlier dialog is dismissed and dropped first, so only one reward dialog exists at a
        // time.
        if (videoRewardDialog != null) {
            if (videoRewardDialog.isShowing()) videoRewardDialog.dismiss();
            videoRewardDialog = null;
        }
        videoRewardDialog = new Dialog(activity, com.welritia.SpadesOffline.R.style.Theme_Transparent);
        videoRewardDialog.setContentView(com.welritia.SpadesOffline.R.layout.dotted_dialog);

        // Not cancelable, so back presses and outside taps leave it open; only dialogBtn1 closes
        // it.
        videoRewardDialog.setCancelable(false);
        if (videoRewardDialog.getWindow() != null)
            videoRewardDialog.getWindow().getAttributes().windowAnimations = com.welritia.SpadesOffline.R.style.PauseDialogAnimation;

        AVLoadingIndicatorView satellites = videoRewardDialog.findViewById(com.welritia.SpadesOffline.R.id.avi);
        satellites.setIndicator("BallPulseIndicator");
        satellites.h();

        TextView dialogTitle = videoRewardDialog.findViewById(com.welritia.SpadesOffline.R.id.dialog_title);
        dialogTitle.setVisibility(View.VISIBLE);
        TextView dialogBtn1 = videoRewardDialog.findViewById(com.welritia.SpadesOffline.R.id.dialog_btn1);

        dialogTitle.setText(getResources().getString(com.welritia.SpadesOffline.R.string.video_rewards));
        dialogTitle.setTextColor(Color.parseColor("#fecc0c"));
        // Tapping the button runs dismissVideoRewardDialog, which cancels the dialog and clears
        // the field.
        dialogBtn1.setOnClickListener(view -> dismissVideoRewardDialog());
        PreferenceManager.showDialog(videoRewardDialog,activity);
    }

    /**
     * Dismiss Video reward load dialog
     */
    public void dismissVideoRewardDialog() {
        // Safe to call more than once: after the first call the field is null and nothing happens.
        if (videoRewardDialog != null) {
            if (videoRewardDialog.isShowing()) videoRewardDialog.cancel();
            videoRewardDialog = null;
        }
    }



    // Back is ignored on the playing screen
    @Override
    public void onBackPressed() {}





    /**
     * Cubic Bezier value (1-t)^3 p0 + 3(1-t)^2 t p1 + 3(1-t) t^2 p2 + t^3 p3. t=0 gives p0 and t=1
     * gives p3. With points 0,0,1,1 and t=0.5: 0.375 + 0.125 = 0.5.
     */
    float cubicBezier(float p0, float p1, float p2, float p3, float t) {
        float u = 1 - t;
        float tt = t * t;
        float uu = u * u;
        float uuu = uu * u;
        float ttt = tt * t;

        float p = uuu * p0;
        p += 3 * uu * t * p1;
        p += 3 * u * tt * p2;
        p += ttt * p3;
        return p;
    }


    /**
     * Recycler adapter over VIP store items; it keeps the list reference it is given, so later
     * changes to that list show after a notify.
     */
    class VipItemAdapter extends RecyclerView.Adapter<VipItemAdapter.EmojiHolder> {

        ArrayList<VipStore.Gs> items;

        public VipItemAdapter(ArrayList<VipStore.Gs> item) {
            items = item;

        }

        @Override
        public EmojiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SmallLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.welritia.SpadesOffline.R.layout.dialog_emoji_item, parent, false);
            return new EmojiHolder(binding);
        }

        @Override
        public void onBindViewHolder(EmojiHolder holder, int position) {
            SmallLayoutBinding binding = holder.binding;
            // The previous request is cleared so a recycled row never shows the image of the item
            // it held before.
            com.bumptech.glide.Glide.with(MainActivity.this).clear(binding.centerIcon); // Clear previous image
            // The image URL is avatarBaseUrl followed by the item's img path. It loads as a bitmap
            // at original size (Integer.MIN_VALUE is Glide's original-size marker), with a 240000
            // ms timeout and a loader placeholder.
            com.bumptech.glide.Glide.with(MainActivity.this)
                    .asBitmap()
                    .load(alertHelper.avatarBaseUrl +items.get(position).getImg())
                    .apply(
                            com.bumptech.glide.request.RequestOptions
                                    .timeoutOf(240000)
                                    .override(Integer.MIN_VALUE)
                                    .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
                    )  .placeholder(com.welritia.SpadesOffline.R.drawable.progress_loader_anim)
                    .into(binding.centerIcon);

            // Price text comes from PreferenceManager.formatChips rather than the raw number.
            binding.label.setText(PreferenceManager.formatChips(items.get(position).getPrice()));

            // Set common touch listener
            EmojiTouchListener touchListener = new EmojiTouchListener(this, holder);
            binding.leftIcon.setOnTouchListener(touchListener);
            binding.centerIcon.setOnTouchListener(touchListener);
            binding.label.setOnTouchListener(touchListener);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Holds the row's binding so onBindViewHolder can reach its views without lookups.
         */
        public class EmojiHolder extends RecyclerView.ViewHolder {
            SmallLayoutBinding binding;

            public EmojiHolder(SmallLayoutBinding t) {
                super(t.getRoot());
                binding = t;
            }
        }
    }


}
