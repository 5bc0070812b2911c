/*
 * Holds typed references to the views of the activity_release_rent layout, plus a bindable
 * Presenter, so screen code can reach each view without looking it up by id. A concrete subclass
 * passes every view to the constructor and implements setPresenter. Callers get an instance only
 * through the static inflate or bind factories, which hand the layout id to ViewDataBinding and
 * cast the result to this type. The inflate overloads build a new view tree, while bind wraps a
 * tree that already exists. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one.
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
import androidx.gridlayout.widget.GridLayout;

import com.jalrarix.rent.R;
import com.jalrarix.rent.binding.Presenter;

/**
 * Abstract because setPresenter has no body here; the factories return the concrete subclass typed
 * as this class.
 */
public abstract class ActivityReleaseRentBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaKey;

  @NonNull
  public final LinearLayout checkNumLayout;

  @NonNull
  public final LinearLayout checkNumLayoutNj;

  /**
   * Typed as plain View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View dividerCheckInTime;

  @NonNull
  public final View dividerDeposit;

  /**
   * Declared as TextView, so getText() yields a CharSequence and only TextView methods are
   * available here without a cast.
   */
  @NonNull
  public final TextView etCheckNum;

  @NonNull
  public final TextView etCheckNumNj;

  @NonNull
  public final TextView etHouseArea;

  @NonNull
  public final TextView etHouseDecorate;

  /**
   * Several fields come in pairs whose second name adds the suffix Zhuzhai, such as
   * etHouseDecorate and this one; they are separate views, so writing to one leaves the other
   * unchanged.
   */
  @NonNull
  public final TextView etHouseDecorateZhuzhai;

  @NonNull
  public final TextView etHouseDeposit;

  @NonNull
  public final TextView etHouseDesc;

  @NonNull
  public final TextView etHouseEstate;

  @NonNull
  public final TextView etHouseFloor;

  @NonNull
  public final TextView etHouseFrontage;

  @NonNull
  public final TextView etHouseOrientation;

  @NonNull
  public final TextView etHouseOrientationZhuzhai;

  @NonNull
  public final TextView etHousePrice;

  @NonNull
  public final TextView etHousePriceZhuzhai;

  @NonNull
  public final TextView etHouseStyle;

  @NonNull
  public final TextView etHouseTitle;

  @NonNull
  public final TextView etOfficeBuilding;

  @NonNull
  public final TextView etOfficeBuildingAllrentnum;

  @NonNull
  public final TextView etOfficeBuildingBasicservice;

  @NonNull
  public final TextView etOfficeBuildingBrand;

  @NonNull
  public final TextView etOfficeBuildingEnterpriseservice;

  @NonNull
  public final TextView etOfficeBuildingEverynum;

  @NonNull
  public final TextView etOfficeBuildingHousetype;

  @NonNull
  public final TextView etOfficeBuildingPositionnum;

  @NonNull
  public final TextView etOfficeBuildingType;

  @NonNull
  public final TextView etParkingType;

  @NonNull
  public final TextView etPayment;

  @NonNull
  public final TextView etPaymentZhuzhai;

  @NonNull
  public final TextView etRentCheckInTime;

  @NonNull
  public final TextView etRentMode;

  @NonNull
  public final TextView etRentModeZhuzhai;

  @NonNull
  public final TextView etRentUnit;

  @NonNull
  public final TextView etRentUnitZhuzhai;

  @NonNull
  public final TextView etType;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout, so code working with these
   * four fields must import and cast to the androidx class.
   */
  @NonNull
  public final GridLayout glHouseStyleRent;

  @NonNull
  public final GridLayout glHyQrcodeRent;

  @NonNull
  public final GridLayout glIndoor;

  @NonNull
  public final GridLayout glOutdoor;

  /**
   * The three upload images are separate fields rather than an array, so code that updates all of
   * them must name ivUpload1, ivUpload2 and ivUpload3 one by one.
   */
  @NonNull
  public final ImageView ivUpload1;

  @NonNull
  public final ImageView ivUpload2;

  @NonNull
  public final ImageView ivUpload3;

  @NonNull
  public final ImageView ivUploadHyQrcodeRent;

  @NonNull
  public final LinearLayout layout10;

  @NonNull
  public final LinearLayout layout11;

  @NonNull
  public final LinearLayout layout12;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout5Zhuzhai;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

  @NonNull
  public final LinearLayout layout9;

  @NonNull
  public final LinearLayout layoutCheckInTime;

  @NonNull
  public final LinearLayout layoutDeposit;

  @NonNull
  public final LinearLayout layoutFrontage;

  @NonNull
  public final LinearLayout layoutNotZhuzhai;

  @NonNull
  public final LinearLayout layoutOfficeBuilding;

  @NonNull
  public final LinearLayout layoutOfficeBuildingAllrentnum;

  @NonNull
  public final LinearLayout layoutOfficeBuildingBrand;

  @NonNull
  public final LinearLayout layoutOfficeBuildingEverynum;

  @NonNull
  public final LinearLayout layoutOfficeBuildingPositionnum;

  @NonNull
  public final LinearLayout layoutOfficeBuildingType;

  @NonNull
  public final LinearLayout layoutOnlyZhuzhai;

  @NonNull
  public final LinearLayout layoutRentModeZhuzhai;

  @NonNull
  public final LinearLayout rentHyQrcodeLayoutNj;

  @NonNull
  public final TextView tvDetailKey;

  @NonNull
  public final TextView tvHousepublishDetaiMore;

  @NonNull
  public final TextView tvRentCheckNumberNjIntro;

  /**
   * Starts as null because the constructor leaves it unset; it changes only through an assignment
   * made elsewhere, such as in the subclass's setPresenter.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Protected, so only a subclass calls it; the views arrive in the same order as the fields are
   * declared. Swapping two arguments of the same type, for example etHousePrice and
   * etHousePriceZhuzhai, still compiles but points each field at the wrong view, so the subclass
   * call must match this order exactly.
   */
  protected ActivityReleaseRentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaKey, LinearLayout checkNumLayout, LinearLayout checkNumLayoutNj,
      View dividerCheckInTime, View dividerDeposit, TextView etCheckNum, TextView etCheckNumNj,
      TextView etHouseArea, TextView etHouseDecorate, TextView etHouseDecorateZhuzhai,
      TextView etHouseDeposit, TextView etHouseDesc, TextView etHouseEstate, TextView etHouseFloor,
      TextView etHouseFrontage, TextView etHouseOrientation, TextView etHouseOrientationZhuzhai,
      TextView etHousePrice, TextView etHousePriceZhuzhai, TextView etHouseStyle,
      TextView etHouseTitle, TextView etOfficeBuilding, TextView etOfficeBuildingAllrentnum,
      TextView etOfficeBuildingBasicservice, TextView etOfficeBuildingBrand,
      TextView etOfficeBuildingEnterpriseservice, TextView etOfficeBuildingEverynum,
      TextView etOfficeBuildingHousetype, TextView etOfficeBuildingPositionnum,
      TextView etOfficeBuildingType, TextView etParkingType, TextView etPayment,
      TextView etPaymentZhuzhai, TextView etRentCheckInTime, TextView etRentMode,
      TextView etRentModeZhuzhai, TextView etRentUnit, TextView etRentUnitZhuzhai, TextView etType,
      GridLayout glHouseStyleRent, GridLayout glHyQrcodeRent, GridLayout glIndoor,
      GridLayout glOutdoor, ImageView ivUpload1, ImageView ivUpload2, ImageView ivUpload3,
      ImageView ivUploadHyQrcodeRent, LinearLayout layout10, LinearLayout layout11,
      LinearLayout layout12, LinearLayout layout5, LinearLayout layout5Zhuzhai,
      LinearLayout layout6, LinearLayout layout7, LinearLayout layout9,
      LinearLayout layoutCheckInTime, LinearLayout layoutDeposit, LinearLayout layoutFrontage,
      LinearLayout layoutNotZhuzhai, LinearLayout layoutOfficeBuilding,
      LinearLayout layoutOfficeBuildingAllrentnum, LinearLayout layoutOfficeBuildingBrand,
      LinearLayout layoutOfficeBuildingEverynum, LinearLayout layoutOfficeBuildingPositionnum,
      LinearLayout layoutOfficeBuildingType, LinearLayout layoutOnlyZhuzhai,
      LinearLayout layoutRentModeZhuzhai, LinearLayout rentHyQrcodeLayoutNj, TextView tvDetailKey,
      TextView tvHousepublishDetaiMore, TextView tvRentCheckNumberNjIntro) {
    // Java requires this call first; ViewDataBinding receives the binding component, the root view
    // and _localFieldCount, the number of observable local fields it tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain field copies with no checks, so the @NonNull promise on each field holds only if the
    // subclass passes non-null views.
    this.areaKey = areaKey;
    this.checkNumLayout = checkNumLayout;
    this.checkNumLayoutNj = checkNumLayoutNj;
    this.dividerCheckInTime = dividerCheckInTime;
    this.dividerDeposit = dividerDeposit;
    this.etCheckNum = etCheckNum;
    this.etCheckNumNj = etCheckNumNj;
    this.etHouseArea = etHouseArea;
    this.etHouseDecorate = etHouseDecorate;
    this.etHouseDecorateZhuzhai = etHouseDecorateZhuzhai;
    this.etHouseDeposit = etHouseDeposit;
    this.etHouseDesc = etHouseDesc;
    this.etHouseEstate = etHouseEstate;
    this.etHouseFloor = etHouseFloor;
    this.etHouseFrontage = etHouseFrontage;
    this.etHouseOrientation = etHouseOrientation;
    this.etHouseOrientationZhuzhai = etHouseOrientationZhuzhai;
    this.etHousePrice = etHousePrice;
    this.etHousePriceZhuzhai = etHousePriceZhuzhai;
    this.etHouseStyle = etHouseStyle;
    this.etHouseTitle = etHouseTitle;
    this.etOfficeBuilding = etOfficeBuilding;
    this.etOfficeBuildingAllrentnum = etOfficeBuildingAllrentnum;
    this.etOfficeBuildingBasicservice = etOfficeBuildingBasicservice;
    this.etOfficeBuildingBrand = etOfficeBuildingBrand;
    this.etOfficeBuildingEnterpriseservice = etOfficeBuildingEnterpriseservice;
    this.etOfficeBuildingEverynum = etOfficeBuildingEverynum;
    this.etOfficeBuildingHousetype = etOfficeBuildingHousetype;
    this.etOfficeBuildingPositionnum = etOfficeBuildingPositionnum;
    this.etOfficeBuildingType = etOfficeBuildingType;
    this.etParkingType = etParkingType;
    this.etPayment = etPayment;
    this.etPaymentZhuzhai = etPaymentZhuzhai;
    this.etRentCheckInTime = etRentCheckInTime;
    this.etRentMode = etRentMode;
    this.etRentModeZhuzhai = etRentModeZhuzhai;
    this.etRentUnit = etRentUnit;
    this.etRentUnitZhuzhai = etRentUnitZhuzhai;
    this.etType = etType;
    this.glHouseStyleRent = glHouseStyleRent;
    this.glHyQrcodeRent = glHyQrcodeRent;
    this.glIndoor = glIndoor;
    this.glOutdoor = glOutdoor;
    this.ivUpload1 = ivUpload1;
    this.ivUpload2 = ivUpload2;
    this.ivUpload3 = ivUpload3;
    this.ivUploadHyQrcodeRent = ivUploadHyQrcodeRent;
    this.layout10 = layout10;
    this.layout11 = layout11;
    this.layout12 = layout12;
    this.layout5 = layout5;
    this.layout5Zhuzhai = layout5Zhuzhai;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout9 = layout9;
    this.layoutCheckInTime = layoutCheckInTime;
    this.layoutDeposit = layoutDeposit;
    this.layoutFrontage = layoutFrontage;
    this.layoutNotZhuzhai = layoutNotZhuzhai;
    this.layoutOfficeBuilding = layoutOfficeBuilding;
    this.layoutOfficeBuildingAllrentnum = layoutOfficeBuildingAllrentnum;
    this.layoutOfficeBuildingBrand = layoutOfficeBuildingBrand;
    this.layoutOfficeBuildingEverynum = layoutOfficeBuildingEverynum;
    this.layoutOfficeBuildingPositionnum = layoutOfficeBuildingPositionnum;
    this.layoutOfficeBuildingType = layoutOfficeBuildingType;
    this.layoutOnlyZhuzhai = layoutOnlyZhuzhai;
    this.layoutRentModeZhuzhai = layoutRentModeZhuzhai;
    this.rentHyQrcodeLayoutNj = rentHyQrcodeLayoutNj;
    this.tvDetailKey = tvDetailKey;
    this.tvHousepublishDetaiMore = tvHousepublishDetaiMore;
    this.tvRentCheckNumberNjIntro = tvRentCheckNumberNjIntro;
  }

  /**
   * The subclass decides how the value is stored and how bound expressions refresh, so callers
   * should go through this method rather than writing mPresenter directly.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * Returns the field as it is, so it gives null until a presenter has been set.
   */
  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityReleaseRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload, so both paths
    // inflate the same layout in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_release_rent; with attachToRoot true the new tree
    // is added under root, and with it false root (when not null) only supplies layout parameters
    // for the new tree's root view.
    return ViewDataBinding.<ActivityReleaseRentBinding>inflateInternal(inflater, R.layout.activity_release_rent, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReleaseRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so the new tree has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and attachToRoot false, so the inflated root gets no layout parameters
    // from a parent; a caller must add the root view to a container itself.
    return ViewDataBinding.<ActivityReleaseRentBinding>inflateInternal(inflater, R.layout.activity_release_rent, null, false, bindingComponent);
  }

  /**
   * Use this when the view tree already exists; the view must be the root of a tree inflated from
   * activity_release_rent, since the cast below expects this layout's binding.
   */
  public static ActivityReleaseRentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseRentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the returned binding to this
    // type, so a view from another layout fails here instead of yielding wrong fields.
    return (ActivityReleaseRentBinding)bind(bindingComponent, view, R.layout.activity_release_rent);
  }
}
