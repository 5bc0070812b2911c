/*
 * Wraps the view_housepublish_unionrentnum layout. inflate builds the view tree from that layout,
 * bind resolves one edit text, three text views and a plain view beneath the root, and the
 * constructor stores them with the root in final fields. The only order required is inflate before
 * bind, which inflate handles itself. A caller holding an already inflated tree may call bind
 * directly.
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

public final class ViewHousepublishUnionrentnumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHousepublishUnionrent;

  @NonNull
  public final TextView tvHousepublishUnionrentChildtitle;

  @NonNull
  public final TextView tvHousepublishUnionrentClose;

  @NonNull
  public final TextView tvHousepublishUnionrentTitle;

  @NonNull
  public final View viewTmpEmptyHousepublishUnionrent;

  private ViewHousepublishUnionrentnumBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHousepublishUnionrent, @NonNull TextView tvHousepublishUnionrentChildtitle,
      @NonNull TextView tvHousepublishUnionrentClose, @NonNull TextView tvHousepublishUnionrentTitle,
      @NonNull View viewTmpEmptyHousepublishUnionrent) {
    this.rootView = rootView;
    this.edHousepublishUnionrent = edHousepublishUnionrent;
    this.tvHousepublishUnionrentChildtitle = tvHousepublishUnionrentChildtitle;
    this.tvHousepublishUnionrentClose = tvHousepublishUnionrentClose;
    this.tvHousepublishUnionrentTitle = tvHousepublishUnionrentTitle;
    this.viewTmpEmptyHousepublishUnionrent = viewTmpEmptyHousepublishUnionrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishUnionrentnumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishUnionrentnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. The root is added by hand below, so bind always
    // receives the layout root, whereas passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.view_housepublish_unionrentnum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishUnionrentnumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id is reassigned before each one
    // so the failure message names that view. If the title and close views are both missing, only
    // tv_housepublish_unionrent_close is reported, because it is checked first.
    missingId: {
      id = R.id.ed_housepublish_unionrent;
      EditText edHousepublishUnionrent = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishUnionrent == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_unionrent_childtitle;
      TextView tvHousepublishUnionrentChildtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishUnionrentChildtitle == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_unionrent_close;
      TextView tvHousepublishUnionrentClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishUnionrentClose == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_unionrent_title;
      TextView tvHousepublishUnionrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishUnionrentTitle == null) {
        break missingId;
      }

      id = R.id.view_tmp_empty_housepublish_unionrent;
      View viewTmpEmptyHousepublishUnionrent = ViewBindings.findChildViewById(rootView, id);
      if (viewTmpEmptyHousepublishUnionrent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type makes bind fail
      // with ClassCastException rather than the missing-view exception.
      return new ViewHousepublishUnionrentnumBinding((LinearLayout) rootView,
          edHousepublishUnionrent, tvHousepublishUnionrentChildtitle, tvHousepublishUnionrentClose,
          tvHousepublishUnionrentTitle, viewTmpEmptyHousepublishUnionrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
