/*
 * Declares the data-binding base for the fragment_dispatch_customer layout. It exposes a
 * ConstraintLayout, a RecyclerView and a SmartRefreshLayout, and holds a bindable
 * DispatchCustomerViewModel. Every inflate and bind overload routes through ViewDataBinding with
 * this layout id. The concrete subclass implements setVm and turns the view model's LiveData into
 * list contents and an empty-state visibility.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.pages.cep.list.DispatchCustomerViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDispatchCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set through setVm in the subclass; getVm returns it unchanged, and it is null until a view
   * model is set.
   */
  @Bindable
  protected DispatchCustomerViewModel mVm;

  protected FragmentDispatchCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * A view model set here is not read at once. Its values are read during the next
   * executeBindings, and its LiveData is observed from then on.
   */
  public abstract void setVm(@Nullable DispatchCustomerViewModel vm);

  @Nullable
  public DispatchCustomerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying the layout id lets inflateInternal inflate the tree and return the matching
    // binding. attachToRoot true adds the new tree to root.
    return ViewDataBinding.<FragmentDispatchCustomerBinding>inflateInternal(inflater, R.layout.fragment_dispatch_customer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDispatchCustomerBinding>inflateInternal(inflater, R.layout.fragment_dispatch_customer, null, false, component);
  }

  public static FragmentDispatchCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDispatchCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDispatchCustomerBinding)bind(component, view, R.layout.fragment_dispatch_customer);
  }
}
