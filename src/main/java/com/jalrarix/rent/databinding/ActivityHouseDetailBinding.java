/*
 * Gives the house-detail layout a binding type with no views or variables of its own, so callers
 * reach its views by other means. The inflate overloads inflate the layout and return the binding
 * created for it. bind wraps a view that is already inflated. Both use the default binding
 * component.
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
 * Base type for activity_house_detail; the screen finds its views by id.
 */
public abstract class ActivityHouseDetailBinding extends ViewDataBinding {
  protected ActivityHouseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityHouseDetailBinding>inflateInternal(inflater, R.layout.activity_house_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached to any parent, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityHouseDetailBinding bind(@NonNull View view) {
    return (ActivityHouseDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_house_detail);
  }
}
