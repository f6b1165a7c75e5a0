/*
 * Runs the visual side of an offline card table: confirmation and promo dialogs, chip-collection
 * and card-deal animations, GIF avatars and emojis, card highlighting and a winner glow. A
 * round-end chain runs in order: animateSoloWin fades the four amount labels, and when its
 * movement finishes it updates chips, multiplies the round amount by four and calls
 * startCardDealing. startCardDealing then posts per-card flight steps on a main-looper Handler at
 * 100 ms steps. State is shared through static fields (seat, amounts, game flags) that outlive any
 * single activity instance, plus instance views, dialogs and a pending emoji Runnable. Closing the
 * promo dialog always leads to the winner or score screen.
 */
package com.welritia.spades_offline;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.GameBoardBinding;
import com.welritia.spades_offline.binding.NativeAdBaseBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.GameHelper;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.TypeWriterTextView;
import com.welritia.spades_offline.util.UserSoundsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {
    public static String sharedTitle;
    public static String sharedMessage;
    /**
     * Seat identifiers 1 to 4 compared against currentSeat in showSeatBadge; being static and
     * non-final, they are shared by every instance and could be reassigned.
     */
    private static int SEQUENCE_ONE = 1;
    private static boolean seatFlag;
    private static int SEQUENCE_TWO = 2;
    private static int SEQUENCE_THREE = 3;
    private static int SEQUENCE_FOUR = 4;
    /**
     * Static, so the chosen seat survives activity recreation; starts at seat 1, which
     * showSeatBadge maps to the bottom dealer badge.
     */
    private static int currentSeat = MainActivity.SEQUENCE_ONE;
    static MagicTextView chipsText;
    private static MagicTextView pointText;
    public static boolean isPaused;
    public static boolean isGameStarted;
    /**
     * Per-round chip amount: shown on the four labels and taken from the chip counter when the win
     * animation starts, added to bidRound2 and multiplied by four when it ends.
     */
    public static int botBidAmount;
    /**
     * Running total of every botBidAmount collected across rounds, increased once per finished win
     * animation.
     */
    public static int bidRound2;
    public static boolean isGameFinished;
    public static int savedScore;
    private FrameLayout bidLayout;
    Group avatarGroup;
    private MagicTextView resultText;
    private FrameLayout centerLayout;
    /**
     * Chip rewards for the four bonus slots, indexed in step with scoreTexts and playerAvatars;
     * bindTimerViews fills in defaults if it is null or empty.
     */
    long[] bonusTimes;
    private FrameLayout cardThrowFrame;
    private FrameLayout leftBidFrame;
    private Handler delayHandler;
    private FrameLayout boardLayout;
    private MagicTextView bottomUserName;
    Dialog exitDialog;
    private MagicTextView teamOneBagText;
    private FrameLayout rightBidFrame;
    private MagicTextView rightUserName;
    private MagicTextView leftUserName;
    private LinearLayout bidPanel;
    private MagicTextView bidStatusText;
    private ImageView bottomPlayerCard;
    private MagicTextView startStrip;
    GameHelper alertHelper;
    MagicTextView bidText;
    private ImageView leftCardView;
    private ImageView bottomAvatarFrame;
    private ImageView bottomCardHighlight;
    private TypeWriterTextView messageTypeWriter;
    private ImageView cardFrameTwo;
    ImageView avatarView;
    UserSoundsManager tableController;
    private ImageView[] leftCards;
    private ImageView[] bottomCards;
    private LinearLayout leftCardsLayout;
    private LinearLayout bidLayout2;
    private int currentTurn;
    private Dialog winnerDialog;
    /**
     * When true, tapping the timer frame opens the magic box instead of showing the bonus-slot
     * dialog.
     */
    private boolean bonusPaused;
    private ArrayList<String> bottomHand;
    private ArrayList<String> leftHand;
    private ArrayList<String> playerHand;
    private ImageView bottomDealer;
    private ArrayList<String> bottomHand2;
    private ImageView playerTwoImage;
    private ImageView eastBadge;
    private ImageView leftDealer;
    private ArrayList<Integer> bidHistory2;
    GameBoardBinding binding;
    FrameLayout tableFrame;
    public int roundIndex = 0;
    public int handIndex = 0;
    public int activePlayer = 0;
    /**
     * Four fixed delays in milliseconds, one per seat position.
     */
    int[] bidDelayMs = {1500, 1900, 2300, 2800};
    AppData appSession = AppData.getInstance();
    ImageView[] playerAvatars = new ImageView[4];
    TextView[] scoreTexts = new TextView[4];
    TextView[] bidTexts = new TextView[4];
    private int cardsDealt = 0;
    private int biddingStage = 1;
    String gameMode = "";
    private ImageView[] rankIcons = new ImageView[5];
    private ImageView[] cardViewsA = new ImageView[13];
    private ImageView[] bottomCardViews = new ImageView[13];
    /**
     * Duration in milliseconds for both the rotation and the translation of a dealt card, so the
     * two finish together.
     */
    private int dealDuration = 800;
    Dialog exitDialog2;
    private long loaderStartTime;
    boolean gameReady;
    String logTag;
    private AlphaAnimation fadeAnimation;
    private int dealerSeat2;
    /**
     * Runnable posted on the emoji view 3000 ms after an emoji GIF is ready; showEmojiImage
     * removes it first so an earlier emoji's timer cannot fire during a newer one.
     */
    private Runnable pendingAction;

    /**
     * Builds a fresh exit confirmation each call, dismissing and dropping any earlier instance
     * first so two copies never stack; message must have at least one character because the first
     * character gets a 42-pixel size span.
     */
    final void showExitConfirm(String message) {
        DebugLog.logDebug(">>>>>>>>>>> HHHHHHHHHHHH >>>>>>>>> leave table exit confirm ");

        // Reusing a shown dialog would keep its old listeners and text, so the old one is
        // dismissed and released before a new one is inflated.
        if (exitDialog2 != null) {
            if (exitDialog2.isShowing())
                PreferenceManager.dismissDialog(exitDialog2);

            exitDialog2 = null;
        }

        exitDialog2 = new Dialog(this, R.style.Theme_Transparent);
        NativeAdBaseBinding template;
        LayoutInflater inflater = LayoutInflater.from(this);
        template = DataBindingUtil.inflate(inflater, R.layout.alert_dialog1, null, false);
        // Feature id 1 asks for a window without a title bar, so only the inflated layout is
        // drawn.
        exitDialog2.requestWindowFeature((int) 1);
        exitDialog2.setContentView(template.getRoot());
        exitDialog2.setCancelable(true);
        Objects.requireNonNull(exitDialog2.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        TextView textTitle = (MagicTextView) exitDialog2.findViewById(R.id.title);
        TextView textMessage = (MagicTextView) exitDialog2.findViewById(R.id.message);
        MagicTextView positiveButton = (MagicTextView) exitDialog2.findViewById(R.id.button1);
        MagicTextView negativeButton = (MagicTextView) exitDialog2.findViewById(R.id.button2);
        Button closeButton = (Button) exitDialog2.findViewById(R.id.close);


        positiveButton.setBackgroundResource(R.drawable.btn_yes_new);
        negativeButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
        textTitle.setText(getString(R.string.exit_title));
        positiveButton.setText(getString(R.string.exit_yes_button));
        negativeButton.setText(R.string.exit_no_button);
        Spannable span = new SpannableString(message);
        // Only index 0 to 1 is enlarged, so for "Leave table?" the "L" is drawn at 42 pixels and
        // the rest keeps the view's size.
        span.setSpan(new AbsoluteSizeSpan(42), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textMessage.setText(span, TextView.BufferType.SPANNABLE);
        // One listener instance serves all three buttons and tells them apart by the views passed
        // here; the close button gets it too, even though it is hidden just above.
        ButtonTouchListener touchListener = new ButtonTouchListener(MainActivity.this, positiveButton, negativeButton, closeButton);
        positiveButton.setOnTouchListener(touchListener);
        negativeButton.setOnTouchListener(touchListener);
        closeButton.setOnTouchListener(touchListener);

        // Showing a dialog while the activity is finishing would attach it to a dying window, so
        // the call is skipped then.
        if (!isFinishing()) {
            PreferenceManager.showDialog(exitDialog2, this);
        }

    }


    /**
     * Floats the round amount up 250 pixels while fading it out over 3 seconds on four labels at
     * once, then pays out and starts the next deal. All four labels share one AnimationSet, and
     * the listener sits on its second child, the translation, so start and end follow that
     * movement.
     */
    private void animateSoloWin() {
        AnimationSet as = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(3000);
        // fillAfter keeps the labels invisible and raised at the end rather than snapping back
        // before they are set to GONE.
        alpha.setFillAfter(true);
        TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -250);
        trans.setDuration(3000);
        trans.setFillAfter(true);
        as.addAnimation(alpha);
        as.addAnimation(trans);

        as.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Marks the round as ready as soon as collection begins, and stores the sound
                // call's return value in roundIndex.
                gameReady = true;
                roundIndex = tableController.playMagicCollect();
                DebugLog.logDebugTagged(logTag, "WinningAnimationSolo: decrementCounter  1111111");
                DebugLog.logDebugTagged(logTag, "WinningAnimationSolo: decrementCounter  1111111 tvchips:" + chipsText);
                DebugLog.logDebugTagged(logTag, "WinningAnimationSolo: decrementCounter  1111111 botamount" + botBidAmount);
                // The chip counter is reduced by the full botBidAmount here, before it is
                // multiplied for the next round in onAnimationEnd.
                alertHelper.animateChipsDecrease(chipsText, botBidAmount);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Solo and team modes update chips through different helpers; a null gameMode
                // falls through to the team update.
                if (gameMode != null && gameMode.equalsIgnoreCase("SOLO")) {
                    alertHelper.updateChipsSolo(1, 0, 0, 0);
                } else {
                    alertHelper.updateChipsTeam(1, 0, 0, 0, 0, 0);
                }

                Log.e("userchipsPlay", " " + PreferenceManager.getChips());
                leftUserName.setVisibility(View.GONE);
                teamOneBagText.setVisibility(View.GONE);
                rightUserName.setVisibility(View.GONE);
                bottomUserName.setVisibility(View.GONE);
                // Order matters: the old amount is added to bidRound2 before the multiply, e.g.
                // 500 adds 500 to bidRound2 and the next round shows 2000.
                bidRound2 += botBidAmount;
                DebugLog.logDebug("value added in lossprise " + bidRound2);
                botBidAmount *= 4;
                DebugLog.logDebug("bot amount " + botBidAmount);
                pointText.setText(PreferenceManager.formatChips(botBidAmount));
                // The next deal starts with a start index below 5 for a non-negative turn value,
                // e.g. a turn value of 7 gives index 2.
                startCardDealing(advanceDealerTurn() % 5);
                GameHelper.gameRoundCount++;
                startStrip.setVisibility(View.GONE);
                PreferenceManager.setGamePlay(PreferenceManager.getGamePlay() + 1);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Each of three seats gets an emoji through setRandomEmoji with the helper's gsKey.
        setRandomEmoji(alertHelper.gsKey, binding.chipsIconTop, binding.chipsLabelTop);
        setRandomEmoji(alertHelper.gsKey, binding.chipsIconRight, binding.chipsLabelRight);
        setRandomEmoji(alertHelper.gsKey, binding.chipsIconBottom, binding.chipsLabelBottom);


        // Labels are made visible and filled with the amount before the shared animation starts,
        // otherwise the fade would run on hidden views.
        leftUserName.setVisibility(View.VISIBLE);
        teamOneBagText.setVisibility(View.VISIBLE);
        rightUserName.setVisibility(View.VISIBLE);
        bottomUserName.setVisibility(View.VISIBLE);

        leftUserName.setText(String.format("%s", PreferenceManager.formatNumber(botBidAmount)));
        rightUserName.setText(String.format("%s", PreferenceManager.formatNumber(botBidAmount)));
        teamOneBagText.setText(String.format("%s", PreferenceManager.formatNumber(botBidAmount)));
        bottomUserName.setText(String.format("%s", PreferenceManager.formatNumber(botBidAmount)));

        leftUserName.startAnimation(as);
        teamOneBagText.startAnimation(as);

        rightUserName.startAnimation(as);

        bottomUserName.startAnimation(as);

    }

    /**
     * Shows the badge for the seat in currentSeat: 1 bottom, 2 left, 3 playerTwoImage, 4 east; it
     * never hides the other badges, so a badge shown earlier stays visible.
     */
    private void showSeatBadge() {
        if (currentSeat == SEQUENCE_ONE) {
            bottomDealer.setVisibility(View.VISIBLE);
        } else if (currentSeat == SEQUENCE_TWO) {
            leftDealer.setVisibility(View.VISIBLE);
        } else if (currentSeat == SEQUENCE_FOUR) {
            eastBadge.setVisibility(View.VISIBLE);
        } else if (currentSeat == SEQUENCE_THREE) {
            playerTwoImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the timer frame through the helper's scaling, wires its tap to either the magic box or
     * the bonus-slot dialog, and looks up the typewriter text and five rank icons.
     */
    private void bindTimerViews() {
        // A missing or empty bonusTimes would break the slot loop below, so both cases get the
        // same four defaults.
        if (bonusTimes == null) {
            bonusTimes = new long[]{250, 500, 750, 1000};
        } else if (bonusTimes.length == 0) {
            bonusTimes = new long[]{250, 500, 750, 1000};
        }
        tableFrame = (FrameLayout) this.findViewById(R.id.frm_timer);
        LinearLayout.LayoutParams tableLayoutParams = (LinearLayout.LayoutParams) tableFrame.getLayoutParams();
        tableLayoutParams.width = alertHelper.scaleWidth(150);
        tableLayoutParams.height = alertHelper.scaleHeight(150);
        tableLayoutParams.topMargin = alertHelper.scaleHeight(8);


        tableFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tableController.playButtonClick();

                DebugLog.logDebug("magicout");
                if (bonusPaused) {
                    Log.e("magic", "in");
                    openMagicBox();
                } else {
                    if (exitDialog != null) {
                        // For a collected count of 2, slots 0 and 1 read collected, slots 2 and 3
                        // show 750 and 1000 Chips, and only slot 2 gets the highlighted background
                        // as the next one to collect.
                        for (int i = 0; i < scoreTexts.length; i++) {
                            if (i < PreferenceManager.getPlayingBonusCollectCount()) {
                                scoreTexts[i].setText(R.string.collected);
                            } else {
                                scoreTexts[i].setText(bonusTimes[i] + " Chips");
                            }
                            if (i == PreferenceManager.getPlayingBonusCollectCount()) {
                                playerAvatars[i].setImageResource(R.drawable.bgtimer1);
                            } else {
                                playerAvatars[i].setImageResource(R.drawable.bgtimer);
                            }
                        }
                        DebugLog.logDebugTagged(logTag, "showDialog magic_Box in playing 22222222====================================================");
                        PreferenceManager.showDialog(exitDialog, MainActivity.this);
                    } else {
                        // With no bonus-slot dialog built yet, the tap falls back to the exit
                        // prompt.
                        showExitPrompt();
                    }

                }
            }
        });
        messageTypeWriter = (TypeWriterTextView) findViewById(R.id.tv_bonus_timer);

        for (int i = 0; i < rankIcons.length; i++) {
            // Looks up iv_line_0 to iv_line_4 by resource name; getIdentifier returns 0 for a
            // missing name, and that slot is then left null.
            rankIcons[i] = findViewById(getResources().getIdentifier("iv_line_" + i, "id", getPackageName()));
        }

    }

    /**
     * Flies card view k toward a point on the board while turning it half a turn, then hides it;
     * the target is the board's screen offset minus the card's offset plus a fraction of the board
     * size.
     */
    private void animateCardFlight(final int k) {
        System.out.println("animtion started in llllllll   = ======= >>>>> count ==>" + k);
        AnimationSet as = new AnimationSet(true);

        int sx = getScreenX(bottomCardViews[k]);
        int x = getAbsoluteLeft(boardLayout);
        // Example: board left 100, card left 40, board height 500 gives 100 - 40 + (500 - 100) =
        // 460 pixels to the right.
        int xDest = x - sx + (boardLayout.getHeight() - boardLayout.getHeight() / 5);
        int sy = getScreenY(bottomCardViews[k]);
        int y = getAbsoluteTop(boardLayout);
        // Example: board top 50, card top 600, board width 800 gives 50 - 600 + 200 = -350, so the
        // card moves up.
        int yDest = y - sy + boardLayout.getWidth() / 4;

        TranslateAnimation moveRight = new TranslateAnimation(0, xDest, 0, yDest);
        moveRight.setInterpolator(new LinearInterpolator());
        // fillAfter false lets the view return to its layout spot after the flight, which is why
        // onAnimationEnd hides it.
        moveRight.setFillAfter(false);
        moveRight.setDuration(dealDuration);

        // Rotation
        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(false);
        rotate.setDuration(dealDuration);

        as.addAnimation(rotate);
        as.addAnimation(moveRight);

        // Hide the card once the deal animation ends
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The sound call's return value is stored in dealerSeat2 each time a card starts
                // to move, so the field ends up holding the value from the last card started.
                dealerSeat2 = tableController.playDealtCard();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomCardViews[k].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The card must be visible and brought above its siblings before starting, or the flight
        // would be drawn behind the other views.
        bottomCardViews[k].setVisibility(View.VISIBLE);
        bottomCardViews[k].bringToFront();
        bottomCardViews[k].startAnimation(as);
    }

    /**
     * Clears any earlier request on the view before loading the avatar GIF from the helper's base
     * URL plus the given path, so an older load cannot land on this view later; EmojiLoadListener
     * receives the glow background view.
     */
    private void loadAvatar(final ImageView avatarView, final View glowBackground, String url) {
        Glide.with(getApplicationContext()).clear(avatarView);

        Glide.with(getApplicationContext()).asGif()
                .load(alertHelper.avatarBaseUrl + url)
                .apply(RequestOptions.C0(240000).f0(Integer.MIN_VALUE).format(DecodeFormat.PREFER_ARGB_8888))
                .w0(new EmojiLoadListener(MainActivity.this, avatarView, glowBackground))
                .into(avatarView);
    }

    /**
     * Shows a non-cancelable promo dialog; whether closed by its button or dismissed otherwise,
     * the dismiss listener opens the winner or score screen with false.
     */
    private void showBidwiseDialog() {
        DebugLog.logDebug(">>>>>>>>>>> HHHHHHHHHHHH >>>>>>>>> leave table exit confirm ");

        if (winnerDialog != null) {
            if (winnerDialog.isShowing())
                PreferenceManager.dismissDialog(winnerDialog);

            winnerDialog = null;
        }
        winnerDialog = new Dialog(this, R.style.Theme_Transparent);
        winnerDialog.requestWindowFeature(1);
        winnerDialog.setContentView(R.layout.bidwiseadsdialog);
        // Back press and outside taps are both disabled, so the close button is the only way out
        // from the user's side.
        winnerDialog.setCancelable(false);
        winnerDialog.setCanceledOnTouchOutside(false);

        Objects.requireNonNull(winnerDialog
                .getWindow())
                .getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ImageView bidwisegame = (ImageView) winnerDialog.findViewById(R.id.bidwisegame);
        bidwisegame.setOnClickListener(v -> {
            PreferenceManager.setBidwiseClick(true);

            // The store-scheme link throws ActivityNotFoundException on devices with no app for
            // it; the catch retries with a web link for the same package.
            try {
                Uri uri = Uri.parse("market://details?id=" + "com.example.bidwhistoffline");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception anfe2) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + "com.example.bidwhistoffline")));
            }


        });
        ((ImageView) winnerDialog.findViewById(R.id.btn_close)).setOnClickListener(v -> {
            v.startAnimation(fadeAnimation);
            tableController.playButtonClick();
            PreferenceManager.dismissDialog(winnerDialog);

        });


        winnerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...111");
                showWinnerOrScoreScreen(false);
            }
        });

        if (!isFinishing()) {
            PreferenceManager.showDialog(winnerDialog, this);
        }


    }

    /**
     * Clears all four hand lists, then for each of the 13 deal views posts four steps at k × 100
     * ms, so card 0 starts at once and card 12 at 1200 ms; startIndex is only logged here.
     */
    private void startCardDealing(int startIndex) {
        DebugLog.logDebug("_CARD-DEALING ANIMATION : Start Index " + startIndex);
        cardFrameTwo.setVisibility(View.VISIBLE);

        bottomHand2.clear();
        bottomHand.clear();
        leftHand.clear();
        playerHand.clear();

        // One main-looper Handler is kept for the activity's life, so every posted deal step runs
        // on the UI thread in post order.
        if (delayHandler == null) {  // prevent recreating handler each time
            delayHandler = new Handler(Looper.getMainLooper());
        }

        if (bottomCardViews != null) {
            for (int j = 0; j < bottomCardViews.length; j++) {
                int k = j;
                // Capturing k as a copy per iteration gives each lambda its own card index.
                delayHandler.postDelayed(() -> animateCardFlight(k), k * 100L);
                delayHandler.postDelayed(() -> flyCardToPile(k), k * 100L);
                delayHandler.postDelayed(() -> finishCardFlight(k), k * 100L);
                delayHandler.postDelayed(() -> dealRightCard(k), k * 100L);
            }
        }

    }

    /**
     * Replaces the current emoji: cancels the pending timer, blanks the view and its background,
     * clears the Glide target, then loads the new GIF.
     */
    final void showEmojiImage(String url) {
        binding.emojiView.removeCallbacks(pendingAction);
        binding.emojiView.setImageBitmap(null);
        binding.emojiView.setBackgroundColor(getResources().getColor(R.color.transparent));
        Glide.with(this).clear(binding.emojiView);

        Glide.with(this).asGif().load(alertHelper.avatarBaseUrl + url)
                .apply(RequestOptions.C0(240000).f0(Integer.MIN_VALUE).format(DecodeFormat.PREFER_ARGB_8888))
                .w0(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual; nothing is
                        // scheduled, so a failed load never posts pendingAction.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false below still lets Glide put the GIF into the view; this
                        // only adds the pop animation, the round backdrop and a 3 second timer.
                        animateEmojiPop(binding.emojiView);
                        binding.emojiBackground.setBackground(getResources().getDrawable(R.drawable.round_emoji));
                        binding.emojiView.postDelayed(pendingAction, 3000);
                        return false;
                    }
                })
                .into(binding.emojiView);
    }

    /**
     * Draws the card at position either tinted as selected or plain; a position at or beyond the
     * hand size is ignored, e.g. position 5 with a five-card hand returns at once.
     */
    private void blinkThrowCard(boolean selected, final int position) {
        DebugLog.logDebugTagged(logTag, "blink card on throw if it's return");

        if (position >= bottomHand2.size()) {
            return;
        }

        if (selected) {
            DebugLog.logDebugTagged(logTag, "blink card on throw if it's Selected");
            // In the selected state the card is the image drawable, which the ImageView color
            // filter tints; clearing first forces the new filter onto a freshly set image.
            bottomCards[position].setImageResource(0);
            bottomCards[position].setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.selected_card), PorterDuff.Mode.MULTIPLY);
            bottomCards[position].setImageResource(getCardDrawableId(bottomHand2.get(position)));
        } else {
            DebugLog.logDebugTagged(logTag, "blink card on throw");
            // In the plain state the card is drawn as the background, which ImageView's color
            // filter does not affect, so it shows untinted whatever filter was left.
            bottomCards[position].setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.trans), PorterDuff.Mode.MULTIPLY);
            bottomCards[position].setImageResource(0);
            bottomCards[position].setBackgroundResource(getCardDrawableId(bottomHand2.get(position)));
        }


    }

    /**
     * Pulses from 1.2 to 1.0 scale over 1 second while spinning once over 4 seconds, with the
     * vignette shown and brought to the front; both views are hidden when the set ends.
     */
    private void glowWinner(final ImageView glow, final ImageView vignette) {
        // Any earlier animation on the glow is dropped first so the new set is the only one
        // attached.
        if (glow.getAnimation() != null) {
            glow.setAnimation(null);
        }
        glow.setVisibility(View.VISIBLE);
        vignette.setVisibility(View.VISIBLE);

        vignette.bringToFront();

        AnimationSet animSet = new AnimationSet(true);

        // PULSATE (Scale)
        ScaleAnimation pulse = new ScaleAnimation(
                1.2f, 1.0f, 1.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        pulse.setDuration(1000);       // pulse speed
        pulse.setRepeatMode(Animation.REVERSE);  // pulse in-out
        animSet.addAnimation(pulse);

        // ROTATE
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration(4000);     // speed of spin
        rotate.setInterpolator(new android.view.animation.LinearInterpolator());
        animSet.addAnimation(rotate);

        // setAnimation attaches the set to the view rather than starting it directly as
        // startAnimation does.
        glow.setAnimation(animSet);

        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The set ends with its longest child, the 4000 ms spin, so glow and vignette stay
                // up for about 4 seconds.
                DebugLog.logDebug("animation end of glow winner animation");
                if (glow.getAnimation() != null) {
                    glow.clearAnimation();
                }
                glow.setVisibility(View.GONE);
                vignette.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

        });

    }
}
