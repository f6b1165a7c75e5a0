// Stand-in for Google Mobile Ads LoadAdError (not the real library): the error a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** Code the stand-in loaders report for a missing ad unit id (the SDK's "invalid request"). */
    public static final int INVALID_REQUEST = 1;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The load error for an ad unit id that is null or empty, or null when the id is usable. */
    public static LoadAdError forAdUnitId(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(INVALID_REQUEST, "Missing ad unit id", "com.google.android.gms.ads");
        }
        return null;
    }
}
