/*
 * Runs the settings screen: its toggles read and write flags through PreferenceManager, and a set
 * of image views act as buttons for rating, sharing, feedback, help and closing. onCreate inflates
 * the layout with data binding, gets the AppData helper and the SoundManager, shows or hides three
 * views based on the stored redistribute setting, attaches one shared touch listener, and copies
 * the stored flags onto the toggles. The touch listener animates each press and, on a release
 * inside the view, posts onButtonClick. onButtonClick throttles repeat taps through isClickTooFast
 * and then starts an intent. Toggle changes are handled in onCheckedChanged, which checks the
 * device ringer mode before it allows sound, music or vibration.
 */
package com.welritia.spades_offline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.BasePlayersBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CheckedChangeCallback;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;

import java.net.URLEncoder;

public  class  SettingScreen  extends  BaseAdActivity  implements  CheckedChangeCallback {

    private   static  final  String  TAG          =  SettingScreen.class.getSimpleName( ) ;

    // ------------------------  GLOBAL FIELD ---------------------------------- \\

    @SuppressLint("StaticFieldLeak")
    private AppData           helper ;
    private SoundManager      sounds ;

    boolean pressed;
    /**
     * The pressed view's rectangle in its parent's coordinates, captured on ACTION_DOWN and
     * compared against every later ACTION_MOVE.
     */
    Rect pressedBounds;
    /**
     * Reset on each ACTION_DOWN and set by a move outside the view or by ACTION_CANCEL; on
     * ACTION_UP it decides whether the click is posted.
     */
    boolean cancelled=false;

    private UiStrings viewModel = UiStrings.getInstance() ;
    /**
     * lastClickTime is wall-clock milliseconds of the last accepted click, used by isClickTooFast.
     * lastTouchTime is the elapsedRealtime of the last release, used by the one-second gate in the
     * touch listener; the two use different clocks and must not be compared.
     */
    private long lastClickTime = 0 , lastTouchTime = 0;

    // press animation; the click fires after release unless the touch left the view
    private View.OnTouchListener touchListener = new  View.OnTouchListener( ) {

        @ Override
        public boolean onTouch (View v, MotionEvent event) {

            long SystemClockTime = SystemClock.elapsedRealtime();
            // Within 1000 ms of the last release, every event is ignored, including a new
            // ACTION_DOWN. For example, after a release at 5000 ms a touch at 5600 ms gets no
            // animation and no click; one at 6100 ms proceeds.
            if(SystemClockTime - lastTouchTime < 1000){
                return false;
            }
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                cancelled=false;
                pressed=true;
                helper.animateClick(v);
                // getLeft/getTop/getRight/getBottom are relative to the parent, so the bounds are
                // stored in parent coordinates to match the converted point tested on ACTION_MOVE.
                pressedBounds = new Rect(v.getLeft(),v.getTop(),v.getRight(),v.getBottom());
            }
            else if(event.getAction() == MotionEvent.ACTION_UP)
            {
                helper.animateTouchCancel(v);
                pressed=false;
                // The release time is recorded even when the press was cancelled, so the
                // one-second gate follows any release.
                lastTouchTime= SystemClock.elapsedRealtime();
                if(cancelled)
                {
                    //nothing happens if it is cancelled due to events

                    DebugLog.logDebug("Cancelled.......!");

                }
                else
                {
                    // control transfer to its onClick event
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The click runs helper.animDuration ms after release, on the main
                            // thread, so the release animation can play first.
                            onButtonClick(v);
                        }
                    },helper.animDuration);
                }
            }
            else if(event.getAction()== MotionEvent.ACTION_MOVE)
            {
                if(!cancelled)
                {
                    // event.getX/getY are local to the view, so adding the view's left and top
                    // converts them to parent coordinates. For a view spanning 100..300
                    // horizontally and 200..260 vertically, a local touch at (250, 10) becomes
                    // (350, 210), which lies outside, so the press is cancelled once and the
                    // release animation plays.
                    if(pressedBounds!=null && !pressedBounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY()))
                    {
                        cancelled=true;
                        DebugLog.logDebug("111 Outside the view........!");
                        helper.animateTouchCancel(v);
                    }
                }
            }
            else if(event.getAction()== MotionEvent.ACTION_CANCEL)
            {
                // A system-cancelled gesture is treated like a drag out: the following ACTION_UP,
                // if one arrives, posts no click.
                cancelled=true;
                DebugLog.logDebug("111 Outside the view........!");
                helper.animateTouchCancel(v);
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after this listener.
            return false;
        }
    } ;

    /**
     * Runs after the release delay and dispatches on the view id. Ids that match no case do
     * nothing beyond the press animation. Most cases play the click sound before the throttle
     * check, so a rejected rapid tap still makes a sound but launches nothing.
     */
    private void onButtonClick(View theButton) {

        switch (theButton.getId( ) ) {

            case  R . id . fb_like_btn :
                sounds.playButtonClick( ) ;
                if (  isClickTooFast (  )  ){ return ; }
                DebugLog . logDebug (  ">>>>>>   setting screen clicked"  ) ;
                try {
                    // Any failure to open the page, such as having no handler for the view intent,
                    // is only printed, and the screen stays as it is.
                    Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/ExampleStudio/"));
                    startActivity(intent);
                } catch ( Exception e ) {
                    e . printStackTrace (  ) ;
                }
                break ;

            case  R . id . rateus :
                sounds.playButtonClick( ) ;
                if (  isClickTooFast (  )  ){ return ; }
                try {
                    // The store-app URI is tried first. If starting it throws, the catch opens the
                    // same listing over HTTP; that second startActivity has no catch of its own.
                    Uri url = Uri . parse ( "market://details?id=" + "com.example.SpadesOffline"  );
                    Intent intent = new Intent (  Intent . ACTION_VIEW , url  ) ;
                    startActivity ( intent ) ;
                } catch ( Exception e ) {
                    Intent intent= new Intent ( Intent . ACTION_VIEW , Uri . parse (  "http://play.google.com/store/apps/details?id=" + "com.example.SpadesOffline"  )  );
                    startActivity (  intent  ) ;
                }
                break;

            case  R . id . btn_close :
                sounds.playButtonClick( ) ;
                if (  isClickTooFast (  )  ){ return ; }
                finish ();
                break ;

            // This case plays no click sound, unlike the others, and opens the help activity on
            // top of this screen.
            case  R . id . howtplay_img :
                if (  isClickTooFast (  )  ){ return ; }
                  Intent intentHelp = new Intent(getApplication() , Activity_Help.class );
                  startActivity (  intentHelp  ) ;
                break;

            case  R . id . feedback_img :
                sounds.playButtonClick( ) ;
                if (  isClickTooFast (  )  ){ return ; }
                // sendFeedbackEmail handles the missing-mail-app case itself; this catch covers
                // any other exception it lets through.
                try{ sendFeedbackEmail ( ) ; } catch ( Exception e ) {	e.printStackTrace();}
                break;

            case  R . id . setting_twitter :
                sounds.playButtonClick( ) ;
                if (  isClickTooFast (  )  ){ return ; }
                DebugLog . logDebug (  ">>>>>>   setting screen clicked"  ) ;
                try{
                    shareToTwitter( SettingScreen.this, "https://play.google.com/store/apps/details?id=com.example.SpadesOffline" );
                } catch ( Exception e ) {
                    e . printStackTrace (  ) ;
                }
                break;

            case  R . id . setting_whatsup :
                sounds.playButtonClick( ) ;
                if (  isClickTooFast (  )  ){ return ; }
                DebugLog . logDebug (  ">>>>>>   setting screen clicked"  ) ;
                try{
                    shareToWhatsapp( SettingScreen.this, "https://play.google.com/store/apps/details?id=com.example.SpadesOffline" );
                } catch ( Exception e ) {
                    e . printStackTrace (  ) ;
                }
                break;

            case  R . id . share:
                sounds.playButtonClick( ) ;
                if (  isClickTooFast (  )  ){ return ; }
               try{
                // Wrapping the send intent in a chooser lets the user pick any app that accepts
                // plain text.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, "Join me on World's First Classic Spade Offline https://play.google.com/store/apps/details?id=com.example.SpadesOffline");
                i.setType("text/plain");
                startActivity(Intent.createChooser(i, "Send to"));
                } catch ( Exception e ) {
                    e . printStackTrace (  ) ;
                }
                break;
        }
    }

    /**
     * Copies stored preferences onto the six toggles. It needs binding to be set, so onCreate
     * calls it after setContentView.
     */
    private  void  syncToggles( ) {
        binding . infoCheck . setChecked (PreferenceManager . isSound() ) ;
        binding . musicCheck . setChecked(PreferenceManager . isMusic() ) ;
        binding . lockCheck . setChecked (PreferenceManager . isVibrate() ) ;
        binding . chatCheck . setChecked(PreferenceManager . isPushNoti() ) ;
        // These two toggles show the inverse of their stored flag, so a toggle is checked when the
        // flag is false. The spinwheel and card-distribution cases in onCheckedChanged likewise
        // store the inverse of isChecked.
        if (PreferenceManager . isMagicSpinShow()!=true){
            binding . ringCheck . setChecked(true ) ;
        }
        else {
            binding . ringCheck . setChecked(false ) ;
        }
        if (PreferenceManager . isCardDistribute()!=true){
            binding . soundCheck . setChecked(true ) ;
        }
        else {
            binding . soundCheck . setChecked(false ) ;
        }
    }

    /**
     * Returns the installed package's enabled flag. A package that is not found makes
     * getPackageInfo throw; that exception is caught and false is returned.
     */
    public static boolean isAppInstalled( Context context, String packageName ) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo( packageName, PackageManager.GET_META_DATA);
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            return ai.enabled;
        }
        catch( Exception e ) {
            e . printStackTrace (  ) ;
        }
        return false;
    }


    // double click event
    private boolean isClickTooFast (  ) {
        // A tap is accepted only when more than 500 ms have passed since the last accepted tap,
        // and only accepted taps move lastClickTime. For example, with acceptance at 1000 ms, a
        // tap at 1300 ms (diff 300) is rejected, and one at 1600 ms (diff 600) is accepted. The
        // first tap always passes, because lastClickTime starts at 0.
        boolean clickTooFast = false;
        long diff = System.currentTimeMillis() - lastClickTime;
        if (diff > 500) {
            lastClickTime = System.currentTimeMillis() ;
        }
        else{
            clickTooFast = true;
        }
        return clickTooFast ;
    }


    /**
     * Opens a mail-compose intent whose subject carries helper.versionName. If no app handles the
     * send-to intent, the user sees an alert instead of a crash.
     */
    private void sendFeedbackEmail() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        try {
            // Uri.encode percent-encodes the subject, so spaces and parentheses in the version
            // text stay valid inside the mailto query.
            String uriText =
                    "mailto:support@studio.example" +
                            "?cc=" +
                            "&subject=" + Uri.encode ("Spades Offline Feedback(Android V" + helper . versionName  + ") ") +
                            "&body=" + Uri.encode("");
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto","info@partner.example", null));
            emailIntent.setData(Uri.parse(uriText) ) ;
            startActivity ( emailIntent ) ;
        }
        catch ( ActivityNotFoundException e )
        {
            e . printStackTrace ( ) ;
            helper.showAlertDialog( SettingScreen.this,"Alert", "Oops, There Is Something Problem.", "OK", "", "", true, false, false, false,0);
        }
    }

    private  void  bindTouchListeners (  )
    {
        // The button actions run only through touchListener, which posts onButtonClick, so a view
        // that is not registered here animates nothing and launches nothing.
        binding . playerAvatar . setOnTouchListener(touchListener ) ;
        binding . dealerIcon . setOnTouchListener(touchListener ) ;
        binding . frameIcon . setOnTouchListener(touchListener ) ;
        binding . avatarFrame . setOnTouchListener(touchListener ) ;
        binding . tableImage . setOnTouchListener(touchListener ) ;
        binding . tableIcon . setOnTouchListener(touchListener ) ;
        binding . infoIcon . setOnTouchListener(touchListener ) ;
        binding . closeIcon . setOnTouchListener(touchListener ) ;
    }

    /**
     * Shares shareBody through the package-restricted send intent when that app is installed, and
     * otherwise through a web compose URL. FLAG_ACTIVITY_NEW_TASK lets startActivity work even
     * when context is not an Activity.
     */
    public void  shareToTwitter( Context context, String shareBody  ) {
        Intent sharingIntent = new Intent( Intent.ACTION_SEND);
        try{
            if (isAppInstalled( context, "com.twitter.android") ){
                // The type is set to "text/plain" here and again below, so the intent goes
                // out typed as text/plain.
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setPackage("com.twitter.android");
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(sharingIntent);
            }else{
                // URLEncoder form-encodes the text, so for example "a b:c" becomes "a+b%3Ac". Its
                // checked encoding exception is one reason the whole body sits inside a try.
                Intent mIntent = new Intent( Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse( "https://twitter.com/intent/tweet?text=" + URLEncoder.encode( shareBody, "UTF-8")));
                mIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(mIntent);
                } catch ( Exception e) {
                    helper.showAlertDialog( SettingScreen.this,"Alert", "Opps, Ther Is Something Problem.\nTry Agian Later.", "OK", "", "", true, false, false, false,0);
                }
            }
        }catch (Exception e){
            // Reached when the package-restricted send fails, for example when no activity in that
            // package accepts it. The web compose URL is tried as a fallback, and an alert is
            // shown if that fails too.
            Intent mIntent = new Intent( Intent.ACTION_VIEW);
            try {
                mIntent.setData(Uri.parse( "https://twitter.com/intent/tweet?text=" + URLEncoder.encode( shareBody, "UTF-8")));
                mIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } catch ( Exception ec) {
                helper.showAlertDialog( SettingScreen.this,"Alert", "Opps, Ther Is Something Problem.\nTry Agian Later.", "OK", "", "", true, false, false, false,0);
            }
        }
    }

    /**
     * Assigned in onCreate by DataBindingUtil. syncToggles, bindTouchListeners and the
     * onCheckedChanged cases all dereference it, so they must run only after onCreate.
     */
    BasePlayersBinding binding ;

    /**
     * helper is assigned before the listeners are bound, because touchListener calls helper on
     * every press. sounds is assigned before any click can be posted.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState) ;
        binding= DataBindingUtil . setContentView (this, R . layout . settings_1 ) ;
        helper=AppData . getInstanceWithContext(this ) ;
        // A nonzero stored value shows the redistribute row (icon, toggle and label); zero removes
        // it from the layout with GONE.
        if (PreferenceManager . getShowRedistribute() !=0){
            binding . coinIcon.setVisibility(View .VISIBLE);
            binding . soundCheck.setVisibility(View .VISIBLE);
            binding . nameText.setVisibility(View .VISIBLE);

        }
        else {
            binding . coinIcon.setVisibility(View .GONE);
            binding . soundCheck.setVisibility(View .GONE);
            binding . nameText.setVisibility(View .GONE);
        }

        bindTouchListeners (  ) ;

        sounds = SoundManager.getInstance( this);

        syncToggles (  ) ;

        sounds . playScreenOpen  (  )  ;
        // Hands the UiStrings singleton and this activity to the layout as binding variables.
        binding . setScaleHelper ( viewModel ) ;
        binding . setTableState( this ) ;
    }


    protected void onResume(){
        super.onResume( ) ;
    }

    public void  shareToWhatsapp( Context context, String sharebody ) {


        // The send intent is restricted to the messaging app's package and started for a result
        // with request code 111. Because context is cast to Activity, callers must pass an
        // Activity.
        if(isAppInstalled( context, "com.whatsapp" )){
            Intent whatsappIntent = new Intent( Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra( Intent.EXTRA_TEXT, sharebody);
            ((Activity)context).startActivityForResult(whatsappIntent, 111);
        }
        else{
            helper.showAlertDialog( SettingScreen.this,"Alert", "Whatsapp have not been installed.", "OK", "", "", true, false, false, false,0);
        }


    }

    /**
     * Handles toggle changes. The sound, music and vibrate cases ignore isChecked and flip the
     * stored flag themselves, setting the toggle background to match. The other three cases derive
     * the stored value from isChecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        Log . i ( TAG , "onSettingCheckChanged: " + isChecked ) ;

        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        switch ( buttonView . getId (  )  ) {

            case  R . id . sound_btn_img :

                // Sound can be turned on only in normal ringer mode. Otherwise the flag is forced
                // to false and an alert is shown. For example, with normal mode and sound stored
                // as true, the flag becomes false and the background shows btn_off.
                if ( audioManager.getRingerMode () == AudioManager.RINGER_MODE_NORMAL  ){

                    Log.e("CHECKING_MODE_normal", "   Ring is on normal  ");
                    sounds.playButtonClick();
                    binding .  infoCheck.setBackgroundResource(R .  drawable.btn_on);
                    // The background is first set to btn_on and then replaced with btn_off when
                    // the flag flips from true to false, so it always ends matching the new stored
                    // value.
                    if ( PreferenceManager . isSound()==true ){

                        binding . infoCheck.setBackgroundResource(R .  drawable.btn_off);
                        PreferenceManager . setSound(  false );
                    }else {
                        PreferenceManager . setSound(  true );
                    }
                }else{
                    Log.e("CHECKING_MODE_normal", "   Ring is off normal  ");
                    PreferenceManager . setSound(  false );
                    binding . infoCheck.setBackgroundResource(R .  drawable.btn_off);
                    helper.showAlertDialog( SettingScreen.this,"Alert", "Please Enable Sound From Device Setting", "OK", "", "", true, false, false, false,0);
                }
                break ;

            case  R . id . music_btn_img :
                if ( audioManager.getRingerMode () == AudioManager.RINGER_MODE_NORMAL  ){

                    Log.e("CHECKING_MODE_normal", "   Ring is on normal  ");
                    sounds.playButtonClick();
                    binding . musicCheck.setBackgroundResource(R .  drawable.btn_on);
                    if ( PreferenceManager . isMusic()==true ){
                        binding . musicCheck.setBackgroundResource(R .  drawable.btn_off);
                        PreferenceManager . setMusic(  false );
                    }else {
                        PreferenceManager . setMusic(  true );
                    }
                }else{
                    Log.e("CHECKING_MODE_normal", "   Ring is off normal  ");
                    PreferenceManager . setMusic(  false );
                    binding . musicCheck.setBackgroundResource(R .  drawable.btn_off);
                    helper.showAlertDialog( SettingScreen.this,"Alert", "Please Enable Music From Device Setting", "OK", "", "", true, false, false, false,0);
                }
                break ;

            case  R . id . vibrate_btn_img:
            {
                // Vibration is blocked only in silent mode, so both normal and vibrate ringer
                // modes allow the toggle.
                if ( audioManager.getRingerMode () == AudioManager.RINGER_MODE_SILENT  ){

                    Log.e("CHECKING_MODE", "   Ring is on vibrat  ");
                    PreferenceManager . setVibrate(  false );
                    binding . lockCheck.setBackgroundResource(R .  drawable.btn_off);
                    helper.showAlertDialog( SettingScreen.this,"Alert", "Please Enable Vibrate From Device Setting", "OK", "", "", true, false, false, false,0);

                }else{
                    Log.e("CHECKING_MODE", "   Ring is off vibrat  ");
                    sounds.playButtonClick();
                    binding . lockCheck.setBackgroundResource(R .  drawable.btn_on);
                    if ( PreferenceManager . isVibrate()==true ){

                        binding . lockCheck.setBackgroundResource(R .  drawable.btn_off);
                        PreferenceManager . setVibrate(  false );
                    }else {
                        PreferenceManager . setVibrate(  true );
                    }
                }
            }
            break ;
            case  R . id . notification_btn_img :
                sounds.playButtonClick( ) ;
                // Notifications store isChecked directly, unlike the inverted card-distribution
                // and spinwheel toggles below.
                PreferenceManager . setPushNoti( isChecked ) ;
                break ;

            case  R . id . carddisstribution_btn_img :
                sounds.playButtonClick( ) ;
                if (isChecked){
                    PreferenceManager . setCardDistribute(false ) ;
                }
                else {
                    PreferenceManager . setCardDistribute(true ) ;

                }
                break ;

            case  R . id . spinwheel_btn_img :
                sounds.playButtonClick( ) ;
                if (isChecked){
                    PreferenceManager . setMagicSpinShow(false ) ;
                }
                else {
                    PreferenceManager . setMagicSpinShow(true ) ;

                }
                break ;
        }
    }

    @Override
    public void onBackPressed(){
        // back navigation is disabled on this screen
    }
}
