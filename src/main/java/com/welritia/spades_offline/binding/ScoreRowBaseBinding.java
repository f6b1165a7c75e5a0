/*
 * Holds the views of a score row layout as public final fields: three check boxes, six text views
 * and two images. The constructor forwards the component, root and observable count to
 * ViewDataBinding and stores each view. It does no lookup itself, so a subclass chooses which
 * mapped view fills each parameter.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class ScoreRowBaseBinding extends ViewDataBinding {

    /**
     * Fields are grouped by type, not by layout position; the constructor parameters give the
     * order in which a subclass supplies them.
     */
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final CheckBox checkBoxThird;
    public final MagicTextView textExtra;
    public final MagicTextView textFooter;
    public final MagicTextView textLabel;
    public final MagicTextView textValue;
    public final MagicTextView textAction;
    public final ImageView imageAction;
    public final MagicTextView textSubtitle;
    public final ImageView imageIcon;



    /**
     * The parameters after vcount are not in field order, with the check boxes at positions four,
     * five and seven, so a subclass must pass its views in exactly this sequence or the casts and
     * fields will not line up.
     */
    protected ScoreRowBaseBinding(Object component, View root, int vcount, ImageView imageAction,
                                  MagicTextView text_action, MagicTextView text_label,
                                  CheckBox check_one, CheckBox check_two,
                                  MagicTextView text_value, CheckBox check_three,
                                  ImageView image_icon, MagicTextView textSubtitle,
                                  MagicTextView text_footer, MagicTextView text_extra) {
        super(component, root, vcount);
        this.imageAction = imageAction;
        this.textAction = text_action;
        this.textLabel = text_label;
        this.checkBoxFirst = check_one;
        this.checkBoxSecond = check_two;
        this.textValue = text_value;
        this.checkBoxThird = check_three;
        this.imageIcon = image_icon;
        this.textSubtitle = textSubtitle;
        this.textFooter = text_footer;
        this.textExtra = text_extra;
    }
}
