/*
 * Binds the activity_musicchoice layout. The inflate methods build the view tree, and bind looks
 * up the RecyclerView and the commit TextView by id and keeps them, with the LinearLayout root, in
 * final fields. A view that cannot be found stops construction with a NullPointerException naming
 * its id, so any binding that is returned holds all three views.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

/**
 * View binding for the activity_musicchoice layout.
 * To get an instance, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater,
 * ViewGroup, boolean)}.
 */
public final class ActivityMusicchoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMusicchoice;

  @NonNull
  public final TextView tvMusicchoiceCommit;

  /**
   * Only bind calls this, and only after both lookups succeeded, so no field is ever null.
   */
  private ActivityMusicchoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMusicchoice, @NonNull TextView tvMusicchoiceCommit) {
    this.rootView = rootView;
    this.rvMusicchoice = rvMusicchoice;
    this.tvMusicchoiceCommit = tvMusicchoiceCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicchoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicchoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than the parent, while the
    // parent still supplies layout parameters. Attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_musicchoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicchoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break out of this block carries
    // the id of the first view not found to the message below.
    missingId: {
      id = R.id.rv_musicchoice;
      RecyclerView rvMusicchoice = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicchoice == null) {
        break missingId;
      }

      id = R.id.tv_musicchoice_commit;
      TextView tvMusicchoiceCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicchoiceCommit == null) {
        break missingId;
      }

      return new ActivityMusicchoiceBinding((LinearLayout) rootView, rvMusicchoice,
          tvMusicchoiceCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
