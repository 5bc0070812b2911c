/*
 * Holds typed references to the three child views of the view_community layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes its root to bind. bind
 * looks up each child by id and builds the binding only when all three are found; otherwise it
 * throws, naming the first id that was missing.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewCommunityLine;

  @NonNull
  public final TextView viewCommunityName;

  @NonNull
  public final TextView viewCommunityPercent;

  private ViewCommunityBinding(@NonNull LinearLayout rootView, @NonNull View viewCommunityLine,
                               @NonNull TextView viewCommunityName,
                               @NonNull TextView viewCommunityPercent) {
    this.rootView = rootView;
    this.viewCommunityLine = viewCommunityLine;
    this.viewCommunityName = viewCommunityName;
    this.viewCommunityPercent = viewCommunityPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards only on request, so bind
    // receives the layout's own root rather than the parent. Passing true for attachToParent
    // therefore requires a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.view_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out of this block and skips the constructor, so the code after the
    // block runs only on failure, with id holding the lookup that failed.
    missingId: {
      id = R.id.view_community_line;
      View viewCommunityLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCommunityLine == null) {
        break missingId;
      }

      id = R.id.view_community_name;
      TextView viewCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (viewCommunityName == null) {
        break missingId;
      }

      id = R.id.view_community_percent;
      TextView viewCommunityPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewCommunityPercent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all three children were found.
      return new ViewCommunityBinding((LinearLayout) rootView, viewCommunityLine,
          viewCommunityName, viewCommunityPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
