/*
 * Lists news items with pull-to-refresh and opens NewsDetailActivity for a tapped item. onCreate
 * inflates the layout, then initView finds the views and registers a global-layout listener on the
 * decor view. initData then picks a barcode image by city name and loads the list through
 * refreshData. Each header pull calls refreshData again, which runs GetNewsListTask with the list
 * view, adapter, shared RefreshInfo and no-data view. The barcode image is resized once, on the
 * first layout pass, when its width is known.
 */
package com.jalrarix.rent.news;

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
import com.jalrarix.rent.adapter.NewsListDynamicAdapter;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.task.GetNewsListTask;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.sdk.os.AsyncTask;

public class NewsListActivity extends FragmentActivity implements
		AdapterView.OnItemClickListener {
	private PullToRefreshListView listView;
	private NoDataView nodataView;
	private NewsListDynamicAdapter mAdapter;
	private Topbar mTopbar;
	private RefreshInfo refreshInfo = new RefreshInfo();
	private ImageView mImageView;
	/**
	 * The listener stays registered and fires on every layout pass, so this flag limits the resize
	 * to one.
	 */
	private boolean hasResized;
	ViewTreeObserver mViewTreeObserver;

	private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			resizeBarcodeView();
		}
	};

	private void resizeBarcodeView() {
		if (!hasResized) {
			// Adjust the mImageView here
			int width = mImageView.getWidth();
			Log.d("tag", "resizeBarcodeView: " + width);
			RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mImageView
					.getLayoutParams();
			// Keeps a 576:200 aspect ratio; a width of 1080 gives 1080 * 200 / 576 = 375 pixels of
			// height.
			mLayoutParams.height = width * 200 / 576;
			mImageView.setLayoutParams(mLayoutParams);
			// The image is shown only when a city name is set, matching initData, which hides it
			// otherwise.
			if (RentApp.getInstance() != null
					&& !TextUtils.isEmpty(RentApp.getInstance().getCityName())) {
				mImageView.setVisibility(View.VISIBLE);
			}
			hasResized = true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list);
		initView();
		initData();
	}

	private void initData() {
		if (RentApp.getInstance() == null
				|| TextUtils.isEmpty(RentApp.getInstance().getCityName())) {
			// With no city name, the barcode stays hidden.
			mImageView.setVisibility(View.GONE);
		}
		// Only these two city names choose an image; any other city keeps the layout's default
		// source.
		if ("南京".equals(RentApp.getInstance().getCityName())) {
			mImageView.setImageResource(R.drawable.img_barcode_nj);
		}

		if ("合肥".equals(RentApp.getInstance().getCityName())) {
			mImageView.setImageResource(R.drawable.img_barcode_hf);
		}

		refreshData();
	}

	protected void initView() {
		// Views have no width until layout, so resizing waits for the decor view's global layout
		// callback, which comes after mImageView is found below.
		mViewTreeObserver = getWindow().getDecorView().getViewTreeObserver();
		mViewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener);
		mTopbar = (Topbar) findViewById(R.id.topbar);
		mTopbar.setTitle(R.string.news_everyday);

		nodataView = (NoDataView) findViewById(R.id.view_nodata);
		nodataView.setText(R.string.text_nodata_news);
		mAdapter = new NewsListDynamicAdapter(this);
		listView = (PullToRefreshListView) findViewById(R.id.list);
		mImageView = (ImageView) findViewById(R.id.img_barcode);

		listView.setAdapter(mAdapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onHeaderRefresh() {

				refreshData();

			}

			// A footer pull starts no load.
			@Override
			public void onFooterRefresh() {

			}
		});
		listView.setOnItemClickListener(this);
	}

	public void refreshData() {
		// Marks the shared RefreshInfo as a refresh before the task reads it.
		refreshInfo.refresh = true;

		// The thread pool executor lets this task run alongside other background tasks; the single
		// argument is null.
		new GetNewsListTask(this, listView, refreshInfo, mAdapter, nodataView)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new Object[] { null });
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getApplicationContext(),
				NewsDetailActivity.class);
		// Any exception while filling extras is only logged, and the detail screen still starts
		// with whichever extras were already set.
		try {
			// The detail screen gets the article URL, a fixed title and the whole item as its
			// NewsModel.
			intent.putExtra(NewsDetailActivity.INTENT_LOADFILE, mAdapter.getItem(position)
					.getNews_url());
			intent.putExtra(NewsDetailActivity.INTENT_TITLE, getString(R.string.news_everyday));
			intent.putExtra(NewsDetailActivity.BUNDLE_KEY_NEWS, mAdapter.getItem(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		startActivity(intent);
	}

}
