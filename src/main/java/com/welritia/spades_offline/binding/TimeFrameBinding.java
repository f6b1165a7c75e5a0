/*
 * Concrete binding for a scrolling time-frame layout built on AbstractScrollResultBinding. The
 * public constructor maps the root into a 19-slot array, and the private one passes the slots to
 * the base class, clears the layout tags and calls invalidateAll. That call sets the dirty mask to
 * 1 and requests a rebind. executeBindings then swaps the mask to zero under the lock and applies
 * text shadows to the six name views and the six value views. Nothing is observed and no variables
 * are accepted, so after a pass the mask becomes non-zero again only through invalidateAll.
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

public class TimeFrameBinding extends AbstractScrollResultBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Left at 0 by default; the constructor sets it only after the super call returns.
     */
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Id-found image views take slots 13 to 18. Slot 0 is the ScrollView root and slots 1 to
        // 12 are the tagged text views.
        sparseIntArray.put(R.id.frm_time_0, 13);
        sViewsWithIds.put(R.id.frm_time_1, 14);
        sViewsWithIds.put(R.id.frm_time_2, 15);
        sViewsWithIds.put(R.id.frm_time_3, 16);
        sViewsWithIds.put(R.id.frm_time_4, 17);
        sViewsWithIds.put(R.id.frm_time_5, 18);
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock so a invalidateAll racing this pass
            // is kept for the next one, not lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Names and values 0 and 1 get 1.0, and indices 2 to 5 of both rows get 1.5.
        if ((flags & 1L) != 0L) {
            UiStrings.applyTextShadow(tvName0, 1.0);
            UiStrings.applyTextShadow(tvName1, 1.0);
            UiStrings.applyTextShadow(tvName2, 1.5);
            UiStrings.applyTextShadow(tvName3, 1.5);
            UiStrings.applyTextShadow(tvName4, 1.5);
            UiStrings.applyTextShadow(tvName5, 1.5);
            UiStrings.applyTextShadow(tvValue0, 1.0);
            UiStrings.applyTextShadow(tvValue1, 1.0);
            UiStrings.applyTextShadow(tvValue2, 1.5);
            UiStrings.applyTextShadow(tvValue3, 1.5);
            UiStrings.applyTextShadow(tvValue4, 1.5);
            UiStrings.applyTextShadow(tvValue5, 1.5);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public TimeFrameBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 19, sIncludes, sViewsWithIds));
    }

    private TimeFrameBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Arguments are positional against the base constructor. The even text slots come first,
        // then the six images, then the root, then the odd text slots.
        super(component, view, 0,
                (MagicTextView) objArr[2],
                (MagicTextView) objArr[4],
                (MagicTextView) objArr[6],
                (MagicTextView) objArr[8],
                (MagicTextView) objArr[10],
                (MagicTextView) objArr[12],
                (ImageView) objArr[13],
                (ImageView) objArr[14],
                (ImageView) objArr[15],
                (ImageView) objArr[16],
                (ImageView) objArr[17],
                (ImageView) objArr[18],
                (ScrollView) objArr[0],
                (MagicTextView) objArr[1],
                (MagicTextView) objArr[3],
                (MagicTextView) objArr[5],
                (MagicTextView) objArr[7],
                (MagicTextView) objArr[9],
                (MagicTextView) objArr[11]);
        // This -1 is overwritten at once by invalidateAll below, which leaves only bit 1 set.
        dirtyFlags = -1L;
        this.tvName0.setTag(null);
        this.tvName1.setTag(null);
        this.tvName2.setTag(null);
        this.tvName3.setTag(null);
        this.tvName4.setTag(null);
        this.tvName5.setTag(null);
        this.scrollContent.setTag(null);
        this.tvValue0.setTag(null);
        this.tvValue1.setTag(null);
        this.tvValue2.setTag(null);
        this.tvValue3.setTag(null);
        this.tvValue4.setTag(null);
        this.tvValue5.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this binding, so every id is rejected.
        return false;
    }
}
