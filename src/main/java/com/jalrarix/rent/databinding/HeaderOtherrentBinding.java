/*
 * Turns the header_otherrent layout into a holder of typed view references. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up the four required children
 * by id and either returns a new instance or throws an exception naming the first id it could not
 * find. Callers then read the public fields and place getRoot() into their own hierarchy.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance never holds a null child.
 */
public final class HeaderOtherrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivVisitorrecordimAvatar;

  @NonNull
  public final TextView tvVisitorrecordimIm;

  @NonNull
  public final TextView tvVisitorrecordimName;

  @NonNull
  public final TextView tvVisitorrecordimPhone;

  private HeaderOtherrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivVisitorrecordimAvatar, @NonNull TextView tvVisitorrecordimIm,
      @NonNull TextView tvVisitorrecordimName, @NonNull TextView tvVisitorrecordimPhone) {
    this.rootView = rootView;
    this.ivVisitorrecordimAvatar = ivVisitorrecordimAvatar;
    this.tvVisitorrecordimIm = tvVisitorrecordimIm;
    this.tvVisitorrecordimName = tvVisitorrecordimName;
    this.tvVisitorrecordimPhone = tvVisitorrecordimPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOtherrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOtherrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, which bind
    // needs. A given parent still supplies layout params, and attaching by hand below then needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.header_otherrent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOtherrentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. If
    // several are absent, the first in this order is reported.
    missingId: {
      id = R.id.iv_visitorrecordim_avatar;
      SimpleDraweeView ivVisitorrecordimAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorrecordimAvatar == null) {
        break missingId;
      }

      id = R.id.tv_visitorrecordim_im;
      TextView tvVisitorrecordimIm = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorrecordimIm == null) {
        break missingId;
      }

      id = R.id.tv_visitorrecordim_name;
      TextView tvVisitorrecordimName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorrecordimName == null) {
        break missingId;
      }

      id = R.id.tv_visitorrecordim_phone;
      TextView tvVisitorrecordimPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorrecordimPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which can only
      // happen once all four lookups have succeeded.
      return new HeaderOtherrentBinding((ConstraintLayout) rootView, ivVisitorrecordimAvatar,
          tvVisitorrecordimIm, tvVisitorrecordimName, tvVisitorrecordimPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
