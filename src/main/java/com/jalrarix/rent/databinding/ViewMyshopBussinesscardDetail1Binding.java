/*
 * Wraps the view_myshop_bussinesscard_detail1 layout. inflate builds the tree, and bind finds a
 * SimpleDraweeView and three text views beneath the root. The share layout field is not looked up
 * but is the root itself, so it and getRoot return the same LinearLayout.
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

public final class ViewMyshopBussinesscardDetail1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SimpleDraweeView is the Fresco image view type. The lookup in bind assigns whatever view has
   * this id, so a view of a different type there throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivBussnesscardDetail1Avatar;

  @NonNull
  public final TextView ivBussnesscardDetail1Comp;

  @NonNull
  public final TextView ivBussnesscardDetail1Name;

  @NonNull
  public final TextView ivBussnesscardDetail1Phone;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout layoutBussnesscardDetail1Share;

  private ViewMyshopBussinesscardDetail1Binding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivBussnesscardDetail1Avatar,
      @NonNull TextView ivBussnesscardDetail1Comp,
      @NonNull TextView ivBussnesscardDetail1Name, @NonNull TextView ivBussnesscardDetail1Phone,
      @NonNull LinearLayout layoutBussnesscardDetail1Share) {
    this.rootView = rootView;
    this.ivBussnesscardDetail1Avatar = ivBussnesscardDetail1Avatar;
    this.ivBussnesscardDetail1Comp = ivBussnesscardDetail1Comp;
    this.ivBussnesscardDetail1Name = ivBussnesscardDetail1Name;
    this.ivBussnesscardDetail1Phone = ivBussnesscardDetail1Phone;
    this.layoutBussnesscardDetail1Share = layoutBussnesscardDetail1Share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyshopBussinesscardDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyshopBussinesscardDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the layout root instead of the
    // parent. The root is then added to parent only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_myshop_bussinesscard_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyshopBussinesscardDetail1Binding bind(@NonNull View rootView) {
    int id;
    // Only four ids are checked here, and the first missing one leaves its id in id for the
    // message after the block. For example, id names iv_bussnesscard_detail1_phone when the phone
    // text view is absent.
    missingId: {
      id = R.id.iv_bussnesscard_detail1_avatar;
      SimpleDraweeView ivBussnesscardDetail1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBussnesscardDetail1Avatar == null) {
        break missingId;
      }

      id = R.id.iv_bussnesscard_detail1_comp;
      TextView ivBussnesscardDetail1Comp = ViewBindings.findChildViewById(rootView, id);
      if (ivBussnesscardDetail1Comp == null) {
        break missingId;
      }

      id = R.id.iv_bussnesscard_detail1_name;
      TextView ivBussnesscardDetail1Name = ViewBindings.findChildViewById(rootView, id);
      if (ivBussnesscardDetail1Name == null) {
        break missingId;
      }

      id = R.id.iv_bussnesscard_detail1_phone;
      TextView ivBussnesscardDetail1Phone = ViewBindings.findChildViewById(rootView, id);
      if (ivBussnesscardDetail1Phone == null) {
        break missingId;
      }

      // The root takes the share layout's role directly. With no lookup it can never be the
      // missing view, but the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layoutBussnesscardDetail1Share = (LinearLayout) rootView;

      return new ViewMyshopBussinesscardDetail1Binding((LinearLayout) rootView,
          ivBussnesscardDetail1Avatar, ivBussnesscardDetail1Comp, ivBussnesscardDetail1Name,
          ivBussnesscardDetail1Phone, layoutBussnesscardDetail1Share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
