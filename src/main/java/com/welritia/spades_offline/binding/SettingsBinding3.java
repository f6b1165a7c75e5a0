/*
 * Keeps 31 view references: ten radio buttons, two radio groups, a seek bar, two images and
 * sixteen text views. It declares setTableConfig and setUiStrings abstract for a concrete subclass
 * to implement. The protected constructor stores the views in an order that matches the fields and
 * hands the first three arguments to ViewDataBinding.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.PlayOnTableScreen;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

/**
 * Base settings binding. It holds the settings views and a UiStrings value exposed through
 * setUiStrings.
 */
public abstract class SettingsBinding3 extends ViewDataBinding {
  public final MagicTextView chatText;

  public final ImageView chatVolumeIcon;

  public final ImageView cricketTableSelect;

  public final MagicTextView extraCardsText;

  public final RadioButton extracardsNo;

  public final RadioButton extracardsYes;

  public final MagicTextView jokerCardsText;

  public final RadioButton jokerNo;

  public final MagicTextView jokerText;

  public final RadioButton jokerYes;

  public final MagicTextView miseryText;

  /**
   * miseryZero is the one RadioButton among the eight misery fields; the other seven are
   * MagicTextViews.
   */
  public final RadioButton miseryZero;

  public final MagicTextView miseryZeroText;

  public final MagicTextView miserycustom;

  public final MagicTextView miserynil;

  public final MagicTextView miserynoMisery;

  public final MagicTextView miseryzeroFifty;

  public final MagicTextView miseryzeroHundered;

  public final MagicTextView botValueText;

  /**
   * group1 and group2 are the only RadioGroups here; the layout decides which buttons each one
   * holds, not this class.
   */
  public final RadioGroup group1;

  public final RadioGroup group2;

  public final SeekBar seekBar;

  public final RadioButton soundNo;

  public final MagicTextView soundText;

  public final RadioButton soundYes;

  public final MagicTextView specialCardsText;

  public final RadioButton specialThree;

  public final RadioButton specialTwo;

  public final MagicTextView tensText;

  /**
   * tensYes has no matching No button here, unlike the sound, joker and extra cards pairs.
   */
  public final RadioButton tensYes;

  public final MagicTextView titleText;

  /**
   * Set through setUiStrings. It is kept here so subclasses can bind it.
   */
  protected UiStrings scaler;

  protected SettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MagicTextView chatText, ImageView chatVolumeIcon, ImageView cricketTableSelect,
      MagicTextView extraCardsText, RadioButton extracardsNo, RadioButton extracardsYes,
      MagicTextView jokerCardsText, RadioButton jokerNo, MagicTextView jokerText,
      RadioButton jokerYes, MagicTextView miseryText, RadioButton miseryZero,
      MagicTextView miseryZeroText, MagicTextView miserycustom, MagicTextView miserynil,
      MagicTextView miserynoMisery, MagicTextView miseryzeroFifty, MagicTextView miseryzeroHundered,
      MagicTextView botValueText, RadioGroup group1, RadioGroup group2,
      SeekBar seekBar, RadioButton soundNo, MagicTextView soundText, RadioButton soundYes,
      MagicTextView specialCardsText, RadioButton specialThree, RadioButton specialTwo,
      MagicTextView tensText, RadioButton tensYes, MagicTextView titleText) {
    // None of the 31 arguments is null-checked, and most share a type. A shifted argument list can
    // therefore compile while every later field gets the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatText = chatText;
    this.chatVolumeIcon = chatVolumeIcon;
    this.cricketTableSelect = cricketTableSelect;
    this.extraCardsText = extraCardsText;
    this.extracardsNo = extracardsNo;
    this.extracardsYes = extracardsYes;
    this.jokerCardsText = jokerCardsText;
    this.jokerNo = jokerNo;
    this.jokerText = jokerText;
    this.jokerYes = jokerYes;
    this.miseryText = miseryText;
    this.miseryZero = miseryZero;
    this.miseryZeroText = miseryZeroText;
    this.miserycustom = miserycustom;
    this.miserynil = miserynil;
    this.miserynoMisery = miserynoMisery;
    this.miseryzeroFifty = miseryzeroFifty;
    this.miseryzeroHundered = miseryzeroHundered;
    this.botValueText = botValueText;
    this.group1 = group1;
    this.group2 = group2;
    this.seekBar = seekBar;
    this.soundNo = soundNo;
    this.soundText = soundText;
    this.soundYes = soundYes;
    this.specialCardsText = specialCardsText;
    this.specialThree = specialThree;
    this.specialTwo = specialTwo;
    this.tensText = tensText;
    this.tensYes = tensYes;
    this.titleText = titleText;
  }

  /**
   * No field in this class keeps the TableConfig, so storing or applying it is left entirely to
   * the subclass.
   */
  public abstract void setTableConfig(
      PlayOnTableScreen.TableConfig tableState);

  /**
   * Abstract here, so each subclass decides whether to store the value in scaler and when to
   * rebind.
   */
  public abstract void setUiStrings(UiStrings scaler);
}
