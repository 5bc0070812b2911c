package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

/**
 * Base for the invite-call card row. It exposes the views and includes that have ids, and leaves
 * setters and binding to the subclass.
 */
public abstract class AdapterSendInviteMakeCallCardBinding extends ViewDataBinding {

    /**
     * These are read by the subclass during binding and inside click callbacks. They are only
     * written through the abstract setters, which also mark dirty state.
     */
    @Bindable
    protected IMMessage mImMessage;
    @Bindable
    protected EventImpl mEventImpl;

    public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;
    public final ViewMsgitemDateBinding auroraTvMsgitemDate;
    public final LinearLayout bubble;
    public final TextView tips;
    public final TextView tvInviteMakeCall;
    public final TextView tvInviteMakeCallDesp;
    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The view arguments
     * must come from this layout.
     */
    protected AdapterSendInviteMakeCallCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ViewMsgitemAvatarBinding auroraIvMsgitemAvatar, ViewMsgitemDateBinding auroraTvMsgitemDate, LinearLayout bubble, TextView tips, TextView tvInviteMakeCall,
                                                   TextView tvInviteMakeCallDesp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
        this.auroraTvMsgitemDate = auroraTvMsgitemDate;
        this.bubble = bubble;
        this.tips = tips;
        this.tvInviteMakeCall = tvInviteMakeCall;
        this.tvInviteMakeCallDesp = tvInviteMakeCallDesp;
    }

    /**
     * This is abstract so each implementation can set its own dirty flag and request a rebind.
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
    public static AdapterSendInviteMakeCallCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static AdapterSendInviteMakeCallCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here selects which binding class is created. attachToRoot follows
        // LayoutInflater rules.
        return ViewDataBinding.<AdapterSendInviteMakeCallCardBinding>inflateInternal(inflater, R.layout.adapter_send_invite_make_call_card, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterSendInviteMakeCallCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterSendInviteMakeCallCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and not attached, so layout params from a parent are not applied to the
        // row's root view.
        return (AdapterSendInviteMakeCallCardBinding)ViewDataBinding.<AdapterSendInviteMakeCallCardBinding>inflateInternal(inflater, R.layout.adapter_send_invite_make_call_card, null, false, component);
    }

    @NonNull
    public static AdapterSendInviteMakeCallCardBinding bind(@NonNull View view) {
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
    public static AdapterSendInviteMakeCallCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from adapter_send_invite_make_call_card, or the
        // binding lookup will not give this type.
        return (AdapterSendInviteMakeCallCardBinding)bind(component, view, R.layout.adapter_send_invite_make_call_card);
    }
}
