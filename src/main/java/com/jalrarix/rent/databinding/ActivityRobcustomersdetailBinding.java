/*
 * Declares the data-binding class for the rob customers detail screen. It holds ten views from the
 * layout and three bindable values: a presenter, one list entry of a rob customers response and a
 * string. The setters are abstract, so the concrete subclass stores each value and schedules the
 * rebind. The getters here return whatever that subclass last stored in the protected fields.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id, and uses the default component when none is given.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.RobCustomersResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class ActivityRobcustomersdetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ibRobcustomersNavLeft;

  @NonNull
  public final LinearLayout layoutRobcustomersdetail;

  @NonNull
  public final LinearLayout layoutRobcustomersdetailMy;

  @NonNull
  public final TextView tvRobcustomersNavTitle;

  @NonNull
  public final TextView tvRobcustomersNeed;

  @NonNull
  public final TextView tvRobcustomersdetail;

  @NonNull
  public final TextView tvRobcustomersdetailAftersales;

  @NonNull
  public final TextView tvRobcustomersdetailCall;

  @NonNull
  public final TextView tvRobcustomersdetailIm;

  @NonNull
  public final TextView tvRobcustomersdetailVip;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Holds one ListBean entry, not the whole response.
   */
  @Bindable
  protected RobCustomersResponse.ListBean mRobResponse;

  /**
   * A plain string, stored as given; null is allowed.
   */
  @Bindable
  protected String mRobOperationDedp;

  protected ActivityRobcustomersdetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ibRobcustomersNavLeft, LinearLayout layoutRobcustomersdetail,
      LinearLayout layoutRobcustomersdetailMy, TextView tvRobcustomersNavTitle,
      TextView tvRobcustomersNeed, TextView tvRobcustomersdetail,
      TextView tvRobcustomersdetailAftersales, TextView tvRobcustomersdetailCall,
      TextView tvRobcustomersdetailIm, TextView tvRobcustomersdetailVip) {
    // The view references are stored as given in public final fields; the subclass passes them
    // from its slot mapping.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibRobcustomersNavLeft = ibRobcustomersNavLeft;
    this.layoutRobcustomersdetail = layoutRobcustomersdetail;
    this.layoutRobcustomersdetailMy = layoutRobcustomersdetailMy;
    this.tvRobcustomersNavTitle = tvRobcustomersNavTitle;
    this.tvRobcustomersNeed = tvRobcustomersNeed;
    this.tvRobcustomersdetail = tvRobcustomersdetail;
    this.tvRobcustomersdetailAftersales = tvRobcustomersdetailAftersales;
    this.tvRobcustomersdetailCall = tvRobcustomersdetailCall;
    this.tvRobcustomersdetailIm = tvRobcustomersdetailIm;
    this.tvRobcustomersdetailVip = tvRobcustomersdetailVip;
  }

  /**
   * The implementation must store the value in mPresenter for getPresenter to return it.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns null until a presenter has been set.
    return mPresenter;
  }

  public abstract void setRobResponse(@Nullable RobCustomersResponse.ListBean robResponse);

  @Nullable
  public RobCustomersResponse.ListBean getRobResponse() {
    // Returns null until the subclass has stored an entry.
    return mRobResponse;
  }

  public abstract void setRobOperationDedp(@Nullable String robOperationDedp);

  @Nullable
  public String getRobOperationDedp() {
    return mRobOperationDedp;
  }

  @NonNull
  public static ActivityRobcustomersdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRobcustomersdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and the attach choice are passed straight to inflateInternal with this layout's id.
    return ViewDataBinding.<ActivityRobcustomersdetailBinding>inflateInternal(inflater, R.layout.activity_robcustomersdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRobcustomersdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRobcustomersdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the view tree is returned unattached.
    return ViewDataBinding.<ActivityRobcustomersdetailBinding>inflateInternal(inflater, R.layout.activity_robcustomersdetail, null, false, component);
  }

  public static ActivityRobcustomersdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRobcustomersdetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for the view through the base class with this layout's id, then casts it to
    // this type.
    return (ActivityRobcustomersdetailBinding)bind(component, view, R.layout.activity_robcustomersdetail);
  }
}
