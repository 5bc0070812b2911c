/*
 * Wraps the adapter_vrevaluate_iv layout, whose root is a lone ImageView: inflate builds it
 * detached, adds it to the parent only when attachToParent is true, and bind casts the root into
 * the wrapper.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

public final class AdapterVrevaluateIvBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private AdapterVrevaluateIvBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVrevaluateIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVrevaluateIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the ImageView root itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_vrevaluate_iv, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVrevaluateIvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException.
    return new AdapterVrevaluateIvBinding((ImageView) rootView);
  }
}
