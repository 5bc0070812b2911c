/*
 * Shows the current user's notices in a pull-to-refresh list, with a title bar that has back and
 * refresh actions. initParams builds the request from the user profile, then sets up the title and
 * the list, and then starts the first load. Pulling the header, or tapping the refresh action,
 * calls refreshData. Pulling the footer calls getMoreData. Both start a GetNoticeListTask that
 * shares refreshInfo, the adapter, req and the no-data view, and the refresh flag set just before
 * tells the task whether this is a fresh load or a load-more. Tapping a row marks it read and
 * opens NoticeDetailActivity with that notice.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.customview.Title;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.NoticePojo;
import com.jalrarix.rent.net.model.ReqNoticeList;
import com.jalrarix.rent.net.task.GetNoticeListTask;
import com.jalrarix.rent.presenter.NoticePresenter;
import com.jalrarix.rent.ui.adapter.NoticeListAdapter;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.iview.INoticeView;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.util.HJsonUtils;
import com.jalrarix.sdk.os.AsyncResult;
import com.jalrarix.sdk.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity<INoticeView, NoticePresenter> implements INoticeView{

	private static final String TAG = "NoticeActivity:";
	@BindView(R.id.activity_notice)
	LinearLayout mActivityNotice;
	@BindView(R.id.title)
	Title mTitle;
	@BindView(R.id.fragment_msg_list)
	PullToRefreshListView mList;
	@BindView(R.id.history_list)
	FrameLayout mHistoryList;
	@BindView(R.id.no_data)
	NoDataView nodataView;
	private NoticeListAdapter mListArrayAdapter;
	private ArrayList<NoticePojo> mNoticeList = new ArrayList<NoticePojo>();
	private int mNoticePage = 1;
	private RefreshInfo refreshInfo = new RefreshInfo();
	/**
	 * Built once in initData and passed unchanged to every GetNoticeListTask, so every load asks
	 * for the same app and uid.
	 */
	private ReqNoticeList req = new ReqNoticeList();
	private Title.TitleData data;
	private Title title;
	private NoticeActivity mActivity;


	@Override
	public NoticePresenter createPresenter() {
		return new NoticePresenter();
	}
	@Override
	public int initViews() {
		return R.layout.activity_notice;
	}

	private void initTitle() {
		title = (Title) findViewById(R.id.title);
		// TitleData is an inner class of Title, so it has to be created through an existing Title
		// instance.
		data = title.new TitleData();
		data.titleTVLVisible = true;
		data.backRLLVisible = true;
		data.rightRLVisible = true;
		data.rightTVContent = "刷新";
		data.titleTVContent = "365公告";
		title.setData(data, this);
		// The ids the title reports are fixed: 1 closes the screen and 2 reloads; any other id is
		// ignored.
		title.setOnTitleClickListener(new Title.OnTitleClickListener() {

			@Override
			public void onTitleClick(int id) {
				// 1: back button, 2: refresh button on the right
				switch (id) {
				case 1:
					finish();
					break;
				case 2:
					// A button tap is not a pull gesture, so the list is put into its refreshing
					// state before the same load a header pull would start.
					mList.setRefreshing();
					refreshData();
					break;
				default:
					break;
				}

			}
		});
	}

	@Override
	public void initParams() {
		// Kept so the item-click listener below can pass the activity as the Intent context,
		// because inside the anonymous class "this" is the listener.
		mActivity = this;
		// Order matters: initData fills req's uid, and setUpListAdapter creates mListArrayAdapter.
		// Both must happen before refreshData hands req and the adapter to the task, or the task
		// would get a request without a uid and a null adapter.
		initData();
		initTitle();
		setUpListAdapter();
		refreshData();

	}

	private void initData() {
		// getCurrentUser() is dereferenced directly, so this screen expects a signed-in user.
		UserProfile instance = UserProfile.getProfile(this);
		String uid = instance.getCurrentUser().getUid();
		req.setApp("announce");
		req.setUid(uid);

	}

	@Override
	public void loadData() {

	}

	@Override
	public INoticeView createViewer() {
		return this;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("mNoticeList", mNoticeList);
	}

	private void setUpListAdapter() {
		// The adapter is created only once, so calling this again keeps the existing rows.
		if (null == mListArrayAdapter) {
			mListArrayAdapter = new NoticeListAdapter(this);
		}
		mList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onHeaderRefresh() {
				refreshData();
			}

			@Override
			public void onFooterRefresh() {
				getMoreData();
			}

		});
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				// The item is looked up in the adapter the list actually uses, not
				// mListArrayAdapter, so the position matches what that adapter reports.
				NoticePojo notice = (NoticePojo) parent.getAdapter().getItem(position);
				// The notice is marked read in place and the list is redrawn, so the unread state
				// clears at once. It is serialized after this change, so the detail screen always
				// receives unread "0".
				notice.setUnread("0");
				mListArrayAdapter.notifyDataSetChanged();
				Intent intent = new Intent(mActivity,NoticeDetailActivity.class);
				// The notice travels as a JSON string under "data", which NoticeDetailActivity
				// parses back into a NoticePojo.
				String obj = HJsonUtils.instance().objToJson(notice);
				intent.putExtra("data",obj);
				startActivity(intent);
			}
		});
		mList.setAdapter(mListArrayAdapter);
	}

	private void getMoreData() {
		// false marks the next task as a load-more; refreshData sets true for a fresh load. The
		// task reads this shared flag.
		refreshInfo.refresh = false;
		new GetNoticeListTask(this, mList, refreshInfo,
				mListArrayAdapter,req,nodataView).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { null });

	}

	private void refreshData(){
		refreshInfo.refresh = true;
		// Any exception while creating or starting the task is printed instead of being thrown to
		// the caller.
		try {
			new GetNoticeListTask(this, mList, refreshInfo,
					mListArrayAdapter,req,nodataView).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { null });

		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void showNoticeListRsp(int statusCode, AsyncResult<List<NoticePojo>> rs) {
		
	}
	@Override
	public int setStatusBarColor() {
		return Color.BLACK;
	}
	@Override
	public int setStatusBarTranslucent() {
		return 0;
	}
}
