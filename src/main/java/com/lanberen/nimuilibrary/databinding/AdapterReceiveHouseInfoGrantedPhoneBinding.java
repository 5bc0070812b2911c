/*
 * Abstract data-binding class for the adapter_receive_house_info_granted_phone layout. It stores
 * final references to three included sub-bindings (avatar, date, display name), a make-call
 * container, and two text views. It also declares the same two bindable variables as the card row:
 * the IMMessage displayed and the EventImpl handling events. Static inflate and bind factories
 * either inflate the layout or wrap an existing root view. The setters are abstract, so a concrete
 * subclass decides how a new value marks the binding dirty and reaches the views.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterReceiveHouseInfoGrantedPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;

  @NonNull
  public final LinearLayout llMakeCall;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSend;

  /**
   * Holds whatever the subclass setter last stored; the getter returns null before any call.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * The local field count goes unchanged to ViewDataBinding, which uses it to size the table of
   * observed fields. The view references are assigned once and never replaced.
   */
  protected AdapterReceiveHouseInfoGrantedPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate,
      ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName, LinearLayout llMakeCall,
      TextView title, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
    this.llMakeCall = llMakeCall;
    this.title = title;
    this.tvSend = tvSend;
  }

  /**
   * Setting a value does not touch the views at once; the view update waits until the next binding
   * pass.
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

  /**
   * Delegates with the default binding component, so it matches calling the four-argument form
   * with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static AdapterReceiveHouseInfoGrantedPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_receive_house_info_granted_phone, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterReceiveHouseInfoGrantedPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row.
    return ViewDataBinding.<AdapterReceiveHouseInfoGrantedPhoneBinding>inflateInternal(inflater, R.layout.adapter_receive_house_info_granted_phone, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveHouseInfoGrantedPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_receive_house_info_granted_phone, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterReceiveHouseInfoGrantedPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<AdapterReceiveHouseInfoGrantedPhoneBinding>inflateInternal(inflater, R.layout.adapter_receive_house_info_granted_phone, null, false, component);
  }

  public static AdapterReceiveHouseInfoGrantedPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterReceiveHouseInfoGrantedPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated adapter_receive_house_info_granted_phone layout,
    // because that layout id is what ViewDataBinding.bind checks against.
    return (AdapterReceiveHouseInfoGrantedPhoneBinding)bind(component, view, R.layout.adapter_receive_house_info_granted_phone);
  }
}
