/*
 * Shows a screen of three promotion panels, loads their data once on creation, and reloads it
 * whenever a countdown ends. GetBidIndexTask fetches the data and reports through
 * mGetBidCellCallback, which shows a loading dialog and then fills the panels through refreshView,
 * or shows a toast or the no-data view. Panels 1 and 2 show bid status with a CountTime countdown
 * each. Panel 3 shows the first sale label. Each CountTime writes the remaining time into its own
 * panel and calls initData when it finishes. The running task and all timers are cancelled on a
 * back press during loading and in onDestroy.
 */
package com.jalrarix.rent;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.fragment.RentDialogFragment;
import com.jalrarix.rent.model.BidIndex;
import com.jalrarix.rent.model.BidModel;
import com.jalrarix.rent.model.LabelModel;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.task.GetBidIndexTask;
import com.jalrarix.rent.ui.label.SellLabelActivity;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.sdk.os.Async;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BidIndexActivity extends FragmentActivity {
	private final static boolean DEBUG = false;
	private final static String TAG = BidIndexActivity.class.getSimpleName();
	private LinearLayout lay1;
	private LinearLayout lay2;
	private LinearLayout lay3;
	private TextView title1,title2,title3;
	private TextView remainTip1,remainTip2,remainTip3;
	private TextView remainView1,remainView2,remainView3;
	private TextView promoteView1,promoteView2,promoteView3;
	private NoDataView nodataView;
	
	/**
	 * Stays empty until the server sends a message other than "success". displayNodataView checks
	 * the length to choose between this text and the default string resource.
	 */
	private String nodataTips = "";
	
	private GetBidIndexTask getBidIndexTask;
	// Dialog
	private RentDialogFragment mDialogFragment;

	/**
	 * At most one timer per panel; the number in each name matches the index passed to CountTime.
	 */
	private CountTime countTime1,countTime2,countTime3;
	
	/**
	 * Holds the last status received for each panel. -1 is none of the handled statuses 1, 2 or 3,
	 * so onFinish marks nothing as ended before data arrives.
	 */
	private int countState1 = -1,countState2 = -1,countState3 = -1;
	private List<LabelModel> sellTags ;
	
	/**
	 * Runs on the task's lifecycle: the dialog is opened before the request and closed on both
	 * completion and cancellation.
	 */
	private Async.Callback<Response<BidIndex>> mGetBidCellCallback = new Async.Callback<Response<BidIndex>>() {

		@Override
		public void onPreExecute() {
			try {
				// Showing a fragment after the activity has saved its state throws
				// IllegalStateException; catching it lets the request go ahead without a dialog.
				mDialogFragment = RentDialogFragment.newInstance(getResources()
						.getString(R.string.text_loading));
				mDialogFragment.show(getSupportFragmentManager(),
						RentDialogFragment.class.getSimpleName());
				// Hooks the back key so a back press during loading stops the request and the
				// timers.
				mDialogFragment.setOnKeyListener(onKeyListener);
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onPostExecute(Response<BidIndex> result) {
			try {
				// Dismisses only a dialog that is actually showing, since onPreExecute may have
				// failed to show it.
				if (mDialogFragment != null && mDialogFragment.isVisible()) {
					mDialogFragment.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The message is saved even when the result succeeds, so a later no-data view still
			// shows the server's wording.
			if(result.getMsg()!=null&&!"".equals(result.getMsg())&&!"success".equalsIgnoreCase(result.getMsg())){
				nodataTips = result.getMsg();
			}
			
			// A result code of 1 means success; any other code goes to the error or no-data path.
			if (result.getResult() == 1) {
				nodataView.setVisibility(View.GONE);
				// Kept for the third panel's click, which passes the first label on to the next
				// screen.
				sellTags = result.getData() != null ? result.getData().getTag_sale() : null;
				refreshView(result.getData());
			} else {
				Exception error = result.getError();
				// An exception is shown as a toast and leaves the no-data view as it was; a
				// failure with no exception shows the no-data view instead.
				if (error != null) {
					error.printStackTrace();
					Toast.makeText(BidIndexActivity.this,
							error.getLocalizedMessage(), Toast.LENGTH_SHORT)
							.show();
				} else {
					displayNodataView();
				}
			}
		}

		@Override
		public void onCancelled(Response<BidIndex> result) {
			// A cancelled request only closes the dialog; no panel is changed.
			try {
				if (mDialogFragment != null && mDialogFragment.isVisible()) {
					mDialogFragment.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};
	View.OnKeyListener onKeyListener = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Returning true for the back key marks it handled. Other keys return false and fall
			// through to the dialog's default handling.
			boolean flag = false;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (getBidIndexTask != null) {
					getBidIndexTask.cancel(true);
					getBidIndexTask = null;
				}
				if (countTime1 != null) {
					countTime1.cancel();
					countTime1 = null;
				}
				if (countTime2 != null) {
					countTime2.cancel();
					countTime2 = null;
				}
				if (countTime3 != null) {
					countTime3.cancel();
					countTime3 = null;
				}
				mDialogFragment.dismiss();
				flag = true;
			}
			return flag;
		}
	};

	private View.OnClickListener nextListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Each branch logs an analytics event with the app's shared parameters before it opens
			// the target screen.
			switch (v.getId()) {
			case R.id.bid_lay1:
				MobclickAgent.onEvent(getApplicationContext(), "page_enter_bid_district_specialist", RentApp.getInstance().getPublicParams());
				Intent intent1 = new Intent(BidIndexActivity.this,CellExpertActivity.class);
				startActivity(intent1);
				break;
			case R.id.bid_lay2:
				MobclickAgent.onEvent(getApplicationContext(), "page_enter_bid_secondhand_house", RentApp.getInstance().getPublicParams());
				Intent intent2 = new Intent(BidIndexActivity.this,SellBidActivity.class);
				intent2.putExtra("app", "sell");
				startActivity(intent2);
				break;
			case R.id.bid_lay3:
				MobclickAgent.onEvent(getApplicationContext(), "page_enter_label", RentApp.getInstance().getPublicParams());
				Intent intent = new Intent(BidIndexActivity.this,SellLabelActivity.class);
				intent.putExtra("app", "rent");
				// Passes null when no labels were loaded or the list is empty.
				intent.putExtra("tag", sellTags!=null&&sellTags.size()>0 ? sellTags.get(0) : null);
				startActivity(intent);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds every view before initData, because the callback writes into these fields.
		setContentView(R.layout.bid_index);
		
		Topbar topbar = (Topbar) findViewById(R.id.topbar);
		topbar.setTitle(R.string.cell_expert);
		
		lay1 = (LinearLayout) findViewById(R.id.bid_lay1);
		lay2 = (LinearLayout) findViewById(R.id.bid_lay2);
		lay3 = (LinearLayout) findViewById(R.id.bid_lay3);
		title1 = (TextView) findViewById(R.id.tilte_desc1);
		title2 = (TextView) findViewById(R.id.tilte_desc2);
		title3 = (TextView) findViewById(R.id.tilte_desc3);
		remainTip1 = (TextView) findViewById(R.id.remain_tip1);
		remainTip2 = (TextView) findViewById(R.id.remain_tip2);
		remainTip3 = (TextView) findViewById(R.id.remain_tip3);
		remainView1 = (TextView) findViewById(R.id.remain_view1);
		remainView2 = (TextView) findViewById(R.id.remain_view2);
		remainView3 = (TextView) findViewById(R.id.remain_view3);
		promoteView1 = (TextView) findViewById(R.id.promote_view1);
		promoteView2 = (TextView) findViewById(R.id.promote_view2);
		promoteView3 = (TextView) findViewById(R.id.promote_view3);
		nodataView = (NoDataView) findViewById(R.id.no_data);
		nodataView.setText(R.string.bid_nothing);

		lay1.setOnClickListener(nextListener);
		lay2.setOnClickListener(nextListener);
		lay3.setOnClickListener(nextListener);

		initData();
	}
	
	private void initData(){
		// Cancels a request still in flight so that only one callback at a time fills the panels;
		// initData is also called from each finished countdown.
		if (getBidIndexTask != null) {
			getBidIndexTask.cancel(true);
		}
		getBidIndexTask = new GetBidIndexTask(this);
		getBidIndexTask.setCallback(mGetBidCellCallback);
		getBidIndexTask.execute("MobileBid", "getBidList","获取竞投推广首页");
	}
	private void displayNodataView(){
		nodataView.setVisibility(View.VISIBLE);
		// Prefers the message saved in onPostExecute over the default text.
		if(nodataTips.length()>0){
			nodataView.setText(nodataTips);
		}else{
			nodataView.setText(R.string.bid_nothing);
		}
	}
	private void refreshView(BidIndex bi){
		// Null data shows the no-data view. Otherwise panel 1 takes the block bid, panel 2 the
		// sell bid and panel 3 the sale labels.
		if(bi!=null){
			BidModel bolckBid = bi.getBlock_bid();
			BidModel sellBid = bi.getSell_bid();
			refreshView1(bolckBid);
			refreshView2(sellBid);
			refreshSellLabel(bi.getTag_sale());
		}else{
			displayNodataView();
		}
	}
	private void refreshView1(BidModel bolckBid){
		if(bolckBid!=null){
			if(!TextUtils.isEmpty(bolckBid.getTitle())){
				title1.setText(bolckBid.getTitle());
			}
			// Stored so CountTime.onFinish can tell whether this panel was counting toward the end
			// of bidding.
			countState1 = bolckBid.getStatus();
			// Status 2 counts down to the start, status 1 counts down to the end and status 3
			// shows a zeroed time. Any other status changes only the title.
			if(countState1==2){
				remainTip1.setText("距开始：");
				if(bolckBid.getBid_start_time()!=null&&bolckBid.getBid_start_time().length()>0){
					// The server value is in seconds. For example, "90" becomes 90000 ms and ticks
					// every 1000 ms.
					long unitMills = Long.parseLong(bolckBid.getBid_start_time());
					// Zero or a negative value starts no timer, so the remain view keeps its
					// earlier text.
					if(unitMills>0){
						// The old timer is cancelled before it is replaced; otherwise a reload
						// after onFinish would leave two timers writing the same view.
						if(countTime1 != null){
							countTime1.cancel();
							countTime1 = null;
						}
						countTime1 = new CountTime(unitMills*1000,1000,1);
						countTime1.start();
					}
				}
				if(!TextUtils.isEmpty(bolckBid.getTg_start_time())&&!TextUtils.isEmpty(bolckBid.getTg_end_time()))
					promoteView1.setText("下期推广时间："+DateUtil.toDateAndTime(bolckBid.getTg_start_time(),"yyy.MM.dd")+"-"+DateUtil.toDateAndTime(bolckBid.getTg_end_time(),"yyy.MM.dd"));
			}else if(countState1==1){
				remainTip1.setText("距结束：");
				// While bidding is open the countdown uses the remaining time rather than the
				// start time, on the same seconds-to-milliseconds scale.
				if(bolckBid.getBid_remain_time()!=null&&bolckBid.getBid_remain_time().length()>0){
					long unitMills = Long.parseLong(bolckBid.getBid_remain_time());
					if(unitMills>0){
						if(countTime1!=null){
							countTime1.cancel();
							countTime1 = null;
						}
						countTime1 = new CountTime(unitMills*1000,1000,1);
						countTime1.start();
					}
				}
				if(!TextUtils.isEmpty(bolckBid.getTg_start_time())&&!TextUtils.isEmpty(bolckBid.getTg_end_time()))
					promoteView1.setText("本期推广时间："+DateUtil.toDateAndTime(bolckBid.getTg_start_time(),"yyy.MM.dd")+"-"+DateUtil.toDateAndTime(bolckBid.getTg_end_time(),"yyy.MM.dd"));
			}else if(countState1==3){
				remainTip1.setText("已结束：");
				remainView1.setText("0天00时00分00秒");
				if(!TextUtils.isEmpty(bolckBid.getTg_start_time())&&!TextUtils.isEmpty(bolckBid.getTg_end_time()))
					promoteView1.setText("本期推广时间："+DateUtil.toDateAndTime(bolckBid.getTg_start_time(),"yyy.MM.dd")+"-"+DateUtil.toDateAndTime(bolckBid.getTg_end_time(),"yyy.MM.dd"));
			}
		}
	}
	/**
	 * Follows the same status rules as refreshView1 for the sell bid, using countTime2 and index 2
	 * so that ticks land in the second panel's views.
	 */
	private void refreshView2(BidModel sellBid){
		if(sellBid!=null){
			if(!TextUtils.isEmpty(sellBid.getTitle())){
				title2.setText(sellBid.getTitle());
			}
			countState2 = sellBid.getStatus();
			if(countState2==2){
				remainTip2.setText("距开始：");
				if(sellBid.getBid_start_time()!=null&&sellBid.getBid_start_time().length()>0){
					long unitMills = Long.parseLong(sellBid.getBid_start_time());
					if(unitMills>0){
						if(countTime2!=null){
							countTime2.cancel();
							countTime2 = null;
						}
						countTime2 = new CountTime(unitMills*1000,1000,2);
						countTime2.start();
					}
				}
				if(!TextUtils.isEmpty(sellBid.getTg_start_time())&&!TextUtils.isEmpty(sellBid.getTg_end_time()))
					promoteView2.setText("下期推广时间："+DateUtil.toDateAndTime(sellBid.getTg_start_time(),"yyy.MM.dd")+"-"+DateUtil.toDateAndTime(sellBid.getTg_end_time(),"yyy.MM.dd"));
			}else if(countState2==1){
				remainTip2.setText("距结束：");
				if(sellBid.getBid_remain_time()!=null&&sellBid.getBid_remain_time().length()>0){
					long unitMills = Long.parseLong(sellBid.getBid_remain_time());
					if(unitMills>0){
						if(countTime2!=null){
							countTime2.cancel();
							countTime2 = null;
						}
						countTime2 = new CountTime(unitMills*1000,1000,2);
						countTime2.start();
					}
				}
				if(!TextUtils.isEmpty(sellBid.getTg_start_time())&&!TextUtils.isEmpty(sellBid.getTg_end_time()))
					promoteView2.setText("本期推广时间："+DateUtil.toDateAndTime(sellBid.getTg_start_time(),"yyy.MM.dd")+"-"+DateUtil.toDateAndTime(sellBid.getTg_end_time(),"yyy.MM.dd"));
			}else if(countState2==3){
				remainTip2.setText("已结束：");
				remainView2.setText("0天00时00分00秒");
				if(!TextUtils.isEmpty(sellBid.getTg_start_time())&&!TextUtils.isEmpty(sellBid.getTg_end_time()))
					promoteView2.setText("本期推广时间："+DateUtil.toDateAndTime(sellBid.getTg_start_time(),"yyy.MM.dd")+"-"+DateUtil.toDateAndTime(sellBid.getTg_end_time(),"yyy.MM.dd"));
			}
		}
	}
	
	/**
	 * Only the first label is shown: its title, its rule in the remain view and its description
	 * after a prefix. A null or empty list leaves the panel as the layout defined it.
	 */
	private void refreshSellLabel(List<LabelModel> tag_sale){
		// 当前出售标签
		if(tag_sale!=null&&tag_sale.size()>0){
			LabelModel labelModel = tag_sale.get(0);
			title3.setText(labelModel.getTitle());
			remainView3.setText(labelModel.getRule());
			promoteView3.setText("产品说明："+labelModel.getDescription());
		}
	}
	
	private void refreshView3(BidModel rentBid){
		if(rentBid!=null){
			if(!TextUtils.isEmpty(rentBid.getTitle())){
				title3.setText(rentBid.getTitle());
			}
			countState3 = rentBid.getStatus();
			if(countState3==2){
				remainTip3.setText("距开始：");
				if(rentBid.getBid_start_time()!=null&&rentBid.getBid_start_time().length()>0){
					long unitMills = Long.parseLong(rentBid.getBid_start_time());
					if(unitMills>0){
						if(countTime3!=null){
							countTime3.cancel();
							countTime3 = null;
						}
						countTime3 = new CountTime(unitMills*1000,1000,3);
						countTime3.start();
					}
				}
				if(!TextUtils.isEmpty(rentBid.getTg_start_time())&&!TextUtils.isEmpty(rentBid.getTg_end_time()))
					promoteView3.setText("下期推广时间："+DateUtil.toDateAndTime(rentBid.getTg_start_time(),"yyy.MM.dd")+"-"+DateUtil.toDateAndTime(rentBid.getTg_end_time(),"yyy.MM.dd"));
			}else if(countState3==1){
				remainTip3.setText("距结束：");
				if(rentBid.getBid_remain_time()!=null&&rentBid.getBid_remain_time().length()>0){
					long unitMills = Long.parseLong(rentBid.getBid_remain_time());
					if(unitMills>0){
						if(countTime3!=null){
							countTime3.cancel();
							countTime3 = null;
						}
						countTime3 = new CountTime(unitMills*1000,1000,3);
						countTime3.start();
					}
				}
				if(!TextUtils.isEmpty(rentBid.getTg_start_time())&&!TextUtils.isEmpty(rentBid.getTg_end_time()))
					promoteView3.setText("本期推广时间："+DateUtil.toDateAndTime(rentBid.getTg_start_time(),"yyy.MM.dd")+"-"+DateUtil.toDateAndTime(rentBid.getTg_end_time(),"yyy.MM.dd"));
			}else if(countState3==3){
				remainTip3.setText("已结束：");
				remainView3.setText("0天00时00分00秒");
				if(!TextUtils.isEmpty(rentBid.getTg_start_time())&&!TextUtils.isEmpty(rentBid.getTg_end_time()))
					promoteView3.setText("本期推广时间："+DateUtil.toDateAndTime(rentBid.getTg_start_time(),"yyy.MM.dd")+"-"+DateUtil.toDateAndTime(rentBid.getTg_end_time(),"yyy.MM.dd"));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (getBidIndexTask != null) {
			getBidIndexTask.cancel(true);
			getBidIndexTask = null;
		}
		if (countTime1 != null) {
			countTime1.cancel();
			countTime1 = null;
		}
		if (countTime2 != null) {
			countTime2.cancel();
			countTime2 = null;
		}
		if (countTime3 != null) {
			countTime3.cancel();
			countTime3 = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * A countdown whose index, 1 to 3, picks the panel's views that it updates. The outer class's
	 * countState fields decide what happens when it finishes.
	 */
	public class CountTime extends CountDownTimer{
		private int index;
		public CountTime(long millisInFuture, long countDownInterval,int index) {
			super(millisInFuture, countDownInterval);
			this.index = index;
		}

		@Override
		public void onFinish() {
			// A panel is marked ended only if it was counting toward the end (status 1). A
			// countdown to the start changes no text here and waits for the reload.
			if(index==1){
				if(countState1==1){
					remainTip1.setText("已结束：");
					remainView1.setText("0天00时00分00秒");
				}
			}else if(index==2){
				if(countState2==1){
					remainTip2.setText("已结束：");
					remainView2.setText("0天00时00分00秒");
				}
			}else if(index==3){
				if(countState3==1){
					remainTip3.setText("已结束：");
					remainView3.setText("0天00时00分00秒");
				}
			}
			// Reloads everything so the server's new status replaces the finished count.
			// refreshView1 and refreshView2 then cancel and restart their panels' timers.
			initData();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if(index==1){
				remainView1.setText(DateUtil.formatDuring(millisUntilFinished));
			}else if(index==2){
				remainView2.setText(DateUtil.formatDuring(millisUntilFinished));
			}else if(index==3){
				remainView3.setText(DateUtil.formatDuring(millisUntilFinished));
			}
			
		}
		
	}
}
