/*
 * Binds a layout whose root is a single TextView: bind just casts that root, and both getRoot()
 * and tvName return the same object. inflate builds the tree from
 * R.layout.view_bidding_quickprice_tagchoice before calling bind.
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

public final class ViewBiddingQuickpriceTagchoiceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ViewBiddingQuickpriceTagchoiceBinding(@NonNull TextView rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBiddingQuickpriceTagchoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBiddingQuickpriceTagchoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bidding_quickprice_tagchoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBiddingQuickpriceTagchoiceBinding bind(@NonNull View rootView) {
    // This layout has no child lookup that would fail on a null root, so the explicit check raises
    // NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView throws ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new ViewBiddingQuickpriceTagchoiceBinding((TextView) rootView, tvName);
  }
}
