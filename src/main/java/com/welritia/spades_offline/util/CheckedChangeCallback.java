/*
 * Callback that receives a compound button and its new checked state.
 */
package com.welritia.spades_offline.util;

import android.widget.CompoundButton;

public interface CheckedChangeCallback {
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
