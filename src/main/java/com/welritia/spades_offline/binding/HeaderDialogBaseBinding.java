/*
 * Abstract data-binding base for a header dialog layout. It keeps each mapped text and image view
 * of that layout as a final public field, so dialog code reads and writes them directly. A
 * subclass builds the views from the inflated root and passes them in positionally, and the fields
 * are fixed from then on. There is no state beyond them and what ViewDataBinding itself holds.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class HeaderDialogBaseBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final MagicTextView captionText;
    public final MagicTextView countText;
    public final ImageView fifthImage;
    public final ImageView fourthImage;
    public final ImageView headerBackground;
    public final ImageView oneImage;
    public final AppCompatImageView tagIcon;
    public final MagicTextView nameText;
    public final ImageView sevenImage;
    public final MagicTextView scoreText;
    public final ImageView sixImage;
    public final MagicTextView bidText;
    public final MagicTextView subtitleText;
    public final ImageView threeImage;
    public final MagicTextView timeText;
    public final MagicTextView titleText;
    public final MagicTextView tricksText;
    public final MagicTextView totalText;
    public final ImageView twoImage;
    public final MagicTextView valueText;
    public final MagicTextView pointsText;
    public final MagicTextView rankText;

    /**
     * The parameter order differs from the field declaration order, and the subclass relies on it
     * when it casts its mapped array. Most parameters share a type, so swapping two of the same
     * type would still compile while binding the wrong view to a field. localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected HeaderDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                      MagicTextView titleText, MagicTextView subtitleText, MagicTextView valueText,
                                      MagicTextView scoreText, MagicTextView nameText, MagicTextView countText,
                                      MagicTextView timeText, ImageView closeButton, MagicTextView captionText,
                                      ImageView fifthImage, ImageView fourthImage, ImageView headerBackground,
                                      AppCompatImageView tagIcon, ImageView oneImage, MagicTextView rankText,
                                      MagicTextView pointsText, MagicTextView bidText, MagicTextView tricksText,
                                      MagicTextView totalText, ImageView sevenImage, ImageView sixImage,
                                      ImageView threeImage, ImageView twoImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.scoreText = scoreText;
        this.nameText = nameText;
        this.countText = countText;
        this.timeText = timeText;
        this.closeButton = closeButton;
        this.captionText = captionText;
        this.fifthImage = fifthImage;
        this.fourthImage = fourthImage;
        this.headerBackground = headerBackground;
        // tagIcon is the only AppCompatImageView here; every other image field is a plain
        // ImageView, and every text field is a MagicTextView.
        this.tagIcon = tagIcon;
        this.oneImage = oneImage;
        this.rankText = rankText;
        this.pointsText = pointsText;
        this.bidText = bidText;
        this.tricksText = tricksText;
        this.totalText = totalText;
        this.sevenImage = sevenImage;
        this.sixImage = sixImage;
        this.threeImage = threeImage;
        this.twoImage = twoImage;
    }
}
