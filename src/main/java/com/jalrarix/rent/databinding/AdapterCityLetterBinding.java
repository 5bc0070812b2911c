/*
 * Typed handle for the city-letter row layout, holding one bindable String. Its static inflate and
 * bind factories all resolve to the adapter_city_letter layout, and the setter is left to the
 * concrete subclass.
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

public abstract class AdapterCityLetterBinding extends ViewDataBinding {
  /**
   * Read by getCityLetter. Assign it only through setCityLetter so that a rebind is requested.
   */
  @Bindable
  protected String mCityLetter;

  protected AdapterCityLetterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public String getCityLetter() {
    return mCityLetter;
  }

  public abstract void setCityLetter(String value);

  @NonNull
  public static AdapterCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal is given the adapter_city_letter layout id.
    return (AdapterCityLetterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_city_letter, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached.
    return (AdapterCityLetterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_city_letter, null, false, component);
  }

  public static AdapterCityLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCityLetterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the view must be the root of adapter_city_letter.
    return (AdapterCityLetterBinding)bind(component, view, R.layout.adapter_city_letter);
  }
}
