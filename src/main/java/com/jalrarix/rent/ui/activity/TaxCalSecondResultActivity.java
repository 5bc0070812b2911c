/*
 * Displays the second-hand house tax result sent by TaxCalActivity: a TaxSecondResult under
 * INTENT_DATA and optional remarks under INTENT_INTRO. initView looks up the text views and writes
 * a note with the current city name. initData fills three tax amounts and the total price,
 * formatting each through setText.
 */
package com.jalrarix.rent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.TaxSecondResult;
import com.jalrarix.rent.ui.view.Topbar;

import java.text.DecimalFormat;

public class TaxCalSecondResultActivity extends BaseCommonActivity {
	private Topbar topbar;
	private TextView zen_zhi_shui;
	private TextView ge_shui;
	private TextView qi_shui;
	private TextView total_price;
	private TextView introduction1;
	private TextView introduction2;
	public static final String INTENT_INTRO = "com.jalrarix.newhouse.ui.tools.tax.TaxCalSecondResultActivity.intro";
	public static final String INTENT_DATA = "com.jalrarix.newhouse.ui.tools.tax.TaxCalSecondResultActivity.data";

	@Override
	protected void preparedCreate(Bundle savedInstanceState) {
		setContentView(R.layout.tax_cal_second_result_layout);
	}

	@Override
	protected void initView() {
		topbar = (Topbar) findViewById(R.id.topbar);
		topbar.setTitle("计算结果");
		zen_zhi_shui = (TextView) findViewById(R.id.zen_zhi_shui);
		ge_shui = (TextView) findViewById(R.id.ge_shui);
		qi_shui = (TextView) findViewById(R.id.qi_shui);
		total_price = (TextView) findViewById(R.id.total_price);
		introduction1 = (TextView) findViewById(R.id.introduction1);
		introduction2 = (TextView) findViewById(R.id.introduction2);

		introduction1.setText("*本计算结果适用于" + RentApp.getInstance().getCityName() + "。");
	}

	@Override
	protected void initData() {
		String intro = getIntent().getStringExtra(INTENT_INTRO);
		introduction2.setText(intro);

		TaxSecondResult result = (TaxSecondResult) getIntent().getSerializableExtra(INTENT_DATA);

		// Each tax field passes its unit view so that a zero amount can hide the unit. The total
		// passes null and wan as true, so it is divided by 10000.
		setText(zen_zhi_shui, result.getTdzzs(), "0", findViewById(R.id.zen_zhi_shui_unit));
		setText(ge_shui, result.getGs(), "0", findViewById(R.id.ge_shui_unit));
		setText(qi_shui, result.getQs(), "0", findViewById(R.id.qi_shui_unit));
		setText(total_price, result.getFwzj(), "0", true,null);
	}

	private void setText(TextView v, String t, String empty, View u) {
		setText(v, t, empty, false, u);
	}

	/**
	 * Differs from the new-house helper: a value of zero or less hides the unit view, if one is
	 * given, and shows a fixed exemption label instead of the fallback. Empty text still shows the
	 * fallback, and unparseable text is shown as given. Example: "0" for qi_shui hides
	 * qi_shui_unit and shows the label; "3500.0" formats as "3500.0" and is shown as "3500".
	 */
	private void setText(TextView v, String t, String empty, boolean wan,View u) {
		if (TextUtils.isEmpty(t)) {
			v.setText(empty);
		} else {
			try {
				double value = Double.valueOf(t);
				if (value <= 0) {
					if (null != u)
						u.setVisibility(View.GONE);
					v.setText("免征收");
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

}
