/*
 * Holds typed references to the view_housepic_title layout: a root RelativeLayout and one TextView
 * for a title. inflate creates the tree and passes its root to bind. bind looks the TextView up by
 * id and throws a NullPointerException naming that id if it is missing.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewHousepicTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHousepicTitle;

  private ViewHousepicTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHousepicTitle) {
    this.rootView = rootView;
    this.tvHousepicTitle = tvHousepicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout root. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_housepic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepicTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report tv_housepic_title.
    missingId: {
      id = R.id.tv_housepic_title;
      TextView tvHousepicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepicTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewHousepicTitleBinding((RelativeLayout) rootView, tvHousepicTitle);
    }
    // Builds the error message from the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
