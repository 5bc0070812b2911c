/*
 * Turns the house_edit_sheet_layout layout into a holder for its LinearLayout root, an ImageView
 * and two TextViews. inflate builds the tree and passes its root to bind, which looks up the three
 * children by id. bind either builds the holder or throws, naming the first id it could not find.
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
 * Fields are final and set only through bind, so none of them is ever null.
 */
public final class HouseEditSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbAllSelect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInvalid;

  private HouseEditSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cbAllSelect, @NonNull TextView tvDelete, @NonNull TextView tvInvalid) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.tvDelete = tvDelete;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseEditSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseEditSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent. attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.house_edit_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseEditSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; cb_all_select is
    // checked first and wins if several are absent.
    missingId: {
      id = R.id.cb_all_select;
      // The lookup result is cast to ImageView on assignment, so a view with this id of an
      // unrelated type throws ClassCastException rather than breaking out.
      ImageView cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HouseEditSheetLayoutBinding((LinearLayout) rootView, cbAllSelect, tvDelete,
          tvInvalid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
