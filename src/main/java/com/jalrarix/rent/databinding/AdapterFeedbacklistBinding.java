/*
 * Holds direct references to the child views of the adapter_feedbacklist layout, whose root is a
 * LinearLayout, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up eight children by id in a fixed order and builds
 * the instance only when every one is found; otherwise it throws a NullPointerException naming the
 * first id it could not find. All fields are final, so an instance never changes after bind
 * returns it.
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

public final class AdapterFeedbacklistBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so when this view is absent it is the id reported, even if later
   * views are missing too.
   */
  @NonNull
  public final SimpleDraweeView ivFeedbackDesp1;

  @NonNull
  public final SimpleDraweeView ivFeedbackDesp2;

  /**
   * Typed LinearLayout; bind assigns the found view to this type without a check of its own, so a
   * view with this id of another type makes bind throw ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public final LinearLayout layoutFeedbackReply;

  @NonNull
  public final SimpleDraweeView tvFeedbackAvatar;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackName;

  @NonNull
  public final TextView tvFeedbackReplyperson;

  @NonNull
  public final TextView tvFeedbackTime;

  /**
   * Private, so instances come only from bind, which passes each view only after confirming it is
   * non-null.
   */
  private AdapterFeedbacklistBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivFeedbackDesp1, @NonNull SimpleDraweeView ivFeedbackDesp2,
      @NonNull LinearLayout layoutFeedbackReply, @NonNull SimpleDraweeView tvFeedbackAvatar,
      @NonNull TextView tvFeedbackContent, @NonNull TextView tvFeedbackName,
      @NonNull TextView tvFeedbackReplyperson, @NonNull TextView tvFeedbackTime) {
    this.rootView = rootView;
    this.ivFeedbackDesp1 = ivFeedbackDesp1;
    this.ivFeedbackDesp2 = ivFeedbackDesp2;
    this.layoutFeedbackReply = layoutFeedbackReply;
    this.tvFeedbackAvatar = tvFeedbackAvatar;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackName = tvFeedbackName;
    this.tvFeedbackReplyperson = tvFeedbackReplyperson;
    this.tvFeedbackTime = tvFeedbackTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout parameters built for a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent, which
    // bind needs; the parent is still passed so the root's layout parameters are built for that
    // parent's type.
    View root = inflater.inflate(R.layout.adapter_feedbacklist, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbacklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_feedback_desp1;
      SimpleDraweeView ivFeedbackDesp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackDesp1 == null) {
        break missingId;
      }

      id = R.id.iv_feedback_desp2;
      SimpleDraweeView ivFeedbackDesp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackDesp2 == null) {
        break missingId;
      }

      id = R.id.layout_feedback_reply;
      LinearLayout layoutFeedbackReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackReply == null) {
        break missingId;
      }

      id = R.id.tv_feedback_avatar;
      SimpleDraweeView tvFeedbackAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackAvatar == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_name;
      TextView tvFeedbackName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackName == null) {
        break missingId;
      }

      id = R.id.tv_feedback_replyperson;
      TextView tvFeedbackReplyperson = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackReplyperson == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AdapterFeedbacklistBinding((LinearLayout) rootView, ivFeedbackDesp1,
          ivFeedbackDesp2, layoutFeedbackReply, tvFeedbackAvatar, tvFeedbackContent, tvFeedbackName,
          tvFeedbackReplyperson, tvFeedbackTime);
    }
    // id still holds the id of the failed lookup; getResourceName renders it as
    // package:type/entry, e.g. com.jalrarix.rent:id/tv_feedback_time when only the last view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
