/*
 * Declares the binding type for the view_msgitem_date layout, which has one bindable IMMessage
 * variable. Static inflate and bind methods create or attach an instance through ViewDataBinding
 * and cast the result to this type. setImMessage is left to the subclass, which stores the message
 * in mImMessage and refreshes the view.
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

public abstract class ViewMsgitemDateBinding extends ViewDataBinding {

    @NonNull
    public static ViewMsgitemDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with whatever default component is registered on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMsgitemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout root is inflated without a
        // parent's layout params.
        return (ViewMsgitemDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_msgitem_date, null, false, component);
    }

    @NonNull
    public static ViewMsgitemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMsgitemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMsgitemDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_msgitem_date, root, attachToRoot, component);
    }

    public static ViewMsgitemDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMsgitemDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewMsgitemDateBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_msgitem_date);
    }


    protected ViewMsgitemDateBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
      );
    }
    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage);

    @Nullable
    public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
        // Returns whatever setImMessage last stored, or null before any call.
        return mImMessage;
    }

    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;
}
