/*
 * Displays the new-house tax result sent by TaxCalActivity: a TaxNewResult under INTENT_DATA and
 * optional remarks under INTENT_INTRO. initView looks up the text views and writes a note that
 * includes the current city name. initData then fills them from the result, with numbers formatted
 * to at most one decimal.
 */
package com.jalrarix.rent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.TaxNewResult;
import com.jalrarix.rent.ui.view.Topbar;

import java.text.DecimalFormat;

public class TaxCalNewResultActivity extends BaseCommonActivity {
	private Topbar topbar;
	private TextView wu_ye_wei_xiu;
	private TextView qi_shui;
	private TextView total_price;
	private TextView introduction1;
	private TextView introduction2;

	private View layout_wu_ye_wei_xiu;
	private View divider;
	/**
	 * Extra keys that TaxCalActivity uses when it starts this screen.
	 */
	public static final String INTENT_INTRO = "com.jalrarix.newhouse.ui.tools.tax.TaxCalNewResultActivity.intro";
	public static final String INTENT_DATA = "com.jalrarix.newhouse.ui.tools.tax.TaxCalNewResultActivity.data";

	@Override
	protected void preparedCreate(Bundle savedInstanceState) {
		setContentView(R.layout.tax_cal_new_result_layout);
	}

	@Override
	protected void initView() {
		topbar = (Topbar) findViewById(R.id.topbar);
		topbar.setTitle("计算结果");
		wu_ye_wei_xiu = (TextView) findViewById(R.id.wu_ye_wei_xiu);
		qi_shui = (TextView) findViewById(R.id.qi_shui);
		total_price = (TextView) findViewById(R.id.total_price);
		introduction1 = (TextView) findViewById(R.id.introduction1);
		introduction2 = (TextView) findViewById(R.id.introduction2);
		layout_wu_ye_wei_xiu = findViewById(R.id.layout_wu_ye_wei_xiu);
		divider = findViewById(R.id.divider);

		introduction1.setText("*本计算结果适用于" + RentApp.getInstance().getCityName() + "。");

	}

	@Override
	protected void initData() {
		String intro = getIntent().getStringExtra(INTENT_INTRO);
		introduction2.setText(intro);

		TaxNewResult result = (TaxNewResult) getIntent().getSerializableExtra(INTENT_DATA);
		// A wywxjj value of "-1" hides that row and its divider instead of showing a number.
		if (result.getWywxjj().equals("-1")) {
			layout_wu_ye_wei_xiu.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		} else {
			setText(wu_ye_wei_xiu, result.getWywxjj(), "0");
		}
		setText(qi_shui, result.getQs(), "0");
		// The total price passes wan as true, so it is shown divided by 10000.
		setText(total_price, result.getFwzj(), "0", true);

	}

	private void setText(TextView v, String t, String empty) {
		setText(v, t, empty, false);
	}

	/**
	 * Empty text, or a value of zero or less, shows the empty fallback, and text that does not
	 * parse as a number is shown as given. Otherwise the value, divided by 10000 when wan is true,
	 * is formatted to one decimal and a trailing ".0" is cut. Example: 1234567 with wan becomes
	 * 123.4567, which formats as "123.5"; 20000 with wan becomes "2.0", which is shown as "2".
	 */
	private void setText(TextView v, String t, String empty, boolean wan) {
		if (TextUtils.isEmpty(t)) {
			v.setText(empty);
		} else {
			try {
				double value = Double.valueOf(t);
				if (value <= 0) {
					v.setText(empty);
				} else {
					if (wan) {
						value = value / 10000;
					}
					DecimalFormat format = new DecimalFormat("#0.0");
					String formatString = format.format(value);
					v.setText(formatString.endsWith(".0") ? formatString.substring(0, formatString.length() - 2) : formatString);
				}
			} catch (Exception e) {
				v.setText(t);
			}

		}
	}

	private void call() {

	}

}
