/*
 * Holds references to the two child views of the view_popularizechoice_item3 layout: a
 * LinearLayout and a TextView under a RelativeLayout root. inflate inflates the layout and hands
 * the root to bind, which can also be called on a tree that is already inflated. bind checks the
 * two ids in order. It returns a binding only if both views are found, and otherwise throws naming
 * the missing id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewPopularizechoiceItem3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout for the
   * lookup's result to fit.
   */
  @NonNull
  public final LinearLayout layoutPopularizechoiceItem3;

  @NonNull
  public final TextView tvPopularizechoiceItem3;

  /**
   * Only bind calls this, after both views are known to be non-null.
   */
  private ViewPopularizechoiceItem3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutPopularizechoiceItem3,
      @NonNull TextView tvPopularizechoiceItem3) {
    this.rootView = rootView;
    this.layoutPopularizechoiceItem3 = layoutPopularizechoiceItem3;
    this.tvPopularizechoiceItem3 = tvPopularizechoiceItem3;
  }

  /**
   * Returns the view given to bind, not a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes yield no LayoutParams, and the caller
   * must attach the view itself.
   */
  @NonNull
  public static ViewPopularizechoiceItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopularizechoiceItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind; parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_popularizechoice_item3, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: when layout_popularizechoice_item3 cannot be found, the block is left at once with id
   * still set to it, and tv_popularizechoice_item3 is never looked up.
   */
  @NonNull
  public static ViewPopularizechoiceItem3Binding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layout_popularizechoice_item3;
      LinearLayout layoutPopularizechoiceItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularizechoiceItem3 == null) {
        break missingId;
      }

      id = R.id.tv_popularizechoice_item3;
      TextView tvPopularizechoiceItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizechoiceItem3 == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a RelativeLayout.
      return new ViewPopularizechoiceItem3Binding((RelativeLayout) rootView,
          layoutPopularizechoiceItem3, tvPopularizechoiceItem3);
    }
    // Only reached through a break; getResourceName throws Resources.NotFoundException for an id
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
