/*
 * Holds direct references to the views of the bidding pay layout, so callers need not look them up
 * again. Either inflate overload inflates the layout and passes its root to bind. bind can also be
 * called on a view that is already inflated. It finds twelve child views by id in a fixed order,
 * reuses the root itself as popRootLayout, and builds the instance through the private
 * constructor. Every field is final and set once, so a binding always reflects the view tree it
 * was built from. The first id that is not found ends the search and is reported in a
 * NullPointerException.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class BiddingGrabHousePayFragmentLayoutBinding implements ViewBinding {
  /**
   * This is the same object as popRootLayout, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edBiddingBeans;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llQuickPrice;

  @NonNull
  public final LinearLayout popChildLayout;

  /**
   * This view is not looked up by id: bind assigns the root itself here, so this field and
   * getRoot() return one view.
   */
  @NonNull
  public final LinearLayout popRootLayout;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RecyclerView rvQuickPrice;

  @NonNull
  public final TextView tvBeanText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCouponSize;

  @NonNull
  public final TextView tvCurrentBeans;

  @NonNull
  public final TextView tvWillPayBeans;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private BiddingGrabHousePayFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edBiddingBeans, @NonNull ImageView ivArrow, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llQuickPrice, @NonNull LinearLayout popChildLayout,
      @NonNull LinearLayout popRootLayout, @NonNull RelativeLayout rlCoupon,
      @NonNull RecyclerView rvQuickPrice, @NonNull TextView tvBeanText, @NonNull TextView tvConfirm,
      @NonNull TextView tvCouponSize, @NonNull TextView tvCurrentBeans,
      @NonNull TextView tvWillPayBeans) {
    this.rootView = rootView;
    this.edBiddingBeans = edBiddingBeans;
    this.ivArrow = ivArrow;
    this.llCoupon = llCoupon;
    this.llQuickPrice = llQuickPrice;
    this.popChildLayout = popChildLayout;
    this.popRootLayout = popRootLayout;
    this.rlCoupon = rlCoupon;
    this.rvQuickPrice = rvQuickPrice;
    this.tvBeanText = tvBeanText;
    this.tvConfirm = tvConfirm;
    this.tvCouponSize = tvCouponSize;
    this.tvCurrentBeans = tvCurrentBeans;
    this.tvWillPayBeans = tvWillPayBeans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiddingGrabHousePayFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent from which to build the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiddingGrabHousePayFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own root and not the
    // parent. The parent, if given, only supplies layout params. Attaching is done explicitly just
    // below.
    View root = inflater.inflate(R.layout.bidding_grab_house_pay_fragment_layout, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiddingGrabHousePayFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. For example, if both tv_confirm and tv_current_beans are absent,
    // id still holds tv_confirm when the block is left, because the break happens before
    // tv_current_beans is tried.
    missingId: {
      id = R.id.ed_bidding_beans;
      // findChildViewById searches below rootView and not rootView itself, so the id must sit on a
      // descendant.
      EditText edBiddingBeans = ViewBindings.findChildViewById(rootView, id);
      if (edBiddingBeans == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_quick_price;
      LinearLayout llQuickPrice = ViewBindings.findChildViewById(rootView, id);
      if (llQuickPrice == null) {
        break missingId;
      }

      id = R.id.pop_child_layout;
      LinearLayout popChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (popChildLayout == null) {
        break missingId;
      }

      // The cast runs here, before the remaining lookups. If the root is not a LinearLayout, a
      // ClassCastException is thrown even when later ids are also missing.
      LinearLayout popRootLayout = (LinearLayout) rootView;

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rv_quick_price;
      RecyclerView rvQuickPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickPrice == null) {
        break missingId;
      }

      id = R.id.tv_bean_text;
      TextView tvBeanText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_coupon_size;
      TextView tvCouponSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSize == null) {
        break missingId;
      }

      id = R.id.tv_current_beans;
      TextView tvCurrentBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBeans == null) {
        break missingId;
      }

      id = R.id.tv_will_pay_beans;
      TextView tvWillPayBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvWillPayBeans == null) {
        break missingId;
      }

      return new BiddingGrabHousePayFragmentLayoutBinding((LinearLayout) rootView, edBiddingBeans,
          ivArrow, llCoupon, llQuickPrice, popChildLayout, popRootLayout, rlCoupon, rvQuickPrice,
          tvBeanText, tvConfirm, tvCouponSize, tvCurrentBeans, tvWillPayBeans);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
