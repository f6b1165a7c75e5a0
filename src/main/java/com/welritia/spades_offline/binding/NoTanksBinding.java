/*
 * Holds typed, non-null references to the twelve views of one layout, so callers reach them as
 * public fields. The class is abstract: a subclass finds the views and passes them into the
 * protected constructor. That constructor hands the root and the local field count to
 * ViewDataBinding, then stores each view once in a final field.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class NoTanksBinding extends ViewDataBinding {
    @NonNull
    public final MagicTextView titleText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final MagicTextView subtitleText;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ImageView ivhLineImage;
    @NonNull
    public final Button conTempButton;
    @NonNull
    public final ImageView lineImage;
    @NonNull
    public final ConstraintLayout conTempLayout;
    @NonNull
    public final MagicTextView notanksText;
    @NonNull
    public final MagicTextView notanksSubtext;
    @NonNull
    public final TextView notanksLabel;
    /**
     * Parameters are positional, and several share a type: four MagicTextView, two Button, two
     * ImageView and two ConstraintLayout. A subclass that passes two of them in swapped order
     * still compiles but wires the wrong view to a field.
     */
    protected NoTanksBinding(Object bindingComponent, View root, int localFieldCount
        , MagicTextView titleText
        , CheckBox checkBox
        , MagicTextView subtitleText
        , Button closeButton
        , ConstraintLayout mainLayout
        , ImageView ivhLineImage
        , Button conTempButton
        , ImageView lineImage
        , ConstraintLayout conTempLayout
        , MagicTextView notanksText
        , MagicTextView notanksSubtext
        , TextView notanksLabel
    ) {
        // Java requires this call first. ViewDataBinding uses localFieldCount to size its slots
        // for observed objects, and NoTanksBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.mainLayout = mainLayout;
        this.ivhLineImage = ivhLineImage;
        this.conTempButton = conTempButton;
        this.lineImage = lineImage;
        this.conTempLayout = conTempLayout;
        this.notanksText = notanksText;
        this.notanksSubtext = notanksSubtext;
        this.notanksLabel = notanksLabel;
    }
}
