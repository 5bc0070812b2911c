/*
 * Binds the fragement_transparent layout, a RelativeLayout root with a Button, a LinearLayout and
 * a TextView. The inflate overloads end in bind, which resolves the three children through this
 * app's R ids in order. It either returns a binding holding all of them or throws naming the first
 * id it could not find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class FragementTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgreeUse;

  @NonNull
  public final LinearLayout llDisagree;

  @NonNull
  public final TextView tvShow;

  private FragementTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAgreeUse, @NonNull LinearLayout llDisagree, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.btnAgreeUse = btnAgreeUse;
    this.llDisagree = llDisagree;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragement_transparent, parent, false);
    // A true attachToParent needs a non-null parent; the view is attached only after inflate
    // returns the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementTransparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_agree_use is checked first, so if it is missing the other two are not looked up and
      // the message names btn_agree_use.
      id = R.id.btn_agree_use;
      Button btnAgreeUse = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeUse == null) {
        break missingId;
      }

      id = R.id.ll_disagree;
      LinearLayout llDisagree = ViewBindings.findChildViewById(rootView, id);
      if (llDisagree == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching getRoot's declared type.
      return new FragementTransparentBinding((RelativeLayout) rootView, btnAgreeUse, llDisagree,
          tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
