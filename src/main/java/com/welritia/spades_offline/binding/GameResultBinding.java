/*
 * Abstract binding for a result layout with four player slots, each built from an avatar, a badge,
 * a name and a value view, plus header texts, icons, a close button and a confetti view. A
 * subclass resolves the views and passes them to the constructor. It also implements the two
 * abstract setters, which receive the profile strings and the result listener for the protected
 * fields. Callers read the public views directly and supply data only through those setters.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.GameResultScreen;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class GameResultBinding extends ViewDataBinding {
    /**
     * The constructor takes each slot's avatar, badge, name and value in sequence, from One
     * through Four, so fields with the same suffix are passed together.
     */
    public final CircularImageView avatarFour;
    public final CircularImageView avatarOne;
    public final CircularImageView avatarThree;
    public final CircularImageView avatarTwo;
    public final ImageView backgroundImage;
    public final ImageView badgeFour;
    public final ImageView badgeOne;
    public final ImageView badgeThree;
    public final ImageView badgeTwo;
    public final ImageButton closeButton;
    /**
     * Confetti surface from the Konfetti library; this class only holds the reference, so starting
     * any particle emission is up to the code that owns the binding.
     */
    public final KonfettiView confettiView;
    public final ImageView iconEight;
    public final ImageView iconFive;
    public final ImageView iconLeft;
    public final ImageView iconNine;
    public final ImageView iconRight;
    public final ImageView iconSeven;
    public final ImageView iconSix;
    public final ConstraintLayout headerLayout;
    public final MagicTextView labelFour;
    public final MagicTextView labelOne;
    public final MagicTextView labelThree;
    public final MagicTextView labelTwo;
    public final MagicTextView nameFour;
    public final MagicTextView nameOne;
    public final MagicTextView nameThree;
    public final MagicTextView nameTwo;
    public final FrameLayout progressFrame;
    public final MagicTextView scoreText;
    public final MagicTextView subtitleText;
    public final MagicTextView titleText;
    public final MagicTextView valueFour;
    public final MagicTextView valueOne;
    public final MagicTextView valueThree;
    public final MagicTextView valueTwo;

    /**
     * The parameter order differs from the field declaration order, so a subclass must match this
     * signature argument by argument rather than follow the field list. The superclass receives
     * the binding component, root view and observed-field count n.
     */
    protected GameResultBinding(final Object obj, final View view, final int n, final ImageView backgroundImage, final MagicTextView titleText, final MagicTextView subtitleText, final FrameLayout progressFrame, final MagicTextView scoreText, final ImageView iconLeft, final ImageView iconRight, final ConstraintLayout headerLayout, final CircularImageView avatarOne, final ImageView badgeOne, final MagicTextView nameOne, final MagicTextView valueOne, final CircularImageView avatarTwo, final ImageView badgeTwo, final MagicTextView nameTwo, final MagicTextView valueTwo, final CircularImageView avatarThree, final ImageView badgeThree, final MagicTextView nameThree, final MagicTextView valueThree, final CircularImageView avatarFour, final ImageView badgeFour, final MagicTextView nameFour, final MagicTextView valueFour, final ImageView iconFive, final ImageView iconSix, final ImageView iconSeven, final ImageView iconEight, final MagicTextView labelOne, final MagicTextView labelTwo, final ImageView iconNine, final MagicTextView labelThree, final MagicTextView labelFour, final ImageButton closeButton, final KonfettiView confettiView) {
        super(obj,view,n);
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressFrame = progressFrame;
        this.scoreText = scoreText;
        this.iconLeft = iconLeft;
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
        this.avatarThree = avatarThree;
        this.badgeThree = badgeThree;
        this.nameThree = nameThree;
        this.valueThree = valueThree;
        this.avatarFour = avatarFour;
        this.badgeFour = badgeFour;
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
        this.confettiView = confettiView;
    }

    /**
     * Strings object for the subclass to bind from; it starts null until a subclass assigns it.
     */
    protected UiStrings profileInfo;
    /**
     * Listener held for the subclass to call; it starts null, so any code reading it must allow
     * for a missing listener.
     */
    protected GameResultScreen.ResultListener resultListener;

    /**
     * Declared abstract so each subclass decides how the new strings are stored, which dirty bits
     * are marked and which views are refreshed.
     */
    public abstract void setProfileInfo(UiStrings uiStrings);

    /**
     * Supplies the result callback; as with setProfileInfo, the subclass controls how the change
     * is recorded and rebound.
     */
    public abstract void setResultListener(GameResultScreen.ResultListener resultListener);

}
