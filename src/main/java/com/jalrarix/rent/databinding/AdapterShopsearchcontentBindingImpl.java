/*
 * Binds one adapter_shopsearchcontent row. setShop and setPresenter store their value, set bit 0x2
 * or 0x1 in mDirtyFlags and request a rebind. executeBindings then takes those bits and fills two
 * TextViews with the shop's agent short name and company name. One click listener on the
 * RelativeLayout leads to _internalCallbackOnClick, which passes the current shop to
 * Presenter.clickShop. The constructor's invalidateAll sets bit 0x4, so the first pass attaches
 * that listener and fills both texts.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterShopsearchcontentBindingImpl extends AdapterShopsearchcontentBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts or id-only views, so mapBindings returns just
     * the four bound views, indexed 0 to 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    // dirty flags
    private long mDirtyFlags = -1L;

    public AdapterShopsearchcontentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0, so nothing is observed and onFieldChange has no cases.
     */
    private AdapterShopsearchcontentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The setTag(null) calls above clear each view's mapping tag, and setRootTag links the
        // root back to this binding.
        setRootTag(root);
        // listeners
        mCallback70 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is part of both masks, 0x4 and 0x6, in
                // executeBindings, and it replaces any bits already set.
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

    /**
     * Id 35 sets the presenter and id 43 sets the shop. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (43 == variableId) {
            setShop((com.jalrarix.rent.beans.CompanyListResponse) variable);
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
            // Bit 0x1 is in no mask of executeBindings, so only clicks, which read mPresenter at
            // click time, see a new presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setShop(@Nullable com.jalrarix.rent.beans.CompanyListResponse Shop) {
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a setter running during this pass
            // sets fresh bits and requests another pass.
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        com.jalrarix.rent.beans.CompanyListResponse shop = mShop;
        java.lang.String shopCompanyname = null;
        java.lang.String agentname = null;

        // Mask 0x6 means the shop changed or a full refresh is pending. With shop null, both names
        // stay null and both TextViews are given null text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (shop != null) {
                    // read shop.companyname
                    shopCompanyname = shop.getCompanyname();
                    // read shop.agentshortname
                    agentname = shop.getAgentshortname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView2 shows the agent short name and mboundView3 shows the company name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, agentname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shopCompanyname);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        // shop
        com.jalrarix.rent.beans.CompanyListResponse shop = mShop;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With presenter null, the click is ignored. The shop may be null and is passed as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.clickShop(callbackArg_0, shop);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): shop
        flag 2 (0x4L): null
    flag mapping end*/
}
