/*
 * Binds the view_usagesurvey_1 layout: a RelativeLayout root with one LinearLayout and one
 * TextView inside. inflate builds the tree and calls bind, which finds both children by id and
 * returns the binding, or throws naming the first one absent.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewUsagesurvey1Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutUsagesurveyInner;

  @NonNull
  public final TextView tvUsagesurveyInner;

  private ViewUsagesurvey1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutUsagesurveyInner, @NonNull TextView tvUsagesurveyInner) {
    this.rootView = rootView;
    this.layoutUsagesurveyInner = layoutUsagesurveyInner;
    this.tvUsagesurveyInner = tvUsagesurveyInner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsagesurvey1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsagesurvey1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_usagesurvey_1, parent, false);
    // addView on parent means a true attachToParent with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsagesurvey1Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.layout_usagesurvey_inner;
      LinearLayout layoutUsagesurveyInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsagesurveyInner == null) {
        break missingId;
      }

      // Reached only after the LinearLayout was found; if this TextView is missing, the message
      // names tv_usagesurvey_inner.
      id = R.id.tv_usagesurvey_inner;
      TextView tvUsagesurveyInner = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagesurveyInner == null) {
        break missingId;
      }

      return new ViewUsagesurvey1Binding((RelativeLayout) rootView, layoutUsagesurveyInner,
          tvUsagesurveyInner);
    }
    // getResourceName gives the full package:type/entry name for id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
