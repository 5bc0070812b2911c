/*
 * Declares the typed holder for the adapter_receive_wechat_card layout. Its final fields expose
 * the layout's views and three included sub-layout bindings, and it holds two bindable variables:
 * the IM message and the event handler. Callers get an instance through inflate or bind, both of
 * which pass the layout id to ViewDataBinding. A subclass such as
 * AdapterReceiveWechatCardBindingImpl implements the setters. The getters only read the stored
 * fields, so they return null until the matching setter has run.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterReceiveWechatCardBinding extends ViewDataBinding {
  /**
   * The avatar, date and display-name includes are held as binding objects rather than views, so
   * their own variables are set through them.
   */
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final TextView title;

  @NonNull
  public final SimpleDraweeView wcAvatar;

  @NonNull
  public final TextView wcCode;

  @NonNull
  public final TextView wcCopy;

  @NonNull
  public final TextView wcHint;

  @NonNull
  public final SimpleDraweeView wcQrcode;

  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the Impl passes 3, one for
   * each included binding.
   */
  protected AdapterReceiveWechatCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemAvatarBinding auroraIvMsgitemAvatar, ViewMsgitemDateBinding auroraTvMsgitemDate,
      ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName, LinearLayout bubble,
      LinearLayout llCode, LinearLayout llQrcode, TextView title, SimpleDraweeView wcAvatar,
      TextView wcCode, TextView wcCopy, TextView wcHint, SimpleDraweeView wcQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
    this.bubble = bubble;
    this.llCode = llCode;
    this.llQrcode = llQrcode;
    this.title = title;
    this.wcAvatar = wcAvatar;
    this.wcCode = wcCode;
    this.wcCopy = wcCopy;
    this.wcHint = wcHint;
    this.wcQrcode = wcQrcode;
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

  /**
   * Uses the default component set through DataBindingUtil; with attachToRoot false, root only
   * supplies layout params.
   */
  @NonNull
  public static AdapterReceiveWechatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveWechatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_receive_wechat_card and returns the binding cast
    // to this type.
    return ViewDataBinding.<AdapterReceiveWechatCardBinding>inflateInternal(inflater, R.layout.adapter_receive_wechat_card, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveWechatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveWechatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached, with no
    // layout params from a parent.
    return ViewDataBinding.<AdapterReceiveWechatCardBinding>inflateInternal(inflater, R.layout.adapter_receive_wechat_card, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated instead of inflating a new one.
   */
  public static AdapterReceiveWechatCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveWechatCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets DataBindingUtil pick the binding class; the cast holds only if the view
    // was inflated from adapter_receive_wechat_card.
    return (AdapterReceiveWechatCardBinding)bind(component, view, R.layout.adapter_receive_wechat_card);
  }
}
