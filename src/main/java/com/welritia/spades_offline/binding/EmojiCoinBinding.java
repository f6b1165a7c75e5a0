/*
 * Binds a small layout made of an emoji, its background, a coin image, a container and a text
 * label. The public constructor gathers the root's views into a five-slot array, and the private
 * one hands them to SmallLayoutBinding in a fixed slot order. The first rebind pass then puts a
 * text shadow on the label. No variables or observable fields are bound.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

public class EmojiCoinBinding extends SmallLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views without a binding expression, mapped to their binding slots
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Slots 2 to 4 must match the indexes the private constructor casts. Slots 0 and 1, the
        // container and label, are not listed here.
        viewIndexes.put(R.id.bg_emoji, 2);
        viewIndexes.put(R.id.img_emoji, 3);
        viewIndexes.put(R.id.img_coin, 4);
    }

    public EmojiCoinBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the array size, covering slot indexes 0 through 4 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,sIncludes,viewIndexes));
    }
    private EmojiCoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
        );
        // Only the container and label have their tags cleared here; the three mapped image views
        // are left as they are.
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Invalidate the cache first
        invalidateAll();
    }

    /**
     * All bits start set, but the constructor's invalidateAll call narrows this to 0x1, the only
     * bit executeBindings checks.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll that arrives after the
            // copy sets the bit again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            UiStrings.applyTextShadow(this.label, 0.5);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                // True from invalidateAll until the next executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable, so every id is rejected with false.
        return false;
    }
}
