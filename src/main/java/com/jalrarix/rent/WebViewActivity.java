/*
 * Shows one web page in a WebActivity subclass, taking the page URL and a title label from intent
 * extras. onCreate wires the back button, hides the progress bar, loads the default favicon and
 * clears cookies, then shows the label and passes the URL to setUrl. As the page loads, the base
 * class calls updateProgress and updateTitle. Most other callbacks do nothing, and the video hooks
 * return null.
 */
package com.jalrarix.rent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrarix.sdk.webview.WebActivity;
import com.umeng.analytics.MobclickAgent;

public class WebViewActivity extends WebActivity {
	private static final String TAG = "WebViewActivity";
	private static final boolean DEBUG = false;

	private ProgressBar mProgress;
	private TextView mTitleTextView;

	private String mUrl;
	private String mName;

	public static final String Intent_Extra_String_Name = "ccom.house365.rent.Intent_Extra_String_Name";
	public static final String Intent_Extra_String_Url = "com.jalrarix.rent.Intent_Extra_String_Url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		mUrl = getIntent().getStringExtra(Intent_Extra_String_Url);
		mName = getIntent().getStringExtra(Intent_Extra_String_Name);
		// A missing or empty name falls back to a fixed label, which stays in the title bar until
		// the page reports its own title.
		if(mName==null||"".equals(mName)){
			mName="House365_SDK";
		}
		// Without a URL there is nothing to load. The return stops onCreate before it touches any
		// views.
		if(mUrl==null||"".equals(mUrl)){
			finish();
			return;
		}
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
        mProgress = (ProgressBar) findViewById(R.id.activity_webview_progress_bar);
		mProgress.setVisibility(View.GONE);
		if (mUrl == null) {
			mUrl = "http://m.rentsite.example/";
		}
		initComponent(mUrl);
		
		mTitleTextView=(TextView) findViewById(R.id.tv_title);
		mTitleTextView.setText(mName);
		this.setUrl(mUrl);
	}

	private void initComponent(String url) {
		// The favicon is kept in a static field so that getDefaultFavicon can hand it to the base
		// class. It is decoded again on every onCreate.
		mDefaultFavicon = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_webpage);
		updateCookiePreference();
	}

	
	public void updateCookiePreference() {
		CookieSyncManager.createInstance(this);  
		mCookieManager = CookieManager.getInstance();
		// All stored cookies are wiped, and setAcceptCookie(false) stops new ones from being kept,
		// so no session carries over between visits.
		mCookieManager.removeAllCookie();
		
		mCookieManager.setAcceptCookie(false);
	}

	CookieManager mCookieManager;

	@Override
	public void updateUrl(String url) {

	}

	@Override
	public void updateProgress(int progress) {
		// The bar starts out GONE, and the first progress report shows it. At 100 it turns
		// INVISIBLE, which keeps its layout space.
		if (!mProgress.isShown()) {
			mProgress.setVisibility(View.VISIBLE);
		}
		mProgress.setProgress(progress);
		if (progress == 100) {
			mProgress.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void longClickPage(String url) {

	}
	
	public static Bitmap mDefaultFavicon;
	@Override
	public Bitmap getDefaultFavicon() {
		return mDefaultFavicon;
	}

	@Override
	public void updateTitle(String title) {
		mTitleTextView.setText(title);
		
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		return null;
	}

	@Override
	public View getVideoLoadingProgressView() {
		return null;
	}

	@Override
	public void updateHistory(String title, String url) {

	}

	@Override
	public void updateFavicon(Bitmap icon) {

	}

	@Override
	public void onCreateWindow(boolean dialog, Message resultMsg) {

	}

	@Override
	public void onHideCustomView() {

	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation,
			WebChromeClient.CustomViewCallback callback) {

	}

	@Override
	public Activity getActivity() {
		return this;
	}


	
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}



	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void hideActionBar() {

	}

	@Override
	public void showActionBar() {

	}

	@Override
	public void onLongPress() {

	}

}
