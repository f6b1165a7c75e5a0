// Stand-in for Google Mobile Ads AdLoadCallback (not the real library): the base of the load callbacks of the full-screen ads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
