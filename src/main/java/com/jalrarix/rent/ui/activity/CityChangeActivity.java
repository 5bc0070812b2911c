/*
 * Lets the user pick a city, either the one found by device location or one from an alphabetically
 * indexed list, and returns it to the caller as the activity result. initData builds the list at
 * once from the city map cached in Constants, then runs GetOpenCityTask2; its callback turns the
 * loaded cities into a name-to-pinyin map, stores it in Constants and rebuilds the list.
 * initPineData groups the map into letter sections and works out the offsets the letter bar jumps
 * to. Location lookup runs on a worker thread and passes its result back through fields and a
 * Handler on the UI thread. Every path that picks a city ends in changeCity, which broadcasts,
 * sets the result and finishes.
 */
package com.jalrarix.rent.ui.activity;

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
import android.view.inputmethod.InputMethodManager;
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
import com.jalrarix.rent.config.Constants;
import com.jalrarix.rent.data.profile.AppProfile;
import com.jalrarix.rent.net.api.HttpApi;
import com.jalrarix.rent.net.model.CityModel;
import com.jalrarix.rent.net.task.GetOpenCityTask2;
import com.jalrarix.rent.ui.adapter.LocationCityAdapter;
import com.jalrarix.rent.ui.fragment.RentDialogFragment;
import com.jalrarix.rent.ui.view.QuickAlphabeticView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * 功能：城市选择
 */
public class CityChangeActivity extends FragmentActivity {
    private static final String TAG = "CityChangeActivity";
    private static final boolean DEBUG = false;

    /**
     * Carries the current city name in the launching intent, and the chosen city's pinyin in the
     * result intent that changeCity builds.
     */
    public static final String Intent_Extra_String_City = "com.jalrarix.rent.ui.activity.CityChangeActivity.Intent_Extra_String_City";
    /**
     * Read into isFirst; the value 1 makes initData start location at once and makes selection and
     * the back key always return a city.
     */
    public static final String Intent_Extra_Int_Has_City = "com.jalrarix.rent.ui.activity.CityChangeActivity.Intent_Extra_Int_Has_City";

    public static final int RESULT_SETTINGED = 1;

    /**
     * Written by the location worker thread and read by the handler on the UI thread.
     */
    private Location curLocation;
    /**
     * Message codes that the location thread posts to handler.
     */
    private static final int LOAD_OK = 1;
    private static final int LOAD_ERROR = 2;

    private LocationCityAdapter adapter;
    private PinnedHeaderListView pinnedlistView;
    /**
     * The full sectioned list built by initPineData; searches filter it, and an empty search
     * returns this same list object.
     */
    private ArrayList<SectionListItem> sectionS;

    /**
     * Set on the worker thread from the coordinate-to-city conversion and shown once LOAD_OK
     * arrives.
     */
    protected String location_cityName;
    private TextView currentCity;
    private RelativeLayout current_city_layout;

    private ImageButton current_city_imgbtn;
    private Topbar topbar;

    private QuickAlphabeticView letterView;
    /**
     * String.matches needs the whole string to match, so only a single character from this class
     * passes.
     */
    private static final String FORMAT = "^[A-Z,a-z]";
    /**
     * Sorted first letters, the list offset where each one starts, and a letter-to-offset map for
     * the letter bar.
     */
    private ArrayList<String> mSections;
    private ArrayList<Integer> mPositions;
    private HashMap<String, Integer> mIndex;
    private RentApp newApp;
    private Context mContext;
    private MyLocation mylocation;
    /**
     * Normalized to "" in initView; compared with city names to tell whether a pick changes
     * anything.
     */
    private String mCurrentCity;//当前选中的城市
    private GetOpenCityTask2 mGetOpenCityTask;
    /**
     * Last task result, used by getPhone; it stays null until loading finishes, and it is set to
     * null again if the task returns null.
     */
    private List<CityModel> mCityData;
    //fragment dialog
    private Async.Callback<List<CityModel>> mCallback = new Async.Callback<List<CityModel>>() {
        // One dialog instance per activity, shown before each task run and dismissed when the task
        // finishes or is cancelled.
        RentDialogFragment mDialogFragment = RentDialogFragment.newInstance("正在加载...");

        @Override
        public void onPreExecute() {
            mDialogFragment.show(getSupportFragmentManager(), "RentDialogFragment");
        }

        @Override
        public void onPostExecute(List<CityModel> result) {
            if (mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
            // Assigned before the null check, so a null result also clears the data getPhone
            // searches.
            mCityData = result;
            if (result == null) {
                return;
            }
            // Keyed by pinyin, so two cities with the same pinyin collapse into one, with the
            // later one kept.
            Map<String, String> cityMap = new HashMap<String, String>();

            for (CityModel city : result) {
                cityMap.put(city.getCity_py(), city.getCityname());
            }
            // 城市名 -> 拼音
            LinkedHashMap<String, String> cityMapSortByPinyin = new LinkedHashMap<String, String>();
            // Insertion order follows the HashMap's iteration order, not the alphabet; display
            // order comes from the sorted sections in initPineData.
            if (cityMap != null) {
                Set<String> cityKey = cityMap.keySet();
                for (String pyinKey : cityKey) {
                    cityMapSortByPinyin.put(cityMap.get(pyinKey), pyinKey);
                }
            }
            //保存到Constants里
            Constants.setCitys(cityMapSortByPinyin);
            // Replaces the list that initData built from the earlier cached map.
            setupOtherCitys();

        }

        @Override
        public void onCancelled(List<CityModel> result) {
            // Only the dialog is closed; mCityData and the list are left as they were.
            if (mDialogFragment.isVisible()) mDialogFragment.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        newApp = RentApp.getInstance();
        mContext = this;
        // initView must run first, because initData uses pinnedlistView, adapter and the header
        // views it creates.
        initView();
        initData();

    }

    /**
     * Shows the locating text, then does the blocking location and network calls on a new thread
     * so the UI thread is not held.
     */
    public void loadLocation() {
        currentCity.setText(R.string.text_locationing);
        new Thread() {
            @Override
            public void run() {
                try {
                    mylocation = new MyLocation(CityChangeActivity.this);
                    // A null location, or any exception from this call or the conversion, ends in
                    // LOAD_ERROR.
                    curLocation = mylocation.getLocationByBaiduLocApi(true, 10000L);
                    if (curLocation != null) {
                        // 坐标不为空就设置

                        newApp.setLocation(curLocation);

                        // Asks the server API for the city name at these coordinates; the name is
                        // stored for the handler to read.
                        location_cityName = ((HttpApi) newApp.getApi()).getCoordConvertCity(curLocation.getLatitude(),
                                curLocation.getLongitude()).getData();

                        // Posting through handler moves the view updates back onto the UI thread.
                        handler.sendEmptyMessage(LOAD_OK);
                    } else {
                        // 坐标为空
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
     * Created as a field initializer on the UI thread with no Looper given, so handleMessage runs
     * there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case LOAD_OK:// 可以获取到坐标
                    // Each failure gets its own toast, but the header changes only when the
                    // network is up and a location exists.
                    if (!DeviceUtil.isNetConnect(CityChangeActivity.this)) {
                        Toast.makeText(CityChangeActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                    if (null == curLocation) {
                        Toast.makeText(CityChangeActivity.this, R.string.text_location_error_setting, Toast.LENGTH_SHORT).show();
                    }

                    if (DeviceUtil.isNetConnect(CityChangeActivity.this) && null != curLocation) {

                        currentCity.setText(location_cityName);
                        // 判断是不是切换提示
                        ensureChange(location_cityName);
                        // Replaces the listener from initView, dropping its placeholder-text check
                        // because the header now holds a real city name.
                        current_city_layout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The looked-up value is passed on as the city pinyin; an empty
                                // value means the tap does nothing.
                                String city = Constants.getCity(currentCity.getText().toString());
                                if (!TextUtils.isEmpty(city)) {
                                    changeCity(city);
                                }
                            }
                        });
                    }
                    break;

                case LOAD_ERROR:// 获取不到坐标
                    // Rebinds the image button to openLocation, so the next tap checks location
                    // settings again instead of calling loadLocation directly.
                    currentCity.setText(R.string.text_changecity_location_failure);
                    current_city_imgbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openLocation();
                        }
                    });
                    break;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * Static, so it is shared by every instance and keeps the last launch's value.
     */
    public static int tab_index;

    private View vCityTop;//定位城市View

    protected void initView() {
        // init topbar.
        topbar = (Topbar) findViewById(R.id.topbar);
        topbar.setTitle(R.string.text_city_change);

        // Without extras, isFirst stays 0 and mCurrentCity stays null until the check below.
        if (getIntent().getExtras() != null) {
            isFirst = getIntent().getExtras().getInt(Intent_Extra_Int_Has_City, 0);
            mCurrentCity = getIntent().getStringExtra(Intent_Extra_String_City);
            tab_index = getIntent().getExtras().getInt("tab_index", 0);
        }
        if (mCurrentCity == null) {
            mCurrentCity = "";
        }
        city_scorll = (View) findViewById(R.id.city_scorll);
        // Inflated with no parent so it can be added to the list as a header, scroll with it, and
        // be removed while searching.
        vCityTop = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.city_top, null, false);
        currentCity = (TextView) vCityTop.findViewById(R.id.current_city);
        current_city_layout = (RelativeLayout) vCityTop.findViewById(R.id.current_city_layout);
        current_city_imgbtn = (ImageButton) vCityTop.findViewById(R.id.current_city_imgbtn);
        current_city_imgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLocation();
            }
        });

        current_city_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the header shows the locating or failure placeholder,
                // since neither is a city name.
                if (currentCity.getText().equals(getResources().getString(R.string.text_locationing))
                        || currentCity.getText().equals(
                        getResources().getString(R.string.text_changecity_location_failure))) {
                } else {
                    String city = Constants.getCity(currentCity.getText().toString());
                    if (!TextUtils.isEmpty(city)) {
                        changeCity(city);
                    }
                }
            }
        });
        pinnedlistView = (PinnedHeaderListView) findViewById(R.id.pinned_listview);
        pinnedlistView.addHeaderView(vCityTop);
        letterView = (QuickAlphabeticView) findViewById(R.id.fast_scroll);
        letterView.setListView(pinnedlistView);
        letterView.setVisibility(View.VISIBLE);
        adapter = new LocationCityAdapter(this);
        adapter.setType(1);
        adapter.setCurrentCity(mCurrentCity);

        vShade = findViewById(R.id.shade);
        mRlBeforeSearch = (RelativeLayout) findViewById(R.id.rl_before_search);
        mRlSearcing = (RelativeLayout) findViewById(R.id.rl_searching);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvSearch = (TextView) findViewById(R.id.tv_serach);
        mRlSearchClick = (RelativeLayout) findViewById(R.id.rl_search_click);
        // Final so the cancel and search listeners below can use it.
        final EditText vSearch = (EditText) findViewById(R.id.searchContent);

        // Cancel clears the query, shows the idle search row again and hides the keyboard and
        // shade; initData runs again only if the text changed, rebuilding the list and reloading
        // cities.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vSearch.getText().clear();
                mRlSearcing.setVisibility(View.GONE);
                mRlBeforeSearch.setVisibility(View.VISIBLE);
                closeSoftInput(mContext);
                vShade.setVisibility(View.GONE);
                if (isTextChanded) {
                    initData();
                }
            }
        });
        mRlBeforeSearch.setVisibility(View.VISIBLE);
        mRlSearcing.setVisibility(View.GONE);
        // Tapping the idle search row swaps in the editing row, focuses the field and brings up
        // the keyboard.
        mRlSearchClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRlBeforeSearch.setVisibility(View.GONE);
                mRlSearcing.setVisibility(View.VISIBLE);
                vSearch.requestFocus();
                showSoftInput(mContext);
            }
        });
        vSearch.addTextChangedListener(watcher);
        // The shade shows while the field has focus; losing focus hides both the shade and the
        // keyboard.
        vSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vShade.setVisibility(View.VISIBLE);
                } else {
                    vShade.setVisibility(View.GONE);
                    closeSoftInput(mContext);
                }
            }
        });

    }

    /**
     * show input method
     *
     * @param context
     */
    public static void showSoftInput(final Context context) {
        // toggleSoftInput flips the keyboard's state, so calling this while it is shown hides it.
        InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * hide input method
     *
     * @param context
     */
    public static void closeSoftInput(final Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Assumes the context is an Activity; callers here pass mContext, which is this
            // activity.
            Activity activity = (Activity) context;
            // With no focused view there is no window token, so nothing is hidden.
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 根据输入内容过去符合的城市
     *
     * @param text
     * @return
     */
    private List<? extends SectionListItem> getSearchList(String text) {
        // Matches the query anywhere in the city name or at the start of the pinyin; for example
        // "bei" matches pinyin "beijing" but "jing" does not.
        List<SectionListItem> result = new ArrayList<SectionListItem>();
        if (!StringUtils.isEmpty(text)) {
            if (sectionS != null && sectionS.size() > 0) {
                for (int i = 0; i < sectionS.size(); i++) {
                    @SuppressWarnings("unchecked")
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) sectionS.get(i).getItem();
                    if (!StringUtils.isEmpty(entry.getKey()) && entry.getKey().indexOf(text) != -1) {
                        // A new item with a blank section, so search results show without letter
                        // headers.
                        SectionListItem selectItem = new SectionListItem(entry, "");
                        // This clears the section on a new item, so the shared items in sectionS
                        // keep their headers. Cancel rebuilds the list through
                        // initData only when the text has changed.
                        selectItem.setSection("");

                        result.add(selectItem);
                    } else if (!StringUtils.isEmpty(entry.getValue()) && entry.getValue().indexOf(text) == 0) {// 匹配城市的名称，现阶段是匹配拼音
                        SectionListItem selectItem = new SectionListItem(entry, "");
                        selectItem.setSection("");
                        // This one pinyin value is left out of pinyin matches only; a name match
                        // still includes it.
                        if (!entry.getValue().equals("fjzz")) {
                            result.add(selectItem);
                        }
                    }
                }
            }
        } else {
            if (sectionS != null) {
                // An empty query returns the full list itself, not a copy.
                result = sectionS;
            }
        }
        return result;
    }

    private void ensureChange(final String cityName) {
        // Skips null names, names equal to the current city, and an activity that is finishing,
        // where showing a dialog would fail.
        if (cityName != null && !cityName.equals(mCurrentCity) && !isFinishing()) {
            DialogUtil.showConfrimDialog(this, getResources().getString(R.string.text_map_location_city_msg, cityName),
                    getResources().getString(R.string.dialog_button_ok), new ConfirmDialogListener() {

                        @Override
                        public void onPositive(DialogInterface dialog) {
                            String city = Constants.getCity(cityName);
                            if (!TextUtils.isEmpty(city)) {
                                changeCity(city);
                            }
                        }

                        @Override
                        public void onNegative(DialogInterface dialog) {
                        }
                    });
        }
    }

    /**
     * Sends the change broadcast first, then returns the pinyin and phone as RESULT_OK and closes
     * the screen.
     */
    private void changeCity(String cityPY) {
        sendBroadcast(new Intent("com.jalrarix.community.intent.action.CHANGE_CITY"));
        Intent intent = new Intent();
        intent.putExtra(CityChangeActivity.Intent_Extra_String_City, cityPY);
        // Null when cities have not loaded or no city has this pinyin.
        String phone = getPhone(cityPY);
        intent.putExtra("phone", phone);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private String getPhone(String cityPY) {

        if (mCityData != null && !TextUtils.isEmpty(cityPY)) {
            for (CityModel city : mCityData) {
                // The first city with matching pinyin supplies the phone.
                if (city.getCity_py().equals(cityPY)) {
                    return city.getPhone();
                }
            }
        }
        return null;
    }

    private View city_scorll;

    private boolean isTextChanded = false;
    /**
     * Any edit sets isTextChanded, deletions included; a non-empty query hides the location header
     * and letter bar, and an empty one brings them back before the adapter is refilled.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            isTextChanded = true;
            if (s == null) {
                return;
            }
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

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private RelativeLayout mRlBeforeSearch;
    private RelativeLayout mRlSearcing;
    private TextView mTvCancel;
    private TextView mTvSearch;
    private View vShade;
    private RelativeLayout mRlSearchClick;

    /**
     * Holds the extra read in initView; only the value 1 changes behaviour.
     */
    private int isFirst = 0;//isFirst：进入这个页面，有没有点定位的功能，有的话就是1

    /**
     * Resets the text-changed flag, attaches the adapter, shows the cached cities at once and
     * starts a fresh load; it runs from onCreate and again from search cancel.
     */
    protected void initData() {
        isTextChanded = false;
        pinnedlistView.setAdapter(adapter);


        // With isFirst 1 location starts here once; otherwise onResume starts it on every resume.
        if (isFirst == 1) {
            openLocation();
        }
        // 定位城市请求成功之前
        setupOtherCitys();

        mGetOpenCityTask = new GetOpenCityTask2(this);
        mGetOpenCityTask.setCallback(mCallback);
        mGetOpenCityTask.execute();
    }

    private void setupOtherCitys() {

        // With no app-wide location the header shows the locating text; otherwise it keeps the
        // last located name if there is one.
        if (RentApp.getInstance().getLocation() == null) {
            currentCity.setText(R.string.text_locationing);
        } else if (location_cityName != null) {
            currentCity.setText(location_cityName);
        }
        adapter.clear();
        adapter.notifyDataSetChanged();
        // 索引列表生成

        initPineData();
        // The letter bar gets the sorted letters, and mIndex tells it which list offset each
        // letter starts at.
        letterView.setmLetter(mSections.toArray(new String[mSections.size()]));
        letterView.init(CityChangeActivity.this);
        letterView.setAlphaIndexer(mIndex);
        adapter.addAll(sectionS);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseSectionListAdapter.SectionListItemClickListener() {
            @Override
            public void onHeaderItemClick(View v, int section, int pos) {
            }

            @Override
            public void onSubItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Position counts header rows, so the header count is subtracted; with the one
                // location header, position 1 becomes adapter item 0, and a negative result is
                // clamped to 0.
                int pos = position - pinnedlistView.getHeaderViewsCount();
                if (pos < 0) {
                    pos = 0;
                }
                @SuppressWarnings("unchecked")
                Map.Entry<String, String> entry = (Map.Entry<String, String>) ((SectionListItem) adapter.getItem(pos)).getItem();
                // Looks up the pinyin in the current Constants map by the entry's city name.
                String cityPY = Constants.getCitys().get(entry.getKey());

                // With isFirst 1 the pick is always returned; otherwise picking the current city
                // just closes without setting a result.
                if (isFirst == 1) {
                    changeCity(cityPY);
                } else {

                    if (!entry.getKey().equals(mCurrentCity)) {
                        changeCity(cityPY);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on each return, for example after coming back from the location
        // settings screen.
        if (isFirst != 1) {
            openLocation();
        }
    }

    /**
     * 系统定位
     */
    private void openLocation() {
        // With location services off, the user is asked to open settings; Yes opens them and
        // starts loadLocation at once, No posts LOAD_ERROR.
        if (!DeviceUtil.isOpenLoaction(this)) {
            DialogUtil.showConfrimDialog(this, R.string.text_location_title, R.string.text_location_prompt,
                    R.string.text_location_yes, R.string.text_location_no, new ConfirmDialogListener() {

                        @Override
                        public void onPositive(DialogInterface dialog) {
                            Intent homeIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(homeIntent, 1);
                            loadLocation();
                        }

                        @Override
                        public void onNegative(DialogInterface dialog) {
                            handler.sendEmptyMessage(LOAD_ERROR);
                        }
                    });
        } else {
            loadLocation();
        }
    }

    @Override
    // 按实际高度设置字母索引
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The view's real height is known once the window has focus, so the letter bar is sized
        // from it here.
        letterView.setHight(letterView.getHeight());
    }

    /**
     * Groups every Constants city by the first character of its pinyin value; characters outside
     * the letter class share the "#" section.
     */
    private void initPineData() {
        // 首字母列表
        mSections = new ArrayList<String>();
        Map<String, List<Map.Entry<String, String>>> sectionMap = new HashMap<String, List<Map.Entry<String, String>>>();
        // 位置
        mPositions = new ArrayList<Integer>();
        mIndex = new HashMap<String, Integer>();
        Set<Map.Entry<String, String>> cityEntrySet = Constants.getCitys().entrySet();

        for (Map.Entry<String, String> entry : cityEntrySet) {
            if (entry != null) {
                String firstLetter = entry.getValue().substring(0, 1);
                // Case is kept, so "b" and "B" become separate sections.
                if (firstLetter.matches(FORMAT)) {
                    /** 英文字母开头 **/
                    if (mSections.contains(firstLetter)) {
                        List<Map.Entry<String, String>> sectionList = sectionMap.get(firstLetter);
                        sectionList.add(entry);
                    } else {
                        mSections.add(firstLetter);
                        List<Map.Entry<String, String>> sectionList = new ArrayList<Map.Entry<String, String>>();
                        sectionList.add(entry);
                        sectionMap.put(firstLetter, sectionList);
                    }
                } else {
                    /** 其它字符开头 **/
                    if (mSections.contains("#")) {
                        List<Map.Entry<String, String>> sectionList = sectionMap.get("#");
                        sectionList.add(entry);
                    } else {
                        mSections.add("#");
                        List<Map.Entry<String, String>> sectionList = new ArrayList<Map.Entry<String, String>>();
                        sectionList.add(entry);
                        sectionMap.put("#", sectionList);
                    }
                }
            }
        }
        // Sorting by character code puts "#" before uppercase letters and uppercase before
        // lowercase.
        Collections.sort(mSections);

        /** 添加'定位城市' **/
        pinnedlistView.removeHeaderView(vCityTop);
        pinnedlistView.addHeaderView(vCityTop);

        // Offsets leave out the header; with sections "#" of 2 cities, "b" of 3 and "s" of 1,
        // mIndex becomes {#:0, b:2, s:5}.
        int position = 0;
        for (int i = 0; i < mSections.size(); i++) {
            mIndex.put(mSections.get(i), position);// 存入map中，key为首字母字符串，value为首字母在listview中位置
            mPositions.add(position);// 首字母在listview中位置，存入list中
            position += sectionMap.get(mSections.get(i)).size();// 计算下一个首字母在listview的位置
        }

        sectionS = new ArrayList<SectionListItem>();

        // 构造有section的List
        // 利用迭代器对Map进行有效值遍历
        for (int i = 0; i < mSections.size(); i++) {
            String section = mSections.get(i);

            // For each sorted letter this finds its group; cities inside a group keep the map's
            // iteration order and are not sorted.
            for (Map.Entry<String, List<Map.Entry<String, String>>> entry : sectionMap.entrySet()) {
                if (entry.getKey().equals(section)) {
                    List<Map.Entry<String, String>> entryList = entry.getValue();
                    for (int j = 0; j < entryList.size(); j++) {
                        SectionListItem item = new SectionListItem(entryList.get(j), section);
                        sectionS.add(item);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the load makes the callback's onCancelled dismiss the loading dialog.
        if (mGetOpenCityTask != null) mGetOpenCityTask.cancel(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first back press, not on key repeats; with isFirst 1 it returns the
        // city saved in the profile, otherwise it just closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isFirst == 1) {
                changeCity(AppProfile.getProfile(this).getCurrentCity());
            } else {
                finish();
            }
        }

        return false;
    }

    /**
     * Returns this activity as a Context.
     */
    protected Context getActivity() {
        return CityChangeActivity.this;
    }

}
