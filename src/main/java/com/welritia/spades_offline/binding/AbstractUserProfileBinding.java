/*
 * Holds references to every view of a user profile screen: many text labels, several icon images,
 * one EditText and a circular photo view. A subclass locates these views in the inflated layout
 * and passes them to the constructor, which keeps each in a final public field. The strings model
 * and a profile listener are attached later through setModel and setProfile, which the subclass
 * implements. The two protected fields model and profile start as null and are not set anywhere in
 * this class.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.UserProfile;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public abstract class AbstractUserProfileBinding extends ViewDataBinding {
    public final MagicTextView titleText, winsText, lossesText, levelText;
    public final ImageView avatarImage;
    public final MagicTextView usernameText, emailText;
    public final ImageView editAvatarIcon;
    public final MagicTextView coinsText, chipsText;
    /**
     * This is the only field typed as EditText; every other view here is a MagicTextView, an
     * ImageView or the circular photo view.
     */
    public final EditText nameEdit;
    public final MagicTextView countryText, rankText, scoreText;
    public final MagicTextView gamesText, streakText, dateText, friendsText;
    public final MagicTextView statusText, bioText;
    public final ImageView flagImage, badgeImage, crownImage, rankImage, partnershipIcon, starImage, shieldImage;
    public final MagicTextView xpText, goldText, silverText, bronzeText, pointsText;
    public final com.welritia.spades_offline.util.CircularImageView photoView;
    public final MagicTextView footerText;

    /**
     * The constructor does not assign this field, so it stays null until a subclass sets it.
     */
    protected UiStrings model;
    /**
     * Like model, this field is left null by the constructor.
     */
    protected UserProfile.ProfileListener profile;

    /**
     * Arguments must arrive in exactly this order. Many neighbours share a type, such as the four
     * text views on the first line or the seven images further down. Swapping two of them in a
     * subclass call would still compile, but it would point the fields at the wrong widgets.
     */
    protected AbstractUserProfileBinding(Object component, View root, int flags,
                                         MagicTextView titleText, MagicTextView winsText, MagicTextView lossesText, MagicTextView levelText,
                                         ImageView avatarImage,
                                         MagicTextView usernameText, MagicTextView emailText,
                                         ImageView editAvatarIcon,
                                         MagicTextView coinsText, MagicTextView chipsText,
                                         EditText nameEdit,
                                         MagicTextView countryText, MagicTextView rankText, MagicTextView scoreText,
                                         MagicTextView gamesText, MagicTextView streakText, MagicTextView dateText, MagicTextView friendsText,
                                         MagicTextView statusText, MagicTextView bioText,
                                         ImageView flagImage, ImageView badgeImage, ImageView crownImage, ImageView rankImage,
                                         ImageView partnershipIcon, ImageView starImage, ImageView shieldImage,
                                         MagicTextView xpText, MagicTextView goldText, MagicTextView silverText, MagicTextView bronzeText, MagicTextView pointsText,
                                         com.welritia.spades_offline.util.CircularImageView photoView, MagicTextView footerText) {
        // Only component, root and flags reach ViewDataBinding; every other argument is simply
        // stored.
        super(component, root, flags);
        this.titleText = titleText;
        this.winsText = winsText;
        this.lossesText = lossesText;
        this.levelText = levelText;
        this.avatarImage = avatarImage;
        this.usernameText = usernameText;
        this.emailText = emailText;
        this.editAvatarIcon = editAvatarIcon;
        this.coinsText = coinsText;
        this.chipsText = chipsText;
        this.nameEdit = nameEdit;
        this.countryText = countryText;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.gamesText = gamesText;
        this.streakText = streakText;
        this.dateText = dateText;
        this.friendsText = friendsText;
        this.statusText = statusText;
        this.bioText = bioText;
        this.flagImage = flagImage;
        this.badgeImage = badgeImage;
        this.crownImage = crownImage;
        this.rankImage = rankImage;
        this.partnershipIcon = partnershipIcon;
        this.starImage = starImage;
        this.shieldImage = shieldImage;
        this.xpText = xpText;
        this.goldText = goldText;
        this.silverText = silverText;
        this.bronzeText = bronzeText;
        this.pointsText = pointsText;
        this.photoView = photoView;
        this.footerText = footerText;
    }

    /**
     * Both setters are abstract, so each concrete binding decides how the model and the listener
     * reach its views.
     */
    public abstract void setModel(UiStrings uiStrings);
    public abstract void setProfile(UserProfile.ProfileListener profileListener);
}
