/*
 * Generated binding for the user profile layout. It maps 35 view slots into
 * AbstractUserProfileBinding, observes a UiStrings model and copies ten of the model's text
 * properties into matching text views. setModel registers the model as observed field 0, so later
 * property changes reach onModelChange, which turns each property id into its own dirty bit.
 * executeBindings then reads and sets only the texts whose bits are set. A setup bit from
 * invalidateAll applies text shadows and attaches the single click handler to emailText; that
 * handler forwards to the ProfileListener stored by setProfile, read at tap time.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.UserProfile;
import com.welritia.spades_offline.listeners.BindingClickListener;
import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class ProfileBinding extends AbstractUserProfileBinding implements BindingClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids without binding tags map to slots 24-34; slots 0-23 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created with id 1; onItemClicked ignores the id, so every tap through it becomes an
     * edit-name request.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 means the model was replaced or fieldId 0 fired, bit 2 the profile listener, bits 4
     * through 2048 one model property each, and bit 4096 the setup pass.
     */
    private long dirtyFlags;
    /**
     * Slot 0 is held here rather than in the superclass, and its binding tag is cleared in the
     * constructor like the others.
     */
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_close, 24);
        sparseIntArray.put(R.id.profile_col1, 25);
        sparseIntArray.put(R.id.profile_col2, 26);
        sparseIntArray.put(R.id.profile_col3, 27);
        sparseIntArray.put(R.id.profile_col4, 28);
        sparseIntArray.put(R.id.profile_col5, 29);
        sparseIntArray.put(R.id.profile_col6, 30);
        sparseIntArray.put(R.id.profile_row, 31);
        sparseIntArray.put(R.id.user_img, 32);
        sparseIntArray.put(R.id.edit_name_txt, 33);
        sparseIntArray.put(R.id.chips_icon, 34);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        // Thirty-five slots cover indices 0 through 34.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (MagicTextView) objArr[17], (MagicTextView) objArr[13], (MagicTextView) objArr[12], (MagicTextView) objArr[16], (ImageView) objArr[24], (MagicTextView) objArr[19], (MagicTextView) objArr[20], (ImageView) objArr[34], (MagicTextView) objArr[22], (MagicTextView) objArr[21], (EditText) objArr[33], (MagicTextView) objArr[5], (MagicTextView) objArr[4], (MagicTextView) objArr[7], (MagicTextView) objArr[6], (MagicTextView) objArr[9], (MagicTextView) objArr[11], (MagicTextView) objArr[8], (MagicTextView) objArr[10], (MagicTextView) objArr[2], (ImageView) objArr[25], (ImageView) objArr[26], (ImageView) objArr[27], (ImageView) objArr[28], (ImageView) objArr[29], (ImageView) objArr[30], (ImageView) objArr[31], (MagicTextView) objArr[1], (MagicTextView) objArr[3], (MagicTextView) objArr[15], (MagicTextView) objArr[14], (MagicTextView) objArr[23], (CircularImageView) objArr[32], (MagicTextView) objArr[18]);
        // All bits set so that anything reading the flags before invalidateAll sees a pending binding.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.winsText.setTag(null);
        this.lossesText.setTag(null);
        this.levelText.setTag(null);
        this.usernameText.setTag(null);
        this.emailText.setTag(null);
        this.coinsText.setTag(null);
        this.chipsText.setTag(null);
        this.countryText.setTag(null);
        this.rankText.setTag(null);
        this.scoreText.setTag(null);
        this.gamesText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.streakText.setTag(null);
        this.dateText.setTag(null);
        this.friendsText.setTag(null);
        this.statusText.setTag(null);
        this.bioText.setTag(null);
        this.xpText.setTag(null);
        this.goldText.setTag(null);
        this.silverText.setTag(null);
        this.bronzeText.setTag(null);
        this.pointsText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // Must be assigned before the setup pass scheduled by invalidateAll, because that pass
        // attaches it to emailText.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    // Sets the dirty bit that belongs to the changed model property.
    private boolean onModelChange(UiStrings uiStrings, int i) {
        // fieldId 0 sets bit 1, which every text mask includes. Ids 58-68 each get one bit from 4
        // to 2048; for example 62 sets 8 and 61 sets 2048. Any id not listed, such as 67, returns
        // false and schedules nothing.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 65) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i == 62) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i == 63) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 64) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 59) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i == 66) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (i == 58) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (i == 68) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (i == 60) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (i != 61) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
    }

    @Override
    public void setModel(UiStrings uiStrings) {
        // Registers the new model as local field 0, moving the observer off any previous model, so
        // later property changes arrive through onFieldChange.
        updateRegistration(0, uiStrings);
        this.model = uiStrings;
        synchronized (this) {
            // Bit 1 alone matches every text mask, so replacing the model refreshes all ten texts.
            this.dirtyFlags |= 1;
        }
        // 8 is the id that setVariable routes to setModel.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once outside the lock. A null model leaves all ten strings null, and the matching
        // views are still set with null.
        UiStrings uiStrings = this.model;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        // 8189 is every bit from 1 to 4096 except 2, so a pass triggered only by setProfile skips
        // reading the model.
        if ((8189 & j) != 0) {
            // Each mask is 4096 plus 1 plus the property's own bit; here 4225 = 4096 + 128 + 1
            // pairs property 66 with silverText below.
            if ((j & 4225) != 0 && uiStrings != null) {
                str = uiStrings.getText66();
            }
            if ((j & 4609) != 0 && uiStrings != null) {
                str2 = uiStrings.getText68();
            }
            if ((j & 6145) != 0 && uiStrings != null) {
                str3 = uiStrings.getText61();
            }
            if ((j & 4129) != 0 && uiStrings != null) {
                str4 = uiStrings.getText64();
            }
            // Worked case: property 62 changes, onModelChange sets 8, and only 4105 (4096 + 8 + 1)
            // matches, so scoreText alone is refreshed.
            if ((j & 4105) != 0 && uiStrings != null) {
                str5 = uiStrings.getText62();
            }
            if ((j & 4161) != 0 && uiStrings != null) {
                str6 = uiStrings.getText59();
            }
            if ((j & 5121) != 0 && uiStrings != null) {
                str7 = uiStrings.getText60();
            }
            if ((j & 4353) != 0 && uiStrings != null) {
                str8 = uiStrings.getText58();
            }
            if ((j & 4113) != 0 && uiStrings != null) {
                str9 = uiStrings.getText63();
            }
            if ((j & 4101) != 0 && uiStrings != null) {
                str10 = uiStrings.getText65();
            }
        }
        // Bit 4096 is set only by invalidateAll, so the shadows and the click listener are applied
        // once rather than on every text update.
        if ((j & 4096) != 0) {
            UiStrings.applyTextShadow(this.titleText, 1.0d);
            UiStrings.applyTextShadow(this.winsText, 1.0d);
            UiStrings.applyTextShadow(this.lossesText, 1.0d);
            UiStrings.applyTextShadow(this.levelText, 1.0d);
            UiStrings.applyTextShadow(this.usernameText, 1.0d);
            UiStrings.applyTextShadow(this.emailText, 1.0d);
            this.emailText.setOnClickListener(this.clickListener);
            UiStrings.applyTextShadow(this.coinsText, 1.0d);
            UiStrings.applyTextShadow(this.chipsText, 1.0d);
            UiStrings.applyTextShadow(this.countryText, 1.0d);
            UiStrings.applyTextShadow(this.rankText, 1.0d);
            UiStrings.applyTextShadow(this.scoreText, 1.0d);
            UiStrings.applyTextShadow(this.gamesText, 1.0d);
            UiStrings.applyTextShadow(this.streakText, 1.0d);
            UiStrings.applyTextShadow(this.dateText, 1.0d);
            UiStrings.applyTextShadow(this.friendsText, 1.0d);
            UiStrings.applyTextShadow(this.statusText, 1.0d);
            UiStrings.applyTextShadow(this.bioText, 1.0d);
            UiStrings.applyTextShadow(this.xpText, 1.5d);
            UiStrings.applyTextShadow(this.goldText, 1.0d);
            UiStrings.applyTextShadow(this.silverText, 1.0d);
            UiStrings.applyTextShadow(this.bronzeText, 1.0d);
            UiStrings.applyTextShadow(this.pointsText, 1.0d);
            UiStrings.applyTextShadow(this.footerText, 1.0d);
        }
        // Each setText repeats the mask used when its string was read, so a view is touched only
        // when its value was fetched on this pass.
        if ((j & 4353) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str8);
        }
        if ((j & 4161) != 0) {
            TextViewBindingAdapter.setText(this.winsText, str6);
        }
        if ((j & 5121) != 0) {
            // emailText both shows property 60 and carries the click handler attached in the setup
            // block.
            TextViewBindingAdapter.setText(this.emailText, str7);
        }
        if ((6145 & j) != 0) {
            TextViewBindingAdapter.setText(this.coinsText, str3);
        }
        if ((j & 4101) != 0) {
            TextViewBindingAdapter.setText(this.countryText, str10);
        }
        if ((j & 4105) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, str5);
        }
        if ((j & 4113) != 0) {
            TextViewBindingAdapter.setText(this.streakText, str9);
        }
        if ((j & 4129) != 0) {
            TextViewBindingAdapter.setText(this.dateText, str4);
        }
        if ((j & 4225) != 0) {
            TextViewBindingAdapter.setText(this.silverText, str);
        }
        if ((j & 4609) != 0) {
            TextViewBindingAdapter.setText(this.footerText, str2);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; since 4096 is in every mask, the pass covers setup and all
            // ten texts, and a pending bit 2 is discarded because no view depends on it.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onModelChange((UiStrings) obj, i2);
    }

    @Override
    public void setProfile(UserProfile.ProfileListener profileListener) {
        this.profile = profileListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 29 is the id that setVariable routes to setProfile.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemClicked(int i, View view) {
        UserProfile.ProfileListener profileListener = this.profile;
        if (profileListener != null) {
            profileListener.onEditNameClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setModel((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        if (29 == variableId) {
            setProfile((com.welritia.spades_offline.UserProfile.ProfileListener) variable);
            return true;
        }
        return false;
    }
}
