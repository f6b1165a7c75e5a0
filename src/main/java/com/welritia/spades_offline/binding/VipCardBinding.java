/*
 * Holds final references to the eight views of a store card layout, each set once by a subclass
 * through the protected constructor. Filling them from a VipStore.Card is left to setCard.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.util.MagicTextView;

public abstract class VipCardBinding extends ViewDataBinding {
  public final View overlay;
  public final ImageView cardIcon;
  public final ImageView cardLogo;
  public final ImageView cardBadge;
  public final ImageView cardCoin;
  public final ConstraintLayout cardContainer;
  public final MagicTextView cardTitle;
  public final MagicTextView cardPrice;

  /**
   * Arguments are stored by position, and four are ImageView. A subclass passing them in another
   * order compiles, but binds the wrong views.
   */
  protected VipCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, ImageView cardIcon, ImageView cardLogo, ImageView cardBadge,
      ImageView cardCoin, ConstraintLayout cardContainer, MagicTextView cardTitle,
      MagicTextView cardPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.cardIcon = cardIcon;
    this.cardLogo = cardLogo;
    this.cardBadge = cardBadge;
    this.cardCoin = cardCoin;
    this.cardContainer = cardContainer;
    this.cardTitle = cardTitle;
    this.cardPrice = cardPrice;
  }

  /**
   * Each subclass decides how the card's data reaches the views above.
   */
  public abstract void setCard(VipStore.Card card);
}
