/*
 * Holds references to the two child views of the view_popularizechoice_item5 layout, whose root is
 * a RelativeLayout. inflate inflates the layout and passes the root to bind, and bind also works
 * on a tree that is already inflated. bind looks the views up in order and either returns a
 * binding with both or throws naming the first missing id.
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

public final class ViewPopularizechoiceItem5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutPopularizechoiceItem5;

  @NonNull
  public final TextView tvPopularizechoiceItem5;

  /**
   * Private, so only bind creates instances, and only after both lookups succeed.
   */
  private ViewPopularizechoiceItem5Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutPopularizechoiceItem5,
      @NonNull TextView tvPopularizechoiceItem5) {
    this.rootView = rootView;
    this.layoutPopularizechoiceItem5 = layoutPopularizechoiceItem5;
    this.tvPopularizechoiceItem5 = tvPopularizechoiceItem5;
  }

  /**
   * Returns the view bind received, which is the layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes produce no LayoutParams and the view is not
   * attached anywhere.
   */
  @NonNull
  public static ViewPopularizechoiceItem5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopularizechoiceItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns the layout root that bind expects; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_popularizechoice_item5, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_popularizechoice_item5 is absent, the layout lookup succeeds first, then id is
   * left holding the text view's id and the exception names it.
   */
  @NonNull
  public static ViewPopularizechoiceItem5Binding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layout_popularizechoice_item5;
      RelativeLayout layoutPopularizechoiceItem5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularizechoiceItem5 == null) {
        break missingId;
      }

      id = R.id.tv_popularizechoice_item5;
      TextView tvPopularizechoiceItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizechoiceItem5 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, or it throws a
      // ClassCastException.
      return new ViewPopularizechoiceItem5Binding((RelativeLayout) rootView,
          layoutPopularizechoiceItem5, tvPopularizechoiceItem5);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
