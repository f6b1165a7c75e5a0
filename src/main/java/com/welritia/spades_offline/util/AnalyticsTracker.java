/*
 * Lazily built singleton that wraps Firebase Analytics: the first getInstance call creates it with
 * the given context, and later calls return the same object and ignore their context. Each log
 * method sends only once the analytics handle is set. logAdImpression always uses the fixed event
 * name "paid_ad_impression".
 */
package com.welritia.spades_offline.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;


    private AnalyticsTracker(Context context) {
        init(context);
    }


    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    private FirebaseAnalytics analytics;

    private void init(Context context) {
        // Initialize FireBase
        analytics = FirebaseAnalytics.getInstance(context);

    }

    private boolean isInitialized() {
        if (analytics != null) {
            return true;
        }
        return false;
    }

    public void logAdImpression(Bundle params) {
        if (isInitialized()) {
            DebugLog.logDebugTagged("FireBase", "FireBaseEvents sent.................. for ads tracking >>> " + params.toString());

            analytics.logEvent("paid_ad_impression", params);
        }
    }

    /**
     * Package-private, so only classes in this package can send events with any name.
     */
    void logEvent(Bundle params, String eventName) {
        if (isInitialized()) {
            analytics.logEvent(eventName, params);
        }
    }

}
