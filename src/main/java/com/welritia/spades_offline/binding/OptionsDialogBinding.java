/*
 * Holds an options dialog's views: seventeen are found by tag (the root and sixteen text views)
 * and fifteen by id through mapBindings. A single observable UiStrings reference lives in local
 * field 0. Setting that reference, or the reference reporting a whole-object change or a change to
 * its field 26, sets a dirty bit and requests a rebind. executeBindings then copies getText26 into
 * botValueText, while the shadows wait for a full invalidate, which the constructor triggers once.
 * The reference is set through setUiStrings, or through setVariable with id 8.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

/**
 * Binds a scaler object to the options dialog, applies text shadows to sixteen text views, and
 * writes the scaler's display text into botValueText.
 */
public class OptionsDialogBinding extends SettingsBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 17 to 31 and the tagged views fill slots 0 to 16, which is why
     * mapBindings is asked for 32 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_close, 17);
        sViewsWithIds.put(R.id.radiogroup, 18);
        sViewsWithIds.put(R.id.normal, 19);
        sViewsWithIds.put(R.id.solo_radio, 20);
        sViewsWithIds.put(R.id.suicide_radio, 21);
        sViewsWithIds.put(R.id.whiz_radio, 22);
        sViewsWithIds.put(R.id.mirror_radio, 23);
        sViewsWithIds.put(R.id.seek_bar, 24);
        sViewsWithIds.put(R.id.chips_price_icon, 25);
        sViewsWithIds.put(R.id.radiogroup_row2, 26);
        sViewsWithIds.put(R.id.one, 27);
        sViewsWithIds.put(R.id.two, 28);
        sViewsWithIds.put(R.id.three, 29);
        sViewsWithIds.put(R.id.four, 30);
        sViewsWithIds.put(R.id.five, 31);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OptionsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private OptionsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable field slot: local field 0, the
        // scaler, registered in setUiStrings.
        super(bindingComponent, root, 1
            , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[9]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[30]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
            , (android.widget.RadioButton) bindings[23]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
            , (android.widget.RadioButton) bindings[19]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
            , (android.widget.RadioButton) bindings[27]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[11]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[16]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[15]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[12]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[14]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[13]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[10]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.RadioButton) bindings[20]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
            , (android.widget.RadioButton) bindings[21]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[28]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
            , (android.widget.RadioButton) bindings[22]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
            );
        // Only the tag-found views have their tags cleared once mapBindings has located them; the
        // views found by id are left as they are.
        this.chatText.setTag(null);
        this.extraCardsText.setTag(null);
        this.jokerCardsText.setTag(null);
        // The root in slot 0 is not passed to the base-class constructor, so this class keeps it
        // in its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.jokerText.setTag(null);
        this.miseryText.setTag(null);
        this.miseryZeroText.setTag(null);
        this.miserycustom.setTag(null);
        this.miserynil.setTag(null);
        this.miserynoMisery.setTag(null);
        this.miseryzeroFifty.setTag(null);
        this.miseryzeroHundered.setTag(null);
        this.botValueText.setTag(null);
        this.soundText.setTag(null);
        this.specialCardsText.setTag(null);
        this.tensText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8, the "all views" bit, is set, so the next rebind applies every shadow.
                // The mask 0xd also includes 0x8, so botValueText is refreshed too.
                mDirtyFlags = 0x8L;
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
    public void setUiStrings(com.welritia.spades_offline.util.UiStrings ViewScaler) {
        // Registering the object as local field 0 routes its property changes to onFieldChange
        // with localFieldId 0, and any object registered there before is replaced.
        updateRegistration(0, ViewScaler);
        this.scaler = ViewScaler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 8 is the same id setVariable accepts, so callbacks observing this binding
        // learn that the variable changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setTableConfig(com.welritia.spades_offline.PlayOnTableScreen.TableConfig TableAction) {
    }
    /**
     * Field id 0 means the whole object changed and sets 0x1, while field 26 sets 0x4. Both bits
     * fall inside the 0xd mask, so botValueText is refreshed. Any other field id returns false,
     * and the library then requests no rebind.
     */
    private boolean onChangeModel(com.welritia.spades_offline.util.UiStrings model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelP = null;
        // The scaler is read once into a local, so the whole pass works with one reference even if
        // setUiStrings runs meanwhile.
        com.welritia.spades_offline.util.UiStrings model = scaler;

        // Example: after field 26 changes, the flags are 0x4. 0x4 & 0xd is non-zero, so the text
        // is read and set, while 0x4 & 0x8 is zero, so no shadow is applied again. After
        // setUiStrings the flags are 0x1, which works the same way.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null scaler, modelP stays null and botValueText is set to null.
                if (model != null) {
                    // read model.getText26()
                    modelP = model.getText26();
                }
        }

        // The shadows depend on no variable, so they are applied only during a full invalidate.
        // extraCardsText uses a 1.0 radius and all the others use 1.5.
        if ((dirtyFlags & 0x8L) != 0) {

            UiStrings.applyTextShadow(this.chatText, 1.5);
            UiStrings.applyTextShadow(this.extraCardsText, 1.0);
            UiStrings.applyTextShadow(this.jokerCardsText, 1.5);
            UiStrings.applyTextShadow(this.jokerText, 1.5);
            UiStrings.applyTextShadow(this.miseryText, 1.5);
            UiStrings.applyTextShadow(this.miseryZeroText, 1.5);
            UiStrings.applyTextShadow(this.miserycustom, 1.5);
            UiStrings.applyTextShadow(this.miserynil, 1.5);
            UiStrings.applyTextShadow(this.miserynoMisery, 1.5);
            UiStrings.applyTextShadow(this.miseryzeroFifty, 1.5);
            UiStrings.applyTextShadow(this.miseryzeroHundered, 1.5);
            UiStrings.applyTextShadow(this.botValueText, 1.5);
            UiStrings.applyTextShadow(this.soundText, 1.5);
            UiStrings.applyTextShadow(this.specialCardsText, 1.5);
            UiStrings.applyTextShadow(this.tensText, 1.5);
            UiStrings.applyTextShadow(this.titleText, 1.5);
        }
        // The same mask is tested again, so modelP is only written when it was read in the first
        // block.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.botValueText, modelP);
        }
    }
    // dirty flag: 0x1 scaler set or changed, 0x4 scaler field 26 changed, 0x8 all views
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 8 is handled and every other id returns false. A non-null value of another type
        // passed with id 8 makes the cast throw ClassCastException.
        if (8 == variableId) {
            setUiStrings((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        return false;
    }
}
