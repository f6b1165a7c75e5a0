/*
 * Holds final references to the views of a game board layout: three icons, a store
 * ConstraintLayout, a RecyclerView and seven MagicTextViews. The protected constructor sets each
 * of them once, and a concrete subclass calls it with views it has already located. The binding
 * component, root view and local field count go to ViewDataBinding unchanged.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.ViewClickCallback;

public abstract class GameBoardBinding2 extends ViewDataBinding {
  public final ImageView iconOne;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ConstraintLayout storeLayout;

  public final RecyclerView listView;

  public final MagicTextView titleText;

  public final MagicTextView textTwo;

  public final MagicTextView textThree;

  public final MagicTextView textFour;

  public final MagicTextView textFive;

  public final MagicTextView textSix;

  public final MagicTextView textOne;

  /**
   * No constructor parameter or setter in this class assigns it, so it stays null until a subclass
   * writes it.
   */
  protected ViewClickCallback tableState;

  /**
   * titleText comes first in the parameter list, unlike the field order. Callers must follow this
   * parameter order.
   */
  protected GameBoardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MagicTextView titleText, ImageView iconOne, ImageView icon2, ImageView icon3,
      ConstraintLayout storeLayout, RecyclerView listView, MagicTextView textOne,
      MagicTextView textTwo, MagicTextView textThree, MagicTextView textFour,
      MagicTextView textFive, MagicTextView textSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.storeLayout = storeLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    // textOne is declared last among the fields but is passed right after listView in the
    // parameters.
    this.textOne = textOne;
    this.textSix = textSix;
  }
}
