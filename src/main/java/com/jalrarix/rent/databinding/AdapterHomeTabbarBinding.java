/*
 * Binds the adapter_home_tabbar layout, a LinearLayout root holding an androidx GridLayout and
 * three text views, to typed fields that also include the root itself. inflate creates the root
 * and passes it to bind. bind finds the children by id in the order grid, release, active, add,
 * and throws a NullPointerException naming the first one missing.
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

public final class AdapterHomeTabbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridHomeTab2;

  /**
   * Same object as rootView; bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout layoutHomeTop;

  /**
   * Typed TextView, so the view with id layout_release must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView layoutRelease;

  @NonNull
  public final TextView tvHomeActive;

  @NonNull
  public final TextView tvHomeAdd;

  private AdapterHomeTabbarBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout gridHomeTab2, @NonNull LinearLayout layoutHomeTop,
      @NonNull TextView layoutRelease, @NonNull TextView tvHomeActive,
      @NonNull TextView tvHomeAdd) {
    this.rootView = rootView;
    this.gridHomeTab2 = gridHomeTab2;
    this.layoutHomeTop = layoutHomeTop;
    this.layoutRelease = layoutRelease;
    this.tvHomeActive = tvHomeActive;
    this.tvHomeAdd = tvHomeAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind; adding to the parent
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTabbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.grid_home_tab2;
      // The field type is the androidx GridLayout, so a platform android.widget.GridLayout with
      // this id would not match and would fail the cast.
      GridLayout gridHomeTab2 = ViewBindings.findChildViewById(rootView, id);
      if (gridHomeTab2 == null) {
        break missingId;
      }

      // The root itself serves as layoutHomeTop, so no lookup happens and id is left unchanged.
      LinearLayout layoutHomeTop = (LinearLayout) rootView;

      id = R.id.layout_release;
      TextView layoutRelease = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelease == null) {
        break missingId;
      }

      id = R.id.tv_home_active;
      TextView tvHomeActive = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeActive == null) {
        break missingId;
      }

      id = R.id.tv_home_add;
      TextView tvHomeAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAdd == null) {
        break missingId;
      }

      // rootView appears twice in the arguments, as the root and as layoutHomeTop.
      return new AdapterHomeTabbarBinding((LinearLayout) rootView, gridHomeTab2, layoutHomeTop,
          layoutRelease, tvHomeActive, tvHomeAdd);
    }
    // id names the lookup that failed, e.g. com.jalrarix.rent:id/tv_home_add when only the last
    // text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
