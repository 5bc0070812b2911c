/*
 * Fills the village search binding by mapping the view tree into a seven-slot array and handing
 * the typed slots to the base class. The static table assigns slots 3 to 6 to views found by ID.
 * Slots 0 to 2 hold the root LinearLayout, the FrameLayout and a view bound as
 * ViewEmptylistBinding when present. With no variables or observable fields, the dirty-flag cycle
 * only marks a rebind as pending and clears it in executeBindings.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberen.imagelibrary.R;

public class ActivityVillageSearchBindingImpl extends ActivityVillageSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view ID to its slot in the bindings array; for example et_search goes
        // to slot 4, which the constructor casts to ClearEditText for etSearch. This first ID is
        // read through the imported com.lanberen.imagelibrary.R, while the other three name
        // com.jalrarix.rent.R.
        sViewsWithIds.put(R.id.tv_search_cancel, 3);
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_search, 4);
        sViewsWithIds.put(com.jalrarix.rent.R.id.view_search_line, 5);
        sViewsWithIds.put(com.jalrarix.rent.R.id.rv_search, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.jalrarix.rent.databinding.ViewEmptylistBinding mboundView1;

    public ActivityVillageSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, one more than the highest slot 6 used in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVillageSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanberen.commonlibrary.views.ClearEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // The tags on flContent and the root layout are reset to null once their slots have been
        // read.
        this.flContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 can be null, in which case mboundView1 stays null rather than wrapping a view.
        this.mboundView1 = bindings[2] != null ? com.jalrarix.rent.databinding.ViewEmptylistBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Marking everything dirty and requesting a rebind ensures executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use and stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still due; the field starts at -1L and
            // invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables to store, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, since no expressions are evaluated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
