/*
 * Declares the typed handle for the daren history row: four public text views, the bindable
 * presenter and response fields, abstract setters filled in by AdapterDarenHistoryBindingImpl, and
 * static inflate and bind factories. The overloads without a component pass DataBindingUtil's
 * default component along, ending in inflateInternal or bind with R.layout.adapter_daren_history.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.DarenHistoryResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class AdapterDarenHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Set only through the subclass setter; read back by the getter and at click time.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected DarenHistoryResponse mResponse;

  /**
   * The four views arrive in the order of their binding indexes 1 to 4.
   */
  protected AdapterDarenHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView textView2, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setResponse(@Nullable DarenHistoryResponse response);

  @Nullable
  public DarenHistoryResponse getResponse() {
    return mResponse;
  }

  @NonNull
  public static AdapterDarenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when none is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDarenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<AdapterDarenHistoryBinding>inflateInternal(inflater, R.layout.adapter_daren_history, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDarenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDarenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a parent are not applied.
    return ViewDataBinding.<AdapterDarenHistoryBinding>inflateInternal(inflater, R.layout.adapter_daren_history, null, false, component);
  }

  @NonNull
  public static AdapterDarenHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDarenHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from adapter_daren_history.
    return (AdapterDarenHistoryBinding)bind(component, view, R.layout.adapter_daren_history);
  }
}
