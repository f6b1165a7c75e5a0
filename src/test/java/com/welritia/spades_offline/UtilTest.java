/*
 * Drives the app under Robolectric and checks what its utility classes do: launch counting with
 * sync off, id and chip sync against a local HTTP game server, a chip-giving push and its
 * notification, the daily-bonus alarm and reminder, the connectivity broadcast, the rewarded
 * video, and AppData's chip and score rules. Tests share state only through statics and
 * SharedPreferences, so each one sets the preferences, UI handlers and notifications it relies on
 * before acting, and end() calls AppHost.endAll after every test. Background work is waited out
 * either by idling the host for a fixed time or by polling a condition with await.
 */
package com.welritia.spades_offline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.*;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import standin.server.GameServer;

/** Issue 4: the start with sync off and on, push, daily alarm, connectivity receiver, ads callbacks, and their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w891dp-h411dp-land-hdpi")
public class UtilTest {

    @After
    public void end() {
        AppHost.endAll();
    }

    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Computed once when the class loads, so a run that crosses midnight compares against the
     * previous day's number; on 1 January, TODAY - 1 is 0.
     */
    static final int TODAY = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    void syncOff() {
        // commit() writes synchronously, so the setting is stored before the host is started.
        app.getSharedPreferences("SpadePreference", 0).edit().putBoolean("SYNC_ENABLED", false).commit();
    }

    /** A player who installed yesterday and collected yesterday's bonus: today's daily bonus is due. */
    static void bonusDue() {
        PreferenceManager.setFirstTime2222(false);
        PreferenceManager.setInstallDay(TODAY - 1);
        PreferenceManager.setDbCollectDay(TODAY - 1);
        // Gives a value from 1 to 28 that is never today's day of the month: the 5th gives 6, the
        // 28th gives 1 and the 31st gives 4.
        PreferenceManager.setDbDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 28 + 1);
    }

    static void press(View v) {
        // Both events are stamped from the same uptime, with the up 50 ms after the down, both at
        // local point (1, 1), so the view sees a complete tap and performs its click.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Idles the host until cond holds, letting OkHttp's threads answer meanwhile (bounded: 10 s). */
    static void await(AppHost host, java.util.function.BooleanSupplier cond) throws Exception {
        // Each round sleeps 50 ms of real time so OkHttp's threads can finish, then runs 100 ms of
        // main-looper work, which is where the answers are delivered.
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            host.idle(100);
        }
        // Checked once more after the loop, so a condition that never held fails the test instead
        // of returning quietly.
        assertTrue(cond.getAsBoolean());
    }

    /**
     * ServerApi reads spades.server.url once, when it loads; the sandbox (and so ServerApi) may be shared with other
     * test classes, so the stand-in server is started where ServerApi points.
     */
    static HttpServer serveWhereServerApiPoints(Path data) throws Exception {
        // Port 0 lets the system pick a free port.
        HttpServer s = GameServer.start(0, data);
        // The property is set only while devServerUrl is first read: if this read loads ServerApi,
        // it takes the new port; if ServerApi was loaded earlier, it keeps its old URL, and the
        // property is cleared either way.
        System.setProperty("spades.server.url", "http://127.0.0.1:" + s.getAddress().getPort());
        int port = URI.create(ServerApi.devServerUrl).getPort();
        System.clearProperty("spades.server.url");
        // If ServerApi took the new port, the running server is used; otherwise it is stopped and
        // a new one is started on the port ServerApi already holds, for example 54321 left from an
        // earlier test class.
        if (port == s.getAddress().getPort()) return s;
        s.stop(0);
        return GameServer.start(port, data);
    }

    @Test
    public void startWithSyncOffReachesDashboardAndCountsTheLaunch() throws Exception {
        syncOff();
        PreferenceManager.setFirstTime2222(false);
        // A prior count of 4 and one launch through the splash must leave 5.
        PreferenceManager.setSplaceCount(4);
        AppHost host = AppHost.start().idle(3000);
        assertTrue(host.current() instanceof Dashboard);
        assertEquals(5, PreferenceManager.getSplaceCount());
    }

    @Test
    public void startWithSyncOnGetsAnIdAndTheServerGivesBackTheUpdatedChips() throws Exception {
        // A fresh temporary directory each run means users.json starts out absent, so read returns
        // an empty string until the server writes the file.
        Path data = Files.createTempDirectory("gameserver").resolve("users.json");
        HttpServer server = serveWhereServerApiPoints(data);
        try {
            AppHost first = AppHost.start();
            await(first, () -> first.current() instanceof Dashboard);
            // The server assigned this id during the first start; it is kept for comparison after
            // the reinstall.
            String id = PreferenceManager.getUniqId();
            assertFalse(id.isEmpty());
            // The Dashboard's own /updateData (on the messaging token) reaches the server.
            await(first, () -> read(data).contains("\"Chips\": 10000"));
            first.current().finish();
            // The first host is finished and idled before a second host starts.
            first.idle(500);

            // Set only locally; the second start must carry 43210 to the server.
            PreferenceManager.setChips(43210);
            AppHost second = AppHost.start();
            await(second, () -> second.current() instanceof Dashboard && read(data).contains("\"Chips\": 43210"));
            second.current().finish();
            second.idle(500);

            // A new install on the same device: /login gives back what /updateData kept.
            app.getSharedPreferences("SpadePreference", 0).edit().clear().commit();
            // After the clear, chips fall back to 10000, so 43210 read later can only have come
            // from the server's /login answer.
            assertEquals(10000, PreferenceManager.getChips());
            AppHost third = AppHost.start();
            await(third, () -> third.current() instanceof Dashboard);
            assertEquals(id, PreferenceManager.getUniqId());
            assertEquals(43210, PreferenceManager.getChips());
        } finally {
            server.stop(0);
        }
    }

    static String read(Path p) {
        try {
            // An empty string both when the file is absent and on any read error, so await keeps
            // polling instead of throwing while the server may be mid-write.
            return Files.exists(p) ? new String(Files.readAllBytes(p)) : "";
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void pushGiveChipsShowsItsNotificationCreditsAndItsTapOpensSplash() throws Exception {
        Dashboard.uiHandler = null; // no Dashboard or table in this process (statics outlive a Robolectric test)
        MainActivity.uiHandler = null;
        long before = PreferenceManager.getChips();
        // Chips is passed as a string, as data-message values are.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, MyFirebaseMessagingService.class)
                .putExtra("title", "Gift").putExtra("message", "1000 chips for you")
                .putExtra("action", "give_chips").putExtra("Chips", "1000");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        // The give_chips action credits the 1000 chips when the message is handled, before any
        // tap.
        assertEquals(before + 1000, PreferenceManager.getChips());
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("Gift", n.extras.getString(Notification.EXTRA_TITLE));
        // The channel the notification names must exist, since from API 26 a notification without
        // a created channel is not shown.
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));

        // The tap's saved intent is run through NotificationActionService, which must clear the
        // notification and start SplashScreen.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        Robolectric.buildIntentService(MyFirebaseMessagingService.NotificationActionService.class, tap).create().handleIntent();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectingTheDailyBonusSetsTheAlarmWhoseReminderOpensSplash() throws Exception {
        syncOff();
        bonusDue();
        AppHost host = AppHost.start().idle(3000);
        // A due bonus routes the start to DailyBonusScreen instead of Dashboard.
        assertTrue(host.current() instanceof DailyBonusScreen);
        press(host.current().findViewById(R.id.collect));
        host.idle(3000);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // 86400000 ms is 24 hours, so the alarm repeats daily.
        assertEquals(86400000L, alarm.interval);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(DailyBonusReceiver.class.getName(), fired.getComponent().getClassName());

        PreferenceManager.setDbCollectDay(TODAY - 1); // the next day: today's bonus not yet collected
        // Delivering the alarm's own intent to the receiver by hand replays what the alarm does
        // the next day.
        new DailyBonusReceiver().onReceive(app, fired);
        Notification n = shadowOf(nm).getNotification(0);
        assertNotNull(n);
        assertEquals(app.getString(R.string.daily_noti), n.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void dashboardsConnectivityReceiverPostsTheDueReminder() throws Exception {
        syncOff();
        bonusDue();
        AppHost.start().idle(3000);
        // Clears anything posted during the start, so the following check sees only what the
        // broadcast posts.
        nm.cancelAll();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Running the main looper lets the receiver registered by Dashboard handle the broadcast
        // before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.daily_noti), shadowOf(nm).getNotification(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void freeChipsRewardedVideoCreditsTheReward() throws Exception {
        syncOff();
        PreferenceManager.setFirstTime2222(false);
        AppHost host = AppHost.start().idle(3000);
        long before = PreferenceManager.getChips();
        int watched = PreferenceManager.getQuestWatchvideo();
        press(host.current().findViewById(R.id.freechips_frm));
        host.idle(2000);
        // One tap on the free-chips frame must credit AppData.maxRewardCount chips and count one
        // more watched video within 2 s of idle time.
        assertEquals(before + AppData.maxRewardCount, PreferenceManager.getChips());
        assertEquals(watched + 1, PreferenceManager.getQuestWatchvideo());
    }

    @Test
    public void syncOnWithTheServerDownStillReachesDashboard() throws Exception {
        // The server is started only to learn ServerApi's port, then stopped, so nothing listens
        // there during the start.
        serveWhereServerApiPoints(null).stop(0);
        AppHost host = AppHost.start();
        await(host, () -> host.current() instanceof Dashboard);
        // With no server answering, no id is stored, yet the start still ends on Dashboard.
        assertTrue(PreferenceManager.getUniqId().isEmpty());
    }

    @Test
    public void chipsAndScoreRules() throws Exception {
        AppData d = AppData.getInstance();
        TextView label = new TextView(app);
        long before = PreferenceManager.getChips();
        // The preference is updated at once, while the label counts up; after 1.5 s of main-looper
        // time it must show the formatted final total.
        d.animateChipsIncrease(label, 750);
        assertEquals(before + 750, PreferenceManager.getChips());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertEquals(PreferenceManager.formatChips(before + 750), label.getText().toString());
        assertEquals("1.15M", PreferenceManager.formatChips(1150000)); // 1.15 * 100 is just under 115 in binary

        // These bounds are statics, so they stay set for any later test in the same process.
        AppData.probabilityMin = -150; // the table's "-150/100"
        AppData.probabilityMax = 100;
        assertEquals(0, d.compareTwoScores(90, -140));
        assertEquals(1, d.compareTwoScores(100, 40));
        assertEquals(2, d.compareTwoScores(-150, 40));
        assertEquals(3, d.compareTwoScores(120, 120));
        assertEquals(0, d.determineWinnerIndex(90, 50, -140, 0));
        assertEquals(3, d.determineWinnerIndex(90, 50, 130, 0));
        assertEquals(1, d.determineWinnerIndex(60, 20, -160, 60));
    }

    @Test
    public void dailyReminderRules() {
        PreferenceManager.setInstallDay(TODAY - 1);
        PreferenceManager.setDbCollectDay(TODAY - 1);
        long day = 86400000L;
        // Each row sets how long ago the last launch was and whether push is on: {2, 1, 1} expects
        // a reminder after two days, while {4, 1, 0} expects none after four days.
        long[][] cases = { // days since the last launch, push on (1/0), expected notification (1/0)
                {0, 0, 0}, {2, 1, 1}, {4, 1, 0}, {5, 1, 1}};
        for (long[] c : cases) {
            // Clearing before each row means a notification under id 0 can only come from that
            // row's receiver call.
            nm.cancelAll();
            PreferenceManager.setPushNoti(c[1] == 1);
            // Row {5, 1, 1} puts the date change 432000000 ms, that is five days, before now.
            PreferenceManager.setDateChange(System.currentTimeMillis() - c[0] * day);
            new DailyBonusReceiver().onReceive(app, new Intent(app, DailyBonusReceiver.class));
            assertEquals("days " + c[0], c[2] == 1, shadowOf(nm).getNotification(0) != null);
        }
        PreferenceManager.setPushNoti(true);
        PreferenceManager.setDbCollectDay(TODAY); // collected today: no reminder
        nm.cancelAll();
        new DailyBonusReceiver().onReceive(app, new Intent(app, DailyBonusReceiver.class));
        assertNull(shadowOf(nm).getNotification(0));

        // a new year: installed and last collected late last year, on day numbers after today's
        PreferenceManager.setInstallDay(TODAY + 2);
        // The install year is last year while the day numbers are after today's, so only a
        // comparison that also looks at the year finds the bonus uncollected; near the end of the
        // year, TODAY + 2 can exceed 365.
        PreferenceManager.setInstallYear(Calendar.getInstance().get(Calendar.YEAR) - 1);
        PreferenceManager.setDbCollectDay(TODAY + 2);
        // No clear is needed here, because the previous check proved that id 0 was empty.
        new DailyBonusReceiver().onReceive(app, new Intent(app, DailyBonusReceiver.class));
        assertNotNull(shadowOf(nm).getNotification(0));
    }
}
