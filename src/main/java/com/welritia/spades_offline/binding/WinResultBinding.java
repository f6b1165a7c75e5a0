/*
 * Binds a score layout through ScoreLayoutBinding: it maps 61 slots, hands slots 1 to 60 to the
 * parent constructor, keeps slot 0 as the root ConstraintLayout, and shadows the 22 labels whose
 * tags it clears. Control runs from the public constructor through mapBindings and the private
 * constructor into invalidateAll(), which requests a rebind. executeBindings() then reads and
 * clears a one-bit mask and applies the shadows. With zero observed fields, onFieldChange and
 * setVariable both report that they handled nothing, so the views depend only on construction and
 * explicit invalidateAll() calls.
 */
package com.welritia.spades_offline.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

/**
 * Binds the win-result layout: it resolves 61 view slots and applies a one-time text shadow to the
 * score labels on the first rebind. It has no observable fields, so nothing after construction
 * re-dirties it except invalidateAll().
 */
public class WinResultBinding extends ScoreLayoutBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 23 to 60 are found by resource id. Slots 0 to 22 are absent from this map, so
     * mapBindings locates them by their binding tags. Example: R.id.viewKonfettiRibbin maps to
     * slot 60, which the constructor casts to KonfettiView, and R.id.player0_img maps to slot 37,
     * cast to CircularImageView.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.ivLayout, 23);
        VIEWS_WITH_IDS.put(R.id.ivTitle, 24);
        VIEWS_WITH_IDS.put(R.id.ivTitleglow1, 25);
        VIEWS_WITH_IDS.put(R.id.ivTitleglow, 26);
        VIEWS_WITH_IDS.put(R.id.ivWinGlow, 27);
        VIEWS_WITH_IDS.put(R.id.ivDevider, 28);
        VIEWS_WITH_IDS.put(R.id.ivWinBg, 29);
        VIEWS_WITH_IDS.put(R.id.ivstart1, 30);
        VIEWS_WITH_IDS.put(R.id.ivstart2, 31);
        VIEWS_WITH_IDS.put(R.id.ivstart3, 32);
        VIEWS_WITH_IDS.put(R.id.ivstart4, 33);
        VIEWS_WITH_IDS.put(R.id.ivstart5, 34);
        VIEWS_WITH_IDS.put(R.id.ivstart6, 35);
        VIEWS_WITH_IDS.put(R.id.ivStart, 36);
        VIEWS_WITH_IDS.put(R.id.player0_img, 37);
        VIEWS_WITH_IDS.put(R.id.ivWinCap, 38);
        VIEWS_WITH_IDS.put(R.id.ivTag0, 39);
        VIEWS_WITH_IDS.put(R.id.ivChips0, 40);
        VIEWS_WITH_IDS.put(R.id.wintag0, 41);
        VIEWS_WITH_IDS.put(R.id.ivWinBg1, 42);
        VIEWS_WITH_IDS.put(R.id.ivStart1, 43);
        VIEWS_WITH_IDS.put(R.id.player1_img, 44);
        VIEWS_WITH_IDS.put(R.id.ivTag1, 45);
        VIEWS_WITH_IDS.put(R.id.ivChips1, 46);
        VIEWS_WITH_IDS.put(R.id.wintag1, 47);
        VIEWS_WITH_IDS.put(R.id.ivWinBg2, 48);
        VIEWS_WITH_IDS.put(R.id.ivStart2, 49);
        VIEWS_WITH_IDS.put(R.id.player2_img, 50);
        VIEWS_WITH_IDS.put(R.id.ivTag2, 51);
        VIEWS_WITH_IDS.put(R.id.ivChips2, 52);
        VIEWS_WITH_IDS.put(R.id.wintag2, 53);
        VIEWS_WITH_IDS.put(R.id.ivWinBg3, 54);
        VIEWS_WITH_IDS.put(R.id.ivStart3, 55);
        VIEWS_WITH_IDS.put(R.id.player3_img, 56);
        VIEWS_WITH_IDS.put(R.id.ivTag3, 57);
        VIEWS_WITH_IDS.put(R.id.ivChips3, 58);
        VIEWS_WITH_IDS.put(R.id.wintag3, 59);
        VIEWS_WITH_IDS.put(R.id.viewKonfettiRibbin, 60);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Starts as all bits set so a binding pass runs even before invalidateAll() sets it. Only bit 0x1
     * is ever read.
     */
    private long mDirtyFlags = -1L;

    /**
     * The public entry point builds the slot array itself, so callers never handle raw slots.
     */
    public WinResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 61 is one more than the highest slot used, 60, so every id-mapped view fits in the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * The private constructor receives the array that mapBindings returned from the public
     * constructor.
     */
    private WinResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 tells ViewDataBinding there are no observed fields, which matches
        // onFieldChange always returning false. Each slot from 1 to 60 appears exactly once in the
        // argument list, and slot 0 is kept as mboundView0. Arguments bind by position, so
        // reordering them rebinds fields to other views, and this fails only when a cast type no
        // longer matches. Example: the last five arguments are slot 60, the KonfettiView, then
        // slots 41, 47, 53 and 59, which come from R.id.wintag0 to wintag3.
        super(bindingComponent, root, 0
                , (com.welritia.spades_offline.util.MagicTextView) bindings[22]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (com.welritia.spades_offline.util.CircularImageView) bindings[37]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
                , (com.welritia.spades_offline.util.CircularImageView) bindings[44]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
                , (com.welritia.spades_offline.util.CircularImageView) bindings[50]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[12]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[13]
                , (com.welritia.spades_offline.util.CircularImageView) bindings[56]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[17]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[18]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[11]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[16]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[9]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[14]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[19]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[10]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[15]
                , (com.welritia.spades_offline.util.MagicTextView) bindings[20]
                , (nl.dionsegijn.konfetti.KonfettiView) bindings[60]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
                );
        // Clears the tags on slots 0 to 22, the root and the 22 labels, after mapping has used
        // them.
        this.scoreTitle.setTag(null);
        this.scoreSubtitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.player1Name.setTag(null);
        this.player1Score.setTag(null);
        this.player2Name.setTag(null);
        this.player2Score.setTag(null);
        this.player3Name.setTag(null);
        this.player3Score.setTag(null);
        this.player4Name.setTag(null);
        this.player4Score.setTag(null);
        this.player1Bid.setTag(null);
        this.player2Bid.setTag(null);
        this.player3Bid.setTag(null);
        this.player4Bid.setTag(null);
        this.player1Tricks.setTag(null);
        this.player2Tricks.setTag(null);
        this.player3Tricks.setTag(null);
        this.player4Tricks.setTag(null);
        this.teamScore1.setTag(null);
        this.teamScore2.setTag(null);
        this.teamBags1.setTag(null);
        this.teamBags2.setTag(null);
        // This must run before invalidateAll() so the root view can be traced back to this binding
        // once the rebind is scheduled.
        setRootTag(root);
        // invalidateAll sets the mask to 1 and calls requestRebind, so the first executeBindings
        // pass after construction applies the shadows.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 1 outright. Because bit 0x1 is the only bit read, several calls before a
            // pass still lead to a single shadow pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the first pass, both the -1 start value and the 1 from invalidateAll count as
            // pending. Once executeBindings clears the mask, this returns false until
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a invalidateAll() that arrives during
        // this pass schedules a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the snapshot is 1, so 1 & 0x1 is nonzero and all 22 labels
        // are shadowed. A second pass with no invalidateAll in between sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {


                // scoreTitle, scoreSubtitle and player1Score get 1.0; the other 19 labels get 0.5.
                UiStrings.applyTextShadow(this.scoreTitle, 1.0);
                UiStrings.applyTextShadow(this.scoreSubtitle, 1.0);
                UiStrings.applyTextShadow(this.player1Name, 0.5);
                UiStrings.applyTextShadow(this.player1Score, 1.0);
                UiStrings.applyTextShadow(this.player2Name, 0.5);
                UiStrings.applyTextShadow(this.player2Score, 0.5);
                UiStrings.applyTextShadow(this.player3Name, 0.5);
                UiStrings.applyTextShadow(this.player3Score, 0.5);
                UiStrings.applyTextShadow(this.player4Name, 0.5);
                UiStrings.applyTextShadow(this.player4Score, 0.5);
                UiStrings.applyTextShadow(this.player1Bid, 0.5);
                UiStrings.applyTextShadow(this.player2Bid, 0.5);
                UiStrings.applyTextShadow(this.player3Bid, 0.5);
                UiStrings.applyTextShadow(this.player4Bid, 0.5);
                UiStrings.applyTextShadow(this.player1Tricks, 0.5);
                UiStrings.applyTextShadow(this.player2Tricks, 0.5);
                UiStrings.applyTextShadow(this.player3Tricks, 0.5);
                UiStrings.applyTextShadow(this.player4Tricks, 0.5);
                UiStrings.applyTextShadow(this.teamScore1, 0.5);
                UiStrings.applyTextShadow(this.teamScore2, 0.5);
                UiStrings.applyTextShadow(this.teamBags1, 0.5);
                UiStrings.applyTextShadow(this.teamBags2, 0.5);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted. Each call returns false, telling the caller the layout has
        // no variable with that id.
        return false;
    }
}
