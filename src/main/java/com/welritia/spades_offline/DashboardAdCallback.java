/*
 * Listens for native ad events for a Dashboard: load and failure events are ignored, and a click
 * makes the dashboard show its native ad view.
 */
package com.welritia.spades_offline;

import com.welritia.spades_offline.ads.NativeAds;

class DashboardAdCallback implements NativeAds.NativeAdsListener {
    final Dashboard dashboard;

    DashboardAdCallback(Dashboard dashboard) {
        this.dashboard = dashboard;


    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed(int errCode) {

    }

    @Override
    public void onAdClicked() {
        dashboard.showNativeAdInView();
    }
}
