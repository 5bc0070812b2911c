/*
 * Gives the house-search layout a binding type with no view fields or variables, so callers look
 * up its views by other means. The two inflate overloads inflate the layout and return its
 * binding; the one-argument form creates an unattached root. bind wraps a view that is already
 * inflated. All of them use the default binding component.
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
 * Base type for activity_house_search; the screen finds its views by id.
 */
public abstract class ActivityHouseSearchBinding extends ViewDataBinding {
  protected ActivityHouseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHouseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityHouseSearchBinding>inflateInternal(inflater, R.layout.activity_house_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHouseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityHouseSearchBinding bind(@NonNull View view) {
    return (ActivityHouseSearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_house_search);
  }
}
