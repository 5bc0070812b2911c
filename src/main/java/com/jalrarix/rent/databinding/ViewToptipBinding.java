/*
 * Binds the view_toptip layout, whose views are inflated straight into a caller-supplied container
 * rather than under a root of their own. inflate adds them to parent and then binds against
 * parent, so getRoot returns that container. bind finds the ImageView, the LinearLayout and the
 * TextView by id and throws on the first one absent.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewToptipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHomeDespClose;

  @NonNull
  public final LinearLayout layoutHomeDesp;

  @NonNull
  public final TextView tvHomeDesp;

  private ViewToptipBinding(@NonNull View rootView, @NonNull ImageView ivHomeDespClose,
      @NonNull LinearLayout layoutHomeDesp, @NonNull TextView tvHomeDesp) {
    this.rootView = rootView;
    this.ivHomeDespClose = ivHomeDespClose;
    this.layoutHomeDesp = layoutHomeDesp;
    this.tvHomeDesp = tvHomeDesp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToptipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless inflate here; the views have nowhere to go without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent, so the return
    // value is not needed.
    inflater.inflate(R.layout.view_toptip, parent);
    // bind searches all of parent's descendants, including views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewToptipBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_home_desp_close;
      ImageView ivHomeDespClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDespClose == null) {
        break missingId;
      }

      id = R.id.layout_home_desp;
      LinearLayout layoutHomeDesp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDesp == null) {
        break missingId;
      }

      id = R.id.tv_home_desp;
      TextView tvHomeDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDesp == null) {
        break missingId;
      }

      // rootView stays a plain View, since any container passed to inflate can be the root.
      return new ViewToptipBinding(rootView, ivHomeDespClose, layoutHomeDesp, tvHomeDesp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
