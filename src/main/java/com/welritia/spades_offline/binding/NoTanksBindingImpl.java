/*
 * Concrete binding for the same twelve-view layout. It collects the views with mapBindings, stores
 * them through the NoTanksBinding constructor, and on each binding pass applies
 * UiStrings.applyTextShadow to the four MagicTextView fields. It observes no data and accepts no
 * variables, so invalidateAll is what schedules its work. mDirtyFlags, read and written under the
 * object's own lock, carries a single bit between invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;

public class NoTanksBindingImpl extends NoTanksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no child bindings and hasPendingBindings has
        // none to check.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 5 to 11 are filled by id,
        // while slots 0 to 4 come from views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.ivh_line, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.con_temp, 9);
        sViewsWithIds.put(R.id.checkBox1, 10);
        sViewsWithIds.put(R.id.txt_notanks, 11);
    }

    public NoTanksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 12-slot array, indexes 0 to 11,
        // which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Besides the slots named below, slots 1 to 4 go to notanksText, notanksSubtext, titleText and
     * subtitleText. Slots 7 to 11 go to ivhLineImage, closeButton, conTempButton, checkBox and
     * notanksLabel. A slot whose view has another class makes its cast throw ClassCastException
     * here.
     */
    private NoTanksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases. Slot 0 is the root and goes to the conTempLayout field. Slot 5 (main_layout) goes to
        // mainLayout, and slot 6 (line) to lineImage.
        super(bindingComponent, root, 0
            , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
            , (android.widget.CheckBox) bindings[10]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // The five views found by tag rather than by id have those tags cleared once they are
        // stored.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.conTempLayout.setTag(null);
        this.notanksText.setTag(null);
        this.notanksSubtext.setTag(null);
        setRootTag(root);
        // The field initializer runs right after the super call, so this replaces the all-ones
        // initial flags with 1L and requests the first pass.
        invalidateAll();
    }
    /**
     * Assigning rather than OR-ing is harmless because 0x1 is the only flag this class uses and
     * the only bit executeBindings tests.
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
            mDirtyFlags = 0;
        }
        // titleText and notanksText get 1.0, and subtitleText and notanksSubtext get 0.8.
        // closeButton, checkBox, the layouts and the image views are not touched.
        if ((dirtyFlags & 0x1L) != 0) {
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.titleText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.subtitleText, 0.8);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.notanksText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.notanksSubtext, 0.8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
