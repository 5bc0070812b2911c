/*
 * Abstract binding for the phone-authorisation card row. It exposes the button TextView and holds
 * two bindable variables, the event handler and the message. The setters are abstract so the
 * concrete subclass can mark dirty bits and schedule a rebind, while the getters just return the
 * stored fields.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the received "get phone authorisation" card: date, avatar and name includes, the card title and its button.
 */
public abstract class AdapterGetUserPhoneAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvGetPhoneAuth;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  protected AdapterGetUserPhoneAuthBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvGetPhoneAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGetPhoneAuth = tvGetPhoneAuth;
  }

  /**
   * Implementations store the handler and schedule a rebind; while the handler is null, a click on
   * the button does nothing.
   */
  public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);

  @Nullable
  public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
    return mEventImpl;
  }

  public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage imMessage);

  @Nullable
  public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
    return mImMessage;
  }
}
