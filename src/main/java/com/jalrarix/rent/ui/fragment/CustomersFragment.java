/*
 * Shows the customer list in a pull-to-refresh list with an empty-state view. Header pulls, the
 * first load and the "ACTION_CUSTOMER_DATA_REFRESH" broadcast all go through refreshData, which
 * starts a GetCustomersListTask and gets its result through mTodayPushNumCallback. Footer pulls
 * instead start a GetCustomerListTask that is handed the list, paging state, adapter and empty
 * view directly. Both paths share refreshInfo: its refresh flag is set before each task starts.
 * The receiver is registered in onResume and unregistered in onPause, so broadcasts trigger a
 * reload only while the fragment is resumed.
 */
package com.jalrarix.rent.ui.fragment;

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
import com.jalrarix.rent.data.db.pojo.CustomersPojo;
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.net.task.GetCustomerListTask;
import com.jalrarix.rent.net.task.GetCustomersListTask;
import com.jalrarix.rent.ui.activity.SpikeActivity;
import com.jalrarix.rent.ui.adapter.CustomerAdapter;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;

public class CustomersFragment extends Fragment{
    private static final String TAG = "MyCustomerFragment";

    private PullToRefreshListView mList;
    private CustomerAdapter mAdapter;
    private NoDataView nodataView;

    /**
     * Paging state shared by both load paths; refresh is true for header reloads and false for
     * footer loads, and the page size of 20 is set in initData.
     */
    private RefreshInfo refreshInfo = new RefreshInfo();
    private static final boolean DEBUG = false;
    /**
     * Passed both to the adapter and to the footer-load task.
     */
    public static final int mType = 1;

    private GetCustomersListTask mGetCustomersListTask;
    private Async.Callback<ListResponse<CustomersPojo>> mTodayPushNumCallback = new Async.Callback<ListResponse<CustomersPojo>>() {
        @Override
        public void onPreExecute() {
            // A user pull already shows the header, so it is opened here only for loads started by
            // code, such as the first load or a broadcast.
            if(!mList.isRefreshing()){
                mList.showRefreshView();
            }
        }

        @Override
        public void onPostExecute(ListResponse<CustomersPojo> listResponse) {
            // Passes the current time in whole seconds; for example, 5999 ms becomes 5.
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis()/ 1000));
            // A result of 1 counts as success. Any other value shows the empty view, and when an
            // error object is present it is printed and its message toasted.
            if(listResponse.getResult() == 1){
                ArrayList<CustomersPojo> list = listResponse.getData();
                if(list==null||list.size()==0){
                    nodataView.setVisibility(View.VISIBLE);
                }else{
                    nodataView.setVisibility(View.GONE);
                }
                // The adapter's content is replaced, not appended, so a header reload drops any
                // pages loaded earlier by the footer.
                mAdapter.clear();
                mAdapter.addAll(list);
                mAdapter.notifyDataSetChanged();
            }else{
                    nodataView.setVisibility(View.VISIBLE);
                    if(listResponse.getError()!=null) {
                        listResponse.getError().printStackTrace();
                        Toast.makeText(getActivity(),listResponse.getError().getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                    }else{
                        nodataView.setVisibility(View.VISIBLE);
                    }
            }
        }

        @Override
        public void onCancelled(ListResponse<CustomersPojo> rentListWrapper) {
            // A cancelled run only closes the header; the adapter and empty view keep their
            // current state.
            mList.onRefreshComplete();
        }
    };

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mList = (PullToRefreshListView) view.findViewById(R.id.list);
        // The cast requires the host activity to be a SpikeActivity; any other host throws
        // ClassCastException here.
        mAdapter = new CustomerAdapter((SpikeActivity) getActivity(), mType);
        mList.setAdapter(mAdapter);
        mList.setOnRefreshListener(refreshListener);
        nodataView = (NoDataView) view.findViewById(R.id.no_data);
        nodataView.setText(R.string.text_no_my_customer);
    }

    private void initData() {
        // Set before the first refreshData so that the tasks read a page size of 20.
        refreshInfo.setAvgpage(20);
        refreshData();
    }

    private void getMoreData() {
        refreshInfo.refresh = false;
        new GetCustomerListTask(getActivity(), mList, refreshInfo, mAdapter, nodataView, mType).execute();
    }

    public void refreshData() {
        refreshInfo.refresh = true;
        // Requests cancellation of any reload still held before the field is replaced by the new
        // task.
        if (mGetCustomersListTask != null) {
            mGetCustomersListTask.cancel(true);
        }
        mGetCustomersListTask =
                new GetCustomersListTask(getActivity());
        mGetCustomersListTask.setCallback(mTodayPushNumCallback);
        mGetCustomersListTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(mSpikeSuccessReceiver, new IntentFilter("ACTION_CUSTOMER_DATA_REFRESH"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mSpikeSuccessReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after cancelling means a later refreshData has no old task to cancel.
        if (mGetCustomersListTask != null) {
            mGetCustomersListTask.cancel(true);
            mGetCustomersListTask = null;
        }
    }

    /**
     * Any intent with the registered action reloads the list; the intent's extras are ignored.
     */
    private BroadcastReceiver mSpikeSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            refreshData();
        }
    };
}
