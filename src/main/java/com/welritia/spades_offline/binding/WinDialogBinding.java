/*
 * Concrete binding for the win dialog layout on top of AbstractWinResultBinding. The public
 * constructor maps the root into a 47-slot array. The private one casts the slots into the base
 * class's text views, image views, groups, circular images and KonfettiView, keeps slot 0 as its
 * own root layout, clears layout tags and calls invalidateAll. That call sets the lock-guarded
 * dirty mask to 1. executeBindings swaps the mask to zero and, for the 1 bit, applies text shadows
 * to the fifteen text views. Nothing is observed and no variables are accepted, so only
 * invalidateAll gives a rebind work to do.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

import nl.dionsegijn.konfetti.KonfettiView;

public class WinDialogBinding extends AbstractWinResultBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This starts at -1, but the constructor's invalidateAll resets it to exactly 1 before any pass
     * runs.
     */
    private long dirtyFlags = -1L;
    /**
     * Held in this class, not in the base class. It is slot 0, and its layout tag is cleared along
     * with the text views' tags.
     */
    private final ConstraintLayout rootLayout;

    static {
        // Id-found views take slots 16 to 46, slot 0 is the root, and slots 1 to 15 are the tagged
        // text views. Every slot index here must stay below the 47 passed to mapBindings, so
        // adding a view means raising that size too.
        sViewsWithIds.put(R.id.ivLayout, 16);
        sViewsWithIds.put(R.id.ivTitle, 17);
        sViewsWithIds.put(R.id.ivTitleglow1, 18);
        sViewsWithIds.put(R.id.ivTitleglow, 19);
        sViewsWithIds.put(R.id.ivWinBg, 20);
        sViewsWithIds.put(R.id.player1_img, 21);
        sViewsWithIds.put(R.id.ivTag, 22);
        sViewsWithIds.put(R.id.ivChips1, 23);
        sViewsWithIds.put(R.id.ivwinglow, 24);
        sViewsWithIds.put(R.id.ivwincup, 25);
        sViewsWithIds.put(R.id.ivwinribbin, 26);
        sViewsWithIds.put(R.id.ivStar1, 27);
        sViewsWithIds.put(R.id.ivStar2, 28);
        sViewsWithIds.put(R.id.ivStar3, 29);
        sViewsWithIds.put(R.id.ivStar4, 30);
        sViewsWithIds.put(R.id.ivWinBg2, 31);
        sViewsWithIds.put(R.id.player2_img, 32);
        sViewsWithIds.put(R.id.ivChips2, 33);
        sViewsWithIds.put(R.id.ivline, 34);
        sViewsWithIds.put(R.id.ivWinBg3, 35);
        sViewsWithIds.put(R.id.player3_img, 36);
        sViewsWithIds.put(R.id.ivTag3, 37);
        sViewsWithIds.put(R.id.ivChips3, 38);
        sViewsWithIds.put(R.id.ivlossribbin, 39);
        sViewsWithIds.put(R.id.ivWinBg4, 40);
        sViewsWithIds.put(R.id.player4_img, 41);
        sViewsWithIds.put(R.id.ivTag4, 42);
        sViewsWithIds.put(R.id.ivChips4, 43);
        sViewsWithIds.put(R.id.grpteam, 44);
        sViewsWithIds.put(R.id.grptie, 45);
        sViewsWithIds.put(R.id.viewKonfettiRibbin, 46);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any bits left over are replaced, which is what
            // trims the initial -1 down to 1.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are swapped out under the lock so a concurrent invalidateAll is kept for
            // the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // tvName6, tvName8, tvName10 and tvScore0 get 0.5, and every other text view gets 1.0.
        if ((flags & 1L) != 0L) {
            UiStrings.applyTextShadow(tvTitleOne, 1.0);
            UiStrings.applyTextShadow(tvTitleTwo, 1.0);
            UiStrings.applyTextShadow(tvName6, 0.5);
            UiStrings.applyTextShadow(tvName7, 1.0);
            UiStrings.applyTextShadow(tvName8, 0.5);
            UiStrings.applyTextShadow(tvName9, 1.0);
            UiStrings.applyTextShadow(tvName10, 0.5);
            UiStrings.applyTextShadow(tvName11, 1.0);
            UiStrings.applyTextShadow(tvScore0, 0.5);
            UiStrings.applyTextShadow(tvScore1, 1.0);
            UiStrings.applyTextShadow(tvScore2, 1.0);
            UiStrings.applyTextShadow(tvScore3, 1.0);
            UiStrings.applyTextShadow(tvScore4, 1.0);
            UiStrings.applyTextShadow(tvScore5, 1.0);
            UiStrings.applyTextShadow(tvScore6, 1.0);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Always false: the local field count passed to super is 0, so there are no observed
        // fields to react to.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public WinDialogBinding(DataBindingComponent component, View view) {
        // mapBindings walks the root once. It places each tagged view at its tag's index and each
        // id-listed view at its mapped index in a 47-slot array.
        this(component, view, mapBindings(component, view, 47, sIncludes, sViewsWithIds));
    }

    private WinDialogBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The base constructor's parameters are positional, so each cast must match both the slot
        // and the type. A wrong type fails with a ClassCastException at construction.
        super(component, view, 0,
                (MagicTextView) objArr[15],
                (MagicTextView) objArr[14],
                (Group) objArr[44],
                (Group) objArr[45],
                (AppCompatImageView) objArr[23],
                (AppCompatImageView) objArr[33],
                (AppCompatImageView) objArr[38],
                (AppCompatImageView) objArr[43],
                (AppCompatImageView) objArr[16],
                (AppCompatImageView) objArr[27],
                (AppCompatImageView) objArr[28],
                (AppCompatImageView) objArr[29],
                (AppCompatImageView) objArr[30],
                (AppCompatImageView) objArr[22],
                (AppCompatImageView) objArr[37],
                (AppCompatImageView) objArr[42],
                (AppCompatImageView) objArr[17],
                (AppCompatImageView) objArr[19],
                (AppCompatImageView) objArr[18],
                (AppCompatImageView) objArr[20],
                (AppCompatImageView) objArr[31],
                (AppCompatImageView) objArr[35],
                (AppCompatImageView) objArr[40],
                (AppCompatImageView) objArr[34],
                (AppCompatImageView) objArr[39],
                (AppCompatImageView) objArr[25],
                (AppCompatImageView) objArr[24],
                (AppCompatImageView) objArr[26],
                (CircularImageView) objArr[21],
                (MagicTextView) objArr[1],
                (MagicTextView) objArr[2],
                (CircularImageView) objArr[32],
                (MagicTextView) objArr[5],
                (MagicTextView) objArr[6],
                (CircularImageView) objArr[36],
                (MagicTextView) objArr[8],
                (MagicTextView) objArr[9],
                (CircularImageView) objArr[41],
                (MagicTextView) objArr[12],
                (MagicTextView) objArr[13],
                (MagicTextView) objArr[7],
                (MagicTextView) objArr[4],
                (MagicTextView) objArr[3],
                (MagicTextView) objArr[11],
                (MagicTextView) objArr[10],
                (KonfettiView) objArr[46]);
        // Layout tags are cleared only on the views that mapBindings located by tag, the root
        // included.
        this.tvTitleOne.setTag(null);
        this.tvTitleTwo.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.tvName6.setTag(null);
        this.tvName7.setTag(null);
        this.tvName8.setTag(null);
        this.tvName9.setTag(null);
        this.tvName10.setTag(null);
        this.tvName11.setTag(null);
        this.tvScore0.setTag(null);
        this.tvScore1.setTag(null);
        this.tvScore2.setTag(null);
        this.tvScore3.setTag(null);
        this.tvScore4.setTag(null);
        this.tvScore5.setTag(null);
        this.tvScore6.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not set.
        return false;
    }
}
