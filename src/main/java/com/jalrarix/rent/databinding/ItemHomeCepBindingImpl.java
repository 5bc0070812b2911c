/*
 * Fills one summary cell from a Tab2Bean, putting its name into desc and its value into num.
 * setCepItem stores the bean, sets bit 0x1 and requests a rebind. invalidateAll, which the
 * constructor calls, sets bit 0x2, and executeBindings updates both texts whenever either bit is
 * present (mask 0x3).
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

public class ItemHomeCepBindingImpl extends ItemHomeCepBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only divider is found by id, at slot 3. mapBindings fills a 4-slot array with the root
        // at 0, num at 1 and desc at 2, matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeCepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeCepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.desc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.num.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 serves as the full-refresh bit here because the single variable uses 0x1.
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
        // Only id 10 is accepted, for setCepItem; any other id returns false.
        if (10 == variableId) {
            setCepItem((com.jalrarix.rent.beans.Tab2Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCepItem(@Nullable com.jalrarix.rent.beans.Tab2Bean CepItem) {
        this.mCepItem = CepItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Bits are taken and cleared under the lock, so a setCepItem made during this pass
            // schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.beans.Tab2Bean cepItem = mCepItem;
        java.lang.String cepItemName = null;
        java.lang.String cepItemValue = null;

        // A null cepItem gives null to both texts instead of leaving the old values in place.
        if ((dirtyFlags & 0x3L) != 0) {



                // read cepItem != null ? cepItem.name : null
                cepItemName = ((cepItem != null) ? (cepItem.getName()) : (null));
                // read cepItem != null ? cepItem.value : null
                cepItemValue = ((cepItem != null) ? (cepItem.getValue()) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, cepItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, cepItemValue);
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
