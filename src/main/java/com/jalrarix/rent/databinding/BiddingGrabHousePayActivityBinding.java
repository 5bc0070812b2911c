/*
 * Wraps the bidding_grab_house_pay_activity layout, whose root is a FrameLayout that is also
 * exposed as container. inflate builds it detached, adds it to the parent only when attachToParent
 * is true, and then bind checks for null and wraps the root.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

public final class BiddingGrabHousePayActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView; bind looks for no child view.
   */
  @NonNull
  public final FrameLayout container;

  private BiddingGrabHousePayActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiddingGrabHousePayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiddingGrabHousePayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bidding_grab_house_pay_activity, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiddingGrabHousePayActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the container, so anything added to container sits directly under
    // the root; a non-FrameLayout root throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new BiddingGrabHousePayActivityBinding((FrameLayout) rootView, container);
  }
}
