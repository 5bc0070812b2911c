/*
 * Lists recommendations in a pull-to-refresh list. Each refresh goes through refreshData, which
 * cancels any running GetRecommendListTask and starts a new one whose callback shows the
 * indicator, filters the result and replaces the adapter's contents. Refreshes start when the view
 * is created, on a pull from the header, on a push message of type "12", and on the
 * "ACTION_CUSTOMER_DATA_REFRESH" broadcast. Both receivers are registered in onResume and
 * unregistered in onPause, so only a resumed fragment reacts to them. The task is cancelled again
 * in onDestroyView.
 */
package com.jalrarix.rent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.SpikeActivity;
import com.jalrarix.rent.adapter.CustomerAdapter;
import com.jalrarix.rent.im.util.IMReceicer;
import com.jalrarix.rent.im.util.JPushReceiver;
import com.jalrarix.rent.im.util.MessageData;
import com.jalrarix.rent.pojo.ListResponse;
import com.jalrarix.rent.pojo.RecomPojo;
import com.jalrarix.rent.task.GetRecommendListTask;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.sdk.os.Async;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RecomFragment extends Fragment {

    private static final String TAG = "RecommendedFragment";
    private static final boolean DEBUG = false;

    private PullToRefreshListView mList;

    private CustomerAdapter mAdapter;

    /**
     * Task callback that drives the refresh indicator and fills the list and the no-data view.
     */
    private Async.Callback<ListResponse<RecomPojo>> mTodayPushNumCallback = new Async.Callback<ListResponse<RecomPojo>>() {

        @Override
        public void onPreExecute() {
            // A pull-down already shows the indicator; only refreshes started in code need it
            // shown here.
            if (!mList.isRefreshing())
                mList.showRefreshView();
        }

        @Override
        public void onPostExecute(ListResponse<RecomPojo> result) {
            // The completion time is passed in seconds, as TimeUtil.toDateAndTime expects here.
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));
            // 消除推荐Notification
            JPushReceiver.clearUnReadCount();
            // A result of 1 is the success branch; any other value shows the no-data view.
            if (result.getResult() == 1) {
                ArrayList<RecomPojo> data = result.getData();
                ArrayList<RecomPojo> filterd = new ArrayList<RecomPojo>();
                // Items added today are always kept, and older items only when getIsBuy() is not
                // 1; for example, an item from yesterday with isBuy 1 is dropped, while the same
                // item added today stays.
                for (RecomPojo temp : data) {
                    if (DateUtil.isTheSameDay(System.currentTimeMillis(), temp.getAddtime().getTime()))
                        filterd.add(temp);
                    else if (temp.getIsBuy() != 1)
                        filterd.add(temp);
                }


                // The no-data view shows when filtering left nothing, even if the server returned
                // items.
                nodataView.setVisibility(filterd.isEmpty() ? View.VISIBLE : View.GONE);
                // Clearing before addAll makes each refresh replace the list instead of appending
                // to it.
                mAdapter.clear();
                mAdapter.addAll(filterd);
                mAdapter.notifyDataSetChanged();
            } else {
                nodataView.setVisibility(View.VISIBLE);
                // On failure, the error's localized message is shown as a toast when an exception
                // is present.
                Exception error = result.getError();
                if (error != null) {
                    error.printStackTrace();
                    Toast.makeText(getActivity(), result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    nodataView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onCancelled(ListResponse<RecomPojo> result) {
            // A cancelled task still has to stop the refresh indicator.
            mList.onRefreshComplete();
        }
    };

    private NoDataView nodataView;

    /**
     * List type passed to CustomerAdapter.
     */
    public static final int mType = 0;

    private RefreshInfo refreshInfo = new RefreshInfo();

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {

        @Override
        public void onHeaderRefresh() {
            refreshData();
        }

        // Pulling from the footer does nothing; the list only reloads in full.
        @Override
        public void onFooterRefresh() {

        }
    };

    private GetRecommendListTask mGetRecommendListTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, container, false);
        initView(view);
        initData();
        return view;
    }

    private IMReceicer mMessageReceiver = new IMReceicer() {

        @Override
        public void resloverIMMessage(Intent intent, String fromAccount, String fromID, String toID, int type) {

        }

        @Override
        public void resloverPushMessage(Intent intent, MessageData messageData) {
            // Only push messages of type "12" trigger a reload; IM messages are ignored.
            if (messageData != null && "12".equals(messageData.getType())) {
                refreshData();
            }
        }
    };


    private BroadcastReceiver mSpikeSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshData();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());

        mMessageReceiver.register(getActivity());
        getActivity().registerReceiver(mSpikeSuccessReceiver,
                new IntentFilter("ACTION_CUSTOMER_DATA_REFRESH"));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());

        mMessageReceiver.unregisterReceiver(getActivity());
        getActivity().unregisterReceiver(mSpikeSuccessReceiver);
    }

    private void initView(View view) {
        mList = (PullToRefreshListView) view.findViewById(R.id.list);
        // The adapter takes the host as a SpikeActivity, so this fragment must be hosted by one.
        mAdapter = new CustomerAdapter((SpikeActivity) getActivity(), mType);
        mList.setAdapter(mAdapter);
        mList.setOnRefreshListener(refreshListener);

        nodataView = (NoDataView) view.findViewById(R.id.no_data);
        nodataView.setText(R.string.text_no_recommend);
    }

    private void initData() {
        refreshData();
    }

    public void refreshData() {
        this.refreshInfo.refresh = true;
        // The earlier request is cancelled so that only the newest task goes on to fill the list.
        if (mGetRecommendListTask != null) {
            mGetRecommendListTask.cancel(true);
        }
        mGetRecommendListTask = new GetRecommendListTask(getActivity());
        mGetRecommendListTask.setCallback(mTodayPushNumCallback);
        mGetRecommendListTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is stopped together with the views it would update.
        if (mGetRecommendListTask != null) {
            mGetRecommendListTask.cancel(true);
        }
    }

}
