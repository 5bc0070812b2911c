/*
 * Binds the coupon list item layout. It exposes an image, five text views and a plain View under a
 * LinearLayout root. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up the eight children in field order and, if all of them exist, hands them to the private
 * constructor. A missing child stops the search, and its resource name is put into a
 * NullPointerException.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ChooseCouponItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbCoupon;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCouponlistDesp;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * This field is typed as plain View, so any view class that carries this id satisfies bind.
   */
  @NonNull
  public final View viewCouponlistLine;

  /**
   * Only bind calls this. Since the lookups stop at the first null, every argument here is
   * non-null.
   */
  private ChooseCouponItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbCoupon,
      @NonNull TextView tvCondition, @NonNull TextView tvCouponlistDesp, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvUnit,
      @NonNull View viewCouponlistLine) {
    this.rootView = rootView;
    this.cbCoupon = cbCoupon;
    this.tvCondition = tvCondition;
    this.tvCouponlistDesp = tvCouponlistDesp;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.viewCouponlistLine = viewCouponlistLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no parent from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item's own root, which the cast in bind
    // requires.
    View root = inflater.inflate(R.layout.choose_coupon_item_layout, parent, false);
    // When attaching, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCouponItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // For example, with tv_time missing, the lookups for cb_coupon, tv_condition,
    // tv_couponlist_desp and tv_num succeed, the tv_time check breaks out, and tv_type, tv_unit
    // and view_couponlist_line are never searched.
    missingId: {
      id = R.id.cb_coupon;
      ImageView cbCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cbCoupon == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_couponlist_desp;
      TextView tvCouponlistDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponlistDesp == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_couponlist_line;
      View viewCouponlistLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponlistLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and it is reached only when all eight lookups have
      // succeeded.
      return new ChooseCouponItemLayoutBinding((LinearLayout) rootView, cbCoupon, tvCondition,
          tvCouponlistDesp, tvNum, tvTime, tvType, tvUnit, viewCouponlistLine);
    }
    // The message uses the package:type/entry name of the first id not found, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
