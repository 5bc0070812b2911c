/*
 * Base binding type for the adapter_send_tel layout. It exposes the included date-row binding and
 * holds the bindable message and event-handler values, which subclasses store through the abstract
 * setters. Its static inflate and bind factories all resolve to the adapter_send_tel layout id,
 * and the overloads without a component pass DataBindingUtil's default component.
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

public abstract class AdapterSendTelBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  protected AdapterSendTelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemDateBinding auroraTvMsgitemDate) {
    // _localFieldCount is the number of observed child fields that the subclass tracks. The
    // implementation passes 1, for the date binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
  }

  /**
   * Implementations store the message, mark it dirty and schedule a rebind. The getter below only
   * returns the stored field.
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
  public static AdapterSendTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default component and defers to the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding. attachToRoot decides whether
    // the new view is added to root or only uses it for layout parameters.
    return ViewDataBinding.<AdapterSendTelBinding>inflateInternal(inflater, R.layout.adapter_send_tel, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSendTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view, so the caller must add it to a
    // parent before it is shown.
    return ViewDataBinding.<AdapterSendTelBinding>inflateInternal(inflater, R.layout.adapter_send_tel, null, false, component);
  }

  public static AdapterSendTelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSendTelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (AdapterSendTelBinding)bind(component, view, R.layout.adapter_send_tel);
  }
}
