/*
 * Links MsgFragment's annotated fields to views found under the given root; the
 * Utils.findRequired* calls fail when an id is missing or has the wrong type. Clicks on the notice
 * and rob rows are routed to MsgFragment.onClick through debouncing listeners. unbind reverses all
 * of this: it nulls every bound field and detaches both listeners, and a second call throws.
 */
package com.jalrarix.rent.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.AutoScaleTextView;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  /**
   * Holds the notice row so unbind can remove the click listener set on it.
   */
  private View view2131297239;

  /**
   * Holds the rob row for the same listener removal in unbind.
   */
  private View view2131297242;

  @UiThread
  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    target.mRlNoticeIv = Utils.findRequiredViewAsType(source, R.id.rl_notice_iv, "field 'mRlNoticeIv'", RelativeLayout.class);
    target.mNoticeTips = Utils.findRequiredViewAsType(source, R.id.notice_tips, "field 'mNoticeTips'", AutoScaleTextView.class);
    target.mTvNoticeTag = Utils.findRequiredViewAsType(source, R.id.tv_notice_tag, "field 'mTvNoticeTag'", TextView.class);
    target.mTvNoticeDate = Utils.findRequiredViewAsType(source, R.id.tv_notice_date, "field 'mTvNoticeDate'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'mRlNotice' and method 'onClick'");
    target.mRlNotice = Utils.castView(view, R.id.rl_notice, "field 'mRlNotice'", RelativeLayout.class);
    view2131297239 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlRobIv = Utils.findRequiredViewAsType(source, R.id.rl_rob_iv, "field 'mRlRobIv'", RelativeLayout.class);
    target.mRobTips = Utils.findRequiredViewAsType(source, R.id.rob_tips, "field 'mRobTips'", AutoScaleTextView.class);
    target.mTvRobTag = Utils.findRequiredViewAsType(source, R.id.tv_rob_tag, "field 'mTvRobTag'", TextView.class);
    target.mTvRobDate = Utils.findRequiredViewAsType(source, R.id.tv_rob_date, "field 'mTvRobDate'", TextView.class);
    target.mTvRobMsg = Utils.findRequiredViewAsType(source, R.id.tv_rob_msg, "field 'mTvRobMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rob, "field 'mRlRob' and method 'onClick'");
    target.mRlRob = Utils.castView(view, R.id.rl_rob, "field 'mRlRob'", RelativeLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImContainer = Utils.findRequiredViewAsType(source, R.id.im_container, "field 'mImContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // target is nulled on the first call, so a second unbind hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlNoticeIv = null;
    target.mNoticeTips = null;
    target.mTvNoticeTag = null;
    target.mTvNoticeDate = null;
    target.mTvNotice = null;
    target.mRlNotice = null;
    target.mRlRobIv = null;
    target.mRobTips = null;
    target.mTvRobTag = null;
    target.mTvRobDate = null;
    target.mTvRobMsg = null;
    target.mRlRob = null;
    target.mImContainer = null;

    // Removing the listeners stops the rows from calling into a fragment whose fields are already
    // null.
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
  }
}
