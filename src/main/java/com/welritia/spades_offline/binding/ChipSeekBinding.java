/*
 * Binds a settings layout of six text views, two images and a seek bar to the SettingsBinding
 * fields, and gives each text view a text shadow. The constructor maps the view tree into a
 * ten-slot array and passes the slots to the superclass in its parameter order. It then clears the
 * view tags and calls invalidateAll, which sets the single dirty bit and asks for a rebind.
 * executeBindings reads and clears that bit under the lock and applies the shadows only when it
 * was set. No variables or observables are used, so later passes do nothing until invalidateAll
 * runs again.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class ChipSeekBinding extends SettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 9 are looked up by these ids; slots 0 to 6 are found through the tags that the
     * constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, which counts as pending; invalidateAll in the constructor replaces this
     * with 1, the only bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.quest_frm, 7);
        sViewsWithIds.put(R.id.seekBar1, 8);
        sViewsWithIds.put(R.id.ivchip, 9);
    }

    public ChipSeekBinding(DataBindingComponent bindingComponent, View view) {
        // The array size of 10 is one more than the highest slot, 9, in sViewsWithIds; index 0 is
        // the ConstraintLayout root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ChipSeekBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MagicTextView) bindings[6], (MagicTextView) bindings[4], (MagicTextView) bindings[3], (ImageView) bindings[9], (ImageView) bindings[7], (SeekBar) bindings[8], (MagicTextView) bindings[1], (MagicTextView) bindings[2], (MagicTextView) bindings[5]);
        // The tags used to locate these views are cleared once the views are mapped.
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.descText.setTag(null);
        this.hintText.setTag(null);
        this.statusText.setTag(null);
        // The root is linked to this binding before the first rebind is requested.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set during a pass is kept for the
            // next pass rather than lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            UiStrings.applyTextShadow(this.titleText, 1.0d);
            UiStrings.applyTextShadow(this.valueText, 1.0d);
            UiStrings.applyTextShadow(this.labelText, 1.2d);
            UiStrings.applyTextShadow(this.descText, 1.2d);
            UiStrings.applyTextShadow(this.hintText, 1.2d);
            UiStrings.applyTextShadow(this.statusText, 1.0d);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
