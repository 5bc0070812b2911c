/*
 * Concrete binding for fragment_robcustomers. The constructor has mapBindings fill an 8-slot view
 * array, hands slots 2, 4, 5, 6 and 7 to the superclass, and binds an included empty-list layout
 * from slot 3. Changes are tracked in the mDirtyFlags bitmask: setAdapter sets bit 0x1 and
 * invalidateAll sets 0x2, and each then asks for a rebind. executeBindings reads and clears the
 * mask under the object lock and, if either bit was set, passes the stored adapter to
 * rvRobcustomers through BindingAdapters.setAdapter.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.binding.BindingAdapters;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRobcustomersBindingImpl extends FragmentRobcustomersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four views that carry ids to fixed slots 4 to 7 of the bindings array; slots 0
        // to 3 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_myrobcustomers_change, 4);
        sViewsWithIds.put(R.id.tv_myrobcustomers_change_sale, 5);
        sViewsWithIds.put(R.id.tv_myrobcustomers_change_rent, 6);
        sViewsWithIds.put(R.id.swipe_robcustomers, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    private final ViewEmptylistBinding mboundView11;

    public FragmentRobcustomersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRobcustomersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The included layout is bound only when slot 3 was filled; otherwise mboundView11 stays
        // null, as its @Nullable marks.
        this.mboundView11 = (bindings[3] != null) ? ViewEmptylistBinding.bind((View) bindings[3]) : null;
        this.rvRobcustomers.setTag(null);
        setRootTag(root);
        // Forces a first pass, so executeBindings applies the adapter even if setAdapter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones start value with just the
                // invalidate bit.
                mDirtyFlags = 0x2L;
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
        // 2 is the id of the adapter variable
        if (2 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            // Any other id returns false, so the caller knows this binding has no such variable.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the lock, so a setAdapter that runs afterwards sets its
            // bit again and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = mAdapter;
        // 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // adapter is pushed even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setAdapter(this.rvRobcustomers, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
