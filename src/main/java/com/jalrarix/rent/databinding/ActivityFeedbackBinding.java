/*
 * Holds typed references to the root LinearLayout of activity_feedback and its five children: a
 * text editor, a GridLayout, a FlexboxLayout and two TextViews. inflate creates the hierarchy
 * without attaching it, optionally adds it to a parent, and hands the root to bind. bind resolves
 * each child by id and stops at the first one it cannot find. In that case it throws a
 * NullPointerException carrying that view's resource name.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.jalrarix.rent.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edFeedback;

  @NonNull
  public final GridLayout layoutFeedbackAddimage;

  @NonNull
  public final FlexboxLayout layoutFeedbackChoice;

  @NonNull
  public final TextView tvFeedbackCommit;

  @NonNull
  public final TextView tvFeedbackNum;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edFeedback, @NonNull GridLayout layoutFeedbackAddimage,
      @NonNull FlexboxLayout layoutFeedbackChoice, @NonNull TextView tvFeedbackCommit,
      @NonNull TextView tvFeedbackNum) {
    this.rootView = rootView;
    this.edFeedback = edFeedback;
    this.layoutFeedbackAddimage = layoutFeedbackAddimage;
    this.layoutFeedbackChoice = layoutFeedbackChoice;
    this.tvFeedbackCommit = tvFeedbackCommit;
    this.tvFeedbackNum = tvFeedbackNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root keeps only the params it declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true; the view is added below instead,
    // which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absence, so views after the missing
      // one are never checked.
      id = R.id.ed_feedback;
      AppCompatEditText edFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edFeedback == null) {
        break missingId;
      }

      id = R.id.layout_feedback_addimage;
      GridLayout layoutFeedbackAddimage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackAddimage == null) {
        break missingId;
      }

      id = R.id.layout_feedback_choice;
      FlexboxLayout layoutFeedbackChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackChoice == null) {
        break missingId;
      }

      id = R.id.tv_feedback_commit;
      TextView tvFeedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCommit == null) {
        break missingId;
      }

      id = R.id.tv_feedback_num;
      TextView tvFeedbackNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackNum == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of activity_feedback, or a
      // ClassCastException follows.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edFeedback,
          layoutFeedbackAddimage, layoutFeedbackChoice, tvFeedbackCommit, tvFeedbackNum);
    }
    // Resolves the id that broke out of the block into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
