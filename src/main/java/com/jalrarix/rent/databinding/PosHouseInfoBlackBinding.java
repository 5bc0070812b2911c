/*
 * Inflates and binds the pos_house_info_black layout. It looks up the same four ids (area,
 * house_layout, pos_house_name and price) as the pos_house_info binding, but inflates a different
 * layout file. Both inflate overloads pass the inflated root to bind. bind fills all four TextView
 * fields or throws naming the first id it could not find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class PosHouseInfoBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView houseLayout;

  @NonNull
  public final TextView posHouseName;

  @NonNull
  public final TextView price;

  private PosHouseInfoBlackBinding(@NonNull RelativeLayout rootView, @NonNull TextView area,
      @NonNull TextView houseLayout, @NonNull TextView posHouseName, @NonNull TextView price) {
    this.rootView = rootView;
    this.area = area;
    this.houseLayout = houseLayout;
    this.posHouseName = posHouseName;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosHouseInfoBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The root is left detached and without
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosHouseInfoBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the other house-info binding. If the two layouts' ids
    // drift apart, each binding fails at bind for its own missing id.
    View root = inflater.inflate(R.layout.pos_house_info_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosHouseInfoBlackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the root's descendants. A view with this id that is not a TextView
      // makes the generic lookup throw a ClassCastException rather than report it as missing.
      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.house_layout;
      TextView houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.pos_house_name;
      TextView posHouseName = ViewBindings.findChildViewById(rootView, id);
      if (posHouseName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast directly, so the layout must have a RelativeLayout at its top.
      return new PosHouseInfoBlackBinding((RelativeLayout) rootView, area, houseLayout,
          posHouseName, price);
    }
    // For example, if the layout lacks price, the first three lookups succeed and the message
    // names the price id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
