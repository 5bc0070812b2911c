/*
 * Shows the recharge list by handing the adapter variable to the tagged RecyclerView. setAdapter
 * stores the adapter, sets flag 0x1, notifies listeners of variable 2 and requests a rebind.
 * invalidateAll sets the full-refresh flag 0x2. executeBindings copies and clears the flags under
 * the lock and, if either bit is set, passes the current adapter to BindingAdapters.setAdapter.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalrarix.rent.R;

public class ActivityHousebeanrechargelistBindingImpl extends ActivityHousebeanrechargelistBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHousebeanrechargelistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the tagged RecyclerView. No views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityHousebeanrechargelistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the adapter variable. setAdapter uses the same number when it notifies property
        // listeners.
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        // Setting the bit under the lock keeps it from racing with executeBindings, which reads
        // and clears the flags under the same lock.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        // The mask 0x3 covers the adapter bit and the full-refresh bit. The first pass therefore
        // hands over the adapter even if none was set, passing null. Unlike the city binding, null
        // is not filtered here.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalrarix.rent.binding.BindingAdapters.setAdapter(this.mboundView1, adapter);
        }
    }
}
