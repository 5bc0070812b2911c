/*
 * Declares the data-binding class for item_dispatch_customer: sixteen view fields plus two
 * bindable variables, a CepCustomerInfo and a Boolean expand flag. The class is abstract. A
 * subclass supplies setCustomerInfo and setIsExpand, and the getters read back the protected
 * fields. Every inflate and bind overload funnels into ViewDataBinding's static helpers with the
 * layout id and a binding component, which is the default one unless a caller passes its own.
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
import com.jalrarix.rent.beans.CepCustomerInfo;

public abstract class ItemDispatchCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView area;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView priceRange;

  @NonNull
  public final TextView requirement;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView titleArea;

  @NonNull
  public final TextView titlePriceRange;

  @NonNull
  public final TextView titleRequirement;

  @NonNull
  public final TextView titleStatus;

  /**
   * getCustomerInfo returns whatever is stored here, and null if nothing has been stored.
   */
  @Bindable
  protected CepCustomerInfo mCustomerInfo;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Readers must handle null rather
   * than unboxing it directly.
   */
  @Bindable
  protected Boolean mIsExpand;

  protected ItemDispatchCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView area, View blank, TextView call, TextView date, View divider,
      ImageView indicator, LinearLayout layoutRemark, TextView name, TextView priceRange,
      TextView requirement, TextView showAll, TextView status, TextView titleArea,
      TextView titlePriceRange, TextView titleRequirement, TextView titleStatus) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of the
    // observable values that the layout's expressions read.
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.blank = blank;
    this.call = call;
    this.date = date;
    this.divider = divider;
    this.indicator = indicator;
    this.layoutRemark = layoutRemark;
    this.name = name;
    this.priceRange = priceRange;
    this.requirement = requirement;
    this.showAll = showAll;
    this.status = status;
    this.titleArea = titleArea;
    this.titlePriceRange = titlePriceRange;
    this.titleRequirement = titleRequirement;
    this.titleStatus = titleStatus;
  }

  public abstract void setCustomerInfo(@Nullable CepCustomerInfo customerInfo);

  @Nullable
  public CepCustomerInfo getCustomerInfo() {
    return mCustomerInfo;
  }

  public abstract void setIsExpand(@Nullable Boolean isExpand);

  @Nullable
  public Boolean getIsExpand() {
    return mIsExpand;
  }

  @NonNull
  public static ItemDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_dispatch_customer and returns the matching binding.
    // It attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDispatchCustomerBinding>inflateInternal(inflater, R.layout.item_dispatch_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDispatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above, with no parent and no attachment.
    return ViewDataBinding.<ItemDispatchCustomerBinding>inflateInternal(inflater, R.layout.item_dispatch_customer, null, false, component);
  }

  public static ItemDispatchCustomerBinding bind(@NonNull View view) {
    // Same default component as inflate, so bound and inflated instances share it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDispatchCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general ViewDataBinding for this layout id, and
    // the cast narrows it to this type.
    return (ItemDispatchCustomerBinding)bind(component, view, R.layout.item_dispatch_customer);
  }
}
