/*
 * Holds the child views of the view_upload layout, whose root is an UploadView from the app's own
 * ui.view package. The inflate methods create the tree and pass it to bind, which finds two
 * ImageViews, a TextView and a plain View by id, then wraps them with the root cast to UploadView.
 * Any missing child stops bind with a NullPointerException naming its resource.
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
import com.jalrarix.rent.ui.view.UploadView;

public final class ViewUploadBinding implements ViewBinding {
  /**
   * Typed as UploadView, so getRoot returns the custom view without a cast at the call site.
   */
  @NonNull
  private final UploadView rootView;

  @NonNull
  public final ImageView ivReleasehousepicDelete;

  @NonNull
  public final ImageView ivReleasehousepicPlay;

  @NonNull
  public final TextView tvUploadretry;

  /**
   * Found as a plain View, so any view type with the view_mask id satisfies the lookup.
   */
  @NonNull
  public final View viewMask;

  private ViewUploadBinding(@NonNull UploadView rootView, @NonNull ImageView ivReleasehousepicDelete,
      @NonNull ImageView ivReleasehousepicPlay, @NonNull TextView tvUploadretry,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivReleasehousepicDelete = ivReleasehousepicDelete;
    this.ivReleasehousepicPlay = ivReleasehousepicPlay;
    this.tvUploadretry = tvUploadretry;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public UploadView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; attaching is done below, when
    // asked.
    View root = inflater.inflate(R.layout.view_upload, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_releasehousepic_delete;
      ImageView ivReleasehousepicDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivReleasehousepicDelete == null) {
        break missingId;
      }

      id = R.id.iv_releasehousepic_play;
      ImageView ivReleasehousepicPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivReleasehousepicPlay == null) {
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

      // The cast needs the layout root to be an UploadView; otherwise ClassCastException is thrown
      // here, after all lookups passed.
      return new ViewUploadBinding((UploadView) rootView, ivReleasehousepicDelete,
          ivReleasehousepicPlay, tvUploadretry, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
