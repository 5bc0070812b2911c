/*
 * Binds one exchange-type row. The bean's dates go to a TextView directly, and the whole bean goes
 * to four text adapters in BindingAdapters. One click listener on the root forwards taps to the
 * presenter. Three bits in mDirtyFlags record pending work: setPresenter sets 0x1, setBean sets
 * 0x2 and invalidateAll sets 0x4. executeBindings snapshots and clears those bits under the object
 * lock, then refreshes only the views whose bits are set. Clicks read the presenter and bean
 * fields at click time, so a presenter set after binding still takes effect without a rebind.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

/**
 * Implementing the callback Listener lets the click object made in the constructor call back into
 * _internalCallbackOnClick.
 */
public class AdapterPopularizeexchangelistBindingImpl extends AdapterPopularizeexchangelistBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives array slots 6 to 9 to views that have ids but no bound expressions. Slots 0 to 5 are
     * the views with bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_popularize_exchangetype_list_page_title, 6);
        sViewsWithIds.put(R.id.tv_popularize_exchangetype_list_level_title, 7);
        sViewsWithIds.put(R.id.tv_popularize_exchangetype_list_calendar_title, 8);
        sViewsWithIds.put(R.id.iv_popularize_exchangetype_list_choice, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * A single shared listener for the root view, built once in the constructor and installed only
     * on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 10 is the size of the bindings array, one slot for each index 0 to 9 used below.
     */
    public AdapterPopularizeexchangelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The third super argument is 0 because no observable fields are watched, which matches
     * onFieldChange always returning false.
     */
    private AdapterPopularizeexchangelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Slots 0, 4 and 5 are needed only here, so they are kept in private fields rather than
        // passed to the parent class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag holds nothing stale
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvPopularizeExchangetypeListCalendarValue.setTag(null);
        this.tvPopularizeExchangetypeListLevelValue.setTag(null);
        this.tvPopularizeExchangetypeListPageValue.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback51 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, so the first executeBindings both installs the click listener and
        // fills every text from the current bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone passes both checks in executeBindings, so
                // the individual bits are not needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or an invalidation, means executeBindings has views still
            // to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter: 35 for the presenter and 5 for the bean. Any other
        // id returns false and changes nothing.
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (5 == variableId) {
            setBean((com.jalrarix.rent.beans.ExchangeTypeResponse.DataBean.CptBean.PositionAppBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No block in executeBindings tests 0x1, so a presenter change updates no view.
            // Example: flags 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setBean(@Nullable com.jalrarix.rent.beans.ExchangeTypeResponse.DataBean.CptBean.PositionAppBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new bean, even null, refreshes all five texts
            // but leaves the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every change notification is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing inside the lock means a setter that runs while views are being
            // updated sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
        com.jalrarix.rent.beans.ExchangeTypeResponse.DataBean.CptBean.PositionAppBean Bean = mBean;
        java.lang.String beanDates = null;

        // The 0x6 mask covers the bean bit and the full-invalidation bit. Example: after setBean
        // alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the dates are read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves beanDates null, and that null is still passed to setText
                // below.
                if (Bean != null) {
                    // read bean.dates
                    beanDates = Bean.getDates();
                }
        }
        // Only a full invalidation reattaches the listener. The listener reads the fields itself,
        // so it never needs rebinding when the values change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api interface call
            this.mboundView0.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api interface call
            com.jalrarix.rent.binding.BindingAdapters.popularizeExchangetypeListDiscountPrice(this.mboundView4, Bean);
            // api interface call
            com.jalrarix.rent.binding.BindingAdapters.popularizeExchangetypeListPrice(this.mboundView5, Bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopularizeExchangetypeListCalendarValue, beanDates);
            // api interface call
            com.jalrarix.rent.binding.BindingAdapters.popularizeExchangetypeListLevel(this.tvPopularizeExchangetypeListLevelValue, Bean);
            // api interface call
            com.jalrarix.rent.binding.BindingAdapters.popularizeExchangetypeListPage(this.tvPopularizeExchangetypeListPageValue, Bean);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
        // bean
        com.jalrarix.rent.beans.ExchangeTypeResponse.DataBean.CptBean.PositionAppBean Bean = mBean;



        // Without a presenter the click is dropped.
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // The bean is read at click time and may be null. The sourceId argument is not
            // checked, because only one callback exists.
            Presenter.clickPopularizeExchange(callbackArg_0, Bean);
        }
    }
}
