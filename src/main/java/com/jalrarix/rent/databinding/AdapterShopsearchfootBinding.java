/*
 * Declares the binding for the adapter_shopsearchfoot layout. Its only bindable variable is a
 * Presenter, kept in a protected field with a getter and an abstract setter for a subclass. The
 * inflate overloads create that layout through ViewDataBinding.inflateInternal, and bind wraps an
 * already inflated view of it. The forms without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.jalrarix.rent.binding.Presenter;

public abstract class AdapterShopsearchfootBinding extends ViewDataBinding {
  @Bindable
  protected Presenter mPresenter;

  protected AdapterShopsearchfootBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass's setter decides how a new presenter reaches the views; the getter returns null
   * until that setter runs.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AdapterShopsearchfootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterShopsearchfootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterShopsearchfootBinding>inflateInternal(inflater, R.layout.adapter_shopsearchfoot, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterShopsearchfootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterShopsearchfootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays unattached.
    return ViewDataBinding.<AdapterShopsearchfootBinding>inflateInternal(inflater, R.layout.adapter_shopsearchfoot, null, false, component);
  }

  public static AdapterShopsearchfootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterShopsearchfootBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterShopsearchfootBinding)bind(component, view, R.layout.adapter_shopsearchfoot);
  }
}
