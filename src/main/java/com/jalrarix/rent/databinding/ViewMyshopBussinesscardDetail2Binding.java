/*
 * Wraps the view_myshop_bussinesscard_detail2 layout. inflate builds the tree, bind finds a
 * SimpleDraweeView and four text views beneath the root, and the share layout field is the root
 * itself rather than a looked-up child. It follows the shape of the detail1 binding with one extra
 * text view, ivBussnesscardDetail2Selfdesc. All fields are non-null once bind returns.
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

public final class ViewMyshopBussinesscardDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBussnesscardDetail2Avatar;

  @NonNull
  public final TextView ivBussnesscardDetail2Comp;

  @NonNull
  public final TextView ivBussnesscardDetail2Name;

  @NonNull
  public final TextView ivBussnesscardDetail2Phone;

  @NonNull
  public final TextView ivBussnesscardDetail2Selfdesc;

  /**
   * Same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout layoutBussnesscardDetail2Share;

  private ViewMyshopBussinesscardDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivBussnesscardDetail2Avatar,
      @NonNull TextView ivBussnesscardDetail2Comp,
      @NonNull TextView ivBussnesscardDetail2Name, @NonNull TextView ivBussnesscardDetail2Phone,
      @NonNull TextView ivBussnesscardDetail2Selfdesc,
      @NonNull LinearLayout layoutBussnesscardDetail2Share) {
    this.rootView = rootView;
    this.ivBussnesscardDetail2Avatar = ivBussnesscardDetail2Avatar;
    this.ivBussnesscardDetail2Comp = ivBussnesscardDetail2Comp;
    this.ivBussnesscardDetail2Name = ivBussnesscardDetail2Name;
    this.ivBussnesscardDetail2Phone = ivBussnesscardDetail2Phone;
    this.ivBussnesscardDetail2Selfdesc = ivBussnesscardDetail2Selfdesc;
    this.layoutBussnesscardDetail2Share = layoutBussnesscardDetail2Share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyshopBussinesscardDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyshopBussinesscardDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root that bind needs. The manual
    // addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_myshop_bussinesscard_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyshopBussinesscardDetail2Binding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order. The labeled break skips the return and jumps to the
    // exception code with id naming the first view not found, for example
    // R.id.iv_bussnesscard_detail2_selfdesc if only that text view is missing from the layout.
    missingId: {
      id = R.id.iv_bussnesscard_detail2_avatar;
      SimpleDraweeView ivBussnesscardDetail2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBussnesscardDetail2Avatar == null) {
        break missingId;
      }

      id = R.id.iv_bussnesscard_detail2_comp;
      TextView ivBussnesscardDetail2Comp = ViewBindings.findChildViewById(rootView, id);
      if (ivBussnesscardDetail2Comp == null) {
        break missingId;
      }

      id = R.id.iv_bussnesscard_detail2_name;
      TextView ivBussnesscardDetail2Name = ViewBindings.findChildViewById(rootView, id);
      if (ivBussnesscardDetail2Name == null) {
        break missingId;
      }

      id = R.id.iv_bussnesscard_detail2_phone;
      TextView ivBussnesscardDetail2Phone = ViewBindings.findChildViewById(rootView, id);
      if (ivBussnesscardDetail2Phone == null) {
        break missingId;
      }

      id = R.id.iv_bussnesscard_detail2_selfdesc;
      TextView ivBussnesscardDetail2Selfdesc = ViewBindings.findChildViewById(rootView, id);
      if (ivBussnesscardDetail2Selfdesc == null) {
        break missingId;
      }

      // The share layout is the root itself, so it needs no lookup and cannot trigger the
      // missing-view path. The cast throws ClassCastException if the root is some other view type.
      LinearLayout layoutBussnesscardDetail2Share = (LinearLayout) rootView;

      return new ViewMyshopBussinesscardDetail2Binding((LinearLayout) rootView,
          ivBussnesscardDetail2Avatar, ivBussnesscardDetail2Comp, ivBussnesscardDetail2Name,
          ivBussnesscardDetail2Phone, ivBussnesscardDetail2Selfdesc,
          layoutBussnesscardDetail2Share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
