/*
 * Binds a fixed list position to a click callback, so one shared callback can tell which item's
 * view was clicked.
 */
package com.welritia.spades_offline.listeners;

import android.view.View;

public final class BindingClickListener implements View.OnClickListener {
  public interface ClickCallback {
    void onItemClicked(int index, View itemView);
  }

  final ClickCallback callback;
  final int position;

  public BindingClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View itemView) {
    this.callback.onItemClicked(this.position, itemView);
  }
}
