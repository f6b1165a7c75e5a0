/*
 * Concrete binding for a layout whose views go to PlayerInfoBindingBase. It builds a 65-slot view
 * array with mapBindings, hands slots 1 to 64 to the base constructor, and keeps the root
 * ConstraintLayout from slot 0 in its own field. Two bits in mDirtyFlags drive the work.
 * invalidateAll sets 0x2, which makes executeBindings call UiStrings.applyTextShadow with 1.0 on
 * hudText1 to hudText46. A whole-object change on the one observed slot sets 0x1 through
 * onFieldChange and onModelChanged. setVariable routes variable id 8 to setViewModel. Every read
 * and write of mDirtyFlags happens under the object's own lock.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

/**
 * Inherits the hudText fields used below from PlayerInfoBindingBase, which receives every view
 * except the root through its constructor.
 */
public class ScoreDialogBindingImpl extends PlayerInfoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. Ids fill slots 47 to 64, slots 1 to 46 come from the layout's
     * binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there are no child bindings to map or to check for pending work.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.score_back, 47);
        sViewsWithIds.put(R.id.solo_hand_txt, 48);
        sViewsWithIds.put(R.id.player1_profile, 49);
        sViewsWithIds.put(R.id.player1_img, 50);
        sViewsWithIds.put(R.id.player1Won, 51);
        sViewsWithIds.put(R.id.player2_profile, 52);
        sViewsWithIds.put(R.id.player2_img, 53);
        sViewsWithIds.put(R.id.player2Won, 54);
        sViewsWithIds.put(R.id.player3_profile, 55);
        sViewsWithIds.put(R.id.player3_img, 56);
        sViewsWithIds.put(R.id.player3Won, 57);
        sViewsWithIds.put(R.id.player4_profile, 58);
        sViewsWithIds.put(R.id.player4_img, 59);
        sViewsWithIds.put(R.id.player4Won, 60);
        sViewsWithIds.put(R.id.ic_bag, 61);
        sViewsWithIds.put(R.id.ic_bag2, 62);
        sViewsWithIds.put(R.id.ic_bag3, 63);
        sViewsWithIds.put(R.id.ic_bag4, 64);
    }
    /**
     * Root view from slot 0. It is kept here rather than passed to the base constructor, and is
     * used only to clear its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ScoreDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 is the array size mapBindings must return: one slot for the root, 46 tagged views and
        // 18 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects at that position. Several long runs
     * share MagicTextView, so a swapped slot number compiles and binds the wrong view. A view
     * whose class changes in the layout makes its cast throw ClassCastException at construction.
     */
    private ScoreDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that onFieldChange handles as
        // case 0.
        super(bindingComponent, root, 1
            , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[22]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[12]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[32]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[23]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[50]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[13]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[33]
            , (android.widget.ImageView) bindings[49]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[18]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[28]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[38]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[43]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[9]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[24]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[53]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[14]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[34]
            , (android.widget.ImageView) bindings[52]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[19]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[29]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[39]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[44]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[10]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[25]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[56]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[15]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[35]
            , (android.widget.ImageView) bindings[55]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[20]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[30]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[40]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[45]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[11]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[26]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[59]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[16]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[36]
            , (android.widget.ImageView) bindings[58]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[21]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[31]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[41]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[46]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[17]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[27]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[37]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[42]
            );
        // hudText1 to hudText46 and the root each carried a binding tag so mapBindings could find
        // it. The tag is cleared once the view is stored.
        this.hudText1.setTag(null);
        this.hudText10.setTag(null);
        this.hudText11.setTag(null);
        this.hudText12.setTag(null);
        // Stored after the base constructor because Java allows no field assignment before the
        // super call.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hudText46.setTag(null);
        this.hudText25.setTag(null);
        this.hudText26.setTag(null);
        this.hudText27.setTag(null);
        this.hudText28.setTag(null);
        this.hudText29.setTag(null);
        this.hudText30.setTag(null);
        this.hudText31.setTag(null);
        this.hudText32.setTag(null);
        this.hudText33.setTag(null);
        this.hudText34.setTag(null);
        this.hudText35.setTag(null);
        this.hudText36.setTag(null);
        this.hudText37.setTag(null);
        this.hudText38.setTag(null);
        this.hudText39.setTag(null);
        this.hudText40.setTag(null);
        this.hudText41.setTag(null);
        this.hudText42.setTag(null);
        this.hudText43.setTag(null);
        this.hudText44.setTag(null);
        this.hudText45.setTag(null);
        this.hudText13.setTag(null);
        this.hudText14.setTag(null);
        this.hudText15.setTag(null);
        this.hudText16.setTag(null);
        this.hudText17.setTag(null);
        this.hudText18.setTag(null);
        this.hudText19.setTag(null);
        this.hudText2.setTag(null);
        this.hudText20.setTag(null);
        this.hudText21.setTag(null);
        this.hudText22.setTag(null);
        this.hudText23.setTag(null);
        this.hudText24.setTag(null);
        this.hudText3.setTag(null);
        this.hudText4.setTag(null);
        this.hudText5.setTag(null);
        this.hudText6.setTag(null);
        this.hudText7.setTag(null);
        this.hudText8.setTag(null);
        this.hudText9.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first full
        // pass of executeBindings.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Assigning rather than OR-ing replaces any pending 0x1 with 0x2 alone before the rebind
     * request.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
    public void setViewModel(@Nullable UiStrings ViewModel) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((UiStrings) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which data binding uses to report a change of the whole object, sets bit 0x1
     * and returns true. A change to a single named property returns false and leaves the flags as
     * they are.
     */
    private boolean onModelChanged(UiStrings ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps a pending 0x2, so a full rebind requested earlier still runs on
                    // the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Only bit 0x2 triggers work. With flags of 0x2 or 0x3, every shadow is applied; with 0x1
        // alone, the flags are cleared and nothing is applied. None of the 18 views found by id is
        // touched here.
        if ((dirtyFlags & 0x2L) != 0) {
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText1, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText10, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText11, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText12, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText46, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText25, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText26, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText27, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText28, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText29, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText30, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText31, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText32, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText33, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText34, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText35, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText36, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText37, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText38, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText39, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText40, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText41, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText42, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText43, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText44, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText45, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText13, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText14, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText15, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText16, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText17, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText18, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText19, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText2, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText20, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText21, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText22, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText23, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText24, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText3, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText4, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText5, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText6, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText7, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText8, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.hudText9, 1.0);
        }
    }
    // dirty flags: 0x1L view model changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setViewModel((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        return false;
    }
}
