/*
 * Runs the VIP store screen, with tabs for avatars, badges, cards, tables and themes; each tab
 * rebuilds one RecyclerView with its own layout and adapter. The catalogue comes from the copy
 * cached on shopController or, failing that, from the server. A row press goes from the row's
 * touch listener to a purchase runnable, then to showPurchaseDialog and the dialog's listener and
 * runnable. That leads either to purchaseItem (download, then charge) or to a direct charge, and
 * ends in a PurchaseListener that saves the item and its timer.
 */
package com.welritia.spades_offline;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.AbstractCardTableBinding;
import com.welritia.spades_offline.binding.AvatarBaseBinding;
import com.welritia.spades_offline.binding.ContainerBinding;
import com.welritia.spades_offline.binding.GameBoardBinding2;
import com.welritia.spades_offline.binding.GameTableBinding;
import com.welritia.spades_offline.binding.VipBadgesBinding;
import com.welritia.spades_offline.binding.VipCardBinding;
import com.welritia.spades_offline.modelclass.RecyclerListener;
import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.InternetChecker;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import androidx.databinding.DataBindingUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VipStoreActivity extends BaseAdActivity {
    /**
     * Hours left for each VIP category. They start at 24, refreshTimers recomputes them, the
     * purchase listeners set them, and the purchased row shows them when it binds.
     */
    int cardTimeLeft = 24, tableTimeLeft = 24, avatarTimeLeft = 24, badgeTimeLeft = 24, themeTimeLeft = 24;
    /**
     * Binding for the main store screen; its titleText shows the chip balance.
     */
    GameBoardBinding2 binding;
    SoundManager clickFeedback;
    /**
     * Shared controller used here for click animations, analytics, loaders, alerts, the cached
     * catalogue and the image base URL.
     */
    AppData shopController;
    /**
     * The latest buy dialog. purchaseItem and the dialog runnable dismiss through this field, so
     * only the most recently shown dialog is closed that way.
     */
    Dialog purchaseDialog;
    /**
     * Attached only on the themes tab so the horizontal list snaps to an item; every other tab
     * detaches it.
     */
    SnapHelper snapHelper = new LinearSnapHelper();

    private VipStore vipStore;
    /**
     * elapsedRealtime of the last release handled by a row or dialog listener; they ignore presses
     * that come too soon after it. The tab listener below neither reads nor sets it.
     */
    long lastTouchTime = 0;

    /**
     * One-element arrays so the anonymous listener and the dialog's touch listener can change
     * them; a press on a tab and a press on a dialog button share the same cancel flag and bounds.
     */
    final boolean[] touchCancelled = {false};
    final Rect[] touchBounds = new Rect[1];

    /**
     * Listener for the tabs and the icon. It cancels a press that leaves the view and runs
     * setOnClickAction 350 ms after a release that was not cancelled, once the release animation
     * has played. It has no debounce.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                DebugLog.logDebugTagged("VipStoreActivity", "Setting screenonTouch:......................... DOWN");
                // One touch listener serves all buttons and views, so a touch that leaves the view has to cancel its action.
                // A move alone can't cancel the touch, as the move may stay inside the current touch area.
                touchCancelled[0] = false;
                shopController.animateClick(v);
                //Creating the boundry of pressed view to decide that user still be present while release the finger on the view or have moved the touch from that boundry
                touchBounds[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                DebugLog.logDebugTagged("VipStoreActivity", "Setting screenonTouch:......................... UP");
                shopController.animateTouchCancel(v);
                //Play the button sound effect
                if (clickFeedback != null) clickFeedback.playButtonClick();

                if (touchCancelled[0]) {
                    DebugLog.logDebugTagged("VipStoreActivity", "Cancelled.......!");
                } else {
                    // Run the click action if the touch was not cancelled
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public void run() {
                            // setOnClickAction picks the action from the view's id.
                            setOnClickAction(v);
                        }
                    }, 350);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                DebugLog.logDebugTagged("Setting screen", "onTouch:......................... MOVE");
                if (!touchCancelled[0] && touchBounds[0] != null) {
                    if (!touchBounds[0].contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        // Finger is outside the view while down: cancel
                        touchCancelled[0] = true;
                        DebugLog.logDebugTagged("VipStoreActivity", "111 Outside the view........!");
                        shopController.animateTouchCancel(v);
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                DebugLog.logDebugTagged("Setting screen", "onTouch:......................... CANCEL");
                touchCancelled[0] = true;
                DebugLog.logDebugTagged("VipStoreActivity", "111 Outside the view........!");
                shopController.animateTouchCancel(v);
            }
            // Returns false so the view's own touch handling still runs.
            return false;
        }
    };

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound first because loadVipStore attaches listeners and adapters to its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.vip_store);
        // The controller must exist before loadVipStore, which reads its cached catalogue and sets
        // its base URL. refreshTimers runs before loadVipStore so the first adapter built shows
        // current hours and no expired purchase.
        shopController = AppData.getInstanceWithContext(this);
        //data prepared by controller class
        shopController.prepareData();


        clickFeedback = SoundManager.getInstance(this);

        //Refresh the timer
        refreshTimers();
        // Load all the VIP store data
        loadVipStore();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header balance each time the screen resumes, so a balance changed while
        // the screen was away is shown.
        binding.titleText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));
    }

    // Checks the purchase times in preferences and sets the hours left
    private void refreshTimers() {

        // Avatar timer
        if (PreferenceManager.getVipStoreAvatarDate() != -1) {
            // Hours left = purchased hours minus whole hours since purchase. For example, with 24
            // hours bought 5 h 40 min ago, 24 - 5 = 19.
            avatarTimeLeft = PreferenceManager.getAvatarHour() - (int) (Math.abs(PreferenceManager.getVipStoreAvatarDate() - System.currentTimeMillis()) / (1000 * 60 * 60));

            avatarTimeLeft = (avatarTimeLeft == 0) ? 24 : avatarTimeLeft;
            // A negative count means the purchase has expired. For 24 hours bought 26 h 10 min
            // ago, 24 - 26 = -2, so the date goes back to -1, the stored image is cleared, and the
            // rows show prices again. Math.abs makes a date ahead of the clock count as elapsed
            // time too.
            if (avatarTimeLeft <= 0) {
                PreferenceManager.setVipStoreAvatarDate(-1l);
                PreferenceManager.setVipStoreAvatar("");
                // Only the avatar expiry raises the profile update flag.
                PreferenceManager.setProfileUpdate(true);
            }
        }

        // Badge timer
        if (PreferenceManager.getVipStoreBadgeDate() != -1) {
            // Same whole-hour formula as for the avatar: 3,600,000 ms per hour, truncated.
            badgeTimeLeft = PreferenceManager.getBadgeHour() - (int) (Math.abs(PreferenceManager.getVipStoreBadgeDate() - System.currentTimeMillis()) / (1000 * 60 * 60));

            badgeTimeLeft = (badgeTimeLeft == 0) ? 24 : badgeTimeLeft;
            // An expired badge has its date reset and its image cleared.
            if (badgeTimeLeft <= 0) {
                PreferenceManager.setVipStoreBadgeDate(-1l);
                PreferenceManager.setVipStoreBadge("");
            }
        }

        // cards timer
        if (PreferenceManager.getVipStoreCardsDate() != -1) {
            // Same formula, using the card hours.
            cardTimeLeft = PreferenceManager.getCardHour() - (int) (Math.abs(PreferenceManager.getVipStoreCardsDate() - System.currentTimeMillis()) / (1000 * 60 * 60));
            cardTimeLeft = (cardTimeLeft == 0) ? 24 : cardTimeLeft;
            if (cardTimeLeft <= 0) {
                PreferenceManager.setVipStoreCardsDate(-1l);
                PreferenceManager.setVipStoreCards("");
                // The downloaded path is cleared together with the card; the table and theme
                // branches do the same.
                PreferenceManager.setVipStoreCardsLoadUrl("");
            }
        }

        // table timer
        if (PreferenceManager.getVipStoreTableDate() != -1) {
            tableTimeLeft = PreferenceManager.getTableHour() - (int) (Math.abs(PreferenceManager.getVipStoreTableDate() - System.currentTimeMillis()) / (1000 * 60 * 60));
            tableTimeLeft = (tableTimeLeft == 0) ? 24 : tableTimeLeft;
            if (tableTimeLeft <= 0) {
                PreferenceManager.setVipStoreTableDate(-1l);
                PreferenceManager.setVipStoreTable("");
                PreferenceManager.setVipStoreTableLoadUrl("");
            }
        }

        // theme timer
        if (PreferenceManager.getVipStoreThemeDate() != -1) {
            // Same formula, using the theme hours.
            themeTimeLeft = PreferenceManager.getThemeHour() - (int) (Math.abs(PreferenceManager.getVipStoreThemeDate() - System.currentTimeMillis()) / (1000 * 60 * 60));
            themeTimeLeft = (themeTimeLeft == 0) ? 24 : themeTimeLeft;
            if (themeTimeLeft <= 0) {
                PreferenceManager.setVipStoreThemeDate(-1l);
                PreferenceManager.setVipStoreTheme("");
                PreferenceManager.setVipStoreThemeLoadUrl("");
            }
        }

        DebugLog.logDebugTagged("VipStoreActivity", "vipstore time for AVATAR :: " + avatarTimeLeft + "  BADGE :: " + badgeTimeLeft + " CARD :: " + cardTimeLeft + "  TABLE :: " + tableTimeLeft + " THEME :: " + themeTimeLeft);
    }

    // Shows the purchase popup for a VIP item
    final void showPurchaseDialog(String type, long price, String fileName, int coinIcon, PurchaseListener listener) {
        // A new dialog is built on each call; the field keeps the latest one for dismissal.
        purchaseDialog = new Dialog(this, R.style.Theme_Transparent);

        purchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // In the dialog layout, titleText, subtitleText and leftIcon act as the full-price,
        // discount and close buttons.
        AbstractCardTableBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(VipStoreActivity.this), R.layout.vip_store_dialog, null, false);
        purchaseDialog.setContentView(dialogBinding.getRoot());
        // Back can close the dialog; that path does not call onPurchaseCancelled, which only the
        // close icon reports.
        purchaseDialog.setCancelable(true);
        if (purchaseDialog.getWindow() != null) {
            purchaseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }

        dialogBinding.totalText.setText(String.format("Set This %s For", type));

        // refreshCount is shown as the percent taken off the discounted option.
        dialogBinding.balanceText.setText(AppData.refreshCount + "% OFF");
        dialogBinding.valueText.setText(PreferenceManager.formatChips(price));

        // Example: a price of 1000 and a refreshCount of 20 give 10000 - 200000 / 100 = 8000 chips
        // for the discounted option. Integer division drops any fraction.
        long OriginalChipPrice = 10 * price;
        long discountPrice = OriginalChipPrice - (AppData.refreshCount * OriginalChipPrice) / 100;
        dialogBinding.captionText.setText(PreferenceManager.formatChips(discountPrice));
        // coinIcon is passed in as the slot, and price becomes the full-price option.
        VipPurchaseDialogTouchListener mDialogClickListener = new VipPurchaseDialogTouchListener(this, dialogBinding, price, coinIcon, fileName, listener, discountPrice);
        // One listener serves all three buttons; the runnable tells them apart by view.
        dialogBinding.titleText.setOnTouchListener(mDialogClickListener);
        dialogBinding.subtitleText.setOnTouchListener(mDialogClickListener);
        dialogBinding.leftIcon.setOnTouchListener(mDialogClickListener);

        PreferenceManager.showDialog(purchaseDialog, this);
    }

    //For purchasing the items form the list
    final void purchaseItem(boolean isDiscountApp, int coinIcon, long price, String fileName, PurchaseListener listener) {
        // The loader is dismissed in the download callback or in the no-connection branch.
        shopController.showLoader("");

        // The subscribe callback is empty; an error is handled like a missing connection.
        InternetChecker.getInstance().checkInternet(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {

                    // The asset URL is the base URL plus the item's img. The callback's output
                    // name is handed to the listener as outputFileName. The dialog runnable
                    // checked the chip balance before this call, and it is not checked again here.
                    ServerApi.downloadAsset(VipStoreActivity.this, shopController.avatarBaseUrl + fileName, coinIcon, ouputFileName ->{

                            // Order inside the callback: close the dialog, let the listener save
                            // the item, lower the header and the stored balance by the price
                            // passed in (full or discounted), then close the loader.
                            PreferenceManager.dismissDialog(purchaseDialog);

                            if (listener != null) {
                                listener.onPurchased(isDiscountApp, ouputFileName, fileName);
                            }
                            binding.titleText.setText(PreferenceManager.formatChips(PreferenceManager.getChips() - price));
                            PreferenceManager.setChips(PreferenceManager.getChips() - price);
                            shopController.dismissLoader();

                    });
                } else {
                    shopController.dismissLoader();
                    shopController.showAlertDialog(
                            VipStoreActivity.this,
                            getResources().getString(R.string.No_internet_title),
                            getResources().getString(R.string.No_internet_msg),
                            "OK", "", "",
                            true, false, false, false, 0
                    );
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error is handled the same way as no connection.
                onSuccess(false);
            }

        });

    }

    /**
     * onPurchased receives whether the discounted option was taken, the downloaded file name
     * (empty when the dialog charged without a download) and the item's img. onPurchaseCancelled
     * is called only from the dialog's close icon.
     */
    public interface PurchaseListener {
        void onPurchased(boolean isDiscountApp, String outputFileName, String image);

        void onPurchaseCancelled(String image);
    }

    /**
     * Returns the last path segment up to its first dot: "vip/avatars/king.v2.png" gives "king".
     * The purchase listeners use it to build analytics ids.
     */
    final String getFileNameWithoutExtension(String filePath) {
        String[] path = filePath.split("/");
        String fileName = path[path.length - 1];
        String[] name = fileName.split("\\.");
        return name[0];
    }

    /**
     * Shown when the balance is not greater than the price of the chosen option.
     */
    final void showOutOfChipsDialog() {
        shopController.showAlertDialog(this,
                getApplicationContext().getResources().getString(R.string.out_of_chips),
                getApplicationContext().getResources().getString(R.string.buy_chips_msg),
                getApplicationContext().getResources().getString(R.string.buy_chips),
                getApplicationContext().getResources().getString(R.string.cancel), "",
                true, true, false, false, 2);
    }

    public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {
        /**
         * Lets the row listeners and runnables reach the activity through the adapter.
         */
        final VipStoreActivity activity = VipStoreActivity.this;
        /**
         * The purchase runnable reads this list by adapter position, so it must stay in step with
         * what the list shows.
         */
        List<VipStore.Avatar> items;

        public AvatarAdapter(List<VipStore.Avatar> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class AvatarViewHolder extends RecyclerView.ViewHolder {
            AvatarBaseBinding binding;

            AvatarViewHolder(AvatarBaseBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }

        @Override
        public AvatarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            AvatarBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.vip_store_avatar_items, viewGroup, false);
            return new AvatarViewHolder(binding);
        }


        @Override
        public void onBindViewHolder(AvatarViewHolder avatarViewHolder, int i) {
            VipStore.Avatar item = items.get(i);

            avatarViewHolder.binding.bindAvatar(item);

            // Shows the hours left for the purchased item, the price otherwise
            if (item.getImg().equals(PreferenceManager.getVipStoreAvatar())) {
                // Every purchased row shows avatarTimeLeft; only one store avatar is stored at a
                // time.
                avatarViewHolder.binding.timerText.setVisibility(View.VISIBLE);
                avatarViewHolder.binding.timerText.setText(String.valueOf(avatarTimeLeft));
                avatarViewHolder.binding.coinImage.setBackgroundResource(R.drawable.ic_purchased_vip_store);
                avatarViewHolder.binding.nameText.setText("Purchased");
            } else {
                avatarViewHolder.binding.timerText.setVisibility(View.GONE);
                avatarViewHolder.binding.coinImage.setBackgroundResource(R.drawable.ic_coin);
                avatarViewHolder.binding.nameText.setText(PreferenceManager.formatChips(item.getPrice()));
            }

            // Avatar photo
            Glide.with(activity).load(activity.shopController.avatarBaseUrl + item.getImg())
                    .apply(RequestOptions.placeholderOf(R.drawable.progress_loader_anim).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(avatarViewHolder.binding.avatarImage);
            // A new cancel flag, bounds and listener are made on each bind and shared by the row's
            // three views; a rebind replaces the listener on a recycled holder.
            final boolean[] touchCancelled = {false};
            final Rect[] touchBounds = new Rect[1];
            VipAvatarTouchListener avatarTouchListener = new VipAvatarTouchListener(this, touchCancelled, touchBounds, avatarViewHolder);
            avatarViewHolder.binding.nameText.setOnTouchListener(avatarTouchListener);
            avatarViewHolder.binding.avatarFrame.setOnTouchListener(avatarTouchListener);
            avatarViewHolder.binding.avatarImage.setOnTouchListener(avatarTouchListener);

        }


    }

    public class BadgeSectionAdapter extends RecyclerView.Adapter<BadgeSectionAdapter.BadgeSectionViewHolder> {
        /**
         * Badge groups; each entry becomes one section row with its own grid.
         */
        List<List<VipStore.Badge>> items;
        /**
         * Overwritten on each bind, so it holds the adapter of the last bound section.
         */
        BadgeAdapter badgeAdapter;

        public BadgeSectionAdapter(List<List<VipStore.Badge>> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class BadgeSectionViewHolder extends RecyclerView.ViewHolder {
            VipBadgesBinding binding;

            BadgeSectionViewHolder(VipBadgesBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }

        @Override
        public BadgeSectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            VipBadgesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.vip_store_badges_section, viewGroup, false);
            return new BadgeSectionViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(BadgeSectionViewHolder badgeSectionViewHolder, int i) {
            List<VipStore.Badge> list = items.get(i);
            // Five badges per grid row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
            badgeSectionViewHolder.binding.badgesList.setLayoutManager(gridLayoutManager);
            // Hides the divider on the first group and shows it on every other group.
            if (i == 0) badgeSectionViewHolder.binding.horiLine.setVisibility(View.GONE);
            else badgeSectionViewHolder.binding.horiLine.setVisibility(View.VISIBLE);
            // A purchase in any group calls this listener, which rebinds every section so that a
            // badge bought earlier in another group stops showing "Purchased".
            badgeAdapter = new BadgeAdapter(items.get(i), new RecyclerListener() {
                @Override
                public void onVipStoreBadgeClick(VipStore.Badge badge) {
                    super.onVipStoreBadgeClick(badge);
                    BadgeSectionAdapter.this.notifyDataSetChanged();
                }
            });
            badgeSectionViewHolder.binding.badgesList.setAdapter(badgeAdapter);
        }
    }

    public class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder> {
        final VipStoreActivity activity = VipStoreActivity.this;
        List<VipStore.Badge> items;
        /**
         * Called by VipBadgePurchaseListener after a purchase; the caller checks it for null.
         */
        RecyclerListener listener;

        public BadgeAdapter(List<VipStore.Badge> items, RecyclerListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class BadgeViewHolder extends RecyclerView.ViewHolder {
            GameTableBinding binding;

            BadgeViewHolder(GameTableBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

            }

        }

        @Override
        public BadgeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            GameTableBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.vip_store_badges_items, viewGroup, false);
            return new BadgeViewHolder(binding);
        }


        @Override
        public void onBindViewHolder(BadgeViewHolder badgeViewHolder, int i) {
            VipStore.Badge item = items.get(i);

            // Shows the hours left for the purchased item, the price otherwise
            if (item.getImg().equals(PreferenceManager.getVipStoreBadge())) {
                // Only the badge whose img equals the stored badge shows hours and the selected
                // frame.
                badgeViewHolder.binding.valueText.setVisibility(View.VISIBLE);
                badgeViewHolder.binding.valueText.setText(String.valueOf(badgeTimeLeft));
                badgeViewHolder.binding.topIcon.setBackgroundResource(R.drawable.bg_badges_select);
                badgeViewHolder.binding.bottomIcon.setBackgroundResource(R.drawable.ic_purchased_vip_store);
                badgeViewHolder.binding.titleText.setText("Purchased");
            } else {
                badgeViewHolder.binding.valueText.setVisibility(View.GONE);
                badgeViewHolder.binding.topIcon.setBackgroundResource(R.drawable.bg_badges);
                badgeViewHolder.binding.bottomIcon.setBackgroundResource(R.drawable.ic_coin);
                badgeViewHolder.binding.titleText.setText(PreferenceManager.formatChips(item.getPrice()));
            }

            // Badge photo
            Glide.with(activity).load(activity.shopController.avatarBaseUrl + item.getImg())
                    .apply(RequestOptions.placeholderOf(R.drawable.progress_loader_anim).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .apply(RequestOptions.circleCropTransform())
                    .into(badgeViewHolder.binding.middleIcon);
            // Per-bind press state and listener, shared by the row's three touch targets.
            final boolean[] touchCancelled = {false};
            final Rect[] touchBounds = new Rect[1];
            VipBadgeTouchListener badgeTouchListener = new VipBadgeTouchListener(this, touchCancelled, touchBounds, badgeViewHolder);
            badgeViewHolder.binding.titleText.setOnTouchListener(badgeTouchListener);
            badgeViewHolder.binding.middleIcon.setOnTouchListener(badgeTouchListener);
            badgeViewHolder.binding.topIcon.setOnTouchListener(badgeTouchListener);

        }


    }

    public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
        final VipStoreActivity activity = VipStoreActivity.this;
        /**
         * Cards or, on the tables tab, tables converted to cards.
         */
        List<VipStore.Card> items;
        // True on the tables tab: the rows are tables, sold and stored like cards under the table's preferences.
        final boolean isTable;

        public CardAdapter(List<VipStore.Card> items, boolean isTable) {
            this.items = items;
            this.isTable = isTable;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class CardViewHolder extends RecyclerView.ViewHolder {
            VipCardBinding binding;

            CardViewHolder(VipCardBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }

        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            VipCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.vip_store_cards_items, viewGroup, false);
            return new CardViewHolder(binding);
        }


        @Override
        public void onBindViewHolder(CardViewHolder cardViewHolder, int i) {
            VipStore.Card card = items.get(i);

            cardViewHolder.binding.setCard(card);

            // Shows the hours left for the purchased item, the price otherwise
            if (card.getImg().equals(isTable ? PreferenceManager.getVipStoreTable() : PreferenceManager.getVipStoreCards())) {
                cardViewHolder.binding.cardPrice.setVisibility(View.VISIBLE);
                cardViewHolder.binding.cardPrice.setText(String.valueOf(isTable ? tableTimeLeft : cardTimeLeft));
                cardViewHolder.binding.cardCoin.setBackgroundResource(R.drawable.ic_purchased_vip_store);
                cardViewHolder.binding.cardTitle.setText("Purchased");
            } else {
                cardViewHolder.binding.cardPrice.setVisibility(View.GONE);
                cardViewHolder.binding.cardCoin.setBackgroundResource(R.drawable.ic_coin);
                cardViewHolder.binding.cardTitle.setText(PreferenceManager.formatChips(card.getPrice()));
            }

            // The badge view stays visible while the image loads; both callbacks hide it, on
            // success or on failure.
            cardViewHolder.binding.cardBadge.setVisibility(View.VISIBLE);
            // Card photo
            Glide.with(activity).load(activity.shopController.avatarBaseUrl + card.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            cardViewHolder.binding.cardBadge.setVisibility(View.GONE);

                            // Returning false lets Glide go on to set the image or the error
                            // drawable as usual.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            cardViewHolder.binding.cardBadge.setVisibility(View.GONE);

                            return false;
                        }
                    })
                    .into(cardViewHolder.binding.cardLogo);

            final boolean[] touchCancelled = {false};
            final Rect[] touchBounds = new Rect[1];

            // Per-bind press state and listener, shared by the title, logo and icon.
            VipCardTouchListener cardTouchListener = new VipCardTouchListener(this, touchCancelled, touchBounds, cardViewHolder);
            cardViewHolder.binding.cardTitle.setOnTouchListener(cardTouchListener);
            cardViewHolder.binding.cardLogo.setOnTouchListener(cardTouchListener);
            cardViewHolder.binding.cardIcon.setOnTouchListener(cardTouchListener);

            DebugLog.logDebugTagged("VipStoreActivity", "cards data :: set value :: " + card.toString());

        }


    }

    public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
        final VipStoreActivity activity = VipStoreActivity.this;
        List<VipStore.Theme> items;

        public ThemeAdapter(List<VipStore.Theme> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ThemeViewHolder extends RecyclerView.ViewHolder {
            ContainerBinding binding;
            // Margins from the layout, restored on each bind so edge margins do not carry over.
            final int baseLeftMargin, baseRightMargin;

            ThemeViewHolder(ContainerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.leftIcon.getLayoutParams();
                baseLeftMargin = params.leftMargin;
                baseRightMargin = params.rightMargin;
            }

        }

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ContainerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.vip_store_theme_items, viewGroup, false);
            return new ThemeViewHolder(binding);
        }


        @Override
        public void onBindViewHolder(final ThemeViewHolder themeViewHolder, int i) {
            VipStore.Theme theme = items.get(i);
            // Example: a holder that showed item 0 with a start margin of 60 and is now bound to
            // item 3 gets its layout margin back here.
            ConstraintLayout.LayoutParams baseParams = (ConstraintLayout.LayoutParams) themeViewHolder.binding.leftIcon.getLayoutParams();
            baseParams.leftMargin = themeViewHolder.baseLeftMargin;
            baseParams.rightMargin = themeViewHolder.baseRightMargin;
            themeViewHolder.binding.leftIcon.setLayoutParams(baseParams);
            // With a single item only this branch runs, so that item gets no added right margin.
            if (i == 0) {
                // Posted so the view already has its measured width: a width of 300 gives a start
                // margin of 60 for the first item.
                themeViewHolder.binding.leftIcon.post(() -> {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) themeViewHolder.binding.leftIcon.getLayoutParams();
                    layoutParams.leftMargin = themeViewHolder.binding.leftIcon.getWidth() / 5;
                    DebugLog.logDebugTagged("VipStoreActivity", "vip table set margin item 0 >> " + themeViewHolder.binding.leftIcon.getWidth() + "   >> " + layoutParams.leftMargin);
                    themeViewHolder.binding.leftIcon.setLayoutParams(layoutParams);
                });
            } else if (i == items.size() - 1) {
                // The last item gets the same fifth of its width as its right margin.
                themeViewHolder.binding.leftIcon.post(() -> {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) themeViewHolder.binding.leftIcon.getLayoutParams();
                    layoutParams.rightMargin = themeViewHolder.binding.leftIcon.getWidth() / 5;
                    DebugLog.logDebugTagged("VipStoreActivity", "vip table set margin item size >> " + themeViewHolder.binding.leftIcon.getWidth() + "   >> " + layoutParams.leftMargin);
                    themeViewHolder.binding.leftIcon.setLayoutParams(layoutParams);
                });

            }

            // Shows the hours left for the purchased item, the price otherwise
            if (theme.getImg().equals(PreferenceManager.getVipStoreTheme())) {
                // Only the theme whose img equals the stored theme shows hours; the preview image
                // is never compared.
                themeViewHolder.binding.footerText.setVisibility(View.VISIBLE);
                themeViewHolder.binding.footerText.setText(String.valueOf(themeTimeLeft));
                themeViewHolder.binding.iconImage.setBackgroundResource(R.drawable.ic_purchased_vip_store);
                themeViewHolder.binding.titleText.setText("Purchased");
            } else {
                themeViewHolder.binding.footerText.setVisibility(View.GONE);
                themeViewHolder.binding.iconImage.setBackgroundResource(R.drawable.ic_coin);
                themeViewHolder.binding.titleText.setText(PreferenceManager.formatChips(theme.getPrice()));
            }


            DebugLog.logDebugTagged("VipStoreActivity", " theme url:" + activity.shopController.avatarBaseUrl + theme.getPreviewImg());
            // Theme photo
            themeViewHolder.binding.rightIcon.setVisibility(View.VISIBLE);
            // rightIcon is shown while the preview loads and hidden by either callback. The
            // preview comes from getPreviewImg, while a purchase stores getImg.
            Glide.with(activity).load(activity.shopController.avatarBaseUrl + theme.getPreviewImg())
                    .apply(new RequestOptions().transform(new RoundedCorners(15)).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            themeViewHolder.binding.rightIcon.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            themeViewHolder.binding.rightIcon.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(themeViewHolder.binding.middleIcon);

            // Only the title and the preview image start a purchase.
            final boolean[] touchCancelled = {false};
            final Rect[] touchBounds = new Rect[1];

            VipThemeTouchListener themeTouchListener = new VipThemeTouchListener(this, touchCancelled, touchBounds, themeViewHolder);
            themeViewHolder.binding.titleText.setOnTouchListener(themeTouchListener);
            themeViewHolder.binding.middleIcon.setOnTouchListener(themeTouchListener);

            DebugLog.logDebugTagged("VipStoreActivity", "cards data :: set value :: " + theme.toString());
        }


    }

    // Handles the click actions of the shared touch listener
    public void setOnClickAction(View v) {
        // Reached from the tab listener 350 ms after a release.
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;

            case R.id.txt_avatar_store:
                selectTab(binding.textTwo);

                // Before the catalogue has loaded, only the tab highlight changes.
                if (vipStore != null) {
                    // Clears the current rows and detaches the snap helper before the new layout
                    // manager and adapter go in.
                    binding.listView.removeAllViews();
                    snapHelper.attachToRecyclerView(null);

                    // Five avatars per grid row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
                    binding.listView.setLayoutManager(gridLayoutManager);

                    DebugLog.logDebugTagged("VipStoreActivity", "run: lstPublicTable :: " + vipStore.toString());
                    DebugLog.logDebugTagged("VipStoreActivity", "Adapter data :: call");
                    AvatarAdapter itemAdapter = new AvatarAdapter(vipStore.getAvatar());
                    binding.listView.setAdapter(itemAdapter);
                }
                break;

            case R.id.txt_badges_store:
                selectTab(binding.textThree);

                if (vipStore != null) {
                    binding.listView.removeAllViews();
                    snapHelper.attachToRecyclerView(null);
                    // A vertical list of badge sections, each with its own grid.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    binding.listView.setLayoutManager(linearLayoutManager);
                    BadgeSectionAdapter itemAdapter = new BadgeSectionAdapter(vipStore.getBadge());
                    binding.listView.setAdapter(itemAdapter);
                }
                break;

            case R.id.txt_card_store:
                selectTab(binding.textFour);

                if (vipStore != null) {
                    binding.listView.removeAllViews();
                    snapHelper.attachToRecyclerView(null);

                    // Six cards per grid row; the tables tab uses the same layout.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
                    binding.listView.setLayoutManager(gridLayoutManager);

                    DebugLog.logDebugTagged("VipStoreActivity", "run: lstPublicTable :: " + vipStore.toString());
                    DebugLog.logDebugTagged("VipStoreActivity", "Adapter data :: call");
                    CardAdapter itemAdapter = new CardAdapter(vipStore.getCard(), false);
                    binding.listView.setAdapter(itemAdapter);
                }
                break;

            case R.id.txt_table_store:
                selectTab(binding.textFive);

                if (vipStore != null) {
                    binding.listView.removeAllViews();
                    snapHelper.attachToRecyclerView(null);

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
                    binding.listView.setLayoutManager(gridLayoutManager);

                    // A table has the card's fields (img, price, _id), so the tables are read as cards and sold by the card adapter.
                    List<VipStore.Card> tables = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(vipStore.getTable()), new com.google.gson.reflect.TypeToken<List<VipStore.Card>>() {}.getType());
                    // isTable true makes the shared card classes read and write the table's
                    // preferences and hours.
                    CardAdapter itemAdapter = new CardAdapter(tables, true);
                    binding.listView.setAdapter(itemAdapter);
                }
                break;

            case R.id.txt_theme_store:
                selectTab(binding.textSix);
                if (vipStore != null) {
                    binding.listView.removeAllViews();
                    snapHelper.attachToRecyclerView(null);

                    // A horizontal list; only this tab attaches the snap helper again.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                    binding.listView.setLayoutManager(linearLayoutManager);
                    snapHelper.attachToRecyclerView(binding.listView);
                    DebugLog.logDebugTagged("VipStoreActivity", "run: lstPublicTable getTheme:: " + vipStore.getTheme().toString());
                    ThemeAdapter itemAdapter = new ThemeAdapter(vipStore.getTheme());
                    binding.listView.setAdapter(itemAdapter);


                }
                break;
        }
    }


    //for checking the item selecetd or deselected
    private void selectTab(MagicTextView selected) {
        // Resets all five tabs, then highlights the selected one.
        binding.textTwo.setBackgroundResource(R.drawable.tab_unselection);
        binding.textThree.setBackgroundResource(R.drawable.tab_unselection);
        binding.textFour.setBackgroundResource(R.drawable.tab_unselection);
        binding.textFive.setBackgroundResource(R.drawable.tab_unselection);
        binding.textSix.setBackgroundResource(R.drawable.tab_unselection);
        selected.setBackgroundResource(R.drawable.tab_selection);
    }

    //get all data from api call
    private void loadVipStore() {
        // Set the shared touch listener on the tabs and the icon
        binding.textTwo.setOnTouchListener(touchListener);
        binding.textThree.setOnTouchListener(touchListener);
        binding.textFour.setOnTouchListener(touchListener);
        binding.textFive.setOnTouchListener(touchListener);
        binding.textSix.setOnTouchListener(touchListener);
        binding.iconOne.setOnTouchListener(touchListener);

        //check the cached data if present don't call the api and use cached data to decraese the unwanted loading
        if (shopController.vipStore != null) {
            // Reuses the catalogue cached on shopController and opens the avatar list in a
            // five-column grid without a network call; the return skips the fetch.
            vipStore = shopController.vipStore;
            // The catalogue supplies the base URL that image loads and downloads use.
            shopController.avatarBaseUrl = vipStore.getS3BASEURL();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
            binding.listView.setLayoutManager(gridLayoutManager);

            DebugLog.logDebugTagged("VipStoreActivity", "run: lstPublicTable :: if >> " + vipStore.toString());
            DebugLog.logDebugTagged("VipStoreActivity", "Adapter data :: call if >> ");
            AvatarAdapter itemAdapter = new AvatarAdapter(vipStore.getAvatar());
            binding.listView.setAdapter(itemAdapter);
            shopController.dismissLoader();
            return;
        }

        //make a call to api to get all vipstore related data
        ServerApi.fetchVipStore(response ->  {
                try {


                    JSONObject obj;
                    // The body's "data" object is parsed into VipStore and cached on
                    // shopController, so the next time the store opens it skips this call.
                    obj = new JSONObject(response);
                    //parsing the json using gson
                    shopController.vipStore = (new com.google.gson.Gson()).fromJson(obj.getJSONObject("data").toString(), VipStore.class);

                    //if gson parsing is successfull than load data from the array list
                    if (shopController.vipStore != null) {
                        vipStore = shopController.vipStore;
                        shopController.avatarBaseUrl = vipStore.getS3BASEURL();
                        // Load the avatars from the VIP store data
                        shopController.loadAvatarsFromVip();

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
                        binding.listView.setLayoutManager(gridLayoutManager);

                        DebugLog.logDebugTagged("VipStoreActivity", "run: lstPublicTable :: " + vipStore.toString());
                        DebugLog.logDebugTagged("VipStoreActivity", "Adapter data :: call");
                        AvatarAdapter itemAdapter = new AvatarAdapter(vipStore.getAvatar());
                        binding.listView.setAdapter(itemAdapter);
                    }

                    // The loader is closed whether or not parsing produced a catalogue; a
                    // JSONException closes it too.
                    shopController.dismissLoader();
                } catch (JSONException e) {
                    e.printStackTrace();
                    shopController.dismissLoader();
                }
            }
        );


    }


}
