/*
 * getView reuses or inflates the row layout and picks the monthly amount by the loan type of the
 * result passed in. It then formats that amount to two decimals with MathUtil, beside the row's
 * loan time.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.AdapterDataList;
import com.jalrarix.rent.net.model.LoanCalResultMethodTwo;
import com.jalrarix.rent.ui.activity.LoanCalActivity;
import com.jalrarix.rent.util.MathUtil;

/**
 * One row per month of the repayment plan: the month and what is paid in it, business, fund or
 * both as the result's loan type says.
 */
public class LoanCalMonthRepayAdapter extends ListAdapter<AdapterDataList> {
    /**
     * The loan type is read from it on every row, so all rows show the same kind of amount.
     */
    private final LoanCalResultMethodTwo result;

    public LoanCalMonthRepayAdapter(Context context, LoanCalResultMethodTwo result) {
        super(context);
        this.result = result;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_loan_cal_method_two_result_new, parent, false);
        }
        AdapterDataList row = getItem(position);
        // BUSINESS picks the business amount and FOUND the fund amount. Any other type, including
        // null, falls to getMonthRepayAll.
        double repay = result.getLoanType() == LoanCalActivity.LoanType.BUSINESS ? row.getMonthRepayBusiness()
                : result.getLoanType() == LoanCalActivity.LoanType.FOUND ? row.getMonthRepayFound() : row.getMonthRepayAll();
        ((TextView) view.findViewById(R.id.tvMonth)).setText(context.getString(R.string.cal_result_times, String.valueOf(row.getLoantime())));
        ((TextView) view.findViewById(R.id.tvMonthRepayAll)).setText(context.getString(R.string.cal_result_money, MathUtil.d2StrWith2Dec(repay)));
        return view;
    }
}
