/*
 * Generated binding for the help screen: it resolves the layout's views into an array, passes them
 * to AbstractHelpBinding and wires two tap handlers that forward to an Activity_Help.HelpListener.
 * Both handlers are BindingClickListener instances that call back into onItemClicked with id 1 or
 * 2. onItemClicked reads the current pageCallback at tap time, so a listener set later still takes
 * effect. executeBindings applies text shadows and attaches the handlers only on the setup pass
 * started by invalidateAll; other dirty bits are cleared without any view work.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.Activity_Help;
import com.welritia.spades_offline.listeners.BindingClickListener;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public class HelpBinding extends AbstractHelpBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to fixed slots 5-13 of the array built by
     * mapBindings; slots 0-4 are filled from the layout's own binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_help_closebtn, 5);
        sViewsWithIds.put(R.id.activity_help_pager, 6);
        sViewsWithIds.put(R.id.help_dot_1, 7);
        sViewsWithIds.put(R.id.help_dot_2, 8);
        sViewsWithIds.put(R.id.help_dot_3, 9);
        sViewsWithIds.put(R.id.help_dot_4, 10);
        sViewsWithIds.put(R.id.help_dot_5, 11);
        sViewsWithIds.put(R.id.help_dot_6, 12);
        sViewsWithIds.put(R.id.help_dot_7, 13);

    }

    private final View.OnClickListener prevClickListener;
    private final View.OnClickListener nextClickListener;
    private long dirtyFlags;

    public HelpBinding(DataBindingComponent bindingComponent, View view) {

        // Fourteen slots cover indices 0 through 13, the highest index used by the id map and by
        // the casts in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private HelpBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {

        super(bindingComponent, view, 1, (ImageView) objArr[5], (MagicTextView) objArr[1], (ViewPager) objArr[6], (ImageView) objArr[7], (ImageView) objArr[8], (ImageView) objArr[9], (ImageView) objArr[10], (ImageView) objArr[11], (ImageView) objArr[12], (ImageView) objArr[13], (ImageView) objArr[3], (ImageView) objArr[2], (MagicTextView) objArr[4], (ConstraintLayout) objArr[0]);

        // Nonzero before the first invalidateAll, so hasPendingBindings reports pending work while
        // the object is still being built.
        this.dirtyFlags = -1;

        // The tags that let mapBindings find these views are cleared once their slots are filled.
        this.titleText.setTag(null);

        this.page8Icon.setTag(null);

        this.page9Icon.setTag(null);

        this.pageNumberText.setTag(null);

        this.rootLayout.setTag(null);

        setRootTag(view);
        // Ids 1 and 2 are the values onItemClicked switches on: 1 means the previous page and 2
        // the next page.
        this.prevClickListener = new BindingClickListener(this, 1);

        this.nextClickListener = new BindingClickListener(this, 2);

        // Replaces the -1 with bit 4, the only bit executeBindings acts on.
        invalidateAll();
    }

    /**
     * Marks bit 1 when the observed model reports fieldId 0; any other id returns false, so no
     * rebind is scheduled. executeBindings clears the bit but makes no view change for it.
     */
    private boolean onModelChange(UiStrings uiStrings, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public void setModel(UiStrings uiStrings) {

    }

    @Override
    public void setPageCallback(Activity_Help.HelpListener helpListener) {
        this.pageCallback = helpListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits 1 and 2 are dropped; neither drives a view
            // update, so only bit 4 matters.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onModelChange((UiStrings) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are copied and reset under the lock, so changes that arrive during the pass
        // set fresh bits for the next rebind.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 4) != 0) {
            UiStrings.applyTextShadow(this.titleText, 1.5d);
            // page8Icon gets the next handler (id 2) and page9Icon the previous handler (id 1).
            this.page8Icon.setOnClickListener(this.nextClickListener);
            this.page9Icon.setOnClickListener(this.prevClickListener);
            UiStrings.applyTextShadow(this.pageNumberText, 1.0d);
        }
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
        Activity_Help.HelpListener helpListener;
        if (i == 1) {
            Activity_Help.HelpListener helpListener2 = this.pageCallback;
            if (helpListener2 != null) {
                helpListener2.onPrevClick(view);
            }
        } else if (i == 2 && (helpListener = this.pageCallback) != null) {
            helpListener.onNextClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setModel((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        if (24 == variableId) {
            setPageCallback((com.welritia.spades_offline.Activity_Help.HelpListener) variable);
            return true;
        }
        return false;
    }
}
