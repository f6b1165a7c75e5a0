/*
 * Runs the offline spades table screen: it builds the bottom player's bid picker, deals and sorts
 * four hands, decides who took each trick and animates the trick cards toward the winner.
 * sendPlayingCards fills bottomHand, leftHand, playerHand and bottomHand2. showBidDialog later
 * reads bottomHand2 to decide which bids to offer, or to bid automatically. A trick ends in
 * onTrickWon, which maps the winning card to a seat, bumps that seat's counter and sets
 * currentSeat. It then calls animateCardCollect, whose last animation clears the trick lists and
 * calls startNextTrick with that seat. Many fields are static, so game state outlives a single
 * call, and delayed steps are posted on the static uiHandler only when it is non-null.
 */
package com.welritia.spades_offline;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.BidPopupBindingBase;
import com.welritia.spades_offline.binding.ListLayoutBinding;
import com.welritia.spades_offline.robot.CardPicker;
import com.welritia.spades_offline.robot.RobotPlayer;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.FontProvider;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.SoundManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;
import org.json.JSONException;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * When true, animateCardCollect skips the collect animations, hides the trick views at once
     * and starts the next trick without delay.
     */
    private boolean bonusPending;
    public int bidRound = 0;
    /**
     * Trick counters for the current hand, changed only in onTrickWon: bidCount counts top-seat
     * wins, leftTricks left-seat wins, handIndex right-seat wins and activePlayer bottom-seat
     * wins.
     */
    public int bidCount = 0;
    public int leftTricks = 0;
    public int handIndex = 0, activePlayer = 0;
    public static String gameTag;
    /**
     * Copy of the cards of the trick just finished, taken in onTrickWon before the live trick list
     * is emptied.
     */
    private ArrayList<String> lastTrickCards;
    public static boolean cardsCollected, bidMade, hasBlindBid, isPaused, isNewGame, bonus100Flag;
    public static int currentTurn2;
    /**
     * Every card from finished tricks, appended at the end of onTrickWon.
     */
    public static ArrayList<String> playedCards;
    private LinearLayout bidPanel;
    private MagicTextView bidCountText;
    private ImageView bottomCardOverlay;
    private CircularImageView profileAvatar, leftAvatar, avatarTwo, rightAvatar;
    private MagicTextView bidLabel;
    private MagicTextView bidLabelLeft;
    private MagicTextView bidLabelRight;
    private MagicTextView bidStatusText;
    private MagicTextView eastTricksLabel;
    private MagicTextView diamondsScoreText;
    private MagicTextView clubsScoreText;
    private MagicTextView bagCountText;
    /**
     * Bids placed so far, keyed by seat. A size of 4 means every seat has bid, so the delayed
     * steps in showBidDialog start play with leftPlayerThrow instead of asking for the left seat's
     * bid.
     */
    private HashMap<String, Double> bidMap;
    private ImageView collectCard, bottomCard;
    private ImageView bottomPlayerCard;
    private LinearLayout leftCardsLayout;
    private ImageView bottomCardView3;
    /**
     * showBidDialog picks one entry at random as the pause, in milliseconds, before an automatic
     * bid moves on to the next step.
     */
    int[] bidDelayMs = new int[]{1500, 1900, 2300, 2800};
    int[] bidStepsC = new int[]{1500, 2100, 2500, 3800, 2800, 3300, 3500};
    TextView[] scoreTexts = new TextView[4];
    /**
     * Seat names of the cards in the current trick, in play order, so the winner's index in the
     * thrown cards reads its seat from here; emptied before each new trick.
     */
    private ArrayList<String> bidList = new ArrayList<>();
    private boolean canPlayCard = false;
    /**
     * Picks the winning card of a trick in onTrickWon.
     */
    private CardPicker adapterHolder = new CardPicker(this);
    /**
     * Reads the spade ranks of a hand for the WHIZ and MIRROR bids and for the spade count in
     * showBidDialog.
     */
    private RobotPlayer bidCalculator = new RobotPlayer(this);
    /**
     * pointsA caps the upper bid buttons and decides the forced nil in SUICIDE mode; bidScore
     * holds the automatic MIRROR bid.
     */
    private double pointsA = 0, pointsLA = 0, bidScore = 0;
    String gameMode = "";
    private ImageView bidPileImage;
    /**
     * Four rows of 13 card slots, one per card of a full hand; sendPlayingCards hides all of them
     * before a new deal.
     */
    private ImageView[] cardViewsA = new ImageView[13];
    private ImageView[] bottomCardViews = new ImageView[13];
    private ImageView[] bottomCardImages = new ImageView[13];
    private ImageView[] cardViewsD = new ImageView[13];
    private static int SEQUENCE_THREE = 3, SEQUENCE_FOUR = 4;
    /**
     * Seat that leads the next trick, 1 to 4, always one more than the winner index used in
     * onTrickWon (0 bottom, 1 left, 2 top, 3 right).
     */
    private static int currentSeat = 1;
    static MagicTextView chipsText;
    MagicTextView trickCountText;
    ImageView rightCardStack, centerPlayCard, avatarView2, bottomCardView2;
    FrameLayout tableFrame;
    AppData alertHelper;
    ListLayoutBinding layoutBinding;
    /**
     * -1 means no card is selected; it is reset whenever a trick is collected.
     */
    private int selectedCardIndex = -1;
    private Dialog waitDialog;
    /**
     * Bid buttons 0 to 13, rebuilt every time showBidDialog runs.
     */
    private Button[] bidButtons;
    Dialog exitDialog2;
    private Dialog bidDialog;
    Dialog magicDialog;
    private boolean isBidDialogShowing;
    SoundManager tableController;
    private ArrayList<String> bottomHand, leftHand, playerHand, bottomHand2;
    private ImageView bottomDealer;
    private FontProvider gameSettings;
    private int dealerSeat2;
    String logTag;

    /**
     * Static and possibly null; every delayed post in this class checks it first, so nothing is
     * scheduled when it is absent.
     */
    public static Handler uiHandler;
    private int currentTurn, dealEndY;
    public static int delayFactor, animationSpeed;
    public ArrayList<String> trickCards;
    private View.OnTouchListener bidTouchListener;

    ImageView bottomCard2;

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
            bidButtons[i].setOnTouchListener(bidTouchListener);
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

                alertHelper.setBidResult(0, 0, 1, 0, 0, 0);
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
                animateTextPulse(bidCountText);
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
                alertHelper.setBidResult(0, 0, 1, 0, 0, 0);
            }

            bidStatusText.bringToFront();
            bidStatusText.setText("I Bid " + ((int) bidScore));
            Log.e("MIRRORRRRRRRR", "  bottomuserbid  " + bidScore);

            bidCountText.setText("" + (int) bidScore);
            animateTextPulse(bidCountText);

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
                    trickCards.clear();

                    startNextTrick(currentSeat);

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
            trickCards.clear();

            startNextTrick(currentSeat);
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

            DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL : CONDITION 2 " + currentSeat + " currentTurn " + currentTurn2);

            // The trick is copied here, before the live list is emptied further down.
            lastTrickCards.clear();
            lastTrickCards.addAll(trickCards);

            showWinnerCards(trickCards, currentTurn2, position);

            // If bidList has fewer entries than the position, the method stops; playedCards is
            // then not updated for this trick.
            if (bidList.size() < position) {
                return;
            }

            DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL: " + trickCards.toString() + " " + thrownCards.toString() + " " + null + " " + position + " " + currentSeat);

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
                animateTextPulse(bagCountText);

                if (gameMode != null && gameMode.equalsIgnoreCase("SOLO")) {
                    setRandomEmoji(alertHelper.hlKey, layoutBinding.bottomEmoji,
                            layoutBinding.bottomEmojiLayout);
                } else {
                    setRandomEmoji(alertHelper.hwKey, layoutBinding.bottomEmoji,
                            layoutBinding.bottomEmojiLayout);
                }


                    setRandomEmoji(alertHelper.hlKey, layoutBinding.rightEmoji,
                            layoutBinding.rightEmojiLayout);
                    setRandomEmoji(alertHelper.hlKey, layoutBinding.leftEmoji,
                            layoutBinding.leftEmojiLayout);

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
                    setRandomEmoji(alertHelper.hlKey, layoutBinding.leftEmoji,
                            layoutBinding.leftEmojiLayout);
                } else {
                    setRandomEmoji(alertHelper.hwKey, layoutBinding.leftEmoji,
                            layoutBinding.leftEmojiLayout);
                }

                setRandomEmoji(alertHelper.hlKey, layoutBinding.bottomEmoji,
                        layoutBinding.bottomEmojiLayout);

                setRandomEmoji(alertHelper.hwKey, layoutBinding.rightEmoji,
                        layoutBinding.rightEmojiLayout);

                animateTextPulse(eastTricksLabel);

                // A left-seat win makes seat 2 lead next.
                currentSeat = 2;
                DebugLog.logDebug("cardCollect Animation left");
                animateCardCollect(leftAvatar);

            } else if (currentWinner == 2) {
                bidCount++;
                clubsScoreText.setText(String.valueOf(bidCount));
                animateTextPulse(clubsScoreText);

                setRandomEmoji(alertHelper.hwKey, layoutBinding.bottomEmoji,
                        layoutBinding.bottomEmojiLayout);

                    setRandomEmoji(alertHelper.hlKey, layoutBinding.rightEmoji,
                            layoutBinding.rightEmojiLayout);
                    setRandomEmoji(alertHelper.hlKey, layoutBinding.leftEmoji,
                            layoutBinding.leftEmojiLayout);

                // A top-seat win makes seat 3 lead next.
                currentSeat = 3;
                DebugLog.logDebug("cardCollect Animation top");
                animateCardCollect(profileAvatar);

            } else if (currentWinner == 3) {
                try {
                    handIndex++;
                    diamondsScoreText.setText(String.valueOf(handIndex));
                    animateTextPulse(diamondsScoreText);

                    if (gameMode != null && gameMode.equalsIgnoreCase("SOLO")) {
                        setRandomEmoji(alertHelper.hlKey, layoutBinding.rightEmoji,
                            layoutBinding.rightEmojiLayout);
                    } else {
                        setRandomEmoji(alertHelper.hwKey, layoutBinding.rightEmoji,
                                layoutBinding.rightEmojiLayout);
                    }

                    setRandomEmoji(alertHelper.hlKey, layoutBinding.bottomEmoji,
                            layoutBinding.bottomEmojiLayout);

                    setRandomEmoji(alertHelper.hwKey, layoutBinding.leftEmoji,
                            layoutBinding.leftEmojiLayout);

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
                playedCards.addAll(trickCards);
                trickCards.clear();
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

        bottomPlayerCard.setVisibility(View.INVISIBLE);

        final ArrayList<String> totalCards = new ArrayList<>();

        // The deck is copied into a new list, so shuffling leaves allCards in its own order.
        Collections.addAll(totalCards, allCards);

        int uncheckedCard1;
        int uncheckedCardValue;

        Log.e("All_user_card", "  CardStringOne : Before " + totalCards.size() + "   >>>>  " + totalCards);
        Collections.shuffle(totalCards);
        Log.e("All_user_card", "  CardStringOne : After " + totalCards.size() + "   >>>>  " + totalCards);

        // distributionModes and distributionValues are read at the same random index; only the
        // mode steers the deal, and the value is just logged.
        Random random1 = new Random();
        int number1 = random1.nextInt(distributionModes.length);
        uncheckedCard1 = distributionModes[number1];
        uncheckedCardValue = distributionValues[number1];
        Log.e(logTag, "Random no::::" + number1 + "   no::::" + uncheckedCardValue);

        try{
            // The two preference flags take priority over the random mode. When one equals 1, the
            // deal uses a value drawn at random from the matching tournament seats JSON array.
            if (PreferenceManager.getContinueLost() == 1) {

                int allLeastCards = alertHelper.tournamentSeatsOne.getInt(
                        new Random().nextInt(alertHelper.tournamentSeatsOne.length()));

                DebugLog.logDebugTagged(logTag,"SendPlayingCard: isTournament :: 222 → " + allLeastCards);
                distributeCards(totalCards, allLeastCards);

            } else if (PreferenceManager.getContinueWon() == 1) {

                int allTopCards = alertHelper.tournamentSeatsTwo.getInt(
                        new Random().nextInt(alertHelper.tournamentSeatsTwo.length()));

                DebugLog.logDebugTagged(logTag,"SendPlayingCard: isTournament :: 333 → " + allTopCards);

                distributeCards(totalCards, allTopCards);

            } else {

               DebugLog.logDebugTagged(logTag, "SendPlayingCard: isTournament :: 444 → else......" + uncheckedCard1);

                // Mode 0 deals through distributeSmallDeal with 13, mode 1 through
                // distributeFullDeal with 52, and any other mode value goes straight to
                // distributeCards.
                if (uncheckedCard1 == 0) {

                    DebugLog.logDebugTagged(logTag,"SendPlayingCard: isTournament :: 555 → ");
                    distributeSmallDeal(totalCards, 13);
                }
                else if (uncheckedCard1 == 1) {

                    DebugLog.logDebugTagged(logTag,"SendPlayingCard: isTournament :: 666 → ");
                    distributeFullDeal(totalCards, 52);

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
}
