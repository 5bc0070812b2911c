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
import com.jalrarix.rent.beans.PromotionOrderListResponse;
import com.jalrarix.rent.binding.Presenter;

/**
 * Binding for the adapter_popularizehistory layout: one view with an id plus bindable Presenter
 * and OrderBean variables.
 */
public abstract class AdapterPopularizehistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdapterPopularizehistoryState;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Both variables may be null. The subclass implements the setters and the rebind.
   */
  @Bindable
  protected PromotionOrderListResponse.OrderBean mOrderbean;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The state TextView arrives already
   * resolved from the layout.
   */
  protected AdapterPopularizehistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdapterPopularizehistoryState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdapterPopularizehistoryState = tvAdapterPopularizehistoryState;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setOrderbean(@Nullable PromotionOrderListResponse.OrderBean Orderbean);

  @Nullable
  public PromotionOrderListResponse.OrderBean getOrderbean() {
    return mOrderbean;
  }

  @NonNull
  public static AdapterPopularizehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This method is deprecated. Use DataBindingUtil
   * and similar methods that take a DataBindingComponent instead.
   */
  @Deprecated()
  @NonNull
  public static AdapterPopularizehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout params, and the caller adds the view.
    return ViewDataBinding.<AdapterPopularizehistoryBinding>inflateInternal(inflater, R.layout.adapter_popularizehistory, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPopularizehistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This method is deprecated. Use DataBindingUtil
   * and similar methods that take a DataBindingComponent instead.
   */
  @Deprecated()
  @NonNull
  public static AdapterPopularizehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<AdapterPopularizehistoryBinding>inflateInternal(inflater, R.layout.adapter_popularizehistory, null, false, component);
  }

  /**
   * The view must come from adapter_popularizehistory for this binding type to result.
   */
  public static AdapterPopularizehistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This method is deprecated. Use DataBindingUtil
   * and similar methods that take a DataBindingComponent instead.
   */
  @Deprecated()
  public static AdapterPopularizehistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id resolves to this binding class.
    return (AdapterPopularizehistoryBinding)bind(component, view, R.layout.adapter_popularizehistory);
  }
}
