/*
 * Binds the visitor footprints screen, a RelativeLayout root holding a RecyclerView and a
 * SwipyRefreshLayout. inflate creates the tree and calls bind. bind resolves the list first, then
 * the refresh container, and fails on the first one it cannot find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class FragmentVisitorfootprintsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvVisitorfootprints;

  @NonNull
  public final SwipyRefreshLayout swipyVisitorfootprints;

  private FragmentVisitorfootprintsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvVisitorfootprints,
      @NonNull SwipyRefreshLayout swipyVisitorfootprints) {
    this.rootView = rootView;
    this.rvVisitorfootprints = rvVisitorfootprints;
    this.swipyVisitorfootprints = swipyVisitorfootprints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorfootprintsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorfootprintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is added separately, and only when requested.
    // Passing a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_visitorfootprints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorfootprintsBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.rv_visitorfootprints;
      // Searches only below rootView; the root itself is not matched.
      RecyclerView rvVisitorfootprints = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitorfootprints == null) {
        break missingId;
      }

      id = R.id.swipy_visitorfootprints;
      SwipyRefreshLayout swipyVisitorfootprints = ViewBindings.findChildViewById(rootView, id);
      if (swipyVisitorfootprints == null) {
        break missingId;
      }

      // Both lookups succeeded when control gets here. The cast needs the root to be a
      // RelativeLayout.
      return new FragmentVisitorfootprintsBinding((RelativeLayout) rootView, rvVisitorfootprints,
          swipyVisitorfootprints);
    }
    // Builds the error text from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
