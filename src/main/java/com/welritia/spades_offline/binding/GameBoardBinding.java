/*
 * Holds typed references to the views of a game board layout, so other code can reach them as
 * fields. Instances come only from a subclass, which passes each view by position into the
 * protected constructor. That constructor stores each argument once. Four more fields point at the
 * same objects as earlier arguments, and tableImage alone is looked up by id under the root.
 * Showing a presenter is left to the subclass through setPresenter.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.TypeWriterTextView;
import com.welritia.spades_offline.util.UiStrings;

/**
 * Abstract: the protected constructor and setPresenter have to be supplied by a concrete subclass,
 * which decides which inflated view goes into which field.
 */
public abstract class GameBoardBinding extends ViewDataBinding {
  /**
   * Every field below is final and assigned once in the constructor, so the reference never
   * changes. The view it points to stays mutable. No argument is checked for null, so a null
   * passed in stays null here.
   */
  public final RelativeLayout leftPanel;
  public final RelativeLayout rightPanel;
  public final MagicTextView titleText;
  public final MagicTextView subtitleText;
  /**
   * Also reachable as bottomEmojiLayout. Both names hold the same object, so a change made through
   * either shows in the other.
   */
  public final CircularImageView emojiBackground;
  public final CircularImageView leftEmojiLayout;
  public final CircularImageView rightEmojiLayout;
  public final CircularImageView chipsLabelTop;
  public final MagicTextView nameText;
  public final FrameLayout topFrame;
  public final LinearLayout middleRow;
  public final FrameLayout bidFrameView;
  public final ImageView dealerFrameView;
  /**
   * Also reachable as bottomEmoji; the two names hold one object.
   */
  public final ImageView emojiView;
  public final ImageView iconThree;
  /**
   * Also reachable as avatarBadgeView.
   */
  public final ImageView vipBadgeAvatar;
  /**
   * Also reachable as dealerBadgeView.
   */
  public final ImageView vipBadgeRing;
  public final MagicTextView valueText;
  public final FrameLayout frameTwo;
  public final MagicTextView labelOne;
  public final MagicTextView labelTwo;
  public final CircularImageView avatarFive;
  public final ImageView iconSix;
  public final MagicTextView labelThree;
  public final ImageView dialogPlaceholder;
  /**
   * Holds an ImageView, not a flag; any state it carries has to be read from the view itself.
   */
  public final ImageView isRoundRunning;
  public final ImageView iconNine;
  /**
   * Typed as plain View, unlike the image fields around it, so image-specific calls on it need a
   * cast.
   */
  public final View imagechate;
  public final ImageView iconTen;
  public final FrameLayout playerOneBidView;
  /**
   * A different field from gameRoot further down, which is a FrameLayout. The two names point at
   * separate arguments and need not be the same view.
   */
  public final RelativeLayout gameRootLayout;
  public final FrameLayout coinLayer;
  /**
   * slotImage0 to slotImage51 are 52 separate fields, not an array. Code that walks them in order
   * has to name each field or build its own list.
   */
  public final ImageView slotImage0;
  public final ImageView slotImage1;
  public final ImageView slotImage2;
  public final ImageView slotImage3;
  public final ImageView slotImage4;
  public final ImageView slotImage5;
  public final ImageView slotImage6;
  public final ImageView slotImage7;
  public final ImageView slotImage8;
  public final ImageView slotImage9;
  public final ImageView slotImage10;
  public final ImageView slotImage11;
  public final ImageView slotImage12;
  public final ImageView slotImage13;
  public final ImageView slotImage14;
  public final ImageView slotImage15;
  public final ImageView slotImage16;
  public final ImageView slotImage17;
  public final ImageView slotImage18;
  public final ImageView slotImage19;
  public final ImageView slotImage20;
  public final ImageView slotImage21;
  public final ImageView slotImage22;
  public final ImageView slotImage23;
  public final ImageView slotImage24;
  public final ImageView slotImage25;
  public final ImageView slotImage26;
  public final ImageView slotImage27;
  public final ImageView slotImage28;
  public final ImageView slotImage29;
  public final ImageView slotImage30;
  public final ImageView slotImage31;
  public final ImageView slotImage32;
  public final ImageView slotImage33;
  public final ImageView slotImage34;
  public final ImageView slotImage35;
  public final ImageView slotImage36;
  public final ImageView slotImage37;
  public final ImageView slotImage38;
  public final ImageView slotImage39;
  public final ImageView slotImage40;
  public final ImageView slotImage41;
  public final ImageView slotImage42;
  public final ImageView slotImage43;
  public final ImageView slotImage44;
  public final ImageView slotImage45;
  public final ImageView slotImage46;
  public final ImageView slotImage47;
  public final ImageView slotImage48;
  public final ImageView slotImage49;
  public final ImageView slotImage50;
  public final ImageView slotImage51;
  public final FrameLayout frameFive;
  /**
   * badgeOne, badgeTwo, backgroundImage and badgeFour are typed AppCompatImageView rather than
   * ImageView. Their arguments must be of that class or a subclass.
   */
  public final AppCompatImageView badgeOne;
  public final AppCompatImageView badgeTwo;
  /**
   * A separate field from tableImage; the two are filled in different ways, this one by argument
   * and tableImage by lookup.
   */
  public final AppCompatImageView backgroundImage;
  public final ImageView iconEleven;
  public final ImageView imageviewEmoji;
  public final AppCompatImageView badgeFour;
  public final ImageView iconThirteen;
  public final FrameLayout frameSix;
  public final ImageView iconFourteen;
  public final ImageView iconFifteen;
  public final ImageView leftEmoji;
  /**
   * Like playerOneBidView, playerThreeBidView and playerFourBidView, a FrameLayout filled from its
   * own argument.
   */
  public final FrameLayout playerTwoBidView;
  public final ImageView iconSeventeen;
  public final ImageView iconEighteen;
  public final ImageView leftBadgeImage;
  public final ImageView leftBadgeHolder;
  public final MagicTextView textOne;
  public final LinearLayout rowOne;
  public final MagicTextView textTwo;
  public final MagicTextView textThree;
  public final CircularImageView leftUserImage;
  public final ImageView iconTwentyOne;
  public final MagicTextView textFour;
  public final ImageView topAvatar;
  public final ImageView rightAvatar;
  public final LinearLayout rowTwo;
  public final MagicTextView textFive;
  /**
   * A FrameLayout, unlike gameRootLayout above; the two fields come from separate arguments.
   */
  public final FrameLayout gameRoot;

  /**
   * Second names for views held above (the bottom seat's emoji and its background, the bottom
   * seat's badge ring and badge), as the activity reads them in other places; tableImage is the
   * bought table's own view, above the theme's backgroundImage and below the cards.
   */
  public final ImageView bottomEmoji;

  /**
   * Set from the emojiBackground argument, not from its own parameter.
   */
  public final CircularImageView bottomEmojiLayout;

  /**
   * Not a constructor parameter. It is found under the root view by id, so it is null when the
   * inflated layout has no view with that id.
   */
  public final AppCompatImageView tableImage;

  /**
   * Set from the vipBadgeRing argument.
   */
  public final ImageView dealerBadgeView;

  /**
   * Set from the vipBadgeAvatar argument.
   */
  public final ImageView avatarBadgeView;
  public final FrameLayout frameNine;
  public final MagicTextView textSix;
  public final FrameLayout frameTen;
  public final MagicTextView textSeven;
  public final MagicTextView textEight;
  public final MagicTextView textNine;
  public final MagicTextView textTen;
  public final MagicTextView textEleven;
  public final MagicTextView textTwelve;
  public final FrameLayout frameEleven;
  public final ImageView iconTwentyFour;
  public final ImageView rightEmoji;
  public final FrameLayout playerThreeBidView;
  public final ImageView iconTwentySix;
  public final ImageView iconTwentySeven;
  public final ImageView rightBadgeImage;
  public final ImageView rightBadgeHolder;
  public final MagicTextView textThirteen;
  public final LinearLayout rowThree;
  public final MagicTextView textFourteen;
  public final MagicTextView textFifteen;
  public final CircularImageView rightUserImage;
  public final ImageView iconThirty;
  public final ImageView winAnimViewsOne;
  public final ImageView winAnimViewsTwo;
  public final LinearLayout rowFour;
  public final MagicTextView textSixteen;
  public final LinearLayout rowFive;
  public final LinearLayout rowSix;
  public final LinearLayout rowSeven;
  public final ImageView iconThirtyThree;
  public final ImageView iconThirtyFour;
  public final ImageView iconThirtyFive;
  public final ImageView iconThirtySix;
  public final ImageView iconThirtySeven;
  public final ImageView iconThirtyEight;
  public final ImageView iconThirtyNine;
  public final ImageView iconForty;
  public final ImageView iconFortyOne;
  public final ImageView iconFortyTwo;
  public final ImageView iconFortyThree;
  public final LinearLayout rowEight;
  public final ImageView iconFortyFour;
  public final LinearLayout rowNine;
  public final FrameLayout frameThirteen;
  public final MagicTextView textSeventeen;
  public final ImageView iconFortyFive;
  public final FrameLayout frameFourteen;
  public final ImageView iconFortySix;
  public final MagicTextView textEighteen;
  public final MagicTextView textNineteen;
  public final MagicTextView textTwenty;
  public final ImageView iconFortySeven;
  public final ImageView iconFortyEight;
  public final ImageView chipsIconTop;
  public final LinearLayout rowTen;
  public final ImageView iconFifty;
  public final ImageView iconFiftyOne;
  public final ImageView topBadgeImage;
  public final ImageView topBadgeHolder;
  public final MagicTextView textTwentyOne;
  public final LinearLayout rowEleven;
  public final FrameLayout playerFourBidView;
  public final MagicTextView textTwentyTwo;
  public final MagicTextView textTwentyThree;
  public final CircularImageView topUserImage;
  public final ImageView iconFiftyFour;
  public final ImageView playerFourWinView;
  public final ImageView playerFourCardView;
  public final LinearLayout rowTwelve;
  public final MagicTextView textTwentyFour;
  /**
   * The only field typed TypeWriterTextView; its argument must be of that class.
   */
  public final TypeWriterTextView typewriterText;
  public final MagicTextView textTwentyFive;
  /**
   * The last of the views passed in; it must be the last constructor argument.
   */
  public final MagicTextView textTwentySix;

  /**
   * Arguments are bound by position, and many share a type such as ImageView or MagicTextView. A
   * subclass that shifts or swaps two of them still compiles, but binds the wrong views. Any field
   * added or removed here has to be matched in the subclass's super call. The root has to be fully
   * inflated before this runs, because the tableImage lookup searches its children.
   */
  protected GameBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout leftPanel, RelativeLayout rightPanel, MagicTextView titleText,
      MagicTextView subtitleText, CircularImageView emojiBackground, CircularImageView leftEmojiLayout,
      CircularImageView rightEmojiLayout, CircularImageView chipsLabelTop, MagicTextView nameText,
      FrameLayout topFrame, LinearLayout middleRow, FrameLayout bidFrameView, ImageView dealerFrameView,
      ImageView emojiView, ImageView iconThree, ImageView vipBadgeAvatar, ImageView vipBadgeRing,
      MagicTextView valueText, FrameLayout frameTwo, MagicTextView labelOne, MagicTextView labelTwo,
      CircularImageView avatarFive, ImageView iconSix, MagicTextView labelThree, ImageView dialogPlaceholder,
      ImageView isRoundRunning, ImageView iconNine, View imagechate, ImageView iconTen,
      FrameLayout playerOneBidView, RelativeLayout gameRootLayout, FrameLayout coinLayer,
      ImageView slotImage0, ImageView slotImage1, ImageView slotImage2, ImageView slotImage3,
      ImageView slotImage4, ImageView slotImage5, ImageView slotImage6, ImageView slotImage7,
      ImageView slotImage8, ImageView slotImage9, ImageView slotImage10, ImageView slotImage11,
      ImageView slotImage12, ImageView slotImage13, ImageView slotImage14, ImageView slotImage15,
      ImageView slotImage16, ImageView slotImage17, ImageView slotImage18, ImageView slotImage19,
      ImageView slotImage20, ImageView slotImage21, ImageView slotImage22, ImageView slotImage23,
      ImageView slotImage24, ImageView slotImage25, ImageView slotImage26, ImageView slotImage27,
      ImageView slotImage28, ImageView slotImage29, ImageView slotImage30, ImageView slotImage31,
      ImageView slotImage32, ImageView slotImage33, ImageView slotImage34, ImageView slotImage35,
      ImageView slotImage36, ImageView slotImage37, ImageView slotImage38, ImageView slotImage39,
      ImageView slotImage40, ImageView slotImage41, ImageView slotImage42, ImageView slotImage43,
      ImageView slotImage44, ImageView slotImage45, ImageView slotImage46, ImageView slotImage47,
      ImageView slotImage48, ImageView slotImage49, ImageView slotImage50, ImageView slotImage51,
      FrameLayout frameFive, AppCompatImageView badgeOne, AppCompatImageView badgeTwo,
      AppCompatImageView backgroundImage, ImageView iconEleven, ImageView imageviewEmoji,
      AppCompatImageView badgeFour, ImageView iconThirteen, FrameLayout frameSix,
      ImageView iconFourteen, ImageView iconFifteen, ImageView leftEmoji, FrameLayout playerTwoBidView,
      ImageView iconSeventeen, ImageView iconEighteen, ImageView leftBadgeImage, ImageView leftBadgeHolder,
      MagicTextView textOne, LinearLayout rowOne, MagicTextView textTwo, MagicTextView textThree,
      CircularImageView leftUserImage, ImageView iconTwentyOne, MagicTextView textFour,
      ImageView topAvatar, ImageView rightAvatar, LinearLayout rowTwo,
      MagicTextView textFive, FrameLayout gameRoot, FrameLayout frameNine, MagicTextView textSix,
      FrameLayout frameTen, MagicTextView textSeven, MagicTextView textEight, MagicTextView textNine,
      MagicTextView textTen, MagicTextView textEleven, MagicTextView textTwelve,
      FrameLayout frameEleven, ImageView iconTwentyFour, ImageView rightEmoji,
      FrameLayout playerThreeBidView, ImageView iconTwentySix, ImageView iconTwentySeven,
      ImageView rightBadgeImage, ImageView rightBadgeHolder, MagicTextView textThirteen,
      LinearLayout rowThree, MagicTextView textFourteen, MagicTextView textFifteen,
      CircularImageView rightUserImage, ImageView iconThirty, ImageView winAnimViewsOne,
      ImageView winAnimViewsTwo, LinearLayout rowFour, MagicTextView textSixteen, LinearLayout rowFive,
      LinearLayout rowSix, LinearLayout rowSeven, ImageView iconThirtyThree,
      ImageView iconThirtyFour, ImageView iconThirtyFive, ImageView iconThirtySix,
      ImageView iconThirtySeven, ImageView iconThirtyEight, ImageView iconThirtyNine,
      ImageView iconForty, ImageView iconFortyOne, ImageView iconFortyTwo,
      ImageView iconFortyThree, LinearLayout rowEight, ImageView iconFortyFour, LinearLayout rowNine,
      FrameLayout frameThirteen, MagicTextView textSeventeen, ImageView iconFortyFive,
      FrameLayout frameFourteen, ImageView iconFortySix, MagicTextView textEighteen,
      MagicTextView textNineteen, MagicTextView textTwenty, ImageView iconFortySeven,
      ImageView iconFortyEight, ImageView chipsIconTop, LinearLayout rowTen, ImageView iconFifty,
      ImageView iconFiftyOne, ImageView topBadgeImage, ImageView topBadgeHolder,
      MagicTextView textTwentyOne, LinearLayout rowEleven, FrameLayout playerFourBidView,
      MagicTextView textTwentyTwo, MagicTextView textTwentyThree, CircularImageView topUserImage,
      ImageView iconFiftyFour, ImageView playerFourWinView, ImageView playerFourCardView,
      LinearLayout rowTwelve, MagicTextView textTwentyFour, TypeWriterTextView typewriterText,
      MagicTextView textTwentyFive, MagicTextView textTwentySix) {
    // The base class receives the binding component, root and local field count before any field
    // is set. Fields read during that call would still be null.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emojiBackground = emojiBackground;
    this.leftEmojiLayout = leftEmojiLayout;
    this.rightEmojiLayout = rightEmojiLayout;
    this.chipsLabelTop = chipsLabelTop;
    this.nameText = nameText;
    this.topFrame = topFrame;
    this.middleRow = middleRow;
    this.bidFrameView = bidFrameView;
    this.dealerFrameView = dealerFrameView;
    this.emojiView = emojiView;
    this.iconThree = iconThree;
    this.vipBadgeAvatar = vipBadgeAvatar;
    this.vipBadgeRing = vipBadgeRing;
    this.valueText = valueText;
    this.frameTwo = frameTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.avatarFive = avatarFive;
    this.iconSix = iconSix;
    this.labelThree = labelThree;
    this.dialogPlaceholder = dialogPlaceholder;
    this.isRoundRunning = isRoundRunning;
    this.iconNine = iconNine;
    this.imagechate = imagechate;
    this.iconTen = iconTen;
    this.playerOneBidView = playerOneBidView;
    this.gameRootLayout = gameRootLayout;
    this.coinLayer = coinLayer;
    this.slotImage0 = slotImage0;
    this.slotImage1 = slotImage1;
    this.slotImage2 = slotImage2;
    this.slotImage3 = slotImage3;
    this.slotImage4 = slotImage4;
    this.slotImage5 = slotImage5;
    this.slotImage6 = slotImage6;
    this.slotImage7 = slotImage7;
    this.slotImage8 = slotImage8;
    this.slotImage9 = slotImage9;
    this.slotImage10 = slotImage10;
    this.slotImage11 = slotImage11;
    this.slotImage12 = slotImage12;
    this.slotImage13 = slotImage13;
    this.slotImage14 = slotImage14;
    this.slotImage15 = slotImage15;
    this.slotImage16 = slotImage16;
    this.slotImage17 = slotImage17;
    this.slotImage18 = slotImage18;
    this.slotImage19 = slotImage19;
    this.slotImage20 = slotImage20;
    this.slotImage21 = slotImage21;
    this.slotImage22 = slotImage22;
    this.slotImage23 = slotImage23;
    this.slotImage24 = slotImage24;
    this.slotImage25 = slotImage25;
    this.slotImage26 = slotImage26;
    this.slotImage27 = slotImage27;
    this.slotImage28 = slotImage28;
    this.slotImage29 = slotImage29;
    this.slotImage30 = slotImage30;
    this.slotImage31 = slotImage31;
    this.slotImage32 = slotImage32;
    this.slotImage33 = slotImage33;
    this.slotImage34 = slotImage34;
    this.slotImage35 = slotImage35;
    this.slotImage36 = slotImage36;
    this.slotImage37 = slotImage37;
    this.slotImage38 = slotImage38;
    this.slotImage39 = slotImage39;
    this.slotImage40 = slotImage40;
    this.slotImage41 = slotImage41;
    this.slotImage42 = slotImage42;
    this.slotImage43 = slotImage43;
    this.slotImage44 = slotImage44;
    this.slotImage45 = slotImage45;
    this.slotImage46 = slotImage46;
    this.slotImage47 = slotImage47;
    this.slotImage48 = slotImage48;
    this.slotImage49 = slotImage49;
    this.slotImage50 = slotImage50;
    this.slotImage51 = slotImage51;
    this.frameFive = frameFive;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.backgroundImage = backgroundImage;
    this.iconEleven = iconEleven;
    this.imageviewEmoji = imageviewEmoji;
    this.badgeFour = badgeFour;
    this.iconThirteen = iconThirteen;
    this.frameSix = frameSix;
    this.iconFourteen = iconFourteen;
    this.iconFifteen = iconFifteen;
    this.leftEmoji = leftEmoji;
    this.playerTwoBidView = playerTwoBidView;
    this.iconSeventeen = iconSeventeen;
    this.iconEighteen = iconEighteen;
    this.leftBadgeImage = leftBadgeImage;
    this.leftBadgeHolder = leftBadgeHolder;
    this.textOne = textOne;
    this.rowOne = rowOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.leftUserImage = leftUserImage;
    this.iconTwentyOne = iconTwentyOne;
    this.textFour = textFour;
    this.topAvatar = topAvatar;
    this.rightAvatar = rightAvatar;
    this.rowTwo = rowTwo;
    this.textFive = textFive;
    this.gameRoot = gameRoot;
    this.frameNine = frameNine;
    this.textSix = textSix;
    this.frameTen = frameTen;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.frameEleven = frameEleven;
    this.iconTwentyFour = iconTwentyFour;
    this.rightEmoji = rightEmoji;
    this.playerThreeBidView = playerThreeBidView;
    this.iconTwentySix = iconTwentySix;
    this.iconTwentySeven = iconTwentySeven;
    this.rightBadgeImage = rightBadgeImage;
    this.rightBadgeHolder = rightBadgeHolder;
    this.textThirteen = textThirteen;
    this.rowThree = rowThree;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.rightUserImage = rightUserImage;
    this.iconThirty = iconThirty;
    this.winAnimViewsOne = winAnimViewsOne;
    this.winAnimViewsTwo = winAnimViewsTwo;
    this.rowFour = rowFour;
    this.textSixteen = textSixteen;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.iconThirtyThree = iconThirtyThree;
    this.iconThirtyFour = iconThirtyFour;
    this.iconThirtyFive = iconThirtyFive;
    this.iconThirtySix = iconThirtySix;
    this.iconThirtySeven = iconThirtySeven;
    this.iconThirtyEight = iconThirtyEight;
    this.iconThirtyNine = iconThirtyNine;
    this.iconForty = iconForty;
    this.iconFortyOne = iconFortyOne;
    this.iconFortyTwo = iconFortyTwo;
    this.iconFortyThree = iconFortyThree;
    this.rowEight = rowEight;
    this.iconFortyFour = iconFortyFour;
    this.rowNine = rowNine;
    this.frameThirteen = frameThirteen;
    this.textSeventeen = textSeventeen;
    this.iconFortyFive = iconFortyFive;
    this.frameFourteen = frameFourteen;
    this.iconFortySix = iconFortySix;
    this.textEighteen = textEighteen;
    this.textNineteen = textNineteen;
    this.textTwenty = textTwenty;
    this.iconFortySeven = iconFortySeven;
    this.iconFortyEight = iconFortyEight;
    this.chipsIconTop = chipsIconTop;
    this.rowTen = rowTen;
    this.iconFifty = iconFifty;
    this.iconFiftyOne = iconFiftyOne;
    this.topBadgeImage = topBadgeImage;
    this.topBadgeHolder = topBadgeHolder;
    this.textTwentyOne = textTwentyOne;
    this.rowEleven = rowEleven;
    this.playerFourBidView = playerFourBidView;
    this.textTwentyTwo = textTwentyTwo;
    this.textTwentyThree = textTwentyThree;
    this.topUserImage = topUserImage;
    this.iconFiftyFour = iconFiftyFour;
    this.playerFourWinView = playerFourWinView;
    this.playerFourCardView = playerFourCardView;
    this.rowTwelve = rowTwelve;
    this.textTwentyFour = textTwentyFour;
    this.typewriterText = typewriterText;
    this.textTwentyFive = textTwentyFive;
    this.textTwentySix = textTwentySix;
    // These four come from the constructor's parameters, not from the fields, so their place in
    // the order does not matter; each equals the field of the same argument.
    this.bottomEmoji = emojiView;
    this.bottomEmojiLayout = emojiBackground;
    // findViewById is generic, so the result is cast to AppCompatImageView on assignment. A view
    // with this id of another class fails here with ClassCastException.
    this.tableImage = _root.findViewById(com.welritia.SpadesOffline.R.id.tableImage);
    this.dealerBadgeView = vipBadgeRing;
    this.avatarBadgeView = vipBadgeAvatar;
  }

  /**
   * Each subclass defines how the UiStrings presenter is held and applied to the views above.
   */
  public abstract void setPresenter(UiStrings presenter);
}
