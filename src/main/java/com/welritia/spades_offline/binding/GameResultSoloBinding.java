/*
 * Declares the view fields and variables for a solo game result layout, leaving the binding logic
 * to a subclass. Every view reference is public, final and marked non-null, and is set once by the
 * protected constructor from arguments in a fixed order. The two variables, mListener and mData,
 * are protected so that a subclass's setListener and setData can store them.
 */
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
 * Subclasses supply the view instances and implement the two setters; nothing in this class reads
 * the variables.
 */
public abstract class GameResultSoloBinding extends ViewDataBinding {
  @NonNull
  public final MagicTextView btnClose;

  @NonNull
  public final MagicTextView titleText;

  /**
   * Typed as a FrameLayout, not a text view, so no text can be set on it directly.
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
  public final CircularImageView bottomAvatar;

  @NonNull
  public final ImageView headerLayout;

  @NonNull
  public final MagicTextView rankOneText;

  @NonNull
  public final ImageView player1ScoreLinear;

  @NonNull
  public final MagicTextView nameOne;

  @NonNull
  public final MagicTextView valueOne;

  @NonNull
  public final CircularImageView leftAvatar;

  @NonNull
  public final ImageView player2ProfileFrm;

  @NonNull
  public final MagicTextView nameTwo;

  /**
   * An ImageView, whereas valueOne and valueThree are MagicTextView instances.
   */
  @NonNull
  public final ImageView valueTwo;

  @NonNull
  public final MagicTextView rankFourText;

  @NonNull
  public final MagicTextView valueThree;

  @NonNull
  public final CircularImageView topAvatar;

  @NonNull
  public final ImageView player3ProfileFrm;

  @NonNull
  public final MagicTextView nameFour;

  @NonNull
  public final ImageView valueFour;

  @NonNull
  public final MagicTextView rankTwoText;

  @NonNull
  public final MagicTextView iconSix;

  @NonNull
  public final CircularImageView rightAvatar;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final MagicTextView labelOne;

  @NonNull
  public final ImageView labelTwo;

  @NonNull
  public final MagicTextView rankThreeText;

  @NonNull
  public final MagicTextView labelThree;

  @NonNull
  public final ImageView winnerBadge;

  @NonNull
  public final ImageView badgeOne;

  @NonNull
  public final ImageView badgeTwo;

  @NonNull
  public final ImageView badgeThree;

  @NonNull
  public final MagicTextView labelFive;

  /**
   * Held like the other views; this class starts no confetti itself.
   */
  @NonNull
  public final KonfettiView konfettiView;

  /**
   * Protected and not final, so it can change after construction; it starts as null.
   */
  protected GameResultSoloScreen.ResultClickHandler mListener;

  /**
   * Like mListener, starts as null and can be replaced at any time.
   */
  protected UiStrings mData;

  /**
   * Each argument is stored in the field of the same name, so callers must pass views in exactly
   * this order. Because the fields are final, this is the only place they are set.
   * _localFieldCount goes to the base class as the number of observed fields.
   */
  protected GameResultSoloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicTextView btnClose, MagicTextView titleText, FrameLayout subtitleText, ImageView timerFrame,
      ConstraintLayout rootLayout, MagicTextView headerText, CircularImageView bottomAvatar,
      ImageView headerLayout, MagicTextView rankOneText, ImageView player1ScoreLinear, MagicTextView nameOne,
      MagicTextView valueOne, CircularImageView leftAvatar, ImageView player2ProfileFrm, MagicTextView nameTwo,
      ImageView valueTwo, MagicTextView rankFourText, MagicTextView valueThree,
      CircularImageView topAvatar, ImageView player3ProfileFrm, MagicTextView nameFour,
      ImageView valueFour, MagicTextView rankTwoText, MagicTextView iconSix,
      CircularImageView rightAvatar, ImageView iconEight, MagicTextView labelOne, ImageView labelTwo,
      MagicTextView rankThreeText, MagicTextView labelThree, ImageView winnerBadge, ImageView badgeOne,
      ImageView badgeTwo, ImageView badgeThree,
      MagicTextView labelFive, KonfettiView konfettiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timerFrame = timerFrame;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.bottomAvatar = bottomAvatar;
    this.headerLayout = headerLayout;
    this.rankOneText = rankOneText;
    this.player1ScoreLinear = player1ScoreLinear;
    this.nameOne = nameOne;
    this.valueOne = valueOne;
    this.leftAvatar = leftAvatar;
    this.player2ProfileFrm = player2ProfileFrm;
    this.nameTwo = nameTwo;
    this.valueTwo = valueTwo;
    this.rankFourText = rankFourText;
    this.valueThree = valueThree;
    this.topAvatar = topAvatar;
    this.player3ProfileFrm = player3ProfileFrm;
    this.nameFour = nameFour;
    this.valueFour = valueFour;
    this.rankTwoText = rankTwoText;
    this.iconSix = iconSix;
    this.rightAvatar = rightAvatar;
    this.iconEight = iconEight;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.rankThreeText = rankThreeText;
    this.labelThree = labelThree;
    this.winnerBadge = winnerBadge;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.badgeThree = badgeThree;
    this.labelFive = labelFive;
    this.konfettiView = konfettiView;
  }

  /**
   * Both setters accept null, so a subclass must handle a missing listener or data object.
   */
  public abstract void setListener(@Nullable GameResultSoloScreen.ResultClickHandler listener);

  public abstract void setData(@Nullable UiStrings data);
}
