/*
 * Builds a typed holder for the activity_marketingposterdetail layout: a Fresco SimpleDraweeView,
 * three LinearLayouts and a TextView under a LinearLayout root. Each inflate overload delegates to
 * bind, so inflated trees and existing ones take the same checks. bind searches for the five
 * children by id in field order. It returns a holder only when all five are found; the first
 * absent one produces a NullPointerException with that id's resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class ActivityMarketingposterdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivPosterDetail;

  @NonNull
  public final LinearLayout layoutMarketingposterdetailFriend;

  @NonNull
  public final LinearLayout layoutMarketingposterdetailSave;

  @NonNull
  public final LinearLayout layoutMarketingposterdetailWechat;

  @NonNull
  public final TextView tvMarketingposterDesp;

  private ActivityMarketingposterdetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivPosterDetail,
      @NonNull LinearLayout layoutMarketingposterdetailFriend,
      @NonNull LinearLayout layoutMarketingposterdetailSave,
      @NonNull LinearLayout layoutMarketingposterdetailWechat,
      @NonNull TextView tvMarketingposterDesp) {
    this.rootView = rootView;
    this.ivPosterDetail = ivPosterDetail;
    this.layoutMarketingposterdetailFriend = layoutMarketingposterdetailFriend;
    this.layoutMarketingposterdetailSave = layoutMarketingposterdetailSave;
    this.layoutMarketingposterdetailWechat = layoutMarketingposterdetailWechat;
    this.tvMarketingposterDesp = tvMarketingposterDesp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketingposterdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketingposterdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the root returned is the layout's own
    // LinearLayout. Attaching, when requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_marketingposterdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketingposterdetailBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for every failed lookup. For example, if both the
    // save and wechat layouts are missing, the search stops at layout_marketingposterdetail_save
    // because it comes first, and the wechat and text lookups are skipped.
    missingId: {
      id = R.id.iv_poster_detail;
      // The generic lookup result is cast to SimpleDraweeView on assignment. A view of another
      // class under this id throws ClassCastException instead of reaching the missing-view path.
      SimpleDraweeView ivPosterDetail = ViewBindings.findChildViewById(rootView, R.id.iv_poster_detail);
      if (ivPosterDetail == null) {
        break missingId;
      }

      id = R.id.layout_marketingposterdetail_friend;
      LinearLayout layoutMarketingposterdetailFriend = ViewBindings.findChildViewById(rootView, R.id.layout_marketingposterdetail_friend);
      if (layoutMarketingposterdetailFriend == null) {
        break missingId;
      }

      id = R.id.layout_marketingposterdetail_save;
      LinearLayout layoutMarketingposterdetailSave = ViewBindings.findChildViewById(rootView, R.id.layout_marketingposterdetail_save);
      if (layoutMarketingposterdetailSave == null) {
        break missingId;
      }

      id = R.id.layout_marketingposterdetail_wechat;
      LinearLayout layoutMarketingposterdetailWechat = ViewBindings.findChildViewById(rootView, R.id.layout_marketingposterdetail_wechat);
      if (layoutMarketingposterdetailWechat == null) {
        break missingId;
      }

      id = R.id.tv_marketingposter_desp;
      TextView tvMarketingposterDesp = ViewBindings.findChildViewById(rootView, R.id.tv_marketingposter_desp);
      if (tvMarketingposterDesp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMarketingposterdetailBinding((LinearLayout) rootView, ivPosterDetail,
          layoutMarketingposterdetailFriend, layoutMarketingposterdetailSave,
          layoutMarketingposterdetailWechat, tvMarketingposterDesp);
    }
    // id holds the last id attempted, which is the missing one, so its resource name identifies
    // exactly which view failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
