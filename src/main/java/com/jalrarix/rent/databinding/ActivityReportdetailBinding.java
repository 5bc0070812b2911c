/*
 * Holds the close-button ImageView of the activity_reportdetail layout plus two bindable
 * variables, a ReportDetailResponse and a Presenter. It also offers static factories that inflate
 * that layout or bind to a view already inflated from it. The factories go through
 * ViewDataBinding, which builds the concrete subclass that implements both setters.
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
import com.jalrarix.rent.beans.ReportDetailResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class ActivityReportdetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReportdetailClose;

  /**
   * Last value passed to setReportDetailResponse and returned by getReportDetailResponse; it is
   * null until set.
   */
  @Bindable
  protected ReportDetailResponse mReportDetailResponse;

  @Bindable
  protected Presenter mPresenter;

  /**
   * The subclass supplies the image view from the mapped layout; it is stored once and never
   * reassigned.
   */
  protected ActivityReportdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReportdetailClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReportdetailClose = ivReportdetailClose;
  }

  /**
   * Abstract so the subclass can store the response and schedule a rebind; null is accepted.
   */
  public abstract void setReportDetailResponse(@Nullable ReportDetailResponse reportDetailResponse);

  @Nullable
  public ReportDetailResponse getReportDetailResponse() {
    return mReportDetailResponse;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityReportdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with the activity_reportdetail layout id; the
   * two-argument form passes a null parent and does not attach.
   */
  @Deprecated
  @NonNull
  public static ActivityReportdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportdetailBinding>inflateInternal(inflater, R.layout.activity_reportdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportdetailBinding>inflateInternal(inflater, R.layout.activity_reportdetail, null, false, component);
  }

  public static ActivityReportdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_reportdetail for the cast to succeed.
   */
  @Deprecated
  public static ActivityReportdetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportdetailBinding)bind(component, view, R.layout.activity_reportdetail);
  }
}
