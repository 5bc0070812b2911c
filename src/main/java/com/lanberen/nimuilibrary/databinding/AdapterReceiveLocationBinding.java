/*
 * Declares the binding type for the adapter_receive_location layout. It exposes the three included
 * sub-bindings as fields and holds the IMMessage and EventImpl variables, whose setters a subclass
 * implements along with the rebinding. The static inflate and bind methods create or attach an
 * instance for that layout, and the overloads without a component supply DataBindingUtil's default
 * one.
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

public abstract class AdapterReceiveLocationBinding extends ViewDataBinding {
  /**
   * Each included binding is assigned once in the constructor, and the subclass registers it as a
   * contained binding.
   */
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;

  /**
   * Only the subclass setter writes this field; getImMessage returns the last value set, which is
   * null until a setter runs.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the three included
   * bindings arrive already created.
   */
  protected AdapterReceiveLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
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
  public static AdapterReceiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Funnels into the four-argument form with the default component, so every inflation path uses
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_receive_location, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<AdapterReceiveLocationBinding>inflateInternal(inflater, R.layout.adapter_receive_location, null, false, component);
  }

  public static AdapterReceiveLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id on an existing view, and the result is cast to
    // this type.
    return (AdapterReceiveLocationBinding)bind(component, view, R.layout.adapter_receive_location);
  }
}
