/*
 * Wraps the root of activity_popularize_house_list as a plain view binding, with no data-binding
 * rebinds.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

/**
 * View binding of activity_popularize_house_list; the screen puts its house list fragment in the
 * container by id.
 */
public final class ActivityPopularizeHouseListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityPopularizeHouseListBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularizeHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_popularize_house_list, parent, attachToParent);
    // When attaching, LayoutInflater returns the parent rather than the new view, so the new view
    // is taken as the parent's last child. parent must then be non-null.
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  @NonNull
  public static ActivityPopularizeHouseListBinding bind(@NonNull View rootView) {
    // No lookup or check is done; any view is accepted as the root.
    return new ActivityPopularizeHouseListBinding(rootView);
  }
}
