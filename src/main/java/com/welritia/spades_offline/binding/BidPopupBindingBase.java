/*
 * Holds public final references to the bid popup's views: fourteen bid buttons, the close image,
 * the line button, the bid_popup image and the title. With these, callers reach the views
 * directly. A subclass maps the views from the inflated layout and passes them to the protected
 * constructor. That constructor forwards the root and the local field count to ViewDataBinding and
 * stores each view.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class BidPopupBindingBase extends ViewDataBinding {


    public final Button bidButton0;
    public final Button bidButton1;
    public final Button bidButton10;
    public final Button bidButton11;
    public final Button bidButton12;
    public final Button bidButton13;
    public final Button bidButton2;
    public final Button bidButton3;
    public final Button bidButton4;
    public final Button bidButton5;
    public final Button bidButton6;
    public final Button bidButton7;
    public final Button bidButton8;
    public final Button bidButton9;
    public final ImageView bidPopup;
    public final MagicTextView bidPopupTitle;
    public final ImageView closeButton;
    public final Button lineButton;

    /**
     * Parameters follow name order, not numeric order (bidButton10 comes right after bidButton1),
     * so a caller must match the positions exactly. The caller does the casting, and a null
     * argument goes straight into its field.
     */
    protected BidPopupBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , Button bidButton0
            , Button bidButton1
            , Button bidButton10
            , Button bidButton11
            , Button bidButton12
            , Button bidButton13
            , Button bidButton2
            , Button bidButton3
            , Button bidButton4
            , Button bidButton5
            , Button bidButton6
            , Button bidButton7
            , Button bidButton8
            , Button bidButton9
            , ImageView bidPopup
            , MagicTextView bidPopupTitle
            , ImageView closeButton
            , Button lineButton
    ) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields; BidPopupBinding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bidButton0 = bidButton0;
        this.bidButton1 = bidButton1;
        this.bidButton10 = bidButton10;
        this.bidButton11 = bidButton11;
        this.bidButton12 = bidButton12;
        this.bidButton13 = bidButton13;
        this.bidButton2 = bidButton2;
        this.bidButton3 = bidButton3;
        this.bidButton4 = bidButton4;
        this.bidButton5 = bidButton5;
        this.bidButton6 = bidButton6;
        this.bidButton7 = bidButton7;
        this.bidButton8 = bidButton8;
        this.bidButton9 = bidButton9;
        this.bidPopup = bidPopup;
        this.bidPopupTitle = bidPopupTitle;
        this.closeButton = closeButton;
        this.lineButton = lineButton;
    }

}
