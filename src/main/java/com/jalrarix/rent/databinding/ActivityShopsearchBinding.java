/*
 * Binds the shop search layout, whose LinearLayout root holds a clearable search field, an
 * empty-result panel, a result list and a cancel text view. inflate builds the view tree and
 * passes it to bind, which looks up the four views and throws if any is absent.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.lanberen.commonlibrary.views.ClearEditText;

public final class ActivityShopsearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edShopsearch;

  @NonNull
  public final LinearLayout layoutShopsearchNodata;

  @NonNull
  public final RecyclerView rvShopsearch;

  @NonNull
  public final TextView tvSearchshopCancel;

  private ActivityShopsearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edShopsearch, @NonNull LinearLayout layoutShopsearchNodata,
      @NonNull RecyclerView rvShopsearch, @NonNull TextView tvSearchshopCancel) {
    this.rootView = rootView;
    this.edShopsearch = edShopsearch;
    this.layoutShopsearchNodata = layoutShopsearchNodata;
    this.rvShopsearch = rvShopsearch;
    this.tvSearchshopCancel = tvSearchshopCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view as the layout
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_shopsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopsearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the first view that
    // findChildViewById could not find.
    missingId: {
      id = R.id.ed_shopsearch;
      ClearEditText edShopsearch = ViewBindings.findChildViewById(rootView, id);
      if (edShopsearch == null) {
        break missingId;
      }

      id = R.id.layout_shopsearch_nodata;
      LinearLayout layoutShopsearchNodata = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopsearchNodata == null) {
        break missingId;
      }

      id = R.id.rv_shopsearch;
      RecyclerView rvShopsearch = ViewBindings.findChildViewById(rootView, id);
      if (rvShopsearch == null) {
        break missingId;
      }

      id = R.id.tv_searchshop_cancel;
      TextView tvSearchshopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchshopCancel == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout for getRoot, so binding a tree whose root is another type
      // fails with ClassCastException.
      return new ActivityShopsearchBinding((LinearLayout) rootView, edShopsearch,
          layoutShopsearchNodata, rvShopsearch, tvSearchshopCancel);
    }
    // The missing id becomes a full resource name. For example, if only tv_searchshop_cancel is
    // absent, the message names that resource, and it is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
