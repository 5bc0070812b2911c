/*
 * Declares the binding type for view_msgitem_house, which carries two variables, an EventImpl and
 * an IMMessage, plus one view exposed by id. The static inflate and bind methods return instances
 * cast to this type. Subclasses supply the two setters and fill mEventImpl and mImMessage, which
 * the getters return.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.R;

public abstract class ViewMsgitemHouseBinding extends ViewDataBinding {
    @NonNull
    public static ViewMsgitemHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMsgitemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied to the root.
        return (ViewMsgitemHouseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_msgitem_house, null, false, component);
    }
    @NonNull
    public static ViewMsgitemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMsgitemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMsgitemHouseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_msgitem_house, root, attachToRoot, component);
    }
    public static ViewMsgitemHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMsgitemHouseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewMsgitemHouseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_msgitem_house);
    }


    /**
     * The extra View argument is the view with id tv_virtualhousecard_placeholder, handed in by
     * the subclass so callers can reach it without a lookup.
     */
    protected ViewMsgitemHouseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , View tvVirtualhousecardPlaceholder) {
        super(bindingComponent, root, localFieldCount

       );
        this.tvVirtualhousecardPlaceholder = tvVirtualhousecardPlaceholder;
    }public final View tvVirtualhousecardPlaceholder;

    public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl);

    @Nullable
    public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
        return mEventImpl;
    }

    @Bindable
    protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;
    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage);

    @Nullable
    public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
        return mImMessage;
    }

    /**
     * Returned by getImMessage and written only by the subclass setter.
     */
    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;
}
