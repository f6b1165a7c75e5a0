/*
 * Generated binding for a popup layout that observes no data and accepts no variables. It resolves
 * the views into AbstractCardTableBinding and, on a setup pass, gives eight text views a shadow.
 * invalidateAll sets bit 1 and executeBindings consumes it. Because onFieldChange and setVariable
 * return false and mark nothing, after construction only invalidateAll sets a dirty bit.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class PopupBinding extends AbstractCardTableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go to slots 9-16. Slots 0-8 come from binding tags: slot 0 is cast to
     * ConstraintLayout and slots 1-8 to MagicTextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.popup, 9);

        sViewsWithIds.put(R.id.ver_line, 10);
        sViewsWithIds.put(R.id.ivLine, 11);
        sViewsWithIds.put(R.id.img_close, 12);
        sViewsWithIds.put(R.id.view_1, 13);
        sViewsWithIds.put(R.id.ivchips1, 14);
        sViewsWithIds.put(R.id.view_10, 15);
        sViewsWithIds.put(R.id.ivchips2, 16);

    }

    private long dirtyFlags;

    public PopupBinding(DataBindingComponent bindingComponent, View view) {

        // Seventeen slots span indices 0 through 16, matching the highest id-mapped slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private PopupBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {

        // The 0 passed as the observed-field count means no field is ever registered, so
        // onFieldChange never has a change to report.
        super(bindingComponent, view, 0, (MagicTextView) objArr[4], (MagicTextView) objArr[8], (MagicTextView) objArr[3], (MagicTextView) objArr[7], (MagicTextView) objArr[2], (MagicTextView) objArr[6], (ImageView) objArr[12], (ImageView) objArr[11], (AppCompatImageView) objArr[14], (AppCompatImageView) objArr[16], (ConstraintLayout) objArr[0], (MagicTextView) objArr[5], (ImageView) objArr[9], (MagicTextView) objArr[1], (View) objArr[10], (View) objArr[13], (View) objArr[15]);

        // All bits set until invalidateAll narrows the flags to the single setup bit.
        this.dirtyFlags = -1;

        // Tags are cleared on the nine views found by binding tag; the id-mapped views in slots
        // 9-16 are left as they are.
        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.valueText.setTag(null);

        this.captionText.setTag(null);

        this.hintText.setTag(null);

        this.footerText.setTag(null);

        this.cardLayout.setTag(null);

        this.balanceText.setTag(null);

        this.totalText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets exactly bit 1, so calling it again re-applies all eight shadows on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Shadows run only on the setup pass; balanceText and totalText use a different shadow
        // strength from the six buttons.
        if ((j & 1) != 0) {
            UiStrings.applyTextShadow(this.titleText, 0.8d);
            UiStrings.applyTextShadow(this.subtitleText, 0.8d);
            UiStrings.applyTextShadow(this.valueText, 0.8d);
            UiStrings.applyTextShadow(this.captionText, 0.8d);
            UiStrings.applyTextShadow(this.hintText, 0.8d);
            UiStrings.applyTextShadow(this.footerText, 0.8d);
            UiStrings.applyTextShadow(this.balanceText, 0.5d);
            UiStrings.applyTextShadow(this.totalText, 1.0d);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
