/*
 * Hands the contact adapter to the recycler view. setAdapter records the value, sets dirty bit 0
 * and requests a rebind, while invalidateAll sets bit 1 for a full refresh. executeBindings clears
 * the mask under the lock and calls BindingAdapters.setAdapter if either bit was set. With no
 * observed fields, onFieldChange never reports a change.
 */
package com.lanberen.nimuilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanberen.nimlibrary.ui.adapter.ContactAdapter;
import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

public class FragmentNimcontactBindingImpl extends FragmentNimcontactBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The title text view is found by its id and stored in slot
        // 2, while the recycler view lands in slot 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nimcontact_titlevalue, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNimcontactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNimcontactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can return false unconditionally.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to locate these views during mapping.
        this.rvNimcontact.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) makes executeBindings reapply the adapter even if setAdapter was
                // never called.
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
        if (BR.adapter == variableId) {
            setAdapter((ContactAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ContactAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0 (0x1) marks the adapter as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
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
            mDirtyFlags = 0;
        }
        ContactAdapter adapter = mAdapter;

        // 0x3 is the adapter bit plus the full-refresh bit, so either one triggers the call; the
        // call receives null when no adapter has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanberen.nimlibrary.binding.BindingAdapters.setAdapter(this.rvNimcontact, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
