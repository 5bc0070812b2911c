/*
 * Keeps the activity_readsearch RecyclerView in step with the adapter variable. A two-bit dirty
 * mask links the pieces: setAdapter sets 0x1, invalidateAll sets 0x2, and each then asks for a
 * rebind. executeBindings takes and clears the mask, then hands the adapter to the list through
 * BindingAdapters.setAdapter when either bit was set. Every read and write of the mask holds the
 * lock on this.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReadsearchBindingImpl extends ActivityReadsearchBinding {

    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityReadsearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 2-slot array: the root at slot 0 and the tagged
        // RecyclerView at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ActivityReadsearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Tags were only needed by mapBindings to find the views; clearing them frees the tag slot
        // for other uses.
        this.mboundView1.setTag(null);
        // Tags the root with this binding so that bind() on the same view returns this binding.
        setRootTag(root);
        // Queues a first pass so BindingAdapters.setAdapter runs once even if setAdapter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because executeBindings treats 0x2
                // as also covering the adapter.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (com.jalrarix.rent.BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that the adapter changed before the rebind
        // is queued.
        notifyPropertyChanged(com.jalrarix.rent.BR.adapter);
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
            // Because the mask is cleared under the lock, a setter that runs after this point sets
            // a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        // 0x3 is the adapter bit 0x1 plus the full-refresh bit 0x2; after only invalidateAll the
        // mask is 0x2, and 0x2 & 0x3 = 0x2, so the adapter is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalrarix.rent.binding.BindingAdapters.setAdapter(this.mboundView1, adapter);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
