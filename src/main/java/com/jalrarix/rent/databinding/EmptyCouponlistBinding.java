/*
 * Binds the empty_couponlist layout: a LinearLayout root and two TextViews found by id. Unlike the
 * other fields, layoutEmptyCouponlistRule is not looked up; bind takes the root view itself for
 * it, so getRoot() and that field return the same object. Only the two text views can be missing,
 * and a missing one makes bind throw with its resource name.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class EmptyCouponlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the root in bind rather than found among its children.
   */
  @NonNull
  public final LinearLayout layoutEmptyCouponlistRule;

  @NonNull
  public final TextView tvEmptyCouponlistInvalid;

  @NonNull
  public final TextView tvEmptyCouponlistRule;

  private EmptyCouponlistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmptyCouponlistRule,
      @NonNull TextView tvEmptyCouponlistInvalid, @NonNull TextView tvEmptyCouponlistRule) {
    this.rootView = rootView;
    this.layoutEmptyCouponlistRule = layoutEmptyCouponlistRule;
    this.tvEmptyCouponlistInvalid = tvEmptyCouponlistInvalid;
    this.tvEmptyCouponlistRule = tvEmptyCouponlistRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCouponlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCouponlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_couponlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCouponlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout layoutEmptyCouponlistRule = (LinearLayout) rootView;

      id = R.id.tv_empty_couponlist_invalid;
      TextView tvEmptyCouponlistInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCouponlistInvalid == null) {
        break missingId;
      }

      id = R.id.tv_empty_couponlist_rule;
      TextView tvEmptyCouponlistRule = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCouponlistRule == null) {
        break missingId;
      }

      return new EmptyCouponlistBinding((LinearLayout) rootView, layoutEmptyCouponlistRule,
          tvEmptyCouponlistInvalid, tvEmptyCouponlistRule);
    }
    // id is the value set just before the failing lookup, either tv_empty_couponlist_invalid or
    // tv_empty_couponlist_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
