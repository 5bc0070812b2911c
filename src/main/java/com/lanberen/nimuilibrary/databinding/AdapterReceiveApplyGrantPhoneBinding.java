/*
 * Declares the typed view references and the bindable eventImpl and imMessage variables for the
 * adapter_receive_apply_grant_phone layout, plus static factories that inflate that layout or
 * attach to an existing view. Subclasses supply the setters, and the setters decide whether a
 * change marks anything dirty and requests a rebind. The getters return the protected fields
 * unchanged. The inflate and bind overloads that take no component fetch DataBindingUtil's default
 * component and hand it to the overloads that take one.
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

public abstract class AdapterReceiveApplyGrantPhoneBinding extends ViewDataBinding {

    /**
     * Bindings for the included avatar and date layouts. They arrive already built, and their
     * views sit inside this layout's tree.
     */
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;
    @NonNull
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate;
    /**
     * Views the subclass passes in from the mapped tree. tvGrant is the one the implementation
     * gives a click listener.
     */
    @NonNull
    public final android.widget.RelativeLayout bubble;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.ImageView pic;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvGrant;
    /**
     * Both variables stay null until a setter runs. The getters below return them as they are,
     * without any rebinding.
     */
    @Bindable
    protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;
    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

    protected AdapterReceiveApplyGrantPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate
        , android.widget.RelativeLayout bubble
        , android.view.View divider
        , android.widget.LinearLayout ll
        , android.widget.ImageView pic
        , android.widget.TextView title
        , android.widget.TextView tvContent
        , android.widget.TextView tvGrant
        ) {
        // The local field count tells the base class how many observable fields the subclass
        // tracks. The implementation passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
        this.auroraTvMsgitemDate = auroraTvMsgitemDate;
        this.bubble = bubble;
        this.divider = divider;
        this.ll = ll;
        this.pic = pic;
        this.title = title;
        this.tvContent = tvContent;
        this.tvGrant = tvGrant;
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

    /**
     * Passing a parent lets the inflated layout take its layout params from it. attachToRoot
     * decides whether the layout is also added to that parent.
     */
    @NonNull
    public static AdapterReceiveApplyGrantPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterReceiveApplyGrantPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterReceiveApplyGrantPhoneBinding>inflateInternal(inflater, R.layout.adapter_receive_apply_grant_phone, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterReceiveApplyGrantPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterReceiveApplyGrantPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<AdapterReceiveApplyGrantPhoneBinding>inflateInternal(inflater, R.layout.adapter_receive_apply_grant_phone, null, false, component);
    }
    public static AdapterReceiveApplyGrantPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterReceiveApplyGrantPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps a view that is already inflated to its binding. The cast assumes the view came from
        // adapter_receive_apply_grant_phone.
        return (AdapterReceiveApplyGrantPhoneBinding)bind(component, view, R.layout.adapter_receive_apply_grant_phone);
    }
}
