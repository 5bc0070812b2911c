/*
 * Binds the activity_feedbacklist layout's RecyclerView to a single adapter variable. The
 * constructor maps four view slots, including an optional included empty-list view, and marks
 * everything dirty. setAdapter stores the adapter, sets bit 0x1 and requests a rebind.
 * executeBindings then takes the flags under the lock and passes the adapter to
 * BindingAdapters.setAdapter. No observable fields are tracked.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityFeedbacklistBindingImpl extends ActivityFeedbacklistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Nullable because the included view in slot 3 may be absent from the layout.
     */
    @Nullable
    private final ViewEmptylistBinding mboundView11;
    @NonNull
    private final RecyclerView mboundView2;

    public ActivityFeedbacklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root LinearLayout, 1 RelativeLayout, 2 RecyclerView, 3 the included
        // empty-list view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbacklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Zero local fields means no LiveData or observable is registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // When slot 3 is null, no ViewEmptylistBinding is created and the field stays null.
        this.mboundView11 = bindings[3] != null ? ViewEmptylistBinding.bind((View) bindings[3]) : null;
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; it and the adapter bit 0x1 both fall inside the 0x3
            // mask tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the adapter variable id; any other id returns false and changes nothing.
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // Example: setAdapter sets 0x1, and 0x1 & 0x3 is nonzero, so the current adapter, possibly
        // null, is handed to BindingAdapters.setAdapter.
        if ((dirtyFlags & 0x3L) != 0) {



            com.jalrarix.rent.binding.BindingAdapters.setAdapter(this.mboundView2, adapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered, so there is no change to report.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
