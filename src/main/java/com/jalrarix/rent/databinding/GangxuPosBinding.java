/*
 * Binds a FrameLayout layout holding two SimpleDraweeViews, big_title and pic_choose. inflate
 * creates the tree, and bind looks up both ids in order. A missing id raises an exception naming
 * it rather than returning a partial holder.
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

public final class GangxuPosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView bigTitle;

  @NonNull
  public final SimpleDraweeView picChoose;

  private GangxuPosBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView bigTitle,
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
  public static GangxuPosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GangxuPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so the root returned here is always this layout's own
    // root.
    View root = inflater.inflate(R.layout.gangxu_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GangxuPosBinding bind(@NonNull View rootView) {
    // Holds the last attempted id, so the failure path names the view that was missing.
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

      // Only reached with both views found. The root must be a FrameLayout.
      return new GangxuPosBinding((FrameLayout) rootView, bigTitle, picChoose);
    }
    // Converts the numeric id left after the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
