/*
 * Base binding type for the item_home_icon_important layout, exposing its image, title and
 * description views as final fields. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete binding, and cast the result back to this type. The
 * overloads that take no component supply DataBindingUtil's default component and delegate to the
 * deprecated overloads that accept one.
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

public abstract class ItemHomeIconImportantBinding extends ViewDataBinding {

    @NonNull
    public final TextView desc;

    @NonNull
    public final SimpleDraweeView img;

    @NonNull
    public final TextView title;

    /**
     * The views are passed in already located; the concrete subclass takes them from its bindings
     * array in the order desc, img, title.
     */
    protected ItemHomeIconImportantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView desc
        , SimpleDraweeView img
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.img = img;
        this.title = title;
    }

    @NonNull
    public static ItemHomeIconImportantBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeIconImportantBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot true the new view is added to root; otherwise root only supplies
        // layout parameters.
        return (ItemHomeIconImportantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_icon_important, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemHomeIconImportantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeIconImportantBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Null parent and false attach give a detached view with no parent layout parameters.
        return (ItemHomeIconImportantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_icon_important, null, false, _bindingComponent);
    }

    public static ItemHomeIconImportantBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeIconImportantBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast holds only for a view inflated from item_home_icon_important.
        return (ItemHomeIconImportantBinding)bind(_bindingComponent, view, R.layout.item_home_icon_important);
    }
}
