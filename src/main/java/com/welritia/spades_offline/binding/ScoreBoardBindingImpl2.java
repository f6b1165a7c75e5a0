/*
 * Builds the score board binding from an inflated root. mapBindings fills a 46-slot array: slot 0
 * holds the root and slots 1 to 45 hold the views whose ids the static map lists. The private
 * constructor then casts each slot into the base class fields. A single dirty-flag word tracks
 * pending work: invalidateAll sets 0x2, a change on the UiStrings watched at local field 0 sets
 * 0x1, and hasPendingBindings reports whether any bit is set. executeBindings only clears that
 * word, so this class never writes to the views after construction.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class ScoreBoardBindingImpl2 extends ScoreBoardBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. Its slot numbers must match the indices the private
     * constructor casts, for example R.id.ic_bag to slot 38 for icBag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.score_back, 1);
        sViewsWithIds.put(R.id.player1_profile, 2);
        sViewsWithIds.put(R.id.player1_img, 3);
        sViewsWithIds.put(R.id.player1_txt, 4);
        sViewsWithIds.put(R.id.player1_txt_bid, 5);
        sViewsWithIds.put(R.id.player2_profile, 6);
        sViewsWithIds.put(R.id.player2_img, 7);
        sViewsWithIds.put(R.id.player2_txt, 8);
        sViewsWithIds.put(R.id.player2_txt_bid, 9);
        sViewsWithIds.put(R.id.vslinear, 10);
        sViewsWithIds.put(R.id.team_green_txt, 11);
        sViewsWithIds.put(R.id.team_red_txt, 12);
        sViewsWithIds.put(R.id.vs_txt, 13);
        sViewsWithIds.put(R.id.hand_txt, 14);
        sViewsWithIds.put(R.id.player3_profile, 15);
        sViewsWithIds.put(R.id.player3_img, 16);
        sViewsWithIds.put(R.id.player3_txt, 17);
        sViewsWithIds.put(R.id.player3_txt_bid, 18);
        sViewsWithIds.put(R.id.player4_profile, 19);
        sViewsWithIds.put(R.id.player4_img, 20);
        sViewsWithIds.put(R.id.player4_txt, 21);
        sViewsWithIds.put(R.id.player4_txt_bid, 22);
        sViewsWithIds.put(R.id.teamonetbid, 23);
        sViewsWithIds.put(R.id.bid_txt, 24);
        sViewsWithIds.put(R.id.teamtwotbid, 25);
        sViewsWithIds.put(R.id.teamonerbag, 26);
        sViewsWithIds.put(R.id.bags_txt, 27);
        sViewsWithIds.put(R.id.teamtworbag, 28);
        sViewsWithIds.put(R.id.teamg_bonous, 29);
        sViewsWithIds.put(R.id.bonus_txt, 30);
        sViewsWithIds.put(R.id.teamr_bonous, 31);
        sViewsWithIds.put(R.id.team1_roundpoint, 32);
        sViewsWithIds.put(R.id.roundpoint_txt, 33);
        sViewsWithIds.put(R.id.team2_roundpoint, 34);
        sViewsWithIds.put(R.id.team1_bagpoint, 35);
        sViewsWithIds.put(R.id.bagpoint_txt, 36);
        sViewsWithIds.put(R.id.team2_bagpoint, 37);
        sViewsWithIds.put(R.id.ic_bag, 38);
        sViewsWithIds.put(R.id.team1_tbagpoint, 39);
        sViewsWithIds.put(R.id.tbagpoint_txt, 40);
        sViewsWithIds.put(R.id.ic_bag2, 41);
        sViewsWithIds.put(R.id.team2_tbagpoint, 42);
        sViewsWithIds.put(R.id.team1_tpoint, 43);
        sViewsWithIds.put(R.id.tpoint_txt, 44);
        sViewsWithIds.put(R.id.team2_tpoint, 45);
    }
    /**
     * Kept here because the base class has no field for the root.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ScoreBoardBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // 46 is the array size: slot 0 plus the 45 mapped slots. A slot number of 46 or more in
        // the static map would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private ScoreBoardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order; for example, the
        // first view argument, bagpointTxt, is slot 36. A wrong index with a different view type
        // fails with a ClassCastException, but two swapped MagicTextView slots bind silently. The
        // 1 is the local field count that onFieldChange's case 0 relies on.
        super(bindingComponent, root, 1, (MagicTextView) bindings[36], (MagicTextView) bindings[27]
                , (MagicTextView) bindings[24], (MagicTextView) bindings[30]
                , (MagicTextView) bindings[14], (AppCompatImageView) bindings[38]
                , (AppCompatImageView) bindings[41], (CircularImageView) bindings[3]
                , (ImageView) bindings[2], (MagicTextView) bindings[4]
                , (MagicTextView) bindings[5], (CircularImageView) bindings[7]
                , (ImageView) bindings[6], (MagicTextView) bindings[8]
                , (MagicTextView) bindings[9], (CircularImageView) bindings[16]
                , (ImageView) bindings[15], (MagicTextView) bindings[17]
                , (MagicTextView) bindings[18], (CircularImageView) bindings[20]
                , (ImageView) bindings[19], (MagicTextView) bindings[21]
                , (MagicTextView) bindings[22], (MagicTextView) bindings[33]
                , (ImageView) bindings[1], (MagicTextView) bindings[40]
                , (MagicTextView) bindings[35], (MagicTextView) bindings[32]
                , (MagicTextView) bindings[39], (MagicTextView) bindings[43]
                , (MagicTextView) bindings[37], (MagicTextView) bindings[34]
                , (MagicTextView) bindings[42], (MagicTextView) bindings[45]
                , (MagicTextView) bindings[11], (MagicTextView) bindings[12]
                , (MagicTextView) bindings[29], (MagicTextView) bindings[26]
                , (MagicTextView) bindings[23], (MagicTextView) bindings[31]
                , (MagicTextView) bindings[28], (MagicTextView) bindings[25]
                , (MagicTextView) bindings[44], (MagicTextView) bindings[13]
                , (ImageView) bindings[10]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag now that it has been mapped to slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first requested pass runs with every field assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending 0x1 alone also returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to the base; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeScaler((UiStrings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScaler(UiStrings Scaler, int fieldId) {
        // Only property id 0 sets bit 0x1 and returns true; other property ids change nothing and
        // return false.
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
        synchronized(this) {
            // No view is updated here; clearing the word is the whole pass. After it runs,
            // hasPendingBindings returns false until something sets a bit again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }
}
