/*
 * Binds the loading layout, which has no variables and no observed fields. Its only work is a
 * single text-shadow pass over three labels. The constructor maps six slots, passes them to the
 * parent and calls invalidateAll, which sets bit 0x1. The next executeBindings takes and clears
 * the flags under a lock, then applies the shadows when that bit is present. After that, nothing
 * is pending until invalidateAll is called again.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

public class LoadingBinding extends AbstractLoadingBinding  {

        // Included layouts (none in this layout)
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

        // Views (This maps View IDs to an internal array index)
        private static final SparseIntArray sViewsWithIds;
        static {
            // Slots 4 and 5 come from view ids. Slots 1 to 3 are found through binding tags in the
            // layout, and slot 0 is the root.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.line, 4);
            sViewsWithIds.put(R.id.avi, 5);
        }

        // Dirty Flag Tracking
        private long mDirtyFlags = -1L;

        public LoadingBinding(DataBindingComponent bindingComponent, View root) {
            // The size of 6 is one more than the highest slot index, 5.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so the starting value of -1 is replaced and only the
            // shadow bit stays pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps any bit set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Apply shadows for all magic text views in the layout
            UiStrings.applyTextShadow(this.titleText, 1.0);
            UiStrings.applyTextShadow(this.messageText, 1.0);
            // The subtitle gets a shadow value of 1.5, while the other two labels get 1.0.
            UiStrings.applyTextShadow(this.subtitleText, 1.5);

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

    private LoadingBinding(DataBindingComponent bindingComponent,
                          View root,
                          Object[] bindings) {
        // The flag of 0 declares no observable slots, which is why onFieldChange returns false.
        // bindings[1] goes to the statusText parameter and ends up in subtitleText. bindings[2]
        // becomes messageText, and bindings[3] becomes titleText.
        super(bindingComponent, root, 0,
                (com.wang.avi.AVLoadingIndicatorView) bindings[5],
                (com.welritia.spades_offline.util.MagicTextView) bindings[3],
                (ConstraintLayout) bindings[0],
                (com.welritia.spades_offline.util.MagicTextView) bindings[2],
                (com.welritia.spades_offline.util.MagicTextView) bindings[1],
                (Button) bindings[4]);

        // This clears the tags mapBindings used to locate these views.
        this.titleText.setTag(null);

        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.messageText.setTag(null);

        setRootTag(root);
        invalidateAll();


    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so every id is rejected.
        return false;
    }
}
