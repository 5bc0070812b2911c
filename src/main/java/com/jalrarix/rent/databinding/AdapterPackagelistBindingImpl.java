/*
 * Writes a package's title and duration into two text views. setPackageListBean stores the bean,
 * raises bit 0x1 and schedules a rebind, and invalidateAll raises bit 0x2. executeBindings copies
 * and clears the mask under the lock, then rewrites both texts when either bit is set. The root
 * view is not kept as a field, because nothing is bound to it.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalrarix.rent.R;

public class AdapterPackagelistBindingImpl extends AdapterPackagelistBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterPackagelistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the root and goes unused, while indexes 1 and 2 are the
        // title and duration texts. No id map is used, so the views are found by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdapterPackagelistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is narrowed to the refresh
        // bit before the first bind.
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
            // True while any bit waits for executeBindings; a rebind returns the mask to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This id must match the one passed to notifyPropertyChanged in setPackageListBean, or
        // observers and callers would disagree about which variable this is.
        if (32 == variableId) {
            setPackageListBean((com.jalrarix.rent.beans.MyResponse.PackageListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPackageListBean(@Nullable com.jalrarix.rent.beans.MyResponse.PackageListBean packageListBean) {
        this.mPackageListBean = packageListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
        com.jalrarix.rent.beans.MyResponse.PackageListBean packageListBean = mPackageListBean;
        // A null bean sends null to both setText calls, which blanks the texts instead of leaving
        // old values from a recycled row.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, packageListBean == null ? null : packageListBean.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, packageListBean == null ? null : packageListBean.getDuration());
        }
    }
}
