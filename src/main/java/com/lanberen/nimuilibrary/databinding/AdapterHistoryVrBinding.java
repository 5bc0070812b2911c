/*
 * Declares the binding for a VR history row, exposing no views, only the event handler and message
 * that a subclass stores through the abstract setters and returns through the getters.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the VR history row: avatar and name includes, time caption and the VR label.
 */
public abstract class AdapterHistoryVrBinding extends ViewDataBinding {
  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  /**
   * No view is passed up, so the subclass holds each view in its own private field.
   */
  protected AdapterHistoryVrBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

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
