/*
 * Declares the data-binding holder for the activity_house_desc layout, exposing an EditText, a
 * title view and a TextView. Its static inflate and bind methods delegate to ViewDataBinding,
 * which inflates the layout or wraps an existing view and picks the concrete subclass registered
 * for the layout id. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

/**
 * Abstract, so the concrete subclass created for this layout finds the views and handles the
 * binding lifecycle, and callers see only these final fields.
 */
public abstract class ActivityHouseDescBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeature;

  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvNum;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected ActivityHouseDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeature, View titleLayout, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeature = etFeature;
    this.titleLayout = titleLayout;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityHouseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHouseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal both inflates the layout and binds it, so the result is already populated;
    // the layout id selects which binding class is built.
    return ViewDataBinding.<ActivityHouseDescBinding>inflateInternal(inflater, R.layout.activity_house_desc, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHouseDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHouseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHouseDescBinding>inflateInternal(inflater, R.layout.activity_house_desc, null, false, component);
  }

  @NonNull
  public static ActivityHouseDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHouseDescBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class for the layout id; the cast holds only when
    // the view was inflated from activity_house_desc.
    return (ActivityHouseDescBinding)bind(component, view, R.layout.activity_house_desc);
  }
}
