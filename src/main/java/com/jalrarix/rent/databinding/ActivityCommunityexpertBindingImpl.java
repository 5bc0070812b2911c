/*
 * Binds the activity_communityexpert layout and applies its two variables to the views. The
 * constructor collects nine views into an array, keeps the ones it uses and requests a first full
 * bind. Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock, then pushes only the changed values: the adapter
 * into the RecyclerView via BindingAdapters.setAdapter and the bidding time into
 * tvCommunityexpertTime. Setters and the binding pass share mDirtyFlags, so every access to it is
 * synchronized on this.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityCommunityexpertBindingImpl extends ActivityCommunityexpertBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to array slots 6, 7 and 8. These are the same indices the
        // constructor reads for layoutCommunityexpertState, tvCommunityexpertState and
        // tvCommunityexpertToday.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_communityexpert_state, 6);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_communityexpert_state, 7);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_communityexpert_today, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @Nullable
    private final com.jalrarix.rent.databinding.ViewEmptylistBinding mboundView31;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ActivityCommunityexpertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of nine slots, indices 0 to 8, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityexpertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 5 holds an included layout that may be absent. The field is then left null instead
        // of binding a missing view.
        this.mboundView31 = bindings[5] != null ? com.jalrarix.rent.databinding.ViewEmptylistBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCommunityexpertTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies both variables even if no setter has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. Both masks in executeBindings contain it (0x4 & 0x6
                // and 0x4 & 0x5 are both nonzero), so one call refreshes the RecyclerView and the
                // text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 2 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and sets nothing.
        if (7 == variableId) {
            setBiddingtime((String) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.jalrarix.rent.ui.adapter.CommunityExpertAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBiddingtime(@Nullable String Biddingtime) {
        // The field is written before the bit is set. A pass that sees the bit therefore also
        // reads the new value.
        this.mBiddingtime = Biddingtime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.jalrarix.rent.ui.adapter.CommunityExpertAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during the pass
        // sets its bit for the next pass instead of losing it. For example, if only setAdapter
        // ran, the flags are 0x2: 0x2 & 0x6 is nonzero, so the adapter is applied, and 0x2 & 0x5
        // is zero, so the text is left alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String biddingtime = mBiddingtime;
        com.jalrarix.rent.ui.adapter.CommunityExpertAdapter adapter = mAdapter;
        if ((dirtyFlags & 0x6L) != 0) {
            com.jalrarix.rent.binding.BindingAdapters.setAdapter(this.mboundView4, adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommunityexpertTime, biddingtime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so nothing is observed and no change is ever
        // reported.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): biddingtime
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
