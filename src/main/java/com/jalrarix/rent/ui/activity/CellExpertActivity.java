/*
 * Runs a three-tab screen (the user's own bids, the current period's entries and bid history) that
 * loads each tab's data through CellExpertPresenter and shows it in one pull-to-refresh list.
 * onClick on a tab sets mCurrentPage, resets page to 1, installs a fresh adapter and calls
 * refreshData, which picks the presenter task for that tab. The presenter reports back through
 * showBidCellRsp or showBidCellListRsp. Those callbacks fill the list, show the empty view, or for
 * the first two tabs start a CountTime countdown whose finish triggers another refreshData. page,
 * isPullToDown, nodataTips, mCurrentPage and countState are shared by all of these methods.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.BidHist;
import com.jalrarix.rent.net.model.CellExpert;
import com.jalrarix.rent.net.model.CellUnit;
import com.jalrarix.rent.net.model.HistInfo;
import com.jalrarix.rent.net.model.HouseTemplate;
import com.jalrarix.rent.net.task.GetHouseTemplate;
import com.jalrarix.rent.presenter.CellExpertPresenter;
import com.jalrarix.rent.ui.activity.publish.HousePublishActivity;
import com.jalrarix.rent.ui.adapter.BidCellAdapter;
import com.jalrarix.rent.ui.adapter.BidHistAdapter;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.iview.ICelExpertView;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the MVP view and the host screen: createViewer returns this, so every presenter
 * callback lands on the methods below and runs against the fields they share.
 */
public class CellExpertActivity extends BaseActivity<ICelExpertView, CellExpertPresenter> implements ICelExpertView {

    /*
     * 统一标题栏
     */
    @BindView(R.id.activity_cellexpert_title)
    Topbar topbar;
    @BindView(R.id.cell_expert_tab)
    Button expertBtn;
    @BindView(R.id.issue_invoke_tab)
    Button bidBtn;
    @BindView(R.id.cell_history_tab)
    Button histBtn;
    @BindView(R.id.top_btn_lay)
    LinearLayout mTopBtnLay;
    @BindView(R.id.promote_txt)
    TextView promoteView;
    @BindView(R.id.countdownImg)
    ImageView countImg;
    @BindView(R.id.remain_time)
    TextView remainTimeView;
    @BindView(R.id.countdownlay)
    LinearLayout mCountdownlay;
    @BindView(R.id.promote_desc_lay)
    LinearLayout promoteLay;
    @BindView(R.id.cell_list)
    PullToRefreshListView mList;
    @BindView(R.id.no_data)
    NoDataView nodataView;
    @BindView(R.id.fb_fy)
    Button pubBtn;
    @BindView(R.id.nodata_lay)
    LinearLayout nodataLay;
    @BindView(R.id.expertContent)
    FrameLayout mExpertContent;

    /**
     * Adapter for the first two tabs; replaced on each switch to those tabs, so only the current
     * tab's rows are held.
     */
    private BidCellAdapter mAdapter;
    @BindView(R.id.wylx)
    TextView mWylx;
    @BindView(R.id.szxq)
    TextView mSzxq;
    @BindView(R.id.btn_order)
    ImageView mBtnOrder;
    @BindView(R.id.bottom_sel_sub)
    LinearLayout mBottomSelSub;
    @BindView(R.id.bottom_sel)
    LinearLayout mBottomSel;
    @BindView(R.id.list_and_sel)
    LinearLayout mListAndSel;

    /**
     * Tab button currently marked selected; null until the first tab click.
     */
    private View selectTab;
    /**
     * 0 = own bids, 1 = current period entries, 2 = history; chooses the request in refreshData
     * and the empty-view text.
     */
    private int mCurrentPage = 0;
    /**
     * At most one countdown runs at a time; operateCount cancels the old one before starting
     * another.
     */
    private CountTime countTime;
    /**
     * Bid status from the last CellExpert response; -1 until one arrives, and read again by
     * CountTime.onFinish.
     */
    private int countState = -1;
    /**
     * 1-based page number sent with every request; only the history tab pages forward through it.
     */
    private int page = 1;
    /**
     * Server message from the last failed response, or empty after a success; displayNodataView
     * shows it ahead of the per-tab default text.
     */
    private String nodataTips = "";
    private BidHistAdapter histAdapter;
    /**
     * true when the current load replaces the list (header pull, manual refresh), false when it
     * appends a following page.
     */
    private boolean isPullToDown = true;
    private Activity mActivity;

    @Override
    public CellExpertPresenter createPresenter() {
        return new CellExpertPresenter();
    }

    @Override
    public ICelExpertView createViewer() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The extra title-bar button does the same reset as a header pull: back to page 1, replace
        // mode, reload the current tab.
        topbar.findViewById(R.id.view_title_right3_layout).setVisibility(View.VISIBLE);
        ((ImageButton) topbar.findViewById(R.id.view_title_right3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPullToDown = true;
                page = 1;
                refreshData();
            }
        });
        topbar.setTitle(R.string.block_bid);
        promoteLay.setVisibility(View.VISIBLE);
        mAdapter = new BidCellAdapter(this);
        histAdapter = new BidHistAdapter(this);
        nodataView.setText(R.string.cell_expert_nothing);
        mList = (PullToRefreshListView) findViewById(R.id.cell_list);
        // Must be set before any pull can happen, because the listener is what moves page and
        // isPullToDown.
        mList.setOnRefreshListener(refreshListener);
        mList.setFooterViewVisible(View.VISIBLE);
        // Clicking the first tab in code goes through onClick, so the first load uses the same
        // path as a user tap and marks that tab selected.
        expertBtn.performClick();
    }

    @Override
    public void initParams() {

    }

    @Override
    public int initViews() {
        return R.layout.activity_cellexpert;
    }

    @Override
    public void loadData() {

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
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending tasks and the countdown, so none of their callbacks update views or call
        // refreshData after the screen is gone.
        mPresenter.cancelBidCellListTask();
        mPresenter.cancelBidCellTask();
        if (countTime != null) {
            countTime.cancel();
        }
    }

    /**
     * Shows the empty view with text chosen in order: server message first, then the default for
     * the current tab.
     */
    private void displayNodataView() {
        nodataLay.setVisibility(View.VISIBLE);
        if (nodataTips.length() > 0) {
            nodataView.setText(nodataTips);
        } else if (mCurrentPage == 0) {
            nodataView.setText(R.string.cell_expert_nothing);
        } else if (mCurrentPage == 1) {
            nodataView.setText(R.string.self_bid_nothing);
        } else if (mCurrentPage == 2) {
            nodataView.setText(R.string.bid_hist_nothing);
        }
        // The publish button appears only on the own-bids tab, and only when the list is empty for
        // lack of data rather than because of a server error.
        if (mCurrentPage == 0 && TextUtils.isEmpty(nodataTips)) {
            pubBtn.setVisibility(View.VISIBLE);
        } else {
            pubBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the promotion banner and countdown from one CellExpert, then fills the list; a null
     * expert just shows the empty view.
     */
    private void operateCount(CellExpert expert) {
        if (expert != null) {
            if (!TextUtils.isEmpty(expert.getTg_start_time()) && !TextUtils.isEmpty(expert.getTg_end_time())) {
                promoteView.setText("本期推广时间：" + DateUtil.toDateAndTime(expert.getTg_start_time(), "yyy.MM.dd") + "-" + DateUtil.toDateAndTime(expert.getTg_end_time(), "yyy.MM.dd"));
            }
            countState = expert.getBid_status();
            // Status 2 counts down to the bid start, status 1 to the bid end, and status 3 shows a
            // zero time; any other status changes only the date text and the list.
            if (countState == 2) {
                promoteLay.setBackgroundResource(R.drawable.countdown1);
                countImg.setImageResource(R.drawable.jks);

                if (expert.getBid_start_time() != null && expert.getBid_start_time().length() > 0) {
                    // The time is whole seconds as a decimal string, so "90" gives a 90000 ms
                    // timer ticking every second; non-numeric text makes parseLong throw
                    // NumberFormatException, and 0 or negative starts no timer.
                    long l = Long.parseLong(expert.getBid_start_time());
                    if (l > 0) {
                        // Cancelling first keeps a leftover timer from writing to remainTimeView
                        // or calling refreshData a second time.
                        if (countTime != null) {
                            countTime.cancel();
                            countTime = null;
                        }
                        countTime = new CountTime(l * 1000, 1000);
                        countTime.start();
                    }
                }
            } else if (countState == 1) {
                // Same timer handling as status 2, but timed by the remaining bid time and shown
                // with the other banner.
                promoteLay.setBackgroundResource(R.drawable.countdown2);
                countImg.setImageResource(R.drawable.jjs);
                if (expert.getBid_remain_time() != null && expert.getBid_remain_time().length() > 0) {
                    long l = Long.parseLong(expert.getBid_remain_time());
                    if (l > 0) {
                        if (countTime != null) {
                            countTime.cancel();
                            countTime = null;
                        }
                        countTime = new CountTime(l * 1000, 1000);
                        countTime.start();
                    }
                }
            } else if (countState == 3) {
                // No timer is started here, so a timer from an earlier response keeps running
                // unless it has already finished.
                promoteLay.setBackgroundResource(R.drawable.countdown1);
                countImg.setImageResource(R.drawable.yjs);
                remainTimeView.setText("0天00时00分00秒");
            }
            // The list is filled whatever the status, so entries still show when no countdown
            // applies.
            refreshCellList(expert);
        } else {
            displayNodataView();
        }
    }

    /**
     * Flattens history groups into one row list for the history adapter, replacing or appending by
     * isPullToDown.
     */
    public void refreshHistList(ArrayList<? extends BaseBean> dataBeanList) {
        if (dataBeanList != null) {
            List<HistInfo> list = new ArrayList<>();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    BidHist hist = (BidHist) dataBeanList.get(i);
                    String start = hist.getTg_start_time();
                    String end = hist.getTg_end_time();
                    List<HistInfo> list2 = hist.getInfo();
                    if (list2 != null && list2.size() > 0) {
                        // Only the first row of each group gets the group's period times: groups
                        // of 3 and 2 rows give 5 rows, and rows 0 and 3 carry times.
                        list2.get(0).setStartTime(start);
                        list2.get(0).setEndTime(end);
                        list.addAll(list2);
                    }
                }
                // An empty page hides the load-more footer; the empty view appears only for page
                // 1, so an empty later page leaves the rows already loaded.
                if (list.size() == 0) {
                    mList.setFooterViewVisible(View.GONE);
                    if (page == 1) {
                        displayNodataView();
                    }
                } else {
                    mList.setFooterViewVisible(View.VISIBLE);
                    nodataLay.setVisibility(View.GONE);
                    // A header refresh clears old rows before adding; a footer load appends below
                    // them.
                    if (isPullToDown) {
                        histAdapter.clear();
                    }
                    histAdapter.addAll(list);
                    histAdapter.notifyDataSetChanged();
                }
            } else {
                mList.setFooterViewVisible(View.GONE);
                if (page == 1) {
                    displayNodataView();
                }
            }
        } else {
            mList.setFooterViewVisible(View.GONE);
            if (page == 1) {
                displayNodataView();
            }
        }

    }

    /**
     * Replaces the whole list with the expert's units; these tabs are not paged, so page stays 1.
     */
    public void refreshCellList(CellExpert expert) {
        // The footer is hidden so a pull-up cannot ask for a page these tabs do not use.
        mList.setFooterViewVisible(View.GONE);
        List<CellUnit> cellUnitList = expert.getInfo();
        if (cellUnitList != null && cellUnitList.size() > 0) {
            for (int i = 0; i < cellUnitList.size(); i++) {
                // Each unit gets the parent's bid status so the adapter can draw every row by the
                // same state.
                cellUnitList.get(i).setBid_status(expert.getBid_status());
            }
            nodataLay.setVisibility(View.GONE);
            mAdapter.clear();
            mAdapter.addAll(cellUnitList);
            mAdapter.notifyDataSetChanged();
        } else {
            displayNodataView();
        }
    }

    /**
     * Bid cell listener
     */
    @Override
    public void showBidCellRsp(int typeTaskId, Response<? extends BaseBean> response) {
        // Task phase code: 1 shows the refresh indicator unless it is already showing, 10 handles
        // a result, 20 only ends the refresh animation.
        switch (typeTaskId) {
            case 1:
                if (!mList.isRefreshing()) {
                    mList.showRefreshView();
                }
                break;
            case 10:
                // The refresh label gets the current time in seconds, which is why the
                // milliseconds are divided by 1000.
                mList.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));
                if (!response.isOk()) {
                    // Saved before the success branch runs, so a later displayNodataView call in
                    // that branch sees the right text.
                    nodataTips = response.getMsg();
                } else {
                    nodataTips = "";
                }
                if (response.isOk()) {
                    nodataLay.setVisibility(View.GONE);
                    operateCount((CellExpert) response.getData());
                } else {
                    // When the response carries an exception, only a toast is shown and the empty
                    // view is left as it was; without one, the empty view shows the server
                    // message.
                    Exception e = response.getError();
                    if (e != null) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        displayNodataView();
                    }
                }
                break;
            case 20:
                mList.onRefreshComplete();
                break;
        }
    }

    /**
     * Bid cell list listener
     */
    @Override
    public void showBidCellListRsp(int typeTaskId, ListResponse<? extends BaseBean> response) {
        switch (typeTaskId) {
            case 1:
                if (!mList.isRefreshing()) {
                    mList.showRefreshView();
                }
                break;
            case 10:
                mList.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));
                if (!response.isOk()) {
                    nodataTips = response.getMsg();
                    // A failed footer load rolls page back, so page 3 failing returns it to 2 and
                    // the next pull-up asks for page 3 again.
                    if (!isPullToDown && page > 1) {
                        page--;
                    }
                } else {
                    nodataTips = "";
                }
                if (response.isOk()) {
                    nodataLay.setVisibility(View.GONE);
                    // refreshHistList also handles a null or empty data list.
                    refreshHistList(response.getData());
                } else {
                    Exception e = response.getError();
                    if (e != null) {
                        e.printStackTrace();
                        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        displayNodataView();
                    }
                }
                break;
            case 20:
                mList.onRefreshComplete();
                break;
        }
    }

    /**
     * Refresh list data
     */
    private void refreshData() {
        // Each request is an array of page number, module, method and label; tabs 0 and 1 use the
        // single-object task and tab 2 uses the list task.
        if (mCurrentPage == 0) {
            mPresenter.getBidCellTask(mActivity, new String[]{page + "", "MobileBlockBid", "getMyBlockBid", "获取我的竞投"});
        } else if (mCurrentPage == 1) {
            mPresenter.getBidCellTask(mActivity, new String[]{page + "", "MobileBlockBid", "getCurrentBlockBid", "获取本期参与"});
        } else {
            mPresenter.getBidCellListTask(mActivity, new String[]{page + "", "MobileBlockBid", "getMyBidHistory", "获取竞投历史"});
        }
    }

    /**
     * Header pull restarts at page 1 and replaces rows; footer pull moves to the next page and
     * appends.
     */
    protected PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onHeaderRefresh() {
            isPullToDown = true;
            page = 1;
            refreshData();
        }

        @Override
        public void onFooterRefresh() {
            isPullToDown = false;
            // The page is incremented before the request; on failure showBidCellListRsp takes it
            // back.
            page++;
            refreshData();
        }
    };

    @OnClick({R.id.cell_expert_tab, R.id.cell_history_tab, R.id.fb_fy, R.id.issue_invoke_tab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cell_expert_tab:
                initSelect(view);
                page = 1;
                mCurrentPage = 0;
                promoteLay.setVisibility(View.VISIBLE);
                // A fresh adapter drops rows from the tab shown before, even before the new
                // response arrives.
                mAdapter = null;
                mAdapter = new BidCellAdapter(this);
                mList.setAdapter(mAdapter);
                refreshData();
                break;
            case R.id.issue_invoke_tab:
                initSelect(view);
                page = 1;
                mCurrentPage = 1;
                promoteLay.setVisibility(View.VISIBLE);
                mAdapter = null;
                mAdapter = new BidCellAdapter(this);
                mList.setAdapter(mAdapter);
                refreshData();
                break;
            case R.id.cell_history_tab:
                initSelect(view);
                page = 1;
                mCurrentPage = 2;
                // History has no current period, so the promotion banner is hidden.
                promoteLay.setVisibility(View.GONE);
                histAdapter = null;
                histAdapter = new BidHistAdapter(this);
                mList.setAdapter(histAdapter);
                refreshData();
                break;
            case R.id.fb_fy:
                // Accounts whose package name equals that fixed label are stopped with a toast
                // before any template request is sent.
                if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
                    ActivityUtil.showToast(mActivity, "您的账户暂无发布权限");
                    return;
                }
                GetHouseTemplate getHouseTemplate = new GetHouseTemplate(mActivity, R.string.loading) {

                    @Override
                    public void doStuffWithResult(List<HouseTemplate> houseTemplates) {
                        // An error is routed here as null, so the publish screen still opens, with
                        // an empty template list.
                        if (houseTemplates == null) {
                            houseTemplates = new ArrayList<>();
                        }
                        Intent intent = new Intent(mActivity, HousePublishActivity.class);
                        intent.putExtra("app_house_type", "sell");
                        intent.putExtra("house_template_list", (Serializable) houseTemplates);

                        // Request code 1 is not checked anywhere in this class.
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    protected void doWithError() {
                        doStuffWithResult(null);
                    }
                };
                getHouseTemplate.setNotResultEquals0Error(true);
                getHouseTemplate.execute("sell");
                break;
        }
    }

    /**
     * Moves the selected look to the tapped tab; tapping the tab already selected changes nothing
     * here, but onClick still reloads it.
     */
    private void initSelect(View view) {
        if (selectTab != null) {
            if (selectTab.getId() == view.getId()) {
                return;
            } else {
                selectTab.setSelected(false);
            }
        }
        selectTab = view;
        selectTab.setSelected(true);
    }

    /**
     * Countdown that writes the remaining time every second and reloads the current tab when it
     * reaches zero.
     */
    public class CountTime extends CountDownTimer {

        public CountTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            //参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Shows the next phase right away (start countdown to running, running to ended)
            // without changing countState; the reload below brings the real status.
            if (countState == 2) {
                promoteLay.setBackgroundResource(R.drawable.countdown2);
                countImg.setImageResource(R.drawable.jjs);
            } else if (countState == 1) {
                promoteLay.setBackgroundResource(R.drawable.countdown1);
                countImg.setImageResource(R.drawable.yjs);
                remainTimeView.setText("0天00时00分00秒");
            }
            // Reloads the tab shown at that moment, which may be a different tab from the one that
            // started the timer.
            refreshData();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // DateUtil.formatDuring turns the remaining milliseconds into the day, hour, minute
            // and second text.
            remainTimeView.setText(DateUtil.formatDuring(millisUntilFinished));
            //时间文本控件
        }
    }
}
