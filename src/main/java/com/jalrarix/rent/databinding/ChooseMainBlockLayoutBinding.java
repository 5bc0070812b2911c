/*
 * Binds a LinearLayout that holds two LoopView wheel pickers with cancel and ensure text views.
 * inflate builds the view tree and passes its root to bind. bind requires all four children and
 * creates the instance only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.lanberen.commonlibrary.views.wheelview.LoopView;

public final class ChooseMainBlockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView loopView1;

  @NonNull
  public final LoopView loopView2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnsure;

  /**
   * This is private, and bind is its only caller, so both pickers and both text views are always
   * present.
   */
  private ChooseMainBlockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LoopView loopView1, @NonNull LoopView loopView2, @NonNull TextView tvCancel,
      @NonNull TextView tvEnsure) {
    this.rootView = rootView;
    this.loopView1 = loopView1;
    this.loopView2 = loopView2;
    this.tvCancel = tvCancel;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseMainBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseMainBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent, which
    // keeps the later LinearLayout cast valid.
    View root = inflater.inflate(R.layout.choose_main_block_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseMainBlockLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order is loop_view1, loop_view2, tv_cancel, tv_ensure, and the error always names the
    // earliest missing view in that order.
    missingId: {
      id = R.id.loop_view1;
      LoopView loopView1 = ViewBindings.findChildViewById(rootView, id);
      if (loopView1 == null) {
        break missingId;
      }

      id = R.id.loop_view2;
      LoopView loopView2 = ViewBindings.findChildViewById(rootView, id);
      if (loopView2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      return new ChooseMainBlockLayoutBinding((LinearLayout) rootView, loopView1, loopView2,
          tvCancel, tvEnsure);
    }
    // getResourceName converts the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
