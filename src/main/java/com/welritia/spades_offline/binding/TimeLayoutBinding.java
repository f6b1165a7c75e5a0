/*
 * Holds public, non-null references to nineteen views of one layout: six MagicTextView frameTime
 * fields, six ImageView frameIcon fields, a ScrollView and six MagicTextView frameLabel fields. A
 * subclass finds the views and passes them to the protected constructor. That constructor forwards
 * the root and local field count to ViewDataBinding and stores each view once.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class TimeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MagicTextView frameTime0;
    @NonNull
    public final MagicTextView frameTime1;
    @NonNull
    public final MagicTextView frameTime2;
    @NonNull
    public final MagicTextView frameTime3;
    @NonNull
    public final MagicTextView frameTime4;
    @NonNull
    public final MagicTextView frameTime5;
    @NonNull
    public final ImageView frameIcon0;
    @NonNull
    public final ImageView frameIcon1;
    @NonNull
    public final ImageView frameIcon2;
    @NonNull
    public final ImageView frameIcon3;
    @NonNull
    public final ImageView frameIcon4;
    @NonNull
    public final ImageView frameIcon5;
    /**
     * timeScroll sits between the icon and label groups in the constructor, so it is the
     * thirteenth of the nineteen views.
     */
    @NonNull
    public final ScrollView timeScroll;
    @NonNull
    public final MagicTextView frameLabel0;
    @NonNull
    public final MagicTextView frameLabel1;
    @NonNull
    public final MagicTextView frameLabel2;
    @NonNull
    public final MagicTextView frameLabel3;
    @NonNull
    public final MagicTextView frameLabel4;
    @NonNull
    public final MagicTextView frameLabel5;
    /**
     * The numbered views run from 0 to 5, and the constructor takes all six of one kind before the
     * next kind. The six in each group share a type, so a subclass that swaps two of them still
     * compiles.
     */
    protected TimeLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , MagicTextView frameTime0
        , MagicTextView frameTime1
        , MagicTextView frameTime2
        , MagicTextView frameTime3
        , MagicTextView frameTime4
        , MagicTextView frameTime5
        , ImageView frameIcon0
        , ImageView frameIcon1
        , ImageView frameIcon2
        , ImageView frameIcon3
        , ImageView frameIcon4
        , ImageView frameIcon5
        , ScrollView timeScroll
        , MagicTextView frameLabel0
        , MagicTextView frameLabel1
        , MagicTextView frameLabel2
        , MagicTextView frameLabel3
        , MagicTextView frameLabel4
        , MagicTextView frameLabel5
    ) {
        // The superclass is set up first, as Java requires, and the fields are assigned only
        // afterwards.
        super(bindingComponent, root, localFieldCount);
        this.frameTime0 = frameTime0;
        this.frameTime1 = frameTime1;
        this.frameTime2 = frameTime2;
        this.frameTime3 = frameTime3;
        this.frameTime4 = frameTime4;
        this.frameTime5 = frameTime5;
        this.frameIcon0 = frameIcon0;
        this.frameIcon1 = frameIcon1;
        this.frameIcon2 = frameIcon2;
        this.frameIcon3 = frameIcon3;
        this.frameIcon4 = frameIcon4;
        this.frameIcon5 = frameIcon5;
        this.timeScroll = timeScroll;
        this.frameLabel0 = frameLabel0;
        this.frameLabel1 = frameLabel1;
        this.frameLabel2 = frameLabel2;
        this.frameLabel3 = frameLabel3;
        this.frameLabel4 = frameLabel4;
        this.frameLabel5 = frameLabel5;
    }
}
