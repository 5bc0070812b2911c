/*
 * Shows the result of a calculation carried in a LoanCalResultMethodTwo object. It has one summary
 * block of borrowed, total repaid and total rate amounts, plus a list of month-by-month repayments
 * from LoanCalMonthRepayAdapter. onCreate runs initView to find the views and then initData, which
 * depends on those fields. initData fills the summary for the loan type, picks which month-repay
 * column labels to show, and hands the result's list to the adapter.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.LoanCalResultMethodTwo;
import com.jalrarix.rent.ui.adapter.LoanCalMonthRepayAdapter;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.MathUtil;

import java.util.List;

public class LoanCalMethodTwoResultActivity extends Activity {
	private TextView tvUserLoanMoneyAll;
	private TextView tvTotalRepayAll;
	private TextView tvTotalRateAll;

	/**
	 * The ListView of monthly repayments; its adapter is created and filled in initData.
	 */
	private ListView mothRepays;

	/**
	 * Column labels whose visibility follows the loan type: one label for BUSINESS or FOUND, all
	 * three for any other type.
	 */
	private TextView labelMonthRepayBusiness;
	private TextView labelMonthRepayFound;
	private TextView labelMonthRepayAll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_cal_method_two_result);

		initView();
		initData();
	}

	protected void initView() {
		Topbar mTopbar = (Topbar) findViewById(R.id.topbar);
		mTopbar.setTitle(R.string.cal_result);

		tvUserLoanMoneyAll = (TextView) findViewById(R.id.tvUserLoanMoneyAll);
		tvTotalRepayAll = (TextView) findViewById(R.id.tvTotalRepayAll);
		tvTotalRateAll = (TextView) findViewById(R.id.tvTotalRateAll);

		mothRepays = (ListView) findViewById(R.id.mothRepays);

		labelMonthRepayBusiness = (TextView) findViewById(R.id.labelMonthRepayBusiness);
		labelMonthRepayFound = (TextView) findViewById(R.id.labelMonthRepayFound);
		labelMonthRepayAll = (TextView) findViewById(R.id.labelMonthRepayAll);
	}

	protected void initData() {
		// The extra must exist under this key and hold a LoanCalResultMethodTwo; otherwise the
		// cast yields null and getLoanType throws.
		LoanCalResultMethodTwo loanCalResultMethodTwo = (LoanCalResultMethodTwo) getIntent()
				.getSerializableExtra("LoanCalResultMethodTwo");
		// There is a single summary block, so each branch writes only the chosen type's values
		// into the same three views.
		if (loanCalResultMethodTwo.getLoanType() == LoanCalActivity.LoanType.BUSINESS) {
			tvUserLoanMoneyAll.setText(getResources().getString(
					R.string.cal_result_money, MathUtil.d2StrWith2Dec(loanCalResultMethodTwo
							.getUserLoanMoneyBusiness())));
			tvTotalRepayAll.setText(getResources().getString(
					R.string.cal_result_money, MathUtil.d2StrWith2Dec(loanCalResultMethodTwo
							.getTotalRepayBusiness())));
			tvTotalRateAll.setText(getResources().getString(
					R.string.cal_result_money,
					MathUtil.d2StrWith2Dec(loanCalResultMethodTwo.getTotalRateBusiness())));

			labelMonthRepayBusiness.setVisibility(View.VISIBLE);
			labelMonthRepayFound.setVisibility(View.GONE);
			labelMonthRepayAll.setVisibility(View.GONE);
		} else if (loanCalResultMethodTwo.getLoanType() == LoanCalActivity.LoanType.FOUND) {
			tvUserLoanMoneyAll.setText(getResources().getString(
					R.string.cal_result_money, MathUtil.d2StrWith2Dec(loanCalResultMethodTwo
							.getUserLoanMoneyFound())));
			tvTotalRepayAll.setText(getResources().getString(
					R.string.cal_result_money, MathUtil.d2StrWith2Dec(loanCalResultMethodTwo
							.getTotalRepayFound())));
			tvTotalRateAll.setText(getResources().getString(
					R.string.cal_result_money,
					MathUtil.d2StrWith2Dec(loanCalResultMethodTwo.getTotalRateFound())));

			labelMonthRepayBusiness.setVisibility(View.GONE);
			labelMonthRepayFound.setVisibility(View.VISIBLE);
			labelMonthRepayAll.setVisibility(View.GONE);
		} else {
			// For any other type, the summary shows business plus found, with each sum passed
			// through MathUtil.convertDouble with 2 before formatting; for example, 300000 plus
			// 200000 gives 500000.
			tvUserLoanMoneyAll
					.setText(getResources()
							.getString(
									R.string.cal_result_money,
									MathUtil.d2StrWith2Dec(MathUtil
											.convertDouble(
													loanCalResultMethodTwo
															.getUserLoanMoneyBusiness()
															+ loanCalResultMethodTwo
																	.getUserLoanMoneyFound(),
													2))));
			tvTotalRepayAll
					.setText(getResources()
							.getString(
									R.string.cal_result_money,
									MathUtil.d2StrWith2Dec(MathUtil
											.convertDouble(
													loanCalResultMethodTwo
															.getTotalRepayBusiness()
															+ loanCalResultMethodTwo
																	.getTotalRepayFound(),
													2))));
			tvTotalRateAll
					.setText(getResources()
							.getString(
									R.string.cal_result_money,
									MathUtil.d2StrWith2Dec(MathUtil
											.convertDouble(
													loanCalResultMethodTwo
															.getTotalRateBusiness()
															+ loanCalResultMethodTwo
																	.getTotalRateFound(),
													2))));

			labelMonthRepayBusiness.setVisibility(View.VISIBLE);
			labelMonthRepayFound.setVisibility(View.VISIBLE);
			labelMonthRepayAll.setVisibility(View.VISIBLE);
		}

		// The adapter receives the whole result object, in addition to the list set below.
		LoanCalMonthRepayAdapter adapter = new LoanCalMonthRepayAdapter(this,
				loanCalResultMethodTwo);
		mothRepays.setAdapter(adapter);

		// getAdapterDataList must not return null, because size() is called on it right away for
		// the debug log.
		List ls = loanCalResultMethodTwo.getAdapterDataList();
		CorePreferences.DEBUG("ls.size:" + ls.size());
		// The list is set after the adapter is attached to the ListView, so notifyDataSetChanged
		// is what makes the ListView draw the rows.
		adapter.setList(ls);
		adapter.notifyDataSetChanged();
	}
}
