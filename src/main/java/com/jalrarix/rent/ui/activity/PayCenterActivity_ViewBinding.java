/*
 * Connects PayCenterActivity's bound fields and its onClick handler to the views of its layout,
 * and undoes that connection in unbind. The constructor looks up each id under a source view
 * through Utils.findRequiredView and the cast helpers, which fail when an id is missing or the
 * view has the wrong type. For the four clickable views, it installs a listener that forwards to
 * target.onClick. unbind may run only once per binding; it nulls every field and detaches those
 * listeners.
 */
package com.jalrarix.rent.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.rent.R;

public class PayCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; a null value marks the bindings as already
   * released.
   */
  private PayCenterActivity target;

  /**
   * The four View fields keep the clickable views so that unbind can remove their click listeners
   * after the activity's own fields are nulled.
   */
  private View view2131296360;

  private View view2131296546;

  private View view2131297438;

  private View view2131297439;

  @UiThread
  public PayCenterActivity_ViewBinding(PayCenterActivity target) {
    // An activity binds against its window's decor view, so every id is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCenterActivity_ViewBinding(final PayCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
    view2131296360 = view;
    // DebouncingOnClickListener filters out clicks that arrive in rapid succession before calling
    // doClick, which hands the clicked view to the activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mDetailHousebeanIco = Utils.findRequiredViewAsType(source, R.id.detail_housebean_ico, "field 'mDetailHousebeanIco'", TextView.class);
    target.mDetailNum = Utils.findRequiredViewAsType(source, R.id.detail_num, "field 'mDetailNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_housebean_layout, "field 'mDetailHousebeanLayout' and method 'onClick'");
    target.mDetailHousebeanLayout = Utils.castView(view, R.id.detail_housebean_layout, "field 'mDetailHousebeanLayout'", RelativeLayout.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The listener passes the icon view itself, so onClick receives the icon's id rather than the
    // id of the surrounding layout.
    view = Utils.findRequiredView(source, R.id.top_up_now_ico, "field 'mTopUpNowIco' and method 'onClick'");
    target.mTopUpNowIco = Utils.castView(view, R.id.top_up_now_ico, "field 'mTopUpNowIco'", TextView.class);
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIsactivityText = Utils.findRequiredViewAsType(source, R.id.isactivity_text, "field 'mIsactivityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_up_now_layout, "field 'mTopUpNowLayout' and method 'onClick'");
    target.mTopUpNowLayout = Utils.castView(view, R.id.top_up_now_layout, "field 'mTopUpNowLayout'", RelativeLayout.class);
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'mActionLayout'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.products, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCenterActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mTitleLayout = null;
    target.mDetailHousebeanIco = null;
    target.mDetailNum = null;
    target.mDetailHousebeanLayout = null;
    target.mTopUpNowIco = null;
    target.mIsactivityText = null;
    target.mTopUpNowLayout = null;
    target.mActionLayout = null;
    target.mContent = null;
    target.mGridView = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping a
    // reference to the activity.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
  }
}
