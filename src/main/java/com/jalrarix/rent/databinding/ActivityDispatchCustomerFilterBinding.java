/*
 * Declares the binding for the activity_dispatch_customer_filter layout: a close icon, confirm and
 * reset text views, and three RecyclerViews. It also holds two bindable variables, a Params object
 * and a DispatchCustomerFilterViewModel. The getters return the stored fields, while the abstract
 * setters leave storing and rebinding to the subclass. The inflate and bind overloads route
 * through ViewDataBinding with R.layout.activity_dispatch_customer_filter and, unless one is
 * passed, DataBindingUtil's default component.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.pages.cep.filter.DispatchCustomerFilterViewModel;

public abstract class ActivityDispatchCustomerFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RecyclerView rvDistrict;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final RecyclerView rvStreet;

  /**
   * Null until setParams is called; getParams returns it as stored.
   */
  @Bindable
  protected Params mParams;

  /**
   * Like mParams: null until setVm is called, and returned unchanged by getVm.
   */
  @Bindable
  protected DispatchCustomerFilterViewModel mVm;

  protected ActivityDispatchCustomerFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView confirm, TextView reset,
      RecyclerView rvDistrict, RecyclerView rvStatus, RecyclerView rvStreet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.reset = reset;
    this.rvDistrict = rvDistrict;
    this.rvStatus = rvStatus;
    this.rvStreet = rvStreet;
  }

  /**
   * Both setters are abstract; the binding class built for this layout supplies them.
   */
  public abstract void setParams(@Nullable Params params);

  @Nullable
  public Params getParams() {
    return mParams;
  }

  public abstract void setVm(@Nullable DispatchCustomerFilterViewModel vm);

  @Nullable
  public DispatchCustomerFilterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDispatchCustomerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not use the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDispatchCustomerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDispatchCustomerFilterBinding>inflateInternal(inflater, R.layout.activity_dispatch_customer_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDispatchCustomerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDispatchCustomerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place the root view itself.
    return ViewDataBinding.<ActivityDispatchCustomerFilterBinding>inflateInternal(inflater, R.layout.activity_dispatch_customer_filter, null, false, component);
  }

  public static ActivityDispatchCustomerFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDispatchCustomerFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, found by its layout ID.
    return (ActivityDispatchCustomerFilterBinding)bind(component, view, R.layout.activity_dispatch_customer_filter);
  }
}
