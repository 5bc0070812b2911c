/*
 * Declares the binding type for view_msgitem_send_oper, with two bindable variables, an EventImpl
 * and an IMMessage, and no views exposed as fields. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, while bind attaches to an already inflated view; each
 * result is cast to this type. The setters are abstract, so a concrete binding must store each
 * value in mEventImpl or mImMessage for the getters to see it.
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

public abstract class ViewMsgitemSendOperBinding extends ViewDataBinding {

    @NonNull
    public static ViewMsgitemSendOperBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMsgitemSendOperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMsgitemSendOperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_msgitem_send_oper, null, false, component);
    }

    @NonNull
    public static ViewMsgitemSendOperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMsgitemSendOperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every overload inflates view_msgitem_send_oper.
        return (ViewMsgitemSendOperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_msgitem_send_oper, root, attachToRoot, component);
    }

    public static ViewMsgitemSendOperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMsgitemSendOperBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewMsgitemSendOperBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_msgitem_send_oper);
    }


    protected ViewMsgitemSendOperBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        // localFieldCount is passed through unchanged; it is the number of observable fields the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount
      );
    }
    public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl);

    @Nullable
    public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
        // Returns the last value given to the subclass setter, or null before then.
        return mEventImpl;
    }

    @Bindable
    protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;
    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage);

    @Nullable
    public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
        // Same rule as getEventImpl: null until setImMessage stores a message.
        return mImMessage;
    }

    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;
}
