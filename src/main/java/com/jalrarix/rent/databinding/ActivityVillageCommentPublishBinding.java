/*
 * Wraps the activity_village_comment_publish layout, holding its LinearLayout root and seven
 * children: a score LinearLayout, an AppCompatEditText, an image GridLayout and four TextViews.
 * Both inflate overloads inflate detached, attach only on request and hand the root to bind. bind
 * resolves every child in a fixed order and passes them to the private constructor. The holder
 * keeps nothing but these final references, so each instance stays tied to the one view tree it
 * was built from.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityVillageCommentPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentScoreView;

  @NonNull
  public final AppCompatEditText edVillageCommentPublish;

  @NonNull
  public final GridLayout layoutVillageCommentPublishAddimage;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvCommentPublishStandard;

  @NonNull
  public final TextView tvVillageCommentPublishCommit;

  @NonNull
  public final TextView tvVillageCommentPublishNum;

  private ActivityVillageCommentPublishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentScoreView, @NonNull AppCompatEditText edVillageCommentPublish,
      @NonNull GridLayout layoutVillageCommentPublishAddimage, @NonNull TextView tvBlockName,
      @NonNull TextView tvCommentPublishStandard, @NonNull TextView tvVillageCommentPublishCommit,
      @NonNull TextView tvVillageCommentPublishNum) {
    this.rootView = rootView;
    this.commentScoreView = commentScoreView;
    this.edVillageCommentPublish = edVillageCommentPublish;
    this.layoutVillageCommentPublishAddimage = layoutVillageCommentPublishAddimage;
    this.tvBlockName = tvBlockName;
    this.tvCommentPublishStandard = tvCommentPublishStandard;
    this.tvVillageCommentPublishCommit = tvVillageCommentPublishCommit;
    this.tvVillageCommentPublishNum = tvVillageCommentPublishNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVillageCommentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attach, so the caller must place getRoot() into a hierarchy
    // itself, for instance through an Activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVillageCommentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // that parent, while leaving the actual attach to the addView that follows.
    View root = inflater.inflate(R.layout.activity_village_comment_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVillageCommentPublishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters. The first null skips past the
    // return with id pointing at that view, so if both the EditText and the GridLayout are absent,
    // only ed_village_comment_publish is named.
    missingId: {
      id = R.id.comment_score_view;
      LinearLayout commentScoreView = ViewBindings.findChildViewById(rootView, id);
      if (commentScoreView == null) {
        break missingId;
      }

      id = R.id.ed_village_comment_publish;
      AppCompatEditText edVillageCommentPublish = ViewBindings.findChildViewById(rootView, id);
      if (edVillageCommentPublish == null) {
        break missingId;
      }

      id = R.id.layout_village_comment_publish_addimage;
      // The GridLayout type comes from the androidx gridlayout library, not android.widget, so the
      // layout must declare that class for the variable to match at run time.
      GridLayout layoutVillageCommentPublishAddimage = ViewBindings.findChildViewById(rootView, id);
      if (layoutVillageCommentPublishAddimage == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tv_comment_publish_standard;
      TextView tvCommentPublishStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPublishStandard == null) {
        break missingId;
      }

      id = R.id.tv_village_comment_publish_commit;
      TextView tvVillageCommentPublishCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageCommentPublishCommit == null) {
        break missingId;
      }

      id = R.id.tv_village_comment_publish_num;
      TextView tvVillageCommentPublishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageCommentPublishNum == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout, or a
      // ClassCastException is thrown after all seven lookups have succeeded.
      return new ActivityVillageCommentPublishBinding((LinearLayout) rootView, commentScoreView,
          edVillageCommentPublish, layoutVillageCommentPublishAddimage, tvBlockName,
          tvCommentPublishStandard, tvVillageCommentPublishCommit, tvVillageCommentPublishNum);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; an ID
    // unknown to these resources would raise Resources.NotFoundException instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
