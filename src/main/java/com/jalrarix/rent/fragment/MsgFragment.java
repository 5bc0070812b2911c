/*
 * Builds a two-tab messages screen. Tab 1 hosts a conversation fragment created by class name
 * inside im_container; tab 2 shows announcements in a pull-to-refresh list loaded 20 per page.
 * mCurrentTab is the shared state that the click, refresh and item listeners, the task callback
 * and refreshAdapterDate all switch on. Switching tabs and pulling the header both call
 * onViewStateRestored(null), which marks the selected button. On tab 2 it then starts a page-1
 * GetMessageTask when mNoticeList is null, or redisplays the kept list. Loaded pages pile up in
 * mNoticeList, and mNoticePage holds the next page number, or -1 once a short or empty page marks
 * the end.
 */
package com.jalrarix.rent.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.ui.activity.MainActivity;
import com.jalrarix.rent.MockActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.adapter.MsgPagerAdapter;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.NoticePojo;
import com.jalrarix.rent.task.GetMessageTask;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;
import com.jalrarix.sdk.widget.ArrayAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgFragment extends Fragment {
    private static final String TAG = "MsgFragment";
    private static final boolean DEBUG = false;

    /**
     * Tab buttons; their selected state marks the current tab and is set in onViewStateRestored.
     */
    private Button mBtnPush, mBtnNotice;//信件:私信，公告
    /**
     * Shown for tab 1 and hidden for tab 2; the click listener and the state restore always set it
     * opposite to mHistoryList.
     */
    private View mIMContainer;
    private View mHistoryList;

    private PullToRefreshListView mList;
    private ArrayAdapter<NoticePojo> mListArrayAdapter;
    private NoDataView mNodataView;
    /**
     * All announcements loaded so far across pages. Null means none are loaded yet, which makes
     * onViewStateRestored start a page-1 load.
     */
    private ArrayList<NoticePojo> mNoticeList;

    /**
     * Next announcement page to request, or -1 when the last page has been reached and the footer
     * is hidden.
     */
    private int mNoticePage;
    /**
     * Holds the current announcement load; each new load cancels the previous one before replacing
     * it.
     */
    private GetMessageTask mNoticeListTask;
    private PullToRefreshBase.OnRefreshListener mRefreshListener = new PullToRefreshBase.OnRefreshListener() {

        @Override
        public void onHeaderRefresh() {
            // On tab 2 a header pull drops the list and page, so the call below starts over at
            // page 1; on tab 1 it only reselects the buttons.
            switch (mCurrentTab) {
                case 2:
                    mNoticeList = null;
                    mNoticePage = 0;
                    break;
                default:
                    break;
            }
            // Calling the lifecycle method with null skips the bundle-restore branch and runs only
            // the tab-dependent part.
            MsgFragment.this.onViewStateRestored(null);
        }

        @Override
        public void onFooterRefresh() {
            switch (mCurrentTab) {
                case 2:
                    if (mNoticeListTask != null) {
                        mNoticeListTask.cancel(true);
                    }
                    // Works out the next page from the list size by integer division: 40 loaded
                    // items give 40 / 20 + 1 = 3, and a null list gives 1.
                    mNoticePage = (mNoticeList == null ? 0 : mNoticeList.size() / 20) + 1;
                    mNoticeListTask = new GetMessageTask(getActivity(), "announce", mNoticePage);
                    mNoticeListTask.setCallback(mGetNoticeListCallback);
                    mNoticeListTask.execute();
                    break;
                default:
                    break;
            }
        }
    };
    private AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (mCurrentTab) {
                case 2:
                    // Takes the item from the adapter the list view reports, so the position lines
                    // up with whatever rows that adapter includes.
                    NoticePojo item = (NoticePojo) (parent.getAdapter().getItem(position));
                    // Opens NoticeDetailFragment through an implicit action with a fragment URI,
                    // passing the clicked notice as a serializable extra.
                    Intent intent = new Intent("com.jalrarix.intent.action.Fragment");
                    intent.setData(MockActivity.getFragemtUri(NoticeDetailFragment.class));
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("com.jalrarix.rent.fragment.NoticeDetailFragment.Intent_Extra_Serializable_NoticePojo", item);
                    arguments.putInt("some", 1);
                    intent.putExtras(arguments);
                    // onActivityResult handles no request code, so the result for request 13 is
                    // dropped.
                    startActivityForResult(intent, 13);
                    break;
                default:
                    break;
            }

        }

    };
    private View.OnClickListener click = new View.OnClickListener() {

        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fragment_msg_pushBtn:
                    // A click on the tab already shown is ignored. A real switch logs an analytics
                    // event, swaps the visible containers and reruns the tab setup.
                    if (mCurrentTab != 1) {
                        MobclickAgent.onEvent(getContext(), "btn_click_message_im",
                                RentApp.getInstance().getPublicParams());
                        mCurrentTab = 1;
                        mIMContainer.setVisibility(View.VISIBLE);
                        mHistoryList.setVisibility(View.GONE);
                        MsgFragment.this.onViewStateRestored(null);
                    }
                    break;
                case R.id.fragment_msg_noticeBtn:
                    if (mCurrentTab != 2) {
                        MobclickAgent.onEvent(getContext(), "btn_click_message_notice",
                                RentApp.getInstance().getPublicParams());
                        mCurrentTab = 2;
                        mIMContainer.setVisibility(View.GONE);
                        mHistoryList.setVisibility(View.VISIBLE);
                        // Attaches the announcement adapter again on each switch to tab 2.
                        mList.setAdapter(mListArrayAdapter);
                        MsgFragment.this.onViewStateRestored(null);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 1 is the conversation tab and 2 the announcement tab; the screen starts on 1. The listeners
     * declared above read this only when they fire, which is after construction.
     */
    private int mCurrentTab = 1;
    int id;

    /**
     * 通知列表异步回调
     */
    private Async.Callback<AsyncResult<List<NoticePojo>>> mGetNoticeListCallback = new Async.Callback<AsyncResult<List<NoticePojo>>>() {

        @Override
        public void onPreExecute() {
            // Cancels any pending empty-view check and hides the empty view. The refresh indicator
            // is shown only when a pull has not already shown it.
            mNodataView.removeCallbacks(action);
            mNodataView.setVisibility(View.GONE);
            if (!mList.isRefreshing()) {
                mList.showRefreshView();
            }
        }

        @Override
        public void onPostExecute(AsyncResult<List<NoticePojo>> result) {
            // TimeUtil.toDateAndTime is given the current time in seconds for the last-updated
            // label.
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));
            mList.setFooterViewVisible(View.VISIBLE);
            // The first result creates the list. Later results recompute the page from the size
            // before appending; for example, 20 items give page 2.
            if (mNoticeList == null) {
                mNoticeList = new ArrayList<NoticePojo>();
            } else {
                mNoticePage = mNoticeList.size() / 20 + 1;
            }
            if (result.ok) {
                if (result.result != null && result.result.size() > 0) {
                    mNoticeList.addAll(result.result);
                    // a partial page means there is nothing more to load
                    if (mNoticeList.size() % 20 > 0) {
                        // With 20 + 15 items the total is 35 and 35 % 20 = 15, so paging stops. A
                        // total that is an exact multiple of 20 keeps the footer until a later
                        // page comes back empty.
                        mNoticePage = -1;
                        mList.setFooterViewVisible(View.GONE);
                    }
                } else {
                    // An empty or null page also marks the end.
                    mNoticePage = -1;
                    mList.setFooterViewVisible(View.GONE);
                }
            } else {
                // On failure the list and page stay as they were and the footer shown above stays
                // visible, so another footer pull retries the load.
                Toast.makeText(getActivity(), result.errorMsg, Toast.LENGTH_SHORT).show();
            }
            // Redraws the list for every outcome, which also shows the empty view when nothing has
            // loaded.
            refreshAdapterDate();
        }

        @Override
        public void onCancelled(AsyncResult<List<NoticePojo>> result) {
            // Only stops the refresh indicator; the list and page are left unchanged.
            mList.onRefreshComplete();
        }
    };

    /**
     * num is not used and no arguments are set.
     */
    public static MsgFragment newInstance(int num) {
        MsgFragment f = new MsgFragment();

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "MsgFragment.onCreate(" + "savedInstanceState=" + savedInstanceState + ")");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "MsgFragment.onCreateView()");
        View v = inflater.inflate(R.layout.fragment_msg, container, false);
        mBtnPush = (Button) v.findViewById(R.id.fragment_msg_pushBtn);
        mBtnNotice = (Button) v.findViewById(R.id.fragment_msg_noticeBtn);

        mIMContainer = v.findViewById(R.id.im_container);
        mHistoryList = v.findViewById(R.id.history_list);

        mBtnPush.setOnClickListener(click);
        mBtnNotice.setOnClickListener(click);

        mList = (PullToRefreshListView) v.findViewById(R.id.fragment_msg_list);
        // The adapter field outlives the view, so a recreated view reuses it along with its items.
        if (mListArrayAdapter == null)
            mListArrayAdapter = new MsgPagerAdapter(getActivity());
        mList.setAdapter(mListArrayAdapter);
        mList.setOnRefreshListener(mRefreshListener);
        mNodataView = (NoDataView) v.findViewById(R.id.no_data);
        // Initial empty text; refreshAdapterDate replaces it with text_no_msg when the
        // announcement list is empty.
        mNodataView.setText(R.string.text_no_recommend);
        mList.setOnItemClickListener(mListItemClickListener);

        // the IM conversation list is loaded by reflection
        Fragment imFragment = null;
        try {
            // If the class is missing or cannot be created, the error is only printed, imFragment
            // stays null and the conversation container is left empty.
            Class messageClass = Class.forName("com.jalrarix.im.ui.activity.ConversationFragment");
            imFragment = (Fragment) messageClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The child manager restores its fragments when the view is recreated, so adding only when
        // the container holds none avoids a second conversation fragment.
        if (imFragment != null && getChildFragmentManager().findFragmentById(R.id.im_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.im_container, imFragment).show(imFragment).commit();
        }

        return v;
    }

    /**
     * Rebuilds the adapter from mNoticeList on tab 2 and does nothing on other tabs.
     */
    protected void refreshAdapterDate() {
        if (mListArrayAdapter == null)
            mListArrayAdapter = new MsgPagerAdapter(getActivity());
        switch (mCurrentTab) {
            case 2:
                // Clears first and then adds back the whole list, so each call copies every loaded
                // item rather than just the new page.
                mListArrayAdapter.clear();
                if (mNoticeList != null && mNoticeList.size() > 0) {
                    mListArrayAdapter.addAll(mNoticeList);
                    mNodataView.removeCallbacks(action);
                    mNodataView.setVisibility(View.GONE);
                } else {
                    mNodataView.setText(R.string.text_no_msg);
                    mNodataView.setVisibility(View.VISIBLE);
                }
                mListArrayAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here.
        switch (requestCode) {
            default:
                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // mNoticePage is not saved; it is derived again from the list size.
        outState.putInt("mCurrentTab", mCurrentTab);
        // putSerializable writes the ArrayList, so every NoticePojo in it must be serializable
        // when the state is saved.
        outState.putSerializable("mNoticeList", mNoticeList);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is non-null only for a real restore; the internal calls pass null and skip
        // this part.
        if (savedInstanceState != null) {
            mCurrentTab = savedInstanceState.getInt("mCurrentTab");
            mNoticeList = (ArrayList<NoticePojo>) savedInstanceState.getSerializable("mNoticeList");
            // A restored list that ends on a partial page means there is nothing more to load;
            // otherwise mNoticePage keeps its current value.
            if (mNoticeList != null && mNoticeList.size() % 20 > 0) mNoticePage = -1;
            mIMContainer.setVisibility(mCurrentTab == 2 ? View.GONE : View.VISIBLE);
            mHistoryList.setVisibility(mCurrentTab == 2 ? View.VISIBLE : View.GONE);
        }
        switch (mCurrentTab) {
            case 1:
                mBtnPush.setSelected(true);
                mBtnNotice.setSelected(false);
                break;
            case 2:
                // The footer stays visible for further loading unless the end has been reached.
                if (mNoticePage != -1) {
                    mList.setFooterViewVisible(View.VISIBLE);
                } else {
                    mList.setFooterViewVisible(View.GONE);
                }
                mBtnPush.setSelected(false);
                mBtnNotice.setSelected(true);
                // A null list means nothing is loaded, as on first display or after a header pull,
                // so page 1 is requested, cancelling any earlier load first.
                if (mNoticeList == null) {
                    if (mNoticeListTask != null)
                        mNoticeListTask.cancel(true);
                    mNoticeListTask = new GetMessageTask(getActivity(), "announce", 1);
                    mNoticeListTask.setCallback(mGetNoticeListCallback);
                    mNoticeListTask.execute();
                } else {
                    // Redisplays the kept list without changing mNoticePage or the footer state.
                    refreshAdapterDate();
                }
                break;
            default:
                break;
        }
    }

    Handler mHandler = new Handler();
    Runnable action = new Runnable() {

        @Override
        public void run() {
            // Reads the count from the adapter the inner ListView reports and shows the empty view
            // only when it is zero.
            int count = ((ListView) mList.getRefreshableView()).getAdapter()
                    .getCount();
            if (count > 0) {
                mNodataView.removeCallbacks(action);
                mNodataView.setVisibility(View.GONE);
            } else {
                mNodataView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page timing uses the msg string as the page name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(getString(R.string.msg)); // 统计页面
        MobclickAgent.onEvent(getContext(), "page_enter_message", RentApp.getInstance().getPublicParams());

        // 清除未读信息缓存
        EventBus.getDefault().post(new MainActivity.EB_Event_InvalidateUnreadMessage());

        // to remove all notifications
        NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll clears every notification this app has posted each time the screen resumes,
        // not only message notifications.
        nm.cancelAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.msg));
    }

    @Override
    public void onDestroyView() {
        // Cancels any announcement load still running before the view goes away, since its
        // callback updates views of this layout.
        if (mNoticeListTask != null) {
            mNoticeListTask.cancel(true);
        }
        super.onDestroyView();
    }

    /**
     * 单人聊天
     *
     * @param activity
     */
    public static void startMsgFragment(Activity activity) {
        // Opens MainActivity with CLEAR_TOP and SINGLE_TOP, so an existing instance is brought
        // forward and receives the intent through onNewIntent instead of being recreated; the
        // intent carries a fixed userId extra.
        Intent intent = new Intent(activity, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("userId", "house365");

        activity.startActivity(intent);

    }
}
