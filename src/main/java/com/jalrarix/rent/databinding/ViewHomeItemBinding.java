/*
 * Holds typed references to the views of the view_home_item layout: the root LinearLayout, a
 * SimpleDraweeView, a RelativeLayout and a TextView. inflate builds the view tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class ViewHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHomeTab;

  @NonNull
  public final RelativeLayout layoutHomeTab;

  @NonNull
  public final TextView tvHomeTab;

  private ViewHomeItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivHomeTab,
      @NonNull RelativeLayout layoutHomeTab, @NonNull TextView tvHomeTab) {
    this.rootView = rootView;
    this.ivHomeTab = ivHomeTab;
    this.layoutHomeTab = layoutHomeTab;
    this.tvHomeTab = tvHomeTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout parameters have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the new root rather than the parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id, so
    // the error message names it. On success the method returns from inside the block.
    missingId: {
      id = R.id.iv_home_tab;
      SimpleDraweeView ivHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTab == null) {
        break missingId;
      }

      id = R.id.layout_home_tab;
      RelativeLayout layoutHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTab == null) {
        break missingId;
      }

      id = R.id.tv_home_tab;
      TextView tvHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTab == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewHomeItemBinding((LinearLayout) rootView, ivHomeTab, layoutHomeTab, tvHomeTab);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
