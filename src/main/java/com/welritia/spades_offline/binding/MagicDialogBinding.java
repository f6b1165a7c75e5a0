/*
 * Concrete binding for the magic dialog. The public constructor maps the root into a 13-slot
 * array, and the private one casts the slots into the base fields, clears layout tags on the root
 * and the five text views, and calls invalidateAll. Dirty state is a lock-guarded bit mask:
 * invalidateAll sets 2, and a change on observed field 0 ORs in 1. executeBindings swaps the mask
 * to zero and, for the 2 bit, applies text shadows.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class MagicDialogBinding extends MagicDialogBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the mask with 2.
     */
    private long dirtyFlags = -1L;

    static {
        // Views found by id fill slots 6 to 12. The root takes slot 0 and the tagged text views
        // take slots 1 to 5.
        sViewsWithIds.put(R.id.btn_close_magic, 6);
        sViewsWithIds.put(R.id.magic_image, 7);
        sViewsWithIds.put(R.id.magic_chip, 8);
        sViewsWithIds.put(R.id.watch_video_grp, 9);
        sViewsWithIds.put(R.id.img_watch_video, 10);
        sViewsWithIds.put(R.id.line_color, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int changedField) {
        // Only local field 0, cast to UiStrings, is observed. Other field ids never trigger a
        // rebind.
        return fieldId == 0 && onPropertyChanged((UiStrings) value, changedField);
    }

    private boolean onPropertyChanged(UiStrings sender, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (MagicDialogBinding.this) {
                    dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Assigning 2 replaces any 1 bit already recorded by a property change.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public MagicDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MagicDialogBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        super(bindingComponent, root, 1,
                (ImageView) bindings[6], (MagicTextView) bindings[3], (ConstraintLayout) bindings[0],
                (MagicTextView) bindings[5], (ImageView) bindings[10], (ImageView) bindings[11],
                (ImageView) bindings[8], (ImageView) bindings[7], (MagicTextView) bindings[1],
                (View) bindings[12], (MagicTextView) bindings[2], (MagicTextView) bindings[4],
                (Group) bindings[9]);
        rootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        descriptionText.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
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

        // The 1 bit by itself applies nothing. subtitleText gets 1.5 and the other four text views
        // get 1.0.
        if ((dirtyFlags & 2) != 0) {
            UiStrings.applyTextShadow(titleText, 1.0);
            UiStrings.applyTextShadow(subtitleText, 1.5);
            UiStrings.applyTextShadow(descriptionText, 1.0);
            UiStrings.applyTextShadow(primaryText, 1.0);
            UiStrings.applyTextShadow(secondaryText, 1.0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not set.
        return false;
    }
}
