/*
 * Holds typed references to the view_housepic layout: a root RelativeLayout, a SimpleDraweeView
 * image and a TextView. inflate creates the tree and passes its root to bind. bind finds each
 * child by id and throws a NullPointerException naming the first one that is absent.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class ViewHousepicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHousepic;

  @NonNull
  public final TextView tvHousepic;

  private ViewHousepicBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivHousepic, @NonNull TextView tvHousepic) {
    this.rootView = rootView;
    this.ivHousepic = ivHousepic;
    this.tvHousepic = tvHousepic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so the returned view is the layout root. addView then
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_housepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then text. The first failure leaves its id in id and jumps past the
    // return.
    missingId: {
      id = R.id.iv_housepic;
      SimpleDraweeView ivHousepic = ViewBindings.findChildViewById(rootView, id);
      if (ivHousepic == null) {
        break missingId;
      }

      id = R.id.tv_housepic;
      TextView tvHousepic = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepic == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other type throws ClassCastException.
      return new ViewHousepicBinding((RelativeLayout) rootView, ivHousepic, tvHousepic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
