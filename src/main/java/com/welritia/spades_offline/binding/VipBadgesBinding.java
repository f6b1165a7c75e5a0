/*
 * Holds final references to a badges section's RecyclerView, an ImageView and the root
 * ConstraintLayout. The constructor stores them and passes the binding component, root and local
 * field count to ViewDataBinding.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VipBadgesBinding extends ViewDataBinding {
  /**
   * VipBadgesBindingImpl fills it from the view with id recycler_vip_badges_section.
   */
  public final RecyclerView badgesList;

  public final ImageView horiLine;

  public final ConstraintLayout rootLayout;

  /**
   * Parameter order (horiLine, rootLayout, badgesList) differs from field order. Callers must
   * follow the parameters.
   */
  protected VipBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView horiLine, ConstraintLayout rootLayout, RecyclerView badgesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horiLine = horiLine;
    this.rootLayout = rootLayout;
    this.badgesList = badgesList;
  }
}
