/*
 * Binds one coupon package row: presenter and bean come in through setters or setVariable, each
 * setting a dirty bit and requesting a rebind. executeBindings takes and clears the flags, reads
 * the bean's fields once and writes text and button state into five views, attaching the two click
 * listeners only after a full invalidation. Clicks on the root and on mboundView5 come back
 * through _internalCallbackOnClick with ids 1 and 2 and are forwarded to the presenter, read at
 * click time.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves as the listener target for both click callbacks, telling them apart by source id.
 */
public class AdapterCouponbuylistBindingImpl extends AdapterCouponbuylistBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnClickListener mCallback114;

    public AdapterCouponbuylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six mapped views: indexes 0, 3 and 5 are kept here, while 1, 2 and 4 go to the public
        // fields in the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterCouponbuylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order matters: bindings[4] is the price view, [2] the time view and [1] the title
        // view, matching the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Public views also drop their mapping tag once stored.
        this.tvCouponbuyPrice.setTag(null);
        this.tvCouponbuyTime.setTag(null);
        this.tvCouponbuyTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        mCallback114 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // Makes the first pass bind everything and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and both masks tested later (0x6 and 0x4) contain it.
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
        boolean variableSet = true;
        // Only ids 35 and 5 belong to this layout; any other id returns false.
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (5 == variableId) {
            setBean((com.jalrarix.rent.beans.CouponPackageListResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in neither tested mask, so changing the presenter alone redraws nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.jalrarix.rent.beans.CouponPackageListResponse Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 triggers the whole 0x6 block, since every bound value derives from the bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Clearing under the lock means a setter that runs during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanBtn_tag = 0;
        java.lang.String beanRemark = null;
        java.lang.String beanSubtit = null;
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        java.lang.String beanTitle = null;
        com.jalrarix.rent.beans.CouponPackageListResponse bean = mBean;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves btn_tag at 0 and the three strings null for the binding step
                // below.
                if (bean != null) {
                    // read bean.btn_tag
                    beanBtn_tag = bean.getBtn_tag();
                    // read bean.remark
                    beanRemark = bean.getRemark();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.subtit
                    beanSubtit = bean.getSubtit();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            com.jalrarix.rent.binding.BindingAdapters.setShowCouponBuy(this.mboundView5, beanBtn_tag);
            // The whole bean, possibly null, goes to the price adapter rather than a single field.
            com.jalrarix.rent.binding.BindingAdapters.setShowCouponPrice(this.tvCouponbuyPrice, bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponbuyTime, beanSubtit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponbuyTitle, beanTitle);
        }
        // Listeners are attached only on full invalidation, not on each bean change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback114);
            this.mboundView5.setOnClickListener(mCallback115);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bean != null
        boolean beanJavaLangObjectNull = false;
        // bean
        com.jalrarix.rent.beans.CouponPackageListResponse bean = mBean;
        // presenter
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null && bean != null
                presenterJavaLangObjectNull = ((presenterJavaLangObjectNull) && ((bean) != (null)));
                // Case 1 needs both presenter and bean, because it passes bean.getId() to the
                // presenter.
                if (presenterJavaLangObjectNull) {




                    // presenter.clicJumpCouponsDetail(view, bean.id)
                    beanJavaLangObjectNull = (bean) != (null);
                    if (beanJavaLangObjectNull) {


                        presenter.clicJumpCouponsDetail(callbackArg_0, bean.getId());
                    }
                }
                break;
            }
            case 2: {
                // presenter.clickBuyCoupons(view, bean)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Unlike case 1, a null bean is passed straight to clickBuyCoupons.
                    presenter.clickBuyCoupons(callbackArg_0, bean);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
