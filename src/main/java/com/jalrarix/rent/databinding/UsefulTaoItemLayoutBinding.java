/*
 * Binds a list-item tree rooted at a RelativeLayout to typed fields for its eleven named
 * descendants, among them an androidx GridLayout, a nested LinearLayout, an inner RelativeLayout
 * and several text views. inflate builds the tree from R.layout.useful_tao_item_layout and passes
 * the root to bind. bind resolves each id in a fixed order and either constructs the binding or
 * throws, naming the first id it could not find. Because the constructor is private and bind
 * checks every child, each public field of an instance is non-null.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class UsefulTaoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the androidx GridLayout, so the layout must use that class under
   * R.id.grid_userful_extra; the framework's own GridLayout there would fail the cast during
   * lookup.
   */
  @NonNull
  public final GridLayout gridUserfulExtra;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final LinearLayout layoutUserfulExtra;

  /**
   * A descendant distinct from the root. Although both are RelativeLayouts, the lookup never
   * matches the root, so top_layout must be a child in the tree.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumLabel;

  @NonNull
  public final TextView tvUserfulExtraFinalcontains;

  @NonNull
  public final TextView tvUserfulExtraFinalmoney;

  private UsefulTaoItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout gridUserfulExtra, @NonNull ImageView ivInvalid,
      @NonNull LinearLayout layoutUserfulExtra, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvNumLabel,
      @NonNull TextView tvUserfulExtraFinalcontains,
      @NonNull TextView tvUserfulExtraFinalmoney) {
    this.rootView = rootView;
    this.gridUserfulExtra = gridUserfulExtra;
    this.ivInvalid = ivInvalid;
    this.layoutUserfulExtra = layoutUserfulExtra;
    this.topLayout = topLayout;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumLabel = tvNumLabel;
    this.tvUserfulExtraFinalcontains = tvUserfulExtraFinalcontains;
    this.tvUserfulExtraFinalmoney = tvUserfulExtraFinalmoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsefulTaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent layout params; the caller attaches getRoot()
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsefulTaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams creation here, and attaching happens in the next step,
    // so the inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.useful_tao_item_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsefulTaoItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving the block by break skips the constructor, and id still names the lookup that failed.
    missingId: {
      id = R.id.grid_userful_extra;
      // Returns null when no descendant has the id. A descendant of another type under the same id
      // throws ClassCastException when the result is assigned to this declared type.
      GridLayout gridUserfulExtra = ViewBindings.findChildViewById(rootView, id);
      if (gridUserfulExtra == null) {
        break missingId;
      }

      id = R.id.iv_invalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.layout_userful_extra;
      LinearLayout layoutUserfulExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserfulExtra == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_label;
      TextView tvNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLabel == null) {
        break missingId;
      }

      // The two tv_userful_extra ids are required like all the others; if either view is missing,
      // the whole bind fails rather than leaving that field unset.
      id = R.id.tv_userful_extra_finalcontains;
      TextView tvUserfulExtraFinalcontains = ViewBindings.findChildViewById(rootView, id);
      if (tvUserfulExtraFinalcontains == null) {
        break missingId;
      }

      id = R.id.tv_userful_extra_finalmoney;
      TextView tvUserfulExtraFinalmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUserfulExtraFinalmoney == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown after
      // every child lookup succeeded.
      return new UsefulTaoItemLayoutBinding((RelativeLayout) rootView, gridUserfulExtra, ivInvalid,
          layoutUserfulExtra, topLayout, tvContent1, tvContent2, tvName, tvNum, tvNumLabel,
          tvUserfulExtraFinalcontains, tvUserfulExtraFinalmoney);
    }
    // For example, with tv_num absent, id holds R.id.tv_num, and the message carries a resource
    // name of the form package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
