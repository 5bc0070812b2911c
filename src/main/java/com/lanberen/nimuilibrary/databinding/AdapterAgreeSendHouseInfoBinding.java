/*
 * Typed entry point for the adapter_agree_send_house_info layout. It exposes that layout's date
 * include and three text views, and holds an IMMessage and an EventImpl as bindable variables. The
 * setters are abstract, so storing a value and scheduling a rebind is left to the concrete
 * subclass. The inflate and bind overloads hand off to ViewDataBinding with this layout id and
 * fill in the default component when none is given.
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

/**
 * Fields are public final, so an adapter can reach the views directly without findViewById.
 */
public abstract class AdapterAgreeSendHouseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  /**
   * Its clicks are routed to EventImpl.bCheckHouseInfo by the concrete binding.
   */
  @NonNull
  public final TextView tvCheckHouseInfo;

  /**
   * Its clicks are routed to EventImpl.agreeSendHouseInfo by the concrete binding.
   */
  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so that the subclass setter can write it; the getter just returns it, and the value
   * may be null.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * Receives views that mapBindings has already found and cast, so it only stores them.
   */
  protected AdapterAgreeSendHouseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemDateBinding auroraTvMsgitemDate,
      TextView tvCheckHouseInfo, TextView tvSend, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.tvCheckHouseInfo = tvCheckHouseInfo;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  /**
   * A subclass must store the value, mark it dirty and request a rebind; nothing shows until the
   * next bindings pass.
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
  public static AdapterAgreeSendHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAgreeSendHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of binding class both hang on the layout id, so the cast to this
    // type holds only for that layout.
    return ViewDataBinding.<AdapterAgreeSendHouseInfoBinding>inflateInternal(inflater, R.layout.adapter_agree_send_house_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAgreeSendHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAgreeSendHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<AdapterAgreeSendHouseInfoBinding>inflateInternal(inflater, R.layout.adapter_agree_send_house_info, null, false, component);
  }

  public static AdapterAgreeSendHouseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAgreeSendHouseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an adapter_agree_send_house_info tree, or the cast throws.
    return (AdapterAgreeSendHouseInfoBinding)bind(component, view, R.layout.adapter_agree_send_house_info);
  }
}
