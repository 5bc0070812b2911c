/*
 * Binds the views of the coupon_receive_layout resource to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout, which then hands the new root to
 * bind, or call bind directly on a view that already holds that layout. bind looks up each child
 * by id in a fixed order and builds the object only when all nine are found. The first id that
 * yields no view is turned into its resource name and reported in a NullPointerException. Once
 * built, the fields never change, and getRoot returns the RelativeLayout the lookups started from.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class CouponReceiveLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout couponDetailLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvCouponReceiveBean;

  @NonNull
  public final TextView tvCouponReceiveDesp;

  @NonNull
  public final TextView tvCouponReceiveName;

  @NonNull
  public final TextView tvCouponReceiveNum;

  @NonNull
  public final TextView tvCouponReceiveTime;

  @NonNull
  public final TextView tvCouponReceiveUnit;

  private CouponReceiveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout couponDetailLayout, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLeft, @NonNull TextView tvCouponReceiveBean,
      @NonNull TextView tvCouponReceiveDesp, @NonNull TextView tvCouponReceiveName,
      @NonNull TextView tvCouponReceiveNum, @NonNull TextView tvCouponReceiveTime,
      @NonNull TextView tvCouponReceiveUnit) {
    this.rootView = rootView;
    this.couponDetailLayout = couponDetailLayout;
    this.ivClose = ivClose;
    this.llLeft = llLeft;
    this.tvCouponReceiveBean = tvCouponReceiveBean;
    this.tvCouponReceiveDesp = tvCouponReceiveDesp;
    this.tvCouponReceiveName = tvCouponReceiveName;
    this.tvCouponReceiveNum = tvCouponReceiveNum;
    this.tvCouponReceiveTime = tvCouponReceiveTime;
    this.tvCouponReceiveUnit = tvCouponReceiveUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have no container to build layout
    // parameters from, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so the returned View stays the layout root rather than the
    // parent. If attachToParent is true, the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.coupon_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponReceiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the view that was
    // not found. Code after the block runs only on failure, because success returns from inside
    // it. For example, if ll_left is absent, id still holds R.id.ll_left at the throw, after
    // coupon_detail_layout and iv_close were already found.
    missingId: {
      id = R.id.coupon_detail_layout;
      LinearLayout couponDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (couponDetailLayout == null) {
        break missingId;
      }

      // This id is taken from another package's R class rather than the app's own. The lookup
      // succeeds only if that value equals the id on the close icon in the layout.
      id = com.chinaums.pppay.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_coupon_receive_bean;
      TextView tvCouponReceiveBean = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReceiveBean == null) {
        break missingId;
      }

      id = R.id.tv_coupon_receive_desp;
      TextView tvCouponReceiveDesp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReceiveDesp == null) {
        break missingId;
      }

      id = R.id.tv_coupon_receive_name;
      TextView tvCouponReceiveName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_receive_num;
      TextView tvCouponReceiveNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReceiveNum == null) {
        break missingId;
      }

      id = R.id.tv_coupon_receive_time;
      TextView tvCouponReceiveTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_receive_unit;
      TextView tvCouponReceiveUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReceiveUnit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding a view of any other type
      // fails here with a ClassCastException, after all nine lookups have passed.
      return new CouponReceiveLayoutBinding((RelativeLayout) rootView, couponDetailLayout, ivClose,
          llLeft, tvCouponReceiveBean, tvCouponReceiveDesp, tvCouponReceiveName, tvCouponReceiveNum,
          tvCouponReceiveTime, tvCouponReceiveUnit);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view, for example one ending in id/tv_coupon_receive_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
