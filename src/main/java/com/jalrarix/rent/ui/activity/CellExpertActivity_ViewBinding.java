/*
 * Connects CellExpertActivity's annotated fields to views in a given root, sending clicks on the
 * three tab buttons and the publish button to the activity's onClick. The constructor looks up
 * every view with a required lookup that also checks its type. It keeps the four clickable views
 * in its own fields so that unbind can remove their listeners. unbind then clears every field it
 * set on the activity.
 */
package com.jalrarix.rent.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;

public class CellExpertActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding is already released.
   */
  private CellExpertActivity target;

  /**
   * Held only so unbind can remove the listener it attached; the activity field gets the same view
   * cast to Button.
   */
  private View expertTabView;
  private View bidTabView;
  private View histTabView;
  private View pubBtnView;

  @UiThread
  public CellExpertActivity_ViewBinding(CellExpertActivity target) {
    // Uses the window's decor view as the lookup root, so the activity layout must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CellExpertActivity_ViewBinding(final CellExpertActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.activity_cellexpert_title, "field 'topbar'", Topbar.class);
    // Looked up as a plain View first, because the same object both fills the field and gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.cell_expert_tab, "field 'expertBtn' and method 'onClick'");
    target.expertBtn = Utils.castView(view, R.id.cell_expert_tab, "field 'expertBtn'", Button.class);
    expertTabView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a tab
    // does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_invoke_tab, "field 'bidBtn' and method 'onClick'");
    target.bidBtn = Utils.castView(view, R.id.issue_invoke_tab, "field 'bidBtn'", Button.class);
    bidTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_history_tab, "field 'histBtn' and method 'onClick'");
    target.histBtn = Utils.castView(view, R.id.cell_history_tab, "field 'histBtn'", Button.class);
    histTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopBtnLay = Utils.findRequiredViewAsType(source, R.id.top_btn_lay, "field 'mTopBtnLay'", LinearLayout.class);
    target.promoteView = Utils.findRequiredViewAsType(source, R.id.promote_txt, "field 'promoteView'", TextView.class);
    target.countImg = Utils.findRequiredViewAsType(source, R.id.countdownImg, "field 'countImg'", ImageView.class);
    target.remainTimeView = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'remainTimeView'", TextView.class);
    target.mCountdownlay = Utils.findRequiredViewAsType(source, R.id.countdownlay, "field 'mCountdownlay'", LinearLayout.class);
    target.promoteLay = Utils.findRequiredViewAsType(source, R.id.promote_desc_lay, "field 'promoteLay'", LinearLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.cell_list, "field 'mList'", PullToRefreshListView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'nodataView'", NoDataView.class);
    // The publish button is bound and wired like the tabs; onClick handles its account check and
    // template request.
    view = Utils.findRequiredView(source, R.id.fb_fy, "field 'pubBtn' and method 'onClick'");
    target.pubBtn = Utils.castView(view, R.id.fb_fy, "field 'pubBtn'", Button.class);
    pubBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", LinearLayout.class);
    target.mExpertContent = Utils.findRequiredViewAsType(source, R.id.expertContent, "field 'mExpertContent'", FrameLayout.class);
    // These views are bound for the activity, but no method in CellExpertActivity reads them.
    target.mWylx = Utils.findRequiredViewAsType(source, R.id.wylx, "field 'mWylx'", TextView.class);
    target.mSzxq = Utils.findRequiredViewAsType(source, R.id.szxq, "field 'mSzxq'", TextView.class);
    target.mBtnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'mBtnOrder'", ImageView.class);
    target.mBottomSelSub = Utils.findRequiredViewAsType(source, R.id.bottom_sel_sub, "field 'mBottomSelSub'", LinearLayout.class);
    target.mBottomSel = Utils.findRequiredViewAsType(source, R.id.bottom_sel, "field 'mBottomSel'", LinearLayout.class);
    target.mListAndSel = Utils.findRequiredViewAsType(source, R.id.list_and_sel, "field 'mListAndSel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CellExpertActivity target = this.target;
    // A second unbind throws, so an owner must call it once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so an unbind call that stops partway still counts as done.
    this.target = null;

    // Nulling the fields releases the activity's view references; the activity's methods must not
    // run after this.
    target.topbar = null;
    target.expertBtn = null;
    target.bidBtn = null;
    target.histBtn = null;
    target.mTopBtnLay = null;
    target.promoteView = null;
    target.countImg = null;
    target.remainTimeView = null;
    target.mCountdownlay = null;
    target.promoteLay = null;
    target.mList = null;
    target.nodataView = null;
    target.pubBtn = null;
    target.nodataLay = null;
    target.mExpertContent = null;
    target.mWylx = null;
    target.mSzxq = null;
    target.mBtnOrder = null;
    target.mBottomSelSub = null;
    target.mBottomSel = null;
    target.mListAndSel = null;

    // Removing the listeners stops the views from calling back into the activity after release.
    expertTabView.setOnClickListener(null);
    expertTabView = null;
    bidTabView.setOnClickListener(null);
    bidTabView = null;
    histTabView.setOnClickListener(null);
    histTabView = null;
    pubBtnView.setOnClickListener(null);
    pubBtnView = null;
  }
}
