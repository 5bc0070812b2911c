/*
 * Looks up the record, album and cancel views by id and hands them to the base class. The layout
 * has no variables, so executeBindings has nothing to write and only clears the one-bit mask that
 * invalidateAll sets.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutChooseVideoBindingImpl extends LayoutChooseVideoBinding {

    /**
     * Maps each view id to its slot: record at 1, album at 2 and cancel at 3, with the root at 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrarix.rent.R.id.take_video, 1);
        sViewsWithIds.put(com.jalrarix.rent.R.id.choose_from_album, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.cancel, 3);
    }

    public LayoutChooseVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the root plus the three views listed in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutChooseVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this narrows the all-ones mask to bit 0x1 and
        // asks for a pass.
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
            // True from construction, or after invalidateAll, until the next executeBindings
            // zeroes the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask without reading it, because this layout has no bindings to write.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
