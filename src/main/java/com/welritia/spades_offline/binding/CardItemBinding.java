/*
 * Binds a single store card layout. It maps the inflated view tree into an eight-slot array, hands
 * those views to the parent binding, and on its first pass applies a text shadow to the card
 * title. The only bit that executeBindings tests is 0x4, which invalidateAll sets. executeBindings
 * copies and clears the flags under a lock, then styles the title only when that bit is present.
 * No variable or observed field is bound, so after the first pass only another invalidateAll gives
 * the binding work.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.modelclass.VipStore;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class CardItemBinding extends VipCardBinding {

    // Included layouts (none in this layout)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views (This maps View IDs to an internal array index)
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 are found by view id. Slot 0 is the root, and slot 1 is located through its
        // binding tag in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_frame, 2);
        sViewsWithIds.put(R.id.card_image, 3);
        sViewsWithIds.put(R.id.card_image_loader, 4);
        sViewsWithIds.put(R.id.bg_price, 5);
        sViewsWithIds.put(R.id.img_coin, 6);
        sViewsWithIds.put(R.id.timer, 7);
    }

    // Dirty Flag Tracking
    private long mDirtyFlags = -1L;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 8 is one more than the highest slot index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCard(VipStore.Card card) {

    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, replacing the starting value of -1 with 0x4.
            // hasPendingBindings reports true until executeBindings clears the flags.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a bit set by another thread
            // during the pass survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            UiStrings.applyTextShadow(this.cardTitle, 1.0);

        }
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
        return false;
    }

    private CardItemBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // The flag of 0 declares no observable slots, which is why onFieldChange always returns
        // false. Slots 1 and 7 are both MagicTextView, and slots 2, 3, 4 and 6 are all ImageView.
        // A swap among same-typed arguments would therefore compile but bind the wrong views.
        super(bindingComponent, root, 0,
                (View) bindings[5],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[0],
                (MagicTextView) bindings[1],
                (MagicTextView) bindings[7]);

        // This clears the tags mapBindings used to locate these two views.
        this.cardContainer.setTag(null);
        this.cardTitle.setTag(null);

        setRootTag(root);
        // invalidateAll runs last, after super has filled cardTitle, because the shadow pass reads
        // that field.
        invalidateAll();


    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
