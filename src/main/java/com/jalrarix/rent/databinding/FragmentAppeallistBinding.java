/*
 * Declares the data-binding surface for the fragment_appeallist layout: a reference to the refresh
 * layout view plus a bindable AppealListAdapter variable. Each static inflate and bind overload
 * passes this layout id to ViewDataBinding.inflateInternal or bind. The non-deprecated overloads
 * supply DataBindingUtil's default component. The object returned is the concrete subclass, which
 * implements setAdapter and pushes the adapter into the list.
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

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.adapter.AppealListAdapter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public abstract class FragmentAppeallistBinding extends ViewDataBinding {
  @NonNull
  public final SwipyRefreshLayout swipyAppeallist;

  /**
   * Written by setAdapter in the subclass; getAdapter returns the last value set, or null if
   * nothing has been set yet.
   */
  @Bindable
  protected AppealListAdapter mAdapter;

  protected FragmentAppeallistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipyRefreshLayout swipyAppeallist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipyAppeallist = swipyAppeallist;
  }

  /**
   * Implementations store the adapter and schedule a rebind, so nothing reaches the view until
   * bindings execute.
   */
  public abstract void setAdapter(@Nullable AppealListAdapter adapter);

  @Nullable
  public AppealListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentAppeallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppeallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppeallistBinding>inflateInternal(inflater, R.layout.fragment_appeallist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppeallistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppeallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppeallistBinding>inflateInternal(inflater, R.layout.fragment_appeallist, null, false, component);
  }

  public static FragmentAppeallistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppeallistBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library resolve the binding for this layout; the result is
    // then cast to this base type.
    return (FragmentAppeallistBinding)bind(component, view, R.layout.fragment_appeallist);
  }
}
