package com.android.billingclient.api;

import java.util.Collections;

/** Test-only: makes the billing stand-in answer the next purchase flows as paid. */
public class PaidPurchases {

    /** Every flow buys the product it was opened for; acknowledged says whether Play already acknowledged it. */
    public static void payEveryFlow(boolean acknowledged) {
        BillingClient.testPurchaseFlowAnswer = details -> {
            try {
                return Collections.singletonList(new Purchase("{\"productId\":\"" + details.getSku()
                        + "\",\"purchaseToken\":\"token-" + details.getSku() + "\",\"purchaseState\":1,\"acknowledged\":"
                        + acknowledged + "}", "not-signed"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
    }

    /** Back to unpaid, and the purchases a test made are forgotten (the stand-in keeps them in a static list). */
    public static void refuseEveryFlow() throws Exception {
        BillingClient.testPurchaseFlowAnswer = null;
        java.lang.reflect.Field owned = BillingClient.class.getDeclaredField("owned");
        owned.setAccessible(true);
        ((java.util.List<?>) owned.get(null)).clear();
    }
}
