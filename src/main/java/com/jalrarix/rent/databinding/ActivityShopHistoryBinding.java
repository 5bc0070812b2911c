/*
 * Holds typed references to the shop history layout's date chooser, current date text, tab strip
 * and pager, so callers need no lookups of their own. inflate builds the view tree and passes it
 * to bind. bind resolves each required view and throws, naming the first view it cannot find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrarix.rent.R;

public final class ActivityShopHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chooseDate;

  @NonNull
  public final ImageView choosePic;

  @NonNull
  public final TextView curData;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityShopHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chooseDate, @NonNull ImageView choosePic, @NonNull TextView curData,
      @NonNull LinearLayout historyLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chooseDate = chooseDate;
    this.choosePic = choosePic;
    this.curData = curData;
    this.historyLayout = historyLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false for attaching, so the parent only supplies layout parameters and
    // the returned view is the inflated root; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_shop_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the missing view. Lookups run in field order, and the first failure skips the rest.
    missingId: {
      id = R.id.chooseDate;
      RelativeLayout chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.choose_pic;
      ImageView choosePic = ViewBindings.findChildViewById(rootView, id);
      if (choosePic == null) {
        break missingId;
      }

      id = R.id.curData;
      TextView curData = ViewBindings.findChildViewById(rootView, id);
      if (curData == null) {
        break missingId;
      }

      // historyLayout is the root view itself, so it is cast from rootView rather than searched
      // for among the children. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout historyLayout = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityShopHistoryBinding((LinearLayout) rootView, chooseDate, choosePic,
          curData, historyLayout, tabLayout, viewPager);
    }
    // For example, if choose_pic is absent, id still holds R.id.choose_pic, and the message ends
    // with that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
