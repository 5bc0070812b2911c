/*
 * Abstract binding for the voice history row. It exposes the bubble container and the voice icon
 * and holds the event handler and message as bindable variables. The concrete subclass implements
 * the setters to mark dirty bits and schedule a rebind, and the getters return the stored fields.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the voice history row: avatar and name includes, time caption and the voice bubble.
 */
public abstract class AdapterHistoryAudioBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout bubble;

  /**
   * During binding, the subclass sets this view's tag to a key derived from the message, so code
   * reading the tag sees that key rather than null.
   */
  @NonNull
  public final android.widget.ImageView ivVoice;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  /**
   * Both views arrive already cast from the subclass's mapped array, at slots 2 and 3.
   */
  protected AdapterHistoryAudioBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout bubble, android.widget.ImageView ivVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.ivVoice = ivVoice;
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
