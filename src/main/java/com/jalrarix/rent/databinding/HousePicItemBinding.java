/*
 * Binds the house_pic_item layout: a RelativeLayout root holding a Fresco SimpleDraweeView for the
 * picture, a TextView and an ImageView. inflate builds the tree and hands its root to bind. bind
 * looks up the three views in order and either returns a binding holding them or throws, naming
 * the first one it could not find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class HousePicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHousedetailPic;

  @NonNull
  public final TextView tvHousedetailPicCover;

  /**
   * Typed ImageView, so the view carrying R.id.tv_housedetail_pic_vr must be an ImageView or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ImageView tvHousedetailPicVr;

  private HousePicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivHousedetailPic, @NonNull TextView tvHousedetailPicCover,
      @NonNull ImageView tvHousedetailPicVr) {
    this.rootView = rootView;
    this.ivHousedetailPic = ivHousedetailPic;
    this.tvHousedetailPicCover = tvHousedetailPicCover;
    this.tvHousedetailPicVr = tvHousedetailPicVr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HousePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HousePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the view is then added to parent, which must
    // not be null in that case.
    View root = inflater.inflate(R.layout.house_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HousePicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_housedetail_pic;
      SimpleDraweeView ivHousedetailPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHousedetailPic == null) {
        break missingId;
      }

      id = R.id.tv_housedetail_pic_cover;
      TextView tvHousedetailPicCover = ViewBindings.findChildViewById(rootView, id);
      if (tvHousedetailPicCover == null) {
        break missingId;
      }

      id = R.id.tv_housedetail_pic_vr;
      ImageView tvHousedetailPicVr = ViewBindings.findChildViewById(rootView, id);
      if (tvHousedetailPicVr == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new HousePicItemBinding((RelativeLayout) rootView, ivHousedetailPic,
          tvHousedetailPicCover, tvHousedetailPicVr);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
