/*
 * Connects the rent detail layout to a Presenter and a RobCustomerRentResponse.ListBean through
 * mDirtyFlags. The setters mark bits and request a rebind, and executeBindings writes the bean's
 * area and remark into two text views. On a full invalidation it also attaches four click
 * listeners. Each listener carries a source id that _internalCallbackOnClick maps to a Presenter
 * call, reading the presenter and the bean when the click happens.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

public class ActivityRobcustomersrentdetailBindingImpl extends ActivityRobcustomersrentdetailBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found only by their id go into slots 7 to 12. tv_robcustomersdetail_vip is among
        // them here, so unlike the views in slots 3 to 6 it gets no click listener.
        sViewsWithIds.put(R.id.ib_robcustomers_nav_left, 7);
        sViewsWithIds.put(R.id.tv_robcustomers_nav_title, 8);
        sViewsWithIds.put(R.id.layout_robcustomersdetail, 9);
        sViewsWithIds.put(R.id.tv_robcustomers_need, 10);
        sViewsWithIds.put(R.id.tv_robcustomersdetail_vip, 11);
        sViewsWithIds.put(R.id.layout_robcustomersdetail_my, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback85;
    /**
     * The four callbacks hold source ids 1 to 4, and _internalCallbackOnClick switches on those
     * ids.
     */
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback82;

    public ActivityRobcustomersrentdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12, which includes every tag and every id entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRobcustomersrentdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the ActivityRobcustomersrentdetailBinding
        // constructor: slots 3, 6, 5 and 4 become the detail, after-sales, call and IM views, and
        // slot 11 becomes the VIP view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The VIP view has an id instead of a binding tag, so it has no tag here to clear.
        this.tvRobcustomersdetail.setTag(null);
        this.tvRobcustomersdetailAftersales.setTag(null);
        this.tvRobcustomersdetailCall.setTag(null);
        this.tvRobcustomersdetailIm.setTag(null);
        // Stores this binding on the root view so that later lookups from the view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback85 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 4);
        mCallback83 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        mCallback84 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 3);
        mCallback82 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // Called last, so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and it replaces the initial -1. Both the text
                // mask 0xc and the listener mask 0x8 include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id not listed returns false, so a caller setting variables generically learns that
        // this layout lacks that variable.
        boolean variableSet = true;
        if (39 == variableId) {
            setRobOperationDedp((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (42 == variableId) {
            setRobResponse((com.jalrarix.rent.beans.RobCustomerRentResponse.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRobOperationDedp(@Nullable java.lang.String RobOperationDedp) {
        // Only the field is stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mRobOperationDedp = RobOperationDedp;
    }
    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in neither tested mask, so a presenter change alters no view. Clicks
            // still use it because they read mPresenter when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setRobResponse(@Nullable com.jalrarix.rent.beans.RobCustomerRentResponse.ListBean RobResponse) {
        this.mRobResponse = RobResponse;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xc, so the area and remark text get refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during this pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        java.lang.String robResponseRemark = null;
        java.lang.String robResponseArea = null;
        com.jalrarix.rent.beans.RobCustomerRentResponse.ListBean robResponse = mRobResponse;

        // For example, a full invalidation gives flags 0x8, and 0x8 & 0xc is nonzero. Setting only
        // the bean gives 0x4, which also passes this test but skips the listener block.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null bean leaves both strings null, and both views then receive null text.
                if (robResponse != null) {
                    // read robResponse.area
                    robResponseArea = robResponse.getArea();
                    // read robResponse.remark
                    robResponseRemark = robResponse.getRemark();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, robResponseArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, robResponseRemark);
        }
        // The listeners are final and never change, so they are attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvRobcustomersdetail.setOnClickListener(mCallback82);
            this.tvRobcustomersdetailAftersales.setOnClickListener(mCallback85);
            this.tvRobcustomersdetailCall.setOnClickListener(mCallback84);
            this.tvRobcustomersdetailIm.setOnClickListener(mCallback83);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // robResponse
        com.jalrarix.rent.beans.RobCustomerRentResponse.ListBean robResponse = mRobResponse;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;



        // A null presenter makes every case a no-op. Ids 2, 3 and 4 pass the current bean, which
        // may be null.
        switch(sourceId) {
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickRobRentAfterSale(callbackArg_0, robResponse);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickRobRentIM(callbackArg_0, robResponse);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickRobRentPhone(callbackArg_0, robResponse);
                }
                break;
            }
            // The detail view calls clickRobOperation with false. This layout has no click path
            // that passes true.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickRobOperation(callbackArg_0, false);
                }
                break;
            }
        }
    }
}
