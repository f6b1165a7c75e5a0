/*
 * Binds the bid popup layout. The constructor maps nineteen views out of the inflated tree into
 * the base class fields, then calls invalidateAll, which marks the single dirty bit and asks for a
 * rebind. executeBindings later copies and clears the flags under the instance lock, and if bit
 * 0x1 was set it applies a text shadow to the title. There are no variables and no observed
 * fields, so after that first pass nothing sets the flag again unless invalidateAll is called.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

public class BidPopupBinding extends BidPopupBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Views with IDs that are not bound to any expression
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each view ID maps to its slot in the bindings array. Slots 0 and 1 (the root and the
        // title) are not listed here because mapBindings fills them from the views' own layout
        // tags.
        viewsWithIds.put(R.id.bid_popup, 2);
        viewsWithIds.put(R.id.line, 3);
        viewsWithIds.put(R.id.close_btn, 4);
        viewsWithIds.put(R.id.bid0, 5);
        viewsWithIds.put(R.id.bid1, 6);
        viewsWithIds.put(R.id.bid2, 7);
        viewsWithIds.put(R.id.bid3, 8);
        viewsWithIds.put(R.id.bid4, 9);
        viewsWithIds.put(R.id.bid5, 10);
        viewsWithIds.put(R.id.bid6, 11);
        viewsWithIds.put(R.id.bid7, 12);
        viewsWithIds.put(R.id.bid8, 13);
        viewsWithIds.put(R.id.bid9, 14);
        viewsWithIds.put(R.id.bid10, 15);
        viewsWithIds.put(R.id.bid11, 16);
        viewsWithIds.put(R.id.bid12, 17);
        viewsWithIds.put(R.id.bid13, 18);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1 so any rebind before invalidateAll still applies the shadow.
     */
    private long mDirtyFlags = -1L;

    public BidPopupBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array, slots 0 through 18, which matches the highest
        // index in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }


    /**
     * Assigns rather than ORs because 0x1 is the only bit this binding uses. requestRebind then
     * schedules executeBindings instead of running it inline.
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
        // Copy and clear under the lock so a concurrent invalidateAll causes another pass instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            UiStrings.applyTextShadow(this.bidPopupTitle, 1.0);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Lets executePendingBindings skip the pass when no bit is set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change can mark this
        // binding dirty.
        return false;
    }

    private BidPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor lists buttons in name order 0, 1, 10 to 13, then 2 to 9, so the
        // array slots are permuted. For example, bid10 sits in slot 15 and bid2 in slot 7.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[15]
                , (android.widget.Button) bindings[16]
                , (android.widget.Button) bindings[17]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[14]
                , (android.widget.ImageView) bindings[2]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.Button) bindings[3]
        );
        // Clears the tags that mapBindings used to locate the title and the root. setRootTag then
        // stores this binding on the root view so it can be looked up from that view later.
        this.bidPopupTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which applies the title shadow.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
