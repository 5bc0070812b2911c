/*
 * Base binding type for the item_home_icon_hs layout, holding final references to its image view
 * and its title text. Its static inflate and bind methods hand the layout id to ViewDataBinding,
 * which builds the concrete binding, and they cast the result back to this type. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads that
 * take one.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public abstract class ItemHomeIconHsBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView img;

    @NonNull
    public final TextView title;

    protected ItemHomeIconHsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView img
        , TextView title
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the concrete
        // binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.title = title;
    }

    @NonNull
    public static ItemHomeIconHsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeIconHsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or only uses it for
        // layout parameters.
        return (ItemHomeIconHsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_icon_hs, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemHomeIconHsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeIconHsBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false yields a detached view without parent layout
        // parameters.
        return (ItemHomeIconHsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_icon_hs, null, false, _bindingComponent);
    }

    public static ItemHomeIconHsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeIconHsBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast assumes the view was inflated from item_home_icon_hs; a view from another
        // layout does not give this type.
        return (ItemHomeIconHsBinding)bind(_bindingComponent, view, R.layout.item_home_icon_hs);
    }
}
