/*
 * Binds the eleven views of the activity_custommarketingposter layout to typed, final fields,
 * three of them Fresco SimpleDraweeView image views. inflate creates the view tree, attaching it
 * only when asked, then bind resolves each ID in turn and builds the binding with the root cast to
 * LinearLayout. Lookups stop at the first absent ID, which is reported by name in a
 * NullPointerException, so no partly filled binding is ever returned. The fields are public and
 * final; callers can read them but cannot replace a view once bound.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class ActivityCustommarketingposterBinding implements ViewBinding {
  /**
   * The view bind was given; getRoot returns it as the top of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCustommarketingposterPicker;

  @NonNull
  public final SimpleDraweeView ivCustommarketingposterPicker;

  @NonNull
  public final LinearLayout layoutCustommarketingposterFinal;

  @NonNull
  public final RelativeLayout layoutCustommarketingposterPicker;

  @NonNull
  public final SimpleDraweeView posHeadImg;

  @NonNull
  public final TextView posShareCommit;

  @NonNull
  public final TextView posSubDesc;

  @NonNull
  public final TextView posUserName;

  @NonNull
  public final TextView posUserPhone;

  @NonNull
  public final SimpleDraweeView sharePic;

  @NonNull
  public final TextView tvCustommarketingposterPicker;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCustommarketingposterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCustommarketingposterPicker,
      @NonNull SimpleDraweeView ivCustommarketingposterPicker,
      @NonNull LinearLayout layoutCustommarketingposterFinal,
      @NonNull RelativeLayout layoutCustommarketingposterPicker, @NonNull SimpleDraweeView posHeadImg,
      @NonNull TextView posShareCommit, @NonNull TextView posSubDesc, @NonNull TextView posUserName,
      @NonNull TextView posUserPhone, @NonNull SimpleDraweeView sharePic,
      @NonNull TextView tvCustommarketingposterPicker) {
    this.rootView = rootView;
    this.imgCustommarketingposterPicker = imgCustommarketingposterPicker;
    this.ivCustommarketingposterPicker = ivCustommarketingposterPicker;
    this.layoutCustommarketingposterFinal = layoutCustommarketingposterFinal;
    this.layoutCustommarketingposterPicker = layoutCustommarketingposterPicker;
    this.posHeadImg = posHeadImg;
    this.posShareCommit = posShareCommit;
    this.posSubDesc = posSubDesc;
    this.posUserName = posUserName;
    this.posUserPhone = posUserPhone;
    this.sharePic = sharePic;
    this.tvCustommarketingposterPicker = tvCustommarketingposterPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustommarketingposterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustommarketingposterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; passing false keeps the return value as
    // the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_custommarketingposter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustommarketingposterBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; after a break it is the one reported as missing.
    int id;
    missingId: {
      id = R.id.img_custommarketingposter_picker;
      // Lookups run in the order of the field declarations, so if several views are absent only
      // the first is reported. For example, with both pos_head_img and share_pic missing, the
      // block breaks at pos_head_img and the message names that ID.
      ImageView imgCustommarketingposterPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgCustommarketingposterPicker == null) {
        break missingId;
      }

      id = R.id.iv_custommarketingposter_picker;
      // Typed as SimpleDraweeView; a plain ImageView under this ID throws ClassCastException here
      // rather than being treated as missing.
      SimpleDraweeView ivCustommarketingposterPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivCustommarketingposterPicker == null) {
        break missingId;
      }

      id = R.id.layout_custommarketingposter_final;
      LinearLayout layoutCustommarketingposterFinal = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustommarketingposterFinal == null) {
        break missingId;
      }

      id = R.id.layout_custommarketingposter_picker;
      RelativeLayout layoutCustommarketingposterPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustommarketingposterPicker == null) {
        break missingId;
      }

      id = R.id.pos_head_img;
      SimpleDraweeView posHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (posHeadImg == null) {
        break missingId;
      }

      id = R.id.pos_share_commit;
      TextView posShareCommit = ViewBindings.findChildViewById(rootView, id);
      if (posShareCommit == null) {
        break missingId;
      }

      id = R.id.pos_sub_desc;
      TextView posSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (posSubDesc == null) {
        break missingId;
      }

      id = R.id.pos_user_name;
      TextView posUserName = ViewBindings.findChildViewById(rootView, id);
      if (posUserName == null) {
        break missingId;
      }

      id = R.id.pos_user_phone;
      TextView posUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (posUserPhone == null) {
        break missingId;
      }

      id = R.id.share_pic;
      SimpleDraweeView sharePic = ViewBindings.findChildViewById(rootView, id);
      if (sharePic == null) {
        break missingId;
      }

      id = R.id.tv_custommarketingposter_picker;
      TextView tvCustommarketingposterPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvCustommarketingposterPicker == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCustommarketingposterBinding((LinearLayout) rootView,
          imgCustommarketingposterPicker, ivCustommarketingposterPicker,
          layoutCustommarketingposterFinal, layoutCustommarketingposterPicker, posHeadImg,
          posShareCommit, posSubDesc, posUserName, posUserPhone, sharePic,
          tvCustommarketingposterPicker);
    }
    // getResourceName turns the numeric ID back into its qualified name, which ends in id/ and the
    // ID's name, such as id/share_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
