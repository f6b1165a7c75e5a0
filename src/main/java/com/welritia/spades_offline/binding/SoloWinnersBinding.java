/*
 * Wires a twenty-five-slot layout into TutorialBaseBinding's fields and tracks one observed local
 * field. Changes to that field go through onFieldChange to onScaleHelperChanged. Two dirty bits
 * are used: bit 0 marks a change on that field and bit 1 (value 2) a full invalidation.
 * executeBindings acts only on value 2, calling UiStrings.applyTextShadow on four text views.
 * Between construction and the first pass, invalidateAll sets value 2 and onScaleHelperChanged
 * only ORs in 1, so the first pass always applies the calls.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class SoloWinnersBinding extends TutorialBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frm_timer, 5);
        sViewsWithIds.put(R.id.tv_bonus_timer, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.solofram, 8);
        sViewsWithIds.put(R.id.titlesSolo, 9);
        sViewsWithIds.put(R.id.soloUser1, 10);
        sViewsWithIds.put(R.id.coinSolo1, 11);
        sViewsWithIds.put(R.id.solo1_WinAmount, 12);
        sViewsWithIds.put(R.id.soloUser2, 13);
        sViewsWithIds.put(R.id.coinSolo2, 14);
        sViewsWithIds.put(R.id.solo2_WinAmount, 15);
        sViewsWithIds.put(R.id.soloUser3, 16);
        sViewsWithIds.put(R.id.coinSolo3, 17);
        sViewsWithIds.put(R.id.solo3_WinAmount, 18);
        sViewsWithIds.put(R.id.soloUser4, 19);
        sViewsWithIds.put(R.id.coinSolo4, 20);
        sViewsWithIds.put(R.id.solo4_WinAmount, 21);
        sViewsWithIds.put(R.id.viewpager, 22);
        sViewsWithIds.put(R.id.dots_indicator, 23);
        // Slots 5 to 24 come from these ids. Slots 0 to 4 are not listed and are filled by
        // mapBindings from the layout itself.
        sViewsWithIds.put(R.id.result_wait_txt, 24);
    }

    public SoloWinnersBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Handles a change report from the tracked field. fieldId 0 ORs in bit 0 and returns true,
     * which lets ViewDataBinding request a rebind. Any other fieldId returns false and changes
     * nothing. Because executeBindings tests only value 2, flags of 1 give a pass that does
     * nothing, while flags of 3 still apply the shadows, since 3 & 2 is 2.
     */
    private boolean onScaleHelperChanged(UiStrings scaleHelper, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 1L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is replaced. executeBindings would
            // ignore bit 0 anyway.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing under one lock keeps a bit raised during the pass for the next
        // pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Only a full invalidation (bit 1) re-applies the text shadows.
        if ((flags & 2L) != 0L) {
            UiStrings.applyTextShadow(textTitle, 1.0);
            UiStrings.applyTextShadow(textHint, 1.0);
            UiStrings.applyTextShadow(textPage, 1.0);
            UiStrings.applyTextShadow(textTwo, 1.5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the localFieldCount of 1 given to the base
        // constructor. Its object is cast to UiStrings without a check.
        switch (localFieldId) {
            case 0 :
                return onScaleHelperChanged((UiStrings) object, fieldId);
        }
        return false;
    }

    private SoloWinnersBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot from 0 to 24 is passed exactly once. Fields are matched purely by argument
        // position, so reordering arguments of the same type would bind other views without any
        // cast failing.
        super(bindingComponent, view, 1, (MagicTextView) bindings[4], (ImageView) bindings[7], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[20], (MagicTextView) bindings[3], (DotsIndicator) bindings[23], (MagicTextView) bindings[2], (FrameLayout) bindings[5], (ConstraintLayout) bindings[0], (MagicTextView) bindings[24], (MagicTextView) bindings[1], (MagicTextView) bindings[12], (MagicTextView) bindings[15], (MagicTextView) bindings[18], (MagicTextView) bindings[21], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (MagicTextView) bindings[6], (ViewPager) bindings[22]);
        // -1 lasts only until invalidateAll at the end of this constructor sets 2.
        this.dirtyFlags = -1L;
        this.textTitle.setTag(null);
        this.textHint.setTag(null);
        this.textPage.setTag(null);
        this.rootLayout.setTag(null);
        this.textTwo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
