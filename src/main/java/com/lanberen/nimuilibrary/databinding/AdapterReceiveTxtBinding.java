/*
 * Holds the three included bindings (avatar, date and display name) and the message and
 * event-handler variables of the adapter_receive_txt layout, plus static inflate and bind helpers.
 * This layout declares no views of its own beyond the included ones. Subclasses implement the two
 * setters, and the getters return whatever was last stored.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterReceiveTxtBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;

  /**
   * Null until a setter stores a message.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * The included bindings arrive already built; _localFieldCount is how many observed fields the
   * subclass tracks.
   */
  protected AdapterReceiveTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate,
      ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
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
  public static AdapterReceiveTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterReceiveTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReceiveTxtBinding>inflateInternal(inflater, R.layout.adapter_receive_txt, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root view to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterReceiveTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterReceiveTxtBinding>inflateInternal(inflater, R.layout.adapter_receive_txt, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_receive_txt; the cast assumes the view came from
   * that layout.
   */
  public static AdapterReceiveTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveTxtBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterReceiveTxtBinding)bind(component, view, R.layout.adapter_receive_txt);
  }
}
