/*
 * Holds direct references to the root LinearLayout, a close image, three GridLayouts and two text
 * views of activity_robtagchoice. inflate inflates the layout unattached, adds the root to the
 * parent if asked, and passes it to bind. bind looks up the six views in a fixed order and stops
 * at the first one it cannot find, throwing with that view's resource name.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityRobtagchoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GridLayout layoutRobtagchoiceBlock;

  @NonNull
  public final GridLayout layoutRobtagchoiceDistrict;

  @NonNull
  public final GridLayout layoutRobtagchoiceFollowup;

  @NonNull
  public final TextView tvRobtagchoiceCommit;

  @NonNull
  public final TextView tvRobtagchoiceReset;

  private ActivityRobtagchoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull GridLayout layoutRobtagchoiceBlock, @NonNull GridLayout layoutRobtagchoiceDistrict,
      @NonNull GridLayout layoutRobtagchoiceFollowup, @NonNull TextView tvRobtagchoiceCommit,
      @NonNull TextView tvRobtagchoiceReset) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutRobtagchoiceBlock = layoutRobtagchoiceBlock;
    this.layoutRobtagchoiceDistrict = layoutRobtagchoiceDistrict;
    this.layoutRobtagchoiceFollowup = layoutRobtagchoiceFollowup;
    this.tvRobtagchoiceCommit = tvRobtagchoiceCommit;
    this.tvRobtagchoiceReset = tvRobtagchoiceReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobtagchoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobtagchoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_robtagchoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobtagchoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in order. For example, if ivClose is found but layout_robtagchoice_block is
    // not, the block is left with id holding layout_robtagchoice_block, and the thrown message
    // names that id.
    missingId: {
      // This id comes from a different package's R class than the other five lookups, which use
      // this app's R.
      id = com.chinaums.pppay.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_robtagchoice_block;
      GridLayout layoutRobtagchoiceBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobtagchoiceBlock == null) {
        break missingId;
      }

      id = R.id.layout_robtagchoice_district;
      GridLayout layoutRobtagchoiceDistrict = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobtagchoiceDistrict == null) {
        break missingId;
      }

      id = R.id.layout_robtagchoice_followup;
      GridLayout layoutRobtagchoiceFollowup = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobtagchoiceFollowup == null) {
        break missingId;
      }

      id = R.id.tv_robtagchoice_commit;
      TextView tvRobtagchoiceCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvRobtagchoiceCommit == null) {
        break missingId;
      }

      id = R.id.tv_robtagchoice_reset;
      TextView tvRobtagchoiceReset = ViewBindings.findChildViewById(rootView, id);
      if (tvRobtagchoiceReset == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // before the binding exists.
      return new ActivityRobtagchoiceBinding((LinearLayout) rootView, ivClose,
          layoutRobtagchoiceBlock, layoutRobtagchoiceDistrict, layoutRobtagchoiceFollowup,
          tvRobtagchoiceCommit, tvRobtagchoiceReset);
    }
    // getResourceName turns the failing id into a readable package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
