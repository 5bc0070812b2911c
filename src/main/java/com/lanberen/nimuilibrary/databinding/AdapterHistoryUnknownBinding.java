/*
 * Declares the binding for a custom-message history row: one exposed text view, plus the event
 * handler and message that a subclass stores through the abstract setters and exposes through the
 * getters.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the history row of a custom message shown as text; the adapter writes the text.
 */
public abstract class AdapterHistoryUnknownBinding extends ViewDataBinding {
  /**
   * A subclass passes it in from its mapped slot 2; that subclass clears its tag but binds no
   * value to it.
   */
  @NonNull
  public final android.widget.TextView tvUnknownmessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass shown passes 0.
   */
  protected AdapterHistoryUnknownBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvUnknownmessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUnknownmessage = tvUnknownmessage;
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
