/*
 * Wraps the activity_allcommunity layout in a typed holder for its root LinearLayout, a close
 * icon, an inner LinearLayout and a title TextView. inflate builds the layout and hands its root
 * to bind. bind looks each child up by id and returns a holder with all three, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityAllcommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAllcommunity;

  @NonNull
  public final TextView tvAllcommunityTitle;

  private ActivityAllcommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutAllcommunity, @NonNull TextView tvAllcommunityTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutAllcommunity = layoutAllcommunity;
    this.tvAllcommunityTitle = tvAllcommunityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllcommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllcommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root and not the
    // parent; attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_allcommunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllcommunityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so leaving this block early keeps id at the view that
    // was missing. The lookups run in order: close icon, layout, title.
    missingId: {
      // The close icon's id comes from another package's R class, not from this app's R.
      id = com.chinaums.pppay.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_allcommunity;
      LinearLayout layoutAllcommunity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllcommunity == null) {
        break missingId;
      }

      id = R.id.tv_allcommunity_title;
      TextView tvAllcommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllcommunityTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAllcommunityBinding((LinearLayout) rootView, ivClose, layoutAllcommunity,
          tvAllcommunityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
