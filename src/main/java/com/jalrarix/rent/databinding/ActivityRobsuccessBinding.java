/*
 * Holds direct references to the root LinearLayout and two text views of activity_robsuccess.
 * inflate inflates the layout without attaching it, adds the root to the parent if asked, and then
 * calls bind. bind looks up each view by id and either builds the binding or throws, naming the
 * first id it could not find.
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

public final class ActivityRobsuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckRob;

  @NonNull
  public final TextView tvCheckRobdesp;

  private ActivityRobsuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheckRob,
      @NonNull TextView tvCheckRobdesp) {
    this.rootView = rootView;
    this.tvCheckRob = tvCheckRob;
    this.tvCheckRobdesp = tvCheckRobdesp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards. A null parent
    // with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_robsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobsuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the view that failed, while
    // full success returns from inside the block.
    missingId: {
      id = R.id.tv_check_rob;
      TextView tvCheckRob = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRob == null) {
        break missingId;
      }

      id = R.id.tv_check_robdesp;
      TextView tvCheckRobdesp = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRobdesp == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityRobsuccessBinding((LinearLayout) rootView, tvCheckRob, tvCheckRobdesp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name, which has the form package:id/name, for the view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
