/*
 * Declares the data-binding class for the rob customers layout, which holds its title text view
 * and its view pager. A concrete subclass supplies these views from its slot mapping. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's
 * id, and uses the default binding component when none is passed.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrarix.rent.R;

public abstract class ActivityRobcustomersBinding extends ViewDataBinding {
  @NonNull
  public final TextView customTitle;

  @NonNull
  public final ViewPager vpRobcustomer;

  protected ActivityRobcustomersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customTitle, ViewPager vpRobcustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTitle = customTitle;
    this.vpRobcustomer = vpRobcustomer;
  }

  @NonNull
  public static ActivityRobcustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRobcustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and the attach choice are passed straight to inflateInternal together with this
    // layout's id.
    return ViewDataBinding.<ActivityRobcustomersBinding>inflateInternal(inflater, R.layout.activity_robcustomers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRobcustomersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRobcustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the new view tree is returned unattached.
    return ViewDataBinding.<ActivityRobcustomersBinding>inflateInternal(inflater, R.layout.activity_robcustomers, null, false, component);
  }

  public static ActivityRobcustomersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRobcustomersBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for the view through the base class with this layout's id, then casts it to
    // this type.
    return (ActivityRobcustomersBinding)bind(component, view, R.layout.activity_robcustomers);
  }
}
