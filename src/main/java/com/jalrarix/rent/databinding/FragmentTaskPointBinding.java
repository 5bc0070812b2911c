/*
 * Declares the data-binding type for the task point layout: two view references plus a bindable
 * TaskPoint variable. A concrete subclass supplies the setter and the binding logic. Every inflate
 * and bind overload resolves to a layout-based factory in ViewDataBinding using this layout id.
 * The overloads without a component argument use DataBindingUtil's default component.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.HomeResponse;
import com.jalrarix.rent.pages.home.NonClickableRecyclerview;

public abstract class FragmentTaskPointBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NonClickableRecyclerview recyclerView;

  /**
   * Only the subclass setter writes this field, and getTaskPoint returns it. It is null until a
   * task point is set.
   */
  @Bindable
  protected HomeResponse.TaskPoint mTaskPoint;

  protected FragmentTaskPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, NonClickableRecyclerview recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the value and schedule a rebind that pushes its items to the list.
   */
  public abstract void setTaskPoint(@Nullable HomeResponse.TaskPoint taskPoint);

  @Nullable
  public HomeResponse.TaskPoint getTaskPoint() {
    return mTaskPoint;
  }

  @NonNull
  public static FragmentTaskPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The component argument is forwarded as-is and may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding. Its generic return is
    // typed to this class.
    return ViewDataBinding.<FragmentTaskPointBinding>inflateInternal(inflater, R.layout.fragment_task_point, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTaskPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching.
    return ViewDataBinding.<FragmentTaskPointBinding>inflateInternal(inflater, R.layout.fragment_task_point, null, false, component);
  }

  @NonNull
  public static FragmentTaskPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapping from layout id to concrete class decides which subclass is returned, and the
    // cast assumes it is one of these.
    return (FragmentTaskPointBinding)bind(component, view, R.layout.fragment_task_point);
  }
}
