/*
 * Declares the binding for a received guide-contact-card row. It holds the row's views and three
 * included layouts as final fields, and keeps the bindable EventImpl and IMMessage that a subclass
 * fills through the abstract setters. Its static inflate and bind factories all resolve to the
 * adapter_receive_guide_contact_card layout.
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

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterReceiveGuideContactCardBinding extends ViewDataBinding {

    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate;
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;
    public final android.widget.TextView tvCallMe;
    public final android.widget.TextView tvGuideContactDesp;
    public final android.widget.TextView tvMakeCall;
    /**
     * Protected so that subclass setters can write them. The getters return null until a value has
     * been set.
     */
    @Bindable
    protected EventImpl mEventImpl;
    @Bindable
    protected IMMessage mImMessage;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
     * arguments arrive already resolved from the inflated layout.
     */
    protected AdapterReceiveGuideContactCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar, com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate, com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName, android.widget.TextView tvCallMe, android.widget.TextView tvGuideContactDesp, android.widget.TextView tvMakeCall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
        this.auroraTvMsgitemDate = auroraTvMsgitemDate;
        this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
        this.tvCallMe = tvCallMe;
        this.tvGuideContactDesp = tvGuideContactDesp;
        this.tvMakeCall = tvMakeCall;
    }
    /**
     * The implementation stores the handler, marks it dirty and schedules a rebind.
     */
    public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl);
    @Nullable
    public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
        return mImMessage;
    }
    @Nullable
    public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
        return mEventImpl;
    }
    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage);
    /**
     * Uses the default component. With attachToRoot true the row is added to root; otherwise root
     * only supplies the layout parameters.
     */
    @NonNull
    public static AdapterReceiveGuideContactCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterReceiveGuideContactCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterReceiveGuideContactCardBinding)inflateInternal(inflater, R.layout.adapter_receive_guide_contact_card, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the returned row is not attached to anything.
     */
    @NonNull
    public static AdapterReceiveGuideContactCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterReceiveGuideContactCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AdapterReceiveGuideContactCardBinding)inflateInternal(inflater, R.layout.adapter_receive_guide_contact_card, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static AdapterReceiveGuideContactCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterReceiveGuideContactCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterReceiveGuideContactCardBinding)bind(component, view, R.layout.adapter_receive_guide_contact_card);
    }
}
