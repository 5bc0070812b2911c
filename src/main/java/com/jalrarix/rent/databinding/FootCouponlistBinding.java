/*
 * Binds the foot_couponlist layout, a LinearLayout root holding one TextView. bind looks the text
 * view up by a literal integer id and returns the binding, or throws naming that id's resource if
 * the view is absent.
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

public final class FootCouponlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponlistInvalid;

  private FootCouponlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCouponlistInvalid) {
    this.rootView = rootView;
    this.tvCouponlistInvalid = tvCouponlistInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootCouponlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootCouponlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the root, not the parent, is returned.
    View root = inflater.inflate(R.layout.foot_couponlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootCouponlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A literal id, so it has to equal the id the layout's text view has in the resource table.
      id = 2131298354;
      TextView tvCouponlistInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponlistInvalid == null) {
        break missingId;
      }

      return new FootCouponlistBinding((LinearLayout) rootView, tvCouponlistInvalid);
    }
    // getResourceName resolves the literal back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
