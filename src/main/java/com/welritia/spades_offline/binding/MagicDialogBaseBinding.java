/*
 * Abstract data-binding base for a magic dialog layout. It keeps the layout's close button, text
 * views, images, scroll container and a ConstraintLayout Group as final public fields. A subclass
 * maps the inflated views and passes them positionally to the constructor, which stores each one
 * once. scrollContainer is typed only as View, so only View methods are available on it without a
 * cast.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class MagicDialogBaseBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final MagicTextView descriptionText;
    public final ImageView lineColorView;
    public final ImageView magicChipIcon;
    public final ImageView magicImage;
    public final MagicTextView primaryText;
    public final ConstraintLayout rootLayout;
    public final MagicTextView secondaryText;
    public final View scrollContainer;
    public final MagicTextView subtitleText;
    public final MagicTextView titleText;
    public final ImageView watchVideoIcon;
    public final Group watchVideoGroup;

    /**
     * The parameter order differs from the field order, and the subclass's casts follow this
     * order. Same-typed parameters, such as the five text views, could be swapped without a
     * compile error. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected MagicDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     ImageView closeButton, MagicTextView descriptionText, ConstraintLayout rootLayout,
                                     MagicTextView primaryText, ImageView watchVideoIcon, ImageView lineColorView,
                                     ImageView magicChipIcon, ImageView magicImage, MagicTextView subtitleText,
                                     View scrollContainer, MagicTextView titleText, MagicTextView secondaryText,
                                     Group watchVideoGroup) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.watchVideoIcon = watchVideoIcon;
        this.lineColorView = lineColorView;
        this.magicChipIcon = magicChipIcon;
        this.magicImage = magicImage;
        this.scrollContainer = scrollContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.watchVideoGroup = watchVideoGroup;
    }
}
