/*
 * Resolves the phone-change layout's views and runs the binding lifecycle for a layout that has no
 * variables. The static table maps each view id to a slot in the array that mapBindings fills, and
 * the private constructor hands slots 1 to 4 to the base class. Because setVariable and
 * onFieldChange always return false and executeBindings only clears the flags, a binding pass
 * never changes any view.
 */
package com.jalrarix.rent.databinding;

public class ActivityChangphone2BindingImpl extends ActivityChangphone2Binding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalrarix.rent.R.id.ed_changephone2_phone, 1);
        sViewsWithIds.put(com.jalrarix.rent.R.id.ed_changephone2_code, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.btn_changephone2_code, 3);
        sViewsWithIds.put(com.jalrarix.rent.R.id.bt_changephone2_commit, 4);
    }

    public ActivityChangphone2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Five slots: slot 0 holds the root and slots 1 to 4 hold the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityChangphone2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slot order, the order of the ids in sViewsWithIds and the base constructor's
        // parameter order must stay aligned, or a cast fails or a field gets the wrong view.
        super(bindingComponent, root, 0, (com.lanberen.commonlibrary.views.ClearEditText) bindings[1], (com.lanberen.commonlibrary.views.ClearEditText) bindings[2], (android.widget.Button) bindings[3], (android.widget.TextView) bindings[4]);
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the only flag, so the first binding pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags makes hasPendingBindings report false; with no variables, there
            // is nothing to write to the views.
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
