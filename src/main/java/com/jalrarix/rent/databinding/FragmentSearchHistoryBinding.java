/*
 * View binding for fragment_search_history: a FrameLayout root plus four required children, namely
 * an ImageView, a LinearLayout, a RecyclerView and a TextView. Both inflate overloads end in bind.
 * bind resolves the ids under the root in declaration order and either returns the binding or
 * throws for the first one that is absent.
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

public final class FragmentSearchHistoryBinding implements ViewBinding {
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

  private FragmentSearchHistoryBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which is what bind needs; addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Check order decides the error: if both rv_community_flex and tv_no_data are absent, the
    // message names rv_community_flex, because it is looked up first.
    missingId: {
      id = R.id.iv_community_delete;
      ImageView ivCommunityDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityDelete == null) {
        break missingId;
      }

      id = R.id.layout_community_oldsearch;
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

      // Casting to FrameLayout throws ClassCastException if bind is given a root of another type.
      return new FragmentSearchHistoryBinding((FrameLayout) rootView, ivCommunityDelete,
          layoutCommunityOldsearch, rvCommunityFlex, tvNoData);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
