/*
 * Turns the house_comment_score_item layout into a holder for its RelativeLayout root, three
 * TextViews and a RatingBar. inflate builds the view tree and passes its root to bind. bind finds
 * the four children by id and either returns the holder or throws, naming the first id it could
 * not find. The ids and view types match HouseCommentScoreItem1Binding exactly, so the two bind
 * methods accept the same trees.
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
 * All fields are final and assigned once by the private constructor, which only bind calls after
 * every lookup has returned non-null.
 */
public final class HouseCommentScoreItemBinding implements ViewBinding {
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

  private HouseCommentScoreItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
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
  public static HouseCommentScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseCommentScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which bind
    // needs. A given parent still supplies layout params, and attachToParent true relies on that
    // parent being non-null for addView.
    View root = inflater.inflate(R.layout.house_comment_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseCommentScoreItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the resource being looked up when a break happens, so the message names the missing
    // view. Lookups stop at the first absent id in this order: name, room_ratingbar, score,
    // tv_scrore_hint.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HouseCommentScoreItemBinding((RelativeLayout) rootView, name, roomRatingbar, score,
          tvScroreHint);
    }
    // getResourceName maps the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
