/*
 * Binds a RelativeLayout-rooted layout that holds two SimpleDraweeView images and one
 * LinearLayout. inflate creates the view tree and hands its root to bind. bind checks big_title,
 * li_bg and pic_choose in that order and stops at the first one it cannot find. The exception
 * message carries that id's full resource name, so a mismatch between layout and binding is
 * reported by name.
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

public final class ChaodiPosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView bigTitle;

  @NonNull
  public final LinearLayout liBg;

  @NonNull
  public final SimpleDraweeView picChoose;

  /**
   * This is reached only from bind, after all three lookups have returned views.
   */
  private ChaodiPosBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView bigTitle,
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
  public static ChaodiPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaodiPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own RelativeLayout. Returning the
    // parent instead would make the cast in bind fail.
    View root = inflater.inflate(R.layout.chaodi_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaodiPosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If li_bg is missing, id still holds li_bg when the block breaks, and pic_choose is never
    // searched.
    missingId: {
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

      // The root cast runs only after all three children have been found, so a wrong root type is
      // reported only when no child is missing.
      return new ChaodiPosBinding((RelativeLayout) rootView, bigTitle, liBg, picChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
