/*
 * Exposes the activity_popularize layout through static inflate and bind factories. It has no
 * variables or view fields, so the binding only tracks the root.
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
 * Binding of activity_popularize; the screen finds its views by id.
 */
public abstract class ActivityPopularizeBinding extends ViewDataBinding {
  protected ActivityPopularizeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPopularizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Creates the binding through the default DataBindingComponent. root receives the inflated
    // layout only when it is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityPopularizeBinding>inflateInternal(inflater, R.layout.activity_popularize, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPopularizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null root leaves the view detached, so the caller must add the binding's root view
    // itself.
    return inflate(inflater, null, false);
  }

  public static ActivityPopularizeBinding bind(@NonNull View view) {
    return (ActivityPopularizeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_popularize);
  }
}
