/*
 * Declares the view references and the bindable eventImpl and imMessage variables for the
 * adapter_receive_audio layout, with static inflate and bind factories for it. The layout nests
 * three item bindings (avatar, date and display name) alongside the bubble, the voice icon and the
 * read-status icon. A concrete subclass passes them in already mapped and implements the two
 * setters. Overloads without a component use DataBindingUtil's default component and forward to
 * the versions that take one, which inflate or bind against R.layout.adapter_receive_audio.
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

public abstract class AdapterReceiveAudioBinding extends ViewDataBinding {

    /**
     * Nested bindings for the included layouts. Each keeps its own variables and its own
     * pending-binding state.
     */
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;
    /**
     * Views of the audio layout that are held directly and carry no binding logic in this class.
     */
    @NonNull
    public final android.widget.ImageView auroraIvMsgitemReadStatus;
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate;
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;
    @NonNull
    public final android.widget.RelativeLayout bubble;
    @NonNull
    public final android.widget.ImageView ivVoice;
    /**
     * Null until a setter runs. The getters return the stored value without triggering a rebind.
     */
    @Bindable
    protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;
    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

    protected AdapterReceiveAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar
        , android.widget.ImageView auroraIvMsgitemReadStatus
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName
        , android.widget.RelativeLayout bubble
        , android.widget.ImageView ivVoice
        ) {
        // The local field count comes from the subclass and must match the number of observable
        // fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
        this.auroraIvMsgitemReadStatus = auroraIvMsgitemReadStatus;
        this.auroraTvMsgitemDate = auroraTvMsgitemDate;
        this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
        this.bubble = bubble;
        this.ivVoice = ivVoice;
    }
    public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);
    @Nullable
    public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
        return mImMessage;
    }
    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage imMessage);
    @Nullable
    public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
        return mEventImpl;
    }

    @NonNull
    public static AdapterReceiveAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterReceiveAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterReceiveAudioBinding>inflateInternal(inflater, R.layout.adapter_receive_audio, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterReceiveAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterReceiveAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root view is not yet in any container.
        return ViewDataBinding.<AdapterReceiveAudioBinding>inflateInternal(inflater, R.layout.adapter_receive_audio, null, false, component);
    }
    public static AdapterReceiveAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterReceiveAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from adapter_receive_audio.
        return (AdapterReceiveAudioBinding)bind(component, view, R.layout.adapter_receive_audio);
    }
}
