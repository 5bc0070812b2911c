/*
 * Declares the data-binding holder for the activity_house_newdetail layout and exposes its views
 * as final fields, mostly LinearLayout rows and TextViews together with a RecyclerView, a
 * RelativeLayout and a plain divider View. Its static inflate and bind methods delegate to
 * ViewDataBinding, which inflates the layout or wraps an existing view and then builds the
 * concrete subclass registered for this layout id. That subclass finds the views and passes them
 * to the protected constructor, which only stores them. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;

/**
 * Abstract, so instances come only from the static methods below, and each field points into the
 * tree of the root that this binding was created for.
 */
public abstract class ActivityHouseNewdetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomTitle;

  @NonNull
  public final TextView detailShare;

  @NonNull
  public final LinearLayout detailYt;

  @NonNull
  public final LinearLayout layoutHousedetailBuildyear;

  @NonNull
  public final LinearLayout layoutHousedetailDecorate;

  @NonNull
  public final LinearLayout layoutHousedetailFloor;

  @NonNull
  public final LinearLayout layoutHousedetailForward;

  @NonNull
  public final LinearLayout layoutHousedetailFxk;

  @NonNull
  public final LinearLayout layoutHousedetailLift;

  @NonNull
  public final LinearLayout layoutHousedetailMright;

  @NonNull
  public final LinearLayout layoutHousedetailPic;

  @NonNull
  public final LinearLayout layoutHousedetailTool;

  @NonNull
  public final LinearLayout layoutHousedetailTradetime;

  @NonNull
  public final RelativeLayout layoutRootHousedetail;

  /**
   * A RecyclerView needs a layout manager and an adapter set by calling code before it shows any
   * items; this holder sets neither.
   */
  @NonNull
  public final RecyclerView picRecycler;

  @NonNull
  public final TextView tvHousedetailArea;

  @NonNull
  public final TextView tvHousedetailBuildyear;

  @NonNull
  public final TextView tvHousedetailDecorate;

  @NonNull
  public final TextView tvHousedetailEdit;

  @NonNull
  public final TextView tvHousedetailFloor;

  @NonNull
  public final TextView tvHousedetailForward;

  @NonNull
  public final TextView tvHousedetailFxk;

  @NonNull
  public final TextView tvHousedetailId;

  @NonNull
  public final TextView tvHousedetailInfotype;

  @NonNull
  public final TextView tvHousedetailLift;

  @NonNull
  public final TextView tvHousedetailMright;

  @NonNull
  public final TextView tvHousedetailPrice;

  @NonNull
  public final TextView tvHousedetailPriceLabel;

  @NonNull
  public final TextView tvHousedetailSubTitle;

  @NonNull
  public final TextView tvHousedetailTitle;

  @NonNull
  public final TextView tvHousedetailTradetime;

  @NonNull
  public final TextView tvHousedetailType;

  @NonNull
  public final TextView tvHousedetailYear;

  /**
   * Typed as a plain View, so only generic View operations such as visibility are available
   * without a cast.
   */
  @NonNull
  public final View viewHousedetailLine;

  /**
   * Views are passed in positionally and assigned in the same order, so the subclass must supply
   * them in exactly this parameter order; a swapped pair of TextViews would still compile but bind
   * the wrong views.
   */
  protected ActivityHouseNewdetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomTitle, TextView detailShare, LinearLayout detailYt,
      LinearLayout layoutHousedetailBuildyear, LinearLayout layoutHousedetailDecorate,
      LinearLayout layoutHousedetailFloor, LinearLayout layoutHousedetailForward,
      LinearLayout layoutHousedetailFxk, LinearLayout layoutHousedetailLift,
      LinearLayout layoutHousedetailMright, LinearLayout layoutHousedetailPic,
      LinearLayout layoutHousedetailTool, LinearLayout layoutHousedetailTradetime,
      RelativeLayout layoutRootHousedetail, RecyclerView picRecycler, TextView tvHousedetailArea,
      TextView tvHousedetailBuildyear, TextView tvHousedetailDecorate, TextView tvHousedetailEdit,
      TextView tvHousedetailFloor, TextView tvHousedetailForward, TextView tvHousedetailFxk,
      TextView tvHousedetailId, TextView tvHousedetailInfotype, TextView tvHousedetailLift,
      TextView tvHousedetailMright, TextView tvHousedetailPrice, TextView tvHousedetailPriceLabel,
      TextView tvHousedetailSubTitle, TextView tvHousedetailTitle, TextView tvHousedetailTradetime,
      TextView tvHousedetailType, TextView tvHousedetailYear, View viewHousedetailLine) {
    // ViewDataBinding records the root and the number of observable fields before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTitle = bottomTitle;
    this.detailShare = detailShare;
    this.detailYt = detailYt;
    this.layoutHousedetailBuildyear = layoutHousedetailBuildyear;
    this.layoutHousedetailDecorate = layoutHousedetailDecorate;
    this.layoutHousedetailFloor = layoutHousedetailFloor;
    this.layoutHousedetailForward = layoutHousedetailForward;
    this.layoutHousedetailFxk = layoutHousedetailFxk;
    this.layoutHousedetailLift = layoutHousedetailLift;
    this.layoutHousedetailMright = layoutHousedetailMright;
    this.layoutHousedetailPic = layoutHousedetailPic;
    this.layoutHousedetailTool = layoutHousedetailTool;
    this.layoutHousedetailTradetime = layoutHousedetailTradetime;
    this.layoutRootHousedetail = layoutRootHousedetail;
    this.picRecycler = picRecycler;
    this.tvHousedetailArea = tvHousedetailArea;
    this.tvHousedetailBuildyear = tvHousedetailBuildyear;
    this.tvHousedetailDecorate = tvHousedetailDecorate;
    this.tvHousedetailEdit = tvHousedetailEdit;
    this.tvHousedetailFloor = tvHousedetailFloor;
    this.tvHousedetailForward = tvHousedetailForward;
    this.tvHousedetailFxk = tvHousedetailFxk;
    this.tvHousedetailId = tvHousedetailId;
    this.tvHousedetailInfotype = tvHousedetailInfotype;
    this.tvHousedetailLift = tvHousedetailLift;
    this.tvHousedetailMright = tvHousedetailMright;
    this.tvHousedetailPrice = tvHousedetailPrice;
    this.tvHousedetailPriceLabel = tvHousedetailPriceLabel;
    this.tvHousedetailSubTitle = tvHousedetailSubTitle;
    this.tvHousedetailTitle = tvHousedetailTitle;
    this.tvHousedetailTradetime = tvHousedetailTradetime;
    this.tvHousedetailType = tvHousedetailType;
    this.tvHousedetailYear = tvHousedetailYear;
    this.viewHousedetailLine = viewHousedetailLine;
  }

  @NonNull
  public static ActivityHouseNewdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default binding component, which is null unless one has been set globally through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHouseNewdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; when attachToParent is true
    // the root is added to parent, so parent must be non-null in that case.
    return ViewDataBinding.<ActivityHouseNewdetailBinding>inflateInternal(inflater, R.layout.activity_house_newdetail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHouseNewdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHouseNewdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached root, which the caller must add to a window
    // or container itself.
    return ViewDataBinding.<ActivityHouseNewdetailBinding>inflateInternal(inflater, R.layout.activity_house_newdetail, null, false, component);
  }

  @NonNull
  public static ActivityHouseNewdetailBinding bind(@NonNull View view) {
    // Wraps a view that already exists, such as one set as content elsewhere, instead of inflating
    // a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHouseNewdetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding selects the binding class by layout id; the cast holds only for a view that
    // was inflated from activity_house_newdetail.
    return (ActivityHouseNewdetailBinding)bind(component, view, R.layout.activity_house_newdetail);
  }
}
