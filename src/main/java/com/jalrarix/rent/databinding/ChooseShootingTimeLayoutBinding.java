/*
 * Binds the choose_shooting_time_layout resource, exposing two CustomGridView children and two
 * text views under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * looks up each child by id and builds the binding only when all four are present. A missing child
 * ends binding with a NullPointerException that names the first missing id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.CustomGridView;

@SuppressWarnings("all")
public final class ChooseShootingTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView flowTagViewDate;

  @NonNull
  public final CustomGridView flowTagViewTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnsure;

  private ChooseShootingTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView flowTagViewDate, @NonNull CustomGridView flowTagViewTime,
      @NonNull TextView tvCancel, @NonNull TextView tvEnsure) {
    this.rootView = rootView;
    this.flowTagViewDate = flowTagViewDate;
    this.flowTagViewTime = flowTagViewTime;
    this.tvCancel = tvCancel;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseShootingTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseShootingTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done only by addView below, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.choose_shooting_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseShootingTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById is generic, so each result is cast to the declared type at assignment; a
    // view of another class under flowTagViewDate or flowTagViewTime would throw
    // ClassCastException rather than take the missing-id path.
    missingId: {
      id = R.id.flowTagViewDate;
      CustomGridView flowTagViewDate = ViewBindings.findChildViewById(rootView, id);
      if (flowTagViewDate == null) {
        break missingId;
      }

      id = R.id.flowTagViewTime;
      CustomGridView flowTagViewTime = ViewBindings.findChildViewById(rootView, id);
      if (flowTagViewTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a LinearLayout for this cast to
      // succeed.
      return new ChooseShootingTimeLayoutBinding((LinearLayout) rootView, flowTagViewDate,
          flowTagViewTime, tvCancel, tvEnsure);
    }
    // Runs only after a break, with id naming the lookup that returned null, e.g. R.id.tv_cancel
    // when only the two grids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
