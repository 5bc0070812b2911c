/*
 * Wraps the view_housepublish_checknum_nj layout under a LinearLayout root. It uses the same
 * ed_housepublish_checknum, tv_housepublish_checknum_close and
 * view_tmp_empty_housepublish_checknum ids as ViewHousepublishChecknumBinding and adds a tv_desc
 * TextView. inflate produces the root and, if asked, adds it to the parent. bind then finds the
 * four children in order and either constructs the binding or throws, naming the first missing id.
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

public final class ViewHousepublishChecknumNjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHousepublishChecknum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHousepublishChecknumClose;

  @NonNull
  public final View viewTmpEmptyHousepublishChecknum;

  /**
   * Reached only from bind, once all four views have been found non-null.
   */
  private ViewHousepublishChecknumNjBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHousepublishChecknum, @NonNull TextView tvDesc,
      @NonNull TextView tvHousepublishChecknumClose, @NonNull View viewTmpEmptyHousepublishChecknum) {
    this.rootView = rootView;
    this.edHousepublishChecknum = edHousepublishChecknum;
    this.tvDesc = tvDesc;
    this.tvHousepublishChecknumClose = tvHousepublishChecknumClose;
    this.viewTmpEmptyHousepublishChecknum = viewTmpEmptyHousepublishChecknum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishChecknumNjBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and its layout_* attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishChecknumNjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns this layout's root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.view_housepublish_checknum_nj, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishChecknumNjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ed_housepublish_checknum;
      EditText edHousepublishChecknum = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishChecknum == null) {
        break missingId;
      }

      // tv_desc is checked second: a layout that has the EditText but lacks tv_desc fails here
      // with tv_desc named, before the close TextView is looked up.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_checknum_close;
      TextView tvHousepublishChecknumClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishChecknumClose == null) {
        break missingId;
      }

      id = R.id.view_tmp_empty_housepublish_checknum;
      View viewTmpEmptyHousepublishChecknum = ViewBindings.findChildViewById(rootView, id);
      if (viewTmpEmptyHousepublishChecknum == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root is not a
      // LinearLayout.
      return new ViewHousepublishChecknumNjBinding((LinearLayout) rootView, edHousepublishChecknum,
          tvDesc, tvHousepublishChecknumClose, viewTmpEmptyHousepublishChecknum);
    }
    // The id at this point is the one whose lookup returned null, turned into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
