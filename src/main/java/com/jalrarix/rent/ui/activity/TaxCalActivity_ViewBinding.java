/*
 * Wires TaxCalActivity's views and click handlers by id and clears them again on unbind. The
 * constructor looks up topbar, radio_group and content_layout into the activity's fields. It
 * routes clicks on content_layout and submit to the activity's onClick through debouncing
 * listeners. unbind nulls those fields and listeners and can run only once.
 */
package com.jalrarix.rent.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.Topbar;

public class TaxCalActivity_ViewBinding implements Unbinder {
  private TaxCalActivity target;

  private View contentLayoutView;

  private View submitView;

  @UiThread
  public TaxCalActivity_ViewBinding(TaxCalActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxCalActivity_ViewBinding(final TaxCalActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", Topbar.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    View view;
    // content_layout is both a field and a click target. It is found once, cast to FrameLayout,
    // and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout' and method 'onClick'");
    target.mContentLayout = Utils.castView(view, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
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
    TaxCalActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRadioGroup = null;
    target.mContentLayout = null;

    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
