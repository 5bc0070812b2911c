/*
 * Gives typed access to the views of the fragment_house_activate layout, whose root is a
 * FrameLayout. inflate inflates that layout and hands the root to bind, which resolves each
 * required child by id and builds the binding only when all are present. A missing child ends the
 * lookups at once and raises a NullPointerException naming its id. The fields are final and filled
 * only through the private constructor, so each instance matches one view tree.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalrarix.rent.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.lanberen.commonlibrary.views.LineIndicatorView;

public final class FragmentHouseActivateBinding implements ViewBinding {
  /**
   * Root of the tree, typed as FrameLayout because bind casts the root to that type; returned by
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final LineIndicatorView bannerIndicator;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout contentLayout;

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
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipyRefreshLayout swipeIndex;

  @NonNull
  public final TextView tvChoose2;

  @NonNull
  public final TextView tvChoose4;

  /**
   * Private, so the only way to get an instance is bind, which checks every view first.
   */
  private FragmentHouseActivateBinding(@NonNull FrameLayout rootView,
      @NonNull ConvenientBanner banner, @NonNull LineIndicatorView bannerIndicator,
      @NonNull ConstraintLayout bannerLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout contentLayout, @NonNull EditText edHouselistSearch,
      @NonNull ImageView ivChoose2, @NonNull ImageView ivChoose4, @NonNull LinearLayout layoutChoose2,
      @NonNull LinearLayout layoutChoose4, @NonNull View mask, @NonNull LinearLayout noDataLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipyRefreshLayout swipeIndex,
      @NonNull TextView tvChoose2, @NonNull TextView tvChoose4) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.bannerLayout = bannerLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.edHouselistSearch = edHouselistSearch;
    this.ivChoose2 = ivChoose2;
    this.ivChoose4 = ivChoose4;
    this.layoutChoose2 = layoutChoose2;
    this.layoutChoose4 = layoutChoose4;
    this.mask = mask;
    this.noDataLayout = noDataLayout;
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
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * parent layout params.
   */
  @NonNull
  public static FragmentHouseActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentHouseActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; parent, if given, only
    // supplies layout params until it is attached below.
    View root = inflater.inflate(R.layout.fragment_house_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout whose descendants carry every id looked up below; otherwise an
   * exception is thrown instead of returning.
   */
  @NonNull
  public static FragmentHouseActivateBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // The first null result breaks to the code after this block with id still set to that lookup,
    // so it alone is reported; if banner is found but bannerIndicator is not, the message names
    // bannerIndicator and no later id is tried.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when no descendant of rootView has the id, which the check
      // below turns into a break.
      ConvenientBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      LineIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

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

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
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

      // Runs only when all lookups returned non-null; the cast fails with ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentHouseActivateBinding((FrameLayout) rootView, banner, bannerIndicator,
          bannerLayout, bottomLayout, contentLayout, edHouselistSearch, ivChoose2, ivChoose4,
          layoutChoose2, layoutChoose4, mask, noDataLayout, recyclerView, swipeIndex, tvChoose2,
          tvChoose4);
    }
    // Resolves the numeric id of the failed lookup to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a binding with a missing view from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
