/*
 * Base binding type for the item_home_icons layout, holding its FlexboxLayout container and its
 * title text. The static inflate and bind methods give the layout id to ViewDataBinding, which
 * builds the concrete binding, and they cast the result back to this type. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.jalrarix.rent.R;

public abstract class ItemHomeIconsBinding extends ViewDataBinding {

    @NonNull
    public final FlexboxLayout flexbox;

    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes the flexbox from slot 2 and the title from slot 1 of its bindings array.
     */
    protected ItemHomeIconsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout flexbox
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexbox = flexbox;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemHomeIconsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeIconsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // root becomes the parent only when attachToRoot is true; otherwise it just supplies
        // layout parameters.
        return (ItemHomeIconsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_icons, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemHomeIconsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeIconsBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent, so the returned view is detached and has no parent layout
        // parameters.
        return (ItemHomeIconsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_icons, null, false, _bindingComponent);
    }

    public static ItemHomeIconsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeIconsBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast is valid only for a view inflated from item_home_icons.
        return (ItemHomeIconsBinding)bind(_bindingComponent, view, R.layout.item_home_icons);
    }
}
