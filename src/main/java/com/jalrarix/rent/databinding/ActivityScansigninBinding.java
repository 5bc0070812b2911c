/*
 * Binds the activity_scansignin layout, a ConstraintLayout root holding one image view and four
 * text views. Both inflate overloads end in bind. bind resolves the five children by id in a fixed
 * order and builds the instance only if every one is found. The first missing child stops the
 * search and is reported by resource name in a NullPointerException, so callers get either a
 * complete binding or an exception.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityScansigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScansignin;

  @NonNull
  public final TextView tvScansigninCancel;

  @NonNull
  public final TextView tvScansigninCommit;

  @NonNull
  public final TextView tvScansigninResult;

  @NonNull
  public final TextView tvScansigninRetry;

  private ActivityScansigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScansignin, @NonNull TextView tvScansigninCancel,
      @NonNull TextView tvScansigninCommit, @NonNull TextView tvScansigninResult,
      @NonNull TextView tvScansigninRetry) {
    this.rootView = rootView;
    this.ivScansignin = ivScansignin;
    this.tvScansigninCancel = tvScansigninCancel;
    this.tvScansigninCommit = tvScansigninCommit;
    this.tvScansigninResult = tvScansigninResult;
    this.tvScansigninRetry = tvScansigninRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScansigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScansigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only shapes the
    // root's layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_scansignin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScansigninBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left on the first null lookup, and control falls to the lines after it
    // with id still set to that lookup. For example, a missing tv_scansignin_result leaves id as
    // R.id.tv_scansignin_result.
    missingId: {
      id = R.id.iv_scansignin;
      ImageView ivScansignin = ViewBindings.findChildViewById(rootView, id);
      if (ivScansignin == null) {
        break missingId;
      }

      id = R.id.tv_scansignin_cancel;
      TextView tvScansigninCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvScansigninCancel == null) {
        break missingId;
      }

      id = R.id.tv_scansignin_commit;
      TextView tvScansigninCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvScansigninCommit == null) {
        break missingId;
      }

      id = R.id.tv_scansignin_result;
      TextView tvScansigninResult = ViewBindings.findChildViewById(rootView, id);
      if (tvScansigninResult == null) {
        break missingId;
      }

      id = R.id.tv_scansignin_retry;
      TextView tvScansigninRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvScansigninRetry == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityScansigninBinding((ConstraintLayout) rootView, ivScansignin,
          tvScansigninCancel, tvScansigninCommit, tvScansigninResult, tvScansigninRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
