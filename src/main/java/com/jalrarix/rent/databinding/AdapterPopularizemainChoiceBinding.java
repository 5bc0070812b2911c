/*
 * Looks up the seven child views of the adapter_popularizemain_choice row and holds them in final
 * fields around a LinearLayout root. The binding holds no data variables or listeners. Both
 * inflate overloads end in bind, which checks each required id in a fixed order and stops at the
 * first one that is missing. In that case it throws a NullPointerException naming the missing
 * resource, so a layout edit that drops or renames a view fails as soon as a row is bound, not
 * later on first use.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

/**
 * Final, and created only through bind. A binding exists only when every required view was found.
 */
public final class AdapterPopularizemainChoiceBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, which returns the LinearLayout type and not a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdapterPopularizemainChoiceDelete;

  @NonNull
  public final TextView tvAdapterPopularizemainChoiceCoupon;

  @NonNull
  public final TextView tvAdapterPopularizemainChoiceOthercoupon;

  @NonNull
  public final TextView tvAdapterPopularizemainChoicePrice;

  @NonNull
  public final TextView tvAdapterPopularizemainChoiceTime;

  @NonNull
  public final TextView tvAdapterPopularizemainChoiceTitle;

  @NonNull
  public final View viewAdapterPopularizemainChoiceLine;

  /**
   * Private, so that bind's null checks always run before an instance is built.
   */
  private AdapterPopularizemainChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdapterPopularizemainChoiceDelete,
      @NonNull TextView tvAdapterPopularizemainChoiceCoupon,
      @NonNull TextView tvAdapterPopularizemainChoiceOthercoupon,
      @NonNull TextView tvAdapterPopularizemainChoicePrice,
      @NonNull TextView tvAdapterPopularizemainChoiceTime,
      @NonNull TextView tvAdapterPopularizemainChoiceTitle,
      @NonNull View viewAdapterPopularizemainChoiceLine) {
    this.rootView = rootView;
    this.ivAdapterPopularizemainChoiceDelete = ivAdapterPopularizemainChoiceDelete;
    this.tvAdapterPopularizemainChoiceCoupon = tvAdapterPopularizemainChoiceCoupon;
    this.tvAdapterPopularizemainChoiceOthercoupon = tvAdapterPopularizemainChoiceOthercoupon;
    this.tvAdapterPopularizemainChoicePrice = tvAdapterPopularizemainChoicePrice;
    this.tvAdapterPopularizemainChoiceTime = tvAdapterPopularizemainChoiceTime;
    this.tvAdapterPopularizemainChoiceTitle = tvAdapterPopularizemainChoiceTitle;
    this.viewAdapterPopularizemainChoiceLine = viewAdapterPopularizemainChoiceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopularizemainChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is inflated without parent layout parameters and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopularizemainChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the row itself rather than the parent. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.adapter_popularizemain_choice, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopularizemainChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before checking its result, so after a break id holds the first id
    // that was not found. Example: if only the line view is missing, id is
    // R.id.view_adapter_popularizemain_choice_line.
    missingId: {
      id = R.id.iv_adapter_popularizemain_choice_delete;
      // findChildViewById searches below rootView and returns null when no child has this id. That
      // null ends the block.
      ImageView ivAdapterPopularizemainChoiceDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterPopularizemainChoiceDelete == null) {
        break missingId;
      }

      id = R.id.tv_adapter_popularizemain_choice_coupon;
      TextView tvAdapterPopularizemainChoiceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterPopularizemainChoiceCoupon == null) {
        break missingId;
      }

      id = R.id.tv_adapter_popularizemain_choice_othercoupon;
      TextView tvAdapterPopularizemainChoiceOthercoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterPopularizemainChoiceOthercoupon == null) {
        break missingId;
      }

      id = R.id.tv_adapter_popularizemain_choice_price;
      TextView tvAdapterPopularizemainChoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterPopularizemainChoicePrice == null) {
        break missingId;
      }

      id = R.id.tv_adapter_popularizemain_choice_time;
      TextView tvAdapterPopularizemainChoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterPopularizemainChoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_adapter_popularizemain_choice_title;
      TextView tvAdapterPopularizemainChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterPopularizemainChoiceTitle == null) {
        break missingId;
      }

      id = R.id.view_adapter_popularizemain_choice_line;
      View viewAdapterPopularizemainChoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAdapterPopularizemainChoiceLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new AdapterPopularizemainChoiceBinding((LinearLayout) rootView,
          ivAdapterPopularizemainChoiceDelete, tvAdapterPopularizemainChoiceCoupon,
          tvAdapterPopularizemainChoiceOthercoupon, tvAdapterPopularizemainChoicePrice,
          tvAdapterPopularizemainChoiceTime, tvAdapterPopularizemainChoiceTitle,
          viewAdapterPopularizemainChoiceLine);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
