/*
 * Binds dialog_delete_account, a LinearLayout with a confirm text view and a Fresco
 * SimpleDraweeView. inflate builds the layout and hands its root to bind, which finds confirm,
 * then qrcode. bind throws a NullPointerException with the resource name of whichever of the two
 * is first absent.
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

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Only the view is bound here; setting an image URI or controller on it is up to the caller.
   */
  @NonNull
  public final SimpleDraweeView qrcode;

  private DialogDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull SimpleDraweeView qrcode) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.qrcode = qrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.qrcode;
      // A view with id qrcode that is not a SimpleDraweeView throws ClassCastException here rather
      // than the missing-id exception.
      SimpleDraweeView qrcode = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      return new DialogDeleteAccountBinding((LinearLayout) rootView, confirm, qrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
