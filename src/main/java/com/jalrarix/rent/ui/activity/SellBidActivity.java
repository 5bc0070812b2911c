/*
 * Runs the sell-house bidding screen, which has three tabs: the user's own bid list, the current
 * period's entries and the bid history. Tab clicks, onResume, pull-to-refresh, the filter popup,
 * the toolbar reload button and the countdown timer all end in refreshData. refreshData picks a
 * network task by mCurrentPage and passes it the shared page, infoType and blockIds. Results come
 * back through the callbacks: bid tabs go to operateCount and then refreshCellList, and history
 * goes to refreshHistList. Those methods use isPullToDown to decide whether to replace or append
 * rows. countState holds the last bid status, so a finishing timer can switch the banner and
 * reload.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.BidHist;
import com.jalrarix.rent.net.model.BlockModel;
import com.jalrarix.rent.net.model.HistInfo;
import com.jalrarix.rent.net.model.HouseTemplate;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.net.model.SellBid;
import com.jalrarix.rent.net.model.SellBidUnit;
import com.jalrarix.rent.net.task.GetBidCellListTask;
import com.jalrarix.rent.net.task.GetBlockListTask;
import com.jalrarix.rent.net.task.GetHouseTemplate;
import com.jalrarix.rent.net.task.GetSellBidTask;
import com.jalrarix.rent.ui.activity.publish.HousePublishActivity;
import com.jalrarix.rent.ui.adapter.SellBidAdapter;
import com.jalrarix.rent.ui.adapter.SellHistAdapter;
import com.jalrarix.rent.ui.view.CellPopVindow;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.sdk.os.Async;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SellBidActivity extends FragmentActivity {
    private static final boolean DEBUG = false;

    private static final String TAG = "CellExpertActivity";

    /**
     * Static, and overwritten in onCreate from the "app" intent extra, so it can be null if the
     * extra is absent. It selects the title and is the first argument of the block-list request.
     */
    public static String app = "sell";
    private View selectTab;
    private Button expertBtn;
    /**
     * Index of the active tab: 0 is the own-bid tab, 1 the current-period tab, and any other value
     * (2 in practice) the history tab. refreshData, onResume and displayNodataView all branch on
     * it.
     */
    private int mCurrentPage = 0;
    private Button bidBtn;
    private Button pubBtn;
    /**
     * Last bid status received in operateCount, starting at -1 until the first response.
     * CountTime.onFinish reads it to decide which banner state comes next.
     */
    private int countState = -1;
    private Button histBtn;
    private LinearLayout bottomLay;
    private LinearLayout promoteLay;
    private LinearLayout nodataLay;
    private TextView remainTimeView;
    private ImageView countImg;
    private TextView promoteView;
    private NoDataView nodataView;
    private ImageView btn_order;
    /**
     * One-based page number sent with every request. A header refresh, a tab switch or a filter
     * change resets it to 1, and a footer refresh increments it.
     */
    private int page = 1;
    private GetBlockListTask mGetBlockListTask;
    /**
     * Becomes non-empty once any response carries a message other than "success". From then on it
     * replaces the per-tab no-data text, because nothing clears it again.
     */
    private String nodataTips = "";
    private SellBidAdapter sellBidAdapter;
    private SellHistAdapter histAdapter;
    private GetSellBidTask mGetSellBidTask;
    private GetBidCellListTask mGetBidCellListTask;
    private PullToRefreshListView mList;
    /**
     * True means the next result replaces the adapter contents; false means it is appended as a
     * further page.
     */
    private boolean isPullToDown = true;
    /**
     * Info-type entries for the filter popup, copied from the dictionary. It stays null until the
     * block list has been fetched once, and the popup's selection keys are positions in this list.
     */
    private ArrayList refreshMap;
    /**
     * Comma-joined keys of the chosen info types, sent as the first request argument. It stays
     * empty until the filter popup has been used.
     */
    private String infoType = "";
    private ArrayList refreshMap1;
    /**
     * Comma-joined values of the chosen blocks, sent with infoType. With one or two blocks
     * selected it reads, for example, "12" or "12,15".
     */
    private String blockIds = "";
    private CellPopVindow menuPopVindow;

    /**
     * The single running countdown. operateCount cancels it before starting a new one so that two
     * timers never write to remainTimeView.
     */
    private CountTime countTime;

    private CellPopVindow.chooseCallback menuCallback = new CellPopVindow.chooseCallback() {

        // Builds the filter strings from the popup's two selection maps, whose integer keys are
        // positions in refreshMap and refreshMap1. Only entries mapped to true are joined. For
        // example, positions 0 and 2 selected give "k0,k2" once the trailing comma is removed. A
        // map that is null or empty leaves its previous string unchanged. The list reloads from
        // page 1 only when both strings are non-empty.
        @Override
        public void onChoose(HashMap<Integer, Boolean> selectMap1,
                             HashMap<Integer, Boolean> selectMap2) {
            UserProfile.getProfile(SellBidActivity.this).getCurrentUser();
            if (selectMap1 != null && selectMap1.size() > 0 && refreshMap != null && refreshMap.size() > 0) {
                StringBuffer info = new StringBuffer("");
                for (Integer regionContextId : selectMap1.keySet()) {
                    if (selectMap1.get(regionContextId)) {
                        KeyValueBean bean = (KeyValueBean) refreshMap.get(regionContextId);
                        info.append(bean.getKey());
                        info.append(",");
                    }
                }
                // Drops the trailing comma left by the loop. The check guards the case where no
                // entry was true, so that deleteCharAt is not called on an empty buffer.
                if (info.length() > 0) {
                    info.deleteCharAt(info.length() - 1);
                }
                infoType = info.toString();
            }
            // Block selections take getValue from each bean, whereas info types above take getKey.
            if (selectMap2 != null && selectMap2.size() > 0 && refreshMap1 != null && refreshMap1.size() > 0) {
                StringBuffer info = new StringBuffer("");
                for (Integer regionContextId : selectMap2.keySet()) {
                    if (selectMap2.get(regionContextId)) {
                        KeyValueBean bean = (KeyValueBean) refreshMap1.get(regionContextId);
                        info.append(bean.getValue());
                        info.append(",");
                    }
                }
                if (info.length() > 0) {
                    info.deleteCharAt(info.length() - 1);
                }
                blockIds = info.toString();
            }
            btn_order.setSelected(false);
            // The reload is skipped unless both an info type and a block are chosen, so a
            // half-filled filter only closes the popup.
            if (infoType.length() > 0 && blockIds.length() > 0) {
                page = 1;
                isPullToDown = true; // 是否下拉刷新数据
                refreshData();
            }
        }
    };
    protected PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {

        // Pulling the header restarts from page 1 and replaces the rows.
        @Override
        public void onHeaderRefresh() {
            SellBidActivity.this.isPullToDown = true;
            SellBidActivity.this.page = 1;
            refreshData();
        }

        // Loading from the footer asks for the next page and appends it. Only the history callback
        // steps page back if that request fails.
        @Override
        public void onFooterRefresh() {
            SellBidActivity.this.isPullToDown = false;
            SellBidActivity.this.page++;
            refreshData();
        }
    };

    private View.OnClickListener tabListener = new View.OnClickListener() {
        // Clicking the tab that is already selected returns early, so no reload happens. Any other
        // tab becomes selected, gets a fresh adapter and reloads from page 1. The new adapter
        // starts empty, so the first result fills it even if isPullToDown is still false from an
        // earlier footer load.
        @Override
        public void onClick(View v) {
            if (selectTab != null) {
                if (selectTab.getId() == v.getId()) {
                    return;
                } else {
                    selectTab.setSelected(false);
                }
            }
            selectTab = v;
            selectTab.setSelected(true);
            switch (v.getId()) {
                case R.id.cell_expert_tab:
                    page = 1;
                    mCurrentPage = 0;
                    // The two bid tabs share SellBidAdapter and the promotion banner. Only tab 0
                    // shows the bottom filter bar.
                    promoteLay.setVisibility(View.VISIBLE);
                    bottomLay.setVisibility(View.VISIBLE);
                    sellBidAdapter = null;
                    sellBidAdapter = new SellBidAdapter(SellBidActivity.this);
                    mList.setAdapter(sellBidAdapter);
                    break;
                case R.id.issue_invoke_tab:
                    page = 1;
                    mCurrentPage = 1;
                    promoteLay.setVisibility(View.VISIBLE);
                    bottomLay.setVisibility(View.GONE);
                    sellBidAdapter = null;
                    sellBidAdapter = new SellBidAdapter(SellBidActivity.this);
                    mList.setAdapter(sellBidAdapter);
                    break;
                case R.id.cell_history_tab:
                    page = 1;
                    mCurrentPage = 2;
                    // The history tab hides both the banner and the filter bar and switches to the
                    // history adapter.
                    promoteLay.setVisibility(View.GONE);
                    bottomLay.setVisibility(View.GONE);
                    histAdapter = null;
                    histAdapter = new SellHistAdapter(SellBidActivity.this);
                    mList.setAdapter(histAdapter);
                    break;
            }
            refreshData();
        }
    };

    /**
     * Wires the views and listeners but loads no data. The first request is sent by onResume,
     * which always follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = getIntent().getStringExtra("app");
        setContentView(R.layout.activity_cellexpert);
        ((Button) (findViewById(R.id.cell_expert_tab))).setText(R.string.sell_bid_str);
        Topbar topbar = (Topbar) findViewById(R.id.activity_cellexpert_title);
        View view_title_right3_layout = topbar.findViewById(R.id.view_title_right3_layout);
        view_title_right3_layout.setVisibility(View.VISIBLE);
        ImageButton view_title_right3_imgbtn = (ImageButton) topbar.findViewById(R.id.view_title_right3);
        view_title_right3_imgbtn.setOnClickListener(new View.OnClickListener() {
            // The toolbar button forces a fresh first-page reload of the current tab with the
            // current filters.
            @Override
            public void onClick(View v) {
                page = 1;
                isPullToDown = true;
                refreshData();
            }
        });
        if ("sell".equals(app)) {
            topbar.setTitle(R.string.sell_bid);
        } else if ("rent".equals(app)) {
            topbar.setTitle(R.string.rent_bid);
        }
        pubBtn = (Button) findViewById(R.id.fb_fy);
        pubBtn.setOnClickListener(new View.OnClickListener() {
            // Users whose package name equals the checked value only get a toast. Everyone else
            // first fetches the house templates and then opens the publish screen.
            @Override
            public void onClick(View v) {
                if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
                    ActivityUtil.showToast(SellBidActivity.this,"您的账户暂无发布权限");
                } else {
                    GetHouseTemplate task = new GetHouseTemplate(SellBidActivity.this, R.string.loading) {
                        // A null result is replaced with an empty list, so the publish screen
                        // always receives a non-null serializable list.
                        @Override
                        public void doStuffWithResult(List<HouseTemplate> result) {
                            List<HouseTemplate> houseTemplates = result;
                            if (houseTemplates == null) {
                                houseTemplates = new ArrayList<HouseTemplate>();
                            }
                            Intent intent = new Intent(SellBidActivity.this, HousePublishActivity.class);
                            intent.putExtra("app_house_type", "sell");
                            intent.putExtra("house_template_list", (Serializable) houseTemplates);
                            SellBidActivity.this.startActivityForResult(intent, 1);
                        }

                        // On error it opens the publish screen anyway, with no templates, through
                        // the same path as a null result.
                        @Override
                        protected void doWithError() {
                            doStuffWithResult(null);
                        }
                    };
                    task.setNotResultEquals0Error(true);
                    task.execute("sell");
                }
            }
        });

        promoteLay = (LinearLayout) findViewById(R.id.promote_desc_lay);
        promoteLay.setVisibility(View.VISIBLE);
        promoteView = (TextView) findViewById(R.id.promote_txt);
        remainTimeView = (TextView) findViewById(R.id.remain_time);
        countImg = (ImageView) findViewById(R.id.countdownImg);
        expertBtn = (Button) findViewById(R.id.cell_expert_tab);
        bidBtn = (Button) findViewById(R.id.issue_invoke_tab);
        histBtn = (Button) findViewById(R.id.cell_history_tab);
        expertBtn.setOnClickListener(tabListener);
        bidBtn.setOnClickListener(tabListener);
        histBtn.setOnClickListener(tabListener);
        // Initial adapters. The list has no adapter until onResume or a tab click sets one.
        sellBidAdapter = new SellBidAdapter(this);
        histAdapter = new SellHistAdapter(this);
        nodataLay = (LinearLayout) findViewById(R.id.nodata_lay);
        nodataView = (NoDataView) findViewById(R.id.no_data);
        pubBtn = (Button) findViewById(R.id.fb_fy);
        nodataView.setText(R.string.cell_expert_nothing);
        mList = (PullToRefreshListView) findViewById(R.id.cell_list);
        mList.setOnRefreshListener(refreshListener);
        mList.setFooterViewVisible(View.VISIBLE);
        // 类型与小区筛选弹出层
        menuPopVindow = new CellPopVindow(this);
        // The popup reports its choices back through menuCallback, which rebuilds the filters and
        // reloads.
        menuPopVindow.setCallBack(menuCallback);
        bottomLay = (LinearLayout) findViewById(R.id.bottom_sel);
        btn_order = (ImageView) findViewById(R.id.btn_order);
        btn_order.setOnClickListener(new View.OnClickListener() {
            // The first click fetches the block list, and its callback builds both filter lists
            // and then opens the popup. After that the cached lists are reused and the popup opens
            // at once. An in-flight block request is cancelled before a new one starts.
            @Override
            public void onClick(View v) {
                if (refreshMap == null && refreshMap1 == null) {
                    if (mGetBlockListTask != null) {
                        mGetBlockListTask.cancel(true);
                    }
                    mGetBlockListTask = new GetBlockListTask(SellBidActivity.this);
                    mGetBlockListTask.setCallback(mGetBlockListCallback);
                    mGetBlockListTask.execute(app, "MobileBid", "getMyBlockList", "获取全量小区");
                } else {
                    menuPopVindow.setData(refreshMap, refreshMap1);
                    menuPopVindow.show(bottomLay);
                    btn_order.setSelected(true);
                }
            }
        });
    }

    /**
     * Each time the screen comes to the foreground, for example after returning from the publish
     * screen, the active bid tab is rebuilt and reloaded from page 1. The history tab, with
     * mCurrentPage equal to 2, matches neither branch and keeps its list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCurrentPage == 0) {
            // Marks the first tab as selected so that tabListener's "same tab" check works from
            // the first click onward.
            selectTab = expertBtn;
            selectTab.setSelected(true);
            page = 1;
            mCurrentPage = 0;
            promoteLay.setVisibility(View.VISIBLE);
            bottomLay.setVisibility(View.VISIBLE);
            sellBidAdapter = null;
            sellBidAdapter = new SellBidAdapter(SellBidActivity.this);
            mList.setAdapter(sellBidAdapter);
            refreshData();
        } else if (mCurrentPage == 1) {
            page = 1;
            mCurrentPage = 1;
            promoteLay.setVisibility(View.VISIBLE);
            bottomLay.setVisibility(View.GONE);
            sellBidAdapter = null;
            sellBidAdapter = new SellBidAdapter(SellBidActivity.this);
            mList.setAdapter(sellBidAdapter);
            refreshData();
        }

    }

    /**
     * Sends the request for the active tab. Tabs 0 and 1 use the same task field and callback and
     * differ only in the remote method name, so starting one cancels the other and a stale
     * response cannot overwrite the new one. The history request takes only the page, not the
     * filters.
     */
    private void refreshData() {
        if (mCurrentPage == 0) {
            if (mGetSellBidTask != null) {
                mGetSellBidTask.cancel(true);
            }
            mGetSellBidTask = new GetSellBidTask(SellBidActivity.this);
            mGetSellBidTask.setCallback(mGetBidCellCallback);
            mGetSellBidTask.execute(infoType, blockIds, page + "", "MobileSellHouseBid", "getMySellHouseBid", "获取房源竞投列表");
        } else if (mCurrentPage == 1) {
            if (mGetSellBidTask != null) {
                mGetSellBidTask.cancel(true);
            }
            mGetSellBidTask = new GetSellBidTask(SellBidActivity.this);
            mGetSellBidTask.setCallback(mGetBidCellCallback);
            mGetSellBidTask.execute(infoType, blockIds, page + "", "MobileSellHouseBid", "getCurrentSellBid", "获取房源竞投本期参与");
        } else {
            if (mGetSellBidTask != null) {
                mGetSellBidTask.cancel(true);
            }
            if (mGetBidCellListTask != null) {
                mGetBidCellListTask.cancel(true);
            }
            mGetBidCellListTask = new GetBidCellListTask(SellBidActivity.this);
            mGetBidCellListTask.setCallback(mGetBidCellListCallback);
            mGetBidCellListTask.execute(page + "", "MobileSellHouseBid", "getMyBidHistory", "获取房源竞投历史");
        }
    }

    /**
     * Hides the list and shows the placeholder. A server message in nodataTips wins over the tab's
     * default text, and the publish button is shown only on tab 0.
     */
    private void displayNodataView() {
        nodataLay.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
        if (nodataTips.length() > 0) {
            nodataView.setText(nodataTips);
        } else if (mCurrentPage == 0) {
            nodataView.setText(R.string.cell_expert_nothing);
        } else if (mCurrentPage == 1) {
            nodataView.setText(R.string.self_bid_nothing);
        } else if (mCurrentPage == 2) {
            nodataView.setText(R.string.bid_hist_nothing);
        }
        if (mCurrentPage == 0) {
            pubBtn.setVisibility(View.VISIBLE);
        } else {
            pubBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Handles responses for tabs 0 and 1. A result of 1 hands the payload to operateCount.
     * Otherwise the error is shown as a toast, and when there is no exception the no-data view is
     * shown instead.
     */
    private Async.Callback<Response<SellBid>> mGetBidCellCallback = new Async.Callback<Response<SellBid>>() {

        @Override
        public void onPreExecute() {
            if (!mList.isRefreshing()) {
                mList.showRefreshView();
            }
        }

        @Override
        public void onPostExecute(Response<SellBid> result) {
            // Ends the refresh animation and stamps it with the current time in seconds, which is
            // why the milliseconds are divided by 1000.
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));

            // Non-empty messages other than "success", compared without case, are kept as the text
            // for a later no-data view.
            if (result.getMsg() != null && !"".equals(result.getMsg())
                    && !"success".equalsIgnoreCase(result.getMsg())) {
                nodataTips = result.getMsg();
            }
            if (result.getResult() == 1) {
                nodataLay.setVisibility(View.GONE);
                SellBid data = result.getData();
                operateCount(data);

            } else {
                // When an exception is present only a toast is shown, so the previously displayed
                // rows stay visible.
                Exception e = result.getError();
                if (e != null) {
                    e.printStackTrace();
                    Toast.makeText(SellBidActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    displayNodataView();
                }
            }
        }

        // A cancelled request only stops the refresh indicator. It leaves the rows, page and
        // placeholder as they are.
        @Override
        public void onCancelled(Response<SellBid> result) {
            mList.onRefreshComplete();
        }

    };
    /**
     * Handles history responses the same way as the bid callback. It also undoes the page
     * increment when a load-more request fails.
     */
    private Async.Callback<ListResponse<? extends BaseBean>> mGetBidCellListCallback = new Async.Callback<ListResponse<? extends BaseBean>>() {

        @Override
        public void onPreExecute() {
            if (!mList.isRefreshing()) {
                mList.showRefreshView();
            }
        }

        @Override
        public void onPostExecute(ListResponse<? extends BaseBean> result) {
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));

            if (result.getMsg() != null && !"".equals(result.getMsg())
                    && !"success".equalsIgnoreCase(result.getMsg())) {
                nodataTips = result.getMsg();
            }

            if (result.getResult() == 1) {
                nodataLay.setVisibility(View.GONE);
                ArrayList<? extends BaseBean> data = result.getData();
                refreshHistList(data);
            } else {
                // A failed load-more steps page back, so the next footer pull asks for the same
                // page again. For example, page 3 fails and becomes page 2, and the next pull
                // sends 3 again.
                if (!isPullToDown && page > 1) {
                    page--;
                }
                Exception e = result.getError();
                if (e != null) {
                    e.printStackTrace();
                    Toast.makeText(SellBidActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    displayNodataView();
                }
            }
        }

        @Override
        public void onCancelled(ListResponse<? extends BaseBean> result) {
            mList.onRefreshComplete();
        }

    };
    /**
     * Builds the two filter lists from the dictionary's info types and the fetched blocks and then
     * opens the popup. On failure the lists stay null, so the next click on the filter button
     * retries the fetch.
     */
    private Async.Callback<ListResponse<BlockModel>> mGetBlockListCallback = new Async.Callback<ListResponse<BlockModel>>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(ListResponse<BlockModel> result) {
            if (result.getResult() == 1) {
                ArrayList<BlockModel> data = result.getData();
                // Both lists are created fresh here, so the popup positions line up with the order
                // of the dictionary and of the server's block list.
                refreshMap = new ArrayList();
                refreshMap1 = new ArrayList();
                List<KeyValueBean> infotypeList = RentApp.getInstance().getDictionary().getInfotype();
                if (infotypeList != null && infotypeList.size() > 0) {
                    for (KeyValueBean map : infotypeList) {
                        refreshMap.add(map);
                    }
                }
                if (data != null && data.size() > 0) {
                    for (BlockModel map : data) {
                        // Each block becomes a bean built from its id and its display name.
                        // menuCallback later joins getValue of the selected beans into blockIds.
                        KeyValueBean keyValueBean = new KeyValueBean(map.getBlockid(), map.getBlockshowname());
                        refreshMap1.add(keyValueBean);
                    }
                }

                menuPopVindow.setData(refreshMap, refreshMap1);
                menuPopVindow.show(bottomLay);
                btn_order.setSelected(true);
            } else {
                Exception e = result.getError();
                if (e != null) {
                    e.printStackTrace();
                    Toast.makeText(SellBidActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onCancelled(ListResponse<BlockModel> result) {
        }

    };

    /**
     * Updates the banner from the bid period and then fills the list. A null payload shows the
     * no-data view instead.
     */
    private void operateCount(SellBid sellBid) {
        if (sellBid != null) {
            // The period text appears only when both start and end times are present; otherwise
            // the previous text remains.
            if (!TextUtils.isEmpty(sellBid.getTg_start_time()) && !TextUtils.isEmpty(sellBid.getTg_end_time())) {
                promoteView.setText("本期推广时间：" + DateUtil.toDateAndTime(sellBid.getTg_start_time(), "yyy.MM.dd") + "-"
                        + DateUtil.toDateAndTime(sellBid.getTg_end_time(), "yyy.MM.dd"));
            }
            // Status 2 counts down using bid_start_time and status 1 using bid_remain_time. Status
            // 3 shows a zero countdown, and any other status leaves the banner as it was.
            countState = sellBid.getBid_status();
            if (countState == 2) {
                promoteLay.setBackgroundResource(R.drawable.countdown1);
                countImg.setImageResource(R.drawable.jks);
                if (sellBid.getBid_start_time() != null && sellBid.getBid_start_time().length() > 0) {
                    // The string is parsed as a count of seconds; a non-numeric value throws
                    // NumberFormatException. Zero or a negative value starts no new timer.
                    long time = Long.parseLong(sellBid.getBid_start_time());
                    if (time > 0) {
                        if (countTime != null) {
                            countTime.cancel();
                            countTime = null;
                        }
                        // Converts seconds to milliseconds and ticks once a second. For example,
                        // 90 becomes a 90000 ms timer that fires onTick about 90 times.
                        countTime = new CountTime(time * 1000, 1000);
                        countTime.start();
                    }
                }

            } else if (countState == 1) {
                // Uses the same timer setup as status 2, but with the remaining-time field and the
                // other banner images.
                promoteLay.setBackgroundResource(R.drawable.countdown2);
                countImg.setImageResource(R.drawable.jjs);
                if (sellBid.getBid_remain_time() != null && sellBid.getBid_remain_time().length() > 0) {
                    long time = Long.parseLong(sellBid.getBid_remain_time());
                    if (time > 0) {
                        if (countTime != null) {
                            countTime.cancel();
                            countTime = null;
                        }
                        countTime = new CountTime(time * 1000, 1000);
                        countTime.start();
                    }
                }

            } else if (countState == 3) {
                // No timer is started here; the text is set directly to the zero countdown.
                promoteLay.setBackgroundResource(R.drawable.countdown1);
                countImg.setImageResource(R.drawable.yjs);
                remainTimeView.setText("0天00时00分00秒");
            }
            // Runs for every non-null payload, whatever the status, so the rows are updated
            // together with the banner.
            refreshCellList(sellBid);

        } else {
            displayNodataView();
        }
    }

    /**
     * Flattens each period's HistInfo list into one list. Only the first entry of each period is
     * given that period's start and end time. Every element must be a BidHist, because the cast
     * fails otherwise.
     */
    public void refreshHistList(ArrayList<? extends BaseBean> data) {
        if (data != null) {
            List<HistInfo> infoList = new ArrayList<HistInfo>();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    BidHist bidHist = (BidHist) data.get(i);
                    String tgStartTime = bidHist.getTg_start_time();
                    String tgEndTime = bidHist.getTg_end_time();
                    List<HistInfo> listHist = bidHist.getInfo();
                    // Periods with an empty or null info list add no rows, so their times are not
                    // shown.
                    if (listHist != null && listHist.size() > 0) {
                        listHist.get(0).setStartTime(tgStartTime);
                        listHist.get(0).setEndTime(tgEndTime);
                        infoList.addAll(listHist);
                    }
                }

            }

            // An empty result hides the footer. It shows the placeholder only on page 1, so an
            // empty later page leaves the rows already loaded in place.
            if (infoList.size() == 0) {
                mList.setFooterViewVisible(View.GONE);
                if (page == 1) {
                    displayNodataView();
                }
            } else {
                mList.setFooterViewVisible(View.VISIBLE);
                mList.setVisibility(View.VISIBLE);
                nodataLay.setVisibility(View.GONE);
                // A header refresh replaces the rows; a footer load appends after them.
                if (isPullToDown) {
                    histAdapter.clear();
                }
                histAdapter.addAll(infoList);
                histAdapter.notifyDataSetChanged();
            }
        } else {
            mList.setFooterViewVisible(View.GONE);
            if (page == 1) {
                displayNodataView();
            }
        }
    }

    /**
     * Copies the period's bid status onto every unit so each row carries it. Rows are then
     * replaced or appended according to isPullToDown.
     */
    public void refreshCellList(SellBid sellBid) {
        List<SellBidUnit> info = sellBid.getInfo();
        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                info.get(i).setBid_status(sellBid.getBid_status());
            }
            mList.setFooterViewVisible(View.VISIBLE);
            mList.setVisibility(View.VISIBLE);
            nodataLay.setVisibility(View.GONE);
            if (isPullToDown) {
                sellBidAdapter.clear();
            }
            sellBidAdapter.addAll(info);
            sellBidAdapter.notifyDataSetChanged();
        } else {
            // An empty page hides the footer. The placeholder appears only for page 1, so earlier
            // rows survive an empty load-more.
            mList.setFooterViewVisible(View.GONE);
            if (page == 1) {
                displayNodataView();
            }
        }
    }

    /**
     * Cancels every pending task and the countdown. The callbacks and the timer touch views and
     * would otherwise keep running, and onFinish would even start a new request after the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetBidCellListTask != null) {
            mGetBidCellListTask.cancel(true);
            mGetBidCellListTask = null;
        }
        if (mGetSellBidTask != null) {
            mGetSellBidTask.cancel(true);
            mGetSellBidTask = null;
        }
        if (mGetBlockListTask != null) {
            mGetBlockListTask.cancel(true);
            mGetBlockListTask = null;
        }
        if (countTime != null) {
            countTime.cancel();
            countTime = null;
        }
    }

    /**
     * Countdown whose ticks write the remaining time into the banner and whose finish moves the
     * banner to its next state and reloads the list.
     */
    public class CountTime extends CountDownTimer {

        public CountTime(long millsInFuture, long intervalMills) {
            super(millsInFuture, intervalMills);
        }

        /**
         * Status 2 moves to the banner used for status 1, and status 1 to the finished banner with
         * a zero time. It then calls refreshData to fetch the new status, which starts the next
         * timer if there is one.
         */
        @Override
        public void onFinish() {
            if (countState == 2) {
                promoteLay.setBackgroundResource(R.drawable.countdown2);
                countImg.setImageResource(R.drawable.jjs);
            } else if (countState == 1) {
                promoteLay.setBackgroundResource(R.drawable.countdown1);
                countImg.setImageResource(R.drawable.yjs);
                remainTimeView.setText("0天00时00分00秒");
            }
            refreshData();
        }

        /**
         * Formats the remaining milliseconds through DateUtil.formatDuring on every tick, about
         * once a second.
         */
        @Override
        public void onTick(long millsUtilFinished) {
            remainTimeView.setText(DateUtil.formatDuring(millsUtilFinished));
        }
    }

}
