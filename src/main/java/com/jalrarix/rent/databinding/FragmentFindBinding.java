/*
 * Gives typed access to the fragment_find layout: a LinearLayout root holding a ConvenientBanner
 * and three RecyclerViews. inflate builds the tree and delegates to bind. bind resolves the views
 * by id in field order and returns a holder only once all four are present; otherwise it throws an
 * exception naming the first missing id.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalrarix.rent.R;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbFind;

  @NonNull
  public final RecyclerView rvFind1;

  @NonNull
  public final RecyclerView rvFind2;

  @NonNull
  public final RecyclerView rvFind3;

  private FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull ConvenientBanner cbFind,
      @NonNull RecyclerView rvFind1, @NonNull RecyclerView rvFind2,
      @NonNull RecyclerView rvFind3) {
    this.rootView = rootView;
    this.cbFind = cbFind;
    this.rvFind1 = rvFind1;
    this.rvFind2 = rvFind2;
    this.rvFind3 = rvFind3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added after inflation when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the id whose lookup just failed. For example, if rv_find2 is
    // absent, rv_find1 has already passed, and the message names rv_find2.
    missingId: {
      id = R.id.cb_find;
      ConvenientBanner cbFind = ViewBindings.findChildViewById(rootView, id);
      if (cbFind == null) {
        break missingId;
      }

      id = R.id.rv_find1;
      RecyclerView rvFind1 = ViewBindings.findChildViewById(rootView, id);
      if (rvFind1 == null) {
        break missingId;
      }

      id = R.id.rv_find2;
      RecyclerView rvFind2 = ViewBindings.findChildViewById(rootView, id);
      if (rvFind2 == null) {
        break missingId;
      }

      id = R.id.rv_find3;
      RecyclerView rvFind3 = ViewBindings.findChildViewById(rootView, id);
      if (rvFind3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentFindBinding((LinearLayout) rootView, cbFind, rvFind1, rvFind2, rvFind3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
