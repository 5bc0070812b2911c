/*
 * Holds typed references to the root LinearLayout of activity_filter and ten child views: three
 * RecyclerViews, a close ImageView, several TextViews and a plain divider View. inflate creates
 * the hierarchy unattached, optionally adds it to the given parent, and passes the root to bind.
 * bind looks up each child by id in the declared order and returns a binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could not
 * find. The class keeps no state beyond these final references.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView flowTagView1;

  @NonNull
  public final RecyclerView flowTagView2;

  @NonNull
  public final RecyclerView flowTagView3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvNoLimit;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  /**
   * Typed as a plain View, so any view class carrying this id meets the lookup.
   */
  @NonNull
  public final View viewLine1;

  private ActivityFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flowTagView1, @NonNull RecyclerView flowTagView2,
      @NonNull RecyclerView flowTagView3, @NonNull ImageView ivClose, @NonNull TextView tvEnsure,
      @NonNull TextView tvNoLimit, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.flowTagView1 = flowTagView1;
    this.flowTagView2 = flowTagView2;
    this.flowTagView3 = flowTagView3;
    this.ivClose = ivClose;
    this.tvEnsure = tvEnsure;
    this.tvNoLimit = tvNoLimit;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the root itself; addView then attaches it, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Ten lookups run in this fixed order; the first null aborts and reports that id, so later
      // views go unchecked.
      id = R.id.flowTagView1;
      RecyclerView flowTagView1 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView1 == null) {
        break missingId;
      }

      id = R.id.flowTagView2;
      RecyclerView flowTagView2 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView2 == null) {
        break missingId;
      }

      id = R.id.flowTagView3;
      RecyclerView flowTagView3 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView3 == null) {
        break missingId;
      }

      // This id constant comes from com.chinaums.pppay.R rather than this package's R, and it is
      // looked up in this layout in the same way as the others.
      id = com.chinaums.pppay.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tvNoLimit;
      TextView tvNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLimit == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of activity_filter, or a ClassCastException
      // follows.
      return new ActivityFilterBinding((LinearLayout) rootView, flowTagView1, flowTagView2,
          flowTagView3, ivClose, tvEnsure, tvNoLimit, tvTag1, tvTag2, tvTag3, viewLine1);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
