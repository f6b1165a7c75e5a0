/*
 * Fills BaseCollectTimerBinding's nineteen fields from one mapBindings pass over the layout. On
 * each full pass it calls UiStrings.applyTextShadow with 1.5 on eight text views. The public
 * constructor builds a nineteen-slot array. The private one casts the slots into base fields,
 * clears the binding tags and calls invalidateAll, which sets bit 0 and schedules executeBindings.
 * With no variables or observed fields, invalidateAll is the only call that sets a flag after
 * construction.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class CollectTimerBinding extends BaseCollectTimerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frm_time_0, 9);
        sViewsWithIds.put(R.id.frm_time_1, 10);
        sViewsWithIds.put(R.id.frm_time_2, 11);
        sViewsWithIds.put(R.id.frm_time_3, 12);
        sViewsWithIds.put(R.id.frm_time_4, 13);
        sViewsWithIds.put(R.id.tv_timer_4, 14);
        sViewsWithIds.put(R.id.collect4, 15);
        sViewsWithIds.put(R.id.frm_time_5, 16);
        sViewsWithIds.put(R.id.tv_timer_5, 17);
        // Slots 9 to 18 come from these ids. Slots 0 to 8 are not listed, so mapBindings fills
        // them from the layout, with slot 0 as the root ScrollView. Those nine are exactly the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.collect5, 18);
    }

    public CollectTimerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing in one lock keeps a bit set by a concurrent invalidateAll for the
        // next pass rather than losing it.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // The eight views shadowed here are slots 1 to 8. Views found by id (slots 9 to 18) get no
        // call, even though timeText4, timeText5, timerText0 and timerText1 are MagicTextView too.
        if ((flags & 1L) != 0L) {
            UiStrings.applyTextShadow(timeText0, 1.5);
            UiStrings.applyTextShadow(timeText1, 1.5);
            UiStrings.applyTextShadow(timeText2, 1.5);
            UiStrings.applyTextShadow(timeText3, 1.5);
            UiStrings.applyTextShadow(timerText4, 1.5);
            UiStrings.applyTextShadow(timerText5, 1.5);
            UiStrings.applyTextShadow(collectText4, 1.5);
            UiStrings.applyTextShadow(collectText5, 1.5);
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

    private CollectTimerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot from 0 to 18 is used exactly once, but field names and ids do not line up.
        // timeText4 and timeText5 take collect4 and collect5 (slots 15 and 18). timerText0 and
        // timerText1 take tv_timer_4 and tv_timer_5 (slots 14 and 17). timerText4, timerText5,
        // collectText4 and collectText5 take slots 1, 3, 5 and 7.
        super(bindingComponent, view, 0, (MagicTextView) bindings[2], (MagicTextView) bindings[4], (MagicTextView) bindings[6], (MagicTextView) bindings[8], (MagicTextView) bindings[15], (MagicTextView) bindings[18], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[16], (ScrollView) bindings[0], (MagicTextView) bindings[1], (MagicTextView) bindings[3], (MagicTextView) bindings[5], (MagicTextView) bindings[7], (MagicTextView) bindings[14], (MagicTextView) bindings[17]);
        // -1 lasts only until invalidateAll at the end of the constructor replaces it with 1.
        this.dirtyFlags = -1L;
        this.timeText0.setTag(null);
        this.timeText1.setTag(null);
        this.timeText2.setTag(null);
        this.timeText3.setTag(null);
        this.scrollView.setTag(null);
        this.timerText4.setTag(null);
        this.timerText5.setTag(null);
        this.collectText4.setTag(null);
        this.collectText5.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view
        // later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
