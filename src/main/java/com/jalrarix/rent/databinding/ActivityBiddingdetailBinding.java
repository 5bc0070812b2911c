/*
 * Declares the data-binding holder for the activity_biddingdetail layout: sixteen view fields plus
 * two bindable variables, a BidDetailResponse and a bidding time string. Callers set the variables
 * through the abstract setters, which a concrete subclass must implement to store them and refresh
 * the views. The getters read the protected fields back. The static inflate and bind methods
 * create that subclass through ViewDataBinding for this layout. They use DataBindingUtil's default
 * component unless a deprecated overload is given an explicit one.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.BidDetailResponse;

public abstract class ActivityBiddingdetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText edBiddingdetailBeans;

  @NonNull
  public final LinearLayout layoutBiddingdetailCancelentrust;

  @NonNull
  public final LinearLayout layoutBiddingdetailEntrust;

  @NonNull
  public final RelativeLayout layoutBiddingdetailRoot;

  @NonNull
  public final RelativeLayout layoutBiddingdetailState;

  /**
   * An ImageView despite the tv prefix; tvBiddingdetailSubday is an ImageView as well.
   */
  @NonNull
  public final ImageView tvBiddingdetailAddday;

  @NonNull
  public final TextView tvBiddingdetailBeans;

  @NonNull
  public final TextView tvBiddingdetailCancelentrust;

  @NonNull
  public final TextView tvBiddingdetailCancelentrustTime;

  @NonNull
  public final TextView tvBiddingdetailCommit;

  @NonNull
  public final TextView tvBiddingdetailDay;

  @NonNull
  public final TextView tvBiddingdetailNoentrust;

  @NonNull
  public final TextView tvBiddingdetailState;

  @NonNull
  public final ImageView tvBiddingdetailSubday;

  @NonNull
  public final TextView tvBiddingdetailTime;

  /**
   * Declared as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBiddingdetailBeans;

  @Bindable
  protected BidDetailResponse mBidResponse;

  /**
   * Kept apart from the response object, so the bidding time can change without replacing the
   * response.
   */
  @Bindable
  protected String mBiddingtime;

  protected ActivityBiddingdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edBiddingdetailBeans, LinearLayout layoutBiddingdetailCancelentrust,
      LinearLayout layoutBiddingdetailEntrust, RelativeLayout layoutBiddingdetailRoot,
      RelativeLayout layoutBiddingdetailState, ImageView tvBiddingdetailAddday,
      TextView tvBiddingdetailBeans, TextView tvBiddingdetailCancelentrust,
      TextView tvBiddingdetailCancelentrustTime, TextView tvBiddingdetailCommit,
      TextView tvBiddingdetailDay, TextView tvBiddingdetailNoentrust,
      TextView tvBiddingdetailState, ImageView tvBiddingdetailSubday, TextView tvBiddingdetailTime,
      View viewBiddingdetailBeans) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the view
    // arguments are stored unchanged in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.edBiddingdetailBeans = edBiddingdetailBeans;
    this.layoutBiddingdetailCancelentrust = layoutBiddingdetailCancelentrust;
    this.layoutBiddingdetailEntrust = layoutBiddingdetailEntrust;
    this.layoutBiddingdetailRoot = layoutBiddingdetailRoot;
    this.layoutBiddingdetailState = layoutBiddingdetailState;
    this.tvBiddingdetailAddday = tvBiddingdetailAddday;
    this.tvBiddingdetailBeans = tvBiddingdetailBeans;
    this.tvBiddingdetailCancelentrust = tvBiddingdetailCancelentrust;
    this.tvBiddingdetailCancelentrustTime = tvBiddingdetailCancelentrustTime;
    this.tvBiddingdetailCommit = tvBiddingdetailCommit;
    this.tvBiddingdetailDay = tvBiddingdetailDay;
    this.tvBiddingdetailNoentrust = tvBiddingdetailNoentrust;
    this.tvBiddingdetailState = tvBiddingdetailState;
    this.tvBiddingdetailSubday = tvBiddingdetailSubday;
    this.tvBiddingdetailTime = tvBiddingdetailTime;
    this.viewBiddingdetailBeans = viewBiddingdetailBeans;
  }

  /**
   * Abstract so the subclass can store the value and schedule a rebind; the annotation allows
   * null.
   */
  public abstract void setBidResponse(@Nullable BidDetailResponse bidResponse);

  /**
   * Returns the field as last assigned; it stays null until a setter implementation stores a
   * value.
   */
  @Nullable
  public BidDetailResponse getBidResponse() {
    return mBidResponse;
  }

  public abstract void setBiddingtime(@Nullable String biddingtime);

  @Nullable
  public String getBiddingtime() {
    return mBiddingtime;
  }

  @NonNull
  public static ActivityBiddingdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBiddingdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_biddingdetail, attaches it to root when attachToRoot is
    // true, and returns the matching binding cast to this type.
    return ViewDataBinding.<ActivityBiddingdetailBinding>inflateInternal(inflater, R.layout.activity_biddingdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBiddingdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBiddingdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root in a view tree.
    return ViewDataBinding.<ActivityBiddingdetailBinding>inflateInternal(inflater, R.layout.activity_biddingdetail, null, false, component);
  }

  @NonNull
  public static ActivityBiddingdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBiddingdetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_biddingdetail layout, since that layout id
    // selects the binding and the result is cast to this type.
    return (ActivityBiddingdetailBinding)bind(component, view, R.layout.activity_biddingdetail);
  }
}
