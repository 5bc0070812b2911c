/*
 * Declares the binding for the adapter_robcustomersrent row layout. It exposes the call and IM
 * TextViews and keeps five bindable variables in protected fields with plain getters. The setters
 * are abstract, so a subclass decides how each change reaches the views. The static inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.RobCustomerRentResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class AdapterRobcustomersrentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRobcustomersCall;

  @NonNull
  public final TextView tvRobcustomersIm;

  /**
   * The bindable fields start null and change only through the abstract setters. The getters below
   * return them unchanged, so a getter called before its matching setter returns null.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected RobCustomerRentResponse.ListBean mRobResponse;

  @Bindable
  protected Boolean mShowFollowUp;

  @Bindable
  protected String mRobOperationDesp2;

  @Bindable
  protected Boolean mShowIM;

  /**
   * The superclass records the root and the count of observable local fields. The two view
   * references are stored as passed and, being final, are never reassigned, so callers can keep
   * them for the binding's lifetime.
   */
  protected AdapterRobcustomersrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRobcustomersCall, TextView tvRobcustomersIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRobcustomersCall = tvRobcustomersCall;
    this.tvRobcustomersIm = tvRobcustomersIm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setRobResponse(@Nullable RobCustomerRentResponse.ListBean robResponse);

  public abstract void setShowFollowUp(@Nullable Boolean showFollowUp);

  public abstract void setRobOperationDesp2(@Nullable String robOperationDesp2);

  public abstract void setShowIM(@Nullable Boolean showIM);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public RobCustomerRentResponse.ListBean getRobResponse() {
    return mRobResponse;
  }

  @Nullable
  public Boolean getShowFollowUp() {
    return mShowFollowUp;
  }

  @Nullable
  public String getRobOperationDesp2() {
    return mRobOperationDesp2;
  }

  @Nullable
  public Boolean getShowIM() {
    return mShowIM;
  }

  @NonNull
  public static AdapterRobcustomersrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters,
    // which is the usual choice for list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRobcustomersrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRobcustomersrentBinding>inflateInternal(inflater, R.layout.adapter_robcustomersrent, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRobcustomersrentBinding inflate(@NonNull LayoutInflater inflater) {
    // A row inflated this way has no parent, so it is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRobcustomersrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRobcustomersrentBinding>inflateInternal(inflater, R.layout.adapter_robcustomersrent, null, false, component);
  }

  public static AdapterRobcustomersrentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRobcustomersrentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterRobcustomersrentBinding)bind(component, view, R.layout.adapter_robcustomersrent);
  }
}
