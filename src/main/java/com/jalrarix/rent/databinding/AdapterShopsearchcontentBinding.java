/*
 * Declares the binding for the adapter_shopsearchcontent row. It holds a CompanyListResponse shop
 * and a Presenter in bindable fields with getters, and leaves both setters abstract for a subclass
 * that updates the views. The inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view of it. The component-free forms
 * hand DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.CompanyListResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class AdapterShopsearchcontentBinding extends ViewDataBinding {
  @Bindable
  protected CompanyListResponse mShop;

  @Bindable
  protected Presenter mPresenter;

  /**
   * No views are exposed as public fields, so callers reach the row's views only through
   * getRoot(). The superclass receives just the root and the local field count.
   */
  protected AdapterShopsearchcontentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShop(@Nullable CompanyListResponse shop);

  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * Both getters return null until the matching setter runs.
   */
  @Nullable
  public CompanyListResponse getShop() {
    return mShop;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AdapterShopsearchcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterShopsearchcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterShopsearchcontentBinding>inflateInternal(inflater, R.layout.adapter_shopsearchcontent, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterShopsearchcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterShopsearchcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is neither attached nor given parent layout parameters.
    return ViewDataBinding.<AdapterShopsearchcontentBinding>inflateInternal(inflater, R.layout.adapter_shopsearchcontent, null, false, component);
  }

  public static AdapterShopsearchcontentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterShopsearchcontentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterShopsearchcontentBinding)bind(component, view, R.layout.adapter_shopsearchcontent);
  }
}
