/*
 * Exposes the activity_visitorrecordotherrent layout as a LinearLayout root holding a TabLayout, a
 * description TextView and a ViewPager. inflate inflates detached, adds the root to the parent
 * only when asked, and passes it to bind. bind finds the three children in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrarix.rent.R;

public final class ActivityVisitorrecordotherrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDespVisitorrecordimdetail;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVisitorrecordotherrentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDespVisitorrecordimdetail,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvDespVisitorrecordimdetail = tvDespVisitorrecordimdetail;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorrecordotherrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorrecordotherrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes the inflater return the layout's own root, which bind needs;
    // any attaching happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_visitorrecordotherrent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorrecordotherrentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab and pager IDs match those in ActivityVisitorrecorddetailBinding, while the
      // TextView is looked up under tv_desp_visitorrecordimdetail.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_desp_visitorrecordimdetail;
      TextView tvDespVisitorrecordimdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDespVisitorrecordimdetail == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root must be of that type or a
      // ClassCastException follows.
      return new ActivityVisitorrecordotherrentBinding((LinearLayout) rootView, tabLayout,
          tvDespVisitorrecordimdetail, viewPager);
    }
    // Because id is reassigned before every lookup, it names the view whose lookup returned null,
    // such as tabLayout when the first search fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
