/*
 * Application subclass that starts up the app and also serves as a static store of settings and
 * counters. onCreate turns on Crashlytics, initializes Firebase and analytics, opens the
 * "SpadePreference" SharedPreferences into the static prefs field, and registers hooks. Those
 * hooks track currentActivity, lock landscape, cancel notifications and start or pause music as
 * activities and the process come and go. Static getters and setters each read or write one key in
 * prefs; a getter and its matching setter use the same key string, and each getter passes a
 * default for an absent key. On every process foreground start, onStart may show an app-open ad:
 * loadAd fetches one into appOpenAd, showAd displays it on currentActivity, and dismissal drops it
 * and loads the next, while AppData.isAdLoaded and adShowing mark an ad on screen so the music
 * code holds off. formatChips, formatDouble and formatNumber turn chip counts into display
 * strings.
 */
package com.welritia.spades_offline.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.DailyBonusScreen;
import com.welritia.spades_offline.SplashScreen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * As an Application subclass it has one instance per process; its instance fields hold the
 * app-open ad state, while the settings API is static so any class can call it without a reference
 * to this object.
 */
public class PreferenceManager extends MultiDexApplication implements LifecycleObserver {

    /**
     * Shared AppData singleton fetched when the class loads; showAd reads its ad-free state and
     * writes the static isAdLoaded flag through it.
     */
    static AppData gameData;
    /**
     * Last activity to reach onStart, set by the lifecycle callback below; showAd, updateMusic and
     * the foreground handler act on it, and it stays null until the first activity starts.
     */
    public static Activity currentActivity;
    /**
     * adShowing is true from onAdShowedFullScreenContent until the ad is dismissed and keeps
     * showAd from showing twice; appInForeground follows the foreground and background events and
     * starts true in onCreate.
     */
    public static boolean adShowing, appInForeground;
    /**
     * Application context captured in onCreate; isNetworkConnected reaches it through
     * getAppContext.
     */
    public static Context appContext;
    /**
     * Backing store for every setting, null until onCreate opens the file. Methods that check for
     * null return their fallback or skip the write before then; those that don't check must only
     * run after onCreate.
     */
    private static SharedPreferences prefs = null;

    /**
     * Loaded app-open ad; non-null is exactly what isAdLoaded reports, and it is set back to null
     * once a shown ad is dismissed.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Callback of the most recent load request, replaced each time loadAd actually requests.
     */
    private AppOpenAd.AppOpenAdLoadCallback adLoadListener;

    /**
     * Used by formatChips for counts under 100,000: groups digits in threes with the default
     * locale's separator and keeps at most two fraction digits, e.g. 12345 becomes 12,345 under a
     * US locale.
     */
    public static NumberFormat chipFormat;
    /**
     * Returns null until onCreate has stored the context.
     */
    private static Context getAppContext(){
        return appContext;
    }

    static {
        // Built once when the class loads, before onCreate runs, so formatChips works even before
        // prefs exists.
        chipFormat = new DecimalFormat("###,###,###,###,###,###,###,###,###,###,###,###,###.##");
        gameData = AppData.getInstance();

    }

    /**
     * MultiDex.install belongs here, before onCreate and before classes from secondary dex files
     * are loaded; on platforms with built-in multidex support it does nothing.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Forces Crashlytics collection on at every start, whatever the manifest default is.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        FirebaseApp.initializeApp(this);
        // Puts the analytics tracker on the shared AppData so other classes can reach it there.
        AppData.getInstance().analyticsTracker = AnalyticsTracker.getInstance(this);
        appInForeground = true;
        // appContext and prefs are assigned before AppInitializer.init and before the callbacks
        // below are registered, so the static settings are usable by everything that follows.
        appContext = getApplicationContext();
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = getSharedPreferences("SpadePreference", MODE_PRIVATE);
        AppInitializer.init(this);
        // The app-open ad: onStart runs each time the app comes to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

        // Foreground and background events arrive through the "app" topic and drive music and
        // appInForeground; the app-open ad is handled separately by onStart.
        EventBusHelper.subscribe("app",new AppInitializer.Subscriber() {
            @Override
            public void onForeground() {
                appInForeground = true;
                // Music resumes only when sound is on and AppData.isAdLoaded is false, which
                // showAd's callback keeps true while an app-open ad is on screen; the splash and
                // daily-bonus screens get no music on return.
                if (isSound() && !AppData.isAdLoaded) {
                    if (!(currentActivity instanceof  SplashScreen))
                        if (!(currentActivity instanceof DailyBonusScreen))
                        {
                            DebugLog.logDebugTagged(">>", "iAmIn: start 22222");
                            MusicPlayer.startMusic(currentActivity.getApplicationContext());
                        }
                }
            }

            @Override
            public void onBackground() {
                // Going to the background always pauses music, whatever the settings.
                appInForeground = false;
                DebugLog.logDebugTagged(">>", "onBackground: iAmLeaving");
                MusicPlayer.pauseMusic();
            }
        });

        try {
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    Log.e(">>", "onActivityCreated--->" + activity);
                    // Sensor landscape is forced from API 27 (O_MR1) up; on lower versions each
                    // activity keeps its declared orientation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }

                }

                @Override
                public void onActivityStarted(Activity activity) {
                    Log.e(">>", "onActivityStarted--->" + activity);
                    // This is the activity that showAd shows the ad over and that the foreground
                    // handler and updateMusic take as context.
                    currentActivity = activity;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    Log.e(">>", "onActivityResumed--->" + activity);

                    Log.e(">>", "onActivityResumed: myData.isAdsorVideoOpen::" + AppData.isAdLoaded);

                    // Same gate as onForeground: with sound on and no ad on screen, the splash and
                    // daily-bonus screens pause music on resume and every other activity starts
                    // it.
                    if (isSound() && !AppData.isAdLoaded) {

                        if (activity instanceof SplashScreen || (activity instanceof DailyBonusScreen)) {
                            DebugLog.logDebugTagged("MUSIC ", ">>> appdev >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> <<<<<<<<<  onActivityResumed.......!start 12333245463467575488");
                            MusicPlayer.pauseMusic();
                        } else {
                            Log.e(">>", "iAmIn: start 33333");
                            MusicPlayer.startMusic(activity.getApplicationContext());
                        }
                    }

                    // Repeated on resume so the landscape request also holds for activities that
                    // come back rather than being created again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }

                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Log.e(">>", "onActivityPaused--->" + activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    Log.e(">>", "onActivityStopped--->" + activity);
                    try {
                        // Each stopped activity clears all notifications this app has posted; any
                        // failure is logged and ignored so the stop goes on.
                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            notificationManager.cancelAll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    Log.e(">>", "onActivitySaveInstanceState--->" + activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    Log.e(">>", "onActivityStopped--->" + activity);
                    // Destruction clears the app's notifications again, here without a try/catch.
                    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    if (manager != null) {
                        manager.cancelAll();
                    }
                }
            });
        } catch (Exception e) {
            // A failed registration is logged and onCreate carries on without the activity hooks.
            e.printStackTrace();
        }

    }

    /**
     * Reads the "IsRated" key that setIsRated writes; false when absent or before onCreate.
     */
    public static boolean isRated() {
        if (prefs != null) {
            return prefs.getBoolean("IsRated", false);
        } else
            return false;
    }

    /**
     * Like the other setters, writes with apply(): the in-memory value changes at once and the
     * disk write happens in the background, so a getter called right after sees the new value.
     * Before onCreate the write is silently skipped.
     */
    public static void setDbCount(int value) {
        if (prefs != null)
            prefs.edit().putInt("DB_COUNT", value).apply();
    }

    /**
     * No null check, so a call before onCreate throws NullPointerException.
     */
    public static void setShowRedistribute(int value) {
        prefs.edit().putInt("SHOW_REDISTRIBUTE", value).apply();
    }

    /**
     * Returns 0 when "ldate" is absent or prefs is still null.
     */
    public static long getLastDate() {
        if (prefs != null) {
            return prefs.getLong("ldate", 0);
        } else
            return 0;
    }

    public static void setDbCollectDay(int value) {
        if (prefs != null)
            prefs.edit().putInt("DB_COLLECT_DAY", value).apply();
    }

    /**
     * No null check; getSocialDialogCount reads the same key with a default of 0.
     */
    public static void setSocialDialogCount(int value) {
        prefs.edit().putInt("SocialDialogCount", value).apply();
    }

    /**
     * Returns false when the key is absent, but true when prefs is null.
     */
    public static boolean isSocialDialogClick() {
        if (prefs != null) {
            return prefs.getBoolean("socialDialogclick", false);
        } else
            return true;
    }

    /**
     * Reads without a null check, so it needs onCreate to have run.
     */
    public static boolean isMagicSpinShow() {
        return prefs.getBoolean("MagicSpinShow", false);
    }

    public static void setDbDate(int value) {
        if (prefs != null)
            prefs.edit().putInt("DB_DATE", value).apply();
    }

    /**
     * Stored under "SOUND"; isSound reads it, and that gates the music in the lifecycle callbacks.
     */
    public static void setSound(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("SOUND", value).apply();
    }

    public static boolean isGetBtnClicked() {
        if (prefs != null) {
            return prefs.getBoolean("GetBtnClicked", false);
        } else
            return false;
    }

    /**
     * Stored under "SetDBcollected", which isSetDbCollected reads with a default of false.
     */
    public static void setSetDbCollected(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("SetDBcollected", value).apply();
    }


    /**
     * Stored under "USER_NAME"; getUserName falls back to "Guest".
     */
    public static void setUserName(String value) {
        if (prefs != null)
            prefs.edit().putString("USER_NAME", value).apply();
    }

    /**
     * Uses the "firstime2222" key shared with setFirstTime2222, not the "FIRST_TIME" key of
     * isFirstTime; the default of true makes a fresh install count as a first launch.
     */
    public static boolean isFirstTimeLaunch() {
        if (prefs != null) {
            return prefs.getBoolean("firstime2222", true);
        } else
            return true;
    }

    /**
     * Parses the string as a long, so null, empty, decimal or out-of-range text throws
     * NumberFormatException to the caller; the US locale fixes comma grouping, e.g. "1234567"
     * gives 1,234,567.
     */
    public static String formatNumber(String value) {
        long   num =  Long.parseLong( value );
        return NumberFormat.getNumberInstance( Locale.US ).format( num );
    }

    public static void setDate(int value) {
        if (prefs != null)
            prefs.edit().putInt("DATE", value).apply();
    }

    /**
     * Calls toString on value, so a null Uri throws; getUserPicture hands back this string form.
     */
    public static void setUserPicture(Uri value) {
        if (prefs != null)
            prefs.edit().putString("USER_PICTURE", value.toString()).apply();
    }


    /**
     * Walks every network the ConnectivityManager reports and returns true at the first one in
     * CONNECTED state. Any exception, including the null context before onCreate, ends in false.
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getAppContext().getSystemService(CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo netInfo[] = connectivityManager.getAllNetworkInfo();
                if (netInfo != null) {
                    for (NetworkInfo ni : netInfo) {
                        if (ni.getState() == NetworkInfo.State.CONNECTED)
                            return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * int-valued; returns 0 when "PendingChips" is absent or before onCreate.
     */
    public static int getPendingChips() {
        if (prefs != null) {
            return prefs.getInt("PendingChips", 0);
        } else
            return 0;
    }

    /**
     * Stored as a long under "DateChange"; getDateChange defaults to 0.
     */
    public static void setDateChange(long value) {
        if (prefs != null)
            prefs.edit().putLong("DateChange", value).apply();
    }

    public static void setUserProfile(String value) {
        if (prefs != null)
            prefs.edit().putString("USER_PROFILE", value).apply();
    }


    /**
     * Shortens large chip counts with a T, B, M or K suffix. The value is divided by the largest
     * of 1e12, 1e9, 1e6 or 1e3 whose threshold it reaches, and p records the suffix. K only starts
     * at 100,000, so smaller values, including zero and negatives, go through chipFormat: 99999
     * gives 99,999 (US locale) while 100000 gives 100.0K.
     */
    public static String formatChips(long value) {
        try {
            int p = 0;
            boolean isRound = false;
            double d = 0.0;
            if (value >= 1000000000000L) {
                d = value / 1e12;
                p = 1;
            } else if (value >= 1000000000L) {
                d = value / 1e9;
                p = 2;
            } else if (value >= 1000000L) {
                d = value / 1e6;
                p = 3;
            } else if (value >= 100000L) {
                d = value / 1e3;
                p = 4;
            } else {
                return chipFormat.format(value);
            }

            // True when d has no first decimal digit: 2.0 gives 20 % 10 == 0, true; 1.5 gives 15 %
            // 10 == 5, false; 2.04 gives 20.4 % 10 == 0.4, false.
            isRound = (d * 10) % 10 == 0;

            DebugLog.logDebug("CHIPS NUMBER 6  FINAL >>>>>>>>>>>>>>>>>>>>>>>>>>>>isRound :: " + isRound + " d :: " + d);
            String returnVal = "";

            // Round values keep Double's own text, so 2,000,000 returns "2.0M" and 3,000,000,000
            // returns "3.0B".
            if (isRound) {
                switch (p) {
                    case 1:
                        returnVal = d + "T";
                        break;
                    case 2:
                        returnVal = d + "B";
                        break;
                    case 3:
                        returnVal = d + "M";
                        break;
                    case 4:
                        returnVal = d + "K";
                        break;
                }
            } else {

                // Splits the decimal text at the point, e.g. 123.456 becomes ["123", "456"].
                String dString[] = String.valueOf(d).split("\\.");

                DebugLog.logDebug("CHIPS NUMBER 6  FINAL >>>>>>>>>>>>>>>>>>>>>>>>>>>>dString :: " + Arrays.toString(dString));

                if (dString.length >= 1) {
                    try {
                        // Tests whether the first decimal digit is 0, e.g. 1.05 gives "05" and
                        // takes the integer branch; an index error on dString[1] falls into the
                        // catch below.
                        if (dString[1].substring(0, 1).equalsIgnoreCase("0")) {
                            switch (p) {
                                case 1:
                                    returnVal = ((int) d) + "T";
                                    break;
                                case 2:
                                    returnVal = ((int) d) + "B";
                                    break;
                                case 3:
                                    returnVal = ((int) d) + "M";
                                    break;
                                case 4:
                                    returnVal = ((int) d) + "K";
                                    break;
                            }

                            DebugLog.logDebug("CHIPS NUMBER 6  FINAL >>>>>>>>>>>>>>>>>>>>>>>>>>>>returnVal 1 :: " + returnVal);
                        } else {
                            switch (p) {
                                case 1:
                                    // formatDouble keeps two decimals by truncation, e.g. 123.456
                                    // gives "123.45".
                                    returnVal = formatDouble(d) + "T";
                                    break;
                                case 2:
                                    returnVal = formatDouble(d) + "B";
                                    break;
                                case 3:
                                    returnVal = formatDouble(d) + "M";
                                    break;
                                case 4:
                                    returnVal = formatDouble(d) + "K";
                                    break;
                            }

                            DebugLog.logDebug("CHIPS NUMBER 6  FINAL >>>>>>>>>>>>>>>>>>>>>>>>>>>>returnVal 2 :: " + returnVal);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        switch (p) {
                            case 1:
                                returnVal = formatDouble(d) + "T";
                                break;
                            case 2:
                                returnVal = formatDouble(d) + "B";
                                break;
                            case 3:
                                returnVal = formatDouble(d) + "M";
                                break;
                            case 4:
                                returnVal = formatDouble(d) + "K";
                                break;
                        }
                    }
                } else {
                    switch (p) {
                        case 1:
                            returnVal = formatDouble(d) + "T";
                            break;
                        case 2:
                            returnVal = formatDouble(d) + "B";
                            break;
                        case 3:
                            returnVal = formatDouble(d) + "M";
                            break;
                        case 4:
                            returnVal = formatDouble(d) + "K";
                            break;
                    }
                }

                DebugLog.logDebug("CHIPS NUMBER 6  FINAL >>>>>>>>>>>>>>>>>>>>>>>>>>>> " + returnVal);

                // Reassigns returnVal after the branches above, so every non-round value ends as
                // formatDouble(d) plus the suffix: 1,050,000 gives d = 1.05 and returns "1.05M",
                // and 123,456 returns "123.45K".
                switch (p) {
                    case 1:
                        returnVal = formatDouble(d) + "T";
                        break;
                    case 2:
                        returnVal = formatDouble(d) + "B";
                        break;
                    case 3:
                        returnVal = formatDouble(d) + "M";
                        break;
                    case 4:
                        returnVal = formatDouble(d) + "K";
                        break;
                }
            }

            return returnVal;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After any exception the result is the plain digits of value, without grouping or suffix.
        return String.valueOf(value);
    }

    /**
     * "PUSH_NOTI" defaults to true, so notifications count as on until turned off.
     */
    public static boolean isPushNoti() {
        if (prefs != null) {
            return prefs.getBoolean("PUSH_NOTI", true);
        } else
            return true;
    }


    public static void setDeviceId(String value) {
        if (prefs != null)
            prefs.edit().putString("DEVICE_ID", value).apply();
    }

    public static void setVibrate(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("VIBRATE", value).apply();
    }

    /**
     * Lifetime counter under "quest_blindnill_calim_life"; this getter and its setter must keep
     * that exact spelling to share the value.
     */
    public static int getQuestBlindnillClaimLife() {
        if (prefs != null) {
            return prefs.getInt("quest_blindnill_calim_life", 0);
        } else
            return 0;
    }

    /**
     * Stored under "ENJOYING_GAME"; isEnjoyingGame defaults to false.
     */
    public static void setEnjoyingGame(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("ENJOYING_GAME", value).apply();
    }

    public static void setVersion(String value) {
        if (prefs != null)
            prefs.edit().putString("Version", value).apply();
    }

    public static void setAvatarHour(int value) {
        if (prefs != null)
            prefs.edit().putInt("AVATAR_HOUR", value).apply();
    }

    /**
     * Today's counter under "quest_blindnill_calim_today", kept apart from the lifetime counter
     * above.
     */
    public static int getQuestBlindnillClaimToday() {
        if (prefs != null) {
            return prefs.getInt("quest_blindnill_calim_today", 0);
        } else
            return 0;
    }

    public static void setFirstTimeWifi(int value) {
        if (prefs != null)
            prefs.edit().putInt("FIRST_TIME_WIFI", value).apply();
    }

    /**
     * Starts music with currentActivity when the Music setting is on and no ad is on screen,
     * otherwise pauses it. This checks isMusic, whereas the lifecycle callbacks check isSound.
     */
    private static void updateMusic() {
        if (isMusic() && !AppData.isAdLoaded) {
            MusicPlayer.startMusic(currentActivity);
        } else {
            MusicPlayer.pauseMusic();
        }

    }

    public static void setFdownload(int value) {
        if (prefs != null)
            prefs.edit().putInt("fdownload", value).apply();
    }

    public static void setBadgeHour(int value) {
        if (prefs != null)
            prefs.edit().putInt("BADGE_HOUR", value).apply();
    }

    public static int getBlindnillWon() {
        if (prefs != null) {
            return prefs.getInt("blindnill_won", 0);
        } else
            return 0;
    }

    /**
     * Long-valued counter; getGamePlay reads it back with a default of 0.
     */
    public static void setGamePlay(long value) {
        if (prefs != null)
            prefs.edit().putLong("GAME_PLAY", value).apply();
    }

    public static void setHalloweenCount(int value) {
        if (prefs != null)
            prefs.edit().putInt("HALLOWEENCOUNT", value).apply();
    }

    public static void setBidwiseClick(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("BidwiseClick", value).apply();
    }

    public static int getBlindnillWonToday() {
        if (prefs != null) {
            return prefs.getInt("blindnill_won_today", 0);
        } else
            return 0;
    }

    public static void setInstallDay(int value) {
        if (prefs != null)
            prefs.edit().putInt("INSTALL_DAY", value).apply();
    }

    public static void setBidwiseClickDesh(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("BidwiseClickDesh", value).apply();
    }

    public static int getQuestMirrorClaimLife() {
        if (prefs != null) {
            return prefs.getInt("quest_Mirror_calim_life", 0);
        } else
            return 0;
    }

    public static void setInstallYear(int value) {
        if (prefs != null)
            prefs.edit().putInt("INSTALL_YEAR", value).apply();
    }

    @SuppressLint("NewApi")
    public static void dismissDialog(Dialog dialog) {
        if(dialog==null)
            return;
        try {
            // The owner activity comes first because a dialog's getContext usually returns a theme
            // wrapper rather than the activity itself.
            Context context = dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : dialog.getContext();
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    if (dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            else
            {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setPlayingBonusCollectCount(int value) {
        if (prefs != null)
            prefs.edit().putInt("playing_bonus_collect_count", value).apply();
    }

    public static int getQuestMirrorClaimToday() {
        if (prefs != null) {
            return prefs.getInt("quest_Mirror_calim_today", 0);
        } else
            return 0;
    }

    /**
     * No null check; the key "SHOWINTERSTATiALLOUNCH" is shared with getShowInterstitialLaunch,
     * which defaults to 1.
     */
    public static void setShowInterstitialLaunch(int value) {
        prefs.edit().putInt("SHOWINTERSTATiALLOUNCH", value).apply();
    }

    public static void setCardHour(int value) {
        if (prefs != null)
            prefs.edit().putInt("CARD_HOUR", value).apply();
    }

    public static void setTableHour(int value) {
        if (prefs != null)
            prefs.edit().putInt("TABLE_HOUR", value).apply();
    }

    /**
     * Returns 0 when "Mirror_won" is absent or before onCreate.
     */
    public static int getMirrorWon() {
        if (prefs != null) {
            return prefs.getInt("Mirror_won", 0);
        } else {
            return 0;
        }
    }

    public static void setIsClicked(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("IsClicked", value).apply();
    }

    /**
     * No null check; getContinueLost defaults to -1, which tells a never-written key apart from a
     * stored zero.
     */
    public static void setContinueLost(int value) {
        prefs.edit().putInt("CONTINUE_LOST", value).apply();
    }

    public static int getMirrorWonToday() {
        if (prefs != null) {
            return prefs.getInt("Mirror_won_today", 0);
        } else {
            return 0;
        }
    }

    /**
     * Writes the "IsRated" key read by isRated.
     */
    public static void setIsRated(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("IsRated", value).apply();
    }

    /**
     * Reads without a null check; 0 when unset.
     */
    public static int getAvatarHour() {
        return prefs.getInt("AVATAR_HOUR", 0);
    }

    public static void setContinueWon(int value) {
        prefs.edit().putInt("CONTINUE_WON", value).apply();
    }

    public static int getQuestOfferwall() {
        if (prefs != null) {
            return prefs.getInt("quest_offerwall", 0);
        } else
            return 0;
    }

    /**
     * No null check, unlike most setters here.
     */
    public static void setMagicSpinShow(boolean value) {
        prefs.edit().putBoolean("MagicSpinShow", value).apply();
    }

    public static int getBadgeHour() {
        return prefs.getInt("BADGE_HOUR", 0);
    }

    /**
     * Stored under "fcmtoken"; getFcmToken returns "" when unset but null before onCreate.
     */
    public static void setFcmToken(String value) {
        if (prefs != null)
            prefs.edit().putString("fcmtoken", value).apply();
    }

    public static int getQuestPartnershipClaimLife() {
        if (prefs != null) {
            return prefs.getInt("quest_partnership_calim_life", 0);
        } else
            return 0;
    }

    public static void setGetBtnClicked(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("GetBtnClicked", value).apply();
    }

    /**
     * Returns false when unset, but true when prefs is null.
     */
    public static boolean isBidwiseClick() {
        if (prefs != null) {
            return prefs.getBoolean("BidwiseClick", false);
        } else
            return true;
    }

    /**
     * Writes the "firstime2222" key behind isFirstTimeLaunch.
     */
    public static void setFirstTime2222(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("firstime2222", value).apply();
    }

    public static int getQuestPartnershipClaimToday() {
        if (prefs != null) {
            return prefs.getInt("quest_partnership_calim_today", 0);
        } else
            return 0;
    }

    /**
     * Writes the int read by getPendingChips.
     */
    public static void setPendingChips(int value) {
        if (prefs != null)
            prefs.edit().putInt("PendingChips", value).apply();
    }

    /**
     * Returns false when unset, but true when prefs is null.
     */
    public static boolean isBidwiseClickDesh() {
        if (prefs != null) {
            return prefs.getBoolean("BidwiseClickDesh", false);
        } else
            return true;
    }

    public static void setContinueWin(int value) {
        if (prefs != null)
            prefs.edit().putInt("CONTINUE_WIN", value).apply();
    }

    public static int getPartnershipWon() {
        if (prefs != null) {
            return prefs.getInt("partnership_won", 0);
        } else {
            return 0;
        }
    }

    /**
     * Writes "PUSH_NOTI", which isPushNoti treats as on by default.
     */
    public static void setPushNoti(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("PUSH_NOTI", value).apply();
    }

    public static int getPlayingBonusCollectCount() {
        if (prefs != null) {
            return prefs.getInt("playing_bonus_collect_count", 0);
        } else
            return 0;
    }

    /**
     * "FIRST_TIME" flag, separate from the "firstime2222" flag of setFirstTime2222; isFirstTime
     * defaults to false.
     */
    public static void setFirstTime(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("FIRST_TIME", value).apply();
    }

    public static int getPartnershipWonToday() {
        if (prefs != null) {
            return prefs.getInt("partnership_won_today", 0);
        } else {
            return 0;
        }
    }

    public static void setQuestBlindnillClaimLife(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_blindnill_calim_life", value).apply();
    }

    /**
     * Reads without a null check; 0 when unset.
     */
    public static int getCardHour() {
        return prefs.getInt("CARD_HOUR", 0);
    }

    public static void setProfileUpdate(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("PROFILE_UPDATE", value).apply();
    }

    public static int getQuestShare() {
        if (prefs != null) {
            return prefs.getInt("quest_share", 0);
        } else
            return 0;
    }

    public static void setQuestBlindnillClaimToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_blindnill_calim_today", value).apply();
    }

    /**
     * Stored under "get_launch_count".
     */
    public static void setLaunchCount(int value) {
        if (prefs != null)
            prefs.edit().putInt("get_launch_count", value).apply();
    }

    public static int getQuestSoloClaimLife() {
        if (prefs != null) {
            return prefs.getInt("quest_solo_calim_life", 0);
        } else
            return 0;
    }

    public static void setBlindnillWon(int value) {
        if(prefs!=null)
            prefs.edit().putInt("blindnill_won", value).apply();
    }

    /**
     * Reads without a null check and returns -1 when the key was never written.
     */
    public static int getContinueLost() {
        return prefs.getInt("CONTINUE_LOST", -1);
    }

    /**
     * Saves the flag, then applies it at once through updateMusic; with no null check it needs
     * onCreate to have run.
     */
    public static void setMusic(boolean value) {
        prefs.edit().putBoolean("Music", value).apply();
        updateMusic();
    }

    public static int getQuestSoloClaimToday() {
        if(prefs!=null) {
            return prefs.getInt("quest_solo_calim_today", 0);
        }
        else
        {
            return 0;
        }
    }
    public static void setBlindnillWonToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("blindnill_won_today", value).apply();
    }

    /**
     * Reads without a null check and returns -1 when the key was never written.
     */
    public static int getContinueWon() {
        return prefs.getInt("CONTINUE_WON", -1);
    }

    /**
     * Partnership data as a string; getPartnershipData defaults to "{}".
     */
    public static void setPartnershipData(String value) {
        if (prefs != null)
            prefs.edit().putString("PARTNERSHIPDATA", value).apply();
    }

    public static int getSoloWon() {
        if (prefs != null) {
            return prefs.getInt("solo_won", 0);
        } else {
            return 0;
        }
    }
    public static void setQuestMirrorClaimLife(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_Mirror_calim_life", value).apply();
    }

    /**
     * "" when unset, but null before onCreate, so callers must handle both.
     */
    public static String getFcmToken() {
        if (prefs != null) {
            return prefs.getString("fcmtoken", "");
        } else {
            return null;
        }
    }

    public static void setGamePlayPartnership(long value) {
        if (prefs != null)
            prefs.edit().putLong("GAME_PLAY_PARTNERSHIP", value).apply();
    }

    public static int getSoloWonToday() {
        if (prefs != null) {
            return prefs.getInt("solo_won_today", 0);
        } else {
            return 0;
        }
    }
    public static void setQuestMirrorClaimToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_Mirror_calim_today", value).apply();
    }

    /**
     * Unlike getContinueWon and getContinueLost, defaults to 0 and checks prefs for null.
     */
    public static int getContinueWin() {
        if (prefs != null) {
            return prefs.getInt("CONTINUE_WIN", 0);
        } else {
            return 0;
        }
    }

    /**
     * Stores a drawable resource id under the key "AVATR_IMAGE", which getAvatarImage reads.
     */
    public static void setAvatarImage(int value) {
        if (prefs != null)
            prefs.edit().putInt("AVATR_IMAGE", value).apply();
    }

    public static int getQuestSuicideClaimLife() {
        if (prefs != null) {
            return prefs.getInt("quest_Suicide_calim_life", 0);
        } else
            return 0;
    }
    public static void setMirrorWon(int value) {
        if (prefs != null) {
            prefs.edit().putInt("Mirror_won", value).apply();
        }
    }
    /**
     * Reads "FIRST_TIME", not the "firstime2222" key behind isFirstTimeLaunch.
     */
    public static boolean isFirstTime() {
        if (prefs != null) {
            return prefs.getBoolean("FIRST_TIME", false);
        } else {
            return false;
        }
    }
    public static void setSoloData(String value) {
        if (prefs != null)
            prefs.edit().putString("SOLODATA", value).apply();
    }
    public static int getQuestSuicideClaimToday() {
        if (prefs != null) {
            return prefs.getInt("quest_Suicide_calim_today", 0);
        } else
            return 0;
    }
    public static void setMirrorWonToday(int value) {
        if (prefs != null) {
            prefs.edit().putInt("Mirror_won_today", value).apply();
        }
    }
    /**
     * Music defaults to on; reads without a null check.
     */
    public static boolean isMusic() {
        return prefs.getBoolean("Music", true);
    }
    public static void setGamePlaySolo(long value) {
        if (prefs != null)
            prefs.edit().putLong("GAME_PLAY_SOLO", value).apply();
    }
    public static int getSuicideWon() {
        if (prefs != null) {
            return prefs.getInt("Suicide_won", 0);
        } else {
            return 0;
        }
    }
    public static void setQuestOfferCalimToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_offer_calim_today", value).apply();
    }
    /**
     * Returns "{}" when unset and null before onCreate.
     */
    public static String getPartnershipData() {
        if (prefs != null) {
            return prefs.getString("PARTNERSHIPDATA", "{}");
        } else {
            return null;
        }
    }
    /**
     * No null check; stored as a long.
     */
    public static void setSplaceCount(long value) {
        prefs.edit().putLong("SPLACE_COUNT", value).apply();
    }
    public static int getSuicideWonToday() {
        if (prefs != null) {
            return prefs.getInt("Suicide_won_today", 0);
        } else {
            return 0;
        }
    }
    public static void setQuestOfferwallToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_offerwall_today", value).apply();
    }
    public static long getGamePlayPartnership() {
        if (prefs != null) {
            return prefs.getLong("GAME_PLAY_PARTNERSHIP", 0);
        } else {
            return 0;
        }
    }
    public static void setStaticAdsShowOnGameEnd(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("StaticadsshowonGameend", value).apply();
    }
    public static int getQuestWatchvideo() {
        if (prefs != null) {
            return prefs.getInt("quest_watchvideo", 0);
        } else
            return 0;
    }
    public static void setQuestPartnershipClaimLife(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_partnership_calim_life", value).apply();
    }
    /**
     * Falls back to R.drawable.default_avatar both when unset and before onCreate.
     */
    public static int getAvatarImage() {
        if (prefs != null) {
            return prefs.getInt("AVATR_IMAGE", R.drawable.default_avatar);
        } else {
            return R.drawable.default_avatar;
        }
    }
    public static void setThemeHour(int value) {
        if (prefs != null)
            prefs.edit().putInt("THEME_HOUR", value).apply();
    }
    public static int getQuestWhizClaimLife() {
        if (prefs != null) {
            return prefs.getInt("quest_Whiz_calim_life", 0);
        } else
            return 0;
    }
    public static void setQuestPartnershipClaimToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_partnership_calim_today", value).apply();
    }
    /**
     * Returns "{}" when unset and null before onCreate.
     */
    public static String getSoloData() {
        if (prefs != null) {
            return prefs.getString("SOLODATA", "{}");
        } else {
            return null;
        }
    }
    public static void setUniqId(String value) {
        if (prefs != null)
            prefs.edit().putString("uniqid", value).apply();
    }
    public static int getQuestWhizClaimToday() {
        if (prefs != null) {
            return prefs.getInt("quest_Whiz_calim_today", 0);
        } else
            return 0;
    }
    public static void setPartnershipWon(int value) {
        if (prefs != null)
            prefs.edit().putInt("partnership_won", value).apply();
    }
    public static long getGamePlaySolo() {
        if (prefs != null) {
            return prefs.getLong("GAME_PLAY_SOLO", 0);
        } else {
            return 0;
        }
    }
    public static void setVipStoreAvatar(String value) {
        if (prefs != null)
            prefs.edit().putString("VIP_STORE_AVATAR", value).apply();
    }
    public static int getWhizWon() {
        if (prefs != null) {
            return prefs.getInt("Whiz_won", 0);
        } else {
            return 0;
        }
    }
    public static void setPartnershipWonToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("partnership_won_today", value).apply();
    }
    /**
     * Reads without a null check; 0 when unset.
     */
    public static long getSplaceCount() {
        return prefs.getLong("SPLACE_COUNT", 0);
    }
    public static void setVipStoreAvatarDate(long value) {
        if (prefs != null)
            prefs.edit().putLong("VIP_STORE_AVATAR_DATE", value).apply();
    }
    /**
     * Formats with US comma grouping whatever the device locale, e.g. 1234567 gives 1,234,567.
     */
    public static String formatNumber(long value) {
        return NumberFormat.getNumberInstance( Locale.US ).format( value );
    }
    public static int getWhizWonToday() {
        if (prefs != null) {
            return prefs.getInt("Whiz_won_today", 0);
        } else {
            return 0;
        }
    }
    public static void setQuestRemoveadsClaimLife(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_removeads_calim_life", value).apply();
    }
    /**
     * Returns false when unset, but true when prefs is null.
     */
    public static boolean isStaticAdsShowOnGameEnd() {
        if (prefs != null) {
            return prefs.getBoolean("StaticadsshowonGameend", false);
        } else
            return true;
    }
    public static void setVipStoreBadge(String value) {
        if (prefs != null)
            prefs.edit().putString("VIP_STORE_BADGE", value).apply();
    }
    /**
     * Reads without a null check; 0 when unset.
     */
    public static int getAdsCountShow() {
        return prefs.getInt("AdsCountShow", 0);
    }
    /**
     * Defaults to 1 and reads without a null check.
     */
    public static int getShowRedistribute() {
        return prefs.getInt("SHOW_REDISTRIBUTE", 1);
    }
    public static void setQuestRemoveAds(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_RemoveAds", value).apply();
    }
    public static int getQuestRemoveAds() {
        if (prefs != null)
            return prefs.getInt("quest_RemoveAds", 0);
        return 0;
    }
    /**
     * Whether the start syncs with the game server (SplashScreen); on unless set off.
     */
    public static boolean isSyncEnabled() {
        if (prefs != null)
            return prefs.getBoolean("SYNC_ENABLED", true);
        return false;
    }
    public static void setAppOpened(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("APP_OPENED", value).apply();
    }
    public static void setDailyCounter(int value) {
        if (prefs != null)
            prefs.edit().putInt("DAILY_COUNTER", value).apply();
    }
    public static void setRatePopupCount(int value) {
        if (prefs != null)
            prefs.edit().putInt("RATE_POPUP_COUNT", value).apply();
    }
    /**
     * Counter under "RATE_POPUP_COUNT"; 0 when unset or before onCreate.
     */
    public static int getRatePopupCount() {
        if (prefs != null)
            return prefs.getInt("RATE_POPUP_COUNT", 0);
        return 0;
    }
    public static boolean isProfileUpdate() {
        if (prefs != null)
            return prefs.getBoolean("PROFILE_UPDATE", false);
        return false;
    }
    public static void setTeamBonusCount(int value) {
        if (prefs != null)
            prefs.edit().putInt("TEAM_BONUS_COUNT", value).apply();
    }
    /**
     * Counter under "TEAM_BONUS_COUNT", kept apart from the running total under
     * "TOTAL_TEAM_BONUS_COUNT".
     */
    public static int getTeamBonusCount() {
        if (prefs != null)
            return prefs.getInt("TEAM_BONUS_COUNT", 0);
        return 0;
    }
    public static void setTotalTeamBonusCount(int value) {
        if (prefs != null)
            prefs.edit().putInt("TOTAL_TEAM_BONUS_COUNT", value).apply();
    }
    public static int getTotalTeamBonusCount() {
        if (prefs != null)
            return prefs.getInt("TOTAL_TEAM_BONUS_COUNT", 0);
        return 0;
    }
    public static int getTableHour() {
        return prefs.getInt("TABLE_HOUR", 0);
    }
    public static void setVipStoreBadgeDate(long value) {
        if (prefs != null)
            prefs.edit().putLong("VIP_STORE_BADGE_DATE", value).apply();
    }
    public static int getAdsVideoTimer() {
        if (prefs != null) {
            return prefs.getInt("ads_video_timer", 0);
        } else {
            return 0;
        }
    }
    /**
     * Reads without a null check; 0 when unset.
     */
    public static int getSocialDialogCount() {
        return prefs.getInt("SocialDialogCount", 0);
    }
    public static void setQuestShareCalimToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_share_calim_today", value).apply();
    }
    public static int getThemeHour() {
        return prefs.getInt("THEME_HOUR", 0);
    }
    public static void setVipStoreCards(String value) {
        if (prefs != null)
            prefs.edit().putString("VIP_STORE_CARDS", value).apply();
    }
    public static int getAdsVideoTimerFail() {
        if (prefs != null) {
            return prefs.getInt("ads_video_timer_fail", 0);
        } else {
            return 0;
        }
    }
    /**
     * "SOUND" reads as true both when absent and before onCreate.
     */
    public static boolean isSound() {
        if (prefs != null) {
            return prefs.getBoolean("SOUND", true);
        } else {
            return true;
        }
    }
    public static void setQuestShareToday(int value) {
        if(prefs!=null)
            prefs.edit().putInt("quest_share_today", value).apply();
    }
    public static boolean isEnjoyingGame() {
        if (prefs != null) {
            return prefs.getBoolean("ENJOYING_GAME", false);
        } else
            return false;
    }
    /**
     * "" when no id is stored and before onCreate.
     */
    public static String getUniqId() {
        if (prefs != null) {
            return prefs.getString("uniqid", "");
        } else
            return "";
    }
    public static void setVipStoreCardsDate(long value) {
        if (prefs != null)
            prefs.edit().putLong("VIP_STORE_CARDS_DATE", value).apply();
    }
    public static int getAvatarIndex() {
        if (prefs != null) {
            return prefs.getInt("AVATAR_INDEX", 0);
        } else {
            return 0;
        }
    }
    /**
     * Falls back to "Guest" when no name is stored.
     */
    public static String getUserName() {
        if (prefs != null) {
            return prefs.getString("USER_NAME", "Guest");
        } else
            return "Guest";
    }
    public static void setQuestSoloClaimLife(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_solo_calim_life", value).apply();
    }
    /**
     * VIP store values are strings defaulting to "" and their date getters default to -1; none of
     * these VIP getters check prefs for null.
     */
    public static String getVipStoreAvatar() {
        return prefs.getString("VIP_STORE_AVATAR", "");
    }
    public static void setVipStoreCardsLoadUrl(String value) {
        if (prefs != null)
            prefs.edit().putString("VIP_STORE_CARDS_LOAD_URL", value).apply();
    }
    /**
     * Reads without a null check; false when unset.
     */
    public static boolean isCardDistribute() {
        return prefs.getBoolean("CardDistribute", false);
    }
    public static String getUserPicture() {
        if (prefs != null) {
            return prefs.getString("USER_PICTURE", "");
        } else
            return "";
    }
    public static void setQuestSoloClaimToday(int value) {
        if (prefs != null) {
            prefs.edit().putInt("quest_solo_calim_today", value).apply();
        }
    }
    /**
     * -1 when no date has been stored.
     */
    public static long getVipStoreAvatarDate() {
        return prefs.getLong("VIP_STORE_AVATAR_DATE", -1);
    }
    public static void setVipStoreTable(String value) {
        if (prefs != null)
            prefs.edit().putString("VIP_STORE_TABLE", value).apply();
    }
    /**
     * A fresh install starts with 10000 chips, the default for an absent "CHIPS" key.
     */
    public static long getChips() {
        if (prefs != null) {
            return prefs.getLong("CHIPS", 10000);
        } else
            return 10000;
    }
    public static String getUserProfile() {
        if (prefs != null) {
            return prefs.getString("USER_PROFILE", "");
        } else
            return "";
    }
    public static void setSoloWon(int value) {
        if (prefs != null) {
            prefs.edit().putInt("solo_won", value).apply();
        }
    }
    public static String getVipStoreBadge() {
        return prefs.getString("VIP_STORE_BADGE", "");
    }
    public static void setVipStoreTableDate(long value) {
        if (prefs != null)
            prefs.edit().putLong("VIP_STORE_TABLE_DATE", value).apply();
    }
    public static int getDbCount() {
        if (prefs != null) {
            return prefs.getInt("DB_COUNT", 0);
        } else {
            return 0;
        }
    }
    public static boolean isVibrate() {
        if (prefs != null) {
            return prefs.getBoolean("VIBRATE", false);
        } else
            return false;
    }
    public static void setSoloWonToday(int value) {
        if (prefs != null) {
            prefs.edit().putInt("solo_won_today", value).apply();
        }
    }
    public static long getVipStoreBadgeDate() {
        return prefs.getLong("VIP_STORE_BADGE_DATE", -1);
    }
    public static void setVipStoreTableLoadUrl(String value) {
        if (prefs != null)
            prefs.edit().putString("VIP_STORE_TABLE_LOAD_URL", value).apply();
    }
    public static int getDbCollectDay() {
        if (prefs != null) {
            return prefs.getInt("DB_COLLECT_DAY", 0);
        } else {
            return 0;
        }
    }
    public static String getVersion() {
        if (prefs != null) {
            return prefs.getString("Version", "1.0");
        } else
            return "1.0";
    }
    public static void setQuestSuicideClaimLife(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_Suicide_calim_life", value).apply();
    }
    public static String getVipStoreCards() {
        return prefs.getString("VIP_STORE_CARDS", "");
    }
    public static void setVipStoreTheme(String value) {
        if (prefs != null)
            prefs.edit().putString("VIP_STORE_THEME", value).apply();
    }
    public static int getDbDate() {
        if (prefs != null) {
            return prefs.getInt("DB_DATE", 0);
        } else {
            return 0;
        }
    }
    public static int getFdownload() {
        if (prefs != null) {
            return prefs.getInt("fdownload", 0);
        } else {
            return 0;
        }
    }
    public static void setQuestSuicideClaimToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_Suicide_calim_today", value).apply();
    }
    public static long getVipStoreCardsDate() {
        return prefs.getLong("VIP_STORE_CARDS_DATE", -1);
    }
    public static void setVipStoreThemeDate(long value) {
        if (prefs != null)
            prefs.edit().putLong("VIP_STORE_THEME_DATE", value).apply();
    }
    public static boolean isSetDbCollected() {
        if (prefs != null) {
            return prefs.getBoolean("SetDBcollected", false);
        } else {
            return false;
        }
    }
    /**
     * Defaults to 2 when the key is absent but to 0 when prefs is null.
     */
    public static int getHalloweenCount() {
        if (prefs != null) {
            return prefs.getInt("HALLOWEENCOUNT", 2);
        } else {
            return 0;
        }
    }
    public static void setSuicideWon(int value) {
        if (prefs != null)
            prefs.edit().putInt("Suicide_won", value).apply();
    }
    public static String getVipStoreCardsLoadUrl() {
        return prefs.getString("VIP_STORE_CARDS_LOAD_URL", "");
    }
    public static void setVipStoreThemeLoadUrl(String value) {
        if (prefs != null)
            prefs.edit().putString("VIP_STORE_THEME_LOAD_URL", value).apply();
    }
    public static int getDate() {
        if (prefs != null) {
            return prefs.getInt("DATE", 0);
        } else {
            return 0;
        }
    }
    /**
     * Truncates toward negative infinity at two decimals through a BigDecimal built from the
     * decimal text: 123.456 gives "123.45" and 1.239 gives "1.23". The result uses Double's text
     * form, so 1.001 becomes "1.0". NaN or infinite input makes the BigDecimal constructor throw,
     * and the catch then returns the plain text.
     */
    public static String formatDouble(double value) {

        DebugLog.logDebug("CHIPS NUMBER 6  FINAL >>>>>>>>>>>>>>>>>>>>>>>>>>>> 333333:: " + value);
        try {
            DecimalFormat df = new DecimalFormat("###.##");
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator('.');

            // truncate to two decimal places
            double d = new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.FLOOR).doubleValue();

            DebugLog.logDebug("CHIPS NUMBER 6  FINAL >>>>>>>>>>>>>>>>>>>>>>>>>>>> 333333 final :: " + d);
            return String.valueOf(d);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(value);
    }
    public static void setSuicideWonToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("Suicide_won_today", value).apply();
    }
    public static String getVipStoreTable() {
        return prefs.getString("VIP_STORE_TABLE", "");
    }
    /**
     * Writes the key named by PrefKeys.AD_ENABLED_KEY, which getIsShowAd reads; a null Boolean
     * throws when unboxed.
     */
    public static void setBooleanFlag(Boolean value) {
        if(prefs!=null)
            prefs.edit().putBoolean(PrefKeys.AD_ENABLED_KEY, value).apply();
    }
    public static long getDateChange() {
        if (prefs != null) {
            return prefs.getLong("DateChange", 0);
        } else
            return 0;
    }
    public static void setAdsCountShow(int value) {
        prefs.edit().putInt("AdsCountShow", value).apply();
    }
    public static void setQuestVideoCalimToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_video_calim_today", value).apply();
    }
    public static long getVipStoreTableDate() {
        return prefs.getLong("VIP_STORE_TABLE_DATE", -1);
    }
    /**
     * Writes "isshowAd", the key isShowAd reads when onStart decides whether to show the app-open
     * ad.
     */
    public static void setIsShowAd(boolean value) {
        if (prefs != null)
            prefs.edit().putBoolean("isshowAd", value).apply();
    }
    /**
     * "" when no device id is stored and before onCreate.
     */
    public static String getAndroidDeviceId() {
        if (prefs != null) {
            return prefs.getString("DEVICE_ID", "");
        } else
            return "";
    }
    public static void setAdsVideoTimer(int value) {
        if (prefs != null)
            prefs.edit().putInt("ads_video_timer", value).apply();
    }
    public static void setQuestWatchvideo(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_watchvideo", value).apply();
    }
    public static String getVipStoreTableLoadUrl() {
        return prefs.getString("VIP_STORE_TABLE_LOAD_URL", "");
    }
    /**
     * No null check; the getter defaults to 100 when unset.
     */
    public static void setNewSpinWheelBackToLobbyProb(int value) {
        prefs.edit().putInt("new_spin_wheel_back_to_lobby_prob", value).apply();
    }

    public static int getNewSpinWheelBackToLobbyProb() {
        return prefs.getInt("new_spin_wheel_back_to_lobby_prob", 100);
    }
    public static void setAdsVideoTimerFail(int value) {
        if (prefs != null)
            prefs.edit().putInt("ads_video_timer_fail", value).apply();
    }
    public static void setQuestWatchvideoToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_watchvideo_today", value).apply();
    }
    public static String getVipStoreTheme() {
        return prefs.getString("VIP_STORE_THEME", "");
    }
    public static void setSocialDialogClick(boolean value) {
        if(prefs!=null)
            prefs.edit().putBoolean("socialDialogclick", value).apply();
    }
    /**
     * 0 when unset or before onCreate.
     */
    public static int getFirstTimeWifi() {
        if (prefs != null) {
            return prefs.getInt("FIRST_TIME_WIFI", 0);
        } else {
            return 0;
        }
    }
    public static void setGetPers(int value) {
        if (prefs != null)
            prefs.edit().putInt("getpers", value).apply();
    }
    public static void setQuestWhizClaimLife(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_Whiz_calim_life", value).apply();
    }
    public static long getVipStoreThemeDate() {
        return prefs.getLong("VIP_STORE_THEME_DATE", -1);
    }
    public static void setSocialDialogShow(boolean value) {
        if(prefs!=null)
            prefs.edit().putBoolean("socialDialogshow", value).apply();
    }
    /**
     * Long counter; 0 when unset or before onCreate.
     */
    public static long getGamePlay() {
        if(prefs!=null) {
            return prefs.getLong("GAME_PLAY", 0);
        }
        else
        {
            return 0;
        }
    }
    public static void setAvatarIndex(int value) {
        if (prefs != null)
            prefs.edit().putInt("AVATAR_INDEX", value).apply();
    }
    public static void setQuestWhizClaimToday(int value) {
        if (prefs != null)
            prefs.edit().putInt("quest_Whiz_calim_today", value).apply();
    }
    public static String getVipStoreThemeLoadUrl() {
        return prefs.getString("VIP_STORE_THEME_LOAD_URL", "");
    }
    /**
     * 0 when no install day is stored and before onCreate.
     */
    public static int getInstallDay() {
        if (prefs != null) {
            return prefs.getInt("INSTALL_DAY", 0);
        } else {
            return 0;
        }
    }
    public static int getInstallYear() {
        if (prefs != null) {
            return prefs.getInt("INSTALL_YEAR", 0);
        } else {
            return 0;
        }
    }
    public static void setCardDistribute(boolean value) {
        prefs.edit().putBoolean("CardDistribute", value).apply();
    }
    public static void setWhizWon(int value) {
        if (prefs != null) {
            prefs.edit().putInt("Whiz_won", value).apply();
        }
    }
    /**
     * Defaults to true both when unset and before onCreate; shares its key with setBooleanFlag.
     */
    public static Boolean getIsShowAd() {
        if (prefs != null) {
            return prefs.getBoolean(PrefKeys.AD_ENABLED_KEY, true);
        } else
            return true;
    }
    /**
     * Shows the dialog through AppData.displayDialog only when it isn't already showing. If the
     * dialog's application context is an Activity, that activity must also be neither finishing
     * nor destroyed. Every exception is logged and swallowed, and a null dialog ends in the outer
     * catch.
     */
    @SuppressLint("NewApi")
    public static void showDialog(Dialog dialog, Context context) {
        try {
            Context applicationContext = dialog.getContext().getApplicationContext();
            if (applicationContext instanceof Activity) {
                if (!((Activity) applicationContext).isFinishing() && !((Activity) applicationContext).isDestroyed()) {
                    if (!dialog.isShowing()) {
                        try {
                            AppData.displayDialog(dialog, context);
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                }
            }
            else
            {
                try {
                    if (!dialog.isShowing()) {
                        AppData.displayDialog(dialog, context);
                    }
                } catch (Exception e) { e.printStackTrace(); }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads without a null check and defaults to 1.
     */
    public static int getShowInterstitialLaunch() {
        return prefs.getInt("SHOWINTERSTATiALLOUNCH", 1);
    }
    /**
     * Chip balance as a long; getChips reads it back with 10000 as default.
     */
    public static void setChips(long value) {
        if(prefs!=null)
            prefs.edit().putLong("CHIPS", value).apply();
    }
    public static void setWhizWonToday(int value) {
        if (prefs != null) {
            prefs.edit().putInt("Whiz_won_today", value).apply();
        }
    }
    /**
     * Defaults to true both when unset and before onCreate, so onStart tries to show ads until the
     * setting is turned off.
     */
    public static boolean isShowAd() {
        if (prefs != null) {
            return prefs.getBoolean("isshowAd", true);
        } else
            return true;
    }

    /** Request an ad. */
    public void loadAd() {

        DebugLog.logDebugTagged("Dashboard :: ", "fetchAd "  + isAdLoaded() +"::myData.appOpenIds::" + AppData.appOpenAdId);

        // Requests only when no ad is held and an ad unit id is known, so a held ad is never
        // replaced.
        if (!isAdLoaded() && AppData.appOpenAdId != null) {
            adLoadListener = new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load leaves appOpenAd null; the next showAd call, on the next
                    // foreground start, requests again.
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    // Holding the ad makes isAdLoaded true, which lets the next showAd display it.
                    appOpenAd = ad;
                }
            };

            AdRequest request = buildAdRequest();
            // Fetches the AppData singleton again, the same object the static initializer stored.
            gameData = AppData.getInstance();
            // 2 = landscape orientation
            AppOpenAd.load(getApplicationContext(), AppData.appOpenAdId, request,
                    2, adLoadListener);
        }
    }

    /** Use to check if ad is already loaded/ fetched.*/
    public boolean isAdLoaded() {
        return appOpenAd != null;
    }

    /** Constructs an AdRequest. */
    private AdRequest buildAdRequest() {
        // A default request with no targeting or extras.
        return new AdRequest.Builder().build();
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to
     * foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Runs on every ON_START of ProcessLifecycleOwner (registered in onCreate), i.e. each time
        // the app comes to the foreground.
        Boolean isCommitSuccess = isShowAd();

        DebugLog.logDebug("PreferenceManager :: onNext: isCommitSuccess ---------------------------------------------->>>>>>>>>> onStart lifecycle :: " + isCommitSuccess);

        // isCommitSuccess is just the "isshowAd" setting; when it is false, this start neither
        // shows nor loads an ad.
        if (isCommitSuccess) {
            showAd();
        }

    }

    /** Shows the ad if one isn't already showing. */
    public void showAd() {
        // If the app open ad is already showing, do not show the ad again.
        if (adShowing || !isAdLoaded() ) {

            // Either an ad is already on screen or none is held; loadAd then fetches one only if
            // none is held, ready for the next start.
            DebugLog.logDebug("Can not show ad.");

            loadAd();

        } else {

            DebugLog.logDebug("Will show ad.");

            // Tracks the show: on show the shared flags mark an ad on screen; on dismiss the used
            // ad is dropped, the flags are cleared and a fresh ad is loaded.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdLoaded() returns false.
                            appOpenAd = null;
                            // Clearing AppData.isAdLoaded lets the lifecycle callbacks start music
                            // again on the next resume or foreground event.
                            gameData.isAdLoaded = false;
                            adShowing = false;
                            // An app-open ad can be shown only once, so the next one is requested
                            // right away.
                            loadAd();
                        }

                        // A failed show leaves appOpenAd set and the flags unchanged, so the same
                        // ad is tried on the next foreground start.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Marks an ad on screen: the music starts in onForeground and
                            // onActivityResumed are skipped, and showAd won't show a second ad.
                            gameData.isAdLoaded = true;
                            adShowing = true;
                        }
                    };

            // Shows only when getAdFreeState() returns 0; otherwise the loaded ad stays held and
            // unshown.
            if (gameData.getAdFreeState() == 0) {
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // Shown over the last started activity, taken from currentActivity.
                appOpenAd.show(currentActivity);
            }
        }
    }
}
