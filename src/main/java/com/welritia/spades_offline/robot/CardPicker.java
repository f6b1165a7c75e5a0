/*
 * Picks the card a robot player throws from a hand of strings shaped suit-rank, such as k-14,
 * where the part after the dash is parsed as a number. Helpers read suit and rank, filter cards by
 * substring and pick the highest or lowest rank; the package-level choosers combine these with
 * shared state and helpers in MainActivity and RobotPlayer. trumpState is static, so every
 * instance sees one value.
 */
package com.welritia.spades_offline.robot;

import com.welritia.spades_offline.MainActivity;
import com.welritia.spades_offline.util.DebugLog;

import java.util.ArrayList;

public class CardPicker {

    /**
     * Shared by all instances; hasAce treats any nonzero value differently from 0.
     */
    public static int trumpState;
    public boolean isMMTSinglePlayer;
    public boolean leadDone;

    public CardPicker(MainActivity activity) {
    }

    /**
     * Returns the text before the first dash, e.g. k for k-14.
     */
    private String getSuit(String pack) {
        String numbers[] = pack.split("-");
        return numbers[0];
    }

    /**
     * Parses the text after the first dash; a non-numeric rank prints the error and falls back to
     * 2. Example: h-12 gives 12.
     */
    private int getRank(String pack) {
        int rank = 2;
        try {
            String numbers[] = pack.split("-");
            rank = Integer.parseInt(numbers[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return rank;
    }

    /**
     * Only a strictly greater rank replaces the pick, so ties keep the earliest card: h-5, d-12,
     * s-12 gives d-12. The list must not be empty.
     */
    private String getHighestCard(ArrayList<String> arrayList) {
        String pack = arrayList.get(0);
        int highest = getRank(arrayList.get(0));
        for (int i = 0; i < arrayList.size(); i++) {

            if (getRank(arrayList.get(i)) > highest) {
                highest = getRank(arrayList.get(i));
                pack = arrayList.get(i);
            }
        }
        DebugLog.logDebug("throw card getHighestCardFromArray " + pack);
        return pack;
    }


    /**
     * Same scan with a strict less-than, so the earliest of several lowest cards wins.
     */
    private String getLowestCard(ArrayList<String> arrayList) {
        String pack = arrayList.get(0);
        int lowest = getRank(arrayList.get(0));
        for (int i = 0; i < arrayList.size(); i++) {

            if (getRank(arrayList.get(i)) < lowest) {
                lowest = getRank(arrayList.get(i));
                pack = arrayList.get(i);
            }
        }
        return pack;
    }

    /**
     * Returns the first card whose text contains 14, else the first card of the hand.
     */
    String findAce(ArrayList<String> ar) {

        for (int i = 0; i < ar.size(); i++) {
            if (ar.get(i).contains("14")) {
                return ar.get(i);
            }
        }
        return ar.get(0);
    }



    /**
     * Tries to beat cardThrow with a card whose text contains firstcard, playing the first one in
     * hand order with a higher rank. Example: hand d-3, h-9, h-12 with firstcard h and cardThrow
     * h-10 returns h-12.
     */
    String chooseCard(ArrayList<String> ar, String firstcard, String cardThrow) {


        ArrayList<String> sameColor = new ArrayList<>();

        for (int i = 0; i < ar.size(); i++) {

            if (ar.get(i).contains(firstcard)) {
                sameColor.add(ar.get(i));
            }
        }

        DebugLog.logDebug("sorted and same color " + sameColor.toString() + " " + sameColor);
        for (int i = 0; i < sameColor.size(); i++) {
            if (getRank(sameColor.get(i)) > getRank(cardThrow)) {

                DebugLog.logDebug("return value from inner if " + sameColor.get(i));
                return sameColor.get(i);
            }
        }

        DebugLog.logDebug("Higher card than this " + ar.get(0) + " " + firstcard);

        if (MainActivity.containsOnlySuit(ar) == true) {
            DebugLog.logDebug("if all spade and not bigger than throw lowest card ");
            return ar.get(0);
        }

        // Here sameColor is non-empty, since it holds exactly the cards this check finds, so
        // get(0) below cannot fail.
        if (containsSuit(ar, firstcard)) {

            if (firstcard.equals(MainActivity.currentSuit) == true) {
                DebugLog.logDebug("if current color 6 mari pase");
                // This is the first matching card in hand order, which cannot beat cardThrow at
                // this point.
                return sameColor.get(0);

            } else {
                DebugLog.logDebug("check if robot throw hukam and i have not bigger than this than throw max suit smallest card ");
                return RobotPlayer.smallestCardOfSuit(ar, RobotPlayer.dominantSuit(ar));
            }

        } else {


            DebugLog.logDebug("check if no higher than this than throw smallest card from max suit ");

            return RobotPlayer.smallestCardOfSuit(ar, RobotPlayer.dominantSuitFirst(ar));
        }

    }

    /**
     * Returns the highest-ranked card not containing k. With only k cards it returns the first one
     * when MainActivity.containsOnlySuit agrees, and null otherwise. Example: h-4, k-14, d-11
     * gives d-11.
     */
    String pickHighestCard(ArrayList<String> ar) {


        ArrayList<String> noKing = new ArrayList<String>();
        String pack = null;
        String ac = "";
        for (int i = 0; i < ar.size(); i++) {
            if (ar.get(i).contains("k") == false) {
                noKing.add(ar.get(i));
            }
        }

        if (noKing.size() != 0) {
            pack = noKing.get(0);
        } else if (MainActivity.containsOnlySuit(ar) == true) {
            return ar.get(0);
        }

        if (noKing.size() != 0) {
            ac = getHighestCard(noKing);
            if (!ac.equals("")) {
                pack = getHighestCard(noKing);
            }
        }
        DebugLog.logDebug("throw card getHighestCardFromArray " + pack);
        return pack;
    }

    /**
     * If any card contains k, the highest-ranked of them wins, ties going to the later card
     * because of >=; otherwise the highest card sharing the first card's suit is returned. An
     * empty hand throws inside the try, so null comes back. Example: k-3, h-9, k-11 gives k-11.
     */
    public String chooseCardToWin(ArrayList<String> hand) {

        String val = null;

        try {

            ArrayList<String> firstCardsCards = new ArrayList<>();
            ArrayList<String> kings = new ArrayList<>();
            val = hand.get(0);

            for (int i = 0; i < hand.size(); i++) {

                if (hand.get(i).contains("k")) {
                    kings.add(hand.get(i));
                }

                // The first card always matches its own suit, so this list is non-empty for any
                // non-empty hand.
                if (hand.get(i).contains(getSuit(hand.get(0)))) {
                    // check kings/First Suit cards in firstCardsCards
                    firstCardsCards.add(hand.get(i));
                }
            }

            if (kings.size() != 0) {
                // king exist
                int i;
                int order1 = getRank(kings.get(0));

                for (i = 0; i < kings.size(); i++) {
                    if (getRank(kings.get(i)) >= order1) {
                        order1 = getRank(kings.get(i));
                        val = (kings.get(i));
                    }
                }
            } else if (firstCardsCards.size() == 0) {
                //return lowest card
                try {
                    val = getLowestCard(hand);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                int i;
                int order1 = getRank(firstCardsCards.get(0));

                for (i = 0; i < firstCardsCards.size(); i++) {
                    if (getRank(firstCardsCards.get(i)) >= order1) {
                        order1 = getRank(firstCardsCards.get(i));

                        val = (firstCardsCards.get(i));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Drops cards containing k unless every card has one, then returns the lowest rank, earliest
     * on ties. Example: k-2, h-7, d-5 gives d-5.
     */
    String getSmallestWithoutSpade(ArrayList<String> ar) {
        ArrayList<String> noKing = new ArrayList<String>();

        for (int i = 0; i < ar.size(); i++) {
            if (ar.get(i).contains("k") == false) {
                noKing.add(ar.get(i));
            }
        }

        if (noKing.size() != 0) {
            ar = noKing;
        }


        String val = null;
        // Checking for empty array
        if (ar.size() > 0) {
            val = ar.get(0);
        }


        if (!getLowestCard(ar).equals("")) {

            val = getLowestCard(ar);

        }

        DebugLog.logDebug("card value in smallestwithoutspade " + val + " " + ar.toString());

        return val;
    }

    /**
     * Only the first card containing 14 decides: a nonzero trumpState gives true, otherwise k-14
     * gives false and any other such card true. Example: with trumpState 0, k-14, h-14 gives false
     * because the loop stops at k-14.
     */
    boolean hasAce(ArrayList<String> ar) {
        DebugLog.logDebug("check has ace " + trumpState + " card " + ar.toString());
        for (int i = 0; i < ar.size(); i++) {
            if (ar.get(i).contains("14")) {
                if (trumpState != 0) {
                    return true;
                }

                if (ar.get(i).contains("k-14")) {
                    return false;


                } else {
                    return true;
                }
            }
        }
        DebugLog.logDebug("ace no");
        return false;
    }

    /**
     * Matches by substring, so bar may be a suit or any part of a card's text; an empty list gives
     * false.
     */
    public boolean containsSuit(ArrayList<String> ar, String bar) {
        for (int i = 0; i < ar.size(); i++) {
            if (ar.get(i).contains(bar)) {
                return true;
            }
        }

        return false;
    }

}
