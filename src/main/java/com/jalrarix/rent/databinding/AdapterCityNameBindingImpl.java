/*
 * Binds one city row: a clickable RelativeLayout root, a TextView with the city name, and a choice
 * ImageView handed to the base class. The presenter and city-entry setters each set a dirty bit
 * and request a rebind. executeBindings clears the flags under the lock, writes the city name and,
 * on a full rebind, attaches the click callback to the root. A click reaches
 * _internalCallbackOnClick, which passes the view and the current city entry to the presenter's
 * clickCity if a presenter is set.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterCityNameBindingImpl extends AdapterCityNameBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The choice image has no bound value, so it is found by its id and placed in slot 2. The
        // root and the name view take slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_adapter_city_choice, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mItemClickCallback;

    public AdapterCityNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all, matching the casts of bindings[0] to bindings[2] below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterCityNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own drives a full pass, because it is inside both the 0x4
                // listener mask and the 0x6 text mask.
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
        // Ids 35 and 14 match the ids the setters notify with. Any other id returns false.
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (14 == variableId) {
            setCityResponse((com.jalrarix.rent.beans.CityResponse) variable);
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
            // No view depends on bit 0x1, so changing only the presenter runs a pass that updates
            // nothing. The click handler still picks up the new presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setCityResponse(@Nullable com.jalrarix.rent.beans.CityResponse CityResponse) {
        this.mCityResponse = CityResponse;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the name text is refreshed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable changes arrive here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        com.jalrarix.rent.beans.CityResponse cityResponse = mCityResponse;
        java.lang.String cityResponseCityName = null;

        // Example: calling setCityResponse after the first pass leaves the flags at 0x2. Then 0x2
        // & 0x6 = 2, so the name is rewritten, while 0x2 & 0x4 = 0 skips the listener. A null
        // entry sets the text to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (cityResponse != null) {
                    cityResponseCityName = cityResponse.getCity_name();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mItemClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cityResponseCityName);
        }
    }

    // Callback implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // cityResponse
        com.jalrarix.rent.beans.CityResponse cityResponse = mCityResponse;



        // Locals fix the values used for both the check and the call. A null presenter drops the
        // click, while a null entry is passed on.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.clickCity(callbackArg_0, cityResponse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): cityResponse
        flag 2 (0x4L): null
    flag mapping end*/
}
