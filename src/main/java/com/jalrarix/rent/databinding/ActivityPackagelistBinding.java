/*
 * Declares the binding for activity_packagelist. It has a nullable adapter field, read through
 * getAdapter and written by the subclass's setAdapter, plus factories that inflate the layout or
 * bind an existing view to it.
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
 * Binding of activity_packagelist: the list of user's packages shows the adapter variable.
 */
public abstract class ActivityPackagelistBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setAdapter stores a value; getAdapter returns it as is.
   */
  @Nullable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  protected ActivityPackagelistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityPackagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPackagelistBinding>inflateInternal(inflater, R.layout.activity_packagelist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPackagelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null root, the returned binding's root view has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ActivityPackagelistBinding bind(@NonNull View view) {
    return (ActivityPackagelistBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_packagelist);
  }
}
