/*
 * Base binding type for the item_home_points_exchange_customer layout, whose only exposed view is
 * the desc text. The static inflate and bind methods pass that layout id to ViewDataBinding, which
 * creates the concrete binding, and cast it back to this type. The overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated overloads that accept one
 * explicitly.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

public abstract class ItemHomePointsExchangeCustomerBinding extends ViewDataBinding {

    @NonNull
    public final TextView desc;

    /**
     * The subclass passes desc from slot 1 of its bindings array and 0 as the observable field
     * count.
     */
    protected ItemHomePointsExchangeCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView desc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
    }

    @NonNull
    public static ItemHomePointsExchangeCustomerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomePointsExchangeCustomerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot false, root only lends layout parameters and the view stays detached.
        return (ItemHomePointsExchangeCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_points_exchange_customer, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemHomePointsExchangeCustomerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomePointsExchangeCustomerBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent means the returned root has no parent layout parameters.
        return (ItemHomePointsExchangeCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_points_exchange_customer, null, false, _bindingComponent);
    }

    public static ItemHomePointsExchangeCustomerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomePointsExchangeCustomerBinding bind(@NonNull View view, Object _bindingComponent) {
        // Works only for a view inflated from item_home_points_exchange_customer, otherwise the
        // cast does not hold.
        return (ItemHomePointsExchangeCustomerBinding)bind(_bindingComponent, view, R.layout.item_home_points_exchange_customer);
    }
}
