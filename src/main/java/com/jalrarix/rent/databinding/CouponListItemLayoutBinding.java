/*
 * Binds the coupon_list_item_layout resource, exposing an icon, a divider view and seven text
 * views under a LinearLayout root. Both inflate overloads end in bind, which looks up the nine
 * children by id in declaration order and constructs the binding only when all are found. A
 * missing child ends binding with a NullPointerException that names the first missing id, so
 * callers never receive a binding with null fields.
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

@SuppressWarnings("all")
public final class CouponListItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; the cast in bind guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as a plain View, so any widget class under line_couponlist binds without a cast failure.
   */
  @NonNull
  public final View lineCouponlist;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCouponlistDesp;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUse;

  private CouponListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View lineCouponlist, @NonNull TextView tvCondition,
      @NonNull TextView tvCouponlistDesp, @NonNull TextView tvInvalid, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.lineCouponlist = lineCouponlist;
    this.tvCondition = tvCondition;
    this.tvCouponlistDesp = tvCouponlistDesp;
    this.tvInvalid = tvInvalid;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens only via addView below, so a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.coupon_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still set; for example, if tv_invalid is missing, the first
    // four lookups succeed, id remains R.id.tv_invalid, and the message names it.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_couponlist;
      View lineCouponlist = ViewBindings.findChildViewById(rootView, id);
      if (lineCouponlist == null) {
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

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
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

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new CouponListItemLayoutBinding((LinearLayout) rootView, ivIcon, lineCouponlist,
          tvCondition, tvCouponlistDesp, tvInvalid, tvNum, tvTime, tvType, tvUse);
    }
    // Converts the failed id into its resource name so the exception shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
