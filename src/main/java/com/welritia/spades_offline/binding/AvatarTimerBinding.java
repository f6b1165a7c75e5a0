/*
 * Concrete binding for the avatar layout. The public constructor maps the root's views into a
 * six-slot array, and the private one casts the slots into the base fields and then calls
 * invalidateAll. That call sets the dirty mask to 4 and asks the framework to rebind. The next
 * executeBindings takes and clears the mask and, seeing 4, applies a text shadow to nameText only.
 * No variables or observable fields are bound, so the mask changes only through invalidateAll and
 * executeBindings.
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

public class AvatarTimerBinding extends AvatarBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the mask with 4.
     */
    private long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found by id go to slots 2 to 5. Slot 0 is the root and slot 1 is nameText, the two
        // views whose tags are cleared in the constructor.
        sparseIntArray.put(R.id.avatar_frame, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.img_coin, 4);
        sViewsWithIds.put(R.id.timer, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock so a concurrent invalidateAll is kept
            // for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 4L) != 0L) {
            UiStrings.applyTextShadow(nameText, 1.0);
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

    public AvatarTimerBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private AvatarTimerBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0,
                (ImageView) objArr[2],
                (ImageView) objArr[3],
                (ImageView) objArr[4],
                (ConstraintLayout) objArr[0],
                (MagicTextView) objArr[1],
                (MagicTextView) objArr[5]);
        rootLayout.setTag(null);
        nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void bindAvatar(VipStore.Avatar avatar) {

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
