/*
 * Holds the six views of one layout as public final fields, set once from what a subclass passes
 * in. AvatarBinding supplies them from its mapBindings slots.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class BaseAvatarBinding extends ViewDataBinding {

	public final RecyclerView avatarRecycler;
	public final Button closeButton;
	public final Button backButton;
	public final ConstraintLayout rootLayout;
	public final MagicTextView titleText;
	public final MagicTextView subtitleText;

    /**
     * The subclass must keep this parameter order. The two Button and the two MagicTextView
     * parameters could be swapped without any cast failing. localFieldCount goes to
     * ViewDataBinding as the number of observed fields, and AvatarBinding passes 0.
     */
    protected BaseAvatarBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView avatarRecycler, Button closeButton, Button backButton, ConstraintLayout rootLayout, MagicTextView titleText, MagicTextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.avatarRecycler = avatarRecycler;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
