/*
 * Runs one seat-by-seat flow of an offline trick-taking card table: building the bottom hand's
 * card views, letting the bottom seat play, having the left robot bid and throw, and flying cards
 * and coins across the screen. Every next step is posted through the static uiHandler with
 * postDelayed, so play moves on by timed hand-offs rather than direct calls. advanceTurn decides
 * whether the bottom seat plays; playCard hands off to leftPlayerThrow or onTrickWon;
 * leftPlayerThrow hands off to completeBidding. Shared state sits in static fields (currentSuit,
 * playedCards, bid flags) and in trickCards, whose size of four marks a finished trick.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.GameBoardBinding;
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
import java.util.Random;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {
    /**
     * Every delayed step in this class is posted here, and each post is skipped when it is null,
     * so a null handler stops the whole turn chain.
     */
    public static Handler uiHandler;
    public static Handler delayHandler2;
    /**
     * "N" means no suit has been led in the trick: leftPlayerThrow sets the suit only while it
     * still holds "N", while playCard always overwrites it.
     */
    public static String currentSuit = "N";
    public static ArrayList<String> playedCards;
    /**
     * cardsCollected is set by placeLeftBid for a blind-nil hand and makes the shown bid zero;
     * greenBonus100Flag is set whenever the left robot's bid ends at zero.
     */
    public static boolean cardsCollected, bidMade, hasBlindBid, blindBidMade, greenBonus100Flag;
    /**
     * When true, advanceTurn resets every bottom card's animation once and then clears it.
     */
    private static boolean animationFinished;
    /**
     * SEQUENCE_ONE and SEQUENCE_TWO are the values written to currentTurn2: 1 while the bottom
     * seat plays, 2 while the left seat throws.
     */
    private static int SEQUENCE_ONE = 1;
    private static int SEQUENCE_TWO = 2;
    private static MagicTextView modeText;
    public int activePlayer = 0;
    long[] bonusTimes;
    public static int currentTurn2, botBidAmount, bidRound2;
    /**
     * Cards on the table in the current trick, in throw order; a size of four sends control to
     * onTrickWon instead of the next seat.
     */
    public ArrayList<String> trickCards;
    /**
     * placeLeftBid picks one entry at random as its wait before the next bidding step, for example
     * index 2 gives 2300 ms.
     */
    int[] bidDelayMs = new int[]{1500, 1900, 2300, 2800};
    HashMap<String, String> cardNameMap = new HashMap<>();
    long[] turnTimeouts = new long[]{60000, 120000, 180000, 300000};
    SoundManager tableController;
    AppData alertHelper;
    GameBoardBinding binding;
    private FrameLayout bottomLayout, boardLayout, leftArea, centerLayout;
    private LinearLayout bidPanel, bottomCardLayout, leftPanel, leftRoboLayout;
    private MagicTextView bidLabel, bidLabelLeft, bidLabelRight, bidStatusText;
    private CircularImageView topAvatar, rightAvatar;
    ImageView topFirstCard, bottomCardView4, avatarView2, leftPlayedCard;
    ConstraintLayout rootLayout;
    MagicTextView teamRedText;
    private ImageView centerCard, bottomPlayerCard, collectCard,
            bottomDealer, bidPileImage, emojiImageView, bottomCardView2,
            bottomArrowImage, avatarView, bottomCard,
            bottomAvatarFrame,
            bottomCardView3;
    private MagicTextView bidText, pointsText, bagsText, redGreenTotal, teamGreenBag;
    private boolean isDealt = false;
    /**
     * Written by flyCardToPile from the moving card's and centerLayout's screen positions.
     */
    private int dealStartX, dealEndX, dealStartY, dealEndY, animDuration;
    /**
     * bidList holds seat names ("bottom", "left") in the same order as trickCards and is cleared
     * with it; bottomHand is the hand the left robot bids and throws from, and bottomHand2 is the
     * hand the bottom seat plays.
     */
    private ArrayList<String> bidList = new ArrayList<>(), bottomHand, bottomHand2;
    /**
     * Bids keyed per seat; its size counts the seats that have bid, and four entries end bidding
     * in placeLeftBid.
     */
    private HashMap<String, Double> bidMap;
    private boolean canPlayCard = false, bonusPending;

    private RobotPlayer bidCalculator = new RobotPlayer(MainActivity.this);
    private int cardsDealt = 0;
    private int biddingStage = 1;
    private long animationDuration = 500;
    /**
     * Holds the left robot's bid as a double while placeLeftBid adjusts it; it is cast to int for
     * display.
     */
    private double animationScale = 0;
    /**
     * Used by placeLeftBid to cap the left bid in NORMAL mode and to force nil in SUICIDE mode.
     */
    private double partnerBid = 0.0;
    String gameMode = "";

    private int cardWidth = 0;
    private int cardHeight = 0;
    private ImageView[] cardViewsA = new ImageView[13];
    private ImageView[] bottomCardImages = new ImageView[13];
    private int dealDuration = 800;
    private ImageView[] leftCards;
    private ImageView[] bottomCards;
    /**
     * Pulse shown on the avatar frame and on bottomCardView2 to mark whose turn it is.
     */
    private ScaleAnimation pulseAnimation;
    Dialog exitDialog2;
    /**
     * Wait before the left seat throws: 1500 ms while the trick is open, 350 ms when it is already
     * full.
     */
    private long holdTime;
    boolean gameReady;
    String logTag;
    /**
     * Stores whatever playDealtCard returns each time a dealt card starts flying.
     */
    private int dealerSeat2;
    private Runnable pendingAction;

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
        trickCards.add(bottomHand2.get(widthIndex));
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
        int timedelay = collectDelayMs();
        DebugLog.logDebugTagged(logTag, "collect card animation time timedelay::" + animationDuration);
        // For example a bottom card that makes three on the table lets the left seat throw next,
        // while one that makes four resolves the trick.
        if (trickCards.size() != 4) {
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
                        onTrickWon(trickCards);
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
                resetCardAnim(false, i);
                animationFinished = false;
            }
        }
        canPlayCard = true;
        // The turn notice shows only while the trick is open and cardsDealt is under 12, and only
        // when isAdsDisabled returns false.
        if (trickCards.size() != 4 && cardsDealt < 12) {
            if (!isAdsDisabled()) {
                showTurnNotification();
            }
        }
        DebugLog.logDebug(">>>>>>>> HHHHHHHHHHHH uttercard >> " + trickCards + " bottomarraycard >> " + bottomHand2);
        // Normal interactive turn: vibration, sound and pulse mark it, and the bottom cards become
        // tappable until playCard locks them again.
        if (trickCards.size() != 4 && bottomHand2.size() > 1) {
            vibrateIfEnabled();
            tableController.playUserTurns();
            currentTurn2 = SEQUENCE_ONE;
            DebugLog.logDebug("__UTTARCARD ADDED WINNER CALL Myturn " + currentTurn2);
            setCardsEnabled(bottomCards);
            bottomAvatarFrame.setVisibility(View.VISIBLE);
            bottomAvatarFrame.startAnimation(pulseAnimation);
        } else if (trickCards.size() == 4 && bottomHand2.size() >= 1) {
            try {
                DebugLog.logDebugTagged(logTag, "collect card animation time 55 timedelay::" + animationDuration);
                if (uiHandler != null) {
                    uiHandler.postDelayed(() -> {
                        onTrickWon(trickCards);
                        trickCards.clear();
                        bidList.clear();
                    }, 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bottomHand2.size() == 1) {
            currentTurn2 = SEQUENCE_ONE;
            if (uiHandler != null) {
                uiHandler.postDelayed(() -> {
                    playCard(0);
                }, 900);
            }
        } else if (trickCards.size() == 4 && bottomHand2.size() == 0) {
            try {
                DebugLog.logDebugTagged(logTag, "collect card animation time 44 timedelay::" + animationDuration);
                if (uiHandler != null) {
                    uiHandler.postDelayed(() -> {
                        onTrickWon(trickCards);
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
                pointsText.setText(String.format("%d", AppData.tasks.get(AppData.tasks.size() - 1).getPoints()));
                redGreenTotal.setText(String.format("%d", AppData.tasks.get(AppData.tasks.size() - 1).getTotal()));
                teamGreenBag.setText(String.format("%d", AppData.tasks.get(AppData.tasks.size() - 1).getGreenBags()));
                bagsText.setText(String.format("%d", AppData.tasks.get(AppData.tasks.size() - 1).getBags()));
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
        if (trickCards.size() != 4) {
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
                if (trickCards.size() != 4) {
                    tableController.playThrowCard();
                    currentTurn2 = SEQUENCE_TWO;
                    DebugLog.logDebug("__UTTARCARD ADDED WINNER CALL leftTurn " + currentTurn2);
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
                    trickCards.add(culled);
                    bidList.add("left");
                    // Only the first card of a trick sets the led suit.
                    if (currentSuit.equals("N")) {
                        currentSuit = getCardSuit(culled);
                        DebugLog.logDebug("currentcolor left " + currentSuit);
                    }
                    DebugLog.logDebug("123454332424 left" + trickCards + " " + trickCards.get(trickCards.size() - 1) + " " + CardPicker.trumpState);
                    // The first "k" card thrown while CardPicker.trumpState is 0 raises it to 1
                    // and plays the deal animation, so later "k" cards do not repeat it.
                    if (trickCards.size() > 0 && trickCards.get(trickCards.size() - 1).contains("k")) {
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
                            completeBidding();
                            bottomCardView2.setVisibility(View.GONE);
                            bottomCardView2.clearAnimation();
                        }, 0);
                    }
                } else {
                    try {
                        DebugLog.logDebugTagged(logTag, "collect card animation time 11 timedelay::" + animationDuration);
                        if (uiHandler != null) {
                            uiHandler.postDelayed(() -> {
                                onTrickWon(trickCards);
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
        int itemWidth = alertHelper.scaledWidth(120);
        int itemHeight = alertHelper.scaledHeight(165);
        cardWidth = itemWidth;
        cardHeight = itemHeight;

        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) bottomCardLayout.getLayoutParams();
        params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params3.leftMargin = alertHelper.scaledWidth(200);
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
                cardParams2.bottomMargin = -alertHelper.scaledHeight(15);
                bottomCards[i] = new ImageView(getApplicationContext());
                bottomCards[i].setLayoutParams(cardParams2);
                bottomCards[i].setRotation(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-empty VIP card choice gets its own back image; otherwise the default card back
            // is used.
            if (!PreferenceManager.getVipStoreCards().isEmpty()) {
                setCardImage(true, bottomCards[i], "Card");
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
            ArrayList<String> culled = bidCalculator.getRanksOfSuit("k", bottomHand);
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
            animateText(bidText);
        } else {
            bidText.setText(String.valueOf((int) animationScale));
            animateText(bidText);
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
                    continueBidding();
                } else {
                    bidStatusText.setVisibility(View.GONE);
                    bidLabel.setVisibility(View.GONE);
                    bidLabelLeft.setVisibility(View.GONE);
                    bidLabelRight.setVisibility(View.GONE);
                    completeBidding();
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

}
