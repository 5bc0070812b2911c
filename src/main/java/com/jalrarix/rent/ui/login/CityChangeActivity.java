/*
 * Lets the user pick a city from a server-supplied list or from the device's location, and hands
 * the choice back to the caller as a result extra before finishing. onCreate builds the views and
 * fills the list from whatever Constants.getCitys() already holds. It then runs GetOpenCityTask,
 * whose callback replaces that map and rebuilds the sectioned list through setupOtherCitys and
 * initPineData. Location lookup runs on a worker thread that stores its findings in fields and
 * returns control to the UI thread through handler with LOAD_OK or LOAD_ERROR. Every path that
 * picks a city ends in changeCity.
 */
package com.jalrarix.rent.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.core.inter.ConfirmDialogListener;
import com.jalrarix.core.util.DeviceUtil;
import com.jalrarix.core.util.DialogUtil;
import com.jalrarix.core.util.lbs.MyLocation;
import com.jalrarix.core.view.pinned.BaseSectionListAdapter;
import com.jalrarix.core.view.pinned.PinnedHeaderListView;
import com.jalrarix.core.view.pinned.SectionListItem;
import com.jalrarix.rent.R;
import com.jalrarix.rent.api.HttpApi;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.fragment.RentDialogFragment;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.profile.AppProfile;
import com.jalrarix.rent.task.GetOpenCityTask;
import com.jalrarix.rent.ui.view.QuickAlphabeticView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.Constants;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CityChangeActivity extends FragmentActivity {
	private static final String TAG = "CityChangeActivity";
	private static final boolean DEBUG = false;
	/**
	 * 当前城市
	 */
	private TextView currentCity;
	private ImageButton current_city_imgbtn;
	private LocationCityAdapter adapter;
	private QuickAlphabeticView letterView;
	private PinnedHeaderListView pinnedlistView;
	private View city_scorll; // 滑动区域
	private RelativeLayout current_city_layout; // 当前城市区域
	private Topbar topbar;
	/**
	 * 当前城市传递标志
	 */
	public static final String Intent_Extra_String_City = "com.jalrarix.rent.ui.login.CityChangeActivity.Intent_Extra_String_City";
	public static final String Intent_Extra_Int_Has_City = "com.jalrarix.rent.ui.login.CityChangeActivity.Intent_Extra_Int_Has_City";
	/**
	 * Read from the Intent_Extra_Int_Has_City extra. When it is 1, the back key and every list tap
	 * return a city instead of just closing, and location is requested once from initData rather
	 * than on each onResume.
	 */
	private int isFirst = 0;
	/**
	 * City passed in by the caller; it becomes an empty string when absent, so equals checks and
	 * the adapter's selected marker never see null.
	 */
	private String mCurrentCity;
	/**
	 * 页标签标志
	 */
	public static int tab_index;
	private static final int LOAD_OK = 1;
	private static final int LOAD_ERROR = 2;
	private MyLocation mylocation;
	/**
	 * Written by the worker thread in loadLocation and read by handler on the UI thread; stays
	 * null until a location arrives.
	 */
	private Location curLocation;
	protected String location_cityName;
	public static final int RESULT_SETTINGED = 1;

	private View vCityTop; // 导入的相同层部分

	private View vShade; // 遮罩层

	private RentApp newApp;

	private GetOpenCityTask mGetOpenCityTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		newApp = RentApp.getInstance();
		initView();
		initData();
		mGetOpenCityTask = new GetOpenCityTask(this);
		mGetOpenCityTask.setCallback(mCallback);
		mGetOpenCityTask.execute();
	}

	/**
	 * 获取当前Activity
	 * 
	 * @return
	 */
	protected Context getActivity() {
		return this;
	}

	/**
	 * Shows the locating text, then on a new thread asks MyLocation for a location. On success it
	 * stores the location in RentApp and resolves a city name through the API before posting
	 * LOAD_OK. A null location or any exception posts LOAD_ERROR, so the screen always leaves the
	 * locating state.
	 */
	public void loadLocation() {
		currentCity.setText(R.string.text_locationing);
		new Thread() {
			@Override
			public void run() {
				try {
					mylocation = new MyLocation(CityChangeActivity.this);
					curLocation = mylocation.getLocationByBaiduLocApi(true,
							10000L);
					if (curLocation != null) {
						newApp.setLocation(curLocation);
						location_cityName = ((HttpApi) newApp.getApi())
								.getCoordConvertCity(
										curLocation.getLatitude(),
										curLocation.getLongitude()).getData();
						handler.sendEmptyMessage(LOAD_OK);
					} else {
						handler.sendEmptyMessage(LOAD_ERROR);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(LOAD_ERROR);
				}
			}
		}.start();
	}

	/**
	 * Created on the UI thread along with the activity, so its messages run there and may touch
	 * views, which the worker thread must not do.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_OK:
				// Network and location are checked again here; the city name is shown and offered
				// only when both hold, otherwise only toasts appear.
				if (DeviceUtil.isNetConnect(CityChangeActivity.this) == false) {
					Toast.makeText(CityChangeActivity.this, R.string.net_error,
							Toast.LENGTH_SHORT).show();
				}
				if (curLocation == null) {
					Toast.makeText(CityChangeActivity.this,
							R.string.text_location_error_setting,
							Toast.LENGTH_SHORT).show();
				}
				if (DeviceUtil.isNetConnect(CityChangeActivity.this)
						&& curLocation != null) {
					currentCity.setText(location_cityName);
					ensureChange(location_cityName);
					// Replaces the listener set in initView; this one skips the placeholder-text
					// check because a resolved name is now displayed.
					current_city_layout
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String t = Constants.getCity(currentCity
											.getText().toString());
									if (!TextUtils.isEmpty(t)) {
										changeCity(t);
									}
								}
							});
				}
				break;
			case LOAD_ERROR:
				// After a failure the refresh button runs openLocation, which first checks whether
				// location is enabled, instead of calling loadLocation directly.
				currentCity.setText(R.string.text_changecity_location_failure);
				current_city_imgbtn
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								openLocation();
							}
						});
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 设置城市
	 */
	private Async.Callback<Response<HashMap<String, String>>> mCallback = new Async.Callback<Response<HashMap<String, String>>>() {

		// One dialog instance lives as long as the activity and serves every run of the task.
		RentDialogFragment mDialogFragment = RentDialogFragment
				.newInstance("正在加载...");

		@Override
		public void onPreExecute() {
			mDialogFragment.show(getSupportFragmentManager(),
					"RentDialogFragment");
		}

		@Override
		public void onPostExecute(Response<HashMap<String, String>> result) {
			if (mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}

			// A result of 1 means success; any other value shows the exception's message, or
			// getMsg when there is no exception.
			if (result.getResult() == 1) {
				HashMap<String, String> data = result.getData();
				LinkedHashMap<String, String> citys = new LinkedHashMap<String, String>();
				// A successful result with null data leaves the current list untouched.
				if (data != null) {
					// The server map is inverted, so citys maps each server value to its server
					// key: the list shows the new keys and returns the looked-up values. If two
					// server keys share a value, only the one iterated last survives.
					for (String key : data.keySet()) {
						citys.put(data.get(key), key);
					}
					Constants.setCitys(citys);
					setupOtherCitys();
				}
			} else {
				Exception error = result.getError();
				if (error != null) {
					error.printStackTrace();
					Toast.makeText(getActivity(),
							result.getError().getLocalizedMessage(),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), result.getMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onCancelled(Response<HashMap<String, String>> result) {
			if (mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}
		}
	};

	/**
	 * Rebuilds the list from Constants.getCitys(): clears the adapter, regroups the entries in
	 * initPineData, gives the letter bar the sorted sections and their start positions, then
	 * refills. It runs once from initData and again after each successful load. sectionS is null
	 * only before the first build, which is when the current-city text is seeded.
	 */
	private void setupOtherCitys() {
		if (sectionS == null) {
			if (RentApp.getInstance().getLocation() == null) {
				currentCity.setText(R.string.text_locationing);
			} else {
				currentCity.setText(mCurrentCity);
			}
		}
		adapter.clear();
		// 通知适配器数据改变
		adapter.notifyDataSetChanged();
		initPineData();
		letterView
				.setmLetter(mSections.toArray(new String[mSections.size()]));
		letterView.init(CityChangeActivity.this);
		letterView.setAlphaIndexer(mIndex);
		adapter.addAll(sectionS);
		adapter.notifyDataSetChanged();

		adapter.setOnItemClickListener(new BaseSectionListAdapter.SectionListItemClickListener() {

			@Override
			public void onSubItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Header views count as list rows, so they are subtracted to index the adapter; a
				// negative result is clamped to the first item.
				position = position
						- pinnedlistView.getHeaderViewsCount();
				if (position < 0) {
					position = 0;
				}

				@SuppressWarnings("unchecked")
				Map.Entry<String, String> value = (Map.Entry<String, String>) adapter
						.getItem(position).getItem();
				String cityName = value.getKey();
				String city = Constants.getCitys().get(cityName);
				// With isFirst 1 a city is always returned, even if it equals mCurrentCity;
				// otherwise picking the current city just closes without a result.
				if (isFirst == 1) {
					changeCity(city);
				} else {
					if (cityName.equals(mCurrentCity)) {
						finish();
					} else {
						changeCity(city);
					}
				}
			}

			@Override
			public void onHeaderItemClick(View paramView,
					int paramInt1, int paramInt2) {
				
			}
		});
	}

	/**
	 * Broadcasts the change action, sets RESULT_OK with the city in Intent_Extra_String_City, and
	 * finishes.
	 */
	private void changeCity(String city) {
		sendBroadcast(new Intent("com.jalrarix.community.intent.action.CHANGE_CITY"));
		Intent data = new Intent();
		data.putExtra(Intent_Extra_String_City, city);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so in this mode location is checked on every
		// return to the screen, including the return from the settings page.
		if (isFirst != 1) {
			openLocation();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the first key-down of a press acts; repeats from holding the key are ignored.
			// With isFirst 1 the profile's stored city is returned rather than leaving without a
			// result.
			if (event.getRepeatCount() == 0) {
				if (isFirst == 1) {
					changeCity(AppProfile.getProfile(this).getCurrentCity());
				} else {
					finish();
				}
			}
		}
		return false;
	}

	/**
	 * 搜索框输入监听
	 */
	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Any typing hides the shade. A non-empty query drops the current-city header and the
			// letter bar, since results carry no sections. Clearing the text restores both, and
			// getSearchList then returns the full list.
			if (s != null) {
				vShade.setVisibility(View.GONE);
				if (s.length() > 0) {
					pinnedlistView.removeHeaderView(vCityTop);
					letterView.setVisibility(View.GONE);
				} else {
					pinnedlistView.addHeaderView(vCityTop);
					letterView.setVisibility(View.VISIBLE);
				}
				adapter.clear();
				adapter.addAll(getSearchList(String.valueOf(s)));
				adapter.notifyDataSetChanged();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	protected void initView() {
		topbar = (Topbar) findViewById(R.id.topbar);
		topbar.setTitle(R.string.text_city_change);
		// Extras are optional; without them isFirst stays 0 and mCurrentCity falls back to an
		// empty string below.
		if (getIntent().getExtras() != null) {
			isFirst = getIntent().getExtras().getInt(Intent_Extra_Int_Has_City,
					0);
			mCurrentCity = getIntent().getStringExtra(Intent_Extra_String_City);
			tab_index = getIntent().getExtras().getInt("tab_index", 0);
		}
		if (mCurrentCity == null) {
			mCurrentCity = "";
		}
		city_scorll = findViewById(R.id.city_scorll);
		vCityTop = ((LayoutInflater) getSystemService("layout_inflater"))
				.inflate(R.layout.city_top, null, false);
		currentCity = (TextView) vCityTop.findViewById(R.id.current_city);
		current_city_layout = (RelativeLayout) vCityTop
				.findViewById(R.id.current_city_layout);
		current_city_imgbtn = (ImageButton) vCityTop
				.findViewById(R.id.current_city_imgbtn);
		current_city_imgbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadLocation();
			}
		});
		current_city_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores taps while the text is a placeholder (locating or failure), so only a
				// displayed city name is looked up through Constants.getCity and returned.
				if (!currentCity
						.getText()
						.equals(getResources().getString(
								R.string.text_locationing))
						&& !currentCity
								.getText()
								.equals(getResources()
										.getString(
												R.string.text_changecity_location_failure))) {
					String t = Constants.getCity(currentCity.getText()
							.toString());
					if (!TextUtils.isEmpty(t)) {
						changeCity(t);
					}
				}
			}
		});
		pinnedlistView = (PinnedHeaderListView) findViewById(R.id.pinned_listview);
		// The current-city block is a list header so it scrolls with the cities; initPineData and
		// the search watcher remove and re-add it.
		pinnedlistView.addHeaderView(vCityTop); // 第一个HOT HEAD

		letterView = (QuickAlphabeticView) findViewById(R.id.fast_scroll);
		letterView.setListView(pinnedlistView);
		letterView.setVisibility(View.VISIBLE);

		vShade = findViewById(R.id.shade);

		EditText vSearch = (EditText) findViewById(R.id.searchContent);
		vSearch.addTextChangedListener(watcher);
		vSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					vShade.setVisibility(View.VISIBLE);
				} else {
					vShade.setVisibility(View.GONE);
				}

			}
		});

		adapter = new LocationCityAdapter(this);
		adapter.setType(1);
		// Type 1 selects the row layout with a selected marker and section headers; the marker is
		// compared with this city.
		adapter.setCurrentCity(mCurrentCity);
	}

	/**
	 * Filters sectionS by the query. An entry matches when its key contains match anywhere or,
	 * failing that, its value starts with match; value matches equal to one fixed string are
	 * dropped. Matches get an empty section so the adapter draws no headers. An empty query
	 * returns sectionS itself, or an empty list before the first build.
	 */
	private List<? extends SectionListItem> getSearchList(String match) {
		List<SectionListItem> sList = new ArrayList<SectionListItem>();
		if (!StringUtils.isEmpty(match)) {
			if (sectionS != null && sectionS.size() > 0) {
				for (int i = 0; i < sectionS.size(); i++) {
					@SuppressWarnings("unchecked")
					Map.Entry<String, String> vCity = (Map.Entry<String, String>) sectionS
							.get(i).getItem();
					if (!StringUtils.isEmpty(vCity.getKey())
							&& vCity.getKey().indexOf(match) != -1) {
						SectionListItem item = new SectionListItem(sectionS.get(i).getItem(), "");
						item.setSection("");
						sList.add(item);

					} else if (!StringUtils.isEmpty(vCity.getValue())
							&& vCity.getValue().indexOf(match) == 0) {

						SectionListItem item = new SectionListItem(sectionS.get(i).getItem(), "");
						item.setSection("");
						if (!vCity.getValue().equals("fjzz")) {
							sList.add(item);
						}
					}
				}
			}
		} else {
			// 显示全部(map)
			if (sectionS != null) {
				sList = sectionS;
			}
		}
		return sList;
	}

	protected void initData() {
		// The adapter must be attached before setupOtherCitys fills it; this first fill uses
		// whatever city map Constants already holds, before the task reports back.
		pinnedlistView.setAdapter(adapter);
		if (isFirst == 1) {
			openLocation();
		}
		setupOtherCitys();
	}

	/**
	 * If location services are off, asks the user first. Accepting opens the system location
	 * settings and starts loadLocation at once, without waiting for that screen to return;
	 * declining takes the LOAD_ERROR path.
	 */
	private void openLocation() {
		if (!DeviceUtil.isOpenLoaction(this)) {
			DialogUtil.showConfrimDialog(CityChangeActivity.this,
					R.string.text_location_title,
					R.string.text_location_prompt,
					R.string.text_location_yes, R.string.text_location_no,
					new ConfirmDialogListener() {
						@Override
						public void onPositive(DialogInterface param) {
							Intent intent = new Intent(
									Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivityForResult(intent, 1);
							loadLocation();
						}

						@Override
						public void onNegative(DialogInterface param) {
							handler.sendEmptyMessage(LOAD_ERROR);
						}
					});
		} else {
			loadLocation();
		}
	}

	private void ensureChange(final String current_City) {
		// Offers the switch only when the located city differs from the one passed in and the
		// activity is not finishing; confirming returns Constants.getCity's result if it is
		// non-empty.
		if (current_City != null
				&& (!current_City.equals(mCurrentCity) && !isFinishing())) {
			DialogUtil.showConfrimDialog(
					CityChangeActivity.this,
					getResources().getString(R.string.text_map_location_city_msg,
							current_City),
					getResources().getString(R.string.dialog_button_ok),
					new ConfirmDialogListener() {
						@Override
						public void onPositive(DialogInterface param) {
							String code = Constants.getCity(current_City);
							if (!TextUtils.isEmpty(code)) {
								changeCity(code);
							}
						}

						@Override
						public void onNegative(DialogInterface param) {

						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the open-city task when the activity is destroyed.
		if (mGetOpenCityTask != null) {
			mGetOpenCityTask.cancel(true);
		}
	}

	/**
	 * Flat list of city entries in section order, each tagged with its section; both the adapter
	 * and the search read it.
	 */
	private ArrayList<SectionListItem> sectionS;
	private ArrayList<String> mSections = null;
	private ArrayList<Integer> mPositions; // sections 的位置
	/**
	 * Maps each section to the index of its first entry in sectionS, not counting the header row,
	 * for the letter bar.
	 */
	private HashMap<String, Integer> mIndex; // section
												// 作为key,section的头部的位置作为vaule

	private void initPineData() {
		// Groups every city entry by the first character of its value: a character matching FORMAT
		// becomes its own section, and anything else goes to "#". Sections compare
		// case-sensitively, so "a" and "A" stay apart. For example, values "abc", "axe", "bo" and
		// "9z" give sections a(2), b(1) and #(1).
		mSections = new ArrayList<String>();
		HashMap<String, List<Map.Entry<String, String>>> mMap = new HashMap<String, List<Map.Entry<String, String>>>();
		mPositions = new ArrayList<Integer>();
		mIndex = new HashMap<String, Integer>();
		for (Map.Entry<String, String> v_item : Constants.getCitys().entrySet()) {
			if (v_item != null) {
				String header = v_item.getValue();
				String firstName = header.substring(0, 1);
				if (firstName.matches(FORMAT)) {
					if (mSections.contains(firstName)) {
						mMap.get(firstName).add(v_item);
					} else {
						mSections.add(firstName);
						List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>();
						list.add(v_item);
						mMap.put(firstName, list);
					}
				} else {
					if (mSections.contains("#")) {
						mMap.get("#").add(v_item);
					} else {
						mSections.add("#");
						List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>();
						list.add(v_item);
						mMap.put("#", list);
					}
				}
			}
		}
		// Natural string order puts "#" before uppercase letters, and uppercase letters before
		// lowercase ones.
		Collections.sort(mSections);
		// Removing before adding leaves exactly one copy of the header attached, even if it was
		// already there.
		pinnedlistView.removeHeaderView(vCityTop);
		pinnedlistView.addHeaderView(vCityTop);
		// Running total of group sizes: a(2), b(1) and #(1) sort to #, a, b, so mIndex becomes
		// #→0, a→1, b→3.
		for (int i = 0, position = 0; i < mSections.size(); i++) {
			mIndex.put(mSections.get(i), position);
			mPositions.add(position);
			position += mMap.get(mSections.get(i)).size();
		}

		sectionS = new ArrayList<SectionListItem>();
		// Walks the sections in sorted order and copies each group into sectionS, keeping the
		// entries within a group in map iteration order.
		for (int i = 0; i < mSections.size(); i++) {
			String head = mSections.get(i);
			Iterator<Map.Entry<String, List<Map.Entry<String, String>>>> iter = mMap
					.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, List<Map.Entry<String, String>>> entry = iter.next();
				if (entry.getKey().equals(head)) {
					List<Map.Entry<String, String>> head_letters = entry.getValue();
					for (int j = 0; j < head_letters.size(); j++) {
						SectionListItem item = new SectionListItem(
								head_letters.get(j), head);
						sectionS.add(item);
					}
				}
			}

		}
	}

	/**
	 * 窗口获得焦点后同步索引栏高度
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The bar's real height is known only after layout, so it is passed on whenever focus
		// changes.
		letterView.setHight(letterView.getHeight());
	}

	/**
	 * 城市分类
	 */
	private static final String FORMAT = "^[A-Z,a-z]";

}
