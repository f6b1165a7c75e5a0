/*
 * Binds the solo game result screen, where twelve text views take their strings from a UiStrings
 * object and two views forward clicks to a ResultClickHandler. setData registers the object in
 * observable slot 0 and sets bit 1, and setListener sets bit 2. Property changes set one bit per
 * field through onUserFieldChange, and invalidateAll sets bit 16384. executeBindings snapshots and
 * clears the flags under the lock, calls only the getters whose masks meet the dirty bits, and
 * writes each text view only when its own mask matches. Clicks reach onItemClicked through two
 * BindingClickListener instances with ids 1 and 2.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.GameResultSoloScreen;
import com.welritia.spades_offline.listeners.BindingClickListener;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

import nl.dionsegijn.konfetti.KonfettiView;

public class ResultSoloScreenBinding extends GameResultSoloBinding implements BindingClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 15 to 35 are looked up by these ids; slots 0 to 14 are the fifteen tagged views the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set on titleText; it reports source id 1, which onItemClicked sends to onPrimaryClick.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Set on btnClose; it reports source id 2, which onItemClicked sends to onSecondaryClick.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set so the first executeBindings pass writes every view before
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.frm_timer, 15);
        sViewsWithIds.put(R.id.tv_bonus_timer, 16);
        sViewsWithIds.put(R.id.header_bg, 17);
        sViewsWithIds.put(R.id.setting_text, 18);
        sViewsWithIds.put(R.id.player1_profile_frm, 19);
        sViewsWithIds.put(R.id.player1_img, 20);
        sViewsWithIds.put(R.id.trophy, 21);
        sViewsWithIds.put(R.id.player1_score_linear, 22);
        sViewsWithIds.put(R.id.player2_profile_frm, 23);
        sViewsWithIds.put(R.id.trophy2, 24);
        sViewsWithIds.put(R.id.player2_img, 25);
        sViewsWithIds.put(R.id.player2_score_linear, 26);
        sViewsWithIds.put(R.id.player3_profile_frm, 27);
        sViewsWithIds.put(R.id.player3_img, 28);
        sViewsWithIds.put(R.id.trophy3, 29);
        sViewsWithIds.put(R.id.player3_score_linear, 30);
        sViewsWithIds.put(R.id.player4_profile_frm, 31);
        sViewsWithIds.put(R.id.player4_img, 32);
        sViewsWithIds.put(R.id.trophy4, 33);
        sViewsWithIds.put(R.id.player4_score_linear, 34);
        sViewsWithIds.put(R.id.viewKonfettiRibbin, 35);
    }

    public ResultSoloScreenBinding(DataBindingComponent bindingComponent, View view) {
        // 36 slots: the root at 0, tagged views 1 to 14 and id-table views 15 to 35.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 36, sIncludes, sViewsWithIds));
    }

    private ResultSoloScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The cast order must match the GameResultSoloBinding constructor parameters, and a slot
        // placed in the wrong position fails its cast or binds the wrong view.
        super(bindingComponent, view, 1, (MagicTextView) bindings[14], (MagicTextView) bindings[13], (FrameLayout) bindings[15], (ImageView) bindings[17], (ConstraintLayout) bindings[0], (MagicTextView) bindings[1], (CircularImageView) bindings[20], (ImageView) bindings[19], (MagicTextView) bindings[3], (ImageView) bindings[22], (MagicTextView) bindings[2], (MagicTextView) bindings[4], (CircularImageView) bindings[25], (ImageView) bindings[23], (MagicTextView) bindings[6], (ImageView) bindings[26], (MagicTextView) bindings[5], (MagicTextView) bindings[7], (CircularImageView) bindings[28], (ImageView) bindings[27], (MagicTextView) bindings[9], (ImageView) bindings[30], (MagicTextView) bindings[8], (MagicTextView) bindings[10], (CircularImageView) bindings[32], (ImageView) bindings[31], (MagicTextView) bindings[12], (ImageView) bindings[34], (MagicTextView) bindings[11], (MagicTextView) bindings[18], (ImageView) bindings[21], (ImageView) bindings[24], (ImageView) bindings[29], (ImageView) bindings[33], (MagicTextView) bindings[16], (KonfettiView) bindings[35]);
        this.btnClose.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        this.rankOneText.setTag(null);
        this.nameOne.setTag(null);
        this.valueOne.setTag(null);
        this.nameTwo.setTag(null);
        this.rankFourText.setTag(null);
        this.valueThree.setTag(null);
        this.nameFour.setTag(null);
        this.rankTwoText.setTag(null);
        this.iconSix.setTag(null);
        this.labelOne.setTag(null);
        this.rankThreeText.setTag(null);
        setRootTag(view);
        // Both callbacks are built before invalidateAll, so the first pass, which sets them on the
        // views, finds them ready.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    // Each observed property of the data object marks its own dirty bit.
    private boolean onUserFieldChange(UiStrings data, int fieldId) {
        // Example: field id 33 sets bit 16, which the roundTitle mask 16401 (16384 + 16 + 1) picks
        // up, so only rankOneText is rewritten. Field id 0 sets bit 1, which every text mask
        // includes, so all twelve texts refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId != 43) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
    }

    @Override
    public void setData(UiStrings uiStrings) {
        // Registration comes first so the slot-0 observer follows the new object; after this,
        // changes on a previous object no longer mark bits.
        updateRegistration(0, uiStrings);
        this.mData = uiStrings;
        synchronized (this) {
            // Bit 1 is in every text mask, so setting new data refreshes all twelve texts on the
            // next pass.
            this.mDirtyFlags |= 1;
        }
        // Id 8 is the same id that setVariable accepts for the data.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setListener(GameResultSoloScreen.ResultClickHandler resultClickHandler) {
        this.mListener = resultClickHandler;
        synchronized (this) {
            // No mask in executeBindings tests bit 2; onItemClicked reads mListener when the click
            // happens, so a new listener takes effect without a pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16384 is in every text mask and alone gates the click-listener setup, so this
            // pass rewrites all texts and reattaches both callbacks.
            this.mDirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override // com.welritia.spades_offline.listeners.BindingClickListener.ClickCallback
    public final void onItemClicked(int sourceId, View view) {
        // The listener is read once into a local so that the same value is both null-checked and
        // called; with no listener set, a click does nothing, and source ids other than 1 and 2
        // are ignored.
        if (sourceId == 1) {
            GameResultSoloScreen.ResultClickHandler listener = this.mListener;
            boolean hasListener = listener != null;
            if (hasListener) {
                listener.onPrimaryClick(view);
            }
        } else if (sourceId != 2) {
        } else {
            GameResultSoloScreen.ResultClickHandler listener = this.mListener;
            boolean hasListener = listener != null;
            if (hasListener) {
                listener.onSecondaryClick(view);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String scoreOneValue;
        String scoreFourValue;
        String hintTextValue;
        String scoreTwoValue;
        String buttonTextValue;
        String roundTitleValue;
        String footerTextValue;
        String scoreThreeValue;
        String resultTitleValue;
        String captionValue;
        String headerValue;
        String subtitleValue;
        long dirtyFlags;
        synchronized (this) {
            // Bits set by another thread during this pass stay set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UiStrings uiStrings = this.mData;
        // 32765 covers every bit from 1 to 16384 except 2, so a pass caused only by setListener
        // calls no getter, and no text mask includes 2 either, so no text is written.
        if ((32765 & dirtyFlags) != 0) {
            // Each getter runs only when its own mask has a dirty bit and the data is set; for
            // example, dirty bits of 16 fetch only getText33, and a null mData leaves every value
            // null.
            String caption = (dirtyFlags & 16389) == 0 ? null : uiStrings != null ? uiStrings.getText32() : null;
            String roundTitle = (dirtyFlags & 16401) == 0 ? null : uiStrings != null ? uiStrings.getText33() : null;
            String header = (dirtyFlags & 18433) == 0 ? null : uiStrings != null ? uiStrings.getText41() : null;
            String scoreOne = (dirtyFlags & 16393) == 0 ? null : uiStrings != null ? uiStrings.getText34() : null;
            String scoreTwo = (dirtyFlags & 17409) == 0 ? null : uiStrings != null ? uiStrings.getText40() : null;
            String scoreThree = (dirtyFlags & 16417) == 0 ? null : uiStrings != null ? uiStrings.getText35() : null;
            String scoreFour = (dirtyFlags & 16449) == 0 ? null : uiStrings != null ? uiStrings.getText36() : null;
            String resultTitle = (dirtyFlags & 20481) == 0 ? null : uiStrings != null ? uiStrings.getText42() : null;
            String buttonText = (dirtyFlags & 16513) == 0 ? null : uiStrings != null ? uiStrings.getText37() : null;
            String footerText = (dirtyFlags & 24577) == 0 ? null : uiStrings != null ? uiStrings.getText43() : null;
            String hintText = (dirtyFlags & 16641) == 0 ? null : uiStrings != null ? uiStrings.getText38() : null;
            String subtitle = (dirtyFlags & 16897) == 0 ? null : uiStrings != null ? uiStrings.getText39() : null;
            captionValue = caption;
            footerTextValue = footerText;
            buttonTextValue = buttonText;
            hintTextValue = hintText;
            scoreFourValue = scoreFour;
            roundTitleValue = roundTitle;
            scoreThreeValue = scoreThree;
            resultTitleValue = resultTitle;
            subtitleValue = subtitle;
            headerValue = header;
            scoreTwoValue = scoreTwo;
            scoreOneValue = scoreOne;
        } else {
            subtitleValue = null;
            headerValue = null;
            captionValue = null;
            resultTitleValue = null;
            scoreThreeValue = null;
            footerTextValue = null;
            roundTitleValue = null;
            buttonTextValue = null;
            scoreTwoValue = null;
            hintTextValue = null;
            scoreFourValue = null;
            scoreOneValue = null;
        }
        // Listeners are attached only on invalidateAll passes, not when the data changes.
        if ((16384 & dirtyFlags) != 0) {
            this.btnClose.setOnClickListener(this.mCallback2);
            this.titleText.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 16389) != 0) {
            // Each view uses the same mask that fetched its value, so value and view stay paired
            // even though their names differ: getText32 goes to headerText, getText33 to
            // rankOneText, and so on.
            TextViewBindingAdapter.setText(this.headerText, captionValue);
        }
        if ((16401 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rankOneText, roundTitleValue);
        }
        if ((16393 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameOne, scoreOneValue);
        }
        if ((16417 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueOne, scoreThreeValue);
        }
        if ((16513 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameTwo, buttonTextValue);
        }
        if ((16449 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rankFourText, scoreFourValue);
        }
        if ((dirtyFlags & 16641) != 0) {
            TextViewBindingAdapter.setText(this.valueThree, hintTextValue);
        }
        if ((17409 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameFour, scoreTwoValue);
        }
        if ((dirtyFlags & 16897) != 0) {
            TextViewBindingAdapter.setText(this.rankTwoText, subtitleValue);
        }
        if ((18433 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.iconSix, headerValue);
        }
        if ((24577 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelOne, footerTextValue);
        }
        if ((dirtyFlags & 20481) != 0) {
            TextViewBindingAdapter.setText(this.rankThreeText, resultTitleValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the UiStrings registered in setData, is observed, matching the count of 1
        // given to the superclass.
        if (localFieldId != 0) {
            return false;
        }
        return onUserFieldChange((UiStrings) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 8 sets the data and id 55 sets the listener; these are the same ids those setters
        // pass to notifyPropertyChanged.
        if (8 == variableId) {
            setData((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        if (55 == variableId) {
            setListener((com.welritia.spades_offline.GameResultSoloScreen.ResultClickHandler) variable);
            return true;
        }
        return false;
    }
}
