/*
 * Wraps the view_housepublish_comment layout, giving typed access to an EditText, two TextViews
 * and a plain View under a LinearLayout root. Callers either inflate, which creates the root,
 * attaches it to the parent if asked, and then binds, or call bind on an existing root. bind
 * resolves the four ids in a fixed order and throws, naming the first missing one. Instances exist
 * only after every lookup succeeds.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewHousepublishCommentBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHousepublishComment;

  @NonNull
  public final TextView tvHousepublishComment;

  @NonNull
  public final TextView tvHousepublishCommentClose;

  @NonNull
  public final View viewTmpEmptyHousepublishComment;

  /**
   * Private so that bind, which null-checks each view first, is the only way to create an
   * instance.
   */
  private ViewHousepublishCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHousepublishComment, @NonNull TextView tvHousepublishComment,
      @NonNull TextView tvHousepublishCommentClose, @NonNull View viewTmpEmptyHousepublishComment) {
    this.rootView = rootView;
    this.edHousepublishComment = edHousepublishComment;
    this.tvHousepublishComment = tvHousepublishComment;
    this.tvHousepublishCommentClose = tvHousepublishCommentClose;
    this.viewTmpEmptyHousepublishComment = viewTmpEmptyHousepublishComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-generated LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true the inflater would return the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.view_housepublish_comment, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, so giving the root itself the id
      // ed_housepublish_comment would still count as missing.
      id = R.id.ed_housepublish_comment;
      EditText edHousepublishComment = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishComment == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_comment;
      TextView tvHousepublishComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishComment == null) {
        break missingId;
      }

      // If both the comment TextView and this close view are absent, the error names
      // tv_housepublish_comment, because the block is left on the first miss.
      id = R.id.tv_housepublish_comment_close;
      TextView tvHousepublishCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishCommentClose == null) {
        break missingId;
      }

      id = R.id.view_tmp_empty_housepublish_comment;
      View viewTmpEmptyHousepublishComment = ViewBindings.findChildViewById(rootView, id);
      if (viewTmpEmptyHousepublishComment == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ViewHousepublishCommentBinding((LinearLayout) rootView, edHousepublishComment,
          tvHousepublishComment, tvHousepublishCommentClose, viewTmpEmptyHousepublishComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
