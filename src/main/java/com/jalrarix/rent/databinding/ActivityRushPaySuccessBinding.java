/*
 * Binds the activity_rush_pay_success layout, a LinearLayout root with two text views, either by
 * inflating the layout or by passing an existing root to bind. bind looks up both children and
 * throws a NullPointerException naming the first one not found.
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

public final class ActivityRushPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckRush;

  @NonNull
  public final TextView tvTitle;

  private ActivityRushPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCheckRush, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCheckRush = tvCheckRush;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRushPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRushPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_rush_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRushPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // tv_check_rush is checked before tv_title, so if both are missing the error names
    // tv_check_rush.
    missingId: {
      id = R.id.tv_check_rush;
      TextView tvCheckRush = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRush == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityRushPaySuccessBinding((LinearLayout) rootView, tvCheckRush, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
