/*
 * Declares the binding for the adapter_readchoice layout. It holds two text views as final fields
 * and two bindable variables, a Presenter and a SearchResultModel, each with a getter here and an
 * abstract setter for a subclass. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the concrete binding. The overloads that take no component fall
 * back to DataBindingUtil's default component.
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
import com.jalrarix.rent.beans.SearchResultModel;
import com.jalrarix.rent.binding.Presenter;

public abstract class AdapterReadchoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReadchoiceBlockname;

  @NonNull
  public final TextView tvReadchoiceCommunityname;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected SearchResultModel mBean;

  /**
   * The caller has already located both views; the local field count tells ViewDataBinding how
   * many observed fields to track for change callbacks.
   */
  protected AdapterReadchoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReadchoiceBlockname, TextView tvReadchoiceCommunityname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReadchoiceBlockname = tvReadchoiceBlockname;
    this.tvReadchoiceCommunityname = tvReadchoiceCommunityname;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setBean(@Nullable SearchResultModel bean);

  @Nullable
  public SearchResultModel getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterReadchoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used for layout parameters, and with attachToRoot true the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReadchoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_readchoice and returns the binding built for that layout, casting
    // it to this type.
    return ViewDataBinding.<AdapterReadchoiceBinding>inflateInternal(inflater, R.layout.adapter_readchoice, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReadchoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReadchoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<AdapterReadchoiceBinding>inflateInternal(inflater, R.layout.adapter_readchoice, null, false, component);
  }

  public static AdapterReadchoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReadchoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_readchoice; a view from another layout
    // gives a different binding type.
    return (AdapterReadchoiceBinding)bind(component, view, R.layout.adapter_readchoice);
  }
}
