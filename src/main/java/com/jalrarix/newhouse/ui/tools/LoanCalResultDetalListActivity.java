/*
 * Shows a month-by-month repayment table for a loan result that arrives as a JSON string in the
 * intent extra named by INTENT_NAME_TO_LIST. initData parses it into a LoanCalResultMethodTwo,
 * builds rows with getAdapterDataList and hands them to a LoanCalMonthRepayAdapter. For a mixed
 * loan the radio group is shown. Each switch rewrites the loan type on that same parsed object and
 * rebuilds the list, so the rows follow the current selection.
 */
package com.jalrarix.newhouse.ui.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.view.HeadNavigateView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.util.HJsonUtils;
import com.jalrarix.rent.util.HLogUtils;

import java.util.List;

/**
 * 贷款计算结果详细页
 */
public class LoanCalResultDetalListActivity extends BaseCommonActivity {
    public static final String INTENT_NAME_TO_LIST = "LoanCalResult";
	private static final String TAG = "LoanCalResultDetalListActivity";
	private LoanCalResultMethodTwo loanCalResult;
	private RadioGroup bt_loan_type_group;
    private ListView mothRepays;

    @Override
    protected void preparedCreate(Bundle savedInstanceState) {
        setContentView(R.layout.loan_cal_detail_list_result_layout);
    }

    @Override
    protected void initView() {
        ((HeadNavigateView) findViewById(R.id.head_view)).getBtn_left().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_loan_type_group = (RadioGroup) findViewById(R.id.bt_loan_type_group);
        mothRepays = (ListView) findViewById(R.id.mothRepays);

        bt_loan_type_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the two named buttons falls to the mixed table, which
                // adds both loans month by month.
                if (checkedId == R.id.bt_business) {//公积金改为商业贷款
                    loanCalResult.setLoanType(LoanCalActivity.LoanType.BUSINESS);

                } else if (checkedId == R.id.bt_found) {//商业贷款改为公积金

                    loanCalResult.setLoanType(LoanCalActivity.LoanType.FOUND);
                } else {

                    loanCalResult.setLoanType(LoanCalActivity.LoanType.MIX);
                }
                // A fresh adapter is set on every switch, and its rows come from
                // getAdapterDataList, which reads the loan type set just above.
                LoanCalMonthRepayAdapter adapter = new LoanCalMonthRepayAdapter(LoanCalResultDetalListActivity.this, loanCalResult);
                mothRepays.setAdapter(adapter);

                List<AdapterDataList> ls = loanCalResult.getAdapterDataList();
                adapter.clear();
                adapter.addAll(ls);
                adapter.notifyDataSetChanged();
            }
        });
    }

	@Override
	protected void initData() {
		 String jsonStr = getIntent().getStringExtra(INTENT_NAME_TO_LIST);
	        HLogUtils.i(TAG,jsonStr);
	        // loanCalResult stays null until this line, and the radio listener dereferences it, so
	        // it must be set before any switch.
	        loanCalResult = HJsonUtils.instance().jsonToModel(jsonStr, LoanCalResultMethodTwo.class);
	        // The group is made visible only when the loaded result is mixed; otherwise its
	        // visibility stays as the layout sets it.
	        if(loanCalResult.getLoanType()==LoanCalActivity.LoanType.MIX){//选择的是组合贷款，则显示详情列表里的选择框
	        	bt_loan_type_group.setVisibility(View.VISIBLE);

	        }
	        LoanCalMonthRepayAdapter adapter = new LoanCalMonthRepayAdapter(this, loanCalResult);
	        mothRepays.setAdapter(adapter);
	        List<AdapterDataList> ls = loanCalResult.getAdapterDataList();
	        CorePreferences.DEBUG("ls.size:"+ls.size());
	        adapter.addAll(ls);
	        adapter.notifyDataSetChanged();
	}

}
