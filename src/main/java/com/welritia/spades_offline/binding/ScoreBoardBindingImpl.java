/*
 * Wires the ScoreBoardBinding views out of an inflated hierarchy and styles their texts. The
 * constructor unpacks 46 slots into the base fields plus the root ConstraintLayout, then
 * invalidateAll marks bit 0x2. executeBindings, run after requestRebind, reads and clears the
 * flags under a lock. When 0x2 was set, it applies a text shadow of 1.0 to 33 text views. No model
 * string is written to any view in this class.
 */
package com.welritia.spades_offline.binding;

import android.view.View;

public class ScoreBoardBindingImpl extends ScoreBoardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 34 to 45 hold views found by resource id; slots 0 to 33 come from the layout's binding
     * tags, which is why 46 slots are requested below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.score_back, 34);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.player1_profile, 35);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.player1_img, 36);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.player2_profile, 37);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.player2_img, 38);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.vslinear, 39);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.player3_profile, 40);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.player3_img, 41);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.player4_profile, 42);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.player4_img, 43);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.ic_bag, 44);
        sViewsWithIds.put(com.welritia.SpadesOffline.R.id.ic_bag2, 45);
    }
    /**
     * The root layout (slot 0) has no field in ScoreBoardBinding, so it is kept here to clear its
     * tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns 46 slots, one more than the highest index 45.
     */
    public ScoreBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot for the matching base parameter: abovePosition is slot 26, icBag
     * slot 44 (R.id.ic_bag) and vslinear slot 39. Player groups mix sources: name and score texts
     * come from tagged slots 1 to 4 and 9 to 12, images from id slots 35 to 38 and 40 to 43. The 1
     * reserves one observed local field.
     */
    private ScoreBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.welritia.spades_offline.util.MagicTextView) bindings[26]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[17]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[14]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[20]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[9]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[10]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[43]
            , (android.widget.ImageView) bindings[42]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[11]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[12]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[23]
            , (android.widget.ImageView) bindings[34]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[29]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[25]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[22]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[28]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[31]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[27]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[24]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[30]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[33]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[19]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[16]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[13]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[21]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[18]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[15]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[32]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
            , (android.widget.ImageView) bindings[39]
            );
        // Clears tags only on views from tagged slots, including the root; the id-located images
        // and icons keep theirs.
        this.abovePosition.setTag(null);
        this.bidBagValue.setTag(null);
        this.bidTitle.setTag(null);
        this.scoreTitle.setTag(null);
        this.scoreValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.player1NameText.setTag(null);
        this.player1ScoreText.setTag(null);
        this.player2NameText.setTag(null);
        this.player2ScoreText.setTag(null);
        this.player3NameText.setTag(null);
        this.player3ScoreText.setTag(null);
        this.player4NameText.setTag(null);
        this.player4ScoreText.setTag(null);
        this.txt4.setTag(null);
        this.txt5.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.label8.setTag(null);
        this.label9.setTag(null);
        this.txtRight.setTag(null);
        this.txtBagR3.setTag(null);
        this.label12.setTag(null);
        this.label13.setTag(null);
        this.label14.setTag(null);
        this.label15.setTag(null);
        this.label16.setTag(null);
        this.label17.setTag(null);
        this.txtBillR6.setTag(null);
        this.world.setTag(null);
        // Links root to this binding, then requests the first pass with the full-refresh bit.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, dropping any pending 0x1; 0x2 is the only bit executeBindings
     * acts on.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.welritia.spades_offline.util.UiStrings) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 (the whole object) counts, setting 0x1; any other id returns false and
     * leaves the flags untouched.
     */
    private boolean onChangeModel(com.welritia.spades_offline.util.UiStrings Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so a bit set during the pass stays pending for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll; every listed view gets a 1.0 shadow, including all four
        // player name and score texts.
        if ((dirtyFlags & 0x2L) != 0) {
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.abovePosition, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.bidBagValue, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.bidTitle, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.scoreTitle, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.scoreValue, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.player1NameText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.player1ScoreText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.player2NameText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.player2ScoreText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.player3NameText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.player3ScoreText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.player4NameText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.player4ScoreText, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.txt4, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.txt5, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label2, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label3, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label4, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label5, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label6, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label7, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label8, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label9, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.txtRight, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.txtBagR3, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label12, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label13, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label14, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label15, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label16, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.label17, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.txtBillR6, 1.0);
            com.welritia.spades_offline.util.UiStrings.applyTextShadow(this.world, 1.0);
        }
    }

    @Override
    public void setModel(com.welritia.spades_offline.util.UiStrings Model) {
    }

    // dirty bits: 0x1 model, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 8 is cast to UiStrings and passed to setModel, returning true; a wrong type
        // throws ClassCastException, and any other id returns false.
        if (8 == variableId) {
            setModel((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        return false;
    }
}
