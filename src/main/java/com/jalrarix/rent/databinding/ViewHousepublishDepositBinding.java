/*
 * Wraps the view_housepublish_deposit layout, exposing one EditText, one TextView and one plain
 * View beneath a LinearLayout root. The inflate overloads build and optionally attach the root,
 * then call bind. bind looks up the three ids in order and either returns a binding whose fields
 * are all non-null or throws, naming the first absent id.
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

public final class ViewHousepublishDepositBinding implements ViewBinding {
  /**
   * Held as LinearLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHousepublishDeposit;

  @NonNull
  public final TextView tvHousepublishDepositClose;

  @NonNull
  public final View viewTmpEmptyHousepublishDeposit;

  private ViewHousepublishDepositBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHousepublishDeposit, @NonNull TextView tvHousepublishDepositClose,
      @NonNull View viewTmpEmptyHousepublishDeposit) {
    this.rootView = rootView;
    this.edHousepublishDeposit = edHousepublishDeposit;
    this.tvHousepublishDepositClose = tvHousepublishDepositClose;
    this.viewTmpEmptyHousepublishDeposit = viewTmpEmptyHousepublishDeposit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousepublishDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent to derive its LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousepublishDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout root that bind can search.
    View root = inflater.inflate(R.layout.view_housepublish_deposit, parent, false);
    // attachToParent true demands a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousepublishDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With the EditText missing, id stays at ed_housepublish_deposit and the other two ids are
      // never looked up.
      id = R.id.ed_housepublish_deposit;
      EditText edHousepublishDeposit = ViewBindings.findChildViewById(rootView, id);
      if (edHousepublishDeposit == null) {
        break missingId;
      }

      id = R.id.tv_housepublish_deposit_close;
      TextView tvHousepublishDepositClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHousepublishDepositClose == null) {
        break missingId;
      }

      id = R.id.view_tmp_empty_housepublish_deposit;
      View viewTmpEmptyHousepublishDeposit = ViewBindings.findChildViewById(rootView, id);
      if (viewTmpEmptyHousepublishDeposit == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewHousepublishDepositBinding((LinearLayout) rootView, edHousepublishDeposit,
          tvHousepublishDepositClose, viewTmpEmptyHousepublishDeposit);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
