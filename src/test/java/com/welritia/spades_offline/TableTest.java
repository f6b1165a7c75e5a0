package com.welritia.spades_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.robot.CardPicker;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.PreferenceManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game table: whole games played as a player plays them (bids by the bid dialog or the blind
 * panel, cards by two taps), robots checked for legal cards, and the stake checked in the saved chips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w891dp-h411dp-land-hdpi")
public class TableTest {

    @After
    public void end() {
        AppHost.endAll();
    }

    /** What one game showed. */
    static class Game {
        int rounds, userBids, userPlays, robotPlays, illegal;
        PartnershipWinnerModel last;
        long bet;
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    /** A finger's down and up on the view (the table's buttons react to touches, not clicks). */
    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static boolean over(String mode, PartnershipWinnerModel m) {
        long max = AppData.probabilityMax, min = AppData.probabilityMin;
        if (mode.equals("SOLO")) {
            long[] p = {m.getUserTPoint(), m.getLeftTPoint(), m.getTopTPoint(), m.getRightTPoint()};
            for (long x : p) if (x >= max || x <= min) return true;
            return false;
        }
        return m.getTeamGTPoint() >= max || m.getTeamRTPoint() >= max || m.getTeamGTPoint() <= min || m.getTeamRTPoint() <= min;
    }

    /**
     * Plays the table that the host shows until a winner screen opens on a finished game: bids
     * {@code bid} (or blind nil), sees the cards, throws the first playable card, continues on the
     * round's score screen; checks every robot card against the rules as it leaves a robot's hand.
     */
    static Game play(AppHost host, String mode, int bid, boolean blind, boolean firstTrickOnly) throws Exception {
        Game g = new Game();
        String[] hands = {"bottomHand", "leftHand", "playerHand"};
        ArrayList<String>[] prev = new ArrayList[3];
        ArrayList<String> prevTable = new ArrayList<>();
        int prevTrump = 0;
        Dialog answered = null;
        for (int step = 0; step < 40000; step++) {
            host.idle(100);
            Activity top = host.current();
            if (top instanceof WinnerScreen) {
                g.rounds++;
                g.last = AppData.tasks.get(AppData.tasks.size() - 1);
                g.bet = MainActivity.botBidAmount / 4; // the pot holds four bets
                assertFalse("Next does nothing", top.findViewById(R.id.Next).isShown());
                if (over(mode, g.last)) return g;
                host.idle(1100);
                touch(top.findViewById(R.id.continu));
                continue;
            }
            if (!(top instanceof MainActivity)) continue;
            MainActivity a = (MainActivity) top;
            // no robot's hand shows its faces, neither while bidding nor after
            for (String seat : new String[]{"top", "left", "right"}) assertFalse(seat, a.findViewById(id(a, seat + "UserCardLinear")).isShown());
            if (firstTrickOnly && MainActivity.playedCards.size() >= 4) return g;
            ArrayList<String> table = new ArrayList<>(a.tableCards);
            if (table.isEmpty() && prevTable.size() < 4) table = prevTable;
            for (int h = 0; h < 3; h++) {
                ArrayList<String> now = new ArrayList<>((ArrayList<String>) field(a, hands[h]));
                if (prev[h] != null && now.size() < prev[h].size()) {
                    for (String card : prev[h]) {
                        if (now.contains(card)) continue;
                        g.robotPlays++;
                        String suit = card.split("-")[0];
                        boolean bad;
                        if (table.isEmpty() || table.get(0).equals(card)) {
                            boolean allSpades = true;
                            for (String x : prev[h]) allSpades &= x.startsWith("k-");
                            bad = suit.equals("k") && prevTrump == 0 && !allSpades;
                        } else {
                            String led = table.get(0).split("-")[0];
                            boolean has = false;
                            for (String x : prev[h]) has |= x.startsWith(led + "-");
                            bad = !suit.equals(led) && has;
                        }
                        if (bad) g.illegal++;
                    }
                }
                prev[h] = now;
            }
            prevTrump = CardPicker.trumpState;
            prevTable = new ArrayList<>(a.tableCards);

            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d != answered && d.findViewById(id(a, "bid0")) != null) {
                assertFalse("close does nothing", d.findViewById(id(a, "close_btn")).isShown());
                View chosen = null;
                for (int b = 0; b <= 13 && chosen == null; b++) {
                    int n = b <= bid ? bid - b : b;
                    View v = d.findViewById(id(a, "bid" + n));
                    if (v != null && v.isEnabled()) chosen = v;
                }
                if (chosen != null) {
                    host.idle(1100);
                    touch(chosen);
                    answered = d;
                    g.userBids++;
                }
                continue;
            }
            View panel = a.findViewById(id(a, "see_blind"));
            if (panel.getVisibility() == View.VISIBLE) {
                host.idle(1100);
                touch(a.findViewById(id(a, blind ? "bid_blind" : "seed_card")));
                if (blind) g.userBids++;
                continue;
            }
            if (MainActivity.currentPlayer == 1) {
                ImageView[] cards = (ImageView[]) field(a, "bottomCards");
                ArrayList<String> hand = (ArrayList<String>) field(a, "bottomHand2");
                for (int k = 0; k < hand.size() && k < cards.length; k++) {
                    if (cards[k] != null && cards[k].isEnabled() && cards[k].isShown()) {
                        String card = hand.get(k);
                        touch(cards[k]);
                        host.idle(50);
                        touch(cards[k]);
                        if (!hand.contains(card)) g.userPlays++;
                        break;
                    }
                }
            }
        }
        throw new AssertionError("game did not end: " + g.rounds + " rounds");
    }

    /** Dashboard's play button: a partnership game to -150/100 at the chosen bet, bidding 3 each round. */
    @Test
    public void partnershipGameFromDashboardToItsWinnerScreen() throws Exception {
        AppHost host = AppHost.start().idle(3000);
        while (!(host.current() instanceof Dashboard)) host.idle(500);
        long chips = PreferenceManager.getChips();
        touch(host.current().findViewById(R.id.playnow_frm));
        host.idle(1000);
        assertTrue(host.current() instanceof MainActivity);
        Game g = play(host, "NORMAL", 3, false, false);
        assertEquals(g.rounds, g.userBids);
        assertTrue(g.userPlays >= 12 * g.rounds);
        assertEquals(39 * g.rounds, g.robotPlays);
        assertEquals(0, g.illegal);
        assertTrue(g.bet > 0);
        boolean won = g.last.getTeamGTPoint() > g.last.getTeamRTPoint();
        assertEquals(chips - g.bet + (won ? 2 * g.bet : 0), PreferenceManager.getChips());
    }

    /**
     * The variations (as Variation and PlayOnTableScreen start them, here to a short target): SOLO
     * scores four seats and pays 3 bets to the winner, 1 to the second; WHIZ, SUICIDE and MIRROR bid by their
     * own rules (forced or automatic bids); a blind nil in the partnership game is scored ±200.
     */
    @Test
    public void variationsAndBlindNilPlayToTheirEnd() throws Exception {
        AppHost host = AppHost.start().idle(3000);
        while (!(host.current() instanceof Dashboard)) host.idle(500);
        String[] modes = {"SOLO", "WHIZ", "SUICIDE", "MIRROR", "NORMAL"};
        for (String mode : modes) {
            long chips = PreferenceManager.getChips();
            AppData.tasks.clear();
            Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
            i.putExtra("modetype", mode);
            i.putExtra("point", "-30/30");
            i.putExtra("botvalue", "100");
            host.current().startActivity(i);
            host.idle(1000);
            Game g = play(host, mode, 2, mode.equals("NORMAL"), false);
            assertEquals(mode, 39 * g.rounds, g.robotPlays);
            assertEquals(mode, 0, g.illegal);
            assertTrue(mode, g.userPlays >= 12 * g.rounds);
            PartnershipWinnerModel m = g.last;
            long paid;
            if (mode.equals("SOLO")) {
                // the winner gets 3 bets from the pot at the table, the second 1 bet on the winner screen
                int above = 0;
                for (long p : new long[]{m.getLeftTPoint(), m.getTopTPoint(), m.getRightTPoint()}) if (p > m.getUserTPoint()) above++;
                paid = above == 0 ? 300 : above == 1 ? 100 : 0;
            } else {
                paid = m.getTeamGTPoint() > m.getTeamRTPoint() ? 200 : 0;
            }
            if (mode.equals("NORMAL")) {
                // the user's blind nil is scored +200 or -200, not as a plain nil's 100
                assertEquals(200, Math.abs(m.getBottomBonous()));
            }
            assertEquals(mode, chips - 100 + paid, PreferenceManager.getChips());
            while (!(host.current() instanceof Dashboard)) {
                host.current().finish();
                host.idle(500);
            }
        }
    }

    /** The table menu, the previous-trick view and the magic-box timer open from their buttons. */
    @Test
    public void tableMenuPreviousTrickAndTimer() throws Exception {
        AppHost host = AppHost.start().idle(3000);
        while (!(host.current() instanceof Dashboard)) host.idle(500);
        touch(host.current().findViewById(R.id.playnow_frm));
        host.idle(7000);
        MainActivity a = (MainActivity) host.current();
        touch(a.findViewById(id(a, "btn_back")));
        host.idle(800);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertNotNull(menu.findViewById(id(a, "btn_leavtable")));
        host.idle(1100);
        touch(menu.findViewById(id(a, "close_tbl")));
        host.idle(800);
        assertFalse(menu.isShowing());
        a.findViewById(id(a, "frm_timer")).performClick();
        host.idle(800);
        Dialog timer = ShadowDialog.getLatestDialog();
        assertTrue(timer != menu && timer.isShowing());
        timer.dismiss();
        play(host, "NORMAL", 3, false, true);
        host.idle(1100);
        touch(a.findViewById(id(a, "last_winner")));
        host.idle(800);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
