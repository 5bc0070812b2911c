/*
 * Wraps the view_nimconversation_rightclick layout. inflate builds the tree, and bind finds three
 * text views beneath the root and stores them with the root in final fields. bind either returns a
 * fully populated binding or throws NullPointerException naming the first id it could not find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewNimconversationRightclickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewNimconversationRemark;

  @NonNull
  public final TextView viewNimconversationRightBlack;

  @NonNull
  public final TextView viewNimconversationRightHistory;

  private ViewNimconversationRightclickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewNimconversationRemark,
      @NonNull TextView viewNimconversationRightBlack,
      @NonNull TextView viewNimconversationRightHistory) {
    this.rootView = rootView;
    this.viewNimconversationRemark = viewNimconversationRemark;
    this.viewNimconversationRightBlack = viewNimconversationRightBlack;
    this.viewNimconversationRightHistory = viewNimconversationRightHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNimconversationRightclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNimconversationRightclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. The optional
    // addView afterward requires a non-null parent.
    View root = inflater.inflate(R.layout.view_nimconversation_rightclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNimconversationRightclickBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order remark, black, history. id is updated before each one, so a break
    // leaves it on the failing view, for example view_nimconversation_right_history when only that
    // text view is absent.
    missingId: {
      id = R.id.view_nimconversation_remark;
      TextView viewNimconversationRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewNimconversationRemark == null) {
        break missingId;
      }

      id = R.id.view_nimconversation_right_black;
      TextView viewNimconversationRightBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewNimconversationRightBlack == null) {
        break missingId;
      }

      id = R.id.view_nimconversation_right_history;
      TextView viewNimconversationRightHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewNimconversationRightHistory == null) {
        break missingId;
      }

      return new ViewNimconversationRightclickBinding((LinearLayout) rootView,
          viewNimconversationRemark, viewNimconversationRightBlack, viewNimconversationRightHistory);
    }
    // getResourceName maps the int id back to its package:id/entry name for a readable message.
    // The exception type is NullPointerException, so callers that catch that type also catch this
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
