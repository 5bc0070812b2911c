/*
 * Shows a URL from the intent inside the SDK WebActivity, with a caller-given name as the initial
 * title. onCreate finishes at once when the URL is null or empty. Otherwise it wires the back
 * button, hides the progress bar, loads the default favicon, and wipes and refuses cookies before
 * passing the URL to the inherited setUrl. The progress and title callbacks update this layout;
 * the remaining hooks return null or do nothing.
 */
package com.jalrarix.rent.ui.activity;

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

import com.jalrarix.rent.R;

public class WebViewActivity extends com.jalrarix.sdk.webview.WebActivity {
	
	public static final String Intent_Extra_String_Url = "com.jalrarix.rent.Intent_Extra_String_Url";
	public static final String Intent_Extra_String_Name = "ccom.house365.rent.Intent_Extra_String_Name";
	public static final String BUNDLE_KEY_NEED_UPDATE_TITLE = "BUNDLE_KEY_NEED_UPDATE_TITLE";

	CookieManager mCookieManager;
	private String mName;
	private String mUrl;
	private ProgressBar mProgress;
	private TextView mTitleTextView;
	private static final String TAG = "WebViewActivity";
	private static final boolean DEBUG = false;
	private boolean needUpdateTitle = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		mUrl = getIntent().getStringExtra(Intent_Extra_String_Url);
		mName =getIntent().getStringExtra(Intent_Extra_String_Name);
		// Defaults to true, so page titles replace mName unless the caller passes false.
		needUpdateTitle = getIntent().getBooleanExtra(BUNDLE_KEY_NEED_UPDATE_TITLE,true);
		// A missing name falls back to a fixed label, so the title view is never blank at start.
		if(mName==null||"".equals(mName)){mName="House365_SDK";}
		// The return matters: after finish() the rest of onCreate would otherwise still run with
		// no URL.
		if(mUrl==null||"".equals(mUrl)){finish();return;}
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mProgress = (ProgressBar)findViewById(R.id.activity_webview_progress_bar);
		mProgress.setVisibility(View.GONE);
		if(mUrl == null) mUrl = "http://m.rent.example/";
		initComponent(mUrl);
		mTitleTextView = (TextView) findViewById(R.id.tv_title);
		mTitleTextView.setText(mName);
		setUrl(mUrl);
	}

	private void initComponent(String url) {
		mDefaultFavicon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_webpage);
		updateCookiePreference();
	}

	public void updateCookiePreference() {
		// createInstance is called before getInstance. All stored cookies are then removed and new
		// ones refused, so each page opens without any earlier session.
		CookieSyncManager.createInstance(this);
		mCookieManager = CookieManager.getInstance();
		mCookieManager.removeAllCookie();
		mCookieManager.setAcceptCookie(false);
	}
	/**
	 * Static, so every instance shares it; each onCreate decodes it again and overwrites it.
	 */
	public static Bitmap mDefaultFavicon;
	@Override
	public Bitmap getDefaultFavicon() {
		return mDefaultFavicon;
	}

	@Override
	public void updateProgress(int progress) {
		// Example: progress 30 shows the bar at 30; progress 100 sets the bar full and then hides
		// it with INVISIBLE, and the next update shows it again.
		if(!mProgress.isShown()){
			mProgress.setVisibility(View.VISIBLE);	
		}
		mProgress.setProgress(progress);
		if(progress==100){
			mProgress.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void updateTitle(String title) {
		// When the flag is false, the title set from mName in onCreate stays for the whole
		// session.
		if (needUpdateTitle)
			mTitleTextView.setText(title);
	}

	@Override
	public Activity getActivity() {
		return this;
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
	public void hideActionBar() {
	}

	@Override
	public void longClickPage(String url) {
	}

	@Override
	public void onCreateWindow(boolean isUserGesture, Message resultMsg) {
	}

	@Override
	public void onHideCustomView() {
	}

	@Override
	public void onLongPress() {
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation,
								 WebChromeClient.CustomViewCallback callback) {
	}

	@Override
	public void showActionBar() {
	}

	@Override
	public void updateFavicon(Bitmap icon) {
	}

	@Override
	public void updateHistory(String url, String title) {
	}

	@Override
	public void updateUrl(String url) {
	}
}
