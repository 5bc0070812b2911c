/*
 * Wraps the view_tip_home layout, whose root is a lone TextView, so getRoot and tvHomeDesp return
 * the same object and bind needs no child lookups.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

public final class ViewTipHomeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHomeDesp;

  private ViewTipHomeBinding(@NonNull TextView rootView, @NonNull TextView tvHomeDesp) {
    this.rootView = rootView;
    this.tvHomeDesp = tvHomeDesp;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tip_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipHomeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is just the root cast to TextView; a root of another type throws
    // ClassCastException here.
    TextView tvHomeDesp = (TextView) rootView;

    return new ViewTipHomeBinding((TextView) rootView, tvHomeDesp);
  }
}
