/*
 * Wraps the view_housepublish_buildingnumber layout, whose root is a LinearLayout, so callers
 * reach its three GridLayouts, five TextViews and three plain Views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind looks up every required
 * child by id in a fixed order, then either builds the binding or throws, naming the first id it
 * could not find. The constructor is private and bind rejects any null lookup first, so every
 * field of an instance is non-null and fixed for its lifetime.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewHousepublishBuildingnumberBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the passed root to that type, and getRoot returns it
   * without another cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout, so the layout must declare the
   * androidx class or the typed assignment in bind throws ClassCastException; the same holds for
   * the room and unit grids.
   */
  @NonNull
  public final GridLayout layoutHousepublishBuilding;

  @NonNull
  public final GridLayout layoutHousepublishRoom;

  @NonNull
  public final GridLayout layoutHousepublishUnit;

  @NonNull
  public final TextView tvHousepublishAddbuildingroom;

  @NonNull
  public final TextView tvHousepublishBuilding;

  @NonNull
  public final TextView tvHousepublishBuildingroomClose;

  @NonNull
  public final TextView tvHousepublishRoom;

  @NonNull
  public final TextView tvHousepublishUnit;

  @NonNull
  public final View viewHousepublishBuildingGreen;

  @NonNull
  public final View viewHousepublishRoomGreen;

  @NonNull
  public final View viewHousepublishUnitGreen;

  /**
   * Only bind calls this, after each argument has passed its null check, so nothing is checked
   * again here.
   */
  private ViewHousepublishBuildingnumberBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout layoutHousepublishBuilding, @NonNull GridLayout layoutHousepublishRoom,
      @NonNull GridLayout layoutHousepublishUnit, @NonNull TextView tvHousepublishAddbuildingroom,
      @NonNull TextView tvHousepublishBuilding, @NonNull TextView tvHousepublishBuildingroomClose,
      @NonNull TextView tvHousepublishRoom, @NonNull TextView tvHousepublishUnit,
      @NonNull View viewHousepublishBuildingGreen, @NonNull View viewHousepublishRoomGreen,
      @NonNull View viewHousepublishUnitGreen) {
    this.rootView = rootView;
    this.layoutHousepublishBuilding = layoutHousepublishBuilding;
    this.layoutHousepublishRoom = layoutHousepublishRoom;
    this.layoutHousepublishUnit = layoutHousepublishUnit;
    this.tvHousepublishAddbuildingroom = tvHousepublishAddbuildingroom;
    this.tvHousepublishBuilding = tvHousepublishBuilding;
    this.tvHousepublishBuildingroomClose = tvHousepublishBuildingroomClose;
    this.tvHousepublishRoom = tvHousepublishRoom;
    this.tvHousepublishUnit = tvHousepublishUnit;
    this.viewHousepublishBuildingGreen = viewHousepublishBuildingGreen;
    this.viewHousepublishRoomGreen = viewHousepublishRoomGreen;
    this.viewHousepublishUnitGreen = viewHousepublishUnitGreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishBuildingnumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_* attributes produce no
    // LayoutParams; whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishBuildingnumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it uses parent only to build LayoutParams; with true
    // it would return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.view_housepublish_buildingnumber, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishBuildingnumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_housepublish_building;
      GridLayout layoutHousepublishBuilding = ViewBindings.findChildViewById(rootView, id);
      if (layoutHousepublishBuilding == null) {
        break missingId;
      }

      id = R.id.layout_housepublish_room;
      GridLayout layoutHousepublishRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutHousepublishRoom == null) {
        break missingId;
      }

      id = R.id.layout_housepublish_unit;
      GridLayout layoutHousepublishUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutHousepublishUnit == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_addbuildingroom;
      TextView tvHousepublishAddbuildingroom = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishAddbuildingroom == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_building;
      TextView tvHousepublishBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishBuilding == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_buildingroom_close;
      TextView tvHousepublishBuildingroomClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishBuildingroomClose == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if tv_housepublish_room and
      // view_housepublish_unit_green are both missing, the first six lookups succeed, id stops at
      // tv_housepublish_room, and only that name appears.
      id = R.id.tv_housepublish_room;
      TextView tvHousepublishRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishRoom == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_unit;
      TextView tvHousepublishUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishUnit == null) {
        break missingId;
      }

      id = R.id.view_housepublish_building_green;
      View viewHousepublishBuildingGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewHousepublishBuildingGreen == null) {
        break missingId;
      }

      id = R.id.view_housepublish_room_green;
      View viewHousepublishRoomGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewHousepublishRoomGreen == null) {
        break missingId;
      }

      id = R.id.view_housepublish_unit_green;
      View viewHousepublishUnitGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewHousepublishUnitGreen == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and it throws ClassCastException rather
      // than the missing-view error if rootView is not a LinearLayout.
      return new ViewHousepublishBuildingnumberBinding((LinearLayout) rootView,
          layoutHousepublishBuilding, layoutHousepublishRoom, layoutHousepublishUnit,
          tvHousepublishAddbuildingroom, tvHousepublishBuilding, tvHousepublishBuildingroomClose,
          tvHousepublishRoom, tvHousepublishUnit, viewHousepublishBuildingGreen,
          viewHousepublishRoomGreen, viewHousepublishUnitGreen);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
