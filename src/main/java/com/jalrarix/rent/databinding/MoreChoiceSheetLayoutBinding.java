/*
 * Binds a RelativeLayout-rooted layout holding two RecyclerViews, a LinearLayout and a plain View.
 * inflate produces the tree and delegates to bind, which resolves recycler_view,
 * recycler_view_share, share_layout and view_line1 in that order. It throws at the first one
 * absent, so every public field is non-null once a binding exists.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class MoreChoiceSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewShare;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final View viewLine1;

  private MoreChoiceSheetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewShare,
      @NonNull LinearLayout shareLayout, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewShare = recyclerViewShare;
    this.shareLayout = shareLayout;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreChoiceSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreChoiceSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent then adds the root with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.more_choice_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreChoiceSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If share_layout is missing, id is R.id.share_layout at the break and view_line1 is not
    // checked. The two RecyclerViews already found are dropped along with the failed bind.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_share;
      RecyclerView recyclerViewShare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShare == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Each field holds the view found in this tree, so changes made through the binding show on
      // screen.
      return new MoreChoiceSheetLayoutBinding((RelativeLayout) rootView, recyclerView,
          recyclerViewShare, shareLayout, viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
