/*
 * Runs part of an offline Spades table on the Android main thread: it deals the bottom player's
 * hand one card at a time, places the right-hand robot's bid, plays the right-hand robot's card
 * into the current trick, sends control to whichever seat is in turn, and shows the pause menu.
 * Each step schedules the next through delayed posts on uiHandler or delayHandler instead of
 * looping. Static fields such as currentSuit, currentTurn2, isNewGame, hasBlindBid and
 * CardPicker.trumpState carry the led suit, the seat in turn and the bid flags between steps. When
 * trickCards holds four cards the trick is finished and goes to onTrickWon, and when bidMap holds
 * four bids the bidding is over and play moves on through advanceTurn.
 */
package com.welritia.spades_offline;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.MagicDialogBaseBinding;
import com.welritia.spades_offline.robot.CardPicker;
import com.welritia.spades_offline.robot.RobotPlayer;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * "N" means no suit has been led in this trick yet. playRightTurn replaces it with the suit of
     * the first card played only while it still reads "N".
     */
    public static String currentSuit = "N";
    /**
     * Set to true only by the delayed reveal that animateBottomCards schedules.
     */
    private static boolean animationFinished = false;
    @SuppressLint("StaticFieldLeak")
    public static Handler uiHandler;
    public static boolean cardsCollected = false;
    public static boolean hasBlindBid;
    /**
     * Seat currently in turn, using the SEQUENCE_* values 1 to 4. It is written by
     * selectTurnBySeat, and playRightTurn sets it to 4.
     */
    public static int currentTurn2;
    /**
     * Seat ids for selectTurnBySeat: 1 goes to advanceTurn, 2 to leftPlayerThrow, 3 to
     * playCardSequenceThree and 4 to playRightTurn.
     */
    private static int SEQUENCE_ONE = 1;
    private static int SEQUENCE_TWO = 2;
    private static int SEQUENCE_THREE = 3;
    private static int SEQUENCE_FOUR = 4;
    /**
     * Cards played in the current trick, in play order. A size of 4 means the trick is complete
     * and ready to be collected.
     */
    public ArrayList<String> trickCards;
    public int botBidAmount = 0;

    ImageView centerPlayCard;
    ImageView leftPlayedCard;
    ImageView rightPlayCard;
    ImageView bottomCard;
    ImageView bottomCardOverlay;
    ImageView bottomArrowImage;
    ConstraintLayout boardLayout2;

    /**
     * playerHand is the right robot's hand in both playRightTurn and placeRightRobotBid.
     * bottomHand2 holds the cards dealt face-up into bottomCards.
     */
    private ImageView[] handCardViews2;
    private ArrayList<String> bottomHand2;
    private ArrayList<String> playerHand;
    SoundManager tableController;
    long[] bonusTimes;

    String gameMode = "";
    private MagicTextView northScoreLabel;
    @SuppressLint("StaticFieldLeak")
    public static Handler delayHandler2;
    private MagicTextView bidLabel;
    private MagicTextView bidLabelLeft;
    private MagicTextView bidLabelRight;
    private MagicTextView bidStatusText;
    private LinearLayout bidLayout2;
    private FrameLayout bottomLayout;
    private LinearLayout leftCardsLayout;
    private ImageView bidPileImage;
    private CircularImageView avatarTwo;
    private CircularImageView leftAvatar;
    private CircularImageView rightAvatar;
    private ImageView avatarView;
    private ImageView leftCardView;
    private ImageView collectCard;
    private ImageView bottomDealer;
    private FrameLayout centerLayout;
    public static int delayFactor;
    /**
     * Bids placed so far, one entry per seat key. Its size is used as the number of seats that
     * have bid: 2 or more switches the NORMAL and SUICIDE rules, and 4 ends bidding.
     */
    private HashMap<String, Double> bidMap;
    /**
     * Image slots filled in order by dealIndex while animateBottomCards deals.
     */
    private ImageView[] bottomCards;
    private ImageView centerCard;
    /**
     * Pulse played on collectCard while the right robot is "thinking" before it plays.
     */
    private ScaleAnimation pulseAnimation;
    /**
     * Pool of delays in milliseconds from which placeRightRobotBid picks one at random.
     */
    int[] bidDelayMs = {1500, 1900, 2300, 2800};
    private ImageView imgNorthStar;
    HashMap<String, String> userInfoStrings = new HashMap<>();
    AppData alertHelper;
    UiStrings appSession = UiStrings.getInstance();
    public static boolean isNewGame = false;
    public static boolean isPaused;
    public static int bidRound;
    public static int animationSpeed;

    private boolean isDealt = false;
    private ArrayList<String> bidList = new ArrayList<>();
    /**
     * Supplies the robot heuristics used here: card choice (pickCard, pickSoloCard) and suit
     * filtering (getRanksOfSuit).
     */
    private RobotPlayer bidCalculator = new RobotPlayer(this);
    private int biddingStage = 1;
    /**
     * Delay in milliseconds between the right robot showing its bid and the next bidding step.
     */
    private long animationDuration = 500;
    /**
     * Added to the right robot's bid when capping at 13 in NORMAL mode. In SUICIDE mode, once two
     * bids exist, any positive value forces the robot to bid 0.
     */
    private double animationScale = 0.0;
    /**
     * The right robot's bid as computed in placeRightRobotBid. It is stored in bidMap and
     * truncated to an int for display.
     */
    private double partnerBid = 0.0;
    long[] turnTimeouts = {60000, 120000, 180000, 300000};
    private Handler delayHandler;
    /**
     * Wait before the right robot acts: getHoldDelay() while the trick is open, 350 ms when it is
     * already full.
     */
    private long holdTime = 0;
    Dialog exitDialog2;
    Dialog pauseDialog;
    /**
     * Next slot to deal in animateBottomCards. It goes back to 0 once every slot is filled.
     */
    private int dealIndex = 0;
    String logTag;
    /**
     * When true, the right robot's card appears straight in centerPlayCard instead of flying from
     * rightPlayCard.
     */
    private boolean bonusPending;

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

        final int delayTime = getHoldDelay();


        // For an open trick, the pulsing collectCard shows for the random hold. For a full trick,
        // only a short fixed pause is used before collecting.
        if (trickCards.size() != 4) {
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
                if (trickCards.size() != 4) {
                    tableController.playThrowCard();
                    currentTurn2 = SEQUENCE_FOUR;
                    DebugLog.logDebug("__UTTARCARD ADDED WINNER CALL RightTurn " + currentTurn2);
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
                    trickCards.add(card);
                    bidList.add("right");

                    // Only the trick's first card sets the led suit, through getCardSuit.
                    if (currentSuit != null && currentSuit.equals("N")) {
                        currentSuit = getCardSuit(card);
                        DebugLog.logDebug("currentcolor right " + currentSuit);
                    }
                    DebugLog.logDebug("123454332424 right " + trickCards + " " + trickCards.get
                            (trickCards.size() - 1) + " " + CardPicker.trumpState);
                    // The first time a card containing "k" is played while trumpState is 0,
                    // trumpState becomes 1 and playDealAnimation runs. Later such cards skip this
                    // because trumpState is no longer 0.
                    if (trickCards.size() > 0 && trickCards.get(trickCards.size() - 1).contains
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
                    // Index 1 is the translate because it was added second. When bonusPending is
                    // set, its end listener paints the card into the center slot.
                    Animation transAnimation = animationSet.getAnimations().get(1);
                    final String finalCard = card;
                    transAnimation.setAnimationListener(new
                            Animation.AnimationListener() {
                                public void onAnimationEnd(Animation a) {
                                    if (bonusPending) {
                                        DebugLog.logDebugTagged(logTag,
                                                "card drop bot card show bottom card");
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
                            onTrickWon(trickCards);
                            collectCard.setVisibility(View.GONE);
                            collectCard.clearAnimation();
                        }, 350);
                    }
                }

            }, holdTime);
        }
    }


    /**
     * Length in milliseconds of the right robot's throw. The rotation part is 50 ms shorter.
     */
    private int animDuration;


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
                        revealBottomCard(true, dealIndex);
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
                        startBidRound(true);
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
            ArrayList<String> spadeCards = bidCalculator.getRanksOfSuit("k", playerHand);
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
            animateScore(northScoreLabel);
        } else {
            northScoreLabel.setText(String.valueOf((int) partnerBid));
            animateScore(northScoreLabel);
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
            currentTurn2 = SEQUENCE_ONE;
            advanceTurn();
        } else if (turnId == SEQUENCE_TWO) {
            currentTurn2 = SEQUENCE_TWO;
            leftPlayerThrow();
        } else if (turnId == SEQUENCE_THREE) {
            currentTurn2 = SEQUENCE_THREE;
            playCardSequenceThree();
        } else if (turnId == SEQUENCE_FOUR) {
            currentTurn2 = SEQUENCE_FOUR;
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

        MagicDialogBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(MainActivity.this), R.layout.leavetable_dialogue, null, false);

        pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pauseDialog.setContentView(binding.getRoot());
        pauseDialog.setCancelable(true);
        Objects.requireNonNull(pauseDialog.getWindow()).getAttributes().windowAnimations = R.anim.from_lefttoright;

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


}
