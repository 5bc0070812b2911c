/*
 * Wires the recharge screen's views to fields of a RechargeActivity and routes their clicks to its
 * handler methods. The constructor looks up each view in the given root and stores it in the
 * activity's field. For each clickable view it keeps a private reference and attaches a listener
 * that calls the matching method. unbind() reverses this: it nulls the activity's fields, detaches
 * every listener and drops the references, and it may run only once per binding.
 */
package com.jalrarix.rent.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.rent.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private RechargeActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind() can still remove
   * their listeners after those fields are cleared. The back view has no activity field at all.
   */
  private View tvRecharge1ClickView;

  private View tvRecharge2ClickView;

  private View tvRecharge3ClickView;

  private View tvRechargeOtherClickView;

  private View tvPayClickView;

  private View backClickView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole window
    // content. It must run after the layout is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // from source or the view has another type. A layout change that drops or retypes a view
    // therefore fails here, at binding, rather than later.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_account = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tv_user_account'", TextView.class);
    target.tv_user_account_money = Utils.findRequiredViewAsType(source, R.id.tv_user_account_money, "field 'tv_user_account_money'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the activity's field and also kept untyped for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_recharge_1, "field 'tv_recharge_1' and method 'recharge1'");
    target.tv_recharge_1 = Utils.castView(view, R.id.tv_recharge_1, "field 'tv_recharge_1'", TextView.class);
    tvRecharge1ClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls recharge1() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_2, "field 'tv_recharge_2' and method 'recharge2'");
    target.tv_recharge_2 = Utils.castView(view, R.id.tv_recharge_2, "field 'tv_recharge_2'", TextView.class);
    tvRecharge2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_3, "field 'tv_recharge_3' and method 'recharge3'");
    target.tv_recharge_3 = Utils.castView(view, R.id.tv_recharge_3, "field 'tv_recharge_3'", TextView.class);
    tvRecharge3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_other, "field 'tv_recharge_other' and method 'rechargeOther'");
    // Unlike the three preset amounts, the custom amount is an EditText, yet it still gets a click
    // handler.
    target.tv_recharge_other = Utils.castView(view, R.id.tv_recharge_other, "field 'tv_recharge_other'", EditText.class);
    tvRechargeOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeOther();
      }
    });
    target.tv_recharge_money = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tv_recharge_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'pay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    // Only a click handler is bound here; the activity has no field for the back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Reading target and then nulling it makes a repeated unbind() fail at once instead of
    // touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.tv_user_account = null;
    target.tv_user_account_money = null;
    target.tv_recharge_1 = null;
    target.tv_recharge_2 = null;
    target.tv_recharge_3 = null;
    target.tv_recharge_other = null;
    target.tv_recharge_money = null;
    target.tv_pay = null;

    // Each anonymous listener holds the activity, so setting the listeners to null breaks the link
    // from these views back to it.
    tvRecharge1ClickView.setOnClickListener(null);
    tvRecharge1ClickView = null;
    tvRecharge2ClickView.setOnClickListener(null);
    tvRecharge2ClickView = null;
    tvRecharge3ClickView.setOnClickListener(null);
    tvRecharge3ClickView = null;
    tvRechargeOtherClickView.setOnClickListener(null);
    tvRechargeOtherClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
