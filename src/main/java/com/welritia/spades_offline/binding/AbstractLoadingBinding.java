/*
 * Holds the views of a loading screen: an animated indicator, three text labels, the root layout
 * and a cancel button. A subclass finds these views in the inflated layout and passes them in.
 * Each is kept in a final field, and nothing here binds data.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class AbstractLoadingBinding extends ViewDataBinding {
    public final AVLoadingIndicatorView loader;
    public final MagicTextView titleText;
    public final ConstraintLayout rootLayout;
    public final MagicTextView subtitleText;
    public final MagicTextView messageText;
    public final Button cancelButton;

    protected AbstractLoadingBinding(Object component, View root, int flags,
                                     AVLoadingIndicatorView loader,
                                     MagicTextView titleText,
                                     ConstraintLayout rootContent,
                                     MagicTextView messageText,
                                     MagicTextView statusText,
                                     Button cancelBtn) {
        super(component, root, flags);
        this.loader = loader;
        this.titleText = titleText;
        this.rootLayout = rootContent;
        // The parameter order differs from the field order: statusText fills subtitleText,
        // rootContent fills rootLayout, and cancelBtn fills cancelButton.
        this.messageText = messageText;
        this.subtitleText = statusText;
        this.cancelButton = cancelBtn;
    }
}
