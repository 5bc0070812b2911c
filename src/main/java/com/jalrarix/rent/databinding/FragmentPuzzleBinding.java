/*
 * Wraps the fragment_puzzle layout, whose LinearLayout root must contain a SquarePuzzleView with
 * the id puzzle_view. Both inflate overloads build the views and pass the root to bind. bind looks
 * up that single child and throws with its resource name if it is absent.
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

import com.jalrarix.rent.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public final class FragmentPuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed; it is the SquarePuzzleView from the com.xiaopo.flying.puzzle
   * library.
   */
  @NonNull
  public final SquarePuzzleView puzzleView;

  private FragmentPuzzleBinding(@NonNull LinearLayout rootView,
      @NonNull SquarePuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand afterwards so that bind receives the layout root. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.puzzle_view;
      SquarePuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise this throws ClassCastException.
      return new FragmentPuzzleBinding((LinearLayout) rootView, puzzleView);
    }
    // Reached only through the break, so id still holds R.id.puzzle_view, and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
