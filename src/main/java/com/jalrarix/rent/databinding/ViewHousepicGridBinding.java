/*
 * Wraps the view_housepic_grid layout, whose root view is itself the GridLayout that the binding
 * exposes. inflate creates the tree and bind only checks for null and casts the root, with no
 * child lookups.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

public final class ViewHousepicGridBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final GridLayout layoutHousepic;

  private ViewHousepicGridBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout layoutHousepic) {
    this.rootView = rootView;
    this.layoutHousepic = layoutHousepic;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepicGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepicGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_housepic_grid, parent, false);
    if (attachToParent) {
      // Adds the root only when asked; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepicGridBinding bind(@NonNull View rootView) {
    // This check is the only null guard: casting a null reference would not fail, so without it
    // the binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutHousepic and rootView hold the same object. A root that is not a GridLayout throws
    // ClassCastException here.
    GridLayout layoutHousepic = (GridLayout) rootView;

    return new ViewHousepicGridBinding((GridLayout) rootView, layoutHousepic);
  }
}
