/*
 * Base binding type for the item_home_sell_rent layout, exposing its top and bottom text views and
 * the divider between them. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which constructs the concrete binding, and cast the result back to this type.
 * The overloads without a component supply DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

public abstract class ItemHomeSellRentBinding extends ViewDataBinding {

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView topText;

    /**
     * The parameters are in the order bottomText, divider, topText, which the subclass fills from
     * slots 2, 3 and 1.
     */
    protected ItemHomeSellRentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bottomText
        , View divider
        , TextView topText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
        this.divider = divider;
        this.topText = topText;
    }

    @NonNull
    public static ItemHomeSellRentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeSellRentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // root becomes the parent only if attachToRoot is true; otherwise it only supplies layout
        // parameters.
        return (ItemHomeSellRentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_sell_rent, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemHomeSellRentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeSellRentBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // With no parent, the inflated root is detached and has no parent layout parameters.
        return (ItemHomeSellRentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_sell_rent, null, false, _bindingComponent);
    }

    public static ItemHomeSellRentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeSellRentBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast holds only for a view inflated from item_home_sell_rent.
        return (ItemHomeSellRentBinding)bind(_bindingComponent, view, R.layout.item_home_sell_rent);
    }
}
