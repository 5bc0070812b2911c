/*
 * Binds a FrameLayout layout with two SimpleDraweeViews, big_title and pic_choose. This is the
 * same view set as the other two-image layouts, but it is inflated from a different layout
 * resource. bind requires both views and throws on the first one missing.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class HaofangPosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView bigTitle;

  @NonNull
  public final SimpleDraweeView picChoose;

  private HaofangPosBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView bigTitle,
      @NonNull SimpleDraweeView picChoose) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.picChoose = picChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaofangPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaofangPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here. The add to the parent happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.haofang_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaofangPosBinding bind(@NonNull View rootView) {
    // After a break this holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.big_title;
      SimpleDraweeView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.pic_choose;
      SimpleDraweeView picChoose = ViewBindings.findChildViewById(rootView, id);
      if (picChoose == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a FrameLayout, or the cast throws.
      return new HaofangPosBinding((FrameLayout) rootView, bigTitle, picChoose);
    }
    // Names the missing resource in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
