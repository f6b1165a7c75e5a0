/*
 * Drives a four-seat card table screen. It lays out the hands as overlapping ImageViews and lets
 * the user throw a card from the bottom hand to the table. After that throw it hands play to the
 * left seat, or resolves the trick once four cards are down. Much of the game state is static
 * (current suit, handlers, flags), so it outlives a single instance and is shared with the robot
 * classes built from this activity. setupCardViews needs leftHand, bottomHand, playerHand and the
 * view arrays filled first; it then wires cardTouchListener, disables the bottom cards and calls
 * changeCardSequence. Custom buttons go through buttonTouchListener, which debounces presses and
 * calls onButtonClick after a delay.
 */
package com.welritia.spades_offline;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.MainActivityBinding;
import com.welritia.spades_offline.binding.NativeAdBaseBinding;
import com.welritia.spades_offline.robot.CardPicker;
import com.welritia.spades_offline.robot.RobotPlayer;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.FontProvider;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.TypeWriterTextView;
import com.welritia.spades_offline.util.UiStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {
    public static String teamOneName;
    public static String teamTwoName;
    public static String gameTag;
    /**
     * Seat numbers one to four. They are static but not final, and dealerIndex starts from
     * SEQUENCE_ONE.
     */
    private static int SEQUENCE_ONE = 1;
    private static boolean isFirstDeal;
    private static int SEQUENCE_TWO = 2;
    private static int SEQUENCE_THREE = 3;
    private static int SEQUENCE_FOUR = 4;
    /**
     * Seat passed to changeCardSequence at the end of setupCardViews. Being static, it keeps its
     * value across instances.
     */
    private static int currentSeat = 1;
    private static String gameType = "";
    private static MagicTextView modeText;
    private static MagicTextView roundLabel;
    private static MagicTextView pointLeftLabel;
    static MagicTextView pointRightLabel;
    private static MagicTextView pointText;
    private static MagicTextView chipsText;
    public static boolean isPaused;
    public static boolean isPaused2;
    public static boolean bidMade;
    public static boolean hasBlindBid;
    public static boolean blindBidMade;
    public static boolean cardsCollected;
    public static boolean isNewGame;
    public static boolean isGameOver;
    public static int roundCount;
    /**
     * "N" means no suit is set for the current trick. The first card the user throws while it is
     * "N" sets it through getCardSuit.
     */
    public static String currentSuit = "N";
    public static ArrayList<String> playedCards;
    /**
     * Schedules the next seat's throw or the trick resolution after the user's card. When it is
     * null, the touch listener posts nothing and play does not move on from the user's throw.
     */
    public static Handler uiHandler;
    public static int bidTotal;
    public static int delayFactor;
    public static boolean bonus100Flag;
    public static boolean bonus200Flag;
    public static Handler timerHandler;
    public static int botBidAmount;
    public static int animationSpeed;
    public static int bidRound2;
    private MagicTextView rightUserName;
    private CircularImageView profileAvatar;
    private MagicTextView bottomUserName;
    private FrameLayout leftArea;
    Group avatarGroup;
    private MagicTextView pointsText;
    private FrameLayout bottomFrame;
    private FrameLayout bidLayout;
    long[] timerStamps;
    private MagicTextView bidText;
    private FrameLayout bidFrame;
    private MagicTextView scoreText;
    private FrameLayout leftBidFrame;
    private Handler delayHandler;
    private MagicTextView startStrip;
    private FrameLayout cardFrameOne;
    private MagicTextView eastTricksLabel;
    private FrameLayout cardFrameTwo;
    private FrameLayout bidPanelFrame;
    private MagicTextView pointLabel;
    private FrameLayout tableFrame;
    Dialog emojiDialog;
    private MagicTextView bidLabelLeft;
    private FrameLayout centerLayout;
    MagicTextView dialogTitleText;
    private MagicTextView bidLabelRight;
    private FrameLayout dealAnimationContainer;
    ImageView bottomCardOverlay;
    private MagicTextView bagCountText;
    private FrameLayout dealAnimationContainer2;
    ImageView rightCardStack;
    private MagicTextView chipBadge;
    private LinearLayout bidPanel;
    ImageView centerCard;
    private MagicTextView bidLabel;
    ImageView topFirstCard;
    private MagicTextView bidCountText;
    private ImageView playerTwoImage;
    ConstraintLayout boardLayout2;
    private MagicTextView bagsText;
    private ImageView leftArrowImage;
    MagicTextView pointsLabel;
    private MagicTextView teamOneBagText;
    private ImageView leftDealer;
    AppData gameData;
    MagicTextView scoreLabel;
    private MagicTextView northScoreLabel;
    private ImageView bagCountImage2;
    long lastClickTime2;
    MagicTextView totalLabel;
    private MagicTextView redGreenTotal;
    private ImageView bottomCard;
    private FrameLayout emojiFrame;
    Dialog scoreDialog;
    private MagicTextView teamGreenBag;
    private ImageView dealOverlayView;
    private ImageView bidButton;
    private MagicTextView centerText;
    private ImageView dealOverlayView2;
    private ImageView playerBadge;
    boolean isTouchHeld;
    private MagicTextView bidStatusText;
    private ImageView bottomAvatarFrame;
    Rect touchBounds;
    private MagicTextView bidLabelLeft2;
    private ImageView topLeftImage;
    private TypeWriterTextView messageTypeWriter;
    private ImageView flashView;
    private ImageView bottomCardView3;
    private ImageView flashView2;
    private int touchStartY;
    ImageView flyingCard;
    ImageView upView;
    ImageView trendCard;
    Dialog activeDialog;
    private ImageView emojiImageView;
    private Dialog helpDialog;
    private HashMap<String, Double> bidMap;
    private GameArena gameArena;
    private ImageView bottomPlayerImage;
    private ImageView[] handCardViews;
    private ImageView bottomDealer;
    private ImageView[] handCardViews2;
    SoundManager tableController;
    ImageView bottomCardView;
    private ImageView[] leftCards;
    private FontProvider fontProvider;
    ImageView bottomCardView2;
    private ImageView[] bottomCards;
    ImageView exitDialogImage;
    private LinearLayout leftCardsLayout;
    private LinearLayout bidLayout2;
    private int dealStartY;
    private LinearLayout leftPanel;
    private int dealEndY;
    private LinearLayout bottomLayout;
    private int dealEndX;
    private LinearLayout leftRoboLayout;
    private int cardWidth;
    private int cardsDealt2;
    /**
     * Cards thrown in the current trick, in throw order. When the user's throw makes the size
     * four, onTrickWon receives this list instead of the left seat being asked to play.
     */
    public ArrayList<String> trickCards;
    private Dialog winnerDialog;
    private Dialog exitDialog;
    private boolean gameReady;
    private ArrayList<String> bottomHand;
    private LinearLayout playerLayout;
    private CountDownTimer bonusTimer;
    private ArrayList<String> leftHand;
    private LinearLayout boardLayout;
    private ArrayList<String> playerHand;
    private ImageView chipStack1;
    private ArrayList<String> bottomHand2;
    private ImageView collectCard;
    private ImageView eastBadge;
    private ImageView bidPileImage;
    private ArrayList<Integer> shuffledIndexes;
    private Button[] bidButtons;
    private CircularImageView leftAvatar;
    private ScaleAnimation pulseAnimation;
    MainActivityBinding binding;
    private CircularImageView avatarTwo;
    FrameLayout gameSettings;
    private MagicTextView leftUserName;
    private CircularImageView rightAvatar;
    private final int[] backgroundIds = {R.drawable.bs1, R.drawable.bs2, R.drawable.bs3, R.drawable.bs4, R.drawable.bs5,
            R.drawable.bs6, R.drawable.bs7, R.drawable.bs8, R.drawable.bs9, R.drawable.bs10, R.drawable.bs11};
    public int bidRound = 0;
    public int roundIndex = 0;
    public int handIndex = 0;
    public int bidCount = 0;
    public int leftTricks = 0;
    public int activePlayer = 0;
    int[] bidDelayMs = {1500, 1900, 2300, 2800};
    int[] bidStepsB = {500, 700, 800, 1000};
    int[] bidStepsC = {1500, 2100, 2500, 3800, 2800, 3300, 3500};
    HashMap<String, String> cardNameMap = new HashMap<>();
    UiStrings appSession = UiStrings.getInstance();
    int[] cardPointsA = {15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 0, 0, 0, 0, 0, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
    int[] cardPointsB = {14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 12, 12, 12, 12, 12, 12, 12, 12, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8, 8, 8, 8, 6, 6, 6, 6};
    /**
     * Millisecond values: 60000, 120000, 180000 and 300000 are one, two, three and five minutes.
     */
    long[] timerDurations = {60000L, 120000L, 180000L, 300000L};
    ImageView[] playerAvatars = new ImageView[4];
    TextView[] bidTexts = new TextView[4];
    TextView[] scoreTexts = new TextView[4];
    boolean isCancelled = false;
    private boolean isRestored = false;
    private boolean isAnimating = false;
    /**
     * 52 codes in four groups of 13, each group sharing a leading letter and listing rank 14
     * first, then 2 to 13. The touch listener tests a thrown code with contains("k"), so every
     * code in the "k" group matches that check.
     */
    private String[] cardCodes = {"c-14", "c-2", "c-3", "c-4", "c-5", "c-6", "c-7", "c-8", "c-9", "c-10", "c-11", "c-12", "c-13",
            "f-14", "f-2", "f-3", "f-4", "f-5", "f-6", "f-7", "f-8", "f-9", "f-10", "f-11", "f-12", "f-13",
            "k-14", "k-2", "k-3", "k-4", "k-5", "k-6", "k-7", "k-8", "k-9", "k-10", "k-11", "k-12", "k-13",
            "l-14", "l-2", "l-3", "l-4", "l-5", "l-6", "l-7", "l-8", "l-9", "l-10", "l-11", "l-12", "l-13"};
    private ArrayList<Integer> dealOrder = new ArrayList<>();
    private int trickIndex = 0;
    private boolean isFirstRound = false;
    /**
     * Seat tags kept in step with trickCards. A user throw appends "bottom" right after its card,
     * so the same index in both lists describes the same throw.
     */
    private ArrayList<String> bidList = new ArrayList<>();
    private boolean isAutoPlay = false;
    /**
     * Built in field initialisers with this activity, so they exist before any lifecycle callback
     * runs.
     */
    private CardPicker cardPicker = new CardPicker(this);
    private RobotPlayer robotPlayer = new RobotPlayer(this);
    private int cardsDealt = 0;
    private int biddingStage = 1;
    private long animationDuration = 500L;
    private double partnerBid = 0.0;
    private double pointsA = 0.0;
    private double bidScore = 0.0;
    private double animationScale = 0.0;
    private String botValueText = "";
    String gameMode = "";
    boolean bonusPending = false;
    private int teamOneScore = 0;
    private int teamTwoScore = 0;
    private ImageView[] rankIcons = new ImageView[5];
    private ImageView[] cardViewsA = new ImageView[13];
    private ImageView[] cardViewsB = new ImageView[13];
    private ImageView[] cardViewsC = new ImageView[13];
    private ImageView[] cardViewsD = new ImageView[13];
    private int dealSpeed = 800;
    /**
     * Slot in bottomCards the user has tapped once, or -1 for none. A second tap on the same slot
     * is what throws the card.
     */
    private int selectedCardIndex = -1;
    private boolean teamOneFirstRound;
    private boolean teamOneSecondRound;
    private Dialog waitDialog;
    Dialog exitDialog2;
    private Dialog bidDialog;
    Dialog pauseDialog;
    private Dialog shopDialog;
    Dialog magicDialog;
    private boolean teamTwoFirstRound;
    private boolean teamTwoSecondRound;
    private boolean greenBagFlag;
    private boolean redBagFlag;
    private int dealIndex;
    private long holdTime;
    private boolean isBidDialogShowing;
    boolean bonusPaused;
    String logTag;
    private int dealerIndex;
    private ArrayList<String> bidHistory;
    private boolean isEmoteAnimationRunning;
    private long lastClickTime;
    private int animDuration;
    private ImageView[] flyingCardViews;
    private boolean isDealing;
    private AlphaAnimation pressAnimation;
    /**
     * Cleared on every ACTION_DOWN and set once the finger has moved 50 pixels up. On release it
     * lets a single gesture both select and throw.
     */
    private boolean isDragging;
    private final View.OnTouchListener cardTouchListener;
    ImageView[] chipIcons;
    private View.OnTouchListener buttonTouchListener;
    private int emoteCount;
    private Runnable clearEmoteRunnable;

    /**
     * Sets instance defaults and builds the two touch listeners and the emote-clearing runnable.
     * None of this reads views, so it is safe before the layout exists.
     */
    public MainActivity() {
        new Random();
        teamOneFirstRound = false;
        teamOneSecondRound = false;
        waitDialog = null;
        exitDialog2 = null;
        bidDialog = null;
        pauseDialog = null;
        shopDialog = null;
        magicDialog = null;
        teamTwoFirstRound = false;
        teamTwoSecondRound = false;
        greenBagFlag = false;
        redBagFlag = false;
        dealIndex = 0;
        holdTime = 1500L;
        isBidDialogShowing = false;
        bonusPaused = false;
        logTag = "MAINACTIVITY";
        dealerIndex = SEQUENCE_ONE;
        bidHistory = new ArrayList<>();
        isEmoteAnimationRunning = false;
        lastClickTime = 0L;
        animDuration = 200;
        flyingCardViews = new ImageView[11];
        isDealing = false;
        // Dialog buttons fade from full to half opacity when pressed.
        pressAnimation = new AlphaAnimation(1.0F, 0.5F);
        isDragging = false;

        // A tap selects a card; a second tap on it, or an upward drag, throws it to the table.
        cardTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Any exception inside the handler is swallowed. The event is still reported as
                // consumed, because the method always returns true.
                try {
                    ImageView draggedImage = null;
                    event.getRawX();
                    int screenY = (int) event.getRawY();
                    int eventAction = event.getAction();
                    // Each new touch records its raw screen Y as the origin for the upward-drag
                    // test in ACTION_MOVE.
                    if (eventAction == MotionEvent.ACTION_DOWN) {
                        isDragging = false;
                        touchStartY = screenY;
                        ImageView cardView = findCardView(view);
                        Log.e(logTag, "img::" + cardView + "  view" + view);
                    } else if (eventAction == MotionEvent.ACTION_UP) {
                        int selectedIndex = -1;

                        // Finds which bottom-hand slot was touched. If the view is not one of
                        // bottomCards, draggedImage stays null and selectedIndex stays -1.
                        for (int i = 0; i < bottomCards.length; i++) {
                            if (bottomCards[i] == view) {
                                draggedImage = bottomCards[i];
                                selectedIndex = i;
                            }
                        }

                        // After an upward drag the touched slot is pre-selected, so the check
                        // below treats this release as the second tap and throws at once.
                        if (isDragging) {
                            Log.e(logTag, "img");
                            selectedCardIndex = selectedIndex;
                        }

                        // Only slots that are backed by a card in bottomHand2 are considered, and
                        // the bound keeps the index valid for both arrays.
                        for (int i = 0; i < bottomHand2.size() && i < bottomCards.length; i++) {
                            if (draggedImage == bottomCards[i]) {

                                // Example: with nothing selected (-1), a tap on slot 3 stores 3,
                                // redraws the hand and returns without throwing. A second tap on
                                // slot 3 falls through and throws. A tap on slot 5 instead just
                                // moves the selection to 5.
                                if (selectedCardIndex != i) {
                                    selectedCardIndex = i;
                                    DebugLog.logDebug("_CARD THRO PROBLEM IN  in click 1 time : " + selectedCardIndex);

                                    redrawPlayerCards("bottom", bottomHand2);
                                    return true;
                                }

                                // All bottom cards are disabled first, so no second card can be
                                // thrown while this one flies and the other seats play.
                                disableViews(bottomCards);
                                tableController.playThrowCard();

                                trickCards.add(bottomHand2.get(i));
                                bidList.add("bottom");
                                DebugLog.logDebug("123454332424 user " + trickCards + " " + trickCards.get(trickCards.size() - 1) + " " + CardPicker.trumpState);
                                // A "k" card thrown while CardPicker.trumpState is 0 bumps it to 1
                                // and plays the deal animation. Later "k" cards do nothing here,
                                // because the state is no longer 0.
                                if (trickCards.get(trickCards.size() - 1).contains("k") && CardPicker.trumpState == 0) {
                                    CardPicker.trumpState++;
                                    playDealAnimation();
                                    DebugLog.logDebug("??????????????????>>>>>>  user " + CardPicker.trumpState);
                                }
                                // Only the trick's first card sets the suit.
                                if (currentSuit.equals("N")) {
                                    currentSuit = getCardSuit(bottomHand2.get(i));
                                }
                                AnimationSet set = new AnimationSet(true);
                                // The card spins from -180 degrees minus the slot's current
                                // rotation back to 0, so it lands upright whatever its angle in
                                // the hand. A slot rotated 10 degrees starts at -190.
                                RotateAnimation rotate = new RotateAnimation(
                                        -180 - bottomCards[i].getRotation(),
                                        0,
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f
                                );
                                rotate.setDuration(animDuration);
                                rotate.setFillAfter(false);
                                set.addAnimation(rotate);

                                // The translation starts at the slot's offset from bottomCardView3
                                // and ends at zero, so the table view appears to fly out of the
                                // hand. Example: slot at (400, 900) and target at (500, 600) gives
                                // a start of (-100, 300).
                                int xDiff = getAbsoluteLeft(bottomCards[i]) - getAbsoluteLeft(bottomCardView3);
                                int yDiff = getAbsoluteTop(bottomCards[i]) - getAbsoluteTop(bottomCardView3);

                                TranslateAnimation translate = new TranslateAnimation(
                                        xDiff, 0, yDiff, 0
                                );
                                translate.setDuration(animDuration);
                                translate.setFillAfter(false);
                                set.addAnimation(translate);

                                set.setFillAfter(false);

                                // The card leaves bottomHand2 before the animation, so later
                                // indexes shift down by one. The selection is cleared so the next
                                // tap starts fresh.
                                int cardRes = getCardDrawableId(bottomHand2.remove(i));
                                selectedCardIndex = -1;
                                // Index 1 is the translate, because rotate was added first. The
                                // hand is redrawn from the shortened list only when the flight
                                // ends.
                                set.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        selectedCardIndex = -1;
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        redrawPlayerCards("bottom", bottomHand2);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }
                                });

                                // The hand slot is hidden and the table slot takes the card's
                                // image, so only one copy is visible during the flight.
                                bottomCards[i].setVisibility(View.GONE);
                                bottomCardView3.bringToFront();
                                bottomCardView3.setBackgroundResource(cardRes);
                                bottomCardView3.setVisibility(View.VISIBLE);
                                bottomCardView3.startAnimation(set);

                                int delay = getTrickDelay();

                                // Under four cards, the left seat is asked to throw after the
                                // trick delay. At exactly four, onTrickWon runs after the same
                                // delay instead. Both branches then stop and hide
                                // bottomAvatarFrame.
                                if (trickCards.size() != 4) {
                                    if (uiHandler != null) {
                                        uiHandler.postDelayed(() -> {
                                            leftPlayerThrow();
                                            bottomAvatarFrame.clearAnimation();
                                            bottomAvatarFrame.setVisibility(View.GONE);
                                        }, delay);
                                    }
                                } else {
                                    try {
                                        DebugLog.logDebugTagged(logTag, "collect card animation time 88 timedelay::" + animationDuration);
                                        if (uiHandler != null) {
                                            uiHandler.postDelayed(() -> {
                                                onTrickWon(trickCards);
                                                bottomAvatarFrame.clearAnimation();
                                                bottomAvatarFrame.setVisibility(View.GONE);
                                            }, delay);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Returning here skips the remaining slots, so at most one card is
                                // thrown per release.
                                return true;
                            }
                        }


                    } else if (eventAction == MotionEvent.ACTION_MOVE) {
                        // deltaY is positive when the finger moves up the screen. Down at y 800
                        // and now at 745 gives 55, which passes the 50-pixel threshold. The flag
                        // then stays set until the next ACTION_DOWN.
                        int deltaY = touchStartY - screenY;
                        if (!isDragging && deltaY >= 50) {
                            isDragging = true;
                        }
                    }
                } catch (Exception ignored) {
                }
                return true;
            }
        };
        chipIcons = new ImageView[10];

        // Presses a button visually and fires its click after the press delay, unless the touch left the view.
        buttonTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                // Every touch within one second of the last release is ignored entirely, which
                // debounces repeated taps.
                if (SystemClock.elapsedRealtime() - lastClickTime2 < 1000L) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isCancelled = false;
                    isTouchHeld = true;
                    gameData.animatePress(touchedView);
                    // The view's bounds are kept in parent coordinates so that ACTION_MOVE can
                    // tell when the finger leaves the button.
                    touchBounds = new Rect(touchedView.getLeft(), touchedView.getTop(), touchedView.getRight(), touchedView.getBottom());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    gameData.animateRelease(touchedView);
                    if (tableController != null) {
                        tableController.playButtonClick();
                    }
                    isTouchHeld = false;
                    // The time is stamped on every release, including cancelled ones, so a
                    // cancelled press also starts the one-second window.
                    lastClickTime2 = SystemClock.elapsedRealtime();
                    if (isCancelled) {
                        DebugLog.logDebug("Cancelled.......!");
                    } else {
                        // The click reaches onButtonClick on the main thread, only after
                        // gameData.clickDelay has passed.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onButtonClick(touchedView);
                            }
                        }, gameData.clickDelay);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!isCancelled) {
                        Rect rect = touchBounds;
                        // Event x and y are relative to the view, so adding its left and top puts
                        // the point in the same parent coordinates as touchBounds. For example,
                        // left 100 plus x 250 tests 350. Once outside, the press stays cancelled
                        // even if the finger comes back.
                        if (rect != null
                                && !rect.contains(touchedView.getLeft() + (int) event.getX(), touchedView.getTop() + (int) event.getY())) {
                            isCancelled = true;
                            DebugLog.logDebug("111 Outside the view........!");
                            gameData.animateRelease(touchedView);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A gesture cancelled by the system is treated like leaving the view, so no
                    // click fires.
                    isCancelled = true;
                    DebugLog.logDebug("111 Outside the view........!");
                    gameData.animateRelease(touchedView);
                }
                // Always returning false leaves the view's own touch handling in place.
                return false;
            }
        };
        emoteCount = 0;
        // Clears the emote overlay image and makes its background transparent. It reads binding
        // when it runs, so it works only after the layout is bound.
        clearEmoteRunnable = new Runnable() {
            @Override
            public void run() {
                binding.overlayImage.setImageBitmap(null);
                binding.overlayBackground.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        };
    }

    /**
     * Shows a non-cancellable dialog with a title, a message and an OK button. Both OK and close
     * just dismiss it with a click sound. The local binding shadows the activity's binding field.
     */
    private void showAlertDialog(String desc, String title) {
        final Dialog mDialog = new Dialog(this, R.style.Theme_Transparent);
        NativeAdBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alert_dialog1, null, false);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(binding.getRoot());
        mDialog.setCancelable(false);

        // requireNonNull throws if the dialog has no window, before anything is shown.
        Objects.requireNonNull(mDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        MagicTextView titleText = mDialog.findViewById(R.id.title);
        MagicTextView message = mDialog.findViewById(R.id.message);
        MagicTextView ok = mDialog.findViewById(R.id.button1);
        Button close = mDialog.findViewById(R.id.close);

        titleText.setText(title);
        ok.setText(getResources().getString(R.string.ok));
        message.setText(desc);

        ok.setOnClickListener(view -> {
            tableController.playButtonClick();
            ok.startAnimation(pressAnimation);
            mDialog.dismiss();
        });

        close.setOnClickListener(view -> {
            mDialog.dismiss();
            tableController.playButtonClick();
            close.startAnimation(pressAnimation);
        });

        // Nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            AppData.showDialog(mDialog, MainActivity.this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupCardViews() {
        bidLayout2.removeAllViews();
        leftPanel.removeAllViews();
        leftCardsLayout.removeAllViews();

        // The cast happens before the multiply. If scaleHeightF(60) returned 90.7, both sizes
        // would be 90 and the height 90*90/60 = 135.
        int cardWidth2 = (int) gameData.scaleHeightF(60);
        int cardHeight2 = (int) gameData.scaleHeightF(60) * cardWidth2 / 60;
        for (int i = 0; i < handCardViews.length; i++) {
            LinearLayout.LayoutParams params;
            if (i == 0) {
                params = new LinearLayout.LayoutParams(cardWidth2, cardHeight2);
            } else {
                params = new LinearLayout.LayoutParams(cardWidth2, cardHeight2);
                // Each card after the first overlaps the one before by half its width. At width 90
                // the margin is -45, leaving 45 pixels of each earlier card visible.
                params.leftMargin = -cardWidth2 / 2;
            }
            handCardViews[i] = new ImageView(getApplicationContext());
            leftCards[i] = new ImageView(getApplicationContext());
            handCardViews2[i] = new ImageView(getApplicationContext());
            handCardViews[i].setLayoutParams(params);
            leftCards[i].setLayoutParams(params);
            handCardViews2[i].setLayoutParams(params);
            // The pairing is handCardViews with leftHand in bidLayout2, leftCards with bottomHand
            // in leftPanel, and handCardViews2 with playerHand in leftCardsLayout.
            handCardViews[i].setBackgroundResource(getCardDrawableId(leftHand.get(i)));
            leftCards[i].setBackgroundResource(getCardDrawableId(bottomHand.get(i)));
            handCardViews2[i].setBackgroundResource(getCardDrawableId(playerHand.get(i)));
            if (bidLayout2 != null)
                bidLayout2.addView(handCardViews[i]);

            if (leftPanel != null)
                leftPanel.addView(leftCards[i]);

            if (leftCardsLayout != null)
                leftCardsLayout.addView(handCardViews2[i]);
        }

        // buildHandViews must fill bottomCards before the listener is attached. The loop runs to
        // handCardViews.length, so bottomCards must be at least that long.
        buildHandViews();
        for (int i = 0; i < handCardViews.length; i++) {
            bottomCards[i].setOnTouchListener(cardTouchListener);
        }

        // Bottom cards start disabled. Setting the play order for currentSeat is the last step.
        disableViews(bottomCards);
        changeCardSequence(currentSeat);

    }
}
