/*
 * Sets up the offline Spades game table screen by binding its layout views into fields, hiding
 * animation overlays until they are needed and wiring click handlers. bindViews does the setup: it
 * fills four 13-slot hand arrays, a set of spade icon views, seat tooltips, score labels and
 * per-seat avatar and dealer views. It then wires the scoreboard and profile clicks and loads an
 * optional VIP badge whose ring cycles through a 20-frame animation. bindViews needs the layout
 * already set on the activity, and needs binding, plus tableController and alertHelper for the
 * click and badge paths, assigned first. buildThrowPoints returns a four-point path whose middle
 * points come from the screen size in AppData.
 */
package com.welritia.spades_offline;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.Group;

import com.welritia.spades_offline.binding.GameBoardBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.SoundManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * Game table activity; it listens for clicks itself and also registers anonymous listeners on the
 * scoreboard and bottom seat frames inside bindViews.
 */
public class MainActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * These label fields are static, so every instance shares one reference, and each call to
     * bindViews overwrites it with the views of the latest layout.
     */
    private static MagicTextView modeText;
    private static MagicTextView roundLabel;
    private static MagicTextView pointLeftLabel;
    static MagicTextView chipsText;
    private static MagicTextView pointRightLabel;
    private static MagicTextView pointText;
    public static boolean bonus100Flag;
    public static boolean hasBlindBid;
    private MagicTextView northScoreLabel;
    private CircularImageView profileAvatar;
    private MagicTextView bidCountText;
    private FrameLayout cardThrowFrame;
    Group avatarGroup;
    private MagicTextView leftBidText;
    private FrameLayout bottomPlayerCard;
    private FrameLayout playingParent;
    long[] bonusTimes;
    private MagicTextView bagCountText;
    private FrameLayout leftBidFrame;
    private MagicTextView diamondsScoreText;
    private FrameLayout centerLayout;
    private MagicTextView heartsScoreText;
    private FrameLayout boardLayout;
    private MagicTextView eastTricksLabel;
    private FrameLayout leftArea;
    private MagicTextView bottomUserName;
    private FrameLayout rightPlayerFrame;
    private MagicTextView teamOneBagText;
    private FrameLayout cardFrameTwo;
    MagicTextView totalText1;
    private MagicTextView rightUserName;
    private FrameLayout bidFrame;
    ImageView leftArrowImage;
    private MagicTextView leftUserName;
    private FrameLayout bottomLayout;
    ImageView backButton;
    private MagicTextView bidLabel;
    private LinearLayout bidLayout2;
    ImageView bottomCard;
    private MagicTextView bidStatusText;
    private MagicTextView bidLabelRight;
    private ImageView emojiImageView;
    private MagicTextView bidLabelLeft;
    private MagicTextView startStrip;
    AppData alertHelper;
    private MagicTextView bagsText;
    MagicTextView centerText1;
    private MagicTextView redGreenTotal;
    private FrameLayout dealAnimationContainer;
    private MagicTextView teamGreenBag;
    private ImageView avatarView;
    private ImageView flashView;
    private MagicTextView pointsText;
    private ImageView bottomCardView2;
    private ImageView dealOverlayView;
    private ImageView bottomAvatarFrame;
    private ImageView collectCard;
    private ImageView chipBadge;
    private ImageView bottomCardView3;
    private ImageView cardBunchView;
    ImageView centerPlayCard;
    ImageView rightCardStack;
    ImageView avatarView2;
    private ImageView bottomPlayerImage;
    private ImageView bidPileImage;
    private ImageView topFirstCard;
    SoundManager tableController;
    ImageView bottomCardOverlay;
    ImageView rightPlayCard;
    ImageView leftPlayedCard;
    private LinearLayout leftCardsLayout;
    private LinearLayout topUserCardLayout;
    private int currentTurn;
    private LinearLayout leftPanel;
    private LinearLayout bottomCardLayout;
    private LinearLayout leftRoboLayout;
    private boolean bonusPaused;
    private LinearLayout handLayout;
    private LinearLayout playerLayout;
    private ImageView bottomDealer;
    private ImageView playerTwoImage;
    private ImageView eastBadge;
    private ImageView leftDealer;
    private ArrayList<Integer> bidHistory2;
    private CircularImageView leftAvatar;
    GameBoardBinding binding;
    private CircularImageView avatarTwo;
    private MagicTextView bidText;
    private CircularImageView rightAvatar;
    /**
     * Both counters start at zero for a new instance and are public so other code can read or set
     * them.
     */
    public int roundIndex = 0;
    public int handIndex = 0;
    /**
     * Four entries each, rising by index: 1500 to 2800 here and 500 to 1000 in bidStepsB.
     */
    int[] bidDelayMs = {1500, 1900, 2300, 2800};
    int[] bidStepsB = {500, 700, 800, 1000};
    /**
     * Holds four entries, so one slot per seat if indexed by player.
     */
    ImageView[] playerAvatars = new ImageView[4];
    private boolean isAutoPlay = false;
    private double animationScale = 0.0;
    private ImageView[] rankIcons = new ImageView[5];
    /**
     * Filled by bindViews from the d_card_right0 to d_card_right12 views, one slot per card of a
     * 13-card hand.
     */
    private ImageView[] cardViewsA = new ImageView[13];
    /**
     * Filled from the d_card_bottom ids, while bottomCardImages takes the d_card_left ids and
     * cardViewsD2 the d_card_top ids; go by the ids, not the field names.
     */
    private ImageView[] bottomCardViews = new ImageView[13];
    private ImageView[] bottomCardImages = new ImageView[13];
    private ImageView[] cardViewsD2 = new ImageView[13];
    private boolean isAuto;
    String logTag;
    /**
     * Only ever read in bindViews, where slot i is paired with view id sb(i+1) and
     * spadeIconResIds[i].
     */
    private ImageView[] flyingCardViews;

    /**
     * Every lookup here uses findViewById, so it returns views only after the layout is set. The
     * method also reads binding directly and reaches alertHelper when a VIP badge is saved, so
     * both must be assigned before it runs.
     */
    private void bindViews() {
        playingParent = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.parent_playing);
        emojiImageView = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.last_winner);
        // The last winner marker starts hidden until a trick or round shows it.
        emojiImageView.setVisibility(View.GONE);
        bottomCardOverlay = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.top_throw_anima_card);
        rightPlayCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.right_throw_anima_card);
        leftPlayedCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.left_throw_anim_card);
        dealAnimationContainer = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.spades_broken_anim);
        dealOverlayView = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.spades_icon1);
        chipsText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.tvchips);
        // Chips are read from preferences once at binding time; the label does not refresh itself
        // when the stored value changes later.
        String ch = String.valueOf(PreferenceManager.getChips());
        chipsText.setText(ch);
        bottomPlayerImage = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.imgChips);
        // The loop is wrapped so that any exception from finding or setting these icons is printed
        // and the rest of the views are still bound.
        try {
            for (int i = 0; i < flyingCardViews.length; i++) {
                // Ids are resolved by name: i = 0 looks up "sb1", i = 4 looks up "sb5". An unknown
                // name gives id 0, the view comes back null and the next call throws into the
                // catch below.
                flyingCardViews[i] = (ImageView) findViewById(getResources().getIdentifier("sb" + (i + 1), "id", getPackageName()));
                flyingCardViews[i].setImageResource(spadeIconResIds[i]);
                flyingCardViews[i].setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        flashView = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.spades_broken);
        // The broken-spades flash, its container and its icon are hidden with GONE, so they take
        // no layout space until shown.
        flashView.setVisibility(View.GONE);
        dealAnimationContainer.setVisibility(View.GONE);
        dealOverlayView.setVisibility(View.GONE);
        leftUserName = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.left_user_name);
        rightUserName = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.right_user_name);
        teamOneBagText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.top_user_name);
        bottomUserName = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_name);
        cardBunchView = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.buch);
        cardViewsA[0] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right0);
        cardViewsA[1] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right1);
        cardViewsA[2] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right2);
        cardViewsA[3] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right3);
        cardViewsA[4] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right4);
        cardViewsA[5] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right5);
        cardViewsA[6] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right6);
        cardViewsA[7] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right7);
        cardViewsA[8] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right8);
        cardViewsA[9] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right9);
        cardViewsA[10] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right10);
        cardViewsA[11] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right11);
        cardViewsA[12] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_right12);

        bottomCardViews[0] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom0);
        bottomCardViews[1] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom1);
        bottomCardViews[2] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom2);
        bottomCardViews[3] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom3);
        bottomCardViews[4] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom4);
        bottomCardViews[5] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom5);
        bottomCardViews[6] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom6);
        bottomCardViews[7] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom7);
        bottomCardViews[8] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom8);
        bottomCardViews[9] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom9);
        bottomCardViews[10] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom10);
        bottomCardViews[11] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom11);
        bottomCardViews[12] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_bottom12);

        bottomCardImages[0] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left0);
        bottomCardImages[1] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left1);
        bottomCardImages[2] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left2);
        bottomCardImages[3] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left3);
        bottomCardImages[4] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left4);
        bottomCardImages[5] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left5);
        bottomCardImages[6] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left6);
        bottomCardImages[7] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left7);
        bottomCardImages[8] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left8);
        bottomCardImages[9] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left9);
        bottomCardImages[10] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left10);
        bottomCardImages[11] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left11);
        bottomCardImages[12] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_left12);


        cardViewsD2[0] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top0);
        cardViewsD2[1] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top1);
        cardViewsD2[2] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top2);
        cardViewsD2[3] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top3);
        cardViewsD2[4] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top4);
        cardViewsD2[5] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top5);
        cardViewsD2[6] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top6);
        cardViewsD2[7] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top7);
        cardViewsD2[8] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top8);
        cardViewsD2[9] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top9);
        cardViewsD2[10] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top10);
        cardViewsD2[11] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top11);
        cardViewsD2[12] = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.d_card_top12);

        // The four hand arrays are passed to resetCardViews only when a VIP store card value is
        // saved; with an empty value they keep the layout's own images.
        if (!PreferenceManager.getVipStoreCards().isEmpty()) {
            resetCardViews(cardViewsA);
            resetCardViews(bottomCardViews);
            resetCardViews(bottomCardImages);
            resetCardViews(cardViewsD2);
        }

        bidPileImage = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.left_card1);
        topFirstCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.top_card1);
        cardThrowFrame = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.cardthrow_frm);
        avatarView = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.scorboard_btn);
        bidLayout2 = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.scorboard);
        MagicTextView leftScore = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.point_score);
        teamGreenBag = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.tean_green_bag);
        pointsText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.team_green_total);
        bagsText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.red_green_bag);
        redGreenTotal = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.red_green_total);
        // Tapping the scoreboard plays the click sound, logs, and opens the winner or score screen
        // with true.
        bidLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tableController.playButtonClick();

                DebugLog.logDebugTagged(logTag, "openWinnerOrScorescreen...222");
                openWinnerOrScoreScreen(true);
            }
        });
        startStrip = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.start_strip);

        chipBadge = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.top_user_ring);
        collectCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.right_user_ring);
        bottomCardView2 = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.left_user_ring);
        bottomAvatarFrame = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_ring);

        // Tooltip views for the four seats. bindScoreViews runs right after they are bound and
        // before the mode and round labels are looked up.
        bidLabelLeft = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.topuser_tool_tip);
        bidLabelRight = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.rightuser_tool_tip);
        bidLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.left_user_tooltip);
        bidStatusText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_tootip);
        bindScoreViews();
        handLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.screen_right);

        modeText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.mode_text);
        roundLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.tvRound);
        pointLeftLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.point_left_text);
        pointRightLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.point_right_text);
        pointText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.point);
        playerLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.top_left);
        backButton = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.btn_back);

        bottomCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.ivTie);
        // INVISIBLE rather than GONE keeps the tie image's space in the layout, so showing it
        // later does not shift its neighbours.
        bottomCard.setVisibility(View.INVISIBLE);

        bottomLayout = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.play_table);

        cardFrameTwo = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.top_user_frame);
        profileAvatar = (CircularImageView) findViewById(com.welritia.SpadesOffline.R.id.top_user_profie);
        bidFrame = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.bid_frm);
        bidCountText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.top_user_bid);
        heartsScoreText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.top_user_hath);
        rightPlayerFrame = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.right_player_frm);
        rightAvatar = (CircularImageView) findViewById(com.welritia.SpadesOffline.R.id.right_user_profie);
        leftArea = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.right_bid_frm);
        northScoreLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.right_user_bid);
        diamondsScoreText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.right_user_hath);
        boardLayout = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_frm);
        avatarTwo = (CircularImageView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_profie);
        bidText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_bid);
        bagCountText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user_hath);
        centerLayout = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.left_player_frm);
        leftAvatar = (CircularImageView) findViewById(com.welritia.SpadesOffline.R.id.left_user_profie);
        leftBidFrame = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.left_bid_frm);
        leftBidText = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.left_user_bid);
        eastTricksLabel = (MagicTextView) findViewById(com.welritia.SpadesOffline.R.id.left_user_hath);
        bottomPlayerCard = (FrameLayout) findViewById(com.welritia.SpadesOffline.R.id.see_blind);

        topUserCardLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.topUserCardLinear);
        // Raises the top hand above its sibling views so its cards are drawn over them.
        topUserCardLayout.bringToFront();

        leftPanel = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.leftUserCardLinear);
        leftCardsLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.rightUserCardLinear);
        bottomCardLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.bottom);

        leftRoboLayout = (LinearLayout) findViewById(com.welritia.SpadesOffline.R.id.leftrobo);

        bottomCardView3 = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.bottom_user);
        avatarView2 = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.left_user);
        rightCardStack = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.top_user);
        centerPlayCard = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.right_user);

        leftDealer = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.left_dealer);
        playerTwoImage = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.top_dealer);
        eastBadge = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.right_dealer);
        bottomDealer = (ImageView) findViewById(com.welritia.SpadesOffline.R.id.bottom_dealer);


        // Runs once every seat view it touches has been bound above; calling it earlier would hit
        // null fields.
        clearPlayerBackgrounds();

        // Tapping the bottom seat frame opens UserProfile, passing the boolean extra "where" as
        // true.
        boardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tableController.playButtonClick();
                Intent intent = new Intent(MainActivity.this, UserProfile.class);
                intent.putExtra("where", true);
                startActivity(intent);

            }
        });

        // Each bringToFront call moves a view to the end of its parent's child list. Where these
        // share a parent, the order matters: the last one called, avatarBadgeView, ends up
        // topmost.
        binding.bidFrameView.bringToFront();
        binding.dealerFrameView.bringToFront();
        binding.dealerBadgeView.bringToFront();
        binding.avatarBadgeView.bringToFront();
        // The badge is loaded only when a VIP store badge name is saved; otherwise the ring and
        // badge avatar keep their layout visibility.
        if (!PreferenceManager.getVipStoreBadge().isEmpty()) {
            // The URL is alertHelper.avatarBaseUrl followed by the saved badge name. Disk caching
            // of all data combined with skipping the memory cache means each load is served from
            // disk or network, never from memory.
            Glide.with(this)
                    .load(alertHelper.avatarBaseUrl + PreferenceManager.getVipStoreBadge())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its usual failure handling.
                            // The ring and badge views are then never made visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The ring and badge avatar become visible only once the image has
                            // actually arrived.
                            binding.vipBadgeRing.setVisibility(View.VISIBLE);
                            binding.vipBadgeAvatar.setVisibility(View.VISIBLE);
                            AnimationDrawable animation = new AnimationDrawable();

                            // Frames vip_badge_ring_anim_1 to vip_badge_ring_anim_20 must all
                            // exist as drawables. A missing name makes getIdentifier return 0 and
                            // getDrawable throw. At 300 ms per frame one cycle lasts 20 × 300 =
                            // 6000 ms.
                            for (int i = 1; i <= 20; i++) {
                                String frameName = "vip_badge_ring_anim_" + i;
                                int resId = getResources().getIdentifier(frameName, "drawable", getPackageName());

                                Drawable frame = getResources().getDrawable(resId);
                                animation.addFrame(frame, 300);  // 300ms per frame
                            }

                            // Not one-shot, so after frame 20 the animation restarts at frame 1
                            // and the ring keeps cycling.
                            animation.setOneShot(false);
                            binding.vipBadgeRing.setBackground(animation);
                            // Starting is posted to the ring's message queue so it runs after this
                            // callback returns and the new background is in place.
                            binding.vipBadgeRing.post(animation::start);
                            // Returning false lets Glide still put the loaded drawable into
                            // vipBadgeAvatar; true would mean this listener had handled that
                            // itself.
                            return false;
                        }
                    })
                    .into(binding.vipBadgeAvatar);

        }
    }

    /**
     * A resource id of 0 removes any background, so the four seat views start with no seat
     * highlight.
     */
    private void clearPlayerBackgrounds() {
        bottomCardView3.setBackgroundResource(0);
        avatarView2.setBackgroundResource(0);
        centerPlayCard.setBackgroundResource(0);
        rightCardStack.setBackgroundResource(0);
    }

    /**
     * The start and end points come straight from the arguments. The middle two depend only on
     * screen size and endY: with screenHeightPx 1080, screenWidthPx 1920 and endY 301, they are
     * (1080 / 2.0667 ≈ 522.6, 301 / 2 = 150), using integer division, and (1080 / 1.1601 ≈ 931.0,
     * 1920 / 0.8593 ≈ 2234.4). The second y is beyond the screen width.
     */
    private PointF[] buildThrowPoints(int startX, int startY, int endX, int endY, int waveHeight) {
        // Start point, two screen-relative control points, end point
        return new PointF[]{new PointF(startX, startY), new PointF(AppData.screenHeightPx / 2.0667f, endY / 2),
                new PointF(AppData.screenHeightPx / 1.1601f, AppData.screenWidthPx / 0.8593f), new PointF(endX, endY)};

    }
}
