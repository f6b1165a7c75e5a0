/*
 * Holds final references to the views of a wheel dialog: a LuckyWheelView from the rubikstudio
 * library, a close Button, a CheckBox, images, three ConstraintLayouts and text views. The
 * protected constructor first forwards the first three arguments to ViewDataBinding. It then
 * stores all 17 view parameters in the fields of the same name, in field order.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

import rubikstudio.library.LuckyWheelView;

public abstract class WheelDialogBinding extends ViewDataBinding {
  public final Button btnClose;

  /**
   * Typed as MagicTextView, not Button, so callers must pass a view of that type.
   */
  public final MagicTextView btnCollectVideo;

  public final MagicTextView canChips;

  /**
   * canChips is a text view and canChipsLayout a ConstraintLayout; WheelDialogBindingImpl takes
   * canChipsLayout from the view with id can_chips.
   */
  public final ConstraintLayout canChipsLayout;

  public final CheckBox checkBox1;

  public final MagicTextView chipsText;

  public final ImageView imgcursur;

  public final ImageView imgstartchips;

  public final LuckyWheelView luckyWheel;

  public final ImageView mychipsIcon;

  public final MagicTextView myChipsTextValue;

  public final ConstraintLayout rootLayout;

  public final MagicTextView scndTxt;

  public final ImageView spinerglow;

  public final ConstraintLayout subLayout;

  public final MagicTextView thirdTxt;

  public final MagicTextView txtTitle;

  protected WheelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, MagicTextView btnCollectVideo, MagicTextView canChips,
      ConstraintLayout canChipsLayout, CheckBox checkBox1, MagicTextView chipsText,
      ImageView imgcursur, ImageView imgstartchips, LuckyWheelView luckyWheel,
      ImageView mychipsIcon, MagicTextView myChipsTextValue, ConstraintLayout rootLayout,
      MagicTextView scndTxt, ImageView spinerglow, ConstraintLayout subLayout,
      MagicTextView thirdTxt, MagicTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCollectVideo = btnCollectVideo;
    this.canChips = canChips;
    this.canChipsLayout = canChipsLayout;
    this.checkBox1 = checkBox1;
    this.chipsText = chipsText;
    this.imgcursur = imgcursur;
    this.imgstartchips = imgstartchips;
    this.luckyWheel = luckyWheel;
    this.mychipsIcon = mychipsIcon;
    this.myChipsTextValue = myChipsTextValue;
    this.rootLayout = rootLayout;
    this.scndTxt = scndTxt;
    this.spinerglow = spinerglow;
    this.subLayout = subLayout;
    this.thirdTxt = thirdTxt;
    this.txtTitle = txtTitle;
  }
}
