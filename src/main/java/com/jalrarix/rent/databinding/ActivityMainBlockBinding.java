/*
 * Builds a typed holder for the activity_main_block layout: a LinearLayout, a RecyclerView and two
 * TextViews under a RelativeLayout root. Both inflate overloads feed the inflated tree into bind.
 * bind resolves each child by id and builds the holder only when all four are present. Otherwise
 * it throws a NullPointerException that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityMainBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd1;

  @NonNull
  public final TextView tvAdd2;

  private ActivityMainBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAdd1, @NonNull TextView tvAdd2) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.recyclerView = recyclerView;
    this.tvAdd1 = tvAdd1;
    this.tvAdd2 = tvAdd2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the layout's own root; attaching, when
    // requested, happens separately.
    View root = inflater.inflate(R.layout.activity_main_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBlockBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The four lookups run in order, and a null result breaks out with id set to that view. For
    // example, if tv_add1 and tv_add2 are both missing, add_layout and recycler_view are found
    // first, the search stops at tv_add1, and only that id is reported.
    missingId: {
      id = R.id.add_layout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, R.id.add_layout);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add1;
      TextView tvAdd1 = ViewBindings.findChildViewById(rootView, R.id.tv_add1);
      if (tvAdd1 == null) {
        break missingId;
      }

      id = R.id.tv_add2;
      TextView tvAdd2 = ViewBindings.findChildViewById(rootView, R.id.tv_add2);
      if (tvAdd2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException.
      return new ActivityMainBlockBinding((RelativeLayout) rootView, addLayout, recyclerView,
          tvAdd1, tvAdd2);
    }
    // Converting the int id to its resource name makes the message readable; id is always assigned
    // before any break reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
