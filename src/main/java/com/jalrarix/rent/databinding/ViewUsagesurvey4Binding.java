/*
 * Wraps the view_usagesurvey_4 layout, exposing only its root as a plain View; no child views are
 * bound, so bind just checks for null and stores the view.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

public final class ViewUsagesurvey4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewUsagesurvey4Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsagesurvey4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsagesurvey4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflater; attaching waits for the check below.
    View root = inflater.inflate(R.layout.view_usagesurvey_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsagesurvey4Binding bind(@NonNull View rootView) {
    // This null check is the only validation bind does, since there are no children to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewUsagesurvey4Binding(rootView);
  }
}
