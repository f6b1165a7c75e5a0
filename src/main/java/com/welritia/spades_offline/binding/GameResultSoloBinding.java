package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.GameResultSoloScreen;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Base binding for the solo result layout; it holds one final reference per view and leaves the
 * listener and data setters to the generated subclass.
 */
public abstract class GameResultSoloBinding extends ViewDataBinding {
  /**
   * All view fields are final and set only in the constructor, so they last as long as the
   * binding.
   */
  @NonNull
  public final MagicTextView btnClose;

  @NonNull
  public final MagicTextView titleText;

  /**
   * The field name and type disagree here, as with valueTwo and labelTwo; go by the declared type
   * when casting.
   */
  @NonNull
  public final FrameLayout subtitleText;

  @NonNull
  public final ImageView timerFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MagicTextView headerText;

  @NonNull
  public final CircularImageView iconRight;

  @NonNull
  public final ImageView headerLayout;

  @NonNull
  public final MagicTextView avatarOne;

  @NonNull
  public final ImageView badgeOne;

  @NonNull
  public final MagicTextView nameOne;

  @NonNull
  public final MagicTextView valueOne;

  @NonNull
  public final CircularImageView avatarTwo;

  @NonNull
  public final ImageView badgeTwo;

  @NonNull
  public final MagicTextView nameTwo;

  @NonNull
  public final ImageView valueTwo;

  @NonNull
  public final MagicTextView nameThree;

  @NonNull
  public final MagicTextView valueThree;

  @NonNull
  public final CircularImageView avatarThree;

  @NonNull
  public final ImageView badgeThree;

  @NonNull
  public final MagicTextView nameFour;

  @NonNull
  public final ImageView valueFour;

  @NonNull
  public final MagicTextView iconFive;

  @NonNull
  public final MagicTextView iconSix;

  @NonNull
  public final CircularImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final MagicTextView labelOne;

  @NonNull
  public final ImageView labelTwo;

  @NonNull
  public final MagicTextView iconNine;

  @NonNull
  public final MagicTextView labelThree;

  @NonNull
  public final ImageView labelFour;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView decorImageOne;

  @NonNull
  public final ImageView decorImageTwo;

  @NonNull
  public final MagicTextView labelFive;

  @NonNull
  public final KonfettiView confettiView;

  /**
   * Subclasses keep the listener and data they are given; both may be null, as the setters allow.
   */
  protected GameResultSoloScreen.ResultClickHandler mListener;

  protected UiStrings mData;

  /**
   * The parameter order must match the subclass's slot casts one for one; fields of the same type
   * can be swapped without any compile error.
   */
  protected GameResultSoloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicTextView btnClose, MagicTextView titleText, FrameLayout subtitleText, ImageView timerFrame,
      ConstraintLayout rootLayout, MagicTextView headerText, CircularImageView iconRight,
      ImageView headerLayout, MagicTextView avatarOne, ImageView badgeOne, MagicTextView nameOne,
      MagicTextView valueOne, CircularImageView avatarTwo, ImageView badgeTwo, MagicTextView nameTwo,
      ImageView valueTwo, MagicTextView nameThree, MagicTextView valueThree,
      CircularImageView avatarThree, ImageView badgeThree, MagicTextView nameFour,
      ImageView valueFour, MagicTextView iconFive, MagicTextView iconSix,
      CircularImageView iconSeven, ImageView iconEight, MagicTextView labelOne, ImageView labelTwo,
      MagicTextView iconNine, MagicTextView labelThree, ImageView labelFour, ImageView closeButton,
      ImageView decorImageOne, ImageView decorImageTwo,
      MagicTextView labelFive, KonfettiView confettiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timerFrame = timerFrame;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.iconRight = iconRight;
    this.headerLayout = headerLayout;
    this.avatarOne = avatarOne;
    this.badgeOne = badgeOne;
    this.nameOne = nameOne;
    this.valueOne = valueOne;
    this.avatarTwo = avatarTwo;
    this.badgeTwo = badgeTwo;
    this.nameTwo = nameTwo;
    this.valueTwo = valueTwo;
    this.nameThree = nameThree;
    this.valueThree = valueThree;
    this.avatarThree = avatarThree;
    this.badgeThree = badgeThree;
    this.nameFour = nameFour;
    this.valueFour = valueFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.iconNine = iconNine;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.closeButton = closeButton;
    this.decorImageOne = decorImageOne;
    this.decorImageTwo = decorImageTwo;
    this.labelFive = labelFive;
    this.confettiView = confettiView;
  }

  /**
   * An implementation is expected to store the listener and request a rebind; null is allowed.
   */
  public abstract void setListener(@Nullable GameResultSoloScreen.ResultClickHandler listener);

  /**
   * Passing null is allowed and, in bindings of this kind, clears the bound texts.
   */
  public abstract void setData(@Nullable UiStrings data);
}
