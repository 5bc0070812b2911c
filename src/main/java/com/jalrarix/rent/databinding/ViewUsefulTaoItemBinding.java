/*
 * Binds the view_useful_tao_item layout, a LinearLayout root holding one SimpleDraweeView and four
 * TextViews, to typed fields. Both inflate overloads end in bind, which looks up each child by ID
 * and only then calls the private constructor, so every public field of a built instance refers to
 * a found view. A missing child stops the lookup and raises a NullPointerException naming that ID,
 * so the first absent ID in lookup order is the one reported.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class ViewUsefulTaoItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose LinearLayout return type lets callers
   * use the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivTaoUserfulExtra;

  @NonNull
  public final TextView tvTaoUserfulExtraChoice;

  @NonNull
  public final TextView tvTaoUserfulExtraName;

  @NonNull
  public final TextView tvTaoUserfulExtraNext;

  @NonNull
  public final TextView tvTaoUserfulExtraNotopen;

  private ViewUsefulTaoItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivTaoUserfulExtra, @NonNull TextView tvTaoUserfulExtraChoice,
      @NonNull TextView tvTaoUserfulExtraName, @NonNull TextView tvTaoUserfulExtraNext,
      @NonNull TextView tvTaoUserfulExtraNotopen) {
    this.rootView = rootView;
    this.ivTaoUserfulExtra = ivTaoUserfulExtra;
    this.tvTaoUserfulExtraChoice = tvTaoUserfulExtraChoice;
    this.tvTaoUserfulExtraName = tvTaoUserfulExtraName;
    this.tvTaoUserfulExtraNext = tvTaoUserfulExtraNext;
    this.tvTaoUserfulExtraNotopen = tvTaoUserfulExtraNotopen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsefulTaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created without parent-derived layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsefulTaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent still supplies layout params, and attaching is done by
    // hand afterwards. A true attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.view_useful_tao_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsefulTaoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_tao_userful_extra;
      SimpleDraweeView ivTaoUserfulExtra = ViewBindings.findChildViewById(rootView, R.id.iv_tao_userful_extra);
      if (ivTaoUserfulExtra == null) {
        break missingId;
      }

      id = R.id.tv_tao_userful_extra_choice;
      TextView tvTaoUserfulExtraChoice = ViewBindings.findChildViewById(rootView, R.id.tv_tao_userful_extra_choice);
      if (tvTaoUserfulExtraChoice == null) {
        break missingId;
      }

      id = R.id.tv_tao_userful_extra_name;
      TextView tvTaoUserfulExtraName = ViewBindings.findChildViewById(rootView, R.id.tv_tao_userful_extra_name);
      if (tvTaoUserfulExtraName == null) {
        break missingId;
      }

      id = R.id.tv_tao_userful_extra_next;
      TextView tvTaoUserfulExtraNext = ViewBindings.findChildViewById(rootView, R.id.tv_tao_userful_extra_next);
      if (tvTaoUserfulExtraNext == null) {
        break missingId;
      }

      id = R.id.tv_tao_userful_extra_notopen;
      TextView tvTaoUserfulExtraNotopen = ViewBindings.findChildViewById(rootView, R.id.tv_tao_userful_extra_notopen);
      if (tvTaoUserfulExtraNotopen == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding any other view that
      // happens to contain these IDs throws ClassCastException here.
      return new ViewUsefulTaoItemBinding((LinearLayout) rootView, ivTaoUserfulExtra,
          tvTaoUserfulExtraChoice, tvTaoUserfulExtraName, tvTaoUserfulExtraNext,
          tvTaoUserfulExtraNotopen);
    }
    // Reached only by a break, with id still holding the ID that failed; getResourceName turns it
    // into a package:id/entry string, such as one ending in id/iv_tao_userful_extra.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
