/*
 * Holds typed references to the ten child views of the adapter_visitorfootprints row under its
 * LinearLayout root. inflate creates the layout detached, attaches it only when asked, and passes
 * the root to bind. bind looks each child up by id, in a fixed order, inside a labelled block. The
 * first lookup that returns null breaks out of the block. Its id is then turned into a resource
 * name for a NullPointerException message, so an instance is only returned when every view was
 * found.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

/**
 * All fields are final and are set once by the private constructor, which only bind calls after
 * every lookup has succeeded.
 */
public final class AdapterVisitorfootprintsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivVisitorfootprints;

  @NonNull
  public final TextView tvVisitorfootprintsFrom;

  @NonNull
  public final TextView tvVisitorfootprintsInfo;

  @NonNull
  public final TextView tvVisitorfootprintsSubinfo;

  /**
   * Holds a LinearLayout, not a TextView; bind looks it up with that type.
   */
  @NonNull
  public final LinearLayout tvVisitorfootprintsTag;

  @NonNull
  public final TextView tvVisitorfootprintsTime;

  @NonNull
  public final TextView tvVisitorfootprintsTitle;

  @NonNull
  public final View viewVisitorfootprintsBottom;

  @NonNull
  public final View viewVisitorfootprintsMiddle;

  @NonNull
  public final View viewVisitorfootprintsTop;

  private AdapterVisitorfootprintsBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivVisitorfootprints, @NonNull TextView tvVisitorfootprintsFrom,
      @NonNull TextView tvVisitorfootprintsInfo, @NonNull TextView tvVisitorfootprintsSubinfo,
      @NonNull LinearLayout tvVisitorfootprintsTag, @NonNull TextView tvVisitorfootprintsTime,
      @NonNull TextView tvVisitorfootprintsTitle, @NonNull View viewVisitorfootprintsBottom,
      @NonNull View viewVisitorfootprintsMiddle, @NonNull View viewVisitorfootprintsTop) {
    this.rootView = rootView;
    this.ivVisitorfootprints = ivVisitorfootprints;
    this.tvVisitorfootprintsFrom = tvVisitorfootprintsFrom;
    this.tvVisitorfootprintsInfo = tvVisitorfootprintsInfo;
    this.tvVisitorfootprintsSubinfo = tvVisitorfootprintsSubinfo;
    this.tvVisitorfootprintsTag = tvVisitorfootprintsTag;
    this.tvVisitorfootprintsTime = tvVisitorfootprintsTime;
    this.tvVisitorfootprintsTitle = tvVisitorfootprintsTitle;
    this.viewVisitorfootprintsBottom = viewVisitorfootprintsBottom;
    this.viewVisitorfootprintsMiddle = viewVisitorfootprintsMiddle;
    this.viewVisitorfootprintsTop = viewVisitorfootprintsTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVisitorfootprintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVisitorfootprintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the returned view is the row itself; adding it by
    // hand keeps that result when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_visitorfootprints, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitorfootprintsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Each break jumps past the return to the exception code below the block.
    missingId: {
      id = R.id.iv_visitorfootprints;
      // findChildViewById is generic, so a view of the wrong type surfaces as ClassCastException
      // at this assignment rather than as null.
      SimpleDraweeView ivVisitorfootprints = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorfootprints == null) {
        break missingId;
      }

      id = R.id.tv_visitorfootprints_from;
      TextView tvVisitorfootprintsFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorfootprintsFrom == null) {
        break missingId;
      }

      id = R.id.tv_visitorfootprints_info;
      TextView tvVisitorfootprintsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorfootprintsInfo == null) {
        break missingId;
      }

      id = R.id.tv_visitorfootprints_subinfo;
      TextView tvVisitorfootprintsSubinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorfootprintsSubinfo == null) {
        break missingId;
      }

      id = R.id.tv_visitorfootprints_tag;
      LinearLayout tvVisitorfootprintsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorfootprintsTag == null) {
        break missingId;
      }

      id = R.id.tv_visitorfootprints_time;
      TextView tvVisitorfootprintsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorfootprintsTime == null) {
        break missingId;
      }

      id = R.id.tv_visitorfootprints_title;
      TextView tvVisitorfootprintsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorfootprintsTitle == null) {
        break missingId;
      }

      id = R.id.view_visitorfootprints_bottom;
      View viewVisitorfootprintsBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewVisitorfootprintsBottom == null) {
        break missingId;
      }

      id = R.id.view_visitorfootprints_middle;
      View viewVisitorfootprintsMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewVisitorfootprintsMiddle == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: if both the info and the time views are
      // missing, the message names tv_visitorfootprints_info, the one checked first.
      id = R.id.view_visitorfootprints_top;
      View viewVisitorfootprintsTop = ViewBindings.findChildViewById(rootView, id);
      if (viewVisitorfootprintsTop == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; any other root type throws ClassCastException.
      return new AdapterVisitorfootprintsBinding((LinearLayout) rootView, ivVisitorfootprints,
          tvVisitorfootprintsFrom, tvVisitorfootprintsInfo, tvVisitorfootprintsSubinfo,
          tvVisitorfootprintsTag, tvVisitorfootprintsTime, tvVisitorfootprintsTitle,
          viewVisitorfootprintsBottom, viewVisitorfootprintsMiddle, viewVisitorfootprintsTop);
    }
    // getResourceName returns the package:type/entry form, so the message ends in the id name,
    // such as id/tv_visitorfootprints_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
