/*
 * Binds the rob after-sale layout without data binding. inflate builds the view tree, and bind
 * finds six required child views by id and holds them in public final fields. bind stops at the
 * first id it cannot find and throws a NullPointerException that names that id's resource. A
 * binding therefore either has every view or is never created.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

/**
 * Instances come only from the static factories, because the constructor is private.
 */
public final class ActivityRobAftersaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edRobAftersale;

  @NonNull
  public final RelativeLayout layoutRobAftersale;

  @NonNull
  public final TextView layoutRobName;

  @NonNull
  public final TextView layoutRobTime;

  @NonNull
  public final TextView tvRobAftersale;

  @NonNull
  public final TextView tvRobAftersaleCommit;

  private ActivityRobAftersaleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edRobAftersale, @NonNull RelativeLayout layoutRobAftersale,
      @NonNull TextView layoutRobName, @NonNull TextView layoutRobTime,
      @NonNull TextView tvRobAftersale, @NonNull TextView tvRobAftersaleCommit) {
    this.rootView = rootView;
    this.edRobAftersale = edRobAftersale;
    this.layoutRobAftersale = layoutRobAftersale;
    this.layoutRobName = layoutRobName;
    this.layoutRobTime = layoutRobTime;
    this.tvRobAftersale = tvRobAftersale;
    this.tvRobAftersaleCommit = tvRobAftersaleCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobAftersaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobAftersaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done separately below. parent
    // must therefore be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_rob_aftersale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobAftersaleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path while id still holds the
    // id that failed. For example, if layout_rob_time is absent, id is R.id.layout_rob_time when
    // the block is left.
    missingId: {
      id = R.id.ed_rob_aftersale;
      AppCompatEditText edRobAftersale = ViewBindings.findChildViewById(rootView, id);
      if (edRobAftersale == null) {
        break missingId;
      }

      id = R.id.layout_rob_aftersale;
      RelativeLayout layoutRobAftersale = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobAftersale == null) {
        break missingId;
      }

      id = R.id.layout_rob_name;
      TextView layoutRobName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobName == null) {
        break missingId;
      }

      id = R.id.layout_rob_time;
      TextView layoutRobTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobTime == null) {
        break missingId;
      }

      id = R.id.tv_rob_aftersale;
      TextView tvRobAftersale = ViewBindings.findChildViewById(rootView, id);
      if (tvRobAftersale == null) {
        break missingId;
      }

      id = R.id.tv_rob_aftersale_commit;
      TextView tvRobAftersaleCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvRobAftersaleCommit == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityRobAftersaleBinding((LinearLayout) rootView, edRobAftersale,
          layoutRobAftersale, layoutRobName, layoutRobTime, tvRobAftersale, tvRobAftersaleCommit);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
