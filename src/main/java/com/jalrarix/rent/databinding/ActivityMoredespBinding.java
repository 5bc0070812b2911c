/*
 * Builds a typed holder for the activity_moredesp layout: an EditText and a TextView under a
 * LinearLayout root. Both inflate overloads send the inflated tree to bind. bind looks up the two
 * children by id and builds the holder only when both exist. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityMoredespBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edMoredesp;

  @NonNull
  public final TextView tvMoredesp;

  private ActivityMoredespBinding(@NonNull LinearLayout rootView, @NonNull EditText edMoredesp,
      @NonNull TextView tvMoredesp) {
    this.rootView = rootView;
    this.edMoredesp = edMoredesp;
    this.tvMoredesp = tvMoredesp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoredespBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoredespBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind always receives the layout's own root. It is
    // added to parent only on request.
    View root = inflater.inflate(R.layout.activity_moredesp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoredespBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in order and stop at the first missing view. For example, if ed_moredesp is
    // absent, id stays R.id.ed_moredesp and the tv_moredesp lookup is skipped.
    missingId: {
      id = R.id.ed_moredesp;
      EditText edMoredesp = ViewBindings.findChildViewById(rootView, R.id.ed_moredesp);
      if (edMoredesp == null) {
        break missingId;
      }

      id = R.id.tv_moredesp;
      TextView tvMoredesp = ViewBindings.findChildViewById(rootView, R.id.tv_moredesp);
      if (tvMoredesp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMoredespBinding((LinearLayout) rootView, edMoredesp, tvMoredesp);
    }
    // The recorded id is turned into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
