package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

/**
 * Binding for the game table layout; it has no model, so it only exposes view references.
 */
public abstract class GameTableBinding extends ViewDataBinding {
  public final ImageView ImgMiddle;

  public final ImageView ImgTop;

  public final ImageView ImgUp;

  public final ConstraintLayout main;

  public final MagicTextView txtMiddle;

  public final MagicTextView txtTop;

  /**
   * Views arrive in declaration order; the subclass supplies them from its bindings array.
   */
  protected GameTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImgMiddle, ImageView ImgTop, ImageView ImgUp, ConstraintLayout main,
      MagicTextView txtMiddle, MagicTextView txtTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgMiddle = ImgMiddle;
    this.ImgTop = ImgTop;
    this.ImgUp = ImgUp;
    this.main = main;
    this.txtMiddle = txtMiddle;
    this.txtTop = txtTop;
  }
}
