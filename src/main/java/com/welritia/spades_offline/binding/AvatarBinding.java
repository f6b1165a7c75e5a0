/*
 * Binds an inflated layout to BaseAvatarBinding's six view fields. The public constructor lets
 * mapBindings fill a six-slot array, and the private one casts each slot into a base field, clears
 * the binding tags and starts a first pass. executeBindings then calls UiStrings.applyTextShadow
 * on the two text views. No variables or observed fields exist, so after construction only
 * invalidateAll sets a dirty bit.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class AvatarBinding extends BaseAvatarBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 3 to 5 come from these ids. Slots 0 to 2 are not listed, so mapBindings fills them
		// from the layout itself, with slot 0 as the root.
		sViewsWithIds.put(R.id.line, 3);
		sViewsWithIds.put(R.id.close, 4);
		sViewsWithIds.put(R.id.avatr_recycler, 5);
	}


	public AvatarBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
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
		synchronized (this) {
			// Copying and clearing under one lock means a flag raised by invalidateAll during the
			// pass is kept for the next pass instead of being wiped.
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}

		if ((flags & 1L) != 0L) {
			UiStrings.applyTextShadow(titleText, 1.0);
			UiStrings.applyTextShadow(subtitleText, 2.0);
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

	private AvatarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Views map to fields only by position: backButton gets the R.id.line view (slot 3),
		// closeButton gets slot 4, titleText slot 2 and subtitleText slot 1. Each slot from 0 to 5
		// is used exactly once.
		super(bindingComponent, view, 0, (RecyclerView) bindings[5], (Button) bindings[4], (Button) bindings[3], (ConstraintLayout) bindings[0], (MagicTextView) bindings[2], (MagicTextView) bindings[1]);
		// -1 marks everything dirty only until invalidateAll below narrows the flags to bit 0 and
		// schedules executeBindings.
		this.dirtyFlags = -1L;
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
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
