/*
 * Declares the binding for the item_filter layout. It holds the single text view and two bindable
 * values, a Tag_val and a Boolean checked flag, whose setters a subclass implements. Every inflate
 * and bind overload ends at the item_filter layout id, and the overloads without a component
 * argument pass DataBindingUtil's default component. The getters return the stored values, which
 * stay null until a setter runs.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalrarix.rent.R;

public abstract class ItemFilterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView text;
    @Bindable
    protected com.jalrarix.rent.beans.config.Tag_val mTagVal;
    @Bindable
    protected Boolean mIsChecked;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, and text is the view the subclass has
     * already cast out of its mapped array.
     */
    protected ItemFilterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
    /**
     * ItemFilterBindingImpl implements this by storing the value, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setTagVal(@Nullable com.jalrarix.rent.beans.config.Tag_val TagVal);
    @Nullable
    public com.jalrarix.rent.beans.config.Tag_val getTagVal() {
        return mTagVal;
    }
    public abstract void setIsChecked(@Nullable Boolean IsChecked);
    @Nullable
    public Boolean getIsChecked() {
        return mIsChecked;
    }
    @NonNull
    public static ItemFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is not attached to any
        // view group.
        return androidx.databinding.ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
    }
    @NonNull
    public static ItemFilterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
    }
}
