/*
 * Binds a fixed list position to a checked-change callback, so one shared callback learns which
 * item's button changed and its new state.
 */
package com.welritia.spades_offline.listeners;

import android.widget.CompoundButton;

/** Listener for checked-state changes of a compound button. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public interface CheckedChangeCallback {
    void onItemChecked(int index, CompoundButton button, boolean state);
  }

  final CheckedChangeCallback callback;
  final int position;

  public CheckedChangeListener(CheckedChangeCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean state) {
    this.callback.onItemChecked(this.position, button, state);
  }
}
