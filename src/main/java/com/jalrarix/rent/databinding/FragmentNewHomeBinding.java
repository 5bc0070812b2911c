/*
 * Declares typed view references and two bindable variables, Params and a
 * NewHomeFragmentViewModel, for the fragment_new_home layout under the data binding framework.
 * Unlike the plain view bindings beside it, the class is abstract and extends ViewDataBinding, so
 * the setters for the two variables are left to a concrete subclass, while the getters just read
 * the protected fields. The static inflate and bind methods pass the layout id and a binding
 * component to ViewDataBinding, which resolves them through DataBindingUtil to the concrete
 * binding for that layout. Callers then set params and vm so the layout's expressions can read
 * them.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gongwen.marqueen.MarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.pages.home.NewHomeFragmentViewModel;
import com.jalrarix.rent.pages.home.NonClickableRecyclerview;
import com.jalrarix.rent.ui.view.InsideSwipyRefreshLayout;
import com.lanberen.commonlibrary.views.LineIndicatorView;

public abstract class FragmentNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final LineIndicatorView bannerIndicator;

  @NonNull
  public final View bg;

  @NonNull
  public final View bgCep;

  @NonNull
  public final View cepClickArea;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View dividerPoster;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final HorizontalScrollView hsIcon;

  @NonNull
  public final ImageView ivChangeAccount;

  @NonNull
  public final ImageView ivHouseBean;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ConstraintLayout layoutCep;

  @NonNull
  public final ConstraintLayout layoutImportantData;

  @NonNull
  public final ConstraintLayout layoutMyCustomer;

  @NonNull
  public final ConstraintLayout layoutMyPoints;

  @NonNull
  public final ConstraintLayout layoutPointsExchangeCustomer;

  @NonNull
  public final ConstraintLayout layoutPoster;

  @NonNull
  public final LinearLayout llP1;

  @NonNull
  public final LinearLayout llP2;

  @NonNull
  public final LinearLayout llP3;

  @NonNull
  public final MarqueeView mvPoster;

  @NonNull
  public final MarqueeView mvTips;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pecTitle;

  @NonNull
  public final View posterClickArea;

  @NonNull
  public final LinearLayout publishRent;

  @NonNull
  public final LinearLayout publishSell;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvCep;

  @NonNull
  public final ConstraintLayout rvData;

  @NonNull
  public final RecyclerView rvIconImportant;

  @NonNull
  public final NonClickableRecyclerview rvMyCustomer;

  @NonNull
  public final View sellRentDivider;

  @NonNull
  public final TextView sellRentTitle;

  @NonNull
  public final TextView shop;

  @NonNull
  public final InsideSwipyRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabPoints;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCepData;

  @NonNull
  public final TextView tvCepMoreData;

  @NonNull
  public final TextView tvCheckMoreData;

  @NonNull
  public final TextView tvImportantData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPointAll;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager vpPoints;

  /**
   * Marked bindable, so the layout's expressions can read it as the params variable. It starts as
   * null, and getParams returns it as is.
   */
  @Bindable
  protected Params mParams;

  /**
   * The view model variable read by the layout's expressions. It is null until set, and getVm may
   * return null.
   */
  @Bindable
  protected NewHomeFragmentViewModel mVm;

  /**
   * The view arguments arrive already located and are only stored. _localFieldCount is handed to
   * ViewDataBinding, which uses it to size its tracking of observable values that the layout's
   * expressions depend on.
   */
  protected FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, ConvenientBanner banner, LineIndicatorView bannerIndicator, View bg,
      View bgCep, View cepClickArea, ImageView close, View divider4, View divider5, View divider6,
      View dividerPoster, ConstraintLayout header, HorizontalScrollView hsIcon,
      ImageView ivChangeAccount, ImageView ivHouseBean, ImageView ivScan,
      ConstraintLayout layoutCep, ConstraintLayout layoutImportantData,
      ConstraintLayout layoutMyCustomer, ConstraintLayout layoutMyPoints,
      ConstraintLayout layoutPointsExchangeCustomer, ConstraintLayout layoutPoster,
      LinearLayout llP1, LinearLayout llP2, LinearLayout llP3, MarqueeView mvPoster,
      MarqueeView mvTips, TextView name, TextView pecTitle, View posterClickArea,
      LinearLayout publishRent, LinearLayout publishSell, RecyclerView recyclerview,
      RecyclerView rvCep, ConstraintLayout rvData, RecyclerView rvIconImportant,
      NonClickableRecyclerview rvMyCustomer, View sellRentDivider, TextView sellRentTitle,
      TextView shop, InsideSwipyRefreshLayout swipeLayout, TabLayout tabPoints, LinearLayout tips,
      TextView title, TextView tvCepData, TextView tvCepMoreData, TextView tvCheckMoreData,
      TextView tvImportantData, TextView tvName, TextView tvNum, TextView tvPointAll, View view,
      ViewPager vpPoints) {
    // The super call must come first in Java. It registers the root and component with
    // ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.bg = bg;
    this.bgCep = bgCep;
    this.cepClickArea = cepClickArea;
    this.close = close;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.dividerPoster = dividerPoster;
    this.header = header;
    this.hsIcon = hsIcon;
    this.ivChangeAccount = ivChangeAccount;
    this.ivHouseBean = ivHouseBean;
    this.ivScan = ivScan;
    this.layoutCep = layoutCep;
    this.layoutImportantData = layoutImportantData;
    this.layoutMyCustomer = layoutMyCustomer;
    this.layoutMyPoints = layoutMyPoints;
    this.layoutPointsExchangeCustomer = layoutPointsExchangeCustomer;
    this.layoutPoster = layoutPoster;
    this.llP1 = llP1;
    this.llP2 = llP2;
    this.llP3 = llP3;
    this.mvPoster = mvPoster;
    this.mvTips = mvTips;
    this.name = name;
    this.pecTitle = pecTitle;
    this.posterClickArea = posterClickArea;
    this.publishRent = publishRent;
    this.publishSell = publishSell;
    this.recyclerview = recyclerview;
    this.rvCep = rvCep;
    this.rvData = rvData;
    this.rvIconImportant = rvIconImportant;
    this.rvMyCustomer = rvMyCustomer;
    this.sellRentDivider = sellRentDivider;
    this.sellRentTitle = sellRentTitle;
    this.shop = shop;
    this.swipeLayout = swipeLayout;
    this.tabPoints = tabPoints;
    this.tips = tips;
    this.title = title;
    this.tvCepData = tvCepData;
    this.tvCepMoreData = tvCepMoreData;
    this.tvCheckMoreData = tvCheckMoreData;
    this.tvImportantData = tvImportantData;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPointAll = tvPointAll;
    this.view = view;
    this.vpPoints = vpPoints;
  }

  /**
   * Abstract: storing the value into mParams and triggering a rebind is the concrete subclass's
   * job.
   */
  public abstract void setParams(@Nullable Params params);

  @Nullable
  public Params getParams() {
    return mParams;
  }

  /**
   * Abstract like setParams; the subclass decides how a new view model reaches mVm and refreshes
   * the views.
   */
  public abstract void setVm(@Nullable NewHomeFragmentViewModel vm);

  @Nullable
  public NewHomeFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_new_home through DataBindingUtil. Unlike the plain
    // bindings, it honours attachToRoot itself, so no manual addView is needed here.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking overload, but with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root gets no container layout params.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, null, false, component);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind asks DataBindingUtil for the binding registered for
    // fragment_new_home. The cast narrows its general ViewDataBinding result to this type.
    return (FragmentNewHomeBinding)bind(component, view, R.layout.fragment_new_home);
  }
}
