/*
 * Renders one row per month of a repayment schedule, taking AdapterDataList items through getItem
 * and the LoanCalResultMethodTwo given to the constructor. Rows are recycled with a ViewHolder
 * stored as the view tag. The result's loan type decides which monthly total a row shows.
 * Principal, interest and remaining principal are read the same way for every type.
 */
package com.jalrarix.newhouse.ui.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.util.MathUtil;

public class LoanCalMonthRepayAdapter extends BaseListAdapter<AdapterDataList> {
    private Context context;
    private LoanCalResultMethodTwo result;


    /**
     * The result is consulted only for its loan type, on each getView call.
     */
    public LoanCalMonthRepayAdapter(Context context, LoanCalResultMethodTwo loanCalResult) {
        super(context);
        this.context = context;
        this.result = loanCalResult;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with a null parent and its five TextViews are cached in a
        // ViewHolder tag. A recycled row reuses that holder, so every field below is overwritten
        // on each bind.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_loan_cal_method_two_result_new, null);
            holder = new ViewHolder();

            holder.tvMonth = (TextView) view.findViewById(R.id.tvMonth);
            holder.tvMonthRepayPupil = (TextView) view.findViewById(R.id.tvMonthRepayPupil);
            holder.tvMonthRepayAccrual = (TextView) view.findViewById(R.id.tvMonthRepayAccrual);
            holder.tvMonthRepayAll = (TextView) view.findViewById(R.id.tvMonthRepayAll);
            holder.tvMonthRepayRest = (TextView) view.findViewById(R.id.tvMonthRepayRest);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        AdapterDataList businessRepay = getItem(position);
        // The month label formats getLoantime into the cal_result_times string.
        holder.tvMonth.setText(context.getResources().getString(R.string.cal_result_times, String.valueOf(businessRepay.getLoantime())));

        // Business rows show getMonthRepayBusiness as the monthly total, and the FOUND branch
        // shows getMonthRepayFound. Any other type is treated as combined.
        if (result.getLoanType() == LoanCalActivity.LoanType.BUSINESS) {
            holder.tvMonthRepayAll.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(businessRepay.getMonthRepayBusiness())));
            holder.tvMonthRepayPupil.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(businessRepay.getMonthRepayBenJin())));
            holder.tvMonthRepayAccrual.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(businessRepay.getMonthRepaysAccrual())));
            // Remaining principal is shown as an absolute value, so a stored -0.01 displays as
            // 0.01.
            holder.tvMonthRepayRest.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(Math.abs(businessRepay.getMonthRepayRest()))));

        } else if (result.getLoanType() == LoanCalActivity.LoanType.FOUND) {
            holder.tvMonthRepayAll.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(businessRepay.getMonthRepayFound())));
            holder.tvMonthRepayPupil.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(businessRepay.getMonthRepayBenJin())));
            holder.tvMonthRepayAccrual.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(businessRepay.getMonthRepaysAccrual())));
            holder.tvMonthRepayRest.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(Math.abs(businessRepay.getMonthRepayRest()))));
        } else {
            // Combined rows add the two portions, so 3000.00 business plus 1500.00 provident fund
            // shows 4500.00.
            holder.tvMonthRepayAll.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(businessRepay.getMonthRepayBusiness() + businessRepay.getMonthRepayFound())));
            holder.tvMonthRepayPupil.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(businessRepay.getMonthRepayBenJin())));
            holder.tvMonthRepayAccrual.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(businessRepay.getMonthRepaysAccrual())));
            holder.tvMonthRepayRest.setText(context.getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(Math.abs(businessRepay.getMonthRepayRest()))));
        }
        return view;
    }

    /**
     * Holds the row's TextViews so findViewById runs once per inflated row rather than on every
     * bind.
     */
    private class ViewHolder {
        private TextView tvMonth;//月
        private TextView tvMonthRepayAll;//还款总额

        private TextView tvMonthRepayPupil;//还款本金

        private TextView tvMonthRepayAccrual;//还款利息

        private TextView tvMonthRepayRest;//剩余本金

    }
}
