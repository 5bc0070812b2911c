/*
 * Concrete binding for activity_marketingposterlist that delivers two RecyclerView adapters to
 * views through static helpers in BindingAdapters. Each setter stores its adapter, sets a dirty
 * bit under the object's lock, notifies observers and requests a rebind. executeBindings later
 * takes and clears those bits and calls only the helpers whose inputs changed. The views come from
 * mapBindings, which fills a four-slot array by index. The constructor ends with invalidateAll, so
 * the first pass runs both helpers.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMarketingposterlistBindingImpl extends ActivityMarketingposterlistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button has no binding tag, so it is registered by id and mapped to slot 3, which the
        // constructor reads as bindings[3].
        sViewsWithIds.put(com.jalrarix.rent.R.id.fab_localshoppromotion, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityMarketingposterlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots mapBindings fills: slots 0 to 2 hold the tagged root and two
        // RecyclerViews, and slot 3 holds the id-mapped button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMarketingposterlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags mapBindings used to locate these views are cleared, and setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It is covered by both masks in executeBindings,
                // 0x6 and 0x5, so one pass after this sets both adapters.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still waiting, whether it came from a setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of adapter1, 4 the id of adapter2
        if (3 == variableId) {
            // The cast accepts null but throws ClassCastException for an object that is not a
            // RecyclerView.Adapter.
            setAdapter1((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (4 == variableId) {
            setAdapter2((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            // Ids this layout does not declare are reported with false rather than an exception.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter1(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter1) {
        this.mAdapter1 = Adapter1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told using the same id, 3, that setVariable accepts for adapter1.
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are handled in one pass.
        super.requestRebind();
    }
    @Override
    public void setAdapter2(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter2) {
        this.mAdapter2 = Adapter2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock. A setter that runs during the pass
            // sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object adapter1 = mAdapter1;
        java.lang.Object adapter2 = mAdapter2;

        // 0x6 is adapter2's bit 0x2 plus the invalidate bit 0x4. After setAdapter1 alone the flags
        // are 0x1, 0x1 & 0x6 is 0, and the grid view is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                com.jalrarix.rent.binding.BindingAdapters.setGridAdapter(this.mboundView2, (androidx.recyclerview.widget.RecyclerView.Adapter) adapter2);
        }
        // 0x5 is adapter1's bit 0x1 plus 0x4, so recyclerView1 is refreshed after setAdapter1 or
        // invalidateAll, but not after setAdapter2 alone.
        if ((dirtyFlags & 0x5L) != 0) {
                com.jalrarix.rent.binding.BindingAdapters.setAdapter(this.recyclerView1, (androidx.recyclerview.widget.RecyclerView.Adapter) adapter1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter1
        flag 1 (0x2L): adapter2
        flag 2 (0x4L): null
    flag mapping end*/
}
