/*
 * Runs the game's lobby screen. It binds the dashboard layout, puts one shared touch listener on
 * its buttons, and opens the play modes, chip store, profile, settings and other screens through
 * onButtonClick. At creation it resets per-day counters, registers a connectivity receiver and
 * checks for an update. It then pulls remote config, whose two completion callbacks fill ad ids,
 * reward amounts and festive art, may open the daily bonus screen and start ad loading. A static
 * message handler lets other screens ask it to refresh chips, show dialogs or pay magic-box
 * rewards. Its rewarded-video listener sends each finished video to whichever screen raised the
 * matching AppData flag, while a four-stage magic-box countdown keeps its stage index in
 * PreferenceManager.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.ads.InterstitialAdListener;
import com.welritia.spades_offline.ads.InterstitialAds;
import com.welritia.spades_offline.ads.NativeAds;
import com.welritia.spades_offline.ads.RewardedVideoAds;
import com.welritia.spades_offline.binding.ContentLayoutBinding;
import com.welritia.spades_offline.binding.MagicDialogBaseBinding;
import com.welritia.spades_offline.binding.NativeAdBaseBinding;
import com.welritia.spades_offline.binding.WheelDialogBinding;
import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.Banner_activity;
import com.welritia.spades_offline.util.DailyBonusReceiver;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.InternetChecker;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.MusicPlayer;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.TypeWriterTextView;
import com.welritia.spades_offline.util.UiStrings;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

/**
 * Several members are static (uiHandler, videoAdManager, pendingVideoShow, isFreeChipsVideo,
 * savedTimerValue, selectedBet) so other activities and ad callbacks can reach them without a
 * reference to this instance. They outlive the activity. Of these, only uiHandler is cleared on
 * the way out, in finish and in onDestroy.
 */
public class Dashboard extends BaseAdActivity {

	/**
	 * Shared UiStrings instance that the layout binds to through bindViewModel near the end of
	 * onCreate. Calls such as setChipsText and setRewardText change what the bound views show, so
	 * the dashboard text is driven through it rather than through direct view calls.
	 */
	private final UiStrings dashboardView = UiStrings.getInstance();

	Button btnClose;
	MagicTextView watchVideo;
	public LuckyWheelView luckyWheel = null;
	public List<LuckyItem> sectors = new ArrayList<>();
	MagicTextView userChipsText;
	View magicScrollView;
	ImageView magicCloseButton;
	MagicTextView magicCollectText;
	public Dialog updateDialog = null;
	/**
	 * Bet tiers in ascending order. hasEnoughChips walks them from the highest down and keeps the
	 * first tier whose fivefold value the player can cover. With 30,000 chips: 1,000,000 down to
	 * 10,000 all need more than 30,000 (10,000 × 5 = 50,000), then 5,000 × 5 = 25,000 fits, so the
	 * bet becomes 5,000.
	 */
	private static final long[] betAmounts = { 500, 1000, 2500, 5000, 10000, 25000, 50000, 100000, 250000, 500000, 1000000 };
	public String chipsStoreConfigKey = "chips_store";
	/**
	 * Created in initRewardedAd, which runs only after MobileAds initialisation finishes in the
	 * defaults phase of applyRemoteConfig. Until then it is null, which is why every caller checks
	 * it for null before reading loaded or showing an ad.
	 */
	public static RewardedVideoAds videoAdManager;

	/**
	 * Wheel sector values, filled from the "spin_wheel_value" remote key in the fetched phase of
	 * applyRemoteConfig. If it is still null or empty when the wheel opens, showDailySpinDialog
	 * puts six fixed amounts in its place.
	 */
	long[] spinValues;

	Dialog dailySpinDialog;
	Dialog freeChipsDialog;
	private Dialog grabChipDialog;
	Dialog chipsAddedDialog;
	private AlarmManager alarmManager;
	private MagicTextView bonusText;
	/**
	 * Static so other screens and the ad listener can post to the lobby. initMessageHandler
	 * replaces it with a handler that dispatches on msg.what. finish and onDestroy set it to null,
	 * so every sender must check it for null first.
	 */
	public static Handler uiHandler;
	/**
	 * Seconds left before the free-chips video button comes back. cooldownTimer decrements it on
	 * its own thread, and the UI work in startCooldown reads it on the main thread.
	 */
	int cooldownSeconds = 0;
	Timer cooldownTimer;
	/**
	 * True from startWheelSpin until the reward animation dismisses the wheel dialog. While it is
	 * true, closeSpinDialog ignores close requests, so the dialog cannot be closed mid-spin.
	 */
	boolean wheelSpinning = false;
	/**
	 * Consumed at the very end of the rewarded branch in onRewardedAdClosed: if no earlier flag
	 * claimed the reward, a true value here starts the wheel spin. startWheelSpin clears it.
	 */
	boolean pendingSpin = false;
	/**
	 * Set when the free-chips button is pressed before a video is ready. onAdLoaded then shows the
	 * video at once and clears it. It is also cleared when the video rewards and when the loading
	 * dialog is cancelled while it is showing.
	 */
	public static boolean pendingVideoShow = false;
	/** True while a reward video is playing that was triggered for free chips. */
	public static boolean isFreeChipsVideo = false;
	/**
	 * Sound stream id returned by playSpinRotate when the wheel starts. onPause stops that stream
	 * when the value is nonzero, so the spin sound does not keep playing in the background.
	 */
	public static int savedTimerValue = 0;
	Dialog magicTimerDialog;
	boolean dailyBonusShown = false;
	private CountDownTimer bonusCountDown;
	private TypeWriterTextView bonusTimerText;
	/**
	 * Chosen by hasEnoughChips and passed to the game screen as the "botvalue" extra. It is reset
	 * to 0 after launch so the next call starts from scratch. Because it is static, a value left
	 * by one call can still be there on the next if no tier matches.
	 */
	static long selectedBet = 0;
	ContentLayoutBinding layoutBinding;
	/**
	 * Chips paid at each of the four magic-box stages. It is indexed by
	 * PreferenceManager.getPlayingBonusCollectCount(), which cycles 0 to 3. initTimerViews gives
	 * it defaults, and onCreate then overwrites them from the remote "MagicBox_Chips" array when
	 * one is loaded.
	 */
	long[] collectAmounts;
	/**
	 * Wait before each stage in milliseconds: 60,000, 120,000, 180,000 and 300,000, which are 1,
	 * 2, 3 and 5 minutes. It is indexed by the same stage count as collectAmounts.
	 */
	long[] bonusDurations = { 1 * 60000, 2 * 60000, 3 * 60000, 5 * 60000 };
	/**
	 * Rows of the magic-box timer dialog, one per stage. showMagicBoxTimer fills these three
	 * arrays by resource name each time it rebuilds that dialog, so they always point at the
	 * newest dialog's views.
	 */
	ImageView[] timerFrames = new ImageView[4];
	MagicTextView[] collectButtons = new MagicTextView[4];
	MagicTextView[] timerTexts = new MagicTextView[4];
	/**
	 * Scratch buffers for getLocationInWindow. animateChipsToTarget uses them to find the window
	 * coordinates of the source view and of the target view.
	 */
	int[] viewLocation = new int[2];
	ImageView magicChipIcon;
	int[] magicChipLocation = new int[2];
	/**
	 * Shared by every touch listener in the class. It is set when the finger slides outside the
	 * pressed view or the gesture is cancelled, and then the click that would follow on release is
	 * dropped.
	 */
	boolean touchCancelled = false;
	FrameLayout timerFrame;
	private boolean bannerEnabled = false;
	/**
	 * True once a countdown has finished. A tap on the timer frame then opens the collect dialog
	 * instead of the stage list. startBonusCountdown sets it back to false.
	 */
	boolean bonusReady;
	private Dialog loadingDialog;
	/**
	 * Set in onStop so that onResume knows the countdown was cancelled and has to be restarted
	 * from the remaining time.
	 */
	private boolean bonusTimerPaused = false;
	DailyBonusReceiver connectivityReceiver;
	NativeAds nativeAdLoader;
	MagicTextView magicCollectVideoButton;
	MagicTextView magicVideoChipsText;
	/**
	 * Follow-up choices set by the daily-bonus message. rateUsPending asks for a rate prompt after
	 * the next dialog closes, and spinAfterDismiss asks for the spin or social path instead. The
	 * dismiss listeners of the message and wheel dialogs read and clear them.
	 */
	private boolean rateUsPending = false;
	private boolean spinAfterDismiss = false;
	Dialog magicCollectDialog = null;
	private FirebaseRemoteConfig remoteConfig;
	/**
	 * At most one preloaded native ad. showNativeAdInDialog sets it back to null once the ad is
	 * placed in the exit dialog, which lets loadNativeAd fetch a new one, because loadNativeAd
	 * skips the request while an ad is held.
	 */
	private NativeAd nativeAd = null;
	TemplateView nativeAdTemplate;
	/**
	 * Time of the last finger release on any listened button. The touch listeners ignore every
	 * event that arrives within 1000 ms after it, which blocks rapid double taps.
	 */
	long lastTouchTime = 0;
	Dialog enjoyingDialog;
	MagicTextView okButton;
	ConstraintLayout rootLayout;
	/**
	 * Ten chip icons that fly in the collect dialog. showMagicCollectDialog creates new ones each
	 * time it builds the dialog, and MagicChipAnimation moves them.
	 */
	final ImageView[] magicChipIcons = new ImageView[10];
	AnimationDrawable vipStoreAnimation;
	private final ImageView[] spinLineIcons = new ImageView[5];
	Dialog expertDialog;
	/**
	 * Fifteen chip icons that fly in the wheel dialog. They are created once the dialog's layout
	 * is attached, and ChipAnimation moves them.
	 */
	final ImageView[] flyingChipIcons = new ImageView[15];
	AppData myData;
	SoundManager mSoundManager;
	Group watchVideoGroup;
	boolean isTouching1;
	Rect myViewRect;
	Dialog exitDialog = null;
	ImageView backgroundImage;

	{
		new ArrayList<>();
		new ArrayList<>();
		new AlphaAnimation(1.0F, 0.5F);
	}

	/**
	 * Press behaviour shared by the lobby buttons. Press plays a click animation. Sliding out or a
	 * cancelled gesture undoes it. A clean release calls onButtonClick after the animation delay.
	 * It always returns false, so the event also reaches the view's own handlers.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private final View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			// Debounce: for one second after the previous release every event is ignored. With a
			// release at 10,000 ms of elapsed time, a press at 10,600 ms returns straight away and
			// a press at 11,001 ms is handled.
			if (SystemClock.elapsedRealtime() - lastTouchTime < 1000)
				return false;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchCancelled = false;
				isTouching1 = true;
				myData.animateClick(v);
				// The rectangle is in the parent's coordinates, so the move check below adds the
				// view's left and top to the event's view-relative position before testing
				// containment.
				myViewRect = new Rect(
						v.getLeft(),
						v.getTop(),
						v.getRight(),
						v.getBottom()
				);

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				myData.animateTouchCancel(v);
				isTouching1 = false;
				lastTouchTime = SystemClock.elapsedRealtime();
				if (!touchCancelled) {
					// Waiting animDuration lets the release animation finish before the screen
					// changes or a dialog opens.
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
						@Override
						public void run() {
							onButtonClick(v);
						}
					}, myData.animDuration);
				} else DebugLog.logDebug("Cancelled.......!");
			} else if (event.getAction() == MotionEvent.ACTION_MOVE){
				// For a view at left 100 and top 200, a move to x = -5 tests the point 95, which
				// lies outside the rectangle. The press is then cancelled once, since
				// touchCancelled keeps later moves from repeating the cancel.
				if(!touchCancelled && myViewRect != null && !myViewRect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
					touchCancelled = true;
					DebugLog.logDebug("111 Outside the view........!");
					myData.animateTouchCancel(v);
				}
			} else if(event.getAction() == MotionEvent.ACTION_CANCEL){
				touchCancelled = true;
				DebugLog.logDebug("111 Outside the view........!");
				myData.animateTouchCancel(v);
			}
			return false;
		}
	};

	/**
	 * Builds a new exit confirmation each time and dismisses any earlier one first. The first
	 * character of the message is enlarged, ExitTouchListener handles the two buttons, and a
	 * native ad is added below the message when ads are enabled and one is ready.
	 */
	private void showExitDialog(String msg) {
		DebugLog.logDebug(">>>>>>>>>>> HHHHHHHHHHHH >>>>>>>>> leave table exit confirm ");
		if (exitDialog != null) {
			if (exitDialog.isShowing()) {
				PreferenceManager.dismissDialog(exitDialog);
			}
			exitDialog = null;
		}
		exitDialog = new Dialog(this, R.style.Theme_Transparent);
		NativeAdBaseBinding bindingNew = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alert_dialog1, null, false);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(bindingNew.getRoot());
		exitDialog.setCancelable(true);
		Objects.requireNonNull(exitDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		backgroundImage = exitDialog.findViewById(R.id.background_image);
		MagicTextView title = exitDialog.findViewById(R.id.title);
		MagicTextView message = exitDialog.findViewById(R.id.message);
		MagicTextView button1 = exitDialog.findViewById(R.id.button1);
		MagicTextView button2 = exitDialog.findViewById(R.id.button2);
		button1.setBackgroundResource(R.drawable.btn_yes_new);
		button2.setVisibility(View.VISIBLE);
		title.setText(getString(R.string.exit_game_title));
		button1.setText(getString(R.string.exit_yes_button));
		button2.setText(R.string.exit_no_button);
		Spannable spannable = new SpannableString(msg);
		// The span covers only index 0 to 1, which enlarges the first character to 42 px. The
		// message therefore has to be at least one character long, or setSpan throws.
		spannable.setSpan(new AbsoluteSizeSpan(42), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		message.setText(spannable, TextView.BufferType.SPANNABLE);

		ExitTouchListener onTouchListener = new ExitTouchListener(this, button1, button2);
		button1.setOnTouchListener(onTouchListener);
		button2.setOnTouchListener(onTouchListener);
		// The ad template starts hidden. showNativeAdInDialog reveals it with a preloaded ad, or
		// the loadNativeAd callback reveals it later if this dialog is still on screen when an ad
		// arrives.
		nativeAdTemplate = exitDialog.findViewById(R.id.my_template);
		nativeAdTemplate.setVisibility(View.GONE);

		if (PreferenceManager.isShowAd()) {
			showNativeAdInDialog(this);
		}
		// A dialog is shown only while the activity is not finishing, since showing one on a
		// closing activity can fail for want of a valid window.
		if (!this.isFinishing()) {
			PreferenceManager.showDialog(exitDialog, this);
		}
	}


	/**
	 * First-launch dialog that the back key cannot dismiss. The close button is hidden, so the
	 * player has to choose one of the two answers, which ExpertTouchListener handles.
	 */
	private void showExpertDialog() {
		if (expertDialog != null) {
			if (expertDialog.isShowing()) {
				PreferenceManager.dismissDialog(expertDialog);
			}
			expertDialog = null;
		}
		expertDialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
		NativeAdBaseBinding bindingNew = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alert_dialog1, null, false);
		expertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		expertDialog.setContentView(bindingNew.getRoot());
		expertDialog.setCancelable(false);
		Objects.requireNonNull(expertDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		MagicTextView title = expertDialog.findViewById(R.id.title);
		MagicTextView message = expertDialog.findViewById(R.id.message);
		MagicTextView button1 = expertDialog.findViewById(R.id.button1);
		MagicTextView button2 = expertDialog.findViewById(R.id.button2);
		button2.setVisibility(View.VISIBLE);
		button2.setBackgroundResource(R.drawable.btn_red);
		Button close = expertDialog.findViewById(R.id.close);
		close.setVisibility(View.GONE);
		title.setText(getResources().getString(R.string.expert_title));
		button1.setText(getResources().getString(R.string.expert_btn_yes));
		button2.setText(getResources().getString(R.string.expert_btn_no));
		Spannable spannable = new SpannableString(getResources().getString(R.string.expert_msg));
		spannable.setSpan(new AbsoluteSizeSpan(42), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		message.setText(spannable, TextView.BufferType.SPANNABLE);

		ExpertTouchListener onTouchListener = new ExpertTouchListener(Dashboard.this, button1, button2, close);
		button1.setOnTouchListener(onTouchListener);
		button2.setOnTouchListener(onTouchListener);
		close.setOnTouchListener(onTouchListener);

		// Any failure while showing the dialog is logged and otherwise ignored.
		try {
			PreferenceManager.showDialog(expertDialog, Dashboard.this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Puts default stage amounts in place, sizes the timer frame to the screen and wires its tap.
	 * It also looks up the bonus text views that startBonusCountdown and onBonusTimerFinished
	 * write to, so it must run before the first countdown starts.
	 */
	private void initTimerViews() {

		// Defaults of 250, 500, 750 and 1000 chips, used until remote amounts are copied over them
		// later in onCreate.
		if (collectAmounts == null) {
			collectAmounts = new long[]{250, 500, 750, 1000};
		} else if (collectAmounts.length == 0) {
			collectAmounts = new long[]{250, 500, 750, 1000};
		}

		timerFrame = findViewById(R.id.frm_timer);
		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) timerFrame.getLayoutParams();
		// The frame is 150 × 150 in AppData's scaled units with a 10-unit top margin. The layout
		// params are changed in place during onCreate, before the first layout pass.
		params.width = myData.scaleWidth(150);
		params.height = myData.scaleHeight(150);
		params.topMargin = myData.scaleHeight(10);
		timerFrame.setOnClickListener(v -> {
			mSoundManager.playButtonClick();
			DebugLog.logDebug("magicout");
			// Three cases: a finished countdown opens the collect dialog. An existing stage dialog
			// gets its rows refreshed and is shown. Without either, the stage dialog is built
			// fresh.
			if (bonusReady) {
				Log.e("magic", "in");
				showMagicCollectDialog();
			} else if (magicTimerDialog != null) {
				for (int i = 0; i < collectButtons.length; i++) {
					// Rows below the current stage read "collected", the rest show their amount,
					// and only the current stage gets the highlighted background. With stage count
					// 2, rows 0 and 1 read collected, row 2 is highlighted and shows "750 Chips",
					// and row 3 shows "1000 Chips".
					if (i < PreferenceManager.getPlayingBonusCollectCount()) {
						collectButtons[i].setText(R.string.collected);
					} else {
						collectButtons[i].setText(collectAmounts[i] + " Chips");
					}
					if (i == PreferenceManager.getPlayingBonusCollectCount()) {
						timerFrames[i].setImageResource(R.drawable.bgtimer1);
					} else {
						timerFrames[i].setImageResource(R.drawable.bgtimer);
					}
				}
				PreferenceManager.showDialog(magicTimerDialog, this);
			} else {
				showMagicBoxTimer();
			}
		});
		bonusTimerText = findViewById(R.id.tv_bonus_timer);
		bonusText = findViewById(R.id.bonus_txt);

		// Five line icons found by name, iv_line_0 to iv_line_4. If a name has no matching id,
		// getIdentifier returns 0 and that slot stays null.
		for (int i = 0; i < spinLineIcons.length; i++) {
			spinLineIcons[i] = findViewById(getResources().getIdentifier("iv_line_" + i, "id", getPackageName()));
		}

	}

	/**
	 * Opens the app's store page through the market scheme. When no installed app can handle it,
	 * startActivity throws, and the catch opens the same page over the web instead.
	 */
	final void openPlayStore() {
		try {
			Uri marketUri = Uri.parse("market://details?id=" + "com.welritia.SpadesOffline");
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			startActivity(marketIntent);

		} catch (Exception anfe) {

			Intent marketWebIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.welritia.SpadesOffline"));
			startActivity(marketWebIntent);

		}
	}

	/**
	 * Installs the main-thread handler that other screens and ad callbacks post to. Each branch is
	 * picked by msg.what. The callback returns false, so Handler.handleMessage still runs after
	 * it.
	 */
	private void initMessageHandler() {

		uiHandler = new Handler(Looper.getMainLooper(), msg -> {
			if (msg.what == 11000) {
				dashboardView.setChipsText(PreferenceManager.formatChips(PreferenceManager.getChips()));
			} else if (msg.what == 10222) {
				// Daily-bonus result. The daily alarm is rebuilt, and msg.obj must be a boxed long
				// holding the chips paid. A daily-bonus count of 0, 1 or 3 sets up a rate prompt
				// for after the message closes, and any other count sets up the spin or social
				// path instead.
				resetAlarms();
				long bonusChips = (long) msg.obj;
				if (PreferenceManager.getDbCount() == 1 || PreferenceManager.getDbCount() == 3 || PreferenceManager.getDbCount() == 0) {
					rateUsPending = true;
				} else {
					spinAfterDismiss = true;
				}
				showMessageDialog("You have collected " + PreferenceManager.formatChips(bonusChips) + " Chips. Come Back Tomorrow for More..!", getResources().getString(R.string.daily_bonus_title));
			} else if (msg.what == 6666) {
				// msg.obj is a HashMap whose "chips" entry is a String. That string is logged and
				// shown in the chips-added dialog.
				HashMap data = (HashMap) msg.obj;
				Log.e("getdata", (String) data.get("chips"));
				showChipsAddedDialog((String) data.get("chips"));
			} else if (msg.what == 8888) {
				// Compares the stored spin-wheel probability with the value myData.analytics
				// returns for it. When they match, the wheel is offered, unless the daily bonus
				// already opened, ads are off or the player opted out of the spin. Otherwise a
				// banner activity may open when ads are on, a network is present and bannerEnabled
				// is true.
				if (PreferenceManager.getNewSpinWheelBackToLobbyProb() == AppData.getInstanceWithContext(this).analytics(PreferenceManager.getNewSpinWheelBackToLobbyProb())) {
					if (!dailyBonusShown) {
						if (PreferenceManager.isShowAd() && !PreferenceManager.isMagicSpinShow()) {
							DebugLog.logDebugTagged("Dashboard", "show  ShowDailySpinDialog 22");
							showDailySpinDialog();
						}
					}
				} else {
					Log.e("BackToLobby", "   SHOW_BANER 1 ::" + PreferenceManager.isShowAd());
					if (PreferenceManager.isShowAd()) {
						Log.e("BackToLobby", "   SHOW_BANER 2 ");
						if (PreferenceManager.isNetworkConnected() && bannerEnabled) {
							try {
								myData.logFirebaseEvent(AppData.marketingBannerLabel, "Banner Open");
								startActivity(new Intent(getApplicationContext(), Banner_activity.class));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			} else if (msg.what == 10888) {
				// Offers the free grab-chips dialog only when the player holds fewer than 2500
				// chips.
				if (PreferenceManager.getChips() < 2500) {
					showGrabChipDialog();
				}
			} else if (1111 == msg.what) {
				dashboardView.setUserPicture(PreferenceManager.getUserName());
			} else if (2222 == msg.what) {
				DebugLog.logDebug("_PROFILE PIC Dashboard: handler");
			} else if (7777 == msg.what) {
				// Both codes call hasEnoughChips just for its effects: it picks a bet and warns
				// when chips are below 500. The returned value is not used.
				hasEnoughChips();
			} else if (4444 == msg.what) {
				hasEnoughChips();
			} else if (msg.what == 10000) {
				// Starts the bouncing hint over the frame image only when the stored show-ad flag
				// is set.
				if (PreferenceManager.getIsShowAd()) {
					animateHint();
				}
			} else if (msg.what == 11100) {

				DebugLog.logDebug("_PROFILE MagicVideoRewarded Dashboard::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
				// Reward for a magic-box video, paid at double the current stage amount. At stage
				// 1, where the default amount is 500, 1000 chips fly to the icon, the stage
				// becomes 2, and the next countdown runs for 180,000 ms. The close button stays
				// disabled while the animation plays.
				magicCloseButton.setEnabled(false);
				long chips = 2 * collectAmounts[PreferenceManager.getPlayingBonusCollectCount()];
				animateMagicChips(magicVideoChipsText, chips, false, (int) magicVideoChipsText.getX(), (int) magicVideoChipsText.getY()
						, (int) magicChipIcon.getX(), (int) magicChipIcon.getY());
				// The stage advances 0, 1, 2, 3 and then wraps from 3 back to 0, so the four
				// stages repeat in a cycle.
				if (PreferenceManager.getPlayingBonusCollectCount() < 3) {
					PreferenceManager.setPlayingBonusCollectCount(PreferenceManager.getPlayingBonusCollectCount() + 1);
					DebugLog.logDebug("Rate Us popUP " + PreferenceManager.isRated());
				} else {
					PreferenceManager.setPlayingBonusCollectCount(0);
				}
				startBonusCountdown(bonusDurations[PreferenceManager.getPlayingBonusCollectCount()], "yahoo 3");
			}
			return false;
		});
	}

	/**
	 * Rebuilds the collect dialog on each call. Its views are kept in fields because
	 * animateMagicChips and the ad listener also use them: the listener turns the buttons back on
	 * when a video ends without a reward.
	 */
	private void showMagicCollectDialog() {
		if (magicCollectDialog != null) {
			if (magicCollectDialog.isShowing()) {
				PreferenceManager.dismissDialog(magicCollectDialog);
			}
			magicCollectDialog = null;
		}
		magicCollectDialog = new Dialog(this, R.style.AppTheme);
		MagicDialogBaseBinding magicCollectDialogLayout = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.magic_collet_dialoge, null, false);
		magicCollectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		magicCollectDialog.setContentView(magicCollectDialogLayout.getRoot());
		magicCollectDialog.setCancelable(true);
		Objects.requireNonNull(magicCollectDialog.getWindow()).getAttributes().windowAnimations = R.style.MagicBoxShow;

		magicChipIcon = magicCollectDialog.findViewById(R.id.magic_chip);
		userChipsText = magicCollectDialog.findViewById(R.id.userchips);
		magicCollectText = magicCollectDialog.findViewById(R.id.collect_text);
		Typeface face = ResourcesCompat.getFont(Dashboard.this, R.font.komikax);
		magicCollectText.setTypeface(face);

		magicCollectVideoButton = magicCollectDialog.findViewById(R.id.btn_collectVideo);
		magicVideoChipsText = magicCollectDialog.findViewById(R.id.video_chips);
		magicCloseButton = magicCollectDialog.findViewById(R.id.btn_close_magic);
		magicScrollView = magicCollectDialog.findViewById(R.id.scrollView);
		magicCloseButton.setEnabled(true);
		watchVideoGroup = magicCollectDialog.findViewById(R.id.watch_video_grp);
		// The video option is visible only when a rewarded ad is already loaded and the remote
		// "Magic_Box_Video" flag is on.
		watchVideoGroup.setVisibility(videoAdManager != null && videoAdManager.loaded && myData.magicBoxVideo ? View.VISIBLE : View.GONE);

		userChipsText.setText(String.valueOf(PreferenceManager.getChips()));
		// Amount for the current stage. The video button offers twice that amount, matching what
		// the video-reward branch of the message handler pays.
		long collect = collectAmounts[PreferenceManager.getPlayingBonusCollectCount()];
		String amount = Long.toString(collect);
		magicCollectText.setText(getResources().getString(R.string.Collect) + " " + amount);
		magicVideoChipsText.setText(String.valueOf(collect * 2));
		magicCollectText.setEnabled(true);
		magicCollectVideoButton.setEnabled(true);
		new FrameLayout.LayoutParams((AppData.screenHeightPx * 48) / 1280, (AppData.screenHeightPx * 48) / 1280);

		rootLayout = magicCollectDialog.findViewById(R.id.clRoot);
		// Adds ten hidden chip icons to this dialog's root for MagicChipAnimation to move. A fresh
		// set is made each time because the dialog itself is new.
		for (int i = 0; i < magicChipIcons.length; i++) {
			magicChipIcons[i] = new ImageView(this);
			magicChipIcons[i].setBackgroundResource(R.drawable.freechips_icn);
			rootLayout.addView(magicChipIcons[i]);
			magicChipIcons[i].setVisibility(View.INVISIBLE);
		}

		// Same debounce, press and slide-out rules as buttonTouchListener. The difference is that
		// after the delay it acts on the collect or close view directly instead of going through
		// onButtonClick.
		View.OnTouchListener touchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (SystemClock.elapsedRealtime() - lastTouchTime < 1000)
					return false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touchCancelled = false;
					myData.animateClick(view);
					myViewRect = new Rect(
							view.getLeft(),
							view.getTop(),
							view.getRight(),
							view.getBottom()
					);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					myData.animateTouchCancel(view);
					if (mSoundManager != null) {
						mSoundManager.playButtonClick();
					}

					lastTouchTime = SystemClock.elapsedRealtime();
					if (!touchCancelled) {
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run() {
								if (view == magicCollectText) {

									// Both buttons are disabled first, so a second tap cannot pay
									// the same stage twice while the chips are still flying.
									magicCollectText.setEnabled(false);
									magicCollectVideoButton.setEnabled(false);
									long collect = collectAmounts[PreferenceManager.getPlayingBonusCollectCount()];
									Log.e("CHECK_FIREBASE", " MainACtivity EVENT " + collect + " (" + formatMinutesSeconds(bonusDurations[PreferenceManager.getPlayingBonusCollectCount()]) + ")");
									myData.logFirebaseEvent(AppData.magicBoxLabel, "Magic Normal Collect");
									// Pays the plain stage amount with isSpecialMode true, then
									// advances and wraps the stage and restarts the countdown, the
									// same way the video reward does.
									animateMagicChips(magicCollectText, collectAmounts[PreferenceManager.getPlayingBonusCollectCount()], true,
											(int) magicCollectText.getX(), (int) magicCollectText.getY(), (int) magicChipIcon.getX(), (int) magicChipIcon.getY());
									if (PreferenceManager.getPlayingBonusCollectCount() < 3) {
										PreferenceManager.setPlayingBonusCollectCount(PreferenceManager.getPlayingBonusCollectCount() + 1);
										DebugLog.logDebug("Rate Us popUP " + PreferenceManager.isRated());
									} else {
										PreferenceManager.setPlayingBonusCollectCount(0);
									}
									startBonusCountdown(bonusDurations[PreferenceManager.getPlayingBonusCollectCount()], "yahoo2 ");
								} else if (view == magicCloseButton) {
									PreferenceManager.dismissDialog(magicCollectDialog);
								}
							}
						}, myData.animDuration);
					} else DebugLog.logDebug("Cancelled.......!");
				} else if (event.getAction() == MotionEvent.ACTION_MOVE){
					if(!touchCancelled && myViewRect != null && !myViewRect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
						touchCancelled = true;
						DebugLog.logDebug("111 Outside the view........!");
						myData.animateTouchCancel(view);
					}
				} else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					touchCancelled = true;
					DebugLog.logDebug("111 Outside the view........!");
					myData.animateTouchCancel(view);
				}
				return false;
			}
		};

		magicCollectText.setOnTouchListener(touchListener);
		magicCloseButton.setOnTouchListener(touchListener);
		// The video collect disables both buttons and sets isMagicDashVideo, so that
		// onRewardedAdClosed later posts the double reward to this screen's handler. It shows the
		// ad only when myData.getVideoWatchCount() returns 0. Without a network it shows the
		// no-internet alert instead.
		magicCollectVideoButton.setOnClickListener(v -> {
			Log.e("collectMagicVideo", "magicCollect:1111111 ");
			mSoundManager.playButtonClick();
			if (PreferenceManager.isNetworkConnected()) {
				magicCollectText.setEnabled(false);
				magicCollectVideoButton.setEnabled(false);
				myData.logFirebaseEvent(AppData.magicBoxLabel, "Magic Video Collect");
				if (videoAdManager != null && videoAdManager.loaded && myData.magicBoxVideo) {
					AppData.isMagicDashVideo = true;
					if (myData.getVideoWatchCount() == 0) {
						videoAdManager.showRewardedAd(this);
					}
				}
			} else {
				myData.showAlertDialog(Dashboard.this, getResources().getString(R.string.No_internet_title), getResources().getString(R.string.No_internet_msg), "OK", "", "", true, false, false, false, 0);
			}
		});

		if (!this.isFinishing()) {
			DebugLog.logDebugTagged("Winner", "showDialog magic_Box in playing e444444444444444====================================================");
			PreferenceManager.showDialog(magicCollectDialog, this);
		}
		// When a network is present, opening the dialog also pushes local data to the server.
		if (PreferenceManager.isNetworkConnected()) {
			ServerApi.syncDataToServer();
		}
	}

	/**
	 * Splits a count of seconds into "mm:ss". 125 gives 2 minutes and 5 seconds, shown as "02:05".
	 * Minutes are not capped, so 6000 gives "100:00".
	 */
	private String formatMinutesSeconds(long totalSeconds) {
		long minutes = totalSeconds / 60;
		long seconds = totalSeconds % 60;
		return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
	}

	/**
	 * Runs only while the exit dialog exists and the activity is still open. A preloaded ad is
	 * placed in the dialog and dropped from the field, and then a new ad is requested so the next
	 * exit dialog has one.
	 */
	private void showNativeAdInDialog(Activity activity) {

		if (exitDialog != null && !activity.isFinishing()) {
			if (nativeAd != null) {
				// The background is made taller to a scaled _260sdp height so the ad fits under
				// the message.
				backgroundImage.getLayoutParams().height = myData.scaleHeight((int) getResources().getDimension(R.dimen._260sdp));
				nativeAdTemplate.setVisibility(View.VISIBLE);
				nativeAdTemplate.setNativeAd(nativeAd);
				nativeAd = null;
			}

		}
		if (exitDialog != null && !activity.isFinishing()) {
			loadNativeAd(activity);
		}
	}

	/**
	 * Checks internet access through an asynchronous single from InternetChecker. On true it logs
	 * the opening source and starts the VIP store, on false it shows the no-internet dialog, and
	 * an error does nothing.
	 */
	private void openVipStore(String openBy) {
		InternetChecker.getInstance().checkInternet(new SingleObserver<Boolean>() {
			@Override
			public void onSuccess(Boolean networkConnected) {
				if (networkConnected) {
					myData.logFirebaseEvent("Dashboard", openBy);
					Intent vipStoreIntent = new Intent(getApplicationContext(), VipStoreActivity.class);
					startActivity(vipStoreIntent);
				} else {
					showMessageDialog(getResources().getString(R.string.No_internet_msg), getResources().getString(R.string.No_internet_title));
				}

			}

			@Override
			public void onSubscribe(Disposable disposable) {
			}

			@Override
			public void onError(Throwable e) {
			}
		});
	}

	/**
	 * Binds a native ad to its view. A null call-to-action hides that view as INVISIBLE, which
	 * keeps its space, while a null icon hides the icon as GONE, which removes it from layout.
	 * setNativeAd comes last so the asset views are already registered when the ad is attached.
	 */
	private void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {

		TextView tv = adView.findViewById(R.id.txt_event);
		adView.setCallToActionView(adView.findViewById(R.id.main_layout));
		adView.setIconView(adView.findViewById(R.id.icon));
		if (nativeAd.getCallToAction() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			tv.setText(nativeAd.getCallToAction());
		}
		if (nativeAd.getIcon() == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(nativeAd);

	}

	/**
	 * Inflates the unified ad layout with the ad held by the NativeAds singleton and replaces
	 * whatever topLayout held before. The bottom bar is then shown.
	 */
	final void showNativeAdInView() {
		NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unifiednewfinal, null);
		populateNativeAd(NativeAds.getInstance().nativeAd, adView);
		layoutBinding.topLayout.removeAllViews();
		layoutBinding.topLayout.addView(adView);
		layoutBinding.bottomLayout.setVisibility(View.VISIBLE);
	}


	/**
	 * Clears the static handler and unregisters the connectivity receiver before finishing.
	 * Unregistering a receiver that is not registered throws, so the catch keeps finish working in
	 * that case.
	 */
	@Override
	public void finish() {
		try {
			uiHandler = null;
			if (connectivityReceiver != null) {
				unregisterReceiver(connectivityReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	/**
	 * Back never closes the lobby directly. It opens the exit confirmation, whose buttons decide.
	 */
	@Override
	public void onBackPressed() {
		showExitDialog(getString(R.string.exit_game_msg));
	}

	/**
	 * Starts two asynchronous steps. When the defaults are set, applyRemoteConfig(false) runs and
	 * then the daily-bonus check. When the fetch completes, applyRemoteConfig(true) runs. Both
	 * listeners are tied to this activity, so they run on the main thread and are dropped once the
	 * activity stops.
	 */
	private void fetchRemoteConfig() {
		remoteConfig = FirebaseRemoteConfig.getInstance();
		remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).addOnCompleteListener(this, new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				applyRemoteConfig(false);

				// The daily bonus opens only on a day of year other than the last collect day and
				// after the install day. A new date opens it fresh (flag 0); the same date with an
				// uncollected bonus passes the pending chips (flag 1).
				if (myData.currentDay != PreferenceManager.getDbCollectDay()) {

					// Nothing opens on the install day itself. Day of year must be past the
					// install day, or the year must be later. Installed on day 100 of one year,
					// day 50 of the next year passes through the year test.
					if (myData.currentDay > PreferenceManager.getInstallDay() || myData.currentYear > PreferenceManager.getInstallYear()) {
						// The stored daily-bonus date is a day of month. A different day opens the
						// screen with no pending chips. The same day opens it with the pending
						// chips only if the bonus was not yet collected.
						if (myData.currentDate != PreferenceManager.getDbDate()) {
							openDailyBonus(0);
						} else {
							DebugLog.logDebug("mopub 2222");
							if (!PreferenceManager.isSetDbCollected()) {

								openDailyBonus(1);
							}
						}
					}
				}
			}
		});
		// fetch data
		remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
			@Override
			public void onComplete(Task<Boolean> task) {
				applyRemoteConfig(true);
			}
		});
	}

	/**
	 * Opens an email chooser addressed to the support mailbox, with the app version from
	 * loadVersionName in the subject line.
	 */
	final void sendFeedback() {

		Intent _Intent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@feedback.example", null));
		_Intent.putExtra(Intent.EXTRA_SUBJECT, "Spade Offline Feedback(Android V" + myData.versionName + " )");
		startActivity(Intent.createChooser(_Intent, "Send email..."));

	}

	/**
	 * Sets up the Universal Image Loader singleton. One placeholder image stands in for an empty
	 * address, for loading and for failure. Images are cached in memory and on disk, with disk
	 * file names made from an MD5 hash. The reward label is also filled with the current reward
	 * amount.
	 */
	@SuppressLint("WrongViewCast")
	private void initImageLoader() {
		DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
		optionsBuilder.showImageForEmptyUri(R.drawable.btn_more_game);
		optionsBuilder.showImageOnLoading(R.drawable.btn_more_game);
		optionsBuilder.showImageOnFail(R.drawable.btn_more_game);
		optionsBuilder.cacheInMemory(true);
		optionsBuilder.cacheOnDisk(true);
		DisplayImageOptions options = optionsBuilder.build();
		ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
		configBuilder.defaultDisplayImageOptions(options);
		configBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		configBuilder.denyCacheImageMultipleSizesInMemory();
		ImageLoaderConfiguration config = configBuilder.build();
		ImageLoader.getInstance().init(config);
		dashboardView.setRewardText(String.valueOf(AppData.maxRewardCount));
	}


	/**
	 * Sets a wake-up alarm for 13:00 today that repeats every 86,400,000 ms, which is 24 hours. If
	 * 13:00 has already passed, the first trigger time lies in the past and the alarm fires right
	 * away. Request code 13 identifies this alarm, and cancelDailyAlarm looks it up with the same
	 * code.
	 */
	private void scheduleDailyAlarm() {

		// Repeat the alarm every day at 13:00.
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, 13);
		calendar.set(Calendar.MINUTE, 0);

		Intent alarmIntent = new Intent(this, DailyBonusReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 13, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// FLAG_NO_CREATE returns an existing matching PendingIntent or null, which is how the
		// method tells whether an alarm is already set before it cancels it.
		boolean alarmUp = (PendingIntent.getBroadcast(this, 13, alarmIntent, PendingIntent.FLAG_NO_CREATE) != null);

		if (alarmUp) {
			alarmManager.cancel(pendingIntent);
		}
		pendingIntent = PendingIntent.getBroadcast(this, 13, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 86400000, pendingIntent);

	}

	/**
	 * Builds the listener that decides what happens at each stage of a rewarded video, then
	 * creates the static ad manager with it. The listener is the single place where video rewards
	 * are handed out to the other screens.
	 */
	private void initRewardedAd() {
		InterstitialAdListener rewardedAdListener = new InterstitialAdListener() {
			@Override
			public void onRewarded() {
				// Counts the video toward the watch-video quest and sets AppData.isRewarded, which
				// onRewardedAdClosed reads to choose between the reward and no-reward paths.
				PreferenceManager.setQuestWatchvideo(PreferenceManager.getQuestWatchvideo() + 1);
				AppData.isRewarded = true;
				pendingVideoShow = false;
				Log.e("tag alex", "alex morgan onRewarded");
			}

			@Override
			public void onAdFailedToShow() {
				// When a profile video fails to show, the profile screen is told through its
				// handler and the profile flag is cleared.
				if (AppData.isProfileVideo) {
					if (UserProfile.messageHandler != null) {
						UserProfile.messageHandler.sendEmptyMessage(1113);
					}
					AppData.isProfileVideo = false;
				}
			}

			@Override
			public void onAdLoaded() {
				PreferenceManager.setAdsVideoTimerFail(0);
				if (pendingVideoShow) {
					videoAdManager.showRewardedAd(Dashboard.this);
					pendingVideoShow = false;
					isFreeChipsVideo = true;
					dismissLoadingDialog();
				}

				try {
					if (DailyBonusScreen.messageHandler != null) {
						DailyBonusScreen.messageHandler.sendEmptyMessage(10666);
					}
					if (MainActivity.uiHandler != null) {
						MainActivity.uiHandler.sendEmptyMessage(10666);
					}
					if (GameResultScreen.resultHandler != null) {
						GameResultScreen.resultHandler.sendEmptyMessage(10666);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				myData.setVisibility(myData.dashboardWatchVideo ? View.VISIBLE : View.GONE, layoutBinding.overlayImage, layoutBinding.secondLabel, layoutBinding.arrowImage);

			}


			@Override
			public void onAdOpened() {

			}

			@Override
			public void onAdClicked() {

			}

			// After a 2000 ms wait, any loading dialog is closed with an error alert. A cooldown
			// then starts that grows by 5 seconds per failure and stops growing at 30: stored
			// failures 0 give a 5-second cooldown, then 10, up to 25 giving 30, and from there it
			// stays at 30. Any exception, including one from a null handler, is caught.
			@Override
			public void onAdFailedToLoad(int i) {
				try {
					uiHandler.postDelayed(() -> {
						if (loadingDialog != null) {
							if (loadingDialog.isShowing()) {
								loadingDialog.cancel();
								myData.showAlertDialog(Dashboard.this, "Error", "Failed To Load Video Please Try Later",
										"ok", "", "", true, false, false, false, 0);
							}
							loadingDialog = null;
						}
						if (PreferenceManager.getAdsVideoTimerFail() < 30) {
							startCooldown(PreferenceManager.getAdsVideoTimerFail() + 5);
							PreferenceManager.setAdsVideoTimerFail(PreferenceManager.getAdsVideoTimerFail() + 5);
						} else {
							startCooldown(PreferenceManager.getAdsVideoTimerFail());
							PreferenceManager.setAdsVideoTimerFail(PreferenceManager.getAdsVideoTimerFail());
						}
					}, 2000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onAdImpression() {

			}

			// Restarts the button cooldown from the remote timer. The reward goes to the first
			// flag set in a fixed priority order, so if several flags are true only the first in
			// the chain is served. Every flag is then cleared, so the next video starts with none
			// set.
			@Override
			public void onRewardedAdClosed() {
				Log.e("tag alex", "alex morgan onClose");
				DebugLog.logDebugTagged("tag alex", "alex morgan" + AppData.isRewarded);
				startCooldown(PreferenceManager.getAdsVideoTimer());
				DebugLog.logDebugTagged("tag alex", "alex morgan 1" + AppData.isRewarded);
				DebugLog.logDebugTagged("tag alex", "alex morgan 1 isFromFreeChips" + isFreeChipsVideo);
				if (AppData.isRewarded) {
					Log.e("tag alex", "alex morgan 2");
					if (AppData.isCardVideo) {
						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward isCardVideoShow::" + AppData.isCardVideo);
						if (MainActivity.uiHandler != null) {
							MainActivity.uiHandler.sendEmptyMessage(1114);
						}
					} else if (AppData.isProfileVideo) {
						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward isVideoforProfilescreen::" + AppData.isProfileVideo);
						if (UserProfile.messageHandler != null) {
							UserProfile.messageHandler.sendEmptyMessage(1103);
						}
					} else if (AppData.isMagicWinnerVideo) {
						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward isVideoFromMagicBonuswinner::" + AppData.isMagicWinnerVideo);
						if (WinnerScreen.uiHandler != null) {
							WinnerScreen.uiHandler.sendEmptyMessage(11100);
						}

					} else if (AppData.isMagicSoloVideo) {
						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward isVideoFromMagicBonusGameresultsolo::" + AppData.isMagicSoloVideo);
						if (GameResultSoloScreen.resultHandler != null) {
							GameResultSoloScreen.resultHandler.sendEmptyMessage(11100);
						}
					} else if (AppData.isMagicResultVideo) {
						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward isVideoFromMagicBonusGameresult::" + AppData.isMagicResultVideo);
						if (GameResultScreen.resultHandler != null) {
							GameResultScreen.resultHandler.sendEmptyMessage(11100);
						}
					} else if (AppData.isMagicDashVideo) {
						DebugLog.logDebugTagged("tag alex", "isVideoFromMagicBonusDash");
						if (uiHandler != null) {
							uiHandler.sendEmptyMessage(11100);
						}
					} else if (AppData.is2xVideo) {
						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward isVideoFrom2xbutton::" + AppData.is2xVideo);
						if (QuestListAdapter.handler != null) {
							QuestListAdapter.handler.sendEmptyMessage(6666);
						}
					} else if (AppData.isMagicBonusVideo) {
						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward isVideoFromMagicBonus::" + AppData.isMagicBonusVideo);
						if (MainActivity.uiHandler != null) {
							MainActivity.uiHandler.sendEmptyMessage(11100);
						}
					} else if (AppData.isWinnerVideo) {
						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward isVideoFromWinner::" + AppData.isWinnerVideo);
						if (GameResultScreen.resultHandler != null) {
							GameResultScreen.resultHandler.sendEmptyMessage(1120);
						}
					} else if (AppData.isDailyBonusVideo) {
						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward isVideoFromDailyBonus::" + AppData.isDailyBonusVideo);
						if (DailyBonusScreen.messageHandler != null) {
							DailyBonusScreen.messageHandler.sendEmptyMessage(10333);
						}
					} else if (isFreeChipsVideo) {

						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward ::" + AppData.maxRewardCount);
						rewardChips(AppData.maxRewardCount, getResources().getString(R.string.reward_bonus_title));

					} else if (AppData.isChipsClaimVideo) {
						DebugLog.logDebugTagged("Dashboard", "AppData.videoReward isChipsclaim::" + AppData.isChipsClaimVideo);
						if (Buy_Chips_new.messageHandler != null) {
							Buy_Chips_new.messageHandler.sendEmptyMessage(11107);
						}
					} else if (pendingSpin) {
						Log.e("tagalex", "yahoo2");
						MusicPlayer.pauseMusic();
						startWheelSpin();
					}
				} else {
					// Without a reward, a card video tells the game screen. Otherwise the first
					// handler found, in the order result screen, game screen, daily-bonus screen,
					// gets the failure code. The magic-box buttons are enabled again so the player
					// can retry or collect without the video.
					try {
						if (AppData.isCardVideo) {
							if (MainActivity.uiHandler != null) {
								MainActivity.uiHandler.sendEmptyMessage(1116);
							}
						} else {
							if (GameResultScreen.resultHandler != null) {
								GameResultScreen.resultHandler.sendEmptyMessage(10777);
							} else if (MainActivity.uiHandler != null) {
								MainActivity.uiHandler.sendEmptyMessage(10777);
								MainActivity.uiHandler.sendEmptyMessage(1117);
							} else if (DailyBonusScreen.messageHandler != null) {
								DailyBonusScreen.messageHandler.sendEmptyMessage(10777);
							}
						}

						DebugLog.logDebug("_GAME MagicVideoRewarded MESSAGR : RECIEVED dashboard");
						if (magicCollectDialog != null) {
							magicCloseButton.setEnabled(true);
							magicCollectText.setEnabled(true);
							magicCollectVideoButton.setEnabled(true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The overlay is hidden here. When the cooldown reaches zero, startCooldown shows
				// it again according to the remote flag.
				myData.setVisibility(View.GONE, layoutBinding.arrowImage, layoutBinding.overlayImage, layoutBinding.secondLabel);
				isFreeChipsVideo = false;
				AppData.isChipsClaimVideo = false;
				AppData.isCardVideo = false;
				AppData.isDailyBonusVideo = false;
				AppData.isMagicDashVideo = false;
				AppData.isMagicResultVideo = false;
				AppData.isMagicSoloVideo = false;
				AppData.isMagicWinnerVideo = false;
				AppData.isRewarded = false;
				AppData.is2xVideo = false;
				AppData.isMagicBonusVideo = false;
				AppData.isWinnerVideo = false;
				AppData.isProfileVideo = false;
			}

			@Override
			public void onAdMessage(String s) {

			}
		};
		// If the ad manager constructor throws, the exception is logged and the static field keeps
		// whatever it held before.
		try {
			videoAdManager = new RewardedVideoAds(this, rewardedAdListener);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * nextInt(bound - 1) returns a value from 0 to bound - 2, so six sectors give 0 to 4. bound
	 * must be at least 2, or nextInt throws for a non-positive bound.
	 */
	private int randomIndex(int bound) {
		Random rand = new Random();
		return rand.nextInt(bound - 1) + 0;
	}

	/**
	 * Left-pads single digits with a zero: 7 gives "07" and 12 gives "12".
	 */
	private String padTwoDigits(long value) {
		if (value < 10) {
			return "0" + value;
		}
		return String.valueOf(value);
	}

	/**
	 * Drops partial seconds before formatting. 125,000 ms is 125 seconds, shown as "02:05", and
	 * 59,999 ms shows "00:59".
	 */
	private String formatMillis(long millis) {
		long totalSeconds = millis / 1000;
		long minutes = totalSeconds / 60;
		long seconds = totalSeconds % 60;

		return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);

	}

	private void setupAnimations() {
		for (int i = 1; i <= 6; i++) {
			vipStoreAnimation.addFrame(
					getResources().getDrawable(getResources().getIdentifier("chips" + i, "drawable", getPackageName()))
					, 300);
		}
		layoutBinding.overlayImage.setBackground(getResources().getDrawable(R.drawable.btn_free_chips));

		// Builds the looping VIP store animation from 16 frames named btn_vip_store_dash_1 to _16,
		// 300 ms each, which is a 4.8-second cycle. start is posted to the view so it runs on a
		// later pass of the message loop, after onCreate returns.
		vipStoreAnimation = new AnimationDrawable();
		for (int i = 1; i <= 16; i++) {
			vipStoreAnimation.addFrame(
					getResources().getDrawable(getResources().getIdentifier("btn_vip_store_dash_" + i, "drawable", getPackageName()))
					, 300);
		}
		vipStoreAnimation.setOneShot(false);
		layoutBinding.centerImage.setBackground(vipStoreAnimation);
		layoutBinding.centerImage.post(() -> vipStoreAnimation.start());

	}

	/**
	 * Copies the "played" count out of the stored partnership and solo JSON. optInt returns 0 when
	 * the key is missing. If the partnership JSON is malformed the exception skips the solo step
	 * too, and the error is only logged.
	 */
	private void restorePlayedCounts() {
		try {
			JSONObject partObject = new JSONObject(PreferenceManager.getPartnershipData());
			PreferenceManager.setGamePlayPartnership(partObject.optInt("played"));
			partObject = new JSONObject(PreferenceManager.getSoloData());
			PreferenceManager.setGamePlaySolo(partObject.optInt("played"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every lobby button shares one listener, which makes the 1000 ms debounce global: a release
	 * on any button blocks every button for a second. onButtonClick then tells the buttons apart
	 * by view id.
	 */
	private void setTouchListeners() {
		layoutBinding.avatarImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.badgeImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.gemImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.coinImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.bottomIcon.setOnTouchListener(buttonTouchListener);
		layoutBinding.crownImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.rankImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.contentImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.leftImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.overlayImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.cardImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.shadowImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.starImage.setOnTouchListener(buttonTouchListener);
		layoutBinding.bottomLayout.setOnTouchListener(buttonTouchListener);
		layoutBinding.centerImage.setOnTouchListener(buttonTouchListener);
	}

	/**
	 * Stores the installed version name in myData, where checkForceUpdate and the feedback subject
	 * read it, and shows it on screen. On failure the value myData held before is left in place.
	 */
	private void loadVersionName() {
		try {
			PackageInfo pInfo;

			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			myData.versionName = pInfo.versionName;
			dashboardView.setVersionText(String.format("%s", pInfo.versionName));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The flag is false for the defaults pass and true for the fetched pass. Both read the shared
	 * keys first. Any JSON or number parse failure ends the whole call quietly, so keys after the
	 * failing one keep the values they had before.
	 */
	private void applyRemoteConfig(Boolean istrue) {
		try {
			// Game links for MoreGameNew and Banner_activity ({"game":{"moreGames":[...],"banner":[...]}}).
			AppData.statusText = remoteConfig.getString("status");
			myData.resultWatchVideo = remoteConfig.getBoolean("Result_Watch_Video");
			myData.magicBoxVideo = remoteConfig.getBoolean("Magic_Box_Video");
			myData.dailyBonusVideo = remoteConfig.getBoolean("Daily_Bonus_Video");
			myData.dashboardWatchVideo = remoteConfig.getBoolean("Dashboard_Watch_Video");
			AppData.maxRewardCount = Integer.parseInt(remoteConfig.getString("Video_Reward_Chip"));
			dashboardView.setRewardText(String.valueOf(AppData.maxRewardCount));

			Log.e("VIDEO", "video chips downn myData.nativeads" + AppData.nativeAdId);
			// Converts a whole percentage to tenths with integer math. The cast binds before the
			// multiplication, so 35 gives 350 / 100 = 3, and 39 also gives 3 because the division
			// truncates.
			AppData.backToLobbyAdsProb = (int) remoteConfig.getLong("back_to_lobby_ads_prob") * 10 / 100;
			AppData.probabilityLimitA = (int) remoteConfig.getLong("app_open_ads_prob") * 10 / 100;
			AppData.probabilityLimitC = (int) remoteConfig.getLong("magic_box_ads_prob") * 10 / 100;

			DebugLog.logDebugTagged("VIDEO", "video chips myData.back_to_lobby_ads_prob ::" + AppData.backToLobbyAdsProb);
			DebugLog.logDebugTagged("VIDEO", "video chips myData.app_open_ads_prob ::" + AppData.probabilityLimitA);
			AppData.refreshCount = (int) remoteConfig.getLong("vip_more_days_disc");
			AppData.probabilityLimitD = (int) remoteConfig.getLong("emoji_prob") * 10 / 100;

			// Ad unit ids come from one JSON object with four keys. A missing key throws, which
			// also skips every key read after it.
			JSONObject adsDetails = new JSONObject(remoteConfig.getString("google_ads_details"));
			AppData.interstitialAdId = adsDetails.getString("interstitial");
			AppData.rewardVideoAdId = adsDetails.getString("rewardvideo");
			AppData.appOpenAdId = adsDetails.getString("appopen");
			AppData.nativeAdId = adsDetails.getString("native");

			PreferenceManager.setAdsVideoTimer(Integer.parseInt(remoteConfig.getString("Ads_Video_Timer")));
			PreferenceManager.setGetPers(Integer.parseInt(remoteConfig.getString("Ads_Per")));
			PreferenceManager.setVersion(remoteConfig.getString("Normal_Update"));
			PreferenceManager.setFdownload(Integer.parseInt(remoteConfig.getString("Force_Update")));
			Log.e("Dashboard", "force update::Active::" + Integer.parseInt(remoteConfig.getString("Force_Update")));
			PreferenceManager.setShowInterstitialLaunch(Integer.parseInt(remoteConfig.getString("ads_app_launch")));
			AppData.chipsStoreData = remoteConfig.getString(chipsStoreConfigKey);
			AppData.cachedArray = new JSONObject(remoteConfig.getString("bots_vip_stuf_prob")).getJSONArray("vip_arr");
			PreferenceManager.setNewSpinWheelBackToLobbyProb(Integer.parseInt(remoteConfig.getString("new_spin_wheel_back_to_lobby_prob")));

			// Seasonal art is checked in the order halloween, christmas, new year, and only the
			// first one enabled is used. Each animation has 10 frames of 200 ms and loops.
			if (istrue) {
				JSONObject festChips = new JSONObject(remoteConfig.getString("fest_chipstore"));
				AppData.halloweenFlag = festChips.optInt("halloween", 0);
				AppData.christmasFlag = festChips.optInt("christmas", 0);
				AppData.newYearFlag = festChips.optInt("newyear", 0);
				JSONObject festDash = new JSONObject(remoteConfig.getString("fest_dash_img"));
				final AnimationDrawable frameAnimation = new AnimationDrawable();
				frameAnimation.setOneShot(false);
				if (festDash.optInt("halloween", 0) == 1) {
					layoutBinding.gemImage.setVisibility(View.VISIBLE);
					layoutBinding.topImage.setVisibility(View.VISIBLE);

					for (int i = 1; i <= 10; i++) {
						frameAnimation.addFrame(ResourcesCompat.getDrawable(getResources(), getResources().getIdentifier("halloween_" + i, "drawable", getPackageName()), getTheme()), 200);
					}
					layoutBinding.topImage.setBackground(frameAnimation);
					layoutBinding.topImage.post(frameAnimation::start);

				} else if (festDash.optInt("christmas", 0) == 1) {
					layoutBinding.gemImage.setVisibility(View.VISIBLE);
					layoutBinding.topImage.setVisibility(View.VISIBLE);

					for (int i = 1; i <= 10; i++) {
						frameAnimation.addFrame(ResourcesCompat.getDrawable(getResources(), getResources().getIdentifier("christmas_" + i, "drawable", getPackageName()), getTheme()), 200);
					}
					layoutBinding.topImage.setBackground(frameAnimation);
					layoutBinding.topImage.post(frameAnimation::start);
				} else if (festDash.optInt("newyear", 0) == 1) {
					layoutBinding.gemImage.setVisibility(View.VISIBLE);
					layoutBinding.topImage.setVisibility(View.VISIBLE);

					for (int i = 1; i <= 10; i++) {
						frameAnimation.addFrame(ResourcesCompat.getDrawable(getResources(), getResources().getIdentifier("happynew_year" + i, "drawable", getPackageName()), getTheme()), 200);
					}
					layoutBinding.topImage.setBackground(frameAnimation);
					layoutBinding.topImage.post(frameAnimation::start);
				}

				myData.goodDistArr = new JSONObject(remoteConfig.getString("good_dist_arr")).getJSONArray("arr");
				myData.badDistArr = new JSONObject(remoteConfig.getString("bad_dist_arr")).getJSONArray("arr");
				myData.goodDistTrigger = new JSONObject(remoteConfig.getString("good_dist_trigger")).getJSONArray("arr");
				myData.badDistTrigger = new JSONObject(remoteConfig.getString("bad_dist_trigger")).getJSONArray("arr");
				try {
					// The wheel values have their own try, so a bad "spin_wheel_value" leaves
					// spinValues as it was and the spin offer below still runs.
					AppData.spinWheelValues = new JSONObject(remoteConfig.getString("spin_wheel_value")).getJSONArray("Chips_Value");
					spinValues = new long[AppData.spinWheelValues.length()];
					for (int i = 0; i < spinValues.length; i++) {
						spinValues[i] = AppData.spinWheelValues.getLong(i);
					}
					DebugLog.logDebugTagged(">>", "myData.magic_spin_chips::" + AppData.spinWheelValues);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The wheel is offered only if the daily-bonus screen did not open in this
				// session, ads are on, the player has not opted out and the splash count is above
				// 1. Otherwise the social dialog appears when the count is exactly 2 and it has
				// not been clicked.
				if (!dailyBonusShown) {
					if (PreferenceManager.isShowAd() && !PreferenceManager.isMagicSpinShow()
							&& PreferenceManager.getSplaceCount() > 1) {
						DebugLog.logDebugTagged("Dashboard", "show  ShowDailySpinDialog 11");
						showDailySpinDialog();
					} else if (PreferenceManager.getSocialDialogCount() == 2 && !PreferenceManager.isSocialDialogClick()) {
						myData.showLeaveTableDialog(Dashboard.this, "Result screen");
					}
				}
			} else {
				// Defaults pass: quests, achievements, daily-bonus chips and magic-box chips are
				// loaded here, and ad setup starts only here, after MobileAds reports that
				// initialisation is done.
				PreferenceManager.setShowRedistribute(Integer.parseInt(remoteConfig.getString("redistribute_cards")));
				JSONObject questDailyObj = null;
				questDailyObj = new JSONObject(remoteConfig.getString("daily_quest"));
				myData.dailyQuestArray = questDailyObj.getJSONArray("array");
				DebugLog.logDebug("Firebase remote >> fetch data >> quest " + questDailyObj);
				JSONObject achievementObj = null;
				achievementObj = new JSONObject(remoteConfig.getString("achievement"));
				myData.achievementArray = achievementObj.getJSONArray("array");
				DebugLog.logDebug("Firebase remote >> fetch data >>  achievement " + achievementObj);
				AppData.dailyBonusChips = new JSONObject(remoteConfig.getString("DailyBonus_Chips")).getJSONArray("array");
				DebugLog.logDebugTagged("DAILYBONUS", "Dailybonus::" + AppData.dailyBonusChips);
				AppData.rewardArray = new JSONObject(remoteConfig.getString("MagicBox_Chips")).getJSONArray("Chips_Value");
				// Once MobileAds is ready it removes the old notification channel on API 26 and
				// up, then prepares the interstitial, Firebase init, native ads and the rewarded
				// ad. A rewarded ad that is not yet loaded is requested at once, so it is often
				// ready before the player taps for free chips.
				runOnUiThread(() -> MobileAds.initialize(this, initializationStatus -> {
					if (Build.VERSION.SDK_INT >= 26) {
						NotificationManager notificationManager = (NotificationManager)
								getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.deleteNotificationChannel("offline_notification_channel");
					}
					Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
					for (String adapterClass : statusMap.keySet()) {
						AdapterStatus status = statusMap.get(adapterClass);
					}
					DebugLog.logDebug("DashBoard_Screen InitializationStatus >>> " + initializationStatus.toString());
					DebugLog.logDebug("DashBoard_Screen InitializationStatus status map >>> " + initializationStatus.getAdapterStatusMap());

					// Start loading ads here...
					AppData.initInterstitialAd(this);

					new InitTask(this).execute();
					loadNativeAd(this);
					initRewardedAd();
					if (videoAdManager != null && !videoAdManager.loaded) {
						Log.e("oncreat", "   video lode  ");
						videoAdManager.loadRewardedAd();
					}

					if (PreferenceManager.isShowAd()) {
						nativeAdLoader = NativeAds.getInstance();
						nativeAdLoader.loadNativeAds(Dashboard.this);
						nativeAdLoader.setListener(new DashboardAdCallback(this));
					}

				}));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {

		}
	}

	/**
	 * When ads are on and an interstitial is loaded, the wheel dialog closes only after that ad is
	 * dismissed. In every other case it closes at once.
	 */
	private void dismissSpinWithAd() {
		if (PreferenceManager.isShowAd()) {
			InterstitialAds interstitialAds = AppData.interstitialAds;
			if (interstitialAds != null && interstitialAds.isLoaded()) {
				Log.e("PlayingOverTest", "  NextRound : Show Add ");
				myData.showInterstitialWithListener("DashBoard", new InterstitialAds.InterstitialListener() {
					@Override
					public void onDismissed() {
						dailySpinDialog.dismiss();
					}
				});
				return;
			}
		}
		dailySpinDialog.dismiss();
	}

	/**
	 * Moves the frame image 10 px down and back every 500 ms. A repeat count of -1 is infinite and
	 * a repeat mode of 2 is reverse. After 5 seconds the shared flag is cleared and the image is
	 * stopped and hidden.
	 */
	final void animateHint() {
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 10.0F);
		animation.setFillAfter(false);
		animation.setDuration(500L);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(-1);
		animation.setRepeatMode(2);
		layoutBinding.frameImage.setVisibility(View.VISIBLE);
		layoutBinding.frameImage.startAnimation(animation);
		Handler handler = new Handler(Looper.getMainLooper());
		try {
			handler.postDelayed(() -> {
				PreferenceManager.setBooleanFlag(Boolean.FALSE);
				if (layoutBinding.frameImage.getAnimation() != null) {
					layoutBinding.frameImage.clearAnimation();
				}
				layoutBinding.frameImage.setVisibility(View.GONE);
			}, 5000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts down once a second on a Timer thread and does its view work through runOnUiThread.
	 * The first run happens with no delay and decrements at once, so a 5-second cooldown first
	 * shows "00:04". When the stored ads timer is 0 or less, the cooldown is forced to 20 seconds
	 * whatever argument was passed.
	 */
	private void startCooldown(int seconds) {
		cooldownSeconds = seconds;
		if (PreferenceManager.getAdsVideoTimer() <= 0) {
			cooldownSeconds = 20;
		}
		// Any running countdown is cancelled first, so only one timer ever decrements
		// cooldownSeconds.
		if (cooldownTimer != null) {
			cooldownTimer.cancel();
			cooldownTimer = null;
		}
		cooldownTimer = new Timer();
		cooldownTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if (cooldownSeconds > 0) {
					cooldownSeconds--;
				}
				runOnUiThread(() -> {
					// At zero the timer stops, the button is enabled again and the reward amount
					// comes back. Before that the label shows the remaining "mm:ss" and the
					// overlay stays hidden.
					if (cooldownSeconds <= 0) {
						cooldownSeconds = 0;
						if (cooldownTimer != null) {
							cooldownTimer.cancel();
							cooldownTimer = null;
						}
						layoutBinding.overlayImage.setEnabled(true);
						dashboardView.setRewardText(String.valueOf(AppData.maxRewardCount));
						myData.setVisibility(myData.dashboardWatchVideo ? View.VISIBLE : View.GONE, layoutBinding.arrowImage, layoutBinding.overlayImage, layoutBinding.secondLabel);
					} else {
						dashboardView.setRewardText(formatMinutesSeconds(cooldownSeconds));
						layoutBinding.overlayImage.setEnabled(false);
						myData.setVisibility(View.GONE, layoutBinding.arrowImage, layoutBinding.overlayImage, layoutBinding.secondLabel);
					}
				});
			}
		}, 0L, 1000L);
	}

	/**
	 * Sets up the lobby in order. The timer views must exist before stage amounts are copied and
	 * before the first countdown. initMessageHandler runs before ad callbacks can post to it.
	 * checkForceUpdate runs before fetchRemoteConfig, so it compares against the version text
	 * saved by an earlier run.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Close instances that are not the task root
		if (!isTaskRoot()) {
			finish();
		}
		layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_new);

		myData = AppData.getInstanceWithContext(this);
		mSoundManager = SoundManager.getInstance(this);
		vipStoreAnimation = new AnimationDrawable();
		setupAnimations();
		setTouchListeners();
		// Counts lobby creations. The social dialog checks look for a count of exactly 2, so it is
		// offered only on the second creation.
		PreferenceManager.setSocialDialogCount(PreferenceManager.getSocialDialogCount() + 1);

		myData.computeScreenSize(this);
		ConstraintLayout constraintLayout = findViewById(R.id.mainframe);
		// Runs once after the first layout pass, when the window can host a dialog. It then offers
		// free chips below 2500 and requests the VIP store data.
		constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Remove the listener so it runs only once
				constraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				if (PreferenceManager.getChips() < 2500) {
					showGrabChipDialog();
				}
				// The response's "data" object is mapped onto VipStore with Gson. When that
				// succeeds, the avatar base URL is saved and avatars are loaded. A malformed
				// response is only logged.
				ServerApi.fetchVipStore(response -> {
					try {
						JSONObject jsonObject = new JSONObject(response);
						Gson gson = new Gson();
						myData.vipStore = gson.fromJson(jsonObject.getJSONObject("data").toString(), VipStore.class);
						if (myData.vipStore != null) {
							DebugLog.logDebugTagged("Dashboard", "my data vipStore:: " + myData.vipStore);
							DebugLog.logDebugTagged("Dashboard", "my data vipStore::getEmoji:: " + myData.vipStore.getEmoji());
							DebugLog.logDebugTagged("Dashboard", "my data vipStore::getAvatar:: " + myData.vipStore.getAvatar());
							DebugLog.logDebugTagged("Dashboard", "my data vipStore::getBadge:: " + myData.vipStore.getBadge());
							myData.avatarBaseUrl = myData.vipStore.getS3BASEURL();
							myData.loadAvatarsFromVip();

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				});
			}
		});

		DebugLog.logDebug("Rated spades or not " + PreferenceManager.isRated());
		DebugLog.logDebug(" Chips Dashboard " + PreferenceManager.getChips());
		initImageLoader();

		loadVersionName();
		initTimerViews();
		// Copies remote magic-box amounts into collectAmounts by index, once initTimerViews has
		// created the array. Any exception here is swallowed and the defaults apply.
		try {
			if (AppData.rewardArray != null) {
				int arrayLength = AppData.rewardArray.length();
				for (int i = 0; i < arrayLength; i++) {
					collectAmounts[i] = AppData.rewardArray.getLong(i);
				}
			}
		} catch (Exception er) {
			er.printStackTrace();
		}
		showMagicBoxTimer();



		// Runs only while the stored flag is false. Setting it to true means the saved played
		// counts are restored once per install.
		if (!PreferenceManager.isFirstTime()) {
			PreferenceManager.setFirstTime(true);
			restorePlayedCounts();
		}
		checkInternet();
		// Saves the messaging token once it arrives and, when a network is present, pushes local
		// data to the server. A failed token task is only logged.
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
			@Override
			public void onComplete(Task<String> task) {
				if (!task.isSuccessful()) {
					Log.w("Token", "getInstanceId failed", task.getException());
					return;
				}
				// Get token
				try {
					String token = null;
					if (task.getResult() != null) {
						token = task.getResult();
						PreferenceManager.setFcmToken(token);
						Log.e("Token", "token received");
					}
					if (PreferenceManager.isNetworkConnected()) {
						ServerApi.syncDataToServer();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// For Daily bonus
		myData.dbCollectCount = PreferenceManager.getDbCount();
		// Calendar.MONTH starts at 0, hence the +1 for the date log. Day of year and year feed the
		// daily-bonus check, and day of month feeds the daily resets.
		Calendar calendar = Calendar.getInstance();
		myData.currentDate = calendar.get(Calendar.DAY_OF_MONTH);
		myData.currentMonth = calendar.get(Calendar.MONTH) + 1;
		myData.currentYear = calendar.get(Calendar.YEAR);
		myData.currentDay = calendar.get(Calendar.DAY_OF_YEAR);
		// Each new lobby starts the video load backoff from zero.
		PreferenceManager.setAdsVideoTimerFail(0);

		DebugLog.logDebug("jjjjjjjjjjjjjjjjjjjjjjjj>>>> Date:    " + myData.currentDate + "-" + myData.currentMonth + "-" + myData.currentYear);
		// An install day of 0 means none is stored yet, so today becomes the install day and year,
		// once only.
		if (PreferenceManager.getInstallDay() == 0) {
			PreferenceManager.setInstallDay(myData.currentDay);
			PreferenceManager.setInstallYear(myData.currentYear);
		}
		DebugLog.logDebug("Video Add Frame >>>> oncreate");
		// On the first run the bonus date is today and marked collected. The check in
		// fetchRemoteConfig then opens nothing on that day.
		if (PreferenceManager.getDbDate() == 0) {
			PreferenceManager.setDbDate(myData.currentDate);
			PreferenceManager.setSetDbCollected(true);
		}
		// A change of day of month resets every per-day win and claim counter. The running quest
		// totals are copied as the day's starting points, so each day's progress is the total
		// minus that snapshot.
		if (myData.currentDate != PreferenceManager.getDate()) {
			PreferenceManager.setDate(myData.currentDate);
			Log.e("PartnerShip", "msg" + PreferenceManager.getQuestPartnershipClaimLife());
			Log.e("PartnerShip", "msg" + PreferenceManager.getPartnershipWon());

			PreferenceManager.setPartnershipWonToday(0);
			PreferenceManager.setSoloWonToday(0);
			PreferenceManager.setWhizWonToday(0);
			PreferenceManager.setSuicideWonToday(0);
			PreferenceManager.setMirrorWonToday(0);
			PreferenceManager.setBlindnillWonToday(0);
			PreferenceManager.setQuestOfferwallToday(PreferenceManager.getQuestOfferwall());
			PreferenceManager.setQuestWatchvideoToday(PreferenceManager.getQuestWatchvideo());
			PreferenceManager.setQuestShareToday(PreferenceManager.getQuestShare());
			PreferenceManager.setQuestPartnershipClaimToday(0);
			PreferenceManager.setQuestSoloClaimToday(0);
			PreferenceManager.setQuestMirrorClaimToday(0);
			PreferenceManager.setQuestSuicideClaimToday(0);
			PreferenceManager.setQuestWhizClaimToday(0);
			PreferenceManager.setQuestBlindnillClaimToday(0);
			PreferenceManager.setQuestOfferCalimToday(0);
			PreferenceManager.setQuestVideoCalimToday(0);
			PreferenceManager.setQuestShareCalimToday(0);
		}
		Log.e("DAILY_BONUS",
				"=======DashBoard==>>>>>>> currentDay :  " + myData.currentDay + "   StorDay  :  "
						+ PreferenceManager.getDbCollectDay() + " Installl date : " + PreferenceManager.getInstallDay());

		initMessageHandler();

		dashboardView.setChipsText(String.valueOf(PreferenceManager.formatChips(PreferenceManager.getChips())));

		// First launch shows the expert dialog and sets the splash count to 1, which keeps the
		// wheel offer (count above 1) off until a later launch.
		if (PreferenceManager.isFirstTimeLaunch()) {
			myData.logFirebaseEvent("first time", "open");
			showExpertDialog();
			PreferenceManager.setSplaceCount(1);
			PreferenceManager.setFirstTime2222(false);
		}

		// The device id is stored only while the saved value is an empty string.
		if (PreferenceManager.getAndroidDeviceId().equals("")) {
			PreferenceManager.setDeviceId(myData.deviceId);
		}

		Log.e("setluckyoffer", "    jjjjjjjjjjjjjjj     " + PreferenceManager.getChips());

		try {
			if (uiHandler == null) {
				uiHandler = new Handler(Looper.getMainLooper());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// After 25 games the ask is made once. The flag is set before the dialog shows, so it
		// never repeats, even if the dialog is dismissed.
		if (PreferenceManager.getGamePlay() >= 25 && !PreferenceManager.isEnjoyingGame()) {
			PreferenceManager.setEnjoyingGame(true);
			showEnjoyingDialog();
		}

		layoutBinding.bindViewModel(dashboardView);

		// Listens for connectivity changes with DailyBonusReceiver. finish unregisters it.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityReceiver = new DailyBonusReceiver();
		registerReceiver(connectivityReceiver, filter);

		checkForceUpdate();
		fetchRemoteConfig();

		// Each creation starts magic-box stage 0 with its 60,000 ms countdown, whatever stage the
		// player had reached before.
		PreferenceManager.setPlayingBonusCollectCount(0);
		AppData.bonusTimerActive = false;
		startBonusCountdown(bonusDurations[0], "yahoo1");
		// Cross-promotion button. Ad count 0 shows the first app's art, 1 shows the second's, and
		// the whole group is hidden for good once the second is tapped.
		if (PreferenceManager.isBidwiseClickDesh()) {
			layoutBinding.infoGroup.setVisibility(View.GONE);
		} else {
			layoutBinding.infoGroup.setVisibility(View.VISIBLE);
			if (PreferenceManager.getAdsCountShow() == 0) {
				layoutBinding.rightImage.setImageResource(R.drawable.bidwise_btn);
			} else if (PreferenceManager.getAdsCountShow() == 1) {
				layoutBinding.rightImage.setImageResource(R.drawable.btn_tonk);
			}
		}
		layoutBinding.rightImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PreferenceManager.getAdsCountShow() == 0) {
					PreferenceManager.setAdsCountShow(PreferenceManager.getAdsCountShow() + 1);
					myData.logFirebaseEvent("bidwhistoffline", "BidWist Ads Click on Deshbord");
					try {
						// Each promoted app opens through the market scheme first and falls back
						// to the web store page when that throws.
						Uri uri = Uri.parse("market://details?id=com.welritia.bidwhistoffline");
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
					} catch (Exception anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.welritia.bidwhistoffline")));
					}
					layoutBinding.rightImage.setImageResource(R.drawable.btn_tonk);
				} else if (PreferenceManager.getAdsCountShow() == 1) {
					myData.logFirebaseEvent("multiplayertonk", "Tonk Ads Click on Deshbord");
					try {
						Uri uri = Uri.parse("market://details?id=com.multiplayertonk");
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
					} catch (Exception anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.multiplayertonk")));
					}
					PreferenceManager.setBidwiseClickDesh(true);
					layoutBinding.infoGroup.setVisibility(View.GONE);
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dailySpinDialog != null && dailySpinDialog.isShowing()) {
			dailySpinDialog.dismiss();
			wheelSpinning = false;
		}
		uiHandler = null;
		MusicPlayer.releaseMusic();
		// The video cooldown ticks on its own thread; it ends with the screen it updates.
		if (cooldownTimer != null) {
			cooldownTimer.cancel();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the wheel's spin sound if it is playing, using the id saved when the spin began.
		if (mSoundManager != null && savedTimerValue != 0) {
			mSoundManager.stopSound(savedTimerValue);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		// Refreshes what other screens may have changed. The stage dialog is rebuilt and the chip
		// count and avatar are redrawn, then the enjoyment ask, the hint, a possible interstitial
		// and the rate prompt are checked. A countdown stopped in onStop is restarted last.
		super.onResume();

		DebugLog.logDebug("?????????? dashboard >>>>>>>>>>> total play " + PreferenceManager.getGamePlay() + "   " + PreferenceManager.getGamePlayPartnership() + "   " + PreferenceManager.getGamePlaySolo());

		showMagicBoxTimer();

		dashboardView.setChipsText(String.valueOf(PreferenceManager.formatChips(PreferenceManager.getChips())));


		dashboardView.setUserPicture(PreferenceManager.getUserName());
		try {
			myData.animateClick(layoutBinding.circularAvatar);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (PreferenceManager.getGamePlay() >= 25 && !PreferenceManager.isEnjoyingGame()) {
			PreferenceManager.setEnjoyingGame(true);
			showEnjoyingDialog();
		}
		if (AppData.showMagicBoxOnResume && PreferenceManager.getIsShowAd()) {
			animateHint();
		}
		if (AppData.showMagicBoxOnResume) {
			AppData.showMagicBoxOnResume = false;
			// An interstitial is shown after returning from a game only when nextTeamProbability
			// returns 0 and ads are on.
			int temp = myData.nextTeamProbability();
			if (temp == 0 && PreferenceManager.isShowAd()) {
				myData.showInterstitial(this);
			}
		}
		// The rate prompt waits for four returns to the lobby and is skipped if the player already
		// rated or pressed get. The counter resets in both cases.
		if (AppData.backToLobbyCounter >= 4) {
			if (PreferenceManager.isRated() || PreferenceManager.isGetBtnClicked()) {

			} else {
				myData.showRateUsDialog(this, "Playing Exit");
			}
			AppData.backToLobbyCounter = 0;
		}

		if (bonusTimerPaused) {
			bonusTimerPaused = false;
			resumeBonusTimer();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		bonusTimerPaused = true;
		cancelBonusTimer();
	}

	/**
	 * cancelBonusTimer leaves bonusTimerActive true, so a countdown stopped in onStop restarts
	 * from the last tick. Stopped at 42,000 ms left, a new 42,000 ms countdown begins, losing up
	 * to one second because ticks come once a second. If it had already finished, the finished
	 * state is shown again.
	 */
	private void resumeBonusTimer() {
		Log.e("Mindi Offline", ">>>>>>> BonustimerResume " + bonusCountDown + " alex " + AppData.bonusTimerActive);

		if (AppData.bonusTimerActive) {
			DebugLog.logDebug(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  " + AppData.bonusTimeLeft);
			startBonusCountdown(AppData.bonusTimeLeft, "yahoo 4");
		} else {
			onBonusTimerFinished();
		}
	}

	/**
	 * Freezes the typewriter text, stops the blinking label and marks the countdown active and not
	 * ready. Each tick writes the remaining time to both the dashboard label and the current
	 * stage's row.
	 */
	private void startBonusCountdown(long bonusTimerValue, String msg) {
		Log.e("tag alex", "alex morgan final " + msg);
		bonusTimerText.setPaused(true);
		if (bonusText.getAnimation() != null) {
			bonusText.clearAnimation();
		}
		AppData.bonusTimerActive = true;
		bonusReady = false;
		bonusCountDown = new CountDownTimer(bonusTimerValue, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				AppData.bonusTimeLeft = millisUntilFinished;
				bonusTimerText.setText(String.format("%s", formatMillis(millisUntilFinished)));
				// The row is chosen by the stage count at tick time, so it has to be one of the
				// four valid indices 0 to 3.
				timerTexts[PreferenceManager.getPlayingBonusCollectCount()].setText(String.format("%s", formatMillis(millisUntilFinished)));

			}

			@Override
			public void onFinish() {
				onBonusTimerFinished();

			}
		}.start();
	}

	/**
	 * Marks the bonus ready, types the collect label at 300 ms per character and starts the
	 * blinking animation. Every stage row is reset to its full duration text for the next cycle.
	 */
	public void onBonusTimerFinished() {
		AppData.bonusTimerActive = false;
		AppData.bonusCountdownDone = true;
		bonusTimerText.setPaused(false);
		bonusTimerText.setText("");
		bonusTimerText.setCharacterDelay(300L);
		bonusTimerText.typeText(getString(R.string.collect));
		bonusText.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.freechipanim));
		timerFrame.setVisibility(View.VISIBLE);
		bonusReady = true;
		for (int i = 0; i < timerFrames.length; i++) {
			timerTexts[i].setText(String.format("%s", formatMillis(bonusDurations[i])));
		}
	}

	/**
	 * Cancels only a countdown that is running and leaves bonusTimerActive untouched. That is how
	 * resumeBonusTimer can tell a paused countdown from a finished one.
	 */
	public void cancelBonusTimer() {
		Log.e("Mindi Offline", ">>>>>>> timer class called 0 " + bonusCountDown + " alex " + AppData.bonusTimerActive);

		if (bonusCountDown != null && AppData.bonusTimerActive) {
			Log.e("Mindi Offline", ">>>>>>> timer class called " + bonusCountDown + " alex " + AppData.bonusTimerActive);
			bonusCountDown.cancel();
			bonusCountDown = null;
		}
	}

	/**
	 * Flies 15 icons along a four-point path, each starting 70 ms after the previous one and
	 * moving for 1000 ms. Each icon carries a tenth of the prize, so 1250 chips gives 125 per
	 * icon. The last icon finishes at 14 × 70 + 1000 = 1980 ms, just before the 2000 ms follow-up
	 * refreshes chips, may sync, and closes the wheel dialog.
	 */
	public void animateChipsToTarget(final View sourceView, final View targetView, final ConstraintLayout spinlayout,
									 long chipCount, final TextView userchipsText) {
		long animationPerIcon = chipCount / 10L;
		sourceView.getLocationInWindow(viewLocation);
		targetView.getLocationInWindow(magicChipLocation);
		int startX = viewLocation[0];
		int startY = viewLocation[1];
		int endX = magicChipLocation[0];
		int endY = magicChipLocation[1];

		Point[] path = new Point[4];
		path[0] = new Point(startX, startY);
		path[1] = new Point(startX + 100, startY + 100);
		// Control points: 100 px right and down from the start, then the horizontal middle of the
		// screen at a height of startY + endY, then the target.
		path[2] = new Point(AppData.screenWidthPx / 2, startY + endY);
		path[3] = new Point(endX, endY);

		mSoundManager.playMagicCollect();

		for (int i = 0; i < flyingChipIcons.length; i++) {
			ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
			animator.setDuration(1000);
			animator.setStartDelay(i * 70);

			int j = i;
			flyingChipIcons[i].post(new ChipAnimation(this, animator, j, path, spinlayout, i, animationPerIcon, userchipsText));
		}
		if (uiHandler != null) {
			uiHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					updateChipsText();
					if (myData.showAlertDialogForCoins(Dashboard.this)) {
						ServerApi.syncDataToServer();
					}
					if (dailySpinDialog != null && dailySpinDialog.isShowing()) {
						dailySpinDialog.dismiss();
						wheelSpinning = false;
					}
				}
			}, 2000);
		}
	}

	public void checkInternet() {
		if (!PreferenceManager.isNetworkConnected()) {
			showMessageDialog(getResources().getString(R.string.No_internet_msg),
					getResources().getString(R.string.No_internet_title));
		}
	}

	/**
	 * Receives clicks from buttonTouchListener after its delay and dispatches on the view id. Ids
	 * with no case do nothing.
	 */
	public void onButtonClick(View v) {
		switch (v.getId()) {

			case R.id.platWithFrd:
				mSoundManager.playButtonClick();
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.welritia.spades")));
				break;
			case R.id.playnow_frm:
				// Starts a normal game only when hasEnoughChips approves. The chosen bet goes with
				// the game mode and point string, and the static bet is cleared afterwards.
				if (hasEnoughChips()) {
					AppData.tasks.clear();
					Intent intent1 = new Intent(getApplication(), MainActivity.class);
					intent1.putExtra("modetype", "NORMAL");
					intent1.putExtra("point", "-150/100");
					intent1.putExtra("botvalue", "" + selectedBet);
					startActivity(intent1);
					selectedBet = 0;
				}
				break;
			case R.id.plavarient:
				startActivity(new Intent(getApplicationContext(), Variation.class));

				break;

			case R.id.rateus_frm:
				mSoundManager.playButtonClick();
				openPlayStore();

				break;
			// With a network, a loading dialog opens and the video is marked as wanted. A video
			// not yet loaded is requested, and onAdLoaded shows it later. A video already loaded
			// is shown now, and the waiting state is cleared.
			case R.id.freechips_frm:
				mSoundManager.playButtonClick();
				if (PreferenceManager.isNetworkConnected()) {
					showVideoLoadingDialog(Dashboard.this);
					pendingVideoShow = true;
					if (videoAdManager != null && !videoAdManager.loaded) {
						videoAdManager.loadRewardedAd();
					}
					if (videoAdManager != null && videoAdManager.loaded) {
						isFreeChipsVideo = true;
						myData.logFirebaseEvent(AppData.watchVideoLabel, "Dashboard Screen Video");
						videoAdManager.showRewardedAd(this);
						pendingVideoShow = false;
						dismissLoadingDialog();
					}


				} else {
					showMessageDialog(getResources().getString(R.string.No_internet_msg),
							getResources().getString(R.string.No_internet_title));
				}
				break;
			case R.id.chips:
			case R.id.tagFree:
				if (PreferenceManager.isNetworkConnected()) {
					startActivity(new Intent(getApplicationContext(), Buy_Chips_new.class));
				} else {
					showMessageDialog(getResources().getString(R.string.No_internet_msg),
							getResources().getString(R.string.No_internet_title));
				}

				break;
			case R.id.userfrm:
				Intent intent = new Intent(getApplicationContext(), UserProfile.class);
				intent.putExtra("where", false);
				startActivity(intent);

				break;

			case R.id.setting:
				startActivity(new Intent(getApplicationContext(), SettingScreen.class));
				break;
			case R.id.btn_vip_store:
				openVipStore("vip_store_click");
				break;


			case R.id.btn_http_frame:
				mSoundManager.playButtonClick();
				// The more-games screen opens only when the remote status text is not empty.
				if (!AppData.statusText.equals("")) {
					startActivity(new Intent(this, MoreGameNew.class));
				}
				break;
			case R.id.quest:
				DebugLog.logDebugTagged("Dashboard", "OPEN quest 11111111111111111111111111111111111111111111111");
				Intent intent2 = new Intent(getApplicationContext(), AchievementScreen.class);
				intent2.putExtra(AppData.questKey, true);
				startActivity(intent2);
				break;

			case R.id.howtoplay_frame:
				myData.logFirebaseEvent("Tutorial", "Tutorial start");
				startActivity(new Intent(getApplicationContext(), Activity_Help.class));
				break;
			case R.id.playtable:
				startActivity(new Intent(getApplicationContext(), PlayOnTableScreen.class));
				break;

			default:

				break;
		}

	}

	/**
	 * Picks the largest bet tier covered five times over. With 1200 chips no tier qualifies, since
	 * 500 × 5 is 2500, so the 500 fallback applies. Below 500 chips an out-of-chips alert appears
	 * and false is returned.
	 */
	final boolean hasEnoughChips() {
		for (int i = betAmounts.length - 1; i >= 0; i--) {
			long betRequired = betAmounts[i] * 5;
			if (betRequired <= PreferenceManager.getChips()) {
				selectedBet = betAmounts[i];
				break;
			}
		}

		if (selectedBet == 0 && PreferenceManager.getChips() >= 500) {
			selectedBet = 500;
		}

		if (PreferenceManager.getChips() < 500) {
			myData.showAlertDialog(this, "Out Of Chips", "You Don't Have Enough Chips! Buy Now..!", "Buy Chips", "", "", true, false, false, true, 2);
			return false;
		}

		return true;
	}

	/**
	 * Rebuilt each time. Grab adds a flat 2500 chips, updates the label and confirms with an
	 * alert. Opening the dialog also syncs to the server when a network is present.
	 */
	public void showGrabChipDialog() {
		if (grabChipDialog != null) {
			if (grabChipDialog.isShowing()) {
				grabChipDialog.dismiss();
			}
			grabChipDialog = null;
		}
		grabChipDialog = new Dialog(this, R.style.Theme_Transparent);
		grabChipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		grabChipDialog.setContentView(R.layout.grab_special_chip);
		grabChipDialog.setCancelable(true);
		Objects.requireNonNull(grabChipDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

		ImageView grabButton = grabChipDialog.findViewById(R.id.grab_now);
		grabButton.setOnClickListener(v -> {
			mSoundManager.playButtonClick();
			grabChipDialog.dismiss();
			PreferenceManager.setChips(PreferenceManager.getChips() + 2500 );
			dashboardView.setChipsText(PreferenceManager.formatChips(PreferenceManager.getChips()));
			myData.showAlertDialog(this, "Claimed", "2500 Chips Added", "ok", "", "", true, false, false, false, 0);
		});
		ImageView ivClose = grabChipDialog.findViewById(R.id.btnClose);
		ivClose.setOnClickListener(v -> grabChipDialog.dismiss());

		if (!this.isFinishing()) {
			DebugLog.logDebugTagged("Dashboard", "Freechips dialog");
			PreferenceManager.showDialog(grabChipDialog, this);
		}
		if (PreferenceManager.isNetworkConnected()) {
			ServerApi.syncDataToServer();
		}
	}

	/**
	 * Cancels the daily alarm when one is found with request code 13, the same intent and code
	 * that scheduleDailyAlarm used.
	 */
	private void cancelDailyAlarm() {
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, 13);
		calendar.set(Calendar.MINUTE, 0);

		Intent i = new Intent(this, DailyBonusReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 13, i, PendingIntent.FLAG_UPDATE_CURRENT);

		boolean alarmUp = (PendingIntent.getBroadcast(this, 13, i, PendingIntent.FLAG_NO_CREATE) != null);

		if (alarmUp) {
			alarmManager.cancel(pendingIntent);
		}
	}

	/**
	 * Cancelling before scheduling leaves a single repeating alarm instead of a second one stacked
	 * on the first.
	 */
	private void resetAlarms() {
		cancelDailyAlarm();
		scheduleDailyAlarm();
	}

	/**
	 * mutate gives this drawable its own state, so the tint does not spread to other users of the
	 * same resource. SRC_IN keeps the image's shape and alpha and replaces its colours with the
	 * given colour.
	 */
	public Drawable getDrawableTinted(Context context, int drawableId, int color) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
		drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
		return drawable;
	}

	/**
	 * Rebuilds the wheel dialog with one sector per spin value and eight turns per spin. The
	 * landed sector's amount flies into the player's total. OK is enabled only while the checkbox
	 * is checked. Closing chains into the rate prompt or the social dialog.
	 */
	public void showDailySpinDialog() {

		sectors.clear();

		if (dailySpinDialog != null) {
			if (dailySpinDialog.isShowing()) {
				dailySpinDialog.dismiss();
			}
			dailySpinDialog = null;
		}

		dailySpinDialog = new Dialog(this, R.style.Theme_Transparent);
		WheelDialogBinding wheelDialogLayout = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dailyspin_dialogue, null, false);
		dailySpinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dailySpinDialog.setContentView(wheelDialogLayout.getRoot());
		dailySpinDialog.setCancelable(false);
		dailySpinDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

		luckyWheel = dailySpinDialog.findViewById(R.id.luckyWheel);

		if (spinValues == null) {
			spinValues = new long[]{500, 750, 1000, 1250, 1500, 2000};
		} else if (spinValues.length == 0) {
			spinValues = new long[]{500, 750, 1000, 1250, 1500, 2000};
		}

		for (int i = 0; i < spinValues.length; i++) {
			LuckyItem sector = new LuckyItem();
			sector.topText = String.valueOf(spinValues[i]);
			sectors.add(sector);
		}

		luckyWheel.setData(sectors);
		luckyWheel.setRound(8);
		ImageView spinerglow = dailySpinDialog.findViewById(R.id.spinerglow);
		spinerglow.setVisibility(View.INVISIBLE);
		ConstraintLayout spinlayout = dailySpinDialog.findViewById(R.id.setting_fram);
		ImageView start = dailySpinDialog.findViewById(R.id.imgstartchips);
		start.setVisibility(View.INVISIBLE);

		MagicTextView youHave = dailySpinDialog.findViewById(R.id.you_have);
		ConstraintLayout canChips = dailySpinDialog.findViewById(R.id.can_chips);

		ImageView myChips1 = dailySpinDialog.findViewById(R.id.mychips_icon);

		watchVideo = dailySpinDialog.findViewById(R.id.btn_collectVideo);

		btnClose = dailySpinDialog.findViewById(R.id.btn_close);

		MagicTextView checkboxtxt1 = dailySpinDialog.findViewById(R.id.checkBox_txt1);
		// The 15 flying icons are created when the dialog's layout runs its queued work. Each is
		// square, 38/1280 of the screen width: 57 px on a 1920 px wide screen. They sit at the
		// top-left corner until ChipAnimation moves them.
		checkboxtxt1.post(new Runnable() {

			@Override
			public void run() {
				ConstraintLayout.LayoutParams newParams = new ConstraintLayout.LayoutParams((AppData.screenWidthPx * 38) / 1280, (AppData.screenWidthPx * 38) / 1280);
				newParams.topToTop = 0;
				newParams.leftToLeft = 0;
				newParams.leftMargin = 0;
				newParams.topMargin = 0;
				for (int i = 0; i < 15; i++) {
					flyingChipIcons[i] = new ImageView(Dashboard.this);
					flyingChipIcons[i].setBackgroundResource(R.drawable.freechips_icn);
					spinlayout.addView(flyingChipIcons[i], newParams);
					flyingChipIcons[i].setVisibility(View.INVISIBLE);
				}
			}
		});

		MagicTextView text2 = dailySpinDialog.findViewById(R.id.mychips_text);
		text2.setText(String.valueOf(PreferenceManager.formatNumber("" + PreferenceManager.getChips())));


		luckyWheel.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {

			@Override
			public void LuckyRoundItemSelected(int index) {
				MusicPlayer.startMusic(Dashboard.this);
				spinerglow.setVisibility(View.VISIBLE);

				// The landed sector's label is parsed back to a number, so every sector label has
				// to be a plain integer.
				animateChipsToTarget(start, myChips1, spinlayout, Long.parseLong(sectors.get(index).topText), text2);
			}
		});

		final CheckBox checkBox = dailySpinDialog.findViewById(R.id.checkBox1);
		okButton = dailySpinDialog.findViewById(R.id.btn_ok);
		okButton.setEnabled(false);
		okButton.setAlpha(0.5f);

		CheckBoxTouchListener spinTouchListener = new CheckBoxTouchListener(this, checkBox);

		watchVideo.setOnTouchListener(spinTouchListener);
		btnClose.setOnTouchListener(spinTouchListener);
		okButton.setOnTouchListener(spinTouchListener);

		checkBox.setChecked(PreferenceManager.isMagicSpinShow());
		// Checking the box turns OK on and sets it to full opacity, and unchecking turns it off at
		// half opacity.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@SuppressLint("UseCompatLoadingForDrawables")
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (buttonView == checkBox) {

					checkBox.setChecked(isChecked);
					okButton.setEnabled(isChecked);
					if (isChecked) {
						if (mSoundManager != null) {
							mSoundManager.playButtonClick();
						}
						okButton.setAlpha(1f);
					} else {
						okButton.setAlpha(0.5f);
					}
				}

			}
		});


		dailySpinDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Only one follow-up runs: a pending rate prompt first, then the spin flag's
				// social check, and otherwise the same social check. Each consumed flag is
				// cleared.
				if (rateUsPending) {
					rateUsPending = false;
					DebugLog.logDebug("Rate Us popUP Called");
					if (PreferenceManager.isRated() || PreferenceManager.isGetBtnClicked()) {
					} else {
						myData.showRateUsDialog(Dashboard.this, "Playing Exit");

					}
				} else if (spinAfterDismiss) {
					spinAfterDismiss = false;
					if (PreferenceManager.getSocialDialogCount() == 2 && !PreferenceManager.isSocialDialogClick()) {
						myData.showLeaveTableDialog(Dashboard.this, "Result screen");

					}
				} else {
					// Show leavetable dialog after the daily bonus
					if (PreferenceManager.getSocialDialogCount() == 2 && !PreferenceManager.isSocialDialogClick()) {

						myData.showLeaveTableDialog(Dashboard.this, "Result screen");

					}
				}
			}
		});

		PreferenceManager.showDialog(dailySpinDialog, this);

	}

	/**
	 * Rebuilt each time. A flag of 1 reveals the chip icon, the amount and its caption, and any
	 * other value leaves them as the layout has them.
	 */
	public void showFreeChipsDialog(String chips_data, int flag) {
		if (freeChipsDialog != null) {
			if (freeChipsDialog.isShowing()) {
				freeChipsDialog.dismiss();
			}
			freeChipsDialog = null;
		}
		freeChipsDialog = new Dialog(this, R.style.Theme_Transparent);
		freeChipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		freeChipsDialog.setContentView(R.layout.free_chips);
		freeChipsDialog.setCancelable(true);
		Objects.requireNonNull(freeChipsDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

		ImageView close = freeChipsDialog.findViewById(R.id.fre_chip_close);
		ImageView watch_more = freeChipsDialog.findViewById(R.id.watch_again);
		ImageView chip_icn = freeChipsDialog.findViewById(R.id.chip_icn);
		TextView chips = freeChipsDialog.findViewById(R.id.reward_chip_txt);
		TextView chips_text = freeChipsDialog.findViewById(R.id.chipadd_txt);

		if (flag == 1) {
			chips.setVisibility(View.VISIBLE);
			chip_icn.setVisibility(View.VISIBLE);
			chips_text.setVisibility(View.VISIBLE);
			chips.setText(chips_data);
		}

		FreeChipsTouchListener onTouchListener = new FreeChipsTouchListener(this, watch_more, close);
		close.setOnTouchListener(onTouchListener);
		watch_more.setOnTouchListener(onTouchListener);

		if (!this.isFinishing()) {
			PreferenceManager.showDialog(freeChipsDialog, this);
		}

	}

	/**
	 * Replaces a chips-added notice that is still showing. The notice is modal, and its OK button
	 * is handled by ChipsAddedTouchListener.
	 */
	public void showChipsAddedDialog(String chips) {
		Log.e("showdialog", "show dialog");
		if (chipsAddedDialog != null && chipsAddedDialog.isShowing()) {
			chipsAddedDialog.dismiss();
		}
		chipsAddedDialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
		NativeAdBaseBinding bindingNew = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alert_dialog1, null, false);
		chipsAddedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		chipsAddedDialog.setContentView(bindingNew.getRoot());
		chipsAddedDialog.setCancelable(false);
		Objects.requireNonNull(chipsAddedDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		MagicTextView title = chipsAddedDialog.findViewById(R.id.title);
		MagicTextView message = chipsAddedDialog.findViewById(R.id.message);
		title.setText(getResources().getString(R.string.alert));
		message.setText(String.format("%s Chips added to your account.", PreferenceManager.formatNumber(chips)));
		MagicTextView button1 = chipsAddedDialog.findViewById(R.id.button1);
		button1.setText(getResources().getString(R.string.ok));
		button1.setOnTouchListener(new ChipsAddedTouchListener(Dashboard.this, button1));

		if (chipsAddedDialog != null && !chipsAddedDialog.isShowing()) {
			AppData.displayDialog(chipsAddedDialog, Dashboard.this);
			PreferenceManager.showDialog(chipsAddedDialog, Dashboard.this);
		}
	}

	@SuppressLint("SetTextI18n")
	public void updateChipsText() {
		try {
			layoutBinding.nameText.setText(String.valueOf(PreferenceManager.formatChips(PreferenceManager.getChips())));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new modal notice each time without keeping a reference to it. When it is dismissed,
	 * a pending rate prompt or a pending spin decides whether the wheel or the social dialog
	 * follows.
	 */
	final void showMessageDialog(String msg, String title) {
		Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
		NativeAdBaseBinding bindingNew = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alert_dialog1, null, false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(bindingNew.getRoot());
		dialog.setCancelable(false);
		Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		MagicTextView title1 = dialog.findViewById(R.id.title);
		MagicTextView message = dialog.findViewById(R.id.message);
		MagicTextView button1 = dialog.findViewById(R.id.button1);
		Button close = dialog.findViewById(R.id.close);
		title1.setText(title);
		button1.setText(getResources().getString(R.string.ok));
		Spannable spannable = new SpannableString(msg);
		spannable.setSpan(new AbsoluteSizeSpan(42), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		message.setText(spannable, TextView.BufferType.SPANNABLE);

		MessageTouchListener onTouchListener = new MessageTouchListener(this, button1, dialog, close);
		button1.setOnTouchListener(onTouchListener);
		close.setOnTouchListener(onTouchListener);

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				if (rateUsPending) {
					if (PreferenceManager.isRated() || PreferenceManager.isGetBtnClicked()) {
						if (PreferenceManager.isShowAd() && !PreferenceManager.isMagicSpinShow()
								&& PreferenceManager.getSplaceCount() > 1) {
							DebugLog.logDebugTagged("Dashboard", "show  ShowDailySpinDialog 33");
							showDailySpinDialog();
						} else if (PreferenceManager.getSocialDialogCount() == 2 && !PreferenceManager.isSocialDialogClick()) {
							myData.showLeaveTableDialog(Dashboard.this, "Result screen");
						}

					} else {
						DebugLog.logDebug("Rate Us popUP Called");
						if (PreferenceManager.isShowAd() && !PreferenceManager.isMagicSpinShow()
								&& PreferenceManager.getSplaceCount() > 1) {
							DebugLog.logDebugTagged("Dashboard", "show  ShowDailySpinDialog 55");
							showDailySpinDialog();
						} else if (PreferenceManager.getSocialDialogCount() == 2 && !PreferenceManager.isSocialDialogClick()) {
							myData.showLeaveTableDialog(Dashboard.this, "Result screen");
						}
					}
				} else if (spinAfterDismiss && AppData.isSpinPending) {
					AppData.isSpinPending = false;
					dailyBonusShown = false;

					if (PreferenceManager.isShowAd() && !PreferenceManager.isMagicSpinShow()
							&& PreferenceManager.getSplaceCount() > 1) {
						DebugLog.logDebugTagged("Dashboard", "show  ShowDailySpinDialog 99");
						showDailySpinDialog();
					} else if (PreferenceManager.getSocialDialogCount() == 2 && !PreferenceManager.isSocialDialogClick()) {
						myData.showLeaveTableDialog(Dashboard.this, "Result screen");
					}
				}
			}
		});

		if (!this.isFinishing()) {
			AppData.displayDialog(dialog, Dashboard.this);
		}
	}

	/**
	 * Shows a modal pulsing indicator while a reward video loads. Its button closes it through
	 * dismissLoadingDialog, which also drops the pending show.
	 */
	public void showVideoLoadingDialog(Activity activity) {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			loadingDialog = null;
		}
		loadingDialog = new Dialog(activity, R.style.Theme_Transparent);
		loadingDialog.setContentView(R.layout.dotted_dialog);
		loadingDialog.setCancelable(false);
		if (loadingDialog.getWindow() != null) {
			loadingDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		}
		AVLoadingIndicatorView avi = loadingDialog.findViewById(R.id.avi);
		avi.setIndicator("BallPulseIndicator");
		avi.show();
		MagicTextView dialogTitle = loadingDialog.findViewById(R.id.dialog_title);
		dialogTitle.setVisibility(View.VISIBLE);
		MagicTextView dialogButton1 = loadingDialog.findViewById(R.id.dialog_btn1);
		dialogTitle.setText(getResources().getString(R.string.video_rewards));
		dialogTitle.setTextColor(Color.parseColor("#fecc0c"));
		dialogButton1.setOnClickListener(view -> {
			mSoundManager.playButtonClick();
			dismissLoadingDialog();
		});
		PreferenceManager.showDialog(loadingDialog, activity);

	}

	/**
	 * Rebuilds the stage dialog and refreshes the four row arrays to point at its views.
	 * FLAG_NOT_TOUCH_MODAL passes touches outside the window to the lobby, and a touch on the
	 * window's own view closes the dialog.
	 */
	public void showMagicBoxTimer() {

		if (magicTimerDialog != null) {
			if (magicTimerDialog.isShowing()) {
				magicTimerDialog.dismiss();
			}
			magicTimerDialog = null;
		}

		magicTimerDialog = new Dialog(this, R.style.Theme_Transparent);
		magicTimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		magicTimerDialog.setContentView(R.layout.magic_box_timer_new);
		if (magicTimerDialog.getWindow() != null) {
			magicTimerDialog.getWindow().getAttributes().windowAnimations = R.style.MagicBoxShowbttom;
		}
		magicTimerDialog.setCancelable(true);
		magicTimerDialog.setCanceledOnTouchOutside(true);

		Window window = magicTimerDialog.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

		window.getDecorView().setOnTouchListener((v, event) -> {
			magicTimerDialog.dismiss();
			return false;
		});

		for (int i = 0; i < timerFrames.length; i++) {
			timerFrames[i] = magicTimerDialog.findViewById(getResources().getIdentifier("frm_time_" + i, "id", getPackageName()));
			timerTexts[i] = magicTimerDialog.findViewById(getResources().getIdentifier("tv_timer_" + i, "id", getPackageName()));
			collectButtons[i] = magicTimerDialog.findViewById(getResources().getIdentifier("collect" + i, "id", getPackageName()));
			timerTexts[i].setText(String.format("%s", formatMillis(bonusDurations[i])));
		}

	}

	/**
	 * Requests a native ad only when none is held. The loaded ad is stored, and if the exit dialog
	 * is open it is also shown there at once.
	 */
	public void loadNativeAd(Activity activity) {
		if (nativeAd == null) {
			String appodealAdId = AppData.nativeAdId;
			AdLoader.Builder builder = new AdLoader.Builder(activity, appodealAdId);
			builder.forNativeAd(loadednativeAd -> {
				nativeAd = loadednativeAd;
				if (exitDialog != null && exitDialog.isShowing() && !activity.isFinishing()) {
					backgroundImage.getLayoutParams().height = myData.scaleHeight((int) getResources().getDimension(R.dimen._260sdp));
					backgroundImage.requestLayout();
					nativeAdTemplate.setVisibility(View.VISIBLE);
					nativeAdTemplate.setNativeAd(loadednativeAd);
				}
			});

			builder.build().loadAd(new AdRequest.Builder().build());
		}

	}

	/**
	 * Does nothing while the wheel is spinning. A stored interstitial setting of 1 always shows an
	 * ad before closing, 2 shows one on even splash counts, and any other value or no network
	 * closes at once. If anything throws, the dialog is still closed when it is not spinning.
	 */
	public void closeSpinDialog() {
		Log.e("alex yahoo", "morgan 1" + wheelSpinning);
		try {
			if (!wheelSpinning) {
				if (PreferenceManager.isNetworkConnected()) {
					Log.e("alex yahoo", "morgan 3" + PreferenceManager.getShowInterstitialLaunch());
					if (PreferenceManager.getShowInterstitialLaunch() == 0) {
						dailySpinDialog.dismiss();
					} else if (PreferenceManager.getShowInterstitialLaunch() == 1) {
						dismissSpinWithAd();
					} else if (PreferenceManager.getShowInterstitialLaunch() == 2) {
						if (PreferenceManager.getSplaceCount() % 2L == 0L) {
							dismissSpinWithAd();
						} else {
							dailySpinDialog.dismiss();
						}
					} else {
						dailySpinDialog.dismiss();
					}
				} else {
					dailySpinDialog.dismiss();
				}
			}
		} catch (Exception e) {
			if (!wheelSpinning) {
				dailySpinDialog.dismiss();
			}
			e.printStackTrace();
		}
	}

	/**
	 * Initialises Firebase on a background thread and sets the user picture when a name is stored.
	 * The activity is held weakly, so this task does not keep a finished lobby in memory.
	 */
	private static class InitTask extends AsyncTask<Void, Void, Void> {
		private final WeakReference<Dashboard> activityRef;

		InitTask(Dashboard context) {
			activityRef = new WeakReference<>(context);
		}

		@Override
		protected Void doInBackground(final Void... params) {
			FirebaseApp.initializeApp(activityRef.get());

			if (!PreferenceManager.getUserName().equals("")) {
				activityRef.get().dashboardView.setUserPicture(PreferenceManager.getUserName());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

		}
	}

	/**
	 * Flies 10 icons, 70 ms apart and 1200 ms each, along a curve from the start to the right edge
	 * at one third of the height, then to the left edge at two thirds, then to the end. With a
	 * 1080 × 1920 root the middle points are (1080, 640) and (0, 1280).
	 */
	public void animateMagicChips(final TextView target, final long chipCount, boolean isSpecialMode,
								  int startX, int startY, int endX, int endY) {
		DebugLog.logDebugTagged("magic", "animation w:" + rootLayout.getWidth() + "h:" + rootLayout.getHeight());
		Log.e("XandY", "   Boot Animation " + startX + "  , " + startY + "  ,  " + endX + "   ,  " + endY);
		Log.e("XandY", "   Boot Animation myData.Height" + AppData.screenHeightPx + "  , " + AppData.screenWidthPx);
		magicCloseButton.setEnabled(false);

		mSoundManager.playMagicCollect();

		final PointF[] path = {new PointF(startX, startY), new PointF(rootLayout.getWidth(), rootLayout.getHeight() / 3),
				new PointF(0.0F, rootLayout.getHeight() * 2 / 3), new PointF(endX, endY)};
		DebugLog.logDebugTagged("path", "magic animation ::" + Arrays.toString(path));


		for (int i = 0; i < magicChipIcons.length; i++) {
			ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
			animator.setDuration(1200);
			animator.setStartDelay(i * 70);


			int j = i;
			magicChipIcons[i].post(new MagicChipAnimation(this, animator, j, chipCount, path, isSpecialMode));
		}
	}

	/**
	 * cancel also fires any cancel listener. The pending show is cleared only when the dialog was
	 * visible, and the reference is dropped in both cases.
	 */
	public void dismissLoadingDialog() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.cancel();
				pendingVideoShow = false;
			}
			loadingDialog = null;
		}
	}

	/**
	 * Spins only while the wheel dialog is showing. The buttons get their disabled images and OK
	 * is tinted grey. The target sector is picked by randomIndex.
	 */
	public void startWheelSpin() {
		pendingSpin = false;
		if (dailySpinDialog != null && dailySpinDialog.isShowing()) {
			savedTimerValue = mSoundManager.playSpinRotate();
			wheelSpinning = true;
			if (watchVideo != null) {
				watchVideo.setBackground(getResources().getDrawable(R.drawable.btn_watchvideo_dis));
			}
			if (btnClose != null) {
				btnClose.setBackground(getResources().getDrawable(R.drawable.btn_close_dis));
			}
			if (okButton != null) {
				okButton.setBackground(getDrawableTinted(Dashboard.this, R.drawable.btn_red, Color.GRAY));
			}
			int index = randomIndex(sectors.size());
			luckyWheel.startLuckyWheelWithTargetIndex(index);
		}
	}

	/**
	 * Adds the chips first, then redraws the label and opens the reward dialog on the main thread,
	 * since the call can come from an ad callback. The new total is synced when a network is
	 * present.
	 */
	private void rewardChips(int chipsValue, String title) {
		PreferenceManager.setChips(PreferenceManager.getChips() + chipsValue);
		Log.e("GiveVideoChips", "Chips: " + PreferenceManager.getChips());
		runOnUiThread(() -> {
			showFreeChipsDialog("" + chipsValue, 1);
			dashboardView.setChipsText(PreferenceManager.formatChips(PreferenceManager.getChips()));
		});

		if (PreferenceManager.isNetworkConnected()) {
			ServerApi.syncDataToServer();
		}
	}

	/**
	 * Removes the dots and compares the rest as whole numbers: "1.0.5" becomes 105. The remote
	 * version string has to be digits and dots, because a parse failure here is not caught. An
	 * update flag of 1 makes the update mandatory.
	 */
	private void checkForceUpdate() {
		if (myData.versionName.length() > 0) {
			int liveVersion = Integer.parseInt(PreferenceManager.getVersion().replace(".", ""));
			int myVersion = Integer.parseInt(myData.versionName.replace(".", ""));
			Log.e("Dashboard", "live:::" + liveVersion + "  ::::myVersion::" + myVersion);

			if (liveVersion > myVersion) {
				Log.e("Dashboard", "ForceCheckUpdate::" + PreferenceManager.getFdownload());
				if (PreferenceManager.getFdownload() == 1) {
					showUpdateDialog(true);
				} else {
					showUpdateDialog(false);
				}
			}
		}
	}


	/**
	 * A mandatory update hides the close button and clears the stored rate-prompt state. An
	 * optional update shows a cancel button. UpdateTouchListener handles both buttons.
	 */
	private void showUpdateDialog(boolean isMandatory) {

		if (updateDialog != null) {
			if (updateDialog.isShowing()) {
				updateDialog.dismiss();
			}
			updateDialog = null;
		}
		updateDialog = new Dialog(this, R.style.Theme_Transparent);
		updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		updateDialog.setContentView(R.layout.updatedialog);
		updateDialog.setCancelable(false);

		TextView head = updateDialog.findViewById(R.id.headingMain);
		TextView decText = updateDialog.findViewById(R.id.textDec);
		TextView btnAction = updateDialog.findViewById(R.id.btn_rate_now);
		TextView btnClose = updateDialog.findViewById(R.id.btn_rateclose);

		if (isMandatory) {
			head.setText("Mandatory Update");
			btnClose.setVisibility(View.GONE);
			Spannable spannable = null;

			String centerText = "A mandatory updated version of this app is available. Please, update app to new version to continue.";
			spannable = new SpannableString(centerText);

			spannable.setSpan(new AbsoluteSizeSpan(42), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			decText.setText(spannable, TextView.BufferType.SPANNABLE);

			btnAction.setText("Update");
			btnAction.setBackground(getResources().getDrawable(R.drawable.btn_accept));

			PreferenceManager.setRatePopupCount(0);

			PreferenceManager.setIsClicked(false);
			PreferenceManager.setIsRated(false);
			PreferenceManager.setGetBtnClicked(false);

		} else {
			head.setText("Update Available");
			btnClose.setVisibility(View.VISIBLE);
			decText.setText("An updated version of this app is available. Would you like to update?");
			btnAction.setText("Update");
			btnClose.setText("Cancel");

			btnAction.setBackground(getResources().getDrawable(R.drawable.btn_accept));
			btnClose.setBackground(getResources().getDrawable(R.drawable.btn_reject));

		}

		UpdateTouchListener onTouchListener = new UpdateTouchListener(this, btnAction, btnClose);
		btnAction.setOnTouchListener(onTouchListener);
		btnClose.setOnTouchListener(onTouchListener);

		PreferenceManager.showDialog(updateDialog, this);
	}

	/**
	 * Rebuilds a modal two-answer dialog with a close button, all handled by
	 * EnjoyingTouchListener.
	 */
	private void showEnjoyingDialog() {
		if (enjoyingDialog != null) {
			if (enjoyingDialog.isShowing()) {
				PreferenceManager.dismissDialog(enjoyingDialog);
			}
			enjoyingDialog = null;
		}
		enjoyingDialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
		NativeAdBaseBinding bindingNew = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alert_dialog1, null, false);
		enjoyingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		enjoyingDialog.setContentView(bindingNew.getRoot());
		enjoyingDialog.setCancelable(false);
		Objects.requireNonNull(enjoyingDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		MagicTextView title = enjoyingDialog.findViewById(R.id.title);
		MagicTextView message = enjoyingDialog.findViewById(R.id.message);
		MagicTextView button1 = enjoyingDialog.findViewById(R.id.button1);
		MagicTextView button2 = enjoyingDialog.findViewById(R.id.button2);
		button2.setVisibility(View.VISIBLE);
		Button close = enjoyingDialog.findViewById(R.id.close);
		close.setVisibility(View.VISIBLE);
		title.setText(getResources().getString(R.string.enjoying_game_title));
		Spannable spannable = new SpannableString(getResources().getString(R.string.enjoying_game_msg));
		spannable.setSpan(new AbsoluteSizeSpan(42), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		message.setText(spannable, TextView.BufferType.SPANNABLE);
		button1.setText(getResources().getString(R.string.enjoying_game_yes));
		button2.setText(getResources().getString(R.string.enjoying_game_no));
		EnjoyingTouchListener onTouchListener = new EnjoyingTouchListener(this, button1, button2, close);
		button1.setOnTouchListener(onTouchListener);
		button2.setOnTouchListener(onTouchListener);
		close.setOnTouchListener(onTouchListener);

		PreferenceManager.showDialog(enjoyingDialog, this);
	}

	/**
	 * Marks the daily bonus as opened for this session, which stops the wheel offer. A flag of 1
	 * passes the stored pending chips to the bonus screen, and any other flag passes 0.
	 */
	private void openDailyBonus(int flag) {
		dailyBonusShown = true;
		int amount = 0;

		if (flag != 0) {

			switch (flag) {
				case 0:
					break;

				case 1:
					amount = PreferenceManager.getPendingChips();
					break;
			}
		}

		Intent i = new Intent(this, DailyBonusScreen.class);
		i.putExtra("PendingChips", amount);
		startActivity(i);

	}
}
