/*
 * Declares the binding for the item_home_cep layout. It exposes the desc, divider and num views
 * and one bindable Tab2Bean, whose setter a subclass supplies. All inflate and bind overloads
 * resolve to the item_home_cep layout id, and those without a component argument pass
 * DataBindingUtil's default component. getCepItem returns the last stored bean, or null before any
 * set.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalrarix.rent.R;

public abstract class ItemHomeCepBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView desc;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView num;
    @Bindable
    protected com.jalrarix.rent.beans.Tab2Bean mCepItem;

    /**
     * Receives views the subclass has already cast out of its mapped array and keeps them in
     * public final fields.
     */
    protected ItemHomeCepBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView desc, android.view.View divider, android.widget.TextView num) {
        super(bindingComponent, root, localFieldCount);
        this.desc = desc;
        this.divider = divider;
        this.num = num;
    }
    public abstract void setCepItem(@Nullable com.jalrarix.rent.beans.Tab2Bean CepItem);
    @Nullable
    public com.jalrarix.rent.beans.Tab2Bean getCepItem() {
        return mCepItem;
    }
    @NonNull
    public static ItemHomeCepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeCepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHomeCepBinding>inflateInternal(inflater, R.layout.item_home_cep, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeCepBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeCepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the row comes back detached.
        return androidx.databinding.ViewDataBinding.<ItemHomeCepBinding>inflateInternal(inflater, R.layout.item_home_cep, null, false, component);
    }
    @NonNull
    public static ItemHomeCepBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeCepBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ItemHomeCepBinding)bind(component, view, R.layout.item_home_cep);
    }
}
