/*
 * Abstract data-binding class that keeps final references to five views set once by its
 * constructor: three icons, a ConstraintLayout container and a text label.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class SmallLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MagicTextView label;

    /**
     * The three ImageView arguments must come in the order left, right, center. They share a type,
     * so passing two of them swapped still compiles but binds the wrong view.
     */
    protected SmallLayoutBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView leftIcon,
            ImageView rightIcon,
            ImageView centerIcon,
            ConstraintLayout container,
            MagicTextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.centerIcon = centerIcon;
        this.container = container;
        this.label = label;
    }
}
