/*
 * Declares the typed binding for the adapter_send_house_info_card layout. It exposes the included
 * avatar and date bindings, the bubble container, an image view and two text views, plus the
 * IMMessage and EventImpl variables a subclass stores and applies. Static inflate and bind methods
 * create or attach a binding for that layout and cast it to this type. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated overloads that take it explicitly.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public abstract class AdapterSendHouseInfoCardBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final SimpleDraweeView pic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  /**
   * Only subclass setters write these fields, and those setters also schedule the rebind that
   * updates the views.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * Arguments arrive in the order the subclass picks them from its mapped bindings array. The
   * superclass records the local field count used for child change tracking.
   */
  protected AdapterSendHouseInfoCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate, RelativeLayout bubble,
      SimpleDraweeView pic, TextView title, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.bubble = bubble;
    this.pic = pic;
    this.title = title;
    this.tvContent = tvContent;
  }

  /**
   * Implemented by the subclass, which stores the message and marks the message-driven views for
   * refresh; the getter below only returns the stored reference.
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
  public static AdapterSendHouseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendHouseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the card is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<AdapterSendHouseInfoCardBinding>inflateInternal(inflater, R.layout.adapter_send_house_info_card, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSendHouseInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendHouseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent-derived layout parameters and is not
    // attached.
    return ViewDataBinding.<AdapterSendHouseInfoCardBinding>inflateInternal(inflater, R.layout.adapter_send_house_info_card, null, false, component);
  }

  public static AdapterSendHouseInfoCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSendHouseInfoCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an adapter_send_house_info_card layout, and the result is cast
    // to this type.
    return (AdapterSendHouseInfoCardBinding)bind(component, view, R.layout.adapter_send_house_info_card);
  }
}
