/*
 * Holds typed references to the views of a card-table layout, so callers reach each widget through
 * a field instead of a lookup. A concrete subclass pulls the views out of the inflated layout and
 * passes them to the protected constructor. The constructor stores each one in a final public
 * field, so the set of views is fixed for the life of the binding. No binding logic lives here;
 * executeBindings and dirty tracking belong to the subclass.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class AbstractCardTableBinding extends ViewDataBinding {
    public final MagicTextView titleText, subtitleText, valueText, captionText;
    public final MagicTextView hintText, footerText;
    public final ImageView leftIcon, rightIcon;
    public final AppCompatImageView leftBadge, rightBadge;
    public final ConstraintLayout cardLayout;
    public final MagicTextView balanceText;
    public final ImageView chipIcon;
    public final MagicTextView totalText;
    public final View divider, topDivider, bottomDivider;

    /**
     * component, root and flags go straight to ViewDataBinding. Every later argument is a view the
     * subclass has already cast, so a wrong type fails at the subclass's cast, before this
     * constructor runs.
     */
    protected AbstractCardTableBinding(Object component, View root, int flags,
                                       MagicTextView titleText, MagicTextView subtitleText, MagicTextView valueText, MagicTextView captionText,
                                       MagicTextView hintText, MagicTextView footerText,
                                       ImageView leftIcon, ImageView rightIcon,
                                       AppCompatImageView leftBadge, AppCompatImageView rightBadge,
                                       ConstraintLayout cardContainer, MagicTextView balanceText, ImageView chipIcon, MagicTextView totalText,
                                       View divider, View topDivider, View bottomDivider) {
        super(component, root, flags);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftBadge = leftBadge;
        this.rightBadge = rightBadge;
        // The cardContainer argument is kept under the name cardLayout.
        this.cardLayout = cardContainer;
        this.balanceText = balanceText;
        this.chipIcon = chipIcon;
        this.totalText = totalText;
        this.divider = divider;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
