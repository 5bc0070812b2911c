/*
 * Creates a new community record from a name, district, street and address, then submits it. The
 * district and street can be picked in two ways: on separate list screens whose results come back
 * through onActivityResult, or in a two-pane popup where the left list holds districts and the
 * right list holds streets. Both ways write into the shared community object. The popup holds a
 * tapped district in mTempDistrict and commits it only when a street is tapped. The top bar's
 * right text runs judeProper first and, only if every check passes, starts CommunityAddTask, which
 * shows a toast and closes the screen when the server returns a result.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.api.LoadingDialog;
import com.jalrarix.rent.net.model.AreaBean;
import com.jalrarix.rent.net.model.Community;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.presenter.CommunityAddPresenter;
import com.jalrarix.rent.ui.KeyValueListActivity;
import com.jalrarix.rent.ui.adapter.DistrictListAdapter;
import com.jalrarix.rent.ui.adapter.StreetListAdapter;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.iview.ICommunityAddView;
import com.jalrarix.rent.ui.view.Topbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityAddActivity extends BaseActivity<ICommunityAddView, CommunityAddPresenter> implements ICommunityAddView, AdapterView.OnItemClickListener {
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.et_block_name)
    EditText et_block_name;
    @BindView(R.id.tv_district)
    TextView tv_district;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.et_block_address)
    EditText et_block_address;
    @BindView(R.id.block_district_street)
    TextView mDistrictStreet;

    /**
     * Request codes passed to startKeyValueListActivity so onActivityResult can tell which picker
     * returned; this one is for the district picker.
     */
    private static final int DISTRICT_CODE = 0;

    private static final int STREET_CODE = 1;

    /**
     * Collects the user's choices as they are made; judeProper fills in the trimmed name and
     * address just before submission.
     */
    private Community community;

    private PopupWindow mPopupWindow;

    private ListView mLeftListView;

    private ListView mRightListView;

    private StreetListAdapter mStreetListAdapter;

    private DistrictListAdapter mDistrictListAdapter;

    /**
     * Backs the popup's street list. It is cleared and refilled in place whenever a district is
     * chosen, rather than replaced.
     */
    private List<KeyValueBean> mStreetList = new ArrayList<KeyValueBean>();

    private List<KeyValueBean> mDistrictList = new ArrayList<KeyValueBean>();

    @Override
    public CommunityAddPresenter createPresenter() {
        return new CommunityAddPresenter();
    }

    @Override
    public ICommunityAddView createViewer() {
        return this;
    }

    @Override
    public int initViews() {
        return R.layout.activit_community_add;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initParams() {
        // A fresh object on each initParams call, so district and street always start unset and
        // only the name can be preset from the "blockname" extra.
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
        et_block_name.setText(getIntent().getStringExtra("blockname"));
        // Moves the cursor to the end of any preset name.
        et_block_name.setSelection(et_block_name.getText().length());
    }

    /**
     * Builds the popup on first use. If the dictionary has no district list, initPopMenu returns
     * before creating the popup, so nothing is shown and the next tap tries again. Each time the
     * popup opens, its highlights are reset to match the community's current district and street.
     */
    protected void showPopWindow() {
        if (mPopupWindow == null) {
            initPopMenu();
            if (mPopupWindow == null) {
                return;
            }
        }
        // Must run before setStreetDefault, because it rebuilds mStreetList and setStreetDefault
        // searches that list.
        setDistrictDefualt();
        setStreetDefault();
        mPopupWindow.showAsDropDown(mDistrictStreet);
    }

    protected void initPopMenu() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_layout, null);
        mLeftListView = (ListView) view.findViewById(R.id.left_list);
        mLeftListView.setOnItemClickListener(this);
        mRightListView = (ListView) view.findViewById(R.id.right_list);
        mRightListView.setOnItemClickListener(this);
        mDistrictListAdapter = new DistrictListAdapter(this);
        // Returning here leaves mPopupWindow null, which showPopWindow checks for.
        if (RentApp.getInstance().getDictionary().getDistrict() == null) {
            return;
        }
        mDistrictList = RentApp.getInstance().getDictionary().getDistrict();
        mDistrictListAdapter.setList(mDistrictList);

        mStreetListAdapter = new StreetListAdapter(this);
        mStreetListAdapter.setList(mStreetList);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The popup is the full screen width and half its height; for example, a 1080x1920 display
        // gives a 1080x960 popup.
        mPopupWindow = new PopupWindow(view, dm.widthPixels, dm.heightPixels / 2);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mLeftListView.setAdapter(mDistrictListAdapter);
        mRightListView.setAdapter(mStreetListAdapter);
    }

    /**
     * With no district chosen, highlights row 0 and loads that district's streets. Otherwise it
     * highlights the row whose key matches; the loop does not break, so with duplicate keys the
     * last match wins. The index i from mDistrictList can be used on the dictionary list because
     * mDistrictList was assigned from that same getter. If no row matches, districtBean stays null
     * and the street list is left empty.
     */
    private void setDistrictDefualt() {
        KeyValueBean districtBean = null;
        if (community == null || TextUtils.isEmpty(community.getDistrict())) {
            mDistrictListAdapter.setSelectedItem(0);
            districtBean = RentApp.getInstance().getDictionary().getDistrict().get(0);
        } else {
            for (int i = 0; i < mDistrictList.size(); i++) {
                if (community.getDistrict().equals(mDistrictList.get(i).getKey())) {
                    mDistrictListAdapter.setSelectedItem(i);
                    districtBean = RentApp.getInstance().getDictionary().getDistrict().get(i);
                }
            }
        }
        mDistrictListAdapter.notifyDataSetChanged();

        // Cleared before the early return, so a district with no usable key shows no streets
        // rather than the previous district's streets.
        mStreetList.clear();
        if (districtBean == null || TextUtils.isEmpty(districtBean.getKey())) {
            return;
        }
        // Records the shown district so that a street tapped without first tapping a district is
        // still paired with it.
        mTempDistrict = districtBean.getKey();
        for (AreaBean area : RentApp.getInstance().getDictionary().getDistrictStreet()) {
            if (area.getKey().equals(districtBean.getKey())) {
                for (AreaBean area2 : area.getList()) {
                    mStreetList.add(new KeyValueBean(area2.getKey(), area2.getValue()));
                }
                break;
            }
        }

    }

    /**
     * With no street chosen, highlights row 0; otherwise highlights the row whose key equals the
     * saved street id. If nothing matches, the adapter keeps its earlier selection.
     */
    private void setStreetDefault() {
        if (community == null || TextUtils.isEmpty(community.getStreetid())) {
            mStreetListAdapter.setSelectedItem(0);
        } else {
            for (int i = 0; i < mStreetList.size(); i++) {
                if (community.getStreetid().equals(mStreetList.get(i).getKey())) {
                    mStreetListAdapter.setSelectedItem(i);
                }
            }
        }
        mStreetListAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            KeyValueBean item;
            switch (requestCode) {
                case DISTRICT_CODE:
                    item = (KeyValueBean) data.getSerializableExtra("data");
                    tv_district.setText(item.getValue());
                    // Choosing a new district clears the street label and the street id, because
                    // the old street belongs to the previous district. judeProper will then demand
                    // a new street.
                    tv_street.setText("");
                    mDistrictStreet.setText(item.getValue());
                    community.setStreetid("");
                    community.setDistrict(item.getKey());
                    break;
                case STREET_CODE:
                    item = (KeyValueBean) data.getSerializableExtra("data");
                    tv_street.setText(item.getValue());
                    // The combined label is the district label's current text with the street
                    // value appended directly after it.
                    mDistrictStreet.setText(tv_district.getText().toString() + item.getValue());
                    community.setStreetid(item.getKey());
                    break;

                default:
                    break;
            }
        }
    }

    private void startKeyValueListActivity(List<KeyValueBean> list, String title, int requestCode) {
        Intent intent = new Intent(this, KeyValueListActivity.class);
        // The cast selects the Serializable overload of putExtra. The picked item is expected back
        // under the "data" extra.
        intent.putExtra("basic_name_pair_list", (Serializable) list);
        intent.putExtra("title", title);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Checks run in a fixed order: name, district, street, then address. The first failure shows
     * its toast, focuses the field if it is a text box, and returns false. The name is written
     * into community before the later checks, so a failed attempt can still leave it set.
     */
    private boolean judeProper() {
        if (TextUtils.isEmpty(et_block_name.getText().toString().trim())) {
            ActivityUtil.showToast(this, R.string.input_blockname);
            et_block_name.requestFocus();
            return false;
        }
        community.setBlockname(et_block_name.getText().toString().trim());
        if (TextUtils.isEmpty(community.getDistrict())) {
            ActivityUtil.showToast(this, R.string.select_district);
            return false;
        }
        if (TextUtils.isEmpty(community.getStreetid())) {
            ActivityUtil.showToast(this, R.string.select_district_street);
            return false;
        }
        if (TextUtils.isEmpty(et_block_address.getText().toString().trim())) {
            ActivityUtil.showToast(this, R.string.input_address);
            et_block_address.requestFocus();
            return false;
        }
        community.setAddress(et_block_address.getText().toString().trim());
        return true;
    }

    /**
     * The street picker needs a district first. Without one it shows a toast and simulates a tap
     * on the district label, which opens the district picker instead. If the chosen district key
     * has no entry in getDistrictStreet, no picker opens.
     */
    @OnClick({R.id.block_district_street, R.id.tv_district, R.id.tv_street})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_district:
                startKeyValueListActivity(RentApp.getInstance().getDictionary().getDistrict(), getString(R.string.district), DISTRICT_CODE);
                break;
            case R.id.tv_street:
                if (TextUtils.isEmpty(community.getDistrict())) {
                    ActivityUtil.showToast(this, R.string.select_street_after_districe);
                    tv_district.performClick();
                    return;
                }
                for (AreaBean area : RentApp.getInstance().getDictionary().getDistrictStreet()) {
                    if (area.getKey().equals(community.getDistrict())) {
                        List<KeyValueBean> list = new ArrayList<KeyValueBean>();
                        for (AreaBean area2 : area.getList()) {
                            list.add(new KeyValueBean(area2.getKey(), area2.getValue()));
                        }
                        startKeyValueListActivity(list, getString(R.string.street), STREET_CODE);
                        break;
                    }
                }
                break;
            case R.id.block_district_street:
                showPopWindow();
                break;
        }
    }

    /**
     * Runs the add request through LoadingDialog. runInBackground receives the community passed to
     * execute, and doStuffWithResult reacts to what the request returned.
     */
    private class CommunityAddTask extends LoadingDialog {

        public CommunityAddTask(Context context, int strId) {
            super(context, new BaseBean() {}, strId, false, true);
        }

        @Override
        public CommonResultInfo runInBackground(Object... params) throws HtppApiException, NetworkUnavailableException, HttpParseException {
            return RentApp.getInstance().getApi().addCommunity((Community) params[0]);
        }

        @Override
        public void doStuffWithResult(BaseBean o) {
            // A null result leaves the screen open so the user can retry.
            if (o != null) {
                ActivityUtil.showToast(CommunityAddActivity.this, R.string.community_add_success);
                finish();
            }
        }

    }

    /**
     * The district key tapped in the popup's left list. It is copied into community only when a
     * street is then tapped, so dismissing the popup after tapping only a district changes
     * nothing.
     */
    private String mTempDistrict;

    /**
     * Looks up the display value for a district key in mDistrictList and returns the key itself
     * when no entry matches. For example, key "7" with no matching entry shows "7".
     */
    private String getDistrictName(String key) {
        for (KeyValueBean bean : mDistrictList) {
            if (bean != null && bean.getKey() != null && bean.getKey().equals(key)) {
                return bean.getValue();
            }
        }
        return key;
    }

    @Override
    public int setStatusBarColor() {
        return 0;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The left list only reloads streets and highlights; nothing is committed. The right list
        // commits both district and street, updates the labels and closes the popup.
        switch (parent.getId()) {
            case R.id.left_list:
                mStreetList.clear();
                // position indexes the dictionary's district list directly, which is the same list
                // the left adapter displays.
                KeyValueBean districtBean = RentApp.getInstance().getDictionary().getDistrict().get(position);
                if (districtBean != null && !TextUtils.isEmpty(districtBean.getKey())) {
                    mTempDistrict = districtBean.getKey();
                    for (AreaBean area : RentApp.getInstance().getDictionary().getDistrictStreet()) {
                        if (area.getKey().equals(districtBean.getKey())) {
                            for (AreaBean area2 : area.getList()) {
                                mStreetList.add(new KeyValueBean(area2.getKey(), area2.getValue()));
                            }
                            break;
                        }
                    }
                }
                mDistrictListAdapter.setSelectedItem(position);
                // The previous street index belonged to another district's list, so the highlight
                // returns to the first row.
                mStreetListAdapter.setSelectedItem(0);
                mStreetListAdapter.notifyDataSetChanged();
                break;
            case R.id.right_list:
                // position comes from the right list, which displays mStreetList, so it indexes
                // that list.
                KeyValueBean streetBean = mStreetList.get(position);
                if (streetBean != null && !TextUtils.isEmpty(streetBean.getKey())) {
                    community.setDistrict(mTempDistrict);
                    community.setStreetid(streetBean.getKey());
                    tv_district.setText(getDistrictName(community.getDistrict()));
                    tv_street.setText(streetBean.getValue());
                    // The label joins the district name directly to the street value with no
                    // separator.
                    mDistrictStreet.setText(getDistrictName(community.getDistrict()) + streetBean.getValue());
                }
                // The highlight moves even when the tapped street has no key and nothing was
                // committed.
                mStreetListAdapter.setSelectedItem(position);
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
        // Both adapters are refreshed after either branch, so both panes always redraw.
        mDistrictListAdapter.notifyDataSetChanged();
        mStreetListAdapter.notifyDataSetChanged();

    }

}
