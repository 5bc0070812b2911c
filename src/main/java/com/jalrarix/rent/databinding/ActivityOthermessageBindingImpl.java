/*
 * Implements the other-messages binding. It maps the layout's views and keeps references to the
 * root, a content container and an optional ViewEmptylistBinding. It then pushes the adapter
 * variable into rvOthermessage. setAdapter and invalidateAll set bits in a dirty-flag word under
 * this object's lock and request a rebind. executeBindings later takes and clears those bits and
 * applies the adapter when either relevant bit is set.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

public class ActivityOthermessageBindingImpl extends ActivityOthermessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only swipe_othermessage is located through this id map, in slot 4. mapBindings fills
        // slots 0 to 3 without it, and the constructor clears their tags afterwards.
        sViewsWithIds.put(R.id.swipe_othermessage, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @Nullable
    private final com.jalrarix.rent.databinding.ViewEmptylistBinding emptyListBinding;

    public ActivityOthermessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOthermessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 3 may be null, in which case emptyListBinding stays null; otherwise a
        // ViewEmptylistBinding is bound to that view.
        this.emptyListBinding = (bindings[3] != null) ? com.jalrarix.rent.databinding.ViewEmptylistBinding.bind((android.view.View) bindings[3]) : null;
        this.rvOthermessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter as changed. notifyPropertyChanged(2) uses the same id that
            // setVariable accepts for the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Copying and clearing under the lock means a setAdapter that arrives during this pass
            // sets a fresh bit. That change is then applied on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // Mask 0x3 covers both the adapter bit and the invalidateAll bit. Right after construction
        // the flags are 0x2, so the first pass hands the adapter to BindingAdapters.setAdapter
        // even while it is still null. After setAdapter the 0x1 bit is set, and a pass that finds
        // 0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalrarix.rent.binding.BindingAdapters.setAdapter(this.rvOthermessage, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
