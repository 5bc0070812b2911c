/*
 * Wraps the activity_videoresult layout and exposes its RelativeLayout root, two ImageViews and a
 * TextureView as typed final fields. Both inflate overloads inflate without attaching and add the
 * root to the parent only when asked. Both then end in bind, which looks up each child by ID and
 * builds the holder through the private constructor. A missing child stops construction with a
 * NullPointerException that names its ID.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityVideoresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoresultDelete;

  @NonNull
  public final ImageView ivVideoresultNext;

  @NonNull
  public final TextureView textureView;

  private ActivityVideoresultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoresultDelete, @NonNull ImageView ivVideoresultNext,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.ivVideoresultDelete = ivVideoresultDelete;
    this.ivVideoresultNext = ivVideoresultNext;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attach, so the call returns the inflated root itself rather than
    // the parent, and the addView below does any attaching. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_videoresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoresultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the ID that
    // failed. For example, if iv_videoresult_next is absent, id equals R.id.iv_videoresult_next
    // when the message is built, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_videoresult_delete;
      ImageView ivVideoresultDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoresultDelete == null) {
        break missingId;
      }

      id = R.id.iv_videoresult_next;
      ImageView ivVideoresultNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoresultNext == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVideoresultBinding((RelativeLayout) rootView, ivVideoresultDelete,
          ivVideoresultNext, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
