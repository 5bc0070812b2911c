/*
 * Declares the typed view fields of the activity_village_search layout on top of the data binding
 * runtime and leaves rebinding logic to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's ID, and both bind overloads go through
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.lanberen.commonlibrary.views.ClearEditText;

public abstract class ActivityVillageSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final View viewSearchLine;

  /**
   * Receives views the subclass has already located and stores them unchanged. _localFieldCount
   * tells ViewDataBinding how many observable fields to track; the implementation in this package
   * passes 0.
   */
  protected ActivityVillageSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, FrameLayout flContent, RecyclerView rvSearch, TextView tvSearchCancel,
      View viewSearchLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.rvSearch = rvSearch;
    this.tvSearchCancel = tvSearchCancel;
    this.viewSearchLine = viewSearchLine;
  }

  @NonNull
  public static ActivityVillageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVillageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates through DataBindingUtil, which picks the binding class registered
    // for this layout ID. The returned object is therefore a concrete subclass, not this abstract
    // type.
    return ViewDataBinding.<ActivityVillageSearchBinding>inflateInternal(inflater, R.layout.activity_village_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVillageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVillageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityVillageSearchBinding>inflateInternal(inflater, R.layout.activity_village_search, null, false, bindingComponent);
  }

  public static ActivityVillageSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVillageSearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from activity_village_search; the layout ID
    // argument lets the runtime create the implementation matching that layout.
    return (ActivityVillageSearchBinding)bind(bindingComponent, view, R.layout.activity_village_search);
  }
}
