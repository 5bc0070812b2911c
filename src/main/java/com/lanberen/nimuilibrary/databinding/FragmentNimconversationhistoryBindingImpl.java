/*
 * Fills a three-slot table (root, swipe layout, list) with no includes and no id lookups, and
 * rebinds through dirty bits. setAdapter sets 0x1, setEventImpl sets 0x2, and invalidateAll sets
 * 0x4. executeBindings takes and clears the bits, then sets the adapter on the list when 0x1 or
 * 0x4 is present.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

/**
 * Sets the adapter on the message list.
 */
public class FragmentNimconversationhistoryBindingImpl extends FragmentNimconversationhistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because all three slots come from views the layout binds directly.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNimconversationhistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root, the refresh layout and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNimconversationhistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags of the two views handed to the base class, as well as the root's
        // tag.
        this.swipeConversationHistory.setTag(null);
        this.rvConversationHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 remains, replacing the initial all-ones value; the next pass sees 0x4 &
                // 0x5 != 0 and sets the adapter, whether or not it is null.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.lanberen.nimlibrary.ui.adapter.ConversationHistoryAdapter) variable);
        }
        else if (BR.eventImpl == variableId) {
            setEventImpl((com.lanberen.nimlibrary.binding.EventImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.lanberen.nimlibrary.ui.adapter.ConversationHistoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        this.mEventImpl = EventImpl;
        synchronized(this) {
            // Marks 0x2 and schedules a pass, but 0x2 & 0x5 = 0, so a handler change alone sets
            // nothing on the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched (count 0 passed to the base), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under the lock, so a setter that runs during the pass
            // queues a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.ui.adapter.ConversationHistoryAdapter adapter = mAdapter;
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // 0x5 is the adapter bit or the full-pass bit; for example, flags 0x1 give 0x1 & 0x5 =
        // 0x1, so the list receives the adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rvConversationHistory.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): eventImpl
        flag 2 (0x4L): null
    flag mapping end*/
}
