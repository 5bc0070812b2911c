/*
 * Connects a HotRentFragment to the views of its inflated layout: the constructor looks up each
 * view by id in the given root and stores it in the fragment's fields. For eleven clickable
 * containers it also installs a listener that forwards the click to the fragment's onClick. The
 * binding keeps its own reference to each clickable view so that unbind can detach those listeners
 * later. The constructor must run once after the layout exists, and unbind at most once
 * afterwards; a second unbind throws because the target reference has already been cleared.
 */
package com.jalrarix.rent.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalrarix.rent.R;
import com.jalrarix.rent.customview.MarqueeView;

public class HotRentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being populated; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private HotRentFragment target;

  /**
   * Clickable views are held here, separate from the fragment's fields, so unbind can still reach
   * each one to remove its listener after the fragment's references are cleared.
   */
  private View llSaleManagerView;
  private View llRentManagerView;
  private View llSurveyManagerView;
  private View llSignManagerView;
  private View llCompeteView;
  private View llMyShopView;
  private View llDaysReadView;
  private View llToolsView;
  private View llActiveHouseView;
  private View llTodayRefreshView;
  private View rlRobMarqueeView;

  /**
   * Must be called on the UI thread with the root view of the fragment's layout. Any listed id
   * missing from that layout, or bound to a view of another type, makes the lookup throw, so the
   * layout and the fragment's fields must be changed together.
   */
  @UiThread
  public HotRentFragment_ViewBinding(final HotRentFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'mImageView1'", ImageView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mFragmentRentAdContainer = Utils.findRequiredViewAsType(source, R.id.fragment_rent_ad_container, "field 'mFragmentRentAdContainer'", RelativeLayout.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    // Scratch variable reused for each clickable view: it is looked up untyped first so the same
    // instance can be cast into the fragment field, remembered in this binding and given a
    // listener.
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the missing view.
    view = Utils.findRequiredView(source, R.id.ll_sale_manager, "field 'mLlSaleManager' and method 'onClick'");
    target.mLlSaleManager = Utils.castView(view, R.id.ll_sale_manager, "field 'mLlSaleManager'", LinearLayout.class);
    llSaleManagerView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // dispatched, so a double tap acts once. Every container shares the fragment's single onClick,
    // which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rent_manager, "field 'mLlRentManager' and method 'onClick'");
    target.mLlRentManager = Utils.castView(view, R.id.ll_rent_manager, "field 'mLlRentManager'", LinearLayout.class);
    llRentManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_survey_manager, "field 'mLlSurveyManager' and method 'onClick'");
    target.mLlSurveyManager = Utils.castView(view, R.id.ll_survey_manager, "field 'mLlSurveyManager'", LinearLayout.class);
    llSurveyManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_manager, "field 'mLlSignManager' and method 'onClick'");
    target.mLlSignManager = Utils.castView(view, R.id.ll_sign_manager, "field 'mLlSignManager'", LinearLayout.class);
    llSignManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compete, "field 'mLlCompete' and method 'onClick'");
    target.mLlCompete = Utils.castView(view, R.id.ll_compete, "field 'mLlCompete'", LinearLayout.class);
    llCompeteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shop, "field 'mLlMyShop' and method 'onClick'");
    target.mLlMyShop = Utils.castView(view, R.id.ll_my_shop, "field 'mLlMyShop'", LinearLayout.class);
    llMyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_days_read, "field 'mLlDaysRead' and method 'onClick'");
    target.mLlDaysRead = Utils.castView(view, R.id.ll_days_read, "field 'mLlDaysRead'", LinearLayout.class);
    llDaysReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tools, "field 'mLlTools' and method 'onClick'");
    target.mLlTools = Utils.castView(view, R.id.ll_tools, "field 'mLlTools'", LinearLayout.class);
    llToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only stored, not wired for clicks, so unbind just nulls them and this
    // binding keeps no copy of them.
    target.mScrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'mScrollView1'", ScrollView.class);
    target.mFhrHaveRefreshed = Utils.findRequiredViewAsType(source, R.id.fhr_have_refreshed, "field 'mFhrHaveRefreshed'", TextView.class);
    target.mFhrWillRefreshNum = Utils.findRequiredViewAsType(source, R.id.fhr_will_refresh_num, "field 'mFhrWillRefreshNum'", TextView.class);
    target.mFhrNoRefreshedNum = Utils.findRequiredViewAsType(source, R.id.fhr_no_refreshed_num, "field 'mFhrNoRefreshedNum'", TextView.class);
    target.mFhrSaleActiveNum = Utils.findRequiredViewAsType(source, R.id.fhr_sale_active_num, "field 'mFhrSaleActiveNum'", TextView.class);
    target.mFhrRentActiveNum = Utils.findRequiredViewAsType(source, R.id.fhr_rent_active_num, "field 'mFhrRentActiveNum'", TextView.class);
    target.mFhrNotActiveNum = Utils.findRequiredViewAsType(source, R.id.fhr_not_active_num, "field 'mFhrNotActiveNum'", TextView.class);
    target.mNoRob = Utils.findRequiredViewAsType(source, R.id.tv_no_rob, "field 'mNoRob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_active_house, "field 'mLLActiveHouse' and method 'onClick'");
    target.mLLActiveHouse = Utils.castView(view, R.id.ll_active_house, "field 'mLLActiveHouse'", LinearLayout.class);
    llActiveHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_refresh, "field 'mLlTodayRefresh' and method 'onClick'");
    target.mLlTodayRefresh = Utils.castView(view, R.id.ll_today_refresh, "field 'mLlTodayRefresh'", LinearLayout.class);
    llTodayRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rob_marquee, "field 'mRlRobMarquee' and method 'onClick'");
    target.mRlRobMarquee = Utils.castView(view, R.id.rl_rob_marquee, "field 'mRlRobMarquee'", RelativeLayout.class);
    rlRobMarqueeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears everything the constructor set so the fragment no longer holds its views after they are
   * gone; an override must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local first lets the field be cleared at once while the fragment's
    // references are still reachable for nulling.
    HotRentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the fragment's hold on the view hierarchy, which would otherwise stay
    // reachable for as long as the fragment instance lives.
    target.mTvTitle = null;
    target.mImageView1 = null;
    target.mConvenientBanner = null;
    target.mFragmentRentAdContainer = null;
    target.mMarqueeView = null;
    target.mLlSaleManager = null;
    target.mLlRentManager = null;
    target.mLlSurveyManager = null;
    target.mLlSignManager = null;
    target.mLlCompete = null;
    target.mLlMyShop = null;
    target.mLlDaysRead = null;
    target.mLlTools = null;
    target.mScrollView1 = null;
    target.mFhrHaveRefreshed = null;
    target.mFhrWillRefreshNum = null;
    target.mFhrNoRefreshedNum = null;
    target.mFhrSaleActiveNum = null;
    target.mFhrRentActiveNum = null;
    target.mFhrNotActiveNum = null;
    target.mNoRob = null;
    target.mLLActiveHouse = null;
    target.mLlTodayRefresh = null;
    target.mRlRobMarquee = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener, which captured the target; the view reference is then dropped as well.
    llSaleManagerView.setOnClickListener(null);
    llSaleManagerView = null;
    llRentManagerView.setOnClickListener(null);
    llRentManagerView = null;
    llSurveyManagerView.setOnClickListener(null);
    llSurveyManagerView = null;
    llSignManagerView.setOnClickListener(null);
    llSignManagerView = null;
    llCompeteView.setOnClickListener(null);
    llCompeteView = null;
    llMyShopView.setOnClickListener(null);
    llMyShopView = null;
    llDaysReadView.setOnClickListener(null);
    llDaysReadView = null;
    llToolsView.setOnClickListener(null);
    llToolsView = null;
    llActiveHouseView.setOnClickListener(null);
    llActiveHouseView = null;
    llTodayRefreshView.setOnClickListener(null);
    llTodayRefreshView = null;
    rlRobMarqueeView.setOnClickListener(null);
    rlRobMarqueeView = null;
  }
}
