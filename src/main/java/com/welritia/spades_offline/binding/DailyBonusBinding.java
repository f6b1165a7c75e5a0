/*
 * Holds final references to the views of one inflated layout, together with the UiStrings model
 * whose texts are shown in them. The views are five day image/text pairs, five matching marker
 * images, collect and video controls, and several text labels. A subclass locates every view and
 * hands it to the protected constructor. It also implements setModel, which stores the model in
 * mModel and refreshes the bound texts. The view fields never change after construction; only
 * mModel is replaced over the object's life.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public abstract class DailyBonusBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setModel and read at the start of each rebind; null until a model is
   * first set.
   */
  protected UiStrings mModel;

  public final ImageView btnClose;

  public final MagicTextView magicChip;

  public final MagicTextView coinsText;

  public final MagicTextView gemsText;

  public final MagicTextView bonusText;

  public final MagicTextView titleText;

  public final MagicTextView dayHeaderText;

  public final ConstraintLayout rootLayout;

  public final ImageView cliemed1Img;

  public final ImageView cliemed2Img;

  public final ImageView cliemed3Img;

  public final ImageView cliemed4Img;

  public final ImageView cliemed5Img;

  public final ImageView collectImg;

  public final MagicTextView collectTitle;

  public final MagicTextView videoLabel;

  public final ImageView day1Img;

  public final MagicTextView day1Text;

  public final ImageView day2Img;

  public final MagicTextView day2Text;

  public final ImageView day3Img;

  public final MagicTextView day3Text;

  public final ImageView day4Img;

  public final MagicTextView day4Text;

  public final ImageView day5Img;

  public final MagicTextView day5Text;

  public final ImageView dbCollectImg;

  public final MagicTextView dbCollectText;

  public final ImageView videoIcon;

  public final MagicTextView dayFiveLabel;

  public final MagicTextView headerTitle;

  public final MagicTextView extraText2;

  public final ImageButton videoButton;

  /**
   * Receives each view already located and cast by the subclass. Many neighbouring parameters
   * share the MagicTextView or ImageView type, so swapping two arguments compiles but binds the
   * wrong view. _localFieldCount is passed straight to the base class as the number of observed
   * objects.
   */
  protected DailyBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MagicTextView magicChip, MagicTextView coinsText, MagicTextView gemsText,
      MagicTextView bonusText, MagicTextView titleText, MagicTextView dayHeaderText,
      ConstraintLayout rootLayout, ImageView cliemed1Img, ImageView cliemed2Img,
      ImageView cliemed3Img, ImageView cliemed4Img, ImageView cliemed5Img, ImageView collectImg,
      MagicTextView collectTitle, MagicTextView videoLabel, ImageView day1Img,
      MagicTextView day1Text, ImageView day2Img, MagicTextView day2Text, ImageView day3Img,
      MagicTextView day3Text, ImageView day4Img, MagicTextView day4Text, ImageView day5Img,
      MagicTextView day5Text, ImageView dbCollectImg, MagicTextView dbCollectText,
      ImageView videoIcon, MagicTextView dayFiveLabel, MagicTextView headerTitle,
      MagicTextView extraText2, ImageButton videoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.magicChip = magicChip;
    this.coinsText = coinsText;
    this.gemsText = gemsText;
    this.bonusText = bonusText;
    this.titleText = titleText;
    this.dayHeaderText = dayHeaderText;
    this.rootLayout = rootLayout;
    this.cliemed1Img = cliemed1Img;
    this.cliemed2Img = cliemed2Img;
    this.cliemed3Img = cliemed3Img;
    this.cliemed4Img = cliemed4Img;
    this.cliemed5Img = cliemed5Img;
    this.collectImg = collectImg;
    this.collectTitle = collectTitle;
    this.videoLabel = videoLabel;
    this.day1Img = day1Img;
    this.day1Text = day1Text;
    this.day2Img = day2Img;
    this.day2Text = day2Text;
    this.day3Img = day3Img;
    this.day3Text = day3Text;
    this.day4Img = day4Img;
    this.day4Text = day4Text;
    this.day5Img = day5Img;
    this.day5Text = day5Text;
    this.dbCollectImg = dbCollectImg;
    this.dbCollectText = dbCollectText;
    this.videoIcon = videoIcon;
    this.dayFiveLabel = dayFiveLabel;
    this.headerTitle = headerTitle;
    this.extraText2 = extraText2;
    this.videoButton = videoButton;
  }

  /**
   * The shown implementation accepts null, stores it, and then passes null strings to the bound
   * text views on the next rebind.
   */
  public abstract void setModel(UiStrings model);
}
