/*
 * Concrete binding for the nineteen-view layout. mapBindings fills a 19-slot array, the private
 * constructor casts the slots into TimeLayoutBinding's fields, and each binding pass applies
 * UiStrings.applyTextShadow to the twelve MagicTextView fields. It observes nothing and accepts no
 * variables, so invalidateAll, called once by the constructor, is its source of work. mDirtyFlags
 * carries the single bit to hasPendingBindings and executeBindings under the object's lock.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;

public class TimeLayoutBindingImpl extends TimeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the six icon views are found by id, in slots 13 to 18. Slots 1 to 12 hold tagged
        // text views, and slot 0 holds the ScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frm_time_0, 13);
        sViewsWithIds.put(R.id.frm_time_1, 14);
        sViewsWithIds.put(R.id.frm_time_2, 15);
        sViewsWithIds.put(R.id.frm_time_3, 16);
        sViewsWithIds.put(R.id.frm_time_4, 17);
        sViewsWithIds.put(R.id.frm_time_5, 18);
    }

    public TimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views alternate in the array, label then time for each index. So frameLabelN is
        // slot 2N+1, frameTimeN is slot 2N+2, and frameIconN is slot 13+N. For N = 3, these are
        // slots 7, 8 and 16.
        super(bindingComponent, root, 0
            , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[10]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ScrollView) bindings[0]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[9]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[11]
            );
        // The thirteen views found by tag, the root included, have their tags cleared. The icons,
        // found by id, are left as they are.
        this.frameTime0.setTag(null);
        this.frameTime1.setTag(null);
        this.frameTime2.setTag(null);
        this.frameTime3.setTag(null);
        this.frameTime4.setTag(null);
        this.frameTime5.setTag(null);
        this.timeScroll.setTag(null);
        this.frameLabel0.setTag(null);
        this.frameLabel1.setTag(null);
        this.frameLabel2.setTag(null);
        this.frameLabel3.setTag(null);
        this.frameLabel4.setTag(null);
        this.frameLabel5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1L and requests the first pass.
        invalidateAll();
    }
    /**
     * Sets bit 0x1, the only bit executeBindings tests, then asks the library to schedule a pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens inside the lock, so a invalidateAll call made during the update is
            // handled on the next pass rather than dropped.
            mDirtyFlags = 0;
        }
        // Every frameTime view and frameLabel1 to frameLabel5 get 1.5, and frameLabel0 gets 1.0.
        // The icons and the ScrollView are not passed to applyTextShadow.
        if ((dirtyFlags & 0x1L) != 0) {
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameTime0, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameTime1, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameTime2, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameTime3, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameTime4, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameTime5, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameLabel0, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameLabel1, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameLabel2, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameLabel3, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameLabel4, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.frameLabel5, 1.5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
