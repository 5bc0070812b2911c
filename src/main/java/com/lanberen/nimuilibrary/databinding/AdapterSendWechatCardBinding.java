/*
 * Declares the abstract binding for the adapter_send_wechat_card layout. It exposes the row's
 * included avatar and date bindings and the card's views, and keeps the bindable message and
 * handler for a subclass to set. Its static inflate and bind helpers create the concrete binding
 * for that layout or attach one to an existing view.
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

public abstract class AdapterSendWechatCardBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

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
   * Each view reference is assigned once here from the subclass's mapped slots and stays final
   * afterwards. _localFieldCount goes to the base class as the number of observed fields.
   */
  protected AdapterSendWechatCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate, LinearLayout bubble, LinearLayout llCode,
      LinearLayout llQrcode, TextView title, SimpleDraweeView wcAvatar, TextView wcCode,
      TextView wcCopy, TextView wcHint, SimpleDraweeView wcQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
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

  /**
   * Abstract: storing the value and rebinding are left to the concrete subclass. The annotation
   * allows null.
   */
  public abstract void setImMessage(@Nullable IMMessage imMessage);

  @Nullable
  public IMMessage getImMessage() {
    return mImMessage;
  }

  /**
   * Like setImMessage, left to the subclass; null is allowed.
   */
  public abstract void setEventImpl(@Nullable EventImpl eventImpl);

  @Nullable
  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterSendWechatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendWechatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_send_wechat_card and returns its binding. With
    // attachToRoot false, root only supplies layout parameters and the row is not added to it.
    return ViewDataBinding.<AdapterSendWechatCardBinding>inflateInternal(inflater, R.layout.adapter_send_wechat_card, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSendWechatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendWechatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is returned detached and gets no layout parameters from a parent.
    return ViewDataBinding.<AdapterSendWechatCardBinding>inflateInternal(inflater, R.layout.adapter_send_wechat_card, null, false, component);
  }

  public static AdapterSendWechatCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSendWechatCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from adapter_send_wechat_card and casts the
    // result to this type.
    return (AdapterSendWechatCardBinding)bind(component, view, R.layout.adapter_send_wechat_card);
  }
}
