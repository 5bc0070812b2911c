/*
 * Declares the typed holder for the adapter_receive_zm layout. Its final fields expose an
 * operation container, three text views, and the avatar, date and display-name include bindings.
 * It carries two bindable variables, the IM message and the event handler. The setters are
 * abstract, left for a subclass to implement, and the getters return the last stored value, or
 * null before any setter call. inflate and bind pass the layout id to ViewDataBinding, so a view
 * given to bind must come from adapter_receive_zm.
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

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterReceiveZmBinding extends ViewDataBinding {
  /**
   * The include bindings are held as binding objects, so their own variables are set through them
   * rather than through views.
   */
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;

  @NonNull
  public final LinearLayout layoutZmOperation;

  @NonNull
  public final TextView tvZmContent;

  @NonNull
  public final TextView tvZmResult;

  @NonNull
  public final TextView tvZmTitle;

  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed local fields, which the subclass
   * decides.
   */
  protected AdapterReceiveZmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemAvatarBinding auroraIvMsgitemAvatar, ViewMsgitemDateBinding auroraTvMsgitemDate,
      ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName, LinearLayout layoutZmOperation,
      TextView tvZmContent, TextView tvZmResult, TextView tvZmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
    this.layoutZmOperation = layoutZmOperation;
    this.tvZmContent = tvZmContent;
    this.tvZmResult = tvZmResult;
    this.tvZmTitle = tvZmTitle;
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
   * Inflates with the default component from DataBindingUtil; with attachToRoot false, root only
   * supplies layout params.
   */
  @NonNull
  public static AdapterReceiveZmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveZmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReceiveZmBinding>inflateInternal(inflater, R.layout.adapter_receive_zm, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveZmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveZmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the returned root view is detached.
    return ViewDataBinding.<AdapterReceiveZmBinding>inflateInternal(inflater, R.layout.adapter_receive_zm, null, false, component);
  }

  public static AdapterReceiveZmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveZmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets DataBindingUtil choose the binding class; the cast relies on the view
    // having been inflated from adapter_receive_zm.
    return (AdapterReceiveZmBinding)bind(component, view, R.layout.adapter_receive_zm);
  }
}
