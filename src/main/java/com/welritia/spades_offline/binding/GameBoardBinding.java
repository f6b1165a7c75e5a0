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
 * Abstract binding for the game board layout: it holds one final reference per view and leaves
 * bindings and the presenter variable to a concrete subclass.
 */
public abstract class GameBoardBinding extends ViewDataBinding {
  public final RelativeLayout leftPanel;
  public final RelativeLayout rightPanel;
  public final MagicTextView titleText;
  public final MagicTextView subtitleText;
  public final CircularImageView avatarOne;
  public final CircularImageView avatarTwo;
  public final CircularImageView avatarThree;
  public final CircularImageView avatarFour;
  public final MagicTextView nameText;
  public final FrameLayout topFrame;
  public final LinearLayout middleRow;
  public final FrameLayout bottomFrame;
  public final ImageView iconOne;
  public final ImageView iconTwo;
  public final ImageView iconThree;
  public final ImageView iconFour;
  public final ImageView iconFive;
  public final MagicTextView valueText;
  public final FrameLayout frameTwo;
  public final MagicTextView labelOne;
  public final MagicTextView labelTwo;
  public final CircularImageView avatarFive;
  public final ImageView iconSix;
  public final MagicTextView labelThree;
  public final ImageView iconSeven;
  public final ImageView iconEight;
  public final ImageView iconNine;
  public final View dividerView;
  public final ImageView iconTen;
  public final FrameLayout frameThree;
  public final RelativeLayout panelRight;
  public final FrameLayout frameFour;
  /**
   * The 52 slot images run from slotImage0 to slotImage51 with no gap; code that walks them by
   * number must stay within 0 to 51.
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
  public final AppCompatImageView badgeOne;
  public final AppCompatImageView badgeTwo;
  public final AppCompatImageView badgeThree;
  public final ImageView iconEleven;
  public final ImageView iconTwelve;
  public final AppCompatImageView badgeFour;
  public final ImageView iconThirteen;
  public final FrameLayout frameSix;
  public final ImageView iconFourteen;
  public final ImageView iconFifteen;
  public final ImageView iconSixteen;
  public final FrameLayout frameSeven;
  public final ImageView iconSeventeen;
  public final ImageView iconEighteen;
  public final ImageView iconNineteen;
  public final ImageView iconTwenty;
  public final MagicTextView textOne;
  public final LinearLayout rowOne;
  public final MagicTextView textTwo;
  public final MagicTextView textThree;
  public final CircularImageView avatarSix;
  public final ImageView iconTwentyOne;
  public final MagicTextView textFour;
  public final ImageView iconTwentyTwo;
  public final ImageView iconTwentyThree;
  public final LinearLayout rowTwo;
  public final MagicTextView textFive;
  public final FrameLayout frameEight;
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
  public final ImageView iconTwentyFive;
  public final FrameLayout frameTwelve;
  public final ImageView iconTwentySix;
  public final ImageView iconTwentySeven;
  public final ImageView iconTwentyEight;
  public final ImageView iconTwentyNine;
  public final MagicTextView textThirteen;
  public final LinearLayout rowThree;
  public final MagicTextView textFourteen;
  public final MagicTextView textFifteen;
  public final CircularImageView avatarSeven;
  public final ImageView iconThirty;
  public final ImageView iconThirtyOne;
  public final ImageView iconThirtyTwo;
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
  public final ImageView iconFortyNine;
  public final LinearLayout rowTen;
  public final ImageView iconFifty;
  public final ImageView iconFiftyOne;
  public final ImageView iconFiftyTwo;
  public final ImageView iconFiftyThree;
  public final MagicTextView textTwentyOne;
  public final LinearLayout rowEleven;
  public final FrameLayout frameFifteen;
  public final MagicTextView textTwentyTwo;
  public final MagicTextView textTwentyThree;
  public final CircularImageView avatarEight;
  public final ImageView iconFiftyFour;
  public final ImageView iconFiftyFive;
  public final ImageView iconFiftySix;
  public final LinearLayout rowTwelve;
  public final MagicTextView textTwentyFour;
  public final TypeWriterTextView typewriterText;
  public final MagicTextView textTwentyFive;
  public final MagicTextView textTwentySix;

  /**
   * Parameters come in a fixed order that must match the field order below; a subclass passes
   * views by position, so adding, dropping or reordering a view means changing the parameter list,
   * every assignment and each subclass call together.
   */
  protected GameBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout leftPanel, RelativeLayout rightPanel, MagicTextView titleText,
      MagicTextView subtitleText, CircularImageView avatarOne, CircularImageView avatarTwo,
      CircularImageView avatarThree, CircularImageView avatarFour, MagicTextView nameText,
      FrameLayout topFrame, LinearLayout middleRow, FrameLayout bottomFrame, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
      MagicTextView valueText, FrameLayout frameTwo, MagicTextView labelOne, MagicTextView labelTwo,
      CircularImageView avatarFive, ImageView iconSix, MagicTextView labelThree, ImageView iconSeven,
      ImageView iconEight, ImageView iconNine, View dividerView, ImageView iconTen,
      FrameLayout frameThree, RelativeLayout panelRight, FrameLayout frameFour,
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
      AppCompatImageView badgeThree, ImageView iconEleven, ImageView iconTwelve,
      AppCompatImageView badgeFour, ImageView iconThirteen, FrameLayout frameSix,
      ImageView iconFourteen, ImageView iconFifteen, ImageView iconSixteen, FrameLayout frameSeven,
      ImageView iconSeventeen, ImageView iconEighteen, ImageView iconNineteen, ImageView iconTwenty,
      MagicTextView textOne, LinearLayout rowOne, MagicTextView textTwo, MagicTextView textThree,
      CircularImageView avatarSix, ImageView iconTwentyOne, MagicTextView textFour,
      ImageView iconTwentyTwo, ImageView iconTwentyThree, LinearLayout rowTwo,
      MagicTextView textFive, FrameLayout frameEight, FrameLayout frameNine, MagicTextView textSix,
      FrameLayout frameTen, MagicTextView textSeven, MagicTextView textEight, MagicTextView textNine,
      MagicTextView textTen, MagicTextView textEleven, MagicTextView textTwelve,
      FrameLayout frameEleven, ImageView iconTwentyFour, ImageView iconTwentyFive,
      FrameLayout frameTwelve, ImageView iconTwentySix, ImageView iconTwentySeven,
      ImageView iconTwentyEight, ImageView iconTwentyNine, MagicTextView textThirteen,
      LinearLayout rowThree, MagicTextView textFourteen, MagicTextView textFifteen,
      CircularImageView avatarSeven, ImageView iconThirty, ImageView iconThirtyOne,
      ImageView iconThirtyTwo, LinearLayout rowFour, MagicTextView textSixteen, LinearLayout rowFive,
      LinearLayout rowSix, LinearLayout rowSeven, ImageView iconThirtyThree,
      ImageView iconThirtyFour, ImageView iconThirtyFive, ImageView iconThirtySix,
      ImageView iconThirtySeven, ImageView iconThirtyEight, ImageView iconThirtyNine,
      ImageView iconForty, ImageView iconFortyOne, ImageView iconFortyTwo,
      ImageView iconFortyThree, LinearLayout rowEight, ImageView iconFortyFour, LinearLayout rowNine,
      FrameLayout frameThirteen, MagicTextView textSeventeen, ImageView iconFortyFive,
      FrameLayout frameFourteen, ImageView iconFortySix, MagicTextView textEighteen,
      MagicTextView textNineteen, MagicTextView textTwenty, ImageView iconFortySeven,
      ImageView iconFortyEight, ImageView iconFortyNine, LinearLayout rowTen, ImageView iconFifty,
      ImageView iconFiftyOne, ImageView iconFiftyTwo, ImageView iconFiftyThree,
      MagicTextView textTwentyOne, LinearLayout rowEleven, FrameLayout frameFifteen,
      MagicTextView textTwentyTwo, MagicTextView textTwentyThree, CircularImageView avatarEight,
      ImageView iconFiftyFour, ImageView iconFiftyFive, ImageView iconFiftySix,
      LinearLayout rowTwelve, MagicTextView textTwentyFour, TypeWriterTextView typewriterText,
      MagicTextView textTwentyFive, MagicTextView textTwentySix) {
    // The base constructor has to run first, before any field is assigned, as Java requires;
    // _localFieldCount tells it how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.avatarFour = avatarFour;
    this.nameText = nameText;
    this.topFrame = topFrame;
    this.middleRow = middleRow;
    this.bottomFrame = bottomFrame;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.valueText = valueText;
    this.frameTwo = frameTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.avatarFive = avatarFive;
    this.iconSix = iconSix;
    this.labelThree = labelThree;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.dividerView = dividerView;
    this.iconTen = iconTen;
    this.frameThree = frameThree;
    this.panelRight = panelRight;
    this.frameFour = frameFour;
    // The slot images are assigned in index order, so slotImageN always holds the Nth view
    // argument of the slot run.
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
    this.badgeThree = badgeThree;
    this.iconEleven = iconEleven;
    this.iconTwelve = iconTwelve;
    this.badgeFour = badgeFour;
    this.iconThirteen = iconThirteen;
    this.frameSix = frameSix;
    this.iconFourteen = iconFourteen;
    this.iconFifteen = iconFifteen;
    this.iconSixteen = iconSixteen;
    this.frameSeven = frameSeven;
    this.iconSeventeen = iconSeventeen;
    this.iconEighteen = iconEighteen;
    this.iconNineteen = iconNineteen;
    this.iconTwenty = iconTwenty;
    this.textOne = textOne;
    this.rowOne = rowOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.avatarSix = avatarSix;
    this.iconTwentyOne = iconTwentyOne;
    this.textFour = textFour;
    this.iconTwentyTwo = iconTwentyTwo;
    this.iconTwentyThree = iconTwentyThree;
    this.rowTwo = rowTwo;
    this.textFive = textFive;
    this.frameEight = frameEight;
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
    this.iconTwentyFive = iconTwentyFive;
    this.frameTwelve = frameTwelve;
    this.iconTwentySix = iconTwentySix;
    this.iconTwentySeven = iconTwentySeven;
    this.iconTwentyEight = iconTwentyEight;
    this.iconTwentyNine = iconTwentyNine;
    this.textThirteen = textThirteen;
    this.rowThree = rowThree;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.avatarSeven = avatarSeven;
    this.iconThirty = iconThirty;
    this.iconThirtyOne = iconThirtyOne;
    this.iconThirtyTwo = iconThirtyTwo;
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
    this.iconFortyNine = iconFortyNine;
    this.rowTen = rowTen;
    this.iconFifty = iconFifty;
    this.iconFiftyOne = iconFiftyOne;
    this.iconFiftyTwo = iconFiftyTwo;
    this.iconFiftyThree = iconFiftyThree;
    this.textTwentyOne = textTwentyOne;
    this.rowEleven = rowEleven;
    this.frameFifteen = frameFifteen;
    this.textTwentyTwo = textTwentyTwo;
    this.textTwentyThree = textTwentyThree;
    this.avatarEight = avatarEight;
    this.iconFiftyFour = iconFiftyFour;
    this.iconFiftyFive = iconFiftyFive;
    this.iconFiftySix = iconFiftySix;
    this.rowTwelve = rowTwelve;
    this.textTwentyFour = textTwentyFour;
    this.typewriterText = typewriterText;
    this.textTwentyFive = textTwentyFive;
    this.textTwentySix = textTwentySix;
  }

  /**
   * Each concrete subclass decides how this presenter reaches the views, usually by marking its
   * bindings dirty so they run again.
   */
  public abstract void setPresenter(UiStrings presenter);
}
