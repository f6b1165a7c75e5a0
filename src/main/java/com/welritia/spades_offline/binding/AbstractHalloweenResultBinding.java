/*
 * Holds typed references to the 25 views of a result layout as an abstract data-binding base:
 * fifteen MagicTextView labels, eight ImageViews, one AppCompatImageView and one ConstraintLayout
 * Group. A concrete subclass finds and casts each view and passes it to the protected constructor,
 * which stores it in a public final field for callers to read. The only bound variable the base
 * declares is the UiStrings animator, which subclasses must accept through setAnimator.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

/**
 * Fields are assigned exactly once, in the constructor, and the base adds no checks, so a null
 * argument is stored as it is.
 */
public abstract class AbstractHalloweenResultBinding extends ViewDataBinding {


    public final MagicTextView tvScoreA;
    public final MagicTextView tvScoreB;
    public final MagicTextView tvScoreC;
    public final MagicTextView tvScoreD;
    public final MagicTextView tvScoreE;
    public final MagicTextView tvScoreF;
    public final MagicTextView tvScoreG;
    public final ImageView btnClose;
    public final MagicTextView tvScoreH;
    public final ImageView five;
    public final ImageView four;
    public final Group grpHalloween;
    public final AppCompatImageView ivTag;
    /**
     * ivVideo is typed as MagicTextView, so the view a subclass passes here must be of that class
     * or the subclass's cast fails during construction.
     */
    public final MagicTextView ivVideo;
    public final ImageView one;
    public final MagicTextView tvScoreI;
    public final MagicTextView tvScoreJ;
    public final MagicTextView tvScoreK;
    public final MagicTextView tvScoreL;
    public final MagicTextView tvScoreM;
    public final ImageView ivSeven;
    public final ImageView six;
    public final ImageView three;
    public final MagicTextView tvRewardChips;
    public final ImageView two;

    /**
     * HalloweenResultBinding reaches this method from setVariable when it receives variable id 8.
     */
    public abstract void setAnimator(UiStrings animator);


    /**
     * Arguments map to fields strictly by position. Neighbouring parameters often share a type, so
     * two swapped arguments still compile but point fields at the wrong views. localFieldCount is
     * forwarded to ViewDataBinding to size its table of observed fields; HalloweenResultBinding
     * passes 1.
     */
    protected AbstractHalloweenResultBinding(Object bindingComponent, View root, int localFieldCount
                                     , MagicTextView tvScoreA
                                     , MagicTextView tvScoreB
                                     , MagicTextView tvScoreC
                                     , MagicTextView tvScoreD
                                     , MagicTextView tvScoreE
                                     , MagicTextView tvScoreF
                                     , MagicTextView tvScoreG
                                     , ImageView btnClose
                                     , MagicTextView tvScoreH
                                     , ImageView five
                                     , ImageView four
                                     , Group grpHalloween
                                     , AppCompatImageView ivTag
                                     , MagicTextView ivVideo
                                     , ImageView one
                                     , MagicTextView tvScoreI
                                     , MagicTextView tvScoreJ
                                     , MagicTextView tvScoreK
                                     , MagicTextView tvScoreL
                                     , MagicTextView tvScoreM
                                     , ImageView ivSeven
                                     , ImageView six
                                     , ImageView three
                                     , MagicTextView tvRewardChips
                                     , ImageView two
    ) {
        // Java requires the super call first, so the binding is registered with its root before
        // any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.tvScoreA = tvScoreA;
        this.tvScoreB = tvScoreB;
        this.tvScoreC = tvScoreC;
        this.tvScoreD = tvScoreD;
        this.tvScoreE = tvScoreE;
        this.tvScoreF = tvScoreF;
        this.tvScoreG = tvScoreG;
        this.btnClose = btnClose;
        this.tvScoreH = tvScoreH;
        this.five = five;
        this.four = four;
        this.grpHalloween = grpHalloween;
        this.ivTag = ivTag;
        this.ivVideo = ivVideo;
        this.one = one;
        this.tvScoreI = tvScoreI;
        this.tvScoreJ = tvScoreJ;
        this.tvScoreK = tvScoreK;
        this.tvScoreL = tvScoreL;
        this.tvScoreM = tvScoreM;
        this.ivSeven = ivSeven;
        this.six = six;
        this.three = three;
        this.tvRewardChips = tvRewardChips;
        this.two = two;
    }


}
