/*
 * Holds the activity_appeallist layout's root LinearLayout, its TabLayout and its ViewPager.
 * inflate builds the layout and passes its root to bind. bind finds the two children by id in that
 * order and returns the holder, or throws a NullPointerException naming the first missing id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrarix.rent.R;

public final class ActivityAppeallistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabAppeallist;

  @NonNull
  public final ViewPager vpAppeallist;

  private ActivityAppeallistBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabAppeallist, @NonNull ViewPager vpAppeallist) {
    this.rootView = rootView;
    this.tabAppeallist = tabAppeallist;
    this.vpAppeallist = vpAppeallist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppeallistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppeallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appeallist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppeallistBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error after this block names the view that failed.
    missingId: {
      id = R.id.tab_appeallist;
      TabLayout tabAppeallist = ViewBindings.findChildViewById(rootView, id);
      if (tabAppeallist == null) {
        break missingId;
      }

      id = R.id.vp_appeallist;
      ViewPager vpAppeallist = ViewBindings.findChildViewById(rootView, id);
      if (vpAppeallist == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityAppeallistBinding((LinearLayout) rootView, tabAppeallist, vpAppeallist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
