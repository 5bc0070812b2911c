/*
 * Holds typed references to the view_housepublish_area layout: a root LinearLayout, an EditText, a
 * TextView and a plain View. inflate builds the tree and hands it to bind. bind resolves the three
 * children by id in a fixed order. The first missing child stops the lookups and causes a
 * NullPointerException naming its id.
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

public final class ViewHousepublishAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHousepublishArea;

  @NonNull
  public final TextView tvHousepublishAreaClose;

  @NonNull
  public final View viewTmpEmptyHousepublishArea;

  private ViewHousepublishAreaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHousepublishArea, @NonNull TextView tvHousepublishAreaClose,
      @NonNull View viewTmpEmptyHousepublishArea) {
    this.rootView = rootView;
    this.edHousepublishArea = edHousepublishArea;
    this.tvHousepublishAreaClose = tvHousepublishAreaClose;
    this.viewTmpEmptyHousepublishArea = viewTmpEmptyHousepublishArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that bind works on the layout root, not the
    // parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_housepublish_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishAreaBinding bind(@NonNull View rootView) {
    int id;
    // The order is EditText, then TextView, then View. Only the first missing id is reported, even
    // when several are absent.
    missingId: {
      id = R.id.ed_housepublish_area;
      EditText edHousepublishArea = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishArea == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_area_close;
      TextView tvHousepublishAreaClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishAreaClose == null) {
        break missingId;
      }

      // The lookup is typed as plain View, so any view class with this id is accepted.
      id = R.id.view_tmp_empty_housepublish_area;
      View viewTmpEmptyHousepublishArea = ViewBindings.findChildViewById(rootView, id);
      if (viewTmpEmptyHousepublishArea == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed; otherwise ClassCastException.
      return new ViewHousepublishAreaBinding((LinearLayout) rootView, edHousepublishArea,
          tvHousepublishAreaClose, viewTmpEmptyHousepublishArea);
    }
    // id holds whichever lookup broke out. getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
