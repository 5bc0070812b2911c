/*
 * Runs a mortgage calculator screen. It loads rate tables through GetLoanRateTask, lets the user
 * pick a term, a rate and a repayment method for a BUSINESS, FOUND or MIX loan, and computes a
 * month-by-month schedule that it passes to LoanCalMethodTwoResultActivity. Term and rate choices
 * go out to LoanCalSelProActivity as string lists and come back in onActivityResult as an index
 * into the same list, so each picker depends on its labels being in the same order as allLoanYear,
 * allBusinessRate or allFoundRate. initRate fills those lists and sets the default selections;
 * until it runs the rate lists are empty and setShowRate does nothing. Pressing the calculate
 * button checks the amount fields and then runs calPayMethodOne or calPayMethodTwo, depending on
 * payMethod.
 */
package com.jalrarix.newhouse.ui.tools;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.view.HeadNavigateView;
import com.jalrarix.newhouse.model.LoanRate;
import com.jalrarix.newhouse.task.GetLoanRateTask;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.TaxCalActivity;
import com.jalrarix.rent.util.HJsonUtils;
import com.jalrarix.rent.util.HLogUtils;
import com.jalrarix.rent.util.MathUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker listeners, onActivityResult and both calculators read and write the same selection
 * fields, so whatever a picker last stored is what the next calculation uses.
 */
public class LoanCalActivity extends BaseCommonActivity {

    private static final String TAG = "LoanCalActivity:";

    /**
     * Decides which halves of the form are shown and computed: BUSINESS uses only the business
     * inputs, FOUND only the FOUND inputs, and MIX both, in which case each calculator fills both
     * halves of its result.
     */
    public enum LoanType {
        BUSINESS,
        FOUND,
        MIX
    }

    /**
     * The pattern #0.00 always prints two decimals and at least one integer digit, so 4.9 becomes
     * 4.90 and 0.5 becomes 0.50; only rateToString uses it.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    /**
     * Stays null until initRate sets BUSINESS; after that the type radio listener keeps it in step
     * with the checked button.
     */
    private LoanType userLoanType;
    private View loan_cal_layout_business, loan_cal_layout_fund;
    private RadioGroup bt_loan_type_group;
    private TextView tvPayMethod, tvUserBusinessLoanRateTag, tvUserBusinessLoanYearTag, tvUserFoundLoanRateTag, tvUserFoundLoanYearTag, tvUserFoundLoanYear, tvUserFoundLoanRate, lableUserFoundLoanYear, lableUserFoundLoanRate, tvUserBusinessLoanYear, tvShowUserBusinessRate, lableUserBusinessMoney, lableUserFoundMoney, tvUserBusinessLoanRate, lableUserBusinessLoanRate, lableUserBusinessLoanYear;
    private TextView tvShowUserFoundRate;
    private Button btCal;
    private EditText etUserBusinessMoney, etUserFoundMoney;
    private RadioButton mDengEBenJinRadio;
    private RadioButton mDengEBenXiRadio;
    private RadioGroup mHuanKuanFangShiRadioGroup;
    private  ViewGroup userBusinessLoanRateLayout;
    private ViewGroup  userFoundLoanRateLayout;
    private ViewGroup userBusinessMoneyLayout;
    private ViewGroup userFoundMoneyLayout;
    private ViewGroup userBusinessLoanYearLayout;
    private ViewGroup userFoundLoanYearLayout;
    private View editLine;
    /**
     * Request codes for startActivityForResult; onActivityResult branches on them, so each one
     * must stay distinct.
     */
    public int ACTION_CODE_YEAR_BUSINESS = 1;
    public int ACTION_CODE_YEAR_FOUND = 2;
    public int ACTION_CODE_RATE_BUSINESS = 301;
    public int ACTION_CODE_RATE_FOUND = 302;
    public int ACTION_CODE_PAYMETHOD = 4;
    /**
     * Term choices built in initRate: 30 entries, where index k holds k+1 years, or 12*(k+1)
     * months.
     */
    private List<LoanYears> allLoanYear = new ArrayList<>();
    /**
     * Rebuilt in initRate with one entry per loaded bean, in bean order, so a bean index is also
     * an index into this list.
     */
    private List<BusinessRate> allBusinessRate = new ArrayList<>();
    private List<FoundRate> allFoundRate = new ArrayList<>();
    /**
     * Indexed by payMethod: 0 is the equal-installment label and 1 the equal-principal label, the
     * same meaning used by the radio listener and the btCal branch.
     */
    private String[] payMethodStr = {"等额本息", "等额本金"};
    /**
     * 0 selects calPayMethodOne; any other value selects calPayMethodTwo.
     */
    private int payMethod = 0;
    private BusinessRate userBusinessRate;
    private FoundRate userFoundRate;
    /**
     * A custom rate in percent, as returned by the rate picker, so 4.9 means 4.9%. Any value above
     * zero replaces the table rate in both calculators.
     */
    double custom_loan_business = 0;
    double custom_loan_found = 0;
    /**
     * The chosen term for each part; initRate sets both to the 20-year entry by default.
     */
    private LoanYears userBusinessLoanYear, userFoundLoanYear;
    private double userBusinessMoney, userFoundMoney;
    // -1 means a custom rate was entered
    private int idxBusiness = 0, idxFound = 0;

    /**
     * Only inflates the layout; view lookups and listeners are set up separately in initView.
     */
    @Override
    protected void preparedCreate(Bundle savedInstanceState) {
        setContentView(R.layout.loan_cal_layout);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves every selection as it was. Each
     * picker returns result_idx as a position in the list it was given: allLoanYear for terms,
     * allBusinessRate or allFoundRate for rates, and payMethodStr for the pay method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTION_CODE_YEAR_BUSINESS) {
                int idx = data.getIntExtra("result_idx", -1);
                // The displayed rate depends on the term, so setShowRate runs after a term change
                // to refresh the rate labels.
                userBusinessLoanYear = allLoanYear.get(idx);
                tvUserBusinessLoanYear.setText(userBusinessLoanYear.getKey());
                setShowRate();
            } else if (requestCode == ACTION_CODE_YEAR_FOUND) {
                int idx = data.getIntExtra("result_idx", -1);
                userFoundLoanYear = allLoanYear.get(idx);
                tvUserFoundLoanYear.setText(userFoundLoanYear.getKey());
                setShowRate();
            } else if (requestCode == ACTION_CODE_RATE_BUSINESS) {
                // The index and custom_loan are both stored even when the user picks a table
                // entry, and the calculators give custom_loan priority whenever it is above zero.
                idxBusiness = data.getIntExtra("result_idx", -1);
                custom_loan_business = data.getDoubleExtra("custom_loan", 0);
                // -1 means the picker returned a typed-in percent, which is shown with two
                // decimals; otherwise the label shows the table entry's rate for the current term
                // as a percent.
                if (idxBusiness == -1)
                {
                    String customName = MathUtil.d2StrWith2Dec(custom_loan_business) + "%";
                    tvUserBusinessLoanRate.setText(customName);
                } else {
                    // Keeps the chosen table entry; its label is formatted for the current term,
                    // so a later term change relabels it through setShowRate.
                    userBusinessRate = allBusinessRate.get(idxBusiness);
                    String customName = MathUtil.d2StrWith2Dec(userBusinessRate.getRateByYear(userBusinessLoanYear) * 100) + "%";
                    tvUserBusinessLoanRate.setText(customName);
                }

                setShowRate();
            } else if (requestCode == ACTION_CODE_RATE_FOUND) {
                idxFound = data.getIntExtra("result_idx", -1);
                custom_loan_found = data.getDoubleExtra("custom_loan", 0);
                if (idxFound == -1)
                {
                    String customName = MathUtil.d2StrWith2Dec(custom_loan_found) + "%";
                    tvUserFoundLoanRate.setText(customName);
                } else {
                    userFoundRate = allFoundRate.get(idxFound);
                    // setShowRate, called just below, rewrites this label with two decimals when
                    // the type is FOUND or MIX.
                    String customName = userFoundRate.getRateByYear(userFoundLoanYear) * 100 + "%";
                    tvUserFoundLoanRate.setText(customName);
                }

                setShowRate();
            }  else if (requestCode == ACTION_CODE_PAYMETHOD) {
                // result_idx indexes payMethodStr here, so it must be 0 or 1.
                int idx = data.getIntExtra("result_idx", -1);
                payMethod = idx;
                tvPayMethod.setText(payMethodStr[payMethod]);
            }
        }
    }

    /**
     * Looks up every view and wires all listeners. initRate and setShowRate write straight to
     * these views, so the lookups must be done before the rate load finishes.
     */
    @Override
    protected void initView() {
        HeadNavigateView head_view = findViewById(R.id.head_view);
        head_view.getBtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right header button gets a listener that opens TaxCalActivity and is then set to
        // GONE, so it cannot be pressed on this screen.
        head_view.getBtn_right().setTextSize(12);
        head_view.getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoanCalActivity.this, TaxCalActivity.class);
                startActivity(intent);
            }
        });
        head_view.getBtn_right().setVisibility(View.GONE);
        loan_cal_layout_business = findViewById(R.id.loan_cal_layout_business);
        loan_cal_layout_fund = findViewById(R.id.loan_cal_layout_fund);
        bt_loan_type_group = findViewById(R.id.bt_loan_type_group);
        tvPayMethod = findViewById(R.id.tvPayMethod);
        userBusinessLoanRateLayout = findViewById(R.id.userBusinessLoanRateLayout);
        lableUserBusinessLoanRate = findViewById(R.id.lableUserBusinessLoanRate);
        tvUserBusinessLoanRate = findViewById(R.id.tvUserBusinessLoanRate);
        // The term and rate tag views use the same ids in both sub-layouts, so each is looked up
        // inside its own sub-layout to get the right instance; showView changes their text for
        // each loan type.
        tvUserBusinessLoanYearTag = loan_cal_layout_business.findViewById(R.id.tlt_anjienianshu);
        tvUserBusinessLoanRateTag = loan_cal_layout_business.findViewById(R.id.txt_choose_loan_rate);
        tvUserFoundLoanYearTag = loan_cal_layout_fund.findViewById(R.id.tlt_anjienianshu);
        tvUserFoundLoanRateTag = loan_cal_layout_fund.findViewById(R.id.txt_choose_loan_rate);
        userFoundLoanRateLayout = findViewById(R.id.userFoundLoanRateLayout);
        lableUserFoundLoanRate = findViewById(R.id.lableUserFoundLoanRate);
        tvUserFoundLoanRate = findViewById(R.id.tvUserFoundLoanRate);
        lableUserBusinessLoanYear = findViewById(R.id.lableUserBusinessLoanYear);
        tvUserBusinessLoanYear = findViewById(R.id.tvUserBusinessLoanYear);
        tvShowUserBusinessRate = findViewById(R.id.tvShowUserBusinessRate);

        lableUserBusinessMoney = findViewById(R.id.lableUserBusinessMoney);
        etUserBusinessMoney = findViewById(R.id.etUserBusinessMoney);
        userBusinessMoneyLayout = findViewById(R.id.userBusinessMoneyLayout);
        userBusinessLoanYearLayout = findViewById(R.id.userBusinessLoanYearLayout);

        lableUserFoundLoanYear = findViewById(R.id.lableUserFoundLoanYear);

        tvUserFoundLoanYear = findViewById(R.id.tvUserFoundLoanYear);
        tvShowUserFoundRate = findViewById(R.id.tvShowUserFoundRate);
        lableUserFoundMoney = findViewById(R.id.lableUserFoundMoney);
        etUserFoundMoney = findViewById(R.id.etUserFoundMoney);
        userFoundMoneyLayout = findViewById(R.id.userFoundMoneyLayout);
        userFoundLoanYearLayout = findViewById(R.id.userFoundLoanYearLayout);
        btCal = findViewById(R.id.btCal);
        mHuanKuanFangShiRadioGroup = findViewById(R.id.radio_group_huankuanfangshi);



        // Keeps payMethod in step with the radio buttons, using the same 0/1 meaning as
        // payMethodStr.
        mHuanKuanFangShiRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_benjin) {
                    payMethod = 1;
                } else if (checkedId == R.id.radio_benxi) {
                    payMethod = 0;
                }

            }
        });

        // Any id other than the two named buttons selects MIX, including -1, which RadioGroup
        // reports when the group is cleared. setShowRate does nothing until the rate tables are
        // loaded, so a type change before then only changes which rows are visible.
        bt_loan_type_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.bt_business) {
                    userLoanType = LoanType.BUSINESS;
                } else if (checkedId == R.id.bt_found) {
                    userLoanType = LoanType.FOUND;
                } else {
                    userLoanType = LoanType.MIX;
                }

                showView();
                setShowRate();
            }
        });

        // Sends the term labels and the position of the current business term so the picker knows
        // the current choice; indexOf gives -1 while no term is chosen yet.
        View.OnClickListener onBusinessLoanYearClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoanCalActivity.this, LoanCalSelProActivity.class);
                intent.putExtra("pros",
                        getClaBeanKeys(allLoanYear).toArray(new String[]{}));
                int index = allLoanYear.indexOf(userBusinessLoanYear);
                intent.putExtra("idx", index);
                intent.putExtra("title", "贷款期限");
                startActivityForResult(intent, ACTION_CODE_YEAR_BUSINESS);
            }
        };
        // The same listener is attached to the label, the value and the included row, so a tap
        // anywhere on the business term row opens the picker.
        lableUserBusinessLoanYear.setOnClickListener(onBusinessLoanYearClickListener);
        tvUserBusinessLoanYear.setOnClickListener(onBusinessLoanYearClickListener);
        findViewById(R.id.inc_loan_year_business).setOnClickListener(onBusinessLoanYearClickListener);
        View.OnClickListener onFoundLoanYearClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoanCalActivity.this, LoanCalSelProActivity.class);
                intent.putExtra("pros",
                        getClaBeanKeys(allLoanYear).toArray(new String[]{}));
                int index = allLoanYear.indexOf(userFoundLoanYear);
                intent.putExtra("idx", index);
                intent.putExtra("title", "贷款期限");
                startActivityForResult(intent, ACTION_CODE_YEAR_FOUND);
            }
        };
        tvUserFoundLoanYear.setOnClickListener(onFoundLoanYearClickListener);
        lableUserFoundLoanYear.setOnClickListener(onFoundLoanYearClickListener);
        findViewById(R.id.inc_loan_year_found).setOnClickListener(onFoundLoanYearClickListener);
        // This lookup on the activity finds one view with the shared tag id. Its listener opens
        // the business or FOUND term picker according to the loan type, and does nothing for MIX
        // or before a type is set.
        findViewById(R.id.tlt_anjienianshu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userLoanType == LoanType.BUSINESS) {
                    Intent intent = new Intent(LoanCalActivity.this, LoanCalSelProActivity.class);
                    intent.putExtra("pros",
                            getClaBeanKeys(allLoanYear).toArray(new String[]{}));
                    int index = allLoanYear.indexOf(userBusinessLoanYear);
                    intent.putExtra("idx", index);
                    intent.putExtra("title", "贷款期限");
                    startActivityForResult(intent, ACTION_CODE_YEAR_BUSINESS);
                }else if (userLoanType == LoanType.FOUND) {
                    Intent intent = new Intent(LoanCalActivity.this, LoanCalSelProActivity.class);
                    intent.putExtra("pros",
                            getClaBeanKeys(allLoanYear).toArray(new String[]{}));
                    int index = allLoanYear.indexOf(userFoundLoanYear);
                    intent.putExtra("idx", index);
                    intent.putExtra("title", "贷款期限");
                    startActivityForResult(intent, ACTION_CODE_YEAR_FOUND);
                }
            }
        });

        // Builds one label per business rate entry that shows its rate for the current term. The
        // list order equals allBusinessRate order, so the returned index can be used directly.
        userBusinessLoanRateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<String> currentRate = new ArrayList<>();
                int size = allBusinessRate.size();
                for (int i = 0; i < size; i++) {
                    double d_rate = allBusinessRate.get(i).getRateByYear(userBusinessLoanYear) * 100;
                    // The cal_result_loan_rate format takes the two-decimal percent as its
                    // argument, and the code appends the closing %) itself.
                    String show_rate = getResources().getString(R.string.cal_result_loan_rate, MathUtil.d2StrWith2Dec(d_rate)) + "%)";
                    currentRate.add(getClaBeanKeys(allBusinessRate).get(i) + show_rate);
                }
                Intent intent = new Intent(LoanCalActivity.this, LoanCalSelProActivity.class);
                intent.putExtra("pros",
                        currentRate.toArray(new String[]{}));
                // Sends the current choice to the picker: either -1 plus the custom percent, or
                // the table index plus that entry's percent for the current term. Type 1 marks the
                // business side.
                if (idxBusiness == -1) {
                    intent.putExtra("idx", -1);
                    intent.putExtra("custom_loan", custom_loan_business );
                } else {
                    double d_rate = userBusinessRate.getRateByYear(userBusinessLoanYear) * 100;
                    int index = allBusinessRate.indexOf(userBusinessRate);
                    intent.putExtra("idx", index);
                    intent.putExtra("custom_loan", d_rate );
                }
                intent.putExtra("type", 1);
                intent.putExtra("title", "按揭利率");
                startActivityForResult(intent, ACTION_CODE_RATE_BUSINESS);
            }
        });
        // Works like the business rate listener, but over allFoundRate and userFoundLoanYear, with
        // type 2.
        userFoundLoanRateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<String> currentRate = new ArrayList<>();
                int size = allFoundRate.size();
                for (int i = 0; i < size; i++) {
                    double d_rate = allFoundRate.get(i).getRateByYear(userFoundLoanYear) * 100;
                    String show_rate = getResources().getString(R.string.cal_result_loan_rate, MathUtil.d2StrWith2Dec(d_rate)) + "%)";
                    currentRate.add(getClaBeanKeys(allFoundRate).get(i) + show_rate);
                }
                Intent intent = new Intent(LoanCalActivity.this, LoanCalSelProActivity.class);
                intent.putExtra("pros", currentRate.toArray(new String[]{}));
                if (idxFound == -1) {
                    intent.putExtra("idx", -1);
                    intent.putExtra("custom_loan", custom_loan_found);
                } else {
                    double d_rate = userFoundRate.getRateByYear(userFoundLoanYear) * 100;
                    intent.putExtra("idx",
                            allFoundRate.indexOf(userFoundRate));
                    intent.putExtra("custom_loan", d_rate);
                }
                intent.putExtra("type", 2);
                intent.putExtra("title", "按揭利率");
                startActivityForResult(intent, ACTION_CODE_RATE_FOUND);
            }
        });

        // Checks for emptiness only the amount fields that the current type uses. Any type other
        // than BUSINESS or FOUND, including null before rates load, takes the MIX checks on both
        // fields.
        btCal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (userLoanType == LoanType.BUSINESS) {
                    if (TextUtils.isEmpty(etUserBusinessMoney.getText().toString())) {
                        ActivityUtil.showToast(LoanCalActivity.this, R.string.msg_empty_business_money);
                        return;
                    }
                } else if (userLoanType == LoanType.FOUND) {
                    if (TextUtils.isEmpty(etUserFoundMoney.getText().toString())) {
                        ActivityUtil.showToast(LoanCalActivity.this, R.string.msg_empty_found_money);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(etUserBusinessMoney.getText().toString())) {
                        ActivityUtil.showToast(LoanCalActivity.this, R.string.msg_empty_business_money);
                        return;
                    }
                    if (TextUtils.isEmpty(etUserFoundMoney.getText().toString())) {
                        ActivityUtil.showToast(LoanCalActivity.this, R.string.msg_empty_found_money);
                        return;
                    }
                }

                // A non-numeric amount makes Double.parseDouble throw NumberFormatException inside
                // the calculators. It is caught here and reported with a toast, and no result
                // screen opens.
                try {
                // Both branches open the same result activity under the same extra key; setPayType
                // tells it which kind of schedule it received.
                if (payMethod == 0) {// 等额本息
                    LoanCalResultMethodOne loanCalResultMethodOne = calPayMethodOne();
                    loanCalResultMethodOne.setPayType(LoanCalResultMethodTwo.PayType.BENXI);
                    Intent intent = new Intent(LoanCalActivity.this,
                            com.jalrarix.newhouse.ui.tools.LoanCalMethodTwoResultActivity.class);
                    intent.putExtra("LoanCalResultMethodTwo", loanCalResultMethodOne);
                    startActivity(intent);
                } else {// 等额本金

                    LoanCalResultMethodTwo loanCalResultMethodTwo = calPayMethodTwo();
                    loanCalResultMethodTwo.setPayType(LoanCalResultMethodTwo.PayType.BENJIN);
                    Intent intent = new Intent(LoanCalActivity.this,
                            com.jalrarix.newhouse.ui.tools.LoanCalMethodTwoResultActivity.class);
                    intent.putExtra("LoanCalResultMethodTwo", loanCalResultMethodTwo);
                    startActivity(intent);
                }
                } catch (NumberFormatException e) {
                    Toast.makeText(LoanCalActivity.this, "请输入正确的贷款金额", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Starts the rate download. The listener sends success to initRate, and an error closes the
     * screen.
     */
    @Override
    protected void initData() {
        GetLoanRateTask getLoanRateTask = new GetLoanRateTask(this,R.string.text_load_loan_rate,false);
        getLoanRateTask.setOnFinishListener(loadRateListener);
        getLoanRateTask.execute();
    }

    /**
     * OnError ignores its argument and finishes the activity, so the screen never stays open
     * without rate tables.
     */
    private GetLoanRateTask.OnFinishListener loadRateListener = new GetLoanRateTask.OnFinishListener() {
        @Override
        public void OnSuccess(LoanRate t) {
            initRate(t);
        }

        @Override
        public void OnError(LoanRate loancon) {
            finish();
        }
    };

    /**
     * Closes the screen unless the response, its data and both rate lists are present and
     * non-empty. Otherwise it builds the rate and term tables, picks the defaults and refreshes
     * every label. It writes straight to views, so initView's lookups must already be done.
     */
    private void initRate(LoanRate loancon) {
        if (loancon == null) {
            finish();
            return;
        }
        // Logs the whole response as JSON through HJsonUtils before any check on its content.
        HLogUtils.i(TAG, HJsonUtils.instance().objToJson(loancon));
        if (loancon.getData() == null)
        {
            finish();
            return;
        }

        List<LoanRate.DataBean.BussinessBean> bus_list_beans = loancon.getData().getBussiness();
        List<LoanRate.DataBean.FoundBean> found_list_beans=loancon.getData().getFound();
        if (bus_list_beans == null || found_list_beans == null) {
            finish();
            return;
        }

        // The null checks repeat the guard above, so the real test here is that both lists are
        // non-empty; if either list is empty, control reaches the final finish.
        if(bus_list_beans!=null && found_list_beans!=null && !found_list_beans.isEmpty() && !bus_list_beans.isEmpty())
        {
            allBusinessRate = new ArrayList<>();
            for(LoanRate.DataBean.BussinessBean business: bus_list_beans){

                // Business ratios arrive as strings and are parsed here, while FOUND ratios are
                // read as numbers; a business ratio that is not a valid number makes parseDouble
                // throw at this point.
                double ju14 =Double.parseDouble(business.getRatio12());
                double wu6 = Double.parseDouble(business.getRatio60());
                double sanshu  = Double.parseDouble(business.getRatio360());

                allBusinessRate.add(new BusinessRate(business.getDescription(),ju14,wu6,wu6,sanshu));
            }


            allFoundRate = new ArrayList<>();
            for(LoanRate.DataBean.FoundBean found: found_list_beans){

                double wu6 = found.getRatio60();

                double sanshu = found.getRatio360();
                allFoundRate.add(new FoundRate(found.getDescription(),wu6,sanshu));
            }

            // Appends 30 term entries, each pairing a label with its month count; for example, i =
            // 20 gives the label 20年(240期) and 240 months.
            for(int i=1;i<=30;i++){
                int months = i*12;
                String yearname = i + "年(" + months + "期)";
                allLoanYear.add(new LoanYears(yearname, months));
            }


            // Starts as BUSINESS whichever type button the layout has checked; the type listener
            // changes it only on a later change of the checked button.
            userLoanType = LoanType.BUSINESS;
            // default term: 20 years (240 months)
            userBusinessLoanYear = allLoanYear.get(30 - 11);

            userFoundLoanYear = allLoanYear.get(30 - 11);
            userBusinessRate = null;
            int bus_size = bus_list_beans.size();
            // The loop has no break, so the last bean whose selected flag is 1 wins. The bean
            // index is valid in allBusinessRate because that list was built one entry per bean, in
            // bean order.
            for (int i = 0; i < bus_size;i++) {
                if ("1".equals(bus_list_beans.get(i).getSelected()))
                {
                    userBusinessRate = allBusinessRate.get(i);
                }
            }
            // allBusinessRate cannot be empty here, because the check above required non-empty
            // business beans, so this fallback always finds the first entry.
            if (userBusinessRate == null) {
                if(allBusinessRate!=null && allBusinessRate.size()>0)
                {
                    userBusinessRate = allBusinessRate.get(0);
                }

            }

            userFoundRate = null;
            // Same selection rule as the business loop: the last bean flagged 1, or else the first
            // entry.
            int found_size = found_list_beans.size();
            for (int i = 0; i < found_size;i++) {
                if ("1".equals(found_list_beans.get(i).getSelected()))
                {
                    userFoundRate = allFoundRate.get(i);
                }
            }
            if (userFoundRate == null){
                if(allFoundRate!=null && allFoundRate.size()>0)
                {
                    userFoundRate = allFoundRate.get(0);
                }
            }

            userBusinessMoney = 0;
            userFoundMoney = 0;


            // Writes the labels once for the defaults. Both blocks below need userBusinessRate and
            // userFoundRate, which are set because both lists were checked to be non-empty.
            tvUserBusinessLoanYear.setText(userBusinessLoanYear.getKey());
            tvUserFoundLoanYear.setText(userFoundLoanYear.getKey());

            {
                String customName = MathUtil.d2StrWith2Dec(userBusinessRate.getRateByYear(userBusinessLoanYear) * 100) + "%";
                tvUserBusinessLoanRate.setText(customName);
            }
            {
                String customName = userFoundRate.getRateByYear(userFoundLoanYear) * 100 + "%";
                tvUserFoundLoanRate.setText(customName);
            }
            // setShowRate runs last, and with the type BUSINESS it overwrites the reference-rate
            // text that updateBaseRateView has just written.
            updateBaseRateView();
            tvPayMethod.setText(payMethodStr[payMethod]);
            showView();
            setShowRate();
        }else
        {
            finish();
        }
    }
    /**
     * Shows the first entry of each rate table, for each part's term, as reference rates in the
     * mix_rate string, whatever rate the user picked; both tables must be non-empty.
     */
    private void updateBaseRateView()
    {
        double businessRate = allBusinessRate.get(0).getRateByYear(userBusinessLoanYear);
        double foundRate = allFoundRate.get(0).getRateByYear(userFoundLoanYear);
        tvShowUserBusinessRate.setText(getResources().getString(R.string.mix_rate, rateToString(businessRate), rateToString(foundRate)));
    }

    /**
     * Sets visibility by type. BUSINESS and FOUND show only their own money, term and rate rows,
     * with the row labels hidden. MIX shows both sets, with labels, so the two parts can be told
     * apart.
     */
    private void showView() {
        if (userLoanType == LoanType.BUSINESS) {
            lableUserBusinessMoney.setVisibility(View.GONE);
            userFoundMoneyLayout.setVisibility(View.GONE);
            userBusinessMoneyLayout.setVisibility(View.VISIBLE);

            lableUserBusinessLoanYear.setVisibility(View.GONE);
            userFoundLoanYearLayout.setVisibility(View.GONE);
            userBusinessLoanYearLayout.setVisibility(View.VISIBLE);


            userBusinessLoanRateLayout.setVisibility(View.VISIBLE);
            userFoundLoanRateLayout.setVisibility(View.GONE);

            lableUserBusinessLoanRate.setVisibility(View.GONE);

            loan_cal_layout_fund.setVisibility(View.GONE);
            loan_cal_layout_business.setVisibility(View.VISIBLE);
            // Single-part types use the short tag text on both sub-layouts, including the hidden
            // one; MIX switches to the longer 贷款 text.
            tvUserBusinessLoanYearTag.setText("按揭年数:");
            tvUserBusinessLoanRateTag.setText("按揭利率:");
            tvUserFoundLoanYearTag.setText("按揭年数:");
            tvUserFoundLoanRateTag.setText("按揭利率:");
        } else if (userLoanType == LoanType.FOUND) {
            lableUserFoundMoney.setVisibility(View.GONE);
            userFoundMoneyLayout.setVisibility(View.VISIBLE);

            userBusinessMoneyLayout.setVisibility(View.GONE);
            lableUserFoundLoanYear.setVisibility(View.GONE);
            userFoundLoanYearLayout.setVisibility(View.VISIBLE);
            userBusinessLoanYearLayout.setVisibility(View.GONE);

            userFoundLoanRateLayout.setVisibility(View.VISIBLE);
            userBusinessLoanRateLayout.setVisibility(View.GONE);

            lableUserFoundLoanRate.setVisibility(View.GONE);
            loan_cal_layout_business.setVisibility(View.GONE);
            loan_cal_layout_fund.setVisibility(View.VISIBLE);
            tvUserBusinessLoanYearTag.setText("按揭年数:");
            tvUserBusinessLoanRateTag.setText("按揭利率:");
            tvUserFoundLoanYearTag.setText("按揭年数:");
            tvUserFoundLoanRateTag.setText("按揭利率:");
        } else {
            lableUserBusinessMoney.setVisibility(View.VISIBLE);
            lableUserFoundMoney.setVisibility(View.VISIBLE);
            userFoundMoneyLayout.setVisibility(View.VISIBLE);
            userBusinessMoneyLayout.setVisibility(View.VISIBLE);

            lableUserFoundLoanYear.setVisibility(View.VISIBLE);

            lableUserBusinessLoanYear.setVisibility(View.VISIBLE);
            userFoundLoanYearLayout.setVisibility(View.VISIBLE);
            userBusinessLoanYearLayout.setVisibility(View.VISIBLE);

            userBusinessLoanRateLayout.setVisibility(View.VISIBLE);
            userFoundLoanRateLayout.setVisibility(View.VISIBLE);


            lableUserBusinessLoanRate.setVisibility(View.VISIBLE);
            lableUserFoundLoanRate.setVisibility(View.VISIBLE);
            loan_cal_layout_fund.setVisibility(View.VISIBLE);
            loan_cal_layout_business.setVisibility(View.VISIBLE);
            tvUserBusinessLoanYearTag.setText("贷款按揭年数:");
            tvUserBusinessLoanRateTag.setText("贷款利率:");
            tvUserFoundLoanYearTag.setText("贷款按揭年数:");
            tvUserFoundLoanRateTag.setText("贷款利率:");
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Returns at once while either rate table is empty, as it is before initRate. For the active
     * type it reformats the chosen rate label only when a table entry is chosen, so a custom rate
     * label is left as entered. It then writes the reference rate from the first table entry:
     * business_rate for BUSINESS, found_rate for FOUND, and mix_rate through updateBaseRateView
     * for MIX.
     */
    private void setShowRate() {
        if (allBusinessRate == null || allBusinessRate.isEmpty() || allFoundRate == null || allFoundRate.isEmpty() ) {
            return;
        }
        if (userLoanType == LoanType.BUSINESS) {
            if (null != userBusinessRate && userBusinessLoanYear != null && idxBusiness != -1) {
                String customName = MathUtil.d2StrWith2Dec(userBusinessRate.getRateByYear(userBusinessLoanYear) * 100) + "%";
                tvUserBusinessLoanRate.setText(customName);
            }
            double businessRate = allBusinessRate.get(0).getRateByYear(userBusinessLoanYear);
            double foundRate = allFoundRate.get(0).getRateByYear(userBusinessLoanYear);
            tvShowUserBusinessRate.setText(getResources().getString(R.string.business_rate, rateToString(businessRate)));
        } else if (userLoanType == LoanType.FOUND) {
            if (userFoundRate != null && userFoundLoanYear != null&& idxFound != -1) {
                String customName = MathUtil.d2StrWith2Dec(userFoundRate.getRateByYear(userFoundLoanYear) * 100) + "%";
                tvUserFoundLoanRate.setText(customName);
            }
            double businessRate = allBusinessRate.get(0).getRateByYear(userFoundLoanYear);
            double foundRate = allFoundRate.get(0).getRateByYear(userFoundLoanYear);
            tvShowUserBusinessRate.setText(getResources().getString(R.string.found_rate, rateToString(foundRate)));
        } else {
            if (userBusinessRate != null && userBusinessLoanYear != null && idxBusiness != -1) {
                String customName = MathUtil.d2StrWith2Dec(userBusinessRate.getRateByYear(userBusinessLoanYear) * 100) + "%";
                tvUserBusinessLoanRate.setText(customName);
            }
            if (userFoundRate != null && userFoundLoanYear != null&& idxFound != -1) {
                String customName = MathUtil.d2StrWith2Dec(userFoundRate.getRateByYear(userFoundLoanYear) * 100) + "%";
                tvUserFoundLoanRate.setText(customName);
            }
            updateBaseRateView();

        }
    }

    /**
     * Maps each bean to its key in list order; the pickers rely on that order so that a returned
     * index points back into the source list.
     */
    private List<String> getClaBeanKeys(List<? extends CalBean> intList) {
        List<String> strList = new ArrayList<String>();
        for (CalBean bean : intList) {
            strList.add(bean.getKey());
        }
        return strList;
    }

    /**
     * rate is a fraction, and rate * 10000 / 100 equals rate * 100, so 0.049 becomes 4.90%.
     */
    private String rateToString(double rate) {
        return decimalFormat.format(rate * 10000 / 100) + "%";
    }

    // 等额本息(利息 + 本金)
    private LoanCalResultMethodOne calPayMethodOne() {
        // Builds the equal-installment schedule. For each active part it finds the fixed payment
        // from the annuity formula, then splits every month into principal and interest. A null
        // loan type matches neither branch and returns an empty result.
        LoanCalResultMethodOne loanCalResultMethodOne = new LoanCalResultMethodOne();
        loanCalResultMethodOne.setLoanType(userLoanType);
        if (userLoanType == LoanType.BUSINESS || userLoanType == LoanType.MIX) {
            List<Double> monthRepaysBusiness = new ArrayList<Double>();
            List<Double> monthRepaysAccrual = new ArrayList<Double>();//每月利息
            List<Double> monthRepayBusinessesRest = new ArrayList<Double>();
            List<Double> monthRepayBusinessesBenJin = new ArrayList<Double>();//每月本金


            // The amount field is in units of ten thousand, so 10 becomes 100000; empty or
            // non-numeric text throws NumberFormatException back to btCal.
            double loanBusiness = (Double.parseDouble(etUserBusinessMoney.getText().toString()) * 10000);
            int loantimes = userBusinessLoanYear.getTimes();

            // Table rates are annual fractions, so dividing by 12 gives the monthly rate r;
            // dividing by the long literal 12L still gives double division. A custom percent is
            // divided by 100 and then by 12, so 4.9 gives about 0.0040833.
            double rateBusiness = userBusinessRate.getRateByYear(userBusinessLoanYear) / 12L;
            if (custom_loan_business > 0) {
                rateBusiness = custom_loan_business / 100 / 12;
            }
            // 总利息
            double totalrate = (loanBusiness * loantimes * rateBusiness * Math.pow((1 + rateBusiness), loantimes)) / (Math.pow((1 + rateBusiness), loantimes) - 1) - loanBusiness;
            // totalrate is n times the annuity payment P*r*(1+r)^n/((1+r)^n-1), minus P. For
            // example, P = 100000 at 4.9% a year over n = 240 gives a payment near 654.44 and
            // total interest near 57,067.
            totalrate = MathUtil.convertDouble(totalrate, 2);

            double b = 0;


            // 总额
            double totalRepayTotolRepay = (loanBusiness + totalrate);
            // The total is principal plus interest, about 157,067 in the example, and it goes
            // through MathUtil.convertDouble with scale 2.
            totalRepayTotolRepay = MathUtil.convertDouble(totalRepayTotolRepay, 2);


            // The fixed payment is taken from the total instead of being computed again, so it
            // matches the annuity payment up to the handling applied to the total.
            double monthRepay = totalRepayTotolRepay / loantimes;

            double totalBenjin = totalRepayTotolRepay;


            // The principal part of month i is P*r*(1+r)^(i-1)/((1+r)^n-1), and it grows each
            // month. In the example, month 1 has principal about 246.11 and interest about 408.33,
            // which equals P*r. totalBenjin counts down the remaining total owed, interest
            // included, and reaches about zero after month n.
            for (int i = 1; i <= loantimes; i++) {
                monthRepaysBusiness.add(monthRepay);
                b = loanBusiness * rateBusiness * Math.pow((1 + rateBusiness), (i-1)) / (Math.pow((1 + rateBusiness), loantimes) - 1);
                totalBenjin = totalBenjin - monthRepay;

                monthRepayBusinessesRest.add(totalBenjin);
                monthRepayBusinessesBenJin.add(b);
                // Each month's interest is the fixed payment minus its principal part, so interest
                // falls as the principal part rises.
                monthRepaysAccrual.add(monthRepay - b);
            }
            loanCalResultMethodOne.setMonthRepaysAccrual(monthRepaysAccrual);
            loanCalResultMethodOne.setMonthRepayBusinessesBenJin(monthRepayBusinessesBenJin);
            loanCalResultMethodOne.setMonthRepayBusinessesRest(monthRepayBusinessesRest);
            loanCalResultMethodOne.setLoantimesBusiness(loantimes);
            loanCalResultMethodOne.setMonthRepayBusinesses(monthRepaysBusiness);
            loanCalResultMethodOne.setTotalRateBusiness(totalrate);
            loanCalResultMethodOne.setTotalRepayBusiness(totalRepayTotolRepay);
            loanCalResultMethodOne.setUserLoanMoneyBusiness(loanBusiness);


        }
        // Same computation as the business branch, but with the FOUND amount, term and rate;
        // custom_loan_found takes priority when it is above zero.
        if (userLoanType == LoanType.FOUND || userLoanType == LoanType.MIX) {

            List<Double> monthRepaysFounds = new ArrayList<Double>();
            List<Double> monthRepaysFoundsAccrual = new ArrayList<Double>();//每月利息
            List<Double> monthRepayFoundsRest = new ArrayList<Double>();
            List<Double> monthRepayFoundsBenJin = new ArrayList<Double>();//每月本金

            // The amount is in units of ten thousand here too, and a parse failure is caught in
            // btCal.
            double loanFound = (Double.parseDouble(etUserFoundMoney.getText().toString()) * 10000);
            int loantimes = userFoundLoanYear.getTimes();
            double rateFound = userFoundRate.getRateByYear(userFoundLoanYear) / 12L;
            if (custom_loan_found > 0) {
                rateFound = custom_loan_found / 100 / 12;
            }

            // 总利息
            double totalrate = loanFound * loantimes * rateFound * Math.pow((1 + rateFound), loantimes) / (Math.pow((1 + rateFound), loantimes) - 1) - loanFound;


            totalrate = MathUtil.convertDouble(totalrate, 2);
            double b = 0;
            // 总额
            double totalRepayTotolRepay = (loanFound + totalrate);
            totalRepayTotolRepay = MathUtil.convertDouble(totalRepayTotolRepay, 2);

            double monthRepay = totalRepayTotolRepay / loantimes;
            double totalBenjin = totalRepayTotolRepay;

            for (int i = 1; i <= loantimes; i++) {
                monthRepaysFounds.add(monthRepay);

                b = loanFound * rateFound * Math.pow((1 + rateFound), (i-1)) / (Math.pow((1 + rateFound), loantimes) - 1);
                totalBenjin = totalBenjin - monthRepay;
                monthRepayFoundsRest.add(totalBenjin);
                monthRepayFoundsBenJin.add(b);
                monthRepaysFoundsAccrual.add(monthRepay - b);
            }
            loanCalResultMethodOne.setMonthRepaysFoundsAccrual(monthRepaysFoundsAccrual);
            loanCalResultMethodOne.setMonthRepayFoundsBenJin(monthRepayFoundsBenJin);
            loanCalResultMethodOne.setMonthRepayFoundsRest(monthRepayFoundsRest);
            loanCalResultMethodOne.setLoantimesFound(loantimes);
            loanCalResultMethodOne.setMonthRepayFounds(monthRepaysFounds);
            loanCalResultMethodOne.setTotalRateFound(totalrate);
            loanCalResultMethodOne.setTotalRepayFound(totalRepayTotolRepay);
            loanCalResultMethodOne.setUserLoanMoneyFound(loanFound);


        }
        return loanCalResultMethodOne;
    }

    // 等额本金
    private LoanCalResultMethodTwo calPayMethodTwo() {
        // Builds the equal-principal schedule. The principal is P/n each month, and interest falls
        // in a straight line as the outstanding principal shrinks. Each active part is filled on
        // its own, and a null type returns an empty result.
        LoanCalResultMethodTwo loanCalResultMethodTwo = new LoanCalResultMethodTwo();
        loanCalResultMethodTwo.setLoanType(userLoanType);
        if (userLoanType == LoanType.BUSINESS || userLoanType == LoanType.MIX) {
            List<Double> monthRepaysBusiness = new ArrayList<Double>();
            List<Double> monthRepaysAccrual = new ArrayList<Double>();//每月利息
            List<Double> monthRepayBusinessesRest = new ArrayList<Double>();
            List<Double> monthRepayBusinessesBenJin = new ArrayList<Double>();//每月本金


            double loanBusiness = (Double.parseDouble(etUserBusinessMoney.getText().toString()) * 10000);
            int loantimes = userBusinessLoanYear.getTimes();
            // The monthly rate is chosen as in calPayMethodOne: the table rate divided by 12, or a
            // positive custom percent divided by 100 and then by 12.
            double rateBusiness = userBusinessRate.getRateByYear(userBusinessLoanYear) / 12L;
            if (custom_loan_business > 0) {
                rateBusiness = custom_loan_business / 100 / 12;
            }
            //全额本金的月利息
            double b = loanBusiness * rateBusiness;
            //总利息
            double totalrate = (loantimes + 1) * b / 2;
            //总额
            double totalRepayTotolRepay = totalrate + loanBusiness;
            //每月本金
            double monthRepayBenJin = loanBusiness / loantimes;
            //剩余应还
            double totalBenjin = totalRepayTotolRepay;
            // b is one month's interest on the whole principal. Month i's interest is r times the
            // outstanding P*(n-i+1)/n, written as (n-i+1)*b/n, and the sum over all months is
            // (n+1)*b/2. For example, P = 120000, r = 0.005 and n = 12 give b = 600, month 1
            // interest 600 and payment 10600, month 12 interest 50, and total interest 3900.
            for (int i = 1; i <= loantimes; i++) {
                double accrual = ((loantimes - i + 1) * b / loantimes);

                monthRepaysAccrual.add(accrual);//每月利息

                double monthTotal = accrual + monthRepayBenJin;//每月本息和


                // The remaining total is reduced by the month total before MathUtil.convertDouble
                // is applied, while the stored payment goes through convertDouble; the remaining
                // total ends at zero up to floating-point error.
                totalBenjin -= monthTotal;

                double monthRepay = Double.valueOf(MathUtil.convertDouble(monthTotal, 2));
                monthRepayBusinessesRest.add(totalBenjin);
                monthRepaysBusiness.add(monthRepay);
                monthRepayBusinessesBenJin.add(monthRepayBenJin);
            }
            loanCalResultMethodTwo.setLoantimesBusiness(loantimes);
            loanCalResultMethodTwo.setMonthRepaysAccrual(monthRepaysAccrual);
            loanCalResultMethodTwo.setMonthRepayBusinesses(monthRepaysBusiness);
            loanCalResultMethodTwo.setMonthRepayBusinessesBenJin(monthRepayBusinessesBenJin);
            loanCalResultMethodTwo.setMonthRepayBusinessesRest(monthRepayBusinessesRest);
            // The totals and the amount go through MathUtil.convertDouble with scale 2 only when
            // they are stored, so the schedule above is built from the values before that step.
            loanCalResultMethodTwo.setTotalRateBusiness(
                    Double.valueOf(MathUtil.convertDouble(totalrate, 2)));
            loanCalResultMethodTwo.setTotalRepayBusiness(Double.valueOf(MathUtil.convertDouble(totalRepayTotolRepay, 2)));
            loanCalResultMethodTwo.setUserLoanMoneyBusiness(Double.valueOf(MathUtil.convertDouble(loanBusiness, 2)));


        }
        // Mirrors the business branch for the FOUND part, using its amount, term and rate, with
        // custom_loan_found taking priority when it is above zero.
        if (userLoanType == LoanType.FOUND || userLoanType == LoanType.MIX) {
            List<Double> monthRepaysFounds = new ArrayList<Double>();
            List<Double> monthRepaysFoundsAccrual = new ArrayList<Double>();
            List<Double> monthRepayFoundsRest = new ArrayList<Double>();
            List<Double> monthRepayFoundsBenJin = new ArrayList<Double>();//每月本金

            double loanFound = (Double.parseDouble(etUserFoundMoney.getText().toString()) * 10000);
            int loantimes = userFoundLoanYear.getTimes();
            double rateFound = userFoundRate.getRateByYear(userFoundLoanYear) / 12L;
            if (custom_loan_found > 0) {
                rateFound = custom_loan_found / 100 / 12;
            }


            double b = loanFound * rateFound;//全额本金的月利息
            double totalrate = (loantimes + 1) * b / 2;//总利息
            double totalRepayTotolRepay = totalrate + loanFound;//总额

            //每月本金
            double monthRepayBenJins = loanFound / loantimes;

            //剩余应还
            double totalBenjin = totalRepayTotolRepay;
            for (int i = 1; i <= loantimes; i++) {
                double accrual = ((loantimes - i + 1) * b / loantimes);
                monthRepaysFoundsAccrual.add(accrual);//每月利息
                double monthTotal = accrual + monthRepayBenJins;//每月本息和
                totalBenjin -= monthTotal;
                double monthRepay = Double.valueOf(MathUtil.convertDouble(monthTotal, 2));
                monthRepayFoundsRest.add(totalBenjin);
                monthRepaysFounds.add(monthRepay);
                monthRepayFoundsBenJin.add(monthRepayBenJins);
            }
            // The FOUND setters fill their half of the result separately, so for MIX both halves
            // sit in the one object sent to the result screen.
            loanCalResultMethodTwo.setLoantimesFound(loantimes);
            loanCalResultMethodTwo.setMonthRepayFounds(monthRepaysFounds);
            loanCalResultMethodTwo.setMonthRepayFoundsBenJin(monthRepayFoundsBenJin);
            loanCalResultMethodTwo.setMonthRepayFoundsRest(monthRepayFoundsRest);
            loanCalResultMethodTwo.setMonthRepaysFoundsAccrual(monthRepaysFoundsAccrual);
            loanCalResultMethodTwo
                    .setTotalRateFound(Double.valueOf(MathUtil.convertDouble(totalrate, 2)));
            loanCalResultMethodTwo
                    .setTotalRepayFound(Double.valueOf(MathUtil.convertDouble(totalRepayTotolRepay, 2)));
            loanCalResultMethodTwo.setUserLoanMoneyFound(Double.valueOf(MathUtil.convertDouble(loanFound, 2)));
        }
        return loanCalResultMethodTwo;
    }

}
