/*
 * Binds the view_toptipwithtext layout, which is added directly into a container the caller
 * supplies. inflate places the views in parent and binds against parent, so the container serves
 * as root. bind finds one LinearLayout and two TextViews by id and throws naming the first id it
 * cannot find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewToptipwithtextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutTipwithtextDesp;

  @NonNull
  public final TextView tvTipwithtextClose;

  @NonNull
  public final TextView tvTipwithtextDesp;

  private ViewToptipwithtextBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutTipwithtextDesp, @NonNull TextView tvTipwithtextClose,
      @NonNull TextView tvTipwithtextDesp) {
    this.rootView = rootView;
    this.layoutTipwithtextDesp = layoutTipwithtextDesp;
    this.tvTipwithtextClose = tvTipwithtextClose;
    this.tvTipwithtextDesp = tvTipwithtextDesp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToptipwithtextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the layout's views are inflated into it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the views to parent, and its return
    // value, parent itself, is dropped.
    inflater.inflate(R.layout.view_toptipwithtext, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToptipwithtextBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are absent only
    // the first one is reported.
    missingId: {
      id = R.id.layout_tipwithtext_desp;
      LinearLayout layoutTipwithtextDesp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipwithtextDesp == null) {
        break missingId;
      }

      id = R.id.tv_tipwithtext_close;
      TextView tvTipwithtextClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTipwithtextClose == null) {
        break missingId;
      }

      id = R.id.tv_tipwithtext_desp;
      TextView tvTipwithtextDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvTipwithtextDesp == null) {
        break missingId;
      }

      // rootView is the container from inflate, or whatever view was passed to bind, stored
      // without a cast.
      return new ViewToptipwithtextBinding(rootView, layoutTipwithtextDesp, tvTipwithtextClose,
          tvTipwithtextDesp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
