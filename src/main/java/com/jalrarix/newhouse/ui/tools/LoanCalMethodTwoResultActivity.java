/*
 * Shows the summary of a finished loan calculation received as a LoanCalResultMethodTwo extra.
 * preparedCreate sets the layout, initView binds every view into fields, and initData fills them,
 * so initData depends on initView having run first. The pay type decides whether the
 * first/last-month rows or the average-month rows stay visible. The loan type decides whether
 * business, provident-fund or combined figures are shown. Tapping the detail area opens
 * LoanCalResultDetalListActivity with the same result serialized as JSON.
 */
package com.jalrarix.newhouse.ui.tools;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.core.view.HeadNavigateView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.util.HJsonUtils;
import com.jalrarix.rent.util.MathUtil;

import java.util.List;

/**
 * 方法二计算结果
 */
public class LoanCalMethodTwoResultActivity extends BaseCommonActivity {
    private TextView tvUserLoanMoneyAll;//贷款总额

    private TextView tvTotalRepayAll;//还款总额

    private TextView tvTotalRateAll;//利息总额

    private TextView tvTotalNums;//贷款期限

    private ListView mothRepays;

    private TextView tvTotalRepayAllBusiness;//商业贷款-还款总额

    private TextView tvTotalNumsBusiness;//商业贷款-贷款年限

    private TextView tvTotalRateAllBusiness;//商业贷款-利息总额

    private TextView tvTotalRepayAllFound;//公积金-还款总额

    private TextView tvTotalNumsFound;//公积金-贷款年限

    private TextView tvTotalRateAllFound;//公积金-利息总额

    private TextView tvRepayFirst;//首月还款

    private TextView tvRepayEnd;//末月还款

    private TextView tvRepayEva;//月均供款

    private TextView tvTagTotalNums;//贷款期限;

    private TextView tvRepayEvaFound;//月均供款

    private TextView tvRepayFirstFound;//公积金首月还款

    private TextView tvRepayEndFound;//公积金末月还款

    private View layout_comb_business;//组合贷款的商业贷款部分详细信息

    private View layout_comb_found;//组合贷款的公积金贷款部分详细信息

    /**
     * Divider views beside the first and last monthly rows. initData hides all four, together with
     * those rows, for the BENXI pay type.
     */
    private View firstBussinessline;

    private  View endBussinessline;

    private  View endFoundline;

    private  View  firstFoundline;


    private View layoutRepayFirstBussiness;//商业贷款月还款开始部分

    private View layoutRepayEndBussiness;//商业贷款月还款结束部分

    private View layoutRepayFirstFound;//公积金月还款开始部分

    private View layoutRepayEndFound;//公积金月还款结束部分

    private View inc_loan_rate_detail;//还款详情表格

    private View layoutRepayEvaBussiness;//商业贷款月均还款

    private View layoutRepayEvaFound;//公积金月均还款

    /**
     * The layout must be set here because initView looks up every view by id in it.
     */
    @Override
    protected void preparedCreate(Bundle savedInstanceState) {
        setContentView(R.layout.loan_cal_method_two_result_layout);
    }

    /**
     * The ids must exist in the layout set by preparedCreate, since initData dereferences each
     * field without a null check.
     */
    @Override
    protected void initView() {
        HeadNavigateView headNavigateView = (HeadNavigateView) findViewById(R.id.head_view);
        headNavigateView.getBtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvUserLoanMoneyAll = (TextView) findViewById(R.id.tvUserLoanMoneyAll);
        tvTotalRepayAll = (TextView) findViewById(R.id.tvTotalRepayAll);
        tvTotalRateAll = (TextView) findViewById(R.id.tvTotalRateAll);
        tvTotalNums = (TextView) findViewById(R.id.tvTotalNums);
        tvTagTotalNums = (TextView) findViewById(R.id.tvTagTotalNums);

        tvRepayFirst = (TextView) findViewById(R.id.tvRepayFirst);
        tvRepayEnd = (TextView) findViewById(R.id.tvRepayEnd);

        tvRepayEva = (TextView) findViewById(R.id.tvRepayEva);
        tvRepayEvaFound = (TextView) findViewById(R.id.tvRepayEvaFound);

        tvTotalRepayAllBusiness = (TextView) findViewById(R.id.tvTotalRepayAllBusiness);
        tvTotalNumsBusiness = (TextView) findViewById(R.id.tvTotalNumsBusiness);
        tvTotalRateAllBusiness = (TextView) findViewById(R.id.tvTotalRateAllBusiness);

        tvTotalRepayAllFound = (TextView) findViewById(R.id.tvTotalRepayAllFound);
        tvTotalNumsFound = (TextView) findViewById(R.id.tvTotalNumsFound);
        tvTotalRateAllFound = (TextView) findViewById(R.id.tvTotalRateAllFound);

        tvRepayFirstFound = (TextView) findViewById(R.id.tvRepayFirstFound);
        tvRepayEndFound = (TextView) findViewById(R.id.tvRepayEndFound);

        // The whole detail-table area acts as one clickable region. initData attaches the handler
        // that opens the monthly schedule.
        inc_loan_rate_detail = (View) findViewById(R.id.inc_loan_rate_detail);

        layout_comb_business = (View) findViewById(R.id.layout_comb_business);
        layout_comb_found = (View) findViewById(R.id.layout_comb_found);

        layoutRepayEndBussiness = (View) findViewById(R.id.layoutRepayEndBussiness);
        layoutRepayFirstBussiness = (View) findViewById(R.id.layoutRepayFirstBussiness);

        layoutRepayEvaBussiness = (View) findViewById(R.id.layoutRepayEvaBussiness);
        layoutRepayEvaFound = (View) findViewById(R.id.layoutRepayEvaFound);

        layoutRepayFirstFound = (View) findViewById(R.id.layoutRepayFirstFound);
        layoutRepayEndFound = (View) findViewById(R.id.layoutRepayEndFound);
        endBussinessline = (View)findViewById(R.id.endBussinessline);
        firstBussinessline = (View)findViewById(R.id.firstBussinessline);
        firstFoundline = (View)findViewById(R.id.firstFoundline);
        endFoundline = (View)findViewById(R.id.endFoundline);
    }

    @Override
    protected void initData() {
        // The caller must put a LoanCalResultMethodTwo under the key LoanCalResultMethodTwo, and
        // no null check follows. The result is declared final so the click listener at the end can
        // capture it.
        Intent intent = getIntent();
        final LoanCalResultMethodTwo loanCalResult = (LoanCalResultMethodTwo) intent.getSerializableExtra("LoanCalResultMethodTwo");


        // BENXI hides the first-month and last-month rows and their dividers for both portions,
        // leaving the average-payment rows. Any other pay type hides the two average rows instead.
        if (loanCalResult.getPayType() == LoanCalResultMethodTwo.PayType.BENXI) {
            layoutRepayEndBussiness.setVisibility(View.GONE);
            endBussinessline.setVisibility(View.GONE);
            firstBussinessline.setVisibility(View.GONE);
            endFoundline.setVisibility(View.GONE);
            firstFoundline.setVisibility(View.GONE);
            layoutRepayFirstBussiness.setVisibility(View.GONE);
            layoutRepayFirstFound.setVisibility(View.GONE);
            layoutRepayEndFound.setVisibility(View.GONE);
        } else {
            layoutRepayEvaBussiness.setVisibility(View.GONE);
            layoutRepayEvaFound.setVisibility(View.GONE);
        }

        // Business-only loan: the headline amounts and term come from the business fields, and the
        // combined breakdown is hidden.
        if (loanCalResult.getLoanType() == LoanCalActivity.LoanType.BUSINESS) {
            tvUserLoanMoneyAll.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getUserLoanMoneyBusiness())));

            // Each text is built with getString placeholders and wrapped in a
            // SpannableStringBuilder before setText. No spans are added, so the displayed text
            // equals the formatted string.
            String totalRepayBusiness = getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getTotalRepayBusiness()));

            SpannableStringBuilder totalRepayBusinessBuild = new
                    SpannableStringBuilder(totalRepayBusiness);
            tvTotalRepayAll.setText(totalRepayBusinessBuild);

            String totalRateBusiness = getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getTotalRateBusiness()));
            SpannableStringBuilder totalRateBusinessBuile = new SpannableStringBuilder(totalRateBusiness);
            tvTotalRateAll.setText(totalRateBusinessBuile);

            // The schedule list must be nonempty, because the first and last months are read at
            // index 0 and size - 1. With 360 entries, those are index 0 and 359.
            List<AdapterDataList> businesses = loanCalResult.getAdapterDataList();
            // The term is shown as a month count followed by 月, so 240 gives 240月.
            String mTotalRepayAll = loanCalResult.getLoantimesBusiness() + "月";
            SpannableStringBuilder totalRepayAllBuilder = new SpannableStringBuilder(mTotalRepayAll);
            tvTotalNums.setText(totalRepayAllBuilder);

            tvRepayFirst.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(businesses.get(0).getMonthRepayBusiness())));
            tvRepayEnd.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(businesses.get(businesses.size() - 1).getMonthRepayBusiness())));
            // The average row reads the first element of getMonthRepayBusinesses, a separate list
            // from the schedule used for the first and last rows.
            tvRepayEva.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getMonthRepayBusinesses().get(0))));

            layout_comb_business.setVisibility(View.GONE);
            layout_comb_found.setVisibility(View.GONE);


        } else if (loanCalResult.getLoanType() == LoanCalActivity.LoanType.FOUND) {
            // Provident-fund-only loan: the same rows as the business case, but every figure comes
            // from the Found getters.
            tvUserLoanMoneyAll.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getUserLoanMoneyFound())));

            String totalRepayFound = getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getTotalRepayFound()));

            SpannableStringBuilder totalRepayFoundBuild = new
                    SpannableStringBuilder(totalRepayFound);
            tvTotalRepayAll.setText(totalRepayFoundBuild);

            List<AdapterDataList> foundes = loanCalResult.getAdapterDataList();
            String totalRateFound = getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getTotalRateFound()));
            SpannableStringBuilder totalRateFoundBuile = new SpannableStringBuilder(totalRateFound);
            tvTotalRateAll.setText(totalRateFoundBuile);

            String mTotalRepayAll = loanCalResult.getLoantimesFound() + "月";
            tvTotalNums.setText(mTotalRepayAll);

            tvRepayFirst.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(foundes.get(0).getMonthRepayFound())));
            tvRepayEnd.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(foundes.get(foundes.size() - 1).getMonthRepayFound())));
            // Both average rows show the first month's provident-fund payment from the schedule.
            tvRepayEva.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(foundes.get(0).getMonthRepayFound())));
            tvRepayEvaFound.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(foundes.get(0).getMonthRepayFound())));
            layout_comb_business.setVisibility(View.GONE);
            layout_comb_found.setVisibility(View.GONE);

        } else {
            // Any loan type other than BUSINESS or FOUND is treated as combined. The headline
            // loan, repayment and interest totals are the business and provident-fund values added
            // together and passed through MathUtil.convertDouble with 2 before formatting.
            tvUserLoanMoneyAll.setText(getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(MathUtil.convertDouble(loanCalResult.getUserLoanMoneyBusiness() + loanCalResult.getUserLoanMoneyFound(), 2))));

            String totalRepayAll = getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(MathUtil.convertDouble(loanCalResult.getTotalRepayBusiness() + loanCalResult.getTotalRepayFound(), 2)));

            SpannableStringBuilder totalRepayAllBuild = new
                    SpannableStringBuilder(totalRepayAll);

            tvTotalRepayAll.setText(totalRepayAllBuild);

            String totalRateAll = getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(MathUtil.convertDouble(loanCalResult.getTotalRateBusiness() + loanCalResult.getTotalRateFound(), 2)));

            SpannableStringBuilder totalRateAllBuile = new SpannableStringBuilder(totalRateAll);

            tvTotalRateAll.setText(totalRateAllBuile);

            // The per-portion breakdown divides by 10000 and uses the cal_result_all_money string,
            // a different unit from the headline rows above. For example, 1500000 of business
            // repayment is formatted from 150.0.
            tvTotalRepayAllBusiness.setText(getResources().getString(R.string.cal_result_all_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getTotalRepayBusiness() / 10000)));
            tvTotalNumsBusiness.setText(loanCalResult.getLoantimesBusiness() + "月");
            tvTotalRateAllBusiness.setText(getResources().getString(R.string.cal_result_all_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getTotalRateBusiness() / 10000)));

            tvTotalNumsFound.setText(loanCalResult.getLoantimesFound() + "月");
            tvTotalRateAllFound.setText(getResources().getString(R.string.cal_result_all_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getTotalRateFound() / 10000)));
            tvTotalRepayAllFound.setText(getResources().getString(R.string.cal_result_all_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getTotalRepayFound() / 10000)));

            // Each AdapterDataList item exposes both getMonthRepayBusiness and getMonthRepayFound,
            // and the combined branch reads both portions from the schedule.
            List<AdapterDataList> adapterDataLists = loanCalResult.getAdapterDataList();


            tvRepayFirst.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(adapterDataLists.get(0).getMonthRepayBusiness())));
            // The last month of each portion is looked up by that portion's own term, not by list
            // size. A 240-month business part reads index 239 and a 360-month provident-fund part
            // reads index 359, so the schedule must hold at least as many entries as the longer
            // term.
            tvRepayEnd.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(adapterDataLists.get(loanCalResult.getLoantimesBusiness() - 1).getMonthRepayBusiness())));
            tvRepayEva.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getMonthRepayBusinesses().get(0))));

            List<AdapterDataList> foundeDataLists = loanCalResult.getAdapterDataList();
            // In the combined case the term row is relabelled to show the total loan amount, since
            // the separate month counts already appear in the two breakdown sections.
            tvTagTotalNums.setText("贷款总额");
            String mTotalRepayAll = getResources().getString(R.string.cal_result_money,
                    MathUtil.d2StrWith2Dec(loanCalResult.getUserLoanMoneyBusiness() + loanCalResult.getUserLoanMoneyFound()));
            SpannableStringBuilder totalRepayAllBuilder = new SpannableStringBuilder(mTotalRepayAll);
            tvTotalNums.setText(totalRepayAllBuilder);

            tvRepayFirstFound.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(foundeDataLists.get(0).getMonthRepayFound())));
            tvRepayEndFound.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(foundeDataLists.get(loanCalResult.getLoantimesFound() - 1).getMonthRepayFound())));
            tvRepayEvaFound.setText(getResources().getString(R.string.cal_result_every_moth_money,
                    MathUtil.d2StrWith2Dec(adapterDataLists.get(0).getMonthRepayFound())));
            // The business and provident-fund breakdown sections are shown only in this combined
            // branch; the other two branches hide them.
            layout_comb_business.setVisibility(View.VISIBLE);
            layout_comb_found.setVisibility(View.VISIBLE);


        }
        // The detail screen receives the result as a JSON string under the key LoanCalResult,
        // rather than as the Serializable extra this screen itself reads.
        inc_loan_rate_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoanCalMethodTwoResultActivity.this, LoanCalResultDetalListActivity.class);
                intent.putExtra("LoanCalResult", HJsonUtils.instance().objToJson(loanCalResult));
                startActivity(intent);
            }
        });
    }
}
