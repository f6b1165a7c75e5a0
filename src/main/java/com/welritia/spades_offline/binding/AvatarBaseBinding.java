/*
 * Holds the views of an avatar layout as final public fields on top of ViewDataBinding, so callers
 * reach them directly without lookups. A concrete subclass maps the inflated views into an array
 * and passes them to the constructor. It must also supply bindAvatar, which takes one
 * VipStore.Avatar.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.util.MagicTextView;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    public final ImageView avatarFrame;
    public final ImageView avatarImage;
    public final ImageView coinImage;
    public final ConstraintLayout rootLayout;
    public final MagicTextView nameText;
    public final MagicTextView timerText;

    /**
     * The int goes to ViewDataBinding unchanged as its count of observed local fields. The six
     * views are stored exactly as given.
     */
    protected AvatarBaseBinding(Object bindingComponent, View view, int i, ImageView avatarFrame,
                                ImageView avatarImage, ImageView coinImage, ConstraintLayout rootLayout,
                                MagicTextView nameText, MagicTextView timerText) {
        super(bindingComponent, view, i);
        this.avatarFrame = avatarFrame;
        this.avatarImage = avatarImage;
        this.coinImage = coinImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.timerText = timerText;
    }

    public abstract void bindAvatar(VipStore.Avatar avatar);
}
