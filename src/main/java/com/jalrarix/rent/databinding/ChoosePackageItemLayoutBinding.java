/*
 * Holds typed references to the views of the choose_package_item_layout resource so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and hand it
 * to bind, and callers with an already inflated root can call bind directly. bind resolves each
 * required child by id and constructs the binding only when all nine are found; otherwise it
 * throws, naming the first id that was missing. Every field is final and set once in the private
 * constructor, so a binding stays tied to one view tree.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

@SuppressWarnings("all")
public final class ChoosePackageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvUse2;

  @NonNull
  public final TextView tvUseRent;

  private ChoosePackageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout discountLayout, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvMeal, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvUnit, @NonNull TextView tvUse, @NonNull TextView tvUse2,
      @NonNull TextView tvUseRent) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvMeal = tvMeal;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
    this.tvUse = tvUse;
    this.tvUse2 = tvUse2;
    this.tvUseRent = tvUseRent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // addView below, while a non-null parent still supplies layout params; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.choose_package_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePackageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the
    // failed id: if tv_meal is absent, the discount_layout and tv_discount_price lookups succeed,
    // id is left at R.id.tv_meal, and the message names that resource.
    missingId: {
      id = R.id.discount_layout;
      RelativeLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_meal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_use2;
      TextView tvUse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUse2 == null) {
        break missingId;
      }

      id = R.id.tv_use_rent;
      TextView tvUseRent = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChoosePackageItemLayoutBinding((LinearLayout) rootView, discountLayout,
          tvDiscountPrice, tvMeal, tvNum, tvPrice, tvUnit, tvUse, tvUse2, tvUseRent);
    }
    // Reached only through a break; the resource name is reported instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
