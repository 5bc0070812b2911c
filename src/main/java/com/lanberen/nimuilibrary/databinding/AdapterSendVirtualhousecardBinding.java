/*
 * Declares the binding for the adapter_send_virtualhousecard row. The avatar and date
 * sub-bindings, the bubble and the tvSendVirtualhousecard text view are held as final fields, and
 * the message and event handler are bindable fields read through getters. Every static inflate and
 * bind method ends in inflateInternal or bind with that one layout id. The implementing class
 * passes in the four views and implements the two setters.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterSendVirtualhousecardBinding extends ViewDataBinding {

    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate;
    @NonNull
    public final RelativeLayout bubble;
    @NonNull
    public final TextView tvSendVirtualhousecard;
    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;
    @Bindable
    protected EventImpl mEventImpl;

    /**
     * The views arrive already resolved and cast by the implementing class; _localFieldCount tells
     * the base class how many observed fields that class tracks.
     */
    protected AdapterSendVirtualhousecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
        com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate,
        RelativeLayout bubble, TextView tvSendVirtualhousecard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
        this.auroraTvMsgitemDate = auroraTvMsgitemDate;
        this.bubble = bubble;
        this.tvSendVirtualhousecard = tvSendVirtualhousecard;
    }
    /**
     * Abstract so the implementing class can mark the binding dirty and request a rebind; the
     * getter only returns the stored field, which stays null until set.
     */
    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage imMessage);
    @Nullable
    public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
        return mImMessage;
    }
    /**
     * Same contract as setImMessage, for the event handler.
     */
    public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);
    @Nullable
    public EventImpl getEventImpl() {
        return mEventImpl;
    }

    @NonNull
    public static AdapterSendVirtualhousecardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSendVirtualhousecardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates adapter_send_virtualhousecard and returns its binding typed as this class.
        return ViewDataBinding.<AdapterSendVirtualhousecardBinding>inflateInternal(inflater, R.layout.adapter_send_virtualhousecard, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterSendVirtualhousecardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSendVirtualhousecardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so no parent layout params are applied to the
        // row root.
        return ViewDataBinding.<AdapterSendVirtualhousecardBinding>inflateInternal(inflater, R.layout.adapter_send_virtualhousecard, null, false, component);
    }
    public static AdapterSendVirtualhousecardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterSendVirtualhousecardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from adapter_send_virtualhousecard, the layout id passed
        // to bind.
        return (AdapterSendVirtualhousecardBinding)bind(component, view, R.layout.adapter_send_virtualhousecard);
    }
}
