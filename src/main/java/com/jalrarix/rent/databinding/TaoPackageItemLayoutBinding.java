/*
 * Holds typed references to the children of one list-item view tree whose root is a LinearLayout,
 * so callers can fill the nine views without looking them up again. Both inflate overloads build
 * the tree from R.layout.tao_package_item_layout and pass its root to bind. bind resolves every
 * child or throws. The constructor is private and only bind calls it, so every public field is
 * non-null once an instance exists.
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

public final class TaoPackageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvIm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPushTime;

  @NonNull
  public final TextView tvRoom;

  /**
   * Typed as ImageView to match the view the layout places under R.id.tv_tao_data, so callers give
   * it an image rather than text.
   */
  @NonNull
  public final ImageView tvTaoData;

  @NonNull
  public final TextView tvVisitCount;

  private TaoPackageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSample, @NonNull TextView tvBlock, @NonNull TextView tvIm,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPushTime,
      @NonNull TextView tvRoom, @NonNull ImageView tvTaoData, @NonNull TextView tvVisitCount) {
    this.rootView = rootView;
    this.ivSample = ivSample;
    this.tvBlock = tvBlock;
    this.tvIm = tvIm;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPushTime = tvPushTime;
    this.tvRoom = tvRoom;
    this.tvTaoData = tvTaoData;
    this.tvVisitCount = tvVisitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaoPackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is attached nowhere; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaoPackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can produce matching LayoutParams;
    // attaching is always false here, so the inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.tao_package_item_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaoPackageItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still naming the child that was not found; a complete pass
    // returns from inside and never reaches the throw.
    missingId: {
      id = R.id.iv_sample;
      // findChildViewById searches only rootView's descendants and yields null when none has the
      // id; the result is cast to the declared type, so a view of another class under that id
      // throws ClassCastException.
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_im;
      TextView tvIm = ViewBindings.findChildViewById(rootView, id);
      if (tvIm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_push_time;
      TextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_tao_data;
      ImageView tvTaoData = ViewBindings.findChildViewById(rootView, id);
      if (tvTaoData == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all nine children were found.
      return new TaoPackageItemLayoutBinding((LinearLayout) rootView, ivSample, tvBlock, tvIm,
          tvName, tvPrice, tvPushTime, tvRoom, tvTaoData, tvVisitCount);
    }
    // For example, if tv_block is absent, id still holds R.id.tv_block, and the message ends with
    // a resource name of the form package:id/tv_block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
