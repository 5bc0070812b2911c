/*
 * Holds typed references to the root LinearLayout and three TextViews of the activity_entrustbuy
 * layout. Both inflate overloads inflate that layout unattached and may add it to a parent
 * afterwards. They then pass the root to bind, which looks up each TextView by id in a fixed
 * order. If a view is absent, bind throws a NullPointerException naming the first missing id
 * rather than returning a partial binding.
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

public final class ActivityEntrustbuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopularizeEntrustbuyCommit;

  @NonNull
  public final TextView tvPopularizeEntrustbuyDesp;

  @NonNull
  public final TextView tvPopularizeEntrustbuyState;

  private ActivityEntrustbuyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopularizeEntrustbuyCommit, @NonNull TextView tvPopularizeEntrustbuyDesp,
      @NonNull TextView tvPopularizeEntrustbuyState) {
    this.rootView = rootView;
    this.tvPopularizeEntrustbuyCommit = tvPopularizeEntrustbuyCommit;
    this.tvPopularizeEntrustbuyDesp = tvPopularizeEntrustbuyDesp;
    this.tvPopularizeEntrustbuyState = tvPopularizeEntrustbuyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntrustbuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy with no parent, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntrustbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent supply layout params while
    // the returned view is the layout root itself; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_entrustbuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustbuyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_popularize_entrustbuy_commit;
      TextView tvPopularizeEntrustbuyCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizeEntrustbuyCommit == null) {
        break missingId;
      }

      id = R.id.tv_popularize_entrustbuy_desp;
      TextView tvPopularizeEntrustbuyDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizeEntrustbuyDesp == null) {
        break missingId;
      }

      id = R.id.tv_popularize_entrustbuy_state;
      TextView tvPopularizeEntrustbuyState = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizeEntrustbuyState == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityEntrustbuyBinding((LinearLayout) rootView, tvPopularizeEntrustbuyCommit,
          tvPopularizeEntrustbuyDesp, tvPopularizeEntrustbuyState);
    }
    // getResourceName gives the full package:type/entry name of the first id not found, so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
