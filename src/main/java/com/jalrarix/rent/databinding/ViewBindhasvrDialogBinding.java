/*
 * Binds a LinearLayout containing a CheckBox, a nested LinearLayout and a TextView to typed
 * fields. inflate builds the tree from R.layout.view_bindhasvr_dialog and hands the root to bind,
 * which finds all three descendants or throws for the first one missing. The constructor is
 * private, so every instance comes from bind with all fields non-null. The binding sets no checked
 * state and no text.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewBindhasvrDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbViewBindhasvrDialog;

  /**
   * A descendant, not the root, even though both are LinearLayouts; the root itself is never
   * matched by the id lookup.
   */
  @NonNull
  public final LinearLayout layoutViewBindhasvrDialog;

  @NonNull
  public final TextView tvViewBindhasvrDialog;

  private ViewBindhasvrDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbViewBindhasvrDialog, @NonNull LinearLayout layoutViewBindhasvrDialog,
      @NonNull TextView tvViewBindhasvrDialog) {
    this.rootView = rootView;
    this.cbViewBindhasvrDialog = cbViewBindhasvrDialog;
    this.layoutViewBindhasvrDialog = layoutViewBindhasvrDialog;
    this.tvViewBindhasvrDialog = tvViewBindhasvrDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindhasvrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBindhasvrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root get parent-specific LayoutParams while
    // keeping the inflated root as the result.
    View root = inflater.inflate(R.layout.view_bindhasvr_dialog, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBindhasvrDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cb_view_bindhasvr_dialog;
      // Null when no descendant has this id. A non-CheckBox view under the same id throws
      // ClassCastException instead.
      CheckBox cbViewBindhasvrDialog = ViewBindings.findChildViewById(rootView, id);
      if (cbViewBindhasvrDialog == null) {
        break missingId;
      }

      id = R.id.layout_view_bindhasvr_dialog;
      LinearLayout layoutViewBindhasvrDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewBindhasvrDialog == null) {
        break missingId;
      }

      id = R.id.tv_view_bindhasvr_dialog;
      TextView tvViewBindhasvrDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBindhasvrDialog == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeeded.
      return new ViewBindhasvrDialogBinding((LinearLayout) rootView, cbViewBindhasvrDialog,
          layoutViewBindhasvrDialog, tvViewBindhasvrDialog);
    }
    // For example, if only tv_view_bindhasvr_dialog is missing, the first two lookups pass, and
    // the message names a resource of the form package:id/tv_view_bindhasvr_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
