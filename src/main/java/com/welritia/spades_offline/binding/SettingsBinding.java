/*
 * Declares nine final view fields for a settings layout, namely text views, two images and a
 * volume seek bar, assigned once in the constructor for a subclass to bind.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final MagicTextView titleText;

  @NonNull
  public final MagicTextView valueText;

  @NonNull
  public final MagicTextView labelText;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  /**
   * The only SeekBar; this class attaches no change handling to it.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final MagicTextView descText;

  @NonNull
  public final MagicTextView hintText;

  @NonNull
  public final MagicTextView statusText;

  /**
   * Each argument is stored in the field of the same name, in order, and _localFieldCount goes to
   * the base class unchanged.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicTextView titleText, MagicTextView valueText, MagicTextView labelText, ImageView iconLeft,
      ImageView iconRight, SeekBar volumeSeekBar, MagicTextView descText, MagicTextView hintText,
      MagicTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.volumeSeekBar = volumeSeekBar;
    this.descText = descText;
    this.hintText = hintText;
    this.statusText = statusText;
  }
}
