/*
 * Runs a chips store screen that sells chip packs and ad removal through the billing library and
 * also offers chips for watching rewarded videos. Pack amounts and fallback prices come first from
 * the JSON in AppData.chipsStoreData. Once BillingManager connects, the five productIds are
 * queried, their store prices replace the fallback text, and the returned SkuDetails list is kept.
 * A tap maps a button to a position in that list and records selectedIndex, which handlePurchase
 * later reads to credit chips when onPurchasesUpdated reports the purchase. A static Handler
 * counts down rewarded-video completions toward a chip bonus, and finish releases billing, the
 * loading dialog and that handler.
 */
package com.welritia.spades_offline;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.billing.BillingManager;
import com.welritia.spades_offline.binding.AbstractHalloweenResultBinding;
import com.welritia.spades_offline.binding.NativeAdBaseBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ProgressIndicator;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BillingManager calls back into the four listener methods below: setup finished, purchases
 * updated, error and consume finished.
 */
public class Buy_Chips_new extends BaseAdActivity implements BillingManager.BillingListener {

    AppData helper;
    AbstractHalloweenResultBinding binding;
    /**
     * Set on each tap and read later by handlePurchase to pick the chipsAmounts entry; -1 marks
     * remove-ads and restore, which matches no case there, so chips stays 0.
     */
    int selectedIndex;
    String logTag = "Buy_Chips_new";
    private Dialog dialog;
    ProgressIndicator loader;
    private BillingManager billingHelper;
    /**
     * Static so code outside this activity can post the rewarded-video message; finish sets it
     * back to null.
     */
    public static Handler messageHandler;
    private SoundManager adHelper;
    /**
     * Filled in productIds order from the store response, so entry k is the price of
     * productIds[k].
     */
    String prices[] = new String[6];
    /**
     * Chip packs run from pack4 down to pack1, then remove-ads; buttons one to four read
     * skuDetailsList in the reverse order, 3 down to 0.
     */
    String productIds[] = {"spadesofflinechipspack4", "spadesofflinechipspack3", "spadesofflinechipspack2", "spadesofflinechipspack1","spadesofflineremoveads"};

    /**
     * Entries 0 to 3 hold the chip counts for buttons one to four, parsed as longs when a purchase
     * is credited.
     */
    String chipsAmounts[] = new String[6];
    /**
     * Parsed from each store_array entry; handlePurchase reads it at the position where the
     * purchase matched skuDetailsList.
     */
    int removeAdsFlags[] = new int[6];
    private List<SkuDetails> skuDetailsList;
    /**
     * Chooses between the success dialog and the already-purchased dialog at the end of
     * handlePurchase.
     */
    private boolean purchaseFlag = true;
    /**
     * Gates onPurchasesUpdated; the shown code assigns it only here.
     */
    private boolean billingReady = true;
    private UiStrings config = UiStrings.getInstance();
    /**
     * Time of the last accepted purchase tap, used to ignore taps that come within 700 ms of it.
     */
    private long lastClickTime = 0L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.chips_store_1);
        helper = AppData.getInstanceWithContext(this);

        helper.logFirebaseEvent("Buy Chips", "store view");
        adHelper = SoundManager.getInstance(this);

        // The loader is only created when online, so later code checks it for null before hiding
        // it; store data or a billing error hides it.
        if (PreferenceManager.isNetworkConnected()) {
            loader = new ProgressIndicator(Buy_Chips_new.this, Buy_Chips_new.this);
            loader.show("Please Wait.....");
        }

        adHelper.playScreenOpen();

        binding.setAnimator(config);

        ImageView BtnClose = (ImageView) findViewById(R.id.btn_close);
        BtnClose.setOnClickListener(v -> {
            adHelper.playButtonClick();
            helper.animateClick(BtnClose);
            finish();
        });

        // Fallback prices are written before billing starts, so the store prices from
        // onBillingClientSetupFinished overwrite them when they arrive.
        loadStoreItems();
        initBilling();
        initMessageHandler();
        updateRewardViews();

    }//end onCreate method.

    /**
     * Each store_array entry must carry price, chips and remove_ads, or a JSONException stops the
     * loop and leaves later entries unset. The fixed arrays of six limit how many entries fit.
     * With fewer than five entries, the missing prices show as the text null.
     */
    private void loadStoreItems() {
        try {
            String jsonString = AppData.chipsStoreData;

            if (!TextUtils.isEmpty(jsonString) && !jsonString.equals("")) {

                String prices1[] = new String[6];
                JSONObject jsonObject = new JSONObject(jsonString);

                JSONArray jsonArray = jsonObject.getJSONArray("store_array");
                for (int a = 0; a < jsonArray.length(); a++) {

                    JSONObject jsonObject1 = jsonArray.getJSONObject(a);
                    prices1[a] = jsonObject1.getString("price");

                    chipsAmounts[a] = jsonObject1.getString("chips");
                    removeAdsFlags[a] = jsonObject1.getInt("remove_ads");
                }

                binding.tvScoreJ.setText(String.valueOf(chipsAmounts[0]));
                binding.tvScoreL.setText(String.valueOf(chipsAmounts[1]));
                binding.tvScoreK.setText(String.valueOf(chipsAmounts[2]));
                binding.tvScoreI.setText(String.valueOf(chipsAmounts[3]));

                binding.tvScoreA.setText(String.valueOf(prices1[0]));
                binding.tvScoreB.setText(String.valueOf(prices1[1]));
                binding.tvScoreC.setText(String.valueOf(prices1[2]));
                binding.tvScoreD.setText(String.valueOf(prices1[3]));
                binding.tvScoreE.setText(String.valueOf(prices1[4]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }//loadStoreItems method.


    /**
     * Shows the seasonal reward group when any one of the three flags is 1, and uses the Halloween
     * pack image only for the Halloween flag. Otherwise it uses the gift image.
     */
    private void updateRewardViews() {
        try {
            binding.tvScoreH.setText(String.valueOf(PreferenceManager.getHalloweenCount()));
            if (AppData.halloweenFlag == 1 || AppData.christmasFlag == 1 || AppData.newYearFlag == 1) {
                binding.grpHalloween.setVisibility(View.VISIBLE);
                binding.ivSeven.setBackground(AppData.halloweenFlag == 1 ? getApplicationContext().getResources().getDrawable(R.drawable.pack_halloween)
                        : getApplicationContext().getResources().getDrawable(R.drawable.store_gift));
            } else {
                binding.grpHalloween.setVisibility(View.GONE);
            }

            // Matches the bonus paid in messageHandler; for example, maxRewardCount 500 shows
            // 1500.
            binding.tvRewardChips.setText(String.valueOf(AppData.maxRewardCount * 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is not cancelable, so its OK button is the only way out, and that button also
     * finishes the activity.
     */
    private void showAlertDialog(String message, String titleStr) {
        final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
        final NativeAdBaseBinding alertDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(Buy_Chips_new.this), R.layout.alert_dialog1, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(alertDialogBinding.getRoot());
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        final TextView title = dialog.findViewById(R.id.title);
        final TextView Message = dialog.findViewById(R.id.message);
        final TextView okBtn = dialog.findViewById(R.id.button1);
        final Button close = dialog.findViewById(R.id.close);
        close.setVisibility(View.GONE);
        title.setText(titleStr);
        okBtn.setText((getResources().getString(R.string.ok)));
        Message.setText(message);
        okBtn.setOnClickListener(view -> {
            adHelper.playButtonClick();
            dialog.dismiss();
            finish();
        });
        if (!isFinishing())
            AppData.displayDialog(dialog, Buy_Chips_new.this);
    }

    /**
     * The id passed here is the same remove-ads product id that onPurchasesUpdated checks for.
     */
    private void initBilling() {
        billingHelper = new BillingManager(this, this, "spadesofflineremoveads");
    }


    /**
     * Taps closer than 700 ms to the last accepted one are dropped; for example, taps at 10,000 ms
     * and 10,500 ms differ by 500, so the second returns early. A null view still updates
     * lastClickTime but matches no case.
     */
    public void OnClick_For_Purchase(View v) {
        long SPLASH_TIME_OUT = 700;
        if ((SystemClock.elapsedRealtime() - lastClickTime) < SPLASH_TIME_OUT) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        int id = 0;
        if (v != null) {
            id = v.getId();
            adHelper.playButtonClick();
        }
        switch (id) {

            // Only a non-empty list is checked, so the list is expected to hold the four packs in
            // the order these indices assume.
            case R.id.one:
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    selectedIndex = 0;
                    billingHelper.launchPurchaseFlow(skuDetailsList.get(3));
                }
                break;

            case R.id.two:
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    selectedIndex = 1;
                    billingHelper.launchPurchaseFlow(skuDetailsList.get(2));
                }
                break;
            case R.id.three:
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    selectedIndex = 2;
                    billingHelper.launchPurchaseFlow(skuDetailsList.get(1));
                }

                break;
            case R.id.four:
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    selectedIndex = 3;
                    billingHelper.launchPurchaseFlow(skuDetailsList.get(0));
                }
                break;

            // When ads are already off, an alert is shown instead of starting billing; otherwise
            // list position 4 is bought.
            case R.id.five:
                if (!PreferenceManager.isShowAd()) {
                    selectedIndex = -1;
                    helper.showAlertDialog(Buy_Chips_new.this, "Already Purchase", "You have allready purchase this package\nPlease Press restore button", "OK", "", "", true, false,
                            false, false, 0);
                } else {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        selectedIndex = -1;
                        billingHelper.launchPurchaseFlow(skuDetailsList.get(4));
                    }
                }
                break;

            // Restore looks only at the local ad flag and does not query billing; when ads are off
            // it writes the same flags again.
            case R.id.six:

                if (!PreferenceManager.isShowAd()) {
                    selectedIndex = -1;
                    helper.showAlertDialog(Buy_Chips_new.this, "Restore", "Remove Ads Successfully", "OK", "", "", true, false,
                            false, false, 0);
                    PreferenceManager.setIsShowAd(false);
                    PreferenceManager.setQuestRemoveAds(0);
                    PreferenceManager.setQuestRemoveadsClaimLife(1);
                } else {
                    selectedIndex = -1;
                    helper.showAlertDialog(Buy_Chips_new.this, "Restore", "You have not purchased any pack", "OK", "", "",
                            true, false, false, false, 0);
                }
                break;

            // Any of these four views starts a rewarded video. If the ad is already loaded, the
            // loading dialog is closed and the ad shown at once. Otherwise a load is requested and
            // the dialog stays open until its button is tapped or the reward message closes it.
            case R.id.btnBuy7:
            case R.id.seven:
            case R.id.ivTag:
            case R.id.tvchips1:
                if (!PreferenceManager.isNetworkConnected()) {
                    helper.showAlertDialog(Buy_Chips_new.this, getResources().getString(R.string.No_internet_title),
                            getResources().getString(R.string.No_internet_msg), "OK", "", "", true, false, false, false, 0);
                } else {
                    showLoadingDialog(Buy_Chips_new.this);
                    AppData.isChipsClaimVideo = true;
                    if (Dashboard.videoAdManager != null && !Dashboard.videoAdManager.loaded) {
                        Dashboard.videoAdManager.loadRewardedAd();
                    }

                    if (Dashboard.videoAdManager != null && Dashboard.videoAdManager.loaded) {

                        AppData.isChipsClaimVideo = true;
                        helper.logFirebaseEvent(AppData.watchVideoLabel, "Dashboard Screen Video");
                        dismissLoadingDialog();
                        Dashboard.videoAdManager.showRewardedAd(Buy_Chips_new.this);
                    }
                }
                break;
        }//end switch case.
    }//end OnClick_For_Purchase(View) method.


    /**
     * Remove-ads is applied only once the purchase is acknowledged; every other product goes to
     * handlePurchase.
     */
    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {

        if (billingReady && purchases != null && !purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                if (purchase.getSku().equalsIgnoreCase("spadesofflineremoveads")) {

                    if (purchase.isAcknowledged()) {
                        PreferenceManager.setQuestRemoveAds(1);
                        PreferenceManager.setIsShowAd(false);
                    }
                } else {
                    handlePurchase(purchase.getSku(), purchase.isAcknowledged());
                }
            }
        }
    }

    /**
     * Finds the SkuDetails whose sku equals productid, but takes the chip count from
     * selectedIndex, not from the matched position. For example, tapping two sets selectedIndex 1,
     * so chipsAmounts[1] is added to the stored chips. The loop breaks on a match, so i equals the
     * list size only when nothing matched.
     */
    private void handlePurchase(String productid, boolean isPurchased) {
        int i = 0;
        long chips = 0;
        if (skuDetailsList != null) {
            for (i = 0; i < skuDetailsList.size(); i++) {
                if (skuDetailsList.get(i).getSku().equals(productid) && !skuDetailsList.get(i).equals("spadesofflineremoveads")) {

                    switch (selectedIndex) {
                        case 0:
                            chips = Long.parseLong(chipsAmounts[0]);
                            break;
                        case 1:
                            chips = Long.parseLong(chipsAmounts[1]);
                            break;
                        case 2:
                            chips = Long.parseLong(chipsAmounts[2]);
                            break;
                        case 3:
                            chips = Long.parseLong(chipsAmounts[3]);
                            break;
                    }
                    // Keeps the in-memory total on helper in step with the stored value.
                    helper.chips = PreferenceManager.getChips() + chips;
                    PreferenceManager.setChips(helper.chips);

                    if (removeAdsFlags[i] == 1) {
                        purchaseFlag = true;
                        PreferenceManager.setQuestRemoveAds(1);
                        PreferenceManager.setIsShowAd(false);
                    }

                    break;
                }
            }
            // No listed pack matched the purchase.
            if (i == skuDetailsList.size()) {
                PreferenceManager.setIsShowAd(false);
                purchaseFlag = false;
            }
            // Logging and the server sync run whether or not a pack matched; the sync runs only
            // when online.
            helper.logFirebaseEvent("Buy Chips", "in-app purchase");
            if (PreferenceManager.isNetworkConnected()) {
                ServerApi.syncDataToServer();
            }
            // For remove-ads or restore (selectedIndex -1), chips is still 0 when the success text
            // is built.
            if (!purchaseFlag) {
                helper.showAlertDialog(Buy_Chips_new.this, "Already Purchase", "You have allready purchase this package\nPlease Press restore button",
                        "OK", "", "", true, false, false, false, 0);
            } else {
                helper.showAlertDialog(Buy_Chips_new.this, "Purchase Successful", PreferenceManager.formatNumber(chips) + " Chips Credited in your account",
                        "ok", "", "", true, false, false, false, 0);

            }
        }
    }//end handlePurhcase method.

    /**
     * Each video completion lowers the counter by one. For example, 2 becomes 1 and the label
     * updates; 1 becomes 0, which resets it to 2 and adds maxRewardCount * 3 chips with an alert.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    private void initMessageHandler() {
        messageHandler = new Handler(Looper.getMainLooper(), msg -> {
            switch (msg.what) {
                // rewarded video finished
                case 11107:
                    // When the counter is already 0, nothing happens and the loading dialog stays
                    // open.
                    if (PreferenceManager.getHalloweenCount() > 0) {
                        dismissLoadingDialog();
                        PreferenceManager.setHalloweenCount(PreferenceManager.getHalloweenCount() - 1);
                        if (PreferenceManager.getHalloweenCount() == 0) {
                            PreferenceManager.setHalloweenCount(2);
                            PreferenceManager.setChips(PreferenceManager.getChips() + AppData.maxRewardCount * 3);
                            helper.showAlertDialog(Buy_Chips_new.this, getApplicationContext().getResources().getString(R.string.halloween_rewards),
                                    getApplicationContext().getResources().getString(R.string.halloween_rewards_msg).replace("##", String.valueOf(AppData.maxRewardCount * 3)), "ok", "", "", true, false, false, false, 0);
                        }
                        binding.tvScoreH.setText(String.valueOf(PreferenceManager.getHalloweenCount()));
                        DebugLog.logDebug("_GAME " + "MagicVideoRewarded MESSAGR : RECIEVED");
                    }
                    break;

            }
            return false;
        });
    }

    /**
     * Runs after BillingManager connects: queries in-app details for all productIds and fills the
     * price labels from the response.
     */
    @Override
    public void onBillingClientSetupFinished() {
        /******************** when product details are retrieved ****************************************/
        billingHelper.querySkuDetails(
                "inapp",
                Arrays.asList(productIds),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                        DebugLog.logDebugTagged(logTag, "BillingClient.BillingResponseCode::  " + billingResult.getResponseCode());
                        if (billingResult.getResponseCode() == 0) {

                            if (skuDetailsList != null) {

                                // Matching by sku makes prices follow productIds order whatever
                                // order the response uses, while the kept list stays in response
                                // order.
                                for (int k = 0; k < productIds.length; k++) {
                                    for (int j = 0; j < skuDetailsList.size(); j++) {
                                        if (productIds[k].equals(skuDetailsList.get(j).getSku())) {
                                            prices[k] = skuDetailsList.get(j).getPrice();

                                            productIds[k] = skuDetailsList.get(j).toString();
                                            break;


                                        }
                                    }
                                }

                                // The parameter shadows the field, so the qualified name is needed
                                // to store the list.
                                Buy_Chips_new.this.skuDetailsList = skuDetailsList;
                                binding.tvScoreA.setText(String.valueOf(prices[0]));
                                binding.tvScoreB.setText(String.valueOf(prices[1]));
                                binding.tvScoreC.setText(String.valueOf(prices[2]));
                                binding.tvScoreD.setText(String.valueOf(prices[3]));

                                binding.tvScoreE.setText(String.valueOf(prices[4]));


                                // The loader is hidden only when a list came back; a null list
                                // leaves it showing.
                                if (loader != null)
                                    loader.hide();
                            }

                        } else if (billingResult.getResponseCode() == 6) {
                            // The alert appears only while the loader is still showing, and its OK
                            // button closes the store.
                            if (loader != null && loader.isShowing()) {
                                loader.hide();
                                showAlertDialog(getResources().getString(R.string.technical_alert_msg), "Alert");
                            }
                        }
                    }
                }
        );
        /******************** when product details are retrieved ENDS ****************************************/
    }

    /**
     * The two handled codes each close the loader and show their own dialog; the already-purchased
     * code also turns ads off. Any other code alerts only if the loader was still up.
     */
    @Override
    public void onError(int responseCode) {
        /***************** When Some error occurs **********************************************/
        if (responseCode == 1) {
            if (loader != null && loader.isShowing())
                loader.hide();
            helper.showAlertDialog(Buy_Chips_new.this, "Purchase Failed", "There is some problem to initialize Billing process."
                    , "ok", "", "", true, false, false, false, 0);
        } else if (responseCode == 7) {
            if (loader != null && loader.isShowing())
                loader.hide();
            helper.showAlertDialog(Buy_Chips_new.this, "Already Purchase", "You have allready purchase this package\nPlease Press restore button",
                    "OK", "", "", true, false, false, false, 0);
            PreferenceManager.setQuestRemoveAds(1);
            PreferenceManager.setIsShowAd(false);
        } else {
            if (loader != null && loader.isShowing()) {
                loader.hide();
                showAlertDialog(getResources().getString(R.string.technical_alert_msg), "Alert");
            }
        }
    }

    /**
     * The billing connection is ended and the static handler cleared before the activity finishes,
     * so later posts find messageHandler null.
     */
    @Override
    public void finish() {
        if (billingHelper != null) {
            billingHelper.endConnection();
            billingHelper = null;
        }
        dismissLoadingDialog();
        if (messageHandler != null)
            messageHandler = null;
        super.finish();
    }

    /**
     * Routes back presses through finish so the same cleanup runs.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onConsumeFinished(String message, int type) {
    }

    /**
     * Cancels the dialog only if it is showing but always clears the reference, so it can be
     * called when no dialog exists.
     */
    public void dismissLoadingDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            dialog = null;
        }
    }

    /**
     * Any existing dialog is dismissed and dropped first, so only one loading dialog is held at a
     * time. It cannot be cancelled with back, so its button or dismissLoadingDialog is the way to
     * close it.
     */
    public void showLoadingDialog(Activity activity) {

        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
        dialog = new Dialog(activity, R.style.Theme_Transparent);
        dialog.setContentView(R.layout.dotted_dialog);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        final AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
        avi.setIndicator("BallPulseIndicator");
        avi.show();

        final MagicTextView dialogTitle = dialog.findViewById(R.id.dialog_title);
        dialogTitle.setVisibility(View.VISIBLE);

        final MagicTextView dialogBtn1 = dialog.findViewById(R.id.dialog_btn1);

        dialogTitle.setText(getResources().getString(R.string.video_rewards));
        dialogTitle.setTextColor(Color.parseColor("#fecc0c"));

        dialogBtn1.setOnClickListener(view -> {
            adHelper.playButtonClick();
            dismissLoadingDialog();
        });
        PreferenceManager.showDialog(dialog, activity);
    }
}
