/*
 * Holds the activity_visitorfootprints layout's LinearLayout root and the single FrameLayout child
 * with ID layout_root_visitorfootprints. inflate always inflates without attaching, optionally
 * adds the root to the parent, and then calls bind. bind either builds the holder or throws a
 * NullPointerException naming the missing ID.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityVisitorfootprintsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutRootVisitorfootprints;

  private ActivityVisitorfootprintsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutRootVisitorfootprints) {
    this.rootView = rootView;
    this.layoutRootVisitorfootprints = layoutRootVisitorfootprints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorfootprintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorfootprintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attach is false so that the root is
    // returned, and the addView below attaches it when requested. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_visitorfootprints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorfootprintsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only this one lookup, any failure names layout_root_visitorfootprints in the message.
      id = R.id.layout_root_visitorfootprints;
      FrameLayout layoutRootVisitorfootprints = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootVisitorfootprints == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is of another type fails here
      // with ClassCastException.
      return new ActivityVisitorfootprintsBinding((LinearLayout) rootView,
          layoutRootVisitorfootprints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
