/*
 * Binds the settings screen. It maps 34 views, wires six check boxes to one callback dispatcher,
 * applies text shadows and writes a version string built from a UiStrings instance. Two variables
 * feed it: setTableState stores the CheckedChangeCallback that receives check changes, and
 * setScaleHelper stores and observes the UiStrings instance. Each setter or observed change ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings copies and clears the flags under
 * the lock and runs only the branches whose bits are set, while check events reach onItemChecked
 * with the listener's id and go to whatever callback is current at that moment.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.listeners.CheckedChangeListener;
import com.welritia.spades_offline.util.CheckedChangeCallback;
import com.welritia.spades_offline.util.UiStrings;

public class SettingsBinding2 extends BasePlayersBinding implements CheckedChangeListener.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Views with IDs that are not bound to any expression
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 19 to 33 hold views found by ID; slots 0 to 18 come from the layout's binding
        // tags.
        viewsWithIds.put(R.id.btn_close, 19);
        viewsWithIds.put(R.id.sound_frm, 20);
        viewsWithIds.put(R.id.music_frm, 21);
        viewsWithIds.put(R.id.vibrate_frm, 22);
        viewsWithIds.put(R.id.notification_frm, 23);
        viewsWithIds.put(R.id.spinwheel_frm, 24);
        viewsWithIds.put(R.id.carddisstribution_frm, 25);
        viewsWithIds.put(R.id.howtplay_img, 26);
        viewsWithIds.put(R.id.feedback_img, 27);
        viewsWithIds.put(R.id.setting_row, 28);
        viewsWithIds.put(R.id.fb_like_btn, 29);
        viewsWithIds.put(R.id.setting_whatsup, 30);
        viewsWithIds.put(R.id.setting_twitter, 31);
        viewsWithIds.put(R.id.share, 32);
        viewsWithIds.put(R.id.rateus, 33);
    }

    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedListener6;
    /**
     * Each listener carries a fixed id from 1 to 6 that onItemChecked switches on, and all six
     * forward to the same callback.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedListener4;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedListener2;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedListener5;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedListener3;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedListener1;
    /**
     * Starts with every bit set so the first executeBindings runs every branch even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // 34 is the bindings array size, covering slots 0 through 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewsWithIds));
    }


    /**
     * Sets bit 0x2, but no branch in executeBindings depends on that bit (it tests 0xd and 0x8).
     * Replacing the callback therefore triggers no view work; the listeners read this.tableState
     * on every event. notifyPropertyChanged(1) uses the same id that setVariable maps to this
     * setter.
     */
    @Override
    public void setTableState(CheckedChangeCallback tableState) {
        this.tableState = tableState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * updateRegistration moves observation in local field slot 0 from any previous UiStrings to
     * this one, so its property changes later arrive in onFieldChange. Bit 0x1 lies inside mask
     * 0xd, so the version text is rebuilt on the next pass. Id 8 matches setVariable.
     */
    @Override
    public void setScaleHelper(UiStrings scaleHelper) {
        updateRegistration(0, scaleHelper);
        this.scaleHelper = scaleHelper;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Assigning 0x8 discards any pending 0x1, 0x2 or 0x4 without losing work. 0x8 lies inside mask
     * 0xd, so the version text is still rebuilt, and 0x2 drives no branch.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Called by the CheckedChangeListener instances with their ids. Ids 1 to 6 all pass the
     * control and its new checked state to the current tableState. Any other id is ignored, and
     * when no tableState is set the event is dropped.
     */
    @Override
    public final void onItemChecked(int callbackId, CompoundButton control, boolean confirmed) {
        switch (callbackId) {
            case 1: {
                boolean tableStateJavaLangObjectNull = false;
                // Reads the field once into a local so the null check and the call use the same
                // reference, even if setTableState runs in between.
                CheckedChangeCallback tableState = this.tableState;
                tableStateJavaLangObjectNull = (tableState) != (null);


                if (tableStateJavaLangObjectNull) {
                    tableState.onCheckedChanged(control, confirmed);
                }
                break;
            }
            case 2: {
                boolean tableStateJavaLangObjectNull = false;
                CheckedChangeCallback tableState = this.tableState;
                tableStateJavaLangObjectNull = (tableState) != (null);


                if (tableStateJavaLangObjectNull) {
                    tableState.onCheckedChanged(control, confirmed);
                }
                break;
            }
            case 3: {
                boolean tableStateJavaLangObjectNull = false;
                CheckedChangeCallback tableState = this.tableState;
                tableStateJavaLangObjectNull = (tableState) != (null);


                if (tableStateJavaLangObjectNull) {
                    tableState.onCheckedChanged(control, confirmed);
                }
                break;
            }
            case 4: {
                boolean tableStateJavaLangObjectNull = false;
                CheckedChangeCallback tableState = this.tableState;
                tableStateJavaLangObjectNull = (tableState) != (null);


                if (tableStateJavaLangObjectNull) {
                    tableState.onCheckedChanged(control, confirmed);
                }
                break;
            }
            case 5: {
                boolean tableStateJavaLangObjectNull = false;
                CheckedChangeCallback tableState = this.tableState;
                tableStateJavaLangObjectNull = (tableState) != (null);


                if (tableStateJavaLangObjectNull) {
                    tableState.onCheckedChanged(control, confirmed);
                }
                break;
            }
            case 6: {
                boolean tableStateJavaLangObjectNull = false;
                CheckedChangeCallback tableState = this.tableState;
                tableStateJavaLangObjectNull = (tableState) != (null);


                if (tableStateJavaLangObjectNull) {
                    tableState.onCheckedChanged(control, confirmed);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot of the field, so the whole pass works with one instance.
        UiStrings scaleHelper = this.scaleHelper;

        java.lang.String scaleHelperGetVersion = null;
        java.lang.String androidDatabindingCollectionsDollarworkingStringAndScaleHelperGetVersion = null;

        // Mask 0xd is bits 0x1, 0x4 and 0x8: a new UiStrings, a change to its property 70, or a
        // full invalidate. A lone 0x2 from setTableState gives 0x2 & 0xd = 0, so the text is left
        // as is.
        boolean dirtyFlagsFor3 = (dirtyFlags & 0xdL) != 0;
        if (dirtyFlagsFor3) {
            if (scaleHelper != null) {
                scaleHelperGetVersion = scaleHelper.getText70();
            }
            // If scaleHelper is null, or getText70 returns null, Java string concatenation yields
            // the prefix followed by the word null.
            androidDatabindingCollectionsDollarworkingStringAndScaleHelperGetVersion = ("Version : ") + (scaleHelperGetVersion);
        }
        // Bit 0x8 is set only by invalidateAll or the initial -1 value.
        boolean dirtyFlagsFor5 = (dirtyFlags & 0x8L) != 0;
        // Listeners and text shadows only need to be applied on a full rebind
        if (dirtyFlagsFor5) {
            // The listener fields are final and never change, so attaching them only on a full
            // rebind is enough.
            soundCheck.setOnCheckedChangeListener(mCheckedListener6);
            UiStrings.applyTextShadow(nameText, 1.0);
            UiStrings.applyTextShadow(scoreText, 1.0);
            musicCheck.setOnCheckedChangeListener(mCheckedListener2);
            UiStrings.applyTextShadow(vibrateText, 1.0);
            chatCheck.setOnCheckedChangeListener(mCheckedListener4);
            UiStrings.applyTextShadow(chatText, 1.0);
            // backText gets a wider shadow (1.5) than the other text views, which all get 1.0.
            UiStrings.applyTextShadow(backText, 1.5);
            UiStrings.applyTextShadow(infoText, 1.0);
            infoCheck.setOnCheckedChangeListener(mCheckedListener1);
            UiStrings.applyTextShadow(soundText, 1.0);
            ringCheck.setOnCheckedChangeListener(mCheckedListener5);
            UiStrings.applyTextShadow(ringText, 1.0);
            UiStrings.applyTextShadow(winText, 1.0);
            UiStrings.applyTextShadow(loseText, 1.0);
            lockCheck.setOnCheckedChangeListener(mCheckedListener3);
            UiStrings.applyTextShadow(titleText, 1.0);
            UiStrings.applyTextShadow(subtitleText, 1.0);

        }
        if (dirtyFlagsFor3) {
            // Guarded by the same mask that built the string, so a pass that skipped the
            // computation never writes the leftover null into loseText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loseText, androidDatabindingCollectionsDollarworkingStringAndScaleHelperGetVersion);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Lets executePendingBindings skip the pass when no bit is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning true makes ViewDataBinding request a rebind. Local field 0 is the UiStrings
     * instance registered in setScaleHelper.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed UiStrings instance
        switch (localFieldId) {
            case 0:
                return flagFieldDirty((UiStrings) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the library's id for all properties and sets 0x1, the same bit as replacing
     * the instance; id 70 sets 0x4. Both fall inside mask 0xd, so either one rebuilds the version
     * text. Any other id returns false and causes no rebind.
     */
    private boolean flagFieldDirty(UiStrings helper, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 70: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot used by setScaleHelper. Arguments
        // follow the base class parameter list, so slot numbers jump around: the first argument is
        // slot 19, the close image, and slot 0, the root ConstraintLayout, comes sixteenth.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[19]
                , (android.widget.CheckBox) bindings[13]
                , (android.widget.ImageView) bindings[25]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[12]
                , (android.widget.ImageView) bindings[29]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[14]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.ImageView) bindings[21]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
                , (android.widget.CheckBox) bindings[9]
                , (android.widget.ImageView) bindings[23]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
                , (android.widget.ImageView) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[28]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[32]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[17]
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.ImageView) bindings[20]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
                , (android.widget.CheckBox) bindings[11]
                , (android.widget.ImageView) bindings[24]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[10]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[16]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[18]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.ImageView) bindings[22]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[15]
        );
        // Clears the tags on the views mapBindings found by tag, which are the ones
        // executeBindings touches. setRootTag then attaches this binding to the root.
        this.soundCheck.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.musicCheck.setTag(null);
        this.vibrateText.setTag(null);
        this.chatCheck.setTag(null);
        this.chatText.setTag(null);
        this.rootLayout.setTag(null);
        this.backText.setTag(null);
        this.infoText.setTag(null);
        this.infoCheck.setTag(null);
        this.soundText.setTag(null);
        this.ringCheck.setTag(null);
        this.ringText.setTag(null);
        this.winText.setTag(null);
        this.loseText.setTag(null);
        this.lockCheck.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCheckedListener6 = new com.welritia.spades_offline.listeners.CheckedChangeListener(this, 6);
        mCheckedListener4 = new com.welritia.spades_offline.listeners.CheckedChangeListener(this, 4);
        mCheckedListener2 = new com.welritia.spades_offline.listeners.CheckedChangeListener(this, 2);
        mCheckedListener5 = new com.welritia.spades_offline.listeners.CheckedChangeListener(this, 5);
        mCheckedListener3 = new com.welritia.spades_offline.listeners.CheckedChangeListener(this, 3);
        mCheckedListener1 = new com.welritia.spades_offline.listeners.CheckedChangeListener(this, 1);
        // Runs last, after all six listeners exist, so the first executeBindings (bit 0x8)
        // attaches real listeners rather than nulls.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the callback and id 8 the UiStrings, matching the ids each setter passes to
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast,
        // and any other id returns false.
        if (1 == variableId) {
            setTableState((com.welritia.spades_offline.util.CheckedChangeCallback) variable);
            return true;
        }
        if (8 == variableId) {
            setScaleHelper((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        return false;
    }
}
