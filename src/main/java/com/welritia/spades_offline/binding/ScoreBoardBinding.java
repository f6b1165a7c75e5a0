/*
 * Holds final references to the views of a layout with four parallel player groups. Each group is
 * a CircularImageView, a profile ImageView, a name text and a score text. Alongside them are bid
 * and score texts, two AppCompatImageView icons, two further ImageViews and many MagicTextView
 * labels. A subclass finds these views and hands them to the protected constructor, and setModel
 * is the hook for attaching a UiStrings model. The view fields never change once set.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public abstract class ScoreBoardBinding extends ViewDataBinding {
  public final MagicTextView abovePosition;

  public final MagicTextView bidBagValue;

  public final MagicTextView bidTitle;

  public final MagicTextView scoreTitle;

  public final MagicTextView scoreValue;

  public final AppCompatImageView icBag;

  public final AppCompatImageView icBag2;

  /**
   * First of four groups (player1 to player4) that repeat the same four view types in the same
   * order; code that fills them by player number relies on that order.
   */
  public final CircularImageView player1Img;

  public final ImageView player1Profile;

  public final MagicTextView player1NameText;

  public final MagicTextView player1ScoreText;

  public final CircularImageView player2Img;

  public final ImageView player2Profile;

  public final MagicTextView player2NameText;

  public final MagicTextView player2ScoreText;

  public final CircularImageView player3Img;

  public final ImageView player3Profile;

  public final MagicTextView player3NameText;

  public final MagicTextView player3ScoreText;

  public final CircularImageView player4Img;

  public final ImageView player4Profile;

  public final MagicTextView player4NameText;

  public final MagicTextView player4ScoreText;

  /**
   * From here on the fields are MagicTextView labels, except scoreBack and vslinear, which are
   * ImageView.
   */
  public final MagicTextView txt4;

  public final ImageView scoreBack;

  public final MagicTextView txt5;

  public final MagicTextView label2;

  public final MagicTextView label3;

  public final MagicTextView label4;

  public final MagicTextView label5;

  public final MagicTextView label6;

  public final MagicTextView label7;

  public final MagicTextView label8;

  public final MagicTextView label9;

  public final MagicTextView txtRight;

  public final MagicTextView txtBagR3;

  public final MagicTextView label12;

  public final MagicTextView label13;

  public final MagicTextView label14;

  public final MagicTextView label15;

  public final MagicTextView label16;

  public final MagicTextView label17;

  public final MagicTextView txtBillR6;

  public final MagicTextView world;

  public final ImageView vslinear;

  /**
   * Receives 45 views. Many neighbouring parameters are MagicTextView, so an argument swap
   * compiles and silently binds the wrong view. _localFieldCount is passed straight to the base
   * class.
   */
  protected ScoreBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicTextView abovePosition, MagicTextView bidBagValue, MagicTextView bidTitle,
      MagicTextView scoreTitle, MagicTextView scoreValue, AppCompatImageView icBag,
      AppCompatImageView icBag2, CircularImageView player1Img, ImageView player1Profile,
      MagicTextView player1NameText, MagicTextView player1ScoreText, CircularImageView player2Img,
      ImageView player2Profile, MagicTextView player2NameText, MagicTextView player2ScoreText,
      CircularImageView player3Img, ImageView player3Profile, MagicTextView player3NameText,
      MagicTextView player3ScoreText, CircularImageView player4Img, ImageView player4Profile,
      MagicTextView player4NameText, MagicTextView player4ScoreText, MagicTextView txt4, ImageView scoreBack,
      MagicTextView txt5, MagicTextView label2, MagicTextView label3, MagicTextView label4,
      MagicTextView label5, MagicTextView label6, MagicTextView label7,
      MagicTextView label8, MagicTextView label9, MagicTextView txtRight,
      MagicTextView txtBagR3, MagicTextView label12, MagicTextView label13,
      MagicTextView label14, MagicTextView label15, MagicTextView label16,
      MagicTextView label17, MagicTextView txtBillR6, MagicTextView world,
      ImageView vslinear) {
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
    this.player1NameText = player1NameText;
    this.player1ScoreText = player1ScoreText;
    this.player2Img = player2Img;
    this.player2Profile = player2Profile;
    this.player2NameText = player2NameText;
    this.player2ScoreText = player2ScoreText;
    this.player3Img = player3Img;
    this.player3Profile = player3Profile;
    this.player3NameText = player3NameText;
    this.player3ScoreText = player3ScoreText;
    this.player4Img = player4Img;
    this.player4Profile = player4Profile;
    this.player4NameText = player4NameText;
    this.player4ScoreText = player4ScoreText;
    this.txt4 = txt4;
    this.scoreBack = scoreBack;
    this.txt5 = txt5;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.txtRight = txtRight;
    this.txtBagR3 = txtBagR3;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.txtBillR6 = txtBillR6;
    this.world = world;
    this.vslinear = vslinear;
  }

  /**
   * ScoreBoardBindingImpl's setVariable forwards variable id 8 to this method.
   */
  public abstract void setModel(UiStrings model);
}
