/*
 * Loads, shows and reloads one full-screen interstitial ad at a time through the Google Mobile Ads
 * SDK, and reports the steps to an InterstitialAdListener. The constructor starts the first load,
 * and loadInterstitial stores the result in interstitialAd with a paid-event handler attached.
 * Both show methods call showAd first, to attach the full-screen callback, and then show the ad.
 * That callback clears interstitialAd, and after a dismissal it starts the next load. The loading
 * flag and the null check on interstitialAd together allow at most one pending request and one
 * held ad.
 */
package com.welritia.spades_offline.ads;

import android.app.Activity;
import android.os.Bundle;

import com.welritia.spades_offline.util.AnalyticsTracker;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MusicPlayer;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAds {

    String tag = "AdMobInterstitialAds";
    public Activity activity;

    /**
     * True from the moment a request is sent until its load callback runs, or until a shown ad
     * closes or fails to show. loadInterstitial starts nothing while it is set.
     */
    private boolean loading = false;
    /**
     * The ready ad, or null when none is held. It stays non-null while the ad is on screen and is
     * cleared only when the ad closes or fails to show.
     */
    private InterstitialAd interstitialAd;
    private InterstitialAdListener callback;
    /**
     * One-shot listener, set only by showInterstitialWithListener. It is called once, on dismissal
     * or on failure to show, and then cleared.
     */
    private InterstitialListener listener;
    private AppData settings = AppData.getInstance();

    /**
     * activity is assigned before the first load starts, because the load request uses it.
     */
    public InterstitialAds(Activity activity, InterstitialAdListener callback) {
        this.activity = activity;
        this.callback = callback;
        try {
            loadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadInterstitial() {
        try {
            // A call made while an ad is held or a request is pending does nothing.
            if (interstitialAd == null && !loading) {
                loading = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                settings = AppData.getInstance();
                // The unit id is read from the static AppData field on every load, so a change
                // there applies to the next request.
                String interstitialAdUnitId = AppData.interstitialAdId;
                // Load Interstitial
                InterstitialAd.load(
                        activity,
                         interstitialAdUnitId,
                        adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                DebugLog.logDebug(
                                        tag
                                                + ">>> studio INTERSTITIAL_ADS >>> failedToLoad ================ >> "
                                );
                                interstitialAd = null;
                                loading = false;
                                // Unlike a successful load, a failure does not call onAdLoaded or
                                // onAdFailedToLoad. Only onAdOpened is called.
                                callback.onAdOpened();
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                super.onAdLoaded(ad);
                                DebugLog.logDebug(
                                        tag
                                                + ">>> studio INTERSTITIAL_ADS >>> loaded ================ >> "
                                );
                                loading = false;
                                // The ad is stored before the listener is called, so isLoaded() is
                                // already true inside callback.onAdLoaded().
                                interstitialAd = ad;

                                // Each paid impression is packed into a Bundle with the value in
                                // micros, the currency, the precision type, this load's unit id
                                // and an empty network name, and is sent to AnalyticsTracker.
                                interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                                    @Override
                                    public void onPaidEvent(AdValue adValue) {
                                        Bundle adjustParams = new Bundle();
                                        adjustParams.putLong("valuemicros", adValue.getValueMicros());
                                        adjustParams.putString("currency", adValue.getCurrencyCode());
                                        adjustParams.putInt("precision", adValue.getPrecisionType());

                                        adjustParams.putString("adunitid", interstitialAdUnitId);
                                        adjustParams.putString("network", "");

                                        AnalyticsTracker.getInstance(activity).logAdImpression(adjustParams);
                                    }
                                });
                                callback.onAdLoaded();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before interstitialAd.show(), because it attaches the callback for this one ad. It
     * also captures placement, which is passed to callback.onAdMessage when the ad appears.
     */
    private void showAd(final String placement) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                DebugLog.logDebug(tag + ">>> studio INTERSTITIAL_ADS >>> close ================ >> ");
               // Both fields are reset before the loadInterstitial call at the end, since that
               // method sends a request only when interstitialAd is null and loading is false.
               loading=false;
                interstitialAd = null;
                // AppData.isAdLoaded is set true when a full-screen ad appears and false when it
                // closes, and music pauses and resumes at the same two points.
                AppData.isAdLoaded = false;
                MusicPlayer.startMusic(activity);
                callback.onRewardedAdClosed();
                callback.onAdImpression();
                if (listener != null) {
                    listener.onDismissed();
                    // Clear it so it is not called again
                    listener = null;
                }
                loadInterstitial(); // Preload next ad
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                DebugLog.logDebug(tag + ">>> studio INTERSTITIAL_ADS >>> failedToShow ================ >> ");
                AppData.isAdLoaded = false;
                MusicPlayer.startMusic(activity);
                // No new load starts on this path. The next call to a show method starts one,
                // because interstitialAd is null and loading is false.
                interstitialAd = null;
                loading = false;
                if (listener != null) {
                    listener.onDismissed();
                    listener = null;
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                DebugLog.logDebug(tag + ">>> studio INTERSTITIAL_ADS >>> show ================ >> ");
                AppData.isAdLoaded = true;
                MusicPlayer.pauseMusic();
                callback.onAdMessage(placement);
            }
        });
    }

    public boolean isLoaded() {

        return interstitialAd != null;
    }

    public interface InterstitialListener {
        void onDismissed();
    }

    // --- Public Methods ---

    public void showInterstitial(String placement) {
        // When no ad is ready, nothing is shown. The call only starts a load if none is pending,
        // so the caller must call again after the ad has loaded.
        try {
            if (interstitialAd != null) {
                showAd(placement);
                interstitialAd.show(activity);

            } else if (!loading) {
                loadInterstitial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is stored only when an ad is actually shown. If no ad is ready it is never
     * called, so onDismissed may not arrive at all.
     */
    public void showInterstitialWithListener(String placement, InterstitialListener listener) {
        try {
            if (interstitialAd != null) {
                this.listener = listener; // Store the listener
                showAd(placement);
                interstitialAd.show(activity);
            } else if (!loading) {
                loadInterstitial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
