/*
 * Wraps the adapter_home_cb layout, whose root is itself a SimpleDraweeView and which binds no
 * child views, so the binding holds only that one view. inflate inflates it, optionally adds it to
 * the parent, and bind only checks for null and casts.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class AdapterHomeCbBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private AdapterHomeCbBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeCbBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check makes a null view fail with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new AdapterHomeCbBinding((SimpleDraweeView) rootView);
  }
}
