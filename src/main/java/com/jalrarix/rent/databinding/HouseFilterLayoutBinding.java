/*
 * Holds typed references to the views of the house_filter_layout resource: ten CustomGridView tag
 * grids, ten TextView tag labels, a NestedScrollView, an inner LinearLayout, and the two TextViews
 * tvEnsure and tvNoLimit. Callers get an instance from inflate, which builds the tree from
 * R.layout.house_filter_layout and hands its root to bind, or they call bind directly on a tree
 * that is already inflated. bind resolves every view once, and the constructor stores them in
 * final fields, so later access is a plain field read with no further lookup. The only shared
 * state is the view tree, which is reached through getRoot().
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.CustomGridView;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot(). The
 * root is typed LinearLayout because bind casts to that type.
 */
public final class HouseFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView flowTagView1;

  @NonNull
  public final CustomGridView flowTagView10;

  @NonNull
  public final CustomGridView flowTagView2;

  @NonNull
  public final CustomGridView flowTagView3;

  @NonNull
  public final CustomGridView flowTagView4;

  @NonNull
  public final CustomGridView flowTagView5;

  @NonNull
  public final CustomGridView flowTagView6;

  @NonNull
  public final CustomGridView flowTagView7;

  @NonNull
  public final CustomGridView flowTagView8;

  @NonNull
  public final CustomGridView flowTagView9;

  @NonNull
  public final LinearLayout layoutHouseFilter;

  @NonNull
  public final NestedScrollView svHouseFilter;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvNoLimit;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag10;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTag5;

  @NonNull
  public final TextView tvTag6;

  @NonNull
  public final TextView tvTag7;

  @NonNull
  public final TextView tvTag8;

  @NonNull
  public final TextView tvTag9;

  private HouseFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView flowTagView1, @NonNull CustomGridView flowTagView10,
      @NonNull CustomGridView flowTagView2, @NonNull CustomGridView flowTagView3,
      @NonNull CustomGridView flowTagView4, @NonNull CustomGridView flowTagView5,
      @NonNull CustomGridView flowTagView6, @NonNull CustomGridView flowTagView7,
      @NonNull CustomGridView flowTagView8, @NonNull CustomGridView flowTagView9,
      @NonNull LinearLayout layoutHouseFilter, @NonNull NestedScrollView svHouseFilter,
      @NonNull TextView tvEnsure, @NonNull TextView tvNoLimit, @NonNull TextView tvTag1,
      @NonNull TextView tvTag10, @NonNull TextView tvTag2, @NonNull TextView tvTag3,
      @NonNull TextView tvTag4, @NonNull TextView tvTag5, @NonNull TextView tvTag6,
      @NonNull TextView tvTag7, @NonNull TextView tvTag8, @NonNull TextView tvTag9) {
    this.rootView = rootView;
    this.flowTagView1 = flowTagView1;
    this.flowTagView10 = flowTagView10;
    this.flowTagView2 = flowTagView2;
    this.flowTagView3 = flowTagView3;
    this.flowTagView4 = flowTagView4;
    this.flowTagView5 = flowTagView5;
    this.flowTagView6 = flowTagView6;
    this.flowTagView7 = flowTagView7;
    this.flowTagView8 = flowTagView8;
    this.flowTagView9 = flowTagView9;
    this.layoutHouseFilter = layoutHouseFilter;
    this.svHouseFilter = svHouseFilter;
    this.tvEnsure = tvEnsure;
    this.tvNoLimit = tvNoLimit;
    this.tvTag1 = tvTag1;
    this.tvTag10 = tvTag10;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
    this.tvTag6 = tvTag6;
    this.tvTag7 = tvTag7;
    this.tvTag8 = tvTag8;
    this.tvTag9 = tvTag9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout_ attributes produce no layout params until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned View is the
    // layout's own root and not the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.house_filter_layout, parent, false);
    // Attaching is done by hand afterward. A true flag therefore needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseFilterLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each step assigns id, looks the view up, and breaks out on null, so the first missing view
    // in this order ends the search. The order is textual: flow_tag_view_10 is checked before
    // flow_tag_view_2, and if both are missing the error names _10.
    missingId: {
      id = R.id.flow_tag_view_1;
      // findChildViewById searches the views under rootView for the id and returns the match as
      // the declared type. A view with this id but another class fails with ClassCastException at
      // this assignment.
      CustomGridView flowTagView1 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView1 == null) {
        break missingId;
      }

      id = R.id.flow_tag_view_10;
      CustomGridView flowTagView10 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView10 == null) {
        break missingId;
      }

      id = R.id.flow_tag_view_2;
      CustomGridView flowTagView2 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView2 == null) {
        break missingId;
      }

      id = R.id.flow_tag_view_3;
      CustomGridView flowTagView3 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView3 == null) {
        break missingId;
      }

      id = R.id.flow_tag_view_4;
      CustomGridView flowTagView4 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView4 == null) {
        break missingId;
      }

      id = R.id.flow_tag_view_5;
      CustomGridView flowTagView5 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView5 == null) {
        break missingId;
      }

      id = R.id.flow_tag_view_6;
      CustomGridView flowTagView6 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView6 == null) {
        break missingId;
      }

      id = R.id.flow_tag_view_7;
      CustomGridView flowTagView7 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView7 == null) {
        break missingId;
      }

      id = R.id.flow_tag_view_8;
      CustomGridView flowTagView8 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView8 == null) {
        break missingId;
      }

      id = R.id.flow_tag_view_9;
      CustomGridView flowTagView9 = ViewBindings.findChildViewById(rootView, id);
      if (flowTagView9 == null) {
        break missingId;
      }

      id = R.id.layout_house_filter;
      LinearLayout layoutHouseFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutHouseFilter == null) {
        break missingId;
      }

      id = R.id.sv_house_filter;
      NestedScrollView svHouseFilter = ViewBindings.findChildViewById(rootView, id);
      if (svHouseFilter == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      // tv_noLimit and tv_ensure are the same id constants that HouseblockFilterLayoutBinding
      // looks up. Each binding searches only its own root, so the two do not clash.
      id = R.id.tv_noLimit;
      TextView tvNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLimit == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag10;
      TextView tvTag10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag10 == null) {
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

      id = R.id.tv_tag4;
      TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.tv_tag5;
      TextView tvTag5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag5 == null) {
        break missingId;
      }

      id = R.id.tv_tag6;
      TextView tvTag6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag6 == null) {
        break missingId;
      }

      id = R.id.tv_tag7;
      TextView tvTag7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag7 == null) {
        break missingId;
      }

      id = R.id.tv_tag8;
      TextView tvTag8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag8 == null) {
        break missingId;
      }

      id = R.id.tv_tag9;
      TextView tvTag9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag9 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The cast requires the layout's root element to
      // be a LinearLayout; otherwise it throws ClassCastException.
      return new HouseFilterLayoutBinding((LinearLayout) rootView, flowTagView1, flowTagView10,
          flowTagView2, flowTagView3, flowTagView4, flowTagView5, flowTagView6, flowTagView7,
          flowTagView8, flowTagView9, layoutHouseFilter, svHouseFilter, tvEnsure, tvNoLimit, tvTag1,
          tvTag10, tvTag2, tvTag3, tvTag4, tvTag5, tvTag6, tvTag7, tvTag8, tvTag9);
    }
    // getResourceName turns the int id into its full name, of the form package:id/tv_tag9, so the
    // message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, so a caller that wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
