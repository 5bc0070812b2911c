/*
 * Declares the public shape of the sent text-message row binding. The avatar and date sub-bindings
 * and the bubble view are final fields, and the message and event handler are bindable fields read
 * through getters. Every static factory ends in inflateInternal or bind with the adapter_send_txt
 * layout id. The implementing class supplies the views in its constructor and implements the two
 * setters.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterSendTxtBinding extends ViewDataBinding {

    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate;
    @NonNull
    public final RelativeLayout bubble;
    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;
    @Bindable
    protected EventImpl mEventImpl;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the
     * three views arrive already cast by the caller.
     */
    protected AdapterSendTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
        com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate,
        RelativeLayout bubble) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
        this.auroraTvMsgitemDate = auroraTvMsgitemDate;
        this.bubble = bubble;
    }
    /**
     * Abstract so the implementing class can flag the change for the next binding pass; the getter
     * below only returns the stored field, which stays null until a setter runs.
     */
    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage imMessage);
    @Nullable
    public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
        return mImMessage;
    }
    public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);
    @Nullable
    public EventImpl getEventImpl() {
        return mEventImpl;
    }

    @NonNull
    public static AdapterSendTxtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSendTxtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates adapter_send_txt and returns its binding typed as this class.
        return ViewDataBinding.<AdapterSendTxtBinding>inflateInternal(inflater, R.layout.adapter_send_txt, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterSendTxtBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSendTxtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so no parent layout params are applied to the
        // row root.
        return ViewDataBinding.<AdapterSendTxtBinding>inflateInternal(inflater, R.layout.adapter_send_txt, null, false, component);
    }
    public static AdapterSendTxtBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterSendTxtBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from adapter_send_txt, since that layout id is
        // what bind is asked to match.
        return (AdapterSendTxtBinding)bind(component, view, R.layout.adapter_send_txt);
    }
}
