/*
 * Declares the binding type for the sent image row layout. The avatar and date include bindings,
 * the photo SimpleDraweeView and the bubble container are final fields, and the message and event
 * handler are bindable fields that a subclass applies. All inflate overloads reach inflateInternal
 * with R.layout.adapter_send_image, and the bind overloads look the binding up for that same
 * layout. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterSendImageBinding extends ViewDataBinding {
  @NonNull public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull public final SimpleDraweeView auroraIvMsgitemPhoto;

  @NonNull public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull public final RelativeLayout bubble;

  /**
   * Written through the abstract setters so a change can also be flagged for the next binding
   * pass; the getters return the stored value as it is.
   */
  @Bindable protected IMMessage mImMessage;

  @Bindable protected EventImpl mEventImpl;

  /**
   * Stores the views the subclass has taken from the mapped layout; _localFieldCount is passed to
   * the superclass unchanged.
   */
  protected AdapterSendImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemAvatarBinding auroraIvMsgitemAvatar, SimpleDraweeView auroraIvMsgitemPhoto,
      ViewMsgitemDateBinding auroraTvMsgitemDate, RelativeLayout bubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraIvMsgitemPhoto = auroraIvMsgitemPhoto;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.bubble = bubble;
  }

  /**
   * Left abstract: a plain write to mImMessage would not schedule a binding pass.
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
  public static AdapterSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_send_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSendImageBinding>inflateInternal(inflater, R.layout.adapter_send_image, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_send_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AdapterSendImageBinding>inflateInternal(inflater, R.layout.adapter_send_image, null, false, component);
  }

  public static AdapterSendImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterSendImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an adapter_send_image layout, since the binding is looked up for
    // that layout id before the cast.
    return (AdapterSendImageBinding)bind(component, view, R.layout.adapter_send_image);
  }
}
