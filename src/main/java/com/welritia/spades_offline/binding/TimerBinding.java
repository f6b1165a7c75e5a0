/*
 * Binds the timer layout, which is rooted in a ScrollView. The constructor maps 19 views into the
 * base class fields and calls invalidateAll, and the pass that follows applies text shadows to
 * eight text views. There are no variables and nothing is observed, so bit 0x1 comes only from the
 * initial value or from invalidateAll. After the first pass, nothing more happens until
 * invalidateAll is called again.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

public class TimerBinding extends TimerBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Views with IDs that are not bound to any expression
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 9 to 18 are found by ID; slots 0 to 8 are the root and the views that carry layout
        // binding tags.
        viewsWithIds.put(R.id.frm_time_0, 9);
        viewsWithIds.put(R.id.frm_time_1, 10);
        viewsWithIds.put(R.id.frm_time_2, 11);
        viewsWithIds.put(R.id.frm_time_3, 12);
        viewsWithIds.put(R.id.frm_time_4, 13);
        viewsWithIds.put(R.id.tv_timer_4, 14);
        viewsWithIds.put(R.id.collect4, 15);
        viewsWithIds.put(R.id.frm_time_5, 16);
        viewsWithIds.put(R.id.tv_timer_5, 17);
        viewsWithIds.put(R.id.collect5, 18);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1, the only
     * bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public TimerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }


    /**
     * Plain assignment is enough because 0x1 is the only bit in use.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so a concurrent invalidateAll causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only text views from tagged slots 1 to 8 get a shadow; timerText4, timerText5,
        // timerText10 and timerText11, which are found by ID, are left untouched. timerText2,
        // timerText3 and timerText9 take 1.5, the others 1.0.
        if ((dirtyFlags & 0x1L) != 0) {
            UiStrings.applyTextShadow(this.timerText0, 1.0);
            UiStrings.applyTextShadow(this.timerText1, 1.0);
            UiStrings.applyTextShadow(this.timerText2, 1.5);
            UiStrings.applyTextShadow(this.timerText3, 1.5);
            UiStrings.applyTextShadow(this.timerText6, 1.0);
            UiStrings.applyTextShadow(this.timerText7, 1.0);
            UiStrings.applyTextShadow(this.timerText8, 1.0);
            UiStrings.applyTextShadow(this.timerText9, 1.5);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the count is 0), so nothing can request a rebind through
        // here.
        return false;
    }

    private TimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class order, not slot order. timerText0 to timerText3 are
        // slots 2, 4, 6 and 8, timerText6 to timerText9 are slots 1, 3, 5 and 7, and the six icons
        // are slots 9 to 13 and 16.
        super(bindingComponent, root, 0
                , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[15]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[18]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ScrollView) bindings[0]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[14]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[17]
        );
        // Clears tags on the tagged views, including the ScrollView root; the ID-mapped views in
        // slots 9 to 18 are not touched here.
        this.timerText0.setTag(null);
        this.timerText1.setTag(null);
        this.timerText2.setTag(null);
        this.timerText3.setTag(null);
        this.timerScroll.setTag(null);
        this.timerText6.setTag(null);
        this.timerText7.setTag(null);
        this.timerText8.setTag(null);
        this.timerText9.setTag(null);
        setRootTag(root);
        // Queues the single shadow pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }
}
