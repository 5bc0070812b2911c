/*
 * Concrete binding for fragment_appeallist that maps the inflated tree into four view slots and
 * pushes the adapter into the RecyclerView. setAdapter stores the adapter, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object's lock and
 * calls BindingAdapters.setAdapter when either the adapter bit or the full-refresh bit is set.
 * With no observed fields, only setAdapter, setVariable or invalidateAll cause work.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAppeallistBindingImpl extends FragmentAppeallistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The key is a view id, and the value 3 is its slot in the array that mapBindings fills.
        // The constructor passes that slot to the superclass as the refresh layout.
        sViewsWithIds.put(2131298119, 3);
    }
    // views
    @Nullable
    private final ViewEmptylistBinding mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public FragmentAppeallistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array; the constructor reads slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAppeallistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[3]
            );
        // Slot 2 may be null, and in that case no included empty-list binding is created.
        this.mboundView0 = (bindings[2] != null) ? ViewEmptylistBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the full-refresh bit 0x2, so the first
        // executeBindings applies the adapter once.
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
        // setAdapter also passes this same id to notifyPropertyChanged. Any other id returns false
        // to mean the variable was not handled.
        if (2 == variableId) {
            setAdapter((com.jalrarix.rent.ui.adapter.AppealListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.jalrarix.rent.ui.adapter.AppealListAdapter Adapter) {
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
        // Taking and clearing the flags under the lock means a setAdapter call that arrives while
        // bindings run sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression: adapter
        // read adapter
        com.jalrarix.rent.ui.adapter.AppealListAdapter adapter = mAdapter;

        // Mask 0x3 covers the adapter bit and the full-refresh bit. After setAdapter the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so the adapter is applied even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalrarix.rent.binding.BindingAdapters.setAdapter(this.mboundView1, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
