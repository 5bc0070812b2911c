/*
 * Abstract data-binding base for the adapter_visitorrecord row: it exposes five child views and
 * three bindable variables (bean, presenter and showCopy), and it leaves their setters to a
 * subclass, which also drives rebinding. The static inflate and bind overloads all pass the layout
 * id to ViewDataBinding.inflateInternal or bind, using DataBindingUtil's default component when
 * none is given. The result is cast to this type.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.VisitorListResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class AdapterVisitorrecordBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivVisitorrecord;

  @NonNull
  public final TextView tvVisitorrecordCopy;

  @NonNull
  public final TextView tvVisitorrecordIstf;

  @NonNull
  public final TextView tvVisitorrecordName;

  @NonNull
  public final TextView tvVisitorrecordSubinfo;

  /**
   * The protected fields are written by the subclass setters and read by the getters below, which
   * return the last value set, null included.
   */
  @Bindable
  protected VisitorListResponse.ListBean mBean;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Boxed Boolean so it can be null; the implementing class unboxes it with null counted as false.
   */
  @Bindable
  protected Boolean mShowCopy;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  protected AdapterVisitorrecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivVisitorrecord, TextView tvVisitorrecordCopy, TextView tvVisitorrecordIstf,
      TextView tvVisitorrecordName, TextView tvVisitorrecordSubinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVisitorrecord = ivVisitorrecord;
    this.tvVisitorrecordCopy = tvVisitorrecordCopy;
    this.tvVisitorrecordIstf = tvVisitorrecordIstf;
    this.tvVisitorrecordName = tvVisitorrecordName;
    this.tvVisitorrecordSubinfo = tvVisitorrecordSubinfo;
  }

  /**
   * Abstract so the implementing class can also mark the bean dirty and request a rebind.
   */
  public abstract void setBean(@Nullable VisitorListResponse.ListBean bean);

  @Nullable
  public VisitorListResponse.ListBean getBean() {
    return mBean;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setShowCopy(@Nullable Boolean showCopy);

  @Nullable
  public Boolean getShowCopy() {
    return mShowCopy;
  }

  @NonNull
  public static AdapterVisitorrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally on DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVisitorrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding registered for that layout id.
    return ViewDataBinding.<AdapterVisitorrecordBinding>inflateInternal(inflater, R.layout.adapter_visitorrecord, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVisitorrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVisitorrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVisitorrecordBinding>inflateInternal(inflater, R.layout.adapter_visitorrecord, null, false, component);
  }

  @NonNull
  public static AdapterVisitorrecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVisitorrecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding registered for adapter_visitorrecord is this type.
    return (AdapterVisitorrecordBinding)bind(component, view, R.layout.adapter_visitorrecord);
  }
}
