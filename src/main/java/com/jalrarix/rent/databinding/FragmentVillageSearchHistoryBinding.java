/*
 * Binds the village search history layout under a FrameLayout root: a delete icon, a past-search
 * container, a RecyclerView and a no-data text. inflate creates the tree without attaching it
 * through the inflater and adds it to the parent only when asked. bind then checks the four ids in
 * order. A holder comes back only when all of them resolve; otherwise bind throws with the name of
 * the first missing id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentVillageSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCommunityDelete;

  @NonNull
  public final LinearLayout layoutCommunityOldsearch;

  @NonNull
  public final RecyclerView rvCommunityFlex;

  @NonNull
  public final TextView tvNoData;

  private FragmentVillageSearchHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCommunityDelete, @NonNull LinearLayout layoutCommunityOldsearch,
      @NonNull RecyclerView rvCommunityFlex, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivCommunityDelete = ivCommunityDelete;
    this.layoutCommunityOldsearch = layoutCommunityOldsearch;
    this.rvCommunityFlex = rvCommunityFlex;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVillageSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must later give the root layout params and attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVillageSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; attaching waits for the explicit check below.
    View root = inflater.inflate(R.layout.fragment_village_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVillageSearchHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it points at the view that could not be found.
    int id;
    missingId: {
      // For example, if this icon is missing, the break happens at once and the message names
      // iv_community_delete.
      id = R.id.iv_community_delete;
      ImageView ivCommunityDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityDelete == null) {
        break missingId;
      }

      id = R.id.layout_community_oldsearch;
      // The found view must be a LinearLayout. ViewBindings returns it typed to the variable, so a
      // different widget type would fail at this assignment.
      LinearLayout layoutCommunityOldsearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunityOldsearch == null) {
        break missingId;
      }

      id = R.id.rv_community_flex;
      RecyclerView rvCommunityFlex = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityFlex == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Runs only when all four views were found. The root must be a FrameLayout, or the cast
      // throws.
      return new FragmentVillageSearchHistoryBinding((FrameLayout) rootView, ivCommunityDelete,
          layoutCommunityOldsearch, rvCommunityFlex, tvNoData);
    }
    // getResourceName itself throws if the id belongs to no known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
