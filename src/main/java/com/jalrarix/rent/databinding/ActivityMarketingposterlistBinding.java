/*
 * Declares the data-binding surface for activity_marketingposterlist: a floating action button and
 * a RecyclerView, plus two bindable RecyclerView adapter variables. The setters are abstract so
 * that the generated subclass can record what changed and schedule a rebind; the getters read the
 * protected fields directly. Every static inflate and bind overload ends in a ViewDataBinding call
 * with this layout's id. The overloads without a component use DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalrarix.rent.R;

@SuppressWarnings("unchecked")
public abstract class ActivityMarketingposterlistBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabLocalshoppromotion;

  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * Set through setAdapter1 and read back when the subclass executes its bindings; it stays null
   * until a setter is called.
   */
  @Bindable
  protected Adapter mAdapter1;

  @Bindable
  protected Adapter mAdapter2;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the shown implementation
   * passes 0.
   */
  protected ActivityMarketingposterlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabLocalshoppromotion, RecyclerView recyclerView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabLocalshoppromotion = fabLocalshoppromotion;
    this.recyclerView1 = recyclerView1;
  }

  public abstract void setAdapter1(@Nullable Adapter adapter1);

  @Nullable
  public Adapter getAdapter1() {
    return mAdapter1;
  }

  public abstract void setAdapter2(@Nullable Adapter adapter2);

  @Nullable
  public Adapter getAdapter2() {
    return mAdapter2;
  }

  @NonNull
  public static ActivityMarketingposterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one registered on DataBindingUtil; it is passed to the
    // deprecated overload, which does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingposterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its generated binding; the type argument
    // fixes the returned type.
    return ViewDataBinding.<ActivityMarketingposterlistBinding>inflateInternal(inflater, R.layout.activity_marketingposterlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketingposterlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Both no-root inflate paths end in inflateInternal with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingposterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketingposterlistBinding>inflateInternal(inflater, R.layout.activity_marketingposterlist, null, false, component);
  }

  public static ActivityMarketingposterlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingposterlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind resolves the binding for this view and layout id, and the result
    // is cast to this abstract type.
    return (ActivityMarketingposterlistBinding)bind(component, view, R.layout.activity_marketingposterlist);
  }
}
