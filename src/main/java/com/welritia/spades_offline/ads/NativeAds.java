/*
 * Keeps one shared NativeAds object that requests native ads through AdLoader and keeps the latest
 * one in the public nativeAd field. Each call to loadNativeAds builds a new loader. The
 * forNativeAd handler stores the ad and attaches a paid-event handler that sends revenue data to
 * AnalyticsTracker. A separate AdListener reports load success, failure and clicks to the optional
 * NativeAdsListener. Callers who want those events call setListener before loading, then read
 * nativeAd.
 */
package com.welritia.spades_offline.ads;

import android.app.Activity;
import android.os.Bundle;

import com.welritia.spades_offline.util.AnalyticsTracker;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAds {
    /**
     * Created lazily by getInstance. Because the constructor is private, that method is the only
     * way to obtain the object.
     */
    public static NativeAds instance = null;
    /**
     * Replaced by each successful load and set to null by a failed one, so after a failure the
     * earlier ad can no longer be reached through this field.
     */
    public NativeAd nativeAd = null;
    /**
     * Reset to zero after each successful load. No other code in this class changes it.
     */
    int retryCount;
    AppData settings = AppData.getInstance();

    private NativeAds() {
    }

    public static NativeAds getInstance() {
        if (instance == null) {
            instance = new NativeAds();
        }
        return instance;
    }

    public void loadNativeAds(Activity activity) {
        try {
            // Read from AppData on every call and captured by the paid-event handler below, so
            // revenue is logged against the id used for this request.
            String nativeAdUnitId = AppData.nativeAdId;

            DebugLog.logDebugTagged("refeshAdNativeads",">>>>>>>>>>>"+nativeAdUnitId);

            AdLoader.Builder builder = new AdLoader.Builder(
                    activity,
                    nativeAdUnitId);

            // Keep the loaded ad and log its paid impressions
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeAds.this.nativeAd = nativeAd;
                    nativeAd.setOnPaidEventListener(new OnPaidEventListener(){
                        @Override
                        public void onPaidEvent(AdValue adValue) {
                            Bundle adjustParams = new Bundle();
                            adjustParams.putLong("valuemicros", adValue.getValueMicros());
                            adjustParams.putString("currency", adValue.getCurrencyCode());
                            adjustParams.putInt("precision", adValue.getPrecisionType());
                            adjustParams.putString("adunitid", nativeAdUnitId);
                            adjustParams.putString("network", "");
                            DebugLog.logDebugTagged("Native ads","NATIVEADS ----------->>> firebase event :: -------------> "+adjustParams.toString());
                            AnalyticsTracker.getInstance(activity).logAdImpression(adjustParams);
                        }
                    });
                }
            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // The stored ad is cleared before the numeric error code goes to the listener.
                    nativeAd = null;
                    if (listener != null) {
                        listener.onAdFailed(loadAdError.getCode());
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Listener calls are skipped when setListener was never called or was given
                    // null.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    retryCount = 0;
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    NativeAdsListener listener;

    public void setListener(NativeAdsListener listener) {

        this.listener = listener;

    }

    public interface NativeAdsListener {

        /**
         * this method call after ad loading is finished.
         */
        void onAdLoaded();

        /**
         * this method is called when an error occurs while loading the ad.
         */
        void onAdFailed(int i);

        void onAdClicked();
    }

}
