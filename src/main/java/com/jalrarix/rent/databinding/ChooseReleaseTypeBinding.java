/*
 * Wraps the choose_release_type layout, whose root is a RelativeLayout holding one close icon and
 * six text views. inflate builds the tree and delegates to bind, which finds each child by id in a
 * fixed order and creates the binding only when all seven exist. A missing child ends binding with
 * a NullPointerException naming the first id not found, so a partly populated binding is never
 * returned.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

@SuppressWarnings("all")
public final class ChooseReleaseTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, the type the bind cast enforces.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHouseNumber;

  @NonNull
  public final TextView tvRental;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvWeek;

  private ChooseReleaseTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvHouseNumber,
      @NonNull TextView tvRental, @NonNull TextView tvSale, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvHouseNumber = tvHouseNumber;
    this.tvRental = tvRental;
    this.tvSale = tvSale;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseReleaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseReleaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens only through addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choose_release_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseReleaseTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; for example, with tv_day absent,
    // iv_close and tv_date are found, id stays at R.id.tv_day, and the error reports tv_day.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_house_number;
      TextView tvHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseNumber == null) {
        break missingId;
      }

      id = R.id.tv_rental;
      TextView tvRental = ViewBindings.findChildViewById(rootView, id);
      if (tvRental == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ChooseReleaseTypeBinding((RelativeLayout) rootView, ivClose, tvDate, tvDay,
          tvHouseNumber, tvRental, tvSale, tvWeek);
    }
    // The failed id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
