/*
 * Turns the house_comment_score_item1 layout into a holder for its RelativeLayout root, three
 * TextViews and a RatingBar. inflate builds the view tree and hands its root to bind, which
 * resolves each child by id and throws, naming the id, at the first one absent. It looks up the
 * same four ids with the same types as HouseCommentScoreItemBinding, so any tree that class's bind
 * accepts is accepted here too.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

/**
 * Fields are final and set only through bind, so an instance never holds a null child.
 */
public final class HouseCommentScoreItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar roomRatingbar;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tvScroreHint;

  private HouseCommentScoreItem1Binding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull RatingBar roomRatingbar, @NonNull TextView score, @NonNull TextView tvScroreHint) {
    this.rootView = rootView;
    this.name = name;
    this.roomRatingbar = roomRatingbar;
    this.score = score;
    this.tvScroreHint = tvScroreHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseCommentScoreItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseCommentScoreItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, not parent. A given parent
    // still supplies layout params, and attaching below then needs it non-null.
    View root = inflater.inflate(R.layout.house_comment_score_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseCommentScoreItem1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. If
    // both name and score are absent, name is reported because it is checked first.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.room_ratingbar;
      RatingBar roomRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (roomRatingbar == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_scrore_hint;
      TextView tvScroreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScroreHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and that can only
      // happen after all four lookups succeed.
      return new HouseCommentScoreItem1Binding((RelativeLayout) rootView, name, roomRatingbar, score,
          tvScroreHint);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
