/*
 * Holds references to the three child views of the view_popularizechoice_item4 layout: a
 * RelativeLayout and two TextViews under a RelativeLayout root. inflate inflates the layout and
 * passes its root to bind, or bind can be given a tree that is already inflated. bind checks the
 * three ids in order. It returns a binding only when all of them resolve, and otherwise throws
 * naming the first missing id.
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

import com.jalrarix.rent.R;

public final class ViewPopularizechoiceItem4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutPopularizechoiceItem4;

  @NonNull
  public final TextView tvPopularizechoiceItem4;

  /**
   * Bound to the id tv_popularizechoice_item4_2; the underscore before 2 is dropped from the field
   * name.
   */
  @NonNull
  public final TextView tvPopularizechoiceItem42;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ViewPopularizechoiceItem4Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutPopularizechoiceItem4,
      @NonNull TextView tvPopularizechoiceItem4, @NonNull TextView tvPopularizechoiceItem42) {
    this.rootView = rootView;
    this.layoutPopularizechoiceItem4 = layoutPopularizechoiceItem4;
    this.tvPopularizechoiceItem4 = tvPopularizechoiceItem4;
    this.tvPopularizechoiceItem42 = tvPopularizechoiceItem42;
  }

  /**
   * Returns the view bind received, which is the layout root, not its parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no LayoutParams from its layout_ attributes and stays
   * unattached.
   */
  @NonNull
  public static ViewPopularizechoiceItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopularizechoiceItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent; parent is used only
    // to build LayoutParams.
    View root = inflater.inflate(R.layout.view_popularizechoice_item4, parent, false);
    // A null parent here makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if both views up to tv_popularizechoice_item4 are found but
   * tv_popularizechoice_item4_2 is missing, id holds that last id at the break and the message
   * names it.
   */
  @NonNull
  public static ViewPopularizechoiceItem4Binding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layout_popularizechoice_item4;
      RelativeLayout layoutPopularizechoiceItem4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularizechoiceItem4 == null) {
        break missingId;
      }

      id = R.id.tv_popularizechoice_item4;
      TextView tvPopularizechoiceItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizechoiceItem4 == null) {
        break missingId;
      }

      id = R.id.tv_popularizechoice_item4_2;
      TextView tvPopularizechoiceItem42 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizechoiceItem42 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout.
      return new ViewPopularizechoiceItem4Binding((RelativeLayout) rootView,
          layoutPopularizechoiceItem4, tvPopularizechoiceItem4, tvPopularizechoiceItem42);
    }
    // Only reached through a break; if these resources do not know the id, getResourceName throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
