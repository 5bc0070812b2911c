/*
 * Holds typed references to the views of the activity_rush_house layout: a LinearLayout root, a
 * frame container, three image buttons, three radio buttons and two text views. Both inflate
 * overloads end in bind, and callers with an already inflated root can call bind directly. bind
 * looks up each child by id and builds the instance only when every one is found. A view missing
 * from the tree stops the search with a NullPointerException naming its resource, so a caller
 * never gets an instance holding a null view.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

/**
 * Instances come only from bind through the private constructor, so every public field is final
 * and non-null and cannot be swapped after binding.
 */
public final class ActivityRushHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton ibFilter;

  @NonNull
  public final ImageButton ibHelp;

  @NonNull
  public final ImageButton ibNavLeft;

  @NonNull
  public final RadioButton rbBidding;

  @NonNull
  public final RadioButton rbHad;

  @NonNull
  public final RadioButton rbWait;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvNote;

  private ActivityRushHouseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageButton ibFilter, @NonNull ImageButton ibHelp, @NonNull ImageButton ibNavLeft,
      @NonNull RadioButton rbBidding, @NonNull RadioButton rbHad, @NonNull RadioButton rbWait,
      @NonNull TextView tvNavTitle, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.container = container;
    this.ibFilter = ibFilter;
    this.ibHelp = ibHelp;
    this.ibNavLeft = ibNavLeft;
    this.rbBidding = rbBidding;
    this.rbHad = rbHad;
    this.rbWait = rbWait;
    this.tvNavTitle = tvNavTitle;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRushHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRushHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes the root's layout
    // params; attaching is done by hand below. A true attachToParent with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_rush_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRushHouseBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view. Lookups
    // run in a fixed order and only the first missing view is reported; for example, with both
    // ib_help and tv_note absent the message names ib_help.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ib_filter;
      ImageButton ibFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibFilter == null) {
        break missingId;
      }

      id = R.id.ib_help;
      ImageButton ibHelp = ViewBindings.findChildViewById(rootView, id);
      if (ibHelp == null) {
        break missingId;
      }

      // ib_nav_left and tv_nav_title take their ids from com.lanberen.commonlibrary.R, not this app's
      // R. Renaming them there breaks this lookup.
      id = com.lanberen.commonlibrary.R.id.ib_nav_left;
      ImageButton ibNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibNavLeft == null) {
        break missingId;
      }

      id = R.id.rb_bidding;
      RadioButton rbBidding = ViewBindings.findChildViewById(rootView, id);
      if (rbBidding == null) {
        break missingId;
      }

      id = R.id.rb_had;
      RadioButton rbHad = ViewBindings.findChildViewById(rootView, id);
      if (rbHad == null) {
        break missingId;
      }

      id = R.id.rb_wait;
      RadioButton rbWait = ViewBindings.findChildViewById(rootView, id);
      if (rbWait == null) {
        break missingId;
      }

      id = com.lanberen.commonlibrary.R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout raises
      // ClassCastException here instead of the missing-id error.
      return new ActivityRushHouseBinding((LinearLayout) rootView, container, ibFilter, ibHelp,
          ibNavLeft, rbBidding, rbHad, rbWait, tvNavTitle, tvNote);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
