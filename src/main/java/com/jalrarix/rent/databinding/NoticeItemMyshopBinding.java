/*
 * Inflates and binds the notice_item_myshop layout, giving typed access to one Fresco
 * SimpleDraweeView and two text views (tvMyshopNoticeitemInfo and tvMyshopNoticeitemTime) under a
 * LinearLayout root. Each inflate overload inflates the layout without attaching it. The overload
 * that takes a parent adds the result to it only when asked, then passes the root to bind. bind
 * resolves all three children before building the binding.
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

public final class NoticeItemMyshopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMyshopNoticeitem;

  @NonNull
  public final TextView tvMyshopNoticeitemInfo;

  @NonNull
  public final TextView tvMyshopNoticeitemTime;

  private NoticeItemMyshopBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivMyshopNoticeitem, @NonNull TextView tvMyshopNoticeitemInfo,
      @NonNull TextView tvMyshopNoticeitemTime) {
    this.rootView = rootView;
    this.ivMyshopNoticeitem = ivMyshopNoticeitem;
    this.tvMyshopNoticeitemInfo = tvMyshopNoticeitemInfo;
    this.tvMyshopNoticeitemTime = tvMyshopNoticeitemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemMyshopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemMyshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout's own root. This is why bind receives the root and not the
    // parent.
    View root = inflater.inflate(R.layout.notice_item_myshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemMyshopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_myshop_noticeitem;
      // findChildViewById casts its result to the assigned type. If a view with this id exists but
      // is not a SimpleDraweeView, a ClassCastException is thrown instead of the missing-view
      // exception.
      SimpleDraweeView ivMyshopNoticeitem = ViewBindings.findChildViewById(rootView, id);
      if (ivMyshopNoticeitem == null) {
        break missingId;
      }

      id = R.id.tv_myshop_noticeitem_info;
      TextView tvMyshopNoticeitemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMyshopNoticeitemInfo == null) {
        break missingId;
      }

      id = R.id.tv_myshop_noticeitem_time;
      TextView tvMyshopNoticeitemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyshopNoticeitemTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Only the three children come from lookups.
      return new NoticeItemMyshopBinding((LinearLayout) rootView, ivMyshopNoticeitem,
          tvMyshopNoticeitemInfo, tvMyshopNoticeitemTime);
    }
    // For example, if only tv_myshop_noticeitem_time is missing, id still holds that value when
    // the block breaks, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
