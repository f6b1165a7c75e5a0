/*
 * Abstract binding that stores one icon and one message text from an inflated layout so callers
 * can set them directly; n is the observed-field count passed to ViewDataBinding.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final MagicTextView messageText;

    protected ImageTextBinding(final Object obj, final View view, final int n, final ImageView iconImage, final MagicTextView messageText) {
        super(obj,view,n);
        this.iconImage = iconImage;
        this.messageText = messageText;
    }
}
