/*
 * Writes a point item's title into the row's one text view. setPointItem stores the item, sets bit
 * 0x1, notifies and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the mask under the lock, then rewrites the title if either bit was set. Because the
 * constructor calls invalidateAll, the first pass clears the text even before an item is set.
 */
package com.jalrarix.rent.databinding;

public class ItemTaskPointBindingImpl extends ItemTaskPointBinding {
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;

    public ItemTaskPointBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Two slots, the root and the title, both found by binding tag, since no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTaskPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((android.view.View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding tag so the view's tag can be used for other things.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, drops the all-ones initial value and leaves only the refresh
            // bit.
            mDirtyFlags = 0x2L;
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
        // The id must equal the one raised in setPointItem; for any other id the method returns
        // false without storing anything.
        if (34 == variableId) {
            setPointItem((com.jalrarix.rent.beans.HomeResponse.PointItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPointItem(@androidx.annotation.Nullable com.jalrarix.rent.beans.HomeResponse.PointItem PointItem) {
        this.mPointItem = PointItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told right away; the view updates only when the scheduled pass runs.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field directly, not a locked copy, so an item set during the pass may show now
        // or on the next pass it schedules. A null item blanks the title.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mPointItem == null ? null : mPointItem.getTitle());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
