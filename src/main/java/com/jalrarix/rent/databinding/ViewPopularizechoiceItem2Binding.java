/*
 * Holds references to the two child views of the view_popularizechoice_item2 layout, whose root is
 * a RelativeLayout. inflate inflates the layout and passes its root to bind, or bind can take a
 * tree that is already inflated. bind looks both views up in order and either returns a binding
 * with both or throws naming the first missing id.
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

public final class ViewPopularizechoiceItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutPopularizechoiceItem2;

  @NonNull
  public final TextView tvPopularizechoiceItem2;

  /**
   * Private, so bind is the only caller, and it calls only once both lookups have succeeded.
   */
  private ViewPopularizechoiceItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutPopularizechoiceItem2,
      @NonNull TextView tvPopularizechoiceItem2) {
    this.rootView = rootView;
    this.layoutPopularizechoiceItem2 = layoutPopularizechoiceItem2;
    this.tvPopularizechoiceItem2 = tvPopularizechoiceItem2;
  }

  /**
   * Returns the view bind received, which is the layout's own root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no LayoutParams from its layout_ attributes and is not
   * attached.
   */
  @NonNull
  public static ViewPopularizechoiceItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopularizechoiceItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the layout root, which bind needs;
    // parent is passed only for LayoutParams.
    View root = inflater.inflate(R.layout.view_popularizechoice_item2, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if layout_popularizechoice_item2 is present but tv_popularizechoice_item2 is not, id
   * holds the text view's id at the break and the exception names it.
   */
  @NonNull
  public static ViewPopularizechoiceItem2Binding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layout_popularizechoice_item2;
      RelativeLayout layoutPopularizechoiceItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularizechoiceItem2 == null) {
        break missingId;
      }

      id = R.id.tv_popularizechoice_item2;
      TextView tvPopularizechoiceItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizechoiceItem2 == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a RelativeLayout; a LinearLayout root would
      // throw ClassCastException here.
      return new ViewPopularizechoiceItem2Binding((RelativeLayout) rootView,
          layoutPopularizechoiceItem2, tvPopularizechoiceItem2);
    }
    // Reached only through a break; an id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
