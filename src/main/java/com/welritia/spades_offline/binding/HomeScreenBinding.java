/*
 * Binds the home screen layout to a UiStrings view model and refreshes four labels when the model
 * or one of its observed properties changes. bindViewModel registers the model in observable slot
 * 0 and marks it dirty. Later property changes arrive through onFieldChange, which setDirtyFlag
 * turns into bits in mDirtyFlags. executeBindings takes and clears those bits under a lock, reads
 * only the strings whose bits are set, and writes them to nameText, levelText, firstLabel and
 * secondLabel. A full invalidation also applies text shadows to eleven text views.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

public class HomeScreenBinding extends ContentLayoutBinding  {

    // Included layouts (none in this layout)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views (This maps View IDs to an internal array index)
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 34 are found by view id. Slots 1 to 11 are located through binding tags in
        // the layout, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animHalloween, 12);
        sViewsWithIds.put(R.id.rateus_frm, 13);
        sViewsWithIds.put(R.id.btn_vip_store, 14);
        sViewsWithIds.put(R.id.platWithFrd, 15);
        sViewsWithIds.put(R.id.daily_bonus, 16);
        sViewsWithIds.put(R.id.btn_http_frame, 17);
        sViewsWithIds.put(R.id.freechips_frm, 18);
        sViewsWithIds.put(R.id.freeIcon, 19);
        sViewsWithIds.put(R.id.playnow_frm, 20);
        sViewsWithIds.put(R.id.plavarient, 21);
        sViewsWithIds.put(R.id.greedyDash, 22);
        sViewsWithIds.put(R.id.adslayout, 23);
        sViewsWithIds.put(R.id.playtable, 24);
        sViewsWithIds.put(R.id.userfrm, 25);
        sViewsWithIds.put(R.id.userimage, 26);
        sViewsWithIds.put(R.id.chips, 27);
        sViewsWithIds.put(R.id.tagFree, 28);
        sViewsWithIds.put(R.id.setting, 29);
        sViewsWithIds.put(R.id.howtoplay_frame, 30);
        sViewsWithIds.put(R.id.quest, 31);
        sViewsWithIds.put(R.id.btn_indian_rummy, 32);
        sViewsWithIds.put(R.id.frm_timer, 33);
        sViewsWithIds.put(R.id.bid_video_grp, 34);
    }

    // Dirty Flag Tracking
    private long mDirtyFlags = -1L;

    public HomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 35 is one more than the highest slot index, 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    // Maps a changed property of the view model to its dirty bit
    private boolean setDirtyFlag(UiStrings viewModel, int fieldId) {
        // A fieldId of 0 means the whole model changed, so it sets 0x1, the same bit bindViewModel
        // uses, and all four labels refresh. The other ids each set one bit: 70 sets 0x4, 71 sets
        // 0x8, 69 sets 0x10 and 2 sets 0x20. Bit 0x2 is never set. Any other id returns false,
        // which tells ViewDataBinding that no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        if (fieldId == 70) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 71) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
                return true;
            }
        }
        if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindViewModel(UiStrings viewModel) {
        // Slot 0 must match the case handled in onFieldChange. Registering the model there is what
        // routes its property changes into setDirtyFlag.
        updateRegistration(0, viewModel);
        this.viewModel =viewModel;
        synchronized (this) {
            // Bit 0x1 appears in every label mask, so binding a new model refreshes all four
            // labels on the next pass.
            mDirtyFlags |= 1;
        }
        // This announces a change to variable id 8, the same id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, and also replaces the starting value of -1. Bit 0x40
            // is in every label mask as well, so a full pass both restyles the text views and
            // rewrites all four labels.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps any bit set by another thread during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String firstLabelText = null;
        String secondLabelText = null;
        String levelTextValue = null;
        String nameTextValue = null;
        // The model is read once into a local, so every string in this pass comes from the same
        // model.
        UiStrings vm = viewModel;
        // 0x7d is the union of the four label masks, and each mask is its own property bit plus
        // 0x1 and 0x40. Example: if only getText70 changed, dirtyFlags is 0x4. Only the 0x45 test
        // then passes, so only firstLabel is read and written. A null model yields null text.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                secondLabelText = vm != null  ? vm.getText71() : null;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                firstLabelText = vm != null  ? vm.getText70() : null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                levelTextValue = vm != null  ? vm.getText69() : null;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                nameTextValue = vm != null  ? vm.getText2() : null;
            }
        }
        // Shadows are applied only on a full invalidation, not when the model or a single property
        // changes.
        if ((dirtyFlags & 0x40L) != 0) {
            // Apply shadows for all magic text views in the layout
            UiStrings.applyTextShadow(this.titleText, 1.0);
            UiStrings.applyTextShadow(this.subtitleText, 1.0);
            UiStrings.applyTextShadow(this.footerText, 1.0);
            UiStrings.applyTextShadow(this.contentText, 1.0);
            UiStrings.applyTextShadow(this.scoreText, 1.0);
            UiStrings.applyTextShadow(this.typewriterText, 1.0);
            UiStrings.applyTextShadow(this.nameText, 1.0);
            UiStrings.applyTextShadow(this.levelText, 1.0);
            UiStrings.applyTextShadow(this.firstLabel, 1.0);
            UiStrings.applyTextShadow(this.secondLabel, 1.0);
            UiStrings.applyTextShadow(this.thirdLabel, 1.0);
        }
        // Each label is written only when its mask matched. Labels whose bits are clear keep their
        // current text.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.levelText, levelTextValue);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, firstLabelText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, secondLabelText);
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
        // Only slot 0, the model registered in bindViewModel, is observed; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return setDirtyFlag((UiStrings) object, fieldId);
        }
        return false;
    }

    private HomeScreenBinding(DataBindingComponent bindingComponent,
                          View root,
                          Object[] bindings) {
        // The third argument, 1, tells ViewDataBinding that there is one observable slot. Each
        // cast relies on mapBindings having put the right view at that index. Changing the id map
        // or the order of this call without the other would cast or assign the wrong view.
        super(bindingComponent, root, 1,
                (RelativeLayout) bindings[23],
                (ImageView) bindings[12],
                (Group) bindings[34],
                (com.welritia.spades_offline.util.MagicTextView) bindings[10],
                (ImageView) bindings[17],
                (ImageView) bindings[32],
                (ImageView) bindings[14],
                (com.welritia.spades_offline.util.MagicTextView) bindings[7],
                (com.welritia.spades_offline.util.MagicTextView) bindings[11],
                (ImageView) bindings[27],
                (ImageView) bindings[16],
                (androidx.appcompat.widget.AppCompatImageView) bindings[19],
                (ImageView) bindings[18],
                (android.widget.FrameLayout) bindings[33],
                (RelativeLayout) bindings[22],
                (ImageView) bindings[30],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[15],
                (com.welritia.spades_offline.util.MagicTextView) bindings[4],
                (ImageView) bindings[21],
                (ImageView) bindings[20],
                (ImageView) bindings[24],
                (ImageView) bindings[31],
                (ImageView) bindings[13],
                (com.welritia.spades_offline.util.MagicTextView) bindings[2],
                (ImageView) bindings[29],
                (ImageView) bindings[28],
                (com.welritia.spades_offline.util.TypeWriterTextView) bindings[9],
                (com.welritia.spades_offline.util.MagicTextView) bindings[8],
                (ImageView) bindings[25],
                (com.welritia.spades_offline.util.CircularImageView) bindings[26],
                (com.welritia.spades_offline.util.MagicTextView) bindings[6],
                (com.welritia.spades_offline.util.MagicTextView) bindings[1],
                (com.welritia.spades_offline.util.MagicTextView) bindings[5],
                (com.welritia.spades_offline.util.MagicTextView) bindings[3]);

        // This clears the binding tags mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.contentLayout.setTag(null);
        this.contentText.setTag(null);
        this.scoreText.setTag(null);
        this.typewriterText.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);

        setRootTag(root);
        // invalidateAll comes after super has stored the views, because the first pass touches
        // them.
        invalidateAll();


    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 8 is the only variable this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (8 == variableId) {
            bindViewModel((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        return false;
    }
}
