/*
 * Declares the typed handle for the coupon purchase list row: three public text views, the
 * bindable presenter and bean fields, abstract setters that AdapterCouponbuylistBindingImpl
 * supplies, and static factories. Each factory without a component argument passes
 * DataBindingUtil's default component to its sibling, and all of them end in inflateInternal or
 * bind with R.layout.adapter_couponbuylist.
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
import com.jalrarix.rent.beans.CouponPackageListResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class AdapterCouponbuylistBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCouponbuyPrice;

  @NonNull
  public final TextView tvCouponbuyTime;

  @NonNull
  public final TextView tvCouponbuyTitle;

  /**
   * Written only by the subclass setter; the getter below just returns it.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected CouponPackageListResponse mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the three views come
   * from the mapped layout.
   */
  protected AdapterCouponbuylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCouponbuyPrice, TextView tvCouponbuyTime, TextView tvCouponbuyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouponbuyPrice = tvCouponbuyPrice;
    this.tvCouponbuyTime = tvCouponbuyTime;
    this.tvCouponbuyTitle = tvCouponbuyTitle;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setBean(@Nullable CouponPackageListResponse bean);

  @Nullable
  public CouponPackageListResponse getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterCouponbuylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCouponbuylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<AdapterCouponbuylistBinding>inflateInternal(inflater, R.layout.adapter_couponbuylist, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCouponbuylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCouponbuylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<AdapterCouponbuylistBinding>inflateInternal(inflater, R.layout.adapter_couponbuylist, null, false, component);
  }

  @NonNull
  public static AdapterCouponbuylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCouponbuylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_couponbuylist; bind resolves the binding
    // class from that layout id.
    return (AdapterCouponbuylistBinding)bind(component, view, R.layout.adapter_couponbuylist);
  }
}
