/*
 * Holds a store screen's views, nine found by tag and three by id, and sends clicks from six of
 * them to one ViewClickCallback. Each clickable view gets a BindingClickListener built with this
 * binding and its own source number. A click comes back to onItemClicked, which passes the view to
 * tableState. Shadows and listeners are attached only on a full invalidate, since the binding has
 * no variable to set and observes nothing.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

public class VipStoreBinding extends GameBoardBinding2 implements com.welritia.spades_offline.listeners.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 9 to 11 of the twelve-slot array given to mapBindings, and the tagged
     * views fill slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.magic_chip, 9);
        sViewsWithIds.put(R.id.hori_line, 10);
        sViewsWithIds.put(R.id.recycler_vip_store_list, 11);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener's source number, from 1 to 6, is the case onItemClicked switches on. The
     * numbers do not follow view order: textTwo uses source 1, textSix uses 5 and iconOne uses 6.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public VipStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VipStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
            );
        // Only the tag-found views have their tags cleared; the three views found by id are left
        // unchanged.
        this.titleText.setTag(null);
        this.iconOne.setTag(null);
        this.storeLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.welritia.spades_offline.listeners.BindingClickListener(this, 6);
        // Every listener is assigned before invalidateAll, so the binding pass it requests finds
        // all of them set when it attaches them.
        mCallback4 = new com.welritia.spades_offline.listeners.BindingClickListener(this, 4);
        mCallback5 = new com.welritia.spades_offline.listeners.BindingClickListener(this, 5);
        mCallback2 = new com.welritia.spades_offline.listeners.BindingClickListener(this, 2);
        mCallback3 = new com.welritia.spades_offline.listeners.BindingClickListener(this, 3);
        mCallback1 = new com.welritia.spades_offline.listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, the only bit that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        return false;
    }


    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // All six cases act the same way: the clicked view goes to tableState when it is set, and
        // the click is dropped when it is null. Each case reads tableState into a local once, so
        // the null check and the call use the same reference.
        switch(sourceId) {
            case 1: {
                // tableState
                com.welritia.spades_offline.util.ViewClickCallback tableState = this.tableState;
                // tableState != null
                boolean tableStateJavaLangObjectNull;



                tableStateJavaLangObjectNull = (tableState) == (null);
                if (!tableStateJavaLangObjectNull) {



                    tableState.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // tableState
                com.welritia.spades_offline.util.ViewClickCallback tableState = this.tableState;
                // tableState != null
                boolean tableStateJavaLangObjectNull;



                tableStateJavaLangObjectNull = (tableState) == (null);
                if (!tableStateJavaLangObjectNull) {



                    tableState.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // tableState
                com.welritia.spades_offline.util.ViewClickCallback tableState = this.tableState;
                // tableState != null
                boolean tableStateJavaLangObjectNull;



                tableStateJavaLangObjectNull = (tableState) == (null);
                if (!tableStateJavaLangObjectNull) {



                    tableState.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // tableState
                com.welritia.spades_offline.util.ViewClickCallback tableState = this.tableState;
                // tableState != null
                boolean tableStateJavaLangObjectNull;



                tableStateJavaLangObjectNull = (tableState) == (null);
                if (!tableStateJavaLangObjectNull) {



                    tableState.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // tableState
                com.welritia.spades_offline.util.ViewClickCallback tableState = this.tableState;
                // tableState != null
                boolean tableStateJavaLangObjectNull;



                tableStateJavaLangObjectNull = (tableState) == (null);
                if (!tableStateJavaLangObjectNull) {



                    tableState.onViewClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // tableState
                com.welritia.spades_offline.util.ViewClickCallback tableState = this.tableState;
                // tableState != null
                boolean tableStateJavaLangObjectNull;



                tableStateJavaLangObjectNull = (tableState) == (null);
                if (!tableStateJavaLangObjectNull) {



                    tableState.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives during
        // this pass sets the bit again and gets another rebind.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // This block runs on the constructor's pass and again on each later invalidateAll, and
        // each time it sets every shadow and listener once more. titleText and textOne get a
        // shadow but no listener, while iconOne gets a listener but no shadow.
        if ((dirtyFlags & 0x4L) != 0) {

            UiStrings.applyTextShadow(this.titleText, 1.0);

            this.iconOne.setOnClickListener(mCallback6);

            UiStrings.applyTextShadow(this.textOne, 1.0);
            UiStrings.applyTextShadow(this.textTwo, 1.0);

            this.textTwo.setOnClickListener(mCallback1);

            UiStrings.applyTextShadow(this.textThree, 1.0);

            this.textThree.setOnClickListener(mCallback2);

            UiStrings.applyTextShadow(this.textFour, 1.0);

            this.textFour.setOnClickListener(mCallback3);

            UiStrings.applyTextShadow(this.textFive, 1.0);

            this.textFive.setOnClickListener(mCallback4);

            UiStrings.applyTextShadow(this.textSix, 1.0);

            this.textSix.setOnClickListener(mCallback5);
        }
    }
    // dirty flag: 0x4 all views
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call returns false and tableState is never set
        // through this method.
        return false;
    }
}
