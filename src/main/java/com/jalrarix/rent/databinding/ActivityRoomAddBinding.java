/*
 * Wraps the root LinearLayout of activity_room_add in a ViewBinding that has no child view fields,
 * so getRoot is all it offers.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

/**
 * Binds activity_room_add; its screen reads its views by id, so only the root is kept.
 */
public final class ActivityRoomAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRoomAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root to a container
    // itself.
    return bind(inflater.inflate(R.layout.activity_room_add, null, false));
  }

  @NonNull
  public static ActivityRoomAddBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new ActivityRoomAddBinding((LinearLayout) rootView);
  }
}
