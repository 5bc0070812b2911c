/*
 * Wraps the adapter_puzzle row: a FrameLayout root holding one SquarePuzzleView that bind must
 * find by id. Both inflate overloads inflate without attaching, add the row to the parent only
 * when asked, then go through bind. If the puzzle view is missing, bind throws a
 * NullPointerException naming its resource id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public final class AdapterPuzzleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquarePuzzleView puzzleChoice;

  private AdapterPuzzleBinding(@NonNull FrameLayout rootView,
      @NonNull SquarePuzzleView puzzleChoice) {
    this.rootView = rootView;
    this.puzzleChoice = puzzleChoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_puzzle, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPuzzleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // A null lookup breaks out with id still set, which makes the message name puzzle_choice.
    missingId: {
      id = R.id.puzzle_choice;
      SquarePuzzleView puzzleChoice = ViewBindings.findChildViewById(rootView, id);
      if (puzzleChoice == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails.
      return new AdapterPuzzleBinding((FrameLayout) rootView, puzzleChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
