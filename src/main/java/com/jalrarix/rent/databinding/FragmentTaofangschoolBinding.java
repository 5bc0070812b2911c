/*
 * Binds the school list layout, a LinearLayout root holding a no-data panel, a RecyclerView and an
 * InsideSwipyRefreshLayout. inflate creates the tree and hands it to bind, which checks the three
 * ids in turn. It builds the holder only if all three are present.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.InsideSwipyRefreshLayout;

public final class FragmentTaofangschoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InsideSwipyRefreshLayout swipySchool;

  private FragmentTaofangschoolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull InsideSwipyRefreshLayout swipySchool) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.swipySchool = swipySchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaofangschoolBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaofangschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when requested. A null parent combined with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_taofangschool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaofangschoolBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id, so the code after the block knows which view was missing.
    int id;
    missingId: {
      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipy_school;
      InsideSwipyRefreshLayout swipySchool = ViewBindings.findChildViewById(rootView, id);
      if (swipySchool == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The root must really be a
      // LinearLayout, or the cast throws.
      return new FragmentTaofangschoolBinding((LinearLayout) rootView, noDataLayout, recyclerView,
          swipySchool);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
