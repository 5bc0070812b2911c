/*
 * Typed handle for the city-name row layout. It exposes the choice ImageView as a public final
 * field and keeps two bindable values, the city entry and the presenter, with getters. Their
 * setters are left to the concrete subclass. Static inflate and bind overloads all resolve to the
 * adapter_city_name layout, using the default DataBindingUtil component unless one is given.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.CityResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class AdapterCityNameBinding extends ViewDataBinding {
  @Bindable
  protected CityResponse mCityResponse;

  @Bindable
  protected Presenter mPresenter;

  @NonNull
  public final ImageView ivAdapterCityChoice;

  protected AdapterCityNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdapterCityChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdapterCityChoice = ivAdapterCityChoice;
  }

  public CityResponse getCityResponse() {
    return mCityResponse;
  }

  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setCityResponse(CityResponse value);

  public abstract void setPresenter(Presenter value);

  @NonNull
  public static AdapterCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal being given the adapter_city_name layout id.
    return (AdapterCityNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_city_name, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root unattached.
    return (AdapterCityNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_city_name, null, false, component);
  }

  public static AdapterCityNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCityNameBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from adapter_city_name.
    return (AdapterCityNameBinding)bind(component, view, R.layout.adapter_city_name);
  }
}
