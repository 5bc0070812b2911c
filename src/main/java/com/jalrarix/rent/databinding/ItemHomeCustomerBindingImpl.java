/*
 * Binds a Tab2Bean to a row layout with two text views and a divider, writing the bean's name into
 * desc and its value into num. Setting the item through setVariable or setCustomerItem sets bit
 * 0x1 of mDirtyFlags and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings
 * later takes and clears the flags under the instance lock and, if either bit is set, copies both
 * strings to the views.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeCustomerBindingImpl extends ItemHomeCustomerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 of the bindings array holds the divider; the constructor reads num and desc from
        // slots 1 and 2, and slot 0 is the root.
        sViewsWithIds.put(com.jalrarix.rent.R.id.divider, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public ItemHomeCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views, matching the casts in the private constructor: 0
        // root, 1 num, 2 desc, 3 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.desc.setTag(null);
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.num.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass writes both texts even before any item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it drops a pending 0x1 bit, which loses nothing
                // because executeBindings rebinds when either bit is set.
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
        // 19 is the id of the customerItem variable
        if (19 == variableId) {
            setCustomerItem((com.jalrarix.rent.beans.Tab2Bean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCustomerItem(@Nullable com.jalrarix.rent.beans.Tab2Bean CustomerItem) {
        this.mCustomerItem = CustomerItem;
        synchronized(this) {
            // OR keeps any pending 0x2 bit; for example, invalidateAll followed by setCustomerItem
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setCustomerItem that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerItemValue = null;
        com.jalrarix.rent.beans.Tab2Bean customerItem = mCustomerItem;
        java.lang.String customerItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both strings stay null, so both text views are cleared.
                if (customerItem != null) {
                    // read customerItem.name
                    customerItemName = customerItem.getName();
                    // read customerItem.value
                    customerItemValue = customerItem.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, customerItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, customerItemValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
