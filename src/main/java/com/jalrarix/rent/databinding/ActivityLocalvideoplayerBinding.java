/*
 * Builds a typed holder for the activity_localvideoplayer layout: a LinearLayout and a MyVideoView
 * found under a RelativeLayout root. Both inflate overloads produce a view tree and pass it to
 * bind, so an inflated tree and an existing one are checked the same way. bind looks up each
 * required child by id and builds the holder only when all of them are found. A layout that lacks
 * a required id fails with a NullPointerException that names the missing resource.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.MyVideoView;

public final class ActivityLocalvideoplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLocalvideoPlayerRoot;

  @NonNull
  public final MyVideoView videoLocalvideoplayer;

  private ActivityLocalvideoplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLocalvideoPlayerRoot,
      @NonNull MyVideoView videoLocalvideoplayer) {
    this.rootView = rootView;
    this.layoutLocalvideoPlayerRoot = layoutLocalvideoPlayerRoot;
    this.videoLocalvideoplayer = videoLocalvideoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalvideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalvideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so parent only supplies layout params; attaching is
    // done by hand below so that bind runs on the layout's own root either way.
    View root = inflater.inflate(R.layout.activity_localvideoplayer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalvideoplayerBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this labeled block, and control reaches the
    // throw below with id still holding that lookup's id. For example, if only the video view is
    // absent, id is R.id.video_localvideoplayer and the message names that resource.
    missingId: {
      id = R.id.layout_localvideo_player_root;
      LinearLayout layoutLocalvideoPlayerRoot = ViewBindings.findChildViewById(rootView, R.id.layout_localvideo_player_root);
      if (layoutLocalvideoPlayerRoot == null) {
        break missingId;
      }

      id = R.id.video_localvideoplayer;
      MyVideoView videoLocalvideoplayer = ViewBindings.findChildViewById(rootView, R.id.video_localvideoplayer);
      if (videoLocalvideoplayer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other class
      // throws ClassCastException here.
      return new ActivityLocalvideoplayerBinding((RelativeLayout) rootView,
          layoutLocalvideoPlayerRoot, videoLocalvideoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
