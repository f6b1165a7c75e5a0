/*
 * Binds a badges layout into the fields of GameTableBinding. mapBindings fills six slots: slots 0
 * and 1 are absent from the id map, and slots 2 to 5 come from it. The constructor passes the
 * slots on in the base's parameter order. The only work a binding pass does is give titleText a
 * text shadow of 1.0, gated by dirty bit 0x4, which invalidateAll sets.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class ViewBadgesBinding extends GameTableBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.badges_frm, 2);
        sViewsWithIds.put(R.id.badges_img, 3);
        sViewsWithIds.put(R.id.img_coin, 4);
        sViewsWithIds.put(R.id.timer, 5);
    }

    private long mDirtyFlags = -1L;

    public ViewBadgesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewBadgesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, so there is no observed field and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (ImageView) bindings[3], (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0] , (MagicTextView) bindings[1]
                , (MagicTextView) bindings[5]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit executeBindings tests, so this assignment is what makes the next
            // pass apply the shadow.
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock and then acted on outside it. A bit
            // set during the pass therefore survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            UiStrings.applyTextShadow(this.titleText, 1.0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
