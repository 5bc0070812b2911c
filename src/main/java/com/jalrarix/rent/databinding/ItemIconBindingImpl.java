/*
 * Maps the two id-bearing views of item_icon into the bindings array and passes them to the base
 * class. Because there are no variables, the dirty mask is only a record that a rebind was asked
 * for, and executeBindings just clears it.
 */
package com.jalrarix.rent.databinding;

public class ItemIconBindingImpl extends ItemIconBinding {
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings finds the picture at 1
     * and the name at 2 by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_icon, 1);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_icon_name, 2);
    }

    public ItemIconBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Three slots, with index 0 the root; its tag is cleared below and it is not kept as a
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (android.widget.TextView) bindings[2]);
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has run by this point, so this narrows the all-ones mask to bit
        // 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables, 0x1 is the only bit in use; it marks that a refresh was asked
            // for.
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
        // Every id is refused, since the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The copied mask goes unused because there are no expressions; zeroing it is what
            // makes hasPendingBindings return false again.
            dirtyFlags = mDirtyFlags;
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
