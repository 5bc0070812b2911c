/*
 * Holds typed references to the package screen's views: a no-data panel, a list, a swipe-refresh
 * container and four text views under a FrameLayout root. inflate builds the layout, then bind
 * resolves each child by id in a fixed order. The first id that is not found stops the lookup and
 * raises an exception naming it. A binding is therefore returned only when all seven views exist.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class FragmentTaoPackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipyRefreshLayout swipeIndex;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopBuy;

  private FragmentTaoPackageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipyRefreshLayout swipeIndex, @NonNull TextView tvBuy, @NonNull TextView tvNote,
      @NonNull TextView tvTitle, @NonNull TextView tvTopBuy) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.swipeIndex = swipeIndex;
    this.tvBuy = tvBuy;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.tvTopBuy = tvTopBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaoPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaoPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand below. Inflating
    // with attachToRoot true would return the parent rather than this layout's root, which bind
    // cannot use.
    View root = inflater.inflate(R.layout.fragment_tao_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaoPackageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      // Lookups run in field order. For example, if tv_note is missing, the three views before it
      // are found and the break leaves id equal to tv_note.
      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeIndex;
      SwipyRefreshLayout swipeIndex = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndex == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_buy;
      TextView tvTopBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBuy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root passed to bind to be
      // a FrameLayout.
      return new FragmentTaoPackageBinding((FrameLayout) rootView, noDataLayout, recyclerView,
          swipeIndex, tvBuy, tvNote, tvTitle, tvTopBuy);
    }
    // getResourceName turns the numeric id into a readable name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
