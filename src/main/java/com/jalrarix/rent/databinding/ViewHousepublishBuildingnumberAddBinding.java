/*
 * Holds typed references to the view_housepublish_buildingnumber_add layout: a root LinearLayout,
 * three EditTexts, a TextView and a plain View. inflate creates the tree and hands its root to
 * bind. bind resolves the five children by id one after another. The first absent child ends the
 * lookups and causes a NullPointerException with that id's resource name.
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

/**
 * Instances come only from bind, through inflate or directly, so every public field is non-null
 * once construction succeeds.
 */
public final class ViewHousepublishBuildingnumberAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHousepublishAddbuilding;

  @NonNull
  public final EditText edHousepublishAddroom;

  @NonNull
  public final EditText edHousepublishAddunit;

  @NonNull
  public final TextView tvHousepublishAddbuildingClose;

  @NonNull
  public final View viewTmpEmptyHousepublish;

  /**
   * The constructor's parameter order differs from the lookup order in bind (room before unit
   * here, unit after room there), so arguments must be matched by name when editing.
   */
  private ViewHousepublishBuildingnumberAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHousepublishAddbuilding, @NonNull EditText edHousepublishAddroom,
      @NonNull EditText edHousepublishAddunit, @NonNull TextView tvHousepublishAddbuildingClose,
      @NonNull View viewTmpEmptyHousepublish) {
    this.rootView = rootView;
    this.edHousepublishAddbuilding = edHousepublishAddbuilding;
    this.edHousepublishAddroom = edHousepublishAddroom;
    this.edHousepublishAddunit = edHousepublishAddunit;
    this.tvHousepublishAddbuildingClose = tvHousepublishAddbuildingClose;
    this.viewTmpEmptyHousepublish = viewTmpEmptyHousepublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishBuildingnumberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root's layout parameters are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishBuildingnumberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root. addView then attaches it only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_housepublish_buildingnumber_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishBuildingnumberAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the child that
    // failed.
    missingId: {
      // Lookups run building, room, unit, close, then the plain View. If room and unit are both
      // missing, the message names room.
      id = R.id.ed_housepublish_addbuilding;
      EditText edHousepublishAddbuilding = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishAddbuilding == null) {
        break missingId;
      }

      id = R.id.ed_housepublish_addroom;
      EditText edHousepublishAddroom = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishAddroom == null) {
        break missingId;
      }

      id = R.id.ed_housepublish_addunit;
      EditText edHousepublishAddunit = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishAddunit == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_addbuilding_close;
      TextView tvHousepublishAddbuildingClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishAddbuildingClose == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id satisfies the lookup.
      id = R.id.view_tmp_empty_housepublish;
      View viewTmpEmptyHousepublish = ViewBindings.findChildViewById(rootView, id);
      if (viewTmpEmptyHousepublish == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ViewHousepublishBuildingnumberAddBinding((LinearLayout) rootView,
          edHousepublishAddbuilding, edHousepublishAddroom, edHousepublishAddunit,
          tvHousepublishAddbuildingClose, viewTmpEmptyHousepublish);
    }
    // getResourceName converts the failing numeric id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
