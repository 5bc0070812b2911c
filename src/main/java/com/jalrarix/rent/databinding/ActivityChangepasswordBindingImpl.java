/*
 * Maps the nine views of the change password layout that carry ids into the base's fields. The
 * layout binds no variables, so the dirty-flag cycle only marks and clears a single bit. The
 * constructor maps the views, clears the root's tag, registers itself on the root and calls
 * invalidateAll. One executeBindings pass then clears the flag without touching any view.
 */
package com.jalrarix.rent.databinding;

public class ActivityChangepasswordBindingImpl extends ActivityChangepasswordBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalrarix.rent.R.id.nav_layout, 1);
        sViewsWithIds.put(com.jalrarix.rent.R.id.ib_nav_left, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.view_nav_line, 3);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_changepassword_title, 4);
        sViewsWithIds.put(com.jalrarix.rent.R.id.ed_changepassword_phone, 5);
        sViewsWithIds.put(com.jalrarix.rent.R.id.ed_changepassword_code, 6);
        sViewsWithIds.put(com.jalrarix.rent.R.id.btn_changepassword_code, 7);
        sViewsWithIds.put(com.jalrarix.rent.R.id.ed_changepassword_pwd, 8);
        sViewsWithIds.put(com.jalrarix.rent.R.id.bt_changepassword_commit, 9);
    }

    public ActivityChangepasswordBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // There are ten slots: the root at 0 and the nine ids above at 1 to 9, in the order the
        // base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityChangepasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[1], (android.widget.ImageButton) bindings[2], (android.view.View) bindings[3], (android.widget.TextView) bindings[4], (android.widget.EditText) bindings[5], (android.widget.EditText) bindings[6], (android.widget.Button) bindings[7], (android.widget.EditText) bindings[8], (android.widget.TextView) bindings[9]);
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only records that a pass is pending; hasPendingBindings reports true until
            // executeBindings clears it.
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
        // No variables exist, so every id is rejected and the value is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is the whole pass; there are no expressions to evaluate.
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
