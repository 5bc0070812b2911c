/*
 * Connects a customer detail layout to a Presenter and a RobCustomersResponse.ListBean. The public
 * constructor maps the inflated view tree into a 13-slot array and keeps the root and two text
 * views for itself. The setters store a variable, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later consumes those bits: it writes the bean's area and remark into the two
 * text views, and on a full invalidation it attaches five click listeners. Each listener carries a
 * source id that routes a click back through _internalCallbackOnClick to a Presenter method, which
 * reads mPresenter and mRobResponse at click time.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

public class ActivityRobcustomersdetailBindingImpl extends ActivityRobcustomersdetailBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found only by their id go into slots 8 to 12, after slots 0 to 7, which hold the
        // bound views. The constructor reads these same indexes back, so any change here must
        // match the casts below.
        sViewsWithIds.put(R.id.ib_robcustomers_nav_left, 8);
        sViewsWithIds.put(R.id.tv_robcustomers_nav_title, 9);
        sViewsWithIds.put(R.id.layout_robcustomersdetail, 10);
        sViewsWithIds.put(R.id.tv_robcustomers_need, 11);
        sViewsWithIds.put(R.id.layout_robcustomersdetail_my, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the bean's area and mboundView2 shows its remark. Neither view has an id,
     * so only this class can reach them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback96;
    /**
     * Each callback wraps a source id from 1 to 5, set in the constructor. That id, not the field
     * name, selects the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;

    public ActivityRobcustomersdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers slots 0 to 12, which is every index used by the tags and by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the count of observable local fields. It agrees with the empty
     * switch in onFieldChange.
     */
    private ActivityRobcustomersdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to place the view in its
        // slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRobcustomersdetail.setTag(null);
        this.tvRobcustomersdetailAftersales.setTag(null);
        this.tvRobcustomersdetailCall.setTag(null);
        this.tvRobcustomersdetailIm.setTag(null);
        this.tvRobcustomersdetailVip.setTag(null);
        // Stores this binding on the root view so that later lookups from the view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback96 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 5);
        mCallback94 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 3);
        mCallback95 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 4);
        mCallback92 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        mCallback93 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        // Called last, so the first rebind runs only after every view and listener field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and it replaces the initial -1.
                // executeBindings tests it both for the texts (through mask 0xc) and for attaching
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x2, 0x4 or 0x8, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so a caller that sets variables generically can tell that
        // this layout has no such variable.
        boolean variableSet = true;
        if (39 == variableId) {
            setRobOperationDedp((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (42 == variableId) {
            setRobResponse((com.jalrarix.rent.beans.RobCustomersResponse.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRobOperationDedp(@Nullable java.lang.String RobOperationDedp) {
        // Only the field is stored: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read this value.
        this.mRobOperationDedp = RobOperationDedp;
    }
    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 lies outside both masks that executeBindings tests. A new presenter
            // therefore changes no view, and clicks still reach it because they read mPresenter
            // when they happen.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 35, that setVariable maps to this setter.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setRobResponse(@Nullable com.jalrarix.rent.beans.RobCustomersResponse.ListBean RobResponse) {
        this.mRobResponse = RobResponse;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xc, so a new bean causes its area and remark to be
            // rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        java.lang.String robResponseRemark = null;
        java.lang.String robResponseArea = null;
        com.jalrarix.rent.beans.RobCustomersResponse.ListBean robResponse = mRobResponse;

        // Mask 0xc is 0x4 plus 0x8. For example, after only setRobResponse the flags are 0x4, and
        // 0x4 & 0xc is nonzero, so the texts update while the listeners (0x8) are not attached
        // again.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null bean leaves both strings null, so both views are given null text.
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
        // The listeners are final fields that never change, so they only need attaching on the
        // full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvRobcustomersdetail.setOnClickListener(mCallback93);
            this.tvRobcustomersdetailAftersales.setOnClickListener(mCallback96);
            this.tvRobcustomersdetailCall.setOnClickListener(mCallback95);
            this.tvRobcustomersdetailIm.setOnClickListener(mCallback94);
            this.tvRobcustomersdetailVip.setOnClickListener(mCallback92);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // robResponse
        com.jalrarix.rent.beans.RobCustomersResponse.ListBean robResponse = mRobResponse;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;



        // A null presenter makes every case a no-op. Ids 3, 4 and 5 pass the current bean, which
        // may be null, while ids 1 and 2 pass only a boolean.
        switch(sourceId) {
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickRobAfterSale(callbackArg_0, robResponse);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickRobIM(callbackArg_0, robResponse);
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickRobPhone(callbackArg_0, robResponse);
                }
                break;
            }
            // The VIP view (id 1) calls clickRobOperation with true, and the detail view (id 2)
            // calls it with false.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickRobOperation(callbackArg_0, true);
                }
                break;
            }
            case 2: {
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
