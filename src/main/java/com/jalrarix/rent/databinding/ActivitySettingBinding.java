/*
 * Declares the typed view fields and the bindable Presenter variable for the activity_setting
 * data-binding layout, leaving setPresenter to ActivitySettingBindingImpl. Every static inflate
 * and bind overload routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_setting. When the caller passes no component, the overload supplies the
 * default component from DataBindingUtil. The subclass fills the view fields through this
 * constructor and reads mPresenter when a click arrives, so setting the presenter is what makes
 * the settings rows respond.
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

/**
 * Callers see only the fields, the presenter accessors and the factories; click wiring and
 * dirty-flag tracking are in the subclass.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSettingsChange;

  @NonNull
  public final TextView btSettingsExit;

  @NonNull
  public final LinearLayout layoutDeleteAccount;

  @NonNull
  public final LinearLayout layoutSettingAbout;

  @NonNull
  public final LinearLayout layoutSettingBlacklist;

  @NonNull
  public final LinearLayout layoutSettingClear;

  @NonNull
  public final LinearLayout layoutSettingNotification;

  @NonNull
  public final LinearLayout layoutSettingPhone;

  @NonNull
  public final LinearLayout layoutSettingSuggest;

  @NonNull
  public final LinearLayout layoutSettingUpdate;

  @NonNull
  public final LinearLayout layoutWechatVerify;

  @NonNull
  public final TextView tvSettingCache;

  @NonNull
  public final TextView tvSettingPhone;

  @NonNull
  public final TextView tvSettingUpdate;

  @NonNull
  public final View viewSettingPhone;

  /**
   * Stays null until setPresenter is called; while it is null, clicks on the bound rows do
   * nothing.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btSettingsChange, TextView btSettingsExit, LinearLayout layoutDeleteAccount,
      LinearLayout layoutSettingAbout, LinearLayout layoutSettingBlacklist,
      LinearLayout layoutSettingClear, LinearLayout layoutSettingNotification,
      LinearLayout layoutSettingPhone, LinearLayout layoutSettingSuggest,
      LinearLayout layoutSettingUpdate, LinearLayout layoutWechatVerify, TextView tvSettingCache,
      TextView tvSettingPhone, TextView tvSettingUpdate, View viewSettingPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSettingsChange = btSettingsChange;
    this.btSettingsExit = btSettingsExit;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutSettingAbout = layoutSettingAbout;
    this.layoutSettingBlacklist = layoutSettingBlacklist;
    this.layoutSettingClear = layoutSettingClear;
    this.layoutSettingNotification = layoutSettingNotification;
    this.layoutSettingPhone = layoutSettingPhone;
    this.layoutSettingSuggest = layoutSettingSuggest;
    this.layoutSettingUpdate = layoutSettingUpdate;
    this.layoutWechatVerify = layoutWechatVerify;
    this.tvSettingCache = tvSettingCache;
    this.tvSettingPhone = tvSettingPhone;
    this.tvSettingUpdate = tvSettingUpdate;
    this.viewSettingPhone = viewSettingPhone;
  }

  /**
   * The subclass stores the value, marks it dirty, notifies property id 35 and requests a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with whatever DataBindingUtil currently returns as the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting and returns its binding, typed as this
    // class through the type argument.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_setting layout; the layout id is passed so
    // the library can match the view to this binding.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
