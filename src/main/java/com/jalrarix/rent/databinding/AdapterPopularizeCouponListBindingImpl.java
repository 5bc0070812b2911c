/*
 * Writes a coupon's template name into the public title view and its remark into a second text
 * view. setBean stores the bean, sets bit 0x1 and schedules a rebind, and invalidateAll sets bit
 * 0x2. On the rebind, executeBindings takes and clears the mask under the lock and rewrites both
 * texts if either bit is on. The root view needs no field, because nothing is bound to it.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalrarix.rent.R;

public class AdapterPopularizeCouponListBindingImpl extends AdapterPopularizeCouponListBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterPopularizeCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 3: the root at index 0, the title at 1, which goes to the base class, and the
        // remark text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdapterPopularizeCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title view is handed up to the base class because it is a public field there; only
        // the remark view is kept privately here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the binding tag on the title just as on the remark view, since both were found by
        // tag.
        this.tvPopularizeCouponListTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with the refresh bit alone, which is enough to
            // make the first pass write both texts.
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
        // Matches the id raised in setBean; any other id is refused with false.
        if (5 == variableId) {
            setBean((com.jalrarix.rent.beans.CouponActivityListResponse.CptActivityListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBean(@Nullable com.jalrarix.rent.beans.CouponActivityListResponse.CptActivityListBean bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told at once, but the texts change only on the scheduled rebind.
        notifyPropertyChanged(5);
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
        com.jalrarix.rent.beans.CouponActivityListResponse.CptActivityListBean bean = mBean;
        // A null bean blanks both the title and the remark, so a reused row never shows the
        // previous coupon.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopularizeCouponListTitle, bean == null ? null : bean.getCoupon_template_name());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bean == null ? null : bean.getRemark());
        }
    }
}
