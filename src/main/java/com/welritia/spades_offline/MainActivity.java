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

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.ads.InterstitialAds;
import com.welritia.spades_offline.binding.BidPopupBindingBase;
import com.welritia.spades_offline.binding.GameBoardBinding;
import com.welritia.spades_offline.binding.ListLayoutBinding;
import com.welritia.spades_offline.binding.MagicDialogBaseBinding;
import com.welritia.spades_offline.binding.ScoreRowBaseBinding;
import com.welritia.spades_offline.binding.NativeAdBaseBinding;
import com.welritia.spades_offline.binding.NoTanksBinding;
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
import com.welritia.spades_offline.util.TypeWriterTextView;
import com.welritia.spades_offline.util.UiStrings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {
    public static String rightBotName;
    public static String topBotName;
    public static String leftBotName;

    /**
     * Seat numbers one to four. They are static but not final, and dealerIndex starts from
     * SEQUENCE_ONE.
     */
    private static int SEQUENCE_ONE = 1;
    private static boolean isFirstDeal;
    private static int SEQUENCE_TWO = 2;

    /**
     * Mutable despite its name; playTopRobotTurn copies it into currentTurn2 when the top seat
     * plays.
     */
    private static int SEQUENCE_THREE = 3;
    private static int SEQUENCE_FOUR = 4;

    /**
     * Seat passed to changeCardSequence at the end of setupCardViews. Being static, it keeps its
     * value across instances.
     */
    private static int currentSeat = 1;

    /**
     * Static, so these values outlive a single activity instance and are seen by every
     * MainActivity.
     */
    private static String gameType = "";

    /**
     * These label fields are static, so every instance shares one reference, and each call to
     * bindViews overwrites it with the views of the latest layout.
     */
    private static MagicTextView modeText;
    private static MagicTextView roundLabel;
    private static MagicTextView pointLeftLabel;
    static MagicTextView pointRightLabel;
    private static MagicTextView pointText;

    /**
     * Static so it can be handed to appData.animateChipsIncrease from both winner checks.
     */
    static MagicTextView chipsText;

    /**
     * Read only by saveSoloRoundData. For the top seat it gates the plus or minus 50 outcome, the
     * same way greenBonus100 does for the left seat.
     */
    public static boolean isPaused;
    public static boolean isPaused2;

    /**
     * Static flags belong to the class, not to one screen instance, so they keep their values
     * across instances of this activity.
     */
    public static boolean bidMade = false;
    public static boolean hasBlindBid = false;
    public static boolean blindBidMade = false;

    /**
     * These static flags are shared by every instance and outlive the activity. recordTeamRound
     * reads them as per-seat bonus switches, whatever their names suggest: bonus100Flag,
     * greenBonus100Flag, isPaused and isNewGame give ±100 to bottom, left, top and right;
     * blindBidMade, cardsCollected, bidMade and hasBlindBid give ±200 to the same seats in the
     * same order.
     */
    public static boolean cardsCollected = false;

    /**
     * Read only by saveSoloRoundData. For the right seat it gates the plus or minus 50 outcome.
     */
    public static boolean isNewGame = false;
    public static boolean isGameOver;
    public static int roundCount;

    /**
     * "N" means no suit is set for the current trick. The first card the user throws while it is
     * "N" sets it through getCardSuit.
     */
    public static String currentSuit = "N";

    /**
     * Every card from finished tricks, appended at the end of onTrickWon.
     */
    public static ArrayList<String> playedCards;

    /**
     * Schedules the next seat's throw or the trick resolution after the user's card. When it is
     * null, the touch listener posts nothing and play does not move on from the user's throw.
     */
    @SuppressLint("StaticFieldLeak")
    public static Handler uiHandler;

    /**
     * setVipAvatarAndBadge overwrites this with the right opponent's avatar resource id.
     */
    public static int rightAvatarResId = 0;

    /**
     * setVipAvatarAndBadge overwrites leftAvatarResId with the left avatar's resource id and
     * topAvatarResId with the top avatar's.
     */
    public static int leftAvatarResId = 0;

    /**
     * Read only by saveSoloRoundData. For the bottom seat it gates the plus or minus 50 outcome.
     */
    public static boolean bonus100Flag;
    public static boolean bonus200Flag;
    public static Handler timerHandler;

    /**
     * Per-round chip amount: shown on the four labels and taken from the chip counter when the win
     * animation starts, added to bidRound2 and multiplied by four when it ends.
     */
    public static int botBidAmount = 0;

    /**
     * Static state is shared by every instance of this activity and keeps its value while the
     * process lives, so a new table starts with whatever a previous one left here.
     */
    public static int topAvatarResId = 0;

    /**
     * Running total of every botBidAmount collected across rounds, increased once per finished win
     * animation.
     */
    public static int bidRound2 = 0;
    private MagicTextView rightUserName;
    private CircularImageView profileAvatar;
    private MagicTextView bottomUserName;
    private FrameLayout leftArea;
    Group avatarGroup;
    private MagicTextView pointsText;
    FrameLayout rightPlayerFrame;
    long[] timerStamps;
    MagicTextView bidText;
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
    FrameLayout tableFrame;
    Dialog emojiDialog;
    private MagicTextView bidLabelLeft;
    private FrameLayout centerLayout;
    MagicTextView dialogTitleText;
    private MagicTextView bidLabelRight;

    /** Container for the card-break animation */
    private FrameLayout dealAnimationContainer;
    ImageView bottomCardOverlay;
    private MagicTextView bagCountText;
    private FrameLayout dealAnimationContainer2;
    ImageView rightCardStack;
    private ImageView chipBadge;
    private LinearLayout bidPanel;
    ImageView centerCard;
    private MagicTextView bidLabel;
    ImageView topFirstCard;
    private MagicTextView bidCountText;
    private ImageView playerTwoImage;
    ConstraintLayout boardLayout2;
    private MagicTextView bagsText;
    ImageView leftArrowImage;
    MagicTextView pointsLabel;
    private MagicTextView teamOneBagText;
    private ImageView leftDealer;
    AppData alertHelper;
    MagicTextView scoreLabel;
    private MagicTextView northScoreLabel;
    private ImageView bagCountImage2;

    /**
     * Time of the last accepted tap in the magic dialog; the touch listener ignores touches that
     * arrive within 1000 ms of it.
     */
    long lastClickTime2;
    MagicTextView totalLabel;
    private MagicTextView redGreenTotal;
    ImageView bottomCard;
    private FrameLayout emojiFrame;
    Dialog scoreDialog;
    private MagicTextView teamGreenBag;

    /** Overlay ImageView that is scaled in at the start of the card-break animation */
    private ImageView dealOverlayView;
    private ImageView bidButton;
    MagicTextView centerText;
    private ImageView dealOverlayView2;
    private ImageView playerBadge;
    boolean isTouchHeld;
    private MagicTextView bidStatusText;
    private ImageView bottomAvatarFrame;
    Rect touchBounds;
    private MagicTextView bidLabelLeft2;
    private ImageView topLeftImage;
    private TypeWriterTextView messageTypeWriter;

    /** Overlay shown briefly while the cards fly outward */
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

    /**
     * Keyed by seat name, such as "toprobotbid". Its size counts the seats that have bid, and a
     * size of 4 ends bidding.
     */
    private HashMap<String, Double> bidMap;
    private ImageView bottomPlayerImage;
    private ImageView[] handCardViews;
    ImageView bottomDealer;

    /**
     * playerHand is the right robot's hand in both playRightTurn and placeRightRobotBid.
     * bottomHand2 holds the cards dealt face-up into bottomCards.
     */
    private ImageView[] handCardViews2;
    SoundManager tableController;
    ImageView bottomCardView;
    private ImageView[] leftCards;
    FontProvider gameSettings;
    ImageView bottomCardView2;

    /**
     * Image slots filled in order by dealIndex while animateBottomCards deals.
     */
    private ImageView[] bottomCards;
    ImageView exitDialogImage;
    private LinearLayout leftCardsLayout;
    private LinearLayout topUserCardLayout;
    private int dealStartY;
    private LinearLayout leftPanel;
    private int dealEndY;
    private FrameLayout bottomLayout;
    private int dealEndX;
    private LinearLayout leftRoboLayout;
    private int cardWidth = 0;

    /**
     * Cards thrown in the current trick, in throw order. When the user's throw makes the size
     * four, onTrickWon receives this list instead of the left seat being asked to play.
     */
    public ArrayList<String> tableCards;
    private Dialog winnerDialog;
    Dialog exitDialog;
    boolean gameReady;
    private ArrayList<String> bottomHand;
    private LinearLayout playerLayout;
    private CountDownTimer bonusTimer;
    private ArrayList<String> leftHand;
    FrameLayout boardLayout;

    /**
     * setCardsEnabled reads bottomHand2 and matches it by index to the card views, so entry k must
     * be the card shown in view k.
     */
    private ArrayList<String> playerHand;
    private ImageView chipStack1;
    private ArrayList<String> bottomHand2;
    ImageView collectCard;
    private ImageView eastBadge;
    private ImageView bidPileImage;
    private ArrayList<Integer> shuffledIndexes;

    /**
     * Bid buttons 0 to 13, rebuilt every time showBidDialog runs.
     */
    private Button[] bidButtons;
    private CircularImageView leftAvatar;

    /**
     * Pulse shown on the avatar frame and on bottomCardView2 to mark whose turn it is.
     */
    private ScaleAnimation pulseAnimation;

    /**
     * The Binding.
     */
    GameBoardBinding binding;
    private CircularImageView avatarTwo;
    private MagicTextView leftUserName;
    private CircularImageView rightAvatar;
    private final int[] backgroundIds = {R.drawable.bs1, R.drawable.bs2, R.drawable.bs3, R.drawable.bs4, R.drawable.bs5,
            R.drawable.bs6, R.drawable.bs7, R.drawable.bs8, R.drawable.bs9, R.drawable.bs10, R.drawable.bs11};

    /**
     * bidRound and roundIndex are also used as sound ids in finish, where each is passed to
     * stopSound only when nonzero, so zero means there is nothing to stop.
     */
    public int bidRound = 0;

    /**
     * Both counters start at zero for a new instance and are public so other code can read or set
     * them.
     */
    public int roundIndex = 0;
    public int handIndex = 0;

    // VARIABLES //
    public int bidCount = 0;
    public int leftTricks = 0;
    public int activePlayer = 0;

    /**
     * Four fixed delays in milliseconds, one per seat position.
     */
    int[] bidDelayMs = {1500, 1900, 2300, 2800};
    int[] bidStepsB = {500, 700, 800, 1000};

    /**
     * pickRandomBidStepC draws from these seven values with equal chance, so each has a 1 in 7
     * probability, and 3800 is the largest it can return.
     */
    int[] bidStepsC = {1500, 2100, 2500, 3800, 2800, 3300, 3500};

    /**
     * Filled by setVipAvatarAndBadge with the keys "left_user_image", "top_user_image" and
     * "right_user_image", mapped to avatar indices kept as strings.
     */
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
    long[] turnTimeouts = {60000L, 120000L, 180000L, 300000L};

    /**
     * Holds four entries, so one slot per seat if indexed by player.
     */
    ImageView[] playerAvatars = new ImageView[4];

    /**
     * Four text slots indexed by seat. The bonus countdown also writes its remaining time into the
     * slot picked by the bonus-collect count.
     */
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

    /**
     * Only sortCardsBySuit changes it here, moving the value 4 back to 0 on each call.
     */
    private int trickIndex = 0;
    private boolean isFirstRound = false;

    /**
     * Seat tags kept in step with trickCards. A user throw appends "bottom" right after its card,
     * so the same index in both lists describes the same throw.
     */
    private ArrayList<String> bidList = new ArrayList<>();

    /**
     * The Is auto play.
     */
    private boolean isAutoPlay = false;

    /**
     * Built in field initialisers with this activity, so they exist before any lifecycle callback
     * runs.
     */
    private CardPicker adapterHolder = new CardPicker(this);

    /**
     * Supplies the robot heuristics used here: card choice (pickCard, pickSoloCard) and suit
     * filtering (getRanksOfSuit).
     */
    private RobotPlayer bidCalculator = new RobotPlayer(this);

    /**
     * Number of onRoundAdvanced calls in the current hand; the values 1, 11, 12 and 13 trigger the
     * UI changes made there.
     */
    private int cardsDealt = 0;

    /**
     * Shown as the round number in "ROUND - n"; the 4444 message resets it to 1.
     */
    private int biddingStage = 1;

    /**
     * Delay in milliseconds between the right robot showing its bid and the next bidding step.
     */
    private long animationDuration = 500L;

    /**
     * Used by placeLeftBid to cap the left bid in NORMAL mode and to force nil in SUICIDE mode.
     */
    private double partnerBid = 0.0;

    /**
     * pointsA caps the upper bid buttons and decides the forced nil in SUICIDE mode; bidScore
     * holds the automatic MIRROR bid.
     */
    private double pointsA = 0.0;
    private double bidScore = 0.0;

    /**
     * Holds the left robot's bid as a double while placeLeftBid adjusts it; it is cast to int for
     * display.
     */
    private double animationScale = 0.0;
    private String botValueText = "";

    /**
     * Only a case-insensitive match of "SOLO" selects per-seat colours in applyTeamColors; the
     * empty default and any other value get team colours.
     */
    String gameMode = "";

    /**
     * When set, onRoundAdvanced hides the four center and side card views before counting the
     * step.
     */
    boolean bonusPending = false;
    private int teamOneScore = 0;
    private int teamTwoScore = 0;
    private ImageView[] rankIcons = new ImageView[5];

    /**
     * This array and the three below hold 13 views each, one per card slot. applyLayoutSizes walks
     * all four with one index bounded by arrayCardBackImg.length, so the four arrays must keep the
     * same length.
     */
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

    /**
     * The four flags below are sticky and never cleared in the shown code. Each is set the first
     * time its seat pays the 5-bag penalty, and from then on it makes later rounds store the
     * seat's bag total modulo 5.
     */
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

    /**
     * These are instance fields. Once recordTeamRound sets one on a ten-bag overflow, it stays
     * true for the life of this activity, and later rounds take the modulo branch.
     */
    private boolean greenBagFlag;
    private boolean redBagFlag;

    /**
     * Next slot to deal in animateBottomCards. It goes back to 0 once every slot is filled.
     */
    private int dealIndex = 0;

    /**
     * Wait before the left seat throws: 1500 ms while the trick is open, 350 ms when it is already
     * full.
     */
    private long holdTime = 0;
    private boolean isBidDialogShowing;

    /**
     * When true, tapping the timer frame opens the magic box instead of showing the bonus-slot
     * dialog.
     */
    boolean bonusPaused;
    String logTag;
    private int dealerIndex;

    /**
     * Collects every value placeBid returns, in call order.
     */
    private ArrayList<Integer> bidHistory = new ArrayList<>();
    private boolean isEmoteAnimationRunning;
    long lastClickTime;

    /**
     * Length in milliseconds of the right robot's throw. The rotation part is 50 ms shorter.
     */
    private int animDuration;

    /**
     * Only ever read in bindViews, where slot i is paired with view id sb(i+1) and
     * spadeIconResIds[i].
     */
    private ImageView[] flyingCardViews;
    private boolean isDealing;
    private AlphaAnimation pressAnimation;

    /**
     * Cleared on every ACTION_DOWN and set once the finger has moved 50 pixels up. On release it
     * lets a single gesture both select and throw.
     */
    private boolean isDragging;
    private View.OnTouchListener cardTouchListener;

    /**
     * Must be allocated before showMagicBoxDialog runs, since that method fills every slot with a
     * fresh, hidden chip image on each call.
     */
    ImageView[] chipIcons;
    private View.OnTouchListener buttonTouchListener;
    private int emoteCount;

    /**
     * Runnable posted on the emoji view 3000 ms after an emoji GIF is ready; showEmojiImage
     * removes it first so an earlier emoji's timer cannot fire during a newer one.
     */
    private Runnable clearEmoteRunnable;
    public static String sharedTitle;
    public static String sharedMessage;
    private static boolean seatFlag;
    public static boolean isGameStarted;
    public static boolean isGameFinished;
    public static int savedScore;
    private MagicTextView resultText;

    /**
     * Chip rewards for the four bonus slots, indexed in step with scoreTexts and playerAvatars;
     * bindTimerViews fills in defaults if it is null or empty.
     */
    long[] bonusTimes;
    private FrameLayout cardThrowFrame;
    private FrameLayout rightBidFrame;
    private ImageView bottomPlayerCard;
    ImageView leftCardView;
    private ImageView bottomCardHighlight;
    private ImageView cardBunchView;
    ImageView avatarView;
    private LinearLayout bidLayout2;
    private int currentTurn;
    private ArrayList<Integer> bidHistory2;

    /**
     * Filled from the d_card_bottom ids, while bottomCardImages takes the d_card_left ids and
     * cardViewsD2 the d_card_top ids; go by the ids, not the field names.
     */
    private ImageView[] bottomCardViews = new ImageView[13];

    /**
     * Duration in milliseconds for both the rotation and the translation of a dealt card, so the
     * two finish together.
     */
    private int dealDuration = 800;
    private long loaderStartTime;

    /**
     * Stores whatever playDealtCard returns each time a dealt card starts flying.
     */
    private int dealerSeat2;

    /**
     * The round model that saveSoloRoundData fills and appends to AppData.tasks. The list holds
     * this same instance, so any later change to it also changes the stored round.
     */
    private PartnershipWinnerModel gameModel;
    private MagicTextView heartsScoreText;
    private MagicTextView diamondsScoreText;
    MagicTextView clubsScoreText;
    MagicTextView statusText;
    MagicTextView titleText;
    private MagicTextView messageText;
    private MagicTextView infoText;
    private MagicTextView countText;
    private ImageView bottomMessageView;

    /**
     * Read only by saveSoloRoundData. For the left seat, a true value turns the round into a plus
     * or minus 50 outcome instead of normal bid scoring.
     */
    public static boolean greenBonus100Flag;
    private ArrayList<Integer> selectedIndices = new ArrayList<>();

    // VARIABLES //
    MagicTextView headerText;
    ImageView bottomArrowImage;
    ImageView centerPlayCard;
    ImageView bottomCardStand;
    ImageView backButton;

    /**
     * Each array has one slot per seat, and every slot stays null until it is assigned.
     */
    ImageView[] seatImages = new ImageView[4];
    TextView[] seatNameTexts = new TextView[4];
    TextView[] seatScoreTexts = new TextView[4];
    FrameLayout tableLayer;
    Group leftRoboViewGroup;
    Dialog infoDialog;
    private boolean roundStarted = false;
    private boolean roundEnded = false;
    private boolean cardPlayed = false;
    private static String currentMode = "";
    private static MagicTextView modeTextRight;
    private static MagicTextView modeTextLeft;
    private static MagicTextView modeTextCenter;
    public static boolean bonus100;

    /**
     * Seat currently in turn, using the SEQUENCE_* values 1 to 4. It is written by
     * selectTurnBySeat, and playRightTurn sets it to 4.
     */
    public static int currentPlayer;
    private FrameLayout bidLayoutTop;
    private FrameLayout bidLayoutBottom;
    private FrameLayout bidLayoutLeft;
    private LinearLayout middleLablePanel;
    ImageView avatarView2;
    private int player1HandTally;
    private LinearLayout handLayout;
    private ArrayList<String> arrayCardList;
    private ImageView iv_bid_star;
    private ImageView passbuttonRight;
    boolean toggle = false;
    private int waitAnim = 0;
    private ImageView[] bottomCardImages = new ImageView[13];

    /**
     * Dealer counter used by advanceDealerTurn. It starts at the int default of 0, so the first
     * call moves it to 1.
     */
    private int teamDealerSecoundTime;
    private MagicTextView leftBidText;
    private FrameLayout blindCardLayout;
    private FrameLayout playingParent;
    MagicTextView totalText1;
    MagicTextView centerText1;
    ImageView rightPlayCard;
    ImageView leftPlayedCard;
    private LinearLayout bottomCardLayout;
    private boolean isAuto;

    /**
     * Number of cards in one hand; it sets the length of cardViewsA and cardViews.
     */
    private static final int MAX_CARDS = 13;
    private ImageView bottomAvatar;
    private ImageView[] cardViews = new ImageView[MAX_CARDS];
    @SuppressLint("StaticFieldLeak")
    public static Handler delayHandler2;
    private ImageView dealerChips;
    private ImageView bottomArrow;
    static MagicTextView winChipsText;
    public static boolean gamePaused;
    public static int activeSeat;
    private FrameLayout compassContainer;
    MagicTextView collectVideoText;
    private ImageView cardDeckImage;
    MagicTextView collectText;
    private ImageView nilAllOutBadge;
    private int lastPlayerIndex;
    private boolean isDealt = false;
    boolean emojiBusy = false;
    private int seatRevealed = 0;
    private Dialog tableInfoDialog;

    /**
     * When true, advanceTurn resets every bottom card's animation once and then clears it.
     */
    public static boolean animationFinished = false;
    private CircularImageView topAvatar;
    ImageView bottomCardView4;
    ConstraintLayout rootLayout;
    MagicTextView teamRedText;

    /**
     * Written by flyCardToPile from the moving card's and centerLayout's screen positions.
     */
    private int dealStartX;

    /**
     * Gates onClick: a tap on a card view does nothing unless this is true.
     */
    private boolean canPlayCard = false;
    private int cardHeight = 0;
    MagicTextView videoChipsText;
    private MagicTextView blindSeeButtonText;
    private MagicTextView clubsScoreLabelText;
    private boolean isBidPlaced = false;

    /**
     * Copy of the cards of the trick just finished, taken in onTrickWon before the live trick list
     * is emptied.
     */
    private ArrayList<String> lastTrickCards = new ArrayList<>();
    boolean tableLocked = false;
    private LinearLayout bidLayout3;
    private MagicTextView blindBidButtonText;
    private double botBidScore = 0.0;
    private ImageView imgNorthStar;
    private double pointsLA = 0;
    MagicTextView trickCountText;
    ImageView bottomCard2;
    private static boolean sessionFlag;
    private ImageView rightHandCardImage;
    private ImageView leftCardImage;
    private ImageView topHandCardImage;
    private ImageView topCardView;
    private ImageView luckyChip;
    MagicTextView rankText;
    MagicTextView roundText;
    public static boolean adShownOnRoundEnd;
    private int dealerSeat;
    private MagicTextView topUserName;
    private FrameLayout gameRoot;
    Group cardGroup;
    private LinearLayout playerTwoLayout;
    public static int gameCounter;
    Dialog optionsDialog;
    private Dialog videoRewardDialog;
    boolean isDealerAlive = false;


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

                                tableCards.add(bottomHand2.get(i));
                                bidList.add("bottom");
                                DebugLog.logDebug("123454332424 user " + tableCards + " " + tableCards.get(tableCards.size() - 1) + " " + CardPicker.trumpState);
                                // A "k" card thrown while CardPicker.trumpState is 0 bumps it to 1
                                // and plays the deal animation. Later "k" cards do nothing here,
                                // because the state is no longer 0.
                                if (tableCards.get(tableCards.size() - 1).contains("k") && CardPicker.trumpState == 0) {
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

                                int delay = pickRandomBidStepB();

                                // Under four cards, the left seat is asked to throw after the
                                // trick delay. At exactly four, onTrickWon runs after the same
                                // delay instead. Both branches then stop and hide
                                // bottomAvatarFrame.
                                if (tableCards.size() != 4) {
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
                                                onTrickWon(tableCards);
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
                    alertHelper.animateClick(touchedView);
                    // The view's bounds are kept in parent coordinates so that ACTION_MOVE can
                    // tell when the finger leaves the button.
                    touchBounds = new Rect(touchedView.getLeft(), touchedView.getTop(), touchedView.getRight(), touchedView.getBottom());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    alertHelper.animateTouchCancel(touchedView);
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
                        // gameData.animDuration has passed.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onButtonClick(touchedView);
                            }
                        }, alertHelper.animDuration);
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
                            alertHelper.animateTouchCancel(touchedView);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A gesture cancelled by the system is treated like leaving the view, so no
                    // click fires.
                    isCancelled = true;
                    DebugLog.logDebug("111 Outside the view........!");
                    alertHelper.animateTouchCancel(touchedView);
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
                binding.emojiView.setImageBitmap(null);
                binding.emojiBackground.setBackgroundColor(getResources().getColor(R.color.transparent));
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
            AppData.displayDialog(mDialog, MainActivity.this);
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void setupCardViews() {
        topUserCardLayout.removeAllViews();
        leftPanel.removeAllViews();
        leftCardsLayout.removeAllViews();

        // The cast happens before the multiply. If scaleHeightF(60) returned 90.7, both sizes
        // would be 90 and the height 90*90/60 = 135.
        int cardWidth2 = (int) alertHelper.scaleHeight(60);
        int cardHeight2 = (int) alertHelper.scaleHeight(60) * cardWidth2 / 60;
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
            if (topUserCardLayout != null)
                topUserCardLayout.addView(handCardViews[i]);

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


    /**
     * Builds a fresh exit confirmation each call, dismissing and dropping any earlier instance
     * first so two copies never stack; message must have at least one character because the first
     * character gets a 42-pixel size span.
     */
    final void showExitConfirm(String message) {
        DebugLog.logDebug(">>>>>>>>>>> HHHHHHHHHHHH >>>>>>>>> leave table exit confirm ");

        // Reusing a shown dialog would keep its old listeners and text, so the old one is
        // dismissed and released before a new one is inflated.
        if (exitDialog2 != null) {
            if (exitDialog2.isShowing())
                PreferenceManager.dismissDialog(exitDialog2);

            exitDialog2 = null;
        }

        exitDialog2 = new Dialog(this, R.style.Theme_Transparent);
        NativeAdBaseBinding template;
        LayoutInflater inflater = LayoutInflater.from(this);
        template = DataBindingUtil.inflate(inflater, R.layout.alert_dialog1, null, false);
        // Feature id 1 asks for a window without a title bar, so only the inflated layout is
        // drawn.
        exitDialog2.requestWindowFeature((int) 1);
        exitDialog2.setContentView(template.getRoot());
        exitDialog2.setCancelable(true);
        Objects.requireNonNull(exitDialog2.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        TextView textTitle = (MagicTextView) exitDialog2.findViewById(R.id.title);
        TextView textMessage = (MagicTextView) exitDialog2.findViewById(R.id.message);
        MagicTextView positiveButton = (MagicTextView) exitDialog2.findViewById(R.id.button1);
        MagicTextView negativeButton = (MagicTextView) exitDialog2.findViewById(R.id.button2);
        Button closeButton = (Button) exitDialog2.findViewById(R.id.close);


        positiveButton.setBackgroundResource(R.drawable.btn_yes_new);
        negativeButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
        textTitle.setText(getString(R.string.exit_title));
        positiveButton.setText(getString(R.string.exit_yes_button));
        negativeButton.setText(R.string.exit_no_button);
        Spannable span = new SpannableString(message);
        // Only index 0 to 1 is enlarged, so for "Leave table?" the "L" is drawn at 42 pixels and
        // the rest keeps the view's size.
        span.setSpan(new AbsoluteSizeSpan(42), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textMessage.setText(span, TextView.BufferType.SPANNABLE);
        // One listener instance serves all three buttons and tells them apart by the views passed
        // here; the close button gets it too, even though it is hidden just above.
        ButtonTouchListener touchListener = new ButtonTouchListener(MainActivity.this, positiveButton, negativeButton, closeButton);
        positiveButton.setOnTouchListener(touchListener);
        negativeButton.setOnTouchListener(touchListener);
        closeButton.setOnTouchListener(touchListener);

        // Showing a dialog while the activity is finishing would attach it to a dying window, so
        // the call is skipped then.
        if (!isFinishing()) {
            PreferenceManager.showDialog(exitDialog2, this);
        }

    }



    /**
     * Floats the round amount up 250 pixels while fading it out over 3 seconds on four labels at
     * once, then pays out and starts the next deal. All four labels share one AnimationSet, and
     * the listener sits on its second child, the translation, so start and end follow that
     * movement.
     */
    private void animateSoloWin() {
        AnimationSet as = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(3000);
        // fillAfter keeps the labels invisible and raised at the end rather than snapping back
        // before they are set to GONE.
        alpha.setFillAfter(true);
        TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -250);
        trans.setDuration(3000);
        trans.setFillAfter(true);
        as.addAnimation(alpha);
        as.addAnimation(trans);

        as.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Marks the round as ready as soon as collection begins, and stores the sound
                // call's return value in roundIndex.
                gameReady = true;
                roundIndex = tableController.playMagicCollect();
                DebugLog.logDebugTagged(logTag, "WinningAnimationSolo: decrementCounter  1111111");
                DebugLog.logDebugTagged(logTag, "WinningAnimationSolo: decrementCounter  1111111 tvchips:" + chipsText);
                DebugLog.logDebugTagged(logTag, "WinningAnimationSolo: decrementCounter  1111111 botamount" + botBidAmount);
                // The chip counter is reduced by the full botBidAmount here, before it is
                // multiplied for the next round in onAnimationEnd.
                alertHelper.animateChipsDecrease(chipsText, botBidAmount);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Solo and team modes update chips through different helpers; a null gameMode
                // falls through to the team update.
                if (gameMode != null && gameMode.equalsIgnoreCase("SOLO")) {
                    alertHelper.updateStats(1, 0, 0, 0);
                } else {
                    alertHelper.updateStats(1, 0, 0, 0, 0, 0);
                }

                Log.e("userchipsPlay", " " + PreferenceManager.getChips());
                leftUserName.setVisibility(View.GONE);
                teamOneBagText.setVisibility(View.GONE);
                rightUserName.setVisibility(View.GONE);
                bottomUserName.setVisibility(View.GONE);
                // Order matters: the old amount is added to bidRound2 before the multiply, e.g.
                // 500 adds 500 to bidRound2 and the next round shows 2000.
                bidRound2 += botBidAmount;
                DebugLog.logDebug("value added in lossprise " + bidRound2);
                botBidAmount *= 4;
                DebugLog.logDebug("bot amount " + botBidAmount);
                pointText.setText(PreferenceManager.formatChips(botBidAmount));
                // The next deal starts with a start index below 5 for a non-negative turn value,
                // e.g. a turn value of 7 gives index 2.
                startCardDealing(advanceDealerTurn() % 5);
                AppData.gameRoundCount++;
                startStrip.setVisibility(View.GONE);
                PreferenceManager.setGamePlay(PreferenceManager.getGamePlay() + 1);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Each of three seats gets an emoji through setRandomEmoji with the helper's gsKey.
        setRandomEmoji(alertHelper.gsKey, binding.chipsIconTop, binding.chipsLabelTop);
        setRandomEmoji(alertHelper.gsKey, binding.rightEmoji, binding.rightEmojiLayout);
        setRandomEmoji(alertHelper.gsKey, binding.bottomEmoji, binding.bottomEmojiLayout);


        // Labels are made visible and filled with the amount before the shared animation starts,
        // otherwise the fade would run on hidden views.
        leftUserName.setVisibility(View.VISIBLE);
        teamOneBagText.setVisibility(View.VISIBLE);
        rightUserName.setVisibility(View.VISIBLE);
        bottomUserName.setVisibility(View.VISIBLE);

        leftUserName.setText(String.format("%s", PreferenceManager.formatNumber(botBidAmount)));
        rightUserName.setText(String.format("%s", PreferenceManager.formatNumber(botBidAmount)));
        teamOneBagText.setText(String.format("%s", PreferenceManager.formatNumber(botBidAmount)));
        bottomUserName.setText(String.format("%s", PreferenceManager.formatNumber(botBidAmount)));

        leftUserName.startAnimation(as);
        teamOneBagText.startAnimation(as);

        rightUserName.startAnimation(as);

        bottomUserName.startAnimation(as);

    }


    /**
     * Shows the badge for the seat in currentSeat: 1 bottom, 2 left, 3 playerTwoImage, 4 east; it
     * never hides the other badges, so a badge shown earlier stays visible.
     */
    private void showSeatBadge() {
        if (currentSeat == SEQUENCE_ONE) {
            bottomDealer.setVisibility(View.VISIBLE);
        } else if (currentSeat == SEQUENCE_TWO) {
            leftDealer.setVisibility(View.VISIBLE);
        } else if (currentSeat == SEQUENCE_FOUR) {
            eastBadge.setVisibility(View.VISIBLE);
        } else if (currentSeat == SEQUENCE_THREE) {
            playerTwoImage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sizes the timer frame through the helper's scaling, wires its tap to either the magic box or
     * the bonus-slot dialog, and looks up the typewriter text and five rank icons.
     */
    private void bindTimerViews() {
        // A missing or empty bonusTimes would break the slot loop below, so both cases get the
        // same four defaults.
        if (bonusTimes == null) {
            bonusTimes = new long[]{250, 500, 750, 1000};
        } else if (bonusTimes.length == 0) {
            bonusTimes = new long[]{250, 500, 750, 1000};
        }
        tableFrame = (FrameLayout) this.findViewById(R.id.frm_timer);
        LinearLayout.LayoutParams tableLayoutParams = (LinearLayout.LayoutParams) tableFrame.getLayoutParams();
        tableLayoutParams.width = alertHelper.scaleWidth(150);
        tableLayoutParams.height = alertHelper.scaleHeight(150);
        tableLayoutParams.topMargin = alertHelper.scaleHeight(8);


        tableFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tableController.playButtonClick();

                DebugLog.logDebug("magicout");
                if (bonusPaused) {
                    Log.e("magic", "in");
                    showMagicBoxDialog();
                } else {
                    if (exitDialog != null) {
                        // For a collected count of 2, slots 0 and 1 read collected, slots 2 and 3
                        // show 750 and 1000 Chips, and only slot 2 gets the highlighted background
                        // as the next one to collect.
                        for (int i = 0; i < scoreTexts.length; i++) {
                            if (i < PreferenceManager.getPlayingBonusCollectCount()) {
                                scoreTexts[i].setText(R.string.collected);
                            } else {
                                scoreTexts[i].setText(bonusTimes[i] + " Chips");
                            }
                            if (i == PreferenceManager.getPlayingBonusCollectCount()) {
                                playerAvatars[i].setImageResource(R.drawable.bgtimer1);
                            } else {
                                playerAvatars[i].setImageResource(R.drawable.bgtimer);
                            }
                        }
                        DebugLog.logDebugTagged(logTag, "showDialog magic_Box in playing 22222222====================================================");
                        PreferenceManager.showDialog(exitDialog, MainActivity.this);
                    } else {
                        // With no bonus-slot dialog built yet, the tap falls back to the exit
                        // prompt.
                        showExitPrompt();
                    }

                }
            }
        });
        messageTypeWriter = (TypeWriterTextView) findViewById(R.id.tv_bonus_timer);

        for (int i = 0; i < rankIcons.length; i++) {
            // Looks up iv_line_0 to iv_line_4 by resource name; getIdentifier returns 0 for a
            // missing name, and that slot is then left null.
            rankIcons[i] = findViewById(getResources().getIdentifier("iv_line_" + i, "id", getPackageName()));
        }

    }


    /**
     * Flies card view k toward a point on the board while turning it half a turn, then hides it;
     * the target is the board's screen offset minus the card's offset plus a fraction of the board
     * size.
     */
    private void animateCardFlight(final int k) {
        System.out.println("animtion started in llllllll   = ======= >>>>> count ==>" + k);
        AnimationSet as = new AnimationSet(true);

        int sx = getScreenX(bottomCardViews[k]);
        int x = getAbsoluteLeft(boardLayout);
        // Example: board left 100, card left 40, board height 500 gives 100 - 40 + (500 - 100) =
        // 460 pixels to the right.
        int xDest = x - sx + (boardLayout.getHeight() - boardLayout.getHeight() / 5);
        int sy = getScreenY(bottomCardViews[k]);
        int y = getAbsoluteTop(boardLayout);
        // Example: board top 50, card top 600, board width 800 gives 50 - 600 + 200 = -350, so the
        // card moves up.
        int yDest = y - sy + boardLayout.getWidth() / 4;

        TranslateAnimation moveRight = new TranslateAnimation(0, xDest, 0, yDest);
        moveRight.setInterpolator(new LinearInterpolator());
        // fillAfter false lets the view return to its layout spot after the flight, which is why
        // onAnimationEnd hides it.
        moveRight.setFillAfter(false);
        moveRight.setDuration(dealDuration);

        // Rotation
        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(false);
        rotate.setDuration(dealDuration);

        as.addAnimation(rotate);
        as.addAnimation(moveRight);

        // Hide the card once the deal animation ends
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The sound call's return value is stored in dealerSeat2 each time a card starts
                // to move, so the field ends up holding the value from the last card started.
                dealerSeat2 = tableController.playDealtCard();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomCardViews[k].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The card must be visible and brought above its siblings before starting, or the flight
        // would be drawn behind the other views.
        bottomCardViews[k].setVisibility(View.VISIBLE);
        bottomCardViews[k].bringToFront();
        bottomCardViews[k].startAnimation(as);
    }


    /**
     * Clears any earlier request on the view before loading the avatar GIF from the helper's base
     * URL plus the given path, so an older load cannot land on this view later; EmojiLoadListener
     * receives the glow background view.
     */
    private void loadAvatar(final ImageView avatarView, final View glowBackground, String url) {
        Glide.with(getApplicationContext()).clear(avatarView);

        Glide.with(getApplicationContext()).asGif()
                .load(alertHelper.avatarBaseUrl + url)
                .apply(RequestOptions.timeoutOf(240000).override(Integer.MIN_VALUE).format(DecodeFormat.PREFER_ARGB_8888))
                .listener(new EmojiLoadListener(MainActivity.this, avatarView, glowBackground))
                .into(avatarView);
    }


    /**
     * Shows a non-cancelable promo dialog; whether closed by its button or dismissed otherwise,
     * the dismiss listener opens the winner or score screen with false.
     */
    private void showBidwiseDialog() {
        DebugLog.logDebug(">>>>>>>>>>> HHHHHHHHHHHH >>>>>>>>> leave table exit confirm ");

        if (winnerDialog != null) {
            if (winnerDialog.isShowing())
                PreferenceManager.dismissDialog(winnerDialog);

            winnerDialog = null;
        }
        winnerDialog = new Dialog(this, R.style.Theme_Transparent);
        winnerDialog.requestWindowFeature(1);
        winnerDialog.setContentView(R.layout.bidwiseadsdialog);
        // Back press and outside taps are both disabled, so the close button is the only way out
        // from the user's side.
        winnerDialog.setCancelable(false);
        winnerDialog.setCanceledOnTouchOutside(false);

        Objects.requireNonNull(winnerDialog
                .getWindow())
                .getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ImageView bidwisegame = (ImageView) winnerDialog.findViewById(R.id.bidwisegame);
        bidwisegame.setOnClickListener(v -> {
            PreferenceManager.setBidwiseClick(true);

            // The store-scheme link throws ActivityNotFoundException on devices with no app for
            // it; the catch retries with a web link for the same package.
            try {
                Uri uri = Uri.parse("market://details?id=" + "com.example.bidwhistoffline");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception anfe2) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + "com.example.bidwhistoffline")));
            }


        });
        ((ImageView) winnerDialog.findViewById(R.id.btn_close)).setOnClickListener(v -> {
            v.startAnimation(pressAnimation);
            tableController.playButtonClick();
            PreferenceManager.dismissDialog(winnerDialog);

        });


        winnerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...111");
                openWinnerOrScoreScreen(false);
            }
        });

        if (!isFinishing()) {
            PreferenceManager.showDialog(winnerDialog, this);
        }


    }


    /**
     * Clears all four hand lists, then for each of the 13 deal views posts four steps at k × 100
     * ms, so card 0 starts at once and card 12 at 1200 ms; startIndex is only logged here.
     */
    private void startCardDealing(int startIndex) {
        DebugLog.logDebug("_CARD-DEALING ANIMATION : Start Index " + startIndex);
        cardBunchView.setVisibility(View.VISIBLE);

        bottomHand2.clear();
        bottomHand.clear();
        leftHand.clear();
        playerHand.clear();

        // One main-looper Handler is kept for the activity's life, so every posted deal step runs
        // on the UI thread in post order.
        if (delayHandler == null) {  // prevent recreating handler each time
            delayHandler = new Handler(Looper.getMainLooper());
        }

        if (bottomCardViews != null) {
            for (int j = 0; j < bottomCardViews.length; j++) {
                int k = j;
                // Capturing k as a copy per iteration gives each lambda its own card index.
                delayHandler.postDelayed(() -> animateCardFlight(k), k * 100L);
                delayHandler.postDelayed(() -> flyCardToPile(k), k * 100L);
                delayHandler.postDelayed(() -> dealTopCard(k), k * 100L);
                delayHandler.postDelayed(() -> dealRightCard(k), k * 100L);
            }
        }

    }


    /**
     * Replaces the current emoji: cancels the pending timer, blanks the view and its background,
     * clears the Glide target, then loads the new GIF.
     */
    final void showEmojiImage(String url) {
        binding.emojiView.removeCallbacks(clearEmoteRunnable);
        binding.emojiView.setImageBitmap(null);
        binding.emojiView.setBackgroundColor(getResources().getColor(R.color.transparent));
        Glide.with(this).clear(binding.emojiView);

        Glide.with(this).asGif().load(alertHelper.avatarBaseUrl + url)
                .apply(RequestOptions.timeoutOf(240000).override(Integer.MIN_VALUE).format(DecodeFormat.PREFER_ARGB_8888))
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual; nothing is
                        // scheduled, so a failed load never posts pendingAction.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false below still lets Glide put the GIF into the view; this
                        // only adds the pop animation, the round backdrop and a 3 second timer.
                        animateEmojiPop(binding.emojiView);
                        binding.emojiBackground.setBackground(getResources().getDrawable(R.drawable.round_emoji));
                        binding.emojiView.postDelayed(clearEmoteRunnable, 3000);
                        return false;
                    }
                })
                .into(binding.emojiView);
    }


    /**
     * Draws the card at position either tinted as selected or plain; a position at or beyond the
     * hand size is ignored, e.g. position 5 with a five-card hand returns at once.
     */
    private void blinkThrowCard(boolean selected, final int position) {
        DebugLog.logDebugTagged(logTag, "blink card on throw if it's return");

        if (position >= bottomHand2.size()) {
            return;
        }

        if (selected) {
            DebugLog.logDebugTagged(logTag, "blink card on throw if it's Selected");
            // In the selected state the card is the image drawable, which the ImageView color
            // filter tints; clearing first forces the new filter onto a freshly set image.
            bottomCards[position].setImageResource(0);
            bottomCards[position].setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.selected_card), PorterDuff.Mode.MULTIPLY);
            bottomCards[position].setImageResource(getCardDrawableId(bottomHand2.get(position)));
        } else {
            DebugLog.logDebugTagged(logTag, "blink card on throw");
            // In the plain state the card is drawn as the background, which ImageView's color
            // filter does not affect, so it shows untinted whatever filter was left.
            bottomCards[position].setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.trans), PorterDuff.Mode.MULTIPLY);
            bottomCards[position].setImageResource(0);
            bottomCards[position].setBackgroundResource(getCardDrawableId(bottomHand2.get(position)));
        }


    }


    /**
     * Pulses from 1.2 to 1.0 scale over 1 second while spinning once over 4 seconds, with the
     * vignette shown and brought to the front; both views are hidden when the set ends.
     */
    private void glowWinner(final ImageView glow, final ImageView vignette) {
        // Any earlier animation on the glow is dropped first so the new set is the only one
        // attached.
        if (glow.getAnimation() != null) {
            glow.setAnimation(null);
        }
        glow.setVisibility(View.VISIBLE);
        vignette.setVisibility(View.VISIBLE);

        vignette.bringToFront();

        AnimationSet animSet = new AnimationSet(true);

        // PULSATE (Scale)
        ScaleAnimation pulse = new ScaleAnimation(
                1.2f, 1.0f, 1.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        pulse.setDuration(1000);       // pulse speed
        pulse.setRepeatMode(Animation.REVERSE);  // pulse in-out
        animSet.addAnimation(pulse);

        // ROTATE
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration(4000);     // speed of spin
        rotate.setInterpolator(new android.view.animation.LinearInterpolator());
        animSet.addAnimation(rotate);

        // setAnimation attaches the set to the view rather than starting it directly as
        // startAnimation does.
        glow.setAnimation(animSet);

        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The set ends with its longest child, the 4000 ms spin, so glow and vignette stay
                // up for about 4 seconds.
                DebugLog.logDebug("animation end of glow winner animation");
                if (glow.getAnimation() != null) {
                    glow.clearAnimation();
                }
                glow.setVisibility(View.GONE);
                vignette.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

        });

    }


    /**
     * Rebuilds the hand as four prefix groups in a fixed order: "k", then "c", then "f", then "l".
     * Within each group, the order and content come from filterCardIndices applied to the numeric
     * parts. Cards with any other prefix are dropped. An empty input returns an empty list.
     */
    private ArrayList<String> sortCardsBySuit(ArrayList<String> paramArrayList)
    {


        if(trickIndex==4)
            trickIndex=0;

        ArrayList<String> sortedHand = new ArrayList<String>();
        try
        {
            ArrayList<Integer> arr_150 = new ArrayList<Integer>();

            for (int i = 0; i < paramArrayList.size(); i++) {
                // Every group uses the same pattern. A card like "k-12" matches startsWith("k")
                // and becomes the integer 12. After filtering, the prefix is put back as "k-12".
                if ((paramArrayList.get(i)).startsWith("k")) {
                    String number = paramArrayList.get(i).replace("k-", "");
                    arr_150.add(Integer.valueOf(number));
                }
            }
            // Only what filterCardIndices returns is rebuilt into the hand, so that call alone
            // decides how many cards each group keeps.
            ArrayList<Integer> arr = filterCardIndices(arr_150);
            for (int i = 0; i < arr.size(); i++) {
                sortedHand.add("k-" + arr.get(i));

            }

            ArrayList<Integer> arr_151 = new ArrayList<Integer>();
            for (int i = 0; i < paramArrayList.size(); i++) {
                if ((paramArrayList.get(i)).startsWith("c")) {
                    String number = paramArrayList.get(i).replace("c-", "");
                    arr_151.add(Integer.valueOf(number));
                }
            }
            ArrayList<Integer> arr2 = filterCardIndices(arr_151);
            for (int i = 0; i < arr2.size(); i++) {
                sortedHand.add("c-" + arr2.get(i));

            }
            ArrayList<Integer> arr_152 = new ArrayList<Integer>();
            for (int i = 0; i < paramArrayList.size(); i++) {
                if ((paramArrayList.get(i)).startsWith("f")) {
                    String number = paramArrayList.get(i).replace("f-", "");
                    arr_152.add(Integer.valueOf(number));
                }
            }
            ArrayList<Integer> arr3 = filterCardIndices(arr_152);
            for (int i = 0; i < arr3.size(); i++) {
                sortedHand.add("f-" + arr3.get(i));

            }

            ArrayList<Integer> arr_153 = new ArrayList<Integer>();
            for (int i = 0; i < paramArrayList.size(); i++) {
                if ((paramArrayList.get(i)).startsWith("l")) {
                    String number = paramArrayList.get(i).replace("l-", "");
                    arr_153.add(Integer.valueOf(number));
                }
            }
            ArrayList<Integer> arr4 = filterCardIndices(arr_153);
            for (int i = 0; i < arr4.size(); i++) {
                sortedHand.add("l-" + arr4.get(i));

            }
        } catch (NumberFormatException e) {
            // On an entry whose remainder is not an integer, the remaining groups are skipped. The
            // method then returns only the groups built so far, so the hand can come back shorter
            // than the input.
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }


        return sortedHand;
    }



    /**
     * Enables or disables each hand view by one rule. If a lead suit exists and the hand holds it,
     * only cards of that suit stay enabled. If the hand lacks it, every card is enabled when
     * trumpState is at least 0; otherwise only non-"k" cards are. With no lead suit, "k" cards are
     * disabled unless containsOnlySuit reports true or trumpState is above 0. Each disabled card
     * is also highlighted.
     */
    private void setCardsEnabled(ImageView[] boardplayerCardHolder) {
        boolean hasOnlySpadeSuit = containsOnlySuit(this.bottomHand2);

        Log.e("checking"," size : "+this.bottomHand2.size());
        boolean canPlayCards = this.adapterHolder.containsSuit(this.bottomHand2, MainActivity.currentSuit); // can the user follow the current suit

        DebugLog.logDebug("user clickable method " + canPlayCards + " " + hasOnlySpadeSuit + " " + MainActivity.currentSuit);

        // The loop stops at the shorter of the hand and the view array, so extra views past the
        // hand size are left untouched.
        for (int k = 0; k < this.bottomHand2.size() && k < boardplayerCardHolder.length; k++) {
            // This condition is true for any suit other than "N", and also for null. A null suit
            // makes every card fall to the disabling branch below.
            if (!(MainActivity.currentSuit != null && MainActivity.currentSuit.equals("N"))) {
                if (!canPlayCards) {
                    // The threshold is >= 0 here but > 0 in the no-suit branch. At trumpState 0,
                    // "k" cards are therefore playable when the player cannot follow, but not when
                    // leading.
                    if (CardPicker.trumpState >= 0) {
                        boardplayerCardHolder[k].setEnabled(true);
                    } else if (!this.bottomHand2.get(k).contains("k")) {
                        boardplayerCardHolder[k].setEnabled(true);
                    } else if (k < 13) {
                        boardplayerCardHolder[k].setEnabled(false);
                        blinkThrowCard(true, k);
                    }
                } else if (canPlayCards && MainActivity.currentSuit != null && this.bottomHand2.get(k).contains(MainActivity.currentSuit)) {
                    // The suit match uses contains on the card string. With a lead of "c", a card
                    // like "c-7" stays enabled, and the remaining cards fall to the else branch
                    // below.
                    boardplayerCardHolder[k].setEnabled(true);
                } else if (k < 13) {
                    blinkThrowCard(true, k);
                    boardplayerCardHolder[k].setEnabled(false);
                }
            } else if (hasOnlySpadeSuit) {
                // No lead suit and containsOnlySuit reports true, so every card stays playable.
                boardplayerCardHolder[k].setEnabled(true);
            } else if (CardPicker.trumpState > 0) {
                boardplayerCardHolder[k].setEnabled(true);
            } else if (!this.bottomHand2.get(k).contains("k")) { // the card is not a spade
                boardplayerCardHolder[k].setEnabled(true);
            } else if (k < 13) {
                boardplayerCardHolder[k].setEnabled(false);
                blinkThrowCard(true, k);
            }
        }
    }



    /**
     * Vibrates for 400 only when the preference is on and the ringer is not silent, so vibrate
     * mode still vibrates. If no vibrator service is returned, requireNonNull throws.
     */
    private void vibrateIfEnabled() {
        if (PreferenceManager.isVibrate()
                && ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
            Objects.requireNonNull((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400L);
        }
    }



    /**
     * Scores a finished round from the current label texts and the static flags, then appends
     * gameModel to AppData.tasks. It must run once per round, after the labels hold plain
     * integers: a non-numeric label throws NumberFormatException, which nothing here catches.
     */
    private void recordTeamRound() {
        // Populate bids and hands from UI labels
        gameModel.setBottomBid(bidCountText.getText().toString());
        gameModel.setLeftBid(bidText.getText().toString());
        gameModel.setTopBid(heartsScoreText.getText().toString());
        gameModel.setRightBid(northScoreLabel.getText().toString());

        // The team pairings are bottom with top (the G fields) and left with right (the R fields).
        // Bids come from bidCountText, bidText, heartsScoreText and northScoreLabel, in bottom,
        // left, top, right order.
        gameModel.setTeamRTBid(Integer.valueOf(gameModel.getLeftBid()) + Integer.valueOf(gameModel.getRightBid()));
        int teamGTBid = Integer.parseInt(gameModel.getBottomBid()) + Integer.parseInt(gameModel.getTopBid());
        gameModel.setTeamGTBid(teamGTBid);

        // Tricks taken come from bagCountText, eastTricksLabel, clubsScoreText and
        // diamondsScoreText, in bottom, left, top, right order.
        gameModel.setBottomHath(Integer.parseInt(bagCountText.getText().toString()));
        gameModel.setLeftHath(Integer.parseInt(eastTricksLabel.getText().toString()));
        gameModel.setTopHath(Integer.parseInt(clubsScoreText.getText().toString()));
        gameModel.setRightHath(Integer.parseInt(diamondsScoreText.getText().toString()));


        gameModel.setTeamRMade(gameModel.getLeftHath() + gameModel.getRightHath());
        gameModel.setTeamGMade(gameModel.getBottomHath() + gameModel.getTopHath());

        // Bags
        if (gameModel.getBottomHath() > Integer.valueOf(gameModel.getBottomBid())) {
            // A bag count is the tricks taken above the bid, for example bid 3 and took 5 gives 2.
            // When a seat or team takes no more than it bid, the setter is skipped, so the model
            // keeps whatever bag value it already held.
            gameModel.setBottomRBag(gameModel.getBottomHath() - Integer.valueOf(gameModel.getBottomBid()));
        }
        if (gameModel.getLeftHath() > Integer.valueOf(gameModel.getLeftBid())) {
            gameModel.setLeftRBag(gameModel.getLeftHath() - Integer.valueOf(gameModel.getLeftBid()));
        }
        if (gameModel.getTopHath() > Integer.valueOf(gameModel.getTopBid())) {
            gameModel.setTopRBag(gameModel.getTopHath() - Integer.valueOf(gameModel.getTopBid()));
        }
        if (gameModel.getRightHath() > Integer.valueOf(gameModel.getRightBid())) {
            gameModel.setRightRBag(gameModel.getRightHath() - Integer.valueOf(gameModel.getRightBid()));
        }
        if (gameModel.getTeamGMade() > gameModel.getTeamGTBid()) {
            gameModel.setTeamGRBag(gameModel.getTeamGMade() - gameModel.getTeamGTBid());
        }
        if (gameModel.getTeamRMade() > gameModel.getTeamRTBid()) {
            gameModel.setTeamRBag(gameModel.getTeamRMade() - gameModel.getTeamRTBid());
        }

        // Bonus 100s
        if (MainActivity.bonus100Flag && gameModel.getBottomHath() == 0) {
            // A seat whose flag is set earns +100 for zero tricks and -100 for one or more tricks.
            // A seat whose flag is clear leaves its bonus field as it was.
            gameModel.setBottomBonous(100);
        } else if (MainActivity.bonus100Flag && gameModel.getBottomHath() > 0) {
            gameModel.setBottomBonous(-100);
        }

        if (MainActivity.greenBonus100Flag && gameModel.getLeftHath() == 0) {
            gameModel.setLeftBonous(100);
        } else if (MainActivity.greenBonus100Flag && gameModel.getLeftHath() > 0) {
            gameModel.setLeftBonous(-100);
        }

        if (MainActivity.isPaused && gameModel.getTopHath() == 0) {
            gameModel.setTopBonous(100);
        } else if (MainActivity.isPaused && gameModel.getTopHath() > 0) {
            gameModel.setTopBonous(-100);
        }

        if (MainActivity.isNewGame && gameModel.getRightHath() == 0) {
            gameModel.setRightBonous(100);
        } else if (MainActivity.isNewGame && gameModel.getRightHath() > 0) {
            gameModel.setRightBonous(-100);
        }

        // Bonus 200s
        if (MainActivity.blindBidMade && gameModel.getBottomHath() == 0) {
            // This block runs after the ±100 block, so a seat with both flags set ends with ±200.
            // For example, bonus100Flag and blindBidMade set with bottom at 0 tricks gives 200,
            // not 300.
            gameModel.setBottomBonous(200);
        } else if (MainActivity.blindBidMade && gameModel.getBottomHath() > 0) {
            gameModel.setBottomBonous(-200);
        }

        if (MainActivity.cardsCollected && gameModel.getLeftHath() == 0) {
            gameModel.setLeftBonous(200);
        } else if (MainActivity.cardsCollected && gameModel.getLeftHath() > 0) {
            gameModel.setLeftBonous(-200);
        }

        if (MainActivity.bidMade && gameModel.getTopHath() == 0) {
            gameModel.setTopBonous(200);
        } else if (MainActivity.bidMade && gameModel.getTopHath() > 0) {
            gameModel.setTopBonous(-200);
        }

        if (MainActivity.hasBlindBid && gameModel.getRightHath() == 0) {
            gameModel.setRightBonous(200);
        } else if (MainActivity.hasBlindBid && gameModel.getRightHath() > 0) {
            gameModel.setRightBonous(-200);
        }
        // END OF Bonuses //
        gameModel.setTeamGBonous(gameModel.getBottomBonous() + gameModel.getTopBonous());
        gameModel.setTeamRBonous(gameModel.getLeftBonous() + gameModel.getRightBonous());

        DebugLog.logDebug("Team round bonous " + gameModel.getTeamGBonous() + " " + gameModel.getTeamRBonous());

        // Match Point Scoring
        if (gameModel.getTeamGMade() >= gameModel.getTeamGTBid()) {
            // A team that makes its bid scores ten per bid trick plus one per overtrick plus its
            // bonus. For example, bid 7, took 9, bonus 0 gives 70 + 2 = 72.
            int currentTmgPoint = (gameModel.getTeamGTBid() * 10)
                    + (gameModel.getTeamGMade() - gameModel.getTeamGTBid())
                    + gameModel.getTeamGBonous();
            gameModel.setTeamGRPoint(currentTmgPoint);
        } else {
            // A team that falls short loses ten per bid trick, and the bonus is still added. For
            // example, bid 7, took 5, bonus 100 gives -70 + 100 = 30.
            int currentTmgPoint = (-10 * gameModel.getTeamGTBid()) + gameModel.getTeamGBonous();
            gameModel.setTeamGRPoint(currentTmgPoint);
        }

        if (gameModel.getTeamRMade() >= gameModel.getTeamRTBid()) {
            int currentTmrPoint = (gameModel.getTeamRTBid() * 10)
                    + (gameModel.getTeamRMade() - gameModel.getTeamRTBid())
                    + gameModel.getTeamRBonous();
            gameModel.setTeamRRPoint(currentTmrPoint);
        } else {
            int currentTmrPoint = (-10 * gameModel.getTeamRTBid()) + gameModel.getTeamRBonous();
            gameModel.setTeamRRPoint(currentTmrPoint);
        }

        DebugLog.logDebug("Team round point " + gameModel.getTeamGRPoint() + " " + gameModel.getTeamRRPoint());

        // Store Bag and Points
        if (AppData.tasks.size() == 0) {
            // With no earlier entry, this round's bags and points become the running totals.
            gameModel.setTeamGTBag(gameModel.getTeamGRBag());
            gameModel.setTeamGTPoint(gameModel.getTeamGRPoint());
            gameModel.setTeamRTBag(gameModel.getTeamRBag());
            gameModel.setTeamRTPoint(gameModel.getTeamRRPoint());
            DebugLog.logDebug("Team round point bagpoint:: " + gameModel.getTeamGTBag() + " " + gameModel.getTeamGTPoint() + " " + gameModel.getTeamRBag() + " " + gameModel.getTeamRTPoint());
        } else {
            // Otherwise, the totals are this round's values plus the totals of the last entry in
            // AppData.tasks, so entries must be appended in round order.
            gameModel.setTeamGTBag(gameModel.getTeamGRBag() + AppData.tasks.get(AppData.tasks.size() - 1).getTeamGTBag());
            gameModel.setTeamGTPoint(gameModel.getTeamGRPoint() + AppData.tasks.get(AppData.tasks.size() - 1).getTeamGTPoint());
            gameModel.setTeamRTBag(gameModel.getTeamRBag() + AppData.tasks.get(AppData.tasks.size() - 1).getTeamRTBag());
            gameModel.setTeamRTPoint(gameModel.getTeamRRPoint() + AppData.tasks.get(AppData.tasks.size() - 1).getTeamRTPoint());
            DebugLog.logDebug("Team round point bagpoint 11:: " + gameModel.getTeamGTBag() + " " + gameModel.getTeamGTPoint() + " " + gameModel.getTeamRBag() + " " + gameModel.getTeamRTPoint());
        }

        // Handle bag overflow
        int teamGBagPanalty = gameModel.getTeamGTBag(); //get the bag count
        int teamRBagPanalty = gameModel.getTeamRTBag();//get the bag count
        DebugLog.logDebug("Data Set: all team bag panalty " + teamGBagPanalty + " " + teamRBagPanalty);
        DebugLog.logDebug("Data Set: all team bag redBagFlag " + redBagFlag + " " + teamRBagPanalty + " ::greenBagFlag:" + greenBagFlag);
        // Reaching ten total bags removes ten and charges 100 points. For example, 8 earlier bags
        // plus 3 this round gives 11, which stores 1 bag and lowers the total by 100. Only one
        // deduction of ten happens per call.
        if (teamGBagPanalty >= 10) {
            teamGBagPanalty -= 10;
            greenBagFlag = true;
            gameModel.setTeamGPanalty(-100);
            gameModel.setTeamGTBag(teamGBagPanalty);
            gameModel.setTeamGTPoint(gameModel.getTeamGTPoint() + gameModel.getTeamGPanalty());
        } else if (greenBagFlag) {
            gameModel.setTeamGPanalty(0);
            // The value here is already below 10, so the modulo leaves it unchanged. This branch
            // differs from the next only by not logging.
            gameModel.setTeamGTBag(teamGBagPanalty % 10);
        } else {
            gameModel.setTeamGPanalty(0);
            DebugLog.logDebug("Data Set :grean team round point " + gameModel.getTeamGPanalty());
        }
        if (teamRBagPanalty >= 10) {
            teamRBagPanalty -= 10;
            redBagFlag = true;
            gameModel.setTeamRPanalty(-100);
            gameModel.setTeamRTBag(teamRBagPanalty);
            gameModel.setTeamRTPoint(gameModel.getTeamRTPoint() + gameModel.getTeamRPanalty());
        } else if (redBagFlag) {
            gameModel.setTeamRPanalty(0);
            gameModel.setTeamRTBag(teamRBagPanalty % 10);
        } else {
            gameModel.setTeamRPanalty(0);
            DebugLog.logDebug("Data Set::red team round point " + gameModel.getTeamRPanalty());
        }

        // Add to Global Task List
        DebugLog.logDebugTagged(logTag, "model Array :: " + AppData.tasks.toString());
        DebugLog.logDebugTagged(logTag, "model model :: " + gameModel.toString());
        // The model is appended after its totals are final, so the next round's call reads these
        // totals as the previous ones.
        AppData.tasks.add(gameModel);
        DebugLog.logDebugTagged(logTag, "model Array 11:: " + AppData.tasks.toString());
        DebugLog.logDebugTagged(logTag, "model model 11:: " + gameModel.toString());

    }


    /**
     * Redraws the four cards of a finished trick and borders the winner's card. placeHolder must
     * have at least four entries in play order. counter picks which view shows the first card, and
     * winnerSeat indexes into placeHolder.
     */
    private void showWinnerCards( ArrayList<String> placeHolder , int counter, int winnerSeat) {

        // This call runs even when activeDialog is null, so old highlights are cleared whether or
        // not cards are drawn.
        clearCardHighlights();
        DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL setPreviousCardData : "+placeHolder.toString() + " index "+ counter+" WinnerSeatIndex "+winnerSeat);
        // Nothing is drawn unless activeDialog is set.
        if(activeDialog!=null)
        {
        switch (counter) {
            case 1:
                DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL : left");
                // The four views form a cycle: left, bottom, center, bottomHighlight. counter 1
                // starts the cycle at leftCardView, and each higher counter starts it one view
                // later. Each card is brought to the front as it is set, so the fourth card ends
                // on top.
                leftCardView.setImageResource(getCardDrawableId(placeHolder.get(0)));
                leftCardView.bringToFront();
                bottomCardView.setImageResource(getCardDrawableId(placeHolder.get(1)));
                bottomCardView.bringToFront();
                centerCard.setImageResource(getCardDrawableId(placeHolder.get(2)));
                centerCard.bringToFront();
                bottomCardHighlight.setImageResource(getCardDrawableId(placeHolder.get(3)));
                bottomCardHighlight.bringToFront();
                // In every case, the border goes on the view that received
                // placeHolder.get(winnerSeat). A winnerSeat outside 0 to 3 sets no border.
                if(winnerSeat==0)
                {
                    leftCardView.setBackgroundResource(
                            R.drawable.card_border);
                }
                else if(winnerSeat==1)
                {
                    bottomCardView.setBackgroundResource(
                            R.drawable.card_border);

                }
                else if(winnerSeat==2)
                {
                    centerCard.setBackgroundResource(
                            R.drawable.card_border);

                }
                else if(winnerSeat==3)
                {
                    bottomCardHighlight.setBackgroundResource(
                            R.drawable.card_border);

                }
                break;
            case 2:
                DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL : top");
                // For counter 2, the cycle starts at bottomCardView and wraps around to
                // leftCardView for the fourth card.
                bottomCardView.setImageResource(getCardDrawableId(placeHolder.get(0)));
                bottomCardView.bringToFront();
                centerCard.setImageResource(getCardDrawableId(placeHolder.get(1)));
                centerCard.bringToFront();
                bottomCardHighlight.setImageResource(getCardDrawableId(placeHolder.get(2)));
                bottomCardHighlight.bringToFront();
                leftCardView.setImageResource(getCardDrawableId(placeHolder.get(3)));
                leftCardView.bringToFront();
                if(winnerSeat==0)
                {
                    bottomCardView.setBackgroundResource(
                            R.drawable.card_border);
                }
                else if(winnerSeat==1)
                {
                    centerCard.setBackgroundResource(
                            R.drawable.card_border);

                }
                else if(winnerSeat==2)
                {
                    bottomCardHighlight.setBackgroundResource(
                            R.drawable.card_border);

                }
                else if(winnerSeat==3)
                {
                    leftCardView.setBackgroundResource(
                            R.drawable.card_border);

                }
                break;
            case 3:
                DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL : right");
                // For counter 3, the cycle starts at centerCard.
                centerCard.setImageResource(getCardDrawableId(placeHolder.get(0)));
                centerCard.bringToFront();
                bottomCardHighlight.setImageResource(getCardDrawableId(placeHolder.get(1)));
                bottomCardHighlight.bringToFront();
                leftCardView.setImageResource(getCardDrawableId(placeHolder.get(2)));
                leftCardView.bringToFront();
                bottomCardView.setImageResource(getCardDrawableId(placeHolder.get(3)));
                bottomCardView.bringToFront();
                if(winnerSeat==0)
                {
                    centerCard.setBackgroundResource(
                            R.drawable.card_border);
                }
                else if(winnerSeat==1)
                {
                    bottomCardHighlight.setBackgroundResource(
                            R.drawable.card_border);

                }
                else if(winnerSeat==2)
                {
                    leftCardView.setBackgroundResource(
                            R.drawable.card_border);

                }
                else if(winnerSeat==3)
                {
                    bottomCardView.setBackgroundResource(
                            R.drawable.card_border);

                }
                break;
            case 4:
                DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL : bottom");
                // For counter 4, the cycle starts at bottomCardHighlight.
                bottomCardHighlight.setImageResource(getCardDrawableId(placeHolder.get(0)));
                bottomCardHighlight.bringToFront();
                leftCardView.setImageResource(getCardDrawableId(placeHolder.get(1)));
                leftCardView.bringToFront();
                bottomCardView.setImageResource(getCardDrawableId(placeHolder.get(2)));
                bottomCardView.bringToFront();
                centerCard.setImageResource(getCardDrawableId(placeHolder.get(3)));
                centerCard.bringToFront();
                if(winnerSeat==0)
                {
                    bottomCardHighlight.setBackgroundResource(
                            R.drawable.card_border);
                }
                else if(winnerSeat==1)
                {
                    leftCardView.setBackgroundResource(
                            R.drawable.card_border);

                }
                else if(winnerSeat==2)
                {
                    bottomCardView.setBackgroundResource(
                            R.drawable.card_border);

                }
                else if(winnerSeat==3)
                {
                    centerCard.setBackgroundResource(
                            R.drawable.card_border);

                }
                break;
            default:
                // A counter outside 1 to 4 leaves every card view unchanged.
                break;
        }
        }

        }


    @SuppressLint("WrongViewCast")
    private void applyLayoutSizes() {
        // Each block edits the view's existing LayoutParams object in place and never calls
        // setLayoutParams or requestLayout. The new sizes therefore take effect at the next layout
        // pass. The cast requires each view's parent to be a FrameLayout, otherwise a
        // ClassCastException is thrown.
        FrameLayout.LayoutParams imgP1Params = (FrameLayout.LayoutParams) cardBunchView.getLayoutParams();
        imgP1Params.width = alertHelper.scaleWidth(120);
        imgP1Params.height = alertHelper.scaleHeight(146);
        imgP1Params.leftMargin = alertHelper.scaleWidth(-5);
        imgP1Params.gravity = Gravity.CENTER;

        // All four card images in a slot get the same scaled 102 by 140 size and are centred, so
        // they stack exactly on top of each other.
        for (int i = 0; i < bottomCardViews.length; i++) {
            FrameLayout.LayoutParams cardFaceParams = (FrameLayout.LayoutParams) cardViewsA[i].getLayoutParams();
            cardFaceParams.width = alertHelper.scaleWidth(102);
            cardFaceParams.height = alertHelper.scaleHeight(140);
            cardFaceParams.gravity = Gravity.CENTER;

            FrameLayout.LayoutParams cardBackParams = (FrameLayout.LayoutParams) bottomCardImages[i].getLayoutParams();
            cardBackParams.width = alertHelper.scaleWidth(102);
            cardBackParams.height = alertHelper.scaleHeight(140);
            cardBackParams.gravity = Gravity.CENTER;

            FrameLayout.LayoutParams cardSelectedParams = (FrameLayout.LayoutParams) bottomCardViews[i].getLayoutParams();
            cardSelectedParams.width = alertHelper.scaleWidth(102);
            cardSelectedParams.height = alertHelper.scaleHeight(140);
            cardSelectedParams.gravity = Gravity.CENTER;

            FrameLayout.LayoutParams cardFadedParams = (FrameLayout.LayoutParams) cardViewsD[i].getLayoutParams();
            cardFadedParams.width = alertHelper.scaleWidth(102);
            cardFadedParams.height = alertHelper.scaleHeight(140);
            cardFadedParams.gravity = Gravity.CENTER;
        }

        FrameLayout.LayoutParams userLayoutParams = (FrameLayout.LayoutParams) bottomLayout.getLayoutParams();
        userLayoutParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams player1LayoutParams = (FrameLayout.LayoutParams) bottomCardLayout.getLayoutParams();
        // Wrap-content lets this row grow with the card images inside it, while the top margin is
        // still scaled.
        player1LayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        player1LayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        player1LayoutParams.topMargin = alertHelper.scaleHeight(10);

        int bidPanelWidth = alertHelper.scaleWidth(180);
        int bidPanelHeight = alertHelper.scaleHeight(180);
        FrameLayout.LayoutParams bidPanelParams = (FrameLayout.LayoutParams) bidPanel.getLayoutParams();
        bidPanelParams.width = bidPanelWidth;
        bidPanelParams.height = bidPanelHeight;
        bidPanelParams.topMargin = alertHelper.scaleHeight(20);

        FrameLayout.LayoutParams handleParams = (FrameLayout.LayoutParams) handLayout.getLayoutParams();
        handleParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        handleParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        handleParams.topMargin = alertHelper.scaleHeight(12);

        int calculationPart1 = AppData.screenWidthPx * 229 / 1280;
        int calculationPart2 = calculationPart1 * 179 / 229;
        FrameLayout.LayoutParams rightBulletParams = new FrameLayout.LayoutParams(calculationPart1, calculationPart2);
        rightBulletParams.gravity = Gravity.CENTER_HORIZONTAL;
        rightBulletParams.topMargin = alertHelper.scaleHeight(122);
        rightBulletParams.width = alertHelper.scaleWidth(220);

        FrameLayout.LayoutParams playPanelParams = (FrameLayout.LayoutParams) cardThrowFrame.getLayoutParams();
        playPanelParams.width = alertHelper.scaleWidth(330);
        playPanelParams.height = alertHelper.scaleHeight(330);
        playPanelParams.gravity = Gravity.CENTER;

        // Top card
        FrameLayout.LayoutParams rightUserCardParams = (FrameLayout.LayoutParams) rightCardStack.getLayoutParams();
        rightUserCardParams.width = alertHelper.scaleWidth(110);
        rightUserCardParams.height = alertHelper.scaleHeight(150);
        rightUserCardParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        // Bottom card
        FrameLayout.LayoutParams userTopCardParams = (FrameLayout.LayoutParams) bottomCardView3.getLayoutParams();
        userTopCardParams.width = alertHelper.scaleWidth(110);
        userTopCardParams.height = alertHelper.scaleHeight(150);
        userTopCardParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // Left card
        FrameLayout.LayoutParams userLeftCardParams = (FrameLayout.LayoutParams) avatarView2.getLayoutParams();
        userLeftCardParams.width = alertHelper.scaleWidth(110);
        userLeftCardParams.height = alertHelper.scaleHeight(150);
        userLeftCardParams.gravity = Gravity.CENTER_VERTICAL | Gravity.START;

        // Right card
        FrameLayout.LayoutParams userRightCardParams = (FrameLayout.LayoutParams) centerPlayCard.getLayoutParams();
        userRightCardParams.width = alertHelper.scaleWidth(110);
        userRightCardParams.height = alertHelper.scaleHeight(150);
        userRightCardParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;

        // All four bid labels are forced to white here, whatever colour the layout gave them.
        bidLabelLeft.setTextColor(Color.WHITE);
        bidLabelRight.setTextColor(Color.WHITE);
        bidLabel.setTextColor(Color.WHITE);
        bidStatusText.setTextColor(Color.WHITE);
    }


    private void setRandomEmoji(String player, ImageView lastUser, View target) {
        DebugLog.logDebugTagged(logTag, "setRandomEmoji *************************");
        // Nothing happens unless emoji mode is 0 and the VIP store data has been loaded. A player
        // value that matches none of the three keys also does nothing.
        if (alertHelper.getEmojiMode() == 0 && alertHelper.vipStore != null) {
            VipStore modeList = alertHelper.vipStore;
            List<?> emoji;
            VipStore.Emoji item = modeList.getEmoji();
            Random r2 = new Random();
            // player must be non-null, because equals is called on it. The chosen list must be
            // non-empty, because Random.nextInt throws for a bound of 0.
            if (player.equals(alertHelper.gsKey)) {
                int sizeList = item.getGs().size();
                int rnd = r2.nextInt(sizeList);
                emoji = item.getGs();
                VipStore.Gs emojiObject = (VipStore.Gs) emoji.get(rnd);
                // The randomly picked sticker image goes to topUserName along with the original
                // lastUser and target views.
                loadAvatar(lastUser, target, emojiObject.getImg());
            } else if (player.equals(alertHelper.hwKey)) {
                int sizeList = item.getHw().size();
                int rnd = r2.nextInt(sizeList);
                emoji = item.getHw();
                VipStore.Gs emojiObject = (VipStore.Gs) emoji.get(rnd);
                loadAvatar(lastUser, target, emojiObject.getImg());

            } else if (player.equals(alertHelper.hlKey)) {
                int sizeList = item.getHl().size();
                int rnd = r2.nextInt(sizeList);
                emoji = item.getHl();
                VipStore.Gs emojiObject = (VipStore.Gs) emoji.get(rnd);
                loadAvatar(lastUser, target, emojiObject.getImg());

            }
        }
    }



    final void animateEmojiPop(ImageView targetView) {
        // Scales X and Y together from 1.8 times down to normal size, so the view appears to pop
        // in and settle. No listener is attached, so a second call simply starts another animator
        // on the same view.
        ObjectAnimator scaleUpDown = ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                PropertyValuesHolder.ofFloat("scaleX", 1.8f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.8f, 1f)
        );

        scaleUpDown.setDuration(500);
        scaleUpDown.start();
    }


    private void showEmojiDialog() {
        emojiDialog = new Dialog(this, R.style.Theme_TransparentEmojiDialog);

        // Must be requested before setContentView. Android rejects window feature requests once
        // content is set.
        emojiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListLayoutBinding stickerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_emoji, null, false);
        emojiDialog.setContentView(stickerBinding.getRoot());

        emojiDialog.setCancelable(true);

        if (emojiDialog.getWindow() != null)
            emojiDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpDown;

        Window dialogWindow = emojiDialog.getWindow();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's bounds pass to the activity
        // behind it. requireNonNull makes a missing window fail here at once instead of later.
        Objects.requireNonNull(dialogWindow).setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        final View touchOutsideView = dialogWindow.getDecorView();
        // Any touch that reaches the decor view dismisses the dialog. Returning false leaves the
        // event unconsumed, so it still travels on as normal.
        touchOutsideView.setOnTouchListener((v, event) -> {
            PreferenceManager.dismissDialog(emojiDialog);
            return false;
        });

        try {
            if (alertHelper.vipStore != null) {
                // Builds one flat list in the order Gs, then Hl, then Hw. Null groups are skipped,
                // so the grid shows only the groups that exist.
                ArrayList emoji1 = new ArrayList<>();
                if (alertHelper.vipStore.getEmoji().getGs() != null) {
                    emoji1.addAll(alertHelper.vipStore.getEmoji().getGs());
                }
                if (alertHelper.vipStore.getEmoji().getHl() != null) {
                    emoji1.addAll(alertHelper.vipStore.getEmoji().getHl());
                }
                if (alertHelper.vipStore.getEmoji().getHw() != null) {
                    emoji1.addAll(alertHelper.vipStore.getEmoji().getHw());
                }
                VipItemAdapter adapter = new VipItemAdapter(emoji1);
                // Lays the stickers out as a vertical grid with two columns.
                GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 2, GridLayoutManager.VERTICAL, false);
                stickerBinding.list.setLayoutManager(layoutManager);
                stickerBinding.list.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    private void saveSoloRoundData() {
        DebugLog.logDebug("solodata setset");
        DebugLog.logDebug("solodata setmodel :: " + gameModel.toString());
        // The four bids and the four Hath counts are read straight from text views.
        // Integer.parseInt and Integer.valueOf throw NumberFormatException unless each view holds
        // plain integer text. The bids stay strings in the model and are parsed again at every
        // comparison.
        gameModel.setBottomBid(bidCountText.getText().toString());
        gameModel.setLeftBid(bidText.getText().toString());
        gameModel.setTopBid(heartsScoreText.getText().toString());
        gameModel.setRightBid(northScoreLabel.getText().toString());
        gameModel.setBottomHath(Integer.parseInt(bagCountText.getText().toString()));
        gameModel.setLeftHath(Integer.parseInt(eastTricksLabel.getText().toString()));
        gameModel.setTopHath(Integer.parseInt(clubsScoreText.getText().toString()));
        gameModel.setRightHath(Integer.parseInt(diamondsScoreText.getText().toString()));
        // A seat's round bags are the Hath count above its bid. For example, bid 4 with Hath 6
        // gives 2 bags. When Hath does not exceed the bid, the bag setter is skipped and the model
        // keeps whatever value it already had.
        if (gameModel.getBottomHath() > Integer.valueOf(gameModel.getBottomBid())) {
            gameModel.setBottomRBag(gameModel.getBottomHath() - Integer.valueOf(gameModel.getBottomBid()));
        }
        if (gameModel.getLeftHath() > Integer.valueOf(gameModel.getLeftBid())) {
            gameModel.setLeftRBag(gameModel.getLeftHath() - Integer.valueOf(gameModel.getLeftBid()));
        }

        if (gameModel.getTopHath() > Integer.valueOf(gameModel.getTopBid())) {
            gameModel.setTopRBag(gameModel.getTopHath() - Integer.valueOf(gameModel.getTopBid()));
        }
        if (gameModel.getRightHath() > Integer.valueOf(gameModel.getRightBid())) {
            gameModel.setRightRBag(gameModel.getRightHath() - Integer.valueOf(gameModel.getRightBid()));
        }
        DebugLog.logDebugTagged(logTag, "Bag cal green .model.model.getTeamgtnid():" + gameModel.getTeamGTBid());
        DebugLog.logDebugTagged(logTag, "Bag cal green .model.getTeamgmade():" + gameModel.getTeamGMade());
        DebugLog.logDebugTagged(logTag, "Bag cal green .model.getTeamgtnid():" + gameModel.getTeamGTBid());
        DebugLog.logDebugTagged(logTag, "Bag cal green .model.getTeamrtbid():" + gameModel.getTeamRTBid());
        // Team bags follow the same rule, using the made and bid totals already stored in
        // gameModel. This method never writes those totals; it only reads them.
        if (gameModel.getTeamGMade() > gameModel.getTeamGTBid()) {
            gameModel.setTeamGRBag(gameModel.getTeamGMade() - gameModel.getTeamGTBid());
        }
        DebugLog.logDebugTagged(logTag, "Bag cal red .model.model.getTeamrtbid():" + gameModel.getTeamRTBid());
        DebugLog.logDebugTagged(logTag, "Bag cal red .model.getTeamrmade():" + gameModel.getTeamRMade());
        DebugLog.logDebugTagged(logTag, "Bag cal red .model.getTeamgtnid():" + gameModel.getTeamGTBid());
        DebugLog.logDebugTagged(logTag, "Bag cal red .model.getTeamrtbid():" + gameModel.getTeamRTBid());

        if (gameModel.getTeamRMade() > gameModel.getTeamRTBid()) {
            gameModel.setTeamRBag(gameModel.getTeamRMade() - gameModel.getTeamRTBid());
        }

        // When the seat's flag is set, Hath 0 earns a bonus of 50. Any Hath above 0 costs 50 and
        // zeroes that seat's round bags. When the flag is clear, no bonus setter runs.
        if (bonus100Flag && gameModel.getBottomHath() == 0) {
            gameModel.setBottomBonous((50));
        } else if (bonus100Flag && gameModel.getBottomHath() > 0) {
            gameModel.setBottomBonous(-50);
            gameModel.setBottomRBag(0);
        }
        if (greenBonus100Flag && gameModel.getLeftHath() == 0) {
            gameModel.setLeftBonous((50));
        } else if (greenBonus100Flag && gameModel.getLeftHath() > 0) {
            gameModel.setLeftBonous(-50);
            gameModel.setLeftRBag(0);
        }
        if (isPaused && gameModel.getTopHath() == 0) {
            gameModel.setTopBonous((50));
        } else if (isPaused && gameModel.getTopHath() > 0) {
            gameModel.setTopBonous(-50);
            gameModel.setTopRBag(0);
        }
        if (isNewGame && gameModel.getRightHath() == 0) {
            gameModel.setRightBonous((50));
        } else if (isNewGame && gameModel.getRightHath() > 0) {
            gameModel.setRightBonous(-50);
            gameModel.setRightRBag(0);
        }
        // With its flag clear, a seat that meets its bid scores 10 per bid point plus 1 per extra.
        // For example, bid 4 with Hath 6 gives 40 + 2 = 42. Any other case scores minus 10 per bid
        // point; bid 4 with Hath 3 gives -40. The bonus is added in both branches. A flagged seat
        // with bid 0 and Hath 0 therefore ends at 0 + 50 = 50.
        if (gameModel.getBottomHath() >= Integer.valueOf(gameModel.getBottomBid()) && !bonus100Flag) {
            int point = (Integer.valueOf(gameModel.getBottomBid()) * 10) + (gameModel.getBottomHath() - Integer.valueOf(gameModel.getBottomBid()));
            point = point + gameModel.getBottomBonous();
            gameModel.setPlayerOneRPoint(point);
        } else {
            int point = (Integer.valueOf(gameModel.getBottomBid()) * -10);
            point = point + gameModel.getBottomBonous();
            gameModel.setPlayerOneRPoint(point);
        }


        if (gameModel.getLeftHath() >= Integer.valueOf(gameModel.getLeftBid()) && !greenBonus100Flag) {
            int point = (Integer.valueOf(gameModel.getLeftBid()) * 10) + (gameModel.getLeftHath() - Integer.valueOf(gameModel.getLeftBid()));
            point = point + gameModel.getLeftBonous();
            gameModel.setPlayerTwoRPoint(point);
        } else {
            int point = (Integer.valueOf(gameModel.getLeftBid()) * -10);
            point = point + gameModel.getLeftBonous();
            gameModel.setPlayerTwoRPoint(point);
        }


        if (gameModel.getTopHath() >= Integer.valueOf(gameModel.getTopBid()) && !isPaused) {
            int point = (Integer.valueOf(gameModel.getTopBid()) * 10) + (gameModel.getTopHath() - Integer.valueOf(gameModel.getTopBid()));
            point = point + gameModel.getTopBonous();
            gameModel.setPlayerThreeRPoint(point);
        } else {
            int point = (Integer.valueOf(gameModel.getTopBid()) * -10);
            point = point + gameModel.getTopBonous();
            gameModel.setPlayerThreeRPoint(point);
        }


        if (gameModel.getRightHath() >= Integer.valueOf(gameModel.getRightBid()) && !isNewGame) {
            int point = (Integer.valueOf(gameModel.getRightBid()) * 10) + (gameModel.getRightHath() - Integer.valueOf(gameModel.getRightBid()));
            point = point + gameModel.getRightBonous();
            gameModel.setPlayerFourRPoint(point);
        } else {
            int point = (Integer.valueOf(gameModel.getRightBid()) * -10);
            point = point + gameModel.getRightBonous();
            gameModel.setPlayerFourRPoint(point);
        }


        // On the first round there is no history, so the totals equal this round's values. Later
        // rounds add this round's values to the totals in the last stored entry. For example, 3
        // carried bags plus 4 new ones gives a total of 7.
        if (AppData.tasks.size() == 0) {
            gameModel.setUserTBag(gameModel.getBottomRBag());
            gameModel.setLeftTBag(gameModel.getLeftRBag());
            gameModel.setTopTBag(gameModel.getTopRBag());
            gameModel.setRightTBag(gameModel.getRightRBag());
            gameModel.setUserTPoint(gameModel.getPlayerOneRPoint());
            gameModel.setLeftTPoint(gameModel.getPlayerTwoRPoint());
            gameModel.setTopTPoint(gameModel.getPlayerThreeRPoint());
            gameModel.setRightTPoint(gameModel.getPlayerFourRPoint());
        } else {
            ArrayList<PartnershipWinnerModel> taskResult = AppData.tasks;
            gameModel.setUserTBag(gameModel.getBottomRBag() + taskResult.get(taskResult.size() - 1).getUserTBag());
            gameModel.setLeftTBag(gameModel.getLeftRBag() + taskResult.get(taskResult.size() - 1).getLeftTBag());
            gameModel.setTopTBag(gameModel.getTopRBag() + taskResult.get(taskResult.size() - 1).getTopTBag());
            gameModel.setRightTBag(gameModel.getRightRBag() + taskResult.get(taskResult.size() - 1).getRightTBag());

            gameModel.setUserTPoint(gameModel.getPlayerOneRPoint() + taskResult.get(taskResult.size() - 1).getUserTPoint());
            gameModel.setLeftTPoint(gameModel.getPlayerTwoRPoint() + taskResult.get(taskResult.size() - 1).getLeftTPoint());
            gameModel.setTopTPoint(gameModel.getPlayerThreeRPoint() + taskResult.get(taskResult.size() - 1).getTopTPoint());
            gameModel.setRightTPoint(gameModel.getPlayerFourRPoint() + taskResult.get(taskResult.size() - 1).getRightTPoint());
        }
        int bL = gameModel.getLeftTBag();
        int bR = gameModel.getRightTBag();
        int bT = gameModel.getTopTBag();
        int bb = gameModel.getUserTBag();

        // Five collected bags cost a 50 point penalty
        if (bb >= 5) {
            DebugLog.logDebug("set first round data from here ");
            bb = bb - 5;
            teamTwoSecondRound = true;
            gameModel.setUserPanalty(-50);
            gameModel.setUserTBag(bb);

            gameModel.setUserTPoint(gameModel.getUserTPoint() - 50);

        } else if (teamTwoSecondRound) {
            DebugLog.logDebug("set sec round data from here ");
            gameModel.setUserPanalty(0);
            gameModel.setUserTBag(bb % 5);
        } else {
            DebugLog.logDebug("set third round data from here ");
            gameModel.setUserPanalty(0);
        }

        // The left, top and right seats repeat the bottom seat's bag-penalty steps, each with its
        // own sticky flag.
        if (bL >= 5) {
            bL = bL - 5;
            teamOneFirstRound = true;

            gameModel.setLeftUserPanalty(-50);
            gameModel.setLeftTBag(bL);
            gameModel.setLeftTPoint(gameModel.getLeftTPoint() - 50);

        } else if (teamOneFirstRound) {
            gameModel.setLeftUserPanalty(0);
            gameModel.setLeftTBag(bL % 5);
        } else {
            gameModel.setLeftUserPanalty(0);
        }

        if (bT >= 5) {
            bT = bT - 5;
            teamTwoFirstRound = true;
            gameModel.setTopUserPanalty(-50);
            gameModel.setTopTBag(bT);
            gameModel.setTopTPoint(gameModel.getTopTPoint() - 50);

        } else if (teamTwoFirstRound) {
            gameModel.setTopUserPanalty(0);
            gameModel.setTopTBag(bT % 5);
        } else {
            gameModel.setTopUserPanalty(0);
        }

        if (bR >= 5) {
            bR = bR - 5;
            teamOneSecondRound = true;
            gameModel.setRightUserPanalty(-50);
            gameModel.setRightTBag(bR);
            gameModel.setRightTPoint(gameModel.getRightTPoint() - 50);

        } else if (teamOneSecondRound) {
            gameModel.setRightUserPanalty(0);
            gameModel.setRightTBag(bR % 5);
        } else {
            gameModel.setRightUserPanalty(0);
        }
        // Appending makes this round the source of the running totals for the next call. Calling
        // this twice for one round would count the round twice.
        AppData.tasks.add(gameModel);
        DebugLog.logDebug("solodata setmodel :: " + gameModel.toString());
    }


    private void disableViews(final ImageView[] views) {

        // Every element of the array must be non-null, or this loop throws a NullPointerException.
        // Disabled views stop receiving click events.
        for (ImageView card : views) {
            card.setEnabled(false);
        }

    }


    private void restoreCardDeck() {

        // If a VIP card deck is saved, its image is shown; otherwise the default card back is
        // used. The table image is replaced only when a table is saved, with no fallback. The
        // avatar and badge are set only once the VIP store data has loaded.
        if (!PreferenceManager.getVipStoreCards().isEmpty()) {
            loadCardOrTableImage(true, cardBunchView, "Card Deck");
        } else {
            cardBunchView.setBackgroundResource(R.drawable.bkg_card);
        }

        if (!PreferenceManager.getVipStoreTable().isEmpty()) {
            loadCardOrTableImage(false, binding.tableImage, "Table");
        }
        if (alertHelper.vipStore != null) {
            setVipAvatarAndBadge();
        }
    }


    // Moves the dealer to the next seat, wrapping from 4 back to 1
    private int advanceDealerTurn() {
        DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL >> 1 >> dealerSecondTime " + currentSeat + " " + currentPlayer + " " + teamDealerSecoundTime + " 1");
        // Cycles the seat 1, 2, 3, 4, 1, and so on. The counter and the static currentSeat are
        // always set to the same value, so both stay in step.
        if (teamDealerSecoundTime == 4) {
            DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL >> dealerSecoundTimeIndex == 4 ");
            currentSeat = 1;
            teamDealerSecoundTime = 1;
        } else {
            DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL >> dealerSecoundTimeIndex != 4 ");
            teamDealerSecoundTime = currentSeat = teamDealerSecoundTime + 1;
        }
        DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL >> 2 >> dealerSecondTime " + currentSeat + " " + currentPlayer + " " + teamDealerSecoundTime + " 1");
        DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL >> " + currentSeat + " " + currentPlayer + " " + teamDealerSecoundTime);
        // Called after the seat changes, so it sees the new currentSeat.
        showSeatBadge();
        return currentSeat;
    }



    private void loadEmojiImages() {
        // The same shared touch listener is attached to all five controls, so they all react to
        // touches in the same way.
        backButton.setOnTouchListener(buttonTouchListener);
        avatarView.setOnTouchListener(buttonTouchListener);
        emojiImageView.setOnTouchListener(buttonTouchListener);
        binding.imagechate.setOnTouchListener(buttonTouchListener);
        binding.imageviewEmoji.setOnTouchListener(buttonTouchListener);
        // Clears any earlier request on this view before loading, so an older load cannot finish
        // later and overwrite the smile image. The image is decoded as ARGB_8888.
        Glide.with(MainActivity.this).clear(binding.imageviewEmoji);
        Glide.with(MainActivity.this)
                .asGif()
                .load(R.drawable.emoji_smile)
                .apply(((RequestOptions) RequestOptions
                        .timeoutOf(240000)
                        .override(Integer.MIN_VALUE))
                        .format(DecodeFormat.PREFER_ARGB_8888))
                .into(binding.imageviewEmoji);
    }


    /**
     * Every lookup here uses findViewById, so it returns views only after the layout is set. The
     * method also reads binding directly and reaches alertHelper when a VIP badge is saved, so
     * both must be assigned before it runs.
     */
    private void bindViews() {
        playingParent = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.parent_playing);
        emojiImageView = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.last_winner);
        // The last winner marker starts hidden until a trick or round shows it.
        emojiImageView.setVisibility(View.GONE);
        bottomCardOverlay = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.top_throw_anima_card);
        rightPlayCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.right_throw_anima_card);
        leftPlayedCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.left_throw_anim_card);
        dealAnimationContainer = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.spades_broken_anim);
        dealOverlayView = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.spades_icon1);
        chipsText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.tvchips);
        // Chips are read from preferences once at binding time; the label does not refresh itself
        // when the stored value changes later.
        String ch = String.valueOf(PreferenceManager.getChips());
        chipsText.setText(ch);
        bottomPlayerImage = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.imgChips);
        // The loop is wrapped so that any exception from finding or setting these icons is printed
        // and the rest of the views are still bound.
        try {
            for (int i = 0; i < flyingCardViews.length; i++) {
                // Ids are resolved by name: i = 0 looks up "sb1", i = 4 looks up "sb5". An unknown
                // name gives id 0, the view comes back null and the next call throws into the
                // catch below.
                flyingCardViews[i] = (ImageView) findViewById(getResources().getIdentifier("sb" + (i + 1), "id", getPackageName()));
                flyingCardViews[i].setImageResource(backgroundIds[i]);
                flyingCardViews[i].setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        flashView = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.spades_broken);
        // The broken-spades flash, its container and its icon are hidden with GONE, so they take
        // no layout space until shown.
        flashView.setVisibility(View.GONE);
        dealAnimationContainer.setVisibility(View.GONE);
        dealOverlayView.setVisibility(View.GONE);
        leftUserName = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.left_user_name);
        rightUserName = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.right_user_name);
        teamOneBagText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.top_user_name);
        bottomUserName = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_name);
        cardBunchView = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.buch);
        cardViewsA[0] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right0);
        cardViewsA[1] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right1);
        cardViewsA[2] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right2);
        cardViewsA[3] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right3);
        cardViewsA[4] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right4);
        cardViewsA[5] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right5);
        cardViewsA[6] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right6);
        cardViewsA[7] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right7);
        cardViewsA[8] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right8);
        cardViewsA[9] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right9);
        cardViewsA[10] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right10);
        cardViewsA[11] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right11);
        cardViewsA[12] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right12);

        bottomCardViews[0] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom0);
        bottomCardViews[1] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom1);
        bottomCardViews[2] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom2);
        bottomCardViews[3] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom3);
        bottomCardViews[4] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom4);
        bottomCardViews[5] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom5);
        bottomCardViews[6] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom6);
        bottomCardViews[7] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom7);
        bottomCardViews[8] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom8);
        bottomCardViews[9] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom9);
        bottomCardViews[10] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom10);
        bottomCardViews[11] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom11);
        bottomCardViews[12] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom12);

        bottomCardImages[0] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left0);
        bottomCardImages[1] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left1);
        bottomCardImages[2] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left2);
        bottomCardImages[3] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left3);
        bottomCardImages[4] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left4);
        bottomCardImages[5] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left5);
        bottomCardImages[6] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left6);
        bottomCardImages[7] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left7);
        bottomCardImages[8] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left8);
        bottomCardImages[9] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left9);
        bottomCardImages[10] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left10);
        bottomCardImages[11] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left11);
        bottomCardImages[12] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left12);


        cardViewsD[0] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top0);
        cardViewsD[1] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top1);
        cardViewsD[2] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top2);
        cardViewsD[3] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top3);
        cardViewsD[4] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top4);
        cardViewsD[5] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top5);
        cardViewsD[6] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top6);
        cardViewsD[7] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top7);
        cardViewsD[8] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top8);
        cardViewsD[9] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top9);
        cardViewsD[10] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top10);
        cardViewsD[11] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top11);
        cardViewsD[12] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top12);

        // The four hand arrays are passed to resetCardViews only when a VIP store card value is
        // saved; with an empty value they keep the layout's own images.
        if (!PreferenceManager.getVipStoreCards().isEmpty()) {
            resetCardViews(cardViewsA);
            resetCardViews(bottomCardViews);
            resetCardViews(bottomCardImages);
            resetCardViews(cardViewsD);
        }

        bidPileImage = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.left_card1);
        topFirstCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.top_card1);
        cardThrowFrame = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.cardthrow_frm);
        avatarView = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.scorboard_btn);
        bidPanel = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.scorboard);
        MagicTextView leftScore = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.point_score);
        teamGreenBag = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.tean_green_bag);
        pointsText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.team_green_total);
        bagsText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.red_green_bag);
        redGreenTotal = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.red_green_total);
        // Tapping the scoreboard plays the click sound, logs, and opens the winner or score screen
        // with true.
        bidPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tableController.playButtonClick();

                DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...222");
                openWinnerOrScoreScreen(true);
            }
        });
        startStrip = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.start_strip);

        chipBadge = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.top_user_ring);
        collectCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.right_user_ring);
        bottomCardView2 = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.left_user_ring);
        bottomAvatarFrame = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_ring);

        // Tooltip views for the four seats. bindScoreViews runs right after they are bound and
        // before the mode and round labels are looked up.
        bidLabelLeft = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.topuser_tool_tip);
        bidLabelRight = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.rightuser_tool_tip);
        bidLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.left_user_tooltip);
        bidStatusText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_tootip);
        bindTimerViews();
        handLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.screen_right);

        modeText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.mode_text);
        roundLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.tvRound);
        pointLeftLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.point_left_text);
        pointRightLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.point_right_text);
        pointText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.point);
        playerLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.top_left);
        backButton = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.btn_back);

        bottomCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.ivTie);
        // INVISIBLE rather than GONE keeps the tie image's space in the layout, so showing it
        // later does not shift its neighbours.
        bottomCard.setVisibility(View.INVISIBLE);

        bottomLayout = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.play_table);

        cardFrameTwo = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.top_user_frame);
        profileAvatar = (CircularImageView) findViewById(com.welritia.SpadesOffline.R.id.top_user_profie);
        bidFrame = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.bid_frm);
        heartsScoreText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.top_user_bid);
        clubsScoreText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.top_user_hath);
        rightPlayerFrame = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.right_player_frm);
        rightAvatar = (CircularImageView) findViewById(com.welritia.SpadesOffline.R.id.right_user_profie);
        leftArea = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.right_bid_frm);
        northScoreLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.right_user_bid);
        diamondsScoreText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.right_user_hath);
        boardLayout = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_frm);
        avatarTwo = (CircularImageView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_profie);
        bidCountText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_bid);
        bagCountText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_hath);
        centerLayout = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.left_player_frm);
        leftAvatar = (CircularImageView) findViewById(com.welritia.SpadesOffline.R.id.left_user_profie);
        leftBidFrame = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.left_bid_frm);
        bidText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.left_user_bid);
        eastTricksLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.left_user_hath);
        blindCardLayout = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.see_blind);

        topUserCardLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.topUserCardLinear);
        // Raises the top hand above its sibling views so its cards are drawn over them.
        topUserCardLayout.bringToFront();

        leftPanel = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.leftUserCardLinear);
        leftCardsLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.rightUserCardLinear);
        bottomCardLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.bottom);

        leftRoboLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.leftrobo);

        bottomCardView3 = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user);
        avatarView2 = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.left_user);
        rightCardStack = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.top_user);
        centerPlayCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.right_user);

        leftDealer = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.left_dealer);
        playerTwoImage = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.top_dealer);
        eastBadge = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.right_dealer);
        bottomDealer = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.bottom_dealer);


        // Runs once every seat view it touches has been bound above; calling it earlier would hit
        // null fields.
        clearPlayerBackgrounds();

        // Tapping the bottom seat frame opens UserProfile, passing the boolean extra "where" as
        // true.
        boardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tableController.playButtonClick();
                Intent intent = new Intent(MainActivity.this, UserProfile.class);
                intent.putExtra("where", true);
                startActivity(intent);

            }
        });

        // Each bringToFront call moves a view to the end of its parent's child list. Where these
        // share a parent, the order matters: the last one called, avatarBadgeView, ends up
        // topmost.
        binding.bidFrameView.bringToFront();
        binding.dealerFrameView.bringToFront();
        binding.dealerBadgeView.bringToFront();
        binding.avatarBadgeView.bringToFront();
        // The badge is loaded only when a VIP store badge name is saved; otherwise the ring and
        // badge avatar keep their layout visibility.
        if (!PreferenceManager.getVipStoreBadge().isEmpty()) {
            // The URL is alertHelper.avatarBaseUrl followed by the saved badge name. Disk caching
            // of all data combined with skipping the memory cache means each load is served from
            // disk or network, never from memory.
            Glide.with(this)
                    .load(alertHelper.avatarBaseUrl + PreferenceManager.getVipStoreBadge())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its usual failure handling.
                            // The ring and badge views are then never made visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The ring and badge avatar become visible only once the image has
                            // actually arrived.
                            binding.vipBadgeRing.setVisibility(View.VISIBLE);
                            binding.vipBadgeAvatar.setVisibility(View.VISIBLE);
                            AnimationDrawable animation = new AnimationDrawable();

                            // Frames vip_badge_ring_anim_1 to vip_badge_ring_anim_20 must all
                            // exist as drawables. A missing name makes getIdentifier return 0 and
                            // getDrawable throw. At 300 ms per frame one cycle lasts 20 × 300 =
                            // 6000 ms.
                            for (int i = 1; i <= 20; i++) {
                                String frameName = "vip_badge_ring_anim_" + i;
                                int resId = getResources().getIdentifier(frameName, "drawable", getPackageName());

                                Drawable frame = getResources().getDrawable(resId);
                                animation.addFrame(frame, 300);  // 300ms per frame
                            }

                            // Not one-shot, so after frame 20 the animation restarts at frame 1
                            // and the ring keeps cycling.
                            animation.setOneShot(false);
                            binding.vipBadgeRing.setBackground(animation);
                            // Starting is posted to the ring's message queue so it runs after this
                            // callback returns and the new background is in place.
                            binding.vipBadgeRing.post(animation::start);
                            // Returning false lets Glide still put the loaded drawable into
                            // vipBadgeAvatar; true would mean this listener had handled that
                            // itself.
                            return false;
                        }
                    })
                    .into(binding.vipBadgeAvatar);

        }
    }


    /**
     * A resource id of 0 removes any background, so the four seat views start with no seat
     * highlight.
     */
    private void clearPlayerBackgrounds() {
        bottomCardView3.setBackgroundResource(0);
        avatarView2.setBackgroundResource(0);
        centerPlayCard.setBackgroundResource(0);
        rightCardStack.setBackgroundResource(0);
    }


    /**
     * The start and end points come straight from the arguments. The middle two depend only on
     * screen size and endY: with screenHeightPx 1080, screenWidthPx 1920 and endY 301, they are
     * (1080 / 2.0667 ≈ 522.6, 301 / 2 = 150), using integer division, and (1080 / 1.1601 ≈ 931.0,
     * 1920 / 0.8593 ≈ 2234.4). The second y is beyond the screen width.
     */
    private PointF[] buildThrowPoints(int startX, int startY, int endX, int endY, int waveHeight) {
        // Start point, two screen-relative control points, end point
        return new PointF[]{new PointF(startX, startY), new PointF(AppData.screenHeightPx / 2.0667f, endY / 2),
                new PointF(AppData.screenHeightPx / 1.1601f, AppData.screenWidthPx / 0.8593f), new PointF(endX, endY)};

    }


    /**
     * Splits the deck into high cards (value 11 and up) and low cards, gives
     * {@code teamALimit} high cards plus the rest up to 26 to one team, and deals
     * each team's cards alternately to its two players.
     */
    private void distributeCards(ArrayList<String> cardCodes, int teamALimit) {

        // saracard collects cards whose number is 11 or more, and halkaCard collects the rest;
        // every card lands in exactly one of the two lists, keeping deck order.
        ArrayList<String> saracard = new ArrayList<>();
        ArrayList<String> halkaCard = new ArrayList<>();

        // apdaCard is the team that gets teamALimit high cards, and dushmanCard gets whatever is
        // left over.
        ArrayList<String> apdaCard = new ArrayList<>();
        ArrayList<String> dushmanCard = new ArrayList<>();


        DebugLog.logDebug(">>>>  size =   mode >" + teamALimit);

        // The number is the text after the first dash, so a name like "x-12" counts as 12; a name
        // with no dash or a non-numeric number throws while parsing.
        for (int i = 0; i < cardCodes.size(); i++) {
            int card = Integer.parseInt(cardCodes.get(i).split("-")[1]);

            if (card >= 11) {

                saracard.add(cardCodes.get(i));

            }
        }
        DebugLog.logDebug(">>>>  size = " + saracard.size() + "  :::: saracard =" + saracard);


        for (int i = 0; i < cardCodes.size(); i++) {

            int card = Integer.parseInt(cardCodes.get(i).split("-")[1]);

            if (card < 11) {

                halkaCard.add(cardCodes.get(i));

            }
        }
        DebugLog.logDebug(">>>>  size = " + halkaCard.size() + "  :::: halkaCard =" + halkaCard);


        // Needs teamALimit to be no larger than saracard.size(), or get(i) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < teamALimit; i++) {
            apdaCard.add(saracard.get(i));
        }
        DebugLog.logDebug(">>>>  size =  >>>> apdaCard size = " + apdaCard.size() + " :::: apdaCard =" + apdaCard);


        // The high cards left after apdaCard's share go to dushmanCard, keeping their order.
        for (int i = teamALimit; i < saracard.size(); i++) {
            dushmanCard.add(saracard.get(i));
        }
        DebugLog.logDebug(">>>>  size =  >>>> dushmanCard size = " + dushmanCard.size() + " :::: dushmanCard =" + dushmanCard);



        // Tops apdaCard up to exactly 26 cards with low cards, which needs 26 - teamALimit to be
        // at most halkaCard.size(). Example: 16 high and 36 low cards with teamALimit 5 gives
        // apdaCard 5 + 21 = 26 and dushmanCard 11 + 15 = 26.
        for (int i = 0; i < 26 - teamALimit; i++) {
            apdaCard.add(halkaCard.get(i));
        }
        DebugLog.logDebug(">>>>  size =  >>>> apdaCard size = " + apdaCard.size() + " :::: apdaCard =" + apdaCard);

        // All remaining low cards go to dushmanCard, so its size is the deck size minus 26.
        for (int i = 26 - teamALimit; i < halkaCard.size(); i++) {

            dushmanCard.add(halkaCard.get(i));
        }

        DebugLog.logDebug(">>>>  size =  >>>> dushmanCard size = " + dushmanCard.size() + " :::: dushmanCard =" + dushmanCard);



        // Deals dushmanCard alternately, even positions to playerHand and odd ones to bottomHand,
        // so a 26-card team gives 13 to each. The lists are only appended to, never cleared, so
        // they must already exist and be empty before each deal.
        for (int i = 0; i < dushmanCard.size(); i++) {
            if (i % 2 == 0)
                playerHand.add(dushmanCard.get(i));
            else
                bottomHand.add(dushmanCard.get(i));
        }

        // Deals apdaCard the same way: even positions go to bottomHand2 and odd ones to leftHand.
        for (int i = 0; i < apdaCard.size(); i++) {
            if (i % 2 == 0)
                bottomHand2.add(apdaCard.get(i));
            else
                leftHand.add(apdaCard.get(i));
        }

        DebugLog.logDebug(">>>> sosyo.tempTopCardsArray size = " + leftHand.size() + ":: tempTopCardsArray =" + leftHand);
        DebugLog.logDebug(">>>> sosyo.tempMyCardsArray size = " + bottomHand2.size() + ":: tempMyCardsArray =" + bottomHand2);
        DebugLog.logDebug(">>>> sosyo.tempRightCardsArray size = " + playerHand.size() + ":: tempRightCardsArray =" + playerHand);
        DebugLog.logDebug(">>>> sosyo.tempLeftCardsArray size = " + bottomHand.size() + ":: tempLeftCardsArray =" + bottomHand);
    }


    /**
     * Calls setCardImage with the same true flag and "Card" name for every slot, so all views in
     * the array are reset alike.
     */
    private void resetCardViews(ImageView[] cardViews) {
        for (int i = 0; i < cardViews.length; i++) {
            loadCardOrTableImage(true, cardViews[i], "Card");
        }
    }



    /**
     * Compares by reference, so it returns the same view object only when v is one of bottomCards,
     * and null for any other view; bottomCards must be assigned first.
     */
    private ImageView findCardView(View v) {
        for (int i = 0; i < bottomCards.length; i++) {
            if (bottomCards[i] == v) {
                return bottomCards[i];
            }
        }

        return null;
    }



    private int getCardValue(String cardName) {
        DebugLog.logDebug("FUNCTION ::: GET CARD VALUE");
        // Takes the field after the first dash, so a name whose second field is 12 yields 12; a
        // name with no dash or a non-numeric field throws.
        int cardValue = Integer.parseInt(cardName.split("-")[1]);
        DebugLog.logDebug("FUNCTION ::: GET CARD VALUE  >> " + cardValue);

        return cardValue;

    }

    /**
     * Clears backgrounds only while activeDialog is non-null; with no dialog the highlights stay
     * as they are. setBackgroundResource(0) removes each view's background.
     */
    private void clearCardHighlights() {
        if (activeDialog != null) {
            bottomCardHighlight.setBackgroundResource(0);
            leftCardView.setBackgroundResource(0);
            centerCard.setBackgroundResource(0);
            bottomCardView.setBackgroundResource(0);
        }
    }




    private void setVipAvatarAndBadge() {
        try {

            // Clear the stored avatar URLs so no old values remain before new avatars/badges are applied.
            alertHelper.scaleHeightF = "";
            // Resetting all six fields first means that, after the branches below, only the URLs
            // actually loaded are non-empty.
            alertHelper.nextProbability = "";
            alertHelper.takeProbability = "";
            alertHelper.vipRightAvatarUrl = "";
            alertHelper.vipTopAvatarUrl = "";
            alertHelper.vipLeftAvatarUrl = "";

            String avatarBaseUrl = alertHelper.avatarBaseUrl;
            Random random = new Random();



            // Roll from 0 to 99, later compared with the range bounds in AppData.cachedArray.
            int index_randomNumber = random.nextInt(100);
            DebugLog.logDebugTagged(logTag, "setVipAvatarandBadge :: random no ---------------- >>>  " + index_randomNumber);

            // Picks one avatar index and uses the next two for the other seats, wrapping to 0 and
            // 1 near the end. With 10 avatars: a pick of 7 gives 7, 8, 9, while a pick of 8 or 9
            // gives 8, 0, 1 or 9, 0, 1. nextInt throws if the list is empty.
            int random_avatar = random.nextInt(alertHelper.vipStore.getAvatar().size());

            int random_avatar2, random_avatar3;

            if (random_avatar > alertHelper.vipStore.getAvatar().size() - 3) {
                random_avatar2 = 0;
                random_avatar3 = 1;
            } else {

                random_avatar2 = random_avatar + 1;
                random_avatar3 = random_avatar2 + 1;
            }



            // Names come from animateChipsDecrease at the same indices, so that array must be at
            // least as long as the avatar list.
            String left_user_name = alertHelper.avatarNames[random_avatar];
            String top_user_name = alertHelper.avatarNames[random_avatar2];
            String right_user_name = alertHelper.avatarNames[random_avatar3];

            //  RESOURCE AVATAR LINKS

            binding.leftUserImage.setImageResource(alertHelper.avatarResIds[random_avatar]);
            binding.leftUserImage.setTag(alertHelper.avatarResIds[random_avatar]);
            // The static fields receive the chosen drawable resource ids, so they reflect the
            // avatars of the latest call.
            leftAvatarResId = alertHelper.avatarResIds[random_avatar];
            // Records the chosen avatar index as a string, keyed by the view name, so other code
            // can look up which avatar each seat got.
            cardNameMap.put("left_user_image", String.valueOf(random_avatar));

            binding.topUserImage.setTag(alertHelper.avatarResIds[random_avatar2]);
            topAvatarResId = alertHelper.avatarResIds[random_avatar2];
            cardNameMap.put("top_user_image", String.valueOf(random_avatar2));

            binding.topUserImage.setImageResource(alertHelper.avatarResIds[random_avatar2]);


            binding.rightUserImage.setTag(alertHelper.avatarResIds[random_avatar3]);
            rightAvatarResId = alertHelper.avatarResIds[random_avatar3];
            cardNameMap.put("right_user_image", String.valueOf(random_avatar3));

            binding.rightUserImage.setImageResource(alertHelper.avatarResIds[random_avatar3]);


            DebugLog.logDebugTagged(logTag, "setVipAvatarandBadge: " + alertHelper.femaleAvatars.size() + " male ::" + alertHelper.maleAvatars.size());

            // The female and male lists get their own roll with the same wrap rule, so each seat's
            // URL index is picked within the list that matches its gender.
            int female_avatar = random.nextInt(alertHelper.femaleAvatars.size());
            int female_avatar2, female_avatar3;

            if (female_avatar > alertHelper.femaleAvatars.size() - 3) {
                female_avatar2 = 0;
                female_avatar3 = 1;
            }else {


                female_avatar2 = female_avatar + 1;
                female_avatar3 = female_avatar2 + 1;
            }

            int male_avatar = random.nextInt(alertHelper.maleAvatars.size());
            int male_avatar2,male_avatar3;

            if (male_avatar > alertHelper.maleAvatars.size() - 3) {
                male_avatar2 = 0;
                male_avatar3 = male_avatar2 + 1;
            }else {


                male_avatar2 = male_avatar + 1;
                male_avatar3 = male_avatar2 + 1;
            }

            String left_user_avatar, top_user_avatar, right_user_avatar;

            // getUserNameFromResource(name, true) returns the text before the first underscore. A
            // name starting with "f_" selects a female URL; anything else selects a male one.
            if (getUserNameFromResource(left_user_name, true).equals("f")) {
                left_user_avatar = avatarBaseUrl + alertHelper.femaleAvatars.get(female_avatar);
            } else {
                left_user_avatar = avatarBaseUrl + alertHelper.maleAvatars.get(male_avatar);
            }

            if (getUserNameFromResource(top_user_name, true).equals("f")) {
                top_user_avatar = avatarBaseUrl + alertHelper.femaleAvatars.get(female_avatar2);
            } else {
                top_user_avatar = avatarBaseUrl + alertHelper.maleAvatars.get(male_avatar2);
            }

            if (getUserNameFromResource(right_user_name, true).equals("f")) {
                right_user_avatar = avatarBaseUrl + alertHelper.femaleAvatars.get(female_avatar3);
            } else {
                right_user_avatar = avatarBaseUrl + alertHelper.maleAvatars.get(male_avatar3);
            }


            DebugLog.logDebugTagged(logTag, "setVipAvatarandBadge :: avatar url ....  leftUrl :: " + left_user_avatar);
            DebugLog.logDebugTagged(logTag, "setVipAvatarandBadge :: avatar url ....  topUrl :: " + top_user_avatar);
            DebugLog.logDebugTagged(logTag, "setVipAvatarandBadge :: avatar url ....  rightUrl :: " + right_user_avatar);


            // Flattens the nested badge groups into one list, keeping group order and then item
            // order, so one index picks across all groups.
            ArrayList<String> badges = new ArrayList<>();

            for (int i = 0; i < alertHelper.vipStore.getBadge().size(); i++) {

                for (int j = 0; j < alertHelper.vipStore.getBadge().get(i).size(); j++) {

                    badges.add(alertHelper.vipStore.getBadge().get(i).get(j).getImg());
                }
            }


            // Same wrap rule as the avatars; nextInt throws if no badges exist, which skips
            // everything after this point.
            int random_badge = random.nextInt(badges.size());
            int random_badge2, random_badge3;

            if (random_badge > badges.size() - 3) {
                random_badge2 = 0;
                random_badge3 = 1;

            } else {
                random_badge2 = random_badge + 1;
                random_badge3 = random_badge2 + 1;


            }

            String left_user_badge = alertHelper.avatarBaseUrl + badges.get(random_badge);
            String top_user_badge = alertHelper.avatarBaseUrl + badges.get(random_badge2);
            String right_user_badge = alertHelper.avatarBaseUrl + badges.get(random_badge3);

            DebugLog.logDebugTagged(logTag, "setVipAvatarandBadge :: badge url ....  leftBadgeUrl :: " + left_user_badge);
            DebugLog.logDebugTagged(logTag, "setVipAvatarandBadge :: badge url ....  topBadgeUrl :: " + top_user_badge);
            DebugLog.logDebugTagged(logTag, "setVipAvatarandBadge :: badge url ....  rightBadgeUrl :: " + right_user_badge);

            // The random number picks which avatars and badges are shown, by the configured ranges
            if (index_randomNumber >= AppData.cachedArray.getInt(0) && index_randomNumber <= AppData.cachedArray.getInt(1)) {

                // First branch of an else-if chain over inclusive ranges from cachedArray; a roll
                // equal to a shared bound goes to the earlier branch, and a roll below getInt(0)
                // applies nothing. This branch loads all three avatars and all three badges,
                // storing each loaded URL back into alertHelper.
                alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                alertHelper.vipLeftAvatarUrl = left_user_avatar;

                alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                alertHelper.vipTopAvatarUrl = top_user_avatar;

                alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                alertHelper.vipRightAvatarUrl = right_user_avatar;

                loadVipBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                loadVipBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);
                loadVipBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);


            } else if (index_randomNumber >= AppData.cachedArray.getInt(1) && index_randomNumber <= AppData.cachedArray.getInt(2)) {


                // This range loads all three avatars but no badges.
                alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                alertHelper.vipLeftAvatarUrl = left_user_avatar;


                alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                alertHelper.vipTopAvatarUrl = top_user_avatar;

                alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                alertHelper.vipRightAvatarUrl = right_user_avatar;


            } else if (index_randomNumber >= AppData.cachedArray.getInt(2) && index_randomNumber <= AppData.cachedArray.getInt(3)) {
                // This range applies all three badges and leaves the avatars unloaded, so the
                // avatar URL fields stay empty.
                loadVipBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                loadVipBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);
                loadVipBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);



            } else if (index_randomNumber >= AppData.cachedArray.getInt(3) && index_randomNumber <= AppData.cachedArray.getInt(4)) {


                // Picks a seat pair: rolls 0 and 2 both give left and top, and roll 1 gives top
                // and right, each with avatar and badge.
                int randomNo = random.nextInt(3);

                if (randomNo == 0) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.vipLeftAvatarUrl = left_user_avatar;

                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.vipTopAvatarUrl = top_user_avatar;

                    loadVipBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                    loadVipBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);


                } else if (randomNo == 1) {


                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.vipTopAvatarUrl = top_user_avatar;

                    alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                    alertHelper.vipRightAvatarUrl = right_user_avatar;

                    loadVipBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);
                    loadVipBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);


                } else if (randomNo == 2) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.vipLeftAvatarUrl = left_user_avatar;

                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.vipTopAvatarUrl = top_user_avatar;

                    loadVipBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                    loadVipBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);


                }
            } else if (index_randomNumber >= AppData.cachedArray.getInt(4) && index_randomNumber <= AppData.cachedArray.getInt(5)) {


                // Same pair choice as above, but avatars only.
                int randomNo = random.nextInt(3);

                if (randomNo == 0) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.vipLeftAvatarUrl = left_user_avatar;

                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.vipTopAvatarUrl = top_user_avatar;


                } else if (randomNo == 1) {

                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.vipTopAvatarUrl = top_user_avatar;

                    alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                    alertHelper.vipRightAvatarUrl = right_user_avatar;


                } else if (randomNo == 2) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.vipLeftAvatarUrl = left_user_avatar;

                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.vipTopAvatarUrl = top_user_avatar;



                }

            } else if (index_randomNumber >= AppData.cachedArray.getInt(5) && index_randomNumber <= AppData.cachedArray.getInt(6)) {


                // Same pair choice, but badges only.
                int randomNo = random.nextInt(3);

                if (randomNo == 0) {

                    loadVipBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                    loadVipBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);


                } else if (randomNo == 1) {


                    loadVipBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);
                    loadVipBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);


                } else if (randomNo == 2) {


                    loadVipBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                    loadVipBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);

                }

            } else if (index_randomNumber >= AppData.cachedArray.getInt(6) && index_randomNumber <= AppData.cachedArray.getInt(7)) {

                // One seat only: 0 is left, 1 is top and 2 is right, each getting both avatar and
                // badge.
                int randomNo = random.nextInt(3);

                if (randomNo == 0) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.vipLeftAvatarUrl = left_user_avatar;

                    loadVipBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);

                } else if (randomNo == 1) {


                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.vipTopAvatarUrl = top_user_avatar;

                    loadVipBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);


                } else if (randomNo == 2) {


                    alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                    alertHelper.vipRightAvatarUrl = right_user_avatar;

                    loadVipBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);



                }
            } else if (index_randomNumber >= AppData.cachedArray.getInt(7) && index_randomNumber <= AppData.cachedArray.getInt(8)) {


                // One seat only, avatar without a badge.
                int randomNo = random.nextInt(3);

                if (randomNo == 0) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.vipLeftAvatarUrl = left_user_avatar;



                } else if (randomNo == 1) {


                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.vipTopAvatarUrl = top_user_avatar;

                } else if (randomNo == 2) {

                    alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                    alertHelper.vipRightAvatarUrl = right_user_avatar;


                }
            } else if (index_randomNumber >= AppData.cachedArray.getInt(8) && index_randomNumber <= AppData.cachedArray.getInt(9)) {

                // One seat only, badge without an avatar.
                int randomNo = random.nextInt(3);
                if (randomNo == 0) {

                    loadVipBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);


                } else if (randomNo == 1) {

                    loadVipBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);


                } else if (randomNo == 2) {

                    loadVipBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);


                }

            } else if (index_randomNumber >= AppData.cachedArray.getInt(9)) {

                AppData.cachedArray.getInt(10);

            }
        } catch (JSONException e) {
            // getInt throws JSONException when a bound is missing or not a number; the exception
            // is printed here, and any avatars or badges applied earlier in the call stay in
            // place.
            e.printStackTrace();
        }
    }


    private String getUserNameFromResource(String input, boolean isMale) {


        // Splits on underscores: for "a_b", isMale true returns "a" and false returns "b". Input
        // with no underscore throws when word[1] is read.
        String[] word = input.split("_");

        DebugLog.logDebugTagged(logTag, "getUserNameFromResource: word :: " + Arrays.toString(word));

        if (isMale) {
            return word[0];
        }
        return word[1];

    }


    private String getCardSuit(String cardString) {
        // Returns the text before the first dash and also logs it at error level under the tag
        // "color".
        String suit = cardString.split("-")[0];
        Log.e("color", suit);
        return suit;
    }


    final int getCardDrawableId(String cardName) {
        DebugLog.logDebug("Playing ......... " + cardName);
        // Replaces every dash, so "x-12" looks up the drawable "card_x_12"; getIdentifier returns
        // 0 when no such drawable exists.
        String newResourceName = "card_" + cardName.replace("-", "_");
        return getResources().getIdentifier(newResourceName, "drawable", getPackageName());
    }



    /**
     * Does nothing unless PreferenceManager.isPushNoti() is true; otherwise it plays the turn
     * sound and posts a notification that reopens this activity.
     */
    private void showTurnNotification() {

        if (PreferenceManager.isPushNoti()) {
            tableController.playUserTurns();
            DebugLog.logDebug("_MAINACT : ma 4346");
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            Notification notification = buildTurnNotification(this, PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    0));
            // FLAG_AUTO_CANCEL removes the notification when the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Posting with the fixed id 0 replaces any earlier turn notification instead of
                // stacking a new one.
                notificationManager.notify(0, notification);
            }
        }
    }


    private int getAbsoluteLeft(View view) {
        // Adds the view's left offset to each ancestor's offset until it reaches the child of the
        // root view, so the root's own offset is not included. Example: 10 inside a parent at 40
        // whose parent is the root gives 50.
        if (view.getParent() == view.getRootView())
            return view.getLeft();
        else
            return view.getLeft() + getAbsoluteLeft((View) (view.getParent()));
    }


    private ArrayList<Integer> filterCardIndices(ArrayList<Integer> cardIndices
    ) {

        ArrayList<Integer> tempCardIndices = new ArrayList<>();

        // Walks 0 through 14 in order, so the result is sorted ascending, has no duplicates and
        // drops values outside that range. Example: [5, 2, 2, 20] becomes [2, 5].
        for (int i = 0; i <= 14; i++) {
            if (cardIndices.contains(i)) {
                tempCardIndices.add(i);
            }
        }

        return tempCardIndices;


    }



    /**
     * Same recursion as getAbsoluteLeft, summing top offsets instead.
     */
    private int getAbsoluteTop(View view) {
        if (view.getParent() == view.getRootView())
            return view.getTop();
        else
            return view.getTop() + getAbsoluteTop((View) (view.getParent()));
    }


    /**
     * Card-break animation: the overlay scales in, then hides while the flying
     * cards move outward and fade, and the flash view shows briefly.
     */
    private void playDealAnimation() {
        tableController.playSpadesBroken();
        // The container is brought to front after the overlay, so it ends up drawn above the
        // overlay.
        dealOverlayView.setVisibility(View.VISIBLE);
        dealAnimationContainer.setVisibility(View.VISIBLE);
        dealOverlayView.bringToFront();
        dealAnimationContainer.bringToFront();

        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.playTogether(
                ObjectAnimator.ofFloat(dealOverlayView, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(dealOverlayView, "scaleY", 0f, 1f));
        scaleUp.setDuration(650);
        scaleUp.start();

        scaleUp.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                dealOverlayView.setVisibility(View.GONE);

                // Target offsets for each flying card
                int[][] flyTargets = {
                        {(int)alertHelper.scaleWidth(600),  (int)alertHelper.scaleHeight(250)},
                        {(int)alertHelper.scaleWidth(400),  (int)alertHelper.scaleHeight(300)},
                        {(int)alertHelper.scaleWidth(200),  (int)alertHelper.scaleHeight(350)},
                        {(int)alertHelper.scaleWidth(-200), (int)alertHelper.scaleHeight(250)},
                        {(int)alertHelper.scaleWidth(-400), (int)alertHelper.scaleHeight(300)},
                        {(int)alertHelper.scaleWidth(-600), (int)alertHelper.scaleHeight(350)},
                        {(int)alertHelper.scaleWidth(-350), (int)alertHelper.scaleHeight(0)   },
                        {0,             (int)alertHelper.scaleHeight(-300)},
                        {(int)alertHelper.scaleWidth(-400), (int)alertHelper.scaleHeight(-200)},
                        {-100,          (int)alertHelper.scaleHeight(350)},
                        {(int)alertHelper.scaleWidth(600),  (int)alertHelper.scaleHeight(0)   },
                        {(int)alertHelper.scaleWidth(300),  (int)alertHelper.scaleHeight(-280)}
                };

                // Each flying card uses the row of flyTargets at its own index, so the view count
                // must not exceed the 12 rows. Widths and heights pass through alertHelper's
                // scaling, except the two raw literals 0 and -100.
                for (int i = 0; i < flyingCardViews.length; i++) {
                    final int fi = i;
                    AnimatorSet fly = new AnimatorSet();
                    fly.playTogether(
                            ObjectAnimator.ofFloat(flyingCardViews[fi], "translationX", 0f, flyTargets[fi][0]),
                            ObjectAnimator.ofFloat(flyingCardViews[fi], "translationY", 0f, flyTargets[fi][1]),
                            ObjectAnimator.ofFloat(flyingCardViews[fi], "alpha",        1f, 0f));
                    flyingCardViews[fi].setVisibility(View.VISIBLE);

                    // Flash view shows shortly after the cards start and hides after 1.2s
                    if (delayHandler2 == null) {
                        delayHandler2 = new Handler(Looper.getMainLooper());
                    }
                    // These posts sit inside the loop, so each card adds its own show and hide
                    // pair at the same 65 ms and 1200 ms delays, and the flash still ends at 1200
                    // ms.
                    delayHandler2.postDelayed(() -> {
                        flashView.setVisibility(View.VISIBLE);
                    }, 65);
                    delayHandler2.postDelayed(() -> {
                        flashView.setVisibility(View.GONE);
                    }, 1200);

                    fly.setInterpolator(new AccelerateDecelerateInterpolator());
                    fly.setDuration(550);
                    fly.start();
                }
            }
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
        });
    }



    private int getScreenX(ImageView imageView) {
        // getLocationOnScreen fills location with x then y in screen pixels; each call measures
        // afresh, so the result follows the view's current layout.
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        return location[0];
    }


    private int getScreenY(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        return location[1];
    }


    private void changeCardSequence(int sequence) {
        Log.e("method", "change-card-sequence");
        // Any value other than the four sequence codes does nothing.
        if (sequence == SEQUENCE_ONE) {
            placeTopRobotBid();
        } else if (sequence == SEQUENCE_TWO) {
            placeLeftBid();
        } else if (sequence == SEQUENCE_THREE) {
            placeRightRobotBid();
        } else if (sequence == SEQUENCE_FOUR) {
            chooseRobotMove();
        }
    }


    private String formatTime(long millis) {
        // Whole seconds are kept and minutes are not capped at 60. Example: 125000 ms is 125 s,
        // which gives minutes 2 and seconds 5, each passed to twoDigits.
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds %= 60;
        return twoDigits(minutes) + ":" + twoDigits(seconds);
    }


    /**
     * Only one dialog exists at a time: an earlier one is dismissed if showing and its reference
     * dropped before a new one is built.
     */
    final void showTableInfoDialog() {
        if (tableInfoDialog != null) {
            if (tableInfoDialog.isShowing()) {
                PreferenceManager.dismissDialog(tableInfoDialog);
            }
            tableInfoDialog = null;
        }

        tableInfoDialog = new Dialog(this, R.style.Theme_Transparent);
        tableInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tableInfoDialog.setContentView(R.layout.tableinfo_dialoge);
        if (tableInfoDialog.getWindow() != null) {
            tableInfoDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }


        tableInfoDialog.setCancelable(true);
        tableInfoDialog.setCanceledOnTouchOutside(true);


        Window window = tableInfoDialog.getWindow();
        // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog window pass through to the table
        // behind it instead of being blocked.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );

        // Dismiss the dialog on any touch that reaches its window
        window.getDecorView().setOnTouchListener((v, event) -> {
            tableInfoDialog.dismiss();
            // Returning false leaves the touch unconsumed, so it still reaches the dialog's own
            // views after the dismiss call.
            return false;
        });


        Objects.requireNonNull(tableInfoDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;


        final TextView info11 = tableInfoDialog.findViewById(R.id.info11);
        final TextView info22 = tableInfoDialog.findViewById(R.id.info22);
        final TextView info33 = tableInfoDialog.findViewById(R.id.info33);
        final ImageView close_tableinfo = tableInfoDialog.findViewById(R.id.table_close);

        close_tableinfo.setOnClickListener(v -> PreferenceManager.dismissDialog(tableInfoDialog));

        // The three rows show gameMode, botValueText and gameType, each after a ":    " prefix.
        info11.setText(String.format(":    %s", gameMode));
        info22.setText(String.format(":    %s", botValueText));
        info33.setText(String.format(":    %s", gameType));

        PreferenceManager.showDialog(tableInfoDialog, this);


    }


    /**
     * Pads values below ten with a leading zero; for example 7 gives "07" and 12 gives "12".
     */
    private String twoDigits(long n) {
        if (n < 10) return "0" + n;
        return "" + n;
    }


    /**
     * Splits the list into four contiguous blocks of perPlayer cards. With perPlayer 13,
     * bottomHand2 gets indices 0–12, bottomHand 13–25, leftHand 26–38 and playerHand 39–51. The
     * list needs at least 4 × perPlayer cards, or get throws IndexOutOfBoundsException. Cards are
     * appended without clearing the lists, so any cards already in them remain.
     */
    private void dealCardsStrided(ArrayList<String> cardCodes, int perPlayer) {

        int RightOffset = perPlayer;
        int LeftOffset = perPlayer * 2;
        int playerOffset = perPlayer * 3;

        DebugLog.logDebug("give random card -----------------------------------------" + cardCodes.toString() + "  " + perPlayer + "  " + cardCodes.size());

        for (int i = 0; i < perPlayer; i++) {
            bottomHand2.add(cardCodes.get(i));
            bottomHand.add(cardCodes.get(i + RightOffset));
            leftHand.add(cardCodes.get(i + LeftOffset));
            playerHand.add(cardCodes.get(i + playerOffset));
        }
    }


    /**
     * Deals round-robin, one card to each hand per pass. Because each pass consumes four indices,
     * perPlayer acts as the total card count: 52 gives 13 passes (i = 0, 4, …, 48) and 13 cards
     * per hand, with bottomHand2 taking 0, 4, 8…, bottomHand 1, 5, 9… and so on. A perPlayer of 13
     * gives only four passes, i = 0, 4, 8 and 12, so four cards per hand, reading up to index 15.
     */
    private void dealCardsSequential(ArrayList<String> cardCodes, int perPlayer) {

        DebugLog.logDebug("give random card -----------------------------------------" + cardCodes.toString() + "  " + perPlayer + "  " + cardCodes.size());

        // Each pass hands out four consecutive cards, so the index advances by four
        for (int i = 0; i < perPlayer; i++) {
            DebugLog.logDebug("give random card ----------------------------------------- value i : " + i);
            bottomHand2.add(cardCodes.get(i));
            bottomHand.add(cardCodes.get(i + 1));
            leftHand.add(cardCodes.get(i + 2));
            i += 3;
            playerHand.add(cardCodes.get(i));
        }

    }


    /**
     * Flies one face-down deal card from its place in cardViewsD to cardFrameTwo while turning it
     * half a turn. The start and end screen coordinates are kept in fields, with currentTurn
     * holding the start X here.
     */
    private void dealTopCard(final int cardIndex) {
        DebugLog.logDebug("top card dealing called ");

        AnimationSet set = new AnimationSet(true);
        currentTurn = getScreenX(cardViewsD[cardIndex]);
        int toX = getAbsoluteLeft(cardFrameTwo);
        dealEndX = toX;
        dealStartY = getScreenY(cardViewsD[cardIndex]);
        dealEndY = getAbsoluteTop(cardFrameTwo);

        // The vertical target is shifted down by a quarter of the frame's width so the card lands
        // inside the frame rather than at its top edge.
        TranslateAnimation move = new TranslateAnimation(0f, toX - currentTurn, 0f, dealEndY - dealStartY + cardFrameTwo.getWidth() / 4);
        move.setInterpolator(new LinearInterpolator());
        // fillAfter is false, so the view returns to its layout position at the end;
        // onAnimationEnd hides it so that snap-back is never seen.
        move.setFillAfter(false);
        move.setDuration(dealDuration);

        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(false);
        rotate.setDuration(dealDuration);
        set.addAnimation(rotate);
        set.addAnimation(move);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The return value of playDealtCard is stored in dealerSeat2.
                dealerSeat2 = tableController.playDealtCard();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardViewsD[cardIndex].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Made visible and raised before the animation starts so the card draws above the other
        // table views while it moves.
        cardViewsD[cardIndex].setVisibility(View.VISIBLE);
        cardViewsD[cardIndex].bringToFront();
        cardViewsD[cardIndex].startAnimation(set);
    }


    /**
     * A pop-in effect: the view shrinks on both axes from four times its size to normal over 700
     * ms, speeding up as it settles. Despite its name, the scaleX animator drives both axes.
     */
    private void pulseTextScale(MagicTextView textView) {
        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(textView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 4f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 4f, 1f));
        scaleX.setDuration(700);
        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleX.start();
    }


    /**
     * Plays the top seat's card, whose hand is held in leftHand. The method shows bidLayout2 only
     * once isDealt is true. It waits getTurnIndex() ms with a pulsing chip badge while the trick
     * is open, or 350 ms when the trick is already full.
     */
    private void playTopRobotTurn() {
        if (!isDealt) {
            topUserCardLayout.setVisibility(View.GONE);
        } else {
            topUserCardLayout.setVisibility(View.VISIBLE);
        }

        int delayTime = pickRandomBidStepC();
        // A full trick skips the badge, and the 350 ms wait plus the inner 350 ms post means
        // collection starts about 700 ms later.
        if (tableCards.size() != 4) {
            chipBadge.setVisibility(View.VISIBLE);
            chipBadge.startAnimation(pulseAnimation);
            holdTime = delayTime;
        } else {
            holdTime = 350;
        }

        Log.e("alex morgan", "left card throw topRobotTurn holdTime" + holdTime);
        if (uiHandler != null) {
            uiHandler.postDelayed(() -> {
                // Trick size is checked again when the post fires, because other turns may have
                // changed trickCards during the wait.
                if (tableCards.size() != 4) {
                    tableController.playThrowCard();
                    currentPlayer = SEQUENCE_THREE;

                    DebugLog.logDebug("__UTTARCARD ADDED WINNER CALL TopTurn " + currentPlayer);

                    String topCard;
                    // SOLO mode uses pickSoloCard; in every mode a one-card hand skips the picker
                    // and plays its last card.
                    if (modeText.getText().toString().equalsIgnoreCase("SOLO")) {
                        if (leftHand.size() == 1) {
                            topCard = leftHand.get(0);
                        } else {
                            topCard = bidCalculator.pickSoloCard(leftHand);
                        }
                    } else {
                        if (leftHand.size() == 1) {
                            topCard = leftHand.get(0);
                        } else {
                            topCard = bidCalculator.pickCard(leftHand);
                        }
                    }


                    tableCards.add(topCard);
                    // bidList records the seat order of plays in this trick as seat names.
                    bidList.add("top");


                    // Only the first card of a trick sets the lead suit; later cards leave
                    // currentSuit unchanged until it is reset to "N".
                    if (currentSuit.equals("N")) {
                        currentSuit = getCardSuit(topCard);
                        DebugLog.logDebug("currentColor top " + currentSuit);
                    }


                    if (!tableCards.isEmpty()) {
                        String lastCard = tableCards.get(tableCards.size() - 1);
                        // The match is a plain substring test for "k", the same key
                        // placeTopRobotBid passes to getRanksOfSuit for trumpCards. Incrementing
                        // trumpState means the deal animation runs here only while the state is
                        // still 0.
                        if (lastCard.contains("k") && CardPicker.trumpState == 0) {
                            CardPicker.trumpState++;
                            playDealAnimation();
                        }
                    }


                    final AnimationSet set = new AnimationSet(true);
                    RotateAnimation rotateAnim = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    rotateAnim.setStartOffset(50L);
                    rotateAnim.setDuration(animDuration);
                    // Moves the card from the topFirstCard position to the rightCardStack position
                    // while rotating it a half turn backwards.
                    TranslateAnimation translateAnim = new TranslateAnimation(0.0F, (float) (getAbsoluteLeft(rightCardStack) - getAbsoluteLeft(topFirstCard)), 0.0F, (float) (getAbsoluteTop(rightCardStack) - getAbsoluteTop(topFirstCard)));
                    translateAnim.setDuration(animDuration);
                    translateAnim.setFillAfter(false);
                    set.setFillAfter(false);
                    set.addAnimation(rotateAnim);
                    set.addAnimation(translateAnim);
                    (set.getAnimations().get(1)).setAnimationListener(new PartnerBackgroundAnimationListener(this, topCard));
                    if (leftHand.size() > leftHand.indexOf(topCard)) {
                        leftHand.remove(topCard);
                    }
                    // The human player's card views are disabled while the robot card is in
                    // flight, then the top hand is redrawn without the played card.
                    disableViews(handCardViews);
                    redrawPlayerCards("top", leftHand);
                    // While bonusPending is true, the card is placed straight onto rightCardStack
                    // with no animation; otherwise the overlay view carries it across.
                    if (bonusPending) {
                        rightCardStack.setBackgroundResource(getCardDrawableId(topCard));
                        rightCardStack.bringToFront();
                        rightCardStack.setVisibility(View.VISIBLE);
                    } else {
                        bottomCardOverlay.setBackgroundResource(getCardDrawableId(topCard));
                        bottomCardOverlay.setVisibility(View.VISIBLE);
                        bottomCardOverlay.startAnimation(set);
                    }
                    if (uiHandler != null) {
                        // A zero-delay post runs the next seat's turn after this message returns
                        // instead of nesting it inside the current callback.
                        uiHandler.postDelayed(() -> {
                            playRightTurn();

                            chipBadge.clearAnimation();
                            chipBadge.setVisibility(View.GONE);
                        }, 0L);
                    }


                } else {
                    DebugLog.logDebugTagged(logTag, "collect card animation time 33 timedelay::" + animationDuration);
                    if (uiHandler != null) {
                        // After the extra 350 ms, the full trick goes to onTrickWon and the turn
                        // badge is cleared.
                        uiHandler.postDelayed(() -> {
                            onTrickWon(tableCards);

                            chipBadge.clearAnimation();
                            chipBadge.setVisibility(View.GONE);
                        }, 350);
                    }

                }
            }, holdTime);
        }
    }


    /**
     * Shows the round label and starts the game-start sound, keeping its return value so stopSound
     * can end it. A five-second CountDownTimer then updates the start strip once a second and, on
     * finish, starts the round or the first game.
     */
    private void startRoundCountdown(boolean isNewGame) {
        roundLabel.setVisibility(View.VISIBLE);

        roundLabel.setText(String.format("ROUND - %d", biddingStage));
        bidRound = tableController.playGameStart();

        DebugLog.logDebugTagged(logTag, "round timer start sound isNewGame::" + isNewGame);
        new CountDownTimer(5000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Reset to 4 on every tick for as long as the countdown runs.
                lastPlayerIndex = 4;
                // Integer division truncates, so a tick at 4999 ms reads as 4 seconds; at 0 the
                // strip is hidden instead of showing "0 Seconds".
                long secondsLeft = millisUntilFinished / 1000L;

                if (secondsLeft > 0L) {
                    String message = isNewGame
                            ? "New Game Start in " + secondsLeft + " Seconds..."
                            : "New Round Start in " + secondsLeft + " Seconds...";
                    startStrip.setText(message);
                } else {
                    startStrip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                if (!isNewGame) {

                    refreshStats();
                    // The modulo keeps the seat argument between 0 and 4 for any non-negative turn
                    // value.
                    startCardDealing(advanceDealerTurn() % 5);


                    bonusPending = false;


                    // When the bonus timer is running, it resumes from AppData.bonusTimeLeft;
                    // otherwise the player's turn starts directly.
                    if (AppData.bonusTimerActive) {
                        startBonusCountdown(AppData.bonusTimeLeft);
                    } else {
                        resetTimerUi();
                    }

                }
                // The new-game path starts the first round only at stage 1; a new game at a later
                // stage only hides the strip and stops the sound.
                if (biddingStage == 1 && isNewGame) {
                    animateSoloWin();
                    emojiBusy = true;
                }

                startStrip.setVisibility(View.GONE);

                // A zero handle means no start sound was recorded, so stopSound is skipped.
                if (bidRound != 0) {
                    tableController.stopSound(bidRound);
                }


            }
        }.start();
    }


    /**
     * Computes the top robot's bid into pointsA, stores it in bidMap under "toprobotbid", shows
     * it, then after a random delay passes bidding to the right robot or, once all four seats have
     * bid, starts play with playRightTurn.
     */
    private void placeTopRobotBid() {


        DebugLog.logDebug("FUNCTION ::: TOP ROBOTBIDTURN ");

        String topRobotBid;
        // A blind-nil hand in NORMAL mode bids 0 and sets bidMade2, which is not cleared here, so
        // the zero display persists while the flag stays true.
        if (isBlindNil(leftHand) && gameMode != null && gameMode.equalsIgnoreCase("NORMAL")) {
            bidMade = true;
            pointsA = 0;
            bidMap.put("toprobotbid", pointsA);
        } else {
            pointsA = playerBidTotal(leftHand);

            ArrayList<Integer> trumpCards = bidCalculator.getRanksOfSuit("k", leftHand);
            DebugLog.logDebug("Place Bid : toprobotbid " + trumpCards.size() + " topRobotBid " + pointsA);

            if (bidMap.size() >= 2 && gameMode != null && gameMode.equalsIgnoreCase("NORMAL")) {
                // The table total may not exceed 13 tricks
                if (pointsA + bidScore >= 13) {
                    pointsA = 13 - bidScore;
                    if (pointsA == 0) {
                        isPaused = true;
                    }
                }
            } else if (gameMode != null && pointsA == 0 && gameMode.equalsIgnoreCase("MIRROR")) {
                isPaused = true;
            } else if (gameMode != null && gameMode.equalsIgnoreCase("WHIZ")) {
                // WHIZ bids exactly the trump count when the hand holds "k-14" or the base bid
                // already reaches that count.
                if (leftHand.contains("k-14") || (pointsA >= trumpCards.size())) {
                    pointsA = trumpCards.size();
                    DebugLog.logDebug("Place Bid : Condition 1 topRobotBisTurn");
                } else if (trumpCards.size() > 1 && (pointsA / trumpCards.size()) * 100 > 45) {
                    pointsA = trumpCards.size();
                    DebugLog.logDebug("Place Bid : Condition 2 topRobotBisTurn");
                } else {
                    DebugLog.logDebug("Place Bid : Condition 3 topRobotBisTurn " + ((pointsA / trumpCards.size()) * 100 > 45) + " value " + (pointsA / trumpCards.size()) * 100);
                    isPaused = true;
                    pointsA = 0;
                }
            } else if (gameMode != null && gameMode.equalsIgnoreCase("SUICIDE")) {
                DebugLog.logDebug("SUICIDE MODE : ENTER CONDITION");
                Log.e("SUICIDE_MODE", "      111111111111111111      " + leftHand);
                // In SUICIDE mode, once two or more bids exist, a positive bidScore forces this
                // seat to 0; otherwise the bid is raised to at least 4.
                if (bidMap.size() >= 2) {
                    Log.e("SUICIDE_MODE", "      2222222222222222      " + bidScore);
                    DebugLog.logDebug("SUICIDE MODE : BOTTOM PLAYER BID MARI " + bidScore);
                    if (bidScore > 0) {
                        Log.e("SUICIDE_MODE", "      3333333333333333      ");
                        DebugLog.logDebug("SUICIDE MODE : BOTTOM PLAYER BID > 0");
                        isPaused = true;
                        pointsA = 0;
                    } else {
                        Log.e("SUICIDE_MODE", "      4444444444444444      ");
                        DebugLog.logDebug("SUICIDE MODE : BOTTOM PLAYER BID < 0");
                        if (pointsA < 4) {
                            pointsA = 4;
                        }
                    }
                } else if (bidMap.size() < 2) {
                    DebugLog.logDebug("SUICIDE MODE : BOTTOM PLAYER NO VARO BAKI");
                    Log.e("SUICIDE_MODE", "      5555555555555555555      ");
                    // Before two bids exist, "k-14" forces a bid of 4, a base below 4 drops to 0,
                    // and a base of 4 or more is kept.
                    if (leftHand.contains("k-14")) {
                        pointsA = 4;
                    } else if (pointsA < 4) {
                        Log.e("SUICIDE_MODE", "      66666666666666666      " + pointsA);
                        DebugLog.logDebug("SUICIDE MODE : TOP PLAYER BID < 4");
                        pointsA = 0;
                        isPaused = true;
                    }
                }
            }

            // isPaused is set for any final bid of zero, whichever branch produced it.
            if (pointsA == 0) {
                isPaused = true;
            }
            bidMap.put("toprobotbid", pointsA);
        }

        DebugLog.logDebug("FINAL TOP ROBOT BID **************** " + pointsA);

        if (bidMade) {
            heartsScoreText.setText(getString(R.string.zero));
            pulseTextScale(heartsScoreText);
        } else {
            // The cast truncates, so a computed 3.7 is shown and announced as 3.
            heartsScoreText.setText(String.valueOf((int) pointsA));
            pulseTextScale(heartsScoreText);
        }
        // The label text is read back from the score view so the spoken bid always matches what is
        // displayed.
        topRobotBid = heartsScoreText.getText().toString();
        bidLabelLeft.bringToFront();
        bidLabelLeft.setVisibility(View.VISIBLE);
        bidLabelLeft.setText(String.format("I Bid %s", topRobotBid));

        DebugLog.logDebug("same-top" + pointsA + " " + bidMap.size() + " " + isPaused + " " + isPaused);
        DebugLog.logDebug("same-top timedelay ::" + animationDuration + "::handler::" + uiHandler);
        Random delayRandom = new Random();
        int randomIndex = delayRandom.nextInt(bidDelayMs.length);
        int delayTime = bidDelayMs[randomIndex];

        if (uiHandler != null) {
            uiHandler.postDelayed(() -> {
                // Fewer than four entries means a seat still has to bid, so control moves on to
                // the right robot.
                if (bidMap.size() != 4) {
                    placeRightRobotBid();
                } else {
                    bidLabelRight.setVisibility(View.GONE);
                    bidLabel.setVisibility(View.GONE);
                    bidLabelLeft.setVisibility(View.GONE);
                    bidStatusText.setVisibility(View.GONE);
                    playRightTurn();
                }
            }, delayTime);
        }
    }



    /**
     * Builds the main-looper handler that turns integer message codes into table actions. The
     * callback returns false, so Handler's own handleMessage also runs after each case.
     */
    private void initUiHandler() {
        uiHandler = new Handler(Looper.getMainLooper(), msg -> {
            switch (msg.what) {

                case 1116:
                    showBidDialog();
                    break;
                // Clears the bid labels and the bottom card row, resets game state and moves the
                // dealer on.
                case 1114:
                    bidStatusText.setVisibility(View.GONE);
                    bidLabel.setVisibility(View.GONE);
                    bidLabelRight.setVisibility(View.GONE);
                    bidLabelLeft.setVisibility(View.GONE);
                    bottomCardLayout.removeAllViews();
                    bottomCardLayout.removeAllViewsInLayout();
                    resetGameState();
                    startCardDealing(advanceDealerTurn() % 5);
                    break;
                // Resumes play the same way a new round does after its countdown.
                case 1115: {
                    bonusPending = false;
                    if (AppData.bonusTimerActive) {
                        startBonusCountdown(AppData.bonusTimeLeft);
                    } else {
                        resetTimerUi();
                    }
                    break;
                }
                case 10666: {
                    Log.e("collectMagicVideo", "initHandler: " + alertHelper.magicBoxVideo);
                    // avatarGroup is shown only while magicDialog is open and the rewarded video
                    // has loaded; 10777 hides it again.
                    if (magicDialog != null && magicDialog.isShowing() && alertHelper.magicBoxVideo) {
                        Log.e("collectMagicVideo", "initHandler: 11111" + alertHelper.magicBoxVideo);
                        DebugLog.logDebug("Playing *********** setText .................");
                        avatarGroup.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 10777: {
                    Log.e("collectMagicVideo", "initHandler: 222222" + alertHelper.magicBoxVideo);
                    if (magicDialog != null && magicDialog.isShowing()) {
                        avatarGroup.setVisibility(View.GONE);
                    }
                    break;
                }
                // Refreshes the centre chip display from the stored chip count.
                case 11000:
                    centerText.setText(String.valueOf(PreferenceManager.formatChips(PreferenceManager.getChips())));
                    break;


                // Re-enables the table and runs the five-second countdown for a new round.
                case 3333:
                    DebugLog.logDebug("_GAME NEW_ROUND MESSAGRrecieve");
                    tableFrame.setEnabled(true);
                    this.startStrip.setVisibility(View.VISIBLE);
                    startRoundCountdown(false);
                    break;

                case 4444: {
                    DebugLog.logDebug("_GAME CONTINUE MESSAGR : RECIEVED");
                    // The new game restarts at stage 1 with points cleared and chips reloaded from
                    // preferences.
                    this.biddingStage = 1;
                    tableFrame.setEnabled(true);
                    this.startStrip.setVisibility(View.VISIBLE);
                    DebugLog.logDebug("bot amount  result 666 PreferenceManager.GetChips()>> " + PreferenceManager.getChips());
                    chipsText.setText(String.valueOf(PreferenceManager.getChips()));
                    pointText.setText(String.valueOf(0));
                    // Integer division by 4, for example 400 becomes 100; each 4444 message
                    // divides the stored amount again.
                    botBidAmount /= 4;
                    DebugLog.logDebug("bot amount  result 666 >> " + botBidAmount);
                    this.botValueText = String.valueOf(botBidAmount);
                    DebugLog.logDebug("bot amount  result 555 >> " + this.botValueText);
                    // Clears the shared AppData.tasks list before the new game starts.
                    AppData.tasks.clear();
                    emojiImageView.setVisibility(View.GONE);
                    refreshStats();
                    startRoundCountdown(true);

                    bidPanel.setVisibility(View.GONE);
                    avatarView.setVisibility(View.GONE);

                    if (AppData.bonusTimerActive) {
                        startBonusCountdown(AppData.bonusTimeLeft);
                    } else {
                        resetTimerUi();
                    }
                    break;
                }
                case 10111:
                    Log.e("PlayingOverTest", "    ForNewRoundAdd   Init Message    ");
                    tableFrame.setEnabled(true);
                    DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...333");
                    openWinnerOrScoreScreen(false);
                    break;
                // Clears bidRound2 before the activity finishes.
                case 5555:
                    Log.e("BackToLobby", "   GAME_FINISH  ");
                    bidRound2 = 0;
                    MainActivity.this.finish();
                    break;
                case 11100: {
                    DebugLog.logDebug("_GAME MagicVideoRewarded MESSAGR : RECIEVED");
                    leftArrowImage.setEnabled(false);

                    // Rewarded video doubles the current bonus
                    long rewardAmount = bonusTimes[PreferenceManager.getPlayingBonusCollectCount()] * 2L;

                    // The reward animates from the collectVideoText position to the bottomArrowImage
                    // position, using coordinates relative to each view's parent.
                    animateMagicPath(collectVideoText, rewardAmount, false,
                            (int) collectVideoText.getX(),
                            (int) collectVideoText.getY(),
                            (int) bottomArrowImage.getX(),
                            (int) bottomArrowImage.getY());
                    // The collect count cycles 0, 1, 2, 3, then back to 0. The reward is read
                    // before the update and the next countdown after it; for example, count 1 pays
                    // bonusTimes[1] × 2, then waits turnTimeouts[2], 180000 ms.
                    if (PreferenceManager.getPlayingBonusCollectCount() < 3) {
                        PreferenceManager.setPlayingBonusCollectCount(
                                PreferenceManager.getPlayingBonusCollectCount() + 1
                        );

                        DebugLog.logDebug("Rate Us popUP " + PreferenceManager.isRated());

                    } else {
                        PreferenceManager.setPlayingBonusCollectCount(0);
                    }
                    startBonusCountdown(turnTimeouts[PreferenceManager.getPlayingBonusCollectCount()]);

                    break;
                }
                // Re-enables the three reward views only while a magicDialog reference exists.
                case 1117:
                    DebugLog.logDebug("_GAME MagicVideoRewarded MESSAGR : RECIEVED MainActivity");
                    if (magicDialog != null) {
                        leftArrowImage.setEnabled(true);
                        collectText.setEnabled(true);
                        collectVideoText.setEnabled(true);
                    }
                    break;


            }
            return false;
        });

    }


    /**
     * Plays the card at widthIndex of bottomHand2: records it in playedCards and trickCards, makes
     * its suit the current suit, removes it from the hand, redraws and locks the hand, then after
     * collectDelayMs passes the turn to the left seat or resolves the trick.
     */
    private void playCard(int widthIndex) {

        tableController.playThrowCard();
        bottomCardView3.setBackgroundResource(getCardDrawableId(bottomHand2.get(0)));
        // The card is read three times before it is removed, so the index still points at it here.
        playedCards.add(bottomHand2.get(widthIndex));
        tableCards.add(bottomHand2.get(widthIndex));
        currentSuit = getCardSuit(bottomHand2.get(widthIndex));

        AnimationSet thrownCardAnim = new AnimationSet(true);
        RotateAnimation rotateThrow = new RotateAnimation(0.f, 0.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateThrow.setStartOffset(50);
        rotateThrow.setDuration(animDuration - 50);
        rotateThrow.setFillAfter(false);
        thrownCardAnim.addAnimation(rotateThrow);
        thrownCardAnim.addAnimation(rotateThrow);
        thrownCardAnim.setFillAfter(false);
        if (bottomHand2.size() >= widthIndex) {
            bottomHand2.remove(widthIndex);
        }
        bottomCardView3.bringToFront();
        bottomCardView3.setVisibility(View.VISIBLE);
        bottomCardView3.startAnimation(thrownCardAnim);
        // Tags this trick entry with its seat so bidList stays parallel to trickCards.
        bidList.add("bottom");
        redrawPlayerCards("bottom", bottomHand2);
        // Locks the bottom cards so a second tap cannot play again before advanceTurn re-enables
        // them.
        disableViews(bottomCards);
        int timedelay = pickRandomBidStepB();
        DebugLog.logDebugTagged(logTag, "collect card animation time timedelay::" + animationDuration);
        // For example a bottom card that makes three on the table lets the left seat throw next,
        // while one that makes four resolves the trick.
        if (tableCards.size() != 4) {
            if (uiHandler != null) {
                uiHandler.postDelayed(() -> {
                    leftPlayerThrow();
                    bottomAvatarFrame.clearAnimation();
                    bottomAvatarFrame.setVisibility(View.GONE);
                }, timedelay);
            }
        } else {
            try {
                DebugLog.logDebugTagged(logTag, "collect card animation time 66 timedelay::" + animationDuration);
                if (uiHandler != null) {
                    uiHandler.postDelayed(() -> {
                        onTrickWon(tableCards);
                        bottomAvatarFrame.clearAnimation();
                        bottomAvatarFrame.setVisibility(View.GONE);
                    }, timedelay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * NORMAL mode goes to showBlindSeeCard; every other mode, and a null gameMode, goes to
     * animateBottomCards.
     */
    private void chooseRobotMove() {
        if (gameMode != null && gameMode.equalsIgnoreCase("NORMAL")) {
            showBlindSeeCard();
        } else {
            animateBottomCards();
        }
    }


    /**
     * Flies the card view at index from its screen position to centerLayout while turning it 180
     * degrees over dealDuration (800 ms), then hides it when the flight ends.
     */
    private void flyCardToPile(final int index) {
        AnimationSet thrownFlyGraphic = new AnimationSet(true);
        dealStartX = getScreenX(bottomCardImages[index]);
        dealEndX = getAbsoluteLeft(centerLayout);
        dealStartY = getScreenY(bottomCardImages[index]);
        dealEndY = getAbsoluteTop(centerLayout);

        // The x offset comes from the layout's height minus a fifth of it (200 px gives 160) and
        // the y offset from a quarter of its width, both added to the raw position difference.
        TranslateAnimation translate = new TranslateAnimation(0, (float) dealEndX - dealStartX + (centerLayout.getHeight() - centerLayout.getHeight() / 5), 0, (float) dealEndY - dealStartY + centerLayout.getWidth() / 4);
        translate.setInterpolator(new LinearInterpolator());
        translate.setFillAfter(false);
        translate.setDuration(dealDuration);
        RotateAnimation rotate = new RotateAnimation(0.f, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(false);
        rotate.setDuration(dealDuration);
        thrownFlyGraphic.addAnimation(rotate);
        thrownFlyGraphic.addAnimation(translate);
        thrownFlyGraphic.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Each card's flight start plays the deal sound, whose return value is kept in
                // dealerSeat2.
                dealerSeat2 = tableController.playDealtCard();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomCardImages[index].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Shown and raised before animating because the end listener hides it again.
        bottomCardImages[index].setVisibility(View.VISIBLE);
        bottomCardImages[index].bringToFront();
        bottomCardImages[index].startAnimation(thrownFlyGraphic);
    }


    /**
     * Starts the bottom seat's part of a trick and picks one of four cases from trickCards and
     * bottomHand2 sizes: open trick with several cards waits for a tap, a full trick is resolved,
     * and a lone last card is played automatically.
     */
    private void advanceTurn() {
        if (animationFinished) {
            for (int i = 0; i < bottomCards.length; i++) {
                blinkThrowCard(false, i);
                animationFinished = false;
            }
        }
        canPlayCard = true;
        // The turn notice shows only while the trick is open and cardsDealt is under 12, and only
        // when isAdsDisabled returns false.
        if (tableCards.size() != 4 && cardsDealt < 12) {
            if (!isAdsDisabled()) {
                showTurnNotification();
            }
        }
        DebugLog.logDebug(">>>>>>>> HHHHHHHHHHHH uttercard >> " + tableCards + " bottomarraycard >> " + bottomHand2);
        // Normal interactive turn: vibration, sound and pulse mark it, and the bottom cards become
        // tappable until playCard locks them again.
        if (tableCards.size() != 4 && bottomHand2.size() > 1) {
            vibrateIfEnabled();
            tableController.playUserTurns();
            currentPlayer = SEQUENCE_ONE;
            DebugLog.logDebug("__UTTARCARD ADDED WINNER CALL Myturn " + currentPlayer);
            setCardsEnabled(bottomCards);
            bottomAvatarFrame.setVisibility(View.VISIBLE);
            bottomAvatarFrame.startAnimation(pulseAnimation);
        } else if (tableCards.size() == 4 && bottomHand2.size() >= 1) {
            try {
                DebugLog.logDebugTagged(logTag, "collect card animation time 55 timedelay::" + animationDuration);
                if (uiHandler != null) {
                    uiHandler.postDelayed(() -> {
                        onTrickWon(tableCards);
                        tableCards.clear();
                        bidList.clear();
                    }, 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bottomHand2.size() == 1) {
            currentPlayer = SEQUENCE_ONE;
            if (uiHandler != null) {
                uiHandler.postDelayed(() -> {
                    playCard(0);
                }, 900);
            }
        } else if (tableCards.size() == 4 && bottomHand2.size() == 0) {
            try {
                DebugLog.logDebugTagged(logTag, "collect card animation time 44 timedelay::" + animationDuration);
                if (uiHandler != null) {
                    uiHandler.postDelayed(() -> {
                        onTrickWon(tableCards);
                        bottomAvatarFrame.clearAnimation();
                        bottomAvatarFrame.setVisibility(View.GONE);
                    }, 350);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @SuppressLint("DefaultLocale")
    private void refreshStats() {
        gameReady = false;
        if (biddingStage >= 2) {
            DebugLog.logDebug("Mode Type in Initialize " + modeText.getText().toString());
            if (!modeText.getText().toString().equalsIgnoreCase("SOLO")) {
                DebugLog.logDebug("Mode Type not solo");
                bidPanel.setEnabled(true);
                bidPanel.setVisibility(View.VISIBLE);
                bidPanel.setAlpha(1.0f);
            } else {
                DebugLog.logDebug("Mode Type solo");
                avatarView.setEnabled(true);
                avatarView.setVisibility(View.VISIBLE);
                avatarView.setAlpha(1.0f);
            }
            emojiImageView.setVisibility(View.GONE);
            if (AppData.tasks.size() > 0) {
                pointsText.setText(String.format("%d", AppData.tasks.get(AppData.tasks.size() - 1).getTeamGTPoint()));
                redGreenTotal.setText(String.format("%d", AppData.tasks.get(AppData.tasks.size() - 1).getTeamRTPoint()));
                teamGreenBag.setText(String.format("%d", AppData.tasks.get(AppData.tasks.size() - 1).getTeamGTBag()));
                bagsText.setText(String.format("%d", AppData.tasks.get(AppData.tasks.size() - 1).getTeamRTBag()));
            }
        }
        resetGameState();
    }


    /**
     * Lets the left robot throw after holdTime: it picks a card, adds it to the trick, animates it
     * from the left seat and then schedules completeBidding; if the trick is already full it
     * resolves the trick instead.
     */
    private void leftPlayerThrow() {
        if (!isDealt) {
            leftPanel.setVisibility(View.GONE);
        } else {
            leftPanel.setVisibility(View.VISIBLE);
        }
        refreshSeatViews();
        if (tableCards.size() != 4) {
            bottomCardView2.setVisibility(View.VISIBLE);
            bottomCardView2.startAnimation(pulseAnimation);
            holdTime = 1500;
        } else {
            holdTime = 350;
        }
        Log.e("sam carter", "left card throw holdTime" + holdTime);
        if (uiHandler != null) {
            uiHandler.postDelayed(() -> {
                Log.e("sam carter", "left card throw");
                // Checked again inside the delay, because the trick can change during the wait.
                if (tableCards.size() != 4) {
                    tableController.playThrowCard();
                    currentPlayer = SEQUENCE_TWO;
                    DebugLog.logDebug("__UTTARCARD ADDED WINNER CALL leftTurn " + currentPlayer);
                    String culled;
                    DebugLog.logDebug("__UTTARCARD ADDED modetxt.getText().toString() " + modeText.getText().toString());
                    DebugLog.logDebug("__UTTARCARD ADDED AppData.SOLO SOLO");
                    // A single remaining card is thrown without asking RobotPlayer; otherwise SOLO
                    // mode uses pickSoloCard and other modes use pickCard.
                    if (modeText.getText().toString().equalsIgnoreCase("SOLO")) {
                        if (bottomHand.size() == 1) {
                            culled = bottomHand.get(0);
                        } else {
                            culled = bidCalculator.pickSoloCard(bottomHand);
                        }
                    } else {
                        if (bottomHand.size() == 1) {
                            culled = bottomHand.get(0);
                        } else {
                            culled = bidCalculator.pickCard(bottomHand);
                        }
                    }
                    tableCards.add(culled);
                    bidList.add("left");
                    // Only the first card of a trick sets the led suit.
                    if (currentSuit.equals("N")) {
                        currentSuit = getCardSuit(culled);
                        DebugLog.logDebug("currentcolor left " + currentSuit);
                    }
                    DebugLog.logDebug("123454332424 left" + tableCards + " " + tableCards.get(tableCards.size() - 1) + " " + CardPicker.trumpState);
                    // The first "k" card thrown while CardPicker.trumpState is 0 raises it to 1
                    // and plays the deal animation, so later "k" cards do not repeat it.
                    if (tableCards.size() > 0 && tableCards.get(tableCards.size() - 1).contains("k")) {
                        if (CardPicker.trumpState == 0) {
                            CardPicker.trumpState++;
                            playDealAnimation();
                            DebugLog.logDebug("??????????????????>>>>>>  left  " + CardPicker.trumpState);
                        }
                    }
                    AnimationSet anim = new AnimationSet(true);
                    RotateAnimation rotation = new RotateAnimation(0.f, -90.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotation.setDuration(animDuration);
                    rotation.setFillAfter(false);
                    anim.addAnimation(rotation);
                    // Moves by the offset between avatarView2 and bidPileImage while turning -90
                    // degrees, both over animDuration.
                    TranslateAnimation translate = new TranslateAnimation(0, getAbsoluteLeft(avatarView2) - getAbsoluteLeft(bidPileImage), 0, getAbsoluteTop(avatarView2) - getAbsoluteTop(bidPileImage));
                    translate.setDuration(animDuration);
                    translate.setFillAfter(false);
                    anim.addAnimation(rotation);
                    anim.addAnimation(translate);
                    anim.setFillAfter(false);
                    // The listener on the set's second entry receives the thrown card.
                    anim.getAnimations().get(1).setAnimationListener(new PlayerBackgroundAnimationListener(this, culled));
                    // Removed by value, so the first matching entry in the left hand is taken.
                    if (bottomHand.size() > bottomHand.indexOf(culled))
                        bottomHand.remove(culled);
                    disableViews(leftCards);
                    redrawPlayerCards("left", bottomHand);
                    // With bonusPending the card is placed face up on avatarView2 with no flight;
                    // otherwise leftPlayedCard runs the flight.
                    if (bonusPending) {
                        avatarView2.setBackgroundResource(getCardDrawableId(culled));
                        avatarView2.bringToFront();
                        avatarView2.setVisibility(View.VISIBLE);
                    } else {
                        leftPlayedCard.setVisibility(View.VISIBLE);
                        leftPlayedCard.setBackgroundResource(getCardDrawableId(culled));
                        leftPlayedCard.startAnimation(anim);
                    }

                    if (uiHandler != null) {
                        // A zero delay still runs completeBidding in a later handler message,
                        // after this runnable has returned.
                        uiHandler.postDelayed(() -> {
                            playTopRobotTurn();
                            bottomCardView2.setVisibility(View.GONE);
                            bottomCardView2.clearAnimation();
                        }, 0);
                    }
                } else {
                    try {
                        DebugLog.logDebugTagged(logTag, "collect card animation time 11 timedelay::" + animationDuration);
                        if (uiHandler != null) {
                            uiHandler.postDelayed(() -> {
                                onTrickWon(tableCards);
                                bottomCardView2.setVisibility(View.GONE);
                                bottomCardView2.clearAnimation();
                            }, 350);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, holdTime);
        }
    }


    private void buildHandViews() {
        // Rebuilds the bottom hand row: one ImageView per bottomCards slot at a scaled 120 x 165
        // size, each after the first overlapping its neighbour by a third of its width (120 px
        // gives -40), all locked until a turn enables them.
        bottomCardLayout.removeAllViews();
        LinearLayout.LayoutParams cardParams2;
        int itemWidth = alertHelper.scaleWidth(120);
        int itemHeight = alertHelper.scaleHeight(165);
        cardWidth = itemWidth;
        cardHeight = itemHeight;

        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) bottomCardLayout.getLayoutParams();
        params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params3.leftMargin = alertHelper.scaleWidth(200);
        params3.gravity = Gravity.BOTTOM;

        int i = 0;
        // bottomCards must already be allocated, since its length sets how many views are made.
        while (i < bottomCards.length) {
            if (i == 0) {
                cardParams2 = new LinearLayout.LayoutParams(itemWidth, itemHeight);

            } else {
                cardParams2 = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                cardParams2.leftMargin = -(itemWidth / 3);
            }

            cardParams2.gravity = Gravity.BOTTOM;

            DebugLog.logDebug("the value of jj and i 0 " + i);

            try {
                // The negative bottom margin pushes each card partly below the layout's bottom
                // edge.
                cardParams2.bottomMargin = -alertHelper.scaleHeight(15);
                bottomCards[i] = new ImageView(getApplicationContext());
                bottomCards[i].setLayoutParams(cardParams2);
                bottomCards[i].setRotation(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-empty VIP card choice gets its own back image; otherwise the default card back
            // is used.
            if (!PreferenceManager.getVipStoreCards().isEmpty()) {
                loadCardOrTableImage(true, bottomCards[i], "Card");
            } else {
                bottomCards[i].setBackgroundResource(R.drawable.bkg_card);
            }
            // Taps go to this activity's onClick, which is why each view is locked until the
            // bottom seat's turn.
            bottomCards[i].setOnClickListener(this);
            bottomCardLayout.addView(bottomCards[i]);
            i++;
        }
        FrameLayout.LayoutParams params4th = (FrameLayout.LayoutParams) leftRoboLayout.getLayoutParams();
        params4th.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params4th.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        leftRoboLayout.removeAllViews();

        disableViews(bottomCards);
    }


    /**
     * Works out the left robot's bid from bottomHand and the game mode, stores it in bidMap, shows
     * it, and after a random delay from bidDelayMs either continues bidding or ends it once four
     * bids exist.
     */
    private void placeLeftBid() {
        DebugLog.logDebug("Place Bid : LEFT ROBOTBIDTURN ");
        Random rand = new Random();
        int offset = rand.nextInt(bidDelayMs.length);
        int robotBidDefaultAnimDuration = bidDelayMs[offset];
        // A blind-nil hand in NORMAL mode bids zero at once and sets cardsCollected instead of
        // estimating.
        if (isBlindNil(bottomHand) && gameMode != null && gameMode.equalsIgnoreCase("NORMAL")) {
            cardsCollected = true;
            bidMap.put("leftrobotbid", 0.0);
        } else {
            // Starts from playerBidTotal's estimate; culled lists the hand's "k" cards as returned
            // by getRanksOfSuit.
            animationScale = playerBidTotal(bottomHand);
            ArrayList<Integer> culled = bidCalculator.getRanksOfSuit("k", bottomHand);
            DebugLog.logDebug("Place Bid : leftRobotbidTurn " + culled.size() + " leftRobotBid " + animationScale);
            // Once two bids exist in NORMAL mode the bid is capped so it plus partnerBid stays at
            // most 13, for example an estimate of 6 with partner 9 becomes 4.
            if (bidMap.size() >= 2 && gameMode != null && gameMode.equalsIgnoreCase("normal")) {
                if (animationScale + partnerBid > 13) {
                    animationScale = 13 - partnerBid;
                }
            }
            if (animationScale == 0 && gameMode != null && gameMode.equalsIgnoreCase("MIRROR")) {
                greenBonus100Flag = true;
            } else if (gameMode != null && gameMode.equalsIgnoreCase("WHIZ")) {
                if (bottomHand.contains("k-14") || animationScale >= culled.size()) {
                    DebugLog.logDebug("Place Bid : Condition 1 leftRobotBisTurn");
                    animationScale = culled.size();
                } else if (culled.size() > 1 && ((animationScale / (double) culled.size()) * 100) > 45.0) {
                    DebugLog.logDebug("Place Bid : Condition 2 leftRobotBisTurn");
                    animationScale = culled.size();
                } else {
                    DebugLog.logDebug("Place Bid : Condition 3 leftRobotBisTurn " + (((animationScale / (double) culled.size()) * 100) > 45.0) + " value " + ((animationScale / (double) culled.size()) * 100));
                    animationScale = 0;
                    greenBonus100Flag = true;
                }
            } else if (gameMode != null && gameMode.equalsIgnoreCase("SUICIDE")) {
                if (bidMap.size() >= 2) {
                    if (partnerBid > 0) {
                        greenBonus100Flag = true;
                        animationScale = 0;
                    } else if (animationScale < 4) {
                        animationScale = 4;
                    }
                } else if (bidMap.size() < 2) {
                    if (bottomHand.contains("k-14")) {
                        animationScale = 4;
                    } else {
                        if (animationScale < 4) {
                            animationScale = 0;
                            greenBonus100Flag = true;
                        }
                    }
                }
            }
            // Whatever mode produced it, a final bid of zero sets greenBonus100Flag.
            if (animationScale == 0) {
                greenBonus100Flag = true;
            }
            bidMap.put("leftRobotBid", animationScale);
        }
        if (cardsCollected) {
            bidText.setText(getString(R.string.zero));
            pulseTextScale(bidText);
        } else {
            bidText.setText(String.valueOf((int) animationScale));
            pulseTextScale(bidText);
        }
        bidLabel.bringToFront();
        bidLabel.setVisibility(View.VISIBLE);
        // The label reuses the text just set, so it shows zero for a blind-nil bid.
        bidLabel.setText(String.format("I Bid %s", bidText.getText()));
        DebugLog.logDebug("same data" + animationScale + " " + bidMap.size() + " " + greenBonus100Flag + " " + cardsCollected);
        if (uiHandler != null) {
            uiHandler.postDelayed(() -> {
                // Fewer than four bids continue the round; the fourth hides every bid label and
                // finishes bidding.
                if (bidMap.size() != 4) {
                    placeTopRobotBid();
                } else {
                    bidStatusText.setVisibility(View.GONE);
                    bidLabel.setVisibility(View.GONE);
                    bidLabelLeft.setVisibility(View.GONE);
                    bidLabelRight.setVisibility(View.GONE);
                    playTopRobotTurn();
                }
            }, robotBidDefaultAnimDuration);
        }
    }


    /**
     * Sends ten pairs of coins from startView toward endView and, outside SOLO, toward otherEnd,
     * each coin on its own ValueAnimator along precomputed points.
     */
    private void animateCoins(View startView, View endView, View otherEnd) {

        tableController.playMagicCollect();

        int deviceHeight;
        int startX = getAbsoluteLeft(startView);
        int startY = getAbsoluteTop(startView);
        int targetX = getAbsoluteLeft(endView);
        int targetY = getAbsoluteTop(endView);

        binding.coinLayer.setVisibility(View.VISIBLE);

        ImageView[] imageViewLeft = new ImageView[10];
        ImageView[] imageViewRight = new ImageView[10];
        deviceHeight = AppData.screenHeightPx;
        // Coin size scales 50 px against a 1280 px reference height, for example a 1920 px screen
        // gives 75 px coins.
        deviceHeight = (50 * deviceHeight) / 1280;
        ViewGroup.LayoutParams params2 = new FrameLayout.LayoutParams(deviceHeight,
                deviceHeight);
        for (int i = 0; i < 10; i++) {
            imageViewLeft[i] = new ImageView(this);
            imageViewLeft[i].setBackgroundResource(R.drawable.ic_coin);
            imageViewRight[i] = new ImageView(this);
            imageViewRight[i].setBackgroundResource(R.drawable.ic_coin);
            binding.coinLayer.addView(imageViewLeft[i], params2);
            binding.coinLayer.addView(imageViewRight[i], params2);
            imageViewLeft[i].setVisibility(View.INVISIBLE);
            imageViewRight[i].setVisibility(View.INVISIBLE);
        }
        PointF[] leftPointArray = null;
        PointF[] rightPointArray = null;
        // SOLO builds only the left path and leaves rightPointArray null; other modes build a
        // second path to otherEnd, and both calls pass targetY as the last argument.
        if (gameMode.equalsIgnoreCase("SOLO")) {
            leftPointArray = buildThrowPoints(startX, startY, targetX, targetY, targetY);
        } else {
            int target2X = getAbsoluteLeft(otherEnd);
            int target2Y = getAbsoluteTop(otherEnd);
            leftPointArray = buildThrowPoints(startX, startY, targetX, targetY, targetY);
            rightPointArray = buildThrowPoints(startX, startY, target2X, target2Y, targetY);
        }
        for (int i = 0; i < 10; i++) {
            ValueAnimator cardAnimator = ValueAnimator.ofFloat(0F, 1F);

            cardAnimator.setDuration(1200);
            // Coins start 70 ms apart, so the tenth starts at 630 ms and, with 1200 ms each, all
            // finish by 1830 ms.
            cardAnimator.setStartDelay(i * 70);

            // Posting to the view defers the movement until after the view has been queued for
            // layout; each runnable gets the animator, both coin arrays, the coin index and both
            // point arrays.
            imageViewLeft[i].post(new CardMoveRunnable(this, cardAnimator, imageViewLeft, i, imageViewRight, leftPointArray, rightPointArray));
        }
    }


    /**
     * Returns PreferenceManager.appInForeground unchanged.
     */
    private boolean isAdsDisabled() {
        return PreferenceManager.appInForeground;
    }

    /**
     * Loads the badge image from badgeUrl with disk caching and no memory cache. Only when loading
     * succeeds does it reveal the ring and badge views and start the ring animation, so a failed
     * load leaves both views as they were.
     */
    private void loadVipBadge(ImageView imageViewVipBackgroundRing, ImageView imageViewVipBadge, String badgeUrl) {
        Glide.with(getApplicationContext()).load(badgeUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).apply(RequestOptions.skipMemoryCacheOf(true)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> implement, DataSource dataSource, boolean z) {
                imageViewVipBackgroundRing.setVisibility(View.VISIBLE);
                imageViewVipBadge.setVisibility(View.VISIBLE);
                // Builds a looping 20-frame animation at 300 ms per frame, a 6000 ms cycle. Frames
                // are looked up by name, vip_badge_ring_anim_1 through vip_badge_ring_anim_20, so
                // every one of those drawables has to exist.
                AnimationDrawable ringAnim = new AnimationDrawable();
                for (int i = 1; i <= 20; i++) {
                    int res = getResources().getIdentifier("vip_badge_ring_anim_" + i, "drawable", getPackageName());
                    ringAnim.addFrame(getResources().getDrawable(res), 300);
                }
                ringAnim.setOneShot(false);

                imageViewVipBackgroundRing.setBackground(ringAnim);
                // Starting is posted to the view's queue, so it runs on a later pass of the UI
                // thread, after the new background is attached.
                imageViewVipBackgroundRing.post(ringAnim::start);
                // Returning false lets Glide go on and place the loaded badge into
                // imageViewVipBadge.
                return false;
            }
        }).into(imageViewVipBadge);
    }



    /**
     * Chooses the stored card image URL when shouldOverride is true and the table image URL
     * otherwise, then loads it into imageView with disk caching and memory caching skipped.
     */
    private void loadCardOrTableImage(boolean shouldOverride, ImageView imageView, String customURL) {
        DebugLog.logDebugTagged(logTag, "onDownloadComplete:    override or not card url ::" + PreferenceManager.getVipStoreCardsLoadUrl());
        DebugLog.logDebugTagged(logTag, "onDownloadComplete:    override or not table url ::" + PreferenceManager.getVipStoreTableLoadUrl());
        String url = "";
        if (shouldOverride) {
            url = PreferenceManager.getVipStoreCardsLoadUrl();
        } else {
            url = PreferenceManager.getVipStoreTableLoadUrl();
        }
        Glide.with(getApplicationContext())
                .load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, so Glide handles the result and the target on
                    // its own; the listener only observes.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object obj, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                }).into(imageView);
    }


    /**
     * Loads the stored background URL into binding.backgroundImage, but only when a background
     * image path has been saved.
     */
    private void loadBackgroundImage() {
        DebugLog.logDebugTagged(logTag, "onDownloadComplete:    override or not background image url ::" + PreferenceManager.getVipStoreThemeLoadUrl() + " :: " + PreferenceManager.getVipStoreTheme());

        if (!PreferenceManager.getVipStoreTheme().isEmpty()) {
            Glide.with(getApplicationContext())
                    .load(PreferenceManager.getVipStoreThemeLoadUrl())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object obj, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    }).into(binding.backgroundImage);
        }
    }


    /**
     * Rebuilds the free-chip dialog from scratch every time, after closing any earlier instance so
     * that two never stack.
     */
    private void showMagicBoxDialog() {
        if (magicDialog != null) {
            if (magicDialog.isShowing()) {
                PreferenceManager.dismissDialog(magicDialog);
            }
            magicDialog = null;
        }

        // Full-screen AppTheme dialog without a title, opened with the MagicBoxShow window
        // animation.
        magicDialog = new Dialog(this, R.style.AppTheme);
        /**
         * The Binding dialog.
         */
        MagicDialogBaseBinding bindingDialog =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.magic_collet_dialoge, null, false);
        magicDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        magicDialog.setContentView(bindingDialog.getRoot());
        magicDialog.setCancelable(true);
        Objects.requireNonNull(magicDialog.getWindow()).getAttributes().windowAnimations = R.style.MagicBoxShow;
        bottomArrowImage = magicDialog.findViewById(R.id.magic_chip);
        centerText = magicDialog.findViewById(R.id.userchips);
        collectText = magicDialog.findViewById(R.id.collect_text);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.komikax);
        collectText.setTypeface(typeface);
        collectVideoText = magicDialog.findViewById(R.id.btn_collectVideo);
        videoChipsText = magicDialog.findViewById(R.id.video_chips);
        leftArrowImage = magicDialog.findViewById(R.id.btn_close_magic);
        leftArrowImage.setEnabled(true);
        avatarGroup = magicDialog.findViewById(R.id.watch_video_grp);
        // The watch-video option is shown only when Dashboard's ad manager exists, reports loaded,
        // and alertHelper says a video is ready.
        avatarGroup.setVisibility(Dashboard.videoAdManager != null && Dashboard.videoAdManager.loaded && alertHelper.magicBoxVideo ? View.VISIBLE : View.GONE);
        centerText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));
        // The reward comes from the current collect level. If that entry were 500, the button
        // would read "Collect 500" and the video option would show 1000.
        long collectionReward = bonusTimes[PreferenceManager.getPlayingBonusCollectCount()];//COLLECT VALUE
        String rewardValue = Long.toString(collectionReward);
        collectText.setText(getResources().getString(R.string.Collect) +
                " " + rewardValue);
        videoChipsText.setText(String.valueOf(collectionReward * 2));
        collectText.setEnabled(true);
        collectVideoText.setEnabled(true);
        boardLayout2 = magicDialog.findViewById(R.id.clRoot);
        // Adds one hidden chip image per slot to the dialog root, presumably for animateCoins to
        // move later; the old images belong to the dismissed dialog.
        for (int index = 0; index < chipIcons.length; index++) {
            chipIcons[index] = new ImageView(this);
            chipIcons[index].setBackgroundResource(R.drawable.freechips_icn);
            boardLayout2.addView(chipIcons[index]);
            chipIcons[index].setVisibility(View.GONE);
        }
        // Shared by the collect and close buttons. Down records the button's bounds in parent
        // coordinates, Move or Cancel marks the press as cancelled, and Up runs the action after
        // the press animation. It always returns false, so the event is never consumed.
        final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View touchedView, MotionEvent event) {
                // A 1000 ms debounce: a touch sequence that starts within a second of the last
                // accepted tap is ignored completely.
                if (SystemClock.elapsedRealtime() - lastClickTime2 < 1000) {
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //fire animation with fade in and out
                    isCancelled = false;
                    alertHelper.animateClick(touchedView);
                    // Saved in the parent's coordinates so that Move events, once offset by
                    // getLeft and getTop, can be checked against it.
                    touchBounds = new Rect(touchedView.getLeft(), touchedView.getTop(),
                            touchedView.getRight(), touchedView.getBottom());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    alertHelper.animateTouchCancel(touchedView);
                    if (tableController != null) {
                        tableController.playButtonClick();
                    }
                    // The debounce clock is reset on every Up, including cancelled presses.
                    lastClickTime2 = SystemClock.elapsedRealtime();

                    // isCancelled is a field shared by both buttons, and a new Down clears it
                    // again.
                    if (isCancelled) {
                        DebugLog.logDebug("Cancelled.......!");
                    } else {
                        // The action waits alertHelper.animDuration so the release animation can
                        // finish first.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (touchedView == collectText) {
                                    collectText.setEnabled(false);
                                    collectVideoText.setEnabled(false);
                                    // This reads the index before it is advanced, so the reward
                                    // paid and the reward shown in the dialog are the same.
                                    long reward = bonusTimes[PreferenceManager.getPlayingBonusCollectCount()];
                                    Log.e("CHECK_FIREBASE", " MainACtivity EVENT "
                                            + reward + " (" + formatTime(turnTimeouts[PreferenceManager.getPlayingBonusCollectCount()]) + ")");
                                    alertHelper.logFirebaseEvent(AppData.magicBoxLabel, "Magic Normal Collect");
                                    // Moves coins from the collect button toward the chip display
                                    // using the reward amount, with true passed as the third
                                    // argument.
                                    animateMagicPath(collectText, bonusTimes[PreferenceManager.getPlayingBonusCollectCount()], true,
                                            (int) collectText.getX(), (int) collectText.getY(),
                                            (int) bottomArrowImage.getX(), (int) bottomArrowImage.getY());
                                    // Advances the level 0→1→2→3 and then wraps to 0. For example,
                                    // collecting at level 3 pays bonusTimes[3], resets to 0, and
                                    // starts a turnTimeouts[0] = 60000 ms cooldown.
                                    if (PreferenceManager.getPlayingBonusCollectCount() < 3) {
                                        PreferenceManager.setPlayingBonusCollectCount(PreferenceManager.getPlayingBonusCollectCount() + 1);
                                        DebugLog.logDebug("Rate Us popUP " + PreferenceManager.getRatePopupCount());
                                    } else {
                                        PreferenceManager.setPlayingBonusCollectCount(0);
                                    }
                                    // The cooldown uses the new index, so it belongs to the level
                                    // of the next collect.
                                    startBonusCountdown(turnTimeouts[PreferenceManager.getPlayingBonusCollectCount()]);
                                } else
                                    if (touchedView == leftArrowImage) {
                                    PreferenceManager.dismissDialog(magicDialog);
                                }
                            }
                        }, alertHelper.animDuration);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Cancels the press once the finger moves outside the bounds saved on Down;
                    // the isCancelled check makes sure the cancel animation runs only once.
                    if (!isCancelled && touchBounds != null && !touchBounds.contains(touchedView.getLeft() + (int) event.getX(), touchedView.getTop() + (int) event.getY())) {
                        isCancelled = true;
                        DebugLog.logDebug("111 Outside the view........!");
                        alertHelper.animateTouchCancel(touchedView);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    isCancelled = true;
                    DebugLog.logDebug("111 Outside the view........!");
                    alertHelper.animateTouchCancel(touchedView);
                }
                return false;
            }
        };
        collectText.setOnTouchListener(onTouchListener);
        leftArrowImage.setOnTouchListener(onTouchListener);
        // The video collect disables both buttons as soon as a network is present. The rewarded ad
        // opens only if one is loaded and ready, and only when leaveDialog returns 0, with
        // pendingVideoReward set beforehand.
        collectVideoText.setOnClickListener(button -> {
            tableController.playButtonClick();
            if (PreferenceManager.isNetworkConnected()) {
                collectText.setEnabled(false);
                collectVideoText.setEnabled(false);
                alertHelper.logFirebaseEvent(AppData.magicBoxLabel, "Magic Video Collect");
                if (Dashboard.videoAdManager != null && Dashboard.videoAdManager.loaded && alertHelper.magicBoxVideo) {
                    AppData.isMagicBonusVideo = true;
                    int buttonCode = alertHelper.getVideoWatchCount();
                    if (buttonCode == 0) {
                        Dashboard.videoAdManager.showRewardedAd(MainActivity.this);
                    }
                }
            } else {
                // With no network, a single-button OK alert is shown and both buttons stay
                // enabled.
                alertHelper.showAlertDialog(this, getResources().getString(R.string.No_internet_title),
                        getResources().getString(R.string.No_internet_msg), "OK", "", "", true,
                        false, false, false, 0);
            }
        });

        // only show the dialog while the activity is not finishing
        if (!isFinishing())
            PreferenceManager.showDialog(magicDialog, this);
        // Each time the dialog opens, local data is pushed to the server, but only when a network
        // is available.
        if (PreferenceManager.isNetworkConnected()) {
            ServerApi.syncDataToServer();
        }
    }

    /**
     * Called after each completed play step with the seat that plays next. Steps 1 to 12 change UI
     * locks and pass the turn after 100 ms; step 13 ends the round after 500 ms.
     */
    private void onRoundAdvanced(int nextSeat) {
        DebugLog.logDebug("value of game round " + bonusPending);

        // While a bonus is pending, the center and side card views are hidden before counting.
        if (bonusPending) {
            avatarView2.setVisibility(View.INVISIBLE);
            centerPlayCard.setVisibility(View.INVISIBLE);
            rightCardStack.setVisibility(View.INVISIBLE);
            bottomCardView3.setVisibility(View.INVISIBLE);
        }


        cardsDealt++;
        // On the eleventh step, once biddingStage is at least 2, the bid panel, the avatar and
        // board clicks are switched off.
        if (cardsDealt == 11 && biddingStage >= 2) {
            bidPanel.setEnabled(false);
            DebugLog.logDebugTagged(logTag, "ScoreBtn ....1");
            avatarView.setEnabled(false);
            boardLayout.setClickable(false);


        }
        if (cardsDealt == 1) {
            emojiImageView.setVisibility(View.VISIBLE);
            DebugLog.logDebug("ClickAble called");
        }
        // After the twelfth step the table frame is disabled, so no further input reaches it
        // before the round ends.
        if (cardsDealt == 12) {
            Log.e("round_complate", "    aaaaaaaaaaaa     ");
            tableFrame.setEnabled(false);
        }
        // The thirteenth step closes the round. The 500 ms delay lets the last trick stay visible
        // before the state is reset.
        if (cardsDealt == 13) {
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> {
                        // Clears the selection, the bot's lead flag, the trump state and the
                        // shared played-card list for the new round.
                        selectedCardIndex = -1;
                        adapterHolder.leadDone = false;
                        CardPicker.trumpState = 0;
                        playedCards.clear();
                        // Whether the result is saved as solo or team is read from the on-screen
                        // mode label, while the choice of the next round's starter below uses the
                        // gameMode field.
                        String currentMode = modeText.getText().toString();
                        if (currentMode.equalsIgnoreCase("SOLO")) {
                            saveSoloRoundData();
                            // A bonus is credited only when its flag is set and the bag label
                            // shows exactly "0". In team mode, green bonus takes priority over the
                            // team bonus.
                            if (bonus100Flag && bagCountText.getText().equals("0")) {
                                alertHelper.updateStats(0, 0, 0, 1);
                            }
                        } else {
                            recordTeamRound();
                            if (bonus100Flag && bagCountText.getText().equals("0")) {
                                alertHelper.updateStats(0, 0, 0, 0, 1, 0);
                            } else if ((blindBidMade && bagCountText.getText().equals("0"))) {
                                // The team bonus also increases both the per-session and the total
                                // team bonus counters that are stored.
                                alertHelper.updateStats(0, 0, 0, 0, 0, 1);
                                PreferenceManager.setTeamBonusCount(PreferenceManager.getTeamBonusCount() + 1);
                                PreferenceManager.setTotalTeamBonusCount(PreferenceManager.getTotalTeamBonusCount() + 1);
                            }
                        }

                        // Any open alert and the magic dialog are closed so neither stays over the
                        // new round.
                        if (activeDialog != null && activeDialog.isShowing()) {
                            PreferenceManager.dismissDialog(activeDialog);
                        }
                        if (magicDialog != null && magicDialog.isShowing()) {
                            PreferenceManager.dismissDialog(magicDialog);
                        }
                        if (gameMode.equalsIgnoreCase("SOLO")) {
                            checkSoloWinner();
                        } else {
                            checkTeamWinner();
                        }

                    }, 500);
        } else {
            // Between tricks the suit is reset and the winning seat is stored; if uiHandler is
            // null, the next turn is not scheduled.
            currentSuit = "N";
            currentSeat = nextSeat;
            Handler handler = uiHandler;
            if (handler != null) {
                handler.postDelayed(
                        () -> selectTurnBySeat(currentSeat), 100);
            }
        }

    }



    /**
     * Passing false means the game is over: the trick and score counters, the four score totals
     * and every score label go back to zero before WinnerScreen opens. Passing true opens the
     * score view and leaves the state as it is. Both paths pass the flag and gameMode as extras.
     */
    private void openWinnerOrScoreScreen(boolean isScorescreen) {
        DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...#############################" + " isScorescreen:" + isScorescreen);
        DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...#############################" + " isScorescreen:" + PreferenceManager.getChips());
        if (!isScorescreen) {
            DebugLog.logDebugTagged(logTag, "PreferenceManager.GetChips()" + " 33 :::" + PreferenceManager.getChips());
            roundLabel.setVisibility(View.GONE);
            emojiImageView.setVisibility(View.GONE);
            activePlayer = 0;
            leftTricks = 0;
            handIndex = 0;
            bidCount = 0;
            // Reset the score counters
            pointsA = 0.0;
            bidScore = 0.0;
            animationScale = 0.0;
            partnerBid = 0.0;

            // Clear the score labels on the game board
            bidText.setText("0");
            northScoreLabel.setText("0");
            heartsScoreText.setText("0");
            bidCountText.setText("0");
            eastTricksLabel.setText("0");
            diamondsScoreText.setText("0");
            clubsScoreText.setText("0");
            bagCountText.setText("0");

            isBidPlaced = false;
        }

        // Launched with the application context as the Intent source, while startActivity is
        // called on the activity itself.
        Intent intent = new Intent(getApplication(), WinnerScreen.class);

        intent.putExtra("isScoreScreen", isScorescreen);
        intent.putExtra("mode", gameMode);
        startActivity(intent);
    }


    //=====================================    BOT's bid action     ======================================//


    private int placeBid(ArrayList<Integer> cards) {
        // Turns the card values in cards into a bot bid, using looser rules when isAutoPlay is
        // false and stricter ones when it is true. It reads bidHistory2.get(trickIndex), so that
        // list must have an entry at trickIndex. The result is appended to bidHistory and
        // returned.
        DebugLog.logDebug("FUNCTION ::: PLACE BID FUN ");
        Log.e("Data-->", cards.toString());
        // Stays 0 when no rule matches.
        int bid = 0;
        if (!isAutoPlay) {
            // When isAutoPlay is false, 14 with 13 counts 2 only if the list has at most 6
            // entries. For [14, 13, 9] the bid is 2, but a 7-entry list containing both falls
            // through to the 14 rule and bids 1.
            if (cards.contains(14) &&
                    cards.contains(13) &&
                    cards.size() <= 6) {
                DebugLog.logDebug("PLACE BID : placeBid If i have 14 and 13 both");
                bid = 2;
            } else if (cards.contains(14)) {
                bid = 1;
                DebugLog.logDebug("PLACE BID : placeBid If i have 14");
            } else if (cards.contains(13) && cards.size() >= 2) {
                bid = 1;
                DebugLog.logDebug("PLACE BID : placeBid If i have 13");
            }
        } else {
            // When isAutoPlay is true, a base of 4, 3 or 2 is given for the runs 14-13-12-11,
            // 14-13-12 and 14-13, and 1 otherwise for a guarded 13 or a lone 14.
            if (cards.contains(14) &&
                    cards.contains(13) &&
                    cards.contains(12) &&
                    cards.contains(11)) {
                DebugLog.logDebug("PLACE BID : placeBid If i have 14 & 13 & 12 & 11");
                bid = 4;
            } else if (cards.contains(14) &&
                    cards.contains(13) &&
                    cards.contains(12)) {
                DebugLog.logDebug("PLACE BID : placeBid If i have 14 & 13 & 12");
                bid = 3;
            } else if (cards.contains(14) &&
                    cards.contains(13)) {
                DebugLog.logDebug("PLACE BID : placeBid If i have 14 & 13");
                bid = 2;
            } else {
                if (cards.contains(13) && cards.size() >= 2) {
                    bid = 1;
                    DebugLog.logDebug("PLACE BID : placeBid If i have 13");
                } else {
                    if (cards.contains(14)) {
                        bid = 1;
                        DebugLog.logDebug("PLACE BID : placeBid If i have 14");
                    }
                }
            }

            // These extras stack on top of the base. For [14, 13, 12, 11] the base is 4, the 12
            // adds 1 because size ≥ 3, and the 11 adds 1 because size ≥ 4, giving 6.
            if (cards.size() >= 3) {
                if (cards.contains(12)) {
                    bid++;
                    DebugLog.logDebug("PLACE BID : placeBid If i have 12");
                }
            }
            if (cards.size() >= 4) {
                if (cards.contains(11)) {
                    bid++;
                    DebugLog.logDebug("PLACE BID : placeBid If i have 11");
                }
            }

            // Each unit of the trickIndex entry above 6 adds one bid. An entry of 8 adds 2, which
            // the log line calls spades.
            if (bidHistory2.get(trickIndex) > 6 && isAutoPlay) {
                bid = bid + (bidHistory2.get(trickIndex) - 6);
                DebugLog.logDebug("PLACE BID : more than 6 spades");
            }
        }
        // In the looser mode, a short list raises the bid when the trickIndex entry is at least 2
        // above it. For example, an empty list with an entry of 4 goes 0 → 1 → 2, the second step
        // coming from size 0.
        if (cards.size() < 2 && bidHistory2.get(trickIndex) - bid >= 2 && !isAutoPlay) {
            bid++;
            DebugLog.logDebug("PLACE BID : less than 2 card size");
            if (cards.size() == 0) {
                DebugLog.logDebug("PLACE BID : card size is 0");
                bid++;
            }
        }
        // Every call is recorded, zero bids included, so bidHistory grows by one per bot bid.
        bidHistory.add(bid);
        DebugLog.logDebug("Place Bid : placeBid " + bidHistory2.get(trickIndex) + " k: " + trickIndex + " bid:" + bid);
        return bid;
    }


    /**
     * Handles every click routed to this activity. When the bid dialog is open, it first consumes
     * the bid. The id switch below runs afterwards for the same view.
     */
    private void onButtonClick(View view) {
        // Clearing isBidDialogShowing first and disabling every button makes a second tap unable
        // to submit a second bid before the dialog closes.
        if (isBidDialogShowing && bidDialog != null) {
            isBidDialogShowing = false;
            int i = 0;
            Button[] buttonArr;
            while (true) {
                buttonArr = this.bidButtons;
                if (i >= buttonArr.length) {
                    break;
                }
                buttonArr[i].setEnabled(false);
                this.bidButtons[i].setClickable(false);
                this.bidButtons[i].setOnTouchListener(buttonTouchListener);
                i++;
            }
            if (buttonArr.length > 0) {
                Button button = buttonArr[0];
                if (view instanceof Button) {
                    Button clickedButton = (Button) view;
                    // The button tag holds the bid as text, and parseInt throws if it is not a
                    // whole number. A tag of "3" becomes bidScore 3.0.
                    bidScore = Integer.parseInt(clickedButton.getTag().toString());

                    DebugLog.logDebug("SUICIDE MODE : " + bidScore);
                    bidStatusText.setVisibility(View.VISIBLE);
                    PreferenceManager.dismissDialog(bidDialog);
                    // A zero bid sets bonus100Flag and counts once in the stats. The solo-mode
                    // counter is used when modeText reads "SOLO" in any letter case, and the
                    // general counter in every other mode.
                    if (clickedButton.getTag().toString().equals("0")) {
                        bonus100Flag = true;
                        if (modeText.getText().toString().equalsIgnoreCase("SOLO")) {
                            DebugLog.logDebug("solo mode");
                            alertHelper.updateStats(0, 0, 1, 0);
                        } else {
                            DebugLog.logDebug("other mode");
                            alertHelper.updateStats(0, 0, 1, 0, 0, 0);
                        }
                    }
                    // Example: if nextInt(4) returns 2, delayMs is 2300, and the bid is stored 2.3
                    // seconds after the tap.
                    int randomIndex = new Random().nextInt(bidDelayMs.length);
                    int delayMs = bidDelayMs[randomIndex];
                    bidStatusText.bringToFront();
                    bidStatusText.setText(String.format("I BID %s", clickedButton.getTag().toString()));
                    bidCountText.setText(String.format("%s", clickedButton.getTag().toString()));
                    pulseTextScale(bidCountText);
                    // Without uiHandler the bid is shown on screen but never stored in bidMap, so
                    // the turn does not move on.
                    if (uiHandler != null) {
                        uiHandler.postDelayed(() -> {
                            bidMap.put("userbid", bidScore);
                            // Fewer than four entries means some seat still has to bid, so the
                            // left seat bids next. Four entries means all bids are in, so the bid
                            // labels are hidden and the left player opens the play.
                            if (bidMap.size() != 4) {
                                placeLeftBid();
                            } else {
                                bidStatusText.setVisibility(View.GONE);
                                bidLabel.setVisibility(View.GONE);
                                bidLabelLeft.setVisibility(View.GONE);
                                bidLabelRight.setVisibility(View.GONE);
                                leftPlayerThrow();
                            }
                        }, delayMs);
                    }
                }
            }
        }
        switch (view.getId()) {
            // Blind bid: records a zero bid without the user seeing their cards. It sets
            // blindBidMade and redraws the bottom seat from bottomHand2.
            case R.id.bid_blind:
                int randomIndex1 = new Random().nextInt(bidDelayMs.length);
                int delayMs2 = bidDelayMs[randomIndex1];
                try {
                    bidStatusText.bringToFront();
                    bidStatusText.setText(getString(R.string.i_bid_zero));
                    bidStatusText.setVisibility(View.VISIBLE);
                    bidCountText.setText(getString(R.string.zero));
                    pulseTextScale(bidCountText);


                    // Only the stats call differs from a normal zero bid. bonus100Flag is not set
                    // on this path.
                    alertHelper.updateStats(0, 0, 0, 1, 0, 0);
                    blindBidMade = true;
                    blindCardLayout.setVisibility(View.GONE);
                    redrawPlayerCards("bottom", bottomHand2);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (uiHandler != null) {
                    uiHandler.postDelayed(() -> {
                        // The blind bid is stored as 0.0 under "userbid" after the delay, using
                        // the same four-entry check as a normal bid.
                        bidMap.put("userbid", 0.0);
                        if (bidMap.size() != 4) {
                            placeLeftBid();
                        } else {
                            bidStatusText.setVisibility(View.GONE);
                            bidLabel.setVisibility(View.GONE);
                            bidLabelRight.setVisibility(View.GONE);
                            bidLabelLeft.setVisibility(View.GONE);
                            leftPlayerThrow();
                        }
                    }, delayMs2);
                }
                Animation bidPanelAnimation = AnimationUtils.loadAnimation(this, R.anim.from_lefttoright);
                blindCardLayout.setAnimation(bidPanelAnimation);
                blindCardLayout.setVisibility(View.GONE);
                // Re-enables the table that showBlindSeeCard disabled while the blind panel was
                // shown.
                tableFrame.setEnabled(true);
                break;
            case R.id.btn_back:
                showTableMenu();
                break;
            case R.id.btn_emoji:
            case R.id.img_emoji:
                // The emoji dialog needs the store data. The first open with a connection fetches
                // that data, and later opens reuse emojiDialog directly.
                if (PreferenceManager.isNetworkConnected()) {
                    if (alertHelper.vipStore == null) {
                        ServerApi.fetchVipStore(response -> {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The "data" object of the response is mapped onto VipStore by
                                // Gson. Its base URL is then copied into alertHelper before the
                                // loaded hook and the dialog run.
                                alertHelper.vipStore = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), VipStore.class);
                                DebugLog.logDebugTagged(logTag, "getVipStore::.............emojiDialog........." + emojiDialog);
                                if (alertHelper.vipStore != null) {
                                    alertHelper.avatarBaseUrl = alertHelper.vipStore.getS3BASEURL();
                                    alertHelper.loadAvatarsFromVip();
                                    DebugLog.logDebugTagged(logTag, "getVipStore::.............emojiDialog....1111111....." + emojiDialog);
                                    showEmojiDialog();
                                    if (uiHandler != null) {
                                        // PreferenceSaveRunnable runs 100 ms after the emoji
                                        // dialog is shown.
                                        uiHandler.postDelayed(new PreferenceSaveRunnable(this), 100L);
                                    }
                                }
                                DebugLog.logDebugTagged(logTag, "getVipStore::......................");

                            } catch (JSONException error) {
                                DebugLog.logDebugTagged("get Vip Store", "2 Error >> chooseserver :: " + error);
                                DebugLog.logDebugTagged("get Vip Store", "2 Error >> chooseserver :: " + error.getMessage());
                                showAlertDialog(getResources().getString(R.string.error_msg), getResources().getString(R.string.error_title));
                            }
                        });
                    } else {
                        PreferenceManager.showDialog(emojiDialog, this);
                    }
                } else {
                    showAlertDialog(getResources().getString(R.string.No_internet_msg), getResources().getString(R.string.No_internet_title));
                }
                break;
            case R.id.last_winner:
                // Reuses the previous-trick dialog once it has been built. The first tap creates
                // it through showPreviousCardDialog.
                if (activeDialog != null)
                    PreferenceManager.showDialog(activeDialog, this);
                else
                    showPreviousCardDialog();
                break;
            case R.id.scorboard_btn:
                DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...6666");
                openWinnerOrScoreScreen(true);
                break;
            case R.id.seed_card:
                // Slides the blind panel out and hands over to animateBottomCards instead of
                // placing a blind bid.
                Animation bidPanelAnimation2 = AnimationUtils.loadAnimation(this, R.anim.from_lefttoright);
                blindCardLayout.setAnimation(bidPanelAnimation2);
                blindCardLayout.setVisibility(View.GONE);
                animateBottomCards();
                break;
            default:
                break;
        }
    }


    /**
     * Works out a bid for a hand of card codes. In "mirror" mode it returns the count of cards
     * whose suit letter is "k". Otherwise it returns the sum of countSuitBid over the "k", "c",
     * "f" and "l" rank lists.
     */
    private int playerBidTotal(ArrayList<String> ls) {
        DebugLog.logDebug("FUNCTION ::: PLAYER BID ");
        ArrayList<Integer> rank2 = new ArrayList<Integer>();

        ArrayList<Integer> spadeRanks = bidCalculator.getRanksOfSuit("k", ls);
        int spadeCount = spadeRanks.size();
        // isAutoPlay stays true when the mirror branch returns. Only the full count sets it back
        // to false.
        isAutoPlay = true;
        // Mirror mode bids the number of spades held
        if (modeText.getText().toString().equalsIgnoreCase("mirror")) {
            // Example: a mirror hand holding four "k" cards bids 4, whatever the other suits hold.
            return spadeCount;

        } else {

            // The raw "k" count is added to bidHistory2 before its weighted value is computed, so
            // bidHistory2 must be created before this call.
            bidHistory2.add(spadeCount);
            int spadeCount2 = placeBid(spadeRanks);
            DebugLog.logDebug("Place Bid Spades : playerBid " + spadeCount2);
            for (int i2 = 0; i2 < spadeRanks.size(); i2++) {
                rank2.add(spadeRanks.get(i2));
            }
            isAutoPlay = false;
            ArrayList<Integer> clubRanks = bidCalculator.getRanksOfSuit("c", ls);
            int clubCount = placeBid(clubRanks);
            DebugLog.logDebug("Place Bid Circut : playerBid " + clubCount);
            rank2.addAll(clubRanks);
            ArrayList<Integer> diamondRanks = bidCalculator.getRanksOfSuit("f", ls);
            int diamondCount = placeBid(diamondRanks);
            DebugLog.logDebug("Place Bid Fully : playerBid " + diamondCount);
            rank2.addAll(diamondRanks);

            ArrayList<Integer> heartRanks = bidCalculator.getRanksOfSuit("l", ls);
            int heartCount = placeBid(heartRanks);
            DebugLog.logDebug("Place Bid Lali : playerBid " + heartCount);
            rank2.addAll(heartRanks);


            // Example: if countSuitBid gives 2, 1, 0 and 1 for the four suits, the bid is 4 and
            // trickIndex goes up by one.
            int temp = spadeCount2 + clubCount + diamondCount + heartCount;
            trickIndex++;
            DebugLog.logDebug("FUNCTION ::: PLAYER BID >>  " + temp);
            return temp;
        }
    }


    /**
     * Returns true only when the list is not empty and each of its first 13 entries contains the
     * letter "k" anywhere in the code. An empty list returns false.
     */
    public static boolean containsOnlySuit(ArrayList<String> userList) {
        Log.e("checking", " size : " + userList.size());
        boolean CONTAINS_SPADE_SUIT = false;
        try {
            if (userList.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {

                    Log.e("checking", " size of i : " + i);

                    // Entries from index 13 onward are never checked, so a 14th card does not
                    // affect the result.
                    if (i < 13) {

                        // The first entry without "k" sets the flag false and stops the loop. For
                        // ["k5", "c2", "k9"] the result is false at index 1.
                        if (userList.get(i).contains("k")) {
                            CONTAINS_SPADE_SUIT = true;
                        } else {
                            CONTAINS_SPADE_SUIT = false;
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return CONTAINS_SPADE_SUIT;
    }


    /**
     * Builds the "Take your turn..." notification that opens contentIntent when tapped. It uses
     * the silhouette small icon with the launcher image as large icon on API 21 and above, and the
     * launcher icon alone below that.
     */
    private Notification buildTurnNotification(Context context, PendingIntent contentIntent) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= 21) {
            // API 21+: silhouette small icon with the launcher icon as large icon
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            Notification.Builder nb = new Notification.Builder(MainActivity.this);
            nb.setSmallIcon(R.drawable.icn_shilhoutte)
                    .setLargeIcon(icon)
                    .setContentTitle("Spade Offline")
                    .setContentText("Take your turn...")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent);
            notification = nb.getNotification();
        } else {
            Notification.Builder nb = new Notification.Builder(MainActivity.this);
            nb.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Spade Offline")
                    .setContentText("Take your turn...")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent);
            notification = nb.getNotification();
        }
        // FLAG_AUTO_CANCEL removes the notification once it is tapped. The defaults add the system
        // sound and vibration.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        return notification;
    }


    /**
     * Always rebuilds the previous-trick dialog, first dismissing and dropping any old one, and
     * rebinds the four throw-card image fields to views inside it.
     */
    private void showPreviousCardDialog() {
        if (activeDialog != null) {
            if (activeDialog.isShowing()) {
                PreferenceManager.dismissDialog(activeDialog);
            }
            activeDialog = null;
        }
        activeDialog = new Dialog(this, R.style.Theme_Transparent);
        activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activeDialog.setContentView(R.layout.privious_card_dialoge);

        if (activeDialog.getWindow() != null) {
            WindowManager.LayoutParams params = activeDialog.getWindow().getAttributes();
            params.windowAnimations = R.style.PauseDialogAnimation;  // add animation
        }
        activeDialog.setCancelable(true);
        activeDialog.setCanceledOnTouchOutside(true);
        Window window2 = activeDialog.getWindow();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind it.
        window2.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );
        View view2 = window2.getDecorView();

        // Any touch on the dialog's decor view dismisses it. Returning false still passes the
        // event on.
        view2.setOnTouchListener((v, event) -> {
            activeDialog.dismiss();
            return false;
        });
        // From here these four fields point into this dialog, so later code that sets these image
        // fields draws into this dialog's views.
        bottomCardView = activeDialog.findViewById(R.id.top_user_throw_card_popup);
        bottomCardHighlight = activeDialog.findViewById(R.id.bottom_user_throw_card_popup);
        leftCardView = activeDialog.findViewById(R.id.left_user_throw_card_popup);
        centerCard = activeDialog.findViewById(R.id.right_user_throw_card_popup);
        ((ImageView) activeDialog.findViewById(R.id.close_see_card)).setOnClickListener(v -> {
            tableController.playButtonClick();
            // Taps on the close button less than 1000 ms after the last accepted tap are ignored,
            // although the click sound has already played.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            PreferenceManager.dismissDialog(activeDialog);
        });
    }


    /**
     * Shows the blind-bid panel with its "see card" and "blind bid" choices. tableFrame stays
     * disabled until the blind-bid click enables it.
     */
    private void showBlindSeeCard() {
        DebugLog.logDebug("BLIND SEE CARD : frm called");
        blindCardLayout = findViewById(R.id.see_blind);
        blindSeeButtonText = findViewById(R.id.seed_card);
        blindBidButtonText = findViewById(R.id.bid_blind);
        blindSeeButtonText.setOnTouchListener(buttonTouchListener);
        blindBidButtonText.setOnTouchListener(buttonTouchListener);
        DebugLog.logDebug("PLAYING CARD BUG >>>> bottom Card >>>> " + bottomHand2.toString());
        DebugLog.logDebug("PLAYING CARD BUG >>>> bottom Card >>>> " + bottomHand.toString());
        DebugLog.logDebug("PLAYING CARD BUG >>>> bottom Card >>>> " + leftHand.toString());
        DebugLog.logDebug("PLAYING CARD BUG >>>> bottom Card >>>> " + playerHand.toString());
        Animation bidPanelAnimation = AnimationUtils.loadAnimation(this, R.anim.from_righttoleft);
        blindCardLayout.setAnimation(bidPanelAnimation);
        blindCardLayout.setVisibility(View.VISIBLE);
        tableFrame.setEnabled(false);
    }


    /**
     * Updates one seat's card views from data: views up to data.size() show a card, and the rest
     * are set to GONE. Seat names other than left, top, right and bottom map to -1 and change
     * nothing.
     */
    private void redrawPlayerCards(String who, ArrayList<String> data) {
        DebugLog.logDebug("Data size " + data.size() + "   " + who);
        int seat;
        switch (who) {
            case "left":
                seat = 1;
                break;
            case "top":
                seat = 2;
                break;
            case "right":
                seat = 3;
                break;
            case "bottom":
                seat = 0;
                break;
            default:
                seat = -1;
        }
        switch (seat) {
            case 0:
                DebugLog.logDebug("_CARD THRO PROBLEM IN  redraw : " + selectedCardIndex);
                DebugLog.logDebug("In Redraw crashes  : " + bottomCards.length + " " + bottomHand2.size());
                for (int i = 0; i < bottomCards.length; i++) {
                    if (i < data.size()) {
                        try {
                            bottomCards[i].setVisibility(View.VISIBLE);
                            // The rotation reset and the negative bottom margin depend on the size
                            // of bottomHand2, not of data. They apply only while bottomHand2 holds
                            // 13 cards or fewer.
                            if (bottomHand2.size() <= 13)
                                bottomCards[i].setRotation(0);
                            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                            cardParams.gravity = Gravity.BOTTOM;
                            if (selectedCardIndex == -1) {
                                Log.e("UnCHU", "   thasyu   " + selectedCardIndex);
                                bottomCards[i].setBackgroundResource(getCardDrawableId(data.get(i)));
                                animationFinished = true;
                                // Only the no-selection pass assigns drawables and marks each card
                                // clickable, and it sets animationFinished to true.
                                blinkThrowCard(true, i);
                            } else if (selectedCardIndex == i) {
                                // Enlarge the selected card
                                Log.e("UnCHU", "   No thasyu   " + selectedCardIndex);
                                // Example: a 90 x 126 card drawn at 1.2 becomes 108 x 151, since
                                // the cast drops the fraction of 151.2.
                                cardParams.width = (int) (cardWidth * 1.2f);
                                cardParams.height = (int) (cardHeight * 1.2f);
                            }
                            if (bottomHand2.size() <= 13)
                                cardParams.bottomMargin = -alertHelper.scaleWidth(15);
                            // Every card after the first overlaps its neighbour by a third of its
                            // width. With cardWidth 90 the left margin is -30.
                            if (i != 0)
                                cardParams.leftMargin = -(cardWidth / 3);
                            bottomCards[i].setLayoutParams(cardParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            bottomCards[i].setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 1:
                DebugLog.logDebug("_CARD THRO PROBLEM IN  redraw :left " + leftCards.length);
                for (int i = 0; i < leftCards.length; i++) {
                    if (i < data.size()) {
                        leftCards[i].setBackgroundResource(getCardDrawableId(data.get(i)));
                        leftCards[i].setVisibility(View.VISIBLE);
                    } else {
                        DebugLog.logDebug("_CARD THRO PROBLEM IN  redraw :left end Gone ::" + leftCards[i]);
                        leftCards[i].setVisibility(View.GONE);
                    }
                }
                DebugLog.logDebug("_CARD THRO PROBLEM IN  redraw :left end" + leftCards.length);
                DebugLog.logDebug("_CARD THRO PROBLEM IN  redraw :left end" + data.toString());
                break;
            case 2:
                DebugLog.logDebug("_CARD THRO PROBLEM IN  redraw :top " + handCardViews.length);
                for (int i = 0; i < handCardViews.length; i++) {
                    if (i < data.size()) {
                        handCardViews[i].setBackgroundResource(getCardDrawableId(data.get(i)));
                        handCardViews[i].setVisibility(View.VISIBLE);
                    } else {
                        handCardViews[i].setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                for (int i = 0; i < handCardViews2.length; i++) {
                    if (i < data.size()) {
                        handCardViews2[i].setBackgroundResource(getCardDrawableId(data.get(i)));
                        handCardViews2[i].setVisibility(View.VISIBLE);
                    } else {
                        handCardViews2[i].setVisibility(View.GONE);
                    }
                }
        }
    }


    /**
     * Stops the countdown without clearing AppData.bonusTimerActive or bonusTimeLeft, so
     * resumeBonusTimer can restart from the last tick. It does nothing when no timer exists or the
     * running flag is false.
     */
    private void pauseBonusTimer() {

        if (bonusTimer != null && AppData.bonusTimerActive) {

            bonusTimer.cancel();
            bonusTimer=null;

            DebugLog.logDebug("BONUS TIMER  : BonustimerPause");
        }

    }


    /**
     * A running flag means the countdown restarts from the stored remaining time. Otherwise the
     * bonus is shown as ready to collect.
     */
    private void resumeBonusTimer() {

        if (AppData.bonusTimerActive) {
            DebugLog.logDebug(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  " + AppData.bonusTimeLeft);
            startBonusCountdown(AppData.bonusTimeLeft);

        } else {
            resetTimerUi();

        }
    }


    /**
     * Moves one card from its own position toward bottomFrame while turning it 180 degrees over
     * dealDuration ms, then hides it.
     */
    private void dealRightCard(final int index) {
        DebugLog.logDebug("right card dealing called ");
        AnimationSet set = new AnimationSet(true);
        // currentTurn holds the card's starting screen X here, and dealStartY holds its starting
        // Y.
        currentTurn = getScreenX(cardViewsA[index]);
        dealEndX = getAbsoluteLeft(rightPlayerFrame);
        dealStartY = getScreenY(cardViewsA[index]);
        dealEndY = getAbsoluteTop(rightPlayerFrame);
        // The horizontal offset is the frame's left minus the card's left: a card at x 300 with
        // the frame at x 100 moves by -200. The vertical target is the frame top plus a quarter of
        // the frame's width.
        TranslateAnimation move = new TranslateAnimation(0, dealEndX - currentTurn, 0, dealEndY - dealStartY + rightPlayerFrame.getWidth() / 4);
        move.setInterpolator(new LinearInterpolator());
        // With fillAfter false the view jumps back to its layout position when the animation ends,
        // so onAnimationEnd hides it.
        move.setFillAfter(false);
        move.setDuration(dealDuration);

        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(false);
        rotate.setDuration(dealDuration);
        set.addAnimation(rotate);
        set.addAnimation(move);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // playDealtCard plays the deal sound at the start of each card, and its return
                // value is stored in dealerSeat2.
                dealerSeat2 = tableController.playDealtCard();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardViewsA[index].setVisibility(View.INVISIBLE);
                // The last card of the hand has been dealt
                if (index >= 12) {
                    sendPlayingCards();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The card is made visible and raised above its siblings before animating, so it stays on
        // top while it moves.
        cardViewsA[index].setVisibility(View.VISIBLE);
        cardViewsA[index].bringToFront();
        cardViewsA[index].startAnimation(set);
    }


    /**
     * Starts a one-second-tick countdown from millisLeft. It pauses the typewriter message so the
     * time can replace its text, and sets the shared running flag that pauseBonusTimer and
     * resumeBonusTimer check.
     */
    private void startBonusCountdown(long millisLeft) {

        messageTypeWriter.setPaused(true);


        AppData.bonusTimerActive = true;

        bonusPaused = false;

        bonusTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Saving the remaining time on every tick lets a later resume continue within
                // about a second of where this timer stopped.
                AppData.bonusTimeLeft = millisUntilFinished;
                messageTypeWriter.setText(String.format("%s", formatTime(millisUntilFinished)));

                // The index comes from PreferenceManager.getPlayingBonusCollectCount() and must
                // lie between 0 and 3 to address a bidTexts slot.
                bidTexts[PreferenceManager.getPlayingBonusCollectCount()].setText(String.format("%s", formatTime(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // onFinish shows the collectable bonus but leaves AppData.bonusTimerActive true,
                // so a later resume will start another countdown from the last stored time.
                resetTimerUi();
            }
        }.start();

    }


    /**
     * After holdTime, either plays one card for the right robot and posts advanceTurn, or, if four
     * cards are already down, posts onTrickWon after 350 ms. The trick size is checked once to
     * pick the delay and again inside the runnable.
     */
    private void playRightTurn() {
        // The left hand's card row is shown only once the deal has happened.
        if (!isDealt) {
            leftCardsLayout.setVisibility(View.GONE);
        } else {
            leftCardsLayout.setVisibility(View.VISIBLE);
        }

        final int delayTime = pickRandomBidStepC();


        // For an open trick, the pulsing collectCard shows for the random hold. For a full trick,
        // only a short fixed pause is used before collecting.
        if (tableCards.size() != 4) {
            collectCard.setVisibility(View.VISIBLE);
            collectCard.startAnimation(pulseAnimation);
            holdTime = delayTime;
        } else {
            holdTime = 350;
        }
        Log.e("alex morgan", "left card throw rightRobotTurn holdTime" + holdTime);

        if (uiHandler != null) {
            uiHandler.postDelayed(() -> {

                // Re-read when the runnable runs, so the branch reflects the trick as it stands
                // after the delay.
                if (tableCards.size() != 4) {
                    tableController.playThrowCard();
                    currentPlayer = SEQUENCE_FOUR;
                    DebugLog.logDebug("__UTTARCARD ADDED WINNER CALL RightTurn " + currentPlayer);
                    String card = "";

                    // SOLO mode uses pickSoloCard and every other mode uses pickCard. With one
                    // card left, the play is forced and the picker is never asked.
                    if (gameMode != null && gameMode.equalsIgnoreCase("SOLO")) {
                        if (playerHand.size() == 1) {
                            if (playerHand.size() == 1) {
                                card = playerHand.get(0);
                            }
                        } else {
                            card = bidCalculator.pickSoloCard(playerHand);
                        }
                    } else {
                        if (playerHand.size() == 1) {
                            if (playerHand.size() == 1) {
                                card = playerHand.get(0);
                            }
                        } else {
                            card = bidCalculator.pickCard(playerHand);
                        }
                    }

                    // trickCards and bidList grow together, so each played card is paired with the
                    // seat name "right".
                    tableCards.add(card);
                    bidList.add("right");

                    // Only the trick's first card sets the led suit, through getCardSuit.
                    if (currentSuit != null && currentSuit.equals("N")) {
                        currentSuit = getCardSuit(card);
                        DebugLog.logDebug("currentcolor right " + currentSuit);
                    }
                    DebugLog.logDebug("123454332424 right " + tableCards + " " + tableCards.get
                            (tableCards.size() - 1) + " " + CardPicker.trumpState);
                    // The first time a card containing "k" is played while trumpState is 0,
                    // trumpState becomes 1 and playDealAnimation runs. Later such cards skip this
                    // because trumpState is no longer 0.
                    if (tableCards.size() > 0 && tableCards.get(tableCards.size() - 1).contains
                            ("k") && CardPicker
                            .trumpState == 0) {
                        CardPicker.trumpState += 1;
                        playDealAnimation();
                        DebugLog.logDebug("??????????????????>>>>>>  right " + CardPicker
                                .trumpState);
                    }

                    // The throw rotates the card 0 to 90 degrees about its centre, starting 50 ms
                    // late and lasting animDuration - 50 ms so it ends with the move. The
                    // translate shifts it by the gap between the two slots, e.g. center left 500
                    // minus right left 800 gives dx = -300.
                    AnimationSet animationSet = null;
                    try {
                        animationSet = new AnimationSet(true);


                        RotateAnimation rotateAnimation = new RotateAnimation
                                (0.0f, 90.0f,
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setStartOffset(50);
                        rotateAnimation.setDuration(animDuration - 50);
                        rotateAnimation.setFillAfter(false);


                        TranslateAnimation translate = new TranslateAnimation
                                (
                                        0,
                                        (getAbsoluteLeft(centerPlayCard) - getAbsoluteLeft
                                                (rightPlayCard)), 0,
                                        (getAbsoluteTop(centerPlayCard) - getAbsoluteTop
                                                (rightPlayCard)));

                        translate.setDuration(animDuration);
                        translate.setFillAfter(false);

                        animationSet.addAnimation(rotateAnimation);
                        animationSet.addAnimation(translate);
                        animationSet.setFillAfter(false);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Index 1 is the translate because it was added second. Its end listener
                    // hides the flying card and paints it into the center slot.
                    Animation transAnimation = animationSet.getAnimations().get(1);
                    final String finalCard = card;
                    transAnimation.setAnimationListener(new
                            Animation.AnimationListener() {
                                public void onAnimationEnd(Animation a) {
                                    if (!bonusPending) {
                                        DebugLog.logDebugTagged(logTag,
                                                "card drop bot card show bottom card");
                                        rightPlayCard.setVisibility(View.GONE);
                                        centerPlayCard.setBackgroundResource(getCardDrawableId(finalCard));
                                        centerPlayCard.bringToFront();
                                        centerPlayCard.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                public void onAnimationStart(Animation a) {


                                }
                            });


                    // The card is removed from the robot's hand before redrawing it, and the
                    // bottom hand views are disabled so the user cannot play out of turn.
                    if (playerHand.size() > playerHand.indexOf(card)) {
                        playerHand.remove(card);
                    }

                    disableViews(handCardViews2);

                    redrawPlayerCards("right", playerHand);

                    // With bonusPending, the card is placed in the center at once. Otherwise it is
                    // drawn in the right slot and animated toward the center.
                    if (bonusPending) {

                        centerPlayCard.setBackgroundResource(getCardDrawableId(card));
                        centerPlayCard.bringToFront();
                        centerPlayCard.setVisibility(View.VISIBLE);

                    } else {
                        rightPlayCard.setVisibility(View.VISIBLE);
                        rightPlayCard.setBackgroundResource(getCardDrawableId(card));


                        rightPlayCard.startAnimation(animationSet);
                    }

                    // Posted with 0 delay, so advanceTurn runs after this runnable returns,
                    // without waiting for the throw animation to end.
                    try {
                        if (uiHandler != null) {
                            uiHandler.postDelayed(() -> {
                                advanceTurn();
                                collectCard.setVisibility(View.GONE);
                                collectCard.clearAnimation();
                            }, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    // Full trick: after 350 ms the four cards go to onTrickWon and the pulse is
                    // cleared.
                    DebugLog.logDebugTagged(logTag, "collect card animation time 22 timedelay::" + animationDuration);
                    if (uiHandler != null) {
                        uiHandler.postDelayed(() -> {
                            onTrickWon(tableCards);
                            collectCard.setVisibility(View.GONE);
                            collectCard.clearAnimation();
                        }, 350);
                    }
                }

            }, holdTime);
        }
    }



    /**
     * Deals the bottom hand one slot per call by re-calling itself through delayHandler every 100
     * ms. After the last slot it redraws the hand and moves into bidding.
     */
    private void animateBottomCards() {

        // Flip effect: the x scale goes 1 to 0 and back through one reverse repeat, so it takes
        // 400 ms in total.
        final ScaleAnimation topAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        topAnimation.setDuration(200);
        topAnimation.setRepeatCount(1);
        topAnimation.setRepeatMode(Animation.REVERSE);
        topAnimation.setFillAfter(false);

        // For every slot except 0, the card flips and is disabled, and revealBottomCard is
        // scheduled 2200 ms later. That runnable reads dealIndex at the time it runs.
        if (dealIndex != 0) {
            bottomCards[dealIndex].startAnimation(topAnimation);
            bottomCards[dealIndex].setEnabled(false);

            if (uiHandler != null) {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        blinkThrowCard(true, dealIndex);
                        animationFinished = true;
                    }
                }, 1400 + 800 + 0);
            }
        }

        // Created lazily on the main looper so the deal steps run on the UI thread.
        if (delayHandler == null) {
            delayHandler = new Handler(Looper.getMainLooper());
        }
        delayHandler.postDelayed(() -> {


            DebugLog.logDebug("CRDA ANIMATION 11 START INDEX ::: " + dealIndex + " : : " + bottomHand2.size());
            try {
                // A card is drawn only when dealIndex is inside both arrays, and dealIndex
                // advances only when a card was drawn.
                if (bottomCards.length > dealIndex) {

                    if (dealIndex < bottomHand2.size()) {
                        // Clearing the image resource lets the card face set as background show
                        // through.
                        bottomCards[dealIndex].setImageResource(0);
                        bottomCards[dealIndex].setBackgroundResource(getCardDrawableId(bottomHand2.get(dealIndex)));

                        dealIndex++;

                    }

                }

                // With 13 slots this runs 13 times about 100 ms apart. After the 13th card
                // dealIndex is 13, so the else branch resets it and finishes the deal.
                if (dealIndex < bottomCards.length) {

                    animateBottomCards();
                    DebugLog.logDebug("CRDA ANIMATION START INDEX ::: " + dealIndex);

                } else {
                    dealIndex = 0;

                    redrawPlayerCards("bottom", bottomHand2);


                    // The bid dialog is shown when getShowRedistribute() is 0, isCardDistribute()
                    // is true, or getSplaceCount() is at most 1. Otherwise startBidRound(true)
                    // runs instead.
                    if (PreferenceManager.getShowRedistribute() == 0 || PreferenceManager.isCardDistribute() || PreferenceManager.getSplaceCount() <= 1) {
                        showBidDialog();
                    } else {
                        showCardRedistributionDialog(true);
                    }

                }

            } catch (Exception e) {
                // Any failure in a step is only printed, and the deal chain stops there.
                e.printStackTrace();
            }
        }, 100);

    }






    /**
     * Works out the right robot's bid from its hand according to gameMode and records it in
     * bidMap. It shows the bid on the labels, then after animationDuration either asks
     * chooseRobotMove for the next move or, once four bids exist, hides the bid labels and calls
     * advanceTurn.
     */
    @SuppressLint("SetTextI18n")
    private void placeRightRobotBid() {


        DebugLog.logDebug("Place Bid : RIGHT ROBOTBIDTURN ");
        // A blind nil in NORMAL mode sets the static hasBlindBid flag and stores 0 under the key
        // "rightrobotbid". The label then reads "00".
        if (isBlindNil(playerHand) && gameMode != null && gameMode.equalsIgnoreCase("NORMAL")) {
            hasBlindBid = true;
            bidMap.put("rightrobotbid", 0.0);
        } else {

            // The base bid comes from playerBidTotal. spadeCards holds the hand's cards of suit
            // "k" and is used by the WHIZ rule.
            partnerBid = playerBidTotal(playerHand);
            ArrayList<Integer> spadeCards = bidCalculator.getRanksOfSuit("k", playerHand);
            DebugLog.logDebug("Place Bid : rightRobotBid " + spadeCards.size() + " rightRobotBid " + partnerBid);

            // NORMAL mode with at least two bids placed: the bid is capped so that partnerBid +
            // animationScale stays at most 13. For example, 6 with 9 becomes 4.
            if (bidMap.size() >= 2 && gameMode != null && gameMode.equalsIgnoreCase("NORMAL")) {


                if (partnerBid + animationScale > 13) {
                    partnerBid = 13 - animationScale;
                }

            } else if (partnerBid == 0 && gameMode != null && gameMode.equalsIgnoreCase("MIRROR")) {
                // In MIRROR mode a zero bid flags isNewGame.
                isNewGame = true;
            } else if (gameMode != null && gameMode.equalsIgnoreCase("WHIZ")) {
                // WHIZ mode: the bid equals the count of "k" cards when the hand holds "k-14" or
                // the base bid reaches that count. Otherwise, with more than one such card, a
                // base/count ratio above 45% also bids the count. For example, 2 of 4 is 50% and
                // bids 4, while 1 of 4 is 25% and bids 0.
                if (!playerHand.contains("k-14") && !(partnerBid >= spadeCards.size())) {

                    if (spadeCards.size() > 1) {

                        if (((double) partnerBid / spadeCards.size()) * 100 > 45) {
                            DebugLog.logDebug("Place Bid : Condition 2 rightRobotBisTurn");
                            partnerBid = spadeCards.size();
                        } else {
                            partnerBid = 0.0;
                            isNewGame = true;
                        }
                    } else {
                        partnerBid = 0.0;
                        isNewGame = true;
                    }

                } else {

                    DebugLog.logDebug("Place Bid : Condition 1 rightRobotBisTurn");
                    partnerBid = spadeCards.size();
                }
            } else if (gameMode != null && gameMode.equalsIgnoreCase("SUICIDE")) {

                // SUICIDE mode with two or more bids: a positive animationScale forces 0,
                // otherwise the bid is raised to at least 4. With fewer bids: holding "k-14" bids
                // exactly 4, and without it a bid under 4 drops to 0.
                if (bidMap.size() >= 2) {
                    if (animationScale > 0) {
                        isNewGame = true;
                        partnerBid = 0.0;
                    } else {
                        if (partnerBid < 4) {
                            partnerBid = 4.0;
                        }
                    }
                } else if (bidMap.size() < 2) {

                    if (playerHand.contains("k-14")) {
                        partnerBid = 4;
                    } else {

                        if (partnerBid < 4) {
                            partnerBid = 0.0;
                            isNewGame = true;
                        }
                    }
                }
            }

            // Whatever the mode, a zero bid flags isNewGame.
            if (partnerBid == 0) {
                isNewGame = true;
            }
            bidMap.put("rightRobotBid", partnerBid);
        }

        // Blind bids show "00". Otherwise the bid is truncated for display, so 3.7 shows as "3".
        if (hasBlindBid) {
            northScoreLabel.setText("00");
            pulseTextScale(northScoreLabel);
        } else {
            northScoreLabel.setText(String.valueOf((int) partnerBid));
            pulseTextScale(northScoreLabel);
        }


        bidLabelRight.setVisibility(View.VISIBLE);
        bidLabelRight.bringToFront();
        // The speech label copies whatever text the score label now holds.
        bidLabelRight.setText("I Bid " + northScoreLabel.getText());
        DebugLog.logDebug("same-right" + partnerBid + " " + bidMap.size() + " " + isNewGame + " " + cardsCollected);

        int botDelayInx = new Random().nextInt(bidDelayMs.length);

        int delay = bidDelayMs[botDelayInx];

        if (uiHandler != null) {
            // Once the delay has passed, a fourth bid in bidMap ends bidding: all bid labels are
            // hidden and play begins through advanceTurn.
            uiHandler.postDelayed(() -> {
                if (bidMap.size() != 4) {
                    chooseRobotMove();
                } else {
                    bidStatusText.setVisibility(View.GONE);
                    bidLabel.setVisibility(View.GONE);

                    bidLabelLeft.setVisibility(View.GONE);
                    bidLabelRight.setVisibility(View.GONE);

                    advanceTurn();
                }
            }, animationDuration);
        }

    }





    /**
     * Maps a seat id 1 to 4 onto currentTurn2 and that seat's turn handler. Any other value does
     * nothing.
     */
    private void selectTurnBySeat(int turnId) {
        DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL Myturn : cardCollect Animation ChangeCardSequence " +
                "called");
        if (turnId == SEQUENCE_ONE) {
            currentPlayer = SEQUENCE_ONE;
            advanceTurn();
        } else if (turnId == SEQUENCE_TWO) {
            currentPlayer = SEQUENCE_TWO;
            leftPlayerThrow();
        } else if (turnId == SEQUENCE_THREE) {
            currentPlayer = SEQUENCE_THREE;
            playTopRobotTurn();
        } else if (turnId == SEQUENCE_FOUR) {
            currentPlayer = SEQUENCE_FOUR;
            playRightTurn();
        }
    }


    /**
     * Builds a fresh pause/table menu each time it is called, dismissing and dropping any earlier
     * instance so only one exists. It then wires the option buttons and the sound, music and
     * vibrate toggles.
     */
    private void showTableMenu() {

        if (pauseDialog != null) {

            if (pauseDialog.isShowing()) {
                PreferenceManager.dismissDialog(pauseDialog);
            }

            pauseDialog = null;
        }
        Log.e("selectBid", "rrrrrrrrrrrrrrrrrrrrrrr");
        pauseDialog = new Dialog(MainActivity.this, R.style.Theme_Transparent);

        ScoreRowBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(MainActivity.this), R.layout.leavetable_dialogue, null, false);

        pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pauseDialog.setContentView(binding.getRoot());
        pauseDialog.setCancelable(true);
        Objects.requireNonNull(pauseDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        Window window = pauseDialog.getWindow();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the table. Any touch on the
        // dialog's own window dismisses it, and returning false leaves the touch unconsumed.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        View view = window.getDecorView();
        view.setOnTouchListener((view4, event) -> {
            pauseDialog.dismiss();
            return false;
        });

        MagicTextView btn_leavtable = pauseDialog.findViewById(R.id.btn_leavtable);
        MagicTextView btn_help = pauseDialog.findViewById(R.id.btn_help);

        MagicTextView btn_tableinfo = pauseDialog.findViewById(R.id.btn_tableinfo);


        ImageView closetbl = pauseDialog.findViewById(R.id.close_tbl);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // One shared touch listener handles leave-table, help, close and table-info.
        DialogOptionTouchListener buttonClick = new DialogOptionTouchListener(MainActivity.this, btn_leavtable, btn_help, closetbl, btn_tableinfo);
        btn_leavtable.setOnTouchListener(buttonClick);
        btn_help.setOnTouchListener(buttonClick);
        closetbl.setOnTouchListener(buttonClick);
        btn_tableinfo.setOnTouchListener(buttonClick);


        CheckBox soundOnOff = pauseDialog.findViewById(R.id.btn_sound_onoff);

        // The checked state comes from the stored preference, but the listener flips the stored
        // value itself and ignores isChecked. The background is set to on first and overwritten
        // with off when turning off.
        soundOnOff.setChecked(PreferenceManager.isSound());
        soundOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Ringer mode 2 is RINGER_MODE_NORMAL. In any other mode sound is forced off, the menu
            // closes and an alert asks the user to enable sound.
            if (audioManager.getRingerMode() == 2) {

                Log.e("CHECKING_MODE_normal", "   Ring is on normal  ");

                tableController.playButtonClick();
                soundOnOff.setBackgroundResource(R.drawable.btn_on);

                if (PreferenceManager.isSound()) {
                    soundOnOff.setBackgroundResource(R.drawable.btn_off);
                    PreferenceManager.setSound(false);

                } else {
                    PreferenceManager.setSound(true);

                }
            } else {

                Log.e("CHECKING_MODE_normal", "   Ring is off normal  ");

                PreferenceManager.setSound(false);
                soundOnOff.setBackgroundResource(R.drawable.btn_off);
                pauseDialog.dismiss();
                alertHelper.showAlertDialog(MainActivity.this,
                        "Alert",
                        "Please Enable Sound From Device Setting", "OK",
                        "", "", true, false, false, false, 0);
            }


        });

        CheckBox musicOnOff = pauseDialog.findViewById(R.id.btn_music_onoff);

        musicOnOff.setChecked(PreferenceManager.isMusic());
        musicOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {


            // Same rule as sound: the toggle works only when the ringer mode is normal, and
            // otherwise music is forced off with an alert.
            if (audioManager.getRingerMode() == 2) {

                Log.e("CHECKING_MODE_normal", "   Ring is on normal  ");
                tableController.playButtonClick();
                musicOnOff.setBackgroundResource(R.drawable.btn_on);

                if (PreferenceManager.isMusic()) {

                    musicOnOff.setBackgroundResource(R.drawable.btn_off);
                    PreferenceManager.setMusic(false);


                } else {
                    PreferenceManager.setMusic(true);

                }

            } else {
                Log.e("CHECKING_MODE_normal", "   Ring is off normal  ");

                PreferenceManager.setMusic(false);
                musicOnOff.setBackgroundResource(R.drawable.btn_off);
                pauseDialog.dismiss();
                alertHelper.showAlertDialog(MainActivity.this,
                        "Alert",
                        "Please Enable Music From Device Setting", "OK",
                        "", "", true, false, false, false, 0);
            }

        });

        CheckBox vibrateOnOff = pauseDialog.findViewById(R.id.btn_vibrate_onoff);

        vibrateOnOff.setChecked(PreferenceManager.isVibrate());
        vibrateOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unlike sound and music, vibrate is blocked only in silent mode. Both normal and
            // vibrate ringer modes allow the toggle.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {

                PreferenceManager.setVibrate(false);
                vibrateOnOff.setBackgroundResource(R.drawable.btn_off);

                Log.e("CHECKING_MODE", "   Ring is on vibrat  ");
                pauseDialog.dismiss();
                alertHelper.showAlertDialog(MainActivity.this,
                        "Alert",
                        "Please Enable Vibrate From Device Setting",
                        "OK", "", "",
                        true, false, false, false, 0);

            } else {

                Log.e("CHECKING_MODE", "   Ring is off vibrat  ");
                tableController.playButtonClick();
                vibrateOnOff.setBackgroundResource(R.drawable.btn_on);
                if (PreferenceManager.isVibrate()) {
                    vibrateOnOff.setBackgroundResource(R.drawable.btn_off);
                    PreferenceManager.setVibrate(false);
                } else {
                    PreferenceManager.setVibrate(true);
                }
            }
        });

        // The dialog is not shown once the activity is finishing, because a dialog attached to a
        // finishing activity can fail to open its window.
        if (!isFinishing()) {
            PreferenceManager.showDialog(pauseDialog, MainActivity.this);
        }


    }


    @SuppressLint("SetTextI18n")
    private void showBidDialog() {

        // Earlier magic and bid popups are dismissed first so two dialogs never stack; magicDialog
        // is also dropped so it is not reused.
        if (magicDialog != null) {
            if (magicDialog.isShowing()) {
                PreferenceManager.dismissDialog(magicDialog);
            }
            magicDialog = null;
        }
        if (bidDialog != null && bidDialog.isShowing()) {
            PreferenceManager.dismissDialog(bidDialog);
        }

        bidDialog = new Dialog(this, R.style.Theme_Transparent);
        BidPopupBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.bidselect_dialogue,
                null,
                false
        );



        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        bidDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bidDialog.setContentView(binding.getRoot());
        // Back presses and outside taps cannot close the picker, so a bid must be chosen.
        bidDialog.setCancelable(false);

        Objects.requireNonNull(bidDialog.getWindow()).getAttributes().windowAnimations =
                R.style.PauseDialogAnimation;

        tableFrame.setEnabled(true);

        // isBidDialogShowing is set even on the automatic paths below, which return before the
        // dialog is ever shown.
        bidButtons = new Button[14];
        isBidDialogShowing = true;

        for (int i = 0; i < bidButtons.length; i++) {
            // Each button is found by the resource name "bid" plus its index, so the layout must
            // define bid0 through bid13, or the setTag call below fails on a null view.
            bidButtons[i] = (Button) bidDialog.findViewById(getResources().getIdentifier(
                    "bid" + i,
                    "id",
                    getPackageName()));
            // The tag carries the bid number as text, e.g. button 5 gets "5".
            bidButtons[i].setTag("" + i);
            bidButtons[i].setTypeface(gameSettings.typeface, Typeface.BOLD);
            bidButtons[i].setOnTouchListener(buttonTouchListener);
        }

        double userBid = pointsA != 0 ? pointsA : 0;

        DebugLog.logDebug("top user bid " + userBid);

        // nextInt(4) returns 0 to 3; e.g. index 2 gives a 2300 ms delay for every automatic step
        // posted below.
        Random rand = new Random();
        int randomItem = rand.nextInt(bidDelayMs.length);
        int bidDelayStep = bidDelayMs[randomItem];

        for (int i = 0; i < bidButtons.length; i++) {
            if (bottomHand2.contains("k-14")) {
                bidButtons[0].setEnabled(false);
            }
            // Outside SOLO, bids from 14 minus pointsA upward are turned off and the rest on. E.g.
            // pointsA 4 gives 14 - 4 = 10, so buttons 10 to 13 are disabled and 0 to 9 enabled.
            if (i >= (14 - userBid) && gameMode != null && !gameMode.equalsIgnoreCase("SOLO")) {
                bidButtons[i].setEnabled(false);
            } else {
                bidButtons[i].setEnabled(true);
            }
        }

        // Bid 13 stays available only when the hand holds card "k-14".
        if (!bottomHand2.contains("k-14")) {
            bidButtons[13].setEnabled(false);
        }

        if (gameMode != null && gameMode.equalsIgnoreCase("SUICIDE")) {

            // Once at least two bids are in and pointsA is positive, the bottom player is forced
            // to bid nil. The bid is stored as 0, bonus100Flag is set, the waiting dialog is
            // closed and the next step is posted instead of showing the picker.
            if (bidMap.size() >= 2) {

                if (pointsA > 0) {
                    PreferenceManager.dismissDialog(waitDialog);

                    bonus100Flag = true;

                    bidMap.put("userbid", 0.0);
                    bidStatusText.setVisibility(View.VISIBLE);
                    bidStatusText.bringToFront();
                    bidStatusText.setText(getString(R.string.i_bid_00));

                    if (uiHandler != null) {
                        uiHandler.postDelayed(() -> {
                            if (bidMap.size() != 4)
                                placeLeftBid();
                            else {
                                bidStatusText.setVisibility(View.GONE);

                                bidLabel.setVisibility(View.GONE);
                                bidLabelLeft.setVisibility(View.GONE);
                                bidLabelRight.setVisibility(View.GONE);

                                leftPlayerThrow();
                            }
                        }, bidDelayStep);
                    }
                    return;

                } else {
                    // Otherwise the lowest allowed bid is 4: buttons 0 to 3 are off and 4 to 13
                    // on, and 13 still needs "k-14".
                    for (int i = 0; i < bidButtons.length; i++) {
                        if (i < 4) {
                            bidButtons[i].setEnabled(false);
                        } else {
                            bidButtons[i].setEnabled(true);
                        }
                    }

                    if (!bottomHand2.contains("k-14")) {
                        bidButtons[13].setEnabled(false);
                    }

                }
            } else {
                // With fewer than two bids placed, the same 4-to-13 range applies. A hand without
                // "k-14" also gets bid 0 back while losing bid 13.
                for (int i = 0; i < bidButtons.length; i++) {
                    if (i < 4) {
                        bidButtons[i].setEnabled(false);
                    } else {
                        bidButtons[i].setEnabled(true);
                    }
                }

                if (!bottomHand2.contains("k-14")) {
                    bidButtons[0].setEnabled(true);
                    bidButtons[13].setEnabled(false);
                }

            }

        }

        // Its size is the spade count used below, e.g. ranks [3, 9, 14] give a count of 3.
        ArrayList<Integer> spadeRanks = bidCalculator.getRanksOfSuit("k", bottomHand2);
        DebugLog.logDebug("spade robot " + spadeRanks.toString());

        if (gameMode != null && gameMode.equalsIgnoreCase("WHIZ")) {

            // No spades at all forces an automatic nil: the result is recorded through
            // setBidResult, the counter shows 0 and bonus100Flag is set.
            if (spadeRanks.size() == 0) {
                DebugLog.logDebug("come to check 1");
                PreferenceManager.dismissDialog(waitDialog);

                bidStatusText.setVisibility(View.VISIBLE);
                bidStatusText.bringToFront();
                bidStatusText.setText(getString(R.string.i_bid_00));

                bonus100Flag = true;

                alertHelper.updateStats(0, 0, 1, 0, 0, 0);
                bidCountText.setText("0");

                if (uiHandler != null) {

                    uiHandler.postDelayed(() -> {

                        bidMap.put("user", 0.0);
                        if (bidMap.size() != 4)
                            placeLeftBid();
                        else {

                            bidStatusText.setVisibility(View.GONE);

                            bidLabel.setVisibility(View.GONE);
                            bidLabelLeft.setVisibility(View.GONE);
                            bidLabelRight.setVisibility(View.GONE);

                            leftPlayerThrow();
                        }
                    }, bidDelayStep);
                }
                return;

            }

            else if (spadeRanks.contains(14)) {

                // Holding rank 14 forces a bid equal to the spade count, e.g. three spades
                // including 14 bid 3; nothing is offered to the player.
                DebugLog.logDebug("come to check 2");
                PreferenceManager.dismissDialog(waitDialog);

                bidStatusText.setVisibility(View.VISIBLE);
                bidStatusText.bringToFront();
                bidStatusText.setText("I Bid " + spadeRanks.size());

                bidCountText.setText("" + spadeRanks.size());
                pulseTextScale(bidCountText);
                Log.e("WHIZZZZZZ", "bottomUserBid  " + spadeRanks.size());

                if (uiHandler != null) {

                    uiHandler.postDelayed(() -> {

                        bidMap.put("userbid", (double) spadeRanks.size());
                        if (bidMap.size() != 4)
                            placeLeftBid();
                        else {

                            bidStatusText.setVisibility(View.GONE);

                            bidLabel.setVisibility(View.GONE);
                            bidLabelLeft.setVisibility(View.GONE);
                            bidLabelRight.setVisibility(View.GONE);

                            leftPlayerThrow();
                        }
                    }, bidDelayStep);
                }
                return;


            } else {
                // Otherwise only the button equal to the spade count stays enabled, e.g. 5 spades
                // leaves just button 5. The loop starts at 1, so button 0 keeps whatever state was
                // set earlier.
                DebugLog.logDebug("come to check 3");
                for (int i = 1; i < bidButtons.length; i++) {
                    if (i == spadeRanks.size()) {
                        bidButtons[i].setEnabled(true);
                    } else {
                        bidButtons[i].setEnabled(false);
                    }
                }
            }
        }

        if (gameMode != null && gameMode.equalsIgnoreCase("MIRROR")) {

            // In MIRROR mode the bid always equals the spade count and the picker is never shown;
            // a count of 0 also sets bonus100Flag and records a nil result.
            bidScore = spadeRanks.size();

            bidStatusText.setVisibility(View.VISIBLE);

            if (bidScore == 0) {
                bonus100Flag = true;
                alertHelper.updateStats(0, 0, 1, 0, 0, 0);
            }

            bidStatusText.bringToFront();
            bidStatusText.setText("I Bid " + ((int) bidScore));
            Log.e("MIRRORRRRRRRR", "  bottomuserbid  " + bidScore);

            bidCountText.setText("" + (int) bidScore);
            pulseTextScale(bidCountText);

            if (uiHandler != null) {

                uiHandler.postDelayed(() -> {

                    bidMap.put("userbid", 0.0);
                    if (bidMap.size() != 4)
                        placeLeftBid();

                    else {

                        bidStatusText.setVisibility(View.GONE);

                        bidLabel.setVisibility(View.GONE);
                        bidLabelLeft.setVisibility(View.GONE);
                        bidLabelRight.setVisibility(View.GONE);

                        leftPlayerThrow();
                    }
                }, bidDelayStep);
            }

            return;
        }

        // The picker appears only when no mode above bid automatically and the activity is not
        // finishing, so no dialog is attached to a closing window.
        if (!MainActivity.this.isFinishing()) {
            PreferenceManager.showDialog(bidDialog, MainActivity.this);
        }
    }


    /**
     * Sweeps the four trick cards toward viewA, the winner's avatar, and then starts the next
     * trick from currentSeat. Each card gets a 200 ms fade plus a move that ends at viewA's
     * absolute position minus the card's own. E.g. with the avatar's left at 500 and the card's
     * left at 300, the card moves 200 px right. All four moves have the same length. Only the set
     * on avatarView2 carries the continuation, so the trick lists are cleared and startNextTrick
     * runs once, when that card finishes.
     */
    private void animateCardCollect(ImageView viewA) {

        // A new trick starts with no card selected.
        selectedCardIndex = -1;
        DebugLog.logDebug("Next card : collect_hourly Animation");

        // Passing true makes each set's children share the set's interpolator.
        AnimationSet cardCollect_hourly = new AnimationSet(true);
        AnimationSet cardCollect_Clockwise = new AnimationSet(true);
        AnimationSet cardCollect_AntiClockwise = new AnimationSet(true);
        AnimationSet cardCollect_Bottom = new AnimationSet(true);

        // One fade object is added to all four sets; fillAfter is false, so each card snaps back
        // when its move ends and the listeners below hide it instead.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(false);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                (getAbsoluteLeft(viewA)) - (getAbsoluteLeft(rightCardStack)),
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                (getAbsoluteTop(viewA)) - (getAbsoluteTop(rightCardStack))
        );
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(false);

        TranslateAnimation translateAnimation_one = new TranslateAnimation(
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                (getAbsoluteLeft(viewA)) - (getAbsoluteLeft(centerPlayCard)),
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                (getAbsoluteTop(viewA)) - (getAbsoluteTop(centerPlayCard))
        );
        translateAnimation_one.setDuration(200);
        translateAnimation_one.setFillAfter(false);

        TranslateAnimation translateAnimation_two = new TranslateAnimation(
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                (getAbsoluteLeft(viewA)) - (getAbsoluteLeft(avatarView2)),
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                (getAbsoluteTop(viewA)) - (getAbsoluteTop(avatarView2))
        );
        translateAnimation_two.setDuration(200);
        translateAnimation_two.setFillAfter(false);

        TranslateAnimation translateAnimationThree = new TranslateAnimation(
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                (getAbsoluteLeft(viewA)) - (getAbsoluteLeft(bottomCardView3)),
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                (getAbsoluteTop(viewA)) - (getAbsoluteTop(bottomCardView3))
        );
        translateAnimationThree.setDuration(200);
        translateAnimationThree.setFillAfter(false);

        cardCollect_hourly.addAnimation(alphaAnimation);
        cardCollect_hourly.addAnimation(translateAnimation);

        cardCollect_Clockwise.addAnimation(alphaAnimation);
        cardCollect_Clockwise.addAnimation(translateAnimation_one);

        cardCollect_Bottom.addAnimation(alphaAnimation);
        cardCollect_Bottom.addAnimation(translateAnimationThree);

        cardCollect_AntiClockwise.addAnimation(alphaAnimation);
        cardCollect_AntiClockwise.addAnimation(translateAnimation_two);

        // Index 1 is the move, because it was added after the fade; hiding the view when it ends
        // keeps the card from showing again at its start position.
        cardCollect_hourly.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                rightCardStack.setVisibility(View.GONE);
            }
        });

        cardCollect_Clockwise.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

                // The collect sound plays once, when the centre card starts moving.
                tableController.playHathComing();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                centerPlayCard.setVisibility(View.GONE);
            }
        });

        cardCollect_Bottom.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                bottomCardView3.setVisibility(View.INVISIBLE);

            }
            });

        cardCollect_AntiClockwise.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                DebugLog.logDebug("cardCollect Animation end call");
                avatarView2.setVisibility(View.GONE);

                    // Both lists are emptied before startNextTrick, so the next trick begins with
                    // no seat names and no cards.
                    bidList.clear();
                    tableCards.clear();

                    onRoundAdvanced(currentSeat);

            }
        });

        // With a bonus pending the same end state is reached at once: all four trick views hidden,
        // lists cleared and the next trick started, with no animation.
        if(bonusPending) {

            avatarView2.setVisibility(View.GONE);
            rightCardStack.setVisibility(View.GONE);
            centerPlayCard.setVisibility(View.GONE);
            bottomCardView3.setVisibility(View.INVISIBLE);

            bidList.clear();
            tableCards.clear();

            onRoundAdvanced(currentSeat);
        }

        else{
            rightCardStack.startAnimation(cardCollect_hourly);
            centerPlayCard.startAnimation(cardCollect_Clockwise);

            bottomCardView3.startAnimation(cardCollect_Bottom);

            avatarView2.startAnimation(cardCollect_AntiClockwise);
        }

    }


    /**
     * Decides which seat took the trick just played and passes control to the collect animation.
     * The winning card comes from chooseCardToWin, or is the first card played when that returns
     * an empty string. Its index in thrownCards is looked up in bidList to get the seat name. That
     * seat's counter and label go up, emojis are set for the three shown seats, and currentSeat
     * becomes the seat index plus one. animateCardCollect then runs with the winner's avatar, and
     * finally the trick's cards are added to playedCards. Any exception is printed and swallowed,
     * so later steps are simply skipped.
     */
    private void onTrickWon(ArrayList<String> thrownCards) {
        DebugLog.logDebug("Bit Winner");
        int position;
        String findWinner;
        int currentWinner;

        try {

            // An empty trick has nothing to score, so nothing changes.
            if (thrownCards.size() == 0) {
                return;
            }

            findWinner = adapterHolder.chooseCardToWin(thrownCards);

            if (findWinner.equals("")) {
                findWinner = thrownCards.get(0);
            }

            // indexOf finds the first match, e.g. thrown cards [a, b, c, d] with winner c give
            // position 2.
            position = thrownCards.indexOf(findWinner);

            DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL : CONDITION 2 " + currentSeat + " currentTurn " + currentPlayer);

            // The trick is copied here, before the live list is emptied further down.
            lastTrickCards.clear();
            lastTrickCards.addAll(tableCards);

            showWinnerCards(tableCards, currentPlayer, position);

            // If bidList has fewer entries than the position, the method stops; playedCards is
            // then not updated for this trick.
            if (bidList.size() < position) {
                return;
            }

            DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL: " + tableCards.toString() + " " + thrownCards.toString() + " " + null + " " + position + " " + currentSeat);

            if (position < thrownCards.size()) {
                // bidList holds the seat name of each card in play order
                String seatString = bidList.get(position);
                DebugLog.logDebug("_UTTARCARD ADDED WINNER : " + seatString + " " + bonusPending);
                // E.g. position 2 with bidList ["left", "top", "right", "bottom"] reads "right",
                // giving winner 3 and later currentSeat 4. Any other name gives -1, which matches
                // no branch below, so no counter changes and no animation runs.
                switch (seatString) {
                    case "top":
                        currentWinner = 2;
                        break;
                    case "left":
                        currentWinner = 1;
                        break;
                    case "right":
                        currentWinner = 3;
                        break;
                    case "bottom":
                        currentWinner = 0;
                        break;
                    default:
                        currentWinner = -1;
                        break;
                }



            // Emoji keys follow partnerships, with bottom paired with top and left with right. The
            // winning side gets hwKey and the other side hlKey, except that in SOLO the winning
            // seat itself gets hlKey. The top seat never gets an emoji.
            if (currentWinner == 0) {
                activePlayer++;
                bagCountText.setText(String.valueOf(activePlayer));
                pulseTextScale(bagCountText);

                if (gameMode != null && gameMode.equalsIgnoreCase("SOLO")) {
                    setRandomEmoji(alertHelper.hlKey, binding.bottomEmoji,
                            binding.bottomEmojiLayout);
                } else {
                    setRandomEmoji(alertHelper.hwKey, binding.bottomEmoji,
                            binding.bottomEmojiLayout);
                }


                    setRandomEmoji(alertHelper.hlKey, binding.rightEmoji,
                            binding.rightEmojiLayout);
                    setRandomEmoji(alertHelper.hlKey, binding.leftEmoji,
                            binding.leftEmojiLayout);

                // Only a bottom-seat win sets canPlayCard here, letting the player lead the next
                // trick.
                currentSeat = 1;
                canPlayCard = true;
                DebugLog.logDebug("cardCollect Animation bottom");
                animateCardCollect(avatarTwo);

            } else if (currentWinner == 1) {
                leftTricks++;
                eastTricksLabel.setText(String.valueOf(leftTricks));

                if (gameMode != null && gameMode.equalsIgnoreCase("SOLO")) {
                    setRandomEmoji(alertHelper.hlKey, binding.leftEmoji,
                            binding.leftEmojiLayout);
                } else {
                    setRandomEmoji(alertHelper.hwKey, binding.leftEmoji,
                            binding.leftEmojiLayout);
                }

                setRandomEmoji(alertHelper.hlKey, binding.bottomEmoji,
                        binding.bottomEmojiLayout);

                setRandomEmoji(alertHelper.hwKey, binding.rightEmoji,
                        binding.rightEmojiLayout);

                pulseTextScale(eastTricksLabel);

                // A left-seat win makes seat 2 lead next.
                currentSeat = 2;
                DebugLog.logDebug("cardCollect Animation left");
                animateCardCollect(leftAvatar);

            } else if (currentWinner == 2) {
                bidCount++;
                clubsScoreText.setText(String.valueOf(bidCount));
                pulseTextScale(clubsScoreText);

                setRandomEmoji(alertHelper.hwKey, binding.bottomEmoji,
                        binding.bottomEmojiLayout);

                    setRandomEmoji(alertHelper.hlKey, binding.rightEmoji,
                            binding.rightEmojiLayout);
                    setRandomEmoji(alertHelper.hlKey, binding.leftEmoji,
                            binding.leftEmojiLayout);

                // A top-seat win makes seat 3 lead next.
                currentSeat = 3;
                DebugLog.logDebug("cardCollect Animation top");
                animateCardCollect(profileAvatar);

            } else if (currentWinner == 3) {
                try {
                    handIndex++;
                    diamondsScoreText.setText(String.valueOf(handIndex));
                    pulseTextScale(diamondsScoreText);

                    if (gameMode != null && gameMode.equalsIgnoreCase("SOLO")) {
                        setRandomEmoji(alertHelper.hlKey, binding.rightEmoji,
                            binding.rightEmojiLayout);
                    } else {
                        setRandomEmoji(alertHelper.hwKey, binding.rightEmoji,
                                binding.rightEmojiLayout);
                    }

                    setRandomEmoji(alertHelper.hlKey, binding.bottomEmoji,
                            binding.bottomEmojiLayout);

                    setRandomEmoji(alertHelper.hwKey, binding.leftEmoji,
                            binding.leftEmojiLayout);

                    // A right-seat win makes seat 4 lead next.
                    currentSeat = 4;
                    DebugLog.logDebug("cardCollect Animation right");

                    animateCardCollect(rightAvatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

            try {
                // The finished trick moves into the running list of played cards and the live
                // trick list is emptied.
                playedCards.addAll(lastTrickCards);
                tableCards.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.logDebug("All-throw-card " + playedCards.toString());
    }


    /**
     * Starts a new hand: hides every card slot, shuffles a full deck built from allCards, chooses
     * how to deal it, sorts the four hands by suit and lays them out with setupCardViews.
     */
    private void sendPlayingCards() {
        DebugLog.logDebug("send playing card called ");

        for (int i = 0; i < bottomCardViews.length; i++) {
            bottomCardImages[i].setVisibility(View.INVISIBLE);
            cardViewsD[i].setVisibility(View.INVISIBLE);

            cardViewsA[i].setVisibility(View.INVISIBLE);
            bottomCardViews[i].setVisibility(View.INVISIBLE);
        }

        cardBunchView.setVisibility(View.INVISIBLE);

        final ArrayList<String> totalCards = new ArrayList<>();

        // The deck is copied into a new list, so shuffling leaves allCards in its own order.
        Collections.addAll(totalCards, cardCodes);

        int uncheckedCard1;
        int uncheckedCardValue;

        Log.e("All_user_card", "  CardStringOne : Before " + totalCards.size() + "   >>>>  " + totalCards);
        Collections.shuffle(totalCards);
        Log.e("All_user_card", "  CardStringOne : After " + totalCards.size() + "   >>>>  " + totalCards);

        // distributionModes and distributionValues are read at the same random index; only the
        // mode steers the deal, and the value is just logged.
        Random random1 = new Random();
        int number1 = random1.nextInt(cardPointsA.length);
        uncheckedCard1 = cardPointsA[number1];
        uncheckedCardValue = cardPointsB[number1];
        Log.e(logTag, "Random no::::" + number1 + "   no::::" + uncheckedCardValue);

        try{
            // The two preference flags take priority over the random mode. When one equals 1, the
            // deal uses a value drawn at random from the matching tournament seats JSON array.
            if (PreferenceManager.getContinueLost() == 1) {

                int allLeastCards = alertHelper.goodDistArr.getInt(
                        new Random().nextInt(alertHelper.goodDistArr.length()));

                DebugLog.logDebugTagged(logTag,"SendPlayingCard: isTournament :: 222 → " + allLeastCards);
                distributeCards(totalCards, allLeastCards);

            } else if (PreferenceManager.getContinueWon() == 1) {

                int allTopCards = alertHelper.badDistArr.getInt(
                        new Random().nextInt(alertHelper.badDistArr.length()));

                DebugLog.logDebugTagged(logTag,"SendPlayingCard: isTournament :: 333 → " + allTopCards);

                distributeCards(totalCards, allTopCards);

            } else {

               DebugLog.logDebugTagged(logTag, "SendPlayingCard: isTournament :: 444 → else......" + uncheckedCard1);

                // Mode 0 deals through distributeSmallDeal with 13, mode 1 through
                // distributeFullDeal with 52, and any other mode value goes straight to
                // distributeCards.
                if (uncheckedCard1 == 0) {

                    DebugLog.logDebugTagged(logTag,"SendPlayingCard: isTournament :: 555 → ");
                    dealCardsStrided(totalCards, 13);
                }
                else if (uncheckedCard1 == 1) {

                    DebugLog.logDebugTagged(logTag,"SendPlayingCard: isTournament :: 666 → ");
                    dealCardsSequential(totalCards, 52);

                }  else {

                    DebugLog.logDebugTagged(logTag,"SendPlayingCard: isTournament :: 777 → ");

                    distributeCards(totalCards, uncheckedCard1);
                 }
            }

            // Each hand is replaced by the sorted list returned; showBidDialog later reads
            // bottomHand2 from here.
            bottomHand = sortCardsBySuit(bottomHand);
            leftHand = sortCardsBySuit(leftHand);
            playerHand = sortCardsBySuit(playerHand);
            bottomHand2 = sortCardsBySuit(bottomHand2);

        }catch (JSONException e) {
            e.printStackTrace();
        }
        setupCardViews();
    }


    /**
     * Tells whether a hand qualifies for a blind nil: true only when every card's value from
     * getCardValue is below 9. The loop stops at the first card of 9 or more. E.g. values 2, 5, 8
     * give true, while 2, 9 give false. An empty hand gives true.
     */
    private boolean isBlindNil(ArrayList<String> hand) {
        DebugLog.logDebug("FUNCTION ::: BLIND NILL");
        boolean canDoblindnill = true;
        for (int i = 0; i < hand.size(); i++) {
            if (getCardValue(hand.get(i)) >= 9) {
                canDoblindnill = false;
                break;
            }
            DebugLog.logDebug("FUNCTION ::: BLIND NILL  >> ");
        }
        DebugLog.logDebug("FUNCTION ::: BLIND NILL  >> " + canDoblindnill);
        return canDoblindnill;
    }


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
        Log.e("XandY", "   Boot Animation myData.Height" + AppData.screenHeightPx + "  , " + AppData.screenWidthPx);
        leftArrowImage.setEnabled(false);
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
                    AppData.isCardVideo = true;
                    if (Dashboard.videoAdManager != null && !Dashboard.videoAdManager.loaded) {
                        Dashboard.videoAdManager.loadRewardedAd();
                    }
                    showVideoRewardDialog(MainActivity.this);
                    if (Dashboard.videoAdManager != null && Dashboard.videoAdManager.loaded) {
                        AppData.isCardVideo = true;
                        alertHelper.logFirebaseEvent(AppData.watchVideoLabel, "Dashboard Screen Video");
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
        int playerIndex = random.nextInt(alertHelper.avatarResIds.length);
        int topPlayerIndex;
        int rightPlayerIndex;
        Log.e(logTag, "setBotProfile: " + playerIndex + "  size::" + alertHelper.avatarResIds.length);
        if ((playerIndex > (alertHelper.avatarResIds.length-3))) {
            topPlayerIndex = 0;
            rightPlayerIndex = 1;
        } else {
            topPlayerIndex = playerIndex + 1;
            rightPlayerIndex = topPlayerIndex + 1;
        }
        Log.e(logTag, "setBotProfile: left" + playerIndex + "   top::" + topPlayerIndex + "   right::" + rightPlayerIndex);

        String avatarName = alertHelper.avatarNames[playerIndex];
        String topAvatarName = alertHelper.avatarNames[topPlayerIndex];
        String rightAvatarName = alertHelper.avatarNames[rightPlayerIndex];
        // leftBotName takes the left bot's name, topBotName the top bot's and rightBotName the right
        // bot's; later code reading these statics gets those seats.
        leftBotName = alertHelper.getNameFromResource(avatarName, false);
        topBotName = alertHelper.getNameFromResource(topAvatarName, false);
        rightBotName = alertHelper.getNameFromResource(rightAvatarName, false);
        leftAvatar.setImageResource(alertHelper.avatarResIds[playerIndex]);
        profileAvatar.setImageResource(alertHelper.avatarResIds[topPlayerIndex]);
        rightAvatar.setImageResource(alertHelper.avatarResIds[rightPlayerIndex]);
        // player left
        leftAvatarResId = alertHelper.avatarResIds[playerIndex];
        cardNameMap.put("left_user_image", String.valueOf(playerIndex));
        cardNameMap.put("left_user_name", alertHelper.getNameFromResource(avatarName, false));
        // player top
        topAvatarResId = alertHelper.avatarResIds[topPlayerIndex];
        cardNameMap.put("top_user_image", String.valueOf(topPlayerIndex));
        cardNameMap.put("top_user_name", alertHelper.getNameFromResource(topAvatarName, false));
        // player right
        rightAvatarResId = alertHelper.avatarResIds[rightPlayerIndex];
        cardNameMap.put("right_user_name", alertHelper.getNameFromResource(rightAvatarName, false));
        cardNameMap.put("right_user_image", String.valueOf(rightPlayerIndex));
        // user profile image
        try {
            alertHelper.loadProfileImage(avatarTwo);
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
            showBidwiseDialog();
        } else {
            if (winnerDialog != null && winnerDialog.isShowing()) {
                PreferenceManager.dismissDialog(winnerDialog);
                winnerDialog = null;
            }
            Log.e("showADs", "  showADs video....................+ PreferenceManager.getisshowAd()::" + PreferenceManager.isShowAd());
            if (PreferenceManager.isShowAd() && AppData.interstitialAds!=null &&  AppData.interstitialAds.isLoaded()) {
                Log.e("PlayingOverTest", "  NextRound : Show Add ");
                adShownOnRoundEnd = true;
                alertHelper.showInterstitialWithListener("MainActivty", new InterstitialAds.InterstitialListener() {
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
                winnerIndex = alertHelper.determineWinnerIndex(gameModel.getUserTPoint(), gameModel.getLeftTPoint(), gameModel.getRightTPoint(), gameModel.getTopTPoint());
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
            alertHelper.animateChipsIncrease(chipsText, botBidAmount / 4 * 3);
            DebugLog.logDebugTagged(logTag, "PreferenceManager.GetChips()  44 :::" + PreferenceManager.getChips());
            animateCoins(binding.playerOneBidView, binding.gameRootLayout, binding.playerOneBidView);
            glowWinner(binding.dialogPlaceholder, binding.isRoundRunning);
        } else if (winnerIndex == 2) {
            animateCoins(binding.playerOneBidView, binding.playerTwoBidView, binding.playerOneBidView);
            glowWinner(binding.topAvatar, binding.rightAvatar);
        } else if (winnerIndex == 3) {
            animateCoins(binding.playerOneBidView, binding.playerThreeBidView, binding.playerOneBidView);
            glowWinner(binding.winAnimViewsOne, binding.winAnimViewsTwo);
        } else if (winnerIndex == 4) {
            animateCoins(binding.playerOneBidView, binding.playerFourBidView, binding.playerOneBidView);

            glowWinner(binding.playerFourWinView, binding.playerFourCardView);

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
                winningTeamScore = alertHelper.compareTwoScores(gameModel.getTeamGTPoint(), gameModel.getTeamRTPoint());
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
            alertHelper.animateChipsIncrease(chipsText, (botBidAmount / 2));
            animateCoins(binding.playerOneBidView, binding.gameRootLayout, binding.playerFourBidView);
            glowWinner(binding.dialogPlaceholder, binding.isRoundRunning);
            glowWinner(binding.playerFourWinView, binding.playerFourCardView);
        } else if (winningTeamScore == 2) {
            animateCoins(binding.playerOneBidView, binding.playerTwoBidView, binding.playerThreeBidView);
            glowWinner(binding.topAvatar, binding.rightAvatar);
            glowWinner(binding.winAnimViewsOne, binding.winAnimViewsTwo);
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
            AppData.showMagicBoxOnResume = true;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (delayHandler2 != null) {
            delayHandler2.removeCallbacksAndMessages(null);
            delayHandler2 = null;
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...onfinish");
        DebugLog.logDebug(logTag + " onfinish call ");
        super.finish();
    }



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
                tableCards.add(bottomHand2.get(i));
                bidList.add("bottom");
                DebugLog.logDebug( "123454332424 user " + tableCards + " " + tableCards.get(tableCards.size() - 1) + " " + CardPicker.trumpState);

                // Only a card containing "k" that arrives while trumpState is 0 raises it to 1 and
                // plays the deal animation; later such cards leave the state unchanged.
                if (tableCards.get(tableCards.size() - 1).contains("k")) {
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
                        getAbsoluteLeft(bottomCards[i]) - getAbsoluteLeft(bottomCardView3), 0,
                        getAbsoluteTop(bottomCards[i]) - getAbsoluteTop(bottomCardView3), 0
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
                bottomCardView3.bringToFront();
                bottomCardView3.setBackgroundResource(cardRes);
                bottomCardView3.setVisibility(View.VISIBLE);

                // Play card animation
                bottomCardView3.startAnimation(at);

                // Delay before the next game step, so that step waits for the throw animation.
                int millis = pickRandomBidStepB();

                // The fourth card completes the trick, so the winner logic runs instead of the
                // next seat's throw.
                if (tableCards.size() == 4) {
                    // Case: Card completes the trick (call winner function)
                    try {
                        DebugLog.logDebugTagged(logTag,"collect card animation time 77 timedelay::" + animationDuration);
                        // After onDestroy the handler is null and nothing is scheduled, so no game
                        // step runs on a destroyed screen.
                        if (uiHandler != null) {
                            uiHandler.postDelayed(() -> {

                                onTrickWon(tableCards);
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
        tableCards = new ArrayList<>();
        bidHistory2     = new ArrayList<>();
        handCardViews = new ImageView[13];
        leftCards = new ImageView[13];
        handCardViews2 = new ImageView[13];
        bottomCards = new ImageView[13];

        // Game model initialize
        gameModel  = new PartnershipWinnerModel();


        // Views are bound before anything sets text on them, since the Intent handling below
        // writes to modeText and the point labels.
        bindViews();
        restoreCardDeck();
        initGameFields();
        showMagicBoxTimerDialog();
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

        Log.e("maginnnnnnc",AppData.bonusTimeLeft+"       rrrrrrrr");
        Log.e("maginnnnnnc",PreferenceManager.getPlayingBonusCollectCount()+"       aaaaaaaa");

        // With an active bonus, the countdown resumes from the stored remaining milliseconds;
        // otherwise the default setup runs.
        if (AppData.bonusTimerActive) {

            startBonusCountdown(AppData.bonusTimeLeft);

        }else {
            resetTimerUi();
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
            startRoundCountdown(true);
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
                        if (alertHelper.vipStore == null) {
                            ServerApi.fetchVipStore(response -> {
                                try {
                                    JSONObject joss = new JSONObject(response);
                                    alertHelper.vipStore = new com.google.gson.Gson().fromJson(joss.getJSONObject("data").toString(), VipStore.class);
                                    if (alertHelper.vipStore != null) {
                                        alertHelper.avatarBaseUrl = alertHelper.vipStore.getS3BASEURL(); // ✅ Save S3 URL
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
     * Creates the table's message handler before anything posts game steps to it.
     */
    private void initGameFields() {
        initUiHandler();
    }


    /**
     * Fills the robot seats and the team colours once the Intent has set gameMode, and loads the
     * saved table background.
     */
    private void setupViews() {
        setBotProfiles();
        applyTeamColors();
        loadBackgroundImage();
    }


    /**
     * Starts a fresh table from zeroed counters, hands, flags and labels.
     */
    private void initRound() {
        resetGameState();
    }


    /**
     * Keeps the turn pulse from running until a seat's turn starts it.
     */
    private void initAnimations() {
        pulseAnimation.cancel();
    }


    /**
     * Redraws the left seat's hand before it throws.
     */
    private void refreshSeatViews() {
        redrawPlayerCards("left", bottomHand);
    }


    /**
     * Builds the bonus-slot dialog and shows it.
     */
    private void showExitPrompt() {
        showMagicBoxTimerDialog();
        PreferenceManager.showDialog(exitDialog, MainActivity.this);
    }


    /**
     * True while the magic-box countdown is running.
     */
    private boolean isBonusTimerRunning() {
        return bonusTimer != null && AppData.bonusTimerActive;
    }


    /**
     * Runs after the last game-end coin has landed: clears the coin layer and continues to the
     * next screen.
     */
    void onCardAnimationEnd() {
        binding.coinLayer.setVisibility(View.GONE);
        showAdThenContinue();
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
        showMagicBoxTimerDialog();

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
                openWinnerOrScoreScreen(false);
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
        gameModel = new PartnershipWinnerModel();

        // Clear bid lists
        bidList.clear();
        tableCards.clear();

        // Reset piles and states
        currentSuit = "N";
        currentPlayer = 0;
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

        bidCountText.setText("0");
        eastTricksLabel.setText("0");
        diamondsScoreText.setText("0");
        clubsScoreText.setText("0");
        bagCountText.setText("0");

        leftDealer.setVisibility(View.GONE);
        eastBadge.setVisibility(View.GONE);
        playerTwoImage.setVisibility(View.GONE);
        bottomDealer.setVisibility(View.GONE);

        CardPicker.trumpState = 0;

        // Makes the bid layout clickable again for the new hand.
        boardLayout.setClickable(true);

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
        satellites.show();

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
        final MainActivity activity = MainActivity.this;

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
