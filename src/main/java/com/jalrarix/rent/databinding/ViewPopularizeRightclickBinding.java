/*
 * Holds references to the three TextViews of the view_popularize_rightclick layout, whose root is
 * a LinearLayout. The inflate methods inflate the layout and pass its root to bind; bind may also
 * be called on a tree that is already inflated. bind looks the three views up in order. It returns
 * a binding only when all of them are present, and otherwise throws naming the first missing id.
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

import com.jalrarix.rent.R;

public final class ViewPopularizeRightclickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewNimconversationRightDesp;

  @NonNull
  public final TextView viewNimconversationRightWtg;

  @NonNull
  public final TextView viewPopularizeRightHistory;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ViewPopularizeRightclickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewNimconversationRightDesp,
      @NonNull TextView viewNimconversationRightWtg,
      @NonNull TextView viewPopularizeRightHistory) {
    this.rootView = rootView;
    this.viewNimconversationRightDesp = viewNimconversationRightDesp;
    this.viewNimconversationRightWtg = viewNimconversationRightWtg;
    this.viewPopularizeRightHistory = viewPopularizeRightHistory;
  }

  /**
   * Returns the view bind received, not any parent it was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view unattached, and without a parent the root's layout_ attributes give no
   * LayoutParams.
   */
  @NonNull
  public static ViewPopularizeRightclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopularizeRightclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root instead of parent; parent still
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_popularize_rightclick, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if view_nimconversation_right_desp is found but view_nimconversation_right_wtg is
   * not, id holds the wtg id at the break, so the message names it and
   * view_popularize_right_history is never looked up.
   */
  @NonNull
  public static ViewPopularizeRightclickBinding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.view_nimconversation_right_desp;
      TextView viewNimconversationRightDesp = ViewBindings.findChildViewById(rootView, id);
      if (viewNimconversationRightDesp == null) {
        break missingId;
      }

      id = R.id.view_nimconversation_right_wtg;
      TextView viewNimconversationRightWtg = ViewBindings.findChildViewById(rootView, id);
      if (viewNimconversationRightWtg == null) {
        break missingId;
      }

      id = R.id.view_popularize_right_history;
      TextView viewPopularizeRightHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPopularizeRightHistory == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout.
      return new ViewPopularizeRightclickBinding((LinearLayout) rootView,
          viewNimconversationRightDesp, viewNimconversationRightWtg, viewPopularizeRightHistory);
    }
    // Only reached through a break; getResourceName throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
