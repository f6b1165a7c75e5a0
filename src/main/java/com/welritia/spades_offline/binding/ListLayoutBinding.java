/*
 * Holds final references to a layout's divider View, RecyclerView and root ConstraintLayout,
 * stored in an order that matches the fields. The binding component, root view and local field
 * count go to ViewDataBinding.
 */
package com.welritia.spades_offline.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {
  public final View divider;

  public final RecyclerView list;

  public final ConstraintLayout rootLayout;

  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView list, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.list = list;
    this.rootLayout = rootLayout;
  }
}
