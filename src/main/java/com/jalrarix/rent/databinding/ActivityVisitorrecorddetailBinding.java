/*
 * Exposes the activity_visitorrecorddetail layout as a LinearLayout root with a TabLayout, a
 * description TextView and a ViewPager, resolved in that order by bind. Both inflate overloads
 * inflate detached, attach only on request and then call bind. As a result, a layout missing any
 * of the three IDs fails when the binding is built, not when a field is first used.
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

public final class ActivityVisitorrecorddetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDespVisitorrecorddetail;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVisitorrecorddetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDespVisitorrecorddetail,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvDespVisitorrecorddetail = tvDespVisitorrecorddetail;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorrecorddetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorrecorddetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root, not the parent, is what bind receives.
    // addView then joins it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_visitorrecorddetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorrecorddetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabLayout and viewPager use the same IDs that ActivityVisitorrecordotherrentBinding looks
      // up; only the description TextView's ID differs between the two.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_desp_visitorrecorddetail;
      TextView tvDespVisitorrecorddetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDespVisitorrecorddetail == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout depends on the layout's root element type and throws
      // ClassCastException otherwise.
      return new ActivityVisitorrecorddetailBinding((LinearLayout) rootView, tabLayout,
          tvDespVisitorrecorddetail, viewPager);
    }
    // id still holds the first lookup that failed; for example, a missing ViewPager yields the
    // resource name of R.id.viewPager in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
