/*
 * Base binding for the picture source sheet. It exposes its three option text views so callers can
 * attach click handling. Factories inflate layout_choose_pic or wrap an existing view, with the
 * default binding component.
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
 * Base type for layout_choose_pic, the picture source sheet: take a photo, choose from the album, cancel.
 */
public abstract class LayoutChoosePicBinding extends ViewDataBinding {
  /**
   * This view and the two after it are final and set once, from slots 1 to 3 of the bindings
   * array.
   */
  @NonNull
  public final android.widget.TextView takePhoto;

  @NonNull
  public final android.widget.TextView chooseFromAlbum;

  @NonNull
  public final android.widget.TextView cancel;

  protected LayoutChoosePicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView takePhoto, android.widget.TextView chooseFromAlbum, android.widget.TextView cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.takePhoto = takePhoto;
    this.chooseFromAlbum = chooseFromAlbum;
    this.cancel = cancel;
  }

  @NonNull
  public static LayoutChoosePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the sheet detached when attachToRoot is false, so the caller decides which window or
    // dialog holds it.
    return ViewDataBinding.<LayoutChoosePicBinding>inflateInternal(inflater, R.layout.layout_choose_pic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChoosePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChoosePicBinding bind(@NonNull View view) {
    // The view must come from layout_choose_pic, because the layout id passed here picks the class
    // behind the cast.
    return (LayoutChoosePicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_choose_pic);
  }
}
