/*
 * Holds typed references to the views of the fragment_adv layout: a RelativeLayout root, a
 * SimpleDraweeView and a close ImageView. Callers get an instance from inflate, which builds the
 * view tree and passes it to bind, or they call bind directly on a tree that already exists. bind
 * looks up each child by id and fails fast if one is missing, so a returned holder always has
 * every field set.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class FragmentAdvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdv;

  @NonNull
  public final ImageView ivAdvClose;

  private FragmentAdvBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView ivAdv,
      @NonNull ImageView ivAdvClose) {
    this.rootView = rootView;
    this.ivAdv = ivAdv;
    this.ivAdvClose = ivAdvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from the
    // parent without adding the view. Attaching is done only once, on the next line. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so when a lookup returns null and breaks out, the
    // message below names exactly that view. For example, if iv_adv is found but iv_adv_close is
    // not, the error names iv_adv_close.
    missingId: {
      id = R.id.iv_adv;
      SimpleDraweeView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.iv_adv_close;
      ImageView ivAdvClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvClose == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAdvBinding((RelativeLayout) rootView, ivAdv, ivAdvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
