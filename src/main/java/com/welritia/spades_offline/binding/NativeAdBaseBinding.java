/*
 * Holds the views of a native ad layout as public final fields: a background image, five text
 * views, two buttons and a TemplateView. The constructor forwards the component, root and
 * observable count to ViewDataBinding and stores each view. It does no lookup itself, so the
 * concrete subclass decides which mapped slot fills which parameter.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class NativeAdBaseBinding extends ViewDataBinding {

    public final Button buttonOne;
    public final Button buttonTwo;
    public final TemplateView nativeAdView;
    public final MagicTextView textFive;
    public final MagicTextView textFour;
    public final MagicTextView textOne;
    public final MagicTextView textThree;
    public final MagicTextView textTwo;
    public final ImageView imageBackground;

    /**
     * The parameter order differs from the field order; a subclass must pass its views in this
     * order, as NativeAdBinding does when it casts its slots.
     */
    protected NativeAdBaseBinding(Object component, View root, int vcount, ImageView imageBackground,
                                  MagicTextView text_one, MagicTextView text_two, MagicTextView textThree, Button button_one,
                                  Button button_two, MagicTextView text_four, TemplateView nativeAdView,
                                  MagicTextView text_five) {
        super(component, root, vcount);
        this.imageBackground = imageBackground;
        this.textOne = text_one;
        this.textTwo = text_two;
        this.textThree = textThree;
        this.buttonOne = button_one;
        this.buttonTwo = button_two;
        this.textFour = text_four;
        this.nativeAdView = nativeAdView;
        this.textFive = text_five;
    }
}
