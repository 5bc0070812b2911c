/*
 * Gives the house-poster layout a binding type that exposes no views or variables, so callers find
 * its views by other means. Both inflate overloads inflate the layout through ViewDataBinding and
 * return the binding created for it. bind instead wraps a view that is already inflated. All three
 * use the default binding component.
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
 * Base type for activity_house_poster; the screen finds its views by id.
 */
public abstract class ActivityHousePosterBinding extends ViewDataBinding {
  protected ActivityHousePosterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHousePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityHousePosterBinding>inflateInternal(inflater, R.layout.activity_house_poster, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHousePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached and the caller must add it.
    return inflate(inflater, null, false);
  }

  public static ActivityHousePosterBinding bind(@NonNull View view) {
    return (ActivityHousePosterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_house_poster);
  }
}
