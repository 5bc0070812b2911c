/*
 * Maps the activity_usagesurvey views for its base type and tracks only a pending-rebind flag,
 * since the layout binds no data. sViewsWithIds tells mapBindings which slot each view id fills.
 * The constructor casts those slots into the base fields, clears the root's tag, tags the root
 * with this binding and queues one pass.
 */
package com.jalrarix.rent.databinding;

public class ActivityUsagesurveyBindingImpl extends ActivityUsagesurveyBinding {
    /**
     * The key is a view id and the value is its slot in the bindings array; slot 0 is reserved for
     * the root, so slots start at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalrarix.rent.R.id.tab_usagesurvey, 1);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_usagesurvey_sell, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_usagesurvey_sell_time1, 3);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_usagesurvey_sell_time7, 4);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_usagesurvey_sell_time30, 5);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_usagesurvey_sell_time90, 6);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_useagesurvey, 7);
    }

    public ActivityUsagesurveyBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 8 slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityUsagesurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each slot is cast to the type of its field; a view of another type under that id would
        // throw ClassCastException here.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[7]);
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 marks a full refresh and is the only bit.
            mDirtyFlags = 0x1L;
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
        // The layout has no variables, so this returns false for every id.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the mask only ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
