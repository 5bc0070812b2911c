/*
 * Wraps the view_intellijpopularize layout. inflate builds its view tree, and bind pulls out an
 * edit text, three grid layouts, a close image view, a commit text view and a plain view, keeping
 * them with the root in final fields. bind either returns a binding with every field non-null or
 * throws, so code reading the fields needs no null checks. The references never change after
 * construction, though the views themselves are changed by whoever holds the binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewIntellijpopularizeBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed through getRoot. bind only accepts a
   * root that is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edIntellijpopularize;

  @NonNull
  public final GridLayout layoutDayChoice;

  @NonNull
  public final GridLayout layoutIntellijpopularizeChoice;

  @NonNull
  public final ImageView layoutIntellijpopularizeClose;

  @NonNull
  public final TextView layoutIntellijpopularizeCommit;

  @NonNull
  public final GridLayout layoutPreferenceChoice;

  @NonNull
  public final View viewTmpEmptyIntellijpopularize;

  private ViewIntellijpopularizeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edIntellijpopularize, @NonNull GridLayout layoutDayChoice,
      @NonNull GridLayout layoutIntellijpopularizeChoice,
      @NonNull ImageView layoutIntellijpopularizeClose,
      @NonNull TextView layoutIntellijpopularizeCommit, @NonNull GridLayout layoutPreferenceChoice,
      @NonNull View viewTmpEmptyIntellijpopularize) {
    this.rootView = rootView;
    this.edIntellijpopularize = edIntellijpopularize;
    this.layoutDayChoice = layoutDayChoice;
    this.layoutIntellijpopularizeChoice = layoutIntellijpopularizeChoice;
    this.layoutIntellijpopularizeClose = layoutIntellijpopularizeClose;
    this.layoutIntellijpopularizeCommit = layoutIntellijpopularizeCommit;
    this.layoutPreferenceChoice = layoutPreferenceChoice;
    this.viewTmpEmptyIntellijpopularize = viewTmpEmptyIntellijpopularize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntellijpopularizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntellijpopularizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. Attaching happens in the next
    // step and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_intellijpopularize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntellijpopularizeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, from the edit text to the plain view, and the first null
    // breaks out of the labeled block with id still set to that view's id. If every view is found,
    // the return inside the block is reached and the code after the block never runs.
    missingId: {
      id = R.id.ed_intellijpopularize;
      AppCompatEditText edIntellijpopularize = ViewBindings.findChildViewById(rootView, id);
      if (edIntellijpopularize == null) {
        break missingId;
      }

      id = R.id.layout_day_choice;
      GridLayout layoutDayChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayChoice == null) {
        break missingId;
      }

      id = R.id.layout_intellijpopularize_choice;
      GridLayout layoutIntellijpopularizeChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntellijpopularizeChoice == null) {
        break missingId;
      }

      id = R.id.layout_intellijpopularize_close;
      ImageView layoutIntellijpopularizeClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntellijpopularizeClose == null) {
        break missingId;
      }

      id = R.id.layout_intellijpopularize_commit;
      TextView layoutIntellijpopularizeCommit = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntellijpopularizeCommit == null) {
        break missingId;
      }

      id = R.id.layout_preference_choice;
      GridLayout layoutPreferenceChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreferenceChoice == null) {
        break missingId;
      }

      id = R.id.view_tmp_empty_intellijpopularize;
      View viewTmpEmptyIntellijpopularize = ViewBindings.findChildViewById(rootView, id);
      if (viewTmpEmptyIntellijpopularize == null) {
        break missingId;
      }

      return new ViewIntellijpopularizeBinding((LinearLayout) rootView, edIntellijpopularize,
          layoutDayChoice, layoutIntellijpopularizeChoice, layoutIntellijpopularizeClose,
          layoutIntellijpopularizeCommit, layoutPreferenceChoice, viewTmpEmptyIntellijpopularize);
    }
    // getResourceName turns the numeric id into a readable name, so the exception reads, for
    // example, Missing required view with ID: com.jalrarix.rent:id/layout_day_choice when that
    // grid is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
