/*
 * Declares the binding type for the view_msgitem_display_name layout, whose only variable is an
 * IMMessage. The static factories either inflate that layout or bind an existing view to it,
 * casting the ViewDataBinding they get back. The subclass implements setImMessage and keeps the
 * value in the protected mImMessage field that getImMessage reads.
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

public abstract class ViewMsgitemDisplayNameBinding extends ViewDataBinding {

    @NonNull
    public static ViewMsgitemDisplayNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the component registered with DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMsgitemDisplayNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMsgitemDisplayNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_msgitem_display_name, null, false, component);
    }

    @NonNull
    public static ViewMsgitemDisplayNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; the binding is returned
        // in both cases.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMsgitemDisplayNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMsgitemDisplayNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_msgitem_display_name, root, attachToRoot, component);
    }

    public static ViewMsgitemDisplayNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMsgitemDisplayNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewMsgitemDisplayNameBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_msgitem_display_name);
    }


    protected ViewMsgitemDisplayNameBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
      );
    }
    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage);

    @Nullable
    public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
        // Null until setImMessage has been called.
        return mImMessage;
    }

    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;
}
