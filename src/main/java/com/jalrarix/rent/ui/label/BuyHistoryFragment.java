/*
 * Shows the user's purchase history as a paged pull-to-refresh list, filled by
 * GetLabelBuyHistoryTask. A header pull or refresh() resets to page 1 and replaces the rows, while
 * a footer pull advances the page and appends. Every load goes through refreshData, which cancels
 * the previous task and starts a new one with the shared callback. The callback reads page and
 * isPullToDown, which must be set before the load starts. On result 1 it hands the data to
 * refreshHistList; otherwise it rolls back the page or shows a toast or the empty view.
 */
package com.jalrarix.rent.ui.label;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.model.LabelHistoryModel;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.task.GetLabelBuyHistoryTask;
import com.jalrarix.rent.ui.label.adapter.HistoryAdapter;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.List;

public class BuyHistoryFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings; onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private String TAG = "BuyHistoryFragment";
    private boolean DEBUG = true;
    /**
     * 当前页
     */
    private int page = 1;
    /**
     * 缺省布局
     */
    private LinearLayout nodataLay;
    /**
     * 空布局提示
     */
    private NoDataView nodataView;
    /**
     * 提示内容
     */
    private String nodataTips;
    private PullToRefreshListView mList;
    private HistoryAdapter histAdapter;

    /**
     * The latest history request. It is replaced on every refreshData and cancelled there and in
     * onDestroyView.
     */
    private GetLabelBuyHistoryTask mGetHistoryTask;
    /**
     * 是否下拉刷新
     */
    private boolean isPullToDown;

    /**
     * One callback instance serves every task this fragment starts, so it works only through the
     * fragment's shared fields and views.
     */
    private Async.Callback<Response<List<LabelHistoryModel>>> mGetHistoryCallback = new Async.Callback<Response<List<LabelHistoryModel>>>() {
        @Override
        public void onPreExecute() {
            if (DEBUG)
                Log.v(TAG, "onPreExecute()");
            // A user pull has already started the refresh animation; a load from refresh() or
            // onCreateView has not, so the view is shown here.
            if (!mList.isRefreshing())
                mList.showRefreshView();

        }

        @Override
        public void onPostExecute(Response<List<LabelHistoryModel>> response) {
            if (DEBUG)
                Log.v(TAG, "onPostExecute()" + response);
            // The completion time is passed as epoch seconds, hence the division of the
            // millisecond clock by 1000.
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));
            // A non-empty message other than "success" (any case) is kept as the empty-view text,
            // even when the result is 1. It stays stored for later calls to displayNodataView.
            if (response != null && response.getMsg() != null && !"".equals(response.getMsg()) && !"success".equalsIgnoreCase(response.getMsg())) {
                nodataTips = response.getMsg();
            }
            // Only a result of exactly 1 counts as success. A null response falls through to the
            // failure branch.
            if (response != null && 1 == response.getResult()) {
                nodataLay.setVisibility(View.GONE);
                refreshHistList(response.getData());
            } else {
                // This rolls back the increment from onFooterRefresh so the next pull-up retries
                // the same page. For example, a failed load of page 3 sets page back to 2, and the
                // next footer pull asks for 3 again.
                if (!isPullToDown && page > 1)
                    page--;
                // A failure with an exception shows a toast and leaves the current list as is. A
                // failure without one shows the empty view, unless a failed pull-up leaves earlier
                // rows listed.
                Exception error = response != null ? response.getError() : null;
                if (error != null) {
                    error.printStackTrace();
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (isPullToDown || histAdapter.isEmpty())
                    displayNodataView();
            }
        }

        @Override
        public void onCancelled(Response<List<LabelHistoryModel>> response) {
            if (DEBUG)
                Log.v(TAG, "onCancelled()");
            // A cancelled load only stops the refresh indicator. Rows and page are left unchanged.
            mList.onRefreshComplete();
        }
    };


    protected PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {

        @Override
        public void onHeaderRefresh() {
            // Both fields are set before refreshData because the callback reads them when the
            // response arrives.
            isPullToDown = true;
            page = 1;
            refreshData();
        }

        @Override
        public void onFooterRefresh() {
            isPullToDown = false;
            // The page is advanced before the request. The failure branch of the callback undoes
            // this if the load fails.
            page++;
            refreshData();
        }
    };


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BuyHistoryFragment.
     */
    public static BuyHistoryFragment newInstance(String param1, String param2) {
        BuyHistoryFragment fragment = new BuyHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public BuyHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_buy_history, container, false);
        // initView must run before refresh(), because the callback touches mList, nodataLay and
        // histAdapter.
        initView(view);
        // Loads as soon as the view exists. The fragment instance is reused across tab switches,
        // so the fresh view restarts from page 1.
        refresh();
        return view;
    }

    private void initView(View view) {
        nodataLay = (LinearLayout) view.findViewById(R.id.nodata_lay);
        nodataView = (NoDataView) view.findViewById(R.id.no_data);
        nodataView.setText("没有购买记录");
        mList = (PullToRefreshListView) view.findViewById(R.id.label_history_list);
        mList.setOnRefreshListener(refreshListener);
        mList.setFooterViewVisible(View.VISIBLE);
        histAdapter = new HistoryAdapter(getActivity());
        mList.setAdapter(histAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // This cancels a pending load as the view goes away, before its views are released.
        if (mGetHistoryTask != null)
            mGetHistoryTask.cancel(true);
        super.onDestroyView();
    }


    /**
     * This is the same reset as a header pull, for callers outside the list; SellLabelActivity's
     * refresh button uses it.
     */
    public void refresh() {
        isPullToDown = true;
        page = 1;
        refreshData();
    }

    private void refreshData() {
        // Only one request is kept in mGetHistoryTask; the older one is cancelled instead of
        // running alongside the new one.
        if (mGetHistoryTask != null)
            mGetHistoryTask.cancel(true);
        mGetHistoryTask = new GetLabelBuyHistoryTask(getActivity());
        mGetHistoryTask.setCallback(mGetHistoryCallback);
        // The page number is sent as a string, for example "2".
        mGetHistoryTask.execute(page + "");
    }

    /**
     * The list is hidden and the empty layout shown. The stored server message is used if present,
     * otherwise the default text.
     */
    private void displayNodataView() {
        nodataLay.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
        if (nodataTips != null && nodataTips.length() > 0) {
            nodataView.setText(nodataTips);
        } else {
            nodataView.setText("没有购买记录");
        }
    }

    /**
     * 批量添加购买记录
     *
     * @param list 待添加数据
     */
    public void refreshHistList(List<? extends BaseBean> list) {
        if (DEBUG)
            Log.d(TAG, "page:" + page);
        List<LabelHistoryModel> lastList = null;

        if (list != null)
            lastList = ((ArrayList<LabelHistoryModel>) list);

        // An empty page hides the footer, which signals that there are no more pages. Only page 1
        // switches to the empty view, so an empty later page keeps earlier rows. Page is not
        // lowered here: an empty page 4 leaves page at 4, and the next footer pull requests 5.
        if (lastList == null || lastList.size() == 0) {// 如果当前页无数据显示缺省布局
            mList.setFooterViewVisible(View.GONE);
            if (page == 1)
                displayNodataView();
        } else {
            mList.setFooterViewVisible(View.VISIBLE);
            // The list is made visible again because displayNodataView may have hidden it earlier.
            mList.setVisibility(View.VISIBLE);
            nodataLay.setVisibility(View.GONE);
            // A header load clears the adapter first, so the new page 1 replaces the old rows
            // instead of appending to them.
            if (isPullToDown) {
                page = 1;
                histAdapter.clear();
            }

            histAdapter.addAll(lastList);
            histAdapter.notifyDataSetChanged();
        }
    }
}
