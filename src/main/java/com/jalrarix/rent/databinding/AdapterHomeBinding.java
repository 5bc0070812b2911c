/*
 * Binds the adapter_home layout, whose root is a LinearLayout, to one image view, two text views
 * and the root itself. inflate produces the root and hands it to bind. bind looks up the three
 * children by id, in the order image, time, title, and throws a NullPointerException naming the
 * first one it cannot find.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class AdapterHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdapterHome;

  /**
   * Refers to the same object as rootView, since bind fills it from the root instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout layoutAdapterHome;

  @NonNull
  public final TextView tvAdapterHomeTime;

  @NonNull
  public final TextView tvAdapterHomeTitle;

  private AdapterHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivAdapterHome, @NonNull LinearLayout layoutAdapterHome,
      @NonNull TextView tvAdapterHomeTime, @NonNull TextView tvAdapterHomeTitle) {
    this.rootView = rootView;
    this.ivAdapterHome = ivAdapterHome;
    this.layoutAdapterHome = layoutAdapterHome;
    this.tvAdapterHomeTime = tvAdapterHomeTime;
    this.tvAdapterHomeTitle = tvAdapterHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than here so that bind always receives the layout root, never
    // the parent.
    View root = inflater.inflate(R.layout.adapter_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_adapter_home;
      SimpleDraweeView ivAdapterHome = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterHome == null) {
        break missingId;
      }

      // Reuses the root as this field instead of looking it up, so no id check happens here and id
      // is left unchanged; a root that is not a LinearLayout fails with ClassCastException, not
      // the missing-id error.
      LinearLayout layoutAdapterHome = (LinearLayout) rootView;

      id = R.id.tv_adapter_home_time;
      TextView tvAdapterHomeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterHomeTime == null) {
        break missingId;
      }

      id = R.id.tv_adapter_home_title;
      TextView tvAdapterHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterHomeTitle == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the root and again as layoutAdapterHome.
      return new AdapterHomeBinding((LinearLayout) rootView, ivAdapterHome, layoutAdapterHome,
          tvAdapterHomeTime, tvAdapterHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
