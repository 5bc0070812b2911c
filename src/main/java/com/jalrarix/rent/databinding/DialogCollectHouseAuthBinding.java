/*
 * Binds the three action text views of dialog_collect_house_auth, accept, check_detail and refuse,
 * under a LinearLayout root. inflate builds the layout and passes it to bind, which looks them up
 * in that order. bind returns a binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing id. Click handling and display are left to the
 * callers of these fields.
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

import com.jalrarix.rent.R;

public final class DialogCollectHouseAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView checkDetail;

  @NonNull
  public final TextView refuse;

  private DialogCollectHouseAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView accept,
      @NonNull TextView checkDetail, @NonNull TextView refuse) {
    this.rootView = rootView;
    this.accept = accept;
    this.checkDetail = checkDetail;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectHouseAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectHouseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_collect_house_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectHouseAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept;
      TextView accept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.check_detail;
      TextView checkDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkDetail == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after the three checks; a different root type throws
      // ClassCastException here.
      return new DialogCollectHouseAuthBinding((LinearLayout) rootView, accept, checkDetail,
          refuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
