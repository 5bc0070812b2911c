/*
 * Binds the content_house_manage layout: a LinearLayout root holding a FrameLayout container, a
 * back icon, three radio buttons and an edit text view. inflate builds the tree and hands it to
 * bind, which looks up the six children by id in a fixed order. The binding is created only when
 * every lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

@SuppressWarnings("all")
public final class ContentHouseManageBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind's cast guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbActivate;

  @NonNull
  public final RadioButton rbDraft;

  @NonNull
  public final RadioButton rbInvalid;

  @NonNull
  public final TextView tvEdit;

  private ContentHouseManageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivBack, @NonNull RadioButton rbActivate,
      @NonNull RadioButton rbDraft, @NonNull RadioButton rbInvalid, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.rbActivate = rbActivate;
    this.rbDraft = rbDraft;
    this.rbInvalid = rbInvalid;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHouseManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHouseManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens only through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_house_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHouseManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike CommpayActivityBinding, container here is a child found by id, distinct from the
      // root.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The three radio buttons are bound separately; nothing in this class links their checked
      // states.
      id = R.id.rb_activate;
      RadioButton rbActivate = ViewBindings.findChildViewById(rootView, id);
      if (rbActivate == null) {
        break missingId;
      }

      id = R.id.rb_draft;
      RadioButton rbDraft = ViewBindings.findChildViewById(rootView, id);
      if (rbDraft == null) {
        break missingId;
      }

      id = R.id.rb_invalid;
      RadioButton rbInvalid = ViewBindings.findChildViewById(rootView, id);
      if (rbInvalid == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root other than a LinearLayout throws
      // ClassCastException at this cast.
      return new ContentHouseManageBinding((LinearLayout) rootView, container, ivBack, rbActivate,
          rbDraft, rbInvalid, tvEdit);
    }
    // id still holds the failed lookup, e.g. R.id.rb_draft when container, iv_back and rb_activate
    // were found but rb_draft was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
