/*
 * Binds the native ad layout to the NativeAdBaseBinding fields and gives its five text views drop
 * shadows at fixed factors. The constructor maps a ten-slot view array, hands the slots to the
 * superclass, clears the view tags and calls invalidateAll. executeBindings takes and clears the
 * dirty flags under the lock and applies the shadows when bit 1 is set. There are no variables and
 * no observables, so setVariable and onFieldChange always return false.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;
import com.google.android.ads.nativetemplates.TemplateView;

public class NativeAdBinding extends NativeAdBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 9 are looked up by id from this table; slots 0 to 5 are found through their
     * layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * hasPendingBindings reports this initial value as pending until invalidateAll replaces it
     * with 1 and a pass clears it.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.background_image, 6);
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.my_template, 9);
    }

    public NativeAdBinding(DataBindingComponent bindingComponent, View view) {
        // The array size of 10 is one more than the highest slot, 9, used in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * By the cast positions in the super call, text slots 1 to 5 become textFive, textFour,
     * textOne, textTwo and textThree, in that order.
     */
    private NativeAdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots, so onFieldChange always returns false and only invalidateAll triggers
        // a rebind.
        super(bindingComponent, view, 0, (ImageView) bindings[6], (MagicTextView) bindings[3], (MagicTextView) bindings[4], (MagicTextView) bindings[5], (Button) bindings[7], (Button) bindings[8], (MagicTextView) bindings[2], (TemplateView) bindings[9], (MagicTextView) bindings[1]);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * The flags are replaced rather than ORed, so any earlier bits collapse to bit 1 before
     * requestRebind schedules a pass.
     */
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
            // Snapshot and clear happen under one lock, so a bit set during the pass survives for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so shadows are applied on the initial pass and again
        // only if invalidateAll is called.
        if ((dirtyFlags & 1) != 0) {
            UiStrings.applyTextShadow(this.textOne, 1.0d);
            UiStrings.applyTextShadow(this.textTwo, 1.0d);
            UiStrings.applyTextShadow(this.textThree, 1.0d);
            UiStrings.applyTextShadow(this.textFour, 1.2d);
            UiStrings.applyTextShadow(this.textFive, 1.5d);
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
