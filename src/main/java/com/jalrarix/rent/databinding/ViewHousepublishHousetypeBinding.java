/*
 * Wraps the view_housepublish_housetype layout, exposing three androidx GridLayouts, a TextView
 * and a plain View under a LinearLayout root. inflate creates the root, attaches it if asked, and
 * passes it to bind; bind can also be called directly on an already inflated root. bind looks up
 * the five ids in order and stops at the first null, turning that id into the exception message.
 * Since only bind calls the private constructor, a returned binding always holds five non-null
 * children.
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

public final class ViewHousepublishHousetypeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx GridLayout class: the layout must use it for all three grids, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout layoutHousepublishHousetype1;

  @NonNull
  public final GridLayout layoutHousepublishHousetype2;

  @NonNull
  public final GridLayout layoutHousepublishHousetype3;

  @NonNull
  public final TextView tvHousepublishHousetypeClose;

  @NonNull
  public final View viewTmpEmptyHousepublishHousetype;

  /**
   * Private so that the null checks in bind are the only path to an instance.
   */
  private ViewHousepublishHousetypeBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout layoutHousepublishHousetype1,
      @NonNull GridLayout layoutHousepublishHousetype2,
      @NonNull GridLayout layoutHousepublishHousetype3,
      @NonNull TextView tvHousepublishHousetypeClose,
      @NonNull View viewTmpEmptyHousepublishHousetype) {
    this.rootView = rootView;
    this.layoutHousepublishHousetype1 = layoutHousepublishHousetype1;
    this.layoutHousepublishHousetype2 = layoutHousepublishHousetype2;
    this.layoutHousepublishHousetype3 = layoutHousepublishHousetype3;
    this.tvHousepublishHousetypeClose = tvHousepublishHousetypeClose;
    this.viewTmpEmptyHousepublishHousetype = viewTmpEmptyHousepublishHousetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishHousetypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishHousetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, the inflater returns the layout root rather than the parent, so
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.view_housepublish_housetype, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws when addView is called here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishHousetypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The grids are checked in numeric order: if housetype2 and housetype3 are both missing,
      // housetype1 passes, id stops at layout_housepublish_housetype2, and only that name is
      // reported.
      id = R.id.layout_housepublish_housetype1;
      GridLayout layoutHousepublishHousetype1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHousepublishHousetype1 == null) {
        break missingId;
      }

      id = R.id.layout_housepublish_housetype2;
      GridLayout layoutHousepublishHousetype2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHousepublishHousetype2 == null) {
        break missingId;
      }

      id = R.id.layout_housepublish_housetype3;
      GridLayout layoutHousepublishHousetype3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHousepublishHousetype3 == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_housetype_close;
      TextView tvHousepublishHousetypeClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishHousetypeClose == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants of rootView, so this id on the root itself
      // would not be found.
      id = R.id.view_tmp_empty_housepublish_housetype;
      View viewTmpEmptyHousepublishHousetype = ViewBindings.findChildViewById(rootView, id);
      if (viewTmpEmptyHousepublishHousetype == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewHousepublishHousetypeBinding((LinearLayout) rootView,
          layoutHousepublishHousetype1, layoutHousepublishHousetype2, layoutHousepublishHousetype3,
          tvHousepublishHousetypeClose, viewTmpEmptyHousepublishHousetype);
    }
    // id holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
