/*
 * Loan calculator screen that loads rate tables through LoanCalPresenter, lets the user choose a
 * loan type, amounts, terms, a business rate entry and a repayment method, and opens a result
 * screen with the computed figures. Control starts in initParams, which wires the loan-type radio
 * group and requests rates; showLoanRateSuccessRsp then passes the data to initRate, which builds
 * the option lists, sets defaults and fills the labels. Term, rate and repayment-method choices go
 * through LoanCalSelProActivity, which receives the option keys and the current index and returns
 * the chosen index under "result_idx". The selected LoanType, term and rate objects are shared
 * state read by showView, setShowRate and both calculators, so the rates must be loaded before any
 * of them runs.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.net.model.LoanBussinessRate;
import com.jalrarix.net.model.LoanFoundRate;
import com.jalrarix.newhouse.ui.tools.LoanCalSelProActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.LoanCalResultMethodOne;
import com.jalrarix.rent.net.model.LoanCalResultMethodTwo;
import com.jalrarix.rent.net.model.LoanRate;
import com.jalrarix.rent.presenter.LoanCalPresenter;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.iview.ILoanCalView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.MathUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own ILoanCalView, so the presenter's rate callbacks land in showLoanRateSuccessRsp
 * and showLoanRateErrorRsp below.
 */
public class LoanCalActivity extends BaseActivity<ILoanCalView, LoanCalPresenter> implements ILoanCalView {

    @BindView(R.id.topbar)
    Topbar mTopbar;
    @BindView(R.id.bt_business)
    RadioButton mBtBusiness;
    @BindView(R.id.bt_found)
    RadioButton mBtFound;
    @BindView(R.id.bt_mix)
    RadioButton mBtMix;
    @BindView(R.id.bt_loan_type_group)
    RadioGroup mBtLoanTypeGroup;
    @BindView(R.id.lableUserBusinessMoney)
    TextView lableUserBusinessMoney;
    @BindView(R.id.tv_loan_money_business_unit)
    TextView mTvLoanMoneyBusinessUnit;
    @BindView(R.id.userBusinessMoneyLayout)
    RelativeLayout userBusinessMoneyLayout;
    @BindView(R.id.lableUserFoundMoney)
    TextView lableUserFoundMoney;
    @BindView(R.id.tv_loan_money_found_unit)
    TextView mTvLoanMoneyFoundUnit;
    @BindView(R.id.userFoundMoneyLayout)
    RelativeLayout userFoundMoneyLayout;
    @BindView(R.id.lableUserBusinessLoanYear)
    TextView lableUserBusinessLoanYear;
    @BindView(R.id.tvUserBusinessLoanYear)
    TextView tvUserBusinessLoanYear;
    @BindView(R.id.inc_loan_year_business)
    ImageView mIncLoanYearBusiness;
    @BindView(R.id.userBusinessLoanYearLayout)
    RelativeLayout userBusinessLoanYearLayout;
    @BindView(R.id.lableUserFoundLoanYear)
    TextView lableUserFoundLoanYear;
    @BindView(R.id.tvUserFoundLoanYear)
    TextView tvUserFoundLoanYear;
    @BindView(R.id.inc_loan_year_found)
    ImageView mIncLoanYearFound;
    @BindView(R.id.userFoundLoanYearLayout)
    RelativeLayout userFoundLoanYearLayout;
    @BindView(R.id.tv_loan_rate)
    TextView mTvLoanRate;
    @BindView(R.id.tvUserBusinessRate)
    TextView tvUserBusinessRate;
    @BindView(R.id.tvShowUserBusinessRate)
    TextView tvShowUserBusinessRate;
    @BindView(R.id.tvShowUserFoundRate)
    TextView tvShowUserFoundRate;
    @BindView(R.id.tv_paymethod)
    TextView mTvPaymethod;
    @BindView(R.id.tvPayMethod)
    TextView tvPayMethod;
    @BindView(R.id.btCal)
    Button mBtCal;
    @BindView(R.id.etUserBusinessMoney)
    EditText etUserBusinessMoney;
    @BindView(R.id.etUserFoundMoney)
    EditText etUserFoundMoney;


    /**
     * Current loan type; null until initRate sets it to BUSINESS, after which only the radio group
     * listener changes it.
     */
    private LoanType userLoanType;
    /**
     * Selected term for the business part; it is an element of allLoanYear, so indexOf on that
     * list gives the picker's starting index.
     */
    private LoanYears userBusinessLoanYear;
    private LoanYears userFoundLoanYear;


    /**
     * Chosen business rate entry; it also decides userFoundRate, which setShowRate derives from
     * this entry's key rather than from a separate picker.
     */
    private BusinessRate userBusinessRate;
    private FoundRate userFoundRate;


    /**
     * Option lists filled by initRate; the pickers show their keys in list order and return an
     * index into the same list, so the order must not change between opening a picker and reading
     * its result.
     */
    private List<LoanYears> allLoanYear = new ArrayList<>();
    private List<BusinessRate> allBusinessRate = new ArrayList<>();
    private List<FoundRate> allFoundRate = new ArrayList<>();
    /**
     * Repayment method labels; payMethod indexes this array, and index 0 selects calPayMethodOne
     * while any other value selects calPayMethodTwo.
     */
    private String[] payMethodStr = new String[]{"等额本息", "等额本金"};
    private int payMethod = 0;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * selection came back.
     */
    public int ACTION_CODE_YEAR_BUSINESS = 1;
    public int ACTION_CODE_YEAR_FOUND = 2;
    public int ACTION_CODE_RATE = 3;
    public int ACTION_CODE_PAYMETHOD = 4;

    private double userBusinessMoney = 0;
    private double userFoundMoney = 0;

    @Override
    public void initParams() {
        // Wires the loan-type listener first, then starts the rate request whose success response
        // drives initRate.
        initView();
        initData();
    }

    @Override
    public LoanCalPresenter createPresenter() {
        return new LoanCalPresenter();
    }

    @OnClick({R.id.tvPayMethod, R.id.tvUserBusinessLoanYear, R.id.tvUserFoundLoanYear, 2131296862,
            R.id.tvUserBusinessRate, R.id.btCal})
    public void onClick(View v) {
        // Opens the matching picker for a term, the business rate or the repayment method, or
        // validates the input and runs the calculation for btCal.
        switch (v.getId()) {
            case R.id.tvUserBusinessRate: {
                // The picker receives the option keys, the index of the current choice (-1 if it
                // is not in the list) and a title; its chosen index comes back under
                // ACTION_CODE_RATE.
                Intent intent = new Intent(this, LoanCalSelProActivity.class);
                intent.putExtra("pros", getClaBeanKeys(allBusinessRate).toArray(new String[0]));
                intent.putExtra("idx", allBusinessRate.indexOf(userBusinessRate));
                intent.putExtra("title", "按揭利率");
                startActivityForResult(intent, ACTION_CODE_RATE);

            }
            break;
            case R.id.tvUserBusinessLoanYear: {
                Intent intent = new Intent(this, LoanCalSelProActivity.class);
                intent.putExtra("pros", getClaBeanKeys(allLoanYear).toArray(new String[0]));
                intent.putExtra("idx", allLoanYear.indexOf(userBusinessLoanYear));
                intent.putExtra("title", "贷款期限");
                startActivityForResult(intent, ACTION_CODE_YEAR_BUSINESS);
            }
            break;
            case R.id.tvPayMethod: {
                // Repayment methods use the fixed label array, with payMethod passed directly as
                // the current index.
                Intent intent = new Intent(this, LoanCalSelProActivity.class);
                intent.putExtra("pros", payMethodStr);
                intent.putExtra("idx", payMethod);
                intent.putExtra("title", "还款方式");
                startActivityForResult(intent, ACTION_CODE_PAYMETHOD);
            }
            break;
            case R.id.tvUserFoundLoanYear: {
                Intent intent = new Intent(this, LoanCalSelProActivity.class);
                intent.putExtra("pros", getClaBeanKeys(allLoanYear).toArray(new String[0]));
                intent.putExtra("idx", allLoanYear.indexOf(userFoundLoanYear));
                intent.putExtra("title", "贷款期限");
                startActivityForResult(intent, ACTION_CODE_YEAR_FOUND);
            }
            break;
            case R.id.btCal: {
                // Only emptiness is checked here, and only for the fields the current type uses;
                // MIX needs both, and non-numeric text is caught below when it is parsed.
                if (userLoanType == LoanType.BUSINESS) {
                    if (TextUtils.isEmpty(etUserBusinessMoney.getText().toString())) {
                        ActivityUtil.showToast(this, R.string.msg_empty_business_money);
                        return;
                    }
                } else if (userLoanType == LoanType.FOUND) {
                    if (TextUtils.isEmpty(etUserFoundMoney.getText().toString())) {
                        ActivityUtil.showToast(this, R.string.msg_empty_found_money);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(etUserBusinessMoney.getText().toString())) {
                        ActivityUtil.showToast(this, R.string.msg_empty_business_money);
                        return;
                    }
                    if (TextUtils.isEmpty(etUserFoundMoney.getText().toString())) {
                        ActivityUtil.showToast(this, R.string.msg_empty_found_money);
                        return;
                    }
                }
                // Double.parseDouble in the calculators throws NumberFormatException on text such
                // as "12a", which becomes a toast instead of a crash.
                try {
                // The result object travels as an Intent extra, so the result screen must read it
                // under the same key string.
                if (payMethod == 0) {
                    LoanCalResultMethodOne methodOne = calPayMethodOne();
                    Intent intent = new Intent(this, LoanCalMethodOneResultActivity.class);
                    intent.putExtra("LoanCalResultMethodOne", methodOne);
                    startActivity(intent);
                } else {
                    LoanCalResultMethodTwo methodTwo = calPayMethodTwo();
                    Intent intent = new Intent(this, LoanCalMethodTwoResultActivity.class);
                    intent.putExtra("LoanCalResultMethodTwo", methodTwo);
                    startActivity(intent);
                }
                } catch (NumberFormatException e) {
                    ActivityUtil.showToast(this, "请输入正确的贷款金额");
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled picker leaves every selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTION_CODE_YEAR_BUSINESS) {
                // The picker must return a valid "result_idx"; the default of -1 would make
                // allLoanYear.get throw IndexOutOfBoundsException.
                int idx = data.getIntExtra("result_idx", -1);
                userBusinessLoanYear = allLoanYear.get(idx);
                tvUserBusinessLoanYear.setText(userBusinessLoanYear.getKey());
                // The displayed rate depends on both the term and the rate entry, so it is
                // refreshed after each change.
                setShowRate();
            } else if (requestCode == ACTION_CODE_YEAR_FOUND) {
                int idx = data.getIntExtra("result_idx", -1);
                userFoundLoanYear = allLoanYear.get(idx);
                tvUserFoundLoanYear.setText(userFoundLoanYear.getKey());
                setShowRate();
            } else if (requestCode == ACTION_CODE_RATE) {
                int idx = data.getIntExtra("result_idx", -1);
                userBusinessRate = allBusinessRate.get(idx);
                tvUserBusinessRate.setText(userBusinessRate.getKey());
                setShowRate();
            } else if (requestCode == ACTION_CODE_PAYMETHOD) {
                // payMethod is stored as returned and then used to index payMethodStr, so it must
                // be 0 or 1.
                payMethod = data.getIntExtra("result_idx", -1);
                tvPayMethod.setText(payMethodStr[payMethod]);
            }
        }
    }

    private void initView() {
        // The selected state drives the buttons' look and is separate from the RadioGroup checked
        // state, so the listener keeps exactly one button selected, in step with the checked one.
        mBtBusiness.setSelected(true);
        mBtLoanTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.bt_business) {
                    mBtBusiness.setSelected(true);
                    mBtFound.setSelected(false);
                    mBtMix.setSelected(false);
                    userLoanType = LoanType.BUSINESS;
                } else if (checkedId == R.id.bt_found) {
                    mBtFound.setSelected(true);
                    mBtBusiness.setSelected(false);
                    mBtMix.setSelected(false);
                    userLoanType = LoanType.FOUND;
                } else {
                    mBtBusiness.setSelected(false);
                    mBtFound.setSelected(false);
                    mBtMix.setSelected(true);
                    userLoanType = LoanType.MIX;
                }
                // Both the visible input rows and the rate lines depend on userLoanType, so both
                // are redone after it changes.
                showView();
                setShowRate();
            }
        });
    }

    private void initRate(LoanRate loanRate) {
        // A null response, or a missing or empty business or found list, closes the screen, since
        // the defaults and setShowRate need at least one entry of each.
        if (loanRate == null) {
            finish();
            return;
        }
        ArrayList<LoanBussinessRate> bussinessRates = loanRate.getBussiness();
        ArrayList<LoanFoundRate> foundRates = loanRate.getFound();
        if (bussinessRates == null || foundRates == null || foundRates.isEmpty() || bussinessRates.isEmpty()) {
            finish();
            return;
        }
        allBusinessRate = new ArrayList<>();
        for (LoanBussinessRate rate : bussinessRates) {
            // Ratios arrive as strings and are parsed here; a non-numeric value throws
            // NumberFormatException, which this method does not catch. The values are fractions,
            // as rateToString later multiplies them by 100.
            double ratio12 = Double.parseDouble(rate.getRatio12());
            double ratio36 = Double.parseDouble(rate.getRatio36());
            double ratio60 = Double.parseDouble(rate.getRatio60());
            double ratio360 = Double.parseDouble(rate.getRatio360());
            allBusinessRate.add(new BusinessRate(rate.getDescription(), ratio12, ratio36, ratio60,
                    ratio360));
        }
        allFoundRate = new ArrayList<>();
        for (LoanFoundRate foundRate : foundRates) {
            // Found entries carry only the 60 and 360 ratios.
            double ratio60 = Double.parseDouble(foundRate.getRatio60());
            double ratio360 = Double.parseDouble(foundRate.getRatio360());
            allFoundRate.add(new FoundRate(foundRate.getDescription(), ratio60, ratio360));
        }
        // Terms run from 1 to 30 years, one entry per year with times = years * 12; for i = 20
        // times is 240, the entry at index 19 chosen below. The list is appended to, not
        // recreated.
        for (int i = 1; i <= 30; i++) {
            int times = i * 12;
            String key = i + "年(" + times + "期)";
            allLoanYear.add(new LoanYears(key, times));
        }


        // Defaults: a 20-year term for both parts and the fifth business rate entry, or the last
        // one when fewer arrive.
        userLoanType = LoanType.BUSINESS;
        userBusinessLoanYear = allLoanYear.get(19);
        userFoundLoanYear = allLoanYear.get(19);
        // With three business entries, Math.min(4, 2) picks index 2.
        userBusinessRate = allBusinessRate.get(Math.min(4, allBusinessRate.size() - 1));

        userBusinessMoney = 0;
        userFoundMoney = 0;

        tvUserBusinessLoanYear.setText(userBusinessLoanYear.getKey());
        tvUserFoundLoanYear.setText(userFoundLoanYear.getKey());
        tvUserBusinessRate.setText(userBusinessRate.getKey());
        tvPayMethod.setText(payMethodStr[payMethod]);

        // The rows and rate text are refreshed only after all defaults are set, because
        // setShowRate reads the selected term and rate objects.
        showView();
        setShowRate();
    }

    private void showView() {
        // BUSINESS and FOUND each show only their own amount and term rows and hide the row
        // labels; MIX shows both rows plus their labels so the two parts can be told apart.
        if (userLoanType == LoanType.BUSINESS) {
            lableUserBusinessMoney.setVisibility(View.GONE);
            userFoundMoneyLayout.setVisibility(View.GONE);
            userBusinessMoneyLayout.setVisibility(View.VISIBLE);
            lableUserBusinessLoanYear.setVisibility(View.GONE);
            userFoundLoanYearLayout.setVisibility(View.GONE);
            userBusinessLoanYearLayout.setVisibility(View.VISIBLE);
        } else if (userLoanType == LoanType.FOUND) {
            lableUserFoundMoney.setVisibility(View.GONE);
            userFoundMoneyLayout.setVisibility(View.VISIBLE);
            userBusinessMoneyLayout.setVisibility(View.GONE);
            lableUserFoundLoanYear.setVisibility(View.GONE);
            userFoundLoanYearLayout.setVisibility(View.VISIBLE);
            userBusinessLoanYearLayout.setVisibility(View.GONE);
        } else {
            lableUserBusinessMoney.setVisibility(View.VISIBLE);
            lableUserFoundMoney.setVisibility(View.VISIBLE);
            userFoundMoneyLayout.setVisibility(View.VISIBLE);
            userBusinessMoneyLayout.setVisibility(View.VISIBLE);
            lableUserFoundLoanYear.setVisibility(View.VISIBLE);
            lableUserBusinessLoanYear.setVisibility(View.VISIBLE);
            userFoundLoanYearLayout.setVisibility(View.VISIBLE);
            userBusinessLoanYearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The pattern always prints two decimals and at least one integer digit.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    private String rateToString(double rate) {
        // rate * 10000 / 100 equals rate * 100, so a fraction of 0.049 gives 4.9, formatted as
        // "4.90%".
        double result = rate * 10000d / 100d;
        return decimalFormat.format(result) + "%";
    }

    private void setShowRate() {
        // In FOUND and MIX the found rate is looked up from the current business rate first,
        // because userFoundRate is set only by that lookup; every branch needs the selected terms
        // and business rate already set.
        if (userLoanType == LoanType.BUSINESS) {
            tvShowUserBusinessRate.setText(getResources().getString(R.string.business_rate,
                    rateToString(userBusinessRate.getRateByYear(userBusinessLoanYear))));
            tvShowUserBusinessRate.setVisibility(View.VISIBLE);
            tvShowUserFoundRate.setVisibility(View.GONE);
        } else if (userLoanType == LoanType.FOUND) {
            getFoundRateByBusinessRate(userBusinessRate);
            tvShowUserFoundRate.setText(getResources().getString(R.string.found_rate,
                    rateToString(userFoundRate.getRateByYear(userFoundLoanYear))));
            tvShowUserBusinessRate.setVisibility(View.GONE);
            tvShowUserFoundRate.setVisibility(View.VISIBLE);
        } else {
            tvShowUserBusinessRate.setText(getResources().getString(R.string.business_rate,
                    rateToString(userBusinessRate.getRateByYear(userBusinessLoanYear))));
            getFoundRateByBusinessRate(userBusinessRate);
            tvShowUserFoundRate.setText(getResources().getString(R.string.found_rate,
                    rateToString(userFoundRate.getRateByYear(userFoundLoanYear))));
            tvShowUserBusinessRate.setVisibility(View.VISIBLE);
            tvShowUserFoundRate.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        mPresenter.getLoanRateTask(this, R.string.loading);
    }

    /**
     * 根据商业贷款利率 找到对应的公积金贷款利率
     */
    private void getFoundRateByBusinessRate(BusinessRate rate) {
        // The prefix is the key text before the first occurrence of the searched character; a key
        // without it makes indexOf return -1 and substring throw StringIndexOutOfBoundsException.
        String key = rate.getKey();
        String preKey = key.substring(0, key.indexOf("日"));
        // Every found entry whose key starts with the prefix is assigned in turn, so the last
        // match wins; with no match userFoundRate keeps whatever it held before.
        for (FoundRate rate1 : allFoundRate) {
            if (rate1.getKey().startsWith(preKey)) {
                userFoundRate = rate1;
            }
        }


    }

    private List<String> getClaBeanKeys(List<? extends CalBean> beens) {
        // Collects display keys in list order, so position i in the picker maps back to element i
        // of the source list.
        List<String> result = new ArrayList<>();
        for (CalBean bean : beens) {
            result.add(bean.getKey());
        }
        return result;
    }

    /**
     * 计算等额本息
     */
    private LoanCalResultMethodOne calPayMethodOne() {
        // Each part fills only its own fields on the result; MIX fills both, and a part the type
        // does not use is left unset.
        LoanCalResultMethodOne result = new LoanCalResultMethodOne();
        result.setLoanType(userLoanType);
        if (userLoanType == LoanType.BUSINESS || userLoanType == LoanType.MIX) {
            // The entered amount is in units of ten thousand: typing 100 gives a principal of
            // 1,000,000.
            double money = Double.parseDouble(etUserBusinessMoney.getText().toString()) * 10000;
            int times = userBusinessLoanYear.getTimes();
            // The level-payment formula P*r*(1+r)^n/((1+r)^n-1) gives the monthly payment; it is
            // multiplied by n and P is subtracted to get total interest. Example: P = 10000, n =
            // 12, annual 0.06 so r = 0.005; the payment is about 860.67, the total about 10327.98
            // and the interest about 327.98.
            double rate = userBusinessRate.getRateByYear(userBusinessLoanYear);
            // A rate of 0 makes the formula divide 0 by 0 and yield NaN.
            double monthRate = rate / 12;
            //总利息
            double totalRate = MathUtil.convertDouble(
                    money * times * monthRate * Math.pow((1 + monthRate), times) / (Math.pow((1 + monthRate), times) - 1) - money
                    , 2);
            //还款总额
            double totalRepay = MathUtil.convertDouble(totalRate + money, 2);
            //月供
            double monthRepay = MathUtil.convertDouble(totalRepay / times, 2);
            // The monthly payment stored is the rounded total divided by n, so it can differ from
            // the formula's payment by a cent.
            result.setLoantimesBusiness(times);
            result.setMonthRepayBusiness(monthRepay);
            result.setTotalRateBusiness(totalRate);
            result.setTotalRepayBusiness(totalRepay);
            result.setUserLoanMoneyBusiness(money);
        }
        // Same computation for the found part, using userFoundRate, which setShowRate must already
        // have set.
        if (userLoanType == LoanType.FOUND || userLoanType == LoanType.MIX) {
            double money = Double.parseDouble(etUserFoundMoney.getText().toString()) * 10000;
            int times = userFoundLoanYear.getTimes();
            double rate = userFoundRate.getRateByYear(userFoundLoanYear);
            double monthRate = rate / 12;
            //总利息
            double totalRate = MathUtil.convertDouble(
                    money * times * monthRate * Math.pow((1 + monthRate), times) / (Math.pow((1 + monthRate), times) - 1) - money
                    , 2);
            //还款总额
            double totalRepay = MathUtil.convertDouble(totalRate + money, 2);
            //月供
            double monthRepay = MathUtil.convertDouble(totalRepay / times, 2);
            result.setLoantimesFound(times);
            result.setMonthRepayFound(monthRepay);
            result.setTotalRateFound(totalRate);
            result.setTotalRepayFound(totalRepay);
            result.setUserLoanMoneyFound(money);
        }

        return result;
    }

    /**
     * 计算等额本金
     */
    private LoanCalResultMethodTwo calPayMethodTwo() {
        LoanCalResultMethodTwo result = new LoanCalResultMethodTwo();
        result.setLoanType(userLoanType);
        if (userLoanType == LoanType.BUSINESS || userLoanType == LoanType.MIX) {
            // Principal is repaid evenly as money / times each month, and interest is charged on
            // the principal still owed.
            List<Double> repays = new ArrayList<>();
            double money = Double.parseDouble(etUserBusinessMoney.getText().toString()) * 10000;
            int times = userBusinessLoanYear.getTimes();
            double rate = userBusinessRate.getRateByYear(userBusinessLoanYear);
            double monthRate = rate / 12;
            // monthRate2 is the first month's interest, on the full principal.
            double monthRate2 = monthRate * money;
            // Interest falls linearly from monthRate2 down to monthRate2 / n, so the total is
            // monthRate2 * (n + 1) / 2. Example: P = 12000, n = 12, r = 0.005 gives monthRate2 =
            // 60 and a total interest of 390.
            double totalRate = monthRate2 * (times + 1) / 2;
            double totalRepay = totalRate + money;
            double onlyMoneyPerMonth = money / times;
            for (int i = 1; i <= times; i++) {
                // Month i pays interest on the n - i + 1 shares still owed: in the example, month
                // 1 pays 1000 + 60 = 1060 and month 12 pays 1000 + 5 = 1005. Each entry is rounded
                // on its own, so the list sum can differ by cents from totalRepay, which is
                // computed unrounded.
                double rateI = monthRate2 * (times - i + 1) / times;
                double repayI = onlyMoneyPerMonth + rateI;
                repays.add(MathUtil.convertDouble(repayI, 2));
            }
            result.setLoantimesBusiness(times);
            result.setMonthRepayBusinesses(repays);
            result.setTotalRateBusiness(MathUtil.convertDouble(totalRate, 2));
            result.setTotalRepayBusiness(MathUtil.convertDouble(totalRepay, 2));
            result.setUserLoanMoneyBusiness(MathUtil.convertDouble(money, 2));
        }

        // The found part repeats the same steps with its own amount and term and with
        // userFoundRate.
        if (userLoanType == LoanType.FOUND || userLoanType == LoanType.MIX) {
            List<Double> repays = new ArrayList<>();
            double money = Double.parseDouble(etUserFoundMoney.getText().toString()) * 10000;
            int times = userFoundLoanYear.getTimes();
            double rate = userFoundRate.getRateByYear(userFoundLoanYear);
            double monthRate = rate / 12;
            double monthRate2 = monthRate * money;
            double totalRate = monthRate2 * (times + 1) / 2;
            double totalRepay = totalRate + money;
            double onlyMoneyPerMonth = money / times;
            for (int i = 1; i <= times; i++) {
                double rateI = monthRate2 * (times - i + 1) / times;
                double repayI = onlyMoneyPerMonth + rateI;
                repays.add(MathUtil.convertDouble(repayI, 2));
            }
            result.setLoantimesFound(times);
            result.setMonthRepayFounds(repays);
            result.setTotalRateFound(MathUtil.convertDouble(totalRate, 2));
            result.setTotalRepayFound(MathUtil.convertDouble(totalRepay, 2));
            result.setUserLoanMoneyFound(MathUtil.convertDouble(money, 2));
        }


        return result;
    }

    @Override
    public void showLoanRateSuccessRsp(LoanRate result) {
        // All setup of the option lists and defaults happens in initRate.
        initRate(result);
    }

    @Override
    public void showLoanRateErrorRsp() {
        // A failed rate request closes the screen.
        finish();
    }

    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public ILoanCalView createViewer() {
        // Returns this activity as the view the presenter reports to.
        return this;
    }

    @Override
    public void loadData() {

    }

    @Override
    public int initViews() {
        // Layout resource for this screen; the @BindView fields refer to ids in it.
        return R.layout.activity_loan_cal;
    }

    /**
     * MIX combines both parts: validation, visible rows, rate lines and both calculators handle it
     * by doing the BUSINESS and FOUND work together.
     */
    public enum LoanType {
        BUSINESS, FOUND, MIX
    }
}
