/*
 * Binds the view_emptylist layout: a LinearLayout root holding an image and a text view. bind
 * finds the two children by id and uses the root itself for layoutEmptyNodata, so that field and
 * getRoot return the same object. A missing child makes bind throw with the missing id's resource
 * name.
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

public final class ViewEmptylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyNodata;

  @NonNull
  public final LinearLayout layoutEmptyNodata;

  @NonNull
  public final TextView tvEmptyNodata;

  private ViewEmptylistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyNodata,
                               @NonNull LinearLayout layoutEmptyNodata,
                               @NonNull TextView tvEmptyNodata) {
    this.rootView = rootView;
    this.ivEmptyNodata = ivEmptyNodata;
    this.layoutEmptyNodata = layoutEmptyNodata;
    this.tvEmptyNodata = tvEmptyNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptylistBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without a parent attachment first; addView runs only when attachToParent is true,
    // so parent may be null only when that flag is false.
    View root = inflater.inflate(R.layout.view_emptylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_empty_nodata;
      ImageView ivEmptyNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyNodata == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself, so the cast requires the root to
      // be a LinearLayout. id still holds iv_empty_nodata here, but no break can happen before the
      // next assignment, so an error is never reported under the wrong id.
      LinearLayout layoutEmptyNodata = (LinearLayout) rootView;

      id = R.id.tv_empty_nodata;
      TextView tvEmptyNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNodata == null) {
        break missingId;
      }

      return new ViewEmptylistBinding((LinearLayout) rootView, ivEmptyNodata, layoutEmptyNodata,
          tvEmptyNodata);
    }
    // Runs only after a break; the resource name of the failed id, either iv_empty_nodata or
    // tv_empty_nodata, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
