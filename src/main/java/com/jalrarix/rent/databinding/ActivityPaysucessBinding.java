/*
 * Gives typed access to the activity_paysucess layout through static factories only; it declares
 * no variables or view fields.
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
 * Binding of activity_paysucess; the screen finds its views by id.
 */
public abstract class ActivityPaysucessBinding extends ViewDataBinding {
  protected ActivityPaysucessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPaysucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_paysucess and returns the binding the default component creates.
    // The layout is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityPaysucessBinding>inflateInternal(inflater, R.layout.activity_paysucess, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaysucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPaysucessBinding bind(@NonNull View view) {
    // Expects the root view of an activity_paysucess layout.
    return (ActivityPaysucessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_paysucess);
  }
}
