/*
 * Shows a pull-to-refresh list of recommended items loaded by a background task, rebuilt on each
 * load as today's entries, then a separator row and the older unbought entries. refreshData
 * cancels any running task, starts a new one and routes its results to the callback, which fills
 * the adapter and the empty-state view. A load starts when the view is created, when the user
 * pulls the header, and when the "ACTION_CUSTOMER_DATA_REFRESH" broadcast arrives while the
 * fragment is resumed.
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
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.data.db.pojo.RecomPojo;
import com.jalrarix.rent.net.task.GetRecommendListTask;
import com.jalrarix.rent.ui.activity.SpikeActivity;
import com.jalrarix.rent.ui.adapter.CustomerAdapter;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.List;

public class RecomFragment extends Fragment {
    private static final String TAG = "RecommendedFragment";
    private static final boolean DEBUG = false;
    /**
     * Passed to CustomerAdapter as its type argument; this list always uses 0.
     */
    public static final int mType = 0;
    private RefreshInfo refreshInfo = new RefreshInfo();
    private PullToRefreshListView mList;
    private CustomerAdapter mAdapter;
    private NoDataView nodataView;
    private GetRecommendListTask mGetRecommendListTask;
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onHeaderRefresh() {
            refreshData();
        }

        @Override
        public void onFooterRefresh() {

        }
    };

    private Async.Callback<ListResponse<RecomPojo>> mTodayPushNumCallback = new Async.Callback<ListResponse<RecomPojo>>() {
        @Override
        public void onPreExecute() {
            // A header pull already shows the indicator, so it is only shown here for loads
            // started in code, such as the first load or a broadcast.
            if (!mList.isRefreshing()) {
                mList.showRefreshView();
            }
        }

        @Override
        public void onPostExecute(ListResponse<RecomPojo> result) {
            // The refresh time is passed in seconds, hence the division of the millisecond clock
            // by 1000.
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System
                    .currentTimeMillis() / 1000));
            // Only a result code of 1 fills the list; any other code shows the empty-state view.
            if (result.getResult() == 1) {
                ArrayList<RecomPojo> data = result.getData();

                List<RecomPojo> mDataList = new ArrayList<RecomPojo>();
                List<RecomPojo> mDataList_1= new ArrayList<RecomPojo>();
                List<RecomPojo> mDataList_2 = new ArrayList<RecomPojo>();
                // Today's items first; older ones only if not yet bought
                for (RecomPojo recomPojo : data) {
                    // Compares the add time with now by calendar day. An item added today goes to
                    // the first group whatever its isBuy. An item from yesterday goes to the
                    // second group if isBuy is 0 and is dropped if isBuy is 1.
                    boolean the = DateUtil.isTheSameDay(System.currentTimeMillis(),
                            recomPojo.getAddtime().getTime());
                    if (the){
                        mDataList_1.add(recomPojo);
                    }else {
                        if (recomPojo.getIsBuy()!=1){
                            mDataList_2.add(recomPojo);
                        }

                    }

                }
                mDataList.addAll(mDataList_1);
                // When there are no older items, no separator is added, so a list with only
                // today's items has none.
                if (mDataList_2!=null&&mDataList_2.size()>0){
                    // Separator row before the older items
                    RecomPojo  mRecomPojo=new RecomPojo();
                    // The placeholder carries no item data; only ViewType is set, to 1.
                    mRecomPojo.ViewType = 1;
                    mDataList.add(mRecomPojo);
                    mDataList.addAll(mDataList_2);
                }
                // The empty state also appears on success when every item is old and already
                // bought, since both groups are then empty.
                nodataView.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
                // Clearing before adding replaces the rows rather than appending to them on each
                // refresh.
                mAdapter.clear();
                mAdapter.addAll(mDataList);
                mAdapter.notifyDataSetChanged();
            } else {
                nodataView.setVisibility(View.VISIBLE);
                // On failure a toast shows the error's message if there is one; the empty-state
                // view is visible either way.
                Exception exception = result.getError();
                if (exception != null) {
                    exception.printStackTrace();
                    Toast.makeText(getActivity(),
                            result.getError().getLocalizedMessage(),
                            Toast.LENGTH_SHORT).show();
                } else {
                    nodataView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onCancelled(ListResponse<RecomPojo> result) {
            // A cancelled load only stops the indicator and leaves the previous rows in place.
            mList.onRefreshComplete();
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customer,
                container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered here and unregistered in onPause, so broadcasts refresh the
        // list only while the fragment is resumed. The two calls must stay paired, because
        // unregistering a receiver that is not registered throws.
        getActivity().registerReceiver(mSpikeSuccessReceiver, new IntentFilter("ACTION_CUSTOMER_DATA_REFRESH"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mSpikeSuccessReceiver);
    }

    private void initView(View view) {
        mList = (PullToRefreshListView) view.findViewById(R.id.list);
        // The cast requires a SpikeActivity host; any other activity throws ClassCastException.
        mAdapter = new CustomerAdapter(((SpikeActivity) getActivity()), mType);
        mList.setAdapter(mAdapter);
        mList.setOnRefreshListener(refreshListener);
        nodataView = (NoDataView) view.findViewById(R.id.no_data);
        nodataView.setText(R.string.text_no_recommend);
    }

    private void initData() {
        refreshData();
    }

    public void refreshData() {
        refreshInfo.refresh = true;
        // Cancelling the earlier task before replacing it keeps the field pointing at the newest
        // load when pulls and broadcasts overlap.
        if (mGetRecommendListTask != null) {
            mGetRecommendListTask.cancel(true);
        }
        mGetRecommendListTask = new GetRecommendListTask(getActivity());
        mGetRecommendListTask.setCallback(mTodayPushNumCallback);
        mGetRecommendListTask.execute();
    }

    private BroadcastReceiver mSpikeSuccessReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshData();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback writes to this view's list and empty-state view, so the pending load is
        // cancelled when the view is torn down.
        if (mGetRecommendListTask != null) {
            mGetRecommendListTask.cancel(true);
        }
    }
}
