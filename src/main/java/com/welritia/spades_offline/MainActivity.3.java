/*
 * Runs one human seat of a four-seat Spades-style card table: it holds the board's views,
 * per-round flags and the player's hand, and turns them into play rules and scores. Cards are
 * strings of a prefix letter, a dash and a number, grouped by prefix for display; setCardsEnabled
 * uses the shared currentSuit and CardRules.trumpState to decide which hand cards can be tapped.
 * recordTeamRound reads the bid and trick labels and the static bonus flags, scores both two-seat
 * teams, and appends the result to AppData.tasks, whose last entry carries the running totals.
 * showWinnerCards redraws a finished trick and borders the winning card.
 */
package com.welritia.spades_offline;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.GameBoardBinding;
import com.welritia.spades_offline.robot.CardRules;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.TypeWriterTextView;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.UiStrings;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.SoundManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MainActivity extends BaseAdActivity implements View.OnClickListener  {

    private PartnershipWinnerModel gameModel;

    private ImageView bottomCardHighlight,centerCard,bottomCardView,leftCardView;
    private ImageView[] handCardViews;
    private FrameLayout tableFrame,leftArea,centerLayout;
    private LinearLayout leftRoboLayout, leftPanel ;
    private TypeWriterTextView messageTypeWriter;
    private MagicTextView bidCountText,northScoreLabel,heartsScoreText,bidText,bagCountText,diamondsScoreText,clubsScoreText,eastTricksLabel,
            statusText,titleText,messageText,infoText,countText;
    private CircularImageView avatarTwo,leftAvatar;
    private ImageView bottomPlayerImage, bottomMessageView;
    private Dialog winnerDialog;

    private int currentTurn;
    long[] turnTimeouts = {60000L, 120000L, 180000L, 300000L};
    long[] bonusTimes;
    private static int SEQUENCE_TWO = 2,SEQUENCE_THREE = 3;
    private HashMap<String, Double> bidMap;
    /**
     * These static flags are shared by every instance and outlive the activity. recordTeamRound
     * reads them as per-seat bonus switches, whatever their names suggest: bonus100Flag,
     * greenBonus100Flag, isPaused and isNewGame give ±100 to bottom, left, top and right;
     * blindBidMade, cardsCollected, bidMade and hasBlindBid give ±200 to the same seats in the
     * same order.
     */
    public static boolean cardsCollected,bidMade,hasBlindBid,blindBidMade,
            greenBonus100Flag,isPaused,isNewGame,bonus100Flag;


    // VARIABLES //
    public int bidCount = 0, handIndex = 0;
    /**
     * The value "N" sends setCardsEnabled down its no-suit branch, where any non-"k" card may be
     * played. A null value goes down the follow-suit branch instead.
     */
    public static String currentSuit = "N";

    /**
     * Only sortCardsBySuit changes it here, moving the value 4 back to 0 on each call.
     */
    private int trickIndex = 0;

    /**
     * setCardsEnabled reads bottomHand2 and matches it by index to the card views, so entry k must
     * be the card shown in view k.
     */
    private ArrayList<String> playerHand, bottomHand2;
    private ArrayList<Integer> selectedIndices = new ArrayList<>();
    private ArrayList<Integer> bidHistory;

    HashMap<String,String> cardNameMap=new HashMap<>();

    UiStrings uiStrings = UiStrings.getInstance();

    SoundManager tableController;

    GameBoardBinding gameBoardBinding;

    /**
     * This is built when the activity object is constructed, before any lifecycle callback, so it
     * receives the activity before any view is bound.
     */
    private CardRules adapterHolder = new CardRules(this);

    // VARIABLES //

    MagicTextView headerText;
    ImageView bottomArrowImage, leftArrowImage, centerPlayCard, bottomCardStand, backButton, rightCardStack, avatarGroup;
    /**
     * Each array has one slot per seat, and every slot stays null until it is assigned.
     */
    ImageView[] seatImages = new ImageView[4];
    TextView[] seatNameTexts = new TextView[4];
    TextView[] seatScoreTexts = new TextView[4];
    FrameLayout tableLayer;
    Group leftRoboViewGroup;
    ConstraintLayout boardLayout;
    Dialog infoDialog, activeDialog;

    private boolean roundStarted = false;
    private boolean roundEnded = false;
    private boolean cardPlayed = false;

    private double animationScale = 0.0;

    /**
     * These are instance fields. Once recordTeamRound sets one on a ten-bag overflow, it stays
     * true for the life of this activity, and later rounds take the modulo branch.
     */
    private boolean greenBagFlag, redBagFlag;

    String logTag;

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
                    if (CardRules.trumpState >= 0) {
                        boardplayerCardHolder[k].setEnabled(true);
                    } else if (!this.bottomHand2.get(k).contains("k")) {
                        boardplayerCardHolder[k].setEnabled(true);
                    } else if (k < 13) {
                        boardplayerCardHolder[k].setEnabled(false);
                        setCardHighlight(true, k);
                    }
                } else if (canPlayCards && MainActivity.currentSuit != null && this.bottomHand2.get(k).contains(MainActivity.currentSuit)) {
                    // The suit match uses contains on the card string. With a lead of "c", a card
                    // like "c-7" stays enabled, and the remaining cards fall to the else branch
                    // below.
                    boardplayerCardHolder[k].setEnabled(true);
                } else if (k < 13) {
                    setCardHighlight(true, k);
                    boardplayerCardHolder[k].setEnabled(false);
                }
            } else if (hasOnlySpadeSuit) {
                // No lead suit and containsOnlySuit reports true, so every card stays playable.
                boardplayerCardHolder[k].setEnabled(true);
            } else if (CardRules.trumpState > 0) {
                boardplayerCardHolder[k].setEnabled(true);
            } else if (!this.bottomHand2.get(k).contains("k")) { // the card is not a spade
                boardplayerCardHolder[k].setEnabled(true);
            } else if (k < 13) {
                boardplayerCardHolder[k].setEnabled(false);
                setCardHighlight(true, k);
            }
        }
    }


    /**
     * Vibrates for 400 only when the preference is on and the ringer is not silent, so vibrate
     * mode still vibrates. If no vibrator service is returned, requireNonNull throws.
     */
    private void vibrateIfEnabled() {
        if (PreferenceManager.isVibrateEnabled()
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

}
