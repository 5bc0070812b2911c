/*
 * Wraps the view_usagesurvey_3 layout, whose root is itself a TextView, so rootView and
 * tvSubUsagesurveyInner hold the same object and bind performs no lookups.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

public final class ViewUsagesurvey3Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSubUsagesurveyInner;

  private ViewUsagesurvey3Binding(@NonNull TextView rootView,
      @NonNull TextView tvSubUsagesurveyInner) {
    this.rootView = rootView;
    this.tvSubUsagesurveyInner = tvSubUsagesurveyInner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsagesurvey3Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the TextView unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsagesurvey3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_usagesurvey_3, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsagesurvey3Binding bind(@NonNull View rootView) {
    // The runtime null check backs @NonNull, which Java does not enforce.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single field is the root itself; a root that is not a TextView fails here with
    // ClassCastException.
    TextView tvSubUsagesurveyInner = (TextView) rootView;

    return new ViewUsagesurvey3Binding((TextView) rootView, tvSubUsagesurveyInner);
  }
}
