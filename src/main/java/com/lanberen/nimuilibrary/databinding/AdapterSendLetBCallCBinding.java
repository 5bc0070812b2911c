package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

/**
 * Base for the let_b_call_c row. Only the date include is exposed, and the variables live here for
 * the subclass to bind.
 */
public abstract class AdapterSendLetBCallCBinding extends ViewDataBinding {

    /**
     * Read by the subclass during binding. It is written only through the abstract setters, so
     * dirty state stays in step.
     */
    @Bindable
    protected IMMessage mImMessage;
    @Bindable
    protected EventImpl mEventImpl;

    public final ViewMsgitemDateBinding auroraTvMsgitemDate;
    /**
     * The only view argument is the date include. _localFieldCount comes from the subclass.
     */
    protected AdapterSendLetBCallCBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ViewMsgitemDateBinding auroraTvMsgitemDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    }

    /**
     * This is abstract so the implementation can mark its own dirty flag and schedule a rebind.
     */
    public abstract void setImMessage(@Nullable IMMessage imMessage);
    @Nullable
    public IMMessage getImMessage() {
        return mImMessage;
    }

    public abstract void setEventImpl(@Nullable EventImpl eventImpl);
    @Nullable
    public EventImpl getEventImpl() {
        return mEventImpl;
    }

    @NonNull
    public static AdapterSendLetBCallCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is also used when no component was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to apps with no databinding.
     * The DataBindingComponent instance is used by Data Binding to get BindingAdapters.
     * If no BindingAdapters is needed, please try
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param inflater
     * @param root
     * @param attachToRoot
     * @param component
     * @return The required @{link ViewDataBinding} subclass.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static AdapterSendLetBCallCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding type created. attachToRoot follows LayoutInflater
        // rules.
        return ViewDataBinding.<AdapterSendLetBCallCBinding>inflateInternal(inflater, R.layout.adapter_send_let_b_call_c, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterSendLetBCallCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterSendLetBCallCBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and not attached, so parent layout params are not applied to the root
        // view.
        return (AdapterSendLetBCallCBinding)ViewDataBinding.<AdapterSendLetBCallCBinding>inflateInternal(inflater, R.layout.adapter_send_let_b_call_c, null, false, component);
    }

    @NonNull
    public static AdapterSendLetBCallCBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to apps with no databinding.
     * The DataBindingComponent instance is used by Data Binding to get BindingAdapters.
     * If no BindingAdapters is needed, please try
     * {@link #bind(View)}.
     *
     * @param view
     * @param component
     * @return The required @{link ViewDataBinding} subclass.
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static AdapterSendLetBCallCBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from adapter_send_let_b_call_c, or the lookup will not
        // give this type.
        return (AdapterSendLetBCallCBinding)bind(component, view, R.layout.adapter_send_let_b_call_c);
    }
}
