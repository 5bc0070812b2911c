/*
 * Gives typed access to the views of the activity_fragment_layout layout, whose root must be a
 * LinearLayout holding a FrameLayout with id frame_layout_chat. Both inflate overloads build the
 * view tree from the layout and then pass its root to bind. bind looks up the one required child,
 * fails fast if it is absent, and returns an immutable holder for the root and that child.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

/**
 * Holds the root and its chat container; both references are fixed at construction and never null,
 * since bind refuses to build an instance when the child is missing.
 */
public final class ActivityFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutChat;

  private ActivityFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutChat) {
    this.rootView = rootView;
    this.frameLayoutChat = frameLayoutChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent's layout
    // params without adding the view; attaching happens separately below so that bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_fragment_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because the view is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets every lookup jump to one shared error path while id still names the
    // view that was not found.
    missingId: {
      id = R.id.frame_layout_chat;
      FrameLayout frameLayoutChat = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutChat == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this throw
      // ClassCastException instead of the missing-view error.
      return new ActivityFragmentLayoutBinding((LinearLayout) rootView, frameLayoutChat);
    }
    // Turns the numeric id into its resource name so the exception text names the absent view, for
    // example "Missing required view with ID: <package>:id/frame_layout_chat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
