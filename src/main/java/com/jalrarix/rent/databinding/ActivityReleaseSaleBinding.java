/*
 * Holds typed references to the views of the activity_release_sale layout and the Presenter
 * variable that layout is bound to. It also offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory goes through ViewDataBinding,
 * which builds the concrete subclass. That subclass passes the views into the protected
 * constructor and implements setPresenter. Callers get a binding from inflate or bind, set a
 * Presenter, and then read the public view fields directly.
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

public abstract class ActivityReleaseSaleBinding extends ViewDataBinding {
  /**
   * Public final view references, each set exactly once by the constructor; the subclass decides
   * which view of the layout lands in each field.
   */
  @NonNull
  public final TextView etHouseArea;

  @NonNull
  public final TextView etHouseDecorate;

  @NonNull
  public final TextView etHouseDesc;

  @NonNull
  public final TextView etHouseEstate;

  @NonNull
  public final TextView etHouseFloor;

  @NonNull
  public final TextView etHouseOrientation;

  @NonNull
  public final TextView etHousePrice;

  @NonNull
  public final TextView etHouseStyle;

  @NonNull
  public final TextView etHouseTaxation;

  @NonNull
  public final TextView etHouseTitle;

  @NonNull
  public final TextView etParkingType;

  @NonNull
  public final TextView etSellCheckNumNj;

  @NonNull
  public final TextView etServiceRemark;

  @NonNull
  public final TextView etStandRemark;

  @NonNull
  public final TextView etType;

  @NonNull
  public final GridLayout glHouseStyle;

  @NonNull
  public final GridLayout glHyQrcode;

  @NonNull
  public final GridLayout glIndoor;

  @NonNull
  public final GridLayout glOutdoor;

  @NonNull
  public final ImageView ivUpload1;

  @NonNull
  public final ImageView ivUpload2;

  @NonNull
  public final ImageView ivUpload3;

  @NonNull
  public final ImageView ivUploadHyQrcode;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout8;

  @NonNull
  public final LinearLayout layoutHouseBuildInfo;

  @NonNull
  public final LinearLayout sellCheckNumLayoutNj;

  @NonNull
  public final LinearLayout sellHyQrcodeLayoutNj;

  @NonNull
  public final LinearLayout taxationLayout;

  @NonNull
  public final TextView tvHouseBuildingroom;

  @NonNull
  public final TextView tvHousepublishDetaiMore;

  @NonNull
  public final TextView tvSellCheckNumberNjIntro;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Views arrive by position and are stored in the same order, so a subclass must pass them in
   * exactly this order: swapping two TextView arguments still compiles but binds the wrong view to
   * each field. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityReleaseSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etHouseArea, TextView etHouseDecorate, TextView etHouseDesc, TextView etHouseEstate,
      TextView etHouseFloor, TextView etHouseOrientation, TextView etHousePrice,
      TextView etHouseStyle, TextView etHouseTaxation, TextView etHouseTitle,
      TextView etParkingType, TextView etSellCheckNumNj, TextView etServiceRemark,
      TextView etStandRemark, TextView etType, GridLayout glHouseStyle, GridLayout glHyQrcode,
      GridLayout glIndoor, GridLayout glOutdoor, ImageView ivUpload1, ImageView ivUpload2,
      ImageView ivUpload3, ImageView ivUploadHyQrcode, LinearLayout layout4, LinearLayout layout5,
      LinearLayout layout6, LinearLayout layout8, LinearLayout layoutHouseBuildInfo,
      LinearLayout sellCheckNumLayoutNj, LinearLayout sellHyQrcodeLayoutNj,
      LinearLayout taxationLayout, TextView tvHouseBuildingroom, TextView tvHousepublishDetaiMore,
      TextView tvSellCheckNumberNjIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHouseArea = etHouseArea;
    this.etHouseDecorate = etHouseDecorate;
    this.etHouseDesc = etHouseDesc;
    this.etHouseEstate = etHouseEstate;
    this.etHouseFloor = etHouseFloor;
    this.etHouseOrientation = etHouseOrientation;
    this.etHousePrice = etHousePrice;
    this.etHouseStyle = etHouseStyle;
    this.etHouseTaxation = etHouseTaxation;
    this.etHouseTitle = etHouseTitle;
    this.etParkingType = etParkingType;
    this.etSellCheckNumNj = etSellCheckNumNj;
    this.etServiceRemark = etServiceRemark;
    this.etStandRemark = etStandRemark;
    this.etType = etType;
    this.glHouseStyle = glHouseStyle;
    this.glHyQrcode = glHyQrcode;
    this.glIndoor = glIndoor;
    this.glOutdoor = glOutdoor;
    this.ivUpload1 = ivUpload1;
    this.ivUpload2 = ivUpload2;
    this.ivUpload3 = ivUpload3;
    this.ivUploadHyQrcode = ivUploadHyQrcode;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout8 = layout8;
    this.layoutHouseBuildInfo = layoutHouseBuildInfo;
    this.sellCheckNumLayoutNj = sellCheckNumLayoutNj;
    this.sellHyQrcodeLayoutNj = sellHyQrcodeLayoutNj;
    this.taxationLayout = taxationLayout;
    this.tvHouseBuildingroom = tvHouseBuildingroom;
    this.tvHousepublishDetaiMore = tvHousepublishDetaiMore;
    this.tvSellCheckNumberNjIntro = tvSellCheckNumberNjIntro;
  }

  /**
   * Abstract so the concrete binding can store the presenter and schedule a rebind; null is
   * accepted, and with a null presenter taps reach no handler.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * Returns whatever was last set, or null before any setPresenter call.
   */
  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; root and attachToRoot go to the inflater, so passing a
   * parent with false uses the parent only for layout parameters and leaves the view unattached.
   */
  @NonNull
  public static ActivityReleaseSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.inflateInternal with this layout's id; the component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityReleaseSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReleaseSaleBinding>inflateInternal(inflater, R.layout.activity_release_sale, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityReleaseSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReleaseSaleBinding>inflateInternal(inflater, R.layout.activity_release_sale, null, false, component);
  }

  /**
   * For a view already inflated from activity_release_sale, using the default binding component.
   */
  public static ActivityReleaseSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view being the root of this layout, so the binding that comes back is
   * of this type.
   */
  @Deprecated
  public static ActivityReleaseSaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReleaseSaleBinding)bind(component, view, R.layout.activity_release_sale);
  }
}
