/*
 * Abstract binding for the adapter_unknow_attachment layout. It exposes three included
 * sub-bindings (avatar, date and display name) as final fields. It also holds the IMMessage and
 * EventImpl variables, whose setters the concrete subclass supplies. Every static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.adapter_unknow_attachment. The overloads that take no component use DataBindingUtil's
 * default component.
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

public abstract class AdapterUnknowAttachmentBinding extends ViewDataBinding {
  /**
   * The sub-bindings are supplied by the subclass constructor and never reassigned.
   */
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;

  /**
   * Bindable fields get BR ids; the getters return them, and only the subclass setters assign
   * them.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * The local field count and the three sub-bindings come from the subclass, which takes them from
   * its bindings array.
   */
  protected AdapterUnknowAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate,
      ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
  }

  /**
   * Abstract; the implementation decides which sub-bindings receive the message.
   */
  public abstract void setImMessage(@Nullable IMMessage imMessage);

  @Nullable
  public IMMessage getImMessage() {
    return mImMessage;
  }

  /**
   * Abstract; the implementation decides whether a new handler marks the binding dirty.
   */
  public abstract void setEventImpl(@Nullable EventImpl eventImpl);

  @Nullable
  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterUnknowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot are handed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUnknowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUnknowAttachmentBinding>inflateInternal(inflater, R.layout.adapter_unknow_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUnknowAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUnknowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<AdapterUnknowAttachmentBinding>inflateInternal(inflater, R.layout.adapter_unknow_attachment, null, false, component);
  }

  public static AdapterUnknowAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUnknowAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the result to this type.
    return (AdapterUnknowAttachmentBinding)bind(component, view, R.layout.adapter_unknow_attachment);
  }
}
