/*
 * Declares the binding type for the sent house-card row layout. It exposes the avatar and date
 * include bindings and the bubble container as final fields, and holds the bindable message and
 * event handler that a subclass applies to the views. Every inflate overload ends in
 * inflateInternal with R.layout.adapter_send_housecard. Both bind overloads look the binding up
 * for that same layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterSendHousecardBinding extends ViewDataBinding {
  @NonNull public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull public final RelativeLayout bubble;

  /**
   * Written through the abstract setters so that a change can also be flagged for a binding pass;
   * the getters return the stored value directly.
   */
  @Bindable protected IMMessage mImMessage;

  @Bindable protected EventImpl mEventImpl;

  /**
   * Stores the views the subclass takes from its slot array; _localFieldCount goes to the
   * superclass unchanged.
   */
  protected AdapterSendHousecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemAvatarBinding auroraIvMsgitemAvatar, ViewMsgitemDateBinding auroraTvMsgitemDate,
      RelativeLayout bubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.bubble = bubble;
  }

  /**
   * Left abstract: assigning mImMessage directly would not schedule a binding pass.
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
  public static AdapterSendHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is false, root only supplies layout parameters;
    // when it is true, the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_send_housecard, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterSendHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSendHousecardBinding>inflateInternal(inflater, R.layout.adapter_send_housecard, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSendHousecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_send_housecard, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterSendHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AdapterSendHousecardBinding>inflateInternal(inflater, R.layout.adapter_send_housecard, null, false, component);
  }

  public static AdapterSendHousecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterSendHousecardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an adapter_send_housecard layout, since the binding is looked up by
    // that layout id and cast to this type.
    return (AdapterSendHousecardBinding)bind(component, view, R.layout.adapter_send_housecard);
  }
}
