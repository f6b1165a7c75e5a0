/*
 * Connects a game result layout to two variables, a UiStrings profile info and a ResultListener,
 * and keeps thirteen bound views in step with them. The constructor collects 35 views from the
 * root, clears the tags of the bound ones and marks everything dirty. Setters and property-change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the same lock and writes only the text views whose bits are set. Clicks on
 * titleText and subtitleText go through two BindingClickListener instances to onItemClicked, which
 * forwards them to the current listener.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.listeners.BindingClickListener;

/**
 * The two BindingClickListener instances are handed this object and the ids 1 and 2, the same ids
 * onItemClicked switches on.
 */
public class GameResultScreenBindingImpl extends GameResultBinding implements BindingClickListener.ClickCallback {

    /**
     * Null because the layout has no included layouts to pass to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 13 to 34 of the array mapBindings fills; slots 0 to 12 hold
     * the thirteen views whose tags the constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frm_timer, 13);
        sViewsWithIds.put(R.id.tv_bonus_timer, 14);
        sViewsWithIds.put(R.id.header_bg, 15);
        sViewsWithIds.put(R.id.setting_text, 16);
        sViewsWithIds.put(R.id.profile_background_team1, 17);
        sViewsWithIds.put(R.id.plus_sign, 18);
        sViewsWithIds.put(R.id.player1_img, 19);
        sViewsWithIds.put(R.id.player2_img, 20);
        sViewsWithIds.put(R.id.trophy, 21);
        sViewsWithIds.put(R.id.profile_background_team2, 22);
        sViewsWithIds.put(R.id.plus_sign1, 23);
        sViewsWithIds.put(R.id.player3_img, 24);
        sViewsWithIds.put(R.id.player4_img, 25);
        sViewsWithIds.put(R.id.player1_point, 26);
        sViewsWithIds.put(R.id.player2_point, 27);
        sViewsWithIds.put(R.id.player3_point, 28);
        sViewsWithIds.put(R.id.player4_point, 29);
        sViewsWithIds.put(R.id.video_icn, 30);
        sViewsWithIds.put(R.id.ic_coin, 31);
        sViewsWithIds.put(R.id.txt_magic_chips, 32);
        sViewsWithIds.put(R.id.btn_close, 33);
        sViewsWithIds.put(R.id.viewKonfettiRibbin, 34);
    }
    /**
     * Built once in the constructor and attached only when the full-rebind bit 0x1000 is set, so
     * the same two objects are reused every time.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public GameResultScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the size of the slot array, one past the highest slot, 34, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private GameResultScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, used by updateRegistration(0, ...) in setProfileInfo;
        // the casts must follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[33]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[12]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[9]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[10]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[14]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[32]
            , (android.widget.ImageButton) bindings[30]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[34]
            );
        // Resets the tags on the thirteen bound views, slots 0 to 12, once they have been located.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.scoreText.setTag(null);
        this.headerLayout.setTag(null);
        this.nameOne.setTag(null);
        this.valueOne.setTag(null);
        this.nameTwo.setTag(null);
        this.valueTwo.setTag(null);
        this.nameThree.setTag(null);
        this.valueThree.setTag(null);
        this.nameFour.setTag(null);
        this.valueFour.setTag(null);
        this.labelOne.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values onItemClicked sees: 1 leads to onExitClick, 2 to
        // onContinueClick.
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Runs last so both callbacks exist before the full-rebind bit asks executeBindings to
        // attach them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 is part of every mask executeBindings
                // tests, so this one bit already re-reads all ten strings and reattaches both
                // click listeners.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning executeBindings has work not yet done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfileInfo(@Nullable com.welritia.spades_offline.util.UiStrings ProfileInfo) {
        // Registering at local field 0 makes property changes on the new object arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ProfileInfo);
        this.profileInfo = ProfileInfo;
        synchronized(this) {
            // Bit 0x1 is in every text mask (0x1005, 0x1101 and so on), so a new profile info
            // object refreshes all ten text views but not the click listeners.
            mDirtyFlags |= 0x1L;
        }
        // 8 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setResultListener(@Nullable com.welritia.spades_offline.GameResultScreen.ResultListener ResultListener) {
        // Not registered for change tracking, because clicks read this field at the moment they
        // happen. No mask in executeBindings includes bit 0x2, so the rebind requested below
        // writes no views.
        this.resultListener = ResultListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileInfo((com.welritia.spades_offline.util.UiStrings) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the profile info to the dirty flag of the view showing it.
    private boolean onChangeProfileInfo(com.welritia.spades_offline.util.UiStrings ProfileInfo, int fieldId) {
        // fieldId 0 stands for every property changing at once, so it sets the shared bit 0x1 and
        // all ten strings are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Property ids with no bound view return false, so unrelated changes cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one locked step means a change that arrives while
        // views are being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileInfoNameTwo = null;
        java.lang.String profileInfoScore = null;
        // Read once into a local so every string in this pass comes from the same object even if
        // setProfileInfo runs meanwhile.
        com.welritia.spades_offline.util.UiStrings profileInfo = this.profileInfo;
        java.lang.String profileInfoValueFour = null;
        java.lang.String profileInfoValueThree = null;
        java.lang.String profileInfoValueTwo = null;
        java.lang.String profileInfoNameOne = null;
        java.lang.String profileInfoValueOne = null;
        java.lang.String profileInfoNameFour = null;
        java.lang.String profileInfoNameThree = null;
        java.lang.String profileInfoLabelOne = null;

        // 0x1ffd is every bit except 0x2, so a pass caused only by setResultListener reads
        // nothing.
        if ((dirtyFlags & 0x1ffdL) != 0) {



                // With no profile info every string stays null, and each view whose bit is set is
                // given null text.
                if (profileInfo != null) {
                    // Each mask is the view's own bit plus 0x1 (new object) and 0x1000 (full
                    // rebind); 0x1201 is 0x200, set by fieldId 46, plus those two.
                    if ((dirtyFlags & 0x1201L) != 0) {
                        // read ProfileInfo.nameTwo
                        profileInfoNameTwo = profileInfo.getText46();
                    }
                    if ((dirtyFlags & 0x1005L) != 0) {
                        // read ProfileInfo.score
                        profileInfoScore = profileInfo.getText44();
                    }
                    if ((dirtyFlags & 0x1081L) != 0) {
                        // read ProfileInfo.valueFour
                        profileInfoValueFour = profileInfo.getText49();
                    }
                    if ((dirtyFlags & 0x1041L) != 0) {
                        // read ProfileInfo.valueThree
                        profileInfoValueThree = profileInfo.getText51();
                    }
                    if ((dirtyFlags & 0x1011L) != 0) {
                        // read ProfileInfo.valueTwo
                        profileInfoValueTwo = profileInfo.getText52();
                    }
                    if ((dirtyFlags & 0x1101L) != 0) {
                        // read ProfileInfo.nameOne
                        profileInfoNameOne = profileInfo.getText45();
                    }
                    if ((dirtyFlags & 0x1009L) != 0) {
                        // read ProfileInfo.valueOne
                        profileInfoValueOne = profileInfo.getText50();
                    }
                    if ((dirtyFlags & 0x1801L) != 0) {
                        // read ProfileInfo.nameFour
                        profileInfoNameFour = profileInfo.getText48();
                    }
                    if ((dirtyFlags & 0x1401L) != 0) {
                        // read ProfileInfo.nameThree
                        profileInfoNameThree = profileInfo.getText47();
                    }
                    if ((dirtyFlags & 0x1021L) != 0) {
                        // read ProfileInfo.labelOne
                        profileInfoLabelOne = profileInfo.getText53();
                    }
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Listeners are attached only on a full rebind; they read resultListener when
            // clicked, so replacing the listener later needs no rebind.
            this.titleText.setOnClickListener(mCallback2);
            this.subtitleText.setOnClickListener(mCallback1);
        }
        // The write masks repeat the read masks, so a view is written only in passes where its
        // string was read.
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, profileInfoScore);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameOne, profileInfoNameOne);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOne, profileInfoValueOne);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTwo, profileInfoNameTwo);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTwo, profileInfoValueTwo);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameThree, profileInfoNameThree);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueThree, profileInfoValueThree);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameFour, profileInfoNameFour);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueFour, profileInfoValueFour);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, profileInfoLabelOne);
        }
    }
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Read once, so the null check and the call below use the same listener; with none set, a
        // click does nothing.
        boolean resultListenerNotNull = false;
        com.welritia.spades_offline.GameResultScreen.ResultListener resultListener = this.resultListener;
        // resultListener != null
        resultListenerNotNull = resultListener != null;


        // sourceId 1 comes from mCallback1 on subtitleText and 2 from mCallback2 on titleText; any
        // other id is ignored.
        switch(sourceId) {
            case 1: {
                // resultListener != null
                if (resultListenerNotNull) {



                    resultListener.onExitClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // resultListener != null
                if (resultListenerNotNull) {



                    resultListener.onContinueClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileInfo
        flag 1 (0x2L): resultListener
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids this binding owns, 8 and 54; the cast throws
        // ClassCastException if the value has the wrong type.
        if (8 == variableId) {
            setProfileInfo((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        if (54 == variableId) {
            setResultListener((com.welritia.spades_offline.GameResultScreen.ResultListener) variable);
            return true;
        }
        return false;
    }
}
