/*
 * Shows a tax calculator whose form is built at run time from a TaxConfig fetched by the
 * presenter, with one form for new houses and one for second-hand houses, chosen by the radio
 * group. initParams registers a logged-out receiver, sets the title and the radio listener, and
 * then asks the presenter for the config. showTaxConfigRsp stores the config and builds the form
 * that matches typeId. Each form is built once and cached, so switching radios swaps the cached
 * layout into mContentLayout. On submit, the current type's form is read into a parameter map and
 * sent to the presenter, and the result callback opens the matching result activity with the
 * config's remarks.
 */
package com.jalrarix.rent.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrarix.core.action.ActionTag;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.TaxConfig;
import com.jalrarix.rent.data.db.pojo.TaxItem;
import com.jalrarix.rent.data.db.pojo.TaxNewResult;
import com.jalrarix.rent.data.db.pojo.TaxSecondResult;
import com.jalrarix.rent.presenter.TaxCalPresenter;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.iview.ITaxCalView;
import com.jalrarix.rent.ui.view.GetTaxValue;
import com.jalrarix.rent.ui.view.InputView;
import com.jalrarix.rent.ui.view.SingleChooseView;
import com.jalrarix.rent.ui.view.Topbar;
import com.lanberen.commonlibrary.commonutils.ACache;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TaxCalActivity extends BaseActivity<ITaxCalView, TaxCalPresenter> implements ITaxCalView {

	@BindView(R.id.topbar)
	Topbar mTopbar;
	@BindView(R.id.radio_group)
	RadioGroup mRadioGroup;
	@BindView(R.id.content_layout)
	FrameLayout mContentLayout;

	/**
	 * Id of the checked radio button. The listener updates it even before the config arrives, so
	 * both the first form build and submit follow the latest choice.
	 */
	private int typeId = R.id.radio_new_house;
	/**
	 * Forms cached after their first build. Each stays null until its build method runs, and
	 * submit then finds no map and does nothing.
	 */
	private LinearLayout mNewFormLayout;
	private LinearLayout mSecondFormLayout;

	private BaseApplication mApplication;

	/**
	 * Set only when both the new-house and second-hand sections are non-null, so later reads of
	 * getNewHouse() or getSecond() assume both are present.
	 */
	private TaxConfig taxConfig;

	private ACache mACache;

	@Override
	public TaxCalPresenter createPresenter() {
		return new TaxCalPresenter();
	}

	@Override
	public ITaxCalView createViewer() {
		return this;
	}

	@Override
	public int initViews() {
		return R.layout.tax_cal_layout;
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
	public void initParams() {
		this.mACache = ACache.get(getApplicationContext());
		this.mApplication = (BaseApplication) getApplication();
		// Registered here and unregistered in onDestroy, so each instance registers once and
		// unregisters once.
		registerReceiver(mLoggedOutReceiver, new IntentFilter(ActionTag.INTENT_ACTION_LOGGED_OUT));
		initView();
		initData();
	}

	/**
	 * Closes this screen as soon as a logged-out broadcast arrives.
	 */
	private BroadcastReceiver mLoggedOutReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	public void loadData() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mLoggedOutReceiver);
	}

	private void initView() {
		mTopbar.setTitle(R.string.text_tax_cal);
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Saved before the config check, so a choice made while loading is honoured when
				// showTaxConfigRsp builds the first form.
				typeId = checkedId;

				if (null == taxConfig) {
					return;
				}
				// Reuses the cached form if there is one, which keeps the values the user already
				// entered. Otherwise the build method creates the form, shows it and caches it.
				if (R.id.radio_new_house == checkedId) {
					if (null != mNewFormLayout) {
						mContentLayout.removeAllViews();
						mContentLayout.addView(mNewFormLayout);
					} else {
						buildNewView(taxConfig.getNewHouse().getData());
					}
				} else if (R.id.radio_second_house == checkedId) {
					if (null != mSecondFormLayout) {
						mContentLayout.removeAllViews();
						mContentLayout.addView(mSecondFormLayout);
					} else {
						buildSecondView(taxConfig.getSecond().getData());
					}
				}
			}
		});
	}

	private void initData() {
		mPresenter.getTaxConfig(this);
	}

	/**
	 * Turns an ordered map of field key to TaxItem into a vertical form, keeping the map's order.
	 * "input" items become InputView, "radio" items become SingleChooseView, each is followed by a
	 * divider, and any other type is skipped. The form replaces the content area and is cached in
	 * mNewFormLayout. When data is null, it returns null and leaves the content area untouched.
	 */
	private LinearLayout buildNewView(LinkedHashMap<String, TaxItem> data) {
		if (null == data) {
			return null;
		}
		LinearLayout formLayout = new LinearLayout(this);
		formLayout.setOrientation(LinearLayout.VERTICAL);
		formLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		for (Map.Entry<String, TaxItem> itemEntry : data.entrySet()) {
			TaxItem item = itemEntry.getValue();
			if ("input".equals(item.getType())) {
				InputView view = new InputView(this, itemEntry.getKey(), item.getDefaultValue(), item.getName(), item.getCompany());
				formLayout.addView(view);
				addDivider(formLayout);
			} else if ("radio".equals(item.getType())) {
				SingleChooseView view = new SingleChooseView(this, itemEntry.getKey(), item.getName(), item.getValue(), item.getDefaultValue());
				formLayout.addView(view);
				addDivider(formLayout);
			}
		}

		mContentLayout.removeAllViews();
		mContentLayout.addView(formLayout);

		mNewFormLayout = formLayout;
		return formLayout;
	}

	/**
	 * Builds the form in the same way as buildNewView, for the second-hand config, and caches it
	 * in mSecondFormLayout.
	 */
	private LinearLayout buildSecondView(LinkedHashMap<String, TaxItem> data) {
		LinearLayout formLayout = new LinearLayout(this);
		formLayout.setOrientation(LinearLayout.VERTICAL);
		formLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		for (Map.Entry<String, TaxItem> itemEntry : data.entrySet()) {
			TaxItem item = itemEntry.getValue();
			if ("input".equals(item.getType())) {
				InputView view = new InputView(this, itemEntry.getKey(), item.getDefaultValue(), item.getName(), item.getCompany());
				formLayout.addView(view);
				addDivider(formLayout);
			} else if ("radio".equals(item.getType())) {
				SingleChooseView view = new SingleChooseView(this, itemEntry.getKey(), item.getName(), item.getValue(), item.getDefaultValue());
				formLayout.addView(view);
				addDivider(formLayout);
			}
		}

		mContentLayout.removeAllViews();
		mContentLayout.addView(formLayout);

		mSecondFormLayout = formLayout;
		return formLayout;
	}

	private void addDivider(ViewGroup viewGroup) {
		View view = new View(this);
		// Full width and 1 pixel high, in gray1_common.
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
		view.setBackgroundColor(getResources().getColor(R.color.gray1_common));
		viewGroup.addView(view);
	}

	/**
	 * Collects values from every child that implements GetTaxValue; the instanceof check skips
	 * dividers. Each valid child writes its own entries into the shared map through getValue. The
	 * first child whose isValid returns false stops the loop with null, so nothing is submitted.
	 * Example: for children InputView, divider, SingleChooseView, divider, only indexes 0 and 2
	 * contribute.
	 */
	private HashMap<String, String> getParamMap(LinearLayout formLayout) {
		if (null == formLayout) {
			return null;
		}
		int count = formLayout.getChildCount();
		HashMap<String, String> paramMap = new HashMap<>(10);
		for (int i = 0; i < count; ++i) {
			View childView = formLayout.getChildAt(i);
			if (!(childView instanceof GetTaxValue)) {
				continue;
			}
			GetTaxValue getTaxValue = (GetTaxValue) childView;
			if (!getTaxValue.isValid()) {
				return null;
			}
			getTaxValue.getValue(paramMap);
		}
		return paramMap;
	}

	@OnClick({R.id.submit, R.id.content_layout})
	public void onClick(View view) {
		// Submit picks the form by typeId. A null map, from a form that was never built or from an
		// invalid field, ends the handler silently.
		switch (view.getId()) {
			case R.id.submit:
				if (R.id.radio_new_house == typeId) {
					HashMap<String, String> paramMap = getParamMap(mNewFormLayout);
					if (null == paramMap) {
						return;
					}
					mPresenter.getNewResult(TaxCalActivity.this, paramMap);
				} else if (R.id.radio_second_house == typeId) {
					HashMap<String, String> paramMap = getParamMap(mSecondFormLayout);
					if (null == paramMap) {
						return;
					}
					mPresenter.getSecondResult(TaxCalActivity.this, paramMap);
				}
				break;
			case R.id.content_layout:
				break;
		}
	}

	@Override
	public void showTaxConfigRsp(int what, TaxConfig config) {
		// Acts only when what equals 10; any other value is ignored.
		if (what == 10) {
			// A config missing either section closes the screen, because the form for either radio
			// could not be built.
			if (null != config && null != config.getNewHouse() && null != config.getSecond()) {
				this.taxConfig = config;
			} else {
				finish();
				return;
			}

			// The form matching the checked radio is shown first.
			if (R.id.radio_second_house == typeId) {
				buildSecondView(taxConfig.getSecond().getData());
			} else {
				buildNewView(taxConfig.getNewHouse().getData());
			}
		}
	}

	/**
	 * A null result shows the no-network toast. Otherwise the result goes to
	 * TaxCalNewResultActivity as a serializable extra, and the new-house remarks are added only
	 * when non-empty. taxConfig is set by then, because submit needs a built form, and forms are
	 * built only after the config is stored.
	 */
	@Override
	public void showNewResultRsp(int what, TaxNewResult result) {
		if (null == result) {
			Toast.makeText(TaxCalActivity.this, R.string.text_no_network, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(TaxCalActivity.this, TaxCalNewResultActivity.class);
		intent.putExtra(TaxCalNewResultActivity.INTENT_DATA, result);
		if (!TextUtils.isEmpty(taxConfig.getNewHouse().getRemarks())) {
			intent.putExtra(TaxCalNewResultActivity.INTENT_INTRO, taxConfig.getNewHouse().getRemarks());
		}
		startActivity(intent);
	}

	@Override
	public void showSecondRsp(int what, TaxSecondResult result) {
		// Like showNewResultRsp, but only when what equals 10, and for the second-hand result and
		// its remarks.
		if (what == 10) {
			if (null == result) {
				Toast.makeText(TaxCalActivity.this, R.string.text_no_network, Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(TaxCalActivity.this, TaxCalSecondResultActivity.class);
			intent.putExtra(TaxCalSecondResultActivity.INTENT_DATA, result);
			if (!TextUtils.isEmpty(taxConfig.getSecond().getRemarks())) {
				intent.putExtra(TaxCalSecondResultActivity.INTENT_INTRO, taxConfig.getSecond().getRemarks());
			}
			startActivity(intent);
		}
	}
}
