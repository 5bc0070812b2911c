/*
 * Gives typed access to four views of the fragment_choose_coupon layout under a FrameLayout root:
 * a RelativeLayout, a ProgressBar, a RecyclerView and a TextView. inflate builds the tree and
 * hands it to bind. bind resolves each child by id in a fixed order and constructs the holder only
 * when all four are found, so callers never see a partly filled instance.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class FragmentChooseCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layoutCouponEnsure;

  @NonNull
  public final ProgressBar pbCouponEnsure;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCouponEnsure;

  private FragmentChooseCouponBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutCouponEnsure, @NonNull ProgressBar pbCouponEnsure,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCouponEnsure) {
    this.rootView = rootView;
    this.layoutCouponEnsure = layoutCouponEnsure;
    this.pbCouponEnsure = pbCouponEnsure;
    this.recyclerView = recyclerView;
    this.tvCouponEnsure = tvCouponEnsure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done explicitly below, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a null result breaks out with id naming the missing
    // view. The lookups run in field order, so only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = R.id.layout_coupon_ensure;
      RelativeLayout layoutCouponEnsure = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponEnsure == null) {
        break missingId;
      }

      id = R.id.pb_coupon_ensure;
      ProgressBar pbCouponEnsure = ViewBindings.findChildViewById(rootView, id);
      if (pbCouponEnsure == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_coupon_ensure;
      TextView tvCouponEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponEnsure == null) {
        break missingId;
      }

      // Reaching this point means all four lookups succeeded. The cast requires the layout root to
      // be a FrameLayout, or it throws ClassCastException.
      return new FragmentChooseCouponBinding((FrameLayout) rootView, layoutCouponEnsure,
          pbCouponEnsure, recyclerView, tvCouponEnsure);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
