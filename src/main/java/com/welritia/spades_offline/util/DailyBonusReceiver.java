/*
 * Broadcast receiver that decides whether to post the daily-bonus reminder notification. On each
 * broadcast it counts the whole calendar days between the stored last date and now. If push
 * notifications are on and that gap fits the reminder schedule, it checks that today's bonus is
 * not yet collected and that today is past the install day. Only then does it build and post the
 * notification. All state comes from PreferenceManager's static values, and nothing is written
 * back.
 */
package com.welritia.spades_offline.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.SplashScreen;

import java.util.Calendar;

public class DailyBonusReceiver extends BroadcastReceiver {
    private static final String DAILY_CHANNEL_ID = "daily_bonus";

    /**
     * Reads only the static foreground flag; the context argument is not consulted.
     */
    private boolean isGameOn(Context context) {
        return PreferenceManager.appInForeground;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isNoti = false;
        Calendar calendarInstance = Calendar.getInstance();
        int day = calendarInstance.get(Calendar.DAY_OF_MONTH);
        int currentday = calendarInstance.get(Calendar.DAY_OF_YEAR);

        // c is first set to now and then overwritten with the stored last date (the day's first
        // launch, written by SplashScreen's daily reset), while d keeps the current time.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());

        Calendar d = Calendar.getInstance();
        c.setTimeInMillis(PreferenceManager.getDateChange());

        // Counts whole calendar days between the stored date and now, whatever the time of day;
        // for example, 23:00 yesterday and 01:00 today give 1.
        int diff = daysBetween(c, d);


        // The application context is used for every resource, system service and intent below.
        final Context maincontext = context.getApplicationContext();
        DebugLog.logDebug("RRRRRRRRRRRRRRRRRRRRRRRRRRRRRRR NNNNNNNNNNNNNNNNNNNN");

        NotificationManager notificationManager = (NotificationManager) maincontext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification1;
        if (Build.VERSION.SDK_INT >= 21) {
            notification1 = new Notification(R.mipmap.ic_launcher, maincontext.getResources().getString(R.string.daily_noti),
                    System.currentTimeMillis());

        } else {
            notification1 = new Notification(R.mipmap.ic_launcher, maincontext.getResources().getString(R.string.daily_noti),
                    System.currentTimeMillis());

        }
        notification1.flags |= Notification.FLAG_AUTO_CANCEL;
        boolean isPushNotification = PreferenceManager.isPushNoti();
        DebugLog.logDebug(">>>>>>> is_game_on =" + isGameOn(maincontext) + ";;"
                + "get push notification" + "-" + isPushNotification
                + ";;" + "get current date of PreferenceManager.GetDBDate() "
                + PreferenceManager.getDbDate() + ";;and current date = " + day);
        Log.e("DAILY_BONUS", "=======NOTIFYUSER==>>>>>>> currentDay :  " + currentday + "   StorDay  :  " + PreferenceManager.getDbCollectDay());

        // With push notifications turned off in preferences, nothing is posted and isNoti stays
        // false.
        if (isPushNotification) {
            // Reminds on gaps of 0, 1 and 2 days, then on every fifth day (5, 10, 15, ...); gaps
            // of 3, 4, 6 or 7 days are skipped.
            if (diff < 3 || (diff % 5) == 0) {

                // Not collected today, and past the install day; the stored collect day has no
                // year, so any other day number counts as not collected.
                if (currentday != PreferenceManager.getDbCollectDay()
                        && (currentday > PreferenceManager.getInstallDay() || calendarInstance.get(Calendar.YEAR) > PreferenceManager.getInstallYear())) {
                    DebugLog.logDebug(">>>>>>>>>>>>   noti ..........");


                    // Tapping the notification opens SplashScreen with the reminder text in the
                    // "msg" extra; NEW_TASK is required when an activity is launched from a
                    // non-activity context.
                    Intent intent1 = new Intent(maincontext, SplashScreen.class);
                    intent1.putExtra("msg", maincontext.getResources().getString(R.string.daily_noti));
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pIntent = PendingIntent.getActivity(maincontext, 0, intent1, 0);
                    CharSequence from = maincontext.getResources().getString(
                            R.string.app_name);
                    Notification.Builder notificationBuilder;
                    // From Android O a notification is only shown on a channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Creating a channel again with the same ID does not duplicate it, so this
                        // can run on every broadcast.
                        notificationManager.createNotificationChannel(new NotificationChannel(DAILY_CHANNEL_ID,
                                maincontext.getResources().getString(R.string.daily_bonus_title), NotificationManager.IMPORTANCE_DEFAULT));
                        notificationBuilder = new Notification.Builder(maincontext, DAILY_CHANNEL_ID);
                    } else {
                        notificationBuilder = new Notification.Builder(maincontext);
                    }
                    Bitmap largeIcon = BitmapFactory.decodeResource(maincontext.getResources(), R.mipmap.ic_launcher);
                    Calendar calendar = Calendar.getInstance();

                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // During hours 13 and 21 on API levels below 21, the large icon is left off;
                    // every other hour and API level gets the same content with the large icon.
                    if (hour == 13 || hour == 21) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            notificationBuilder.setLargeIcon(largeIcon)
                                    .setSmallIcon(R.drawable.ic_noti)
                                    .setContentTitle(from)
                                    .setContentText(maincontext.getResources().getString(R.string.daily_noti))
                                    .setContentIntent(pIntent)
                                    .setAutoCancel(true);

                        } else {
                            notificationBuilder.setSmallIcon(R.drawable.ic_noti)
                                    .setContentTitle(from)
                                    .setContentText(maincontext.getResources().getString(R.string.daily_noti))
                                    .setContentIntent(pIntent)
                                    .setAutoCancel(true);
                        }
                    } else {
                        notificationBuilder.setLargeIcon(largeIcon)
                                .setSmallIcon(R.drawable.ic_noti)
                                .setContentTitle(from)
                                .setContentText(maincontext.getResources().getString(R.string.daily_noti))
                                .setContentIntent(pIntent)
                                .setAutoCancel(true);
                    }

                    // getNotification() builds the notification like build(); the sound and
                    // vibration defaults are then added to the result directly.
                    Notification notification = notificationBuilder.getNotification();
                    notification.defaults |= Notification.DEFAULT_SOUND;
                    notification.defaults |= Notification.DEFAULT_VIBRATE;

                    // The ID is always 0, so a new reminder replaces one still on screen instead
                    // of stacking.
                    notificationManager.notify(0, notification);
                }
                // Set whenever the gap fits the schedule, even when the collected-today or
                // install-day check stopped the posting.
                isNoti = true;
            }

        }
        if (!isNoti) {
            DebugLog.logDebug("DAILY BONUS ::: 5 Hours");
        }
    }

    /**
     * Counts calendar days between two dates given in either order. It works on clones, so the
     * callers' calendars are not changed, and only YEAR and DAY_OF_YEAR are read.
     */
    private static int daysBetween(Calendar day1, Calendar day2) {
        Calendar dayOne = (Calendar) day1.clone(), dayTwo = (Calendar) day2
                .clone();

        if (dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR)) {
            // In the same year it is a plain difference of day numbers; for example, day 40 and
            // day 45 give 5.
            return Math.abs(dayOne.get(Calendar.DAY_OF_YEAR)
                    - dayTwo.get(Calendar.DAY_OF_YEAR));
        } else {
            // Makes dayOne the later year so the loop below can walk it backwards.
            if (dayTwo.get(Calendar.YEAR) > dayOne.get(Calendar.YEAR)) {
                // swap them
                Calendar temp = dayOne;
                dayOne = dayTwo;
                dayTwo = temp;
            }
            int extraDays = 0;

            int dayOneOriginalYearDays = dayOne.get(Calendar.DAY_OF_YEAR);

            // Steps dayOne back one year at a time and adds that year's length, until it reaches
            // dayTwo's year.
            while (dayOne.get(Calendar.YEAR) > dayTwo.get(Calendar.YEAR)) {
                dayOne.add(Calendar.YEAR, -1);
                // getActualMaximum() important for leap years
                extraDays += dayOne.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            // Across a year boundary, day 5 of one year and day 360 of a preceding 365-day year
            // give 365 - 360 + 5 = 10.
            return extraDays - dayTwo.get(Calendar.DAY_OF_YEAR)
                    + dayOneOriginalYearDays;
        }
    }
}
