/*
 * Lists the bid history for the type, bid and house given in the launching intent. It loads page
 * by page into a pull-to-refresh list. Each load cancels the previous GetBidCellListTask and
 * starts a new one with the current page. The callback flattens each returned BidHist into
 * HistInfo rows. The rows either replace the list (header pull or the title button, isPullToDown
 * true) or are appended (footer pull). page and isPullToDown are shared between the listeners and
 * the callback, and page is rolled back when a footer load fails.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.net.model.BidHist;
import com.jalrarix.rent.net.model.HistInfo;
import com.jalrarix.rent.net.task.GetBidCellListTask;
import com.jalrarix.rent.ui.adapter.PassedHistAdapter;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.List;

public class PassBidActivity extends Activity {
    private static final String TAG = "PassBidActivity";
    private static final boolean DEBUG = true;

    private PassedHistAdapter histAdapter;

    private GetBidCellListTask mGetBidCellListTask;

    private PullToRefreshListView mList;
    private NoDataView nodataView;
    private LinearLayout nodataLay;

    private int page = 1;
    /**
     * Holds the last server message other than "success". It is never reset, so it stays in use
     * for later no-data displays.
     */
    private String nodataTips = "";
    private boolean isPullToDown = true;
    private int type = 1;
    private String bid = "";
    private String houseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	if (DEBUG) Log.v(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            // The type defaults to 1. bid and houseId replace their "" defaults, and become null
            // if the extras are missing.
            type = getIntent().getIntExtra("type", 1);
            bid = getIntent().getStringExtra("bid");
            houseId = getIntent().getStringExtra("houseId");
        }
        setContentView(R.layout.activity_cellexpert);
        Topbar title = (Topbar) this.findViewById(R.id.activity_cellexpert_title);

        title.findViewById(R.id.view_title_right3_layout).setVisibility(View.VISIBLE);
        ImageButton tabRight = (ImageButton) title.findViewById(R.id.view_title_right3);
        tabRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (DEBUG) Log.v(TAG, "onClick()");
				isPullToDown = true;
				page = 1;
				refreshData();
			}
		});
        title.setTitle(R.string.pass_bid);
        // activity_cellexpert is a shared layout, so the sections this screen does not use are
        // hidden.
        this.findViewById(R.id.promote_desc_lay).setVisibility(View.GONE);
        this.findViewById(R.id.top_btn_lay).setVisibility(View.GONE);
        this.findViewById(R.id.fb_fy).setVisibility(View.GONE);

        nodataLay = (LinearLayout) this.findViewById(R.id.nodata_lay);
        nodataView = (NoDataView) this.findViewById(R.id.no_data);
        nodataView.setText(R.string.cell_expert_nothing);

        histAdapter = new PassedHistAdapter(this);
        mList = (PullToRefreshListView) this.findViewById(R.id.cell_list);
        mList.setAdapter(histAdapter);
        mList.setOnRefreshListener(refreshListener);
        mList.setFooterViewVisible(View.VISIBLE);
        
        refreshData();
    }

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
            // page is moved forward before the request. For example, on page 2 a footer pull asks
            // for page 3, and a failed result moves it back to 2.
            page = page + 1;
            refreshData();
        }

    };

    private void refreshData() {
        // Any earlier task is cancelled before a new one is made, so mGetBidCellListTask always
        // refers to the latest request.
        if(mGetBidCellListTask != null){
            mGetBidCellListTask.cancel(true);
        }
        mGetBidCellListTask = new GetBidCellListTask(this);
        mGetBidCellListTask.setCallback(mGetBidCellListCallback);
        // The arguments are passed by position: type and page as strings, then bid and houseId,
        // then three fixed strings.
        mGetBidCellListTask.execute(new String[]{""+type, bid, houseId, ""+page, 
        		"MobileSellHouseBid", "getLastBidHistory", "获取往期竞投"});
    }
    
    private Async.Callback<ListResponse<? extends BaseBean>> mGetBidCellListCallback = new Async.Callback<ListResponse<? extends BaseBean>>() {

        @Override
        public void onPreExecute() {
            if(DEBUG) Log.v(TAG, "onPreExecute()");
            // Loads started by onCreate or the title button have no pull gesture, so the refresh
            // view is shown here.
            if(!mList.isRefreshing()){
                mList.showRefreshView();
            }
        }

        @Override
        public void onPostExecute(ListResponse<? extends BaseBean> result) {
            if(DEBUG) Log.v(TAG, "onPostExecute()"+result);
            // The list is given the completion time in seconds for its last-updated label.
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis()/1000));
            if(result.getMsg() != null && !"".equals(result.getMsg()) && !"success".equalsIgnoreCase(result.getMsg())){
                nodataTips = result.getMsg();
            }
            // 1 is the only result treated as success. Anything else goes to the failure path.
            if(result.getResult() == 1){
                nodataLay.setVisibility(View.GONE);
                ArrayList<? extends BaseBean> dataList = result.getData();
                refreshHistList(dataList);
            }else {
                // Only a failed footer load undoes the page increment, so the next footer pull
                // asks for the same page again. Header loads are already at page 1.
                if (!isPullToDown) {
                    page = page - 1;
                }
                Exception e = result.getError();
                // An exception is reported as a toast. Without one, the failure is shown as the
                // no-data view, using nodataTips if it is set.
                if(e != null){
                    e.printStackTrace();
                    Toast.makeText(PassBidActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }else {
                    displayNodataView();
                }
            }
        }

        @Override
        public void onCancelled(ListResponse<? extends BaseBean> result) {
            if(DEBUG) Log.v(TAG, "onCancelled()");
            // Only the list's refresh state is cleared. page is not rolled back here.
            mList.onRefreshComplete();
        }
    };

    private void displayNodataView() {
        nodataLay.setVisibility(View.VISIBLE);
        // A server message saved earlier takes precedence over the default empty-history text.
        if (nodataTips.length() > 0) {
            nodataView.setText(nodataTips);
        } else {
            nodataView.setText(R.string.pass_bid_nothing);
        }
    }

    /**
     * Each BidHist adds all of its info rows. The first row of each BidHist gets that BidHist's
     * start and end times, and only the first BidHist's first row also gets the type and bid word.
     * For example, two BidHist with three and two rows give five rows: rows 0 and 3 carry times,
     * and only row 0 carries the type and bid word.
     */
    public void refreshHistList(ArrayList<? extends BaseBean> dataList){
        if (dataList != null) {
            List<HistInfo> histList = new ArrayList<HistInfo>();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    // Every item in the list must be a BidHist, or this cast throws.
                    BidHist hist = (BidHist) dataList.get(i);
                    String tg_start_time = hist.getTg_start_time();
                    String tg_end_time = hist.getTg_end_time();
                    String bid_word = hist.getBid_word();
                    List<HistInfo> bidHistInfoList = hist.getInfo();
                    if (bidHistInfoList != null && bidHistInfoList.size() > 0) {
                        bidHistInfoList.get(0).setStartTime(tg_start_time);
                        bidHistInfoList.get(0).setEndTime(tg_end_time);
                        if (i == 0) {
                            bidHistInfoList.get(0).setType(type);
                            bidHistInfoList.get(0).setBid_word(bid_word);
                        }
                    }
                    if (bidHistInfoList != null) {
                        histList.addAll(bidHistInfoList);
                    }
                }
                // An empty result hides the footer. The no-data view appears only on page 1, so an
                // empty later page just ends paging.
                if (histList.size() == 0) {
                    mList.setFooterViewVisible(View.GONE);
                    if (page == 1) {
                        displayNodataView();
                    }
                } else {
                    mList.setFooterViewVisible(View.VISIBLE);
                    nodataLay.setVisibility(View.GONE);
                    // A header load clears the old rows before adding. A footer load appends to
                    // them.
                    if (isPullToDown) {
                        histAdapter.clear();
                    }
                    histAdapter.addAll(histList);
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

    @Override
    protected void onDestroy() {
		if (DEBUG) Log.v(TAG, "onDestroy()");
		super.onDestroy();
		// The running task is cancelled when the screen is destroyed.
		if (mGetBidCellListTask != null) {
			mGetBidCellListTask.cancel(true);
		}
    }
}
