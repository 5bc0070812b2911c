/*
 * Provides the concrete binding for activity_house_manage, whose tree holds the two exposed views
 * plus an included content section. The constructor maps the tree once into a four-slot array,
 * with slot 0 the root, slot 1 the included section and slots 2 and 3 the id-mapped views. It then
 * wraps the included section in its own binding when that section is present. Rebinding is tracked
 * by one dirty flag under synchronized(this), set by invalidateAll and cleared by executeBindings,
 * with no variables or observed fields.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityHouseManageBindingImpl extends ActivityHouseManageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is left out of the id table; it is reserved for the included content section read
        // below.
        sViewsWithIds.put(com.jalrarix.rent.R.id.fab, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.ivRentRefreshall, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.jalrarix.rent.databinding.ContentHouseManageBinding mboundView1;

    public ActivityHouseManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots for the root, the included section and the two id-mapped views; sIncludes is
        // null, so no include metadata is supplied.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHouseManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 feed the parent's fields in the order of its constructor parameters: the
        // FloatingActionButton first, then the ImageView.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The included section is optional in the tree, so when slot 1 is empty this field stays
        // null instead of failing; otherwise the included view gets its own
        // ContentHouseManageBinding.
        this.mboundView1 = bindings[1] != null ? com.jalrarix.rent.databinding.ContentHouseManageBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag on the root now that mapping is done, and setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and requestRebind schedules executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while the flag is set, which is the case from construction
            // until the first bind pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, every id is accepted without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a bind pass only resets the flag; it does not
            // rebind the included ContentHouseManageBinding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
