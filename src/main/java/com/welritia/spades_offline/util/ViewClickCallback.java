/*
 * Single-method callback invoked with the View that was clicked.
 */
package com.welritia.spades_offline.util;

import android.view.View;

public interface ViewClickCallback {
    void onViewClick(View view);
}
