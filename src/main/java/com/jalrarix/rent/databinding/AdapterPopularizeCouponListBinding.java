/*
 * Base binding for the coupon offer row. It exposes the title text view as a public field, holds
 * the coupon bean variable, and provides factories that inflate adapter_popularize_coupon_list or
 * wrap a view built from it. The title view is supplied by the subclass constructor, taken from
 * the bindings array at index 1.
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
 * Row of adapter_popularize_coupon_list: a promotion coupon on offer, its name and note.
 */
public abstract class AdapterPopularizeCouponListBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the title view directly; the binding still overwrites its text on
   * each pass that sees a dirty bit.
   */
  @NonNull
  public final android.widget.TextView tvPopularizeCouponListTitle;

  @Nullable
  protected com.jalrarix.rent.beans.CouponActivityListResponse.CptActivityListBean mBean;

  protected AdapterPopularizeCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvPopularizeCouponListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once at construction and final after that, so it points to the same view for the
    // binding's whole life.
    this.tvPopularizeCouponListTitle = tvPopularizeCouponListTitle;
  }

  public abstract void setBean(@Nullable com.jalrarix.rent.beans.CouponActivityListResponse.CptActivityListBean bean);

  @Nullable
  public com.jalrarix.rent.beans.CouponActivityListResponse.CptActivityListBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterPopularizeCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters registered on it apply to this row.
    return ViewDataBinding.<AdapterPopularizeCouponListBinding>inflateInternal(inflater, R.layout.adapter_popularize_coupon_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPopularizeCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterPopularizeCouponListBinding bind(@NonNull View view) {
    // The view must be the root of this layout, since the layout id given here decides the binding
    // class behind the cast.
    return (AdapterPopularizeCouponListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_popularize_coupon_list);
  }
}
