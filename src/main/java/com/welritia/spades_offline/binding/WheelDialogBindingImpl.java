/*
 * Builds the wheel dialog binding. mapBindings fills 17 slots: slots 0 to 6 are absent from the id
 * map and slots 7 to 16 come from it. The constructor casts them into the base fields. On a full
 * invalidate, executeBindings gives six text views a shadow through UiStrings.applyTextShadow. A
 * change on the UiStrings watched at local field 0 only marks bit 0x1, which no branch of
 * executeBindings reads. setVariable accepts no variable.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

import rubikstudio.library.LuckyWheelView;

public class WheelDialogBindingImpl extends WheelDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.can_chips goes to slot 13, which becomes canChipsLayout; the canChips text view is
        // slot 6.
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.luckyWheel, 8);
        sViewsWithIds.put(R.id.spinerglow, 9);
        sViewsWithIds.put(R.id.subLayout, 10);
        sViewsWithIds.put(R.id.imgcursur, 11);
        sViewsWithIds.put(R.id.imgstartchips, 12);
        sViewsWithIds.put(R.id.can_chips, 13);
        sViewsWithIds.put(R.id.mychips_icon, 14);
        sViewsWithIds.put(R.id.btn_collectVideo, 15);
        sViewsWithIds.put(R.id.checkBox1, 16);
    }

    private long mDirtyFlags = -1L;

    public WheelDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WheelDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: btnClose is slot 7,
        // btnCollectVideo slot 15 and canChips slot 6. The 1 is the local field count that
        // onFieldChange's case 0 uses.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (MagicTextView) bindings[15]
            , (MagicTextView) bindings[6]
            , (ConstraintLayout) bindings[13]
            , (CheckBox) bindings[16]
            , (MagicTextView) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (LuckyWheelView) bindings[8]
            , (ImageView) bindings[14]
            , (MagicTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (MagicTextView) bindings[1]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (MagicTextView) bindings[4]
            , (MagicTextView) bindings[2]
        );
        // These seven calls cover exactly slots 0 to 6, the views that have no entry in the id
        // map.
        this.canChips.setTag(null);
        this.chipsText.setTag(null);
        this.myChipsTextValue.setTag(null);
        this.rootLayout.setTag(null);
        this.scndTxt.setTag(null);
        this.thirdTxt.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit executeBindings tests, so the constructor's call makes
                // the first pass apply all six shadows.
                mDirtyFlags = 0x2L;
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
            case 0 :
                return onChangeScaler((UiStrings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScaler(UiStrings Scaler, int fieldId) {
        // Property id 0 sets 0x1 and returns true, which asks for a rebind. Because
        // executeBindings tests only 0x2, that pass clears the flags without touching any view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, then work outside it, so a bit set meanwhile waits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            UiStrings.applyTextShadow(this.canChips, 1.0);
            UiStrings.applyTextShadow(this.chipsText, 1.0);
            UiStrings.applyTextShadow(this.myChipsTextValue, 1.0);
            UiStrings.applyTextShadow(this.scndTxt, 1.5);
            UiStrings.applyTextShadow(this.thirdTxt, 1.0);
            UiStrings.applyTextShadow(this.txtTitle, 1.0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
