/*
 * Declares the typed handle for the adapter_receive_sticker layout. It exposes the included
 * avatar, date and display-name bindings and the sticker image view, and holds the message and
 * event handler as bindable fields. A subclass supplies the abstract setters. The static inflate
 * and bind methods produce an instance for this layout, using the default binding component when
 * none is given.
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

public abstract class AdapterReceiveStickerBinding extends ViewDataBinding {
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView auroraIvMsgitemSticker;
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate;
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;
    /**
     * Protected so subclass setters can assign it and announce the change with
     * notifyPropertyChanged; the getter returns null until a value is set.
     */
    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;
    @Bindable
    protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks by index
     * in onFieldChange.
     */
    protected AdapterReceiveStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
        com.facebook.drawee.view.SimpleDraweeView auroraIvMsgitemSticker,
        com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate,
        com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
        this.auroraIvMsgitemSticker = auroraIvMsgitemSticker;
        this.auroraTvMsgitemDate = auroraTvMsgitemDate;
        this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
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
    public static AdapterReceiveStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterReceiveStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding tied to it; when
        // attachToRoot is true, the view is added to root.
        return ViewDataBinding.<AdapterReceiveStickerBinding>inflateInternal(inflater, R.layout.adapter_receive_sticker, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterReceiveStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterReceiveStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the row is inflated detached and gets no layout parameters from
        // a parent.
        return ViewDataBinding.<AdapterReceiveStickerBinding>inflateInternal(inflater, R.layout.adapter_receive_sticker, null, false, component);
    }
    @NonNull
    public static AdapterReceiveStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterReceiveStickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an adapter_receive_sticker layout for this cast to hold.
        return (AdapterReceiveStickerBinding)bind(component, view, R.layout.adapter_receive_sticker);
    }
}
