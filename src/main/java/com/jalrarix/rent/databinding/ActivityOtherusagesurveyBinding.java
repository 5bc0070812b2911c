/*
 * Gives typed access to the single LinearLayout of the other-usage-survey layout and declares no
 * binding variables. Its inflate and bind overloads all delegate to ViewDataBinding helpers keyed
 * on R.layout.activity_otherusagesurvey and return the resolved binding under this abstract type.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

public abstract class ActivityOtherusagesurveyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutOtheruseagesurvey;

  /**
   * The field is assigned once here, from the view the concrete subclass mapped.
   */
  protected ActivityOtherusagesurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutOtheruseagesurvey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOtheruseagesurvey = layoutOtheruseagesurvey;
  }

  @NonNull
  public static ActivityOtherusagesurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherusagesurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ensures the returned binding always matches this class's field.
    return ViewDataBinding.<ActivityOtherusagesurveyBinding>inflateInternal(inflater, R.layout.activity_otherusagesurvey, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherusagesurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherusagesurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, using the component the caller passes.
    return ViewDataBinding.<ActivityOtherusagesurveyBinding>inflateInternal(inflater, R.layout.activity_otherusagesurvey, null, false, component);
  }

  public static ActivityOtherusagesurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherusagesurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the library resolves for view and this layout id.
    return (ActivityOtherusagesurveyBinding)bind(component, view, R.layout.activity_otherusagesurvey);
  }
}
