/*
 * Loads and shows rewarded video ads through the Google Mobile Ads SDK and reports each step to an
 * InterstitialAdListener. The constructor builds one RewardedAdLoadCallback and starts the first
 * load. That callback stores the ad, sets loaded and attaches a paid-event handler that sends
 * revenue data to AnalyticsTracker. showRewardedAd attaches a full-screen callback, shows the ad
 * and passes an earned reward on as onRewarded. A new load starts both when the ad appears and
 * when it is dismissed.
 */
package com.welritia.spades_offline.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.welritia.spades_offline.util.AnalyticsTracker;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.MusicPlayer;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedVideoAds {
    private RewardedAd rewardedAd;
    /**
     * Built once in initRewardCallback and reused for every load request.
     */
    private RewardedAdLoadCallback rewardCallback;
    private Context context;
    private InterstitialAdListener listener;
    /**
     * Set to true by the first successful load; this class never sets it back to false.
     */
    public boolean loaded = false;
    private AppData settings = AppData.getInstance();

    public RewardedVideoAds(Context context, InterstitialAdListener listener) {
        this.context = context;
        this.listener = listener;
        // initRewardCallback also sends the first load request, so listener must already be
        // assigned, as it is on the line above.
        initRewardCallback();
    }

    private void initRewardCallback() {
        rewardCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The error code reaches the listener before rewardedAd is cleared.
                listener.onAdFailedToLoad(loadAdError.getCode());
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                loaded = true;
                RewardedVideoAds.this.rewardedAd = rewardedAd;
                listener.onAdLoaded();

                // Log every paid impression of the loaded ad
                RewardedVideoAds.this.rewardedAd.setOnPaidEventListener(adValue -> {
                    Bundle adjustParams = new Bundle();
                    adjustParams.putLong("valuemicros", adValue.getValueMicros());
                    adjustParams.putString("currency", adValue.getCurrencyCode());
                    adjustParams.putInt("precision", adValue.getPrecisionType());
                    adjustParams.putString("adunitid", AppData.rewardVideoAdId);
                    adjustParams.putString("network", "");
                    AnalyticsTracker.getInstance(context).logAdImpression(adjustParams);
                });
            }
        };
        loadRewardedAd();
    }

    /**
     * Returns false when the connectivity service is missing, when no network is active, or when
     * the active network is not connected.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public void loadRewardedAd() {
        Log.e(">>>_robin_>>>_Video_Ads","show video aaaaddddddd for Loaded ");
        try {
            AppData.getInstance();
            // Without a network no request is made and no load callback will fire.
            // onAdOpened below still runs.
            if (isNetworkAvailable(context)) {

                String rewardedVideo = AppData.rewardVideoAdId;

                // If the request fails, the load callback's onAdFailedToLoad handles it.
                RewardedAd.load(context, rewardedVideo, new AdRequest.Builder().build(), rewardCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is outside the try, so the listener gets onAdOpened on every call: with or
        // without a network, and even when the request throws.
        listener.onAdOpened();
    }

    public void showRewardedAd(Activity activity) {
        Log.e(">>>_robin_>>>_Video_Ads","show video aaaaddddddd rewardedAds::"+rewardedAd);
        try {
            // With no loaded ad, the method returns without showing anything and without notifying
            // the listener.
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Log.e(">>>_robin_>>>_Video_Ads","onAdDismissedFullScreenContent");
                        // rewardedAd is not cleared on dismissal; the load started here replaces
                        // it when it succeeds.
                        loadRewardedAd();
                        AppData.isAdLoaded = false;
                        MusicPlayer.startMusic(activity);
                        listener.onRewardedAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        listener.onAdFailedToLoad(adError.getCode());
                        Log.e(">>>_robin_>>>_Video_Ads","onAdFailedToShowFullScreenContent ");
                        AppData.isAdLoaded = false;
                        MusicPlayer.startMusic(activity);
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Log.e(">>>_robin_>>>_Video_Ads","onAdShowedFullScreenContent ");
                        listener.onAdOpened();
                        AppData.isAdLoaded = true;
                        MusicPlayer.pauseMusic();
                        // loadRewardedAd ends by calling listener.onAdOpened, so on this path the
                        // listener receives onAdOpened a second time.
                        loadRewardedAd(); // Pre-load the next ad
                    }
                });

                // onRewarded fires only when the SDK reports that the user earned the reward,
                // which is separate from the content callbacks above.
                rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        listener.onRewarded();
                    }
                });
            }
        } catch (Exception e) {
            // An exception while setting up or showing the ad is reported as onAdFailedToShow.
            listener.onAdFailedToShow();
            e.printStackTrace();
        }
    }
}
