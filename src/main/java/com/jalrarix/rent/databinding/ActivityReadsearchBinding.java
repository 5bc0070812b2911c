/*
 * Declares the data-binding type for the activity_readsearch layout: it holds one bindable
 * RecyclerView adapter and offers static methods that inflate the layout or bind an already
 * inflated view. Both paths go through ViewDataBinding, which uses the layout id to look up the
 * binding class to build. setAdapter is abstract, so the subclass stores the value and queues a
 * rebind.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;

/**
 * Base type for activity_readsearch. The implementation class does the view mapping and rebinding.
 */
public abstract class ActivityReadsearchBinding extends ViewDataBinding {
  /**
   * Read by the rebinding pass; null until setAdapter is called.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected ActivityReadsearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityReadsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityReadsearchBinding>inflateInternal(inflater, R.layout.activity_readsearch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReadsearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityReadsearchBinding bind(@NonNull View view) {
    // The layout id tells the lookup which binding class to build for a view inflated elsewhere.
    return (ActivityReadsearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_readsearch);
  }
}
