/*
 * Declares the data-binding holder for the activity_house_manage layout, exposing a
 * FloatingActionButton and a refresh ImageView. Its static inflate and bind methods delegate to
 * ViewDataBinding, which inflates the layout or wraps an existing view and then creates the
 * concrete subclass registered for this layout id. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalrarix.rent.R;

/**
 * Abstract, so the concrete subclass created for this layout locates the views, and callers use
 * only these two final fields.
 */
public abstract class ActivityHouseManageBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivRentRefreshall;

  /**
   * The views arrive already found by the subclass; this constructor only stores them after
   * ViewDataBinding records the root and the field count.
   */
  protected ActivityHouseManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fab, ImageView ivRentRefreshall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.ivRentRefreshall = ivRentRefreshall;
  }

  @NonNull
  public static ActivityHouseManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default binding component, which is null unless one has been set globally through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHouseManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates and binds in one step; with attachToParent true the inflated root
    // is added to parent, so parent must then be non-null.
    return ViewDataBinding.<ActivityHouseManageBinding>inflateInternal(inflater, R.layout.activity_house_manage, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHouseManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHouseManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHouseManageBinding>inflateInternal(inflater, R.layout.activity_house_manage, null, false, component);
  }

  @NonNull
  public static ActivityHouseManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHouseManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose layout is activity_house_manage, because
    // ViewDataBinding chooses the binding class from that layout id.
    return (ActivityHouseManageBinding)bind(component, view, R.layout.activity_house_manage);
  }
}
