/*
 * Typed entry point for the adapter_agree_grant_phone layout, which declares no variables and no
 * views with ids. Its inflate overloads either build a new view tree or wrap an existing one with
 * bind. In both cases the real work is done by the ViewDataBinding base class using that layout
 * id. Overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.R;

/**
 * Declares no fields or setters, so callers get only the root view and the lifecycle inherited
 * from ViewDataBinding.
 */
public abstract class AdapterAgreeGrantPhoneBinding extends ViewDataBinding {
  protected AdapterAgreeGrantPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterAgreeGrantPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, which is deprecated, with the global default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAgreeGrantPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class inflateInternal creates; the cast relies
    // on that id belonging to this type.
    return ViewDataBinding.<AdapterAgreeGrantPhoneBinding>inflateInternal(inflater, R.layout.adapter_agree_grant_phone, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAgreeGrantPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAgreeGrantPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated tree is left detached for the
    // caller to add.
    return ViewDataBinding.<AdapterAgreeGrantPhoneBinding>inflateInternal(inflater, R.layout.adapter_agree_grant_phone, null, false, component);
  }

  public static AdapterAgreeGrantPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAgreeGrantPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated; the view must come from
    // adapter_agree_grant_phone or the cast fails.
    return (AdapterAgreeGrantPhoneBinding)bind(component, view, R.layout.adapter_agree_grant_phone);
  }
}
