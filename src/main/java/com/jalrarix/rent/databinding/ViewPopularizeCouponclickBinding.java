/*
 * Holds references to the six child views of the view_popularize_couponclick layout, whose root is
 * a LinearLayout. inflate builds the layout and hands its root to bind, and bind can also be
 * called on a tree that is already inflated. bind finds the views in a fixed order. It returns a
 * binding with all six or throws on the first missing one. All fields are final and set once in
 * the private constructor.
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

public final class ViewPopularizeCouponclickBinding implements ViewBinding {
  /**
   * The layout's top view as returned by getRoot; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutPopularizeAppealclose;

  @NonNull
  public final TextView tvPopularizeCouponAllbeans;

  @NonNull
  public final TextView tvPopularizeCouponAllcouponbeans;

  @NonNull
  public final TextView tvPopularizeCouponCouponbeans;

  @NonNull
  public final TextView tvPopularizeCouponOtherbeans;

  @NonNull
  public final View viewPopularizeAppealother;

  /**
   * Called only from bind, after all six lookups have returned non-null views.
   */
  private ViewPopularizeCouponclickBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutPopularizeAppealclose,
      @NonNull TextView tvPopularizeCouponAllbeans,
      @NonNull TextView tvPopularizeCouponAllcouponbeans,
      @NonNull TextView tvPopularizeCouponCouponbeans,
      @NonNull TextView tvPopularizeCouponOtherbeans, @NonNull View viewPopularizeAppealother) {
    this.rootView = rootView;
    this.layoutPopularizeAppealclose = layoutPopularizeAppealclose;
    this.tvPopularizeCouponAllbeans = tvPopularizeCouponAllbeans;
    this.tvPopularizeCouponAllcouponbeans = tvPopularizeCouponAllcouponbeans;
    this.tvPopularizeCouponCouponbeans = tvPopularizeCouponCouponbeans;
    this.tvPopularizeCouponOtherbeans = tvPopularizeCouponOtherbeans;
    this.viewPopularizeAppealother = viewPopularizeAppealother;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopularizeCouponclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopularizeCouponclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root itself, which bind needs;
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.view_popularize_couponclick, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_popularize_coupon_couponbeans is missing, the three earlier lookups succeed, id
   * holds that view's id when the block is left, and the message names it; the two later views are
   * never looked up.
   */
  @NonNull
  public static ViewPopularizeCouponclickBinding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layout_popularize_appealclose;
      RelativeLayout layoutPopularizeAppealclose = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularizeAppealclose == null) {
        break missingId;
      }

      id = R.id.tv_popularize_coupon_allbeans;
      TextView tvPopularizeCouponAllbeans = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizeCouponAllbeans == null) {
        break missingId;
      }

      id = R.id.tv_popularize_coupon_allcouponbeans;
      TextView tvPopularizeCouponAllcouponbeans = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizeCouponAllcouponbeans == null) {
        break missingId;
      }

      id = R.id.tv_popularize_coupon_couponbeans;
      TextView tvPopularizeCouponCouponbeans = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizeCouponCouponbeans == null) {
        break missingId;
      }

      id = R.id.tv_popularize_coupon_otherbeans;
      TextView tvPopularizeCouponOtherbeans = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizeCouponOtherbeans == null) {
        break missingId;
      }

      id = R.id.view_popularize_appealother;
      View viewPopularizeAppealother = ViewBindings.findChildViewById(rootView, id);
      if (viewPopularizeAppealother == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a LinearLayout.
      return new ViewPopularizeCouponclickBinding((LinearLayout) rootView,
          layoutPopularizeAppealclose, tvPopularizeCouponAllbeans, tvPopularizeCouponAllcouponbeans,
          tvPopularizeCouponCouponbeans, tvPopularizeCouponOtherbeans, viewPopularizeAppealother);
    }
    // Only reached through a break. The int id is turned into its full resource name; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
