/*
 * Binds houseblock_filter_layout: two RecyclerViews and two TextViews inside a LinearLayout root.
 * The RecyclerViews are handed over as found, and nothing in this class sets an adapter on them.
 * inflate and bind follow the same steps as the other bindings here: inflate detached, optionally
 * add to the parent, then resolve each id in order or throw.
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

public final class HouseblockFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHousefilterBlock;

  @NonNull
  public final RecyclerView rvHousefilterCommunity;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvNoLimit;

  private HouseblockFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHousefilterBlock, @NonNull RecyclerView rvHousefilterCommunity,
      @NonNull TextView tvEnsure, @NonNull TextView tvNoLimit) {
    this.rootView = rootView;
    this.rvHousefilterBlock = rvHousefilterBlock;
    this.rvHousefilterCommunity = rvHousefilterCommunity;
    this.tvEnsure = tvEnsure;
    this.tvNoLimit = tvNoLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseblockFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseblockFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. The view itself is
    // added only by the addView below, and only when requested.
    View root = inflater.inflate(R.layout.houseblock_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseblockFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_housefilter_block;
      RecyclerView rvHousefilterBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvHousefilterBlock == null) {
        break missingId;
      }

      id = R.id.rv_housefilter_community;
      RecyclerView rvHousefilterCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvHousefilterCommunity == null) {
        break missingId;
      }

      // Uses the same R.id.tv_ensure constant as HouseFilterLayoutBinding. The lookup is limited
      // to this root, so the two layouts can reuse the id.
      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_noLimit;
      TextView tvNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLimit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast needs a LinearLayout root element.
      return new HouseblockFilterLayoutBinding((LinearLayout) rootView, rvHousefilterBlock,
          rvHousefilterCommunity, tvEnsure, tvNoLimit);
    }
    // id names the first of the four lookups that returned null, in the order block, community,
    // ensure, noLimit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
