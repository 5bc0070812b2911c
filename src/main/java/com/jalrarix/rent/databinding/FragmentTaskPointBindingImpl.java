/*
 * Implements the task point binding with a dirty-flag scheme. setTaskPoint and invalidateAll set
 * bits and request a rebind. executeBindings later takes and clears those bits under the object
 * lock and, if either tracked bit was set, passes the task point's item list to the home binding
 * adapter for the RecyclerView. No observable fields are tracked, so only setter calls or
 * invalidation cause updates.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTaskPointBindingImpl extends FragmentTaskPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout has no included layouts and no views needing ids beyond the two
        // bound ones.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentTaskPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two tagged views into a two-slot array that the private
        // constructor reads back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTaskPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the parent that no observable local fields are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalrarix.rent.pages.home.NonClickableRecyclerview) bindings[1]
            );
        // Clears the tags that mapping relied on, so they are not mistaken for binding markers
        // later.
        this.constraintLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Guarantees a first binding pass even when no task point is ever set. That pass loads a
        // null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs, dropping any other bits. With 0x2 set, the mask
                // 0x3 test in executeBindings passes.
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
        // 51 is the id this class maps to the task point. Any other id reports false so the caller
        // knows nothing was set.
        if (51 == variableId) {
            setTaskPoint((com.jalrarix.rent.beans.HomeResponse.TaskPoint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskPoint(@Nullable com.jalrarix.rent.beans.HomeResponse.TaskPoint TaskPoint) {
        this.mTaskPoint = TaskPoint;
        // The flag is set under the lock because executeBindings reads and clears it under the
        // same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them together means a setter that runs during this pass
        // marks new work for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.beans.HomeResponse.TaskPoint taskPoint = mTaskPoint;
        java.util.List<com.jalrarix.rent.beans.HomeResponse.PointItem> taskPointItem = null;

        // 0x3 covers both the task point bit and the invalidate bit. For example, after
        // setTaskPoint the flags are 0x1, 0x1 & 0x3 is 1, and the items are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (taskPoint != null) {
                    // read taskPoint.item
                    taskPointItem = taskPoint.getItem();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null both when no task point is set and when its getItem returns null.
            com.jalrarix.rent.pages.home.NewHomeBindingAdapter.loadTaskPointItems(this.recyclerView, taskPointItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to a watched field never forces a rebind, which matches
        // the zero local field count.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskPoint
        flag 1 (0x2L): null
    flag mapping end*/
}
