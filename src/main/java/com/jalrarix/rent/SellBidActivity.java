/*
 * Shows a bidding screen with three tabs: the user's own bid list, the bids joined this period,
 * and past bid history, all in one pull-to-refresh list. Tab clicks, resume, the refresh button,
 * pull gestures, filter choices and the countdown's end each set page and isPullToDown and then
 * call refreshData, which starts the request for mCurrentPage and cancels the one before it.
 * Results for the first two tabs go through operateCount, which sets up the countdown banner and
 * then refreshCellList; history results go to refreshHistList. Filter options are fetched once,
 * cached in refreshMap and refreshMap1, and turned into the infoType and blockIds strings sent
 * with later requests.
 */
package com.jalrarix.rent;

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
import com.jalrarix.rent.adapter.SellBidAdapter;
import com.jalrarix.rent.adapter.SellHistAdapter;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.BidHist;
import com.jalrarix.rent.model.BlockModel;
import com.jalrarix.rent.model.HistInfo;
import com.jalrarix.rent.model.HouseTemplate;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.model.SellBid;
import com.jalrarix.rent.model.SellBidUnit;
import com.jalrarix.rent.pojo.ListResponse;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.profile.UserProfile;
import com.jalrarix.rent.task.GetBidCellListTask;
import com.jalrarix.rent.task.GetBlockListTask;
import com.jalrarix.rent.task.GetHouseTemplate;
import com.jalrarix.rent.task.GetSellBidTask;
import com.jalrarix.rent.ui.publish.HousePublishActivity;
import com.jalrarix.rent.ui.view.CellPopVindow;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.sdk.os.Async;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SellBidActivity extends FragmentActivity {
	private static final String TAG = "CellExpertActivity";
	private static final boolean DEBUG = false;
	private LinearLayout promoteLay;
	private TextView promoteView;
	private TextView remainTimeView;
	private ImageView countImg;
	private Button expertBtn;
	private Button bidBtn;
	private Button histBtn;
	private Button pubBtn;

	private NoDataView nodataView;
	private LinearLayout nodataLay;
	private PullToRefreshListView mList;

	private SellBidAdapter sellBidAdapter;
	private SellHistAdapter histAdapter;

	private GetBidCellListTask mGetBidCellListTask;
	private GetSellBidTask mGetSellBidTask;
	private GetBlockListTask mGetBlockListTask;

	/**
	 * Selected tab: 0 is the user's list, 1 is this period's bids, 2 is history; it picks the
	 * request in refreshData and the default text in displayNodataView.
	 */
	private int mCurrentPage=0;
	/**
	 * Last bid_status from the server; the comments in operateCount mark 2 as not yet started, 1
	 * as bidding and 3 as ended, and CountTime.onFinish reads it to pick the banner.
	 */
	private int countState=-1;
	/**
	 * One-based page sent with each request; every full reload resets it to 1 and a footer pull
	 * adds 1.
	 */
	private int page=1;

	private CountTime countTime;
	private View selectTab;
	/**
	 * Last server message that was neither empty nor "success"; displayNodataView shows it in
	 * place of the per-tab default text.
	 */
	private String nodataTips = "";
    /**
     * True makes the next result replace the adapter's rows; false, set by a footer pull, appends
     * them.
     */
    private boolean isPullToDown = true;
    
    private CellPopVindow menuPopVindow;
    
    /**
     * Comma-joined keys of the info types checked in the filter popup; empty until menuCallback
     * sets it.
     */
    private String infoType = "";
    
    /**
     * Comma-joined getValue() results of the blocks checked in the filter popup.
     */
    private String blockIds = "";
    
    /**
     * Filter option caches, null until the first block list request succeeds; while both are null
     * the filter button fetches instead of showing the popup.
     */
    private ArrayList refreshMap;
    private ArrayList refreshMap1;
    /**
     * Static, so every instance shares it; onCreate overwrites it from the "app" extra, and it
     * sets the title and is the first argument of the block list request.
     */
    public static String app="sell";
    private LinearLayout bottomLay;
    private ImageView btn_order;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getStringExtra returns null when the extra is absent, in which case neither title branch
		// below matches.
		app=getIntent().getStringExtra("app");
		setContentView(R.layout.activity_cellexpert);
		((Button)findViewById(R.id.cell_expert_tab)).setText(R.string.sell_bid_str);
		
		Topbar topbar = (Topbar) findViewById(R.id.activity_cellexpert_title);
		topbar.findViewById(R.id.view_title_right3_layout).setVisibility(
				View.VISIBLE);
		ImageButton refreshBtn = (ImageButton) topbar
				.findViewById(R.id.view_title_right3);
		// Reloads the current tab from page 1 and replaces its rows.
		refreshBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				page = 1;
				isPullToDown = true;
				refreshData();
			}
		});
	if("sell".equals(app)){
			topbar.setTitle(R.string.sell_bid);
		}else if("rent".equals(app)){
			topbar.setTitle(R.string.rent_bid);
		}

		pubBtn = (Button) findViewById(R.id.fb_fy);
		pubBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Accounts whose package name is the visitor label get a toast and no template
				// request.
				if(RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")){
					ActivityUtil.showToast(SellBidActivity.this,"您的账户暂无发布权限");
					return;
				}
				// Fetches house templates, then opens HousePublishActivity for the "sell" type
				// with request code 1; doWithError passes null, which becomes an empty list, so
				// the publish screen still opens after a failed fetch.
				GetHouseTemplate task = new GetHouseTemplate(SellBidActivity.this,
						R.string.loading) {
					@Override
					public void doStuffWithResult(List<HouseTemplate> list) {
						if (list == null) {
							list = new ArrayList<HouseTemplate>();
						}
						Intent it = new Intent(SellBidActivity.this,
								HousePublishActivity.class);
						it.putExtra("app_house_type",
								"sell");
						it.putExtra("house_template_list",
								(Serializable) list);
						startActivityForResult(it, 1);
					}

					@Override
					protected void doWithError() {
						doStuffWithResult(null);
					}
				};
				task.setNotResultEquals0Error(true);
				task.execute("sell");
				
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

		// These adapters are replaced with fresh ones in onResume and on tab switches before any
		// rows are added.
		sellBidAdapter = new SellBidAdapter(this);
		histAdapter = new SellHistAdapter(this);
		nodataLay = (LinearLayout) findViewById(R.id.nodata_lay);
		nodataView = (NoDataView) findViewById(R.id.no_data);
		pubBtn = (Button) findViewById(R.id.fb_fy);
		nodataView.setText(R.string.cell_expert_nothing);
		mList = (PullToRefreshListView) findViewById(R.id.cell_list);
		mList.setOnRefreshListener(refreshListener);
		// Footer starts visible; refreshCellList and refreshHistList hide it when a page comes
		// back empty.
		mList.setFooterViewVisible(View.VISIBLE);
		
		menuPopVindow = new CellPopVindow(this);
		menuPopVindow.setCallBack(menuCallback);
		bottomLay = (LinearLayout) findViewById(R.id.bottom_sel);
		
		btn_order=(ImageView) findViewById(R.id.btn_order);
		btn_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The first tap requests the block list, and its callback fills both caches and
				// opens the popup; later taps reuse the caches. A failed request leaves them null,
				// so the next tap tries again.
				if(refreshMap==null&&refreshMap1==null){
					if (mGetBlockListTask != null) {
						mGetBlockListTask.cancel(true);
					}
					mGetBlockListTask = new GetBlockListTask(SellBidActivity.this);
					mGetBlockListTask.setCallback(mGetBlockListCallback);
					mGetBlockListTask.execute(new String[] { app, "MobileBid",
							"getMyBlockList", "获取全量小区" });
					
				}else{
					menuPopVindow.setData(refreshMap, refreshMap1);
					menuPopVindow.show(bottomLay);
					btn_order.setSelected(true);
				}
			}
		});
	}
	/**
	 * Turns the popup's position-to-checked maps into comma-joined strings. For example, with
	 * positions 0 and 2 checked and entries "a", "b", "c" in refreshMap, infoType becomes "a,c" or
	 * "c,a", since order follows HashMap iteration.
	 */
	private CellPopVindow.chooseCallback menuCallback = new CellPopVindow.chooseCallback() {
		
		@Override
		public void onChoose(HashMap<Integer, Boolean> infoMap, HashMap<Integer, Boolean> blockMap) {
			UserProfile.getProfile(SellBidActivity.this).getCurrentUser();
			if (infoMap != null && infoMap.size() > 0) {
				if (refreshMap != null&&refreshMap.size()>0) {
					KeyValueBean kb;
					StringBuffer buffer = new StringBuffer("");
					for (Integer pos : infoMap.keySet()) {
						if (infoMap.get(pos)) {
							kb = (KeyValueBean) refreshMap.get(pos);
							buffer.append(kb.getKey() + ",");
						}
					}
					// Drops the trailing comma; with nothing checked the buffer stays empty and
					// the filter string becomes empty.
					if (buffer.length() > 0) {
						buffer.deleteCharAt(buffer.length() - 1);
					}
					infoType = buffer.toString();
				}
			}
			if(blockMap != null && blockMap.size() >0){
				if (refreshMap1 != null&&refreshMap1.size()>0) {
					KeyValueBean kb1;
					StringBuffer buffer = new StringBuffer("");
					for (Integer pos : blockMap.keySet()) {
						if (blockMap.get(pos)) {
							kb1 = (KeyValueBean) refreshMap1.get(pos);
							buffer.append(kb1.getValue() + ",");
						}
					}
					if (buffer.length() > 0) {
						buffer.deleteCharAt(buffer.length() - 1);
					}
					blockIds = buffer.toString();
				}
			}
			btn_order.setSelected(false);
			// Reloads only when both filters are non-empty; otherwise the new strings are kept for
			// the next request but the list stays as it is.
			if(infoType.length()>0&&blockIds.length()>0){
				page = 1;
				isPullToDown = true;
				refreshData();
			}
		}
	};
	/**
	 * Runs on first display and on each return, for example from the publish screen, and reloads
	 * tab 0 or 1 from page 1 into a fresh adapter; the history tab is left as it was. Only the
	 * tab-0 case marks the button as selected.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(mCurrentPage==0){
			selectTab = expertBtn;
			selectTab.setSelected(true);
			page = 1;
			mCurrentPage = 0;
			promoteLay.setVisibility(View.VISIBLE);
			bottomLay.setVisibility(View.VISIBLE);
			sellBidAdapter = null;
			sellBidAdapter = new SellBidAdapter(this);
			mList.setAdapter(sellBidAdapter);
			refreshData();
		}else if(mCurrentPage==1){
			page = 1;
			mCurrentPage = 1;
			promoteLay.setVisibility(View.VISIBLE);
			bottomLay.setVisibility(View.GONE);
			sellBidAdapter = null;
			sellBidAdapter = new SellBidAdapter(this);
			mList.setAdapter(sellBidAdapter);
			refreshData();
		}
		MobclickAgent.onResume(this); 
	}
	/**
	 * A tap on the already selected tab returns early. Otherwise it moves the selection, sets
	 * mCurrentPage, shows the bottom filter bar only for tab 0, hides the promotion banner only
	 * for history, installs a fresh adapter and reloads page 1.
	 */
	private View.OnClickListener tabListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(selectTab !=null){			
				if(selectTab.getId() == v.getId()){
					return;
				}else{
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
				promoteLay.setVisibility(View.GONE);
				bottomLay.setVisibility(View.GONE);
				histAdapter = null;
				histAdapter = new SellHistAdapter(SellBidActivity.this);
				mList.setAdapter(histAdapter);
				break;
			default:
				break;
			}

			refreshData();
		}
	};
	/**
	 * On result 1 rebuilds both caches, info types from the app dictionary and one entry per
	 * returned block, then shows the popup over bottomLay. On failure only a toast appears, and
	 * only when an exception is attached.
	 */
	private Async.Callback<ListResponse<BlockModel>> mGetBlockListCallback = new Async.Callback<ListResponse<BlockModel>>(){

		@Override
		public void onPreExecute() {
			
		}

		@Override
		public void onPostExecute(ListResponse<BlockModel> result) {
			if (result.getResult() == 1) {
				ArrayList<BlockModel> repList = (ArrayList<BlockModel>) result.getData();
				refreshMap=new ArrayList();
				refreshMap1=new ArrayList();
				List<KeyValueBean> infotype=RentApp.getInstance().getDictionary().getInfotype();
				if(infotype!=null&&infotype.size()>0){
					for(KeyValueBean keyValueBean:infotype){
						refreshMap.add(keyValueBean);
					}
				}
				if(repList!=null&&repList.size()>0){
					for(BlockModel bm :repList){
						refreshMap1.add(new KeyValueBean(bm.getBlockid(), bm.getBlockshowname()));
					}
				}
				
				menuPopVindow.setData(refreshMap, refreshMap1);
				menuPopVindow.show(bottomLay);
				btn_order.setSelected(true);
				
			}else{
				Exception ex = result.getError();
				if(ex!=null){
					ex.printStackTrace();
					Toast.makeText(SellBidActivity.this,
							ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onCancelled(ListResponse<BlockModel> result) {
			
		}
		
	};
	/**
	 * Shared by tabs 0 and 1. onPreExecute shows the refresh header unless a pull already did;
	 * onPostExecute stops it and stamps the time, passing the current time in seconds.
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
			mList.onRefreshComplete(TimeUtil.toDateAndTime(System
					.currentTimeMillis() / 1000));
			if (result.getMsg() != null && !"".equals(result.getMsg())
					&& !"success".equalsIgnoreCase(result.getMsg())) {
				nodataTips = result.getMsg();
			}
			// A result of 1 clears the no-data layout and hands the SellBid to operateCount;
			// otherwise an attached exception gives a toast and no exception gives the no-data
			// view.
			if (result.getResult() == 1) {
				nodataLay.setVisibility(View.GONE);
				SellBid sellBid = (SellBid) result.getData();
				operateCount(sellBid);
			} else {
				Exception ex = result.getError();
				if (ex != null) {
					ex.printStackTrace();
					Toast.makeText(SellBidActivity.this,
							ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
				} else {
					displayNodataView();
				}
			}
		}

		@Override
		public void onCancelled(Response<SellBid> result) {
			mList.onRefreshComplete();
		}

	};

	/**
	 * Same flow as mGetBidCellCallback, for the history tab, ending in refreshHistList.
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
			mList.onRefreshComplete(TimeUtil.toDateAndTime(System
					.currentTimeMillis() / 1000));
			if (result.getMsg() != null && !"".equals(result.getMsg())
					&& !"success".equalsIgnoreCase(result.getMsg())) {
				nodataTips = result.getMsg();
			}
			if (result.getResult() == 1) {
				nodataLay.setVisibility(View.GONE);
				ArrayList<? extends BaseBean> repList = (ArrayList<? extends BaseBean>) result.getData();
				refreshHistList(repList);
			} else {
				Exception ex = result.getError();
				if (ex != null) {
					ex.printStackTrace();
					Toast.makeText(SellBidActivity.this,
							ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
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
	 * Tabs 0 and 1 send infoType, blockIds and the page, and differ only in the method name
	 * argument; tab 2 sends only the page. The first check cancels any running history request
	 * when leaving tab 2, and each branch replaces its own task so only one request of each kind
	 * is running.
	 */
	private void refreshData() {
		if (mCurrentPage != 2 && mGetBidCellListTask != null) {
			mGetBidCellListTask.cancel(true);
		}
		if (mCurrentPage == 0) {
			//房源竞投我的列表
			if(mGetSellBidTask!=null){
				mGetSellBidTask.cancel(true);
			}
			mGetSellBidTask = new GetSellBidTask(this);
			mGetSellBidTask.setCallback(mGetBidCellCallback);
			mGetSellBidTask.execute(new String[] { infoType , blockIds , ""+page,"MobileSellHouseBid",
					"getMySellHouseBid", "获取房源竞投列表" });
		} else if(mCurrentPage == 1){
			//房源竞投本期参与
			if(mGetSellBidTask!=null){
				mGetSellBidTask.cancel(true);
			}
			mGetSellBidTask = new GetSellBidTask(this);
			mGetSellBidTask.setCallback(mGetBidCellCallback);
			mGetSellBidTask.execute(new String[] { infoType , blockIds , ""+page,"MobileSellHouseBid",
					"getCurrentSellBid", "获取房源竞投本期参与" });
		}else{
			//房源竞投历史列表
			if(mGetBidCellListTask!=null){
				mGetBidCellListTask.cancel(true);
			}
			mGetBidCellListTask = new GetBidCellListTask(this);
			mGetBidCellListTask.setCallback(mGetBidCellListCallback);
			mGetBidCellListTask.execute(new String[] { ""+page,"MobileSellHouseBid","getMyBidHistory", "获取房源竞投历史" });
		}
	}

	/**
	 * no data时的视图显示
	 */
	private void displayNodataView() {
		// Hides the list itself; refreshCellList and refreshHistList make it visible again when
		// rows arrive.
		nodataLay.setVisibility(View.VISIBLE);
		mList.setVisibility(View.GONE);
		if (nodataTips.length() > 0) {
			nodataView.setText(nodataTips);
		} else if(mCurrentPage == 0){
			nodataView.setText(R.string.cell_expert_nothing);
		}else if(mCurrentPage == 1){
			nodataView.setText(R.string.self_bid_nothing);
		}else if(mCurrentPage == 2){
			nodataView.setText(R.string.bid_hist_nothing);
		}
		// The publish button is only offered on tab 0.
		if (mCurrentPage == 0) {
			pubBtn.setVisibility(View.VISIBLE);
		} else {
			pubBtn.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A null result shows the no-data view. Status 2 counts down to the start using bid_start_time
	 * and status 1 counts the remaining time using bid_remain_time; both are read as seconds, so
	 * "90" becomes 90000 ms ticking once a second, and a non-numeric value makes Long.parseLong
	 * throw NumberFormatException. Any running timer is cancelled first, so one timer ticks at a
	 * time. Status 3 shows zero time, and any other status leaves the banner as it was.
	 */
	private void operateCount(SellBid sellBid){
		if(sellBid != null){
			//活动起始时间、截止时间显示
			if(!TextUtils.isEmpty(sellBid.getTg_start_time()) && !TextUtils.isEmpty(sellBid.getTg_end_time())){
				// Shown only when both promotion times are present, with each date formatted as
				// "yyy.MM.dd".
				promoteView.setText("本期推广时间："+DateUtil.toDateAndTime(sellBid.getTg_start_time(), "yyy.MM.dd")+
						"-"+DateUtil.toDateAndTime(sellBid.getTg_end_time(), "yyy.MM.dd"));
			}
			countState = sellBid.getBid_status();
			if(countState==2){
				//即将开始倒计时
				promoteLay.setBackgroundResource(R.drawable.countdown1);
				countImg.setImageResource(R.drawable.jks);
				if(sellBid.getBid_start_time()!=null&&sellBid.getBid_start_time().length()>0){
					long unitMills = Long.parseLong(sellBid.getBid_start_time());
					if(unitMills>0){
						if(countTime != null){
							countTime.cancel();
							countTime = null;
						}
						countTime = new CountTime(unitMills * 1000, 1000);
						countTime.start();
					}
				}
				
			}else if(countState==1){
				//竞投中倒计时
				promoteLay.setBackgroundResource(R.drawable.countdown2);
				countImg.setImageResource(R.drawable.jjs);
				if(sellBid.getBid_remain_time()!=null&&sellBid.getBid_remain_time().length()>0){
					long unitMills = Long.parseLong(sellBid.getBid_remain_time());
					if(unitMills>0){
						if(countTime != null){
							countTime.cancel();
							countTime = null;
						}
						countTime = new CountTime(unitMills * 1000, 1000);
						countTime.start();
					}
				}
				
			}else if(countState == 3){
				//竞投结束
				promoteLay.setBackgroundResource(R.drawable.countdown1);
				countImg.setImageResource(R.drawable.yjs);
				remainTimeView.setText("0天00时00分00秒");
			}
			// Runs for every status, so the rows are refreshed even when no timer is started.
			refreshCellList(sellBid);
		}else{
			displayNodataView();
		}
	}
	 /**
	  * Each tick writes the remaining time through DateUtil.formatDuring; on finish it switches
	  * the banner by countState and reloads page 1, and that response brings a new status and
	  * timer.
	  */
	 public class CountTime extends CountDownTimer{

			public CountTime(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}

			@Override
			public void onFinish() {
				if(countState == 2){
					//倒计时结束，切换到竞投倒计时
					promoteLay.setBackgroundResource(R.drawable.countdown2);
					countImg.setImageResource(R.drawable.jjs);
					
				}else if(countState == 1){
					//竞投结束，重新刷新数据
					promoteLay.setBackgroundResource(R.drawable.countdown1);
					countImg.setImageResource(R.drawable.yjs);
					remainTimeView.setText("0天00时00分00秒");
				}
				page = 1;
				isPullToDown = true;
				refreshData();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				remainTimeView.setText(DateUtil.formatDuring(millisUntilFinished));
			}
		 	
		 }
	/**
	 * A header pull reloads page 1 and replaces the rows; a footer pull asks for the next page and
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
            page++;
            refreshData();
        }
    };
    /**
     * Flattens each period's info entries into one row list, stamping the period's start and end
     * times on the first entry only. For example, periods with 2 and 3 entries give 5 rows, with
     * rows 0 and 2 stamped. An empty result hides the footer and shows the no-data view only on
     * page 1, so an empty later page keeps the loaded rows.
     */
    public void refreshHistList(ArrayList<? extends BaseBean> list) {
        if (list != null) {
            ArrayList<BidHist> realList = (ArrayList<BidHist>) list;
            List<HistInfo> lastList = new ArrayList<HistInfo>();
            if (realList != null && realList.size() > 0) {
                for(int i=0;i<realList.size();i++){
                	BidHist bh = realList.get(i);
                	String startTime = bh.getTg_start_time();
                	String endTime = bh.getTg_end_time();
                	List<HistInfo> infoList = bh.getInfo();
                	if(infoList!=null&&infoList.size()>0){
                		infoList.get(0).setStartTime(startTime);
                		infoList.get(0).setEndTime(endTime);
                	}
                	if(infoList!=null){
                		lastList.addAll(infoList);
                	}
                }
                if (lastList.size() == 0 ) {
                    mList.setFooterViewVisible(View.GONE);
                    if (page == 1) {
                        displayNodataView();
                    }
                } else {
                    mList.setFooterViewVisible(View.VISIBLE);
                    mList.setVisibility(View.VISIBLE);
                    nodataLay.setVisibility(View.GONE);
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
     * Called only from operateCount with a non-null SellBid; copies its bid_status into every unit
     * so each row carries the period's status.
     */
    public void refreshCellList(SellBid ce) {
        List<SellBidUnit> ceList = ce.getInfo();
        if (ceList != null && ceList.size() > 0) {
        	int status = ce.getBid_status();
        	for(int i=0;i<ceList.size();i++){
        		ceList.get(i).setBid_status(status);
        	}
            mList.setFooterViewVisible(View.VISIBLE);
            mList.setVisibility(View.VISIBLE);
            nodataLay.setVisibility(View.GONE);
            if (isPullToDown) {
            	sellBidAdapter.clear();
            }
            sellBidAdapter.addAll(ceList);
            sellBidAdapter.notifyDataSetChanged();
        } else {
            mList.setFooterViewVisible(View.GONE);
            // On later pages an empty result only hides the footer and keeps the rows already
            // shown.
            if (page == 1) {
                 displayNodataView();
            }
       }
    }
	@Override
	protected void onDestroy() {
		// Cancels the three stored requests and the timer so none of them calls back into this
		// screen after it is gone.
		super.onDestroy();
		if (mGetBidCellListTask != null) {
			mGetBidCellListTask.cancel(true);
			mGetBidCellListTask = null;
		}
		if(mGetSellBidTask!=null){
			mGetSellBidTask.cancel(true);
			mGetSellBidTask = null;
		}
		if(mGetBlockListTask!=null){
			mGetBlockListTask.cancel(true);
			mGetBlockListTask = null;
		}
		if(countTime != null){
			countTime.cancel();
			countTime = null;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume so analytics can time each visit.
		MobclickAgent.onPause(this); 
	}
}
