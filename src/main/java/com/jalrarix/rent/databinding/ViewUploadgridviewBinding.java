/*
 * Binds the view_uploadgridview layout, whose root is an UploadGridView from the app's ui.view
 * package. Callers inflate it, optionally into a parent, or bind an existing tree; either way bind
 * looks up an ImageView, two TextViews and a plain View by id in field order. It returns the
 * binding only if all four are found, and otherwise throws with the resource name of the first
 * absent one.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.UploadGridView;

public final class ViewUploadgridviewBinding implements ViewBinding {
  /**
   * getRoot returns this root as UploadGridView, the type bind casts to.
   */
  @NonNull
  private final UploadGridView rootView;

  @NonNull
  public final ImageView ivReleasehousepicDelete;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvUploadretry;

  @NonNull
  public final View viewMask;

  private ViewUploadgridviewBinding(@NonNull UploadGridView rootView,
      @NonNull ImageView ivReleasehousepicDelete, @NonNull TextView tvCover,
      @NonNull TextView tvUploadretry, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivReleasehousepicDelete = ivReleasehousepicDelete;
    this.tvCover = tvCover;
    this.tvUploadretry = tvUploadretry;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public UploadGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadgridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is left detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadgridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while leaving attachment to addView.
    View root = inflater.inflate(R.layout.view_uploadgridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadgridviewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // For example, if tv_cover is absent, id still holds R.id.tv_cover at the break and the
    // message ends in com.jalrarix.rent:id/tv_cover; tv_uploadretry and view_mask are never looked
    // up.
    missingId: {
      id = R.id.iv_releasehousepic_delete;
      ImageView ivReleasehousepicDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivReleasehousepicDelete == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_uploadretry;
      TextView tvUploadretry = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadretry == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ViewUploadgridviewBinding((UploadGridView) rootView, ivReleasehousepicDelete,
          tvCover, tvUploadretry, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
