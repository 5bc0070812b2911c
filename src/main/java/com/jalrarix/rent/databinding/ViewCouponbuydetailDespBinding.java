/*
 * Wraps the view_couponbuydetail_desp layout, whose whole content is one TextView that is also the
 * root, so bind does no child lookups and only checks and casts the view it is given.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

public final class ViewCouponbuydetailDespBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCouponbuydetailDespBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponbuydetailDespBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponbuydetailDespBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // The view is always inflated unattached and then added to parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_couponbuydetail_desp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponbuydetailDespBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here; a null root has already
    // failed above with an NPE whose message is rootView.
    return new ViewCouponbuydetailDespBinding((TextView) rootView);
  }
}
