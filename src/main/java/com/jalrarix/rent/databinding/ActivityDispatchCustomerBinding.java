/*
 * Declares the binding for the activity_dispatch_customer layout: a nested LayoutTitleBinding for
 * the included title bar, a TabLayout and a ViewPager, with no bindable variables. The inflate and
 * bind overloads pass R.layout.activity_dispatch_customer to ViewDataBinding. Unless given a
 * component, they also pass DataBindingUtil's default one.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrarix.rent.R;

public abstract class ActivityDispatchCustomerBinding extends ViewDataBinding {
  /**
   * A binding of its own for the included title layout, not a View; its root sits inside this
   * layout.
   */
  @NonNull
  public final LayoutTitleBinding nav;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the implementation
   * passes 1, for nav.
   */
  protected ActivityDispatchCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBinding nav, TabLayout tabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nav = nav;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityDispatchCustomerBinding>inflateInternal(inflater, R.layout.activity_dispatch_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDispatchCustomerBinding>inflateInternal(inflater, R.layout.activity_dispatch_customer, null, false, component);
  }

  public static ActivityDispatchCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDispatchCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, looked up by its layout ID.
    return (ActivityDispatchCustomerBinding)bind(component, view, R.layout.activity_dispatch_customer);
  }
}
