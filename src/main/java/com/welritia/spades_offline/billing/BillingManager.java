/*
 * Wraps the Play Billing client for one product: it connects, reads owned in-app purchases, checks
 * their signatures, acknowledges the configured product and consumes any other SKU. Every public
 * action goes through executeWhenConnected, which reconnects first when the service has dropped.
 * Query results and purchase-flow results both pass through onPurchasesUpdated, which rebuilds the
 * purchases list and reports to the BillingListener given at construction. A successful
 * acknowledge stores the PreferenceManager flags for removing ads.
 */
package com.welritia.spades_offline.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.welritia.spades_offline.util.PreferenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingManager implements PurchasesUpdatedListener {

    private BillingClient billingClient;

    /**
     * True after a successful setup and false after the service disconnects; executeWhenConnected
     * reads it to decide whether to reconnect.
     */
    private boolean connected;
    private final Activity activity;
    private int responseCode;
    private String productId;
    private final BillingListener listener;
    /**
     * Tokens whose consume is in flight or has failed; the set is created on the first consume.
     */
    private Set<String> pendingTokens;

    /**
     * Purchases with a valid signature from the latest query or update, cleared before each query
     * result is applied.
     */
    private final List<Purchase> purchases = new ArrayList<>();

    /**
     * Building with setListener(this) routes purchase-flow results to onPurchasesUpdated. After
     * the first connection succeeds, the listener hears that setup finished and then purchases are
     * queried; connected is already true by then, so the query runs at once.
     */
    public BillingManager(Activity activity, BillingManager.BillingListener listener, String productId) {
        this.productId = productId;
        this.activity = activity;
        this.listener = listener;
        BillingClient.Builder builder = BillingClient.newBuilder(activity);
        builder.enablePendingPurchases();
        builder.setListener(this);

        billingClient = builder.build();

        startConnection(new Runnable() {
            @Override
            public void run() {
                listener.onBillingClientSetupFinished();
                queryPurchases();
            }
        });
    }

    /**
     * On a live connection the callback runs now; otherwise it runs only after a successful
     * reconnect, and on failure it is dropped while the listener gets onError.
     */
    private void executeWhenConnected(Runnable callback) {
        if (connected) {
            callback.run();
        } else {
            startConnection(callback);
        }
    }

    /**
     * Code 0 is the library's OK response. The list is cleared first because onPurchasesUpdated
     * refills it through handlePurchase; a bad result leaves the old list in place.
     */
    private void handleQueryResult(Purchase.PurchasesResult result) {
        if (billingClient == null || result.getResponseCode() != 0) {
            Log.w("BillingManager", "Billing client was null or result code (" + result.getResponseCode()
                    + ") was bad - quitting");
            return;
        }
        purchases.clear();
        onPurchasesUpdated(result.getBillingResult(), result.getPurchasesList());
    }

    /**
     * A key that fails to decode throws IOException, which counts as a failed check.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        String key = "BASE64_PUBLIC_KEY_PLACEHOLDER";
        try {
            return SignatureVerifier.verifyPurchase(key, signedData, signature);
        } catch (IOException e) {
            Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        // A null list counts as a failure even with code 0, so the listener then gets onError(0).
        if (purchaseList != null && billingResult.getResponseCode() == 0) {
            Log.e("BillingManager", "onPurchasesUpdated: call listener ................ ");
            for (Purchase purchase : purchaseList) {
                // handlePurchase runs before the signature check here; it records valid purchases
                // and consumes other SKUs, while invalid ones are only logged there and skipped
                // below.
                handlePurchase(purchase);
                if (!hasValidSignature(purchase)) {
                    continue;
                }
                // This match ignores case, while handlePurchase compares the SKU exactly.
                if (purchase.getSku().equalsIgnoreCase(productId)) {
                    // State 1 is PURCHASED, so pending purchases and ones already acknowledged are
                    // left alone.
                    if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                        builder.setPurchaseToken(purchase.getPurchaseToken());
                        AcknowledgePurchaseParams acknowledgePurchaseParams = builder.build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackResponseCode -> {
                            Log.e("BillingManager", "onPurchasesUpdated: Acknowledge rCode: " + ackResponseCode.getResponseCode() + " rMsg: " + ackResponseCode.getDebugMessage());

                            // Only a successful acknowledge stores the flags; after a failure the
                            // purchase stays unacknowledged, so the next query reaching this point
                            // sends the acknowledge again.
                            if (ackResponseCode.getResponseCode() == 0) {
                                PreferenceManager.setQuestRemoveAds(1);
                                PreferenceManager.setIsShowAd(false);
                            }
                        });
                    }
                }
            }
            // The listener receives the whole list, including purchases that failed the signature
            // check.
            listener.onPurchasesUpdated(purchaseList);
        } else {
            Log.w("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode());
            listener.onError(billingResult.getResponseCode());
        }
    }

    /**
     * A token already in pendingTokens returns early. It leaves the set only on a successful
     * consume, so after a failure later calls with the same token are skipped.
     */
    public void consumePurchase(final String token) {
        if (pendingTokens == null) {
            pendingTokens = new HashSet<>();
        } else if (pendingTokens.contains(token)) {
            Log.i("BillingManager", "Token was already scheduled to be consumed - skipping...");
            return;
        }
        pendingTokens.add(token);

        // This local listener hides the field, so the callback reaches the BillingListener through
        // BillingManager.this.
        final ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult result, String purchaseToken) {
                if (result.getResponseCode() == 0) {
                    pendingTokens.remove(purchaseToken);
                }
                BillingManager.this.listener.onConsumeFinished(purchaseToken, result.getResponseCode());
            }
        };

        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(token);
                ConsumeParams consumeParams = builder.build();
                billingClient.consumeAsync(consumeParams, listener);
            }
        });
    }

    /**
     * Only a ready client is ended and cleared; otherwise the reference is kept.
     */
    public void endConnection() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * A purchase whose SKU is exactly android.test.reward passes without a check; any other needs
     * a valid signature over its original JSON.
     */
    private boolean hasValidSignature(Purchase purchase) {
        return purchase.getSku().equals("android.test.reward")
                || verifyPurchase(purchase.getOriginalJson(), purchase.getSignature());
    }

    /**
     * Every purchase that passes the check is added to the list; one whose SKU differs from
     * productId is also sent for consumption.
     */
    public void handlePurchase(Purchase purchase) {
        if (!hasValidSignature(purchase)) {
            Log.i("BillingManager", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
            return;
        }
        if (!purchase.getSku().equals(productId)) {
            consumePurchase(purchase.getPurchaseToken());
        }
        purchases.add(purchase);
    }

    /**
     * The outcome arrives later in onPurchasesUpdated, through the listener set in the
     * constructor.
     */
    public void launchPurchaseFlow(final SkuDetails params) {
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                builder.setSkuDetails(params);
                BillingFlowParams purchaseParams = builder.build();
                billingClient.launchBillingFlow(activity, purchaseParams);
            }
        });
    }

    public void queryPurchases() {
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                final long time = System.currentTimeMillis();
                // This call is synchronous, so the elapsed time logged below covers the whole
                // query.
                Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
                Log.i("BillingManager", "Querying purchases elapsed time: " + (System.currentTimeMillis() - time)
                        + "ms");
                handleQueryResult(result);
            }
        });
    }

    public void querySkuDetails(final String productType, final List<String> skuList,
                                final SkuDetailsResponseListener listener) {
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuList);
                builder.setType(productType);

                billingClient.querySkuDetailsAsync(builder.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> productDetails) {
                                listener.onSkuDetailsResponse(result, productDetails);
                            }
                        });
            }
        });
    }

    /**
     * On success connected is set and the callback, if any, runs; on failure the BillingListener
     * gets the code and the callback never runs. A later disconnect clears connected, so the next
     * action reconnects.
     */
    public void startConnection(final Runnable callback) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == 0) {
                    // The billing client is ready. You can query purchases here.
                    connected = true;
                    if (callback != null) {
                        callback.run();
                    }
                } else {
                    listener.onError(result.getResponseCode());
                }
                responseCode = result.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
            }
        });
    }

    /**
     * Receives setup success, failing response codes, each consume result with its token, and the
     * purchase list after each update.
     */
    public interface BillingListener {
        void onBillingClientSetupFinished();

        void onError(int responseCode);
        void onConsumeFinished(String token, int responseCode);
        void onPurchasesUpdated(List<Purchase> purchases);
    }
}
