/*
 * Wraps the build number layout as a view binding whose single member is its LinearLayout root.
 * The binding is made either by inflating the layout or by wrapping an existing view.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

/**
 * Binds activity_build_number; its screen reads its views by id, so only the root is kept.
 */
public final class ActivityBuildNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBuildNumberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the caller attaches the root.
    return bind(inflater.inflate(R.layout.activity_build_number, null, false));
  }

  @NonNull
  public static ActivityBuildNumberBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ActivityBuildNumberBinding((LinearLayout) rootView);
  }
}
