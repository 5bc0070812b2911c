/*
 * Gives the activity_taofangschool layout a data-binding type with no variables and no view
 * fields. Its static methods either inflate the layout or attach to an existing view, and both
 * resolve the binding through ViewDataBinding with the default binding component.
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
 * Base type for activity_taofangschool. The implementation class does the view mapping and rebinding.
 */
public abstract class ActivityTaofangschoolBinding extends ViewDataBinding {
  protected ActivityTaofangschoolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTaofangschoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the new view stays unattached and root is used only for layout
    // params.
    return ViewDataBinding.<ActivityTaofangschoolBinding>inflateInternal(inflater, R.layout.activity_taofangschool, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaofangschoolBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so no layout params are taken from one.
    return inflate(inflater, null, false);
  }

  public static ActivityTaofangschoolBinding bind(@NonNull View view) {
    // Looks up the binding for this view under the activity_taofangschool layout id and casts it
    // to this type.
    return (ActivityTaofangschoolBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_taofangschool);
  }
}
