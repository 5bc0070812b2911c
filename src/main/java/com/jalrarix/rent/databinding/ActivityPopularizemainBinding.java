/*
 * Holds fourteen view references from activity_popularizemain as public final fields, filled once
 * by the constructor. It also offers static factories to inflate the layout or bind an existing
 * root. No variables are declared, so callers work with these fields directly.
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
 * Views of the promotion main screen (activity_popularizemain): the chosen house, the chosen promotions and the pay bar.
 */
public abstract class ActivityPopularizemainBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardPopularizemainHouse;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivPopularizemainPic;

  @NonNull
  public final android.widget.LinearLayout layoutPopularizemainAdd;

  @NonNull
  public final android.widget.LinearLayout layoutPopularizemainAllchoices;

  @NonNull
  public final android.widget.LinearLayout layoutPopularizemainCouponinfo;

  @NonNull
  public final android.widget.LinearLayout layoutPopularizemainHouseinfo;

  @NonNull
  public final android.widget.LinearLayout layoutPopularizemainPay;

  @NonNull
  public final android.widget.TextView tvPopularizemainAddchoice;

  @NonNull
  public final android.widget.TextView tvPopularizemainAllprice;

  @NonNull
  public final android.widget.TextView tvPopularizemainCouponPrice;

  @NonNull
  public final android.widget.TextView tvPopularizemainHouseinfo;

  @NonNull
  public final android.widget.TextView tvPopularizemainHouseprice;

  @NonNull
  public final android.widget.TextView tvPopularizemainHousetitle;

  @NonNull
  public final android.widget.TextView tvPopularizemainPay;

  /**
   * Each argument goes straight into the field of the same name. The implementation passes
   * bindings[1] to bindings[14] in this parameter order. Since seven TextViews and five
   * LinearLayouts share types, a reordered argument would still compile but point a field at the
   * wrong view.
   */
  protected ActivityPopularizemainBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardPopularizemainHouse, com.facebook.drawee.view.SimpleDraweeView ivPopularizemainPic, android.widget.LinearLayout layoutPopularizemainAdd, android.widget.LinearLayout layoutPopularizemainAllchoices, android.widget.LinearLayout layoutPopularizemainCouponinfo, android.widget.LinearLayout layoutPopularizemainHouseinfo, android.widget.LinearLayout layoutPopularizemainPay, android.widget.TextView tvPopularizemainAddchoice, android.widget.TextView tvPopularizemainAllprice, android.widget.TextView tvPopularizemainCouponPrice, android.widget.TextView tvPopularizemainHouseinfo, android.widget.TextView tvPopularizemainHouseprice, android.widget.TextView tvPopularizemainHousetitle, android.widget.TextView tvPopularizemainPay) {
    // _localFieldCount is the number of observable fields the base class watches; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPopularizemainHouse = cardPopularizemainHouse;
    this.ivPopularizemainPic = ivPopularizemainPic;
    this.layoutPopularizemainAdd = layoutPopularizemainAdd;
    this.layoutPopularizemainAllchoices = layoutPopularizemainAllchoices;
    this.layoutPopularizemainCouponinfo = layoutPopularizemainCouponinfo;
    this.layoutPopularizemainHouseinfo = layoutPopularizemainHouseinfo;
    this.layoutPopularizemainPay = layoutPopularizemainPay;
    this.tvPopularizemainAddchoice = tvPopularizemainAddchoice;
    this.tvPopularizemainAllprice = tvPopularizemainAllprice;
    this.tvPopularizemainCouponPrice = tvPopularizemainCouponPrice;
    this.tvPopularizemainHouseinfo = tvPopularizemainHouseinfo;
    this.tvPopularizemainHouseprice = tvPopularizemainHouseprice;
    this.tvPopularizemainHousetitle = tvPopularizemainHousetitle;
    this.tvPopularizemainPay = tvPopularizemainPay;
  }

  @NonNull
  public static ActivityPopularizemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_popularizemain and lets the default DataBindingComponent create
    // the binding. The new view joins root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityPopularizemainBinding>inflateInternal(inflater, R.layout.activity_popularizemain, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPopularizemainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root, the view is returned unattached, and LayoutInflater ignores the layout
    // root's own layout params because there is no parent to build them for.
    return inflate(inflater, null, false);
  }

  public static ActivityPopularizemainBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_popularizemain layout; the result is cast to
    // this type.
    return (ActivityPopularizemainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_popularizemain);
  }
}
