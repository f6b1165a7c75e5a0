/*
 * Writes error-level log lines under one fixed tag, only while its private enabled flag, false by
 * default, is true.
 */
package com.welritia.spades_offline.util;

import android.util.Log;

public class DebugLog {
    private static boolean enabled;

    public static void logDebug(String msg) {
        if (enabled) {
            Log.e("SPADES ************", ">>>>>> " + msg);
        }
    }

    public static void logDebugTagged(String tag, String msg) {
        if (enabled) {
            Log.e("SPADES ************", tag + " >>>>>> " + msg);
        }
    }
}
