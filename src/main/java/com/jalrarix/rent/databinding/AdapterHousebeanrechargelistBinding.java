/*
 * Ties the adapter_housebeanrechargelist layout to a BeanLogResponse through the androidx data
 * binding framework, which supplies the concrete subclass that implements setBean. Each inflate
 * and bind overload without a component argument passes DataBindingUtil's default component to the
 * matching overload that takes one. Those overloads hand the layout id to ViewDataBinding, which
 * creates or binds the view.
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
import com.jalrarix.rent.beans.BeanLogResponse;

public abstract class AdapterHousebeanrechargelistBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHousebeanrechargelistNum;

  @Bindable
  protected BeanLogResponse mBean;

  protected AdapterHousebeanrechargelistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvHousebeanrechargelistNum) {
    // The root view and _localFieldCount go unchanged to ViewDataBinding; only the text view is
    // kept in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHousebeanrechargelistNum = tvHousebeanrechargelistNum;
  }

  public abstract void setBean(@Nullable BeanLogResponse bean);

  /**
   * Returns whatever mBean holds, which is null before any bean is stored.
   */
  @Nullable
  public BeanLogResponse getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterHousebeanrechargelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHousebeanrechargelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates into parent and attaches only when attachToParent is true, returning the binding
    // the framework creates for this layout id.
    return ViewDataBinding.<AdapterHousebeanrechargelistBinding>inflateInternal(inflater, R.layout.adapter_housebeanrechargelist, parent, attachToParent, component);
  }

  @NonNull
  public static AdapterHousebeanrechargelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHousebeanrechargelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent and no attaching.
    return ViewDataBinding.<AdapterHousebeanrechargelistBinding>inflateInternal(inflater, R.layout.adapter_housebeanrechargelist, null, false, component);
  }

  @NonNull
  public static AdapterHousebeanrechargelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHousebeanrechargelistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The framework binds the existing view using the binding registered for this layout id; the
    // cast assumes that binding is this type.
    return (AdapterHousebeanrechargelistBinding)bind(component, view, R.layout.adapter_housebeanrechargelist);
  }
}
