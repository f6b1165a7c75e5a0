/*
 * Holds public final references to the timer layout's views (twelve text views, six images and the
 * ScrollView root) so callers reach them directly. A subclass maps the views and passes them to
 * the protected constructor. That constructor hands the root and the local field count to
 * ViewDataBinding and stores each reference.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class TimerBindingBase extends ViewDataBinding {


    /**
     * timerText0 to timerText5 come first, and timerText6 to timerText11 come after the
     * ScrollView. Two text arguments swapped in the caller still compile and bind the wrong views.
     */
    public final MagicTextView timerText0;
    public final MagicTextView timerText1;
    public final MagicTextView timerText2;
    public final MagicTextView timerText3;
    public final MagicTextView timerText4;
    public final MagicTextView timerText5;
    public final ImageView timerIcon0;
    public final ImageView timerIcon1;
    public final ImageView timerIcon2;
    public final ImageView timerIcon3;
    public final ImageView timerIcon4;
    public final ImageView timerIcon5;
    public final ScrollView timerScroll;
    public final MagicTextView timerText6;
    public final MagicTextView timerText7;
    public final MagicTextView timerText8;
    public final MagicTextView timerText9;
    public final MagicTextView timerText10;
    public final MagicTextView timerText11;

    /**
     * Parameter order must stay identical to the field list, because TimerBinding passes its slots
     * by position.
     */
    protected TimerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , MagicTextView timerText0
            , MagicTextView timerText1
            , MagicTextView timerText2
            , MagicTextView timerText3
            , MagicTextView timerText4
            , MagicTextView timerText5
            , ImageView timerIcon0
            , ImageView timerIcon1
            , ImageView timerIcon2
            , ImageView timerIcon3
            , ImageView timerIcon4
            , ImageView timerIcon5
            , ScrollView timerScroll
            , MagicTextView timerText6
            , MagicTextView timerText7
            , MagicTextView timerText8
            , MagicTextView timerText9
            , MagicTextView timerText10
            , MagicTextView timerText11
    ) {
        // The super call must precede the assignments; each final field is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.timerText0 = timerText0;
        this.timerText1 = timerText1;
        this.timerText2 = timerText2;
        this.timerText3 = timerText3;
        this.timerText4 = timerText4;
        this.timerText5 = timerText5;
        this.timerIcon0 = timerIcon0;
        this.timerIcon1 = timerIcon1;
        this.timerIcon2 = timerIcon2;
        this.timerIcon3 = timerIcon3;
        this.timerIcon4 = timerIcon4;
        this.timerIcon5 = timerIcon5;
        this.timerScroll = timerScroll;
        this.timerText6 = timerText6;
        this.timerText7 = timerText7;
        this.timerText8 = timerText8;
        this.timerText9 = timerText9;
        this.timerText10 = timerText10;
        this.timerText11 = timerText11;
    }

}
