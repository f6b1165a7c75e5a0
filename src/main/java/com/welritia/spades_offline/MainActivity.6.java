/*
 * Runs a card-game board screen. It splits a deck of "prefix-number" card names into four hands by
 * card value. It gives three opponents random avatars and badges, choosing which ones appear by
 * comparing a random 0–99 roll with configured range bounds. It also plays a card-break animation
 * and posts a turn notification. Small helpers turn card names into values, prefixes and drawable
 * ids, find view positions and format times. State is shared through static flags and counters,
 * the four hand lists that distributeCards fills, alertHelper, which holds avatar data and records
 * the URLs shown, and cardNameMap.
 */
package com.welritia.spades_offline;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.welritia.spades_offline.binding.GameBoardBinding;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.SoundManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import org.json.JSONException;

public class MainActivity extends BaseAdActivity  implements View.OnClickListener {

    /**
     * Number of cards in one hand; it sets the length of cardViewsA and cardViews.
     */
    private static final int MAX_CARDS = 13;

    GameBoardBinding binding;

    /** Container for the card-break animation */
    private FrameLayout dealAnimationContainer;

    /** Overlay shown briefly while the cards fly outward */
    private ImageView flashView;

    /**
     * Static flags belong to the class, not to one screen instance, so they keep their values
     * across instances of this activity.
     */
    public static boolean bidMade = false;

    SoundManager tableController;


    public static boolean hasBlindBid = false;
    public static boolean blindBidMade = false;

    /**
     * Fixed at MAX_CARDS slots; each element stays null until a view is assigned to it.
     */
    private ImageView[] cardViewsA = new ImageView[MAX_CARDS];

    /**
     * Splits the deck into high cards (value 11 and up) and low cards, gives
     * {@code teamALimit} high cards plus the rest up to 26 to one team, and deals
     * each team's cards alternately to its two players.
     */
    private void distributeCards(ArrayList<String> allCards, int teamALimit) {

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
        for (int i = 0; i < allCards.size(); i++) {
            int card = Integer.parseInt(allCards.get(i).split("-")[1]);

            if (card >= 11) {

                saracard.add(allCards.get(i));

            }
        }
        DebugLog.logDebug(">>>>  size = " + saracard.size() + "  :::: saracard =" + saracard);


        for (int i = 0; i < allCards.size(); i++) {

            int card = Integer.parseInt(allCards.get(i).split("-")[1]);

            if (card < 11) {

                halkaCard.add(allCards.get(i));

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
     * setVipAvatarAndBadge overwrites this with the right opponent's avatar resource id.
     */
    public static int bidTotal = 0;


    /**
     * setVipAvatarAndBadge overwrites delayFactor with the left avatar's resource id and
     * animationSpeed with the top avatar's.
     */
    public static int delayFactor = 0;
    public static int animationSpeed = 0;

    TextView[] scoreTexts = new TextView[4];
    private ImageView bottomAvatar;
    private CircularImageView leftAvatar, rightAvatar;

    private CircularImageView profileAvatar;

    private ImageView[] cardViews = new ImageView[MAX_CARDS];
    private ImageView[] bottomCards;

    public static int botBidAmount = 0;


    AppData alertHelper;
    public static Handler delayHandler2;

    /**
     * The four hands that distributeCards fills; they must be created before it runs, since it
     * calls add on them directly.
     */
    private ArrayList<String> playerHand;
    private ArrayList<String> bottomHand;
    private ArrayList<String> leftHand;
    private ArrayList<String> bottomHand2;


    private int currentTurn;
    public int activePlayer = 0;
    /**
     * Timeout lengths in milliseconds: 60000 is one minute, and the entries run to 300000, five
     * minutes.
     */
    long[] turnTimeouts = {60000L, 120000L, 180000L, 300000L};


    private ImageView dealerChips, bottomPlayerCard, collectCard;
    private ImageView bottomArrow;

    public static ArrayList<String> playedCards;

    /**
     * Codes that changeCardSequence matches to choose which seat acts next.
     */
    private static int SEQUENCE_ONE = 1, SEQUENCE_TWO = 2, SEQUENCE_THREE = 3, SEQUENCE_FOUR = 4;

    /**
     * Iterated by playDealAnimation, which reads flyTargets[i] for each element, so this array may
     * hold at most 12 views.
     */
    private ImageView[] flyingCardViews;

    private double animationScale = 0.0;
    Group avatarGroup;
    ImageView leftCardView;
    private ImageView bottomCardView;

    /**
     * Calls setCardImage with the same true flag and "Card" name for every slot, so all views in
     * the array are reset alike.
     */
    private void resetCardViews(ImageView[] cardViews) {
        for (int i = 0; i < cardViews.length; i++) {
            setCardImage(true, cardViews[i], "Card");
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

    private ImageView bottomCardHighlight;
    private ImageView leftCardHighlight;
    private ImageView centerCard;

    Dialog activeDialog;
    /**
     * Clears backgrounds only while activeDialog is non-null; with no dialog the highlights stay
     * as they are. setBackgroundResource(0) removes each view's background.
     */
    private void clearCardHighlights() {
        if (activeDialog != null) {
            bottomCardHighlight.setBackgroundResource(0);
            leftCardHighlight.setBackgroundResource(0);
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
            alertHelper.formatNumber = "";
            alertHelper.getInstanceWithContext = "";
            alertHelper.getInstance = "";

            String avatarBaseUrl = alertHelper.avatarBaseUrl;
            Random random = new Random();



            // Roll from 0 to 99, later compared with the range bounds in AppData.cachedArray.
            int index_randomNumber = random.nextInt(100);
            DebugLog.logDebugTagged(LOG_TAG, "setVipAvatarandBadge :: random no ---------------- >>>  " + index_randomNumber);

            // Picks one avatar index and uses the next two for the other seats, wrapping to 0 and
            // 1 near the end. With 10 avatars: a pick of 7 gives 7, 8, 9, while a pick of 8 or 9
            // gives 8, 0, 1 or 9, 0, 1. nextInt throws if the list is empty.
            int random_avatar = random.nextInt(alertHelper.logFirebaseEvent.getAvatar().size());

            int random_avatar2, random_avatar3;

            if (random_avatar > alertHelper.logFirebaseEvent.getAvatar().size() - 3) {
                random_avatar2 = 0;
                random_avatar3 = 1;
            } else {

                random_avatar2 = random_avatar + 1;
                random_avatar3 = random_avatar2 + 1;
            }



            // Names come from animateChipsDecrease at the same indices, so that array must be at
            // least as long as the avatar list.
            String left_user_name = alertHelper.animateChipsDecrease[random_avatar];
            String top_user_name = alertHelper.animateChipsDecrease[random_avatar2];
            String right_user_name = alertHelper.animateChipsDecrease[random_avatar3];

            //  RESOURCE AVATAR LINKS

            binding.leftUserImage.setImageResource(alertHelper.avatarResIds[random_avatar]);
            binding.leftUserImage.setTag(alertHelper.avatarResIds[random_avatar]);
            // The static fields receive the chosen drawable resource ids, so they reflect the
            // avatars of the latest call.
            delayFactor = alertHelper.avatarResIds[random_avatar];
            // Records the chosen avatar index as a string, keyed by the view name, so other code
            // can look up which avatar each seat got.
            cardNameMap.put("left_user_image", String.valueOf(random_avatar));

            binding.topUserImage.setTag(alertHelper.avatarResIds[random_avatar2]);
            animationSpeed = alertHelper.avatarResIds[random_avatar2];
            cardNameMap.put("top_user_image", String.valueOf(random_avatar2));

            binding.topUserImage.setImageResource(alertHelper.avatarResIds[random_avatar2]);


            binding.rightUserImage.setTag(alertHelper.avatarResIds[random_avatar3]);
            bidTotal = alertHelper.avatarResIds[random_avatar3];
            cardNameMap.put("right_user_image", String.valueOf(random_avatar3));

            binding.rightUserImage.setImageResource(alertHelper.avatarResIds[random_avatar3]);


            DebugLog.logDebugTagged(LOG_TAG, "setVipAvatarandBadge: " + alertHelper.femaleAvatars.size() + " male ::" + alertHelper.maleAvatars.size());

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


            DebugLog.logDebugTagged(LOG_TAG, "setVipAvatarandBadge :: avatar url ....  leftUrl :: " + left_user_avatar);
            DebugLog.logDebugTagged(LOG_TAG, "setVipAvatarandBadge :: avatar url ....  topUrl :: " + top_user_avatar);
            DebugLog.logDebugTagged(LOG_TAG, "setVipAvatarandBadge :: avatar url ....  rightUrl :: " + right_user_avatar);


            // Flattens the nested badge groups into one list, keeping group order and then item
            // order, so one index picks across all groups.
            ArrayList<String> badges = new ArrayList<>();

            for (int i = 0; i < alertHelper.logFirebaseEvent.getBadge().size(); i++) {

                for (int j = 0; j < alertHelper.logFirebaseEvent.getBadge().get(i).size(); j++) {

                    badges.add(alertHelper.logFirebaseEvent.getBadge().get(i).get(j).getImg());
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

            DebugLog.logDebugTagged(LOG_TAG, "setVipAvatarandBadge :: badge url ....  leftBadgeUrl :: " + left_user_badge);
            DebugLog.logDebugTagged(LOG_TAG, "setVipAvatarandBadge :: badge url ....  topBadgeUrl :: " + top_user_badge);
            DebugLog.logDebugTagged(LOG_TAG, "setVipAvatarandBadge :: badge url ....  rightBadgeUrl :: " + right_user_badge);

            // The random number picks which avatars and badges are shown, by the configured ranges
            if (index_randomNumber >= AppData.cachedArray.getInt(0) && index_randomNumber <= AppData.cachedArray.getInt(1)) {

                // First branch of an else-if chain over inclusive ranges from cachedArray; a roll
                // equal to a shared bound goes to the earlier branch, and a roll below getInt(0)
                // applies nothing. This branch loads all three avatars and all three badges,
                // storing each loaded URL back into alertHelper.
                alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                alertHelper.getInstance = left_user_avatar;

                alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                alertHelper.getInstanceWithContext = top_user_avatar;

                alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                alertHelper.formatNumber = right_user_avatar;

                applyBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                applyBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);
                applyBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);


            } else if (index_randomNumber >= AppData.cachedArray.getInt(1) && index_randomNumber <= AppData.cachedArray.getInt(2)) {


                // This range loads all three avatars but no badges.
                alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                alertHelper.getInstance = left_user_avatar;


                alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                alertHelper.getInstanceWithContext = top_user_avatar;

                alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                alertHelper.formatNumber = right_user_avatar;


            } else if (index_randomNumber >= AppData.cachedArray.getInt(2) && index_randomNumber <= AppData.cachedArray.getInt(3)) {
                // This range applies all three badges and leaves the avatars unloaded, so the
                // avatar URL fields stay empty.
                applyBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                applyBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);
                applyBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);



            } else if (index_randomNumber >= AppData.cachedArray.getInt(3) && index_randomNumber <= AppData.cachedArray.getInt(4)) {


                // Picks a seat pair: rolls 0 and 2 both give left and top, and roll 1 gives top
                // and right, each with avatar and badge.
                int randomNo = random.nextInt(3);

                if (randomNo == 0) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.getInstance = left_user_avatar;

                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.getInstanceWithContext = top_user_avatar;

                    applyBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                    applyBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);


                } else if (randomNo == 1) {


                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.getInstanceWithContext = top_user_avatar;

                    alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                    alertHelper.formatNumber = right_user_avatar;

                    applyBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);
                    applyBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);


                } else if (randomNo == 2) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.getInstance = left_user_avatar;

                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.getInstanceWithContext = top_user_avatar;

                    applyBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                    applyBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);


                }
            } else if (index_randomNumber >= AppData.cachedArray.getInt(4) && index_randomNumber <= AppData.cachedArray.getInt(5)) {


                // Same pair choice as above, but avatars only.
                int randomNo = random.nextInt(3);

                if (randomNo == 0) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.getInstance = left_user_avatar;

                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.getInstanceWithContext = top_user_avatar;


                } else if (randomNo == 1) {

                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.getInstanceWithContext = top_user_avatar;

                    alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                    alertHelper.formatNumber = right_user_avatar;


                } else if (randomNo == 2) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.getInstance = left_user_avatar;

                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.getInstanceWithContext = top_user_avatar;



                }

            } else if (index_randomNumber >= AppData.cachedArray.getInt(5) && index_randomNumber <= AppData.cachedArray.getInt(6)) {


                // Same pair choice, but badges only.
                int randomNo = random.nextInt(3);

                if (randomNo == 0) {

                    applyBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                    applyBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);


                } else if (randomNo == 1) {


                    applyBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);
                    applyBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);


                } else if (randomNo == 2) {


                    applyBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);
                    applyBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);

                }

            } else if (index_randomNumber >= AppData.cachedArray.getInt(6) && index_randomNumber <= AppData.cachedArray.getInt(7)) {

                // One seat only: 0 is left, 1 is top and 2 is right, each getting both avatar and
                // badge.
                int randomNo = random.nextInt(3);

                if (randomNo == 0) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.getInstance = left_user_avatar;

                    applyBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);

                } else if (randomNo == 1) {


                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.getInstanceWithContext = top_user_avatar;

                    applyBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);


                } else if (randomNo == 2) {


                    alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                    alertHelper.formatNumber = right_user_avatar;

                    applyBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);



                }
            } else if (index_randomNumber >= AppData.cachedArray.getInt(7) && index_randomNumber <= AppData.cachedArray.getInt(8)) {


                // One seat only, avatar without a badge.
                int randomNo = random.nextInt(3);

                if (randomNo == 0) {

                    alertHelper.loadAvatar(leftAvatar, left_user_avatar);
                    alertHelper.getInstance = left_user_avatar;



                } else if (randomNo == 1) {


                    alertHelper.loadAvatar(profileAvatar, top_user_avatar);
                    alertHelper.getInstanceWithContext = top_user_avatar;

                } else if (randomNo == 2) {

                    alertHelper.loadAvatar(rightAvatar, right_user_avatar);
                    alertHelper.formatNumber = right_user_avatar;


                }
            } else if (index_randomNumber >= AppData.cachedArray.getInt(8) && index_randomNumber <= AppData.cachedArray.getInt(9)) {

                // One seat only, badge without an avatar.
                int randomNo = random.nextInt(3);
                if (randomNo == 0) {

                    applyBadge(binding.leftBadgeHolder, binding.leftBadgeImage, left_user_badge);


                } else if (randomNo == 1) {

                    applyBadge(binding.topBadgeHolder, binding.topBadgeImage, top_user_badge);


                } else if (randomNo == 2) {

                    applyBadge(binding.rightBadgeHolder, binding.rightBadgeImage, right_user_badge);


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

        DebugLog.logDebugTagged(LOG_TAG, "getUserNameFromResource: word :: " + Arrays.toString(word));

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
    /**
     * Filled by setVipAvatarAndBadge with the keys "left_user_image", "top_user_image" and
     * "right_user_image", mapped to avatar indices kept as strings.
     */
    HashMap<String, String> cardNameMap = new HashMap<>();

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


    /** Overlay ImageView that is scaled in at the start of the card-break animation */
    private ImageView dealOverlayView;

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

        d.c.a.c_2 scaleUp = new d.c.a.c_2();
        scaleUp.s(
                d.c.a.i_2.N(dealOverlayView, "scaleX", 0f, 1f),
                d.c.a.i_2.N(dealOverlayView, "scaleY", 0f, 1f));
        scaleUp.f(650);
        scaleUp.h();

        scaleUp.a(new d.c.a.a.a_2() {
            @Override public void a(d.c.a.a animation) {
                dealOverlayView.setVisibility(View.GONE);

                // Target offsets for each flying card
                int[][] flyTargets = {
                        {(int)alertHelper.getScaledWidth(600),  (int)alertHelper.getScaledHeight(250)},
                        {(int)alertHelper.getScaledWidth(400),  (int)alertHelper.getScaledHeight(300)},
                        {(int)alertHelper.getScaledWidth(200),  (int)alertHelper.getScaledHeight(350)},
                        {(int)alertHelper.getScaledWidth(-200), (int)alertHelper.getScaledHeight(250)},
                        {(int)alertHelper.getScaledWidth(-400), (int)alertHelper.getScaledHeight(300)},
                        {(int)alertHelper.getScaledWidth(-600), (int)alertHelper.getScaledHeight(350)},
                        {(int)alertHelper.getScaledWidth(-350), (int)alertHelper.getScaledHeight(0)   },
                        {0,             (int)alertHelper.getScaledHeight(-300)},
                        {(int)alertHelper.getScaledWidth(-400), (int)alertHelper.getScaledHeight(-200)},
                        {-100,          (int)alertHelper.getScaledHeight(350)},
                        {(int)alertHelper.getScaledWidth(600),  (int)alertHelper.getScaledHeight(0)   },
                        {(int)alertHelper.getScaledWidth(300),  (int)alertHelper.getScaledHeight(-280)}
                };

                // Each flying card uses the row of flyTargets at its own index, so the view count
                // must not exceed the 12 rows. Widths and heights pass through alertHelper's
                // scaling, except the two raw literals 0 and -100.
                for (int i = 0; i < flyingCardViews.length; i++) {
                    final int fi = i;
                    d.c.a.c_2 fly = new d.c.a.c_2();
                    fly.s(
                            d.c.a.i_2.N(flyingCardViews[fi], "translationX", 0f, flyTargets[fi][0]),
                            d.c.a.i_2.N(flyingCardViews[fi], "translationY", 0f, flyTargets[fi][1]),
                            d.c.a.i_2.N(flyingCardViews[fi], "alpha",        1f, 0f));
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

                    fly.g(new AccelerateDecelerateInterpolator());
                    fly.f(550);
                    fly.h();
                }
            }
            @Override public void b(d.c.a.a animation) {}
            @Override public void c(d.c.a.a animation) {}
        });
    }

    Dialog exitDialog2;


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
            placeTopBid();
        } else if (sequence == SEQUENCE_TWO) {
            placeLeftBid();
        } else if (sequence == SEQUENCE_THREE) {
            placeRightRobotBid();
        } else if (sequence == SEQUENCE_FOUR) {
            chooseRobotMove();
        }
    }

    static MagicTextView winChipsText;

    private String formatTime(long millis) {
        // Whole seconds are kept and minutes are not capped at 60. Example: 125000 ms is 125 s,
        // which gives minutes 2 and seconds 5, each passed to twoDigits.
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds %= 60;
        return twoDigits(minutes) + ":" + twoDigits(seconds);
    }

    String LOG_TAG;

    private static MagicTextView pointText;
    private static MagicTextView pointRightLabel;

}
