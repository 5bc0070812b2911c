/*
 * Declares the data-binding class for dialog_dispatch_customer_remark: six views as fields plus a
 * bindable DispatchCustomerViewModel. The static inflate and bind methods all lead into
 * ViewDataBinding, which resolves the layout id to its binding implementation. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). After binding, callers supply
 * the model with setVm, whose body belongs to a concrete subclass, and read it back with getVm.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.pages.cep.list.DispatchCustomerViewModel;

public abstract class DialogDispatchCustomerRemarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final TextView title;

  @Bindable
  protected DispatchCustomerViewModel mVm;

  /**
   * _localFieldCount tells the superclass how many observable local fields the layout expressions
   * watch; the view arguments are stored as given.
   */
  protected DialogDispatchCustomerRemarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, View divider, EditText etRemark,
      TextView indicator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.divider = divider;
    this.etRemark = etRemark;
    this.indicator = indicator;
    this.title = title;
  }

  /**
   * Abstract, so assigning mVm and any rebinding it triggers belong to the concrete subclass.
   */
  public abstract void setVm(@Nullable DispatchCustomerViewModel vm);

  @Nullable
  public DispatchCustomerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogDispatchCustomerRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDispatchCustomerRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it with the given component. Unlike the
    // ViewBinding classes above, attaching to root is passed straight to the inflater.
    return ViewDataBinding.<DialogDispatchCustomerRemarkBinding>inflateInternal(inflater, R.layout.dialog_dispatch_customer_remark, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDispatchCustomerRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDispatchCustomerRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDispatchCustomerRemarkBinding>inflateInternal(inflater, R.layout.dialog_dispatch_customer_remark, null, false, component);
  }

  public static DialogDispatchCustomerRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDispatchCustomerRemarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding implementation to build for the view; the
    // cast assumes it resolves to this class.
    return (DialogDispatchCustomerRemarkBinding)bind(component, view, R.layout.dialog_dispatch_customer_remark);
  }
}
