/*
 * Finds the layout's views once through mapBindings and hands them to the parent constructor.
 * After that it keeps the dirty-flag protocol of ViewDataBinding with nothing to bind.
 * invalidateAll in the constructor sets one bit and executeBindings clears it, so
 * hasPendingBindings is true until the first binding pass runs.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * activity_additional_info declares no variables, so this binding only finds its views.
 */
public class ActivityAdditionalInfoBindingImpl extends ActivityAdditionalInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which gets no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_contract_number, 1);
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_id_name, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_id_number, 3);
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_land_right_number, 4);
        sViewsWithIds.put(com.jalrarix.rent.R.id.gl_credit, 5);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_upload, 6);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_contract_type, 7);
    }
    @NonNull
    private final android.widget.LinearLayout boundRoot;

    public ActivityAdditionalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus seven views, matching the indices 0 to 7 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAdditionalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.gridlayout.widget.GridLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending, and one bit is enough because the
                // layout declares no variables.
                mDirtyFlags = 0x1L;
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
        // With no variables, every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because there are no values to push to
            // views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialized right after super() returns, before the constructor body runs; the constructor's
     * invalidateAll then overwrites it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
