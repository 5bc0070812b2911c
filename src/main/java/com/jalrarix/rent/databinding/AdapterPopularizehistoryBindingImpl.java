/*
 * Binds one promotion-order history row. Five text fields of an OrderBean go to four TextViews,
 * three of them through a formatted string resource. A click on the inner RelativeLayout forwards
 * to the presenter. setOrderbean marks bit 0x1, setPresenter marks 0x2 and invalidateAll marks
 * 0x4. executeBindings snapshots and clears those bits under the object lock and rewrites the
 * texts only when bit 0x1 or 0x4 is set. The click handler reads the presenter and order fields
 * when the tap happens, so neither value needs a rebind to reach it.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

/**
 * Implementing the callback Listener lets mCallback81 call back into _internalCallbackOnClick.
 */
public class AdapterPopularizehistoryBindingImpl extends AdapterPopularizehistoryBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Null because every view used here carries a binding. All six array slots come from
        // mapBindings and none from id lookups.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The click target is this inner layout, not the root LinearLayout, so taps elsewhere in the
     * root do not reach the presenter.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * One listener instance, created in the constructor and installed only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterPopularizehistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size for slots 0 to 5, and each slot is cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterPopularizehistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the state TextView, is the only view exposed publicly through the parent class.
        // The rest stay private below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag holds nothing stale
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAdapterPopularizehistoryState.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback81 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // Bit 0x4 makes the first pass both set all texts and install the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone satisfies both the 0x5 and 0x4 checks in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 goes to setOrderbean and 35 to setPresenter. Any other id returns false and
        // changes nothing.
        if (31 == variableId) {
            setOrderbean((com.jalrarix.rent.beans.PromotionOrderListResponse.OrderBean) variable);
        }
        else if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderbean(@Nullable com.jalrarix.rent.beans.PromotionOrderListResponse.OrderBean Orderbean) {
        this.mOrderbean = Orderbean;
        synchronized(this) {
            // The order bit is 0x1 here, the reverse of the exchange-list binding, and it falls
            // inside the 0x5 text mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 lies outside both masks. Example: 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0, so a
            // presenter change redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every change notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setter racing with this pass sets its bit again and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // First holds category_name, then is overwritten with the formatted description that
        // mboundView3 shows.
        java.lang.String orderbeanOrderBean = null;
        java.lang.String orderbeanOrderBeanLevel_name = null;
        com.jalrarix.rent.beans.PromotionOrderListResponse.OrderBean Orderbean = mOrderbean;
        java.lang.String orderbeanOrderBeanHouse_title = null;
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
        java.lang.String orderbeanOrderBeanConfigure_name = null;
        java.lang.String orderbeanOrderBeanOrder_time_format = null;
        java.lang.String orderbeanOrderBeanOrder_status_name = null;

        // The 0x5 mask covers a new order bean and a full invalidation. Example: setOrderbean
        // gives 0x1, and 0x1 & 0x5 = 0x1, so every text is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean all six values stay null. The description format below still
                // runs, with null for its three arguments.
                if (Orderbean != null) {
                    // read orderbean.house_title
                    orderbeanOrderBeanHouse_title = Orderbean.getHouse_title();
                    // read orderbean.category_name
                    orderbeanOrderBean = Orderbean.getCategory_name();
                    // read orderbean.level_name
                    orderbeanOrderBeanLevel_name = Orderbean.getLevel_name();
                    // read orderbean.order_status_name
                    orderbeanOrderBeanOrder_status_name = Orderbean.getOrder_status_name();
                    // read orderbean.configure_name
                    orderbeanOrderBeanConfigure_name = Orderbean.getConfigure_name();
                    // read orderbean.order_time_format
                    orderbeanOrderBeanOrder_time_format = Orderbean.getOrder_time_format();
                }


                // format popularizehistory_desp with the category, configure and level names
                orderbeanOrderBean = java.lang.String.format(mboundView3.getResources().getString(R.string.popularizehistory_desp), orderbeanOrderBean, orderbeanOrderBeanConfigure_name, orderbeanOrderBeanLevel_name);
        }
        // The listener is installed only on full invalidation. It reads the current fields when
        // clicked, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            // api interface call
            this.mboundView1.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Title in slot 2, formatted description in slot 3, order time in slot 5 and status
            // name in the public state view. All four are refreshed together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderbeanOrderBeanHouse_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderbeanOrderBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderbeanOrderBeanOrder_time_format);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdapterPopularizehistoryState, orderbeanOrderBeanOrder_status_name);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // presenter != null
        boolean presenterJavaLangObjectNull = false;
            // presenter
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
            // orderbean
        com.jalrarix.rent.beans.PromotionOrderListResponse.OrderBean Orderbean = mOrderbean;



        // Without a presenter the click is dropped.
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Passes the clicked view and whatever order bean is current, which may be null.
            // sourceId is not checked because this is the only callback.
            Presenter.clickPopularizeHistoryDetail(callbackArg_0, Orderbean);
        }
    }
}
