/*
 * Holds direct references to the views of one inflated layout so callers reach them through fields
 * instead of lookups. A subclass resolves the views and passes them up, and this constructor hands
 * the binding component, root view and observed-field count to ViewDataBinding before storing each
 * reference.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class ContainerBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final MagicTextView footerText;
    public final ImageView iconImage;
    public final ImageView leftIcon;
    public final ImageView middleIcon;
    public final ImageView rightIcon;
    public final MagicTextView titleText;

    /**
     * Each view argument is stored exactly as given; n is the number of observable fields the
     * subclass will track.
     */
    protected ContainerBinding(final Object obj, final View view, final int n, final ImageView iconImage, final ConstraintLayout containerLayout, final MagicTextView titleText, final ImageView leftIcon, final ImageView middleIcon, final ImageView rightIcon, final MagicTextView footerText) {
        super(obj,view,n);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
        this.footerText = footerText;
    }
}
