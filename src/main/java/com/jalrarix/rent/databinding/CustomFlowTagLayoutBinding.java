/*
 * Binds custom_flow_tag_layout: a LinearLayout holding a CustomGridView and two text views.
 * inflate creates the layout and passes the root to bind, which finds each child by id in a fixed
 * order. It returns the binding only when all three exist; otherwise it throws a
 * NullPointerException with the resource name of the first missing id. The fields are final, so a
 * binding keeps referring to the views found at bind time.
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
import com.jalrarix.rent.ui.view.CustomGridView;

public final class CustomFlowTagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView flowTagView;

  @NonNull
  public final TextView tvHousepublishRentserviceClose;

  @NonNull
  public final TextView tvHousepublishRentserviceTitle;

  private CustomFlowTagLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView flowTagView, @NonNull TextView tvHousepublishRentserviceClose,
      @NonNull TextView tvHousepublishRentserviceTitle) {
    this.rootView = rootView;
    this.flowTagView = flowTagView;
    this.tvHousepublishRentserviceClose = tvHousepublishRentserviceClose;
    this.tvHousepublishRentserviceTitle = tvHousepublishRentserviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFlowTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFlowTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the returned root
    // stays the layout root. A true value requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_flow_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFlowTagLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is read from R.id while the others use R.id. Each must equal the id in the
      // layout for its lookup to succeed.
      id = R.id.flow_tag_view;
      // The cast assumes the view with this id is a CustomGridView. A view of another type with
      // the same id throws ClassCastException instead of being reported as missing.
      CustomGridView flowTagView = (CustomGridView) ViewBindings.findChildViewById(rootView, id);
      if (flowTagView == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_rentservice_close;
      TextView tvHousepublishRentserviceClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishRentserviceClose == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_rentservice_title;
      TextView tvHousepublishRentserviceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishRentserviceTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a wrong root type
      // shows up only once the id checks pass.
      return new CustomFlowTagLayoutBinding((LinearLayout) rootView, flowTagView,
          tvHousepublishRentserviceClose, tvHousepublishRentserviceTitle);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
