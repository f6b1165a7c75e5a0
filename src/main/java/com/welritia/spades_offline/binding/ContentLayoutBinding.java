/*
 * Abstract data-binding class for a layout with 35 views. It holds a final reference to each view
 * and a protected, bindable UiStrings view model. A subclass passes the views in through the
 * constructor and implements bindViewModel. Apart from storing these references, no logic lives
 * here.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.TypeWriterTextView;
import com.welritia.spades_offline.util.UiStrings;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final ImageView topImage;

    /**
     * A ConstraintLayout Group draws nothing itself. It sets the visibility of all the views it
     * references together.
     */
    @NonNull
    public final Group infoGroup;

    @NonNull
    public final MagicTextView titleText;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final MagicTextView subtitleText;

    @NonNull
    public final MagicTextView footerText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView frameImage;

    /**
     * Typed as AppCompatImageView, unlike the other image fields, so AppCompat methods can be
     * called on it without a cast.
     */
    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final MagicTextView contentText;

    @NonNull
    public final ImageView shadowImage;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final ImageView starImage;

    @NonNull
    public final ImageView crownImage;

    @NonNull
    public final ImageView rankImage;

    @NonNull
    public final MagicTextView scoreText;

    @NonNull
    public final ImageView coinImage;

    @NonNull
    public final ImageView gemImage;

    @NonNull
    public final TypeWriterTextView typewriterText;

    @NonNull
    public final MagicTextView nameText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final CircularImageView circularAvatar;

    @NonNull
    public final MagicTextView levelText;

    @NonNull
    public final MagicTextView firstLabel;

    @NonNull
    public final MagicTextView secondLabel;

    @NonNull
    public final MagicTextView thirdLabel;

    @Bindable
    protected UiStrings viewModel;

    /**
     * The view parameters come in the same order as the fields. Many neighbouring slots share a
     * type, such as the run of ImageView arguments, so passing two of them swapped still compiles
     * but binds the wrong view.
     */
    protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout topLayout,
                                   ImageView topImage,
                                   Group infoGroup,
                                   MagicTextView titleText,
                                   ImageView leftImage,
                                   ImageView rightImage,
                                   ImageView centerImage,
                                   MagicTextView subtitleText,
                                   MagicTextView footerText,
                                   ImageView badgeImage,
                                   ImageView frameImage,
                                   AppCompatImageView arrowImage,
                                   ImageView overlayImage,
                                   FrameLayout frameContainer,
                                   RelativeLayout bottomLayout,
                                   ImageView bottomIcon,
                                   ConstraintLayout contentLayout,
                                   ImageView contentImage,
                                   MagicTextView contentText,
                                   ImageView shadowImage,
                                   ImageView cardImage,
                                   ImageView starImage,
                                   ImageView crownImage,
                                   ImageView rankImage,
                                   MagicTextView scoreText,
                                   ImageView coinImage,
                                   ImageView gemImage,
                                   TypeWriterTextView typewriterText,
                                   MagicTextView nameText,
                                   ImageView avatarImage,
                                   CircularImageView circularAvatar,
                                   MagicTextView levelText,
                                   MagicTextView firstLabel,
                                   MagicTextView secondLabel,
                                   MagicTextView thirdLabel) {
        // Java requires this call first. It passes the root view and the local field count to
        // ViewDataBinding, which tracks that many observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.topImage = topImage;
        this.infoGroup = infoGroup;
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.centerImage = centerImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.badgeImage = badgeImage;
        this.frameImage = frameImage;
        this.arrowImage = arrowImage;
        this.overlayImage = overlayImage;
        this.frameContainer = frameContainer;
        this.bottomLayout = bottomLayout;
        this.bottomIcon = bottomIcon;
        this.contentLayout = contentLayout;
        this.contentImage = contentImage;
        this.contentText = contentText;
        this.shadowImage = shadowImage;
        this.cardImage = cardImage;
        this.starImage = starImage;
        this.crownImage = crownImage;
        this.rankImage = rankImage;
        this.scoreText = scoreText;
        this.coinImage = coinImage;
        this.gemImage = gemImage;
        this.typewriterText = typewriterText;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.circularAvatar = circularAvatar;
        this.levelText = levelText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public abstract void bindViewModel(@Nullable UiStrings viewModel);
}
