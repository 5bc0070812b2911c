/*
 * Inflates and binds pos_title_layout, exposing its RecyclerView, cancel and confirm text views,
 * and two plain views, viewLine2 and viewLine3, under a LinearLayout root. The inflate overloads
 * pass the inflated root to bind. bind looks up the five children in order and returns a binding
 * only when all are present, otherwise throwing with the first missing id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class PosTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPosTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private PosTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPosTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.recyclerPosTitle = recyclerPosTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params. The caller adds it
    // where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below attaches the view, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pos_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_pos_title;
      // The RecyclerView is handed over as found. Nothing here sets an adapter or layout manager
      // on it.
      RecyclerView recyclerPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPosTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Both line views are typed as plain View, so any widget with these ids satisfies the
      // lookup.
      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and kept apart from the five children, which are all
      // searched for under it.
      return new PosTitleLayoutBinding((LinearLayout) rootView, recyclerPosTitle, tvCancel,
          tvConfirm, viewLine2, viewLine3);
    }
    // For example, if view_line2 is missing, the lookups stop there, view_line3 is never tried,
    // and the message names view_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
