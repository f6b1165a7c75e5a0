/*
 * Chooses the card a computer player throws from its hand, given the cards already on the table
 * for the current trick. pickSoloCard and pickCard are the two entry points, and each branches
 * first on how many cards activity.tableCards holds (zero to three), which sets the robot's place
 * in the trick. Each place then branches on bid checks, on whether a "k" card is on the table or
 * in the hand, and on CardPicker.trumpState. The bid checks read pairs of static MainActivity
 * flags together with one counter field on the activity. Cards are "suit-rank" strings that suitOf
 * and rankOf split, and the small helpers filter, rank and compare them to find the winning table
 * card, the lowest or highest card of a suit, or a card just below a target. The class reads
 * table, played-card and flag state but never writes it, and the returned card is not removed from
 * the hand here.
 */
package com.welritia.spades_offline.robot;

import android.util.Log;

import com.welritia.spades_offline.MainActivity;
import com.welritia.spades_offline.util.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;

public class RobotPlayer {

    /**
     * Supplies tableCards, where index 0 is treated as the first card of the trick and its suit is
     * the one to follow. It also supplies the counters bidCount, handIndex, activePlayer and
     * leftTricks that the bid checks compare with 0.
     */
    private MainActivity activity;
    /**
     * Built once in the constructor from the same activity. It supplies getSmallestWithoutSpade,
     * pickHighestCard, chooseCard, hasAce and findAce, whose choices are made inside CardPicker.
     */
    private CardPicker picker;

    /**
     * Both fields are set only here, so one RobotPlayer stays bound to the activity instance
     * passed in, and its picker reads the same instance.
     */
    public RobotPlayer(MainActivity mainActivity) {
        this.activity=mainActivity;
        picker=new CardPicker(mainActivity);
    }

    // Suit (c, f or l) held most often; ties favour l, then f.
    static String dominantSuit(final ArrayList<String> list) {
        // When MainActivity.containsOnlySuit reports true, counting is skipped and "k" is
        // returned. Callers that hand the result to smallestCardOfSuit then filter the hand on
        // "k".
        if (MainActivity.containsOnlySuit(list) == true) {
            return "k";
        }
        else {
            int countC = 0;
            int countF = 0;
            int countL = 0;

            for (int i = 0; i < list.size(); i++) {
                // The else-if chain counts each card once, under the first of c, f, l that its
                // string contains. A card containing none of these letters, such as a "k" card,
                // adds to no count.
                if (list.get(i).contains("c") == true) {
                    countC++;
                } else if (list.get(i).contains("f") == true) {
                    countF++;
                } else if (list.get(i).contains("l") == true) {
                    countL++;
                }
            }

            String max = "c";

            // The three ifs run in order and each may overwrite max, so ties go to the later suit.
            // With c=3, f=3, l=1 the first test sets "c", the second passes (3>=1 and 3>=3) and
            // sets "f", and the third fails, giving "f". If all three counts are zero, every test
            // passes and "l" is returned.
            if (countC >= countF && countC >= countL) {

                max = "c";
            }
            if (countF >= countL && countF >= countC) {
                max = "f";
            }
            if (countL >= countC && countL >= countF) {
                max = "l";
            }

            Log.e("maxcolor", max);
            return max;
        }
    }

    static String smallestCardOfSuit(final ArrayList<String> cards, final String suit) {
        // Matching uses String.contains, so a card is kept when the suit text appears anywhere in
        // its string, not only before the dash.
        final ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < cards.size(); ++i) {
            if (cards.get(i).contains(suit)) {
                list.add(cards.get(i));
            }
        }
        Log.e("smallest-card", cards.toString() + " " + suit + " " + list.toString());
        String s_card;
        // With no card of the suit, the choice falls back to smallestCard over the whole hand, so
        // the result can belong to another suit. An empty hand gives "N".
        if (list.size() == 0) {
            s_card = smallestCard(cards);
        } else {
            int c_rank = rankOf(list.get(0));
            s_card = list.get(0);
            // The scan starts from the first matching card and replaces it only on a strictly
            // lower rank, so the first of equal ranks is kept. For c-9, c-4, c-7 it starts at 9,
            // drops to 4 and keeps it, returning "c-4".
            for (int i = 0; i < list.size(); ++i) {
                if (rankOf(list.get(i)) < c_rank) {
                    c_rank = rankOf(list.get(i));
                    s_card = list.get(i);
                }
            }
        }
        return s_card;
    }

    private static String smallestCard(final ArrayList<String> cards) {
        // "N" is returned only when the list is empty, because any card in the list replaces it
        // before the loop.
        String s_card = "N";
        int sr =0;
        if(cards.size()>0) {
            // The starting candidate is the first card, whatever its suit. A later card replaces
            // it only when that card is not "k" and ranks strictly lower. Example: f-10, c-3, k-2
            // starts at f-10 (10), c-3 replaces it (3), k-2 is skipped, and the result is "c-3".
            sr = rankOf(cards.get(0));
            s_card = cards.get(0);
        }
        for (int i = 0; i < cards.size(); ++i) {
            if (rankOf(cards.get(i)) < sr && !suitOf(cards.get(i)).equals("k")) {
                sr = rankOf(cards.get(i));
                s_card = cards.get(i);
            }
        }
        return s_card;
    }

    /**
     * A card matches when it contains the suit text anywhere. An empty hand gives false.
     */
    private boolean hasSuit(final ArrayList<String> cards, final String suit) {
        for (int i = 0; i < cards.size(); ++i) {
            if (cards.get(i).contains(suit)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasHigherCardInSuit(final ArrayList<String> cards, final String reqCard) {
        // Collects the hand's cards whose string contains the suit of reqCard, for example "c"
        // when reqCard is "c-10".
        final ArrayList<String> same_suit = new ArrayList<String>();
        for (int i = 0; i < cards.size(); ++i) {
            if (cards.get(i).contains(suitOf(reqCard))) {
                same_suit.add(cards.get(i));
            }
        }
        // A hand with no card of that suit can never follow above reqCard, so it returns false
        // without comparing ranks.
        if (same_suit.size() == 0) {
            return false;
        }
        for (int i = 0; i < same_suit.size(); ++i) {
            // The test is >=, so holding the same rank counts as higher. A hand with c-10 checked
            // against reqCard c-10 returns true.
            if (rankOf(same_suit.get(i)) >= rankOf(reqCard)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first card containing "k". An empty hand gives false.
     */
    private boolean hasHukam(final ArrayList<String> cards) {
        for (int i = 0; i < cards.size(); ++i) {
            if (cards.get(i).contains("k")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each index is tied to one group of two flags and one counter. Index 1 reads isPaused or
     * bidMade with activity.bidCount, 2 reads isNewGame or hasBlindBid with handIndex, 3 reads
     * bonus100Flag or blindBidMade with activePlayer, and 4 reads greenBonus100Flag or
     * cardsCollected with leftTricks. The result is true only when one of the two flags is set and
     * that counter is exactly 0. The later bid checks read these same four groups, shifted
     * relative to the index.
     */
    private boolean isBheruBidder(int index) {
        // cond only mirrors the group's first flag as a nonzero value; for example, cond==1 just
        // means isPaused is true.
        int cond=0;

        switch (index) {
            case 1:cond= MainActivity.isPaused?1:0;
                DebugLog.logDebug("current idndex of robot "+index);
                if(cond==1 || MainActivity.bidMade) {
                    if(activity.bidCount==0) {
                        return true;
                    }

                }
                break;
            case 2:cond=MainActivity.isNewGame?2:0;
                DebugLog.logDebug("current idndex of robot "+index);
                if(cond==2 || MainActivity.hasBlindBid) {

                    if(activity.handIndex==0) {
                        return true;
                    }

                }

                break;
            case 3:cond=MainActivity.bonus100Flag?3:0;
                DebugLog.logDebug("current idndex of robot "+index);
                if(cond==3  || MainActivity.blindBidMade ) {
                    if (activity.activePlayer == 0) {
                        return true;
                    }
                }

                break;
            case 4:cond=MainActivity.greenBonus100Flag?4:0;
                DebugLog.logDebug("current index of robot "+index);
                if(cond==4 ||  MainActivity.cardsCollected) {
                    if(activity.leftTricks==0) {
                        return true;
                    }
                }


                break;
        }

        // Any index outside 1 to 4 skips every case and reaches this false.
        return false;

    }

    /**
     * With two table cards this reports whether card 0 still beats card 1. With three it reports
     * whether card 1 beats cards 0 and 2, so it always looks at the card played two places before
     * the robot. Any other table size gives false. A "k" card beats a non-"k" card, and between
     * two "k" cards or two MainActivity.currentSuit cards the higher rank wins.
     */
    private boolean isBheruBig() {
        boolean flag = false;
        if (this.activity.tableCards.size() == 2) {
            DebugLog.logDebug("size 2 bheru big");
            if (hasHukamPlayed()) {
                DebugLog.logDebug("check hukam in chaal size 2 bheru big");
                // Two cards with a "k" among them: if card 1 is "k" and card 0 is not, card 1 has
                // taken the lead and the result is false. If card 1 is not "k", the "k" must be
                // card 0, so the result is true.
                if (this.activity.tableCards.get(1).contains("k")) {
                    DebugLog.logDebug("check 1 player is same uttar color size 2 bheru big");
                    if (this.activity.tableCards.get(0).contains("k")) {
                        DebugLog.logDebug("check 2 player is same uttar color size 2 bheru big");
                        if (rankOf(this.activity.tableCards.get(0)) > rankOf(this.activity.tableCards.get(1))) {
                            flag = true;
                            DebugLog.logDebug("return true size 2 bheru big ");
                        } else {
                            DebugLog.logDebug("return false size 2 bheru big ");
                        }
                    } else {
                        flag = false;
                        DebugLog.logDebug("return false if not hukam in 1 player size 2 bheru big ");
                    }
                } else {
                    flag = true;
                    DebugLog.logDebug("return true if not hukam in 2 player size 2 bheru big ");
                }
            } else {
                DebugLog.logDebug("check hukam not in chaal size 2 bheru big");
                // Two cards, no "k": card 0 loses only to a higher card 1 of currentSuit. With
                // currentSuit "c", the pair c-11, c-7 gives 11>7 and true, and c-5, f-14 gives
                // true because f-14 is off suit.
                if (this.activity.tableCards.get(1).contains(MainActivity.currentSuit)) {
                    DebugLog.logDebug("check player 2 current color size 2 bheru big");
                    if (rankOf(this.activity.tableCards.get(0)) > rankOf(this.activity.tableCards.get(1))) {
                        DebugLog.logDebug("return true bheru big size 2 bheru big");
                        flag = true;
                    } else {
                        DebugLog.logDebug("return false bheru big size 2 bheru big");
                    }
                } else {
                    DebugLog.logDebug("return true bheru big size 2 bheru big");
                    flag = true;
                }
            }
        } else if (this.activity.tableCards.size() == 3) {
            DebugLog.logDebug("bheru big size 3 bheru big");
            if (hasHukamPlayed()) {
                DebugLog.logDebug("is hukam in chaal bheru big size 3 bheru big");
                // Three cards with a "k" present: a card 1 that is not "k" is beaten, so the
                // result is false. Otherwise card 1 must outrank every other "k" on the table.
                // Example: k-4, k-9, c-14 compares only 9 against 4 and gives true.
                if (this.activity.tableCards.get(1).contains("k")) {
                    DebugLog.logDebug("check player 2 throw hukam bheru big size 3 bheru big");
                    if (this.activity.tableCards.get(0).contains("k")) {
                        DebugLog.logDebug("check player 1 throw hukam bheru big size 3 bheru big");
                        if (this.activity.tableCards.get(2).contains("k")) {
                            DebugLog.logDebug("check player 3 throw hukam bheru big size 3 bheru big");
                            if (rankOf(this.activity.tableCards.get(1)) > rankOf(this.activity.tableCards.get(0)) && rankOf(this.activity.tableCards.get(1)) > rankOf(this.activity.tableCards.get(2))) {
                                DebugLog.logDebug("check here player big to all bheru big size 3 bheru big");
                                flag = true;
                            } else {
                                DebugLog.logDebug("check here player small to all bheru big size 3 bheru big");
                            }
                        } else if (rankOf(this.activity.tableCards.get(1)) > rankOf(this.activity.tableCards.get(0))) {
                            DebugLog.logDebug("check here player big to beetween 1 and 2 bheru big size 3 bheru big");
                            flag = true;
                        } else {
                            DebugLog.logDebug("check here player small to beetween 1 and 2 bheru big size 3 bheru big");
                        }
                    } else if (this.activity.tableCards.get(2).contains("k")) {
                        DebugLog.logDebug("check player 3 player throw hukam or not bheru big size 3 bheru big");
                        if (rankOf(this.activity.tableCards.get(1)) > rankOf(this.activity.tableCards.get(2))) {
                            DebugLog.logDebug("check player 2 player big from 3 bheru big size 3 bheru big");
                            flag = true;
                        } else {
                            DebugLog.logDebug("check player 2 player small from 3 bheru big size 3 bheru big");
                        }
                    } else {
                        DebugLog.logDebug("player 2 big check player 3 player throw hukam not bheru big size 3 bheru big");
                        flag = true;
                    }
                } else {
                    DebugLog.logDebug("bheru throw hard not big bheru big size 3 bheru big");
                }
            } else {
                DebugLog.logDebug("check at normal uttar bheru big size 3 bheru big");
                // Three cards, no "k": card 1 must be in currentSuit and must outrank card 0 and,
                // when card 2 is also in currentSuit, card 2. Card 0 is compared by rank without a
                // suit check, and a card 1 off currentSuit gives false.
                if (this.activity.tableCards.get(1).contains(MainActivity.currentSuit)) {
                    DebugLog.logDebug("check player 2 normal uttar bheru big size 3 bheru big");
                    if (this.activity.tableCards.get(2).contains(MainActivity.currentSuit)) {
                        DebugLog.logDebug("check player 3 normal uttar bheru big size 3 bheru big");
                        if (rankOf(this.activity.tableCards.get(1)) > rankOf(this.activity.tableCards.get(0)) && rankOf(this.activity.tableCards.get(1)) > rankOf(this.activity.tableCards.get(2))) {
                            DebugLog.logDebug("player 2 is big to all over normal uttar bheru big size 3 bheru big");
                            flag = true;
                        } else {
                            DebugLog.logDebug("player 2 is small to all over normal uttar bheru big size 3 bheru big");
                        }
                    } else {
                        DebugLog.logDebug("check player 3 put hard card in chaal bheru big size 3 bheru big");
                        if (rankOf(this.activity.tableCards.get(1)) > rankOf(this.activity.tableCards.get(0))) {
                            DebugLog.logDebug("check player 2 id big from 1  bheru big size 3 bheru big");
                            flag = true;
                        } else {
                            DebugLog.logDebug("check player 2 id small from 1  bheru big size 3 bheru big");
                        }
                    }
                } else {
                    DebugLog.logDebug("bheru throw hard bheru big size 3 bheru big");
                }
            }
        }
        return flag;
    }

    /**
     * Scans the whole table without stopping early. The result is the same as stopping at the
     * first "k" found.
     */
    private boolean hasHukamPlayed() {
        boolean res = false;
        for (int i = 0; i < this.activity.tableCards.size(); ++i) {
            if (this.activity.tableCards.get(i).contains("k")) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Looks for the card of suit that sits below reqCard. It collects the hand's cards of that
     * suit, keeps those ranking strictly below reqCard, and returns the one that comes last in
     * hand order, not the highest by rank. If none ranks below, it returns the first card of the
     * suit in hand order. Example: c-3, c-9, c-12 against c-10 gives lower list c-3, c-9 and
     * returns "c-9"; against c-2 there is no lower card, so it returns "c-3".
     */
    private String oneStepLowerCard(final ArrayList<String> cards, final String suit, final String reqCard) {
        final ArrayList<String> list = new ArrayList<String>();
        final ArrayList<String> list2 = new ArrayList<String>();
        for (int i = 0; i < cards.size(); ++i) {
            if (cards.get(i).contains(suit)) {
                list.add(cards.get(i));
            }
        }
        Log.e("one-step-smallest-card", cards.toString() + " " + suit + " " + list.toString());
        if (list.size() == 0) {
            smallestCard(cards);
            return list.get(0);
        } else {
            // The local int named rankOf does not hide the rankOf method. Java keeps variable and
            // method names apart, so rankOf(list.get(j)) on the next lines still calls the method.
            final int rankOf = rankOf(reqCard);
            for (int j = 0; j < list.size(); ++j) {
                if (rankOf(list.get(j)) < rankOf) {
                    list2.add(list.get(j));
                }
            }
            if (list2.size() == 0) {
                return list.get(0);
            }
            return list2.get(list2.size() - 1);
        }
    }

    /**
     * Filters the same way as oneStepLowerCard, but returns the marker "N" when the hand has no
     * card of suite or no card below p. The callers test for "N" with equalsIgnoreCase and then
     * fall back to picker.pickHighestCard. Example: k-5, k-11, c-2 against k-9 returns "k-5";
     * against k-3 it returns "N".
     */
    private String oneStepLowerCardOrNone(ArrayList<String> list, String suite, String p) {


        ArrayList<String> colorList = new ArrayList<String>();
        ArrayList<String> itemAdd = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).contains(suite)) {
                colorList.add(list.get(i));
            }
        }
        Log.e("one-step-smallest-card", list.toString() + " " + suite + " " + colorList.toString());
        if (colorList.size() == 0) {
            return "N";
        }

        // Only cards strictly below p are kept, so a card of equal rank is not a candidate.
        int c_rank = rankOf(p);
        for (int i = 0; i < colorList.size(); i++) {

            if (rankOf(colorList.get(i)) < c_rank) {
                itemAdd.add(colorList.get(i));
            }

        }

        if (itemAdd.size() == 0) {
            return "N";
        }
        // As in oneStepLowerCard, the last lower card in hand order is returned, not the
        // highest-ranked one.
        return itemAdd.get(itemAdd.size() - 1);
    }

    /**
     * Reads the shared MainActivity.playedCards and builds a new list of its cards whose string
     * contains suit. The shared list itself is not modified.
     */
    private ArrayList<String> sameSuitCards(final String suit) {
        DebugLog.logDebug("color in samesuit " + suit + " " + MainActivity.playedCards.toString());
        final ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < MainActivity.playedCards.size(); ++i) {
            if (MainActivity.playedCards.get(i).contains(suit)) {
                list.add(MainActivity.playedCards.get(i));
            }
        }
        DebugLog.logDebug("same-suit-card " + list.toString());
        return list;
    }

    /**
     * Needs at least two table cards. Same suit: the higher rank wins, and ties go to index 1.
     * Different suits: card 1 wins only when it is "k", otherwise card 0. Example: c-8, k-2 gives
     * 1, and c-8, f-14 gives 0.
     */
    private int leadIndexOfTwo() {
        final String suit = suitOf(this.activity.tableCards.get(0));
        final String suit2 = suitOf(this.activity.tableCards.get(1));
        if (suit != null && suit.equals(suit2)) {
            if (rankOf(this.activity.tableCards.get(0)) > rankOf(this.activity.tableCards.get(1))) {
                return 0;
            }
            return 1;
        } else if (suit2 != null && suit2.equals("k")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * p is the later card and p2 the earlier one; note that suit and r2 come from p2. Same suit: 0
     * when p2 strictly outranks p, otherwise 2. Different suits give 0. pickCard calls it with
     * table cards 2 and 0, so card 1 is not looked at and the result is only ever 0 or 2.
     */
    private int compareIndexOfTwo(final String p, final String p2) {
        final String suit = suitOf(p2);
        final String suit2 = suitOf(p);
        final int r2 = rankOf(p2);
        final int r3 = rankOf(p);
        if (suit != null && suit.equals(suit2)) {
            if (r2 > r3) {
                return 0;
            }
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Needs three table cards. If all three share a suit, the highest rank wins. Otherwise
     * MainActivity.currentSuit decides. When card 1 is off that suit, card 2 can win only if it is
     * in it, and then cards 0 and 2 are compared with ties to 2. When card 1 is in it and card 2
     * is not, cards 0 and 1 are compared with ties to 1. Every other mix returns 0. Unlike
     * bestIndexOfThreeHukam, "k" cards get no special weight here.
     */
    private int bestIndexOfThree() {
        final String suit = suitOf(this.activity.tableCards.get(0));
        final String suit2 = suitOf(this.activity.tableCards.get(1));
        final String suit3 = suitOf(this.activity.tableCards.get(2));
        final int r1 = rankOf(this.activity.tableCards.get(0));
        final int r2 = rankOf(this.activity.tableCards.get(1));
        final int r3 = rankOf(this.activity.tableCards.get(2));
        if (suit != null && suit.equals(suit2) && suit2.equals(suit3)) {
            return indexOfMaxOfThree(r1, r2, r3);
        }
        if (suit2 != null && !suit2.equals(MainActivity.currentSuit)) {
            if (suit3 != null && suit3.equals(MainActivity.currentSuit)) {
                return pickZeroOrTwo(r1, r3);
            }
            return 0;
        } else {
            if (suit3 != null && !suit3.equals(MainActivity.currentSuit) && suit2 != null) {
                return pickZeroOrOne(r1, r2);
            }
            return 0;
        }
    }

    /**
     * The strict comparisons mean a shared top rank never selects 0 or 1. Ranks 10, 10, 5 fall
     * through to 2.
     */
    private int indexOfMaxOfThree(final int r1, final int r2, final int r3) {
        if (r1 > r2 && r1 > r3) {
            return 0;
        }
        if (r2 > r1 && r2 > r3) {
            return 1;
        }
        return 2;
    }

    /**
     * Needs three table cards. If all three share a suit, the highest rank wins. Otherwise "k"
     * decides: if cards 1 and 2 are both "k", the higher of them wins (ties to 2); if only card 1
     * is "k", 1 wins; if only card 2 is "k", 2 wins. If neither later card is "k", the result is
     * 0.
     */
    private int bestIndexOfThreeHukam() {
        final String suit = suitOf(this.activity.tableCards.get(0));
        final String suit2 = suitOf(this.activity.tableCards.get(1));
        final String suit3 = suitOf(this.activity.tableCards.get(2));
        final int r1 = rankOf(this.activity.tableCards.get(0));
        final int r2 = rankOf(this.activity.tableCards.get(1));
        final int r3 = rankOf(this.activity.tableCards.get(2));
        if (suit != null && suit.equals(suit2) && suit2.equals(suit3)) {
            return indexOfMaxOfThree(r1, r2, r3);
        }
        if (suit2 != null && suit2.equals("k")) {
            if (suit3 != null && suit3.equals("k")) {
                return pickSecondOrThird(r2, r3);
            }
            return 1;
        } else if (suit3 != null && suit3.equals("k")) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Two-card form of the same rule. Same suit: the higher rank wins, with ties to 1. Otherwise
     * card 1 wins only when it is "k".
     */
    private int bestIndexOfTwoHukam() {
        final String suit = suitOf(this.activity.tableCards.get(0));
        final String suit2 = suitOf(this.activity.tableCards.get(1));
        final int r1 = rankOf(this.activity.tableCards.get(0));
        final int r2 = rankOf(this.activity.tableCards.get(1));
        if (suit != null && suit.equals(suit2)) {
            return pickZeroOrOne(r1, r2);
        }
        if (suit2 != null && suit2.equals("k")) {
            return 1;
        }
        return 0;
    }

    /**
     * Ties go to index 2, the later card.
     */
    private int pickSecondOrThird(final int r1, final int r2) {
        if (r1 > r2) {
            return 1;
        }
        return 2;
    }

    /**
     * Ties go to index 2, the later card.
     */
    private int pickZeroOrTwo(final int r1, final int r2) {
        if (r1 > r2) {
            return 0;
        }
        return 2;
    }

    /**
     * Ties go to index 1, the later card.
     */
    private int pickZeroOrOne(final int r1, final int r2) {
        if (r1 > r2) {
            return 0;
        }
        return 1;
    }

    /**
     * Same tests as compareIndexOfTwo, but returns 1 in place of 2. pickCard passes table card 1
     * as p and card 0 as p2, so same suit gives 0 when card 0 strictly outranks card 1 and 1
     * otherwise. Different suits give 0 even when card 1 is "k". Example: c-6 then c-12 gives 1.
     */
    private int compareIndexPair(final String p, final String p2) {
        final String suit = suitOf(p2);
        final String suit2 = suitOf(p);
        final int r2 = rankOf(p2);
        final int r3 = rankOf(p);
        if (suit != null && suit.equals(suit2)) {
            if (r2 > r3) {
                return 0;
            }
            return 1;
        } else {
            return 0;
        }
    }

    // True when some higher card of the same suit has not been played yet.
    private boolean isNotHighestCard(final String p0) {
        // n is how many ranks lie above p0 up to 14, and n2 counts played cards of that suit
        // ranking above it. Example: c-12 gives n=2; if c-13 and c-14 are both in playedCards,
        // n2=2 and the result is false.
        final int n = 14 - rankOf(p0);
        final ArrayList<String> sameSuitCards = this.sameSuitCards(suitOf(p0));
        int n2 = 0;
        for (int i = 0; i < sameSuitCards.size(); ++i) {
            if (rankOf(sameSuitCards.get(i)) > rankOf(p0)) {
                ++n2;
            }
        }
        Log.e("robot-first-turn ", p0 + " " + sameSuitCards.toString() + " " + n + " " + n2);
        return n != n2;
    }

    /**
     * Reads the group two places on from index in the cycle 1-2-3-4. Index 2 reads
     * greenBonus100Flag or cardsCollected with leftTricks, 3 reads isPaused or bidMade with
     * bidCount, and 4 reads isNewGame or hasBlindBid with handIndex. Index 1 has no case and gives
     * false, so a robot at index 1 never takes the branches this check guards. Example: for index
     * 3 the result is true when bidMade is set and bidCount is 0.
     */
    private boolean checkMyBid(int index) {

        boolean flag = false;

        switch (index) {
            case 2:
                DebugLog.logDebug("index in check my bid " + index);
                if (MainActivity.cardsCollected || MainActivity.greenBonus100Flag) {
                    if (this.activity.leftTricks == 0) {
                        flag = true;
                    }
                }


                break;

            case 3:
                DebugLog.logDebug("index in check my bid " + index);
                if (MainActivity.bidMade || MainActivity.isPaused) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }

                break;

            case 4:
                DebugLog.logDebug("index in check my bid " + index);
                if (MainActivity.hasBlindBid || MainActivity.isNewGame) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }

                break;
        }


        return flag;
    }

    /**
     * Checks the groups one after and one before index in the cycle 1-2-3-4. Index 1 reads groups
     * 2 and 4, 2 reads 3 and 1, 3 reads 4 and 2, and 4 reads 1 and 3. Either group passing its
     * flag-and-zero-counter test makes the result true. The second test only ever sets the flag,
     * so the order of the two tests does not change the result.
     */
    private boolean isOpponentBidBlindOrNil(int index) {
        boolean flag = false;

        switch (index) {
            case 1:
                if (MainActivity.isNewGame || MainActivity.hasBlindBid) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.greenBonus100Flag || MainActivity.cardsCollected) {
                    if (this.activity.leftTricks == 0) {
                        flag = true;
                    }
                }
                break;
            case 2:
                if (MainActivity.bonus100Flag || MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }

                if (MainActivity.isPaused || MainActivity.bidMade) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }
                break;

            case 3:
                if (MainActivity.greenBonus100Flag || MainActivity.cardsCollected) {
                    if (this.activity.leftTricks == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.isNewGame || MainActivity.hasBlindBid) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }
                break;
            case 4:
                if (MainActivity.isPaused || MainActivity.bidMade) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.bonus100Flag || MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }
                break;
        }


        return flag;
    }

    /**
     * Reads the group one after index, with either flag accepted. Index 2 reads group 3
     * (bonus100Flag or blindBidMade, activePlayer), 3 reads group 4, and 4 reads group 1. Index 1
     * gives false.
     */
    private boolean isOpponentBidLastTurn(int index) {

        boolean flag = false;
        switch (index) {
            case 2:
                if (MainActivity.bonus100Flag || MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }
                break;
            case 3:
                if (MainActivity.cardsCollected || MainActivity.greenBonus100Flag) {
                    if (this.activity.leftTricks == 0) {
                        flag = true;
                    }
                }


                break;
            case 4:
                if (MainActivity.bidMade || MainActivity.isPaused) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }
                break;
        }


        return flag;
    }

    /**
     * Checks the blind-nil flag and the trick count of the seat that played two cards before the
     * robot. Only blind nil counts here, not a plain nil.
     */
    private boolean isOpponentBidSecondLast(int index) {

        boolean flag = false;
        // Only the second flag of the index's own group is read. Index 2 reads hasBlindBid with
        // handIndex, 3 reads blindBidMade with activePlayer, and 4 reads cardsCollected with
        // leftTricks. Index 1 gives false.
        switch (index) {
            case 2:
                if (MainActivity.hasBlindBid) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }
                break;
            case 3:
                if (MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }
                break;
            case 4:
                if (MainActivity.cardsCollected) {
                    if (this.activity.leftTricks == 0) {
                        flag = true;
                    }
                }
                break;
        }


        return flag;
    }

    /**
     * Reads the group one before index, with either flag accepted. Index 2 reads isPaused or
     * bidMade with bidCount, 3 reads isNewGame or hasBlindBid with handIndex, and 4 reads
     * bonus100Flag or blindBidMade with activePlayer. Index 1 gives false.
     */
    private boolean isOpponentBidStart(int index) {

        boolean flag = false;
        switch (index) {
            case 2:
                if (MainActivity.isPaused || MainActivity.bidMade) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }
                break;
            case 3:
                if (MainActivity.isNewGame || MainActivity.hasBlindBid) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }
                break;
            case 4:
                if (MainActivity.bonus100Flag || MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }
                break;
        }


        return flag;
    }

    /**
     * Only blind nil is looked at, for the seat that led when the table holds three cards.
     */
    private boolean isOpponentBidThirdLast(int index) {

        // Reads the second flag of the group one before index. Index 2 reads bidMade with
        // bidCount, 3 reads hasBlindBid with handIndex, and 4 reads blindBidMade with
        // activePlayer. Index 1 gives false.
        boolean flag = false;
        switch (index) {
            case 2:
                if (MainActivity.bidMade) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }
                break;

            case 3:
                if (MainActivity.hasBlindBid) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }
                break;
            case 4:
                if (MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }
                break;
        }


        return flag;
    }

    /**
     * Reads the second flag of three groups: every group except the one two places on, which is
     * the group checkMyBid reads for the same index. Example: index 3 checks cardsCollected,
     * hasBlindBid and blindBidMade, each with its own counter, and skips group 1. Index 1 gives
     * false.
     */
    private boolean isOpponentBidNillAny(int index) {
        boolean flag = false;

        switch (index) {

            case 2:
                if (MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.bidMade) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.hasBlindBid) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }
                break;
            case 3:
                if (MainActivity.cardsCollected) {
                    if (this.activity.leftTricks == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.hasBlindBid) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }


                break;

            case 4:
                if (MainActivity.bidMade) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.cardsCollected) {
                    if (this.activity.leftTricks == 0) {
                        flag = true;
                    }
                }


                break;
        }


        return flag;
    }


    /**
     * Reads the second flag of the group one before index and of the index's own group. Index 2
     * reads groups 1 and 2, 3 reads 2 and 3, and 4 reads 3 and 4. Index 1 gives false.
     */
    private boolean isOpponentBidRear(int index) {

        boolean flag = false;

        switch (index) {
            case 2:
                if (MainActivity.bidMade) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.hasBlindBid) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }
                break;
            case 3:
                if (MainActivity.hasBlindBid) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }

                break;
            case 4:
                if (MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }
                if (MainActivity.cardsCollected) {
                    if (this.activity.leftTricks == 0) {
                        flag = true;
                    }
                }
                break;
        }
        return flag;
    }


    /**
     * Reads only the second flag of the group one after index: index 2 reads blindBidMade, 3 reads
     * cardsCollected, and 4 reads bidMade, each with its counter. Index 1 gives false.
     */
    private boolean isOpponentBidBrief(int index) {

        boolean flag = false;

        switch (index) {
            case 2:
                if (MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }
                break;

            case 3:
                if (MainActivity.cardsCollected) {
                    if (this.activity.leftTricks == 0) {
                        flag = true;
                    }
                }
                break;
            case 4:
                if (MainActivity.bidMade) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }
                break;
        }


        return flag;
    }

    /**
     * Reads only the second flag of the group one before index: index 2 reads bidMade, 3 reads
     * hasBlindBid, and 4 reads blindBidMade, each with its counter. Index 1 gives false.
     */
    private boolean isOpponentBidNillOrBlind(int index) {

        boolean flag = false;

        switch (index) {
            case 2:
                if (MainActivity.bidMade) {
                    if (this.activity.bidCount == 0) {
                        flag = true;
                    }
                }
                break;

            case 3:
                if (MainActivity.hasBlindBid) {
                    if (this.activity.handIndex == 0) {
                        flag = true;
                    }
                }
                break;
            case 4:
                if (MainActivity.blindBidMade) {
                    if (this.activity.activePlayer == 0) {
                        flag = true;
                    }
                }
                break;
        }


        return flag;
    }

    // Cards are encoded as "suit-rank".
    private static String suitOf(String card) {
        // Returns the text before the first dash, so "k-3" gives "k". A string without a dash,
        // such as "N", is returned whole.
        return card.split("-")[0];
    }

    private static int rankOf(String card) {
        String[] parts = card.split("-");
        // A string without a dash, such as the "N" marker, ranks as 1.
        if (parts.length <= 1) {
            return 1;
        }
        DebugLog.logDebug("?????????????????? " + Arrays.toString(parts));
        // The text after the first dash must be an integer, otherwise Integer.parseInt throws
        // NumberFormatException. "c-12" gives 12.
        return Integer.parseInt(parts[1]);
    }

    /**
     * Returns the hand's highest card containing suit. The >= test lets a later card of equal rank
     * replace an earlier one. With no card of the suit, it returns smallestCard of the whole hand,
     * which is a low card rather than a high one.
     */
    private String highestCardOfSuit(final ArrayList<String> cards, final String suit) {
        final ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < cards.size(); ++i) {
            if (cards.get(i).contains(suit)) {
                list.add(cards.get(i));
            }
        }
        String s_card;
        if (list.size() == 0) {
            s_card = smallestCard(cards);
        } else {
            int c_rank = rankOf(list.get(0));
            // "N" never survives the loop, because the first card compares >= its own rank and
            // replaces it.
            s_card = "N";
            for (int i = 0; i < list.size(); ++i) {
                if (rankOf(list.get(i)) >= c_rank) {
                    c_rank = rankOf(list.get(i));
                    s_card = list.get(i);
                }
            }
        }
        DebugLog.logDebug("highest card " + s_card);
        return s_card;
    }



    /**
     * Returns the highest card in the hand. While CardPicker.trumpState is 0, "k" cards are left
     * out. If every card is "k", the first card is returned unchanged.
     */
    private String highestCard(final ArrayList<String> cards) {

        // "N" is the result only for an empty hand.
        String card_h = "N";

        int sr = 0;

        if (cards.size() > 0) {
            sr = rankOf(cards.get(0));
            card_h = cards.get(0);
        }


        DebugLog.logDebug(">>>>>>> HHHHHHHHHHHHHH 1 >> "+sr+"  card="+card_h+"  cards="+cards);
        // Before spades are broken, start from the first non-spade card.
        if (CardPicker.trumpState == 0) {
            // Moves the starting point past leading "k" cards to the first non-"k" card. Otherwise
            // a "k" first card could set a starting rank that no non-"k" card reaches, and it
            // would be returned. If every card is "k", the loop finds no start and the first card
            // stays.
            for (int i = 0; i < cards.size(); ++i) {
                if (cards.get(i).contains("k") == true) {
                    continue;
                } else {
                    sr = rankOf(cards.get(i));
                    card_h = cards.get(i);
                    break;
                }
            }
        }

        DebugLog.logDebug(">>>>>>> HHHHHHHHHHHHHH 2 >> "+cards);

        // The >= test lets later cards of equal rank replace earlier ones. When trumpState > 0
        // every suit competes; otherwise only non-"k" cards can replace the start. Example with
        // trumpState 0 and hand k-14, c-9, f-11: the start moves to c-9, then f-11 replaces it,
        // giving "f-11".
        for (int i = 0; i < cards.size(); ++i) {
            if (rankOf(cards.get(i)) >= sr) {

                if (CardPicker.trumpState > 0) {
                    sr = rankOf(cards.get(i));
                    card_h = cards.get(i);
                    DebugLog.logDebug("Highest card from array check in if " + card_h + " " + CardPicker.trumpState);
                } else if (!suitOf(cards.get(i)).equals("k")) {
                    sr = rankOf(cards.get(i));
                    card_h = cards.get(i);
                    DebugLog.logDebug("Highest card from array check in else " + card_h + " " + CardPicker.trumpState);
                }
            }
        }
        DebugLog.logDebug("highest card from array " + card_h);
        return card_h;

    }


    // Like dominantSuit, but returns the first card when the hand is all spades.
    static String dominantSuitFirst(final ArrayList<String> list) {
        // Where dominantSuit returns "k", this returns list.get(0), a full card string. Callers
        // pass the result straight to smallestCardOfSuit, which uses it as a substring filter.
        if (MainActivity.containsOnlySuit(list) == true) {
            return list.get(0);
        } else {
            int countC = 0;
            int countF = 0;
            int countL = 0;

            // Counting and the tie rule are the same as in dominantSuit: ties go to l, then f, and
            // all-zero counts give "l".
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains("c") == true) {
                    countC++;
                } else if (list.get(i).contains("f") == true) {
                    countF++;
                } else if (list.get(i).contains("l") == true) {
                    countL++;
                }
            }

            String max = "c";

            if (countC >= countF && countC >= countL) {

                max = "c";
            }
            if (countF >= countL && countF >= countC) {
                max = "f";
            }
            if (countL >= countC && countL >= countF) {
                max = "l";
            }

            Log.e("maxcolor", max);
            return max;
        }
    }



    /**
     * Returns the ranks of cards containing suit, in hand order, by deleting the "suit-" text and
     * parsing what is left. Suit "c" over c-7, f-2, c-12 gives [7, 12]. A card that contains the
     * suit text but not "suit-" leaves non-digits, and Integer.valueOf then throws
     * NumberFormatException.
     */
    public ArrayList<Integer> getRanksOfSuit(String suit, ArrayList<String> cards) {


        DebugLog.logDebug("FUNCTION ::: SAME SUIT ");
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).contains(suit)) {
                list.add(Integer.valueOf(cards.get(i).replace(suit + "-", "")));
            }
        }
        DebugLog.logDebug("FUNCTION ::: SAME SUIT  >> " + list);
        return list;
    }


    /**
     * Chooses the robot's card using only checkMyBid and the opponent checks, never isBheruBidder
     * or isBheruBig. Within each place, checkMyBid is tested first, then an opponent check, then
     * rank-based choices. When following suit, the winning table card comes from leadIndexOfTwo or
     * bestIndexOfThree, and from the Hukam variants when the robot is void in the led suit.
     */
    public String pickSoloCard(final ArrayList<String> list) {

        // Every path in the four size branches assigns throwCard, so "" is returned only when
        // tableCards holds four or more cards.
        String throwCard = "";


        if (this.activity.tableCards.size() == 0) {

            DebugLog.logDebugTagged("solomodeThrowCard", "robot first turn ");

            // Leading with checkMyBid set: the lowest card outside "k" is chosen by
            // picker.getSmallestWithoutSpade.
            if (checkMyBid(MainActivity.currentPlayer) == true) {
                throwCard = picker.getSmallestWithoutSpade(list);
                DebugLog.logDebugTagged("solomodeThrowCard", "throw smalllest card without spade card in first turn " + throwCard);
            } else if (isOpponentBidNillAny(MainActivity.currentPlayer) == true) {
                DebugLog.logDebugTagged("solomodeThrowCard", "check oponent bid blind or nill in first turn ");
                if (CardPicker.trumpState > 0) {
                    DebugLog.logDebugTagged("solomodeThrowCard", "spade counter break oponent bid in robot first turn");
                    throwCard = smallestCard(list);
                } else {
                    DebugLog.logDebugTagged("solomodeThrowCard", "spade counter not break oponent bid in robot first turn");
                    if (MainActivity.containsOnlySuit(list) == true) {
                        throwCard = list.get(0);
                        DebugLog.logDebugTagged("solomodeThrowCard", "throw spade lowest card in first turn " + CardPicker.trumpState);
                    } else {
                        DebugLog.logDebugTagged("solomodeThrowCard", "throw spade highest card in first turn");
                        throwCard = picker.getSmallestWithoutSpade(list);
                    }
                }
                DebugLog.logDebugTagged("solomodeThrowCard", "check oponent bid nillblind in first turn ");

            } else if (picker.hasAce(list) == true) {
                throwCard = picker.findAce(list);
                DebugLog.logDebugTagged("solomodeThrowCard", "check ace in first turn ");

            } else {
                // Otherwise the robot leads high: highestCard when trumpState > 0, so "k" cards
                // can be chosen, and picker.pickHighestCard while trumpState is not positive.
                if (CardPicker.trumpState > 0) {
                    DebugLog.logDebugTagged("solomodeThrowCard", "spade counter break in robot first turn");
                    throwCard = highestCard(list);
                } else {
                    DebugLog.logDebugTagged("solomodeThrowCard", "spade counter not break in robot first turn");
                    throwCard = picker.pickHighestCard(list);
                }

                DebugLog.logDebugTagged("solomodeThrowCard", "check highest card available in first turn ");

                // If some higher card of the same suit is still unplayed, the high lead is dropped
                // for the lowest card of the suit held most, from dominantSuitFirst. Example: a
                // candidate c-12 with c-14 not yet in playedCards switches to that low card.
                if (isNotHighestCard(throwCard) == true) {
                    throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                    DebugLog.logDebugTagged("solomodeThrowCard", "check highest card is highest available in first turn " + throwCard);
                }
            }
        } else if (this.activity.tableCards.size() == 1) {

            DebugLog.logDebugTagged("solomodeThrowCard", "second robot turn");

            // Second place: the robot follows the suit of table card 0 when the hand has it.
            // Otherwise control goes to the "k" or discard branch below.
            if (hasSuit(list, suitOf(activity.tableCards.get(0)))) {
                DebugLog.logDebugTagged("solomodeThrowCard", "current card uttar in second turn " + suitOf(activity.tableCards.get(0)));
                if (checkMyBid(MainActivity.currentPlayer) == true) {
                    DebugLog.logDebugTagged("solomodeThrowCard", "check my bid in second turn ");
                    // With checkMyBid set, it plays the card below the led card from
                    // oneStepLowerCard, or its first card of the suit when it has nothing lower.
                    throwCard = oneStepLowerCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(0));
                } else if (hasHigherCardInSuit(list, activity.tableCards.get(0)) == true) {
                    DebugLog.logDebugTagged("solomodeThrowCard", "check higher card in second turn ");
                    // When isOpponentBidRear holds, the robot does not try to win and plays its
                    // lowest card of the led suit.
                    if (isOpponentBidRear(MainActivity.currentPlayer) == true) {
                        throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        DebugLog.logDebugTagged("solomodeThrowCard", "check oponenet bid in second turn ");
                    } else if (list.contains(MainActivity.currentSuit + "-14") == true) {
                        throwCard = MainActivity.currentSuit + "-14";
                        DebugLog.logDebugTagged("solomodeThrowCard", "check 14 card in second turn ");
                    } else {
                        // Otherwise it plays its top card of the led suit. If a higher card of
                        // that suit is still unplayed, it plays its lowest card of the suit
                        // instead.
                        throwCard = highestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        DebugLog.logDebugTagged("solomodeThrowCard", "check highest card in second turn ");
                        if (isNotHighestCard(throwCard) == true) {
                            throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                            DebugLog.logDebugTagged("solomodeThrowCard", "check higher card than this  in second turn ");
                        }
                    }
                } else {
                    // The robot cannot reach the led rank, so it plays its lowest card of the led
                    // suit.
                    throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                    DebugLog.logDebugTagged("solomodeThrowCard", "smallest card in second turn ");
                }
            } else {
                // Void in the led suit. The next branches choose between a high discard, a low
                // discard and a "k" card.
                if (hasHukam(list) == true) {
                    DebugLog.logDebugTagged("solomodeThrowCard", "check hukam card in second turn ");
                    // With checkMyBid set, the robot sheds high: the first card when
                    // containsOnlySuit reports true, else picker.pickHighestCard.
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        if (MainActivity.containsOnlySuit(list) == true) {
                            throwCard = list.get(0);
                            DebugLog.logDebugTagged("solomodeThrowCard", "spade throe on first turn " + CardPicker.trumpState);
                        } else {
                            throwCard = picker.pickHighestCard(list);
                            DebugLog.logDebugTagged("solomodeThrowCard", "throw highest hard when robot bid is nill or blind in second turn " + throwCard);
                        }
                    } else if (isOpponentBidRear(MainActivity.currentPlayer) == true) {

                        // When isOpponentBidRear holds, it discards the lowest card of its
                        // most-held suit rather than playing "k".
                        throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                        DebugLog.logDebugTagged("solomodeThrowCard", "check oponent bid card in second turn ");
                    } else {
                        // Otherwise it plays its lowest "k" card.
                        throwCard = smallestCardOfSuit(list, "k");
                        DebugLog.logDebugTagged("solomodeThrowCard", "throw smallest card in second turn " + CardPicker.trumpState);
                    }

                } else {
                    // Void in the led suit with no "k": checkMyBid discards the highest card via
                    // the picker; otherwise the lowest card of the suit held most is played.
                    final String suit = dominantSuitFirst(list);
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        throwCard = picker.pickHighestCard(list);
                        DebugLog.logDebugTagged("solomodeThrowCard", "is hukam in chaal in second turn ");
                    } else {
                        throwCard = smallestCardOfSuit(list, suit);
                        DebugLog.logDebugTagged("solomodeThrowCard", "throw hard card in second turn ");
                    }

                }
            }
        } else if (this.activity.tableCards.size() == 2) {

            DebugLog.logDebugTagged("solomodeThrowCard", "third robot turn ");

            if (hasSuit(list, suitOf(activity.tableCards.get(0)))) {
                // winningIndex is the index of the table card that is winning so far. It is used as the
                // target to stay below or to beat.
                final int winningIndex = leadIndexOfTwo();

                // Third place with checkMyBid set. If a "k" was played on a non-"k" lead, the
                // robot plays its highest card of the led suit; otherwise it stays under the card
                // leadIndexOfTwo picks as winning.
                if (checkMyBid(MainActivity.currentPlayer) == true) {
                    DebugLog.logDebugTagged("solomodeThrowCard", "check my bid in third turn ");
                    if (hasHukamPlayed() && !activity.tableCards.get(0).contains("k")) {
                        throwCard = highestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        DebugLog.logDebugTagged("solomodeThrowCard", "is hukam in chaal in third turn ");
                    } else {
                        throwCard = oneStepLowerCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(winningIndex));
                    }
                } else if (MainActivity.currentSuit != null && MainActivity.currentSuit.equals("k")) {
                    throwCard = highestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                    if (isNotHighestCard(throwCard) == true) {
                        throwCard = picker.chooseCard(list, MainActivity.currentSuit, activity.tableCards.get(winningIndex));
                        DebugLog.logDebugTagged("solomodeThrowCard", "higher card than this in third turn " + throwCard);
                    }
                    DebugLog.logDebugTagged("solomodeThrowCard", "highest card of kali in third turn ");
                } else if (hasHukamPlayed() == true) {
                    throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                    DebugLog.logDebugTagged("solomodeThrowCard", "is hukam in chaal in third turn ");
                } else {
                    // The robot tries to win only when it holds a card >= table card 1 in that
                    // suit and card 1 is in currentSuit. This compares against card 1 directly,
                    // not against winningIndex. Otherwise it plays its lowest card of the led
                    // suit.
                    if (hasHigherCardInSuit(list, activity.tableCards.get(1)) == true && suitOf(activity.tableCards.get(1)).equals(MainActivity.currentSuit)) {
                        // When isOpponentBidNillOrBlind holds, the robot plays its lowest card of
                        // card 1's suit.
                        if (isOpponentBidNillOrBlind(MainActivity.currentPlayer) == true) {
                            throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(1)));
                            DebugLog.logDebugTagged("solomodeThrowCard", "checkoponentBidnillorBlindnill in third turn ");
                        } else if (list.contains(MainActivity.currentSuit + "-14") == true) {
                            throwCard = MainActivity.currentSuit + "-14";
                            DebugLog.logDebugTagged("solomodeThrowCard", "contain 14 in third turn ");
                        } else {
                            // Otherwise it plays its top card of the led suit, handing over to
                            // picker.chooseCard against the winning table card when a higher card
                            // of the suit is still unplayed.
                            throwCard = highestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                            if (isNotHighestCard(throwCard) == true) {
                                throwCard = picker.chooseCard(list, MainActivity.currentSuit, activity.tableCards.get(winningIndex));
                                DebugLog.logDebugTagged("solomodeThrowCard", "higher card than this in third turn " + throwCard);
                            }
                            DebugLog.logDebugTagged("solomodeThrowCard", "highest card in third turn " + throwCard);
                        }
                    } else {
                        throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        DebugLog.logDebugTagged("solomodeThrowCard", "getSmallestCard ");
                    }
                }
            } else {
                if (hasHukam(list) == true) {
                    // Void in the led suit with a "k" in hand. checkMyBid sheds high: the first
                    // card when containsOnlySuit reports true, else pickHighestCard.
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        if (MainActivity.containsOnlySuit(list) == true) {
                            throwCard = list.get(0);
                            DebugLog.logDebugTagged("solomodeThrowCard", "spade throw in second turn " + CardPicker.trumpState);
                        } else {
                            throwCard = picker.pickHighestCard(list);
                            DebugLog.logDebugTagged("solomodeThrowCard", "throw big card from array when robot bid is nill or blind in third turn");
                        }
                    } else if (hasHukam(list) == true) {
                        DebugLog.logDebugTagged("solomodeThrowCard", "has hukam throw() in third turn ");
                        // The winning card under the "k"-first rule of bestIndexOfTwoHukam. It is
                        // used only when a "k" is already on the table, as the card chooseCard
                        // must answer.
                        final int winningTrumpIndex = bestIndexOfTwoHukam();
                        if (hasHukamPlayed() == true) {
                            DebugLog.logDebugTagged("solomodeThrowCard", "has hukam in chal check throw() in third turn ");
                            // When isOpponentBidNillOrBlind holds, the robot discards the lowest
                            // card of its most-held suit instead of playing "k".
                            if (isOpponentBidNillOrBlind(MainActivity.currentPlayer) == true) {
                                DebugLog.logDebugTagged("solomodeThrowCard", "check oponent bid throw() in third turn ");
                                throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                            } else {
                                // Otherwise picker.chooseCard is asked for a "k" card against the
                                // winning table card.
                                throwCard = picker.chooseCard(list, "k", activity.tableCards.get(winningTrumpIndex));
                            }

                        } else {
                            // No "k" on the table yet: the robot discards low when
                            // isOpponentBidNillOrBlind holds, and otherwise plays its lowest "k"
                            // card.
                            if (isOpponentBidNillOrBlind(MainActivity.currentPlayer) == true) {
                                DebugLog.logDebugTagged("solomodeThrowCard", "check oponent bid throw() in third turn ");
                                throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                            } else {
                                throwCard = smallestCardOfSuit(list, "k");
                                DebugLog.logDebugTagged("solomodeThrowCard", "thro hukam bid throw() in third turn " + CardPicker.trumpState);
                            }
                            DebugLog.logDebugTagged("solomodeThrowCard", "throw smallest hukam bid throw() in third turn ");
                        }
                        Log.e("solomodeThrowCard", "ishukam yes");
                    } else {
                        throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                        DebugLog.logDebugTagged("solomodeThrowCard", "throw smallest hard bid throw() in third turn ");
                    }
                } else {
                    // Void in the led suit with no "k": checkMyBid sheds the highest card;
                    // otherwise the lowest card of the suit held most is played.
                    final String suit = dominantSuitFirst(list);
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        throwCard = picker.pickHighestCard(list);
                        DebugLog.logDebugTagged("solomodeThrowCard", "is hukam in chaal in third turn ");
                    } else {
                        throwCard = smallestCardOfSuit(list, suit);
                        DebugLog.logDebugTagged("solomodeThrowCard", "throw smallest hard bid throw() out of in third turn ");
                    }
                }
            }

        } else if (this.activity.tableCards.size() == 3) {
            DebugLog.logDebugTagged("solomodeThrowCard", "robot fourth turn ");

            // bestIndexOfThree gives no weight to "k" cards. It is computed before the suit check
            // and used in both branches; in the void branch it is used only when no "k" is on the
            // table.
            final int winningIndex = bestIndexOfThree();
            if (hasSuit(list, suitOf(activity.tableCards.get(0)))) {
               DebugLog.logDebugTagged("solomodeThrowCard", "has color card check in fourth turn " + suitOf(activity.tableCards.get(0)));
                DebugLog.logDebugTagged("solomodeThrowCard", "bigger card from " + winningIndex);
                // Fourth place with checkMyBid set: the robot plays the card below the winning
                // table card in the led suit, or its first card of that suit when it has nothing
                // lower.
                if (checkMyBid(MainActivity.currentPlayer) == true) {
                    DebugLog.logDebugTagged("solomodeThrowCard", "officially check my bid in robot fourth turn ");
                    throwCard = oneStepLowerCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(winningIndex));
                } else if (hasHukamPlayed() && MainActivity.currentSuit != null && !MainActivity.currentSuit.equals("k")) {
                    throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                    DebugLog.logDebugTagged("solomodeThrowCard", "check hukam card in fourth turn ");
                } else {
                    // Each opponent check is paired with the table index it guards:
                    // isOpponentBidLastTurn with 2, isOpponentBidSecondLast with 1, and
                    // isOpponentBidThirdLast with 0. When the winning card sits at that index and
                    // the check holds, the robot plays its lowest card of the led suit. Otherwise
                    // picker.chooseCard answers the winning card.
                    if (hasHigherCardInSuit(list, activity.tableCards.get(winningIndex)) == true) {
                        DebugLog.logDebugTagged("solomodeThrowCard", "check highest card in fourth turn ");
                        if (isOpponentBidLastTurn(MainActivity.currentPlayer) == true && winningIndex == 2) {
                            throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                            DebugLog.logDebugTagged("solomodeThrowCard", "check oponentbid in fourth turn ");
                        } else if (isOpponentBidSecondLast(MainActivity.currentPlayer) == true && winningIndex == 1) {
                            throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                            DebugLog.logDebugTagged("solomodeThrowCard", "check oponentbid in second last fourth turn ");
                        } else if (isOpponentBidThirdLast(MainActivity.currentPlayer) == true && winningIndex == 0) {
                            throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                            DebugLog.logDebugTagged("solomodeThrowCard", "check oponentbid in third last fourth turn ");
                        } else {
                            throwCard = picker.chooseCard(list, MainActivity.currentSuit, activity.tableCards.get(winningIndex));
                            DebugLog.logDebugTagged("solomodeThrowCard", "throw higher card than this in fourth turn " + throwCard);

                        }
                    } else {
                        // The robot holds nothing >= the winning card, so it plays its lowest card
                        // of the led suit.
                        throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        DebugLog.logDebugTagged("solomodeThrowCard", "throw smallest card than this in fourth turn ");
                    }
                }
            } else {
                if (hasHukam(list) == true) {
                    // The winning card under the "k"-first rule, used as the target whenever a "k"
                    // is already on the table.
                    final int winningTrumpIndex = bestIndexOfThreeHukam();
                    DebugLog.logDebugTagged("solomodeThrowCard", "max in three in hukam " + winningTrumpIndex);
                    // checkMyBid with a "k" on the table: the robot looks for the card below the
                    // winning card in that card's suit. With no "k" on the table, it sheds its
                    // first card or its highest card.
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        if (hasHukamPlayed() == true) {
                            throwCard = oneStepLowerCard(list, suitOf(activity.tableCards.get(winningTrumpIndex)), activity.tableCards.get(winningTrumpIndex));
                        } else if (MainActivity.containsOnlySuit(list) == true) {
                            throwCard = list.get(0);
                            DebugLog.logDebugTagged("solomodeThrowCard", "throw spade counter " + CardPicker.trumpState);
                        } else {
                            throwCard = picker.pickHighestCard(list);
                            DebugLog.logDebugTagged("solomodeThrowCard", "throw big card from array in hard in forth turn " + throwCard);
                        }
                    } else if (hasHukam(list) == true) {
                        DebugLog.logDebugTagged("solomodeThrowCard", "check has hukam in fourth turn ");
                        if (hasHukamPlayed() == true) {
                            DebugLog.logDebugTagged("solomodeThrowCard", "has hukam in chal check throw() in fourth turn ");
                            // Same index pairing as when following suit, but isOpponentBidBrief
                            // guards index 2. A matching check makes the robot discard low instead
                            // of overtrumping through chooseCard.
                            if (isOpponentBidBrief(MainActivity.currentPlayer) == true && winningTrumpIndex == 2) {
                                DebugLog.logDebugTagged("solomodeThrowCard", "check oponent bid throw() in fourth turn ");
                                throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                            } else if (isOpponentBidSecondLast(MainActivity.currentPlayer) == true && winningTrumpIndex == 1) {
                                throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                                DebugLog.logDebugTagged("solomodeThrowCard", "check oponentbid in second last fourth turn ");
                            } else if (isOpponentBidThirdLast(MainActivity.currentPlayer) == true && winningTrumpIndex == 0) {
                                throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                                DebugLog.logDebugTagged("solomodeThrowCard", "check oponentbid in third last fourth turn ");
                            } else {
                                throwCard = picker.chooseCard(list, "k", activity.tableCards.get(winningTrumpIndex));
                                DebugLog.logDebugTagged("solomodeThrowCard", "thro hukam bid throw() in forth turn " + CardPicker.trumpState + " " + throwCard);
                            }

                        } else {
                            // No "k" on the table, so the pairing uses winningIndex from
                            // bestIndexOfThree. If no check matches, the robot plays its lowest
                            // "k" card.
                            if (isOpponentBidBrief(MainActivity.currentPlayer) == true && winningIndex == 2) {
                                DebugLog.logDebugTagged("solomodeThrowCard", "check oponent bid throw() in fourth turn ");
                                throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                            } else if (isOpponentBidSecondLast(MainActivity.currentPlayer) == true && winningIndex == 1) {
                                throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                                DebugLog.logDebugTagged("solomodeThrowCard", "check oponentbid in second last fourth turn ");
                            } else if (isOpponentBidThirdLast(MainActivity.currentPlayer) == true && winningIndex == 0) {
                                throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                                DebugLog.logDebugTagged("solomodeThrowCard", "check oponentbid in third last fourth turn ");
                            } else {
                                throwCard = smallestCardOfSuit(list, "k");
                                DebugLog.logDebugTagged("solomodeThrowCard", "thro hukam bid throw() in forth turn " + throwCard);
                            }

                            DebugLog.logDebugTagged("solomodeThrowCard", "throw smallest hukam bid throw() in forth turn " + CardPicker.trumpState);
                        }
                        Log.e("ishukam", "yes");
                    } else {
                        throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                        DebugLog.logDebugTagged("solomodeThrowCard", "throw hard card in fourth turn ");
                    }
                } else {
                    // Void in the led suit with no "k": checkMyBid sheds the highest card;
                    // otherwise the lowest card of the suit held most is played.
                    final String suit = dominantSuitFirst(list);
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        throwCard = picker.pickHighestCard(list);
                        DebugLog.logDebugTagged("solomodeThrowCard", "is hukam in chaal in fourth turn ");
                    } else {
                        throwCard = smallestCardOfSuit(list, suit);
                        DebugLog.logDebugTagged("solomodeThrowCard", "throw hard card in fourth turn ");
                    }
                }
            }
        }

        DebugLog.logDebugTagged("solomodeThrowCard", "throw card in solo " + throwCard);
        return throwCard;
    }


    /**
     * Chooses the robot's card with the same place-by-table-size layout as pickSoloCard. It adds
     * the isBheruBidder and isBheruBig branches and uses isOpponentBidBlindOrNil for most opponent
     * tests. When following suit, the winning card comes from compareIndexPair with two table
     * cards and compareIndexOfTwo with three. A table of four or more cards returns "".
     */
    public String pickCard(final ArrayList<String> list) {

        String throwCard = "";

        if (this.activity.tableCards.size() == 0) {

            DebugLog.logDebugTagged("throwcard", "robot first turn ");

            // checkMyBid is tested before every other lead rule, so a robot whose group matches
            // always leads the smallest non-"k" card.
            if (checkMyBid(MainActivity.currentPlayer) == true) {
                throwCard = picker.getSmallestWithoutSpade(list);
                DebugLog.logDebugTagged("throwcard", "throw smalllest card without spade card in first turn " + throwCard);
            } else if (isBheruBidder(MainActivity.currentPlayer) == true) {

                if (CardPicker.trumpState > 0) {
                    DebugLog.logDebugTagged("throwcard", "spade counter break bheru bid in robot first turn ");
                    throwCard = highestCard(list);
                } else {
                    DebugLog.logDebugTagged("throwcard", "spade counter not break bhru bid in robot first turn");
                    if (MainActivity.containsOnlySuit(list) == true) {
                        // This branch takes the last card of the list, while the opponent branch
                        // below takes the first.
                        throwCard = list.get(list.size() - 1);
                        DebugLog.logDebugTagged("throwcard", "throw spade highest card in first turn " + CardPicker.trumpState);
                    } else {
                        DebugLog.logDebugTagged("throwcard", "throw spade highest card in first turn");
                        throwCard = picker.pickHighestCard(list);
                    }
                }

                DebugLog.logDebugTagged("throwcard", "check bheru bid nillblind in first turn ");


            } else if (isOpponentBidBlindOrNil(MainActivity.currentPlayer) == true) {
                DebugLog.logDebugTagged("throwcard", "check oponent bid blind or nill in first turn ");
                if (CardPicker.trumpState > 0) {
                    DebugLog.logDebugTagged("throwcard", "spade counter break oponent bid in robot first turn");
                    throwCard = smallestCard(list);
                } else {
                    DebugLog.logDebugTagged("throwcard", "spade counter not break oponent bid in robot first turn");
                    if (MainActivity.containsOnlySuit(list) == true) {
                        throwCard = list.get(0);
                        DebugLog.logDebugTagged("throwcard", "throw spade lowest card in first turn " + CardPicker.trumpState);
                    } else {
                        DebugLog.logDebugTagged("throwcard", "throw spade highest card in first turn");
                        throwCard = picker.getSmallestWithoutSpade(list);
                    }
                }
                DebugLog.logDebugTagged("throwcard", "check oponent bid nillblind in first turn ");

            } else if (picker.hasAce(list) == true) {
                throwCard = picker.findAce(list);
                DebugLog.logDebugTagged("throwcard", "check ace in first turn ");

            } else {
                // No bid rule matched and there is no card for findAce. The lead is highestCard
                // when trumpState > 0, or pickHighestCard otherwise, replaced by a low card of the
                // most-held suit if a higher card of its suit is still unplayed.
                if (CardPicker.trumpState > 0) {
                    DebugLog.logDebugTagged("throwcard", "spade counter break in robot first turn");
                    throwCard = highestCard(list);
                } else {
                    DebugLog.logDebugTagged("throwcard", "spade counter not break in robot first turn");
                    throwCard = picker.pickHighestCard(list);
                }
                DebugLog.logDebugTagged("throwcard", "check highest card available in first turn ");

                if (isNotHighestCard(throwCard)) {
                    throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                    DebugLog.logDebugTagged("throwcard", "check highest card is highest available in first turn " + throwCard);
                }
            }

        } else if (this.activity.tableCards.size() == 1) {


            DebugLog.logDebugTagged("throwcard", "second robot turn");

            if (hasSuit(list, suitOf(activity.tableCards.get(0)))) {

                DebugLog.logDebugTagged("throwcard", "current card uttar in second turn " + suitOf(activity.tableCards.get(0)));

                // Second place, following suit, with checkMyBid set: the robot plays the card
                // below the led card, or its first card of the suit when it has nothing lower.
                if (checkMyBid(MainActivity.currentPlayer) == true) {
                    DebugLog.logDebugTagged("throwcard", "check my bid in second turn ");
                    throwCard = oneStepLowerCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(0));
                } else if (hasHigherCardInSuit(list, activity.tableCards.get(0)) == true) {

                    DebugLog.logDebugTagged("throwcard", "check higher card in second turn ");
                    // When isBheruBidder holds, picker.chooseCard answers the led card in
                    // currentSuit. This is tested before the opponent check.
                    if (isBheruBidder(MainActivity.currentPlayer) == true) {
                        throwCard = picker.chooseCard(list, MainActivity.currentSuit, activity.tableCards.get(0));
                        DebugLog.logDebugTagged("throwcard", "check bheru bid in second turn ");
                    } else if (isOpponentBidBlindOrNil(MainActivity.currentPlayer) == true) {


                        throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        DebugLog.logDebugTagged("throwcard", "check oponenet bid in second turn ");
                    } else if (list.contains(MainActivity.currentSuit + "-14") == true) {

                        throwCard = MainActivity.currentSuit + "-14";
                        DebugLog.logDebugTagged("throwcard", "check 14 card in second turn ");

                    } else if (isBheruBidder(MainActivity.currentPlayer) == true) {
                        throwCard = highestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        DebugLog.logDebugTagged("throwcard", "check bheru bid card in second turn ");
                    } else {
                        throwCard = highestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        DebugLog.logDebugTagged("throwcard", "check highest card in second turn ");
                        if (isNotHighestCard(throwCard) == true) {
                            throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                            DebugLog.logDebugTagged("throwcard", "check higher card than this  in second turn ");
                        }
                    }
                } else {

                    throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                    DebugLog.logDebugTagged("throwcard", "smallest card in second turn ");
                }

            } else {
                if (hasHukam(list) == true) {
                    DebugLog.logDebugTagged("throwcard", "check hukam card in second turn ");

                    // Void in the led suit with a "k" in hand. With checkMyBid it sheds high: the
                    // first card when containsOnlySuit reports true, else pickHighestCard.
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        if (MainActivity.containsOnlySuit(list) == true) {
                            throwCard = list.get(0);
                            DebugLog.logDebugTagged("throwcard", "spade throe on first turn " + CardPicker.trumpState);
                        } else {
                            throwCard = picker.pickHighestCard(list);
                            DebugLog.logDebugTagged("throwcard", "throw highest hard when robot bid is nill or blind in second turn " + throwCard);
                        }
                    } else if (isBheruBidder(MainActivity.currentPlayer) == true) {

                        throwCard = smallestCardOfSuit(list, "k");
                        DebugLog.logDebugTagged("throwcard", "throw smallest card of spade in second turn " + CardPicker.trumpState);

                    } else if (isOpponentBidBlindOrNil(MainActivity.currentPlayer) == true) {

                        throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                        DebugLog.logDebugTagged("throwcard", "check oponent bid card in second turn ");
                    } else {
                        throwCard = smallestCardOfSuit(list, "k");
                        DebugLog.logDebugTagged("throwcard", "throw smallest card in second turn " + CardPicker.trumpState);
                    }

                } else {

                    // Void in the led suit with no "k": checkMyBid sheds the highest card;
                    // otherwise the lowest card of the suit held most is played.
                    final String suit = dominantSuitFirst(list);
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        DebugLog.logDebugTagged("throwcard", "check my bid in second turn ");
                        DebugLog.logDebugTagged("throwcard", "#kavya .........3....is hukam in chaal in third turn ");
                        DebugLog.logDebugTagged("throwcard", "#kavya .........3333....is hukam in chaal in third turn ");
                        throwCard = picker.pickHighestCard(list);
                    } else {
                        throwCard = smallestCardOfSuit(list, suit);
                        DebugLog.logDebugTagged("throwcard", "hard card in second turn ");

                    }
                }
            }

        } else if (this.activity.tableCards.size() == 2) {


            DebugLog.logDebugTagged("throwcard", "third robot turn ");
            if (hasSuit(list, suitOf(activity.tableCards.get(0)))) {

                DebugLog.logDebugTagged("throwcard", "current uttar " + suitOf(activity.tableCards.get(0)));
                // Gives 0 or 1 from the two table cards. Unlike leadIndexOfTwo, a "k" as card 1 on
                // a different led suit is not counted as winning here.
                final int winningIndex = compareIndexPair(activity.tableCards.get(1), activity.tableCards.get(0));
                if (checkMyBid(MainActivity.currentPlayer) == true) {
                    DebugLog.logDebugTagged("throwcard", "check my bid in third turn ");
                    DebugLog.logDebugTagged("throwcard", "#kavya .........2....is hukam in chaal in third turn ");
                    // With checkMyBid, a "k" on a non-"k" lead makes the robot play its highest
                    // card of the led suit. Otherwise it goes below the winning card.
                    if (hasHukamPlayed() && !activity.tableCards.get(0).contains("k")) {
                        DebugLog.logDebugTagged("throwcard", "#kavya .........2222....is hukam in chaal in third turn ");
                        throwCard = highestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                    } else {
                        DebugLog.logDebugTagged("throwcard", "#kavya .........2 is oneStepLowerThanBigger ");
                        throwCard = oneStepLowerCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(winningIndex));
                    }
                } else if (isBheruBig() == true) {
                    if (isBheruBidder(MainActivity.currentPlayer) == true) {
                        throwCard = picker.chooseCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(0));
                        DebugLog.logDebugTagged("throwcard", "isbheru bid blind in third turn and check bheru card ");
                    } else {
                        throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        DebugLog.logDebugTagged("throwcard", "isbheru bid not and card big than 10 blind in third turn ");
                    }
                } else if (MainActivity.currentSuit != null && MainActivity.currentSuit.equals("k")) {
                    throwCard = picker.chooseCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(winningIndex));
                    DebugLog.logDebugTagged("throwcard", "check hukam uttar and throw higher thab this  in third turn " + throwCard);

                } else if (hasHukamPlayed()) {
                    throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                    DebugLog.logDebugTagged("throwcard", "is hukam in chaal in third turn ");
                } else {

                    // The robot tries to win only when it holds a card >= table card 1 in that
                    // suit and card 1 is in currentSuit. A matching opponent or own-bid check
                    // sends it to its lowest card of card 1's suit instead.
                    if (hasHigherCardInSuit(list, activity.tableCards.get(1)) == true && suitOf(activity.tableCards.get(1)).equals(MainActivity.currentSuit)) {
                        if (isOpponentBidBlindOrNil(MainActivity.currentPlayer) == true || checkMyBid(MainActivity.currentPlayer) == true) {
                            throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(1)));
                            DebugLog.logDebugTagged("throwcard", "checkoponentBidnillorBlindnill in third turn ");
                        } else if (list.contains(MainActivity.currentSuit + "-14") == true) {
                            throwCard = MainActivity.currentSuit + "-14";
                            DebugLog.logDebugTagged("throwcard", "contain 14 in third turn ");
                        } else {
                            // Otherwise it plays its top card of the led suit, handing over to
                            // chooseCard against table card 1 when a higher card of the suit is
                            // still unplayed.
                            throwCard = highestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                            if (isNotHighestCard(throwCard) == true) {
                                throwCard = picker.chooseCard(list, MainActivity.currentSuit, activity.tableCards.get(1));
                                DebugLog.logDebugTagged("throwcard", "higher card than this in third turn " + throwCard);
                            }
                            DebugLog.logDebugTagged("throwcard", "highest card in third turn " + throwCard);
                        }
                    } else {
                        throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        DebugLog.logDebugTagged("throwcard", "getSmallestCard ");
                    }
                }
            } else {
                if (hasHukam(list) == true) {

                    // The winning card under the "k"-first rule of bestIndexOfTwoHukam. It is read
                    // only in the checkMyBid branch here.
                    final int winningIndex = bestIndexOfTwoHukam();
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        if (hasHukamPlayed() == true) {
                            // The robot looks for a card below the winning card in that card's
                            // suit. The "N" marker means none was found, and then
                            // picker.pickHighestCard decides.
                            throwCard = oneStepLowerCardOrNone(list, suitOf(activity.tableCards.get(winningIndex)), activity.tableCards.get(winningIndex));
                            if (throwCard.equalsIgnoreCase("N")) {
                                throwCard = picker.pickHighestCard(list);
                            }
                        } else if (MainActivity.containsOnlySuit(list) == true) {
                            throwCard = list.get(0);
                            DebugLog.logDebugTagged("throwcard", "spade throw in second turn " + CardPicker.trumpState);
                        } else {
                            throwCard = picker.pickHighestCard(list);
                            DebugLog.logDebugTagged("throwcard", "throw big card from array when robot bid is nill or blind in third turn");
                        }
                    } else if (isBheruBig() == true) {

                        DebugLog.logDebugTagged("throwcard", "bheru is big in third turn");

                        if (isBheruBidder(MainActivity.currentPlayer) == true) {
                            DebugLog.logDebugTagged("throwcard", "isBheruBidNillorBlindNill in third turn ");

                            throwCard = smallestCardOfSuit(list, "k");
                            DebugLog.logDebugTagged("throwcard", "has hukam throw in third turn " + CardPicker.trumpState);
                        } else if (rankOf(activity.tableCards.get(0)) <= 10) {

                            throwCard = smallestCardOfSuit(list, "k");
                            DebugLog.logDebugTagged("throwcard", "has hukam throw when bheru card small in third turn ");
                        } else {
                            throwCard = smallestCardOfSuit(list, dominantSuit(list));
                            DebugLog.logDebugTagged("throwcard", "has not hukam throw(hard) in third turn ");

                        }
                    } else if (hasHukam(list) == true) {
                        DebugLog.logDebugTagged("throwcard", "has hukam throw() in third turn ");
                        // With a "k" already on the table, a matching opponent group makes the
                        // robot discard low. Otherwise chooseCard is asked for a "k" against table
                        // card 1.
                        if (hasHukamPlayed() == true) {
                            DebugLog.logDebugTagged("throwcard", "has hukam in chal check throw() in third turn ");
                            if (isOpponentBidBlindOrNil(MainActivity.currentPlayer) == true) {
                                DebugLog.logDebugTagged("throwcard", "check oponent bid throw() in third turn ");
                                throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                            } else {
                                throwCard = picker.chooseCard(list, "k", activity.tableCards.get(1));
                                DebugLog.logDebugTagged("throwcard", "thro hukam bid throw() in third turn " + CardPicker.trumpState);
                            }

                        } else {
                            // No "k" on the table: the robot discards low when an opponent group
                            // matches, and otherwise plays its lowest "k" card.
                            if (isOpponentBidBlindOrNil(MainActivity.currentPlayer) == true) {
                                DebugLog.logDebugTagged("throwcard", "check oponent bid throw() in third turn ");
                                throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                            } else {
                                throwCard = smallestCardOfSuit(list, "k");
                                DebugLog.logDebugTagged("throwcard", "thro hukam bid throw() in third turn " + CardPicker.trumpState);
                            }
                            DebugLog.logDebugTagged("throwcard", "throw smallest hukam bid throw() in third turn ");
                        }
                        Log.e("ishukam", "yes");
                    } else {
                        throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                        DebugLog.logDebugTagged("throwcard", "throw smallest hard bid throw() in third turn ");
                    }
                } else {

                    // Void in the led suit with no "k": checkMyBid sheds the highest card;
                    // otherwise the lowest card of the suit held most is played.
                    final String suit = dominantSuitFirst(list);
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        DebugLog.logDebugTagged("throwcard", "check my bid in second turn ");
                        DebugLog.logDebugTagged("throwcard", "#kavya .........4....is hukam in chaal in third turn ");
                        DebugLog.logDebugTagged("throwcard", "#kavya .........4444....is hukam in chaal in third turn ");
                        throwCard = picker.pickHighestCard(list);
                    } else {
                        DebugLog.logDebugTagged("throwcard", "#kavya ........4. is oneStepLowerThanBigger ");
                        throwCard = smallestCardOfSuit(list, suit);
                        DebugLog.logDebugTagged("throwcard", "throw smallest hard bid throw() out of in third turn ");
                    }
                }
            }

        } else if (this.activity.tableCards.size() == 3) {
            DebugLog.logDebugTagged("throwcard", "robot fourth turn ");
            // Compares only table cards 2 and 0, giving 0 or 2. Card 1 is judged separately by
            // isBheruBig below.
            final int winningIndex = compareIndexOfTwo(activity.tableCards.get(2), activity.tableCards.get(0));
            if (hasSuit(list, suitOf(activity.tableCards.get(0)))) {
                DebugLog.logDebugTagged("throwcard", "has color card check in fourth turn " + suitOf(activity.tableCards.get(0)));
                DebugLog.logDebugTagged("throwcard", "bigger card from " + winningIndex);
                // When isBheruBig holds, table card 1 is currently winning, and the choices below
                // use card 1 as their target.
                if (isBheruBig() == true) {
                    DebugLog.logDebugTagged("throwcard", "check bheru is big in fourth turn ");
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        DebugLog.logDebugTagged("throwcard", "check my bid in forth turn ");
                        DebugLog.logDebugTagged("throwcard", "#kavya .........1....is hukam in chaal in third turn ");
                        // With checkMyBid, a "k" on a non-"k" lead makes the robot play its
                        // highest card of the led suit. Otherwise it goes below table card 1.
                        if (hasHukamPlayed() && !activity.tableCards.get(0).contains("k")) {
                            DebugLog.logDebugTagged("throwcard", "#kavya .........111 is hukam in chaal in third turn ");
                            throwCard = highestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                        } else {
                            DebugLog.logDebugTagged("throwcard", "#kavya .........1 is oneStepLowerThanBigger ");
                            throwCard = oneStepLowerCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(1));
                        }
                    } else {
                        // With card 1 winning, an isBheruBidder robot asks chooseCard against card
                        // 1. Any other robot plays its lowest card of the led suit.
                        if (isBheruBidder(MainActivity.currentPlayer) == true) {
                            throwCard = picker.chooseCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(1));
                            DebugLog.logDebugTagged("throwcard", "check bheru bid is billblind in fourth turn ");

                        } else {
                            throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                            DebugLog.logDebugTagged("throwcard", "smallest card in fourth turn ");
                        }
                    }
                } else {
                        // Card 1 is not winning. With checkMyBid, a "k" on a non-"k" lead makes
                        // the robot play its highest card of the led suit; otherwise it stays
                        // below the card compareIndexOfTwo chose.
                        if(checkMyBid(MainActivity.currentPlayer)) {
                            if (hasHukamPlayed() && !activity.tableCards.get(0).contains("k")) {
                                DebugLog.logDebugTagged("throwcard", "#kavya .........2222....is hukam in chaal in third turn ");
                                throwCard = highestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                            } else {
                                throwCard = oneStepLowerCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(winningIndex));

                                DebugLog.logDebugTagged("throwcard", "officially check my bid in robot fourth turn " + throwCard);
                            }
                        }
                        else {
                            // When currentSuit is "k", picker.chooseCard answers the card
                            // compareIndexOfTwo chose.
                            if (MainActivity.currentSuit != null && MainActivity.currentSuit.equals("k")) {
                                throwCard = picker.chooseCard(list, suitOf(activity.tableCards.get(0)), activity.tableCards.get(winningIndex));
                                DebugLog.logDebugTagged("throwcard", "check hukam uttar and throw higher thab this  in fourth turn " + throwCard);

                            } else if (hasHukamPlayed()) {
                                throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                                DebugLog.logDebugTagged("throwcard", "check hukam card in fourth turn ");
                            } else {
                                // The robot holds a card >= the chosen winning card.
                                // isOpponentBidLastTurn is paired with index 2 and
                                // isOpponentBidStart with index 0. When the winner sits at the
                                // matching index, the robot plays its lowest card of the led suit;
                                // otherwise chooseCard answers the winning card.
                                if (hasHigherCardInSuit(list, activity.tableCards.get(winningIndex)) == true) {
                                    DebugLog.logDebugTagged("throwcard", "check highest card in fourth turn ");
                                    if (isOpponentBidLastTurn(MainActivity.currentPlayer) && winningIndex == 2) {
                                        throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                                        DebugLog.logDebugTagged("throwcard", "check oponentbid in fourth turn ");
                                    } else if (isOpponentBidStart(MainActivity.currentPlayer) && winningIndex == 0) {
                                        throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                                        DebugLog.logDebugTagged("throwcard", "check oponentbid to start index in fourth turn ");
                                    } else {

                                        throwCard = picker.chooseCard(list, MainActivity.currentSuit, activity.tableCards.get(winningIndex));
                                        DebugLog.logDebugTagged("throwcard", "throw higher card than this in fourth turn " + throwCard);

                                    }
                                } else {
                                    throwCard = smallestCardOfSuit(list, suitOf(activity.tableCards.get(0)));
                                    DebugLog.logDebugTagged("throwcard", "throw smallest card than this in fourth turn ");
                                }
                            }
                        }
                    }
            } else {
                if (hasHukam(list) == true) {
                    // The winning card under the "k"-first rule, used as the target once a "k" is
                    // on the table.
                    final int winningTrumpIndex = bestIndexOfThreeHukam();
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        if (hasHukamPlayed() == true) {
                            // The robot looks for a card below the winning card in that card's
                            // suit. The "N" marker means none was found, and then
                            // picker.pickHighestCard decides.
                            throwCard = oneStepLowerCardOrNone(list, suitOf(activity.tableCards.get(winningTrumpIndex)), activity.tableCards.get(winningTrumpIndex));
                            if (throwCard.equalsIgnoreCase("N")) {
                                throwCard = picker.pickHighestCard(list);
                            }
                        } else if (MainActivity.containsOnlySuit(list) == true) {
                            throwCard = list.get(0);
                            DebugLog.logDebugTagged("throwcard", "throw spade counter " + CardPicker.trumpState);
                        } else {
                            throwCard = picker.pickHighestCard(list);
                            DebugLog.logDebugTagged("throwcard", "throw big card from array in hard in forth turn " + throwCard);
                        }
                    } else if (isBheruBig() == true) {
                        DebugLog.logDebugTagged("throwcard", "check bheru big in fourth turn ");

                        if (isBheruBidder(MainActivity.currentPlayer) == true) {
                            throwCard = smallestCardOfSuit(list, "k");
                            DebugLog.logDebugTagged("throwcard", "throw smallest card in fourth turn " + CardPicker.trumpState);
                        } else {
                            throwCard = smallestCardOfSuit(list, dominantSuit(list));
                            DebugLog.logDebugTagged("throwcard", "throw max colored card in fourth turn ");
                        }
                    } else if (hasHukam(list) == true) {
                        DebugLog.logDebugTagged("throwcard", "check has hukam in fourth turn ");
                        if (hasHukamPlayed() == true) {
                            DebugLog.logDebugTagged("throwcard", "has hukam in chal check throw() in fourth turn ");
                            // The robot ducks only if the winning index belongs to an opponent
                            // next to it who is still holding nil. Otherwise it overtrumps the winning card.
                            if ((isOpponentBidLastTurn(MainActivity.currentPlayer) == true && winningTrumpIndex == 2) || (isOpponentBidStart(MainActivity.currentPlayer) == true && winningTrumpIndex == 0)) {
                                DebugLog.logDebugTagged("throwcard", "check oponent bid throw() in fourth turn ");
                                throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                            } else {
                                throwCard = picker.chooseCard(list, "k", activity.tableCards.get(winningTrumpIndex));
                                DebugLog.logDebugTagged("throwcard", "thro hukam bid throw() in forth turn " + CardPicker.trumpState);
                            }

                        } else {
                            // No "k" on the table: only isOpponentBidLastTurn, paired with index 2
                            // from compareIndexOfTwo, makes the robot discard low. Otherwise it
                            // plays its lowest "k" card.
                            if ((isOpponentBidLastTurn(MainActivity.currentPlayer) == true && winningIndex == 2) ) {
                                DebugLog.logDebugTagged("throwcard", "check oponent bid throw() in fourth turn ");
                                throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                            } else {
                                throwCard = smallestCardOfSuit(list, "k");
                                DebugLog.logDebugTagged("throwcard", "thro hukam bid throw() in forth turn " + CardPicker.trumpState);
                            }

                            DebugLog.logDebugTagged("throwcard", "throw smallest hukam bid throw() in forth turn " + CardPicker.trumpState);
                        }
                        Log.e("ishukam", "yes");
                    } else {
                        throwCard = smallestCardOfSuit(list, dominantSuitFirst(list));
                        DebugLog.logDebugTagged("throwcard", "throw hard card in fourth turn ");
                    }
                } else {
                    // Void in the led suit with no "k": checkMyBid sheds the highest card;
                    // otherwise the lowest card of the suit held most is played.
                    final String suit = dominantSuitFirst(list);
                    if (checkMyBid(MainActivity.currentPlayer) == true) {
                        DebugLog.logDebugTagged("throwcard", "check my bid in second turn ");
                        DebugLog.logDebugTagged("throwcard", "#kavya .........6....is hukam in chaal in third turn ");
                        DebugLog.logDebugTagged("throwcard", "#kavya .........66666....is hukam in chaal in third turn ");
                        throwCard = picker.pickHighestCard(list);
                    } else {
                        DebugLog.logDebugTagged("throwcard", "#kavya ........6. is oneStepLowerThanBigger ");
                        throwCard = smallestCardOfSuit(list, suit);
                        DebugLog.logDebugTagged("throwcard", "throw smallest hard bid throw() out of in third turn ");
                    }
                }
            }
        }
        // The chosen string is returned as is. It can be the rank-14 string built from
        // currentSuit, or "" when the table held four or more cards.
        DebugLog.logDebugTagged("throwcard", "robot-card " + throwCard);
        return throwCard;
    }

}
