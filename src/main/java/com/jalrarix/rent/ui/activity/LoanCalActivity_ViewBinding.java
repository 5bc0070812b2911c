/*
 * Connects the loan calculator screen's layout to LoanCalActivity. The constructor looks up each
 * listed view by id and stores it in the matching field of the activity. Six of those views also
 * get a click listener that forwards to the activity's onClick, and each of the six is kept in a
 * private field so unbind can later detach its listener. Binding must happen once the activity's
 * layout is in place, and unbind may run only once; afterwards the activity's bound fields are
 * null again.
 */
package com.jalrarix.rent.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.Topbar;

public class LoanCalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private LoanCalActivity target;

  /**
   * Holds the tvPayMethod view so unbind can remove its click listener. The five fields after it
   * do the same for the other clickable views, in the order they are bound.
   */
  private View view2131297466;

  private View view2131296862;

  private View view2131297492;

  private View view2131297495;

  private View view2131297493;

  private View view2131296390;

  /**
   * This form searches the whole window's decor view, so it only works after the activity's layout
   * has been placed in its window; before that, the required lookups fail.
   */
  @UiThread
  public LoanCalActivity_ViewBinding(LoanCalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view below source. Every lookup is required, so a missing id or a view of
   * another type throws, with the quoted field description in the message, instead of leaving a
   * null field.
   */
  @UiThread
  public LoanCalActivity_ViewBinding(final LoanCalActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that one found view can be cast into its field, stored for
    // unbind and given a listener.
    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", Topbar.class);
    target.mBtBusiness = Utils.findRequiredViewAsType(source, R.id.bt_business, "field 'mBtBusiness'", RadioButton.class);
    target.mBtFound = Utils.findRequiredViewAsType(source, R.id.bt_found, "field 'mBtFound'", RadioButton.class);
    target.mBtMix = Utils.findRequiredViewAsType(source, R.id.bt_mix, "field 'mBtMix'", RadioButton.class);
    target.mBtLoanTypeGroup = Utils.findRequiredViewAsType(source, R.id.bt_loan_type_group, "field 'mBtLoanTypeGroup'", RadioGroup.class);
    target.mTvPaymethod = Utils.findRequiredViewAsType(source, R.id.tv_paymethod, "field 'mTvPaymethod'", TextView.class);
    // This id is different from tv_paymethod, bound just above, so mTvPaymethod and tvPayMethod
    // are two separate views and only this one is clickable.
    view = Utils.findRequiredView(source, R.id.tvPayMethod, "field 'tvPayMethod' and method 'onClick'");
    target.tvPayMethod = Utils.castView(view, R.id.tvPayMethod, "field 'tvPayMethod'", TextView.class);
    view2131297466 = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the passed view is the only thing that tells
        // the handler which view was tapped.
        target.onClick(p0);
      }
    });
    target.lableUserBusinessMoney = Utils.findRequiredViewAsType(source, R.id.lableUserBusinessMoney, "field 'lableUserBusinessMoney'", TextView.class);
    target.mTvLoanMoneyBusinessUnit = Utils.findRequiredViewAsType(source, R.id.tv_loan_money_business_unit, "field 'mTvLoanMoneyBusinessUnit'", TextView.class);
    target.etUserBusinessMoney = Utils.findRequiredViewAsType(source, R.id.etUserBusinessMoney, "field 'etUserBusinessMoney'", EditText.class);
    target.userBusinessMoneyLayout = Utils.findRequiredViewAsType(source, R.id.userBusinessMoneyLayout, "field 'userBusinessMoneyLayout'", RelativeLayout.class);
    target.lableUserFoundMoney = Utils.findRequiredViewAsType(source, R.id.lableUserFoundMoney, "field 'lableUserFoundMoney'", TextView.class);
    target.mTvLoanMoneyFoundUnit = Utils.findRequiredViewAsType(source, R.id.tv_loan_money_found_unit, "field 'mTvLoanMoneyFoundUnit'", TextView.class);
    target.etUserFoundMoney = Utils.findRequiredViewAsType(source, R.id.etUserFoundMoney, "field 'etUserFoundMoney'", EditText.class);
    target.userFoundMoneyLayout = Utils.findRequiredViewAsType(source, R.id.userFoundMoneyLayout, "field 'userFoundMoneyLayout'", RelativeLayout.class);
    // The business loan-year label is clickable, as is the value text bound after it, so tapping
    // either one reaches onClick.
    view = Utils.findRequiredView(source, R.id.lableUserBusinessLoanYear, "field 'lableUserBusinessLoanYear' and method 'onClick'");
    target.lableUserBusinessLoanYear = Utils.castView(view, R.id.lableUserBusinessLoanYear, "field 'lableUserBusinessLoanYear'", TextView.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIncLoanYearBusiness = Utils.findRequiredViewAsType(source, R.id.inc_loan_year_business, "field 'mIncLoanYearBusiness'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvUserBusinessLoanYear, "field 'tvUserBusinessLoanYear' and method 'onClick'");
    target.tvUserBusinessLoanYear = Utils.castView(view, R.id.tvUserBusinessLoanYear, "field 'tvUserBusinessLoanYear'", TextView.class);
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userBusinessLoanYearLayout = Utils.findRequiredViewAsType(source, R.id.userBusinessLoanYearLayout, "field 'userBusinessLoanYearLayout'", RelativeLayout.class);
    target.lableUserFoundLoanYear = Utils.findRequiredViewAsType(source, R.id.lableUserFoundLoanYear, "field 'lableUserFoundLoanYear'", TextView.class);
    target.mIncLoanYearFound = Utils.findRequiredViewAsType(source, R.id.inc_loan_year_found, "field 'mIncLoanYearFound'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvUserFoundLoanYear, "field 'tvUserFoundLoanYear' and method 'onClick'");
    target.tvUserFoundLoanYear = Utils.castView(view, R.id.tvUserFoundLoanYear, "field 'tvUserFoundLoanYear'", TextView.class);
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userFoundLoanYearLayout = Utils.findRequiredViewAsType(source, R.id.userFoundLoanYearLayout, "field 'userFoundLoanYearLayout'", RelativeLayout.class);
    target.mTvLoanRate = Utils.findRequiredViewAsType(source, R.id.tv_loan_rate, "field 'mTvLoanRate'", TextView.class);
    // Among the rate views, only this business rate value gets a listener; mTvLoanRate and the two
    // tvShow rate fields are display only.
    view = Utils.findRequiredView(source, R.id.tvUserBusinessRate, "field 'tvUserBusinessRate' and method 'onClick'");
    target.tvUserBusinessRate = Utils.castView(view, R.id.tvUserBusinessRate, "field 'tvUserBusinessRate'", TextView.class);
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowUserBusinessRate = Utils.findRequiredViewAsType(source, R.id.tvShowUserBusinessRate, "field 'tvShowUserBusinessRate'", TextView.class);
    target.tvShowUserFoundRate = Utils.findRequiredViewAsType(source, R.id.tvShowUserFoundRate, "field 'tvShowUserFoundRate'", TextView.class);
    // The field name mBtCal differs from the id btCal. The description string carries the field
    // name, so a failed lookup names the field.
    view = Utils.findRequiredView(source, R.id.btCal, "field 'mBtCal' and method 'onClick'");
    target.mBtCal = Utils.castView(view, R.id.btCal, "field 'mBtCal'", Button.class);
    view2131296390 = view;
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
    LoanCalActivity target = this.target;
    // A second call finds target already null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mBtBusiness = null;
    target.mBtFound = null;
    target.mBtMix = null;
    target.mBtLoanTypeGroup = null;
    target.mTvPaymethod = null;
    target.tvPayMethod = null;
    target.lableUserBusinessMoney = null;
    target.mTvLoanMoneyBusinessUnit = null;
    target.etUserBusinessMoney = null;
    target.userBusinessMoneyLayout = null;
    target.lableUserFoundMoney = null;
    target.mTvLoanMoneyFoundUnit = null;
    target.etUserFoundMoney = null;
    target.userFoundMoneyLayout = null;
    target.lableUserBusinessLoanYear = null;
    target.mIncLoanYearBusiness = null;
    target.tvUserBusinessLoanYear = null;
    target.userBusinessLoanYearLayout = null;
    target.lableUserFoundLoanYear = null;
    target.mIncLoanYearFound = null;
    target.tvUserFoundLoanYear = null;
    target.userFoundLoanYearLayout = null;
    target.mTvLoanRate = null;
    target.tvUserBusinessRate = null;
    target.tvShowUserBusinessRate = null;
    target.tvShowUserFoundRate = null;
    target.mBtCal = null;

    // Each anonymous listener captures target, so removing the listeners keeps a view that
    // outlives the activity from holding the activity reachable.
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
