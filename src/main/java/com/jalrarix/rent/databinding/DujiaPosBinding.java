/*
 * Binds the dujia_pos layout, a RelativeLayout root holding two SimpleDraweeView image views and
 * one LinearLayout. Inflating goes through bind, which checks the three ids in order and stops at
 * the first one not found. As a result, the error names only that view even if later ones are also
 * absent.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class DujiaPosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView bigTitle;

  @NonNull
  public final LinearLayout liBg;

  @NonNull
  public final SimpleDraweeView picChoose;

  private DujiaPosBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView bigTitle,
      @NonNull LinearLayout liBg, @NonNull SimpleDraweeView picChoose) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.liBg = liBg;
    this.picChoose = picChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DujiaPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DujiaPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the view is not attached; because attach is
    // false, the layout root comes back rather than the parent.
    View root = inflater.inflate(R.layout.dujia_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DujiaPosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is big_title, li_bg, pic_choose. For example, if li_bg and pic_choose are
      // both absent, id is left at li_bg and that is the one reported.
      id = R.id.big_title;
      SimpleDraweeView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.li_bg;
      LinearLayout liBg = ViewBindings.findChildViewById(rootView, id);
      if (liBg == null) {
        break missingId;
      }

      id = R.id.pic_choose;
      SimpleDraweeView picChoose = ViewBindings.findChildViewById(rootView, id);
      if (picChoose == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching the getRoot return type.
      return new DujiaPosBinding((RelativeLayout) rootView, bigTitle, liBg, picChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
