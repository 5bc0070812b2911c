package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

/**
 * Binding for layout adapter_nothing. No view has an id field, so the class holds only the message
 * and the EventImpl.
 */
public abstract class AdapterNothingBinding extends ViewDataBinding {
  /**
   * May be null. The getter returns whatever was last passed to setImMessage.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * Takes no view arguments, because the layout exposes no views by id.
   */
  protected AdapterNothingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null. The concrete subclass decides how the message reaches the layout.
   */
  public abstract void setImMessage(@Nullable IMMessage imMessage);

  @Nullable
  public IMMessage getImMessage() {
    return mImMessage;
  }

  /**
   * Accepts null. The getter returns the last value set.
   */
  public abstract void setEventImpl(@Nullable EventImpl eventImpl);

  @Nullable
  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static AdapterNothingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility package is used. Normally, you should use the other overloaded
   * version without DataBindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static AdapterNothingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNothingBinding>inflateInternal(inflater, R.layout.adapter_nothing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until it is added.
   */
  @NonNull
  public static AdapterNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility package is used. Normally, you should use the other overloaded
   * version without DataBindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static AdapterNothingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterNothingBinding>inflateInternal(inflater, R.layout.adapter_nothing, null, false, component);
  }

  /**
   * Expects a view that was inflated from adapter_nothing.
   */
  public static AdapterNothingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility package is used. Normally, you should use the other overloaded
   * version without DataBindingComponent parameter.
   */
  @Deprecated
  public static AdapterNothingBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNothingBinding)bind(component, view, R.layout.adapter_nothing);
  }
}
