/*
 * Wraps the view_housepublish_title layout. The inflate methods build the view tree and pass its
 * root to bind, which looks up an edit text, a close text view and a plain view by id and stores
 * them in public final fields. Callers then read those fields and getRoot, and no state changes
 * after construction.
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

public final class ViewHousepublishTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHousepublishTitle;

  @NonNull
  public final TextView tvHousepublishTitleClose;

  @NonNull
  public final View viewTmpEmptyHousepublishTitle;

  private ViewHousepublishTitleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHousepublishTitle, @NonNull TextView tvHousepublishTitleClose,
      @NonNull View viewTmpEmptyHousepublishTitle) {
    this.rootView = rootView;
    this.edHousepublishTitle = edHousepublishTitle;
    this.tvHousepublishTitleClose = tvHousepublishTitleClose;
    this.viewTmpEmptyHousepublishTitle = viewTmpEmptyHousepublishTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent supply layout params
    // while adding the view is left to the next step. A true flag needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_housepublish_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break it holds the id of the first missing view. For
    // example, if only the close text view is absent, id is R.id.tv_housepublish_title_close and
    // the message ends with its resource name in package:id/entry form.
    missingId: {
      id = R.id.ed_housepublish_title;
      EditText edHousepublishTitle = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishTitle == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_title_close;
      TextView tvHousepublishTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishTitleClose == null) {
        break missingId;
      }

      id = R.id.view_tmp_empty_housepublish_title;
      View viewTmpEmptyHousepublishTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTmpEmptyHousepublishTitle == null) {
        break missingId;
      }

      return new ViewHousepublishTitleBinding((LinearLayout) rootView, edHousepublishTitle,
          tvHousepublishTitleClose, viewTmpEmptyHousepublishTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
