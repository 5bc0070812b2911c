/*
 * Holds typed references to the four views of the dialog_invalid_reason layout under a
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up each required
 * child by id and builds the instance only when all are found; otherwise it throws, naming the
 * first missing id. The fields are final and set once in the private constructor, so an instance
 * always points at the same views.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class DialogInvalidReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certModify;

  @NonNull
  public final TextView houseModify;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final TextView tvReason;

  private DialogInvalidReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView certModify,
      @NonNull TextView houseModify, @NonNull ImageView ivC, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.certModify = certModify;
    this.houseModify = houseModify;
    this.ivC = ivC;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvalidReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvalidReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attach stays false
    // because inflate would otherwise return the parent instead of the layout root; addView below
    // does the attaching instead.
    View root = inflater.inflate(R.layout.dialog_invalid_reason, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvalidReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup runs, so when a lookup returns null and breaks out, id
    // still holds that view's id for the message below.
    missingId: {
      id = R.id.cert_modify;
      TextView certModify = ViewBindings.findChildViewById(rootView, id);
      if (certModify == null) {
        break missingId;
      }

      id = R.id.house_modify;
      TextView houseModify = ViewBindings.findChildViewById(rootView, id);
      if (houseModify == null) {
        break missingId;
      }

      id = R.id.iv_c;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogInvalidReasonBinding((LinearLayout) rootView, certModify, houseModify, ivC,
          tvReason);
    }
    // Turns the id into its full resource name in package:type/entry form, so the exception names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
