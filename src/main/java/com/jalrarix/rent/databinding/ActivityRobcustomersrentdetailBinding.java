/*
 * Declares the view handles and the three bindable variables for the
 * activity_robcustomersrentdetail layout, together with the static entry points that inflate or
 * bind it. The setters are abstract, so a subclass decides how a change reaches the views. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads end in ViewDataBinding.bind; both use either the given component or DataBindingUtil's
 * default. The getters return the protected fields that the subclass setters write.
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
import com.jalrarix.rent.beans.RobCustomerRentResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class ActivityRobcustomersrentdetailBinding extends ViewDataBinding {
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

  /**
   * These fields are protected so that subclass setters can write them. The getters below return
   * them directly, without waiting for a binding pass.
   */
  @Bindable
  protected String mRobOperationDedp;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected RobCustomerRentResponse.ListBean mRobResponse;

  protected ActivityRobcustomersrentdetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ibRobcustomersNavLeft, LinearLayout layoutRobcustomersdetail,
      LinearLayout layoutRobcustomersdetailMy, TextView tvRobcustomersNavTitle,
      TextView tvRobcustomersNeed, TextView tvRobcustomersdetail,
      TextView tvRobcustomersdetailAftersales, TextView tvRobcustomersdetailCall,
      TextView tvRobcustomersdetailIm, TextView tvRobcustomersdetailVip) {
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
   * Declared abstract so the subclass decides whether storing a value also marks it dirty and
   * requests a rebind.
   */
  public abstract void setRobOperationDedp(@Nullable String RobOperationDedp);

  @Nullable
  public String getRobOperationDedp() {
    return mRobOperationDedp;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setRobResponse(@Nullable RobCustomerRentResponse.ListBean RobResponse);

  @Nullable
  public RobCustomerRentResponse.ListBean getRobResponse() {
    return mRobResponse;
  }

  @NonNull
  public static ActivityRobcustomersrentdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil and then delegates to the
    // overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRobcustomersrentdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<ActivityRobcustomersrentdetailBinding>inflateInternal(inflater, R.layout.activity_robcustomersrentdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRobcustomersrentdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated tree is left unattached, and the caller must add it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRobcustomersrentdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result matches inflate(inflater, null, false).
    return ViewDataBinding.<ActivityRobcustomersrentdetailBinding>inflateInternal(inflater, R.layout.activity_robcustomersrentdetail, null, false, component);
  }

  public static ActivityRobcustomersrentdetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The view must be the root of
    // activity_robcustomersrentdetail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRobcustomersrentdetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create, and the cast narrows the
    // general result it returns.
    return (ActivityRobcustomersrentdetailBinding)bind(component, view, R.layout.activity_robcustomersrentdetail);
  }
}
