/*
 * Binds the rob after-sale tip layout. inflate builds the view tree, and bind finds the two
 * required text views by id. If one is missing, bind throws a NullPointerException that names the
 * first missing id.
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

public final class ActivityRobAftersaletipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRobAfterSaleTip;

  @NonNull
  public final TextView tvRobAfterSaleTipIm;

  private ActivityRobAftersaletipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRobAfterSaleTip, @NonNull TextView tvRobAfterSaleTipIm) {
    this.rootView = rootView;
    this.tvRobAfterSaleTip = tvRobAfterSaleTip;
    this.tvRobAfterSaleTipIm = tvRobAfterSaleTipIm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobAftersaletipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobAftersaletipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other view bindings, the parent only supplies layout parameters. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_rob_aftersaletip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobAftersaletipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so leaving the block early names the view that was not
    // found.
    missingId: {
      id = R.id.tv_rob_after_sale_tip;
      TextView tvRobAfterSaleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRobAfterSaleTip == null) {
        break missingId;
      }

      id = R.id.tv_rob_after_sale_tip_im;
      TextView tvRobAfterSaleTipIm = ViewBindings.findChildViewById(rootView, id);
      if (tvRobAfterSaleTipIm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws a ClassCastException.
      return new ActivityRobAftersaletipBinding((LinearLayout) rootView, tvRobAfterSaleTip,
          tvRobAfterSaleTipIm);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
