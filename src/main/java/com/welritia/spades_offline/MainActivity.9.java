/*
 * Runs the spades table screen, driving the rounds, the computer players' bids and the timed
 * free-chip reward dialog. onRoundAdvanced is called once per completed play step and counts them
 * in cardsDealt: it locks controls near the end of a hand and, on the thirteenth call, records the
 * round's result and starts the next solo or team round. Otherwise it hands the turn to the next
 * seat through the shared static uiHandler. placeBid turns a list of card values into a computer
 * bid, using bidHistory2 and trickIndex, and appends the result to bidHistory. showMagicBoxDialog
 * rotates PreferenceManager's magic collect index through four reward and cooldown levels, and
 * openWinnerOrScoreScreen clears the board's score state before opening WinnerScreen.
 */
package com.welritia.spades_offline;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.GameBoardBinding;
import com.welritia.spades_offline.binding.MagicDialogBaseBinding;
import com.welritia.spades_offline.robot.CardPicker;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;
import com.welritia.spades_offline.util.DebugLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {
    /**
     * Shared static handler that onRoundAdvanced uses to schedule the next seat's turn; when it is
     * null, no next turn is posted.
     */
    public static Handler uiHandler;
    private Handler delayHandler;
    /**
     * Static, so these values outlive a single activity instance and are seen by every
     * MainActivity.
     */
    private static String gameType = "";
    private static int SEQUENCE_TWO = 2;
    public static boolean isNewGame;
    public static int animationSpeed;
    /**
     * Suit of the current trick; onRoundAdvanced sets it back to "N" before each new turn is
     * handed out.
     */
    public static String currentSuit = "N";
    FrameLayout tableFrame;
    UiStrings appSession = UiStrings.getInstance();
    private static MagicTextView modeText;
    private ImageView avatarView;
    private MagicTextView heartsScoreText;
    private MagicTextView northScoreLabel;
    private MagicTextView bidText;
    private MagicTextView bidCountText;
    private MagicTextView bagCountText;
    private MagicTextView eastTricksLabel;
    private MagicTextView clubsScoreText;
    private MagicTextView diamondsScoreText;
    private LinearLayout bidPanel;
    private LinearLayout bidLayout2;
    private LinearLayout leftCardsLayout;
    private ImageView[] leftCards;
    private ImageView emojiImageView;
    private static MagicTextView roundLabel;

    public static boolean hasBlindBid;
    public static boolean blindBidMade;
    public static boolean greenBonus100Flag;
    public static boolean teamBonusFlag;
    ImageView centerPlayCard;
    ImageView rightCardStack;
    Rect touchBounds;
    private ImageView[] handCardViews;

    public int roundIndex = 0;
    public int bidCount = 0;
    public int leftTricks = 0;
    public int handIndex = 0;
    public int activePlayer = 0;
    public static boolean isPaused;
    private ArrayList<Integer> bidHistory2;
    /**
     * Seat whose turn comes next; onRoundAdvanced stores the winner seat here before posting
     * selectTurnBySeat.
     */
    private static int currentSeat = 1;
    public static ArrayList<String> playedCards;
    public static int currentTurn2;
    String logTag;
    int[] bidDelayMs = {1500, 1900, 2300, 2800};
    int[] bidStepsB = {500, 700, 800, 1000};
    int[] bidStepsC = {1500, 2100, 2500, 3800, 2800, 3300, 3500};
    /**
     * Cooldowns in milliseconds for each magic collect level: 60000, 120000 (two minutes
     * converted), 180000 and 300000. They are indexed by PreferenceManager.getMagicCollectIndex(),
     * which cycles from 0 to 3, so the array needs all four entries.
     */
    long[] turnTimeouts = {60000,
            TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES),
            TimeUnit.MILLISECONDS.convert(3, TimeUnit.MINUTES),
            300000};
    ConstraintLayout boardLayout2;
    private FrameLayout boardLayout;
    /**
     * The Binding.
     */
    GameBoardBinding binding;
    Dialog magicDialog;
    MagicTextView collectText;
    MagicTextView collectVideoText;
    MagicTextView videoChipsText;
    ImageView bottomArrowImage;
    ImageView leftArrowImage;
    Dialog activeDialog;
    boolean isCancelled = false;
    private ImageView bottomCardView3;
    private MagicTextView blindSeeButtonText;
    MagicTextView centerText;
    AppData alertHelper;
    private ImageView chipBadge;
    Group avatarGroup;
    private CircularImageView profileAvatar;
    private MagicTextView bottomUserName;

    SoundManager tableController;
    /**
     * Reward amounts indexed by the same magic collect index as turnTimeouts, so it must hold at
     * least four entries.
     */
    long[] bonusTimes;

    /**
     * Time of the last accepted tap in the magic dialog; the touch listener ignores touches that
     * arrive within 1000 ms of it.
     */
    long lastClickTime2;
    /**
     * Must be allocated before showMagicBoxDialog runs, since that method fills every slot with a
     * fresh, hidden chip image on each call.
     */
    ImageView[] chipIcons;
    private MagicTextView clubsScoreLabelText;

    ImageView avatarView2;

    /**
     * The Player hand.
     */
    private ArrayList<String> playerHand;


    /**
     * Collects every value placeBid returns, in call order.
     */
    private ArrayList<Integer> bidHistory = new ArrayList<>();
    /**
     * The Trick index.
     */
    private int trickIndex = 0;
    /**
     * The Is auto play.
     */
    private boolean isAutoPlay = false;

    private boolean isBidPlaced = false;

    private ArrayList<String> bidList = new ArrayList<>();

    /**
     * Bot helper built with this activity; onRoundAdvanced clears its leadDone flag when a round
     * ends.
     */
    private CardPicker adapterHolder = new CardPicker(this);
    /**
     * Number of onRoundAdvanced calls in the current hand; the values 1, 11, 12 and 13 trigger the
     * UI changes made there.
     */
    private int cardsDealt = 0;
    private int biddingStage = 1;
    private double pointsA = 0.0;
    private double bidScore = 0.0;
    private double animationScale = 0.0;
    private double partnerBid = 0.0;
    String gameMode = "";

    /**
     * -1 means no card is selected; it is reset to this when a round ends.
     */
    private int selectedCardIndex = -1;
    private long holdTime;

    /**
     * When set, onRoundAdvanced hides the four center and side card views before counting the
     * step.
     */
    private boolean bonusPending;
    private ArrayList<String> lastTrickCards;
    /**
     * Loads the badge image from badgeUrl with disk caching and no memory cache. Only when loading
     * succeeds does it reveal the ring and badge views and start the ring animation, so a failed
     * load leaves both views as they were.
     */
    private void loadVipBadge(ImageView imageViewVipBackgroundRing, ImageView imageViewVipBadge, String badgeUrl) {
        Glide.with(getApplicationContext()).load(badgeUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.b)).apply(RequestOptions.skipMemoryCacheOf(true)).w0(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> implement, DataSource dataSource, boolean z) {
                imageViewVipBackgroundRing.setVisibility(View.VISIBLE);
                imageViewVipBadge.setVisibility(View.VISIBLE);
                // Builds a looping 20-frame animation at 300 ms per frame, a 6000 ms cycle. Frames
                // are looked up by name, vip_badge_ring_anim_1 through vip_badge_ring_anim_20, so
                // every one of those drawables has to exist.
                AnimationDrawable ringAnim = new AnimationDrawable();
                for (int i = 1; i <= 20; i++) {
                    int res = getResources().getIdentifier("vip_badge_ring_anim_" + i, "drawable", getPackageName());
                    ringAnim.addFrame(getResources().getDrawable(res), 300);
                }
                ringAnim.setOneShot(false);

                imageViewVipBackgroundRing.setBackground(ringAnim);
                // Starting is posted to the view's queue, so it runs on a later pass of the UI
                // thread, after the new background is attached.
                imageViewVipBackgroundRing.post(ringAnim::start);
                // Returning false lets Glide go on and place the loaded badge into
                // imageViewVipBadge.
                return false;
            }
        }).into(imageViewVipBadge);
    }


    /**
     * Chooses the stored card image URL when shouldOverride is true and the table image URL
     * otherwise, then loads it into imageView with disk caching and memory caching skipped.
     */
    private void loadCardOrTableImage(boolean shouldOverride, ImageView imageView, String customURL) {
        DebugLog.logDebug(logTag, "onDownloadComplete:    override or not card url ::" + PreferenceManager.getCardImageUrl());
        DebugLog.logDebug(logTag, "onDownloadComplete:    override or not table url ::" + PreferenceManager.getTableImageUrl());
        String url = "";
        if (shouldOverride) {
            url = PreferenceManager.getCardImageUrl();
        } else {
            url = PreferenceManager.getTableImageUrl();
        }
        Glide.with(getApplicationContext())
                .load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.b))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .w0(new RequestListener<Drawable>() {
                    // Both callbacks return false, so Glide handles the result and the target on
                    // its own; the listener only observes.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object obj, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * Loads the stored background URL into binding.backgroundImage, but only when a background
     * image path has been saved.
     */
    private void loadBackgroundImage() {
        DebugLog.logDebug(logTag, "onDownloadComplete:    override or not background image url ::" + PreferenceManager.getBackgroundImageUrl() + " :: " + PreferenceManager.getBackgroundImagePath());

        if (!PreferenceManager.getBackgroundImagePath().isEmpty()) {
            Glide.with(getApplicationContext())
                    .load(PreferenceManager.getBackgroundImageUrl())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.b))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .w0(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object obj, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    }).into(binding.backgroundImage);
        }
    }

    /**
     * Rebuilds the free-chip dialog from scratch every time, after closing any earlier instance so
     * that two never stack.
     */
    private void showMagicBoxDialog() {
        if (magicDialog != null) {
            if (magicDialog.isShowing()) {
                PreferenceManager.dismissDialog(magicDialog);
            }
            magicDialog = null;
        }

        // Full-screen AppTheme dialog without a title, opened with the MagicBoxShow window
        // animation.
        magicDialog = new Dialog(this, R.style.AppTheme);
        /**
         * The Binding dialog.
         */
        MagicDialogBaseBinding bindingDialog =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.magic_collet_dialoge, null, false);
        magicDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        magicDialog.setContentView(bindingDialog.getRoot());
        magicDialog.setCancelable(true);
        Objects.requireNonNull(magicDialog.getWindow()).getAttributes().windowAnimations = R.style.MagicBoxShow;
        bottomArrowImage = magicDialog.findViewById(R.id.magic_chip);
        centerText = magicDialog.findViewById(R.id.userchips);
        collectText = magicDialog.findViewById(R.id.collect_text);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.komikax);
        collectText.setTypeface(typeface);
        collectVideoText = magicDialog.findViewById(R.id.btn_collectVideo);
        videoChipsText = magicDialog.findViewById(R.id.video_chips);
        leftArrowImage = magicDialog.findViewById(R.id.btn_close_magic);
        leftArrowImage.setEnabled(true);
        avatarGroup = magicDialog.findViewById(R.id.watch_video_grp);
        // The watch-video option is shown only when Dashboard's ad manager exists, reports loaded,
        // and alertHelper says a video is ready.
        avatarGroup.setVisibility(Dashboard.videoAdManager != null && Dashboard.videoAdManager.loaded && alertHelper.isVideoReady ? View.VISIBLE : View.GONE);
        centerText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));
        // The reward comes from the current collect level. If that entry were 500, the button
        // would read "Collect 500" and the video option would show 1000.
        long collectionReward = bonusTimes[PreferenceManager.getMagicCollectIndex()];//COLLECT VALUE
        String rewardValue = Long.toString(collectionReward);
        collectText.setText(getResources().getString(R.string.Collect) +
                " " + rewardValue);
        videoChipsText.setText(String.valueOf(collectionReward * 2));
        collectText.setEnabled(true);
        collectVideoText.setEnabled(true);
        boardLayout2 = magicDialog.findViewById(R.id.clRoot);
        // Adds one hidden chip image per slot to the dialog root, presumably for animateCoins to
        // move later; the old images belong to the dismissed dialog.
        for (int index = 0; index < chipIcons.length; index++) {
            chipIcons[index] = new ImageView(this);
            chipIcons[index].setBackgroundResource(R.drawable.freechips_icn);
            boardLayout2.addView(chipIcons[index]);
            chipIcons[index].setVisibility(View.GONE);
        }
        // Shared by the collect and close buttons. Down records the button's bounds in parent
        // coordinates, Move or Cancel marks the press as cancelled, and Up runs the action after
        // the press animation. It always returns false, so the event is never consumed.
        final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View touchedView, MotionEvent event) {
                // A 1000 ms debounce: a touch sequence that starts within a second of the last
                // accepted tap is ignored completely.
                if (SystemClock.elapsedRealtime() - lastClickTime2 < 1000) {
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //fire animation with fade in and out
                    isCancelled = false;
                    alertHelper.animateClick(touchedView);
                    // Saved in the parent's coordinates so that Move events, once offset by
                    // getLeft and getTop, can be checked against it.
                    touchBounds = new Rect(touchedView.getLeft(), touchedView.getTop(),
                            touchedView.getRight(), touchedView.getBottom());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    alertHelper.animateTouchCancel(touchedView);
                    if (tableController != null) {
                        tableController.playButtonSound();
                    }
                    // The debounce clock is reset on every Up, including cancelled presses.
                    lastClickTime2 = SystemClock.elapsedRealtime();

                    // isCancelled is a field shared by both buttons, and a new Down clears it
                    // again.
                    if (isCancelled) {
                        DebugLog.log("Cancelled.......!");
                    } else {
                        // The action waits alertHelper.animDuration so the release animation can
                        // finish first.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (touchedView == collectText) {
                                    collectText.setEnabled(false);
                                    collectVideoText.setEnabled(false);
                                    // This reads the index before it is advanced, so the reward
                                    // paid and the reward shown in the dialog are the same.
                                    long reward = bonusTimes[PreferenceManager.getMagicCollectIndex()];
                                    Log.e("CHECK_FIREBASE", " MainACtivity EVENT "
                                            + reward + " (" + formatTime(turnTimeouts[PreferenceManager.getMagicCollectIndex()]) + ")");
                                    alertHelper.logFirebaseEvent(AppData.EVENT_SOURCE, "Magic Normal Collect");
                                    // Moves coins from the collect button toward the chip display
                                    // using the reward amount, with true passed as the third
                                    // argument.
                                    animateCoins(collectText, bonusTimes[PreferenceManager.getMagicCollectIndex()], true,
                                            (int) collectText.getX(), (int) collectText.getY(),
                                            (int) bottomArrowImage.getX(), (int) bottomArrowImage.getY());
                                    // Advances the level 0→1→2→3 and then wraps to 0. For example,
                                    // collecting at level 3 pays bonusTimes[3], resets to 0, and
                                    // starts a turnTimeouts[0] = 60000 ms cooldown.
                                    if (PreferenceManager.getMagicCollectIndex() < 3) {
                                        PreferenceManager.setMagicCollectIndex(PreferenceManager.getMagicCollectIndex() + 1);
                                        DebugLog.log("Rate Us popUP " + PreferenceManager.getRateUsCount());
                                    } else {
                                        PreferenceManager.setMagicCollectIndex(0);
                                    }
                                    // The cooldown uses the new index, so it belongs to the level
                                    // of the next collect.
                                    startBonusCountdown(turnTimeouts[PreferenceManager.getMagicCollectIndex()]);
                                } else
                                    if (touchedView == leftArrowImage) {
                                    PreferenceManager.dismissDialog(magicDialog);
                                }
                            }
                        }, alertHelper.animDuration);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Cancels the press once the finger moves outside the bounds saved on Down;
                    // the isCancelled check makes sure the cancel animation runs only once.
                    if (!isCancelled && touchBounds != null && !touchBounds.contains(touchedView.getLeft() + (int) event.getX(), touchedView.getTop() + (int) event.getY())) {
                        isCancelled = true;
                        DebugLog.log("111 Outside the view........!");
                        alertHelper.animateTouchCancel(touchedView);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    isCancelled = true;
                    DebugLog.log("111 Outside the view........!");
                    alertHelper.animateTouchCancel(touchedView);
                }
                return false;
            }
        };
        collectText.setOnTouchListener(onTouchListener);
        leftArrowImage.setOnTouchListener(onTouchListener);
        // The video collect disables both buttons as soon as a network is present. The rewarded ad
        // opens only if one is loaded and ready, and only when leaveDialog returns 0, with
        // pendingVideoReward set beforehand.
        collectVideoText.setOnClickListener(button -> {
            tableController.playButtonSound();
            if (PreferenceManager.isNetworkAvailable()) {
                collectText.setEnabled(false);
                collectVideoText.setEnabled(false);
                alertHelper.logFirebaseEvent(AppData.EVENT_SOURCE, "Magic Video Collect");
                if (Dashboard.videoAdManager != null && Dashboard.videoAdManager.loaded && alertHelper.isVideoReady) {
                    AppData.pendingVideoReward = true;
                    int buttonCode = alertHelper.leaveDialog();
                    if (buttonCode == 0) {
                        Dashboard.videoAdManager.showRewardedAd(MainActivity.this);
                    }
                }
            } else {
                // With no network, a single-button OK alert is shown and both buttons stay
                // enabled.
                alertHelper.showAlertDialog(this, getResources().getString(R.string.No_internet_title),
                        getResources().getString(R.string.No_internet_msg), "OK", "", "", true,
                        false, false, false, 0);
            }
        });

        // only show the dialog while the activity is not finishing
        if (!isFinishing())
            PreferenceManager.showDialog(magicDialog, this);
        // Each time the dialog opens, local data is pushed to the server, but only when a network
        // is available.
        if (PreferenceManager.isNetworkAvailable()) {
            ServerApi.syncDataToServer();
        }
    }
    /**
     * Called after each completed play step with the seat that plays next. Steps 1 to 12 change UI
     * locks and pass the turn after 100 ms; step 13 ends the round after 500 ms.
     */
    private void onRoundAdvanced(int nextSeat) {
        DebugLog.log("value of game round " + bonusPending);

        // While a bonus is pending, the center and side card views are hidden before counting.
        if (bonusPending) {
            avatarView2.setVisibility(View.INVISIBLE);
            centerPlayCard.setVisibility(View.INVISIBLE);
            rightCardStack.setVisibility(View.INVISIBLE);
            bottomCardView3.setVisibility(View.INVISIBLE);
        }


        cardsDealt++;
        // On the eleventh step, once biddingStage is at least 2, the bid panel, the avatar and
        // board clicks are switched off.
        if (cardsDealt == 11 && biddingStage >= 2) {
            bidPanel.setEnabled(false);
            DebugLog.logDebug(logTag, "ScoreBtn ....1");
            avatarView.setEnabled(false);
            boardLayout.setClickable(false);


        }
        if (cardsDealt == 1) {
            emojiImageView.setVisibility(View.VISIBLE);
            DebugLog.log("ClickAble called");
        }
        // After the twelfth step the table frame is disabled, so no further input reaches it
        // before the round ends.
        if (cardsDealt == 12) {
            Log.e("round_complate", "    aaaaaaaaaaaa     ");
            tableFrame.setEnabled(false);
        }
        // The thirteenth step closes the round. The 500 ms delay lets the last trick stay visible
        // before the state is reset.
        if (cardsDealt == 13) {
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> {
                        // Clears the selection, the bot's lead flag, the trump state and the
                        // shared played-card list for the new round.
                        selectedCardIndex = -1;
                        adapterHolder.leadDone = false;
                        CardPicker.trumpState = 0;
                        playedCards.clear();
                        // Whether the result is saved as solo or team is read from the on-screen
                        // mode label, while the choice of the next round's starter below uses the
                        // gameMode field.
                        String currentMode = modeText.getText().toString();
                        if (currentMode.equalsIgnoreCase("SOLO")) {
                            saveSoloRoundData();
                            // A bonus is credited only when its flag is set and the bag label
                            // shows exactly "0". In team mode, green bonus takes priority over the
                            // team bonus.
                            if (greenBonus100Flag && bagCountText.getText().equals("0")) {
                                alertHelper.probabilityMin(0, 0, 0, 1);
                            }
                        } else {
                            recordTeamRound();
                            if (greenBonus100Flag && bagCountText.getText().equals("0")) {
                                alertHelper.probabilityMax(0, 0, 0, 0, 1, 0);
                            } else if ((teamBonusFlag && bagCountText.getText().equals("0"))) {
                                // The team bonus also increases both the per-session and the total
                                // team bonus counters that are stored.
                                alertHelper.probabilityMax(0, 0, 0, 0, 0, 1);
                                PreferenceManager.setTeamBonusCount(PreferenceManager.getTeamBonusCount() + 1);
                                PreferenceManager.setTotalTeamBonusCount(PreferenceManager.getTotalTeamBonusCount() + 1);
                            }
                        }

                        // Any open alert and the magic dialog are closed so neither stays over the
                        // new round.
                        if (activeDialog != null && activeDialog.isShowing()) {
                            PreferenceManager.dismissDialog(activeDialog);
                        }
                        if (magicDialog != null && magicDialog.isShowing()) {
                            PreferenceManager.dismissDialog(magicDialog);
                        }
                        if (gameMode.equalsIgnoreCase("SOLO")) {
                            startSoloRound();
                        } else {
                            startTeamRound();
                        }

                    }, 500);
        } else {
            // Between tricks the suit is reset and the winning seat is stored; if uiHandler is
            // null, the next turn is not scheduled.
            currentSuit = "N";
            currentSeat = nextSeat;
            Handler handler = uiHandler;
            if (handler != null) {
                handler.postDelayed(
                        () -> selectTurnBySeat(currentSeat), 100);
            }
        }

    }


    /**
     * Passing false means the game is over: the trick and score counters, the four score totals
     * and every score label go back to zero before WinnerScreen opens. Passing true opens the
     * score view and leaves the state as it is. Both paths pass the flag and gameMode as extras.
     */
    private void openWinnerOrScoreScreen(boolean isScorescreen) {
        DebugLog.logDebug(logTag, "openWinnerOrScorescreen...#############################" + " isScorescreen:" + isScorescreen);
        DebugLog.logDebug(logTag, "openWinnerOrScorescreen...#############################" + " isScorescreen:" + PreferenceManager.getChips());
        if (!isScorescreen) {
            DebugLog.logDebug(logTag, "PreferenceManager.GetChips()" + " 33 :::" + PreferenceManager.getChips());
            roundLabel.setVisibility(View.GONE);
            emojiImageView.setVisibility(View.GONE);
            activePlayer = 0;
            leftTricks = 0;
            handIndex = 0;
            bidCount = 0;
            // Reset the score counters
            pointsA = 0.0;
            bidScore = 0.0;
            animationScale = 0.0;
            partnerBid = 0.0;

            // Clear the score labels on the game board
            bidText.setText("0");
            northScoreLabel.setText("0");
            heartsScoreText.setText("0");
            bidCountText.setText("0");
            eastTricksLabel.setText("0");
            diamondsScoreText.setText("0");
            clubsScoreText.setText("0");
            bagCountText.setText("0");

            isBidPlaced = false;
        }

        // Launched with the application context as the Intent source, while startActivity is
        // called on the activity itself.
        Intent intent = new Intent(getApplication(), WinnerScreen.class);

        intent.putExtra("isScoreScreen", isScorescreen);
        intent.putExtra("mode", gameMode);
        startActivity(intent);
    }

    //=====================================    BOT's bid action     ======================================//


    private int placeBid(ArrayList<Integer> cards) {
        // Turns the card values in cards into a bot bid, using looser rules when isAutoPlay is
        // false and stricter ones when it is true. It reads bidHistory2.get(trickIndex), so that
        // list must have an entry at trickIndex. The result is appended to bidHistory and
        // returned.
        DebugLog.log("FUNCTION ::: PLACE BID FUN ");
        Log.e("Data-->", cards.toString());
        // Stays 0 when no rule matches.
        int bid = 0;
        if (!isAutoPlay) {
            // When isAutoPlay is false, 14 with 13 counts 2 only if the list has at most 6
            // entries. For [14, 13, 9] the bid is 2, but a 7-entry list containing both falls
            // through to the 14 rule and bids 1.
            if (cards.contains(14) &&
                    cards.contains(13) &&
                    cards.size() <= 6) {
                DebugLog.log("PLACE BID : placeBid If i have 14 and 13 both");
                bid = 2;
            } else if (cards.contains(14)) {
                bid = 1;
                DebugLog.log("PLACE BID : placeBid If i have 14");
            } else if (cards.contains(13) && cards.size() >= 2) {
                bid = 1;
                DebugLog.log("PLACE BID : placeBid If i have 13");
            }
        } else {
            // When isAutoPlay is true, a base of 4, 3 or 2 is given for the runs 14-13-12-11,
            // 14-13-12 and 14-13, and 1 otherwise for a guarded 13 or a lone 14.
            if (cards.contains(14) &&
                    cards.contains(13) &&
                    cards.contains(12) &&
                    cards.contains(11)) {
                DebugLog.log("PLACE BID : placeBid If i have 14 & 13 & 12 & 11");
                bid = 4;
            } else if (cards.contains(14) &&
                    cards.contains(13) &&
                    cards.contains(12)) {
                DebugLog.log("PLACE BID : placeBid If i have 14 & 13 & 12");
                bid = 3;
            } else if (cards.contains(14) &&
                    cards.contains(13)) {
                DebugLog.log("PLACE BID : placeBid If i have 14 & 13");
                bid = 2;
            } else {
                if (cards.contains(13) && cards.size() >= 2) {
                    bid = 1;
                    DebugLog.log("PLACE BID : placeBid If i have 13");
                } else {
                    if (cards.contains(14)) {
                        bid = 1;
                        DebugLog.log("PLACE BID : placeBid If i have 14");
                    }
                }
            }

            // These extras stack on top of the base. For [14, 13, 12, 11] the base is 4, the 12
            // adds 1 because size ≥ 3, and the 11 adds 1 because size ≥ 4, giving 6.
            if (cards.size() >= 3) {
                if (cards.contains(12)) {
                    bid++;
                    DebugLog.log("PLACE BID : placeBid If i have 12");
                }
            }
            if (cards.size() >= 4) {
                if (cards.contains(11)) {
                    bid++;
                    DebugLog.log("PLACE BID : placeBid If i have 11");
                }
            }

            // Each unit of the trickIndex entry above 6 adds one bid. An entry of 8 adds 2, which
            // the log line calls spades.
            if (bidHistory2.get(trickIndex) > 6 && isAutoPlay) {
                bid = bid + (bidHistory2.get(trickIndex) - 6);
                DebugLog.log("PLACE BID : more than 6 spades");
            }
        }
        // In the looser mode, a short list raises the bid when the trickIndex entry is at least 2
        // above it. For example, an empty list with an entry of 4 goes 0 → 1 → 2, the second step
        // coming from size 0.
        if (cards.size() < 2 && bidHistory2.get(trickIndex) - bid >= 2 && !isAutoPlay) {
            bid++;
            DebugLog.log("PLACE BID : less than 2 card size");
            if (cards.size() == 0) {
                DebugLog.log("PLACE BID : card size is 0");
                bid++;
            }
        }
        // Every call is recorded, zero bids included, so bidHistory grows by one per bot bid.
        bidHistory.add(bid);
        DebugLog.log("Place Bid : placeBid " + bidHistory2.get(trickIndex) + " k: " + trickIndex + " bid:" + bid);
        return bid;
    }

}
