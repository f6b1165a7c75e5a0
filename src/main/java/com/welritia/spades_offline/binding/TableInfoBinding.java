/*
 * Fills ScoreRowBaseBinding's eleven view parameters from a twelve-slot mapBindings array. It
 * keeps the root ConstraintLayout in its own private field, because the root is not handed to the
 * base. A full pass, triggered by invalidateAll setting bit 0, calls UiStrings.applyTextShadow
 * with 1.0 on five text views. No variables or observed fields exist, so nothing else marks the
 * binding dirty.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class TableInfoBinding extends ScoreRowBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    /**
     * Holds slot 0 of the mapped array, the root, because the base constructor takes no root
     * argument. It is set after super returns.
     */
    private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.close_tbl, 6);
		sViewsWithIds.put(R.id.back_frm, 7);
		sViewsWithIds.put(R.id.btn_tableinfo, 8);
		sViewsWithIds.put(R.id.btn_sound_onoff, 9);
		sViewsWithIds.put(R.id.btn_music_onoff, 10);
		// Slots 6 to 11 come from these ids. Slots 0 to 5 are not listed and are filled by
		// mapBindings from the layout itself.
		sViewsWithIds.put(R.id.btn_vibrate_onoff, 11);
	}


	public TableInfoBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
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
			// Copying and clearing together under the lock keeps a bit set by a concurrent
			// invalidateAll for the next pass.
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}

		if ((flags & 1L) != 0L) {
			UiStrings.applyTextShadow(textAction, 1.0);
			UiStrings.applyTextShadow(textLabel, 1.0);
			UiStrings.applyTextShadow(textSubtitle, 1.0);
			UiStrings.applyTextShadow(textFooter, 1.0);
			UiStrings.applyTextShadow(textExtra, 1.0);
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

	private TableInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// All twelve slots are used once: eleven go to the base by position, and slot 0 is kept
		// below as rootLayout. Swapping same-typed arguments, such as the three CheckBox slots 9,
		// 10 and 11, would bind other views without any cast failing.
		super(bindingComponent, view, 0, (ImageView) bindings[7], (MagicTextView) bindings[2], (MagicTextView) bindings[1], (CheckBox) bindings[10], (CheckBox) bindings[9], (MagicTextView) bindings[8], (CheckBox) bindings[11], (ImageView) bindings[6], (MagicTextView) bindings[4], (MagicTextView) bindings[3], (MagicTextView) bindings[5]);
		// -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
		this.dirtyFlags = -1L;
		this.textAction.setTag(null);
		this.textLabel.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textSubtitle.setTag(null);
		this.textFooter.setTag(null);
		this.textExtra.setTag(null);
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
