/*
 * Shows a web page in a WebView, with the URL and title taken from intent extras and a default URL
 * used when none is given. The bottom toolbar moves back, forward and reloads; its buttons are
 * enabled from the page history each time a page finishes. loadError is set by onReceivedError and
 * cleared by reload, and it decides whether the page or the no-data layout is visible when loading
 * ends. The share button fills the Share singleton with fixed texts, the current URL and the
 * user's photo or the app logo, then opens the share panel anchored to the title bar. The layout
 * id and the setup steps are protected methods, so they can be overridden.
 */
package com.jalrarix.rent.ui.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrarix.core.sop.Constants;
import com.jalrarix.core.sop.ShareUtil;
import com.jalrarix.core.sop.bean.Share;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.profile.UserProfile;
import com.jalrarix.rent.ui.view.Topbar;

import org.apache.commons.lang.StringUtils;

public class WebActivity extends FragmentActivity{

	/**
	 * Intent extra keys: loadFile carries the URL to open and title carries the top bar text.
	 */
	public static String INTENT_LOADFILE = "loadFile";
	public static String INTENT_TITLE = "title";

	protected WebView webView;
	protected String loadFile;
	protected String title;
	protected Topbar mTopbar;
	protected View bottom_tool;
	protected View btn_back, btn_forward, btn_reload;
	protected ProgressBar web_progress;
	protected View nodata_layout;
	protected String TAG="WebActivity";
	protected boolean DEBUG=false;
	/**
	 * Stays true from the first load error until the reload button clears it; back and forward do
	 * not reset it.
	 */
	protected boolean loadError = false;

	protected ImageView btn_right;
	protected View right_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView installs the WebViewClient before initData calls loadUrl, so the first page's
		// finish and error callbacks reach it.
		setContentView(getContentViewID());
		initView();
		initData();
	}

	protected int getContentViewID() {
		return R.layout.activity_web;
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@SuppressLint("JavascriptInterface")
	protected void initView() {
		mTopbar = (Topbar) findViewById(R.id.activity_title);
		right_view = findViewById(R.id.view_title_right2_layout);
		right_view.setVisibility(View.VISIBLE);
		btn_right = (ImageView) findViewById(R.id.view_title_right2);
		btn_right.setImageResource(R.drawable.ic_title_share);
		// The container and the icon both get the listener, so a tap on either opens sharing.
		right_view.setOnClickListener(shareListner);
		btn_right.setOnClickListener(shareListner);

		title = getIntent().getStringExtra(INTENT_TITLE);
		// A null or empty extra keeps the title from the layout.
		if (title != null && !TextUtils.isEmpty(title)) {
			mTopbar.setTitle(title);
		}
		mTopbar.findViewById(R.id.view_title_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		webView = (WebView) findViewById(R.id.webview);
		nodata_layout = findViewById(R.id.nodata_layout);

		TextView nodata_textview = (TextView) findViewById(R.id.tv_nodata);
		nodata_textview.setText("网络不给力，请刷新重试");
		// A background colour of 0 is fully transparent.
		webView.setBackgroundColor(0);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// only methods annotated with @JavascriptInterface are reachable from pages
			webView.addJavascriptInterface(this, "someThing");
		}
		webView.getSettings().setDefaultTextEncodingName("gb2312");
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// History only changes once a navigation finishes, so the buttons are refreshed
				// here; the call at the end of initView sets their initial, empty-history state.
				refreshBackForwordBtnStatus();
				// Example: a failed load first triggers onReceivedError, which sets loadError, and
				// then this callback, which hides the WebView and shows the no-data layout.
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

		bottom_tool = findViewById(R.id.bottom_tool);

		btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (webView.canGoBack()) {
					webView.goBack();
				}
			}
		});

		btn_forward = (View) findViewById(R.id.btn_forward);
		btn_forward.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (webView.canGoForward()) {
					webView.goForward();
				}
			}
		});

		btn_reload = (View) findViewById(R.id.btn_reload);
		btn_reload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// a new attempt starts without the previous error
				loadError = false;
				webView.reload();
			}
		});

		refreshBackForwordBtnStatus();
	}

	/**
	 * 更新底部工具条上前进后退按钮的状态
	 */
	protected void refreshBackForwordBtnStatus() {
		if(webView.canGoBack()){
			btn_back.setEnabled(true);
		}else{
			btn_back.setEnabled(false);
		}
		
		if(webView.canGoForward()){
			btn_forward.setEnabled(true);
		}else{
			btn_forward.setEnabled(false);
		}
	}

	protected void initData() {
		loadFile = getIntent().getStringExtra(INTENT_LOADFILE);
		// A null or empty extra falls back to the default address; trim removes surrounding
		// whitespace before loading.
		if(StringUtils.isEmpty(loadFile)){
			loadFile = "http://app.rental.example/client/?app=tlf&type=android";
		}
		loadFile=loadFile.trim();
		// Finds the same view initView stored; JavaScript is enabled before the first load.
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(loadFile);
	}

	@Override
	public void onBackPressed() {
		// Back walks the page history first and leaves the activity only when there is no earlier
		// page.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	
	protected View.OnClickListener shareListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			RentApp mApplication =  (RentApp) getApplication();
			ShareUtil shareUtil = ShareUtil.getInstance();
			Constants.setWEIXIN_APP_ID("YOUR_WEIXIN_APP_ID");

			Share share = Share.getInstance();
			share.clearData();

			share.setAPP_LOGO(R.drawable.ic_share_logo);
			// Screen dimensions are filled in only when either stored size is zero.
			if (share.getWidth() == 0 || share.getHeight() == 0) {
				share.setWidth(mApplication.getScreenWidth());
				share.setHeight(mApplication.getScreenHeight());
			}

			if (DEBUG)
				Log.d(TAG, "address;" + loadFile);
			shareUtil.setShare(share);
			String s = "" + loadFile;
			share.setDescription("精选房源，真实房源，高端房源都在我的店铺！欢迎光临我的经纪人店铺，您可以在店铺中看到更多的优质房源信息。");
			share.setTitle("优质房源，尽在我的店铺！");
			share.setWebpageUrl(loadFile);

			String face = UserProfile.getProfile(WebActivity.this).getCurrentUser()
					.getSmallphoto();
			// With no user photo, an immutable ARGB_8888 copy of the logo bitmap is used as the
			// thumbnail; otherwise the photo URL serves as both the image and the thumbnail.
			if (StringUtils.isEmpty(face)) {
				Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.ic_share_logo)).getBitmap();
				share.setThumb(bitmap.copy(Bitmap.Config.ARGB_8888, false));
			} else {
				share.setUrlImage(face);
				share.setThumbUrl(face);
			}
			share.setSystemMsg("欢迎访问我的经纪人店铺，这里有大量的优质房源，绝对靠谱。快快点击我的连接"
					+ loadFile + "进行访问吧！");
			// The same Share instance is passed again now that all its fields are filled, just
			// before the panel is shown.
			shareUtil.setShare(share);
			shareUtil.show(WebActivity.this, right_view);
		}
	};

}
