/*
 * Shows a paged, pull-to-refresh list of transactions filtered by one of four tabs, with a line of
 * bean counts above it. Tab clicks and pull gestures go through refreshData or getMoreData, which
 * start a GetMyTransaction task with the page index and the current type string.
 * transactionCallback then replaces or extends mData and rebinds the adapter. The shared fields
 * page, type and refreshInfo.refresh decide which request is sent and whether results replace or
 * append, so they are set before each task is executed. refreshST reads the counts stored on mData
 * after each successful load.
 */
package com.jalrarix.rent.ui.pay;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.adapter.TranscationAdapter;
import com.jalrarix.rent.model.Transaction;
import com.jalrarix.rent.model.TransactionList;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.task.GetMyTransaction;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.view.MyClickSpan;
import com.jalrarix.rent.view.OnTextViewClickListener;
import com.jalrarix.rent.view.SpanTextView;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.conn.ConnectTimeoutException;

public class HouseBeanActivity extends Activity implements
		View.OnClickListener {

	private Button vDetailAll, vDetailConsumption, vDetailGet, vDetailTopUp;
	private ImageButton backtn;
	private PullToRefreshListView vPullToRefreshListView;
	private TranscationAdapter mAdapter;
	private SpanTextView st;
	private RefreshInfo refreshInfo = new RefreshInfo();
	private NoDataView nodataView;
	private GetMyTransaction mGetMyTransaction;
	/**
	 * Holds the last successful response; its list is the one the adapter shows, and load-more
	 * appends to it in place.
	 */
	private TransactionList mData;// 数据源

	/**
	 * Zero-based page index sent with each request; reset to 0 on refresh and incremented before
	 * each load-more.
	 */
	private int page;

	/**
	 * Request type values sent as the second task argument; each maps to one tab button in
	 * onClick, and refreshST uses type1 to show both the expend and get counts.
	 */
	private String type1 = "detail", type2 = "expend",
			type3 = "get", type4 = "recharge";// 默认为详情

	/**
	 * Currently selected tab type; starts as type1 to match vDetailAll being selected in initView.
	 */
	private String type = type1;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_housebeandetail);
		vDetailAll = (Button) findViewById(R.id.detail_all);
		vDetailConsumption = (Button) findViewById(R.id.detail_consumption);
		vDetailGet = (Button) findViewById(R.id.detail_get);
		vDetailTopUp = (Button) findViewById(R.id.detail_top_up);
		backtn = (ImageButton) findViewById(R.id.back);
		st = (SpanTextView) findViewById(R.id.detail_info);
		vDetailAll.setOnClickListener(this);
		vDetailConsumption.setOnClickListener(this);
		vDetailGet.setOnClickListener(this);
		vDetailTopUp.setOnClickListener(this);

		backtn.setOnClickListener(this);
		initView();

	}

	/**
	 * Makes sure mData and its list exist, then empties that list and rebinds the adapter, so no
	 * rows are shown while a tab-switch request runs.
	 */
	public void setblack() {
		if (mData == null) {
			mData = new TransactionList();
		} else if (mData.getData() == null) {
			List<Transaction> transactions = new ArrayList<Transaction>();
			mData.setData(transactions);
		}
		mData.getData().clear();
		mAdapter.setDataSource(mData.getData());
	}

	public void refreshST() {
		int expend_num = 0, get_num = 0, recharge_num = 0;
		// A missing or non-numeric count throws NumberFormatException; counts parsed before it
		// keep their values and the rest stay 0, e.g. expend "5" and get null give 5, 0, 0.
		try {
			expend_num = Integer.parseInt(mData.getExpendNum());
			get_num = Integer.parseInt(mData.getGetNum());
			recharge_num = Integer.parseInt(mData.getRechargeNum());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		String expend = getResources().getString(R.string.consumption_bean,expend_num);
		String get = getResources().getString(R.string.get_bean,get_num);
		String recharge = getResources().getString(R.string.top_up_bean,recharge_num);
		// Each pattern is the count's decimal text, used to find that number inside the formatted
		// string for colouring.
		Pattern p1 = Pattern.compile(expend_num + "");
		Pattern p2 = Pattern.compile(get_num + "");
		Pattern p3 = Pattern.compile(recharge_num + "");
		SpannableString spannableString = null;
		// The detail tab shows consumption and get counts together; each other tab shows only its
		// own count. Each span's setStyle colours the matched text, and both click callbacks are
		// left empty.
		if (type1.equals(type)) {
			spannableString = new SpannableString(expend + " " + get);
			st.setKeyworkClickable(spannableString, p1, new MyClickSpan(
					new OnTextViewClickListener(){
	
						@Override
						public void setStyle(TextPaint tp) {
							tp.setColor(getResources().getColor(R.color.bean_green));
						}
	
						@Override
						public void clickTextView(String clickString) {
						}
	
						@Override
						public void clickOtherTextView(String clickString) {
						}
										}));
			st.setKeyworkClickable(spannableString, p2, new MyClickSpan(
					new OnTextViewClickListener(){
	
						@Override
						public void setStyle(TextPaint tp) {
							tp.setColor(getResources().getColor(R.color.bean_oranger));
						}
	
						@Override
						public void clickTextView(String clickString) {
						}
	
						@Override
						public void clickOtherTextView(String clickString) {
						}
										}));
		} else if (type2.equals(type)) {
			spannableString = new SpannableString(expend);
			st.setKeyworkClickable(spannableString, p1, new MyClickSpan(
					new OnTextViewClickListener(){
	
						@Override
						public void setStyle(TextPaint tp) {
							tp.setColor(getResources().getColor(R.color.bean_green));
						}
	
						@Override
						public void clickTextView(String clickString) {
						}
	
						@Override
						public void clickOtherTextView(String clickString) {
						}
										}));
		} else if (type3.equals(type)) {
			spannableString = new SpannableString(get);
			st.setKeyworkClickable(spannableString, p2, new MyClickSpan(
					new OnTextViewClickListener(){
	
						@Override
						public void setStyle(TextPaint tp) {
							tp.setColor(getResources().getColor(R.color.bean_oranger));
						}
	
						@Override
						public void clickTextView(String clickString) {
						}
	
						@Override
						public void clickOtherTextView(String clickString) {
						}
										}));
		} else if (type4.equals(type)) {
			spannableString = new SpannableString(recharge);
			st.setKeyworkClickable(spannableString, p3, new MyClickSpan(
					new OnTextViewClickListener(){
	
						@Override
						public void setStyle(TextPaint tp) {
							tp.setColor(getResources().getColor(R.color.bean_oranger));
						}
	
						@Override
						public void clickTextView(String clickString) {
						}
	
						@Override
						public void clickOtherTextView(String clickString) {
						}
										}));
		}
		// If type matches none of the four values, spannableString stays null and null is set as
		// the text.
		st.setText(spannableString);
	}

	private void initView() {
		vDetailAll.setSelected(true);
		vPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.content);
		mAdapter = new TranscationAdapter(this);
		vPullToRefreshListView.setAdapter(mAdapter);
		vPullToRefreshListView.setOnRefreshListener(refreshListener);
		nodataView = (NoDataView) findViewById(R.id.no_data);
		nodataView.setText(R.string.text_no_housebean);
		// The page size of 20 set here is the same literal used by the footer check in
		// onPostExecute.
		refreshInfo.setAvgpage(20);
		refreshData();
	}

	/**
	 * Cancels any running request and asks for page 0 again; refreshInfo.refresh tells
	 * onPostExecute to replace the list instead of appending.
	 */
	public void refreshData() {
		refreshInfo.refresh = true;
		page = 0;
		if (mGetMyTransaction != null)
			mGetMyTransaction.cancel(true);
		mGetMyTransaction = new GetMyTransaction(this);
		mGetMyTransaction.setCallback(transactionCallback);
		mGetMyTransaction.execute(page + "", type);
	}

	/**
	 * Moves to the next page before requesting it, with refresh false so onPostExecute appends the
	 * rows to mData's list.
	 */
	private void getMoreData() {
		refreshInfo.refresh = false;
		page++;
		if (mGetMyTransaction != null)
			mGetMyTransaction.cancel(true);
		mGetMyTransaction = new GetMyTransaction(this);
		mGetMyTransaction.setCallback(transactionCallback);
		mGetMyTransaction.execute(page + "", type);
	}

	private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {

		@Override
		public void onHeaderRefresh() {
			refreshData();
		}

		@Override
		public void onFooterRefresh() {
			getMoreData();
		}
	};

	private Async.Callback<Response<TransactionList>> transactionCallback = new Async.Callback<Response<TransactionList>>() {

		@Override
		public void onPreExecute() {
			nodataView.setText(R.string.text_no_housebean);
			nodataView.setVisibility(View.GONE);
			// When the request was not started by a pull gesture (first load or tab switch), shows
			// the refresh indicator and clears the old rows; during a pull the old rows stay until
			// the reply arrives.
			if (vPullToRefreshListView != null
					&& !vPullToRefreshListView.isRefreshing()) {
				vPullToRefreshListView.showRefreshView();
				setblack();
			}
		}

		@Override
		public void onPostExecute(Response<TransactionList> result) {
			vPullToRefreshListView
					.onRefreshComplete(TimeUtil.toDateAndTime(System
							.currentTimeMillis() / 1000));
			// A result code of 1 is treated as success; anything else, or a null response, shows
			// the empty view.
			if (result != null && result.getResult() == 1) {
				try {
					// The load-more footer is shown while the total exceeds the rows loaded so
					// far: with countNum 45, page 0 gives 45 > 20 so it shows, and page 2 gives 45
					// > 60 so it hides. A non-numeric count leaves the footer as it was.
					if (Integer.parseInt(result.getData().getCountNum()) > (page + 1)
							* 20) {
						vPullToRefreshListView.setFooterViewVisible(View.VISIBLE);
					} else {
						vPullToRefreshListView.setFooterViewVisible(View.GONE);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				List<Transaction> s = result.getData().getData();
				if (s == null) {
					s = new ArrayList<Transaction>();
				}
				// The empty view reflects only this page's rows, so an empty later page shows it
				// even though earlier rows remain.
				if (s == null || s.size() == 0) {
					nodataView.setVisibility(View.VISIBLE);
				} else {
					nodataView.setVisibility(View.GONE);
				}
				// Refresh clears the old list, then takes the new response object as mData;
				// load-more adds this page's rows to the existing list.
				if (refreshInfo.refresh) {
					if (mData != null && mData.getData() != null) {
						mData.getData().clear();
					}
					mData = result.getData();
					mAdapter.setDataSource(mData.getData());
				} else {
					mData.getData().addAll(s);
					mAdapter.setDataSource(mData.getData());
				}
				refreshST();
			} else {
				nodataView.setVisibility(View.VISIBLE);
				// Only a connect timeout swaps the empty text to the network error; onPreExecute
				// restores the default text on the next request.
				if (result != null && result.getError() != null
						&& result.getError() instanceof ConnectTimeoutException) {
					nodataView.setText(com.jalrarix.rent.R.string.net_error);
				}
			}
		}

		// Stops the refresh indicator when a request is cancelled, for example when refreshData or
		// getMoreData starts another.
		@Override
		public void onCancelled(Response<TransactionList> result) {
			vPullToRefreshListView.onRefreshComplete();
		}

	};

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Clears every tab's selected state, marks the clicked one and stores its type; every click,
	 * back included, ends in refreshData, which resets page to 0.
	 */
	public void onClick(View v) {
		vDetailAll.setSelected(false);
		vDetailConsumption.setSelected(false);
		vDetailGet.setSelected(false);
		vDetailTopUp.setSelected(false);
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.detail_all:
			vDetailAll.setSelected(true);
			type = type1;
			break;
		case R.id.detail_consumption:
			vDetailConsumption.setSelected(true);
			type = type2;
			break;
		case R.id.detail_get:
			vDetailGet.setSelected(true);
			type = type3;
			break;
		case R.id.detail_top_up:
			vDetailTopUp.setSelected(true);
			type = type4;
			break;
		}
		refreshData();
	}

}
