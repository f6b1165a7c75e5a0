/*
 * Holds typed references to the views of a win result layout as an abstract data-binding base: two
 * title labels, two ConstraintLayout Groups, 24 decorative images, four circular avatars with name
 * labels, seven score labels and a KonfettiView from the Konfetti confetti-effect library. It
 * defines no bound variables and no binding logic. A subclass must find each view, cast it to the
 * declared type and pass it to the protected constructor in parameter order. The public final
 * fields are then set once, and callers read them directly.
 */
package com.welritia.spades_offline.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class AbstractWinResultBinding extends ViewDataBinding {



    /**
     * The two title labels are the first two constructor arguments, in this same order.
     */
    public final MagicTextView tvTitleOne;
    public final MagicTextView tvTitleTwo;
    /**
     * A ConstraintLayout Group applies visibility changes to all the views it references. Showing
     * or hiding grpFirst or grpSecond therefore acts on whichever views the layout lists in each
     * group, not on one view.
     */
    public final Group grpFirst;
    public final Group grpSecond;
    /**
     * Decor images are numbered 1 to 24 with no gaps, and the constructor expects them in that
     * numeric order.
     */
    public final AppCompatImageView ivDecor1;
    public final AppCompatImageView ivDecor2;
    public final AppCompatImageView ivDecor3;
    public final AppCompatImageView ivDecor4;
    public final AppCompatImageView ivDecor5;
    public final AppCompatImageView ivDecor6;
    public final AppCompatImageView ivDecor7;
    public final AppCompatImageView ivDecor8;
    public final AppCompatImageView ivDecor9;
    public final AppCompatImageView ivDecor10;
    public final AppCompatImageView ivDecor11;
    public final AppCompatImageView ivDecor12;
    public final AppCompatImageView ivDecor13;
    public final AppCompatImageView ivDecor14;
    public final AppCompatImageView ivDecor15;
    public final AppCompatImageView ivDecor16;
    public final AppCompatImageView ivDecor17;
    public final AppCompatImageView ivDecor18;
    public final AppCompatImageView ivDecor19;
    public final AppCompatImageView ivDecor20;
    public final AppCompatImageView ivDecor21;
    public final AppCompatImageView ivDecor22;
    public final AppCompatImageView ivDecor23;
    public final AppCompatImageView ivDecor24;
    /**
     * Avatar and name fields interleave: circleAvatar0 comes before tvName6 and tvName7,
     * circleAvatar1 before tvName8 and tvName9, and circleAvatar2 before tvName10 and tvName11.
     * circleAvatar3 has no name pair after it. Name numbering starts at 6, so this class has no
     * tvName0 to tvName5.
     */
    public final CircularImageView circleAvatar0;
    public final MagicTextView tvName6;
    public final MagicTextView tvName7;
    public final CircularImageView circleAvatar1;
    public final MagicTextView tvName8;
    public final MagicTextView tvName9;
    public final CircularImageView circleAvatar2;
    public final MagicTextView tvName10;
    public final MagicTextView tvName11;
    public final CircularImageView circleAvatar3;
    /**
     * The seven score labels, tvScore0 to tvScore6, are separate from the four avatars, and
     * nothing in this class ties a score index to an avatar index.
     */
    public final MagicTextView tvScore0;
    public final MagicTextView tvScore1;
    public final MagicTextView tvScore2;
    public final MagicTextView tvScore3;
    public final MagicTextView tvScore4;
    public final MagicTextView tvScore5;
    public final MagicTextView tvScore6;
    /**
     * KonfettiView is the Konfetti library's canvas for particle bursts. This class only stores
     * it, so callers must start or stop any effect.
     */
    public final KonfettiView konfettiRibbon;


    /**
     * The constructor takes 46 view arguments, most of them AppCompatImageView or MagicTextView.
     * An out-of-order argument still compiles but silently points a field at the wrong view, so
     * subclasses must follow this exact order. localFieldCount is forwarded to ViewDataBinding to
     * size its observed-field table.
     */
    protected AbstractWinResultBinding(Object bindingComponent, View root, int localFieldCount
                                       , MagicTextView tvTitleOne
                                       , MagicTextView tvTitleTwo
                                       , Group grpFirst
                                       , Group grpSecond
                                       , AppCompatImageView ivDecor1
                                       , AppCompatImageView ivDecor2
                                       , AppCompatImageView ivDecor3
                                       , AppCompatImageView ivDecor4
                                       , AppCompatImageView ivDecor5
                                       , AppCompatImageView ivDecor6
                                       , AppCompatImageView ivDecor7
                                       , AppCompatImageView ivDecor8
                                       , AppCompatImageView ivDecor9
                                       , AppCompatImageView ivDecor10
                                       , AppCompatImageView ivDecor11
                                       , AppCompatImageView ivDecor12
                                       , AppCompatImageView ivDecor13
                                       , AppCompatImageView ivDecor14
                                       , AppCompatImageView ivDecor15
                                       , AppCompatImageView ivDecor16
                                       , AppCompatImageView ivDecor17
                                       , AppCompatImageView ivDecor18
                                       , AppCompatImageView ivDecor19
                                       , AppCompatImageView ivDecor20
                                       , AppCompatImageView ivDecor21
                                       , AppCompatImageView ivDecor22
                                       , AppCompatImageView ivDecor23
                                       , AppCompatImageView ivDecor24
                                       , CircularImageView circleAvatar0
                                       , MagicTextView tvName6
                                       , MagicTextView tvName7
                                       , CircularImageView circleAvatar1
                                       , MagicTextView tvName8
                                       , MagicTextView tvName9
                                       , CircularImageView circleAvatar2
                                       , MagicTextView tvName10
                                       , MagicTextView tvName11
                                       , CircularImageView circleAvatar3
                                       , MagicTextView tvScore0
                                       , MagicTextView tvScore1
                                       , MagicTextView tvScore2
                                       , MagicTextView tvScore3
                                       , MagicTextView tvScore4
                                       , MagicTextView tvScore5
                                       , MagicTextView tvScore6
                                       , KonfettiView konfettiRibbon
    ) {
        // The super call registers the root and field count with ViewDataBinding before any of the
        // 46 fields is assigned.
        super(bindingComponent, root, localFieldCount);
        this.tvTitleOne = tvTitleOne;
        this.tvTitleTwo = tvTitleTwo;
        this.grpFirst = grpFirst;
        this.grpSecond = grpSecond;
        this.ivDecor1 = ivDecor1;
        this.ivDecor2 = ivDecor2;
        this.ivDecor3 = ivDecor3;
        this.ivDecor4 = ivDecor4;
        this.ivDecor5 = ivDecor5;
        this.ivDecor6 = ivDecor6;
        this.ivDecor7 = ivDecor7;
        this.ivDecor8 = ivDecor8;
        this.ivDecor9 = ivDecor9;
        this.ivDecor10 = ivDecor10;
        this.ivDecor11 = ivDecor11;
        this.ivDecor12 = ivDecor12;
        this.ivDecor13 = ivDecor13;
        this.ivDecor14 = ivDecor14;
        this.ivDecor15 = ivDecor15;
        this.ivDecor16 = ivDecor16;
        this.ivDecor17 = ivDecor17;
        this.ivDecor18 = ivDecor18;
        this.ivDecor19 = ivDecor19;
        this.ivDecor20 = ivDecor20;
        this.ivDecor21 = ivDecor21;
        this.ivDecor22 = ivDecor22;
        this.ivDecor23 = ivDecor23;
        this.ivDecor24 = ivDecor24;
        this.circleAvatar0 = circleAvatar0;
        this.tvName6 = tvName6;
        this.tvName7 = tvName7;
        this.circleAvatar1 = circleAvatar1;
        this.tvName8 = tvName8;
        this.tvName9 = tvName9;
        this.circleAvatar2 = circleAvatar2;
        this.tvName10 = tvName10;
        this.tvName11 = tvName11;
        this.circleAvatar3 = circleAvatar3;
        this.tvScore0 = tvScore0;
        this.tvScore1 = tvScore1;
        this.tvScore2 = tvScore2;
        this.tvScore3 = tvScore3;
        this.tvScore4 = tvScore4;
        this.tvScore5 = tvScore5;
        this.tvScore6 = tvScore6;
        this.konfettiRibbon = konfettiRibbon;
    }


}
