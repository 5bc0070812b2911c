/*
 * Shows the result of a loan calculation whose LoanCalResultMethodOne object arrives in the
 * launching intent. onCreate sets the layout, then initView finds the title bar and three result
 * sections (combined, business and found). initData then reads the result and fills only the
 * sections that match its loan type. initData relies on initView having stored the views first, so
 * the two calls must stay in that order.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.LoanCalResultMethodOne;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.MathUtil;

public class LoanCalMethodOneResultActivity extends Activity {
    /**
     * The combined section, shown only when the loan type is neither BUSINESS nor FOUND.
     */
    private LinearLayout userLoanResultLayout;
    private TextView tvUserLoanMoneyAll;
    private TextView tvTotalRepayAll;
    private TextView tvTotalRateAll;

    /**
     * The business section holds per-loan figures, including the repayment count and the monthly
     * amount; the found section below mirrors it.
     */
    private LinearLayout userLoanBusinessResultLayout;
    private TextView tvUserLoanMoneyBusiness;
    private TextView tvTotalRepayBusiness;
    private TextView tvTotalRateBusiness;
    private TextView tvLoanTimesBusiness;
    private TextView tvMonthRepayBusiness;

    private LinearLayout userLoanFoundResultLayout;
    private TextView tvUserLoanMoneyFound;
    private TextView tvTotalRepayFound;
    private TextView tvTotalRateFound;
    private TextView tvLoanTimesFound;
    private TextView tvMonthRepayFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_cal_method_one_result);
        initView();
        initData();
    }

    protected void initView() {
        Topbar mTopbar = (Topbar) findViewById(R.id.topbar);
        mTopbar.setTitle(R.string.cal_result);

        userLoanResultLayout = (LinearLayout) findViewById(R.id.userLoanResultLayout);
        tvUserLoanMoneyAll = (TextView) findViewById(R.id.tvUserLoanMoneyAll);
        tvTotalRepayAll = (TextView) findViewById(R.id.tvTotalRepayAll);
        tvTotalRateAll = (TextView) findViewById(R.id.tvTotalRateAll);

        userLoanBusinessResultLayout = (LinearLayout) findViewById(R.id.userLoanBusinessResultLayout);
        tvUserLoanMoneyBusiness = (TextView) findViewById(R.id.tvUserLoanMoneyBusiness);
        tvTotalRepayBusiness = (TextView) findViewById(R.id.tvTotalRepayBusiness);
        tvTotalRateBusiness = (TextView) findViewById(R.id.tvTotalRateBusiness);
        tvLoanTimesBusiness = (TextView) findViewById(R.id.tvLoanTimesBusiness);
        tvMonthRepayBusiness = (TextView) findViewById(R.id.tvMonthRepayBusiness);

        userLoanFoundResultLayout = (LinearLayout) findViewById(R.id.userLoanFoundResultLayout);
        tvUserLoanMoneyFound = (TextView) findViewById(R.id.tvUserLoanMoneyFound);
        tvTotalRepayFound = (TextView) findViewById(R.id.tvTotalRepayFound);
        tvTotalRateFound = (TextView) findViewById(R.id.tvTotalRateFound);
        tvLoanTimesFound = (TextView) findViewById(R.id.tvLoanTimesFound);
        tvMonthRepayFound = (TextView) findViewById(R.id.tvMonthRepayFound);
    }

    protected void initData() {
        // The extra must be present under this exact key and hold a LoanCalResultMethodOne. If it
        // is absent, the cast yields null and the getLoanType call below throws.
        LoanCalResultMethodOne loanCalResultMethodOne = (LoanCalResultMethodOne) getIntent()
                .getSerializableExtra("LoanCalResultMethodOne");
        // Each branch sets all three section visibilities explicitly, so the screen shows one
        // fixed arrangement per loan type whatever visibility the layout starts with.
        if (loanCalResultMethodOne.getLoanType() == LoanCalActivity.LoanType.BUSINESS) {
            userLoanResultLayout.setVisibility(View.GONE);
            userLoanBusinessResultLayout.setVisibility(View.VISIBLE);
            userLoanFoundResultLayout.setVisibility(View.GONE);

            // Money values go through d2StrWith2Dec before being put into the cal_result_money
            // format string.
            tvUserLoanMoneyBusiness.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResultMethodOne.getUserLoanMoneyBusiness())));
            tvTotalRepayBusiness.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResultMethodOne.getTotalRepayBusiness())));
            tvTotalRateBusiness.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResultMethodOne.getTotalRateBusiness())));
            // The repayment count goes into cal_result_times as it is, without the two-decimal
            // formatting used for money.
            tvLoanTimesBusiness.setText(getResources().getString(R.string.cal_result_times,
                    loanCalResultMethodOne.getLoantimesBusiness()));
            tvMonthRepayBusiness.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResultMethodOne.getMonthRepayBusiness())));
        } else if (loanCalResultMethodOne.getLoanType() == LoanCalActivity.LoanType.FOUND) {
            userLoanResultLayout.setVisibility(View.GONE);
            userLoanBusinessResultLayout.setVisibility(View.GONE);
            userLoanFoundResultLayout.setVisibility(View.VISIBLE);

            // The FOUND branch fills the same five kinds of values as the business branch, from
            // the found getters, into the found section's views.
            tvUserLoanMoneyFound.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResultMethodOne.getUserLoanMoneyFound())));
            tvTotalRepayFound.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResultMethodOne.getTotalRepayFound())));
            tvTotalRateFound.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResultMethodOne.getTotalRateFound())));
            tvLoanTimesFound.setText(getResources().getString(R.string.cal_result_times,
                    loanCalResultMethodOne.getLoantimesFound()));
            tvMonthRepayFound.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResultMethodOne.getMonthRepayFound())));
        } else {
            // Any type other than BUSINESS or FOUND, including a mixed loan, shows all three
            // sections. The business and found sections are filled the same way as in the
            // single-type branches.
            userLoanResultLayout.setVisibility(View.VISIBLE);
            userLoanBusinessResultLayout.setVisibility(View.VISIBLE);
            userLoanFoundResultLayout.setVisibility(View.VISIBLE);

            // Each combined figure adds the business and found values, passes the sum through
            // MathUtil.convertDouble with 2, and then formats it. For example, 300000 business
            // plus 200000 found gives a combined 500000 before formatting.
            tvUserLoanMoneyAll.setText(getResources().getString(
					R.string.cal_result_money,
					MathUtil.d2StrWith2Dec(MathUtil.convertDouble(
							loanCalResultMethodOne.getUserLoanMoneyBusiness()
									+ loanCalResultMethodOne
											.getUserLoanMoneyFound(), 2))));
			// The combined total repaid follows the same sum, convertDouble and format steps as
			// the amount above.
			tvTotalRepayAll
					.setText(getResources()
							.getString(
									R.string.cal_result_money,
									MathUtil.d2StrWith2Dec(MathUtil
											.convertDouble(
													loanCalResultMethodOne
															.getTotalRepayBusiness()
															+ loanCalResultMethodOne
																	.getTotalRepayFound(),
													2))));
			tvTotalRateAll
					.setText(getResources()
							.getString(
									R.string.cal_result_money,
									MathUtil.d2StrWith2Dec(MathUtil
											.convertDouble(
													loanCalResultMethodOne
															.getTotalRateBusiness()
															+ loanCalResultMethodOne
																	.getTotalRateFound(),
													2))));

			// Unlike the combined rows, the per-type rows format each value directly without
			// convertDouble, as the BUSINESS and FOUND branches do.
			tvUserLoanMoneyBusiness.setText(getResources().getString(
					R.string.cal_result_money,
					MathUtil.d2StrWith2Dec(loanCalResultMethodOne
							.getUserLoanMoneyBusiness())));
			tvTotalRepayBusiness
					.setText(getResources().getString(
							R.string.cal_result_money,
							MathUtil.d2StrWith2Dec(loanCalResultMethodOne
									.getTotalRepayBusiness())));
			tvTotalRateBusiness
					.setText(getResources().getString(
							R.string.cal_result_money,
							MathUtil.d2StrWith2Dec(loanCalResultMethodOne
									.getTotalRateBusiness())));
			tvLoanTimesBusiness.setText(getResources().getString(
					R.string.cal_result_times,
					loanCalResultMethodOne.getLoantimesBusiness()));
			tvMonthRepayBusiness
					.setText(getResources().getString(
							R.string.cal_result_money,
							MathUtil.d2StrWith2Dec(loanCalResultMethodOne
									.getMonthRepayBusiness())));

			tvUserLoanMoneyFound.setText(getResources().getString(
					R.string.cal_result_money,
					MathUtil.d2StrWith2Dec(loanCalResultMethodOne
							.getUserLoanMoneyFound())));
			tvTotalRepayFound.setText(getResources().getString(
					R.string.cal_result_money,
					MathUtil.d2StrWith2Dec(loanCalResultMethodOne
							.getTotalRepayFound())));
			tvTotalRateFound.setText(getResources().getString(
					R.string.cal_result_money,
					MathUtil.d2StrWith2Dec(loanCalResultMethodOne
							.getTotalRateFound())));
			// There is no combined repayment count or monthly amount; those appear only per loan
			// type.
			tvLoanTimesFound.setText(getResources().getString(
					R.string.cal_result_times,
					loanCalResultMethodOne.getLoantimesFound()));
			tvMonthRepayFound.setText(getResources().getString(
					R.string.cal_result_money,
					MathUtil.d2StrWith2Dec(loanCalResultMethodOne
							.getMonthRepayFound())));
		}
    }
}
