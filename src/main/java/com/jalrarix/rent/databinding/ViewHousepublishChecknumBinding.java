/*
 * Wraps the view_housepublish_checknum layout, exposing one EditText, one TextView and one plain
 * View from under a LinearLayout root. Both inflate overloads inflate without attaching, add the
 * root to the parent if asked, and pass it to bind. bind resolves the three ids in order and
 * throws a NullPointerException naming the first one that is absent.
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

public final class ViewHousepublishChecknumBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so getRoot needs no cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHousepublishChecknum;

  @NonNull
  public final TextView tvHousepublishChecknumClose;

  @NonNull
  public final View viewTmpEmptyHousepublishChecknum;

  private ViewHousepublishChecknumBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHousepublishChecknum, @NonNull TextView tvHousepublishChecknumClose,
      @NonNull View viewTmpEmptyHousepublishChecknum) {
    this.rootView = rootView;
    this.edHousepublishChecknum = edHousepublishChecknum;
    this.tvHousepublishChecknumClose = tvHousepublishChecknumClose;
    this.viewTmpEmptyHousepublishChecknum = viewTmpEmptyHousepublishChecknum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishChecknumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishChecknumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the returned view is the layout's root; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_housepublish_checknum, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishChecknumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this EditText is missing, id still holds ed_housepublish_checknum when the block is
      // left, so that name ends the message even when the other two views are absent as well.
      id = R.id.ed_housepublish_checknum;
      EditText edHousepublishChecknum = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishChecknum == null) {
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

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new ViewHousepublishChecknumBinding((LinearLayout) rootView, edHousepublishChecknum,
          tvHousepublishChecknumClose, viewTmpEmptyHousepublishChecknum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
