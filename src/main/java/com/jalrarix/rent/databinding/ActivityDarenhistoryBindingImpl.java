/*
 * Implements the activity_darenhistory binding by storing the adapter variable and passing it, on
 * each pending rebind, to BindingAdapters.setAdapter for the layout's RecyclerView. mDirtyFlags is
 * a bit set shared by setAdapter, invalidateAll and executeBindings under this object's lock: 0x1
 * means the adapter changed, 0x2 means everything was invalidated. Setters only set bits and
 * request a rebind, and executeBindings later reads, clears and applies them.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

public class ActivityDarenhistoryBindingImpl extends ActivityDarenhistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the refresh layout is located by resource ID, into slot 4 of the five-slot array
        // that mapBindings fills.
        sViewsWithIds.put(R.id.smart_daren, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.jalrarix.rent.databinding.ViewEmptylistBinding mboundView21;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView211;

    public ActivityDarenhistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDarenhistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 3 is an included empty-list layout; when that view is absent the nested binding is
        // left null.
        this.mboundView21 = bindings[3] != null ? com.jalrarix.rent.databinding.ViewEmptylistBinding.bind((View) bindings[3]) : null;
        this.mboundView211 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView211.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current adapter, still
        // null here, to the RecyclerView.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable ID for adapter, the same ID passed to notifyPropertyChanged; any other
        // ID returns false and stores nothing.
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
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
        // Flags are copied and cleared under the lock, so a setAdapter racing with this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        // 0x3 covers both bits, so either setAdapter or a full invalidate applies the adapter. For
        // example, setAdapter(a) sets 0x1, and 0x1 & 0x3 is 1, so a reaches the RecyclerView.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalrarix.rent.binding.BindingAdapters.setAdapter(this.mboundView211, adapter);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
