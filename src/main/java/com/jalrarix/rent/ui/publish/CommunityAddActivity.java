/*
 * Form for creating a community from a name, a district, a street and an address. The name is
 * prefilled from the "blockname" extra. District and street can be chosen in two ways: separate
 * rows that open KeyValueListActivity for a result, or a popup with districts on the left and that
 * district's streets on the right. Both ways write into the single community object and update the
 * same labels. The topbar action validates the form with judeProper, then CommunityAddTask sends
 * the community and closes the screen on a non-null result.
 */
package com.jalrarix.rent.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.api.LoadingDialog;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.AreaBean;
import com.jalrarix.rent.model.Community;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.ui.KeyValueListActivity;
import com.jalrarix.rent.ui.adapter.DistrictListAdapter;
import com.jalrarix.rent.ui.adapter.StreetListAdapter;
import com.jalrarix.rent.ui.view.Topbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityAddActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

	/**
	 * Request codes that tell the two picker results apart in onActivityResult.
	 */
	private static final int STREET_CODE = 1;
	private static final int DISTRICT_CODE = 0;

	private Topbar topbar;

	private EditText et_block_name;
	private EditText et_block_address;
	private TextView tv_district;
	private TextView tv_street;
	private PopupWindow mPopupWindow;
	private TextView mDistrictStreet;
	private ListView mLeftListView;
	private ListView mRightListView;
	private DistrictListAdapter mDistrictListAdapter;
	private StreetListAdapter mStreetListAdapter;

	private Community community;
	/**
	 * The street adapter holds this exact list, which is always refilled in place with clear and
	 * add, so notifyDataSetChanged is enough to show new streets.
	 */
	private List<KeyValueBean> mStreetList = new ArrayList<KeyValueBean>();
	private List<KeyValueBean> mDistrictList = new ArrayList<KeyValueBean>();
	
	/**
	 * The district highlighted in the popup. It is copied into community only when a street is
	 * tapped, so browsing districts without picking a street leaves the form unchanged.
	 */
	private String mTempDistrict;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activit_community_add);
		topbar = (Topbar) findViewById(R.id.topbar);
		initView();
		initPopMenu();
	}

	protected void initView() {
		community = new Community();

		topbar.setTitle(R.string.createblock);
		topbar.setRightText(R.string.add);
		topbar.setRightTextListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (judeProper()) {
					new CommunityAddTask(CommunityAddActivity.this, R.string.adding).execute(community);
				}

			}

		});

		et_block_name = (EditText) findViewById(R.id.et_block_name);
		et_block_name.setText(getIntent().getStringExtra("blockname"));
		// Moves the cursor to the end of the prefilled name.
		et_block_name.setSelection(et_block_name.getText().length());
		et_block_address = (EditText) findViewById(R.id.et_block_address);

		mDistrictStreet = (TextView) findViewById(R.id.block_district_street);
		mDistrictStreet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopWindow();
			}
		});

		tv_district = (TextView) findViewById(R.id.tv_district);
		tv_street = (TextView) findViewById(R.id.tv_street);

		tv_district.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startKeyValueListActivity(RentApp.getInstance().getDictionary().getDistrict(),
						getString(R.string.district), DISTRICT_CODE);

			}
		});

		tv_street.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Streets need a district first. The matching district's child areas are turned
				// into key/value pairs for the picker. If no district key matches, nothing opens.
				// Without a district, a toast is shown and the district picker opens instead.
				if (!TextUtils.isEmpty(community.getDistrict())) {
					for (AreaBean bean : RentApp.getInstance().getDictionary().getDistrictStreet()) {
						if (bean.getKey().equals(community.getDistrict())) {
							List<KeyValueBean> tempList = new ArrayList<KeyValueBean>();
							for (AreaBean itemBean : bean.getList()) {
								tempList.add(new KeyValueBean(itemBean.getKey(), itemBean.getValue()));
							}
							startKeyValueListActivity(tempList, getString(R.string.street), STREET_CODE);
							break;
						}
					}
				} else {
					ActivityUtil.showToast(CommunityAddActivity.this, R.string.select_street_after_districe);
					tv_district.performClick();
				}
			}
		});
	}
	
	protected void showPopWindow() {
		// The popup is null when the dictionary had no districts at setup, and then the row does
		// nothing.
		if (mPopupWindow == null) {
			return;
		}
		// The district must be set first, because it refills mStreetList, which setStreetDefault
		// then searches.
		setDistrictDefualt();
		setStreetDefault();

		mPopupWindow.showAsDropDown(mDistrictStreet);
	}

	protected void initPopMenu() {
		View popWindow = LayoutInflater.from(this).inflate(R.layout.pop_window_layout, null);
		mLeftListView = (ListView) popWindow.findViewById(R.id.left_list);
		mLeftListView.setOnItemClickListener(this);
		mRightListView = (ListView) popWindow.findViewById(R.id.right_list);
		mRightListView.setOnItemClickListener(this);
		mDistrictListAdapter = new DistrictListAdapter(this);
		// The popup is built only when district data exists. It is as wide as the screen and half
		// its height.
		if (RentApp.getInstance().getDictionary().getDistrict() != null) {
			mDistrictList = RentApp.getInstance().getDictionary().getDistrict();
			mDistrictListAdapter.setList(mDistrictList);
			mStreetListAdapter = new StreetListAdapter(this);
			mStreetListAdapter.setList(mStreetList);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			mPopupWindow = new PopupWindow(popWindow, dm.widthPixels, dm.heightPixels / 2);
			mPopupWindow.setBackgroundDrawable(new ColorDrawable());
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.setFocusable(true);
			mLeftListView.setAdapter(mDistrictListAdapter);
			mRightListView.setAdapter(mStreetListAdapter);
		}
	}
	
	
	/**
	 * Highlights the community's district, or index 0 when none is set, and loads that district's
	 * streets. For example, if the district matches index 2, row 2 is highlighted and the streets
	 * come from the area with the same key. A set district that matches nothing leaves the bean
	 * null and the street list empty.
	 */
	private void setDistrictDefualt() {
		KeyValueBean distictKeyBean = null;
		if (community != null && !TextUtils.isEmpty(community.getDistrict())) {
			for (int i = 0; i < mDistrictList.size(); i++) {
				if (community.getDistrict().equals(mDistrictList.get(i).getKey())) {
					mDistrictListAdapter.setSelectedItem(i);
					distictKeyBean = RentApp.getInstance().getDictionary().getDistrict().get(i);
				}
			}
		} else {
			mDistrictListAdapter.setSelectedItem(0);
			distictKeyBean = RentApp.getInstance().getDictionary().getDistrict().get(0);
		}
		mDistrictListAdapter.notifyDataSetChanged();

		// The list is cleared even when no district is found, so streets from an earlier district
		// never stay.
		mStreetList.clear();
		if (distictKeyBean != null) {
			if (!TextUtils.isEmpty(distictKeyBean.getKey())) {
				mTempDistrict=distictKeyBean.getKey();
				for (AreaBean bean : RentApp.getInstance().getDictionary().getDistrictStreet()) {
					if (bean.getKey().equals(distictKeyBean.getKey())) {
						for (AreaBean itemBean : bean.getList()) {
							mStreetList.add(new KeyValueBean(itemBean.getKey(), itemBean.getValue()));
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Highlights the community's street within the freshly loaded mStreetList, or index 0 when no
	 * street is set.
	 */
	private void setStreetDefault() {
		if (community != null && !TextUtils.isEmpty(community.getStreetid())) {
			for (int i = 0; i < mStreetList.size(); i++) {
				if (community.getStreetid().equals(mStreetList.get(i).getKey())) {
					mStreetListAdapter.setSelectedItem(i);
				}
			}
		} else {
			mStreetListAdapter.setSelectedItem(0);
		}

		mStreetListAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker leaves the form unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case DISTRICT_CODE:
				KeyValueBean district_bean = (KeyValueBean) data.getSerializableExtra("data");
				tv_district.setText(district_bean.getValue());
				// A new district clears the street, both on screen and in community, because the
				// old street belongs to the old district.
				tv_street.setText("");
				mDistrictStreet.setText(district_bean.getValue());
				community.setStreetid("");
				community.setDistrict(district_bean.getKey());
				break;
			case STREET_CODE:
				KeyValueBean street_bean = (KeyValueBean) data.getSerializableExtra("data");
				tv_street.setText(street_bean.getValue());
				// The combined label is the district text followed by the street name.
				mDistrictStreet.setText(tv_district.getText().toString() + street_bean.getValue());
				community.setStreetid(street_bean.getKey());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The picker receives the list and a title, and returns the chosen pair in the "data" extra.
	 */
	private void startKeyValueListActivity(List<KeyValueBean> list, String title, int requestCode) {
		Intent intent = new Intent(this, KeyValueListActivity.class);
		intent.putExtra("basic_name_pair_list", (Serializable) list);
		intent.putExtra("title", title);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Checks the name, district, street and address in that order. The first failure shows a toast
	 * and returns false. The trimmed name is stored even if a later check fails, and the address
	 * is stored only when every check passes.
	 */
	private boolean judeProper() {
		if (TextUtils.isEmpty(et_block_name.getText().toString().trim())) {
			ActivityUtil.showToast(CommunityAddActivity.this, R.string.input_blockname);
			et_block_name.requestFocus();
		} else {
			community.setBlockname(et_block_name.getText().toString().trim());

			if (TextUtils.isEmpty(community.getDistrict())) {
				ActivityUtil.showToast(CommunityAddActivity.this, R.string.select_district);

			} else if (TextUtils.isEmpty(community.getStreetid())) {
				ActivityUtil.showToast(CommunityAddActivity.this, R.string.select_district_street);
			} else if (TextUtils.isEmpty(et_block_address.getText().toString().trim())) {
				ActivityUtil.showToast(CommunityAddActivity.this, R.string.input_address);
				et_block_address.requestFocus();

			} else {
				community.setAddress(et_block_address.getText().toString().trim());
				return true;
			}
		}
		return false;
	}

	private class CommunityAddTask extends LoadingDialog {

		public CommunityAddTask(Context cxt, int msgResid) {
			super(cxt, new BaseBean() {

			}, msgResid, false, true);
		}

		@Override
		public CommonResultInfo runInBackground(Object... params) throws HtppApiException,
				NetworkUnavailableException, HttpParseException {
			// params[0] is the community passed to execute from the topbar action.
			return RentApp.getInstance().getApi().addCommunity(((Community) params[0]));
		}

		@Override
		public void doStuffWithResult(BaseBean result) {
			// A null result leaves the screen open so the user can retry.
			if (result != null) {
				ActivityUtil.showToast(CommunityAddActivity.this, R.string.community_add_success);
				CommunityAddActivity.this.finish();
			}

		}

	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		switch (adapter.getId()) {
		case R.id.left_list:
			// A left-hand tap only browses: it refills the streets, highlights the district and
			// resets the street highlight to row 0, without touching community.
			mStreetList.clear();
			KeyValueBean distictKeyBean = RentApp.getInstance().getDictionary().getDistrict().get(position);
			if (distictKeyBean != null) {
				if (!TextUtils.isEmpty(distictKeyBean.getKey())) {
					mTempDistrict = distictKeyBean.getKey();
					for (AreaBean bean : RentApp.getInstance().getDictionary().getDistrictStreet()) {
						if (bean.getKey().equals(distictKeyBean.getKey())) {
							for (AreaBean itemBean : bean.getList()) {
								mStreetList.add(new KeyValueBean(itemBean.getKey(), itemBean.getValue()));
							}
							break;
						}
					}
				}
			}
			mDistrictListAdapter.setSelectedItem(position);
			mStreetListAdapter.setSelectedItem(0);
			mStreetListAdapter.notifyDataSetChanged();
			break;
		case R.id.right_list:
			// A right-hand tap commits the choice: the browsed district and this street are
			// stored, and the district's name is looked up by key to build the labels. The popup
			// closes even if the street key is empty.
			KeyValueBean streetKeyBean = mStreetList.get(position);
			if (streetKeyBean != null) {
				if (!TextUtils.isEmpty(streetKeyBean.getKey())) {
					community.setDistrict(mTempDistrict);
					community.setStreetid(streetKeyBean.getKey());
					String districtName = "";
					for (KeyValueBean districtBean : mDistrictList) {
						if (TextUtils.equals(districtBean.getKey(), mTempDistrict)) {
							districtName = districtBean.getValue();
							break;
						}
					}
					tv_district.setText(districtName);
					tv_street.setText(streetKeyBean.getValue());
					mDistrictStreet.setText(districtName + streetKeyBean.getValue());
				}
			}
			mStreetListAdapter.setSelectedItem(position);
			mPopupWindow.dismiss();
			break;
		default:
			
			break;
		}
		// Both adapters are refreshed after either branch so the highlights stay in step.
		mDistrictListAdapter.notifyDataSetChanged();
		mStreetListAdapter.notifyDataSetChanged();
		
	}

	
}
