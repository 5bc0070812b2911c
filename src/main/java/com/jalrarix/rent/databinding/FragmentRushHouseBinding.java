/*
 * View binding for the fragment_rush_house layout: it holds the FrameLayout root and eight
 * required child views in final fields. inflate creates the layout and hands it to bind. bind
 * looks up each view by id under the root and either builds the binding or throws, naming the view
 * that is absent. No state changes after construction, so one instance stays tied to one inflated
 * view tree.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRushHouseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBidTimer;

  @NonNull
  public final SmartRefreshLayout swipeRush;

  @NonNull
  public final TextView tvBidHour;

  @NonNull
  public final TextView tvBidMinute;

  @NonNull
  public final TextView tvBidSecond;

  @NonNull
  public final TextView tvNoData;

  private FragmentRushHouseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBidTimer, @NonNull SmartRefreshLayout swipeRush,
      @NonNull TextView tvBidHour, @NonNull TextView tvBidMinute, @NonNull TextView tvBidSecond,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.rlBidTimer = rlBidTimer;
    this.swipeRush = swipeRush;
    this.tvBidHour = tvBidHour;
    this.tvBidMinute = tvBidMinute;
    this.tvBidSecond = tvBidSecond;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRushHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRushHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_rush_house, parent, false);
    if (attachToParent) {
      // Attaching is done by hand. If attachToParent is true and parent is null, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRushHouseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that view's id, and only
    // a full pass reaches the return.
    missingId: {
      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bid_timer;
      RelativeLayout rlBidTimer = ViewBindings.findChildViewById(rootView, id);
      if (rlBidTimer == null) {
        break missingId;
      }

      id = R.id.swipe_rush;
      SmartRefreshLayout swipeRush = ViewBindings.findChildViewById(rootView, id);
      if (swipeRush == null) {
        break missingId;
      }

      id = R.id.tv_bid_hour;
      TextView tvBidHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBidHour == null) {
        break missingId;
      }

      id = R.id.tv_bid_minute;
      TextView tvBidMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvBidMinute == null) {
        break missingId;
      }

      id = R.id.tv_bid_second;
      TextView tvBidSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvBidSecond == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; calling bind on any other view type
      // throws ClassCastException once all ids are found.
      return new FragmentRushHouseBinding((FrameLayout) rootView, noDataLayout, recyclerView,
          rlBidTimer, swipeRush, tvBidHour, tvBidMinute, tvBidSecond, tvNoData);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. For
    // example, if tv_bid_second is missing, that entry is reported even when tv_no_data is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
