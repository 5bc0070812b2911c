/*
 * Wires a UserFragment to its inflated layout: the constructor looks up each required child of
 * source by id, stores it into the matching field of target, and gives seven of those views
 * debounced click listeners that all call target.onClick. unbind reverses this by nulling every
 * field and detaching every listener, and may be called only once per binding. The constructor
 * must run on the UI thread after the layout exists, and unbind once the fragment no longer uses
 * those views.
 */
package com.jalrarix.rent.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.rent.R;

/**
 * Holds the fragment it fills plus one reference per clickable view, so unbind can reach exactly
 * the views it gave listeners to.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that bindings were
   * already cleared.
   */
  private UserFragment target;

  /**
   * One field per view that got a click listener (seven in all); each is read only by unbind to
   * remove that listener.
   */
  private View titleSettingListenerView;
  private View gotoRechargeListenerView;
  private View tvPostTeleListenerView;
  private View llIndenfityListenerView;
  private View llMoidyPasswordListenerView;
  private View llSettingListenerView;
  private View llQuitListenerView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance becomes both the typed field and the
    // stored listener view.
    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    // Found first as a plain View, then cast, because the listener below is attached to the
    // untyped view, while the fragment field needs the ImageButton type.
    view = Utils.findRequiredView(source, R.id.title_setting, "field 'mTitleSettingBtn' and method 'onClick'");
    target.mTitleSettingBtn = Utils.castView(view, R.id.title_setting, "field 'mTitleSettingBtn'", ImageButton.class);
    titleSettingListenerView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same target.onClick, so that method must tell the seven
        // views apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mIvBeans = Utils.findRequiredViewAsType(source, R.id.iv_beans, "field 'iv_beans'", ImageView.class);
    target.textview_beans = Utils.findRequiredViewAsType(source, R.id.textview_beans, "field 'textview_beans'", TextView.class);
    target.mTvBeans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'mTvBeans'", TextView.class);
    target.mIvHouse = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'mIvHouse'", ImageView.class);
    target.mTvHouses = Utils.findRequiredViewAsType(source, R.id.tv_houses, "field 'mTvHouses'", TextView.class);
    target.linearLayout_showone = Utils.findRequiredViewAsType(source, R.id.linearlayout_showone, "field 'linearLayout_showone'", LinearLayout.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
    target.linearLayout_showtwo = Utils.findRequiredViewAsType(source, R.id.linearlayout_showtwo, "field 'linearLayout_showtwo'", LinearLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.goto_recharge_btn, "field 'mGotoRechargeBtn' and method 'onClick'");
    target.mGotoRechargeBtn = Utils.castView(view, R.id.goto_recharge_btn, "field 'mGotoRechargeBtn'", Button.class);
    gotoRechargeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // Stored as a plain View with no type check, unlike the other fields.
    target.mVDash = Utils.findRequiredView(source, R.id.v_dash, "field 'mVDash'");
    target.mTvPostUname = Utils.findRequiredViewAsType(source, R.id.tv_post_uname, "field 'mTvPostUname'", TextView.class);
    target.mTvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'mTvUname'", TextView.class);
    target.mTvPostDesc = Utils.findRequiredViewAsType(source, R.id.tv_post_desc, "field 'mTvPostDesc'", TextView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_tele, "field 'mTvPostTele' and method 'onClick'");
    target.mTvPostTele = Utils.castView(view, R.id.tv_post_tele, "field 'mTvPostTele'", TextView.class);
    tvPostTeleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAccountTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_account_type_desc, "field 'mTvAccountTypeDesc'", TextView.class);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'mTvAccountType'", TextView.class);
    target.mTvValidityDesc = Utils.findRequiredViewAsType(source, R.id.tv_validity_desc, "field 'mTvValidityDesc'", TextView.class);
    target.mTvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mTvValidity'", TextView.class);
    // Bound as a field only; no click listener is attached to this button here, unlike the
    // ll_indenfity row bound next.
    target.mBtnIndentify = Utils.findRequiredViewAsType(source, R.id.btn_indentify, "field 'mBtnIndentify'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_indenfity, "field 'mLlIndenfity' and method 'onClick'");
    target.mLlIndenfity = Utils.castView(view, R.id.ll_indenfity, "field 'mLlIndenfity'", LinearLayout.class);
    llIndenfityListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moidy_password, "field 'mLlMoidyPassword' and method 'onClick'");
    target.mLlMoidyPassword = Utils.castView(view, R.id.ll_moidy_password, "field 'mLlMoidyPassword'", LinearLayout.class);
    llMoidyPasswordListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFScrollView = Utils.findRequiredViewAsType(source, R.id.f_scrollView, "field 'mFScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'mLlSetting' and method 'onClick'");
    target.mLlSetting = Utils.castView(view, R.id.ll_set, "field 'mLlSetting'", LinearLayout.class);
    llSettingListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quit, "field 'mLlQuit' and method 'onClick'");
    target.mLlQuit = Utils.castView(view, R.id.ll_quit, "field 'mLlQuit'", LinearLayout.class);
    llQuitListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the null check above catches any later call.
    this.target = null;

    // Nulling each field drops the fragment's references to views of a layout it no longer uses.
    target.mTitleText = null;
    target.mTitleSettingBtn = null;
    target.mIvPhoto = null;
    target.mTvUsername = null;
    target.mTvCompany = null;
    target.mIvBeans = null;
    target.textview_beans = null;
    target.mTvBeans = null;
    target.mIvHouse = null;
    target.mTvHouses = null;
    target.linearLayout_showone = null;
    target.mTvLevel = null;
    target.mPbProgress = null;
    target.linearLayout_showtwo = null;
    target.mRatingBar = null;
    target.mGotoRechargeBtn = null;
    target.mTvDescribe = null;
    target.mLlContent = null;
    target.mVDash = null;
    target.mTvPostUname = null;
    target.mTvUname = null;
    target.mTvPostDesc = null;
    target.mTvPost = null;
    target.mTvPostTele = null;
    target.mTvAccountTypeDesc = null;
    target.mTvAccountType = null;
    target.mTvValidityDesc = null;
    target.mTvValidity = null;
    target.mBtnIndentify = null;
    target.mLlIndenfity = null;
    target.mLlMoidyPassword = null;
    target.mFScrollView = null;
    target.mLlSetting = null;
    target.mLlQuit = null;

    // Each listener is detached before its reference is dropped, because the anonymous listener
    // still refers to the fragment through target.
    titleSettingListenerView.setOnClickListener(null);
    titleSettingListenerView = null;
    gotoRechargeListenerView.setOnClickListener(null);
    gotoRechargeListenerView = null;
    tvPostTeleListenerView.setOnClickListener(null);
    tvPostTeleListenerView = null;
    llIndenfityListenerView.setOnClickListener(null);
    llIndenfityListenerView = null;
    llMoidyPasswordListenerView.setOnClickListener(null);
    llMoidyPasswordListenerView = null;
    llSettingListenerView.setOnClickListener(null);
    llSettingListenerView = null;
    llQuitListenerView.setOnClickListener(null);
    llQuitListenerView = null;
  }
}
