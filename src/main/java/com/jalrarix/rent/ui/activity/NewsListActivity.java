/*
 * Lists news articles in a pull-to-refresh list and opens NewsDetailActivity when an item is
 * tapped. onCreate builds the views before initData, which picks a city-specific barcode image and
 * starts the first load. Each header pull reloads through GetNewsListTask, which is handed the
 * list, adapter and empty view to fill. A global-layout listener sizes the barcode image once its
 * width is known.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.task.GetNewsListTask;
import com.jalrarix.rent.ui.adapter.NewsListDynamicAdapter;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.sdk.os.AsyncTask;

/**
 * 租售宝新闻列表
 */
public class NewsListActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

    private Topbar mTopbar;
    private PullToRefreshListView listView;
    private NoDataView nodataView;
    /**
     * Shared with every GetNewsListTask; refreshData sets refresh to true before each load.
     */
    private RefreshInfo refreshInfo = new RefreshInfo();
    private NewsListDynamicAdapter mAdapter;
    private ImageView mImageView;
    /**
     * Set after the first resize so that later layout passes leave the image alone.
     */
    private boolean hasResized;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        initView();
        initData();

    }

    private void initData() {
        // With no city the barcode is hidden, and a city other than the two listed keeps the image
        // from the layout.
        if (RentApp.getInstance() == null || TextUtils.isEmpty(RentApp.getInstance().getCityName())) {
            mImageView.setVisibility(View.GONE);
        }
        if ("南京".equals(RentApp.getInstance().getCityName())) {
            mImageView.setImageResource(R.drawable.img_barcode_nj);
        }
        if ("合肥".equals(RentApp.getInstance().getCityName())) {
            mImageView.setImageResource(R.drawable.img_barcode_hf);
        }
        refreshData();
    }

    ViewTreeObserver mViewTreeObserver;
    private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            resizeBarcodeView();
        }
    };

    private void resizeBarcodeView() {
        if (hasResized) {
            return;
        }
        int width = mImageView.getWidth();
        Log.d("tag", "resizeBarcodeView: " + width);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        // The height keeps a 576:200 ratio to the measured width: a width of 1080 px gives 1080 *
        // 200 / 576 = 375 px, with integer division.
        layoutParams.height = width * 200 / 576;
        mImageView.setLayoutParams(layoutParams);
        // The image is shown only when a city is set, the same test initData uses to hide it.
        if (RentApp.getInstance() != null && !TextUtils.isEmpty(RentApp.getInstance().getCityName())) {
            mImageView.setVisibility(View.VISIBLE);
        }
        hasResized = true;//防止重复调用

    }

    protected void initView() {
        mViewTreeObserver = getWindow().getDecorView().getViewTreeObserver();
        // Adding the listener before the image view is looked up works because the first layout
        // pass runs after onCreate returns.
        mViewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener);
        mTopbar = (Topbar) findViewById(R.id.topbar);
        mTopbar.setTitle(R.string.news_everyday);
        nodataView = (NoDataView) findViewById(R.id.view_nodata);
        nodataView.setText(R.string.text_nodata_news);
        mAdapter = new NewsListDynamicAdapter(NewsListActivity.this);
        listView = (PullToRefreshListView) findViewById(R.id.list);
        mImageView = (ImageView) findViewById(R.id.img_barcode);
        listView.setAdapter(mAdapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onHeaderRefresh() {
                refreshData();
            }

            // Footer pulls do nothing; only a header pull reloads the list.
            @Override
            public void onFooterRefresh() {

            }
        });
        listView.setOnItemClickListener(this);
    }

    public void refreshData() {
        refreshInfo.refresh = true;
        // Each call starts a new task, and nothing here cancels or waits for one started earlier.
        new GetNewsListTask(NewsListActivity.this, listView, refreshInfo, mAdapter, nodataView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
        // The item's URL, the fixed title and the NewsModel itself go under the keys
        // NewsDetailActivity reads; if filling throws, the trace is printed and the activity still
        // starts with the extras already set.
        try {
            intent.putExtra(NewsDetailActivity.INTENT_LOADFILE, mAdapter.getItem(i).getNews_url());
            intent.putExtra(NewsDetailActivity.INTENT_TITLE, getString(R.string.news_everyday));
            intent.putExtra(NewsDetailActivity.BUNDLE_KEY_NEWS, mAdapter.getItem(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

}
