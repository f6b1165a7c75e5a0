package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

/**
 * Base type for the daily bonus dialog layout; each public field holds a view looked up from the
 * layout once, when the binding is built.
 */
public abstract class DailyBonusBinding extends ViewDataBinding {
  /**
   * Last value handed to setModel; it is read when bindings are executed and may be null, in which
   * case bound text fields are set to null.
   */
  protected UiStrings mModel;

  public final ImageView btnClose;

  public final MagicTextView magicChip;

  public final MagicTextView coinsText;

  public final MagicTextView gemsText;

  public final MagicTextView bonusText;

  public final MagicTextView titleText;

  public final MagicTextView dayHeaderText;

  public final ConstraintLayout dailyBonusTable;

  public final ImageView cliemed1;

  public final ImageView cliemed2;

  public final ImageView cliemed3;

  public final ImageView cliemed4;

  public final ImageView cliemed5;

  public final ImageView collect;

  public final MagicTextView collectTitle;

  public final MagicTextView collectValue;

  public final ImageView day1;

  public final MagicTextView day1Text;

  public final ImageView day2;

  public final MagicTextView day2Text;

  public final ImageView day3;

  public final MagicTextView day3Text;

  public final ImageView day4;

  public final MagicTextView day4Text;

  public final ImageView day5;

  public final MagicTextView day5Text;

  public final ImageView dbCollect;

  public final MagicTextView dbCollectText;

  public final ImageView magicChipImage;

  public final MagicTextView rewardText;

  public final MagicTextView headerTitle;

  public final MagicTextView headerSubtitle;

  public final ImageButton videoIcn;

  /**
   * Parameter order must match the order in which the Impl subclass passes its bindings array
   * entries; swapping two same-typed views would compile but wire the wrong widget.
   */
  protected DailyBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MagicTextView magicChip, MagicTextView coinsText, MagicTextView gemsText,
      MagicTextView bonusText, MagicTextView titleText, MagicTextView dayHeaderText,
      ConstraintLayout dailyBonusTable, ImageView cliemed1, ImageView cliemed2,
      ImageView cliemed3, ImageView cliemed4, ImageView cliemed5, ImageView collect,
      MagicTextView collectTitle, MagicTextView collectValue, ImageView day1,
      MagicTextView day1Text, ImageView day2, MagicTextView day2Text, ImageView day3,
      MagicTextView day3Text, ImageView day4, MagicTextView day4Text, ImageView day5,
      MagicTextView day5Text, ImageView dbCollect, MagicTextView dbCollectText,
      ImageView magicChipImage, MagicTextView rewardText, MagicTextView headerTitle,
      MagicTextView headerSubtitle, ImageButton videoIcn) {
    // The local field count tells ViewDataBinding how many observable slots to reserve; the Impl
    // passes 1, for the model at slot 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.magicChip = magicChip;
    this.coinsText = coinsText;
    this.gemsText = gemsText;
    this.bonusText = bonusText;
    this.titleText = titleText;
    this.dayHeaderText = dayHeaderText;
    this.dailyBonusTable = dailyBonusTable;
    this.cliemed1 = cliemed1;
    this.cliemed2 = cliemed2;
    this.cliemed3 = cliemed3;
    this.cliemed4 = cliemed4;
    this.cliemed5 = cliemed5;
    this.collect = collect;
    this.collectTitle = collectTitle;
    this.collectValue = collectValue;
    this.day1 = day1;
    this.day1Text = day1Text;
    this.day2 = day2;
    this.day2Text = day2Text;
    this.day3 = day3;
    this.day3Text = day3Text;
    this.day4 = day4;
    this.day4Text = day4Text;
    this.day5 = day5;
    this.day5Text = day5Text;
    this.dbCollect = dbCollect;
    this.dbCollectText = dbCollectText;
    this.magicChipImage = magicChipImage;
    this.rewardText = rewardText;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.videoIcn = videoIcn;
  }

  /**
   * Subclasses store the model, register it for change callbacks and schedule a rebind.
   */
  public abstract void setModel(UiStrings model);
}
