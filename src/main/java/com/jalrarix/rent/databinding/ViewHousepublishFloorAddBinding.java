/*
 * Wraps the view_housepublish_floor_add layout, exposing two EditTexts, a TextView and a plain
 * View under a LinearLayout root. Both inflate overloads inflate without attaching, add the root
 * to the parent when asked, and then delegate to bind. bind finds the four children in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewHousepublishFloorAddBinding implements ViewBinding {
  /**
   * LinearLayout-typed because bind casts the root before handing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHousepublishFloorAll;

  @NonNull
  public final EditText edHousepublishFloorCurrent;

  @NonNull
  public final TextView tvHousepublishFloorClose;

  @NonNull
  public final View viewTmpEmptyHousepublishFloor;

  /**
   * Called only by bind, after each of the four views has been found non-null.
   */
  private ViewHousepublishFloorAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHousepublishFloorAll, @NonNull EditText edHousepublishFloorCurrent,
      @NonNull TextView tvHousepublishFloorClose, @NonNull View viewTmpEmptyHousepublishFloor) {
    this.rootView = rootView;
    this.edHousepublishFloorAll = edHousepublishFloorAll;
    this.edHousepublishFloorCurrent = edHousepublishFloorCurrent;
    this.tvHousepublishFloorClose = tvHousepublishFloorClose;
    this.viewTmpEmptyHousepublishFloor = viewTmpEmptyHousepublishFloor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishFloorAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with its layout_* attributes not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishFloorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is the layout's own top view and not
    // the parent.
    View root = inflater.inflate(R.layout.view_housepublish_floor_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishFloorAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The two EditTexts are both required: a layout with ed_housepublish_floor_current but no
      // ed_housepublish_floor_all fails on this first lookup, and the error names floor_all.
      id = R.id.ed_housepublish_floor_all;
      EditText edHousepublishFloorAll = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishFloorAll == null) {
        break missingId;
      }

      // A view with this id that is not an EditText throws ClassCastException at this assignment
      // instead of being reported missing.
      id = R.id.ed_housepublish_floor_current;
      EditText edHousepublishFloorCurrent = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishFloorCurrent == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_floor_close;
      TextView tvHousepublishFloorClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishFloorClose == null) {
        break missingId;
      }

      id = R.id.view_tmp_empty_housepublish_floor;
      View viewTmpEmptyHousepublishFloor = ViewBindings.findChildViewById(rootView, id);
      if (viewTmpEmptyHousepublishFloor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewHousepublishFloorAddBinding((LinearLayout) rootView, edHousepublishFloorAll,
          edHousepublishFloorCurrent, tvHousepublishFloorClose, viewTmpEmptyHousepublishFloor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
