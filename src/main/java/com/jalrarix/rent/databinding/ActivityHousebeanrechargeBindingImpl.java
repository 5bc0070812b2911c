/*
 * Connects the recharge screen's tagged text view to the presenter's payBean method. The setter
 * stores the presenter, sets flag 0x1, notifies listeners of variable 35 and requests a rebind.
 * executeBindings installs the click listener when the full-refresh flag 0x2 is set. The listener
 * reads mPresenter when the click happens, so a presenter set later is used without a new
 * listener, and a click while it is null does nothing.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalrarix.rent.R;

public class ActivityHousebeanrechargeBindingImpl extends ActivityHousebeanrechargeBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHousebeanrechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the single tagged view. The null id table means no view is found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityHousebeanrechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit that gates attaching the click listener. The presenter
            // bit on its own is 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 35 is accepted. Every other id returns false without changing anything.
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {
            // The lambda reads the binding's field rather than a captured presenter, so replacing
            // the presenter changes what a click calls. The clicked view is passed on to payBean.
            this.mboundView1.setOnClickListener(v -> {
                com.jalrarix.rent.binding.Presenter p = mPresenter;
                if (p != null) p.payBean(v);
            });
        }
    }
}
