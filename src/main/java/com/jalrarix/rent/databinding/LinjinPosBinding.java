/*
 * Gives typed access to the three named views of a layout rooted in a RelativeLayout, two of them
 * Fresco SimpleDraweeViews. Both inflate overloads end in bind, which looks up each child by id in
 * a fixed order and fails on the first one absent. A binding therefore exists only when all three
 * views are present.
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

public final class LinjinPosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView bigTitle;

  @NonNull
  public final SimpleDraweeView picChoose;

  @NonNull
  public final LinearLayout picLi;

  private LinjinPosBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView bigTitle,
      @NonNull SimpleDraweeView picChoose, @NonNull LinearLayout picLi) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.picChoose = picChoose;
    this.picLi = picLi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinjinPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinjinPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply while a false attach flag defers attaching.
    // When attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.linjin_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinjinPosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Worked case: if big_title is found but pic_choose is not, the break leaves id equal to
    // R.id.pic_choose. The exception then names that view, and the view already found is
    // discarded.
    missingId: {
      id = R.id.big_title;
      SimpleDraweeView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.pic_choose;
      SimpleDraweeView picChoose = ViewBindings.findChildViewById(rootView, id);
      if (picChoose == null) {
        break missingId;
      }

      id = R.id.pic_li;
      LinearLayout picLi = ViewBindings.findChildViewById(rootView, id);
      if (picLi == null) {
        break missingId;
      }

      return new LinjinPosBinding((RelativeLayout) rootView, bigTitle, picChoose, picLi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
