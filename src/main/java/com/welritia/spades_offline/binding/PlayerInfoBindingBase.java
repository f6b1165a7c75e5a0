/*
 * Declares public final view references for a HUD layout made of text views, icons, circular
 * avatars and images. A protected constructor forwards the root and the local field count to
 * ViewDataBinding and stores every view. Most of the fields fall into four runs, each built around
 * one CircularImageView avatar followed by two text views and an ImageView. A subclass must supply
 * the views in the exact parameter order and implement setViewModel to accept a UiStrings
 * instance.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public abstract class PlayerInfoBindingBase extends ViewDataBinding {


    /**
     * Names carry only a running index per view type, so each field is tied to its view by its
     * position in the parameter list, not by its name. hudText1 to hudText3 and hudIcon1 to
     * hudIcon4 come before any avatar run.
     */
    public final MagicTextView hudText1;
    public final MagicTextView hudText2;
    public final MagicTextView hudText3;
    public final AppCompatImageView hudIcon1;
    public final AppCompatImageView hudIcon2;
    public final AppCompatImageView hudIcon3;
    public final AppCompatImageView hudIcon4;
    public final MagicTextView hudText4;
    public final MagicTextView hudText5;
    public final MagicTextView hudText6;
    public final MagicTextView hudText7;
    /**
     * First avatar run: hudAvatar1, then hudText8, hudText9 and hudImage1, followed by four more
     * text views up to hudText13.
     */
    public final CircularImageView hudAvatar1;
    public final MagicTextView hudText8;
    public final MagicTextView hudText9;
    public final ImageView hudImage1;
    public final MagicTextView hudText10;
    public final MagicTextView hudText11;
    public final MagicTextView hudText12;
    public final MagicTextView hudText13;
    public final MagicTextView hudText14;
    /**
     * Second run: hudIcon5 and two text views precede hudAvatar2, which is followed by hudText17,
     * hudText18 and hudImage2.
     */
    public final AppCompatImageView hudIcon5;
    public final MagicTextView hudText15;
    public final MagicTextView hudText16;
    public final CircularImageView hudAvatar2;
    public final MagicTextView hudText17;
    public final MagicTextView hudText18;
    public final ImageView hudImage2;
    public final MagicTextView hudText19;
    public final MagicTextView hudText20;
    public final MagicTextView hudText21;
    public final MagicTextView hudText22;
    public final MagicTextView hudText23;
    /**
     * Third run, with the same shape: hudIcon6, hudText24 and hudText25 precede hudAvatar3, which
     * is followed by hudText26, hudText27 and hudImage3.
     */
    public final AppCompatImageView hudIcon6;
    public final MagicTextView hudText24;
    public final MagicTextView hudText25;
    public final CircularImageView hudAvatar3;
    public final MagicTextView hudText26;
    public final MagicTextView hudText27;
    public final ImageView hudImage3;
    public final MagicTextView hudText28;
    public final MagicTextView hudText29;
    public final MagicTextView hudText30;
    public final MagicTextView hudText31;
    public final MagicTextView hudText32;
    /**
     * Fourth run: hudIcon7, hudText33 and hudText34 precede hudAvatar4, which is followed by
     * hudText35, hudText36 and hudImage4.
     */
    public final AppCompatImageView hudIcon7;
    public final MagicTextView hudText33;
    public final MagicTextView hudText34;
    public final CircularImageView hudAvatar4;
    public final MagicTextView hudText35;
    public final MagicTextView hudText36;
    public final ImageView hudImage4;
    public final MagicTextView hudText37;
    public final MagicTextView hudText38;
    public final MagicTextView hudText39;
    public final MagicTextView hudText40;
    public final MagicTextView hudText41;
    /**
     * After the fourth run the pattern breaks. hudIcon8 and two text views are followed by two
     * images, hudImage5 and hudImage6, with no avatar, and then the last three text views.
     */
    public final AppCompatImageView hudIcon8;
    public final MagicTextView hudText42;
    public final MagicTextView hudText43;
    public final ImageView hudImage5;
    public final ImageView hudImage6;
    public final MagicTextView hudText44;
    public final MagicTextView hudText45;
    public final MagicTextView hudText46;

    /**
     * The parameters are positional and many MagicTextView parameters sit in a row. Swapping two
     * adjacent text arguments therefore compiles and binds the wrong views, so this order must
     * stay identical to the field list, as it is now.
     */
    protected PlayerInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , MagicTextView hudText1
            , MagicTextView hudText2
            , MagicTextView hudText3
            , AppCompatImageView hudIcon1
            , AppCompatImageView hudIcon2
            , AppCompatImageView hudIcon3
            , AppCompatImageView hudIcon4
            , MagicTextView hudText4
            , MagicTextView hudText5
            , MagicTextView hudText6
            , MagicTextView hudText7
            , CircularImageView hudAvatar1
            , MagicTextView hudText8
            , MagicTextView hudText9
            , ImageView hudImage1
            , MagicTextView hudText10
            , MagicTextView hudText11
            , MagicTextView hudText12
            , MagicTextView hudText13
            , MagicTextView hudText14
            , AppCompatImageView hudIcon5
            , MagicTextView hudText15
            , MagicTextView hudText16
            , CircularImageView hudAvatar2
            , MagicTextView hudText17
            , MagicTextView hudText18
            , ImageView hudImage2
            , MagicTextView hudText19
            , MagicTextView hudText20
            , MagicTextView hudText21
            , MagicTextView hudText22
            , MagicTextView hudText23
            , AppCompatImageView hudIcon6
            , MagicTextView hudText24
            , MagicTextView hudText25
            , CircularImageView hudAvatar3
            , MagicTextView hudText26
            , MagicTextView hudText27
            , ImageView hudImage3
            , MagicTextView hudText28
            , MagicTextView hudText29
            , MagicTextView hudText30
            , MagicTextView hudText31
            , MagicTextView hudText32
            , AppCompatImageView hudIcon7
            , MagicTextView hudText33
            , MagicTextView hudText34
            , CircularImageView hudAvatar4
            , MagicTextView hudText35
            , MagicTextView hudText36
            , ImageView hudImage4
            , MagicTextView hudText37
            , MagicTextView hudText38
            , MagicTextView hudText39
            , MagicTextView hudText40
            , MagicTextView hudText41
            , AppCompatImageView hudIcon8
            , MagicTextView hudText42
            , MagicTextView hudText43
            , ImageView hudImage5
            , ImageView hudImage6
            , MagicTextView hudText44
            , MagicTextView hudText45
            , MagicTextView hudText46
    ) {
        // The super call must come first; each final field is then set exactly once, for the life
        // of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.hudText1 = hudText1;
        this.hudText2 = hudText2;
        this.hudText3 = hudText3;
        this.hudIcon1 = hudIcon1;
        this.hudIcon2 = hudIcon2;
        this.hudIcon3 = hudIcon3;
        this.hudIcon4 = hudIcon4;
        this.hudText4 = hudText4;
        this.hudText5 = hudText5;
        this.hudText6 = hudText6;
        this.hudText7 = hudText7;
        this.hudAvatar1 = hudAvatar1;
        this.hudText8 = hudText8;
        this.hudText9 = hudText9;
        this.hudImage1 = hudImage1;
        this.hudText10 = hudText10;
        this.hudText11 = hudText11;
        this.hudText12 = hudText12;
        this.hudText13 = hudText13;
        this.hudText14 = hudText14;
        this.hudIcon5 = hudIcon5;
        this.hudText15 = hudText15;
        this.hudText16 = hudText16;
        this.hudAvatar2 = hudAvatar2;
        this.hudText17 = hudText17;
        this.hudText18 = hudText18;
        this.hudImage2 = hudImage2;
        this.hudText19 = hudText19;
        this.hudText20 = hudText20;
        this.hudText21 = hudText21;
        this.hudText22 = hudText22;
        this.hudText23 = hudText23;
        this.hudIcon6 = hudIcon6;
        this.hudText24 = hudText24;
        this.hudText25 = hudText25;
        this.hudAvatar3 = hudAvatar3;
        this.hudText26 = hudText26;
        this.hudText27 = hudText27;
        this.hudImage3 = hudImage3;
        this.hudText28 = hudText28;
        this.hudText29 = hudText29;
        this.hudText30 = hudText30;
        this.hudText31 = hudText31;
        this.hudText32 = hudText32;
        this.hudIcon7 = hudIcon7;
        this.hudText33 = hudText33;
        this.hudText34 = hudText34;
        this.hudAvatar4 = hudAvatar4;
        this.hudText35 = hudText35;
        this.hudText36 = hudText36;
        this.hudImage4 = hudImage4;
        this.hudText37 = hudText37;
        this.hudText38 = hudText38;
        this.hudText39 = hudText39;
        this.hudText40 = hudText40;
        this.hudText41 = hudText41;
        this.hudIcon8 = hudIcon8;
        this.hudText42 = hudText42;
        this.hudText43 = hudText43;
        this.hudImage5 = hudImage5;
        this.hudImage6 = hudImage6;
        this.hudText44 = hudText44;
        this.hudText45 = hudText45;
        this.hudText46 = hudText46;
    }

    /**
     * Subclasses decide how the UiStrings instance is stored and when the bound views refresh;
     * nothing in this class reads it.
     */
    public abstract void setViewModel(UiStrings viewModel);
}
