/*
 * Holds the button, check box and grid of a dialog layout as final fields set once by the
 * constructor.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.UiStrings;

/**
 * Base binding for a dialog with a button, a check box and a grid; the subclass implements
 * setData.
 */
public abstract class GridOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox optionCheckBox;

  @NonNull
  public final GridView itemGrid;

  /**
   * _localFieldCount is forwarded to the base class, and the three views are stored as given.
   */
  protected GridOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CheckBox optionCheckBox, GridView itemGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.optionCheckBox = optionCheckBox;
    this.itemGrid = itemGrid;
  }

  /**
   * Accepts null, so implementations must handle a missing data object.
   */
  public abstract void setData(@Nullable UiStrings dialogData);
}
