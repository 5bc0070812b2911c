/*
 * Wires BidIndexActivity's layout views into its fields and routes clicks on the three bid rows to
 * the activity. The constructor looks up each required view by id, stores it on the target, and
 * attaches a debouncing click listener to the three bid layouts, all of which call the same
 * target.onClick. unbind() reverses this: it nulls every field it set, detaches the three
 * listeners and clears its own references. It can run only once per binding, because a second call
 * finds target already null and throws.
 */
package com.jalrarix.rent.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;

public class BidIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; kept so unbind() can clear them, and set to null there to
   * mark the binding as used.
   */
  private BidIndexActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the first bid row after the
   * activity's field is cleared.
   */
  private View viewBidLay1;

  private View viewBidLay2;

  private View viewBidLay3;

  @UiThread
  public BidIndexActivity_ViewBinding(BidIndexActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidIndexActivity_ViewBinding(final BidIndexActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", Topbar.class);
    target.mTilteDesc1 = Utils.findRequiredViewAsType(source, R.id.tilte_desc1, "field 'mTilteDesc1'", TextView.class);
    target.mRemainTip1 = Utils.findRequiredViewAsType(source, R.id.remain_tip1, "field 'mRemainTip1'", TextView.class);
    target.mRemainView1 = Utils.findRequiredViewAsType(source, R.id.remain_view1, "field 'mRemainView1'", TextView.class);
    target.mPromoteView1 = Utils.findRequiredViewAsType(source, R.id.promote_view1, "field 'mPromoteView1'", TextView.class);
    // The view is looked up once and used for both the field and the click handler, which is why
    // its error text names the field and onClick together.
    view = Utils.findRequiredView(source, R.id.bid_lay1, "field 'mBidLay1' and method 'onClick'");
    target.mBidLay1 = Utils.castView(view, R.id.bid_lay1, "field 'mBidLay1'", LinearLayout.class);
    viewBidLay1 = view;
    // A debouncing listener drops a click that arrives right after another, so a fast double tap
    // reaches onClick once; the activity tells the three rows apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTilteDesc2 = Utils.findRequiredViewAsType(source, R.id.tilte_desc2, "field 'mTilteDesc2'", TextView.class);
    target.mRemainTip2 = Utils.findRequiredViewAsType(source, R.id.remain_tip2, "field 'mRemainTip2'", TextView.class);
    target.mRemainView2 = Utils.findRequiredViewAsType(source, R.id.remain_view2, "field 'mRemainView2'", TextView.class);
    target.mPromoteView2 = Utils.findRequiredViewAsType(source, R.id.promote_view2, "field 'mPromoteView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bid_lay2, "field 'mBidLay2' and method 'onClick'");
    target.mBidLay2 = Utils.castView(view, R.id.bid_lay2, "field 'mBidLay2'", LinearLayout.class);
    viewBidLay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTilteDesc3 = Utils.findRequiredViewAsType(source, R.id.tilte_desc3, "field 'mTilteDesc3'", TextView.class);
    target.mRemainTip3 = Utils.findRequiredViewAsType(source, R.id.remain_tip3, "field 'mRemainTip3'", TextView.class);
    target.mRemainView3 = Utils.findRequiredViewAsType(source, R.id.remain_view3, "field 'mRemainView3'", TextView.class);
    target.mPromoteView3 = Utils.findRequiredViewAsType(source, R.id.promote_view3, "field 'mPromoteView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bid_lay3, "field 'mBidLay3' and method 'onClick'");
    target.mBidLay3 = Utils.castView(view, R.id.bid_lay3, "field 'mBidLay3'", LinearLayout.class);
    viewBidLay3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", NoDataView.class);
    target.mFrameContent = Utils.findRequiredViewAsType(source, R.id.frameContent, "field 'mFrameContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidIndexActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-cleared listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips even if a later line fails.
    this.target = null;

    target.mTopbar = null;
    target.mTilteDesc1 = null;
    target.mRemainTip1 = null;
    target.mRemainView1 = null;
    target.mPromoteView1 = null;
    target.mBidLay1 = null;
    target.mTilteDesc2 = null;
    target.mRemainTip2 = null;
    target.mRemainView2 = null;
    target.mPromoteView2 = null;
    target.mBidLay2 = null;
    target.mTilteDesc3 = null;
    target.mRemainTip3 = null;
    target.mRemainView3 = null;
    target.mPromoteView3 = null;
    target.mBidLay3 = null;
    target.mNoData = null;
    target.mFrameContent = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    viewBidLay1.setOnClickListener(null);
    viewBidLay1 = null;
    viewBidLay2.setOnClickListener(null);
    viewBidLay2 = null;
    viewBidLay3.setOnClickListener(null);
    viewBidLay3 = null;
  }
}
