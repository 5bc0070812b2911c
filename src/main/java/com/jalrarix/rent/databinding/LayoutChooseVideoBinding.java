/*
 * Base binding for the video source sheet. It exposes its record, album and cancel text views for
 * click handling, and provides factories that inflate layout_choose_video or wrap a view built
 * from it, with the default binding component.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

/**
 * Base type for layout_choose_video, the video source sheet: record a video, choose from the album, cancel.
 */
public abstract class LayoutChooseVideoBinding extends ViewDataBinding {
  /**
   * This view and the next two are final, set once from slots 1 to 3 of the bindings array.
   */
  @NonNull
  public final android.widget.TextView takeVideo;

  @NonNull
  public final android.widget.TextView chooseFromAlbum;

  @NonNull
  public final android.widget.TextView cancel;

  protected LayoutChooseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView takeVideo, android.widget.TextView chooseFromAlbum, android.widget.TextView cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.takeVideo = takeVideo;
    this.chooseFromAlbum = chooseFromAlbum;
    this.cancel = cancel;
  }

  @NonNull
  public static LayoutChooseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<LayoutChooseVideoBinding>inflateInternal(inflater, R.layout.layout_choose_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChooseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChooseVideoBinding bind(@NonNull View view) {
    // The view must be the root of layout_choose_video, since that layout id picks the binding
    // class behind the cast.
    return (LayoutChooseVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_choose_video);
  }
}
