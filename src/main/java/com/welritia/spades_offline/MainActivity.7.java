/*
 * Runs a four-seat card table screen: it deals a shuffled card list into four hand lists, animates
 * dealt and played cards, makes the top robot bid and play, counts down to each round, and shows a
 * table-info dialog. Control passes between steps as delayed posts on the static uiHandler. The
 * top robot's bid leads to placeRightRobotBid or playRightTurn, and its card play leads to
 * playRightTurn or onTrickWon. The handler's message codes drive new rounds, new games, bonus
 * rewards and leaving the table. Game state such as the hands, trickCards, bidMap, currentSuit and
 * several static flags is shared across these methods and the robot classes, so the order of posts
 * decides what each step sees.
 */
package com.welritia.spades_offline;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.robot.CardPicker;
import com.welritia.spades_offline.robot.RobotPlayer;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.SoundManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

/**
 * Many fields are static, so the handler, the robot classes and other code can read them without a
 * reference to the activity instance.
 */
public class MainActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * Mutable despite its name; playTopRobotTurn copies it into currentTurn2 when the top seat
     * plays.
     */
    private static int SEQUENCE_THREE = 3;
    private static String gameType = "";
    private static MagicTextView modeText;
    private static MagicTextView roundLabel;
    static MagicTextView chipsText;
    private static MagicTextView pointText;
    public static boolean bidMade2;
    public static boolean isPaused;
    public static boolean bonus100Flag;
    public static int currentTurn2;
    /**
     * "N" marks a trick with no lead suit yet; the first card played into a trick replaces it with
     * that card's suit.
     */
    public static String currentSuit = "N";
    /**
     * Created on the main looper in initUiHandler. Every delayed step checks it for null first, so
     * while it is null the turn chain stops without an error.
     */
    public static Handler uiHandler;
    public static int botBidAmount;
    public static int bidRound2;
    public static boolean gamePaused;
    public static Handler delayHandler2;
    public static int activeSeat;
    private CircularImageView profileAvatar;
    private MagicTextView heartsScoreText;
    private FrameLayout cardFrameOne;
    Group avatarGroup;
    long[] bonusTimes;
    private FrameLayout leftBidFrame;
    private FrameLayout cardFrameTwo;
    MagicTextView centerText;
    ImageView leftArrowImage;
    private FrameLayout compassContainer;
    private MagicTextView bidLabel;
    private LinearLayout bidPanel;
    ImageView bottomCard;
    private MagicTextView bidLabelRight;
    ImageView bottomArrowImage;
    private MagicTextView bidStatusText;
    private ImageView emojiImageView;
    ConstraintLayout boardLayout2;
    private MagicTextView bidLabelLeft;
    MagicTextView tieText;
    private MagicTextView startStrip;
    private ImageView cardDeckImage;
    AppData alertHelper;
    MagicTextView pointsText;
    MagicTextView teamWinText;
    private ImageView bottomPlayerCard;
    private ImageView avatarView;
    private ImageView nilAllOutBadge;
    private ImageView leftPlayedCard;
    private ImageView chipBadge;
    private ImageView bidPileImage;
    ImageView rightCardStack;
    /**
     * Keyed by seat name, such as "toprobotbid". Its size counts the seats that have bid, and a
     * size of 4 ends bidding.
     */
    private HashMap<String, Double> bidMap;
    private ImageView collectCard;
    private ImageView[] handCardViews;
    private ImageView topFirstCard;
    SoundManager tableController;
    ImageView bottomCardOverlay;
    ImageView bottomDealer;
    private LinearLayout bidLayout2;
    private int currentTurn;
    private int dealEndX;
    private LinearLayout bottomCardLayout;
    private int dealStartY;
    private int dealEndY;
    private int lastPlayerIndex;
    /**
     * Cards on the table in the current trick; a size of 4 means the trick is full and is
     * collected instead of played into.
     */
    public ArrayList<String> trickCards;
    private ArrayList<String> bottomHand;
    private ArrayList<String> leftHand;
    private ArrayList<String> playerHand;
    private ImageView leftCardView;
    private ArrayList<String> bottomHand2;
    private ScaleAnimation pulseAnimation;
    private CircularImageView rightAvatar;
    FrameLayout tableFrame;
    private CircularImageView avatarTwo;
    public int bidRound = 0;
    public int activePlayer = 0;
    /**
     * One entry is picked at random as the pause before the next robot bids, so robots do not
     * answer at a fixed pace.
     */
    int[] bidDelayMs = {1500, 1900, 2300, 2800};
    int[] bidStepsC = {1500, 2100, 2500, 3800, 2800, 3300, 3500};

    /**
     * Indexed by the bonus collect count, which the 11100 handler keeps between 0 and 3, matching
     * this array's four entries.
     */
    long[] turnTimeouts = {60000, 120000, 180000, 300000};
    private boolean isDealt = false;
    private ArrayList<String> bidList = new ArrayList<>();
    private RobotPlayer bidCalculator = new RobotPlayer(this);
    /**
     * Shown as the round number in "ROUND - n"; the 4444 message resets it to 1.
     */
    private int biddingStage = 1;
    private long animationDuration = 500;
    private double pointsA = 0;
    private double bidScore = 0;
    private String botValueText = "";
    String gameMode = "";
    boolean emojiBusy = false;
    private int seatRevealed = 0;
    private int cardWidth = 0;
    private ImageView[] cardViewsA = new ImageView[13];
    private ImageView[] bottomCardImages = new ImageView[13];
    private ImageView[] bottomCardViews = new ImageView[13];
    private ImageView[] cardViewsD = new ImageView[13];
    private int dealDuration = 800;
    private Dialog tableInfoDialog;
    Dialog magicDialog;
    private long holdTime;
    String logTag;
    private int animDuration;
    private boolean bonusPending;
    private int dealerSeat2;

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
    private void dealCardsStrided(ArrayList<String> allCards, int perPlayer) {

        int RightOffset = perPlayer;
        int LeftOffset = perPlayer * 2;
        int playerOffset = perPlayer * 3;

        DebugLog.logDebug("give random card -----------------------------------------" + allCards.toString() + "  " + perPlayer + "  " + allCards.size());

        for (int i = 0; i < perPlayer; i++) {
            bottomHand2.add(allCards.get(i));
            bottomHand.add(allCards.get(i + RightOffset));
            leftHand.add(allCards.get(i + LeftOffset));
            playerHand.add(allCards.get(i + playerOffset));
        }
    }

    /**
     * Deals round-robin, one card to each hand per pass. Because each pass consumes four indices,
     * perPlayer acts as the total card count: 52 gives 13 passes (i = 0, 4, …, 48) and 13 cards
     * per hand, with bottomHand2 taking 0, 4, 8…, bottomHand 1, 5, 9… and so on. A perPlayer of 13
     * gives only four passes, i = 0, 4, 8 and 12, so four cards per hand, reading up to index 15.
     */
    private void dealCardsSequential(ArrayList<String> allCards, int perPlayer) {

        DebugLog.logDebug("give random card -----------------------------------------" + allCards.toString() + "  " + perPlayer + "  " + allCards.size());

        // Each pass hands out four consecutive cards, so the index advances by four
        for (int i = 0; i < perPlayer; i++) {
            DebugLog.logDebug("give random card ----------------------------------------- value i : " + i);
            bottomHand2.add(allCards.get(i));
            bottomHand.add(allCards.get(i + 1));
            leftHand.add(allCards.get(i + 2));
            i += 3;
            playerHand.add(allCards.get(i));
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
            bidLayout2.setVisibility(View.GONE);
        } else {
            bidLayout2.setVisibility(View.VISIBLE);
        }

        int delayTime = getTurnIndex();
        // A full trick skips the badge, and the 350 ms wait plus the inner 350 ms post means
        // collection starts about 700 ms later.
        if (trickCards.size() != 4) {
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
                if (trickCards.size() != 4) {
                    tableController.playThrowCard();
                    currentTurn2 = SEQUENCE_THREE;

                    DebugLog.logDebug("__UTTARCARD ADDED WINNER CALL TopTurn " + currentTurn2);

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


                    trickCards.add(topCard);
                    // bidList records the seat order of plays in this trick as seat names.
                    bidList.add("top");


                    // Only the first card of a trick sets the lead suit; later cards leave
                    // currentSuit unchanged until it is reset to "N".
                    if (currentSuit.equals("N")) {
                        currentSuit = getCardSuit(topCard);
                        DebugLog.logDebug("currentColor top " + currentSuit);
                    }


                    if (!trickCards.isEmpty()) {
                        String lastCard = trickCards.get(trickCards.size() - 1);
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
                            onTrickWon(trickCards);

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
                    rotateDealer(advanceDealerTurn() % 5);


                    bonusPending = false;


                    // When the bonus timer is running, it resumes from AppData.bonusTimeRemaining;
                    // otherwise the player's turn starts directly.
                    if (AppData.isBonusTimerRunning) {
                        startBonusCountdown(AppData.bonusTimeRemaining);
                    } else {
                        startPlayerTurn();
                    }

                }
                // The new-game path starts the first round only at stage 1; a new game at a later
                // stage only hides the strip and stops the sound.
                if (biddingStage == 1 && isNewGame) {
                    startFirstRound();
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
            bidMade2 = true;
            pointsA = 0;
            bidMap.put("toprobotbid", pointsA);
        } else {
            pointsA = playerBidTotal(leftHand);

            ArrayList<String> trumpCards = bidCalculator.getRanksOfSuit("k", leftHand);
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

        if (bidMade2) {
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
                    rotateDealer(advanceDealerTurn() % 5);
                    break;
                // Resumes play the same way a new round does after its countdown.
                case 1115: {
                    bonusPending = false;
                    if (AppData.isBonusTimerRunning) {
                        startBonusCountdown(AppData.bonusTimeRemaining);
                    } else {
                        startPlayerTurn();
                    }
                    break;
                }
                case 10666: {
                    Log.e("collectMagicVideo", "initHandler: " + alertHelper.isRewardedVideoLoaded);
                    // avatarGroup is shown only while magicDialog is open and the rewarded video
                    // has loaded; 10777 hides it again.
                    if (magicDialog != null && magicDialog.isShowing() && alertHelper.isRewardedVideoLoaded) {
                        Log.e("collectMagicVideo", "initHandler: 11111" + alertHelper.isRewardedVideoLoaded);
                        DebugLog.logDebug("Playing *********** setText .................");
                        avatarGroup.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 10777: {
                    Log.e("collectMagicVideo", "initHandler: 222222" + alertHelper.isRewardedVideoLoaded);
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

                    if (AppData.isBonusTimerRunning) {
                        startBonusCountdown(AppData.bonusTimeRemaining);
                    } else {
                        startPlayerTurn();
                    }
                    break;
                }
                case 10111:
                    Log.e("PlayingOverTest", "    ForNewRoundAdd   Init Message    ");
                    tableFrame.setEnabled(true);
                    DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...333");
                    openWinnerScreen(false);
                    break;
                // Clears bidRound2 before the activity finishes.
                case 5555:
                    Log.e("BackToLobby", "   GAME_FINISH  ");
                    bidRound2 = 0;
                    MainActivity.this.finish();
                    break;
                case 11100: {
                    DebugLog.logDebug("_GAME MagicVideoRewarded MESSAGR : RECIEVED");
                    bottomArrowImage.setEnabled(false);

                    // Rewarded video doubles the current bonus
                    long rewardAmount = bonusTimes[PreferenceManager.getPlayingBonusCollectCount()] * 2L;

                    // The reward animates from the tieText position to the leftArrowImage
                    // position, using coordinates relative to each view's parent.
                    showRewardAnimation(tieText, rewardAmount, false,
                            (int) tieText.getX(),
                            (int) tieText.getY(),
                            (int) leftArrowImage.getX(),
                            (int) leftArrowImage.getY());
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
                        bottomArrowImage.setEnabled(true);
                        teamWinText.setEnabled(true);
                        pointsText.setEnabled(true);
                    }
                    break;


            }
            return false;
        });

    }

}
