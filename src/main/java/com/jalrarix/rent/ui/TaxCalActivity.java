/*
 * Builds a tax calculator screen whose input forms come from a server-fetched configuration, sends
 * the entered values off for calculation and opens a result screen. initData starts GetTaxConfig,
 * and its result reaches bindConfigData, which keeps the config and builds the new-house form. The
 * radio group switches between the new-house and second-hand forms, building each one from the
 * config on first use and reusing the cached layout afterwards. On submit, getParamMap gathers the
 * values from the current form's fields, and GetNewResult or GetSecondResult posts them and starts
 * the matching result activity along with the config's remarks.
 */
package com.jalrarix.rent.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.TaxConfig;
import com.jalrarix.rent.data.db.pojo.TaxItem;
import com.jalrarix.rent.data.db.pojo.TaxNewResult;
import com.jalrarix.rent.data.db.pojo.TaxSecondResult;
import com.jalrarix.rent.net.api.HttpApi;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.TaxCalNewResultActivity;
import com.jalrarix.rent.ui.activity.TaxCalSecondResultActivity;
import com.jalrarix.rent.ui.view.GetTaxValue;
import com.jalrarix.rent.ui.view.InputView;
import com.jalrarix.rent.ui.view.SingleChooseView;
import com.jalrarix.rent.ui.view.Topbar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class TaxCalActivity extends BaseCommonActivity {
	private Topbar topbar;
	private FrameLayout contentLayout;

	/**
	 * Starts on the new-house id so that submit targets the form bindConfigData builds first; the
	 * radio listener updates it on each change.
	 */
	private int typeId = R.id.radio_new_house;

	/**
	 * Cached once built, so later tab switches re-attach this layout instead of rebuilding it from
	 * the config.
	 */
	private LinearLayout newFormLayout;

	private LinearLayout secondFormLayout;

	/**
	 * Set only by bindConfigData; the radio listener and the result tasks read it for form data
	 * and remarks.
	 */
	private TaxConfig taxConfig;

	@Override
	protected void preparedCreate(Bundle savedInstanceState) {
		setContentView(R.layout.tax_cal_layout);

	}

	@Override
	protected void initView() {
		topbar = (Topbar) findViewById(R.id.topbar);
		topbar.setTitle(R.string.text_tax_cal);

		contentLayout = (FrameLayout) findViewById(R.id.content_layout);

		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submit();
			}
		});

		((RadioGroup) findViewById(R.id.radio_group))
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						typeId = checkedId;

						// Either branch leaves exactly one form in contentLayout: a cached form is
						// swapped in here, and the build methods clear the container and add their
						// own layout.
						if (R.id.radio_new_house == checkedId) {
							if (newFormLayout != null) {
								contentLayout.removeAllViews();
								contentLayout.addView(newFormLayout);
							} else {
								buildNewView(taxConfig.getNewHouse().getData());
							}
						} else if (R.id.radio_second_house == checkedId) {
							if (secondFormLayout != null) {
								contentLayout.removeAllViews();
								contentLayout.addView(secondFormLayout);
							} else {
								buildSecondView(taxConfig.getSecond()
										.getData());
							}

						}

					}
				});

	}

	private void submit() {
		if (R.id.radio_new_house == typeId) {
			HashMap<String, String> query = getParamMap(newFormLayout);
			// A null map means the form was not built or some field failed validation, so no
			// request is sent.
			if (query == null) {
				return;
			}
			new GetNewResult(this, query).execute();

		} else if (R.id.radio_second_house == typeId) {
			HashMap<String, String> query = getParamMap(secondFormLayout);
			if (query == null) {
				return;
			}
			new GetSecondResult(this, query).execute();
		}
	}

	private HashMap<String, String> getParamMap(LinearLayout group) {
		if (group == null) {
			return null;
		}
		// Only children implementing GetTaxValue are read, so the divider views added between rows
		// are skipped. Example: children input, divider, radio, divider give two reads.
		int count = group.getChildCount();
		HashMap<String, String> queryMap = new HashMap<String, String>(10);

		for (int i = 0; i < count; i++) {
			View view = group.getChildAt(i);
			if (view instanceof GetTaxValue) {
				GetTaxValue getTaxValue = ((GetTaxValue) view);
				// The first invalid field aborts the whole collection and the partly filled map is
				// dropped, so submit sends nothing.
				if (!getTaxValue.isValid()) {
					return null;
				}
				getTaxValue.getValue(queryMap);
			}
		}

		return queryMap;
	}

	@Override
	protected void initData() {
		new GetTaxConfig(this).execute();
	}

	private void bindConfigData(TaxConfig taxConfig) {
		// Without both sections there is nothing to build for either tab, so the screen closes. A
		// failed fetch also lands here, because onDoInBackgroup turns every exception into null.
		if (taxConfig == null || taxConfig.getNewHouse() == null
				|| taxConfig.getSecond() == null) {
			TaxCalActivity.this.finish();
			return;
		}
		this.taxConfig = taxConfig;

		buildNewView(taxConfig.getNewHouse().getData());
	}

	/**
	 * 新房成形
	 */
	private LinearLayout buildNewView(LinkedHashMap<String, TaxItem> configBean) {
		// A null map returns null and leaves contentLayout and the cache untouched, so the radio
		// listener tries building again on the next switch.
		if (configBean == null) {
			return null;
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// Rows follow the LinkedHashMap's insertion order, and each entry key is handed to the
		// row's view. Types other than "input" and "radio" add no row. Example: entries input,
		// radio, other yield four children: input view, divider, radio view, divider.
		Iterator<java.util.Map.Entry<String, TaxItem>> iterator = configBean
				.entrySet().iterator();
		while (iterator.hasNext()) {
			java.util.Map.Entry<String, TaxItem> entry = iterator.next();
			TaxItem item = entry.getValue();
			if ("input".equals(item.getType())) {
				layout.addView(new InputView(this, entry.getKey(), item
						.getDefaultValue(), item.getName(), item.getCompany()));
				addDivider(layout);
			} else if ("radio".equals(item.getType())) {
				layout.addView(new SingleChooseView(this, entry.getKey(), item
						.getName(), item.getValue(), item.getDefaultValue()));
				addDivider(layout);

			}
		}
		// Replaces whatever form was shown and caches this one so later switches reuse it.
		contentLayout.removeAllViews();
		contentLayout.addView(layout);
		this.newFormLayout = layout;
		return layout;
	}

	/**
	 * 二手房成形
	 */
	private LinearLayout buildSecondView(
			LinkedHashMap<String, TaxItem> configBean) {

		// Same construction as buildNewView, fed from the second-hand config and cached in
		// secondFormLayout; a null map again leaves the screen unchanged.
		if (configBean == null) {
			return null;
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		Iterator<java.util.Map.Entry<String, TaxItem>> iterator = configBean
				.entrySet().iterator();
		while (iterator.hasNext()) {
			java.util.Map.Entry<String, TaxItem> entry = iterator.next();
			TaxItem item = entry.getValue();
			if ("input".equals(item.getType())) {
				layout.addView(new InputView(this, entry.getKey(), item
						.getDefaultValue(), item.getName(), item.getCompany()));
				addDivider(layout);

			} else if ("radio".equals(item.getType())) {
				layout.addView(new SingleChooseView(this, entry.getKey(), item
						.getName(), item.getValue(), item.getDefaultValue()));
				addDivider(layout);

			}
		}
		contentLayout.removeAllViews();
		contentLayout.addView(layout);
		this.secondFormLayout = layout;

		return layout;
	}

	private void addDivider(ViewGroup parent) {
		View view = new View(this);
		// A full-width row one pixel tall, colored gray1_common, separating the form rows.
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
		view.setBackgroundColor(getResources().getColor(R.color.gray1_common));
		parent.addView(view);
	}

	private class GetTaxConfig extends CommonAsyncTask<TaxConfig> {

		public GetTaxConfig(Context context) {
			super(context, R.string.loading);

		}

		@Override
		public void onAfterDoInBackgroup(TaxConfig result) {
			bindConfigData(result);
		}

		@Override
		public TaxConfig onDoInBackgroup()
				throws NetworkUnavailableException, HtppApiException,
				HttpParseException {
			// Every failure is reduced to null here, so the caller cannot tell a network error
			// from a bad response.
			try {
				return RentApp.getInstance().getApi().getTaxConfig();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

	}

	private class GetSecondResult extends CommonAsyncTask<TaxSecondResult> {
		Map<String, String> queryMap;

		public GetSecondResult(Context context, Map<String, String> queryMap) {
			super(context, R.string.calculating);
			this.queryMap = queryMap;
		}

		@Override
		public void onAfterDoInBackgroup(TaxSecondResult result) {
			// A null result covers every failure in onDoInBackgroup, and the message shown for it
			// is always the no-network text.
			if (result == null) {
				Toast.makeText(context, R.string.text_no_network,
						Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(context,
					TaxCalSecondResultActivity.class);
			intent.putExtra(
					"com.jalrarix.newhouse.ui.tools.tax.TaxCalSecondResultActivity.data",
					result);
			// Remarks from the second-hand config are attached only when non-empty, so the result
			// screen receives the intro extra only when there is text for it.
			if (!TextUtils.isEmpty(taxConfig.getSecond().getRemarks())) {
				intent.putExtra(
						"com.jalrarix.newhouse.ui.tools.tax.TaxCalSecondResultActivity.intro",
						taxConfig.getSecond().getRemarks());

			}
			startActivity(intent);

		}

		@Override
		public TaxSecondResult onDoInBackgroup()
				throws NetworkUnavailableException, HtppApiException,
				HttpParseException {

			try {
				// The API object is cast to HttpApi to reach the calculation calls.
				return ((HttpApi) RentApp.getInstance().getApi())
						.getTaxCalculateResultSecond(queryMap);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

	}

	private class GetNewResult extends CommonAsyncTask<TaxNewResult> {
		Map<String, String> queryMap;

		public GetNewResult(Context context, Map<String, String> queryMap) {
			super(context, R.string.calculating);
			this.queryMap = queryMap;
		}

		@Override
		public void onAfterDoInBackgroup(TaxNewResult result) {

			// Same handling as the second-hand task: null shows a toast and no result screen
			// opens.
			if (result == null) {
				Toast.makeText(context, R.string.text_no_network,
						Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(context, TaxCalNewResultActivity.class);
			intent.putExtra(
					"com.jalrarix.newhouse.ui.tools.tax.TaxCalNewResultActivity.data", result);
			// Uses the new-house remarks, read from the config kept by bindConfigData.
			if (!TextUtils.isEmpty(taxConfig.getNewHouse().getRemarks())) {
				intent.putExtra(
						"com.jalrarix.newhouse.ui.tools.tax.TaxCalNewResultActivity.intro",
						taxConfig.getNewHouse().getRemarks());

			}
			startActivity(intent);

		}

		@Override
		public TaxNewResult onDoInBackgroup()
				throws NetworkUnavailableException, HtppApiException,
				HttpParseException {

			try {
				return ((HttpApi) RentApp.getInstance().getApi())
						.getTaxCalculateResultNew(queryMap);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

	}

}
