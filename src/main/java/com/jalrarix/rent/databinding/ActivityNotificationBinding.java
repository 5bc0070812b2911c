/*
 * Declares the typed view fields and the presenter variable for the notification settings layout.
 * A concrete subclass supplies setPresenter and the binding logic. Callers get an instance through
 * the inflate overloads or bind, which delegate to ViewDataBinding helpers keyed on
 * R.layout.activity_notification. Those helpers resolve the binding class for that layout and
 * return it under this abstract type. Overloads without a component argument fill in
 * DataBindingUtil's default component, and the deprecated ones pass the caller's component through
 * unchanged.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.binding.Presenter;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  /**
   * Each view field is set once, by the constructor, from the views the subclass mapped, and is
   * never reassigned.
   */
  @NonNull
  public final LinearLayout layoutNotificationJf;

  @NonNull
  public final LinearLayout layoutNotificationRushhouse;

  @NonNull
  public final LinearLayout layoutNotificationRw;

  @NonNull
  public final LinearLayout layoutNotificationState;

  @NonNull
  public final LinearLayout layoutNotificationZfy;

  @NonNull
  public final SwitchButton sbNotificationJf;

  @NonNull
  public final SwitchButton sbNotificationRushhouse;

  @NonNull
  public final SwitchButton sbNotificationRw;

  @NonNull
  public final SwitchButton sbNotificationZfy;

  @NonNull
  public final TextView tvNotificationState;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass passes its own count.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNotificationJf, LinearLayout layoutNotificationRushhouse,
      LinearLayout layoutNotificationRw, LinearLayout layoutNotificationState,
      LinearLayout layoutNotificationZfy, SwitchButton sbNotificationJf,
      SwitchButton sbNotificationRushhouse, SwitchButton sbNotificationRw,
      SwitchButton sbNotificationZfy, TextView tvNotificationState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNotificationJf = layoutNotificationJf;
    this.layoutNotificationRushhouse = layoutNotificationRushhouse;
    this.layoutNotificationRw = layoutNotificationRw;
    this.layoutNotificationState = layoutNotificationState;
    this.layoutNotificationZfy = layoutNotificationZfy;
    this.sbNotificationJf = sbNotificationJf;
    this.sbNotificationRushhouse = sbNotificationRushhouse;
    this.sbNotificationRw = sbNotificationRw;
    this.sbNotificationZfy = sbNotificationZfy;
    this.tvNotificationState = tvNotificationState;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the library adds the inflated tree to root only when
    // asked.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this view and layout id and returns
    // it as a ViewDataBinding, hence the cast.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
