/*
 * Fragment that lists the current user's customers in a pull-to-refresh list. The first load, a
 * header pull and an ACTION_CUSTOMER_DATA_REFRESH broadcast all go through refreshData. It cancels
 * any running GetCustomersListTask and starts a new one whose callback replaces the adapter
 * contents and toggles the empty view. A footer pull instead hands the list, adapter and empty
 * view to GetCustomerListTask to load more.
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
import com.jalrarix.rent.pojo.CustomersPojo;
import com.jalrarix.rent.pojo.ListResponse;
import com.jalrarix.rent.task.GetCustomerListTask;
import com.jalrarix.rent.task.GetCustomersListTask;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.Async;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CustomersFragment extends Fragment {
    private static final String TAG = "MyCustomerFragment";
    private static final boolean DEBUG = false;
    public static final int mType = 1;
    private PullToRefreshListView mList;
    /**
     * Paging state shared by both tasks: refresh is true for a full reload and false for
     * load-more, with 20 items per page.
     */
    private RefreshInfo refreshInfo = new RefreshInfo();
    private CustomerAdapter mAdapter;
    private GetCustomersListTask mGetCustomersListTask;
    private NoDataView nodataView;
    private Async.Callback<ListResponse<CustomersPojo>> mTodayPushNumCallback = new Async.Callback<ListResponse<CustomersPojo>>() {
        @Override
        public void onPreExecute() {
            // Shows the refresh header only when the user has not already pulled it into view.
            if (!mList.isRefreshing()) {
                mList.showRefreshView();
            }
        }

        @Override
        public void onPostExecute(ListResponse<CustomersPojo> result) {
            // The refresh header is stamped with the current time, converted to seconds.
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System
                    .currentTimeMillis() / 1000));
            // Result code 1 means success: the adapter is cleared and refilled with the returned
            // list, and the empty view is shown when that list is null or has no items.
            if (result.getResult() == 1) {
                ArrayList<CustomersPojo> s = result.getData();
                if (s != null && s.size() != 0) {
                    nodataView.setVisibility(View.GONE);
                } else {

                    nodataView.setVisibility(View.VISIBLE);

                }
                mAdapter.clear();
                mAdapter.addAll(s);
                mAdapter.notifyDataSetChanged();
            } else {
                // On failure the empty view is shown and the error's message, if any, is toasted;
                // duration 0 is Toast.LENGTH_SHORT.
                nodataView.setVisibility(View.VISIBLE);
                Exception error = result.getError();
                if (error != null) {
                    error.printStackTrace();
                    Toast.makeText(getActivity(), result.getError().getLocalizedMessage(), 0).show();
                } else {
                    nodataView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onCancelled(ListResponse<CustomersPojo> result) {
            // A cancelled reload only closes the refresh header, leaving the current rows in
            // place.
            mList.onRefreshComplete();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_customer, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View v) {
        mList = (PullToRefreshListView) v.findViewById(R.id.list);
        // The hosting activity must be a SpikeActivity, or this cast throws ClassCastException.
        mAdapter = new CustomerAdapter((SpikeActivity) getActivity(), mType);
        mList.setAdapter(mAdapter);
        mList.setOnRefreshListener(refreshListener);
        nodataView = (NoDataView) v.findViewById(R.id.no_data);
        nodataView.setText(R.string.text_no_my_customer);
    }

    private void initData() {
        refreshInfo.setAvgpage(20);
        refreshData();
    }

    private void getMoreData() {
        // Load-more builds a new GetCustomerListTask each time and passes it the views directly
        // instead of the shared callback.
        refreshInfo.refresh = false;
        new GetCustomerListTask(getActivity(), mList, refreshInfo, mAdapter, nodataView, mType).execute();
    }

    public void refreshData() {
        refreshInfo.refresh = true;
        // Cancels any earlier reload before starting a new one wired to the shared callback.
        if (mGetCustomersListTask != null) {
            mGetCustomersListTask.cancel(true);
        }
        mGetCustomersListTask = new GetCustomersListTask(getActivity());
        mGetCustomersListTask.setCallback(mTodayPushNumCallback);
        mGetCustomersListTask.execute();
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

    private BroadcastReceiver mSpikeSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshData();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
        // Registered in onResume and removed in onPause so the calls stay paired; refresh
        // broadcasts sent while paused are not received.
        getActivity().registerReceiver(mSpikeSuccessReceiver, new IntentFilter("ACTION_CUSTOMER_DATA_REFRESH"));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        getActivity().unregisterReceiver(mSpikeSuccessReceiver);
    }
}
