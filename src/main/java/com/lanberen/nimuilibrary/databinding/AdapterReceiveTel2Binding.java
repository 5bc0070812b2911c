/*
 * Typed handle for the adapter_receive_tel2 layout. It exposes the included avatar, date and
 * display-name bindings and two TextViews, and holds the bindable message and event handler whose
 * setters a subclass implements. The static inflate and bind methods create or attach an instance
 * for that layout, passing the default binding component when none is given.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.R;

public abstract class AdapterReceiveTel2Binding extends ViewDataBinding {
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate;
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;
    @NonNull
    public final TextView tvTel2Commit;
    @NonNull
    public final TextView tvTel2Desp;
    /**
     * Protected so that subclass setters can assign it; the getter returns whatever was last
     * stored, which is null until set.
     */
    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;
    @Bindable
    protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

    /**
     * The subclass passes the views and included bindings already typed; the base class receives
     * only the component, the root and the observed-field count.
     */
    protected AdapterReceiveTel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
        com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate,
        com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName,
        TextView tvTel2Commit,
        TextView tvTel2Desp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
        this.auroraTvMsgitemDate = auroraTvMsgitemDate;
        this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
        this.tvTel2Commit = tvTel2Commit;
        this.tvTel2Desp = tvTel2Desp;
    }
    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage);
    @Nullable
    public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
        return mImMessage;
    }
    public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl);
    @Nullable
    public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
        return mEventImpl;
    }

    @NonNull
    public static AdapterReceiveTel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterReceiveTel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates adapter_receive_tel2 and returns its binding; with attachToRoot
        // true, the view is added to root.
        return ViewDataBinding.<AdapterReceiveTel2Binding>inflateInternal(inflater, R.layout.adapter_receive_tel2, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterReceiveTel2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterReceiveTel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the row is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<AdapterReceiveTel2Binding>inflateInternal(inflater, R.layout.adapter_receive_tel2, null, false, component);
    }
    @NonNull
    public static AdapterReceiveTel2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterReceiveTel2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an adapter_receive_tel2 layout for this cast to hold.
        return (AdapterReceiveTel2Binding)bind(component, view, R.layout.adapter_receive_tel2);
    }
}
