/*
 * Base binding for one certificate picture cell. It exposes the picture view and the delete mark
 * so callers can load the image and attach click handling. Factories inflate item_real_cert_pic or
 * wrap an existing view, with the default binding component.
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
 * Base type for item_real_cert_pic, one certificate picture with its delete mark.
 */
public abstract class ItemRealCertPicBinding extends ViewDataBinding {
  /**
   * A Fresco view filled by callers; this binding has no variable that writes to it.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView pic;

  /**
   * Exposed so callers can attach a click handler to the delete mark.
   */
  @NonNull
  public final android.widget.ImageView del;

  protected ItemRealCertPicBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView pic, android.widget.ImageView del) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pic = pic;
    this.del = del;
  }

  @NonNull
  public static ItemRealCertPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the cell detached when attachToRoot is false, so a list adapter can add it later.
    return ViewDataBinding.<ItemRealCertPicBinding>inflateInternal(inflater, R.layout.item_real_cert_pic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRealCertPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRealCertPicBinding bind(@NonNull View view) {
    // Valid only for a view inflated from item_real_cert_pic, since the layout id picks the
    // binding class behind the cast.
    return (ItemRealCertPicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_real_cert_pic);
  }
}
