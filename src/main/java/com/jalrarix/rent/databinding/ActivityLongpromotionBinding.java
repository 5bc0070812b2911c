/*
 * Builds a typed holder for the activity_longpromotion layout: two LinearLayouts and a TextView
 * under a LinearLayout root. Both inflate overloads hand the inflated tree to bind, which looks up
 * every required child by id. The holder is built only when every child is found, so a caller
 * never gets one with a null field. If a child is absent, bind throws a NullPointerException
 * naming that resource.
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

public final class ActivityLongpromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLongpromotion;

  @NonNull
  public final LinearLayout layoutLongpromotionShare;

  @NonNull
  public final TextView tvLongpromotionCommit;

  private ActivityLongpromotionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLongpromotion, @NonNull LinearLayout layoutLongpromotionShare,
      @NonNull TextView tvLongpromotionCommit) {
    this.rootView = rootView;
    this.layoutLongpromotion = layoutLongpromotion;
    this.layoutLongpromotionShare = layoutLongpromotionShare;
    this.tvLongpromotionCommit = tvLongpromotionCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongpromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongpromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the root stays the layout's own root; when
    // requested, it is attached by hand before binding.
    View root = inflater.inflate(R.layout.activity_longpromotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongpromotionBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first missing view ends the search. If both share views
    // are absent, only layout_longpromotion_share is reported, because it is checked first.
    missingId: {
      id = R.id.layout_longpromotion;
      LinearLayout layoutLongpromotion = ViewBindings.findChildViewById(rootView, R.id.layout_longpromotion);
      if (layoutLongpromotion == null) {
        break missingId;
      }

      id = R.id.layout_longpromotion_share;
      LinearLayout layoutLongpromotionShare = ViewBindings.findChildViewById(rootView, R.id.layout_longpromotion_share);
      if (layoutLongpromotionShare == null) {
        break missingId;
      }

      id = R.id.tv_longpromotion_commit;
      TextView tvLongpromotionCommit = ViewBindings.findChildViewById(rootView, R.id.tv_longpromotion_commit);
      if (tvLongpromotionCommit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException.
      return new ActivityLongpromotionBinding((LinearLayout) rootView, layoutLongpromotion,
          layoutLongpromotionShare, tvLongpromotionCommit);
    }
    // id was set from an R.id constant before every break, so getResourceName can turn it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
