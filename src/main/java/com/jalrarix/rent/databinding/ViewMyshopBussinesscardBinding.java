/*
 * Wraps the view_myshop_bussinesscard layout. inflate builds the tree, bind finds a line
 * indicator, three linear layouts and a view pager under the root, and the private constructor
 * stores them in final fields. This class only holds the references; linking the indicator and the
 * pager is left to the code using the binding.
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

import com.jalrarix.rent.R;
import com.lanberen.commonlibrary.views.LineIndicatorView;

public final class ViewMyshopBussinesscardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this id is not a LineIndicatorView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LineIndicatorView indicatorMyshopShare;

  @NonNull
  public final LinearLayout layoutMyshopBussinessShare1;

  @NonNull
  public final LinearLayout layoutMyshopBussinessShare2;

  @NonNull
  public final LinearLayout layoutMyshopBussinessShare3;

  @NonNull
  public final ViewPager vpMyshopShare;

  private ViewMyshopBussinesscardBinding(@NonNull LinearLayout rootView,
      @NonNull LineIndicatorView indicatorMyshopShare,
      @NonNull LinearLayout layoutMyshopBussinessShare1,
      @NonNull LinearLayout layoutMyshopBussinessShare2,
      @NonNull LinearLayout layoutMyshopBussinessShare3, @NonNull ViewPager vpMyshopShare) {
    this.rootView = rootView;
    this.indicatorMyshopShare = indicatorMyshopShare;
    this.layoutMyshopBussinessShare1 = layoutMyshopBussinessShare1;
    this.layoutMyshopBussinessShare2 = layoutMyshopBussinessShare2;
    this.layoutMyshopBussinessShare3 = layoutMyshopBussinessShare3;
    this.vpMyshopShare = vpMyshopShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyshopBussinesscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyshopBussinesscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is always the layout root that bind
    // expects. Attaching, if requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_myshop_bussinesscard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyshopBussinesscardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the first view not found. For
    // example, if only the pager is absent, four lookups succeed and id ends as
    // R.id.vp_myshop_share.
    missingId: {
      id = R.id.indicator_myshop_share;
      LineIndicatorView indicatorMyshopShare = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMyshopShare == null) {
        break missingId;
      }

      id = R.id.layout_myshop_bussiness_share1;
      LinearLayout layoutMyshopBussinessShare1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopBussinessShare1 == null) {
        break missingId;
      }

      id = R.id.layout_myshop_bussiness_share2;
      LinearLayout layoutMyshopBussinessShare2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopBussinessShare2 == null) {
        break missingId;
      }

      id = R.id.layout_myshop_bussiness_share3;
      LinearLayout layoutMyshopBussinessShare3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopBussinessShare3 == null) {
        break missingId;
      }

      id = R.id.vp_myshop_share;
      ViewPager vpMyshopShare = ViewBindings.findChildViewById(rootView, id);
      if (vpMyshopShare == null) {
        break missingId;
      }

      // The three share layouts are distinct children found by id, unlike the root, which is
      // passed in as a cast and exposed only through getRoot.
      return new ViewMyshopBussinesscardBinding((LinearLayout) rootView, indicatorMyshopShare,
          layoutMyshopBussinessShare1, layoutMyshopBussinessShare2, layoutMyshopBussinessShare3,
          vpMyshopShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
