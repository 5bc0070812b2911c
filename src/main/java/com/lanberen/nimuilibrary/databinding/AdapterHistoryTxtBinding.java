/*
 * Gives typed access to the adapter_history_txt row layout. It holds the message and event-handler
 * variables, plus static factories that inflate the layout or attach to an existing view built
 * from it. Getters simply return the stored fields, while the abstract setters leave storing the
 * value and scheduling a redraw to a subclass.
 */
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

public abstract class AdapterHistoryTxtBinding extends ViewDataBinding {
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  protected AdapterHistoryTxtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so a subclass decides whether a new message marks the row for rebinding; the getter
   * returns the field it stores.
   */
  public abstract void setImMessage(@Nullable IMMessage imMessage);

  @Nullable
  public IMMessage getImMessage() {
    return mImMessage;
  }

  /**
   * The handler is held in the same kind of bindable field as the message, so it can be set by
   * variable id like the other history rows.
   */
  public abstract void setEventImpl(@Nullable EventImpl eventImpl);

  @Nullable
  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterHistoryTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHistoryTxtBinding>inflateInternal(inflater, R.layout.adapter_history_txt, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHistoryTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that uses no parent and attachToRoot false, so the caller must add
    // the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout's root is inflated with no container to size its layout
    // parameters against.
    return ViewDataBinding.<AdapterHistoryTxtBinding>inflateInternal(inflater, R.layout.adapter_history_txt, null, false, component);
  }

  public static AdapterHistoryTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHistoryTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from adapter_history_txt, because the layout id given here
    // selects the binding that is built.
    return (AdapterHistoryTxtBinding)bind(component, view, R.layout.adapter_history_txt);
  }
}
