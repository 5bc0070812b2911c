/*
 * Base binding type for the adapter_send_tf_circle_post_card layout. It exposes the nested avatar
 * and date bindings, the bubble container and the post title and content text views, and it holds
 * the bindable message and event-handler values that subclasses set through the abstract setters.
 * Its static inflate and bind factories all resolve to the adapter_send_tf_circle_post_card layout
 * id, and the overloads without a component use DataBindingUtil's default component.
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

public abstract class AdapterSendTfCirclePostCardBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final TextView postTitle;

  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * The subclass supplies each view reference from its mapped bindings array. The references are
   * final, so they stay fixed for the life of the binding.
   */
  protected AdapterSendTfCirclePostCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate, LinearLayout bubble, TextView postContent,
      TextView postTitle) {
    // _localFieldCount tells the base class how many child fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.bubble = bubble;
    this.postContent = postContent;
    this.postTitle = postTitle;
  }

  /**
   * Implementations store the message and schedule a rebind. getImMessage only returns the stored
   * field and does not trigger any binding.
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
  public static AdapterSendTfCirclePostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendTfCirclePostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the post-card layout into a new binding. attachToRoot decides whether the view is
    // added to root or root only supplies layout parameters.
    return ViewDataBinding.<AdapterSendTfCirclePostCardBinding>inflateInternal(inflater, R.layout.adapter_send_tf_circle_post_card, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSendTfCirclePostCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendTfCirclePostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must place the returned root view itself.
    return ViewDataBinding.<AdapterSendTfCirclePostCardBinding>inflateInternal(inflater, R.layout.adapter_send_tf_circle_post_card, null, false, component);
  }

  public static AdapterSendTfCirclePostCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSendTfCirclePostCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the layout id to resolve to a binding of this type.
    return (AdapterSendTfCirclePostCardBinding)bind(component, view, R.layout.adapter_send_tf_circle_post_card);
  }
}
