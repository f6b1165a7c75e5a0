/*
 * Abstract binding that keeps six views of an inflated layout in public final fields: a caption
 * text plus two top icons and three bottom icons. A subclass finds the views and passes them here.
 * The superclass receives the binding component, the root view and the count n of observed fields.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class ImageRowBinding extends ViewDataBinding {
    public final ImageView bottomLeftIcon;
    public final ImageView bottomMiddleIcon;
    public final ImageView bottomRightIcon;
    public final MagicTextView captionText;
    public final ImageView topLeftIcon;
    public final ImageView topRightIcon;

    protected ImageRowBinding(final Object obj, final View view, final int n, final ImageView topLeftIcon, final ImageView topRightIcon, final MagicTextView captionText, final ImageView bottomLeftIcon, final ImageView bottomMiddleIcon, final ImageView bottomRightIcon) {
        super(obj,view,n);
        this.topLeftIcon = topLeftIcon;
        this.topRightIcon = topRightIcon;
        this.captionText = captionText;
        this.bottomLeftIcon = bottomLeftIcon;
        this.bottomMiddleIcon = bottomMiddleIcon;
        this.bottomRightIcon = bottomRightIcon;
    }
}
