/*
 * Builds a typed holder for the activity_make_pos layout, grouping eight child views under a
 * RelativeLayout root. Among them are two Fresco SimpleDraweeViews and a Material
 * FloatingActionButton. Both inflate overloads pass the inflated tree to bind, which looks up each
 * child by id in a fixed order. The holder is created only when all eight are found; otherwise a
 * NullPointerException names the first missing one. Callers can rely on every public field being
 * non-null.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalrarix.rent.R;

public final class ActivityMakePosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout customContent;

  @NonNull
  public final FloatingActionButton fabPos;

  @NonNull
  public final TextView makePosCommit;

  @NonNull
  public final LinearLayout makePosFinal;

  @NonNull
  public final SimpleDraweeView posHeadImg;

  @NonNull
  public final TextView posUserName;

  @NonNull
  public final TextView posUserPhone;

  @NonNull
  public final SimpleDraweeView sharePic;

  private ActivityMakePosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout customContent, @NonNull FloatingActionButton fabPos,
      @NonNull TextView makePosCommit, @NonNull LinearLayout makePosFinal,
      @NonNull SimpleDraweeView posHeadImg, @NonNull TextView posUserName,
      @NonNull TextView posUserPhone, @NonNull SimpleDraweeView sharePic) {
    this.rootView = rootView;
    this.customContent = customContent;
    this.fabPos = fabPos;
    this.makePosCommit = makePosCommit;
    this.makePosFinal = makePosFinal;
    this.posHeadImg = posHeadImg;
    this.posUserName = posUserName;
    this.posUserPhone = posUserPhone;
    this.sharePic = sharePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakePosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind sees the layout's own root. It is added to
    // parent only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_make_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakePosBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup records its id before searching, and a null result breaks straight out to the
    // throw. For example, if pos_user_name is absent, the first five lookups succeed, id becomes
    // R.id.pos_user_name, and the pos_user_phone and share_pic lookups never run.
    missingId: {
      id = R.id.custom_content;
      LinearLayout customContent = ViewBindings.findChildViewById(rootView, R.id.custom_content);
      if (customContent == null) {
        break missingId;
      }

      id = R.id.fab_pos;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException rather than a
      // missing-view error.
      FloatingActionButton fabPos = ViewBindings.findChildViewById(rootView, R.id.fab_pos);
      if (fabPos == null) {
        break missingId;
      }

      id = R.id.make_pos_commit;
      TextView makePosCommit = ViewBindings.findChildViewById(rootView, R.id.make_pos_commit);
      if (makePosCommit == null) {
        break missingId;
      }

      id = R.id.make_pos_final;
      LinearLayout makePosFinal = ViewBindings.findChildViewById(rootView, R.id.make_pos_final);
      if (makePosFinal == null) {
        break missingId;
      }

      id = R.id.pos_head_img;
      // The same id-then-lookup pattern applies to the drawee views; only their declared type
      // differs.
      SimpleDraweeView posHeadImg = ViewBindings.findChildViewById(rootView, R.id.pos_head_img);
      if (posHeadImg == null) {
        break missingId;
      }

      id = R.id.pos_user_name;
      TextView posUserName = ViewBindings.findChildViewById(rootView, R.id.pos_user_name);
      if (posUserName == null) {
        break missingId;
      }

      id = R.id.pos_user_phone;
      TextView posUserPhone = ViewBindings.findChildViewById(rootView, R.id.pos_user_phone);
      if (posUserPhone == null) {
        break missingId;
      }

      id = R.id.share_pic;
      SimpleDraweeView sharePic = ViewBindings.findChildViewById(rootView, R.id.share_pic);
      if (sharePic == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root must be that class.
      return new ActivityMakePosBinding((RelativeLayout) rootView, customContent, fabPos,
          makePosCommit, makePosFinal, posHeadImg, posUserName, posUserPhone, sharePic);
    }
    // getResourceName turns the recorded int id into the resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
