package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

/**
 * Binding for the conversation list row (layout adapter_nimchatlist). It holds the row's views
 * that have ids, plus the RecentContact and EventImpl variables. The concrete subclass decides how
 * these values reach the views.
 */
public abstract class AdapterNimchatlistBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAdapterConversationlist;

  @NonNull
  public final ImageView ivAdapterConversationlistAvatarchange;

  @NonNull
  public final RelativeLayout layoutAdapterConversationlist;

  @NonNull
  public final RelativeLayout layoutAdapterConversationlistAvatar;

  @NonNull
  public final TextView tvAdapterConversationlistAvatarchange;

  @NonNull
  public final TextView tvAdapterConversationlistFrom;

  @NonNull
  public final TextView tvAdapterConversationlistName;

  @NonNull
  public final TextView tvAdapterConversationlistRemotestate;

  /**
   * May be null. The getter returns whatever was last passed to setRecentContact.
   */
  @Bindable
  protected RecentContact mRecentContact;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * The view arguments arrive already cast from the mapped view slots. Each one is stored once and
   * never reassigned.
   */
  protected AdapterNimchatlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAdapterConversationlist, ImageView ivAdapterConversationlistAvatarchange,
      RelativeLayout layoutAdapterConversationlist,
      RelativeLayout layoutAdapterConversationlistAvatar,
      TextView tvAdapterConversationlistAvatarchange, TextView tvAdapterConversationlistFrom,
      TextView tvAdapterConversationlistName, TextView tvAdapterConversationlistRemotestate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdapterConversationlist = ivAdapterConversationlist;
    this.ivAdapterConversationlistAvatarchange = ivAdapterConversationlistAvatarchange;
    this.layoutAdapterConversationlist = layoutAdapterConversationlist;
    this.layoutAdapterConversationlistAvatar = layoutAdapterConversationlistAvatar;
    this.tvAdapterConversationlistAvatarchange = tvAdapterConversationlistAvatarchange;
    this.tvAdapterConversationlistFrom = tvAdapterConversationlistFrom;
    this.tvAdapterConversationlistName = tvAdapterConversationlistName;
    this.tvAdapterConversationlistRemotestate = tvAdapterConversationlistRemotestate;
  }

  /**
   * Accepts null. Implementations schedule a rebind rather than updating the views right away.
   */
  public abstract void setRecentContact(@Nullable RecentContact recentContact);

  @Nullable
  public RecentContact getRecentContact() {
    return mRecentContact;
  }

  /**
   * Accepts null. With no EventImpl set, the row's click handlers do nothing.
   */
  public abstract void setEventImpl(@Nullable EventImpl eventImpl);

  @Nullable
  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static AdapterNimchatlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility package is used. Normally, you should use the other overloaded
   * version without DataBindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static AdapterNimchatlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNimchatlistBinding>inflateInternal(inflater, R.layout.adapter_nimchatlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params until it is added to a
   * container.
   */
  @NonNull
  public static AdapterNimchatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility package is used. Normally, you should use the other overloaded
   * version without DataBindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static AdapterNimchatlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterNimchatlistBinding>inflateInternal(inflater, R.layout.adapter_nimchatlist, null, false, component);
  }

  /**
   * Expects a view that was inflated from adapter_nimchatlist.
   */
  public static AdapterNimchatlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility package is used. Normally, you should use the other overloaded
   * version without DataBindingComponent parameter.
   */
  @Deprecated
  public static AdapterNimchatlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNimchatlistBinding)bind(component, view, R.layout.adapter_nimchatlist);
  }
}
