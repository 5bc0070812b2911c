/*
 * Declares the binding for the item_home_customer layout. It has the same desc, divider and num
 * views as ItemHomeCepBinding but stores its Tab2Bean as customerItem. A subclass implements
 * setCustomerItem, and getCustomerItem returns the stored bean, or null until one is set. Every
 * inflate and bind overload resolves to the item_home_customer layout id, and the overloads
 * without a component argument fall back to DataBindingUtil's default component.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalrarix.rent.R;

public abstract class ItemHomeCustomerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView desc;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView num;
    @Bindable
    protected com.jalrarix.rent.beans.Tab2Bean mCustomerItem;

    /**
     * Stores the views the subclass passes in, and localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ItemHomeCustomerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView desc, android.view.View divider, android.widget.TextView num) {
        super(bindingComponent, root, localFieldCount);
        this.desc = desc;
        this.divider = divider;
        this.num = num;
    }
    public abstract void setCustomerItem(@Nullable com.jalrarix.rent.beans.Tab2Bean CustomerItem);
    @Nullable
    public com.jalrarix.rent.beans.Tab2Bean getCustomerItem() {
        return mCustomerItem;
    }
    @NonNull
    public static ItemHomeCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHomeCustomerBinding>inflateInternal(inflater, R.layout.item_home_customer, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the row unattached.
        return androidx.databinding.ViewDataBinding.<ItemHomeCustomerBinding>inflateInternal(inflater, R.layout.item_home_customer, null, false, component);
    }
    @NonNull
    public static ItemHomeCustomerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeCustomerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view of this layout without inflating a new one.
        return (ItemHomeCustomerBinding)bind(component, view, R.layout.item_home_customer);
    }
}
