/*
 * Connects ComptitiveActivity's view fields to the views in its layout, and detaches them again.
 * The constructor looks up each required view by id, checks its type, and stores it in the
 * matching target field. Four views (back, refresh, the competitive button and the rule text) also
 * get debouncing click listeners that all forward to target.onClick. unbind reverses this by
 * clearing every field and listener, and it may be called only once.
 */
package com.jalrarix.rent.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.SpanTextView;

public class ComptitiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ComptitiveActivity target;

  /**
   * The clickable views are kept here as well as on the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View mBackClickView;

  private View mRefreshClickView;

  private View mComptitiveBtnClickView;

  private View mRuleClickView;

  @UiThread
  public ComptitiveActivity_ViewBinding(ComptitiveActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComptitiveActivity_ViewBinding(final ComptitiveActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if no view has this id. The description string names the field and the
    // method so the error message points at them.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    // castView checks that the view is an ImageButton before assigning it, and reports the field
    // name on mismatch.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
    mBackClickView = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same onClick, so the activity must tell the views apart by
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refreshBtn, "field 'mRefreshButton' and method 'onClick'");
    target.mRefreshButton = Utils.castView(view, R.id.refreshBtn, "field 'mRefreshButton'", ImageButton.class);
    mRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TextView.class);
    target.mHotText = Utils.findRequiredViewAsType(source, R.id.hot_text, "field 'mHotText'", TextView.class);
    target.vHotImage = Utils.findRequiredViewAsType(source, R.id.hotimage, "field 'vHotImage'", ImageView.class);
    target.mHotTextLayout = Utils.findRequiredViewAsType(source, R.id.hot_text_layout, "field 'mHotTextLayout'", LinearLayout.class);
    target.mTimeEndIco = Utils.findRequiredViewAsType(source, R.id.time_end_ico, "field 'mTimeEndIco'", ImageView.class);
    target.vTimeEndText = Utils.findRequiredViewAsType(source, R.id.time_end_text, "field 'vTimeEndText'", TextView.class);
    target.mComptitiveSuccessIco = Utils.findRequiredViewAsType(source, R.id.comptitive_success_ico, "field 'mComptitiveSuccessIco'", ImageView.class);
    target.vComptitiveSuccessText = Utils.findRequiredViewAsType(source, R.id.comptitive_success_text, "field 'vComptitiveSuccessText'", TextView.class);
    // Bound as a plain View with no type check, since the field needs nothing more specific.
    target.mSpaceLine1 = Utils.findRequiredView(source, R.id.space_line1, "field 'mSpaceLine1'");
    target.mTitleBodyLayout = Utils.findRequiredViewAsType(source, R.id.title_body_layout, "field 'mTitleBodyLayout'", RelativeLayout.class);
    target.mNowInfoText = Utils.findRequiredViewAsType(source, R.id.now_info_text, "field 'mNowInfoText'", TextView.class);
    // Two fields here, and one further down, use the app's own SpanTextView type, so those layout
    // views must be that class.
    target.vComptitiveInfoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'vComptitiveInfoText'", SpanTextView.class);
    target.countDownTimeText = Utils.findRequiredViewAsType(source, R.id.bid_count_down, "field 'countDownTimeText'", SpanTextView.class);
    target.vCompetitive1 = Utils.findRequiredViewAsType(source, R.id.competitive1, "field 'vCompetitive1'", TextView.class);
    target.vCompetitive2 = Utils.findRequiredViewAsType(source, R.id.competitive2, "field 'vCompetitive2'", TextView.class);
    target.vCompetitive3 = Utils.findRequiredViewAsType(source, R.id.competitive3, "field 'vCompetitive3'", TextView.class);
    target.vCompetitive4 = Utils.findRequiredViewAsType(source, R.id.competitive4, "field 'vCompetitive4'", TextView.class);
    target.mCheckBoxLayout = Utils.findRequiredViewAsType(source, R.id.check_box_layout, "field 'mCheckBoxLayout'", LinearLayout.class);
    target.mJoinCompetitiveText = Utils.findRequiredViewAsType(source, R.id.join_competitive_text, "field 'mJoinCompetitiveText'", TextView.class);
    target.vJoinCompetitiveTextinfo = Utils.findRequiredViewAsType(source, R.id.join_competitive_textinfo, "field 'vJoinCompetitiveTextinfo'", TextView.class);
    target.vCompetitiveNumEdit = Utils.findRequiredViewAsType(source, R.id.competitive_num, "field 'vCompetitiveNumEdit'", EditText.class);
    target.vBeansNotenough = Utils.findRequiredViewAsType(source, R.id.beans_notenough, "field 'vBeansNotenough'", TextView.class);
    target.vCompetitiveNumAtleast = Utils.findRequiredViewAsType(source, R.id.competitive_num_atleast, "field 'vCompetitiveNumAtleast'", SpanTextView.class);
    view = Utils.findRequiredView(source, R.id.comptitive_btn, "field 'vComptitiveBtn' and method 'onClick'");
    target.vComptitiveBtn = Utils.castView(view, R.id.comptitive_btn, "field 'vComptitiveBtn'", Button.class);
    mComptitiveBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mDeclare = Utils.findRequiredViewAsType(source, R.id.declare, "field 'mDeclare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rulebtn, "field 'rulebtn' and method 'onClick'");
    target.rulebtn = Utils.castView(view, R.id.rulebtn, "field 'rulebtn'", TextView.class);
    mRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.activity_competitive_bidding_scrollView, "field 'mScrollView'", ScrollView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'nodataView'", NoDataView.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComptitiveActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step fails the binding already counts as released.
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mRefreshButton = null;
    target.mTitleLayout = null;
    target.vTitle = null;
    target.mHotText = null;
    target.vHotImage = null;
    target.mHotTextLayout = null;
    target.mTimeEndIco = null;
    target.vTimeEndText = null;
    target.mComptitiveSuccessIco = null;
    target.vComptitiveSuccessText = null;
    target.mSpaceLine1 = null;
    target.mTitleBodyLayout = null;
    target.mNowInfoText = null;
    target.vComptitiveInfoText = null;
    target.countDownTimeText = null;
    target.vCompetitive1 = null;
    target.vCompetitive2 = null;
    target.vCompetitive3 = null;
    target.vCompetitive4 = null;
    target.mCheckBoxLayout = null;
    target.mJoinCompetitiveText = null;
    target.vJoinCompetitiveTextinfo = null;
    target.vCompetitiveNumEdit = null;
    target.vBeansNotenough = null;
    target.vCompetitiveNumAtleast = null;
    target.vComptitiveBtn = null;
    target.mDeclare = null;
    target.rulebtn = null;
    target.mScrollView = null;
    target.nodataView = null;
    target.mRootview = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listener objects.
    mBackClickView.setOnClickListener(null);
    mBackClickView = null;
    mRefreshClickView.setOnClickListener(null);
    mRefreshClickView = null;
    mComptitiveBtnClickView.setOnClickListener(null);
    mComptitiveBtnClickView = null;
    mRuleClickView.setOnClickListener(null);
    mRuleClickView = null;
  }
}
