/*
 * Declares the views and variables of the adapter_receive_tel layout, along with the static ways
 * to obtain one. The inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * while bind wraps a view that already came from that layout. The concrete subclass hands the
 * three included bindings and three TextViews to the constructor and implements the two setters
 * that write mImMessage and mEventImpl; the getters just return those fields.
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

public abstract class AdapterReceiveTelBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;

  @NonNull
  public final TextView tvTelCommit;

  @NonNull
  public final TextView tvTelDesp;

  @NonNull
  public final TextView tvTelRefuse;

  /**
   * The last message set, null until setImMessage is called; the subclass reads it both when
   * binding and when a click happens.
   */
  @Bindable
  protected IMMessage mImMessage;

  /**
   * Handler for the row's two buttons; while it is null the subclass drops clicks.
   */
  @Bindable
  protected EventImpl mEventImpl;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 3,
   * one per included binding.
   */
  protected AdapterReceiveTelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate,
      ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName, TextView tvTelCommit,
      TextView tvTelDesp, TextView tvTelRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
    this.tvTelCommit = tvTelCommit;
    this.tvTelDesp = tvTelDesp;
    this.tvTelRefuse = tvTelRefuse;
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
  public static AdapterReceiveTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterReceiveTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReceiveTelBinding>inflateInternal(inflater, R.layout.adapter_receive_tel, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterReceiveTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterReceiveTelBinding>inflateInternal(inflater, R.layout.adapter_receive_tel, null, false, component);
  }

  public static AdapterReceiveTelBinding bind(@NonNull View view) {
    // The view must be the root of an inflated adapter_receive_tel layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveTelBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterReceiveTelBinding)bind(component, view, R.layout.adapter_receive_tel);
  }
}
