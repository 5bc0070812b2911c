/*
 * Binds a layout rooted in a RelativeLayout that holds eight required views: a confirm container,
 * a progress bar, an image preview, a RecyclerView, cancel and confirm texts, and two plain Views.
 * bind checks them in declaration order and stops at the first missing id, so the error names the
 * earliest absent view in that order even when later ones are missing too. Both inflate overloads
 * pass through bind, so the same checks apply whether the caller inflates or supplies an existing
 * tree.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class MoreChoiceShareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutConfirm;

  @NonNull
  public final ProgressBar pbShareEnsure;

  @NonNull
  public final ImageView picPreview;

  @NonNull
  public final RecyclerView recyclerChoiceShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private MoreChoiceShareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutConfirm, @NonNull ProgressBar pbShareEnsure,
      @NonNull ImageView picPreview, @NonNull RecyclerView recyclerChoiceShare,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.layoutConfirm = layoutConfirm;
    this.pbShareEnsure = pbShareEnsure;
    this.picPreview = picPreview;
    this.recyclerChoiceShare = recyclerChoiceShare;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreChoiceShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreChoiceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params, and attaching happens below so it
    // occurs once. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.more_choice_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreChoiceShareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with tv_cancel and view_line2 both absent, the check on tv_cancel fires first and
    // id holds R.id.tv_cancel. view_line2 is never looked up.
    missingId: {
      id = R.id.layout_confirm;
      RelativeLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.pb_share_ensure;
      // The lookup is generic. A view that has this id but is of another class fails with
      // ClassCastException at the assignment; it is not reported as missing.
      ProgressBar pbShareEnsure = ViewBindings.findChildViewById(rootView, id);
      if (pbShareEnsure == null) {
        break missingId;
      }

      id = R.id.pic_preview;
      ImageView picPreview = ViewBindings.findChildViewById(rootView, id);
      if (picPreview == null) {
        break missingId;
      }

      id = R.id.recycler_choice_share;
      RecyclerView recyclerChoiceShare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChoiceShare == null) {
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

      id = R.id.view_line;
      // These two are looked up as plain View, so a view of any type with these ids satisfies
      // them.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new MoreChoiceShareLayoutBinding((RelativeLayout) rootView, layoutConfirm,
          pbShareEnsure, picPreview, recyclerChoiceShare, tvCancel, tvConfirm, viewLine, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
