/*
 * Keeps the header's root layout and its text view, and records pending work in a two-bit mask.
 * setTime stores the value, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask under the lock, then formats the stored milliseconds
 * only if either bit was set. The constructor ends with invalidateAll, so the first pass fills the
 * text even if setTime is never called.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a time header: the time (milliseconds) shown relative to now.
 */
public class AdapterOthermessageParentBindingImpl extends AdapterOthermessageParentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterOthermessageParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array: index 0 is the root layout and index 1 the time
        // text. No view is found by id, because both the includes and the id map are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterOthermessageParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, which leaves the tag free for
        // other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view, so the binding can later be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value with just the
                // refresh bit. From then on the mask holds only 0x1, 0x2, both, or zero.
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
        // Any other id returns false, which tells the caller this layout has no variable by that
        // id.
        if (com.jalrarix.rent.BR.time == variableId) {
            setTime((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTime(@Nullable java.lang.Long Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change at once. The text itself changes only when the
        // scheduled rebind runs executeBindings.
        notifyPropertyChanged(com.jalrarix.rent.BR.time);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setTime that arrives mid-bind
        // sets a fresh bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the format call uses a single value even if setTime runs
        // meanwhile.
        java.lang.Long time = mTime;
        java.lang.String timeText = null;

        // Mask 0x3 covers both bits. For example, a setTime followed by an invalidateAll before
        // the frame leaves 0x3, and both are served in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null time is read as 0.
                timeText = com.lanberen.nimlibrary.util.OtherUtils.getFriendlyTimeSpanByNow(androidx.databinding.ViewDataBinding.safeUnbox(time));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timeText);
        }
    }
}
