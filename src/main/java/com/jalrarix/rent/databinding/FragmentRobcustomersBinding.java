/*
 * Abstract data-binding class for the fragment_robcustomers layout: it keeps five non-null view
 * references, set once by a subclass constructor, plus one bindable adapter variable. Every static
 * inflate and bind factory passes R.layout.fragment_robcustomers to ViewDataBinding's
 * inflateInternal or bind, and the result is cast to this type, so callers get the concrete
 * binding through this abstract type alone. setAdapter is abstract, so the subclass decides how
 * the stored adapter reaches the views, while getAdapter only reads the protected field.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRobcustomersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMyrobcustomersChange;

  @NonNull
  public final RecyclerView rvRobcustomers;

  @NonNull
  public final SmartRefreshLayout swipeRobcustomers;

  @NonNull
  public final TextView tvMyrobcustomersChangeRent;

  @NonNull
  public final TextView tvMyrobcustomersChangeSale;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected FragmentRobcustomersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMyrobcustomersChange, RecyclerView rvRobcustomers,
      SmartRefreshLayout swipeRobcustomers, TextView tvMyrobcustomersChangeRent,
      TextView tvMyrobcustomersChangeSale) {
    // _localFieldCount tells the base class how many observable fields it must watch for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyrobcustomersChange = layoutMyrobcustomersChange;
    this.rvRobcustomers = rvRobcustomers;
    this.swipeRobcustomers = swipeRobcustomers;
    this.tvMyrobcustomersChangeRent = tvMyrobcustomersChangeRent;
    this.tvMyrobcustomersChangeSale = tvMyrobcustomersChangeSale;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentRobcustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers need not use the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRobcustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRobcustomersBinding>inflateInternal(inflater, R.layout.fragment_robcustomers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRobcustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRobcustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the inflated root stands alone and is not added to any
    // view group.
    return ViewDataBinding.<FragmentRobcustomersBinding>inflateInternal(inflater, R.layout.fragment_robcustomers, null, false, component);
  }

  public static FragmentRobcustomersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRobcustomersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the layout id tells the base class which binding
    // to build for it.
    return (FragmentRobcustomersBinding)bind(component, view, R.layout.fragment_robcustomers);
  }
}
