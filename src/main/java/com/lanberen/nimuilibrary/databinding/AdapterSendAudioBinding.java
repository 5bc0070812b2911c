/*
 * Declares the typed binding for the adapter_send_audio layout. It exposes the included avatar and
 * date bindings, the bubble container and the voice icon, plus two bindable variables that a
 * subclass stores and applies. The static inflate and bind methods create or attach a binding for
 * that layout and cast the result to this type. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterSendAudioBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Only subclass setters write these fields, and they also schedule the rebind that updates
   * views; the getters return the stored references without touching views.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * The view and child arguments come from slots the subclass picks out of its mapped bindings
   * array. The superclass records the local field count used for child change tracking.
   */
  protected AdapterSendAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate, RelativeLayout bubble, ImageView ivVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.bubble = bubble;
    this.ivVoice = ivVoice;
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

  @NonNull
  public static AdapterSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSendAudioBinding>inflateInternal(inflater, R.layout.adapter_send_audio, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSendAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root has no parent-derived layout parameters and is not
    // attached.
    return ViewDataBinding.<AdapterSendAudioBinding>inflateInternal(inflater, R.layout.adapter_send_audio, null, false, component);
  }

  public static AdapterSendAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSendAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_send_audio layout, and the result is cast to this
    // type.
    return (AdapterSendAudioBinding)bind(component, view, R.layout.adapter_send_audio);
  }
}
