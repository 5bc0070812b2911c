/*
 * Binds the zizhu_pos layout, a RelativeLayout root with two SimpleDraweeView children, to the
 * fields bigTitle and picChoose. inflate creates the tree and calls bind, which finds big_title
 * and then pic_choose and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class ZizhuPosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView bigTitle;

  @NonNull
  public final SimpleDraweeView picChoose;

  private ZizhuPosBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView bigTitle,
      @NonNull SimpleDraweeView picChoose) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.picChoose = picChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZizhuPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZizhuPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the RelativeLayout root; parent, when given, only
    // supplies layout params until the root is added below, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zizhu_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZizhuPosBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.big_title;
      SimpleDraweeView bigTitle = ViewBindings.findChildViewById(rootView, R.id.big_title);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.pic_choose;
      SimpleDraweeView picChoose = ViewBindings.findChildViewById(rootView, R.id.pic_choose);
      if (picChoose == null) {
        break missingId;
      }

      // Both lookups have succeeded here; the cast needs a RelativeLayout root.
      return new ZizhuPosBinding((RelativeLayout) rootView, bigTitle, picChoose);
    }
    // If big_title is missing, pic_choose is never searched and the message ends in id/big_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
