/*
 * Lists the user's house-bean transactions with pull-to-refresh paging, four filter buttons and a
 * coloured summary line of counts. Loading goes through HouseBeanPresenter, which is given this
 * activity, the page and the current type, and reports back through showMyTransaction with a flag.
 * The fields type, page, refreshInfo.refresh and mData are shared between the request side
 * (refreshData, getMoreData, onClick) and that callback. The refresh field tells the callback
 * whether to replace the list or append to it. After each successful response, refreshST rebuilds
 * the summary from the counts in mData.
 */
package com.jalrarix.rent.ui.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.Transaction;
import com.jalrarix.rent.net.model.TransactionList;
import com.jalrarix.rent.net.task.GetMyTransaction;
import com.jalrarix.rent.presenter.HouseBeanPresenter;
import com.jalrarix.rent.ui.adapter.TranscationAdapter;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.iview.IHouseBeanView;
import com.jalrarix.rent.ui.view.MyClickSpan;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.OnTextViewClickListener;
import com.jalrarix.rent.ui.view.SpanTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Acts as its own IHouseBeanView, so the presenter calls back into this same instance.
 */
public class HouseBeanActivity extends BaseActivity<IHouseBeanView, HouseBeanPresenter> implements IHouseBeanView {

    @BindView(R.id.back)
    ImageButton                  mBack;
    @BindView(R.id.title_layout)
    RelativeLayout               mTitleLayout;
    @BindView(R.id.tv_title)
    TextView                     mTvTitle;
    @BindView(R.id.detail_info)
    SpanTextView                 mDetailInfo;
    @BindView(R.id.detail_all)
    Button                       mDetailAll;
    @BindView(R.id.detail_consumption)
    Button                       mDetailConsumption;
    @BindView(R.id.detail_get)
    Button                       mDetailGet;
    @BindView(R.id.detail_top_up)
    Button                       mDetailTopUp;
    @BindView(R.id.no_data)
    NoDataView                   mNoData;
    @BindView(R.id.content)
    PullToRefreshListView        mContent;
    @BindView(R.id.fragment_tax_result)
    LinearLayout                 mFragmentTaxResult;
    /**
     * Filter values sent to the presenter. The type field holds the one in use and starts as
     * type1, the value the detail_all button selects.
     */
    private String               type1            = "detail";
    private String               type2            = "expend";
    private String               type3            = "get";
    private String               type4            = "recharge";
    private String               type             = type1;
    private TranscationAdapter   mAdapter;
    /**
     * The last received list together with its counts. Later pages are appended into its data
     * list, and refreshST reads its counts.
     */
    private TransactionList      mData;
    /**
     * Zero-based page index: refreshData resets it to 0, and getMoreData adds one before each
     * request.
     */
    private int                  page;
    /**
     * Its refresh flag marks whether the next response replaces the list (true) or is appended to
     * it (false).
     */
    private RefreshInfo          refreshInfo      = new RefreshInfo();
    private GetMyTransaction     mGetMyTransaction;

    @Override
    public HouseBeanPresenter createPresenter() {
        return new HouseBeanPresenter();
    }

    @Override
    public void initParams() {
        initView();

    }

    /**
     * Needs the bound views and mPresenter in place. It selects the all button to match the
     * starting type, then loads page 0.
     */
    private void initView() {
        mDetailAll.setSelected(true);
        mAdapter = new TranscationAdapter(this);
        mContent.setAdapter(mAdapter);
        mContent.setOnRefreshListener(refreshListener);
        mNoData.setText(R.string.text_no_housebean);
        // Uses 20, the same figure showMyTransaction uses to decide whether another page exists.
        refreshInfo.setAvgpage(20);
        refreshData();
    }


    /**
     * Starts over from page 0 with the current type, so the response will replace the list.
     */
    public void refreshData() {
        refreshInfo.refresh = true;
        page = 0;
        mPresenter.getMyTransaction(this, page, type);
    }


    /**
     * 获取更多数据
     */
    private void getMoreData() {
        // Set before the request so that the response is appended to the rows already shown.
        refreshInfo.refresh = false;
        page++;
        mPresenter.getMyTransaction(this, page, type);
    }


    /**
     * Makes sure mData and its list exist, empties the list and hands it to the adapter, so the
     * screen is blank while a new load runs.
     */
    public void setblack() {
        if (mData == null) {
            mData = new TransactionList();
        } else {
            if (mData.getData() == null) {
                ArrayList<Transaction> list = new ArrayList<Transaction>();
                mData.setData(list);
            }
        }
        mData.getData().clear();
        mAdapter.setDataSource(mData.getData());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds the summary line from the three counts in mData. The text for the current type is
     * formatted with its number, then a regex built from that number's digits finds it and a span
     * colours it. The click callbacks are empty, so only setStyle has an effect.
     */
    public void refreshST() {

        int expend = 0;
        int get = 0;
        int recharge = 0;
        // Counts are parsed in order, so one bad value keeps the counts before it and leaves the
        // rest at 0. For example, expend "5" and get "x" give 5, 0, 0. A null count also throws
        // NumberFormatException.
        try {
            expend = Integer.parseInt(mData.getExpendNum());
            get = Integer.parseInt(mData.getGetNum());
            recharge = Integer.parseInt(mData.getRechargeNum());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        SpannableString mSpannableString = null;
        String stexpend = getResources().getString(R.string.consumption_bean, expend);
        String stget = getResources().getString(R.string.get_bean, get);
        String strecharge = getResources().getString(R.string.top_up_bean, recharge);
        Pattern expenpattern = Pattern.compile(expend + "");
        Pattern getpattern = Pattern.compile(get + "");
        Pattern rechargepattern = Pattern.compile(recharge + "");
        // The all view shows the consumption and earned counts together, with consumption in green
        // and earned in orange. Each of the other three types shows only its own count.
        if (type1.equals(type)) {
            mSpannableString = new SpannableString(stexpend + " " + stget);
            mDetailInfo.setKeyworkClickable(mSpannableString, expenpattern,
                    new MyClickSpan(new OnTextViewClickListener() {

                        @Override
                        public void clickTextView(String s) {

                        }

                        @Override
                        public void clickOtherTextView(String s) {

                        }

                        @Override
                        public void setStyle(TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.bean_green));
                        }
                    }));
            mDetailInfo.setKeyworkClickable(mSpannableString, getpattern,
                    new MyClickSpan(new OnTextViewClickListener() {

                        @Override
                        public void clickTextView(String s) {

                        }

                        @Override
                        public void clickOtherTextView(String s) {

                        }

                        @Override
                        public void setStyle(TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.bean_oranger));
                        }
                    }));
        } else if (type2.equals(type)) {
            mSpannableString = new SpannableString(stexpend);
            mDetailInfo.setKeyworkClickable(mSpannableString, expenpattern,
                    new MyClickSpan(new OnTextViewClickListener() {

                        @Override
                        public void clickTextView(String s) {

                        }

                        @Override
                        public void clickOtherTextView(String s) {

                        }

                        @Override
                        public void setStyle(TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.bean_green));
                        }
                    }));
        } else if (type3.equals(type)) {
            mSpannableString = new SpannableString(stget);
            mDetailInfo.setKeyworkClickable(mSpannableString, getpattern,
                    new MyClickSpan(new OnTextViewClickListener() {

                        @Override
                        public void clickTextView(String s) {

                        }

                        @Override
                        public void clickOtherTextView(String s) {

                        }

                        @Override
                        public void setStyle(TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.bean_oranger));
                        }
                    }));
        } else if (type4.equals(type)) {
            mSpannableString = new SpannableString(strecharge);
            mDetailInfo.setKeyworkClickable(mSpannableString, rechargepattern,
                    new MyClickSpan(new OnTextViewClickListener() {

                        @Override
                        public void clickTextView(String s) {

                        }

                        @Override
                        public void clickOtherTextView(String s) {

                        }

                        @Override
                        public void setStyle(TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.bean_oranger));
                        }
                    }));
        }
        mDetailInfo.setText(mSpannableString);
    }

    /**
     * 下拉刷新界面
     */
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

    /**
     * All four filter buttons are deselected first so that only the tapped one ends up selected.
     * Every tap then reloads from page 0 with the chosen type.
     */
    @OnClick({R.id.back, R.id.detail_all, R.id.detail_consumption, R.id.detail_get, R.id.detail_top_up})
    public void onClick(View view) {
        mDetailAll.setSelected(false);
        mDetailConsumption.setSelected(false);
        mDetailGet.setSelected(false);
        mDetailTopUp.setSelected(false);
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.detail_all:
                mDetailAll.setSelected(true);
                type = type1;
                break;
            case R.id.detail_consumption:
                mDetailConsumption.setSelected(true);
                type = type2;
                break;
            case R.id.detail_get:
                mDetailGet.setSelected(true);
                type = type3;
                break;
            case R.id.detail_top_up:
                mDetailTopUp.setSelected(true);
                type = type4;
                break;
        }
        refreshData();
    }


    @Override
    public void showMyTransaction(int flag, Response<TransactionList> transactionList) {
        // With flag 1, the no-data view is hidden and, unless a refresh is already showing, the
        // header is shown and the list blanked. Flag 20 only ends the refresh indicator, and flag
        // 10 handles the response.
        switch (flag) {
            case 1:
                mNoData.setText(R.string.text_no_housebean);
                mNoData.setVisibility(View.GONE);
                if (mContent != null && !mContent.isRefreshing()) {
                    mContent.showRefreshView();
                    setblack();
                }
                break;
            case 20:
                mContent.onRefreshComplete();
                break;
            case 10:
                // The header time is given in seconds, since currentTimeMillis is divided by 1000.
                mContent.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));
                // Result 1 is the success path. Anything else, including a null response, shows
                // the no-data view.
                if (transactionList != null && transactionList.getResult() == 1) {
                    try {
                        // More pages exist while the total is above the rows loaded so far at 20
                        // per page. A total of 45 on page 0 gives 45 > 20, so the footer is shown;
                        // on page 2, 45 > 60 fails and the footer is hidden.
                        if (Integer.parseInt(transactionList.getData().getCountNum()) > (page + 1) * 20) {
                            mContent.setFooterViewVisible(View.VISIBLE);
                        } else {
                            mContent.setFooterViewVisible(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    List<Transaction> data = transactionList.getData().getData();


                    // A missing list is treated as empty, so the no-data view is shown for it.
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if (data != null && data.size() != 0) {
                        mNoData.setVisibility(View.GONE);
                    } else {
                        mNoData.setVisibility(View.VISIBLE);
                    }

                    // A refresh drops the old rows and takes the new TransactionList as mData.
                    // Loading more keeps mData and appends only the new rows to its list.
                    if (refreshInfo.refresh) {
                        if (mData != null && mData.getData() != null) {
                            mData.getData().clear();
                        }
                        mData = transactionList.getData();
                        mAdapter.setDataSource(mData.getData());
                    } else {
                        mData.getData().addAll(data);
                        mAdapter.setDataSource(mData.getData());
                    }
                    refreshST();
                } else {
                    mNoData.setVisibility(View.VISIBLE);
                    // The network error text is used only for a connect timeout. Other errors keep
                    // whatever text was set earlier, which flag 1 resets to the no-housebean text.
                    if (transactionList != null && transactionList.getError() != null && transactionList.getError()
                            instanceof ConnectTimeoutException) {
                        mNoData.setText(R.string.net_error);
                    }
                }
                break;
        }
    }

    @Override
    public IHouseBeanView createViewer() {
        return this;
    }

    /**
     * Nothing happens here, because loading starts from initView through refreshData.
     */
    @Override
    public void loadData() {

    }

    @Override
    public int initViews() {
        return R.layout.activity_housebeandetail;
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
