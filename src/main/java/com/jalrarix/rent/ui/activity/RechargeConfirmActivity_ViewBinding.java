/*
 * Binds the payment confirmation layout to a RechargeConfirmActivity: it fills the activity's view
 * fields and routes clicks on pay, back, finish and the two pay-type rows to the matching methods.
 * Clickable views are also kept here so unbind() can detach their listeners after clearing the
 * activity's fields. unbind() may run once; a second call throws.
 */
package com.jalrarix.rent.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.rent.R;

public class RechargeConfirmActivity_ViewBinding implements Unbinder {
  private RechargeConfirmActivity target;

  /**
   * Held so unbind() can remove the listeners. Back, finish and the two pay-type rows have no
   * field in the activity, so these are their only references.
   */
  private View tvPayClickView;

  private View backClickView;

  private View tvPayFinishClickView;

  private View rlTypeWxClickView;

  private View rlTypeZfbClickView;

  @UiThread
  public RechargeConfirmActivity_ViewBinding(RechargeConfirmActivity target) {
    // Uses the whole window's decor view as the search root, so it has to run after the layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeConfirmActivity_ViewBinding(final RechargeConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, raises an IllegalStateException whose message names
    // the field, so layout changes surface here.
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.iv_wx_check = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'iv_wx_check'", ImageView.class);
    target.iv_zfb_check = Utils.findRequiredViewAsType(source, R.id.iv_zfb_check, "field 'iv_zfb_check'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'pay'");
    // The activity declares tv_pay as a plain View, so unlike the typed fields above no cast is
    // needed.
    target.tv_pay = view;
    tvPayClickView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a fast double tap
    // cannot call pay() twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    // The activity only toggles ll_pay and rl_pay_result between visible and gone, so they stay
    // untyped Views.
    target.ll_pay = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay'");
    target.rl_pay_result = Utils.findRequiredView(source, R.id.rl_pay_result, "field 'rl_pay_result'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_finish, "method 'onPayFinishClick'");
    tvPayFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayFinishClick();
      }
    });
    // Both pay-type rows get listeners here even though the activity may hide the first row. A
    // view set to gone receives no taps.
    view = Utils.findRequiredView(source, R.id.rl_type_wx, "method 'payWx'");
    rlTypeWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type_zfb, "method 'payZfb'");
    rlTypeZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payZfb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeConfirmActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_money = null;
    target.iv_wx_check = null;
    target.iv_zfb_check = null;
    target.tv_pay = null;
    target.ll_pay = null;
    target.rl_pay_result = null;

    // Clearing the listeners removes the last link from these views back to the activity.
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvPayFinishClickView.setOnClickListener(null);
    tvPayFinishClickView = null;
    rlTypeWxClickView.setOnClickListener(null);
    rlTypeWxClickView = null;
    rlTypeZfbClickView.setOnClickListener(null);
    rlTypeZfbClickView = null;
  }
}
