// Stand-in for Google Mobile Ads NativeAd (not the real library): a call-to-action text and an icon; its views report impressions (zero paid event) and clicks (AdListener.onAdClicked).
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {

    private final AdListener adListener;
    private final Image icon = new Image(new ColorDrawable(Color.rgb(66, 133, 244)));
    private OnPaidEventListener onPaidEventListener;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Called by the ad's view when it is put on screen. */
    public void reportImpression() {
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(AdValue.zero());
        }
    }

    /** Called by the ad's view when the user taps it. */
    public void reportClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
