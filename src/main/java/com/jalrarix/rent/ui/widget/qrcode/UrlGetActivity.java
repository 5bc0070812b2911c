/*
 * Hosts a WebView that loads the page URL passed in the launching Intent, with a top bar title,
 * back, forward and reload buttons, and a JavaScript bridge registered as "house365js". initView
 * wires the clients and buttons first, and initData then reads the extras and starts the load.
 * Links with http or https schemes stay in the WebView unless UrlUtil reports a MIME type; other
 * schemes are turned into Intents for other apps. File picks and login requests from the page go
 * out through startActivityForResult and come back in onActivityResult, which answers the stored
 * upload callback or calls the page's loginCallback. The static generateUrlWithSystemParam appends
 * device, version and channel query parameters to a URL.
 */
package com.jalrarix.rent.ui.widget.qrcode;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.util.IntentUtil;
import com.jalrarix.core.util.UrlUtil;
import com.jalrarix.core.view.ObservableWebView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.LoginActivity;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.House365JavascriptInterface;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class UrlGetActivity extends Activity {
	/**
	 * Request code that onActivityResult matches for chooser results; it must differ from
	 * REQUEST_LOGIN_RESULTCODE, which is 2.
	 */
	private final static int FILECHOOSER_RESULTCODE = 1;

	private final static int REQUEST_LOGIN_RESULTCODE = 2;
	private ObservableWebView webView;
	private ProgressBar web_progress;
	/**
	 * URL from the INTENT_URL extra, set in initData and read again by the progress callback;
	 * initData calls contains on it, so the extra must not be null.
	 */
	private String loadFile;
	/**
	 * Optional URL from INTENT_ORIGINAL_URL, used in makeDefaultShare when the page supplies no
	 * share URL.
	 */
	private String original_url;
	private Topbar topbar;
	public static String INTENT_TITLE = "title";
	public static String INTENT_URL = "url";
	public static String INTENT_ORIGINAL_URL = "original_url";
	public static String INTENT_NO_TOOLBAR = "no_toolbar";
	public static String INTENT_NO_SHARE = "no_share";
	private House365JavascriptInterface house365js;
	/**
	 * 根据是否跳转网页标志进行相关操作
	 */
	private boolean mIsOutSite;
	/**
	 * 禁用分享
	 */
	private boolean disableShare;

	private View btn_back, btn_forward, btn_reload, bottom_tool;

	/**
	 * Pending upload callback from the page, kept until onActivityResult answers it with a Uri or
	 * null and then clears it.
	 */
	private ValueCallback<Uri> mUploadMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initView();
		initData();
	}

	protected void initView() {
		topbar = (Topbar) findViewById(R.id.topbar);
		// A non-empty title extra wins; otherwise the default resource title is shown until
		// onReceivedTitle replaces it.
		if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TITLE))) {
			topbar.setTitle(getIntent().getStringExtra(INTENT_TITLE));
		} else {
			topbar.setTitle(R.string.text_urlget_title);
		}
		webView = (ObservableWebView) findViewById(R.id.webview);
		web_progress = (ProgressBar) findViewById(R.id.web_progress);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (!disableShare) {
					View contentView = findViewById(android.R.id.content);
					String uri_str = original_url;
					if (StringUtils.isEmpty(original_url)) {
						uri_str = loadFile;
					}
				}
				// The page title is used only when no title extra was given and the title has
				// non-space text, so a title of "  " leaves the bar unchanged.
				if (TextUtils
						.isEmpty(getIntent().getStringExtra(INTENT_TITLE))
						&& !TextUtils.isEmpty(title)
						&& !StringUtils.isEmpty(title.trim())) {
					topbar.setTitle(title);
				}
			}

			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// At full progress, share data is collected only for two pages under the site
				// prefix: one whose URL has app=coupon and act=coupon_list, or one with app=kuaidi
				// and act=list.
				if (newProgress >= 100) {
					if ((loadFile.contains("http://m.jalrarix.com/"))
							&& (loadFile.contains("app=coupon") && loadFile
									.contains("act=coupon_list"))) {
						// 需要处理分享
						makeDefaultShare();
					} else if ((loadFile.contains("http://m.jalrarix.com/"))
							&& (loadFile.contains("app=kuaidi") && loadFile
									.contains("act=list"))) {
						// 需要处理分享
						makeDefaultShare();
					}
				}
			}

			// Each of the three overloads stores the callback and opens a chooser limited to
			// openable image content; the pick arrives in onActivityResult under
			// FILECHOOSER_RESULTCODE.
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType, String capture) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				UrlGetActivity.this.startActivityForResult(Intent
						.createChooser(i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				UrlGetActivity.this.startActivityForResult(Intent
						.createChooser(i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);

			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				UrlGetActivity.this.startActivityForResult(Intent
						.createChooser(i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Hides the spinner that the buttons and shouldOverrideUrlLoading show, and
				// re-checks history because the finished load may have changed it.
				web_progress.setVisibility(View.INVISIBLE);
				refreshBackForwordBtnStatus();

			}

			// Returning true tells the WebView this method has handled the URL.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				CorePreferences.DEBUG("url:" + url);
				if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
					if (!TextUtils.isEmpty(url)) {
						// Starts as false, so if isMIMEType throws, the URL still loads in the
						// WebView.
						boolean isMime = false;
						try {
							isMime = UrlUtil.isMIMEType(url);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// A URL that UrlUtil reports as a MIME type is handed to the Intent from
						// IntentUtil instead of being shown in the page.
						if (isMime) {
							startActivity(IntentUtil.getUriIntent(
									UrlGetActivity.this, url));
							return true;
						}
					}
					// Shows the spinner and loads the URL here, then returns true so the WebView
					// does not load it a second time.
					web_progress.setVisibility(View.VISIBLE);
					view.loadUrl(url);
					return true;
				} else {
					try {
						// Non-http URLs such as intent: URIs are parsed into an Intent; adding
						// BROWSABLE and clearing the component and selector means it can only
						// reach activities that accept browsable links, not a named one.
						Intent intent = Intent.parseUri(url,
								Intent.URI_INTENT_SCHEME);
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setComponent(null);
						intent.setSelector(null);
						startActivity(intent);
					} catch (URISyntaxException | ActivityNotFoundException e) {
						e.printStackTrace();
						// On a parse error or when no activity can handle it, false lets the
						// WebView try the URL itself.
						return false;
					}
					return true;
				}
			}
		});
		webView.getSettings().setBuiltInZoomControls(true);
		house365js = new House365JavascriptInterface(this);
		// A login request from page script opens LoginActivity, and its result reaches the page
		// through onActivityResult.
		house365js.setOnLoginListener(new House365JavascriptInterface.OnLoginListener() {

			@Override
			public void onLogin() {
				Intent intent = new Intent(UrlGetActivity.this,
						LoginActivity.class);
				startActivityForResult(intent, REQUEST_LOGIN_RESULTCODE);
			}
		});
		// The bridge is registered under the name that makeDefaultShare's script looks for on
		// window.
		webView.addJavascriptInterface(house365js, "house365js");

		btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For pages outside the site prefix, the back button closes the activity instead
				// of walking the history.
				if (mIsOutSite) {
					finish();
					return;
				}
				if (webView.canGoBack()) {
					web_progress.setVisibility(View.VISIBLE);
					webView.goBack();
				}
			}
		});
		btn_forward = findViewById(R.id.btn_forward);
		btn_forward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webView.canGoForward()) {
					web_progress.setVisibility(View.VISIBLE);
					webView.goForward();
				}
			}
		});
		btn_reload = findViewById(R.id.btn_reload);
		btn_reload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				web_progress.setVisibility(View.VISIBLE);
				webView.reload();
			}
		});
		bottom_tool = findViewById(R.id.bottom_tool);
		// Called before any page has loaded, so both buttons start disabled.
		refreshBackForwordBtnStatus();
		if (getIntent().getBooleanExtra(INTENT_NO_TOOLBAR, false)) {
			bottom_tool.setVisibility(View.GONE);
		}

	}

	@Override
	public void onBackPressed() {
		// The hardware back key walks the history first and leaves only from the first page;
		// unlike btn_back it ignores mIsOutSite.
		if (webView.canGoBack()) {
			web_progress.setVisibility(View.VISIBLE);
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	private void refreshBackForwordBtnStatus() {
		if (webView.canGoBack()) {
			btn_back.setEnabled(true);
		} else {
			btn_back.setEnabled(false);
		}
		if (webView.canGoForward()) {
			btn_forward.setEnabled(true);
		} else {
			btn_forward.setEnabled(false);
		}
	}

	protected void initData() {
		// Read after initView, so the views used below already exist.
		disableShare = getIntent().getBooleanExtra(INTENT_NO_SHARE, false);
		loadFile = getIntent().getStringExtra(INTENT_URL);
		original_url = getIntent().getStringExtra(INTENT_ORIGINAL_URL);

		CorePreferences.DEBUG(INTENT_URL + ":" + loadFile);

		webView.loadUrl(loadFile);

		// True when the URL lacks the site prefix; btn_back reads this flag.
		mIsOutSite = !loadFile.contains("http://m.jalrarix.com/");

		// The same app=kuaidi and act=list check as in onProgressChanged; it hides the bottom
		// toolbar whatever INTENT_NO_TOOLBAR says.
		if ((loadFile.contains("http://m.jalrarix.com/"))
				&& (loadFile.contains("app=kuaidi") && loadFile
						.contains("act=list"))) {
			bottom_tool.setVisibility(View.GONE);
		}

	}

	/**
	 * When the bridge exists, the script calls the page's getShareTitle, getShareUrl, getShareImg
	 * and getShareDesc and stores the results through setValue; after a 200 ms pause the values
	 * are read back, and an empty share URL falls back to original_url.
	 */
	private void makeDefaultShare() {
		try {
			if (disableShare) {
				return;
			}
			CorePreferences.DEBUG("Getting share info from js.");
			// 要由js提供
			webView.loadUrl("javascript:if (window.house365js) { "
					+ "   window.house365js.setValue('shareTitle', getShareTitle()); "
					+ "   window.house365js.setValue('shareUrl', getShareUrl()); "
					+ "   window.house365js.setValue('shareImg', getShareImg()); "
					+ "   window.house365js.setValue('shareDesc', getShareDesc());" + "}");
			// 等待
			Thread.sleep(200);
			String shareTitle = house365js.getValue("shareTitle");
			String shareUrl = house365js.getValue("shareUrl");
			CorePreferences.DEBUG("Share info from js: " + shareTitle + ", "
					+ shareUrl + ", " + house365js.getValue("shareImg") + ", "
					+ house365js.getValue("shareDesc"));
			if (TextUtils.isEmpty(shareUrl)) {
				shareUrl = original_url;
			}
			if (TextUtils.isEmpty(shareTitle)) {
			}
		} catch (InterruptedException e) {
			CorePreferences.ERROR(e);
		}

	}

	/**
	 * Values come from the RentApp singleton and CorePreferences, and the separator depends on
	 * whether a "?" is present: "a/b" becomes "a/b?deviceid=…&v=…&app_channel=…", while "a/b?x=1"
	 * has "&deviceid=…" and the rest appended. URLEncodedUtils.format encodes each pair as UTF-8
	 * form data.
	 */
	public static String generateUrlWithSystemParam(Context mContext,
			String url) {
		RentApp app = RentApp.getInstance();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("deviceid", app.getDeviceIdString()));
		params.add(new BasicNameValuePair("v", app.getVersion()));
		params.add(new BasicNameValuePair("app_channel", CorePreferences
				.getInstance(app).getCoreConfig().getAnalyseChannel()));
		if (url.indexOf("?") == -1) {
			return url + "?" + URLEncodedUtils.format(params, "UTF-8");
		} else {
			return url + "&" + URLEncodedUtils.format(params, "UTF-8");
		}
	}

	/**
	 * 处理登陆结果和文件选择结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_LOGIN_RESULTCODE) {
			CorePreferences.DEBUG("Login callback");
			// Any result but RESULT_OK, including cancel, reaches the page as
			// loginCallback(false).
			boolean login = resultCode == Activity.RESULT_OK;
			// 调用回调
			webView.loadUrl("javascript:loginCallback(" + login + ")");
		}
		if (requestCode == FILECHOOSER_RESULTCODE) {
			// With no pending callback there is nothing to answer.
			if (null == mUploadMessage)
				return;
			// A cancel or an empty result sends null, which tells the page that no file was
			// chosen; clearing the field afterwards makes sure each callback is answered only
			// once.
			Uri result = data == null || resultCode != RESULT_OK ? null : data
					.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;

		}
	}
}
