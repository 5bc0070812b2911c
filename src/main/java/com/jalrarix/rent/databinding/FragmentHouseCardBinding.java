/*
 * Wraps the views of the fragment_house_card layout in one object with typed, final fields.
 * inflate creates that layout and passes its FrameLayout root to bind, which finds each required
 * child by id and only then calls the private constructor. If any id has no matching descendant,
 * the lookups stop and a NullPointerException naming that id is thrown.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class FragmentHouseCardBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to FrameLayout, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edHouselistSearch;

  @NonNull
  public final ImageView ivChoose2;

  @NonNull
  public final ImageView ivChoose4;

  @NonNull
  public final LinearLayout layoutChoose2;

  @NonNull
  public final LinearLayout layoutChoose4;

  /**
   * Typed as plain View, so any View in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View listMask;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipyRefreshLayout swipeIndex;

  @NonNull
  public final TextView tvChoose2;

  @NonNull
  public final TextView tvChoose4;

  /**
   * Private, so instances are built only by bind once every view is found.
   */
  private FragmentHouseCardBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edHouselistSearch, @NonNull ImageView ivChoose2,
      @NonNull ImageView ivChoose4, @NonNull LinearLayout layoutChoose2,
      @NonNull LinearLayout layoutChoose4, @NonNull View listMask,
      @NonNull LinearLayout noDataLayout, @NonNull TextView noDataTv,
      @NonNull RecyclerView recyclerView, @NonNull SwipyRefreshLayout swipeIndex,
      @NonNull TextView tvChoose2, @NonNull TextView tvChoose4) {
    this.rootView = rootView;
    this.edHouselistSearch = edHouselistSearch;
    this.ivChoose2 = ivChoose2;
    this.ivChoose4 = ivChoose4;
    this.layoutChoose2 = layoutChoose2;
    this.layoutChoose4 = layoutChoose4;
    this.listMask = listMask;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.recyclerView = recyclerView;
    this.swipeIndex = swipeIndex;
    this.tvChoose2 = tvChoose2;
    this.tvChoose4 = tvChoose4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is left unattached and without
   * parent layout params.
   */
  @NonNull
  public static FragmentHouseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentHouseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root; attaching, if wanted, follows
    // by hand.
    View root = inflater.inflate(R.layout.fragment_house_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout with all the ids below among its descendants, or an exception
   * is thrown.
   */
  @NonNull
  public static FragmentHouseCardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // Each failed lookup breaks out with id left at that lookup, so only the first missing id is
    // named; if no_data_layout is found but no_data_tv is not, the message names no_data_tv and
    // recyclerView is never looked up.
    missingId: {
      id = R.id.ed_houselist_search;
      EditText edHouselistSearch = ViewBindings.findChildViewById(rootView, id);
      if (edHouselistSearch == null) {
        break missingId;
      }

      id = R.id.iv_choose_2;
      ImageView ivChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose2 == null) {
        break missingId;
      }

      id = R.id.iv_choose_4;
      ImageView ivChoose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose4 == null) {
        break missingId;
      }

      id = R.id.layout_choose_2;
      LinearLayout layoutChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose2 == null) {
        break missingId;
      }

      id = R.id.layout_choose_4;
      LinearLayout layoutChoose4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose4 == null) {
        break missingId;
      }

      id = R.id.list_mask;
      View listMask = ViewBindings.findChildViewById(rootView, id);
      if (listMask == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_index;
      SwipyRefreshLayout swipeIndex = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndex == null) {
        break missingId;
      }

      id = R.id.tv_choose_2;
      TextView tvChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_4;
      TextView tvChoose4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentHouseCardBinding((FrameLayout) rootView, edHouselistSearch, ivChoose2,
          ivChoose4, layoutChoose2, layoutChoose4, listMask, noDataLayout, noDataTv, recyclerView,
          swipeIndex, tvChoose2, tvChoose4);
    }
    // Turns the failed numeric id into its package:id/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no binding with a missing view is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
