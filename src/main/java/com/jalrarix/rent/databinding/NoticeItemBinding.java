/*
 * Inflates and binds the notice_item layout, exposing its LinearLayout root and two text views,
 * tvPackageLastday and tvPackageTitle. The inflate overloads inflate the layout, optionally add it
 * to a parent, and hand it to bind. bind looks the text views up among the root's descendants. It
 * either returns a full binding or throws with the name of the missing id.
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

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPackageTitle;

  @NonNull
  public final TextView tvPackageLastday;

  @NonNull
  public final TextView tvPackageTitle;

  private NoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPackageTitle, @NonNull TextView tvPackageLastday,
      @NonNull TextView tvPackageTitle) {
    this.rootView = rootView;
    this.layoutPackageTitle = layoutPackageTitle;
    this.tvPackageLastday = tvPackageLastday;
    this.tvPackageTitle = tvPackageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    LinearLayout layoutPackageTitle = (LinearLayout) rootView;

    int id;
    missingId: {
      // The lookups run in this order, so if both ids are missing, the exception names
      // tv_package_lastday.
      id = R.id.tv_package_lastday;
      TextView tvPackageLastday = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageLastday == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      // layoutPackageTitle is the root itself, cast before the lookups. It and getRoot() refer to
      // the same LinearLayout, and only the two text views are searched for as children.
      return new NoticeItemBinding((LinearLayout) rootView, layoutPackageTitle, tvPackageLastday,
          tvPackageTitle);
    }
    // Turns the int id back into its resource name, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
