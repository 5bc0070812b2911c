/*
 * Shows a news article in the inherited web view and lets the user share it, then asks for a bonus
 * when a share succeeds. onCreate runs the superclass setup and then reads the serialized
 * NewsModel from the intent. initView wires the top bar, a WebViewClient that switches between the
 * page and a no-data panel, and a share button. The share listener fills the shared Share
 * singleton from newsModel and loadFile and hands it to WXEntryActivity through static fields. Its
 * success path runs ShareSuccessGetBonusTask, whose result reaches mCallback and can open a bonus
 * dialog.
 */
package com.jalrarix.rent.news;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.reflect.ReflectException;
import com.jalrarix.core.reflect.ReflectUtil;
import com.jalrarix.core.sop.Constants;
import com.jalrarix.core.sop.ShareUtil;
import com.jalrarix.core.sop.bean.Share;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.fragment.InfoDialogFragment;
import com.jalrarix.rent.model.BonusType;
import com.jalrarix.rent.model.NewsModel;
import com.jalrarix.rent.task.ShareSuccessGetBonusTask;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.ui.webview.WebActivity;
import com.jalrarix.rent.wxapi.WXEntryActivity;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class NewsDetailActivity extends WebActivity {

	/**
	 * Intent extra key for a Serializable NewsModel; NewsListActivity sets it when an item is
	 * tapped.
	 */
	public static final String BUNDLE_KEY_NEWS = "BUNDLE_KEY_NEWS";
	private Topbar mTopbar;

	/**
	 * Set in onCreate and read only by the share listeners, for the title, subtitle, picture and
	 * id.
	 */
	private NewsModel newsModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate; nothing in initView reads newsModel, so only the later click
		// handlers depend on it.
		extractBundleData();
	}

	protected void extractBundleData() {
		newsModel = (NewsModel) getIntent().getSerializableExtra(
				BUNDLE_KEY_NEWS);
	}

	@Override
	protected int getContentViewID() {
		// Layout handed to the superclass; initView looks up head_view, webview, nodata_layout and
		// tv_nodata in it.
		return R.layout.activity_news_detail;
	}

	@SuppressLint("JavascriptInterface")
	@Override
	protected void initView() {
		mTopbar = (Topbar) findViewById(R.id.head_view);
		title = getIntent().getStringExtra(INTENT_TITLE);
		// With a missing or empty title extra, the top bar keeps its layout default.
		if (title != null && !TextUtils.isEmpty(title)) {
			mTopbar.setTitle(title);
		}
		webView = (WebView) findViewById(R.id.webview);
		nodata_layout = findViewById(R.id.nodata_layout);
		((TextView) findViewById(R.id.tv_nodata)).setText("网络不给力，请刷新重试");
		// ARGB 0 is fully transparent, so the layout behind the page shows through.
		webView.setBackgroundColor(0); // 设置背景色

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Exposes this activity to page JavaScript under that name, only on API 17 and above.
			webView.addJavascriptInterface(this, "someThing");
		}
		// The WebView uses this charset only for pages that declare none.
		webView.getSettings().setDefaultTextEncodingName("gb2312");

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// loadError is set in onReceivedError below, and this callback uses it to choose
				// which of the two views is visible.
				if (loadError) {
					nodata_layout.setVisibility(View.VISIBLE);
					view.setVisibility(View.INVISIBLE);
				} else {
					nodata_layout.setVisibility(View.INVISIBLE);
					view.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				loadError = true;
			}
		});

		// The right-hand share icon opens the share flow defined in shareListner.
		mTopbar.setDrawable(R.drawable.ic_title_share);
		mTopbar.setRightImageListener(shareListner);
	}

	/**
	 * Handles the bonus task result: on success it maps the result's JSON data onto BonusType and
	 * shows a dialog with its type, otherwise it toasts errorMsg.
	 */
	public Async.Callback<AsyncResult<CommonResultInfo>> mCallback = new Async.Callback<AsyncResult<CommonResultInfo>>() {

		@Override
		public void onPreExecute() {

		}

		@Override
		public void onPostExecute(AsyncResult<CommonResultInfo> result) {

			if (result.ok) {
				BonusType mBonusType = null;
				try {
					// A reflection failure is only logged, leaving mBonusType null so no dialog
					// appears.
					mBonusType = (BonusType) ReflectUtil.copy(BonusType.class,
							JsonUtil.getJsonObject(result.result.getData()));
				} catch (ReflectException e) {
					e.printStackTrace();
				}

				if (mBonusType != null) {
					InfoDialogFragment.newInstance(
							8738,
							mBonusType.getType()).show(
							getSupportFragmentManager(), "InfoDialogFragment");
				}
			} else {
				Toast.makeText(getApplicationContext(), result.errorMsg,
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onCancelled(AsyncResult<CommonResultInfo> result) {

		}
	};

	/**
	 * Builds the share from the current article, registers the success and failure listeners, then
	 * opens the share UI.
	 */
	View.OnClickListener shareListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			RentApp mApplication = (RentApp) NewsDetailActivity.this
					.getApplication();
			ShareUtil shareUtil = ShareUtil.getInstance();
			// The global Weixin app id is set before the share is built.
			Constants.setWEIXIN_APP_ID("zsb");

			Share share = Share.getInstance();
			// Share is a singleton reused across shares, so the previous share's fields are
			// cleared first.
			share.clearData();
			share.setAPP_LOGO(R.drawable.ic_share_logo);
			// Screen size is filled in only when either dimension is still zero.
			if (share.getWidth() == 0 || share.getHeight() == 0) {
				share.setWidth(mApplication.getScreenWidth());
				share.setHeight(mApplication.getScreenHeight());
			}
			share.setHouse_Share_Type(8738);
			shareUtil.setShare(share);
			// Concatenating with "" turns a null loadFile into the text "null"; subtitle "Deals"
			// and loadFile "p.html" give the system message "Dealsp.html".
			String msg = "" + loadFile;
			share.setDescription(newsModel.getNews_subTitle());
			share.setTitle(newsModel.getNews_title());
			share.setWebpageUrl(loadFile);
			share.setThumbUrl(newsModel.getNews_pic());
			share.setSystemMsg(newsModel.getNews_subTitle() + msg);
			shareUtil.setShare(share);
			Log.d("tag", "share:" + share);
			// WXEntryActivity gets the share and listener through static fields, so each click
			// replaces the ones set by the previous click.
			WXEntryActivity.mShare = share;
			WXEntryActivity.shareOperationResultListener = new WXEntryActivity.ShareOperationResultListener() {

				@Override
				public void onShareSuccess(Share share) {
					// The result goes to mCallback; the task is built with 3 and executed with the
					// article id.
					ShareSuccessGetBonusTask mShareSuccessGetBonusTask = new ShareSuccessGetBonusTask(
							NewsDetailActivity.this, 3);
					mShareSuccessGetBonusTask.setCallback(mCallback);
					mShareSuccessGetBonusTask.execute(newsModel.getNews_id());

				}

				@Override
				public void onShareFail(Share share) {
					InfoDialogFragment.newInstance(
							8738,
							4).show(
							getSupportFragmentManager(), "InfoDialogFragment");

				}
			};
			// Opened last, because the share result reaches the listener stored just above.
			shareUtil.show(NewsDetailActivity.this, mTopbar);

		}
	};
}
