/*
 * Binds the adapter variable of activity_popularizehistory to its RecyclerView using two dirty
 * bits: 0x1 from setAdapter and 0x2 from invalidateAll. The three views are found by id through
 * sViewsWithIds. executeBindings pushes the adapter to rvPopularizehistory through
 * BindingAdapters.setAdapter, but only when a bit is set and the adapter is non-null.
 */
package com.jalrarix.rent.databinding;

public class ActivityPopularizehistoryBindingImpl extends ActivityPopularizehistoryBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalrarix.rent.R.id.swipy_popularizehistory, 1);
        sViewsWithIds.put(com.jalrarix.rent.R.id.rv_popularizehistory, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_empty_nodata, 3);
    }

    public ActivityPopularizehistoryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Four slots: the root at 0 and the ids mapped above at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityPopularizehistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.LinearLayout) bindings[3]);
        ((android.view.View) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only variable id 2 is accepted. The value is cast to RecyclerView.Adapter, so a non-null
        // object of another type throws ClassCastException.
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified first; requestRebind only schedules
        // executeBindings, it does not run it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null adapter never reaches BindingAdapters.setAdapter, so setting null does not clear
        // the list through this path. For example, flags of 0x3 with a null adapter skip the call.
        if ((dirtyFlags & 0x3L) != 0 && mAdapter != null) {
            com.jalrarix.rent.binding.BindingAdapters.setAdapter(this.rvPopularizehistory, mAdapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
