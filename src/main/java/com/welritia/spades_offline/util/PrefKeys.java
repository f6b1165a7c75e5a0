package com.welritia.spades_offline.util;

/**
 * SharedPreferences keys shared outside PreferenceManager's own literals.
 */
public final class PrefKeys {
    /** The dashboard hint flag: written by PreferenceManager.setBooleanFlag, read by getIsShowAd. */
    public static final String AD_ENABLED_KEY = "SHOW_HINT";

    private PrefKeys() {
    }
}
