/*
 * Runs the bidding, dealing and bonus-timer parts of a four-seat card table screen. A click on a
 * bid button or the blind-bid button records the user's bid in bidMap after a random delay. Play
 * then passes to the next bot bid, or to the first throw once four bids are stored.
 * showBlindSeeCard slides in the blind panel and locks tableFrame, and the blind-bid click unlocks
 * it. redrawPlayerCards lays out each seat's card views from a hand list, and dealRightCard
 * animates dealt cards. The bonus countdown keeps its remaining time in AppData, so
 * pauseBonusTimer and resumeBonusTimer can stop it and later restart it from the same point.
 */
package com.welritia.spades_offline;

import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.robot.RobotPlayer;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.TypeWriterTextView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {
    /**
     * Static state is shared by every instance of this activity and keeps its value while the
     * process lives, so a new table starts with whatever a previous one left here.
     */
    public static int animationSpeed;
    public static int bidTotal = 0;
    public static boolean cardsDealt2 = false;
    public static String currentSuit = "N";
    public static ArrayList<String> playedCards;
    public static boolean cardsCollected = false;
    private static boolean animationFinished;
    public static boolean bidMade = false;
    public static boolean blindBidMade = false;
    public static boolean bonus100Flag;
    private static MagicTextView modeText;
    public static Handler uiHandler;
    public static int botBidAmount = 0;
    AppData alertHelper;
    private TypeWriterTextView messageTypeWriter;
    private Handler delayHandler;
    /**
     * Each bid or throw picks one entry at random from these arrays as its pause in milliseconds,
     * so bots and the user do not act at a fixed rhythm.
     */
    int[] bidDelayMs = {1500, 1900, 2300, 2800};
    int[] shortDelayMs = {500, 700, 800, 1000};
    int[] longDelayMs = {1500, 2100, 2500, 3800, 2800, 3300, 3500};
    HashMap<String, String> cardNameMap = new HashMap<>();
    /**
     * Four text slots indexed by seat. The bonus countdown also writes its remaining time into the
     * slot picked by the bonus-collect count.
     */
    TextView[] bidTexts = new TextView[4];
    SoundManager tableController;

    private MagicTextView bidLabelLeft;
    private MagicTextView bidLabelRight;
    private MagicTextView bidLabel;
    private View.OnTouchListener bidTouchListener;
    private int dealerSeat2;
    FrameLayout tableFrame;
    /**
     * Stores one bid per seat under a seat key such as "userbid". A size of 4 is the signal that
     * every seat has bid and play can begin.
     */
    private HashMap<String, Double> bidMap;
    private int dealStartY;
    private int dealEndY;
    private int dealEndX;
    private int currentTurn;
    public int activePlayer = 0;
    private ArrayList<Integer> bidHistory2;
    private RobotPlayer bidCalculator = new RobotPlayer(this);
    private int trickIndex = 0;
    private boolean isCancelled = false;
    boolean tableLocked = false;

    private CircularImageView leftAvatar;
    private ImageView avatarView;
    private ImageView chipBadge;
    private ImageView bottomDealer;
    private ImageView bottomAvatarFrame;

    private ImageView bottomPlayerCard;
    long[] bonusTimes;
    private Button[] bidButtons;
    MagicTextView titleText;
    private MagicTextView bidCountText;
    private MagicTextView bidStatusText;
    private FrameLayout blindCardLayout;
    private ImageView centerCard;
    private ImageView leftCardView;
    private ImageView bottomCardView;
    private ImageView bottomCardHighlight;
    private ImageView[] bottomCards;
    private LinearLayout bidLayout2;
    private LinearLayout bidLayout3;
    private FrameLayout bidFrame;
    private ImageView bidPileImage;
    private LinearLayout bidPanel;
    private FrameLayout bidLayout;
    private FrameLayout centerLayout;
    private FrameLayout bottomFrame;
    private ImageView[] leftCards;
    private ImageView collectCard;
    private MagicTextView blindSeeButtonText;
    private MagicTextView blindBidButtonText;
    private ArrayList<String> bottomHand;
    private ArrayList<String> leftHand;
    private ArrayList<String> playerHand;
    private ArrayList<String> bottomHand2;
    private boolean bonusPaused;
    private double botBidScore = 0.0;
    private int cardWidth = 0;
    private int cardHeight = 0;
    /**
     * A value of -1 means no bottom card is selected. redrawPlayerCards then assigns every
     * drawable and makes each card clickable, and otherwise only resizes the card at this index.
     */
    private int selectedCardIndex = -1;
    String logTag;

    Dialog activeDialog, emojiDialog;
    private Dialog bidDialog;
    private long lastClickTime;
    Group avatarGroup;
    ImageView bottomCardOverlay;
    private boolean isBidDialogShowing;
    private ImageView[] handCardViews;
    private ImageView[] handCardViews2;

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
                this.bidButtons[i].setOnTouchListener(bidTouchListener);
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
                            alertHelper.updateSoloStats(0, 0, 1, 0);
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
                    applyTextStyle(bidCountText);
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
                    applyTextStyle(bidCountText);


                    // Only the stats call differs from a normal zero bid. bonus100Flag is not set
                    // on this path.
                    alertHelper.updateStats(0, 0, 0, 1, 0, 0);
                    blindBidMade = true;
                    bidLayout.setVisibility(View.GONE);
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
                                    alertHelper.onVipStoreLoaded();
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

    private double bidScore = 0;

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
        // isCancelled stays true when the mirror branch returns. Only the full count sets it back
        // to false.
        isCancelled = true;
        // Mirror mode bids the number of spades held
        if (modeText.getText().toString().equalsIgnoreCase("mirror")) {
            // Example: a mirror hand holding four "k" cards bids 4, whatever the other suits hold.
            return spadeCount;

        } else {

            // The raw "k" count is added to bidHistory2 before its weighted value is computed, so
            // bidHistory2 must be created before this call.
            bidHistory2.add(spadeCount);
            int spadeCount2 = countSuitBid(spadeRanks);
            DebugLog.logDebug("Place Bid Spades : playerBid " + spadeCount2);
            for (int i2 = 0; i2 < spadeRanks.size(); i2++) {
                rank2.add(spadeRanks.get(i2));
            }
            isCancelled = false;
            ArrayList<Integer> clubRanks = bidCalculator.getRanksOfSuit("c", ls);
            int clubCount = countSuitBid(clubRanks);
            DebugLog.logDebug("Place Bid Circut : playerBid " + clubCount);
            rank2.addAll(clubRanks);
            ArrayList<Integer> diamondRanks = bidCalculator.getRanksOfSuit("f", ls);
            int diamondCount = countSuitBid(diamondRanks);
            DebugLog.logDebug("Place Bid Fully : playerBid " + diamondCount);
            rank2.addAll(diamondRanks);

            ArrayList<Integer> heartRanks = bidCalculator.getRanksOfSuit("l", ls);
            int heartCount = countSuitBid(heartRanks);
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
        blindSeeButtonText.setOnTouchListener(bidTouchListener);
        blindBidButtonText.setOnTouchListener(bidTouchListener);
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
                                setCardClickable(true, i);
                            } else if (selectedCardIndex == i) {
                                // Enlarge the selected card
                                Log.e("UnCHU", "   No thasyu   " + selectedCardIndex);
                                // Example: a 90 x 126 card drawn at 1.2 becomes 108 x 151, since
                                // the cast drops the fraction of 151.2.
                                cardParams.width = (int) (cardWidth * 1.2f);
                                cardParams.height = (int) (cardHeight * 1.2f);
                            }
                            if (bottomHand2.size() <= 13)
                                cardParams.bottomMargin = -alertHelper.dpToPx(15);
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
     * Stops the countdown without clearing AppData.bonusTimerRunning or bonusTimeLeft, so
     * resumeBonusTimer can restart from the last tick. It does nothing when no timer exists or the
     * running flag is false.
     */
    private void pauseBonusTimer() {

        if (bonusTimer != null && AppData.bonusTimerRunning) {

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

        if (AppData.bonusTimerRunning) {
            DebugLog.logDebug(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  " + AppData.bonusTimeLeft);
            startBonusCountdown(AppData.bonusTimeLeft);

        } else {
            showBonusCollect();

        }
    }

    private CountDownTimer bonusTimer;
    private int dealDuration = 800;
    /**
     * Thirteen card views used by dealRightCard, one per dealt card. Index 12 is the last.
     */
    private ImageView[] cardViewsA = new ImageView[13];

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
        dealEndX = getAbsoluteLeft(bottomFrame);
        dealStartY = getScreenY(cardViewsA[index]);
        dealEndY = getAbsoluteTop(bottomFrame);
        // The horizontal offset is the frame's left minus the card's left: a card at x 300 with
        // the frame at x 100 moves by -200. The vertical target is the frame top plus a quarter of
        // the frame's width.
        TranslateAnimation move = new TranslateAnimation(0, dealEndX - currentTurn, 0, dealEndY - dealStartY + bottomFrame.getWidth() / 4);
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


        AppData.bonusTimerRunning = true;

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
                // onFinish shows the collectable bonus but leaves AppData.bonusTimerRunning true,
                // so a later resume will start another countdown from the last stored time.
                showBonusCollect();
            }
        }.start();

    }

}
