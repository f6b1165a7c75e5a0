package com.welritia.spades_offline.ads;

/**
 * Events of the full-screen ads (InterstitialAds, RewardedVideoAds) reported to the screen that
 * owns them.
 */
public interface InterstitialAdListener {
    void onRewarded();

    void onAdFailedToShow();

    void onAdLoaded();

    void onAdOpened();

    void onAdClicked();

    void onAdFailedToLoad(int code);

    void onAdImpression();

    void onRewardedAdClosed();

    void onAdMessage(String placement);
}
