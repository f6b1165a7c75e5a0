/*
 * Binds the layout whose views AbstractHalloweenResultBinding declares: it maps 26 view slots,
 * clears binding tags on the root and 14 labels, and applies a text shadow to those labels. The
 * public constructor calls mapBindings, and the private constructor sends slots 1 to 25 to the
 * base and then calls invalidateAll(). A two-bit dirty mask guarded by synchronized(this) links
 * the observer callback, hasPendingBindings() and executeBindings(). onAnimatorChanged sets bit
 * 0x1, invalidateAll() sets bit 0x2, and only bit 0x2 leads to shadow work.
 */
package com.welritia.spades_offline.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

public class HalloweenResultBinding extends AbstractHalloweenResultBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 15 to 25 are found by resource id. Slots 0 to 14 are absent from this map, so
     * mapBindings locates them by their binding tags. Example: R.id.seven maps to slot 21, which
     * the constructor casts into ivSeven.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.btn_close, 15);
        VIEWS_WITH_IDS.put(R.id.one, 16);
        VIEWS_WITH_IDS.put(R.id.two, 17);
        VIEWS_WITH_IDS.put(R.id.three, 18);
        VIEWS_WITH_IDS.put(R.id.four, 19);
        VIEWS_WITH_IDS.put(R.id.five, 20);
        VIEWS_WITH_IDS.put(R.id.seven, 21);
        VIEWS_WITH_IDS.put(R.id.ivTag, 22);
        VIEWS_WITH_IDS.put(R.id.ivVideo, 23);
        VIEWS_WITH_IDS.put(R.id.grpHalloween, 24);
        VIEWS_WITH_IDS.put(R.id.six, 25);
    }
    // views
    private final ConstraintLayout mboundView0;
    // 0x1: animator changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public HalloweenResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the slot count, one more than the highest slot used, 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, VIEWS_WITH_IDS));
    }
    private HalloweenResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount for the single observed variable, which onFieldChange
        // handles as local field 0. Each slot from 1 to 25 is used exactly once, and slot 0 is
        // kept for mboundView0. Every cast must match the layout's view class or construction
        // throws ClassCastException; for example, slot 23 must be a MagicTextView for ivVideo.
        super(bindingComponent, root, 1
                , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[10]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[14]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[13]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[19]
                , (androidx.constraintlayout.widget.Group) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[23]
                , (android.widget.ImageView) bindings[16]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[9]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[18]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[11]
                , (android.widget.ImageView) bindings[17]
                );
        // Clears the tags that mapBindings used to find the tag-mapped slots 0 to 14.
        this.tvScoreA.setTag(null);
        this.tvScoreB.setTag(null);
        this.tvScoreC.setTag(null);
        this.tvScoreD.setTag(null);
        this.tvScoreE.setTag(null);
        this.tvScoreF.setTag(null);
        this.tvScoreG.setTag(null);
        this.tvScoreH.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvScoreI.setTag(null);
        this.tvScoreJ.setTag(null);
        this.tvScoreK.setTag(null);
        this.tvScoreL.setTag(null);
        this.tvScoreM.setTag(null);
        this.tvRewardChips.setTag(null);
        setRootTag(root);
        // invalidateAll also calls requestRebind, which schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The mask is assigned rather than ORed, so a pending mask of 0x1 becomes 0x2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 and a lone 0x1 that
            // executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onAnimatorChanged((UiStrings) object, fieldId);
        }
        return false;
    }

    private boolean onAnimatorChanged(UiStrings animator, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the observable changed
            case 0: {
                synchronized(this) {
                    // OR keeps a pending 0x2: a mask of 0x2 becomes 0x3, and the next pass still
                    // applies the shadows.
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells ViewDataBinding that the change needs a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAnimator(UiStrings animator) {}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one synchronized block, so a bit that
            // onAnimatorChanged sets from another thread lands either in this snapshot or in the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The shadows are applied only on a full rebind, which the initial -1 value and
        // invalidateAll() both provide. An animator change alone does not re-apply them.
        if ((dirtyFlags & 0x2L) != 0) {


                UiStrings.applyTextShadow(this.tvScoreA, 1.0);
                UiStrings.applyTextShadow(this.tvScoreB, 1.0);
                UiStrings.applyTextShadow(this.tvScoreC, 1.0);
                UiStrings.applyTextShadow(this.tvScoreD, 1.0);
                UiStrings.applyTextShadow(this.tvScoreE, 1.0);
                UiStrings.applyTextShadow(this.tvScoreF, 1.0);
                UiStrings.applyTextShadow(this.tvScoreG, 1.0);
                UiStrings.applyTextShadow(this.tvScoreH, 1.0);
                UiStrings.applyTextShadow(this.tvScoreI, 1.0);
                UiStrings.applyTextShadow(this.tvScoreJ, 1.0);
                UiStrings.applyTextShadow(this.tvScoreK, 1.0);
                UiStrings.applyTextShadow(this.tvScoreL, 1.0);
                // tvScoreM is the only label given 1.5 instead of 1.0.
                UiStrings.applyTextShadow(this.tvScoreM, 1.5);
                UiStrings.applyTextShadow(this.tvRewardChips, 1.0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 8 goes to setAnimator and is reported as handled. Every other id returns
        // false, telling the caller this binding has no such variable.
        if (8 == variableId) {
            setAnimator((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        return false;
    }
}
