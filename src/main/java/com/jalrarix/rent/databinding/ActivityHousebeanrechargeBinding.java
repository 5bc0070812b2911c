/*
 * Declares the recharge screen's binding with one variable, a Presenter, along with the inflate
 * and bind entry points for its layout. The presenter field is protected, so the subclass setter
 * can store it and its click handler can read it. getPresenter returns the value last set, or null
 * before any call.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

/**
 * Binding of activity_housebeanrecharge: the pay button calls the presenter's payBean.
 */
public abstract class ActivityHousebeanrechargeBinding extends ViewDataBinding {
  @Nullable
  protected com.jalrarix.rent.binding.Presenter mPresenter;

  protected ActivityHousebeanrechargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass can mark the value dirty and schedule a rebind after storing it.
   */
  public abstract void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter presenter);

  @Nullable
  public com.jalrarix.rent.binding.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityHousebeanrechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityHousebeanrechargeBinding>inflateInternal(inflater, R.layout.activity_housebeanrecharge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHousebeanrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHousebeanrechargeBinding bind(@NonNull View view) {
    return (ActivityHousebeanrechargeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_housebeanrecharge);
  }
}
