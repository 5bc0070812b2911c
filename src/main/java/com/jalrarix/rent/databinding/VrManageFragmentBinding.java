/*
 * Binds the vr_manage_fragment layout, whose FrameLayout root contains a LinearLayout, a
 * RecyclerView and a SwipyRefreshLayout, to typed fields. inflate builds the tree and passes it to
 * bind, which resolves no_data_layout, recycler_view and swipe_index in that order and constructs
 * the binding only when all three are found; otherwise it throws with the name of the first
 * missing ID.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class VrManageFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipyRefreshLayout swipeIndex;

  private VrManageFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipyRefreshLayout swipeIndex) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.swipeIndex = swipeIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VrManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the FrameLayout root; a true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.vr_manage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrManageFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_data_layout;
      // The lookup matches on ID only and the type is enforced at this assignment, so a view with
      // this ID but of another class fails with ClassCastException rather than returning null.
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, R.id.no_data_layout);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_index;
      SwipyRefreshLayout swipeIndex = ViewBindings.findChildViewById(rootView, R.id.swipe_index);
      if (swipeIndex == null) {
        break missingId;
      }

      // Requires a FrameLayout root, else ClassCastException.
      return new VrManageFragmentBinding((FrameLayout) rootView, noDataLayout, recyclerView,
          swipeIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
