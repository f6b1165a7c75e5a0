package com.welritia.spades_offline.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.PartnershipWinnerModel;
import com.welritia.spades_offline.ads.InterstitialAdListener;
import com.welritia.spades_offline.ads.InterstitialAds;
import com.welritia.spades_offline.modelclass.VipStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shared game state and helpers: constants, remote-config values, ad unit ids and flags, the bot
 * roster, dialogs, press animations, chip animations and the stats bookkeeping. One instance for
 * the whole process; getInstance works before any Context exists (the Application's static
 * initialiser calls it).
 */
public class AppData {

    private static AppData instance;
    /** The context given to the last getInstanceWithContext call (the screen on top). */
    private Context context;
    private LoaderDialog loaderDialog;
    private final Random random = new Random();

    public static AppData getInstance() {
        if (instance == null) {
            instance = new AppData();
        }
        return instance;
    }

    public static AppData getInstanceWithContext(Context context) {
        AppData appData = getInstance();
        appData.context = context;
        return appData;
    }

    // --- Keys and labels ---

    /** Intent extra: open AchievementScreen on the daily-quest tab. */
    public static String questKey = "quest";
    /** Keys of the stats JSON kept in PARTNERSHIPDATA / SOLODATA ("played" and "nill_won" are literals). */
    public static String wonKey = "won";
    public static String nillKey = "nill_played";
    public static String nillSuccessKey = "nill_success_rate";
    public static String blindNillKey = "blind_nill_played";
    public static String BLD_NIL_WON = "blind_nill_won";
    public static String blindNillSuccessKey = "blind_nill_success_rate";
    public static String successRateKey = "success_rate";
    /** Analytics event categories. */
    public static String questLabel = "Quest";
    public static String achievementLabel = "Achievement";
    public static String dailyBonusLabel = "Daily_Bonus";
    public static String magicBoxLabel = "Magic_Box";
    public static String marketingBannerLabel = "Marketing_Banner";
    public static String watchVideoLabel = "Watch_Video";
    public static String rateUsTitle = "Rate_Us";
    /** Emoji sets of VipStore.Emoji. */
    public String gsKey = "gs";
    public String hlKey = "hl";
    public String hwKey = "hw";

    // --- Ad unit ids (the SDK's test units until remote config "google_ads_details" replaces them) ---

    public static String interstitialAdId = "ca-app-pub-3940256099942544/1033173712";
    public static String rewardVideoAdId = "ca-app-pub-3940256099942544/5224354917";
    public static String nativeAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String appOpenAdId = "ca-app-pub-3940256099942544/9257395921";
    public static InterstitialAds interstitialAds;

    // --- Rewarded video: which screen asked for the video Dashboard is about to show ---

    public static boolean isRewarded, isCardVideo, isProfileVideo, isMagicWinnerVideo, isMagicSoloVideo,
            isMagicResultVideo, isMagicDashVideo, is2xVideo, isMagicBonusVideo, isWinnerVideo,
            isDailyBonusVideo, isChipsClaimVideo;
    /** True while a full-screen ad is on screen (music stays paused). */
    public static boolean isAdLoaded;

    // --- Remote config ---

    public static int maxRewardCount = 500;
    public static int backToLobbyAdsProb, probabilityLimitA, probabilityLimitC, probabilityLimitD, refreshCount;
    /** Winning target and losing limit of the current game's points (from the "point" extra, e.g. "-150/100"). */
    public static int probabilityMax, probabilityMin;
    public static int halloweenFlag, christmasFlag, newYearFlag;
    public static String chipsStoreData = "";
    public static JSONArray cachedArray, spinWheelValues, dailyBonusChips, rewardArray;
    public boolean resultWatchVideo, magicBoxVideo, dailyBonusVideo, dashboardWatchVideo;
    public JSONArray goodDistArr, badDistArr, goodDistTrigger, badDistTrigger, dailyQuestArray, achievementArray;
    /** Config JSON {"game":{"banner":[...],"moreGames":[...]}}; empty while none is known. */
    public static String statusText = "";

    // --- Screen metrics (the layouts are designed for 1280 x 720) ---

    public static int screenWidthPx, screenHeightPx;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidthPx = Math.max(metrics.widthPixels, metrics.heightPixels);
        screenHeightPx = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    // --- Timers, flags and session state ---

    public static boolean bonusTimerActive, bonusCountdownDone;
    public static long bonusTimeLeft;
    public static boolean showMagicBoxOnResume, isSpinPending, chipsCollected, exitedFromGame;
    public static boolean timerArmed, timerCancelled;
    public static int backToLobbyCounter, gameRoundCount;
    public static long startupTime;
    public static boolean startupHandled, startupShown;
    /** Score rows of the rounds of the current game. */
    public static ArrayList<PartnershipWinnerModel> tasks = new ArrayList<>();
    /** Recent results, "W" or "L". */
    public static ArrayList<String> recentResults = new ArrayList<>();

    public AnalyticsTracker analyticsTracker;
    public String deviceId, versionName;
    public int versionCode;
    public int currentDate, currentMonth, currentYear, currentDay, dbCollectCount;
    public long chips;
    public int adCounter;

    // --- Press animations and dialogs ---

    /** Length of the press animation; click actions run after it. */
    public long animDuration = 150;
    public long lastClickTime;
    /** The press on a dialog button left the button (util.DialogTouchListener / RateDialogTouchListener). */
    public boolean dialogPressCancelled;
    public Rect bounds;
    /** The dialog built by showAlertDialog. */
    public Dialog alertDialog;
    /** The dialog built by showRateUsDialog. */
    public Dialog rateUsDialog;

    // --- Bots and VIP store ---

    public int[] avatarResIds = {R.drawable.help_avatar1, R.drawable.help_avatar2, R.drawable.help_avatar3,
            R.drawable.help_avatar4, R.drawable.help_avatar5, R.drawable.help_avatar6, R.drawable.help_avatar7,
            R.drawable.help_avatar8, R.drawable.help_avatar9, R.drawable.help_avatar10, R.drawable.help_avatar11,
            R.drawable.help_avatar12, R.drawable.help_avatar13, R.drawable.help_avatar14, R.drawable.help_avatar15,
            R.drawable.help_avatar16, R.drawable.help_avatar17, R.drawable.help_avatar18, R.drawable.help_avatar19,
            R.drawable.help_avatar20, R.drawable.help_avatar21, R.drawable.help_avatar22, R.drawable.help_avatar23,
            R.drawable.help_avatar24, R.drawable.help_avatar25, R.drawable.help_avatar26, R.drawable.help_avatar27,
            R.drawable.help_avatar28};
    /** Bot names parallel to avatarResIds: gender ("f" / "m"), "_", display name. */
    public String[] avatarNames = {"m_Jack", "f_Emma", "m_Oliver", "f_Sophia", "m_Liam", "f_Mia", "m_Noah",
            "f_Ava", "m_Lucas", "f_Chloe", "m_Ethan", "f_Grace", "m_Mason", "f_Lily", "m_Logan", "f_Zoe",
            "m_Ryan", "f_Ella", "m_Henry", "f_Ruby", "m_Leo", "f_Nora", "m_Owen", "f_Ivy", "m_Caleb", "f_Lucy",
            "m_Dylan", "f_Hazel"};
    public VipStore vipStore;
    public String avatarBaseUrl = "";
    public List<String> maleAvatars = new ArrayList<>();
    public List<String> femaleAvatars = new ArrayList<>();
    /** VIP avatar URLs the bots got for the current game ("" = plain avatar). */
    public String vipLeftAvatarUrl = "", vipTopAvatarUrl = "", vipRightAvatarUrl = "";
    /** VIP badge URL slots of the bots, cleared with the avatar URLs. */
    public String scaleHeightF = "", nextProbability = "", takeProbability = "";

    private static final InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        @Override
        public void onRewarded() {
        }

        @Override
        public void onAdFailedToShow() {
        }

        @Override
        public void onAdLoaded() {
            DebugLog.logDebug("AppData interstitial loaded");
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdFailedToLoad(int code) {
        }

        @Override
        public void onAdImpression() {
        }

        @Override
        public void onRewardedAdClosed() {
        }

        @Override
        public void onAdMessage(String placement) {
            DebugLog.logDebug("AppData interstitial shown at " + placement);
        }
    };

    // --- Analytics ---

    public void logFirebaseEvent(String category, String action) {
        AnalyticsTracker tracker = analyticsTracker;
        if (tracker == null && context != null) {
            tracker = AnalyticsTracker.getInstance(context);
        }
        if (tracker == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("action", action);
        String eventName = String.valueOf(category).replaceAll("[^A-Za-z0-9_]", "_");
        tracker.logEvent(params, eventName.length() > 40 ? eventName.substring(0, 40) : eventName);
    }

    // --- Ads ---

    public static void initInterstitialAd(Activity activity) {
        interstitialAds = new InterstitialAds(activity, interstitialListener);
    }

    public void showInterstitial(Activity activity) {
        if (interstitialAds != null) {
            interstitialAds.activity = activity;
            interstitialAds.showInterstitial(activity.getClass().getSimpleName());
        }
    }

    public void showInterstitialWithListener(String placement, InterstitialAds.InterstitialListener listener) {
        if (interstitialAds != null) {
            if (PreferenceManager.currentActivity != null) {
                interstitialAds.activity = PreferenceManager.currentActivity;
            }
            interstitialAds.showInterstitialWithListener(placement, listener);
        }
    }

    /** 0 while no full-screen ad is on screen, so a rewarded video may be shown. */
    public int getVideoWatchCount() {
        return isAdLoaded ? 1 : 0;
    }

    /** 0 = ads allowed (remove-ads not bought). */
    public int getAdFreeState() {
        return PreferenceManager.getQuestRemoveAds();
    }

    /** Returns probability when a roll of 0..99 falls below it, else -1. */
    public int analytics(int probability) {
        return random.nextInt(100) < probability ? probability : -1;
    }

    /** 0 when the ad shown on return to the lobby is due (remote app_open_ads_prob, in tenths). */
    public int nextTeamProbability() {
        return random.nextInt(10) < probabilityLimitA ? 0 : 1;
    }

    /** 0 when a bot sends a VIP emoji (remote emoji_prob, in tenths). */
    public int getEmojiMode() {
        return random.nextInt(10) < probabilityLimitD ? 0 : 1;
    }

    // --- Server ---

    /** The /vipstore body is plain JSON in the server's protocol; it is handed on as it came. */
    public String decodeResponse(String response, boolean isJson) {
        return response;
    }

    // --- Screen scaling ---

    public void computeScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidthPx = Math.max(metrics.widthPixels, metrics.heightPixels);
        screenHeightPx = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public int scaleWidth(int designPx) {
        return designPx * screenWidthPx / 1280;
    }

    public int scaleHeight(int designPx) {
        return designPx * screenHeightPx / 720;
    }

    public void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    // --- Animations ---

    public void animateClick(View view) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(animDuration).start();
    }

    public void animateTouchCancel(View view) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(animDuration).start();
    }

    public void animateWinPulse(View view) {
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(500);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }

    public void showWithBounce(View view) {
        view.setVisibility(View.VISIBLE);
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
    }

    /** Cubic Bezier coordinate at t (0..1) of the control values p0..p3. */
    public float bezier(float p0, float p1, float p2, float p3, float t) {
        float u = 1 - t;
        return u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3;
    }

    /** Credits amount to the stored chips and counts the label up to the new total. */
    public void animateChipsIncrease(TextView view, long amount) {
        long from = PreferenceManager.getChips();
        long to = from + amount;
        PreferenceManager.setChips(to);
        animateChipsText(view, from, to);
    }

    /** Debits amount from the stored chips (the stake of a game) and counts the label down. */
    public void animateChipsDecrease(TextView view, long amount) {
        long from = PreferenceManager.getChips();
        long to = from - amount;
        PreferenceManager.setChips(to);
        animateChipsText(view, from, to);
    }

    private void animateChipsText(TextView view, long from, long to) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> view.setText(PreferenceManager.formatChips(
                from + (long) ((to - from) * (float) animation.getAnimatedValue()))));
        animator.start();
    }

    // --- Dialogs ---

    /** Shows a dialog without letting it pull the activity out of immersive full screen. */
    public static void displayDialog(Dialog dialog, Context context) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        dialog.show();
        if (window != null) {
            if (context instanceof Activity) {
                window.getDecorView().setSystemUiVisibility(((Activity) context).getWindow().getDecorView().getSystemUiVisibility());
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /** Full-screen, transparent window for the loader dialog. */
    public static void applyWindowFlags(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * One to three buttons and an optional close button; the first button runs actionType
     * (1 finish, 2 open the chip store, 3 open it and finish), the others only close.
     */
    public void showAlertDialog(Activity activity, String title, String message, String firstText, String secondText,
                                String thirdText, boolean showFirst, boolean showSecond, boolean showThird,
                                boolean showClose, int actionType) {
        alertDialog = new Dialog(activity, R.style.Theme_Transparent);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_dialog1);
        alertDialog.setCancelable(false);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }
        MagicTextView titleText = alertDialog.findViewById(R.id.title);
        MagicTextView messageText = alertDialog.findViewById(R.id.message);
        MagicTextView first = alertDialog.findViewById(R.id.button1);
        MagicTextView second = alertDialog.findViewById(R.id.button2);
        MagicTextView third = alertDialog.findViewById(R.id.button3);
        Button close = alertDialog.findViewById(R.id.close);
        titleText.setText(title);
        messageText.setText(message);
        first.setText(firstText);
        second.setText(secondText);
        third.setText(thirdText);
        setVisibility(showFirst ? View.VISIBLE : View.GONE, first);
        setVisibility(showSecond ? View.VISIBLE : View.GONE, second);
        setVisibility(showThird ? View.VISIBLE : View.GONE, third);
        setVisibility(showClose ? View.VISIBLE : View.GONE, close);
        DialogTouchListener listener = new DialogTouchListener(this, first, SoundManager.getInstance(activity),
                actionType, activity, second, third, close);
        first.setOnTouchListener(listener);
        second.setOnTouchListener(listener);
        third.setOnTouchListener(listener);
        close.setOnTouchListener(listener);
        if (!activity.isFinishing()) {
            displayDialog(alertDialog, activity);
        }
    }

    /** Rate Now / Never / Later; label names the place it was shown from in the analytics events. */
    public void showRateUsDialog(Activity activity, String label) {
        rateUsDialog = new Dialog(activity, R.style.Theme_Transparent);
        rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateUsDialog.setContentView(R.layout.alert_dialog1);
        rateUsDialog.setCancelable(false);
        TextView titleText = rateUsDialog.findViewById(R.id.title);
        TextView messageText = rateUsDialog.findViewById(R.id.message);
        TextView rateNow = rateUsDialog.findViewById(R.id.button1);
        TextView never = rateUsDialog.findViewById(R.id.button2);
        TextView later = rateUsDialog.findViewById(R.id.button3);
        titleText.setText("Rate Us");
        messageText.setText("If you enjoy playing, please take a moment to rate us. Thanks for your support!");
        rateNow.setText("Rate Now");
        never.setText("Never");
        later.setText("Later");
        setVisibility(View.GONE, rateUsDialog.findViewById(R.id.close));
        RateDialogTouchListener listener = new RateDialogTouchListener(this, SoundManager.getInstance(activity),
                rateNow, label, activity, never, later);
        rateNow.setOnTouchListener(listener);
        never.setOnTouchListener(listener);
        later.setOnTouchListener(listener);
        logFirebaseEvent(rateUsTitle, label + " Rate Show");
        if (!activity.isFinishing()) {
            displayDialog(rateUsDialog, activity);
        }
    }

    public void openRatePage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /** The social dialog: like the game's page; shown once the player taps Like. */
    public void showLeaveTableDialog(Activity activity, String label) {
        Dialog dialog = new Dialog(activity, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog1);
        dialog.setCancelable(false);
        TextView titleText = dialog.findViewById(R.id.title);
        TextView messageText = dialog.findViewById(R.id.message);
        TextView like = dialog.findViewById(R.id.button1);
        TextView later = dialog.findViewById(R.id.button2);
        titleText.setText("Like Us");
        messageText.setText("Like our page to hear first about new games and free chips!");
        like.setText("Like");
        later.setText("Later");
        setVisibility(View.GONE, dialog.findViewById(R.id.button3), dialog.findViewById(R.id.close));
        like.setOnClickListener(v -> {
            SoundManager.getInstance(activity).playButtonClick();
            logFirebaseEvent("Social", label + " Like");
            PreferenceManager.setSocialDialogClick(true);
            PreferenceManager.dismissDialog(dialog);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/ExampleStudio/")));
        });
        later.setOnClickListener(v -> {
            SoundManager.getInstance(activity).playButtonClick();
            PreferenceManager.dismissDialog(dialog);
        });
        PreferenceManager.setSocialDialogShow(true);
        if (!activity.isFinishing()) {
            displayDialog(dialog, activity);
        }
    }

    /** After chips were won on the wheel: true when they can be synced to the server now. */
    public boolean showAlertDialogForCoins(Activity activity) {
        return PreferenceManager.isNetworkConnected();
    }

    /** Creates the loader of the screen given to getInstanceWithContext. */
    public void prepareData() {
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
        loaderDialog = new LoaderDialog(context);
        loaderDialog.showWithMessage("Loading...");
    }

    /** Shows the loader with message. */
    public void showLoader(String message) {
        if (loaderDialog == null || loaderDialog.getHostContext() != context) {
            loaderDialog = new LoaderDialog(context);
        }
        loaderDialog.showWithMessage(message);
    }

    public void dismissLoader() {
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
    }

    /** Drops the drawables and children of a finished screen's layout so they can be collected. */
    public static void unbindRoot(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindRoot(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }

    // --- Bots, avatars and the VIP store ---

    /** "f_Emma" gives "Emma", or "f" with prefix set; a plain name comes back as it is. */
    public static String getNameFromResource(String key, boolean prefix) {
        String[] word = key.split("_");
        if (prefix || word.length < 2) {
            return word[0];
        }
        return word[1];
    }

    public static String getNameFromResource(String key) {
        return getNameFromResource(key, false);
    }

    /** Splits the store's avatars by gender for the bots' VIP avatars. */
    public void loadAvatarsFromVip() {
        maleAvatars.clear();
        femaleAvatars.clear();
        if (vipStore == null || vipStore.getAvatar() == null) {
            return;
        }
        for (VipStore.Avatar avatar : vipStore.getAvatar()) {
            if (String.valueOf(avatar.getGender()).toLowerCase().startsWith("f")) {
                femaleAvatars.add(avatar.getImg());
            } else {
                maleAvatars.add(avatar.getImg());
            }
        }
    }

    public void loadAvatar(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).placeholder(R.drawable.default_avatar).into(view);
    }

    /** The player's picture: VIP avatar, else the chosen avatar, else the own photo. */
    public void loadProfileImage(ImageView view) {
        String vipAvatar = PreferenceManager.getVipStoreAvatar();
        if (vipAvatar != null && !vipAvatar.isEmpty()) {
            loadAvatar(view, avatarBaseUrl + vipAvatar);
        } else if (PreferenceManager.getAvatarImage() != 0) {
            view.setImageResource(PreferenceManager.getAvatarImage());
        } else if (!PreferenceManager.getUserProfile().isEmpty()) {
            Glide.with(view.getContext()).load(Uri.parse(PreferenceManager.getUserProfile()))
                    .placeholder(R.drawable.default_avatar).into(view);
        } else if (!PreferenceManager.getUserPicture().isEmpty()) {
            Glide.with(view.getContext()).load(Uri.parse(PreferenceManager.getUserPicture()))
                    .placeholder(R.drawable.default_avatar).into(view);
        } else {
            view.setImageResource(R.drawable.default_avatar);
        }
    }

    // --- Results and stats ---

    /** The game is over once a score reaches the winning target or falls to the losing limit. */
    private static boolean isGameOver(long... points) {
        for (long point : points) {
            if (point >= probabilityMax || point <= probabilityMin) {
                return true;
            }
        }
        return false;
    }

    /** 0 while the game goes on; once it is over 1 or 2 for the team with more points, 3 for a tie. */
    public int compareTwoScores(long teamOne, long teamTwo) {
        if (!isGameOver(teamOne, teamTwo)) {
            return 0;
        }
        if (teamOne == teamTwo) {
            return 3;
        }
        return teamOne > teamTwo ? 1 : 2;
    }

    /** 0 while the game goes on; once it is over the seat (1 to 4) with the most points, the first on a tie. */
    public int determineWinnerIndex(long first, long second, long third, long fourth) {
        if (!isGameOver(first, second, third, fourth)) {
            return 0;
        }
        long[] points = {first, second, third, fourth};
        int winner = 0;
        for (int i = 1; i < points.length; i++) {
            if (points[i] > points[winner]) {
                winner = i;
            }
        }
        return winner + 1;
    }

    private static int winStreak, lossStreak;

    /**
     * Counts the run of wins or losses; when a run reaches a remote trigger the next deal is
     * steered (CONTINUE_LOST: a good hand after losses, CONTINUE_WON: a weaker one after wins).
     */
    public void updateWinStreak(boolean won) {
        if (won) {
            winStreak++;
            lossStreak = 0;
        } else {
            lossStreak++;
            winStreak = 0;
        }
        PreferenceManager.setContinueLost(reachesTrigger(goodDistTrigger, lossStreak) ? 1 : 0);
        PreferenceManager.setContinueWon(reachesTrigger(badDistTrigger, winStreak) ? 1 : 0);
    }

    private static boolean reachesTrigger(JSONArray triggers, int streak) {
        if (triggers == null || streak == 0) {
            return false;
        }
        for (int i = 0; i < triggers.length(); i++) {
            if (triggers.optInt(i) == streak) {
                return true;
            }
        }
        return false;
    }

    /** Solo stats: adds the counts and recomputes the rates. */
    public void updateStats(int played, int won, int nilPlayed, int nilWon) {
        JSONObject stats = readStats(PreferenceManager.getSoloData());
        try {
            add(stats, "played", played);
            add(stats, wonKey, won);
            add(stats, nillKey, nilPlayed);
            add(stats, "nill_won", nilWon);
            putRates(stats);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PreferenceManager.setSoloData(stats.toString());
    }

    /** Partnership stats: adds the counts and recomputes the rates. */
    public void updateStats(int played, int won, int nilPlayed, int blindNilPlayed, int nilWon, int blindNilWon) {
        JSONObject stats = readStats(PreferenceManager.getPartnershipData());
        try {
            add(stats, "played", played);
            add(stats, wonKey, won);
            add(stats, nillKey, nilPlayed);
            add(stats, blindNillKey, blindNilPlayed);
            add(stats, "nill_won", nilWon);
            add(stats, BLD_NIL_WON, blindNilWon);
            putRates(stats);
            int blindPlayed = stats.optInt(blindNillKey);
            if (blindPlayed != 0) {
                stats.put(blindNillSuccessKey, stats.optInt(BLD_NIL_WON) * 100 / blindPlayed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PreferenceManager.setPartnershipData(stats.toString());
    }

    private static JSONObject readStats(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static void add(JSONObject stats, String key, int amount) throws Exception {
        stats.put(key, stats.optInt(key) + amount);
    }

    private static void putRates(JSONObject stats) throws Exception {
        int played = stats.optInt("played");
        int nilPlayed = stats.optInt(nillKey);
        if (played != 0) {
            stats.put(successRateKey, stats.optInt(wonKey) * 100 / played);
        }
        if (nilPlayed != 0) {
            stats.put(nillSuccessKey, stats.optInt("nill_won") * 100 / nilPlayed);
        }
    }
}
