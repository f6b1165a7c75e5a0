/*
 * Holds typed references to 19 views of a scrolling result layout as an abstract data-binding
 * base: six MagicTextView name labels, six ImageViews and six MagicTextView value labels, each
 * numbered 0 to 5, plus one ScrollView. It declares no bound variables and no binding logic. A
 * subclass finds and casts each view, then passes them to the protected constructor, which stores
 * each one in the public final field of the same name.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class AbstractScrollResultBinding extends ViewDataBinding {


    /**
     * The suffixes 0 to 5 repeat across the name, image and value groups, and the constructor
     * takes each group whole and in that order.
     */
    public final MagicTextView tvName0;
    public final MagicTextView tvName1;
    public final MagicTextView tvName2;
    public final MagicTextView tvName3;
    public final MagicTextView tvName4;
    public final MagicTextView tvName5;
    public final ImageView ivPlayer0;
    public final ImageView ivPlayer1;
    public final ImageView ivPlayer2;
    public final ImageView ivPlayer3;
    public final ImageView ivPlayer4;
    public final ImageView ivPlayer5;
    /**
     * scrollContent is the only view without an index suffix, and it sits between the image and
     * value groups in the argument list.
     */
    public final ScrollView scrollContent;
    public final MagicTextView tvValue0;
    public final MagicTextView tvValue1;
    public final MagicTextView tvValue2;
    public final MagicTextView tvValue3;
    public final MagicTextView tvValue4;
    public final MagicTextView tvValue5;


    /**
     * Arguments bind to fields by position only. The six name labels and six value labels all
     * share one type, so a swapped pair compiles but binds the wrong label. localFieldCount is
     * passed through to ViewDataBinding to size its observed-field table.
     */
    protected AbstractScrollResultBinding(Object bindingComponent, View root, int localFieldCount
                                          , MagicTextView tvName0
                                          , MagicTextView tvName1
                                          , MagicTextView tvName2
                                          , MagicTextView tvName3
                                          , MagicTextView tvName4
                                          , MagicTextView tvName5
                                          , ImageView ivPlayer0
                                          , ImageView ivPlayer1
                                          , ImageView ivPlayer2
                                          , ImageView ivPlayer3
                                          , ImageView ivPlayer4
                                          , ImageView ivPlayer5
                                          , ScrollView scrollContent
                                          , MagicTextView tvValue0
                                          , MagicTextView tvValue1
                                          , MagicTextView tvValue2
                                          , MagicTextView tvValue3
                                          , MagicTextView tvValue4
                                          , MagicTextView tvValue5
    ) {
        // The super call must come first, so the root and field count are registered before any
        // view is stored.
        super(bindingComponent, root, localFieldCount);
        this.tvName0 = tvName0;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvName5 = tvName5;
        this.ivPlayer0 = ivPlayer0;
        this.ivPlayer1 = ivPlayer1;
        this.ivPlayer2 = ivPlayer2;
        this.ivPlayer3 = ivPlayer3;
        this.ivPlayer4 = ivPlayer4;
        this.ivPlayer5 = ivPlayer5;
        this.scrollContent = scrollContent;
        this.tvValue0 = tvValue0;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvValue5 = tvValue5;
    }

}
