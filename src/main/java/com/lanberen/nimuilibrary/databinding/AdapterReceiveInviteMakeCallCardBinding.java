/*
 * Declares the typed data-binding view for the received invite-to-call card row. It exposes three
 * included child bindings and two text views as final fields. It holds nullable message and
 * event-handler variables whose setters are left to a subclass. Every inflate and bind overload
 * ends in the ViewDataBinding base with the adapter_receive_invite_make_call_card layout, and the
 * overloads that take no component fall back to DataBindingUtil's default component.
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

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterReceiveInviteMakeCallCardBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;

  @NonNull
  public final TextView tvInviteMakeCall;

  @NonNull
  public final TextView tvInviteMakeCallDesp;

  /**
   * Read through getImMessage and written only by the subclass setter; null is allowed.
   */
  @Bindable
  protected IMMessage mImMessage;

  /**
   * Nullable and read through getEventImpl; like the message, it is written only by the subclass
   * setter.
   */
  @Bindable
  protected EventImpl mEventImpl;

  /**
   * The views and child bindings are passed in from the already inflated tree; none are looked up
   * here.
   */
  protected AdapterReceiveInviteMakeCallCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate,
      ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName, TextView tvInviteMakeCall,
      TextView tvInviteMakeCallDesp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
    this.tvInviteMakeCall = tvInviteMakeCall;
    this.tvInviteMakeCallDesp = tvInviteMakeCallDesp;
  }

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
  public static AdapterReceiveInviteMakeCallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveInviteMakeCallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is true, the card
    // is added to root as well as being returned.
    return ViewDataBinding.<AdapterReceiveInviteMakeCallCardBinding>inflateInternal(inflater, R.layout.adapter_receive_invite_make_call_card, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveInviteMakeCallCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveInviteMakeCallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card is inflated detached and gets no parent-derived layout params.
    return ViewDataBinding.<AdapterReceiveInviteMakeCallCardBinding>inflateInternal(inflater, R.layout.adapter_receive_invite_make_call_card, null, false, component);
  }

  public static AdapterReceiveInviteMakeCallCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveInviteMakeCallCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an inflated adapter_receive_invite_make_call_card
    // layout.
    return (AdapterReceiveInviteMakeCallCardBinding)bind(component, view, R.layout.adapter_receive_invite_make_call_card);
  }
}
