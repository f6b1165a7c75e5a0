/*
 * Binds the views declared by DailyBonusBinding to a UiStrings model. The constructor locates the
 * views in the inflated hierarchy. setModel and property-change callbacks set bits in mDirtyFlags,
 * and executeBindings later reads and clears those bits and pushes only the affected strings into
 * the text views. Seven text views receive model strings, and a full invalidation also applies a
 * text shadow to seventeen text views. Every read or write of mDirtyFlags happens under a lock on
 * this object, so a change reported during a rebind is kept for the next pass.
 */
package com.welritia.spades_offline.binding;

import android.view.View;

public class DailyBonusBindingImpl extends DailyBonusBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views found by id to their slots in the bindings array; slots 18 to 32
     * come from here, while slots 0 to 17 are filled by mapBindings from the layout's binding
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.btn_close, 18);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.magic_chip, 19);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.day1, 20);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.cliemed1, 21);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.day2, 22);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.cliemed2, 23);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.day3, 24);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.cliemed3, 25);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.day4, 26);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.cliemed4, 27);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.day5, 28);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.cliemed5, 29);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.collect, 30);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.db_collect, 31);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.video_icn, 32);
    }

    /**
     * mapBindings walks root once and fills an array of 33 slots, one past the highest index used
     * (32), which the private constructor then unpacks.
     */
    public DailyBonusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot for the matching parameter of DailyBonusBinding; for example
     * btnClose comes from slot 18 (R.id.btn_close) and rootLayout from slot 0, the root itself.
     * The 1 is the count of observed local fields, matching the single registration index 0 used
     * by setModel.
     */
    private DailyBonusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[13]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[10]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[12]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[14]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[9]
            , (android.widget.ImageView) bindings[28]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[11]
            , (android.widget.ImageView) bindings[31]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[15]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
            , (android.widget.ImageButton) bindings[32]
            );
        // Only views taken from tagged slots 0 to 17 have their tag cleared; views located by id
        // in slots 18 to 32 are left as they are.
        this.magicChip.setTag(null);
        this.coinsText.setTag(null);
        this.gemsText.setTag(null);
        this.bonusText.setTag(null);
        this.titleText.setTag(null);
        this.dayHeaderText.setTag(null);
        this.rootLayout.setTag(null);
        this.collectTitle.setTag(null);
        this.videoLabel.setTag(null);
        this.day1Text.setTag(null);
        this.day2Text.setTag(null);
        this.day3Text.setTag(null);
        this.day4Text.setTag(null);
        this.day5Text.setTag(null);
        this.dbCollectText.setTag(null);
        this.dayFiveLabel.setTag(null);
        this.headerTitle.setTag(null);
        this.extraText2.setTag(null);
        // Links root back to this binding, then invalidateAll sets the full-refresh bit so the
        // first executeBindings fills every text and applies the shadows.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 rather than OR-ing it in. Every mask in executeBindings
     * includes that bit, so the next pass rereads all seven strings and reapplies the shadows;
     * requestRebind then schedules that pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
    public void setModel(com.welritia.spades_offline.util.UiStrings Model) {
        // Registers the new model as local field 0, replacing any earlier one, so its property
        // changes reach onFieldChange. It then stores the model and sets bit 0x1, which every read
        // mask contains, so all seven strings are reread from the new model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 8, the same id setVariable maps to this model, before
        // scheduling the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.welritia.spades_offline.util.UiStrings) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit: id 0 (the whole object) sets 0x1, and ids 15 to 21 set
     * 0x40, 0x4, 0x8, 0x10, 0x20, 0x2 and 0x80 in that order. Each of those bits owns one text
     * view in executeBindings. Unknown ids return false and set nothing.
     */
    private boolean onChangeModel(com.welritia.spades_offline.util.UiStrings Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mModel once per pass; when it is null every string below stays null and null is
        // passed to the text views.
        com.welritia.spades_offline.util.UiStrings model = mModel;
        java.lang.String modelBonus = null;
        java.lang.String modelChip = null;
        java.lang.String modelCoins = null;
        java.lang.String modelGems = null;
        java.lang.String modelTitle = null;
        java.lang.String modelDayHeaderText = null;
        java.lang.String modelCliemed = null;

        // Each inner mask is the shared bits 0x100 and 0x1 plus one property bit. Example:
        // property 17 changes, so onChangeModel sets 0x8 and dirtyFlags is 0x8. Then 0x8 & 0x1ff
        // is nonzero, only mask 0x109 matches, getText17 is read, and only gemsText is updated
        // below.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getText19();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (model != null) {
                    // read model.gems
                    modelGems = model.getText17();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (model != null) {
                    // read model.coins
                    modelCoins = model.getText16();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (model != null) {
                    // read model.dayHeaderText
                    modelDayHeaderText = model.getText20();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (model != null) {
                    // read model.cliemed
                    modelCliemed = model.getText21();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (model != null) {
                    // read model.bonus
                    modelBonus = model.getText18();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (model != null) {
                    // read model.chip
                    modelChip = model.getText15();
                }
            }
        }
        // Setters reuse the same masks as the reads above, so a view is written only when its
        // string was just read in this pass.
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.magicChip, modelChip);
        }
        // Shadows run only on full invalidation (construction or invalidateAll), not on model or
        // property changes; headerTitle gets 1.5 and the other sixteen views 1.0.
        if ((dirtyFlags & 0x100L) != 0) {
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.magicChip, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.coinsText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.gemsText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.bonusText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.titleText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.dayHeaderText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.collectTitle, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.videoLabel, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.day1Text, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.day2Text, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.day3Text, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.day4Text, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.day5Text, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.dbCollectText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.dayFiveLabel, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.headerTitle, 1.5);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.extraText2, 1.0);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinsText, modelCoins);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gemsText, modelGems);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusText, modelBonus);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayHeaderText, modelDayHeaderText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // dbCollectText takes getText21, guarded by bit 0x80 from property id 21.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dbCollectText, modelCliemed);
        }
    }
    // dirty bits: 0x1 model, 0x2-0x80 model properties, 0x100 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts only variable id 8, casting to UiStrings and forwarding to setModel; a wrong type
     * throws ClassCastException. Other ids return false so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setModel((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        return false;
    }
}
