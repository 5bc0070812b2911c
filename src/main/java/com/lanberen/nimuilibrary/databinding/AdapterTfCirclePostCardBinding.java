/*
 * Declares the post card binding. It holds public final references to the three included row
 * bindings and to the title and content text views, plus two @Bindable variables: a message and an
 * event handler. The setters for these variables are left to a subclass such as
 * AdapterTfCirclePostCardBindingImpl. All static inflate and bind methods resolve to the
 * adapter_tf_circle_post_card layout through ViewDataBinding, using DataBindingUtil's default
 * component unless one is passed in.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterTfCirclePostCardBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final TextView postTitle;

  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * Stores the rows and views that are already located. _localFieldCount tells the base class how
   * many observed fields the subclass tracks; AdapterTfCirclePostCardBindingImpl passes 3.
   */
  protected AdapterTfCirclePostCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemAvatarBinding auroraIvMsgitemAvatar, ViewMsgitemDateBinding auroraTvMsgitemDate,
      ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName, TextView postContent,
      TextView postTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.auroraTvMsgitemDisplayName = auroraTvMsgitemDisplayName;
    this.postContent = postContent;
    this.postTitle = postTitle;
  }

  /**
   * The subclass shown stores the value in mImMessage, which getImMessage returns, and then
   * schedules a rebind.
   */
  public abstract void setImMessage(@Nullable IMMessage IMMessage);

  @Nullable
  public IMMessage getImMessage() {
    return mImMessage;
  }

  public abstract void setEventImpl(@Nullable EventImpl EventImpl);

  @Nullable
  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterTfCirclePostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This convenience overload supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTfCirclePostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root; root only supplies layout
    // parameters.
    return ViewDataBinding.<AdapterTfCirclePostCardBinding>inflateInternal(inflater, R.layout.adapter_tf_circle_post_card, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTfCirclePostCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTfCirclePostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<AdapterTfCirclePostCardBinding>inflateInternal(inflater, R.layout.adapter_tf_circle_post_card, null, false, component);
  }

  @NonNull
  public static AdapterTfCirclePostCardBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTfCirclePostCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_tf_circle_post_card.
    return (AdapterTfCirclePostCardBinding)bind(component, view, R.layout.adapter_tf_circle_post_card);
  }
}
