/*
 * Holds final references to six views of one layout: three images, a ConstraintLayout container
 * and two MagicTextView texts. It declares no model or binding logic, so a subclass must locate
 * the views and pass them in.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class GameTableBinding extends ViewDataBinding {
  public final ImageView topIcon;

  public final ImageView middleIcon;

  public final ImageView bottomIcon;

  public final ConstraintLayout container;

  public final MagicTextView titleText;

  public final MagicTextView valueText;

  /**
   * Stores each argument in the order received; swapping two same-typed arguments would compile
   * but bind the wrong view.
   */
  protected GameTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topIcon, ImageView middleIcon, ImageView bottomIcon, ConstraintLayout container,
      MagicTextView titleText, MagicTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topIcon = topIcon;
    this.middleIcon = middleIcon;
    this.bottomIcon = bottomIcon;
    this.container = container;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
