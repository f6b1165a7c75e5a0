/*
 * Receives push messages, shows each one as a notification, and credits chips for "give_chips"
 * messages. The credit is written through PreferenceManager, and message 11000 is then sent to
 * whichever screen handlers are live so they can refresh. Tapping a notification runs
 * NotificationActionService, which cancels that notification by the id stored in its intent. If
 * the dashboard is not running, the service also logs a click event and opens the splash screen.
 * New push tokens are saved to preferences.
 */
package com.welritia.spades_offline.util;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.Dashboard;
import com.welritia.spades_offline.MainActivity;
import com.welritia.spades_offline.SplashScreen;
import com.welritia.spades_offline.UserProfile;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The data map is converted to JSON so that missing keys fall back to optString and
        // optLong defaults instead of throwing.
        if(remoteMessage!=null && remoteMessage.getData()!=null){

            try {

                JSONObject message = new JSONObject(remoteMessage.getData());

                // A notification is shown for every data message before the action is checked, so
                // a chip grant is also announced with its title and body.
                showNotification(this,message);

                // optString returns an empty string for a missing key, so a message without an
                // action never matches and never throws.
                if(message.optString("action").equals("give_chips")){

                    long points = message.optLong("Chips");

                    Log.e("chips","msg "+points);

                    // optLong yields 0 for a missing or non-numeric "Chips" value, so zero or
                    // negative amounts change nothing.
                    if(points>0){

                        PreferenceManager.setChips(PreferenceManager.getChips() + points);

                        // Each handler is static and null when its screen is not live. Only
                        // screens that are currently up get message 11000.
                        if(Dashboard.uiHandler!=null)
                            Dashboard.uiHandler.sendEmptyMessage(11000);

                        if(UserProfile.messageHandler!=null)
                            UserProfile.messageHandler.sendEmptyMessage(11000);

                        if(MainActivity.uiHandler!=null)
                            MainActivity.uiHandler.sendEmptyMessage(11000);

                    }



                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // The token is saved so that other code can send it to a server. Each new token replaces
        // the old one.
        PreferenceManager.setFcmToken(token);
    }

    private void showNotification(Context context, JSONObject message) {

        // Missing "title" or "message" keys become empty strings, so the notification still
        // builds.
        String title = message.optString("title");
        String body = message.optString("message");
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        final NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // No notification is shown if the system service is unavailable, and no pending intent is
        // created.
        if (notificationManager == null) return;


        String channel_id = "com.welritia.spades_offline";

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context,channel_id)
                        .setSmallIcon(R.drawable.ic_noti)
                        .setColor(Color.WHITE)
                        .setContentTitle(title)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(soundUri);


        // From API 26 a notification is only shown on an existing channel, so the channel is
        // registered with high importance before posting. On older versions the builder's priority
        // and sound apply instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            CharSequence adminChannelName = "Spades Offline";

            NotificationChannel adminChannel;
            adminChannel = new NotificationChannel(channel_id, adminChannelName, NotificationManager.IMPORTANCE_HIGH);
            adminChannel.enableLights(true);
            adminChannel.setVibrationPattern(new long[] { 0, 1000, 500, 1000 });
            adminChannel.enableVibration(true);
            adminChannel.setLightColor(Color.GREEN);
            adminChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationManager.createNotificationChannel(adminChannel);

        }

        // The id is the current time in whole seconds, wrapped into the int range. For example,
        // 5,000 ms gives id 5. Two messages that arrive in the same second share an id, so the
        // second one replaces the first.
        int id = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);

        Intent notificationActionServiceIntent = new Intent(context, NotificationActionService.class);
        notificationActionServiceIntent.putExtra("id", id);

        // Request code is the notification id with FLAG_ONE_SHOT, so each notification keeps its
        // own pending intent; the id extra is what tells the service which notification
        // to cancel.
        PendingIntent contentIntent2 =
                PendingIntent.getService(context, id, notificationActionServiceIntent, PendingIntent.FLAG_ONE_SHOT);

        notificationBuilder.setContentIntent(contentIntent2);

        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Runs off the main thread for each tap and stops itself once the intent has been handled.
     */
    public static class NotificationActionService extends IntentService {

        private AppData analytics;

        public NotificationActionService(){
            super(NotificationActionService.class.getSimpleName());

            // AppData is fetched when the service is constructed and then used to log the click.
            analytics = AppData.getInstance();
        }


        @Override
        protected void onHandleIntent(Intent intent) {

            // Cancels the tapped notification by the id from the pending intent. A missing extra
            // cancels id 0.
            NotificationManagerCompat.from(this).cancel(intent.getIntExtra("id",0));

            // A null dashboard handler means the app is not in the foreground, so the click is
            // logged and the app is launched from the splash screen. NEW_TASK is needed because a
            // Service is starting an activity.
            if(Dashboard.uiHandler==null){
                analytics.logFirebaseEvent("notification","click");

                Intent i = new Intent(this, SplashScreen.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    }
}
