// Stand-in for Play Billing BillingClient 3.x (not the real library): it answers unpaid. Setup succeeds, product details list every asked id with a price, no purchase is owned, and every purchase flow ends USER_CANCELED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {

    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int SERVICE_DISCONNECTED = -1;

    /**
     * Only tests set this (from a class of their own in this package): it answers a purchase flow
     * with the purchases it makes. App code cannot reach it; left null, every flow is canceled.
     */
    static PurchaseFlowAnswer testPurchaseFlowAnswer;

    /** Purchases the test answer granted and nobody consumed yet. */
    private static final List<Purchase> owned = new ArrayList<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        MAIN.post(() -> listener.onBillingSetupFinished(new BillingResult(OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(new BillingResult(SERVICE_DISCONNECTED, "Not connected"), null);
        }
        synchronized (owned) {
            return new Purchase.PurchasesResult(new BillingResult(OK, ""), new ArrayList<>(owned));
        }
    }

    /** Every asked product id gets details, sorted by id, priced $0.99, $1.99, ... in that order. */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        List<String> ids = new ArrayList<>(params.skusList);
        Collections.sort(ids);
        final List<SkuDetails> details = new ArrayList<>();
        try {
            for (int i = 0; i < ids.size(); i++) {
                JSONObject json = new JSONObject();
                json.put("productId", ids.get(i));
                json.put("type", params.type);
                json.put("price", String.format(Locale.US, "$%d.99", i));
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> listener.onSkuDetailsResponse(new BillingResult(OK, ""), details));
    }

    /** The flow "opens" (OK); its outcome reaches the PurchasesUpdatedListener: USER_CANCELED unless a test answers it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final List<Purchase> bought = testPurchaseFlowAnswer == null ? null : testPurchaseFlowAnswer.purchasesFor(params.skuDetails);
        MAIN.post(() -> {
            if (bought == null || bought.isEmpty()) {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "User canceled"), null);
            } else {
                synchronized (owned) {
                    owned.addAll(bought);
                }
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(OK, ""), bought);
            }
        });
        return new BillingResult(OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        MAIN.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(OK, "")));
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        synchronized (owned) {
            for (int i = owned.size() - 1; i >= 0; i--) {
                if (owned.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                    owned.remove(i);
                }
            }
        }
        MAIN.post(() -> listener.onConsumeResponse(new BillingResult(OK, ""), params.purchaseToken));
    }

    /** What a test answers to a purchase flow: the purchases made, or null / empty for none. */
    interface PurchaseFlowAnswer {
        List<Purchase> purchasesFor(SkuDetails skuDetails);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
