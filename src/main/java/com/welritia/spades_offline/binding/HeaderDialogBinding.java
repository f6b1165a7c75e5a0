/*
 * Concrete binding for the header dialog. The public constructor maps the root's views into a
 * 24-slot array, and the private one casts the slots into the base fields, keeps slot 0 as its own
 * root layout, clears the layout tags and calls invalidateAll. Dirty state is a long bit mask
 * guarded by the instance lock: invalidateAll sets 2, and a change on observed field 0 ORs in 1.
 * executeBindings swaps the mask to zero and, when the 2 bit is set, applies text shadows to every
 * text view. No variables are accepted.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class HeaderDialogBinding extends HeaderDialogBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A value of -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 2.
     */
    private long dirtyFlags = -1L;
    /**
     * Kept in this class rather than in the base class. Slot 0 of the mapped array is this root,
     * and its tag is cleared like the text views' tags.
     */
    private final ConstraintLayout rootLayout;

    static {
        // Id-found views take slots 14 to 23. Slots 1 to 13 are the tagged text views, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.header_bg, 14);
        sViewsWithIds.put(R.id.btn_close, 15);
        sViewsWithIds.put(R.id.one, 16);
        sViewsWithIds.put(R.id.two, 17);
        sViewsWithIds.put(R.id.three, 18);
        sViewsWithIds.put(R.id.four, 19);
        sViewsWithIds.put(R.id.five, 20);
        sViewsWithIds.put(R.id.seven, 21);
        sViewsWithIds.put(R.id.ivTag, 22);
        sViewsWithIds.put(R.id.six, 23);
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int changedField) {
        // Only local field 0 is handled. Its value is cast to UiStrings, and the result tells the
        // framework whether a rebind is needed.
        return fieldId == 0 && onPropertyChanged((UiStrings) value, changedField);
    }

    /**
     * Only change id 0 marks the binding dirty, by OR-ing bit 1 into the mask under the same lock
     * that executeBindings uses. Other ids return false, so no rebind is scheduled.
     */
    private boolean onPropertyChanged(final UiStrings sender, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (HeaderDialogBinding.this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 1 bit is replaced. executeBindings tests
            // only the 2 bit in any case.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public HeaderDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private HeaderDialogBinding(final DataBindingComponent bindingComponent, final View root,
                                final Object[] bindings) {
        super(bindingComponent, root, 1,
                (MagicTextView) bindings[2], (MagicTextView) bindings[4], (MagicTextView) bindings[6],
                (MagicTextView) bindings[8], (MagicTextView) bindings[10], (MagicTextView) bindings[13],
                (MagicTextView) bindings[11], (ImageView) bindings[15], (MagicTextView) bindings[12],
                (ImageView) bindings[20], (ImageView) bindings[19], (ImageView) bindings[14],
                (AppCompatImageView) bindings[22], (ImageView) bindings[16], (MagicTextView) bindings[9],
                (MagicTextView) bindings[3], (MagicTextView) bindings[7], (MagicTextView) bindings[5],
                (MagicTextView) bindings[1], (ImageView) bindings[21], (ImageView) bindings[23],
                (ImageView) bindings[18], (ImageView) bindings[17]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        scoreText.setTag(null);
        nameText.setTag(null);
        countText.setTag(null);
        timeText.setTag(null);
        captionText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        rankText.setTag(null);
        pointsText.setTag(null);
        bidText.setTag(null);
        tricksText.setTag(null);
        totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The 1 bit alone sets no view, so a pass that only recorded a property change just clears
        // the mask. totalText gets 1.5 and every other text view gets 1.0.
        if ((dirtyFlags & 2) != 0) {
            UiStrings.applyTextShadow(titleText, 1.0);
            UiStrings.applyTextShadow(subtitleText, 1.0);
            UiStrings.applyTextShadow(valueText, 1.0);
            UiStrings.applyTextShadow(scoreText, 1.0);
            UiStrings.applyTextShadow(nameText, 1.0);
            UiStrings.applyTextShadow(countText, 1.0);
            UiStrings.applyTextShadow(timeText, 1.0);
            UiStrings.applyTextShadow(captionText, 1.0);
            UiStrings.applyTextShadow(rankText, 1.0);
            UiStrings.applyTextShadow(pointsText, 1.0);
            UiStrings.applyTextShadow(bidText, 1.0);
            UiStrings.applyTextShadow(tricksText, 1.0);
            UiStrings.applyTextShadow(totalText, 1.5);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not set.
        return false;
    }
}
