/*
 * Binds custom_three_floor_loop_view, which holds three LoopView wheels under a LinearLayout root.
 * inflate builds the layout and hands it to bind. bind searches for loop_view1, loop_view2 and
 * loop_view3 in that order and builds the binding only if each is present. The first missing one
 * stops the search, and its resource name is put into the thrown NullPointerException.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.lanberen.commonlibrary.views.wheelview.LoopView;

public final class CustomThreeFloorLoopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three wheels are kept as separate fields in layout id order 1 to 3; nothing here links
   * their values to one another.
   */
  @NonNull
  public final LoopView loopView1;

  @NonNull
  public final LoopView loopView2;

  @NonNull
  public final LoopView loopView3;

  private CustomThreeFloorLoopViewBinding(@NonNull LinearLayout rootView,
      @NonNull LoopView loopView1, @NonNull LoopView loopView2, @NonNull LoopView loopView3) {
    this.rootView = rootView;
    this.loopView1 = loopView1;
    this.loopView2 = loopView2;
    this.loopView3 = loopView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomThreeFloorLoopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomThreeFloorLoopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_three_floor_loop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomThreeFloorLoopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loop_view1;
      LoopView loopView1 = (LoopView) ViewBindings.findChildViewById(rootView, id);
      if (loopView1 == null) {
        break missingId;
      }

      id = R.id.loop_view2;
      LoopView loopView2 = (LoopView) ViewBindings.findChildViewById(rootView, id);
      if (loopView2 == null) {
        break missingId;
      }

      id = R.id.loop_view3;
      LoopView loopView3 = (LoopView) ViewBindings.findChildViewById(rootView, id);
      if (loopView3 == null) {
        break missingId;
      }

      return new CustomThreeFloorLoopViewBinding((LinearLayout) rootView, loopView1, loopView2,
          loopView3);
    }
    // If loop_view1 is found but loop_view2 is not, the break leaves id at R.id.loop_view2, and
    // loop_view3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
