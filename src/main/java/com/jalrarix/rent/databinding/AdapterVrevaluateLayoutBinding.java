/*
 * Wraps the adapter_vrevaluate_layout view: a LinearLayout root holding a nested LinearLayout and
 * a TextView. inflate builds the layout detached, attaches it only on request, and passes the root
 * to bind. bind looks up the two children in order and throws NullPointerException naming the
 * first missing id.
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

public final class AdapterVrevaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVrevaluateLayout;

  @NonNull
  public final TextView tvVrevaluateLayout;

  private AdapterVrevaluateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVrevaluateLayout, @NonNull TextView tvVrevaluateLayout) {
    this.rootView = rootView;
    this.layoutVrevaluateLayout = layoutVrevaluateLayout;
    this.tvVrevaluateLayout = tvVrevaluateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVrevaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVrevaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_vrevaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root was inflated detached and, if requested, added by hand, so bind always receives the
    // row's own LinearLayout.
    return bind(root);
  }

  @NonNull
  public static AdapterVrevaluateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and leads to the exception below, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.layout_vrevaluate_layout;
      LinearLayout layoutVrevaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutVrevaluateLayout == null) {
        break missingId;
      }

      // Reached only if the nested layout was found; if both children are missing, the message
      // names layout_vrevaluate_layout.
      id = R.id.tv_vrevaluate_layout;
      TextView tvVrevaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvVrevaluateLayout == null) {
        break missingId;
      }

      return new AdapterVrevaluateLayoutBinding((LinearLayout) rootView, layoutVrevaluateLayout,
          tvVrevaluateLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
