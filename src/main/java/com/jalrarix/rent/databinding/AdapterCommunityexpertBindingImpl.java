/*
 * Binds one community-expert list row: four variables (presenter, history, blockListBean, canread)
 * arrive through their setters or setVariable, each setter ORs its bit into mDirtyFlags and asks
 * for a rebind. Later, executeBindings takes and clears the flags, recomputes only the expressions
 * whose inputs changed, and pushes text, visibility and click listeners into the six views that
 * mapBindings found. Clicks on the root and on mboundView5 reach two OnClickListener objects
 * tagged 1 and 2, which call back into _internalCallbackOnClick; it forwards the click to the
 * presenter with the current bean. mDirtyFlags is the shared state, always read and written under
 * synchronized(this).
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

/**
 * Also acts as the click target for its own OnClickListener objects, telling them apart by the
 * source id each was built with.
 */
public class AdapterCommunityexpertBindingImpl extends AdapterCommunityexpertBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views located only by id, so mapBindings finds every view through
     * its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback107;

    public AdapterCommunityexpertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, so indexes 0 to 5 must match the six view fields
        // assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterCommunityexpertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, leaving the tag free once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        mCallback107 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills all views and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10, and every mask tested in executeBindings includes
                // that bit (0x16, 0x14, 0x18, 0x12 and 0x10 all share it), so a full invalidation
                // recomputes every expression.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the internal branch bits, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (25 == variableId) {
            setHistory((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setBlockListBean((com.jalrarix.rent.beans.CommunityExpertResponse.BlockListBean) variable);
        }
        else if (9 == variableId) {
            setCanread((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        // Bit 0x1 is in none of the masks executeBindings tests, so a new presenter redraws
        // nothing; it is read only when a click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setHistory(@Nullable java.lang.Boolean History) {
        // Bit 0x2 feeds masks 0x12 (score visibility) and 0x16 (second text line).
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setBlockListBean(@Nullable com.jalrarix.rent.beans.CommunityExpertResponse.BlockListBean BlockListBean) {
        // Bit 0x4 feeds masks 0x14 (name, state, score) and 0x16 (second text line).
        this.mBlockListBean = BlockListBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCanread(@Nullable java.lang.Boolean Canread) {
        // Bit 0x8 feeds only mask 0x18, the visibility of mboundView5.
        this.mCanread = Canread;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter that runs during this pass marks its bit
        // for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String blockListBeanDistrictBlockListBeanStreetname = null;
        int androidxDatabindingViewDataBindingSafeUnboxCanreadViewVISIBLEViewGONE = 0;
        java.lang.String blockListBeanScore = null;
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        java.lang.Boolean history = mHistory;
        com.jalrarix.rent.beans.CommunityExpertResponse.BlockListBean blockListBean = mBlockListBean;
        int androidxDatabindingViewDataBindingSafeUnboxHistoryViewVISIBLEViewGONE = 0;
        java.lang.String blockListBeanStreetname = null;
        java.lang.Boolean canread = mCanread;
        java.lang.String blockListBeanDistrict = null;
        java.lang.String blockListBeanBlockname = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHistory = false;
        int blockListBeanCode = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanread = false;
        java.lang.String blockListBeanCtime = null;
        java.lang.String expertbidHistoryScoreBlockListBeanScore = null;
        java.lang.String historyBlockListBeanCtimeBlockListBeanDistrictStreetname = null;

        // 0x16 is history, blockListBean or full invalidation; history is needed here because both
        // the score visibility and the second line depend on it.
        if ((dirtyFlags & 0x16L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(history)
                androidxDatabindingViewDataBindingSafeUnboxHistory = androidx.databinding.ViewDataBinding.safeUnbox(history);
            // safeUnbox turns a null Boolean into false, so a missing history value hides
            // mboundView4 and shows the address text.
            if ((dirtyFlags & 0x12L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHistory) {
                        // Bits 0x40/0x20 and 0x400/0x200 record which side of each history ternary
                        // was chosen, so later steps read only the bean fields that side needs.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHistory) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(history) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxHistoryViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHistory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The bean getters are skipped when blockListBean is null, leaving null strings and code 0
        // to be bound.
        if ((dirtyFlags & 0x14L) != 0) {



                if (blockListBean != null) {
                    // read blockListBean.blockname
                    blockListBeanBlockname = blockListBean.getBlockname();
                    // read blockListBean.score
                    blockListBeanScore = blockListBean.getScore();
                    // read blockListBean.code
                    blockListBeanCode = blockListBean.getCode();
                }


                // read String.format(@string/expertbid_history_score, blockListBean.score)
                expertbidHistoryScoreBlockListBeanScore = java.lang.String.format(mboundView4.getResources().getString(R.string.expertbid_history_score), blockListBeanScore);
        }
        // Same pattern as history: a null canread unboxes to false and gives View.GONE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(canread)
                androidxDatabindingViewDataBindingSafeUnboxCanread = androidx.databinding.ViewDataBinding.safeUnbox(canread);
            if ((dirtyFlags & 0x18L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxCanread) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(canread) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxCanreadViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCanread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when the history block above set one of the branch bits 0x200 or 0x400.
        if ((dirtyFlags & 0x600L) != 0) {

            // False side: address text, read only when history was false.
            if ((dirtyFlags & 0x200L) != 0) {

                    if (blockListBean != null) {
                        // read blockListBean.district
                        blockListBeanDistrict = blockListBean.getDistrict();
                        // read blockListBean.streetname
                        blockListBeanStreetname = blockListBean.getStreetname();
                    }


                    // read blockListBean.district + " " + blockListBean.streetname
                    blockListBeanDistrictBlockListBeanStreetname = (blockListBeanDistrict) + (" ") + (blockListBeanStreetname);
            }
            // True side: only ctime is read, and it stays null when the bean is null.
            if ((dirtyFlags & 0x400L) != 0) {

                    if (blockListBean != null) {
                        // read blockListBean.ctime
                        blockListBeanCtime = blockListBean.getCtime();
                    }
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(history) ? blockListBean.ctime : blockListBean.district + " " + blockListBean.streetname
                historyBlockListBeanCtimeBlockListBeanDistrictStreetname = ((androidxDatabindingViewDataBindingSafeUnboxHistory) ? (blockListBeanCtime) : (blockListBeanDistrictBlockListBeanStreetname));
        }

        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, blockListBeanBlockname);
            // Receives 0 as the code when the bean is null.
            com.jalrarix.rent.binding.BindingAdapters.setExpertState(this.mboundView3, blockListBeanCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, expertbidHistoryScoreBlockListBeanScore);
        }
        // Only a full invalidation sets 0x10, so listeners are attached once, not on every
        // variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback107);
            this.mboundView5.setOnClickListener(mCallback108);
        }
        // Shares mask 0x16 with the text chosen at the earlier history step, so a change to either
        // history or the bean rewrites this line.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, historyBlockListBeanCtimeBlockListBeanDistrictStreetname);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Score line is shown only when history is true.
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHistoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // mboundView5, the read button wired to callback 2, is shown only when canread is
            // true.
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCanreadViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // blockListBean
        com.jalrarix.rent.beans.CommunityExpertResponse.BlockListBean blockListBean = mBlockListBean;



        // sourceId is 1 for the root and 2 for mboundView5, as set in the constructor.
        switch(sourceId) {
            case 1: {
                // presenter.clickBiddingDetail(view, blockListBean)
                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter the click is dropped; the bean is passed as it is, possibly
                // null.
                if (presenterJavaLangObjectNull) {



                    presenter.clickBiddingDetail(callbackArg_0, blockListBean);
                }
                break;
            }
            case 2: {
                // presenter.clickExpertRead(view, blockListBean)
                presenterJavaLangObjectNull = (presenter) != (null);
                // Same null guard as case 1, this time forwarding to the read action.
                if (presenterJavaLangObjectNull) {



                    presenter.clickExpertRead(callbackArg_0, blockListBean);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): history
        flag 2 (0x4L): blockListBean
        flag 3 (0x8L): canread
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(history) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(history) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(canread) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(canread) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(history) ? blockListBean.ctime : blockListBean.district + " " + blockListBean.streetname
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(history) ? blockListBean.ctime : blockListBean.district + " " + blockListBean.streetname
    flag mapping end*/
}
