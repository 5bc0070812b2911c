/*
 * Binds a layout rooted in a LinearLayout that holds a RadioButton and three TextViews. inflate
 * creates the views, and bind resolves the four children by id in the order rb_set, tv_block,
 * tv_delete, tv_edit. The first one missing aborts with a NullPointerException naming it, so
 * callers never get a binding with a null field.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class MainBlockItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbSet;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private MainBlockItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbSet,
      @NonNull TextView tvBlock, @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.rbSet = rbSet;
    this.tvBlock = tvBlock;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBlockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBlockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView adds the view exactly once. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_block_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBlockItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rb_set;
      // findChildViewById searches rootView's descendants, not rootView itself, so an id set on
      // the root would not satisfy this lookup.
      RadioButton rbSet = ViewBindings.findChildViewById(rootView, id);
      if (rbSet == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new MainBlockItemLayoutBinding((LinearLayout) rootView, rbSet, tvBlock, tvDelete,
          tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
