/*
 * Declares the typed fields and the adapter variable for a layout that holds a RecyclerView and a
 * SwipyRefreshLayout. setAdapter and the binding logic are left to a concrete subclass. Every
 * inflate and bind overload gets its result through ViewDataBinding helpers keyed on
 * R.layout.activity_othermessage. Overloads without a component argument supply DataBindingUtil's
 * default component.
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
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public abstract class ActivityOthermessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOthermessage;

  @NonNull
  public final SwipyRefreshLayout swipeOthermessage;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected ActivityOthermessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOthermessage, SwipyRefreshLayout swipeOthermessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOthermessage = rvOthermessage;
    this.swipeOthermessage = swipeOthermessage;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot true the library adds the inflated tree to root. With false, root is only
   * consulted during inflation and the tree is returned unattached.
   */
  @NonNull
  public static ActivityOthermessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOthermessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOthermessageBinding>inflateInternal(inflater, R.layout.activity_othermessage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOthermessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOthermessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, using the component the caller passes.
    return ViewDataBinding.<ActivityOthermessageBinding>inflateInternal(inflater, R.layout.activity_othermessage, null, false, component);
  }

  public static ActivityOthermessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOthermessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the library resolves for view and this layout id.
    return (ActivityOthermessageBinding)bind(component, view, R.layout.activity_othermessage);
  }
}
