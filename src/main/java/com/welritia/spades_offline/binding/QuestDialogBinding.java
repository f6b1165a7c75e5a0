/*
 * Binds a quest dialog layout holding a close button, a check box and a grid to
 * GridOptionsBinding, with one observable slot meant for a UiStrings object. onFieldChange routes
 * events from slot 0 to onStateChanged, which sets dirty bit 1 for field id 0. invalidateAll sets
 * bit 2 and requests a rebind. executeBindings only clears the flags, so a pass writes nothing to
 * the views. setVariable routes variable id 8 to setData.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

public class QuestDialogBinding extends GridOptionsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every slot after the root comes from this table, so slots 1, 2 and 3 become the Button, the
     * CheckBox and the GridView in the super call.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set; the constructor's invalidateAll then narrows them to 2 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.quest_btn, 2);
        sViewsWithIds.put(R.id.questdata, 3);
    }

    public QuestDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0 plus the three ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 sets bit 1 and is reported as handled; any other id returns false and leaves
     * the flags unchanged.
     */
    private boolean onStateChanged(UiStrings uiStrings, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, matching the count of 1 passed to the superclass.
        if (localFieldId != 0) {
            return false;
        }
        return onStateChanged((UiStrings) object, fieldId);
    }

    private QuestDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves the single observable slot that onFieldChange checks for.
        super(bindingComponent, view, 1, (Button) bindings[1], (CheckBox) bindings[2], (GridView) bindings[3]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.welritia.spades_offline.binding.GridOptionsBinding
    public void setData(UiStrings uiStrings) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 8 is the only id accepted; every other id returns false.
        if (8 == variableId) {
            setData((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        return false;
    }
}
