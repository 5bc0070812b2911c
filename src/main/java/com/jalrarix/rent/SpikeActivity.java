package com.jalrarix.rent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.rent.fragment.CustomersFragment;
import com.jalrarix.rent.fragment.MsgFragment;
import com.jalrarix.rent.fragment.RecomFragment;
import com.jalrarix.rent.im.util.IMReceicer;
import com.jalrarix.rent.im.util.JPushReceiver;
import com.jalrarix.rent.im.util.MessageData;
import com.jalrarix.rent.pojo.CustomersPojo;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.pojo.TodayPushNumPojo;
import com.jalrarix.rent.task.GetUnReadMsgSizeTask;
import com.jalrarix.rent.task.PushTotalNumTask;
import com.jalrarix.rent.task.TodayPushNumTask;
import com.jalrarix.rent.ui.view.RateCustomerDialog;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.sdk.os.Async;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpikeActivity extends FragmentActivity {
	@SuppressWarnings("unused")
	private static final String TAG = "SpikeActivity";
	@SuppressWarnings("unused")
	private static final boolean DEBUG = false;

	public static final String TAB_TAG_RECOMMENDED = "tab1";
	public static final String TAB_TAG_CUSTOMERS = "tab2";
	public static final int TYPE_RECOMMEND = 0;
	public static final int TYPE_MY = 1;
	private FragmentTabHost mTabHost;
	private View mRecommendedTabSpec;
	private View mCustomersTabSpec;
	private View mRecommendedDesc;
	private View mCustomersDesc;

	public static final String ACTION_DATA_REFRESH = "ACTION_CUSTOMER_DATA_REFRESH";

	private TabHost.OnTabChangeListener mOnTabChangedListener = new TabHost.OnTabChangeListener() {

		@Override
		public void onTabChanged(String tabId) {
			if (TAB_TAG_RECOMMENDED.equals(tabId)) {
				mRecommendedTabSpec.setSelected(true);
				mCustomersTabSpec.setSelected(false);
			} else if (TAB_TAG_CUSTOMERS.equals(tabId)) {
				mRecommendedTabSpec.setSelected(false);
				mCustomersTabSpec.setSelected(true);
			}
		}
	};

	// 点击左右tab 响应的hander
	private View.OnClickListener mTabSpecClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			final String tabTag = mTabHost.getCurrentTabTag();
			if (v.getId() == R.id.activity_spike_tab_recommended) {
				mRecommendedTabSpec.setSelected(true);
				mCustomersTabSpec.setSelected(false);
				if (!TAB_TAG_RECOMMENDED.equals(tabTag)) {
					mTabHost.setCurrentTabByTag(TAB_TAG_RECOMMENDED);
					mCustomersDesc.setVisibility(View.GONE);
					mRecommendedDesc.setVisibility(View.VISIBLE);
				}
			} else if (v.getId() == R.id.activity_spike_tab_customers) {
				mRecommendedTabSpec.setSelected(false);
				mCustomersTabSpec.setSelected(true);
				if (!TAB_TAG_CUSTOMERS.equals(tabTag)) {
					mTabHost.setCurrentTabByTag(TAB_TAG_CUSTOMERS);
					mCustomersDesc.setVisibility(View.VISIBLE);
					mRecommendedDesc.setVisibility(View.GONE);
				}
			}
		}
	};

	// 消息中心入口点击处理
	private View.OnClickListener mTitleIconMsgClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			MsgFragment.startMsgFragment(SpikeActivity.this);
		}
	};

	private GetUnReadMsgSizeTask mGetUnReadMsgSizeTask;
	public View mMsgTips;

	// 查询未读消息的回调
	protected Async.Callback<Integer[]> mGetUnReadMsgSizeCallback = new Async.Callback<Integer[]>() {
		@Override
		public void onPreExecute() {

		}

		@Override
		public void onPostExecute(Integer[] result) {
			if (result[0] > 0) {
				mMsgTips.setVisibility(View.VISIBLE);
			} else {
				// 未读消息为0时
				mMsgTips.setVisibility(View.GONE);
			}
		}

		@Override
		public void onCancelled(Integer[] result) {
		}
	};
	private TodayPushNumTask mTodayPushNumTask;

	private Async.Callback<Response<TodayPushNumPojo>> mTodayPushNumCallback = new Async.Callback<Response<TodayPushNumPojo>>() {

		@Override
		public void onPreExecute() {

		}

		@Override
		public void onPostExecute(Response<TodayPushNumPojo> result) {
			if (result.getResult() == 1) {
				mTodayPushNumPojo = result.getData();
				updateTodayPushState(mTodayPushNumPojo);
			} else {
				Exception e = result.getError();
				if (e != null) {
					e.printStackTrace();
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
		public void onCancelled(Response<TodayPushNumPojo> result) {
		}
	};

	private TodayPushNumPojo mTodayPushNumPojo;
	private int mTodayPushNumTaskTag;

	private Async.Callback<Response<TodayPushNumPojo>> mPushTotalNumCallback = new Async.Callback<Response<TodayPushNumPojo>>() {
		@Override
		public void onPreExecute() {
		}

		@Override
		public void onPostExecute(Response<TodayPushNumPojo> result) {
			if (result.getResult() == 1) {
				mPushTotalNumPojo = result.getData();
				updatePushTotalNum(mPushTotalNumPojo);
			} else {
				Exception e = result.getError();
				if (e != null) {
					e.printStackTrace();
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
		public void onCancelled(Response<TodayPushNumPojo> result) {
		}

	};

	private PushTotalNumTask mPushTotalNumTask;
	private int mPushTotalNumTaskTag;
	private TodayPushNumPojo mPushTotalNumPojo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		clearUnRead(); // 清除通知栏消息

		setContentView(R.layout.activity_spike);
		EventBus.getDefault().register(this);
		// 加载 和 事件绑定 title 和 right icon
		Topbar titlebar = (Topbar) findViewById(R.id.activity_spike_title);
		titlebar.setTitle(R.string.title_rob_customer);
		titlebar.findViewById(R.id.view_title_right1_layout).setVisibility(
				View.VISIBLE);
		titlebar.findViewById(R.id.view_title_right1).setOnClickListener(
				mTitleIconMsgClickListener);
		mMsgTips = titlebar.findViewById(R.id.view_title_right1_state);

		// 加载 和 事件绑定 tab 控件
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(),
				R.id.realtabcontent);
		mRecommendedTabSpec = findViewById(R.id.activity_spike_tab_recommended);
		mCustomersTabSpec = findViewById(R.id.activity_spike_tab_customers);

		mRecommendedTabSpec.setOnClickListener(mTabSpecClickListener);
		mCustomersTabSpec.setOnClickListener(mTabSpecClickListener);

		mTabHost.addTab(mTabHost.newTabSpec(TAB_TAG_RECOMMENDED).setIndicator(
				TAB_TAG_RECOMMENDED), RecomFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec(TAB_TAG_CUSTOMERS).setIndicator(
				TAB_TAG_CUSTOMERS), CustomersFragment.class, null);
		mTabHost.setOnTabChangedListener(mOnTabChangedListener);

		if (savedInstanceState != null) {
			// Get the state info from the bundle
			mTodayPushNumPojo = (TodayPushNumPojo) savedInstanceState
					.getSerializable("mTodayPushNumPojo");
			updateTodayPushState(mTodayPushNumPojo);

			mPushTotalNumPojo = (TodayPushNumPojo) savedInstanceState
					.getSerializable("mPushTotalNumPojo");
			updatePushTotalNum(mPushTotalNumPojo);
		} else {
			refreshTodayPushNum(0);
			// 查询累计推荐条数
			refreshPushTotalNum(0);

			// 查询未读消息
			if (mGetUnReadMsgSizeTask != null) {
				mGetUnReadMsgSizeTask.cancel(true);
			}
			mGetUnReadMsgSizeTask = new GetUnReadMsgSizeTask(this);
			mGetUnReadMsgSizeTask.setCallback(mGetUnReadMsgSizeCallback);
			mGetUnReadMsgSizeTask.execute();

		}

		// 设置初始tab
		mTabSpecClickListener.onClick(mRecommendedTabSpec);

		mCustomersDesc = findViewById(R.id.activity_spike_layout_customers);
		mRecommendedDesc = findViewById(R.id.activity_spike_layout_recommended);
		mCustomersDesc.setVisibility(View.GONE);
		mRecommendedDesc.setVisibility(View.VISIBLE);

	}

	public void refreshTodayPushNum(int tag) {
		mTodayPushNumTaskTag = tag;
		mTodayPushNumTask = new TodayPushNumTask(this);
		mTodayPushNumTask.setCallback(mTodayPushNumCallback);
		mTodayPushNumTask.execute();
	}

	public void refreshPushTotalNum(int tag) {
		mPushTotalNumTaskTag = tag;
		mPushTotalNumTask = new PushTotalNumTask(this);
		mPushTotalNumTask.setCallback(mPushTotalNumCallback);
		mPushTotalNumTask.execute();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("mTodayPushNumPojo", mTodayPushNumPojo);
		outState.putSerializable("mPushTotalNumPojo", mPushTotalNumPojo);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mTodayPushNumTask != null) {
			mTodayPushNumTask.cancel(true);
		}
		EventBus.getDefault().unregister(this);
	}

	public TodayPushNumPojo getTodayPushNumPojo() {
		return mTodayPushNumPojo == null ? new TodayPushNumPojo()
				: mTodayPushNumPojo;
	}

	protected Context getActivity() {
		return this;
	}

	public void updateTodayPushState(TodayPushNumPojo todayPushNumPojo) {
		mTodayPushNumPojo = todayPushNumPojo;
		if (todayPushNumPojo == null)
			return;
		int canPush = todayPushNumPojo.getPushLimit()
				- todayPushNumPojo.getBuyedNum();
		if (canPush < 0) {
			canPush = 0;
		}
		((TextView) findViewById(R.id.activity_spike_text_can_push))
				.setText(Integer.toString(canPush) + "人");
		((TextView) findViewById(R.id.activity_spike_text_my_beans))
				.setText(Integer.toString(todayPushNumPojo.getHouseBean()));
		((TextView) findViewById(R.id.activity_spike_text_has_pushed))
				.setText(Integer.toString(todayPushNumPojo.getBuyedNum()) + "人");
	}

	public void updatePushTotalNum(TodayPushNumPojo todayPushNumPojo) {
		mPushTotalNumPojo = todayPushNumPojo;
		if (todayPushNumPojo == null)
			return;
		((TextView) findViewById(R.id.activity_spike_text_num))
				.setText(Integer.toString(todayPushNumPojo.getBuyedNum()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		this.mMessageReceiver.register(this);
		EventBus.getDefault().post(new EB_Event_Dial(2, System.currentTimeMillis(), null));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		this.mMessageReceiver.unregisterReceiver(this);
	}

	private long duration = 0;
	public static final class EB_Event_Dial {
		public final int Type;// [1]:start [2]:end
		public final long TimeStamp;
		public final CustomersPojo Extra;

		public EB_Event_Dial(int inType, long inTimeStamp, CustomersPojo inExtra) {
			this.Type = inType;
			this.TimeStamp = inTimeStamp;
			this.Extra = inExtra;
		}
	}
	private long TimeStamp = 0;
	private CustomersPojo tempCustomer;

	@Subscribe
	public void onEventDial(EB_Event_Dial inEvent) {
		if(inEvent!=null){
			switch (inEvent.Type) {
			case 1: {
				this.TimeStamp = inEvent.TimeStamp;
				this.duration = 0;
				tempCustomer = inEvent.Extra;
			}
				break;
			case 2: {
				if (this.TimeStamp != 0) {
					duration = inEvent.TimeStamp - this.TimeStamp;
					TimeStamp = 0;
					comsumeEvent(duration);
					tempCustomer = null;
				}
			}
				break;
			}
		}
		}

	private void comsumeEvent(long inDuration) {
		if (inDuration >= 30 * 1000 && tempCustomer != null
				&& tempCustomer.getIntention() == 0) {
			RateCustomerDialog mRateDialog = new RateCustomerDialog(
					getActivity(), "" + tempCustomer.getPid());
			mRateDialog.show();
		}

	}

	// 消息处理类
	private IMReceicer mMessageReceiver = new IMReceicer() {

		@Override
		public void resloverIMMessage(Intent intent, String from,
				String to, String conversationId, int messageCount) {
			mMsgTips.setVisibility(View.VISIBLE);

		}

		@Override
		public void resloverPushMessage(Intent intent,
				MessageData messageData) {
			if (messageData != null && "12".equals(messageData.getType())) {
				// 附加操作
				refreshTodayPushNum(1);
			}

		}

	};

	// 清除通知栏消息
	public void clearUnRead() {
		JPushReceiver.clearUnReadCount();
	}
}
