package com.welritia.spades_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * WinnerScreen as the table opens it after each round (isScoreScreen false), and as its score button
 * opens it (true): the rounds' scoreboards, the end of the game by mode, chips and counters, and where
 * continue / exit / close send the game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w891dp-h411dp-land-hdpi")
public class ResultsTest {

    @After
    public void end() {
        AppHost.endAll();
    }


    /** What the table's handler was told (the table itself is not running). */
    final List<Integer> table = new ArrayList<>();
    AppHost host;

    AppHost start() throws Exception {
        host = AppHost.start().idle(3000);
        MainActivity.uiHandler = new Handler(Looper.getMainLooper(), m -> table.add(m.what));
        // The bots of the table (left, top, right) as MainActivity sets them for a game.
        MainActivity.leftBotName = "m_Jack";
        MainActivity.topBotName = "f_Emma";
        MainActivity.rightBotName = "m_Oliver";
        MainActivity.leftAvatarResId = R.drawable.help_avatar1;
        MainActivity.topAvatarResId = R.drawable.help_avatar2;
        MainActivity.rightAvatarResId = R.drawable.help_avatar3;
        MainActivity.botBidAmount = 4000;
        AppData.probabilityMax = 500;
        AppData.probabilityMin = -200;
        AppData.tasks.clear();
        return host;
    }

    static PartnershipWinnerModel round(int green, int red, int user, int left, int top, int right) {
        PartnershipWinnerModel m = new PartnershipWinnerModel();
        m.setTeamGTPoint(green);
        m.setTeamRTPoint(red);
        m.setUserTPoint(user);
        m.setLeftTPoint(left);
        m.setTopTPoint(top);
        m.setRightTPoint(right);
        return m;
    }

    /** Opens WinnerScreen as MainActivity.openWinnerOrScoreScreen does, and waits for its result dialog. */
    WinnerScreen open(boolean isScoreScreen, String mode) throws Exception {
        Intent intent = new Intent(host.current(), WinnerScreen.class);
        intent.putExtra("isScoreScreen", isScoreScreen);
        intent.putExtra("mode", mode);
        host.launch(intent);
        host.idle(4000);
        return host.current(WinnerScreen.class);
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void teamRoundsThenGameEnd() throws Exception {
        start();
        long chips = PreferenceManager.getChips();
        int won = PreferenceManager.getPartnershipWon();
        // After a round with both teams inside the limits: the scoreboard only, continue deals the next round.
        AppData.tasks.add(round(120, 80, 0, 0, 0, 0));
        WinnerScreen screen = open(false, "PARTNERSHIP");
        assertNull(screen.teamResultDialog);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.continu).getVisibility());
        tap(screen.findViewById(R.id.continu));
        host.idle(1500);
        assertEquals(List.of(3333), table);
        assertTrue(screen.isFinishing());

        // The green team passes 500: the win dialog, the game counted once, continue starts a new game.
        AppData.tasks.add(round(520, 300, 0, 0, 0, 0));
        screen = open(false, "PARTNERSHIP");
        assertTrue(screen.teamResultDialog.isShowing());
        assertEquals(won + 1, PreferenceManager.getPartnershipWon());
        assertEquals(1, PreferenceManager.getContinueWin());
        assertEquals(chips, PreferenceManager.getChips()); // the win itself is paid at the table
        screen.teamResultDialog.findViewById(R.id.btnContinue).performClick();
        host.idle(1000);
        assertEquals(List.of(3333, 4444), table);
        assertEquals(4000, MainActivity.botBidAmount);

        // Mid-game score view (the table's score button): close resumes the table.
        screen = open(true, "PARTNERSHIP");
        assertNull(screen.teamResultDialog);
        tap(screen.findViewById(R.id.btn_close));
        host.idle(1500);
        assertEquals(1115, (int) table.get(table.size() - 1));

        // A tie at the end: a quarter of the pot back, credited once; exit leaves for the Dashboard.
        AppData.tasks.add(round(510, 510, 0, 0, 0, 0));
        screen = open(false, "MIRROR");
        assertEquals(chips + 1000, PreferenceManager.getChips());
        screen.teamResultDialog.findViewById(R.id.btnExit).performClick();
        host.idle(1500);
        assertEquals(5555, (int) table.get(table.size() - 1));
        assertTrue(AppData.tasks.isEmpty());
        assertTrue(host.current() instanceof Dashboard);
    }

    @Test
    public void continueAtTheStakeTheChipsAllow() throws Exception {
        start();
        AppData.tasks.add(round(100, 520, 0, 0, 0, 0));
        // 700 chips cannot cover a quarter of 4000: the next game is at the highest table they cover (500 x 4).
        PreferenceManager.setChips(700);
        WinnerScreen screen = open(false, "PARTNERSHIP");
        screen.teamResultDialog.findViewById(R.id.btnContinue).performClick();
        host.idle(1000);
        assertEquals(2000, MainActivity.botBidAmount);
        assertEquals(4444, (int) table.get(table.size() - 1));

        // Below the lowest table: the game closes and the player is offered the chip store.
        MainActivity.botBidAmount = 4000;
        PreferenceManager.setChips(100);
        screen = open(false, "PARTNERSHIP");
        screen.teamResultDialog.findViewById(R.id.btnContinue).performClick();
        host.idle(1000);
        assertEquals(5555, (int) table.get(table.size() - 1));
        assertEquals("Out Of Chips", ((TextView) screen.gameData.alertDialog.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void soloRanksPayAndCount() throws Exception {
        start();
        int soloWon = PreferenceManager.getSoloWon();
        // Two rounds: the pager binds more than one page, the streak still counts the game once.
        AppData.tasks.add(round(0, 0, 100, 50, 40, 30));
        AppData.tasks.add(round(0, 0, 520, 300, 200, 100));
        long chips = PreferenceManager.getChips();
        WinnerScreen screen = open(false, "SOLO");
        assertTrue(screen.soloResultDialog.isShowing());
        assertEquals(soloWon + 1, PreferenceManager.getSoloWon());
        assertEquals(1, PreferenceManager.getContinueWin());
        assertEquals(1, screen.winInfos.get(0).getRank());
        assertEquals(1, screen.winInfos.get(0).getIndex());
        assertEquals(chips, PreferenceManager.getChips()); // first place is paid at the table

        // Second place: a quarter of the pot, credited once; continue with too few chips picks a lower table.
        AppData.tasks.clear();
        AppData.tasks.add(round(0, 0, 400, 520, 100, 90));
        PreferenceManager.setChips(700);
        screen = open(false, "SOLO");
        assertEquals(700 + 1000, PreferenceManager.getChips());
        PreferenceManager.setChips(900);
        screen.soloResultDialog.findViewById(R.id.btnContinue).performClick();
        host.idle(1000);
        assertEquals(2000, MainActivity.botBidAmount);
        assertEquals(4444, (int) table.get(table.size() - 1));
    }
}
