/*
 * Declares the row views and the two data variables for the adapter_popularizeexchangelist layout,
 * plus static factories that create a binding either by inflating that layout or by attaching to a
 * view already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its overload. That overload hands the layout id to
 * ViewDataBinding.inflateInternal or bind. The setters are abstract.
 * AdapterPopularizeexchangelistBindingImpl implements them: it stores the value, marks a dirty bit
 * and schedules a rebind. The getters here only return the stored field.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.ExchangeTypeResponse;
import com.jalrarix.rent.binding.Presenter;

/**
 * Holds one ImageView and six TextViews from the row layout. The fields are final and set once in
 * the constructor, so a binding keeps pointing at the same row views for its whole life.
 */
public abstract class AdapterPopularizeexchangelistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPopularizeExchangetypeListChoice;

  @NonNull
  public final TextView tvPopularizeExchangetypeListCalendarTitle;

  @NonNull
  public final TextView tvPopularizeExchangetypeListCalendarValue;

  @NonNull
  public final TextView tvPopularizeExchangetypeListLevelTitle;

  @NonNull
  public final TextView tvPopularizeExchangetypeListLevelValue;

  @NonNull
  public final TextView tvPopularizeExchangetypeListPageTitle;

  @NonNull
  public final TextView tvPopularizeExchangetypeListPageValue;

  /**
   * The concrete binding reads this only when the row is clicked. It may stay null, and a click is
   * then ignored.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The row's data item. When it changes, the concrete binding reads its dates and passes the
   * whole bean to the text adapters.
   */
  @Bindable
  protected ExchangeTypeResponse.DataBean.CptBean.PositionAppBean mBean;

  /**
   * Only the subclass calls this, with views taken from its mapped bindings array.
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected AdapterPopularizeexchangelistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPopularizeExchangetypeListChoice,
      TextView tvPopularizeExchangetypeListCalendarTitle,
      TextView tvPopularizeExchangetypeListCalendarValue,
      TextView tvPopularizeExchangetypeListLevelTitle,
      TextView tvPopularizeExchangetypeListLevelValue,
      TextView tvPopularizeExchangetypeListPageTitle,
      TextView tvPopularizeExchangetypeListPageValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPopularizeExchangetypeListChoice = ivPopularizeExchangetypeListChoice;
    this.tvPopularizeExchangetypeListCalendarTitle = tvPopularizeExchangetypeListCalendarTitle;
    this.tvPopularizeExchangetypeListCalendarValue = tvPopularizeExchangetypeListCalendarValue;
    this.tvPopularizeExchangetypeListLevelTitle = tvPopularizeExchangetypeListLevelTitle;
    this.tvPopularizeExchangetypeListLevelValue = tvPopularizeExchangetypeListLevelValue;
    this.tvPopularizeExchangetypeListPageTitle = tvPopularizeExchangetypeListPageTitle;
    this.tvPopularizeExchangetypeListPageValue = tvPopularizeExchangetypeListPageValue;
  }

  /**
   * The implementation stores the presenter and requests a rebind, but no view text depends on it,
   * so this changes nothing on screen.
   */
  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setBean(@Nullable ExchangeTypeResponse.DataBean.CptBean.PositionAppBean Bean);

  @Nullable
  public ExchangeTypeResponse.DataBean.CptBean.PositionAppBean getBean() {
    return mBean;
  }

  /**
   * attachToRoot has the same meaning as in LayoutInflater.inflate. With false the row is returned
   * unattached, for a container that adds it itself.
   */
  @NonNull
  public static AdapterPopularizeexchangelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static AdapterPopularizeexchangelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the result to this class, so the binding built for this layout id
    // must be of this type.
    return ViewDataBinding.<AdapterPopularizeexchangelistBinding>inflateInternal(inflater, R.layout.adapter_popularizeexchangelist, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPopularizeexchangelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root is a standalone view.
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
  public static AdapterPopularizeexchangelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPopularizeexchangelistBinding>inflateInternal(inflater, R.layout.adapter_popularizeexchangelist, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout, using the default
   * component.
   */
  public static AdapterPopularizeexchangelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This method is deprecated. Use DataBindingUtil
   * and similar methods that take a DataBindingComponent instead.
   */
  @Deprecated()
  public static AdapterPopularizeexchangelistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The plain ViewDataBinding result is cast to this type, so the view must have been inflated
    // from adapter_popularizeexchangelist.
    return (AdapterPopularizeexchangelistBinding)bind(component, view, R.layout.adapter_popularizeexchangelist);
  }
}
