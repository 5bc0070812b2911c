/*
 * Screen for block bidding with three tabs: my bids (0), current-round participation (1) and bid
 * history (2). A tab click sets mCurrentPage and page and installs a fresh adapter, then
 * refreshData cancels any running request and starts the task for that tab. Tabs 0 and 1 return
 * one CellExpert through mGetBidCellCallback; operateCount uses it to set the promotion banner and
 * countdown and then fills the unit list. Tab 2 returns a list of BidHist through
 * mGetBidCellListCallback into refreshHistList. The callbacks, the CountTime timer and the refresh
 * listener all share page, isPullToDown, mCurrentPage, countState and nodataTips.
 */
package com.jalrarix.rent;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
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
import com.jalrarix.rent.adapter.BidCellAdapter;
import com.jalrarix.rent.adapter.BidHistAdapter;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.BidHist;
import com.jalrarix.rent.model.CellExpert;
import com.jalrarix.rent.model.CellUnit;
import com.jalrarix.rent.model.HistInfo;
import com.jalrarix.rent.model.HouseTemplate;
import com.jalrarix.rent.pojo.ListResponse;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.task.GetBidCellListTask;
import com.jalrarix.rent.task.GetBidCellTask;
import com.jalrarix.rent.task.GetHouseTemplate;
import com.jalrarix.rent.ui.publish.HousePublishActivity;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.sdk.os.Async;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list state for whichever tab is selected, so every load runs through refreshData and
 * reads these shared fields rather than taking parameters.
 */
public class CellExpertActivity extends FragmentActivity {
    private static final boolean DEBUG = true;
    private static final String TAG = "CellExpertActivity";
    /**
     * Current tab: 0 and 1 load a CellExpert with GetBidCellTask, and 2 loads history with
     * GetBidCellListTask. It also picks the empty-state text and whether the publish button shows.
     */
    private int mCurrentPage = 0;
    private TextView remainTimeView;
    private BidCellAdapter mAdapter;
    private ImageView countImg;
    /**
     * Only one countdown runs at a time; operateCount cancels the previous timer before it starts
     * a new one.
     */
    private CountTime countTime;
    /**
     * Holds bid_status from the last CellExpert; -1 until the first one arrives.
     * CountTime.onFinish reads it to choose the next banner look.
     */
    private int countState = -1;
    private LinearLayout nodataLay;
    private NoDataView nodataView;
    private PullToRefreshListView mList;
    private GetBidCellListTask mGetBidCellListTask;
    private GetBidCellTask mGetBidCellTask;
    private BidHistAdapter histAdapter;
    /**
     * 1-based page sent with each request. A footer load adds one to it, and a failed footer load
     * in either callback takes it back.
     */
    private int page = 1;
    /**
     * Set by a callback to any server message that is not empty and not "success". While it is
     * non-empty, displayNodataView shows it in place of the per-tab text.
     */
    private String nodataTips = "";
    /**
     * 下拉刷新
     */
    private boolean isPullToDown = true;
    private LinearLayout promoteLay;
    private TextView promoteView;
    private Button expertBtn;
    private Button bidBtn;
    private Button histBtn;
    private Button pubBtn;
    /**
     * Tab button that is currently selected; null until onCreate calls performClick.
     */
    private View selectTab;

    /**
     * A header pull reloads page 1 and replaces the rows. A footer pull asks for the next page and
     * appends it, which only refreshHistList does.
     */
    protected PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        public void onHeaderRefresh() {
            isPullToDown = true;
            page = 1;
            refreshData();
        }

        public void onFooterRefresh() {
            isPullToDown = false;
            page++;
            refreshData();
        }
    };
    /**
     * Switches tabs. Each branch resets page to 1 and installs a new, empty adapter, so rows from
     * the previous tab disappear before the new request returns.
     */
    private View.OnClickListener tabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (selectTab != null) {
                // Clicking the tab that is already selected does nothing, so no second request is
                // sent.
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
                    promoteLay.setVisibility(View.VISIBLE);
                    mAdapter = null;
                    mAdapter = new BidCellAdapter(CellExpertActivity.this);
                    mList.setAdapter(mAdapter);
                    break;
                case R.id.issue_invoke_tab:
                    page = 1;
                    mCurrentPage = 1;
                    promoteLay.setVisibility(View.VISIBLE);
                    mAdapter = null;
                    mAdapter = new BidCellAdapter(CellExpertActivity.this);
                    mList.setAdapter(mAdapter);
                    break;
                case R.id.cell_history_tab:
                    page = 1;
                    mCurrentPage = 2;
                    // The promotion and countdown banner is hidden on the history tab and shown
                    // again for tabs 0 and 1.
                    promoteLay.setVisibility(View.GONE);
                    histAdapter = null;
                    histAdapter = new BidHistAdapter(CellExpertActivity.this);
                    mList.setAdapter(histAdapter);
                    break;
            }
            refreshData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (DEBUG) Log.v(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cellexpert);

        // set title
        Topbar topbar = (Topbar) findViewById(R.id.activity_cellexpert_title);
        // Shows the third right-hand slot of the top bar, which then serves as a manual refresh
        // button.
        topbar.findViewById(R.id.view_title_right3_layout).setVisibility(View.VISIBLE);
        ImageButton refreshBtn = (ImageButton) topbar.findViewById(R.id.view_title_right3);
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DEBUG) Log.v(TAG, "onClick()");
                // Acts like a pull-down: back to page 1 with replace semantics, for whichever tab
                // is selected.
                isPullToDown = true;
                page = 1;
                refreshData();
            }
        });
        topbar.setTitle(R.string.block_bid);

        pubBtn=(Button) findViewById(R.id.fb_fy);
        pubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DEBUG) {
                    Log.v(TAG, "onClick()");
                }
                // Users whose package name equals this fixed label only get a toast saying the
                // account has no publish permission.
                if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
                    ActivityUtil.showToast(CellExpertActivity.this, "您的账户暂无发布权限");

                } else {
                    // Loads the "sell" house templates and opens HousePublishActivity with them,
                    // using request code 1.
                    GetHouseTemplate task = new GetHouseTemplate(CellExpertActivity.this, R.string.loading) {
                        public void doStuffWithResult(List<HouseTemplate> result) {
                            if (result == null) {
                                result = new ArrayList<HouseTemplate>();
                            }
                            Intent intent = new Intent(CellExpertActivity.this, HousePublishActivity.class);
                            intent.putExtra("app_house_type", "sell");
                            intent.putExtra("house_template_list", (Serializable) result);
                            startActivityForResult(intent, 1);
                        }

                        // On error the publish screen still opens. doStuffWithResult(null) turns
                        // null into an empty template list.
                        protected void doWithError() {
                            doStuffWithResult(null);
                        };
                    };
                    task.setNotResultEquals0Error(true);
                    task.execute("sell");
                }
            }
        });
        promoteLay=(LinearLayout) findViewById(R.id.promote_desc_lay);
        promoteLay.setVisibility(View.VISIBLE);
        promoteView=(TextView) findViewById(R.id.promote_txt);
        remainTimeView=(TextView) findViewById(R.id.remain_time);
        countImg=(ImageView) findViewById(R.id.countdownImg);
        expertBtn=(Button) findViewById(R.id.cell_expert_tab);
        bidBtn=(Button) findViewById(R.id.issue_invoke_tab);
        histBtn=(Button) findViewById(R.id.cell_history_tab);

        expertBtn.setOnClickListener(tabListener);
        bidBtn.setOnClickListener(tabListener);
        histBtn.setOnClickListener(tabListener);

        // Both adapters exist from the start, and the first tab click replaces the one it uses.
        mAdapter = new BidCellAdapter(this);
        histAdapter = new BidHistAdapter(this);

        nodataLay = (LinearLayout) findViewById(R.id.nodata_lay);
        nodataView = (NoDataView) findViewById(R.id.no_data);
        pubBtn=(Button) findViewById(R.id.fb_fy);
        nodataView.setText(R.string.cell_expert_nothing);

        mList = (PullToRefreshListView) findViewById(R.id.cell_list);
        mList.setOnRefreshListener(refreshListener);
        mList.setFooterViewVisible(View.VISIBLE);

        // Runs tabListener for tab 0, which selects it, shows the banner and starts the first
        // load. Without this call nothing loads until the user taps a tab.
        expertBtn.performClick();
    }

    /**
     * Cancels both tasks before starting a new one, so at most one request is in flight and a late
     * result from another tab cannot overwrite the list. The arguments are the page as a string,
     * the service name, the method (getMyBlockBid, getCurrentBlockBid or getMyBidHistory) and a
     * description.
     */
    private void refreshData() {
        if (mGetBidCellListTask != null) {
            mGetBidCellListTask.cancel(true);
        }
        if (mGetBidCellTask != null) {
            mGetBidCellTask.cancel(true);
        }
        if (mCurrentPage==0) {
            if (mGetBidCellTask != null) {
                mGetBidCellTask.cancel(true);
            }
            mGetBidCellTask = new GetBidCellTask(CellExpertActivity.this);
            mGetBidCellTask.setCallback(mGetBidCellCallback);
            mGetBidCellTask.execute(new String[]{
                    page + "","MobileBlockBid","getMyBlockBid","获取我的竞投"});
        }else if(mCurrentPage==1){
            if (mGetBidCellTask != null) {
                mGetBidCellTask.cancel(true);
            }
            mGetBidCellTask = new GetBidCellTask(CellExpertActivity.this);
            mGetBidCellTask.setCallback(mGetBidCellCallback);
            mGetBidCellTask.execute(new String[]{
                    page + "","MobileBlockBid","getCurrentBlockBid","获取本期参与"});
        }else {
            if (mGetBidCellListTask != null) {
                mGetBidCellListTask.cancel(true);
            }
            mGetBidCellListTask = new GetBidCellListTask(CellExpertActivity.this);
            mGetBidCellListTask.setCallback(mGetBidCellListCallback);
            mGetBidCellListTask.execute(new String[]{
                    page + "","MobileBlockBid","getMyBidHistory","获取竞投历史"});
        }
    }

    private void displayNodataView() {
        nodataLay.setVisibility(View.VISIBLE);
        // A server message saved in nodataTips wins over the per-tab strings.
        if(nodataTips.length()>0){
            nodataView.setText(nodataTips);
        }else{
            if(mCurrentPage==0){
                nodataView.setText(R.string.cell_expert_nothing);
            }else if(mCurrentPage==1){
                nodataView.setText(R.string.self_bid_nothing);
            }else if(mCurrentPage==2){
                nodataView.setText(R.string.bid_hist_nothing);
            }
        }
        // The publish button appears with the empty state only on tab 0.
        if(mCurrentPage==0){
            pubBtn.setVisibility(View.VISIBLE);

        }else{
            pubBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 操作倒计时
     * @param cellBean
     */
    private void operateCount(CellExpert cellBean) {
        // A null bean shows the empty view. Otherwise status 2 counts down bid_start_time, status
        // 1 counts down bid_remain_time, and status 3 stops the timer and shows zero. Both time
        // values are seconds in string form: "90" becomes 90000 ms, ticking once per second. A
        // non-numeric string makes Long.parseLong throw NumberFormatException. Any other status
        // leaves the banner as it was.
        if (cellBean != null) {
            // 显示推广时间
            if(!TextUtils.isEmpty(cellBean.getTg_start_time())&&!TextUtils.isEmpty(cellBean.getTg_end_time())){
                promoteView.setText("本期推广时间："+ DateUtil.toDateAndTime(cellBean.getTg_start_time(),"yyy.MM.dd") + "-" + DateUtil.toDateAndTime(cellBean.getTg_end_time(), "yyy.MM.dd") );
            }

            countState = cellBean.getBid_status();
            if (countState == 2) {
                promoteLay.setBackgroundResource(R.drawable.countdown1);
                countImg.setImageResource(R.drawable.jks);
                if (cellBean.getBid_start_time() != null && cellBean.getBid_start_time().length() > 0) {
                    long unitMills = Long.parseLong(cellBean.getBid_start_time());
                    // A value of zero or less starts no timer and leaves any running countdown and
                    // its label as they are.
                    if (unitMills > 0) {
                        if (countTime != null) {
                            countTime.cancel();
                            countTime = null;
                        }
                        countTime = new CountTime(unitMills * 1000, 1000);
                        countTime.start();
                    }
                }
            }else if (countState == 1) {
                promoteLay.setBackgroundResource(R.drawable.countdown2);
                countImg.setImageResource(R.drawable.jjs);
                if (cellBean.getBid_remain_time() != null && cellBean.getBid_remain_time().length() > 0) {
                    long unitMills = Long.parseLong(cellBean.getBid_remain_time());
                    if (unitMills > 0) {
                        if (countTime != null) {
                            countTime.cancel();
                            countTime = null;
                        }
                        countTime = new CountTime(unitMills * 1000, 1000);
                        countTime.start();
                    }
                }
            }else if (countState == 3) {
                promoteLay.setBackgroundResource(R.drawable.countdown1);
                countImg.setImageResource(R.drawable.yjs);
                if (countTime != null) {
                    countTime.cancel();
                    countTime = null;
                }
                remainTimeView.setText("0天00时00分00秒");
            }
            // Runs for every non-null bean, whatever its status, so the units always match the
            // latest response.
            refreshCellList(cellBean);
        } else {
            displayNodataView();
        }
    }

    /**
     * 刷新竞投历史列表
     *
     * @param list
     */
    public void refreshHistList(ArrayList<? extends BaseBean> list) {
        // Flattens every BidHist's info list into one row list. The first row of each group
        // receives that group's promotion start and end. For example, groups of 3 and 2 rows give
        // 5 rows, and rows 0 and 3 carry the times. An empty or null result hides the footer,
        // which ends paging, and shows the empty view only on page 1, so rows already loaded stay.
        if (list != null) {
            // Unchecked cast: it relies on the history task returning BidHist elements, otherwise
            // get(i) throws ClassCastException.
            ArrayList<BidHist> realList = (ArrayList<BidHist>) list;
            List<HistInfo> lastList = new ArrayList<HistInfo>();
            if (realList != null && realList.size() > 0) {
                for (int i = 0; i < realList.size(); i++) {
                    BidHist bh = realList.get(i);
                    String startTime=bh.getTg_start_time();
                    String endTime=bh.getTg_end_time();
                    List<HistInfo> infoList = bh.getInfo();
                    // Groups with no rows add nothing, so they also lose their promotion times.
                    if(infoList!=null&&infoList.size()>0){
                        infoList.get(0).setStartTime(startTime);
                        infoList.get(0).setEndTime(endTime);
                    }
                    if (infoList != null) {
                        lastList.addAll(infoList);
                    }
                }
                if (lastList.size() == 0) {
                    mList.setFooterViewVisible(View.GONE);
                    if (page == 1) {
                        displayNodataView();
                    }
                } else {
                    mList.setFooterViewVisible(View.VISIBLE);
                    nodataLay.setVisibility(View.GONE);
                    // A pull-down or tab reload replaces the rows, while a footer load appends
                    // after them.
                    if (isPullToDown) {
                        histAdapter.clear();
                    }
                    histAdapter.addAll(lastList);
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
     * 竞投楼盘列表
     * @param ce
     */
    public void refreshCellList(CellExpert ce){
        // The footer is hidden for tabs 0 and 1. Each unit is stamped with the bean's bid_status,
        // and the adapter contents are always replaced, whatever isPullToDown says.
        mList.setFooterViewVisible(View.GONE);
        List<CellUnit> ceList=ce.getInfo();
        if (ceList!=null&&ceList.size()>0) {
            for(int i=0;i<ceList.size();i++){
                ceList.get(i).setBid_status(ce.getBid_status());
            }
            nodataLay.setVisibility(View.GONE);
            mAdapter.clear();
            mAdapter.addAll(ceList);
            mAdapter.notifyDataSetChanged();
        }else{
            displayNodataView();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels both tasks and the timer, so no callback or tick touches views after the
        // activity is gone.
        if (DEBUG) Log.v(TAG, "onDestroy()");
        super.onDestroy();
        if (mGetBidCellListTask != null) {
            mGetBidCellListTask.cancel(true);
        }
        if (mGetBidCellTask != null) {
            mGetBidCellTask.cancel(true);
        }
        if(countTime!=null){countTime.cancel();}
    }

    /**
     * Callback for tabs 0 and 1. onPreExecute shows the refresh header only if a pull has not
     * already shown it. A result of 1 means success and goes to operateCount.
     */
    private Async.Callback<Response<? extends BaseBean>> mGetBidCellCallback = new Async.Callback<Response<? extends BaseBean>>() {

        @Override
        public void onPreExecute() {
            if (DEBUG)
                Log.v(TAG, "onPreExecute()");
            if (!mList.isRefreshing()) {
                mList.showRefreshView();
            }
        }

        @Override
        public void onPostExecute(Response<? extends BaseBean> result) {
            if (DEBUG)
                Log.v(TAG, "onPostExecute()" + result);
            // Ends the refresh indicator and passes the current time in seconds for its label.
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System
                    .currentTimeMillis() / 1000));
            if(result.getMsg()!=null&&!"".equals(result.getMsg())&&!"success".equalsIgnoreCase(result.getMsg())){
                nodataTips=result.getMsg();
            }
            if (result.getResult() == 1) {
                nodataLay.setVisibility(View.GONE);
                CellExpert cellBean = (CellExpert) result.getData();
                operateCount(cellBean);
            } else {
                // Undoes the footer's page increment. If a footer request for page 2 fails, page
                // goes back to 1 and the next footer pull asks for 2 again.
                if (!isPullToDown && page > 1) {
                    page--;
                }
                Exception error = result.getError();
                // An exception gives a toast and leaves the current rows. A failure without an
                // exception shows the empty view.
                if (error != null) {
                    error.printStackTrace();
                    Toast.makeText(CellExpertActivity.this, error.getLocalizedMessage(),
                            Toast.LENGTH_SHORT).show();
                } else {
                    displayNodataView();
                }
            }
        }

        @Override
        public void onCancelled(Response<? extends BaseBean> result) {
            if (DEBUG)
                Log.v(TAG, "onCancelled()");
            // Cancellation only clears the refresh indicator, with no timestamp and no change to
            // the list.
            mList.onRefreshComplete();
        }
    };
    /**
     * Callback for the history tab, following the same success, rollback and error path as
     * mGetBidCellCallback, but a successful list goes to refreshHistList.
     */
    private Async.Callback<ListResponse<? extends BaseBean>> mGetBidCellListCallback = new Async.Callback<ListResponse<? extends BaseBean>>() {

        @Override
        public void onPreExecute() {
            if (DEBUG)
                Log.v(TAG, "onPreExecute()");
            if (!mList.isRefreshing()) {
                mList.showRefreshView();
            }
        }

        @Override
        public void onPostExecute(ListResponse<? extends BaseBean> result) {
            if (DEBUG)
                Log.v(TAG, "onPostExecute()" + result);
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System
                    .currentTimeMillis() / 1000));
            if(result.getMsg()!=null&&!"".equals(result.getMsg())&&!"success".equalsIgnoreCase(result.getMsg())){
                nodataTips=result.getMsg();
            }
            if (result.getResult() == 1) {
                nodataLay.setVisibility(View.GONE);
                ArrayList<? extends BaseBean> repList = (ArrayList<? extends BaseBean>) result
                        .getData();
                refreshHistList(repList);
            } else {
                if (!isPullToDown && page > 1) {
                    page--;
                }
                Exception error = result.getError();
                if (error != null) {
                    error.printStackTrace();
                    Toast.makeText(CellExpertActivity.this, error.getLocalizedMessage(),
                            Toast.LENGTH_SHORT).show();
                } else {
                    displayNodataView();
                }
            }
        }

        @Override
        public void onCancelled(ListResponse<? extends BaseBean> result) {
            if (DEBUG)
                Log.v(TAG, "onCancelled()");
            mList.onRefreshComplete();
        }
    };
    
    /**
     * Countdown shown in the promotion banner. Each tick writes the remaining time, and the finish
     * call moves the banner one stage on and reloads the current tab to get the new status.
     */
    public class CountTime extends CountDownTimer {

        public CountTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (DEBUG) {
                Log.v(TAG, "onFinish()");
            }
            // Status 2 turns into the status 1 look, and status 1 into the status 3 look with the
            // zero label. countState itself is only updated by the reload.
            if(countState==2){
                promoteLay.setBackgroundResource(R.drawable.countdown2);
                countImg.setImageResource(R.drawable.jjs);
            }else if(countState==1){
                promoteLay.setBackgroundResource(R.drawable.countdown1);
                countImg.setImageResource(R.drawable.yjs);
                remainTimeView.setText("0天00时00分00秒");
            }
            // Reloads whatever tab is selected now, which may be history. In that case no new
            // countdown is set.
            refreshData();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (DEBUG) {
                Log.v(TAG, "onTick()");
            }
            remainTimeView.setText(DateUtil.formatDuring(millisUntilFinished));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; onResume and onPause are called as a pair so analytics sees
        // matching calls.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
