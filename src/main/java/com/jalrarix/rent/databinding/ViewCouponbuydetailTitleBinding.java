/*
 * Binds the view_couponbuydetail_title layout, which consists of a single TextView acting as the
 * root; the binding exposes that TextView only through getRoot.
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

public final class ViewCouponbuydetailTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCouponbuydetailTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponbuydetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponbuydetailTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards when
    // attachToParent is true, so a null parent is only acceptable when that flag is false.
    View root = inflater.inflate(R.layout.view_couponbuydetail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponbuydetailTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the passed view to be a TextView, or ClassCastException is thrown; a null
    // view was already rejected above with an NPE.
    return new ViewCouponbuydetailTitleBinding((TextView) rootView);
  }
}
