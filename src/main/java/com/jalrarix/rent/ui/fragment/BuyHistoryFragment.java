/*
 * Fragment listing label purchase history in a pull-to-refresh list, one page at a time. Each load
 * cancels any running GetLabelBuyHistoryTask and starts a new one for the current page.
 * mGetHistoryCallback shows the refresh spinner, then on completion either hands the rows to
 * refreshHistList or rolls the page back and shows an error toast or the empty view. isPullToDown
 * tells a header refresh, which replaces rows, from a footer load, which appends them; page holds
 * the last page requested.
 */
package com.jalrarix.rent.ui.fragment;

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
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.LabelHistoryModel;
import com.jalrarix.rent.net.task.GetLabelBuyHistoryTask;
import com.jalrarix.rent.ui.adapter.HistoryAdapter;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.List;

public class BuyHistoryFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String TAG = "BuyHistoryFragment";
    private boolean DEBUG = true;

    private String mParam1;
    private String mParam2;
    private HistoryAdapter histAdapter;
    private PullToRefreshListView mList;
    private int page = 1;
    private GetLabelBuyHistoryTask mGetHistoryTask;
    /**
     * True for the initial load and header refreshes, false for footer loads; it decides whether
     * results replace or append to the adapter and whether a failed page is rolled back.
     */
    private boolean isPullToDown;
    private LinearLayout nodataLay;
    private NoDataView nodataView;
    /**
     * Last non-success message from the server, reused as the empty-view text.
     */
    private String nodataTips;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_buy_history, container, false);
        initView(rootView);
        // The first page is requested as soon as the view is built; the fragment is reused across
        // tab switches, so the fresh view restarts from page 1.
        refresh();

        return rootView;
    }

    private void initView(View root) {
        nodataLay = (LinearLayout) root.findViewById(R.id.nodata_lay);
        nodataView = (NoDataView) root.findViewById(R.id.no_data);
        nodataView.setText("没有购买记录");

        mList = (PullToRefreshListView) root.findViewById(R.id.label_history_list);
        mList.setOnRefreshListener(refreshListener);
        // The footer starts visible and is hidden once a page comes back empty or null.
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
        // Any request still running is cancelled when the fragment leaves its activity.
        if (mGetHistoryTask != null) {
            mGetHistoryTask.cancel(true);
        }
    }

    /**
     * Public entry point that reloads from page 1 and replaces the listed rows.
     */
    public void refresh() {
        isPullToDown = true;
        page = 1;
        refreshData();
    }

    private void refreshData() {
        // A new load cancels the previous task before starting its own, so at most one request is
        // in flight.
        if (mGetHistoryTask != null) {
            mGetHistoryTask.cancel(true);
        }
        mGetHistoryTask = new GetLabelBuyHistoryTask(getActivity());
        mGetHistoryTask.setCallback(mGetHistoryCallback);
        // The page number is passed to the task as a string.
        mGetHistoryTask.execute(page + "");
    }

    private Async.Callback<Response<List<LabelHistoryModel>>> mGetHistoryCallback = new Async.Callback<Response<List<LabelHistoryModel>>>() {

        @Override
        public void onPreExecute() {
            if (DEBUG)
                Log.v(TAG, "onPreExecute()");
            // A user pull has already started the refresh animation, so the spinner is only shown
            // here for loads such as refresh() that begin without one.
            if (!mList.isRefreshing())
                mList.showRefreshView();
        }

        @Override
        public void onPostExecute(Response<List<LabelHistoryModel>> result) {
            if (DEBUG)
                Log.v(TAG, "onPostExecute()" + result);
            // The refresh indicator is stopped first, stamped with the current time in seconds,
            // whatever the outcome.
            mList.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));

            // Any message other than empty or "success" (case-insensitive) is kept for the empty
            // view, even when the result itself succeeds.
            if (result != null && result.getMsg() != null && !"".equals(result.getMsg()) && !"success".equalsIgnoreCase(result.getMsg())) {
                nodataTips = result.getMsg();
            }
            // A result code of 1 means success. On failure an attached error is toasted; with no
            // error the empty view is shown, unless a failed pull-up leaves earlier rows listed.
            if (result != null && 1 == result.getResult()) {
                nodataLay.setVisibility(View.GONE);
                refreshHistList(result.getData());
            } else {
                // Undoes the increment from onFooterRefresh: a failed request for page 3 sets page
                // back to 2, so the next pull-up asks for page 3 again.
                if (!isPullToDown && page > 1) {
                    page--;
                }
                Exception e = result != null ? result.getError() : null;
                if (e != null) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (isPullToDown || histAdapter.isEmpty()) {
                    displayNodataView();
                }
            }
        }

        @Override
        public void onCancelled(Response<List<LabelHistoryModel>> result) {
            if (DEBUG)
                Log.v(TAG, "onCancelled()");
            // A cancelled load only stops the refresh indicator; page is not rolled back here.
            mList.onRefreshComplete();
        }
    };

    protected PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {

        @Override
        public void onHeaderRefresh() {
            isPullToDown = true;
            page = 1;
            refreshData();
        }

        @Override
        public void onFooterRefresh() {
            isPullToDown = false;
            // page is advanced before the request is made; the callback decrements it again if the
            // request fails.
            page++;
            refreshData();
        }
    };

    private void displayNodataView() {
        // The list is hidden while the empty view shows; refreshHistList makes it visible again
        // when rows arrive.
        nodataLay.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
        // A kept server message takes priority over the default text.
        if (nodataTips != null && nodataTips.length() > 0) {
            nodataView.setText(nodataTips);
        } else {
            nodataView.setText("没有购买记录");
        }
    }

    /**
     * Shows one page of rows: on a header refresh the adapter is cleared first, otherwise rows are
     * appended. A null or empty page hides the footer and shows the empty view only when page is
     * 1, so an empty later page keeps the rows already listed.
     */
    public void refreshHistList(List<? extends BaseBean> result) {
        if (DEBUG)
            Log.d(TAG, "page:" + page);
        if (result != null) {
            // The data must be an ArrayList, because the cast fails for any other List type.
            ArrayList listData = (ArrayList) result;
            if (listData != null && listData.size() > 0) {
                if (listData.size() == 0) {// 没有更多数据加载了
                    mList.setFooterViewVisible(View.GONE);
                    if (page == 1) {
                        displayNodataView();
                    }
                } else {
                    mList.setFooterViewVisible(View.VISIBLE);
                    mList.setVisibility(View.VISIBLE);
                    nodataLay.setVisibility(View.GONE);
                    if (isPullToDown) {
                        page = 1;
                        histAdapter.clear();
                    }
                    // Appending after a footer load keeps earlier pages in order, for example rows
                    // of page 2 follow the 20 rows of page 1 if that is the page size.
                    histAdapter.addAll(listData);
                    histAdapter.notifyDataSetChanged();
                }
            } else {
                mList.setFooterViewVisible(View.GONE);
                if (page == 1) {
                    displayNodataView();
                }
            }
        } else {
            mList.setFooterViewVisible(View.GONE);
            if (page == 1) {
                displayNodataView();
            }
        }
    }
}
