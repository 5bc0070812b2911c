/*
 * Declares the binding contract for the activity_darenhistory data-binding layout: one
 * SmartRefreshLayout view plus a bindable RecyclerView adapter variable. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_darenhistory.
 * They use DataBindingUtil's default component when none is given. Because this class is abstract,
 * the object returned is a subclass that implements setAdapter.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDarenhistoryBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartDaren;

  /**
   * Null until setAdapter stores a value; getAdapter reads it back without scheduling any rebind.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected ActivityDarenhistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartDaren) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartDaren = smartDaren;
  }

  /**
   * ActivityDarenhistoryBindingImpl stores the adapter in mAdapter, marks a rebind, and pushes it
   * to the list on the next executeBindings.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityDarenhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDarenhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the layout ID decides which
    // binding class is built.
    return ViewDataBinding.<ActivityDarenhistoryBinding>inflateInternal(inflater, R.layout.activity_darenhistory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDarenhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDarenhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDarenhistoryBinding>inflateInternal(inflater, R.layout.activity_darenhistory, null, false, component);
  }

  public static ActivityDarenhistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDarenhistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding library returning this layout's binding for the given layout
    // ID.
    return (ActivityDarenhistoryBinding)bind(component, view, R.layout.activity_darenhistory);
  }
}
