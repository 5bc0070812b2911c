/*
 * Displays a remote app-recommendation page in a WebView under a titled top bar, with the layout's
 * bottom toolbar hidden. Every link the page follows is handed to the system as an ACTION_VIEW
 * intent rather than loaded inside the WebView.
 */
package com.jalrarix.rent.ui.user;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.Topbar;

public class AppRecommandActivity extends FragmentActivity {
	private WebView webView;
	private ProgressBar web_progress;
	private Topbar topbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		topbar = (Topbar) findViewById(R.id.topbar);

		initView();
	}
	
	@SuppressLint({ "SetJavaScriptEnabled,JavascriptInterface", "JavascriptInterface" })
	protected void initView() {
		topbar.setTitle("应用推荐");
		
		webView = (WebView) findViewById(R.id.webview);
		findViewById(R.id.bottom_tool).setVisibility(View.GONE);

		web_progress = (ProgressBar) findViewById(R.id.web_progress);
		// A value of 0 is fully transparent in ARGB, so the layout behind the WebView shows
		// through.
		webView.setBackgroundColor(0); // 设置背景色
		webView.getSettings().setDefaultTextEncodingName("gb2312");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Hides the progress bar after any page finishes. Nothing here shows it again.
				web_progress.setVisibility(View.INVISIBLE);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);     
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
				}
				// Returning true keeps the WebView on the current page. If no app can handle the
				// URI, the ActivityNotFoundException is swallowed and the tap does nothing.
				return true;
			}
			
		});
		webView.loadUrl("http://app.rental-portal.example/client/?app=rent&type=android"); // 需要浏览的地址
	}
	
}
