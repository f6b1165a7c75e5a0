/*
 * Robolectric tests that drive the Dashboard and each screen it opens as a player would, with
 * touch presses surrounded by looper idling. Most tests store a fixed chip balance through
 * PreferenceManager before AppHost launches the app. Started activities are read from the shadow
 * activity's queue of started intents, and dialogs from ShadowDialog or from the screens' own
 * dialog fields. Outcomes are checked in PreferenceManager values such as chips, counters and
 * toggles. Some tests seed preferences before start so that the launch shows the update dialog,
 * the daily spin or the daily bonus screen.
 */
package com.welritia.spades_offline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.PreferenceManager;
import java.time.Duration;
import java.util.Calendar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen and the menu screens, each driven from the launcher by presses on their controls
 * (the buttons react to a finger's down and up, not to clicks).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w891dp-h411dp-land-hdpi")
public class ScreensTest {

    @After
    public void end() {
        AppHost.endAll();
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every message and delayed post
        // that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger on the view: down and up after the one-second tap lock, then the press animation. */
    static void press(View v) {
        // Idling 1100 ms first lets the screen's one-second tap lock run out, so a press right
        // after another press is not ignored. The 600 ms afterwards lets the press animation and
        // the action it triggers finish.
        idle(1100);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(600);
    }

    /**
     * Removes and returns the oldest queued started intent, or null when none was started. Because
     * it consumes the queue, each call sees the intent from the press just made.
     */
    static Intent started(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    /**
     * findViewsWithText matches text case-insensitively as a substring, and the match counts only
     * for a view that isShown, meaning it and all its ancestors are visible.
     */
    static boolean shows(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown);
    }

    static AppHost start(long chips) throws Exception {
        // Chips are written before the app starts, so the launch already sees this balance.
        PreferenceManager.setChips(chips);
        return AppHost.start().idle(3000);
    }

    /** The host opens the screen behind the Dashboard button and returns the opened activity. */
    static Activity open(AppHost h, int button) throws Exception {
        // The press goes to the current Dashboard, and after 500 ms more the screen it opened is
        // expected to be current.
        press(h.current(Dashboard.class).findViewById(button));
        h.idle(500);
        return h.current();
    }

    @Test
    public void dashboardOpensEveryScreenAndExits() throws Exception {
        AppHost h = start(30000);
        Dashboard d = h.current(Dashboard.class);
        assertTrue("first launch asks the expert question", d.expertDialog.isShowing());
        // Pairs of a Dashboard button id and the activity class it must open. Each screen is
        // finished, and the same Dashboard instance must be current again before the next pair.
        Object[][] screens = {{R.id.plavarient, Variation.class}, {R.id.playtable, PlayOnTableScreen.class},
                {R.id.setting, SettingScreen.class}, {R.id.howtoplay_frame, Activity_Help.class}, {R.id.quest, AchievementScreen.class},
                {R.id.userfrm, UserProfile.class}, {R.id.btn_http_frame, MoreGameNew.class}};
        for (Object[] s : screens) {
            Activity a = open(h, (Integer) s[0]);
            assertEquals(s[1], a.getClass());
            a.finish();
            h.idle(500);
            assertSame(d, h.current());
        }
        // Rate us opens this app's store page by market URI, and play with friends opens a web
        // store link with a different package id. The chips button starts Buy_Chips_new; all three
        // are checked only as started intents.
        press(d.findViewById(R.id.rateus_frm));
        assertEquals("market://details?id=com.welritia.SpadesOffline", started(d).getDataString());
        press(d.findViewById(R.id.platWithFrd));
        assertEquals("https://play.google.com/store/apps/details?id=com.welritia.spades", started(d).getDataString());
        press(d.findViewById(R.id.chips));
        assertEquals(Buy_Chips_new.class.getName(), started(d).getComponent().getClassName());

        // Back brings up exitDialog, and its button1 confirms and finishes the Dashboard.
        d.onBackPressed();
        press(d.exitDialog.findViewById(R.id.button1));
        assertTrue(d.isFinishing());
    }

    @Test
    public void playNowPicksTheBetOrAsksToBuyChips() throws Exception {
        AppHost h = start(30000);
        Dashboard d = h.current(Dashboard.class);
        press(d.findViewById(R.id.playnow_frm));
        Intent game = started(d);
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("NORMAL", game.getStringExtra("modetype"));
        // With 30000 chips, Play Now starts MainActivity in NORMAL mode at a 5000 stake; both
        // extras are strings.
        assertEquals("5000", game.getStringExtra("botvalue"));

        // At 300 chips Play Now starts nothing and shows a dialog instead; that dialog's button1
        // leads to Buy_Chips_new.
        PreferenceManager.setChips(300);
        press(d.findViewById(R.id.playnow_frm));
        assertNull(started(d));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        press(alert.findViewById(R.id.button1));
        assertEquals(Buy_Chips_new.class.getName(), started(d).getComponent().getClassName());
    }

    @Test
    public void aNewerRemoteVersionAsksForTheUpdate() throws Exception {
        // A stored version of 9.9 with fdownload 1 makes the launch show updateDialog with its
        // close button gone; its rate-now button opens the store page.
        PreferenceManager.setVersion("9.9");
        PreferenceManager.setFdownload(1);
        Dashboard d = start(30000).current(Dashboard.class);
        assertTrue(d.updateDialog.isShowing());
        assertEquals(View.GONE, d.updateDialog.findViewById(R.id.btn_rateclose).getVisibility());
        press(d.updateDialog.findViewById(R.id.btn_rate_now));
        assertEquals("market://details?id=com.welritia.SpadesOffline", started(d).getDataString());
    }

    @Test
    public void videoRewardsFreeChipsAndTheMagicBoxTiers() throws Exception {
        AppHost h = start(30000);
        Dashboard d = h.current(Dashboard.class);
        press(d.findViewById(R.id.freechips_frm));
        h.idle(2000);
        // After the free chips press and 2 s of idle, exactly AppData.maxRewardCount chips are
        // added and freeChipsDialog shows.
        assertEquals(30000 + AppData.maxRewardCount, PreferenceManager.getChips());
        assertTrue(d.freeChipsDialog.isShowing());

        h.idle(61000); // the first tier's one-minute timer
        // The timer frame takes a plain click. Collecting through magicCollectDialog then adds 250
        // chips for the first tier and raises the playing-bonus collect count to 1.
        d.findViewById(R.id.frm_timer).performClick();
        press(d.magicCollectDialog.findViewById(R.id.collect_text));
        h.idle(4000);
        assertEquals(30000 + AppData.maxRewardCount + 250, PreferenceManager.getChips());
        assertEquals(1, PreferenceManager.getPlayingBonusCollectCount());
    }

    @Test
    public void dailySpinFromTheSecondLaunchUnlessOptedOut() throws Exception {
        // A splash count of 1 with firstTime2222 false sets up the second launch. The launch
        // raises the count to 2 and shows the daily spin.
        PreferenceManager.setSplaceCount(1);
        PreferenceManager.setFirstTime2222(false);
        AppHost h = start(30000);
        Dashboard d = h.current(Dashboard.class);
        assertEquals(2, PreferenceManager.getSplaceCount());
        assertTrue(d.dailySpinDialog.isShowing());
        press(d.dailySpinDialog.findViewById(R.id.btn_collectVideo));
        h.idle(5000);
        long prize = PreferenceManager.getChips() - 30000;
        // The prize may be any amount from 500 to 2000, so only that range is checked.
        assertTrue("prize " + prize, prize >= 500 && prize <= 2000);

        // Reopening the spin and confirming with checkBox1 ticked sets isMagicSpinShow to true and
        // closes it. A fresh start must then either build no spin dialog or leave it hidden.
        d.showDailySpinDialog();
        Dialog spin = d.dailySpinDialog;
        ((android.widget.CheckBox) spin.findViewById(R.id.checkBox1)).setChecked(true);
        press(spin.findViewById(R.id.btn_ok));
        assertTrue(PreferenceManager.isMagicSpinShow());
        assertFalse(spin.isShowing());
        Dashboard again = AppHost.start().idle(3000).current(Dashboard.class);
        assertTrue(again.dailySpinDialog == null || !again.dailySpinDialog.isShowing());
    }

    @Test
    public void gameModesAndTableChoiceOpenTheTable() throws Exception {
        AppHost h = start(30000);
        Activity v = open(h, R.id.plavarient);
        // Solo on Variation starts the table in SOLO mode at a 5000 stake and finishes the
        // Variation screen.
        press(v.findViewById(R.id.solo_frm));
        Intent solo = started(v);
        assertEquals("SOLO", solo.getStringExtra("modetype"));
        assertEquals("5000", solo.getStringExtra("botvalue"));
        assertTrue(v.isFinishing());
        h.idle(500);

        PlayOnTableScreen p = (PlayOnTableScreen) open(h, R.id.playtable);
        // whiz_radio selects WHIZ and three selects the -200/200 points. Progress 2 at 1500 per
        // step gives 2 × 1500 = 3000, the botvalue expected below.
        p.findViewById(R.id.whiz_radio).performClick();
        p.findViewById(R.id.three).performClick();
        ((SeekBar) p.findViewById(R.id.seek_bar)).setProgress(2); // 2 steps of 1,500 with 30,000 chips
        idle(100);
        press(p.findViewById(R.id.create_table));
        Intent table = started(p);
        assertEquals("WHIZ", table.getStringExtra("modetype"));
        assertEquals("-200/200", table.getStringExtra("point"));
        assertEquals("3000", table.getStringExtra("botvalue"));

        PreferenceManager.setChips(34000); // half is 17,000 in steps of 1,500: the bar ends at 11 steps, 16,500
        h.idle(500);
        p = (PlayOnTableScreen) open(h, R.id.playtable);
        // The bar's maximum is recomputed when the screen opens: 17000 / 1500 = 11.33, rounded
        // down to 11 steps.
        assertEquals(11, ((SeekBar) p.findViewById(R.id.seek_bar)).getMax());
        p.finish();

        // At 300 chips the whiz button on Variation starts nothing and shows a dialog; btn_close
        // then finishes Variation.
        PreferenceManager.setChips(300);
        h.idle(500);
        Activity poor = open(h, R.id.plavarient);
        press(poor.findViewById(R.id.whize_frm));
        assertNull(started(poor));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        press(poor.findViewById(R.id.btn_close));
        assertTrue(poor.isFinishing());
    }

    /** Sound, Music and Vibrate draw no platform tick, only their ON/OFF face, and it reads as the setting. */
    static void assertFace(Activity s, int toggle, boolean on) {
        // A null button drawable means no platform check mark is drawn. The face is the
        // background's current state drawable, which must match btn_on or btn_off pixel for pixel
        // and differ from the other one.
        android.widget.CheckBox box = s.findViewById(toggle);
        assertNull(box.getButtonDrawable());
        android.graphics.Bitmap face = ((android.graphics.drawable.BitmapDrawable) box.getBackground().getCurrent()).getBitmap();
        assertTrue(face.sameAs(((android.graphics.drawable.BitmapDrawable) s.getDrawable(on ? R.drawable.btn_on : R.drawable.btn_off)).getBitmap()));
        assertFalse(face.sameAs(((android.graphics.drawable.BitmapDrawable) s.getDrawable(on ? R.drawable.btn_off : R.drawable.btn_on)).getBitmap()));
    }

    @Test
    public void settingsSaveTheSixToggles() throws Exception {
        AppHost h = start(30000);
        Activity s = open(h, R.id.setting);
        // shows matches substrings, so any shown text containing Version : 1.0 passes.
        assertTrue(shows(s.getWindow().getDecorView(), "Version : 1.0"));
        int[] toggles = {R.id.sound_btn_img, R.id.music_btn_img, R.id.vibrate_btn_img, R.id.notification_btn_img, R.id.carddisstribution_btn_img, R.id.spinwheel_btn_img};
        // Each supplier reads the preference behind the toggle at the same index; only the first
        // three have an ON/OFF face to compare.
        java.util.function.BooleanSupplier[] saved = {PreferenceManager::isSound, PreferenceManager::isMusic, PreferenceManager::isVibrate,
                PreferenceManager::isPushNoti, PreferenceManager::isCardDistribute, PreferenceManager::isMagicSpinShow};
        for (int i = 0; i < toggles.length; i++) {
            boolean was = saved[i].getAsBoolean();
            if (i < 3) assertFace(s, toggles[i], was);
            s.findViewById(toggles[i]).performClick();
            // The toggle's resource entry name is the failure message, so a toggle that did not
            // flip its preference is named.
            assertEquals(s.getResources().getResourceEntryName(toggles[i]), !was, saved[i].getAsBoolean());
            if (i < 3) assertFace(s, toggles[i], !was);
        }

        ((AudioManager) s.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // With the ringer silent and sound stored as on, a click on the sound toggle must leave
        // sound off, show the OFF face and show a dialog.
        PreferenceManager.setSound(true);
        s.findViewById(R.id.sound_btn_img).performClick();
        assertFalse("silent mode forces sound off", PreferenceManager.isSound());
        assertFace(s, R.id.sound_btn_img, false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        press(s.findViewById(R.id.share));
        // share starts a system chooser intent rather than one of the app's screens.
        assertEquals(Intent.ACTION_CHOOSER, started(s).getAction());
        Thread.sleep(600); // these buttons refuse a second tap within 500 ms of the wall clock
        press(s.findViewById(R.id.btn_close));
        assertTrue(s.isFinishing());
    }

    @Test
    public void helpPagesAndLetsPlay() throws Exception {
        AppHost h = start(30000);
        Activity_Help help = (Activity_Help) open(h, R.id.howtoplay_frame);
        androidx.viewpager.widget.ViewPager pager = help.binding.pager;
        // The help pager has 7 pages; page8Icon steps to item 1 and page9Icon back to item 0.
        assertEquals(7, pager.getAdapter().getCount());
        help.binding.page8Icon.performClick();
        idle(500);
        assertEquals(1, pager.getCurrentItem());
        help.binding.page9Icon.performClick();
        idle(500);
        assertEquals(0, pager.getCurrentItem());
        // Let's play on the help screen starts a game at a 9500 stake and finishes the help
        // screen.
        press(help.findViewById(R.id.letsplay));
        Intent game = started(help);
        assertEquals("9500", game.getStringExtra("botvalue"));
        assertTrue(help.isFinishing());
    }

    @Test
    public void questsClaimOnceOrTwiceByVideo() throws Exception {
        AppHost h = start(30000);
        Dashboard d = h.current(Dashboard.class);
        // Three partnership wins today are stored before the quests screen opens. The first row's
        // claim must then pay 250, record one claim today and show the Dashboard's
        // chipsAddedDialog.
        PreferenceManager.setPartnershipWonToday(3);
        Activity q = open(h, R.id.quest);
        GridView grid = q.findViewById(R.id.questdata);
        assertEquals(6, grid.getAdapter().getCount());
        // Row 0 is built by calling the adapter's getView with a null convertView, so its buttons
        // can be clicked without the grid laying out.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.btnclaim).performClick();
        h.idle(500);
        assertEquals(30250, PreferenceManager.getChips());
        assertEquals(1, PreferenceManager.getQuestPartnershipClaimToday());
        assertTrue(d.chipsAddedDialog.isShowing());

        q = open(h, R.id.quest);
        grid = q.findViewById(R.id.questdata);
        // The video claim pays twice 500 and raises today's claim count from 1 to 3: 30250 + 1000
        // = 31250 chips.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_2xclaim).performClick();
        h.idle(3000);
        assertEquals(30250 + 2 * 500, PreferenceManager.getChips());
        assertEquals(3, PreferenceManager.getQuestPartnershipClaimToday());

        q = open(h, R.id.quest);
        ((android.widget.CheckBox) q.findViewById(R.id.quest_btn)).setChecked(true);
        ((android.widget.CheckBox) q.findViewById(R.id.quest_btn)).setChecked(false);
        // After quest_btn is checked and then unchecked, row 0 must read 0 Of 10. The regex keeps
        // only the trailing number Of number and drops any label before it.
        grid = q.findViewById(R.id.questdata);
        View lifetime = grid.getAdapter().getView(0, null, grid);
        assertEquals("0 Of 10", ((TextView) lifetime.findViewById(R.id.tvcomplete)).getText().toString().replaceAll("^.* (\\d+ Of \\d+)$", "$1"));
        q.findViewById(R.id.btn_close).performClick();
        assertTrue(q.isFinishing());
    }

    @Test
    public void moreGamesFromTheRemoteList() throws Exception {
        AppHost h = start(30000);
        Activity m = open(h, R.id.btn_http_frame);
        RecyclerView list = m.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // A holder for view type 0 is created and bound to position 0 by hand, so the check does
        // not depend on the RecyclerView laying out its rows.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.gameicn).performClick();
        assertTrue(started(m).getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void profileStatsNameAndPicture() throws Exception {
        // Stats are stored as JSON before start. The profile must show 17 at first, and 23 once
        // the solo button is pressed.
        PreferenceManager.setPartnershipData("{\"played\":17,\"won\":9}");
        PreferenceManager.setSoloData("{\"played\":23,\"won\":4}");
        AppHost h = start(30000);
        UserProfile u = (UserProfile) open(h, R.id.userfrm);
        View root = u.getWindow().getDecorView();
        assertTrue(shows(root, "17"));
        press(u.findViewById(R.id.solo));
        idle(300);
        assertTrue(shows(root, "23"));

        EditText edit = u.binding.nameEdit;
        String before = PreferenceManager.getUserName();
        u.binding.emailText.performClick(); // "EDIT NAME"
        // A name of only spaces must leave the stored name unchanged, while bob is saved as Bob.
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("an empty name is refused", before, PreferenceManager.getUserName());
        u.binding.emailText.performClick();
        edit.setText("bob");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Bob", PreferenceManager.getUserName());

        // The avatar dialog is opened, but the choice is made by setting selectedAvatarIndex and
        // calling the rewarded path directly; 3 s later avatar index 4 must be stored.
        u.showAvatarDialog(); // a tile of the avatar grid asks for the video
        u.selectedAvatarIndex = 4;
        u.showRewardedAdForAvatar();
        h.idle(3000);
        assertEquals(4, PreferenceManager.getAvatarIndex());

        // btn_edit shows a dialog whose button1 starts the picker. The picker's result starts a
        // crop, and the crop's URI becomes the stored profile picture with avatar image set to 0.
        press(u.findViewById(R.id.btn_edit));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        Intent pick = started(u);
        shadowOf(u).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = started(u);
        shadowOf(u).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///cache/crop.jpg")));
        assertEquals("file:///cache/crop.jpg", PreferenceManager.getUserProfile());
        assertEquals(0, PreferenceManager.getAvatarImage());
    }

    /** A launch on which the daily bonus is due; the last collect was daysSinceCollect days ago. */
    static void bonusDue(int daysSinceCollect, int count) {
        Calendar c = Calendar.getInstance();
        // The stored bonus date is chosen to differ from today's day of month: on a 15th it is 16,
        // on any other day 15. The last collect day is today's day of year minus daysSinceCollect.
        PreferenceManager.setInstallDay(-1);
        PreferenceManager.setDbCollectDay(c.get(Calendar.DAY_OF_YEAR) - daysSinceCollect);
        PreferenceManager.setDbDate(c.get(Calendar.DATE) == 15 ? 16 : 15);
        PreferenceManager.setDbCount(count);
    }

    @Test
    public void dailyBonusOncePerDayWithItsStreak() throws Exception {
        bonusDue(1, 1);
        AppHost h = start(30000);
        DailyBonusScreen b = h.current(DailyBonusScreen.class);
        press(b.findViewById(R.id.collect));
        h.idle(4000);
        // Collected yesterday at count 1, the collect pays the day-2 amount of 250, the count
        // becomes 2, and the Dashboard follows.
        assertEquals(30000 + 250, PreferenceManager.getChips()); // day 2 of 100/250/500/1000/1500
        assertEquals(2, PreferenceManager.getDbCount());
        assertTrue(h.current() instanceof Dashboard);

        bonusDue(3, 3); // a day missed: the streak restarts at day 1, collected twice by video
        h = start(30000);
        b = h.current(DailyBonusScreen.class);
        press(b.findViewById(R.id.db_collect));
        h.idle(5000);
        // Day 1's 100 collected twice by video gives 30000 + 200, and the streak count returns to
        // 1.
        assertEquals(30000 + 2 * 100, PreferenceManager.getChips());
        assertEquals(1, PreferenceManager.getDbCount());

        bonusDue(-2, 0); // last collected late last year, on a day number after today's
        // With daysSinceCollect -2 the stored day is two past today's day of year, and the launch
        // must still open DailyBonusScreen.
        start(30000).current(DailyBonusScreen.class);
    }
}
