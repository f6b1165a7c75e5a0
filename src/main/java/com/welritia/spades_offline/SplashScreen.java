/*
 * Acts as the launch screen. It logs the app open, resets AppData's startup flags, saves the
 * device id and version info, and hands off to Dashboard either after a delay or after a
 * first-time server sync. When sync is enabled and no unique id is stored yet, the
 * ServerApi.syncFirstTime callback parses the JSON reply into PreferenceManager values before
 * Dashboard opens. Every path that opens Dashboard also finishes this activity. Separately from
 * the hand-off, onCreate resets a daily counter when the day of year has changed since the last
 * stored reset.
 */
package com.welritia.spades_offline;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;

import java.util.Calendar;

import org.json.JSONObject;

public  class  SplashScreen  extends  BaseAdActivity {

    // ------------------------  GLOBAL FIELD ---------------------------------- \\

    AppData tracker ;

    /**
     * With smooth set, Dashboard opens after 700 ms on the main thread; otherwise it opens at
     * once. In both cases finish removes the splash, so Back from Dashboard does not return here.
     */
    private  void  openDashboard (boolean smooth )
    {
        if ( smooth ){
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity ( new Intent ( this , Dashboard . class  ) ) ;
                finish (  ) ;
            }, 700);
        }
        else {
            startActivity ( new Intent ( this , Dashboard . class  ) ) ;
            finish (  ) ;
        }
    }

    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState) ;
        // If this activity is not the root of its task, it finishes at once and none of the
        // startup work below runs.
        if ( !isTaskRoot(  )  )
        {
            finish (  ) ;
            return ;
        }
        setContentView(R.layout.activity_splash_screen);
        tracker = AppData . getInstance ( ) ;

        tracker . logFirebaseEvent ( "app" , "open" ) ;
        // The startup fields are static and can outlive an activity, so they are cleared on each
        // real launch.
        AppData . startupTime = 0 ;
        AppData . startupHandled = false ;
        AppData . startupShown = false ;
        tracker . deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings . Secure . ANDROID_ID ) ;
        // Counts launches that get past the task-root check.
        PreferenceManager . setSplaceCount(PreferenceManager . getSplaceCount() + 1 ) ;
        PreferenceManager . setDeviceId(tracker . deviceId ) ;
        PreferenceManager . setAppOpened( true  ) ;
        // If the package lookup fails, pInfo stays null and the tracker keeps its previous version
        // values.
        PackageInfo pInfo = null ;
        try
        {
            pInfo = getPackageManager(  ) . getPackageInfo ( getPackageName(  ) , 0 ) ;
        }
        catch ( PackageManager . NameNotFoundException e )
        {
            e . printStackTrace(  ) ;
        }
        if ( pInfo  !=  null )
        {
            tracker . versionName = pInfo . versionName ;
            tracker . versionCode = pInfo . versionCode ;
        }
        // First-time sync runs only when sync is enabled and no unique id is stored. With an id
        // already stored, Dashboard opens after the smooth 700 ms delay; with sync disabled, it
        // opens after a fixed 500 ms delay.
        if ( PreferenceManager . isSyncEnabled() ) {
            if (TextUtils.isEmpty(PreferenceManager . getUniqId() ) ) {
                ServerApi . syncFirstTime ( this , response -> {
                    try {
                        Log . e ( "OnlineData1" , "Login First : " + response ) ;
                        JSONObject jObject = new JSONObject(response);
                        // The reply is applied only when it is not an error, its flag is true and
                        // it carries data. If these fail, nothing is stored and Dashboard still
                        // opens without delay.
                        if (!ServerApi.isError(jObject) && jObject.getBoolean("flag") && jObject.has("data")) {
                            JSONObject jDataObj = jObject.getJSONObject("data");
                            PreferenceManager . setUniqId(jDataObj.optString("unique_id"));
                            Log.e("uniqid", jDataObj.optString("unique_id"));

                            if (jDataObj.has("game_data")) {
                                JSONObject jGameObj = jDataObj.getJSONObject("game_data");
                                Log . e ( "OnlineData1" , "Login First 111 : " + jGameObj ) ;
                                // optLong and optInt return 0 for a missing key, so absent fields
                                // reset the stored values to zero rather than failing.
                                PreferenceManager . setChips(jGameObj.optLong("Chips"));
                                // Partnership and solo stats are rebuilt as JSON strings keyed by
                                // AppData's key constants and then stored whole.
                                JSONObject statsObj=new JSONObject();
                                // A failure while building the stats only skips the remaining
                                // stats; the user name and quest counters below are still stored.
                                try {
                                    statsObj.put("played", jGameObj.optInt("GamePlayed"));
                                    statsObj.put(AppData . wonKey, jGameObj.optInt("Gamewon"));
                                    statsObj.put(AppData . nillKey, jGameObj.optInt("GameNill"));
                                    statsObj.put(AppData . nillSuccessKey, jGameObj.optInt("GameNillSuccess"));
                                    statsObj.put(AppData . blindNillSuccessKey, jGameObj.optInt("GameBlindNillSuccessRate"));
                                    statsObj.put(AppData . successRateKey, jGameObj.optInt("GameSuccessRate"));
                                    statsObj.put(AppData . blindNillKey, jGameObj.optInt("GameBlindNill"));
                                    PreferenceManager . setGamePlayPartnership(jGameObj.optInt("GamePlayed"));
                                    PreferenceManager . setPartnershipData( statsObj . toString () ) ;
                                    JSONObject statsObj1=new JSONObject();
                                    statsObj1.put ("played" , jGameObj . optInt ( "GameSoloPlayed" ) ) ;
                                    statsObj1.put ( AppData . wonKey ,  jGameObj . optInt ( "GameSolowon" ) ) ;
                                    statsObj1.put ( AppData . nillKey ,  jGameObj . optInt ( "GameSoloNill" ) ) ;
                                    statsObj1.put ( AppData . nillSuccessKey , jGameObj . optInt ( "GameSoloNillSuccess" ) ) ;
                                    statsObj1.put ( AppData . successRateKey ,  jGameObj . optInt ( "GameSoloSuccessRate" ) ) ;
                                    PreferenceManager . setGamePlaySolo(jGameObj.optInt("GameSoloPLayed"));
                                    PreferenceManager . setSoloData( statsObj1 . toString ( ) ) ;
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                // A missing user name falls back to "Guest".
                                PreferenceManager . setUserName(jGameObj.optString("USERNAME","Guest")) ;
                                PreferenceManager . setQuestPartnershipClaimLife( jGameObj . optInt ( "PartnerShipCountLife" ) ) ;
                                PreferenceManager . setQuestSoloClaimLife( jGameObj . optInt ( "SoloCountLife" ) ) ;
                                PreferenceManager . setQuestBlindnillClaimLife( jGameObj . optInt ( "BlindNillSuccessCountLife" ) ) ;
                                PreferenceManager . setQuestWhizClaimLife( jGameObj . optInt ( "WhizCountLife" ) ) ;
                                PreferenceManager . setQuestSuicideClaimLife( jGameObj . optInt ( "SuicideCountLife" ) ) ;
                                PreferenceManager . setQuestMirrorClaimLife( jGameObj . optInt ( "MirrorCountLife" ) ) ;
                                PreferenceManager . setPartnershipWon( jGameObj . optInt ( "PartnerShipWonCount" ) ) ;
                                PreferenceManager . setSoloWon( jGameObj . optInt ( "SoloWonCount" ) ) ;
                                PreferenceManager . setBlindnillWon( jGameObj . optInt ( "BlindNillSuccessWonCount" ) ) ;
                                PreferenceManager . setWhizWon( jGameObj . optInt ( "WhizWonCount" ) ) ;
                                PreferenceManager . setSuicideWon( jGameObj . optInt ( "SuicideWonCount" ) ) ;
                                PreferenceManager . setMirrorWon( jGameObj . optInt ( "MirrorWonCount" ) ) ;
                            }
                            else
                            {
                                // Without game_data, chips come from data itself. getLong throws
                                // when the key is missing, which sends control to the catch and
                                // the delayed open.
                                PreferenceManager . setChips(jDataObj.getLong("Chips"));
                            }
                        }
                        // The network round trip has already taken time, so a parsed reply opens
                        // Dashboard without the extra delay. Any exception during parsing opens it
                        // with the smooth delay instead.
                        openDashboard ( false ) ;
                    } catch (Exception e) {
                        e . printStackTrace (  ) ;
                        openDashboard ( true  ) ;
                    }
                } ) ;
            }
            else
                openDashboard ( true  ) ;
        }
        else
        {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity ( new Intent ( this , Dashboard . class  ) ) ;
                finish (  ) ;
            }, 500);
        }
        Calendar c = Calendar . getInstance (); // current date
        int thisDay = c . get ( Calendar . DAY_OF_YEAR ) ;
        // The current time is saved before c is reset to the last reset time below, because that
        // reset overwrites it.
        long timeStamp = c . getTimeInMillis (  ) ;
        long lastReset = PreferenceManager . getDateChange() ;
        c . setTimeInMillis ( lastReset ) ;
        int prevDay = c . get ( Calendar.DAY_OF_YEAR ) ;
        // A stored value of 0 means no reset has happened yet. Otherwise, only the day of year is
        // compared: a last reset on day 120 followed by a launch on day 121 clears the counter,
        // while two launches on day 120 do not.
        if ( lastReset == 0 || prevDay != thisDay   )
        {
            PreferenceManager . setDailyCounter(  0  ) ; // this method will be called when next day starts
            PreferenceManager . setDateChange(  timeStamp  ) ;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed(){

    }
}
