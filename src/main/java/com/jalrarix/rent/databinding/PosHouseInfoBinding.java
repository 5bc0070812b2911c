/*
 * Inflates and binds the pos_house_info layout, holding its four text views (area, houseLayout,
 * posHouseName and price) under a RelativeLayout root. Both inflate overloads feed the inflated
 * root to bind. bind resolves each view by id among the root's descendants and either builds the
 * binding or throws naming the missing id.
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

public final class PosHouseInfoBinding implements ViewBinding {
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

  private PosHouseInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView area,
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
  public static PosHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent. The caller is responsible for placing getRoot() into a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so it returns this layout's root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pos_house_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosHouseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run area, house_layout, pos_house_name, price. The first one that is absent
      // ends the block, and the later ones are not tried.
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

      // The cast needs the layout's root to be a RelativeLayout. Another root type throws a
      // ClassCastException here.
      return new PosHouseInfoBinding((RelativeLayout) rootView, area, houseLayout, posHouseName,
          price);
    }
    // Resolves the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
