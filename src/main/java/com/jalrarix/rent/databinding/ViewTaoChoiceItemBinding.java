/*
 * Keeps typed references to the views of the view_tao_choice_item layout: a RelativeLayout root
 * holding one SimpleDraweeView, one ImageView, one LinearLayout and five TextViews. Both inflate
 * methods end in bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * each child by id in the order the fields are declared. It builds the object only when all eight
 * are found, and otherwise throws naming the first id not found. All fields are final, so an
 * instance stays tied to the one tree it was built from.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class ViewTaoChoiceItemBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it gets to RelativeLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivTaoChoiceExtra;

  @NonNull
  public final ImageView ivTaoChoiceExtraChoice;

  @NonNull
  public final LinearLayout layoutTaoChoiceExtra;

  @NonNull
  public final TextView tvTaoChoiceExtraClose;

  @NonNull
  public final TextView tvTaoChoiceExtraDiscoutprice;

  @NonNull
  public final TextView tvTaoChoiceExtraDiscoutprice2;

  @NonNull
  public final TextView tvTaoChoiceExtraName;

  @NonNull
  public final TextView tvTaoChoiceExtraOriginprice;

  /**
   * Called only from bind after every lookup returned non-null, so each argument is a real view of
   * the same tree.
   */
  private ViewTaoChoiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivTaoChoiceExtra, @NonNull ImageView ivTaoChoiceExtraChoice,
      @NonNull LinearLayout layoutTaoChoiceExtra, @NonNull TextView tvTaoChoiceExtraClose,
      @NonNull TextView tvTaoChoiceExtraDiscoutprice,
      @NonNull TextView tvTaoChoiceExtraDiscoutprice2, @NonNull TextView tvTaoChoiceExtraName,
      @NonNull TextView tvTaoChoiceExtraOriginprice) {
    this.rootView = rootView;
    this.ivTaoChoiceExtra = ivTaoChoiceExtra;
    this.ivTaoChoiceExtraChoice = ivTaoChoiceExtraChoice;
    this.layoutTaoChoiceExtra = layoutTaoChoiceExtra;
    this.tvTaoChoiceExtraClose = tvTaoChoiceExtraClose;
    this.tvTaoChoiceExtraDiscoutprice = tvTaoChoiceExtraDiscoutprice;
    this.tvTaoChoiceExtraDiscoutprice2 = tvTaoChoiceExtraDiscoutprice2;
    this.tvTaoChoiceExtraName = tvTaoChoiceExtraName;
    this.tvTaoChoiceExtraOriginprice = tvTaoChoiceExtraOriginprice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaoChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaoChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachment is
    // left to addView below, so root is always the layout's own root, never parent.
    View root = inflater.inflate(R.layout.view_tao_choice_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaoChoiceItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_tao_choice_extra;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when none has the id.
      SimpleDraweeView ivTaoChoiceExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivTaoChoiceExtra == null) {
        break missingId;
      }

      id = R.id.iv_tao_choice_extra_choice;
      ImageView ivTaoChoiceExtraChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivTaoChoiceExtraChoice == null) {
        break missingId;
      }

      id = R.id.layout_tao_choice_extra;
      LinearLayout layoutTaoChoiceExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaoChoiceExtra == null) {
        break missingId;
      }

      id = R.id.tv_tao_choice_extra_close;
      TextView tvTaoChoiceExtraClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTaoChoiceExtraClose == null) {
        break missingId;
      }

      id = R.id.tv_tao_choice_extra_discoutprice;
      TextView tvTaoChoiceExtraDiscoutprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaoChoiceExtraDiscoutprice == null) {
        break missingId;
      }

      id = R.id.tv_tao_choice_extra_discoutprice2;
      TextView tvTaoChoiceExtraDiscoutprice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaoChoiceExtraDiscoutprice2 == null) {
        break missingId;
      }

      id = R.id.tv_tao_choice_extra_name;
      TextView tvTaoChoiceExtraName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaoChoiceExtraName == null) {
        break missingId;
      }

      id = R.id.tv_tao_choice_extra_originprice;
      TextView tvTaoChoiceExtraOriginprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaoChoiceExtraOriginprice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ViewTaoChoiceItemBinding((RelativeLayout) rootView, ivTaoChoiceExtra,
          ivTaoChoiceExtraChoice, layoutTaoChoiceExtra, tvTaoChoiceExtraClose,
          tvTaoChoiceExtraDiscoutprice, tvTaoChoiceExtraDiscoutprice2, tvTaoChoiceExtraName,
          tvTaoChoiceExtraOriginprice);
    }
    // getResourceName gives the full package:type/entry name, so a missing name view yields a
    // message ending in com.jalrarix.rent:id/tv_tao_choice_extra_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
