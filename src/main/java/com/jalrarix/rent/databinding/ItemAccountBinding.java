/*
 * Binds item_account, whose root is a CardView holding a SimpleDraweeView avatar, an ImageView and
 * three TextViews. inflate turns the layout resource into views and passes the root to bind. bind
 * checks the five ids in order and either returns a binding with all five non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Fresco SimpleDraweeView, so the view under R.id.avatar must be that type for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView ivLoginHint;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvTrueName;

  @NonNull
  public final TextView tvUsername;

  private ItemAccountBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView avatar,
      @NonNull ImageView ivLoginHint, @NonNull TextView tvLoginHint, @NonNull TextView tvTrueName,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivLoginHint = ivLoginHint;
    this.tvLoginHint = tvLoginHint;
    this.tvTrueName = tvTrueName;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the CardView itself, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is avatar, iv_login_hint, tv_login_hint, tv_true_name, tv_username. id is
    // updated before each lookup, so a break leaves it on the failing one.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_login_hint;
      ImageView ivLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_true_name;
      TextView tvTrueName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueName == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemAccountBinding((CardView) rootView, avatar, ivLoginHint, tvLoginHint,
          tvTrueName, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
