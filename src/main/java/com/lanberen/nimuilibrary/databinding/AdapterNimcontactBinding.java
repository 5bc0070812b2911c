package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

/**
 * Binding for the contact list row (layout adapter_nimcontact). Only the avatar has an id field;
 * the subclass holds the other bound views.
 */
public abstract class AdapterNimcontactBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAdapterFriendlist;

  /**
   * May be null. The subclass then binds a null account and name, and passes null to the star
   * view.
   */
  @Bindable
  protected NimUserInfo mNimUserInfo;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * Takes only the avatar view, because no other view in this layout has an id field.
   */
  protected AdapterNimcontactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAdapterFriendlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdapterFriendlist = ivAdapterFriendlist;
  }

  /**
   * Accepts null. Implementations schedule a rebind instead of updating the views immediately.
   */
  public abstract void setNimUserInfo(@Nullable NimUserInfo nimUserInfo);

  @Nullable
  public NimUserInfo getNimUserInfo() {
    return mNimUserInfo;
  }

  /**
   * Accepts null. With no EventImpl set, clicks do nothing and long clicks are not consumed.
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
  public static AdapterNimcontactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static AdapterNimcontactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNimcontactBinding>inflateInternal(inflater, R.layout.adapter_nimcontact, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until it is added.
   */
  @NonNull
  public static AdapterNimcontactBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AdapterNimcontactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterNimcontactBinding>inflateInternal(inflater, R.layout.adapter_nimcontact, null, false, component);
  }

  /**
   * Expects a view that was inflated from adapter_nimcontact.
   */
  public static AdapterNimcontactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility package is used. Normally, you should use the other overloaded
   * version without DataBindingComponent parameter.
   */
  @Deprecated
  public static AdapterNimcontactBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNimcontactBinding)bind(component, view, R.layout.adapter_nimcontact);
  }
}
