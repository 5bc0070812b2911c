/*
 * Holds typed references to the root and six child views of the fragment_message layout, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves every required id once and fails fast with the resource
 * name of the first view it cannot find. All fields are final, so the references are fixed once
 * bind returns.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * The layout's root view; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout layoutMessagefragment;

  @NonNull
  public final ProgressBar pbChatlistTip;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView tvChatlistTip;

  @NonNull
  public final TextView tvMessageTitle;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header,
      @NonNull FrameLayout layoutMessagefragment, @NonNull ProgressBar pbChatlistTip,
      @NonNull View placeholder, @NonNull TextView tvChatlistTip,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.header = header;
    this.layoutMessagefragment = layoutMessagefragment;
    this.pbChatlistTip = pbChatlistTip;
    this.placeholder = placeholder;
    this.tvChatlistTip = tvChatlistTip;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // attributes. Attaching is done by hand below because inflating with attach set to true would
    // return the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // was absent. Lookups run in alphabetical order of the id names and stop at the first miss:
    // with header present but layout_messagefragment absent, the error names
    // layout_messagefragment.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_messagefragment;
      FrameLayout layoutMessagefragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagefragment == null) {
        break missingId;
      }

      id = R.id.pb_chatlist_tip;
      ProgressBar pbChatlistTip = ViewBindings.findChildViewById(rootView, id);
      if (pbChatlistTip == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_chatlist_tip;
      TextView tvChatlistTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChatlistTip == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMessageBinding((LinearLayout) rootView, header, layoutMessagefragment,
          pbChatlistTip, placeholder, tvChatlistTip, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
