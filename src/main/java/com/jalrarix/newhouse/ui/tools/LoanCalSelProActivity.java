/*
 * Lets the user pick one entry from a string list passed in the intent, or enter a custom rate as
 * a base value times a multiplier, and returns the choice with setResult. A list tap returns the
 * tapped position, while the custom button returns -1 plus the computed rate under
 * INTENT_CUSTOM_LOAN. The multiplier is stored in the app profile per loan type (1 business, 2
 * Found) through getBeishu and setBeishu. Picking an entry resets it to 1.0, the custom button
 * keeps the last typed value, and going back restores it according to idx. Two text watchers keep
 * rate_result_num and its label in step with the input fields, and two input filters limit what
 * can be typed.
 */
package com.jalrarix.newhouse.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.core.adapter.BaseListAdapter;
import com.jalrarix.core.view.HeadNavigateView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.util.MathUtil;

import java.util.Arrays;

/**
 * 贷款计算器－－－－选择价格
 */
public class LoanCalSelProActivity extends BaseCommonActivity {
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_PROS = "pros";
    public static final String INTENT_CUSTOM_LOAN = "custom_loan";
    public static final String INTENT_RESULT_IDX = "result_idx";
    /**
     * Position of the current choice in pros; -1 means the current rate is a custom one, which
     * changes how initData fills the base field and what going back restores.
     */
    public static final String INTENT_IDX = "idx";
    private HeadNavigateView head_view;
    private TextView rate_result;
    private Button btn_custom_ok;
    private EditText edit_custom_loan_multiple;
    private EditText edit_custom_loan;
    private String[] pros;
    private int idx;
    private int type;//贷款计算器的贷款种类，1为商贷，2为公积金贷款
    /**
     * The rate shown in rate_result and returned by the custom button; the 3.25 start value is
     * replaced in initData by the intent extra, which defaults to 0.
     */
    private double rate_result_num = 3.25;
    private RentApp mApp;
    /**
     * Multiplier stored in the profile when the screen opened, read before initData may reset it,
     * and restored on back when idx is -1.
     */
    private double beishu_origin;

    @Override
    protected void preparedCreate(Bundle savedInstanceState) {
        setContentView(R.layout.loan_cal_sel_pro_layout);
        mApp = (RentApp) mApplication;
    }

    @Override
    protected void initView() {
        head_view = (HeadNavigateView) findViewById(R.id.head_view);
        btn_custom_ok = (Button) findViewById(R.id.btn_custom_ok);
        rate_result = (TextView) findViewById(R.id.rate_result);
        edit_custom_loan = (EditText) findViewById(R.id.edit_custom_loan);
        edit_custom_loan_multiple = (EditText) findViewById(R.id.edit_custom_loan_multiple);
        head_view.getBtn_left().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving restores the multiplier stored at open when idx is -1, so a custom
                        // rate keeps its multiplier.
                        if (idx != -1) {//返回时重置基恩首
                            setBeishu(1.0);
                        } else {
                            setBeishu(beishu_origin);
                        }
                        finish();
                    }
                });
        listView = (ListView) findViewById(R.id.listView);
    }

    ListView listView;

    @Override
    protected void initData() {
        pros = getIntent().getStringArrayExtra(INTENT_PROS);
        idx = getIntent().getIntExtra(INTENT_IDX, 0);
        type = getIntent().getIntExtra(INTENT_TYPE, 0);
        beishu_origin = getBeishu();
        rate_result_num = getIntent().getDoubleExtra(INTENT_CUSTOM_LOAN, 0);
        // The extra defaults to 0, so this block runs unless a negative rate is passed.
        if (rate_result_num >= 0) {
            // The multiplier field shows this pre-reset value even when the stored multiplier is
            // set to 1.0 just below, so the two can differ until the field is edited.
            double beishu = getBeishu();
            edit_custom_loan_multiple.setText("" + beishu);
            if (idx >= 0) {
                //重置基恩首
                setBeishu(1.0);
                edit_custom_loan.setText(MathUtil.d2StrWith2Dec(rate_result_num));
            } else {
                // For a custom rate the incoming value already includes the multiplier, so
                // dividing recovers the base: 4.9 with multiplier 1.1 gives about 4.4545.
                edit_custom_loan.setText(MathUtil.d2StrWith2Dec(rate_result_num / beishu));
            }
            rate_result.setText(MathUtil.d2StrWith2Dec(rate_result_num) + "%");

        }

        // Custom entry is offered only for types 1 and 2, the only types setBeishu can store.
        if (type == 1 || type == 2) {
            findViewById(R.id.layout_cal_custom).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_cal_custom2).setVisibility(View.VISIBLE);
            findViewById(R.id.item_cal_custom_loan).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_cal_custom).setVisibility(View.GONE);
            findViewById(R.id.layout_cal_custom2).setVisibility(View.GONE);
            findViewById(R.id.item_cal_custom_loan).setVisibility(View.GONE);
        }

        // The watchers are attached after the fields were filled above, so those initial setText
        // calls do not recompute rate_result_num.
        edit_custom_loan_multiple.addTextChangedListener(watcher);
        edit_custom_loan.addTextChangedListener(watcherLoan);
        edit_custom_loan.setFilters(
                new InputFilter[]{lengthfilter});
        edit_custom_loan_multiple.setFilters(
                new InputFilter[]{lengthfilter_3});
        head_view.setTvTitleText(getIntent().getStringExtra(INTENT_TITLE));
        PropertyAdapter adapter = new PropertyAdapter(this);
        // A null pros array would throw here, so the caller has to send INTENT_PROS.
        adapter.addAll(Arrays.asList(pros));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(
                new AdapterView.
                        OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_RESULT_IDX, position);
                        setResult(RESULT_OK, intent);
                        //重置基恩首
                        setBeishu(1.0);
                        finish();
                    }
                });
        btn_custom_ok.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_RESULT_IDX, -1);
                        // rate_result_num already includes the multiplier, and the stored
                        // multiplier is left as last typed, which initData divides back out when
                        // opened with idx -1.
                        intent.putExtra(INTENT_CUSTOM_LOAN, rate_result_num);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * 获取公积金或商业贷款的基恩首
     * type = 1 则为商业
     * type=2 公积金
     */
    private double getBeishu() {

        // Any type other than 2, including 0 from a missing extra, reads the business multiplier.
        if (type == 2) {
            return mApp.mAppProfile.getBeiShuFound();
        } else {
            return mApp.mAppProfile.getBeiShu();
        }
    }

    /**
     * Writes only for types 1 and 2; other types leave the profile unchanged.
     */
    private void setBeishu(double f) {

        if (type == 1) {
            mApp.mAppProfile.setBeiShu(f);
        }
        if (type == 2) {
            mApp.mAppProfile.setBeiShuFound(f);
        }

    }


    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String multi = editable.toString();
            String loan = edit_custom_loan.getText().toString();
            edit_custom_loan.selectAll();
            // Both fields must be non-empty; an unparsable value such as a lone "." leaves
            // rate_result_num at its previous value, and the label is refreshed with that value.
            if (!TextUtils.isEmpty(multi) && !TextUtils.isEmpty(loan)) {
                try {
                    rate_result_num = Double.valueOf(multi) * Double.valueOf(loan);
                    // The multiplier is stored only after the product succeeds, so an unparsable
                    // base leaves the stored multiplier unchanged.
                    setBeishu(Double.valueOf(multi));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                rate_result.setText(MathUtil.d2StrWith2Dec(rate_result_num) + "%");
            }
        }
    };


    private TextWatcher watcherLoan = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The base field uses the stored multiplier rather than the multiplier field's text,
            // e.g. stored 1.1 and base 4.9 give 5.39.
            double multi = getBeishu();
            String loan = editable.toString();
            // A stored multiplier of 0 or less skips the update.
            if (multi > 0 && !TextUtils.isEmpty(loan)) {
                try {
                    rate_result_num = Double.valueOf(multi) * Double.valueOf(loan);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                rate_result.setText(MathUtil.d2StrWith2Dec(rate_result_num) + "%");
            }
        }
    };

    InputFilter lengthfilter_3 = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String disableChar = "1234567890.";
            // contains tests for a substring, so a single digit or a dot passes, and so does the
            // empty source of a deletion.
            if (disableChar.contains(source)) {
                // Without a dot in the field, only the first character or a dot is accepted, so
                // the multiplier has at most one digit before the dot: "1" then "2" is refused,
                // while "1." is allowed.
                if (dest.toString().indexOf(".") > -1) {
                    // A second dot is refused unless it replaces the existing one within dstart to
                    // dend.
                    if (".".equals(source) && (dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length())).contains(".")) {
                        return "";
                    }
                    // split drops trailing empty strings: "1." gives one part and is accepted,
                    // while a field holding only "." gives none and falls to the final refusal.
                    String[] split = dest.toString().split("\\.");
                    // Once three digits follow the dot, any further insertion is refused anywhere
                    // in the field, e.g. "1.125" takes nothing more.
                    if (split.length == 2 && split[1].length() == 3) {
                        return "";
                        //屏蔽非小数点的其他字符
                    } else if (split.length > 0) {
                        return source;
                    }
                    // 排除不输入小数点时
                } else if (".".equals(source) || dest.length() < 1) {
                    return source;
                }
            }
            return "";
        }
    };
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String disableChar = "1234567890.";
            if (disableChar.contains(source)) {
                // Without a dot, any character is accepted while the field is shorter than two
                // characters, then only a dot, so the base rate has at most two digits before the
                // dot: "49" is allowed but "491" is not.
                if (dest.toString().indexOf(".") > -1) {
                    if (".".equals(source) && (dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length())).contains(".")) {
                        return "";
                    }
                    String[] split = dest.toString().split("\\.");
                    // With two digits after the dot, typing is refused except at position 0 while
                    // the integer part is one digit, e.g. "5.25" can become "15.25" but not
                    // "5.255"; an empty integer part such as ".25" skips this cap.
                    if (split.length == 2 && split[1].length() == 2 && split[0].length() > 0) {
                        if (dstart == 0 && split[0].length() < 2) {
                            return source;
                        }
                        return "";
                        //屏蔽非小数点的其他字符
                    } else if (split.length > 0) {
                        return source;
                    }
                    // 排除不输入小数点时
                } else if (".".equals(source) || dest.length() < 2) {
                    return source;
                }
            }
            return "";
        }
    };

    /**
     * Renders each pros entry, marking the row at idx with dark text and its icon and hiding the
     * divider under the last row; rows are recycled through the ViewHolder tag.
     */
    class PropertyAdapter extends BaseListAdapter<String> {

        public PropertyAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(LoanCalSelProActivity.this).inflate(R.layout.item_list_loan_pro, null);
                holder = new ViewHolder();
                holder.tvPro = (TextView) convertView.findViewById(R.id.tvPro);
                holder.inc_cal_pro = (ImageView) convertView.findViewById(R.id.inc_cal_pro);
                holder.divider_cal_pro = convertView.findViewById(R.id.divider_cal_pro);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String info = getItem(position);
            holder.tvPro.setText(info);
            if (position == idx) {
                holder.tvPro.setTextColor(getResources().getColor(R.color.text_black_color));
                holder.inc_cal_pro.setVisibility(View.VISIBLE);
            } else {
                holder.tvPro.setTextColor(getResources().getColor(R.color.text_gray_color));
                holder.inc_cal_pro.setVisibility(View.GONE);
            }

            if (position == getCount() - 1) {
                holder.divider_cal_pro.setVisibility(View.GONE);
            } else {
                holder.divider_cal_pro.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView tvPro;
            ImageView inc_cal_pro;
            View divider_cal_pro;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but the multiplier write below still runs in
        // this call, following the same rule as the head button.
        super.onBackPressed();
        if (idx != -1) {//返回时重置基恩首
            setBeishu(1.0);
        } else {
            setBeishu(beishu_origin);
        }
    }
}
