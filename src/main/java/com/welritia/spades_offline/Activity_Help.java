/*
 * Runs a seven-page swipeable tutorial with indicator dots, then either closes or starts a game.
 * HelpPagerAdapter inflates one layout per page. The fourth and fifth pages share a layout, and
 * the fifth is restyled through the spadeBrokenPending flag, which instantiateItem sets and
 * styleLayout consumes. Taps on the bound buttons go through a touch listener that animates,
 * debounces and cancels on drag-out, then calls onButtonClick after the animation delay. Starting
 * a game first runs chooseBotValue, which derives a bet level from the stored chip count and shows
 * a purchase dialog instead when there are fewer than 500 chips.
 */
package com.welritia.spades_offline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.AbstractHelpBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;

public class Activity_Help extends BaseAdActivity {

	/**
	 * Result of the last chooseBotValue call, passed as a string extra when a game is started.
	 */
	private static long bootValue;
	private static String[] levelNames = {
			"Rookie", "Talented", "Big Dog", "Expert",
			"Master", "Star", "Pro", "Whales"
	};
	/**
	 * Row i holds the four bet levels for levelNames[i]. Rows and values ascend, and
	 * chooseBotValue's top-down search depends on that order.
	 */
	private static long[][] levelThresholds = {
			{500, 1000, 1500, 2000},
			{3000, 4000, 5000, 6000},
			{7000, 9500, 12000, 14500},
			{15000, 20000, 25000, 30000},
			{40000, 50000, 60000, 70000},
			{75000, 100000, 125000, 150000},
			{200000, 250000, 300000, 350000},
			{400000, 500000, 600000, 700000}
	};
	private UiStrings settings = UiStrings.getInstance();
	private int[] layouts;
	AbstractHelpBinding binding;
	HelpListener clickHandler;
	private SoundManager soundManager;
	/**
	 * One indicator per tutorial page; its size must match the length of layouts.
	 */
	private ImageView[] dots = new ImageView[7];
	private boolean spadeBrokenPending = false;
	AppData appHelper;
	boolean pressed;
	Rect touchBounds;

	/**
	 * Set by instantiateItem to the 1-based number of the page it last inflated; it is logged and
	 * reset to zero on close.
	 */
	private int tutorialStep = 0;
	/**
	 * Signifies whether the touch for detect is cancelled
	 */
	boolean cancelled = false;
	/**
	 * Keeps track of the last touch timestamp
	 * to avoid multiple touches
	 */
	private long lastTouchTime = 0L;

	/**
	 * Scans tiers from highest to lowest and, within a tier, levels from largest down, taking the
	 * first level whose triple the chip count covers. With 10000 chips, tier 1 tests 18000, 15000
	 * and 12000 and fails, then 9000 passes, giving 3000. With 1000 chips no level qualifies
	 * because the lowest needs 1500, so the fallback gives 250. Under 500 chips a dialog is shown
	 * and false stops the game from starting.
	 */
	private boolean chooseBotValue(){
		long userLevel = PreferenceManager.getChips();
		bootValue = 0;

		for (int i = levelNames.length - 1; i >= 0; i--) {
			long[] thresholds = levelThresholds[i];
			if (thresholds[3] * 3 <= userLevel) {
				bootValue = thresholds[3];
				break;
			} else if (thresholds[2] * 3 <= userLevel) {
				bootValue = thresholds[2];
				break;
			} else if (thresholds[1] * 3 <= userLevel) {
				bootValue = thresholds[1];
				break;
			} else if (thresholds[0] * 3 <= userLevel) {
				bootValue = thresholds[0];
				break;
			}
		}
		if(bootValue==0 && userLevel >=500){
			bootValue = 250;
		}
		if (userLevel < 500) {
			appHelper.showAlertDialog(this, "Out Of Chips", "You Don't Have Enough Chips! Buy Now..!",
					"Buy Chips", "", "", true, false, false, true, 3);
			android.util.Log.e("bootvaluedecide", bootValue+" ");
			return false;
		}
		return true;
	}

	/**
	 * Only the helpfour_1 layout is touched, and only while the flag is set. Clearing the flag
	 * here limits the restyle to the page inflated in the same call that set it, which is position
	 * 4, so position 3 keeps the plain look even though it uses the same layout.
	 */
	private void styleLayout(int layoutIdentifier,View view){
		if(layoutIdentifier==R.layout.helpfour_1){
			ImageView brokenCardImage = view.findViewById(R.id.card4);
			if (spadeBrokenPending) {
				brokenCardImage.setBackgroundResource(R.drawable.card_k_10);
				ImageView spadeBrokenTextView = view.findViewById(R.id.spade_broken_text);
				ImageView spadeBrokenImage = view.findViewById(R.id.spade_broken_image);
				spadeBrokenImage.setVisibility(View.VISIBLE);
				spadeBrokenTextView.setVisibility(View.VISIBLE);
				spadeBrokenPending = false;
			}
		}
	}
	private void bindTouchListeners() {
		binding.pageNumberText.setOnTouchListener(touchListener);
		binding.closeButton.setOnTouchListener(touchListener);
	}

	private void onButtonClick(View view) {
		int id = view.getId();
		if (id == R.id.activity_help_closebtn){
			// Closing while the last page is shown counts as finishing the tutorial and
			// closing earlier counts as skipping.
			if (binding.pager.getCurrentItem() == layouts.length - 1){
				appHelper.logFirebaseEvent("Tutorial", "tutorial finish");
			} else {
				appHelper.logFirebaseEvent("Tutorial", "tutorial skip");
			}
			// The null check lets this screen close without error when no dashboard handler is
			// set.
			if (PreferenceManager.getIsShowAd()){
				if (Dashboard.uiHandler != null){
					Dashboard.uiHandler.sendEmptyMessage(10000);
				}
			}
			Log.e("help", "layoutno:::::  " + tutorialStep);
			tutorialStep = 0;
			finish();
		} else if (id == R.id.letsplay){
			// A game starts only when chooseBotValue succeeds; otherwise its dialog is left
			// showing and this screen stays open. The pending task list is cleared first, and the
			// bet level travels as a string extra alongside a fixed mode and point range.
			if(chooseBotValue()){
				AppData.tasks.clear();
				Intent intent = new Intent(getApplication(), MainActivity.class);
				intent.putExtra("modetype", "NORMAL");
				intent.putExtra("point", "-150/100");
				intent.putExtra("botvalue", bootValue +"");
				startActivity(intent);
				finish();
			}
		}
	}

	/**
	 * Marks selectedIndex blue and every other dot black. An index outside 0 to 6 leaves all dots
	 * black without error, since dots[selectedIndex] is only read when it matches a loop index.
	 */
	private void updateDots(int selectedIndex) {
		for (int i = 0; i < dots.length; i++) {
			if (i == selectedIndex) {
				dots[selectedIndex].setBackgroundResource(R.drawable.help_dot_blue);
			} else {
				dots[i].setBackgroundResource(R.drawable.help_dot_black);
			}
		}
	}

	private View.OnTouchListener touchListener=new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Any event within one second of the last completed tap is ignored, so rapid repeat
			// taps cannot trigger a second action.
			if (SystemClock.elapsedRealtime() - lastTouchTime < 1000) {
				return false;
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				cancelled=false;
				pressed = true;
				appHelper.animateClick(v);
				touchBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				appHelper.animateTouchCancel(v);
				if (soundManager != null) {
					soundManager.playButtonClick();
				}
				pressed = false;
				lastTouchTime = SystemClock.elapsedRealtime();
				if (cancelled) {
					DebugLog.logDebug("Cancelled.......!");
				} else {
					// The action waits for the animation duration so the press animation finishes
					// first. A cancelled press still plays the sound and resets the animation, but
					// runs no action.
					Handler handler = new Handler(Looper.getMainLooper());
					handler.postDelayed(new Runnable() {
						public void run() {
							onButtonClick(v);

						}
					}, appHelper.animDuration);
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (!cancelled && touchBounds != null) {
					// Event coordinates are relative to the view, while the bounds saved on
					// ACTION_DOWN are in parent coordinates, so the view's left and top are added
					// before comparing; a view at left 100 with event x 30 gives 130.
					int x = v.getLeft() + (int) event.getX();
					int y = v.getTop() + (int) event.getY();
					if (!touchBounds.contains(x, y)) {
						cancelled = true;
						DebugLog.logDebug("111 Outside the view........!");
						appHelper.animateTouchCancel(v);
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				cancelled = true;
				DebugLog.logDebug("111 Outside the view........!");
				appHelper.animateTouchCancel(v);
			}
			// Returning false leaves the event unconsumed, so the view's own touch handling still
			// receives it.
			return false;
		}
	};

	@Override
	public void onBackPressed() {
		finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(Activity_Help.this, R.layout.activity__help_1);
		// Seven entries, with helpfour_1 appearing twice; getCount returns this length, and the
		// dots array must match it.
		layouts = new int[]{R.layout.helpone_1, R.layout.helptwo_1, R.layout.helpthree_1, R.layout.helpfour_1,
				R.layout.helpfour_1, R.layout.helpfive_1, R.layout.helpsix_1};
		appHelper = AppData.getInstanceWithContext(this);

		clickHandler = new HelpListener();
		binding.setPageCallback(clickHandler);
		dots[0] = binding.page1Icon;
		dots[1] = binding.page2Icon;
		dots[2] = binding.page3Icon;
		dots[3] = binding.page4Icon;
		dots[4] = binding.page5Icon;
		dots[5] = binding.page6Icon;
		dots[6] = binding.page7Icon;

		// onPageSelected is not called for the starting page, so the first dot is set here and
		// page9Icon is hidden further down by hand.
		updateDots(0);
		HelpPagerAdapter pagerAdapter = new HelpPagerAdapter();
		binding.pager.setAdapter(pagerAdapter);
		bindTouchListeners();

		binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				updateDots(position);

				if (position==0){
					binding.page9Icon.setVisibility(View.GONE);
				} else {
					binding.page9Icon.setVisibility(View.VISIBLE);
				}
				if (pagerAdapter.getCount()-1==position){
					binding.page8Icon.setVisibility(View.GONE);
				} else {
					binding.page8Icon.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		binding.setModel(settings);

		soundManager = SoundManager.getInstance(getApplicationContext());
		// Adds one to a stored counter each time this screen is created.
		PreferenceManager.setFirstTimeWifi(PreferenceManager.getFirstTimeWifi()+1);
		binding.page9Icon.setVisibility(View.GONE);
		soundManager.playScreenOpen();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			binding.closeButton.setBackgroundResource(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	private class HelpPagerAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LayoutInflater layoutInflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Positions 3 and 4 keep this default layout; position 4 also sets spadeBrokenPending
			// so that styleLayout restyles that page.
			int layout = R.layout.helpfour_1;
			switch (position) {
				case 0:
					layout = R.layout.helpone_1;
					tutorialStep = 1;
					break;
				case 1:
					layout = R.layout.helptwo_1;
					tutorialStep = 2;
					break;
				case 2:
					layout = R.layout.helpthree_1;
					tutorialStep = 3;
					break;
				case 3:
					tutorialStep = 4;
					break;
				case 4:
					tutorialStep = 5;
					spadeBrokenPending = true;
					break;
				case 5:
					layout = R.layout.helpfive_1;
					tutorialStep = 6;
					break;
				case 6:
					layout = R.layout.helpsix_1;
					tutorialStep = 7;
					break;
				default:
					layout = 0;
					break;
			}
			View view = null;
			if (layoutInflater != null) {
				view = layoutInflater.inflate(layout,null);
			}
			styleLayout(layout,view);
			// The inflated view itself is returned as the page key, which is what isViewFromObject
			// compares against.
			container.addView(view,0);
			return view;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		@Override
		public int getCount() {

			return layouts.length;
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}
	public class HelpListener {
		/**
		 * On the first page only the click sound and animation run.
		 */
		public void onPrevClick(View v) {
			soundManager.playButtonClick();
			appHelper.animateClick(v);
			if (binding.pager.getCurrentItem() != 0) {
				binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1, true);
				DebugLog.logDebug("Pager currentitem " + binding.pager.getCurrentItem());
			}
		}

		public void onNextClick(View v) {
			soundManager.playButtonClick();
			appHelper.animateClick(v);
			if(binding.pager.getCurrentItem() != 7) {
				binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
			}
		}
	}
}
