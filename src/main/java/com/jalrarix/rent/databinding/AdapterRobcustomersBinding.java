/*
 * Declares the binding for the adapter_robcustomers layout. It holds two text views as final
 * fields and eight bindable variables: a presenter, a RobCustomersResponse.ListBean, two
 * description strings and four Boolean switches. Each variable has a getter here and an abstract
 * setter for a subclass. The static inflate and bind methods pass R.layout.adapter_robcustomers to
 * ViewDataBinding, which returns the concrete binding, and the overloads that take no component
 * use DataBindingUtil's default.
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
import com.jalrarix.rent.beans.RobCustomersResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class AdapterRobcustomersBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRobcustomersCall;

  @NonNull
  public final TextView tvRobcustomersIm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * The four switches are boxed Booleans, so each can hold null as well as true or false. The
   * getters return exactly what was last set.
   */
  @Bindable
  protected Boolean mShowIM;

  @Bindable
  protected Boolean mShowFollowUp;

  @Bindable
  protected Boolean mShowDiscount;

  @Bindable
  protected Boolean mShowDataAnalysis;

  /**
   * The list item whose fields fill most of the row's texts.
   */
  @Bindable
  protected RobCustomersResponse.ListBean mRobResponse;

  @Bindable
  protected String mRobOperationDesp2;

  @Bindable
  protected String mRobOperationDesp;

  /**
   * The caller passes the call and IM text views already located. The local field count tells
   * ViewDataBinding how many observed fields to track.
   */
  protected AdapterRobcustomersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRobcustomersCall, TextView tvRobcustomersIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRobcustomersCall = tvRobcustomersCall;
    this.tvRobcustomersIm = tvRobcustomersIm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setShowIM(@Nullable Boolean showIM);

  @Nullable
  public Boolean getShowIM() {
    return mShowIM;
  }

  public abstract void setShowFollowUp(@Nullable Boolean showFollowUp);

  @Nullable
  public Boolean getShowFollowUp() {
    return mShowFollowUp;
  }

  public abstract void setShowDiscount(@Nullable Boolean showDiscount);

  @Nullable
  public Boolean getShowDiscount() {
    return mShowDiscount;
  }

  public abstract void setShowDataAnalysis(@Nullable Boolean showDataAnalysis);

  @Nullable
  public Boolean getShowDataAnalysis() {
    return mShowDataAnalysis;
  }

  /**
   * The setters are abstract here; the concrete binding implements them to record which variable
   * changed, so only the views that depend on it are refreshed.
   */
  public abstract void setRobResponse(@Nullable RobCustomersResponse.ListBean robResponse);

  @Nullable
  public RobCustomersResponse.ListBean getRobResponse() {
    return mRobResponse;
  }

  public abstract void setRobOperationDesp2(@Nullable String robOperationDesp2);

  @Nullable
  public String getRobOperationDesp2() {
    return mRobOperationDesp2;
  }

  public abstract void setRobOperationDesp(@Nullable String robOperationDesp);

  @Nullable
  public String getRobOperationDesp() {
    return mRobOperationDesp;
  }

  @NonNull
  public static AdapterRobcustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The root supplies layout parameters and, with
    // attachToRoot true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRobcustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_robcustomers and returns its binding cast to this type.
    return ViewDataBinding.<AdapterRobcustomersBinding>inflateInternal(inflater, R.layout.adapter_robcustomers, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRobcustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRobcustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<AdapterRobcustomersBinding>inflateInternal(inflater, R.layout.adapter_robcustomers, null, false, component);
  }

  public static AdapterRobcustomersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRobcustomersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_robcustomers.
    return (AdapterRobcustomersBinding)bind(component, view, R.layout.adapter_robcustomers);
  }
}
