package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

/**
 * Base type for the score board layout; fields are fixed references to its views, set once in the
 * constructor.
 */
public abstract class ScoreBoardBinding extends ViewDataBinding {
  public final MagicTextView abovePosition;

  public final MagicTextView bidBagValue;

  public final MagicTextView bidTitle;

  public final MagicTextView scoreTitle;

  public final MagicTextView scoreValue;

  public final AppCompatImageView icBag;

  public final AppCompatImageView icBag2;

  public final CircularImageView player1Img;

  public final ImageView player1Profile;

  public final MagicTextView trickTitle;

  public final MagicTextView trickValue;

  public final CircularImageView player2Img;

  public final ImageView player2Profile;

  public final MagicTextView txt;

  public final MagicTextView belowPos;

  public final CircularImageView player3Img;

  public final ImageView player3Profile;

  public final MagicTextView belowPosition;

  public final MagicTextView leftPosition;

  public final CircularImageView player4Img;

  public final ImageView player4Profile;

  public final MagicTextView text;

  public final MagicTextView txt11;

  public final MagicTextView txt4;

  public final ImageView scoreBack;

  public final MagicTextView txt5;

  public final MagicTextView txt7;

  public final MagicTextView txtAbove;

  public final MagicTextView txtBagL;

  public final MagicTextView txtBagL2;

  public final MagicTextView txtBagL6;

  public final MagicTextView txtBagR;

  public final MagicTextView txtBagR2;

  public final MagicTextView txtBagR6;

  public final MagicTextView txtRight;

  public final MagicTextView txtBagR3;

  public final MagicTextView txtBill;

  public final MagicTextView txtBillL;

  public final MagicTextView txtBillL1;

  public final MagicTextView txtBillL6;

  public final MagicTextView txtBillR;

  public final MagicTextView txtBillR1;

  public final MagicTextView txtBillR6;

  public final MagicTextView world;

  public final ImageView vslinear;

  /**
   * Argument order is positional and several neighbours share the MagicTextView type, so the
   * Impl's casts must follow this exact order or views get swapped silently.
   */
  protected ScoreBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicTextView abovePosition, MagicTextView bidBagValue, MagicTextView bidTitle,
      MagicTextView scoreTitle, MagicTextView scoreValue, AppCompatImageView icBag,
      AppCompatImageView icBag2, CircularImageView player1Img, ImageView player1Profile,
      MagicTextView trickTitle, MagicTextView trickValue, CircularImageView player2Img,
      ImageView player2Profile, MagicTextView txt, MagicTextView belowPos,
      CircularImageView player3Img, ImageView player3Profile, MagicTextView belowPosition,
      MagicTextView leftPosition, CircularImageView player4Img, ImageView player4Profile,
      MagicTextView text, MagicTextView txt11, MagicTextView txt4, ImageView scoreBack,
      MagicTextView txt5, MagicTextView txt7, MagicTextView txtAbove, MagicTextView txtBagL,
      MagicTextView txtBagL2, MagicTextView txtBagL6, MagicTextView txtBagR,
      MagicTextView txtBagR2, MagicTextView txtBagR6, MagicTextView txtRight,
      MagicTextView txtBagR3, MagicTextView txtBill, MagicTextView txtBillL,
      MagicTextView txtBillL1, MagicTextView txtBillL6, MagicTextView txtBillR,
      MagicTextView txtBillR1, MagicTextView txtBillR6, MagicTextView world,
      ImageView vslinear) {
    // The count of 1 reserves the single observable slot used by the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.abovePosition = abovePosition;
    this.bidBagValue = bidBagValue;
    this.bidTitle = bidTitle;
    this.scoreTitle = scoreTitle;
    this.scoreValue = scoreValue;
    this.icBag = icBag;
    this.icBag2 = icBag2;
    this.player1Img = player1Img;
    this.player1Profile = player1Profile;
    this.trickTitle = trickTitle;
    this.trickValue = trickValue;
    this.player2Img = player2Img;
    this.player2Profile = player2Profile;
    this.txt = txt;
    this.belowPos = belowPos;
    this.player3Img = player3Img;
    this.player3Profile = player3Profile;
    this.belowPosition = belowPosition;
    this.leftPosition = leftPosition;
    this.player4Img = player4Img;
    this.player4Profile = player4Profile;
    this.text = text;
    this.txt11 = txt11;
    this.txt4 = txt4;
    this.scoreBack = scoreBack;
    this.txt5 = txt5;
    this.txt7 = txt7;
    this.txtAbove = txtAbove;
    this.txtBagL = txtBagL;
    this.txtBagL2 = txtBagL2;
    this.txtBagL6 = txtBagL6;
    this.txtBagR = txtBagR;
    this.txtBagR2 = txtBagR2;
    this.txtBagR6 = txtBagR6;
    this.txtRight = txtRight;
    this.txtBagR3 = txtBagR3;
    this.txtBill = txtBill;
    this.txtBillL = txtBillL;
    this.txtBillL1 = txtBillL1;
    this.txtBillL6 = txtBillL6;
    this.txtBillR = txtBillR;
    this.txtBillR1 = txtBillR1;
    this.txtBillR6 = txtBillR6;
    this.world = world;
    this.vslinear = vslinear;
  }

  /**
   * Declared for layout compatibility; the Impl below ignores the argument, so nothing is bound
   * from it.
   */
  public abstract void setModel(UiStrings model);
}
