/*
 * Runs the board screen of an offline four-seat card game. It sizes the board views, shows and
 * animates emoji stickers, and restores saved card-deck and table art. It also moves the dealer
 * seat and scores a finished round. Round scoring reads each seat's bid and Hath count from
 * on-screen text views and fills gameModel with points, bags and penalties. It then appends
 * gameModel to the shared AppData.tasks list, and the last entry of that list carries running
 * totals into the next round's scoring. The static seat counter and the four static per-seat bid
 * flags are shared between these calls and outlive one instance.
 */
package com.welritia.spades_offline;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.GameBoardBinding;
import com.welritia.spades_offline.binding.ListLayoutBinding;
import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.SoundManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {
    public static String team_one_name;
    public static String team_two_name;
    private static int SEQUENCE_FOUR = 4;
    /**
     * Written by advanceDealerTurn, which returns it as the new dealer seat. It stays in the range
     * 1 to 4.
     */
    private static int currentSeat = 1;
    private static String currentMode = "";
    private static MagicTextView modeTextRight;
    private static MagicTextView modeTextLeft;
    private static MagicTextView modeTextCenter;
    public static boolean bonus100;
    /**
     * Read only by saveSoloRoundData. For the left seat, a true value turns the round into a plus
     * or minus 50 outcome instead of normal bid scoring.
     */
    public static boolean greenBonus100;
    /**
     * Read only by saveSoloRoundData. For the top seat it gates the plus or minus 50 outcome, the
     * same way greenBonus100 does for the left seat.
     */
    public static boolean isPause;
    /**
     * Read only by saveSoloRoundData. For the right seat it gates the plus or minus 50 outcome.
     */
    public static boolean isNewGame;
    /**
     * Read only by saveSoloRoundData. For the bottom seat it gates the plus or minus 50 outcome.
     */
    public static boolean BlindBidMade;
    public static int currentTurn2;
    private MagicTextView middleLablePointRight;
    private MagicTextView horizantalMiddlePointRight;
    private FrameLayout cardThrowFrame;
    private MagicTextView horizantalMiddlePointsLeft;
    private MagicTextView tv_hearts_bid;
    private MagicTextView tv_club_bid;
    private MagicTextView tv_diamond_bid;
    private MagicTextView tv_spades_bid;
    private FrameLayout bidLayoutTop;
    private FrameLayout bidLayoutBottom;
    private FrameLayout bidLayoutLeft;
    private FrameLayout userCardsLayout;
    ImageView backButton;
    private MagicTextView bidLabel;
    private LinearLayout middleLablePanel;
    private MagicTextView bidRightBidHandle;
    private MagicTextView bidLabelRight;
    private ImageView avatarImage;
    private MagicTextView bidLabelLeft;
    AppData appData;
    private ImageView userRightAvatar;
    private ImageView bottomCardView3;
    private ImageView playerOneCardImage;
    ImageView centerPlayCard;
    ImageView rightCardStack;
    ImageView avatarView2;
    Dialog emojiDialog;
    /**
     * The round model that saveSoloRoundData fills and appends to AppData.tasks. The list holds
     * this same instance, so any later change to it also changes the stored round.
     */
    private PartnershipWinnerModel gameModel;
    SoundManager sound;
    private LinearLayout bidLayout2;
    private int player1HandTally;
    private LinearLayout handLayout;
    private ArrayList<String> arrayCardList;
    private LinearLayout playerOneCardsLayout;
    private ImageView iv_bid_star;
    private ImageView passbuttonRight;
    GameBoardBinding binding;
    private MagicTextView bidRightBidScore;
    private long animationDuration = 500L;
    private double bidScore = 0.0;
    private double animationScale = 0.0;
    String gameMode = "";
    boolean toggle = false;
    private int waitAnim = 0;
    /**
     * This array and the three below hold 13 views each, one per card slot. applyLayoutSizes walks
     * all four with one index bounded by arrayCardBackImg.length, so the four arrays must keep the
     * same length.
     */
    private ImageView[] arrayTumhariImageView = new ImageView[13];
    private ImageView[] arrayCardBackImg = new ImageView[13];
    private ImageView[] arrayAbhiJamaHuaImageView = new ImageView[13];
    private ImageView[] arrayTumhariAbhiJamaHuaImageView = new ImageView[13];
    /**
     * The four flags below are sticky and never cleared in the shown code. Each is set the first
     * time its seat pays the 5-bag penalty, and from then on it makes later rounds store the
     * seat's bag total modulo 5.
     */
    private boolean teamOneFirstRound;
    private boolean teamOneSecondRound;
    private boolean teamTwoFirstRound;
    private boolean teamTwoSecondRound;
    String TAG2;
    /**
     * Dealer counter used by advanceDealerTurn. It starts at the int default of 0, so the first
     * call moves it to 1.
     */
    private int teamDealerSecoundTime;
    private View.OnTouchListener onTouchButtonListener;

    @SuppressLint("WrongViewCast")
    private void applyLayoutSizes() {
        // Each block edits the view's existing LayoutParams object in place and never calls
        // setLayoutParams or requestLayout. The new sizes therefore take effect at the next layout
        // pass. The cast requires each view's parent to be a FrameLayout, otherwise a
        // ClassCastException is thrown.
        FrameLayout.LayoutParams imgP1Params = (FrameLayout.LayoutParams) playerOneCardImage.getLayoutParams();
        imgP1Params.width = appData.scaleWidth(120);
        imgP1Params.height = appData.scaleHeight(146);
        imgP1Params.leftMargin = appData.scaleWidth(-5);
        imgP1Params.gravity = Gravity.CENTER;

        // All four card images in a slot get the same scaled 102 by 140 size and are centred, so
        // they stack exactly on top of each other.
        for (int i = 0; i < arrayCardBackImg.length; i++) {
            FrameLayout.LayoutParams cardFaceParams = (FrameLayout.LayoutParams) arrayTumhariImageView[i].getLayoutParams();
            cardFaceParams.width = appData.scaleWidth(102);
            cardFaceParams.height = appData.scaleHeight(140);
            cardFaceParams.gravity = Gravity.CENTER;

            FrameLayout.LayoutParams cardBackParams = (FrameLayout.LayoutParams) arrayAbhiJamaHuaImageView[i].getLayoutParams();
            cardBackParams.width = appData.scaleWidth(102);
            cardBackParams.height = appData.scaleHeight(140);
            cardBackParams.gravity = Gravity.CENTER;

            FrameLayout.LayoutParams cardSelectedParams = (FrameLayout.LayoutParams) arrayCardBackImg[i].getLayoutParams();
            cardSelectedParams.width = appData.scaleWidth(102);
            cardSelectedParams.height = appData.scaleHeight(140);
            cardSelectedParams.gravity = Gravity.CENTER;

            FrameLayout.LayoutParams cardFadedParams = (FrameLayout.LayoutParams) arrayTumhariAbhiJamaHuaImageView[i].getLayoutParams();
            cardFadedParams.width = appData.scaleWidth(102);
            cardFadedParams.height = appData.scaleHeight(140);
            cardFadedParams.gravity = Gravity.CENTER;
        }

        FrameLayout.LayoutParams userLayoutParams = (FrameLayout.LayoutParams) userCardsLayout.getLayoutParams();
        userLayoutParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams player1LayoutParams = (FrameLayout.LayoutParams) playerOneCardsLayout.getLayoutParams();
        // Wrap-content lets this row grow with the card images inside it, while the top margin is
        // still scaled.
        player1LayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        player1LayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        player1LayoutParams.topMargin = appData.scaleHeight(10);

        int bidPanelWidth = appData.scaleWidth(180);
        int bidPanelHeight = appData.scaleHeight(180);
        FrameLayout.LayoutParams bidPanelParams = (FrameLayout.LayoutParams) bidLayout2.getLayoutParams();
        bidPanelParams.width = bidPanelWidth;
        bidPanelParams.height = bidPanelHeight;
        bidPanelParams.topMargin = appData.scaleHeight(20);

        FrameLayout.LayoutParams handleParams = (FrameLayout.LayoutParams) handLayout.getLayoutParams();
        handleParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        handleParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        handleParams.topMargin = appData.scaleHeight(12);

        int calculationPart1 = AppData.screenWidthPx * 229 / 1280;
        int calculationPart2 = calculationPart1 * 179 / 229;
        FrameLayout.LayoutParams rightBulletParams = new FrameLayout.LayoutParams(calculationPart1, calculationPart2);
        rightBulletParams.gravity = Gravity.CENTER_HORIZONTAL;
        rightBulletParams.topMargin = appData.scaleHeight(122);
        rightBulletParams.width = appData.scaleWidth(220);

        FrameLayout.LayoutParams playPanelParams = (FrameLayout.LayoutParams) cardThrowFrame.getLayoutParams();
        playPanelParams.width = appData.scaleWidth(330);
        playPanelParams.height = appData.scaleHeight(330);
        playPanelParams.gravity = Gravity.CENTER;

        // Top card
        FrameLayout.LayoutParams rightUserCardParams = (FrameLayout.LayoutParams) rightCardStack.getLayoutParams();
        rightUserCardParams.width = appData.scaleWidth(110);
        rightUserCardParams.height = appData.scaleHeight(150);
        rightUserCardParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        // Bottom card
        FrameLayout.LayoutParams userTopCardParams = (FrameLayout.LayoutParams) bottomCardView3.getLayoutParams();
        userTopCardParams.width = appData.scaleWidth(110);
        userTopCardParams.height = appData.scaleHeight(150);
        userTopCardParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // Left card
        FrameLayout.LayoutParams userLeftCardParams = (FrameLayout.LayoutParams) avatarView2.getLayoutParams();
        userLeftCardParams.width = appData.scaleWidth(110);
        userLeftCardParams.height = appData.scaleHeight(150);
        userLeftCardParams.gravity = Gravity.CENTER_VERTICAL | Gravity.START;

        // Right card
        FrameLayout.LayoutParams userRightCardParams = (FrameLayout.LayoutParams) centerPlayCard.getLayoutParams();
        userRightCardParams.width = appData.scaleWidth(110);
        userRightCardParams.height = appData.scaleHeight(150);
        userRightCardParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;

        // All four bid labels are forced to white here, whatever colour the layout gave them.
        bidLabelLeft.setTextColor(Color.WHITE);
        bidLabelRight.setTextColor(Color.WHITE);
        bidLabel.setTextColor(Color.WHITE);
        bidRightBidHandle.setTextColor(Color.WHITE);
    }

    private void setRandomEmoji(String player, ImageView lastUser, View target) {
        DebugLog.logDebugTagged(TAG2, "setRandomEmoji *************************");
        // Nothing happens unless emoji mode is 0 and the VIP store data has been loaded. A player
        // value that matches none of the three keys also does nothing.
        if (appData.getEmojiMode() == 0 && appData.vipStore != null) {
            VipStore modeList = appData.vipStore;
            List<?> emoji;
            VipStore.Emoji item = modeList.getEmoji();
            Random r2 = new Random();
            // player must be non-null, because equals is called on it. The chosen list must be
            // non-empty, because Random.nextInt throws for a bound of 0.
            if (player.equals(appData.gsKey)) {
                int sizeList = item.getGs().size();
                int rnd = r2.nextInt(sizeList);
                emoji = item.getGs();
                VipStore.Gs emojiObject = (VipStore.Gs) emoji.get(rnd);
                // The randomly picked sticker image goes to topUserName along with the original
                // lastUser and target views.
                topUserName(lastUser, target, emojiObject.getImg());
            } else if (player.equals(appData.hwKey)) {
                int sizeList = item.getHw().size();
                int rnd = r2.nextInt(sizeList);
                emoji = item.getHw();
                VipStore.Gs emojiObject = (VipStore.Gs) emoji.get(rnd);
                topUserName(lastUser, target, emojiObject.getImg());

            } else if (player.equals(appData.hlKey)) {
                int sizeList = item.getHl().size();
                int rnd = r2.nextInt(sizeList);
                emoji = item.getHl();
                VipStore.Gs emojiObject = (VipStore.Gs) emoji.get(rnd);
                topUserName(lastUser, target, emojiObject.getImg());

            }
        }
    }


    final void animateEmojiPop(ImageView targetView) {
        // Scales X and Y together from 1.8 times down to normal size, so the view appears to pop
        // in and settle. No listener is attached, so a second call simply starts another animator
        // on the same view.
        ObjectAnimator scaleUpDown = ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                PropertyValuesHolder.ofFloat("scaleX", 1.8f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.8f, 1f)
        );

        scaleUpDown.setDuration(500);
        scaleUpDown.start();
    }

    private void showEmojiDialog() {
        emojiDialog = new Dialog(this, R.style.Theme_TransparentEmojiDialog);

        // Must be requested before setContentView. Android rejects window feature requests once
        // content is set.
        emojiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListLayoutBinding stickerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_emoji, null, false);
        emojiDialog.setContentView(stickerBinding.getRoot());

        emojiDialog.setCancelable(true);

        if (emojiDialog.getWindow() != null)
            emojiDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpDown;

        Window dialogWindow = emojiDialog.getWindow();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's bounds pass to the activity
        // behind it. requireNonNull makes a missing window fail here at once instead of later.
        Objects.requireNonNull(dialogWindow).setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        final View touchOutsideView = dialogWindow.getDecorView();
        // Any touch that reaches the decor view dismisses the dialog. Returning false leaves the
        // event unconsumed, so it still travels on as normal.
        touchOutsideView.setOnTouchListener((v, event) -> {
            PreferenceManager.dismissDialog(emojiDialog);
            return false;
        });

        try {
            if (appData.vipStore != null) {
                // Builds one flat list in the order Gs, then Hl, then Hw. Null groups are skipped,
                // so the grid shows only the groups that exist.
                ArrayList emoji1 = new ArrayList<>();
                if (appData.vipStore.getEmoji().getGs() != null) {
                    emoji1.addAll(appData.vipStore.getEmoji().getGs());
                }
                if (appData.vipStore.getEmoji().getHl() != null) {
                    emoji1.addAll(appData.vipStore.getEmoji().getHl());
                }
                if (appData.vipStore.getEmoji().getHw() != null) {
                    emoji1.addAll(appData.vipStore.getEmoji().getHw());
                }
                EmojiAdapter adapter = new EmojiAdapter(emoji1);
                // Lays the stickers out as a vertical grid with two columns.
                GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 2, GridLayoutManager.VERTICAL, false);
                stickerBinding.list.setLayoutManager(layoutManager);
                stickerBinding.list.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void saveSoloRoundData() {
        DebugLog.logDebug("solodata setset");
        DebugLog.logDebug("solodata setmodel :: " + gameModel.toString());
        // The four bids and the four Hath counts are read straight from text views.
        // Integer.parseInt and Integer.valueOf throw NumberFormatException unless each view holds
        // plain integer text. The bids stay strings in the model and are parsed again at every
        // comparison.
        gameModel.setBottomBid(bidRightBidScore.getText().toString());
        gameModel.setLeftBid(horizantalMiddlePointsLeft.getText().toString());
        gameModel.setTopBid(horizantalMiddlePointRight.getText().toString());
        gameModel.setRightBid(middleLablePointRight.getText().toString());
        gameModel.setBottomHath(Integer.parseInt(tv_hearts_bid.getText().toString()));
        gameModel.setLeftHath(Integer.parseInt(tv_spades_bid.getText().toString()));
        gameModel.setTopHath(Integer.parseInt(tv_diamond_bid.getText().toString()));
        gameModel.setRightHath(Integer.parseInt(tv_club_bid.getText().toString()));
        // A seat's round bags are the Hath count above its bid. For example, bid 4 with Hath 6
        // gives 2 bags. When Hath does not exceed the bid, the bag setter is skipped and the model
        // keeps whatever value it already had.
        if (gameModel.getBottomHath() > Integer.valueOf(gameModel.getBottomBid())) {
            gameModel.setBottomRBag(gameModel.getBottomHath() - Integer.valueOf(gameModel.getBottomBid()));
        }
        if (gameModel.getLeftHath() > Integer.valueOf(gameModel.getLeftBid())) {
            gameModel.setLeftRBag(gameModel.getLeftHath() - Integer.valueOf(gameModel.getLeftBid()));
        }

        if (gameModel.getTopHath() > Integer.valueOf(gameModel.getTopBid())) {
            gameModel.setTopRBag(gameModel.getTopHath() - Integer.valueOf(gameModel.getTopBid()));
        }
        if (gameModel.getRightHath() > Integer.valueOf(gameModel.getRightBid())) {
            gameModel.setRightRBag(gameModel.getRightHath() - Integer.valueOf(gameModel.getRightBid()));
        }
        DebugLog.logDebugTagged(TAG2, "Bag cal green .model.model.getTeamgtnid():" + gameModel.getTeamGTBid());
        DebugLog.logDebugTagged(TAG2, "Bag cal green .model.getTeamgmade():" + gameModel.getTeamGMade());
        DebugLog.logDebugTagged(TAG2, "Bag cal green .model.getTeamgtnid():" + gameModel.getTeamGTBid());
        DebugLog.logDebugTagged(TAG2, "Bag cal green .model.getTeamrtbid():" + gameModel.getTeamRTBid());
        // Team bags follow the same rule, using the made and bid totals already stored in
        // gameModel. This method never writes those totals; it only reads them.
        if (gameModel.getTeamGMade() > gameModel.getTeamGTBid()) {
            gameModel.setTeamGRBag(gameModel.getTeamGMade() - gameModel.getTeamGTBid());
        }
        DebugLog.logDebugTagged(TAG2, "Bag cal red .model.model.getTeamrtbid():" + gameModel.getTeamRTBid());
        DebugLog.logDebugTagged(TAG2, "Bag cal red .model.getTeamrmade():" + gameModel.getTeamRMade());
        DebugLog.logDebugTagged(TAG2, "Bag cal red .model.getTeamgtnid():" + gameModel.getTeamGTBid());
        DebugLog.logDebugTagged(TAG2, "Bag cal red .model.getTeamrtbid():" + gameModel.getTeamRTBid());

        if (gameModel.getTeamRMade() > gameModel.getTeamRTBid()) {
            gameModel.setTeamRBag(gameModel.getTeamRMade() - gameModel.getTeamRTBid());
        }

        // When the seat's flag is set, Hath 0 earns a bonus of 50. Any Hath above 0 costs 50 and
        // zeroes that seat's round bags. When the flag is clear, no bonus setter runs.
        if (BlindBidMade && gameModel.getBottomHath() == 0) {
            gameModel.setBottomBonous((50));
        } else if (BlindBidMade && gameModel.getBottomHath() > 0) {
            gameModel.setBottomBonous(-50);
            gameModel.setBottomRBag(0);
        }
        if (greenBonus100 && gameModel.getLeftHath() == 0) {
            gameModel.setLeftBonous((50));
        } else if (greenBonus100 && gameModel.getLeftHath() > 0) {
            gameModel.setLeftBonous(-50);
            gameModel.setLeftRBag(0);
        }
        if (isPause && gameModel.getTopHath() == 0) {
            gameModel.setTopBonous((50));
        } else if (isPause && gameModel.getTopHath() > 0) {
            gameModel.setTopBonous(-50);
            gameModel.setTopRBag(0);
        }
        if (isNewGame && gameModel.getRightHath() == 0) {
            gameModel.setRightBonous((50));
        } else if (isNewGame && gameModel.getRightHath() > 0) {
            gameModel.setRightBonous(-50);
            gameModel.setRightRBag(0);
        }
        // With its flag clear, a seat that meets its bid scores 10 per bid point plus 1 per extra.
        // For example, bid 4 with Hath 6 gives 40 + 2 = 42. Any other case scores minus 10 per bid
        // point; bid 4 with Hath 3 gives -40. The bonus is added in both branches. A flagged seat
        // with bid 0 and Hath 0 therefore ends at 0 + 50 = 50.
        if (gameModel.getBottomHath() >= Integer.valueOf(gameModel.getBottomBid()) && !BlindBidMade) {
            int point = (Integer.valueOf(gameModel.getBottomBid()) * 10) + (gameModel.getBottomHath() - Integer.valueOf(gameModel.getBottomBid()));
            point = point + gameModel.getBottomBonous();
            gameModel.setPlayerOneRPoint(point);
        } else {
            int point = (Integer.valueOf(gameModel.getBottomBid()) * -10);
            point = point + gameModel.getBottomBonous();
            gameModel.setPlayerOneRPoint(point);
        }


        if (gameModel.getLeftHath() >= Integer.valueOf(gameModel.getLeftBid()) && !greenBonus100) {
            int point = (Integer.valueOf(gameModel.getLeftBid()) * 10) + (gameModel.getLeftHath() - Integer.valueOf(gameModel.getLeftBid()));
            point = point + gameModel.getLeftBonous();
            gameModel.setPlayerTwoRPoint(point);
        } else {
            int point = (Integer.valueOf(gameModel.getLeftBid()) * -10);
            point = point + gameModel.getLeftBonous();
            gameModel.setPlayerTwoRPoint(point);
        }


        if (gameModel.getTopHath() >= Integer.valueOf(gameModel.getTopBid()) && !isPause) {
            int point = (Integer.valueOf(gameModel.getTopBid()) * 10) + (gameModel.getTopHath() - Integer.valueOf(gameModel.getTopBid()));
            point = point + gameModel.getTopBonous();
            gameModel.setPlayerThreeRPoint(point);
        } else {
            int point = (Integer.valueOf(gameModel.getTopBid()) * -10);
            point = point + gameModel.getTopBonous();
            gameModel.setPlayerThreeRPoint(point);
        }


        if (gameModel.getRightHath() >= Integer.valueOf(gameModel.getRightBid()) && !isNewGame) {
            int point = (Integer.valueOf(gameModel.getRightBid()) * 10) + (gameModel.getRightHath() - Integer.valueOf(gameModel.getRightBid()));
            point = point + gameModel.getRightBonous();
            gameModel.setPlayerFourRPoint(point);
        } else {
            int point = (Integer.valueOf(gameModel.getRightBid()) * -10);
            point = point + gameModel.getRightBonous();
            gameModel.setPlayerFourRPoint(point);
        }


        // On the first round there is no history, so the totals equal this round's values. Later
        // rounds add this round's values to the totals in the last stored entry. For example, 3
        // carried bags plus 4 new ones gives a total of 7.
        if (AppData.tasks.size() == 0) {
            gameModel.setUserTBag(gameModel.getBottomRBag());
            gameModel.setLeftTBag(gameModel.getLeftRBag());
            gameModel.setTopTBag(gameModel.getTopRBag());
            gameModel.setRightTBag(gameModel.getRightRBag());
            gameModel.setUserTPoint(gameModel.getPlayerOneRPoint());
            gameModel.setLeftTPoint(gameModel.getPlayerTwoRPoint());
            gameModel.setTopTPoint(gameModel.getPlayerThreeRPoint());
            gameModel.setRightTPoint(gameModel.getPlayerFourRPoint());
        } else {
            ArrayList<PartnershipWinnerModel> taskResult = AppData.tasks;
            gameModel.setUserTBag(gameModel.getBottomRBag() + taskResult.get(taskResult.size() - 1).getUserTBag());
            gameModel.setLeftTBag(gameModel.getLeftRBag() + taskResult.get(taskResult.size() - 1).getLeftTBag());
            gameModel.setTopTBag(gameModel.getTopRBag() + taskResult.get(taskResult.size() - 1).getTopTBag());
            gameModel.setRightTBag(gameModel.getRightRBag() + taskResult.get(taskResult.size() - 1).getRightTBag());

            gameModel.setUserTPoint(gameModel.getPlayerOneRPoint() + taskResult.get(taskResult.size() - 1).getUserTPoint());
            gameModel.setLeftTPoint(gameModel.getPlayerTwoRPoint() + taskResult.get(taskResult.size() - 1).getLeftTPoint());
            gameModel.setTopTPoint(gameModel.getPlayerThreeRPoint() + taskResult.get(taskResult.size() - 1).getTopTPoint());
            gameModel.setRightTPoint(gameModel.getPlayerFourRPoint() + taskResult.get(taskResult.size() - 1).getRightTPoint());
        }
        int bL = gameModel.getLeftTBag();
        int bR = gameModel.getRightTBag();
        int bT = gameModel.getTopTBag();
        int bb = gameModel.getUserTBag();

        // Five collected bags cost a 50 point penalty
        if (bb >= 5) {
            DebugLog.logDebug("set first round data from here ");
            bb = bb - 5;
            teamTwoSecondRound = true;
            gameModel.setUserPanalty(-50);
            gameModel.setUserTBag(bb);

            gameModel.setUserTPoint(gameModel.getUserTPoint() - 50);

        } else if (teamTwoSecondRound) {
            DebugLog.logDebug("set sec round data from here ");
            gameModel.setUserPanalty(0);
            gameModel.setUserTBag(bb % 5);
        } else {
            DebugLog.logDebug("set third round data from here ");
            gameModel.setUserPanalty(0);
        }

        // The left, top and right seats repeat the bottom seat's bag-penalty steps, each with its
        // own sticky flag.
        if (bL >= 5) {
            bL = bL - 5;
            teamOneFirstRound = true;

            gameModel.setLeftUserPanalty(-50);
            gameModel.setLeftTBag(bL);
            gameModel.setLeftTPoint(gameModel.getLeftTPoint() - 50);

        } else if (teamOneFirstRound) {
            gameModel.setLeftUserPanalty(0);
            gameModel.setLeftTBag(bL % 5);
        } else {
            gameModel.setLeftUserPanalty(0);
        }

        if (bT >= 5) {
            bT = bT - 5;
            teamTwoFirstRound = true;
            gameModel.setTopUserPanalty(-50);
            gameModel.setTopTBag(bT);
            gameModel.setTopTPoint(gameModel.getTopTPoint() - 50);

        } else if (teamTwoFirstRound) {
            gameModel.setTopUserPanalty(0);
            gameModel.setTopTBag(bT % 5);
        } else {
            gameModel.setTopUserPanalty(0);
        }

        if (bR >= 5) {
            bR = bR - 5;
            teamOneSecondRound = true;
            gameModel.setRightUserPanalty(-50);
            gameModel.setRightTBag(bR);
            gameModel.setRightTPoint(gameModel.getRightTPoint() - 50);

        } else if (teamOneSecondRound) {
            gameModel.setRightUserPanalty(0);
            gameModel.setRightTBag(bR % 5);
        } else {
            gameModel.setRightUserPanalty(0);
        }
        // Appending makes this round the source of the running totals for the next call. Calling
        // this twice for one round would count the round twice.
        AppData.tasks.add(gameModel);
        DebugLog.logDebug("solodata setmodel :: " + gameModel.toString());
    }

    private void disableViews(final ImageView[] views) {

        // Every element of the array must be non-null, or this loop throws a NullPointerException.
        // Disabled views stop receiving click events.
        for (ImageView card : views) {
            card.setEnabled(false);
        }

    }

    private void restoreCardDeck() {

        // If a VIP card deck is saved, its image is shown; otherwise the default card back is
        // used. The table image is replaced only when a table is saved, with no fallback. The
        // avatar and badge are set only once the VIP store data has loaded.
        if (!PreferenceManager.getVipStoreCards().isEmpty()) {
            setVipStoreImage(true, playerOneCardImage, "Card Deck");
        } else {
            playerOneCardImage.setBackgroundResource(R.drawable.bkg_card);
        }

        if (!PreferenceManager.getVipStoreTable().isEmpty()) {
            setVipStoreImage(false, binding.tableImage, "Table");
        }
        if (appData.vipStore != null) {
            setVipAvatarAndBadge();
        }
    }

    // Moves the dealer to the next seat, wrapping from 4 back to 1
    private int advanceDealerTurn() {
        DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL >> 1 >> dealerSecondTime " + currentSeat + " " + currentTurn2 + " " + teamDealerSecoundTime + " 1");
        // Cycles the seat 1, 2, 3, 4, 1, and so on. The counter and the static currentSeat are
        // always set to the same value, so both stay in step.
        if (teamDealerSecoundTime == 4) {
            DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL >> dealerSecoundTimeIndex == 4 ");
            currentSeat = 1;
            teamDealerSecoundTime = 1;
        } else {
            DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL >> dealerSecoundTimeIndex != 4 ");
            teamDealerSecoundTime = currentSeat = teamDealerSecoundTime + 1;
        }
        DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL >> 2 >> dealerSecondTime " + currentSeat + " " + currentTurn2 + " " + teamDealerSecoundTime + " 1");
        DebugLog.logDebug("_UTTARCARD ADDED WINNER CALL >> " + currentSeat + " " + currentTurn2 + " " + teamDealerSecoundTime);
        // Called after the seat changes, so it sees the new currentSeat.
        rightUserName();
        return currentSeat;
    }


    private void loadEmojiImages() {
        // The same shared touch listener is attached to all five controls, so they all react to
        // touches in the same way.
        backButton.setOnTouchListener(onTouchButtonListener);
        userRightAvatar.setOnTouchListener(onTouchButtonListener);
        avatarImage.setOnTouchListener(onTouchButtonListener);
        binding.imagechate.setOnTouchListener(onTouchButtonListener);
        binding.imageviewEmoji.setOnTouchListener(onTouchButtonListener);
        // Clears any earlier request on this view before loading, so an older load cannot finish
        // later and overwrite the smile image. The image is decoded as ARGB_8888.
        Glide.with(MainActivity.this).clear(binding.imageviewEmoji);
        Glide.with(MainActivity.this)
                .n()
                .load(R.drawable.emoji_smile)
                .apply(((RequestOptions) RequestOptions
                        .C0(240000)
                        .f0(Integer.MIN_VALUE))
                        .format(DecodeFormat.PREFER_ARGB_8888))
                .into(binding.imageviewEmoji);
    }
}
